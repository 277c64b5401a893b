/*
 * Routes the HTTP library's CallBack failures into one abstract onError(BaseErrorBean) hook, while
 * start, completion and success default to no-ops. A 503 only triggers onCompleted. For a 400 or
 * 409 caused by a Retrofit HttpException, the error body is read and parsed by
 * BaseErrorBean.getBean. Any other code becomes a bean built from the status alone.
 */
package quaralix.esaisj.basic_core.base;

import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * 描述：请求工具的访问回调基类
 */
public abstract class BaseCallBack<T extends BaseBean> extends CallBack<T> {

    public static final String HTTP_RESULT_OK = "0";

    @Override
    public void onStart() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onSuccess(T t) {

    }

    @Override
    public void onError(ApiException e) {
        switch (e.getCode()){
            case 503:
                onCompleted();
                break;
            case 400:
            case 409:
                // A 400 or 409 without an HttpException cause or without an error body makes no
                // onError call at all.
                if(e.getCause() != null && e.getCause() instanceof HttpException){
                    HttpException cause = (HttpException) e.getCause();
                    if(cause.response() != null && cause.response().errorBody() != null){
                        String errorBodyString = "";
                        try {
                            errorBodyString = cause.response().errorBody().string();
                        } catch (IOException | NullPointerException eN) {
                            eN.printStackTrace();
                        }
                        onError(BaseErrorBean.getBean(e.getCode(), errorBodyString));
                    }
                }
                break;
            default:
                onError(BaseErrorBean.getBean(e.getCode(), null));
                break;
        }
    }

    public abstract void onError(BaseErrorBean errorBean);


}
