/*
 * OkHttp interceptor that gives requests carrying the x-oss-object-acl header a 100-second connect
 * timeout and 300-second read and write timeouts. All other requests pass through unchanged.
 */
package quaralix.esaisj.com.app.interceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DynamicTimeOutInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String header = request.header("x-oss-object-acl");

        //请求带有x-oss-object-acl头时延长超时时间，否则使用默认的timeout
        if (header != null) {
            // The chain returned by the with*Timeout calls applies these limits to this call only,
            // so the client's own settings stay in force for every other request.
            return chain.withConnectTimeout(100, TimeUnit.SECONDS)
                    .withReadTimeout(300, TimeUnit.SECONDS)
                    .withWriteTimeout(300, TimeUnit.SECONDS)
                    .proceed(request);
        } else {
            return chain.proceed(request);
        }
    }
}
