// Replacement for RxEasyHttp (com.zhouyou.http): the part common to GET and POST requests.
// execute() really sends the request with the OkHttp client of EasyHttp, to the URL resolved
// against EasyHttp's base URL (an absolute http(s) URL is used as given), with EasyHttp's common
// headers and this request's headers, and delivers the answer on the Android main thread: the
// body as is for CallBack<String>, else parsed with Gson into the callback's type.
package com.zhouyou.http.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    protected final String url;
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    protected BaseRequest(String url) {
        this.url = url == null ? "" : url;
    }

    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    /** A null value is left out of the request. */
    public R params(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    /** Builds the OkHttp request for the resolved URL and the merged headers. */
    protected abstract Request buildRequest(HttpUrl httpUrl, Headers headers);

    public <T> Disposable execute(final CallBack<T> callBack) {
        final EasyHttp http = EasyHttp.getInstance();
        final Type type = answerType(callBack);
        final Call[] current = new Call[1];
        final boolean[] cancelled = new boolean[1];
        final Disposable handle = new Disposable() {
            @Override
            public void dispose() {
                synchronized (current) {
                    cancelled[0] = true;
                    if (current[0] != null) {
                        current[0].cancel();
                    }
                }
            }

            @Override
            public boolean isDisposed() {
                synchronized (current) {
                    return cancelled[0];
                }
            }
        };
        if (callBack != null) {
            callBack.onStart();
        }
        final Request request;
        try {
            request = buildRequest(resolveUrl(http.getBaseUrl()), mergedHeaders(http));
        } catch (RuntimeException e) {
            deliverError(callBack, handle, new ApiException(e, ApiException.UNKNOWN, e.getMessage()));
            return handle;
        }
        Schedulers.io().scheduleDirect(() -> {
            int attempt = 0;
            while (true) {
                Call call;
                synchronized (current) {
                    if (cancelled[0]) {
                        return;
                    }
                    call = http.getOkHttpClient().newCall(request);
                    current[0] = call;
                }
                try {
                    if (http.isDebug()) {
                        Log.d(http.getDebugTag(), "--> " + request.method() + " " + request.url());
                    }
                    Object result;
                    try (Response response = call.execute()) {
                        ResponseBody body = response.body();
                        byte[] bytes = body == null ? new byte[0] : body.bytes();
                        if (http.isDebug()) {
                            Log.d(http.getDebugTag(), "<-- " + response.code() + " " + request.url());
                        }
                        if (!response.isSuccessful()) {
                            MediaType contentType = body == null ? null : body.contentType();
                            HttpException httpException = new HttpException(retrofit2.Response.error(
                                    ResponseBody.create(contentType, bytes),
                                    response.newBuilder().body(null).build()));
                            throw new ApiException(httpException, response.code(), httpException.getMessage());
                        }
                        String text = new String(bytes, charsetOf(body));
                        if (type == String.class || type == Object.class) {
                            result = text;
                        } else {
                            // Non-String answers are parsed here from the whole body. RxEasyHttp,
                            // by default, reads the body as an ApiResult envelope of code, msg and
                            // data, gives only data to onSuccess, and reports a non-success code
                            // through onError.
                            result = GSON.fromJson(text, type);
                        }
                    }
                    final T answer = (T) result;
                    MAIN.post(() -> {
                        if (callBack != null && !handle.isDisposed()) {
                            callBack.onSuccess(answer);
                            callBack.onCompleted();
                        }
                    });
                    return;
                } catch (IOException e) {
                    if (!handle.isDisposed() && attempt < http.getRetryCount()) {
                        long delay = http.getRetryDelay() + (long) attempt * http.getRetryIncreaseDelay();
                        attempt++;
                        try {
                            Thread.sleep(Math.max(0L, delay));
                        } catch (InterruptedException ie) {
                            Thread.currentThread().interrupt();
                            deliverError(callBack, handle, toApiException(e));
                            return;
                        }
                        continue;
                    }
                    deliverError(callBack, handle, toApiException(e));
                    return;
                } catch (ApiException e) {
                    deliverError(callBack, handle, e);
                    return;
                } catch (RuntimeException e) {
                    deliverError(callBack, handle, toApiException(e));
                    return;
                }
            }
        });
        return handle;
    }

    private HttpUrl resolveUrl(String baseUrl) {
        HttpUrl absolute = HttpUrl.parse(url);
        if (absolute != null) {
            return absolute;
        }
        HttpUrl base = baseUrl == null ? null : HttpUrl.parse(baseUrl);
        if (base == null) {
            throw new IllegalStateException("EasyHttp: no valid base URL for " + url + " (base: " + baseUrl + ")");
        }
        HttpUrl resolved = base.resolve(url);
        if (resolved == null) {
            throw new IllegalArgumentException("EasyHttp: cannot resolve " + url + " against " + baseUrl);
        }
        return resolved;
    }

    private Headers mergedHeaders(EasyHttp http) {
        LinkedHashMap<String, String> all = new LinkedHashMap<>();
        if (http.getCommonHeaders() != null) {
            all.putAll(http.getCommonHeaders().asMap());
        }
        all.putAll(headers);
        Headers.Builder builder = new Headers.Builder();
        for (Map.Entry<String, String> entry : all.entrySet()) {
            builder.addUnsafeNonAscii(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    private static java.nio.charset.Charset charsetOf(ResponseBody body) {
        MediaType contentType = body == null ? null : body.contentType();
        java.nio.charset.Charset charset = contentType == null ? null : contentType.charset();
        return charset == null ? java.nio.charset.StandardCharsets.UTF_8 : charset;
    }

    private static void deliverError(final CallBack<?> callBack, final Disposable handle, final ApiException e) {
        MAIN.post(() -> {
            if (callBack != null && !handle.isDisposed()) {
                callBack.onError(e);
            }
        });
    }

    private static ApiException toApiException(Throwable t) {
        if (t instanceof UnknownHostException) {
            return new ApiException(t, ApiException.NETWORK_ERROR, "无法解析该域名");
        }
        if (t instanceof ConnectException) {
            return new ApiException(t, ApiException.NETWORK_ERROR, "连接失败");
        }
        if (t instanceof SocketTimeoutException) {
            return new ApiException(t, ApiException.TIMEOUT_ERROR, "网络连接超时");
        }
        if (t instanceof JsonParseException) {
            return new ApiException(t, ApiException.PARSE_ERROR, "解析错误");
        }
        return new ApiException(t, ApiException.UNKNOWN, t.getMessage());
    }

    /** The type argument given to CallBack by the callback's class; String when none is found. */
    private static Type answerType(Object callBack) {
        Class<?> c = callBack == null ? null : callBack.getClass();
        while (c != null && c != Object.class) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                ParameterizedType p = (ParameterizedType) superType;
                if (p.getRawType() instanceof Class
                        && CallBack.class.isAssignableFrom((Class<?>) p.getRawType())) {
                    Type arg = p.getActualTypeArguments()[0];
                    if (!(arg instanceof TypeVariable)) {
                        return arg;
                    }
                }
            }
            c = c.getSuperclass();
        }
        return String.class;
    }
}
