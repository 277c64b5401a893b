/*
 * Base RxJava observer that forwards each emitted item to onSuccess and turns every error into a
 * BaseErrorBean for the overridable onError(BaseErrorBean). Retrofit HttpExceptions are mapped by
 * status, with 400 and 409 bodies parsed by BaseErrorBean.getBean. The project's ApiException is
 * copied field by field, and its data decides the message. Any other throwable becomes a bean with
 * status -1. onComplete runs before mapping, so completion hooks also run on failure.
 */
package quaralix.esaisj.basic_core.base;

import android.text.TextUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import quaralix.esaisj.basic_core.rxjava.ApiException;
import quaralix.esaisj.basic_core.utils.LogUtils;
import quaralix.esaisj.basic_utils.TextUtil;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * 描述： rx返回观察者
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    public abstract void onSuccess(T t);


    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // Called first, so any cleanup a subclass puts in onComplete also happens when the request
        // fails.
        onComplete();
        LogUtils.e(e);
        if (e instanceof HttpException) {
            HttpException he = (HttpException) e;
            int httpState = he.code();
            switch (httpState){
                case 400:
                case 409:
                    // A 400 or 409 without a response or error body produces no onError call.
                    if(he.response() != null && he.response().errorBody() != null){
                        String errorBodyString = "";
                        try {
                            // If reading fails, the text stays empty and getBean builds a bean
                            // from the status alone.
                            errorBodyString = he.response().errorBody().string();
                        } catch (IOException | NullPointerException eN) {
                            eN.printStackTrace();
                        }
                        BaseErrorBean bean = BaseErrorBean.getBean(httpState, errorBodyString);
                        // 用户操作无权限时不显示提示
                        if (BaseErrorBean.HTTP_NO_PERMISSION_CODE.equals(bean.getCode())) {
                            bean.setMsg("");
                        }
                        onError(bean);
                    }
                    break;
                default:
                    // These statuses carry no parsed body, so the message comes only from the
                    // status's hundreds digit.
                    onError(BaseErrorBean.getBean(httpState, null));
                    break;
            }

        } else if (e instanceof ApiException) {
            ApiException ae = (ApiException) e;
            BaseErrorBean bean = new BaseErrorBean();
            bean.setCode(ae.getCode());
            bean.setHttpState(ae.getHttpState());
            bean.setErrorBody(ae.getErrorBody());
            if(TextUtil.textNotEmpty(ae.getMsg())){
                bean.setMsg(ae.getMsg());
            }
            //业务异常
            if(ae.getData() instanceof String && TextUtil.textNotEmpty(ae.getData().toString())) {
                String msgData = (String) ae.getData();
                // The data strings "true" and "false" are treated as flags rather than text, so
                // the msg copied from ae stays.
                if(!msgData.equals("false") && !msgData.equals("true")){
                    bean.setMsg(msgData);
                }
            //整体异常
            }else if(ae.getData() instanceof JSONObject){
                try {
                    // The data is re-parsed from its string form; the payload msg is applied after
                    // the top-level msg, so it wins when both are non-empty.
                    JSONObject dataObject = new JSONObject(ae.getData().toString());
                    if(dataObject.has("msg") && TextUtil.textNotEmpty(dataObject.getString("msg"))){
                        bean.setMsg(dataObject.getString("msg"));
                    }
                    if(dataObject.has("payload") && (dataObject.get("payload") instanceof JSONObject)){
                        JSONObject payloadObject = (JSONObject) dataObject.get("payload");
                        if(payloadObject.has("msg") && TextUtil.textNotEmpty(payloadObject.getString("msg"))){
                            bean.setMsg(payloadObject.getString("msg"));
                        }
                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            }else if(TextUtil.textNotEmpty(ae.getMsg())){
                bean.setMsg(ae.getMsg());
            }
            onError(bean);
        } else {
            // -1 / 100 % 10 is 0, so this bean never gets the 4xx exception message.
            onError(BaseErrorBean.getBean(-1, null));
        }
    }

    @Override
    public void onComplete() {

    }

    public void onError(BaseErrorBean bean) {

    }

    /**
     * Same bracket-only check as BaseErrorBean.isJSONType.
     */
    public static boolean isJSONType(String str) {
        if (!TextUtils.isEmpty(str)) {
            String trim = str.trim();
            if (trim.startsWith("{") && trim.endsWith("}") || trim.startsWith("[") && trim.endsWith("]")) {
                return true;
            }
        }
        return false;
    }

}
