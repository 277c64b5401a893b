/*
 * Holds a failed request's HTTP status, raw error body and a string payload map, on top of
 * BaseBean's code and msg, and builds itself through getBean. A body that looks like JSON is
 * deserialized with Gson into a new bean. Anything else yields a bean with only the status set and
 * msg filled from getError. getError picks the text to display, returning an empty string for
 * intercepted business or HTTP codes. getErrorCode prefers a payload "code" entry over the bean's
 * own code.
 */
package quaralix.esaisj.basic_core.base;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;

import java.net.HttpURLConnection;
import java.util.Map;

/**
 * 用作网络异常回调
 */
public class BaseErrorBean extends BaseBean {

    /*网络请求异常状态*/
    public int HttpState;
    /*返回json body*/
    private String errorBody;
    /*返回json body 结构*/
    private Map<String, String> payload;

    public Map<String, String> getPayload() {
        return payload;
    }

    public void setPayload(Map<String, String> payload) {
        this.payload = payload;
    }

    public int getHttpState() {
        return HttpState;
    }

    public void setHttpState(int httpState) {
        HttpState = httpState;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public void setErrorBody(String errorBody) {
        this.errorBody = errorBody;
    }

    public static final String HTTP_RESPONSE_DEFAULT_ERROR_MSG = "网络异常，请稍后重试";
    public static final String HTTP_RESPONSE_DEFAULT_EXCEPTION_MSG = "系统异常，请稍后重试";

    /**
     * bean返回code码码，判断是否需要拦截
     */
    private boolean interceptedBeanCode(String code) {
        // A null business code is never intercepted.
        if (code == null) return false;
        switch (code) {
            case HTTP_NOT_REGISTER_CODE: //未注册
            case HTTP_ROBOT_VERIFY_CODE: //机器人验证
            case HTTP_NO_PERMISSION_CODE: //无权限
                return true;
            default:
                return false;
        }
    }

    /**
     * http返回code码码，判断是否需要拦截
     */
    private boolean interceptedHttpCode(int httpCode) {
        switch (httpCode) {
            case HttpURLConnection.HTTP_UNAUTHORIZED:
            case InterceptHttpCode.HTTP_CODE_NO_REPEAT:
            case InterceptHttpCode.HTTP_CODE_CHEAK_UPDATE:
            case HttpURLConnection.HTTP_UNAVAILABLE:
            case InterceptHttpCode.HTTP_CODE_SAFE_GUARD:
                return true;
            default:
                return false;
        }
    }

    /**
     * @return 返回用于dialog显示的msg
     */
    public String getError() {
        // The empty string tells the caller to show nothing; an intercepted code wins even when
        // msg is set.
        if (interceptedBeanCode(getCode()) || interceptedHttpCode(getHttpState())) return "";
        if (!TextUtils.isEmpty(getMsg())) return getMsg();
        // Falls back to the first non-empty payload value in the map's iteration order, whatever
        // its key.
        if (payload != null && !payload.isEmpty()) {
            for (String key : payload.keySet()) {
                String value = payload.get(key);
                if (!TextUtils.isEmpty(value)) return value;
            }
        }
        // Uses the hundreds digit of the status: 404 gives 4 and the exception message, while 503
        // gives 5 and 0 or -1 give 0, all selecting the network message.
        return Integer.valueOf(getHttpState() / 100 % 10) == 4 ? HTTP_RESPONSE_DEFAULT_EXCEPTION_MSG : HTTP_RESPONSE_DEFAULT_ERROR_MSG;
    }

    /**
     * @return 返回errorCode, code与payload.code的二选一
     */
    public String getErrorCode() {
        if (payload != null && !payload.isEmpty()) {
            for (String key : payload.keySet()) {
                String value = payload.get(key);
                // Only the entry keyed exactly "code" counts, and its value is returned even if it
                // is null or empty.
                if (TextUtils.equals(HTTP_RESPONSE_PAYLOAD_CODE, key)) return value;
            }
        }
        return getCode();
    }

    public final static String HTTP_RESPONSE_PAYLOAD_CODE = "code";
    public final static String HTTP_NOT_REGISTER_CODE = "1006";
    public final static String HTTP_NO_PERMISSION_CODE = "11001";
    public final static String HTTP_ROBOT_VERIFY_CODE = "1200";

    /**
     * @param errorJson 返回json body
     * @return 构建错误Bean
     */
    public static BaseErrorBean getBean(int httpState, String errorJson) {
        BaseErrorBean errorBean;
        if (!TextUtils.isEmpty(errorJson)) {
            if (isJSONType(errorJson)) {
                // On this path HttpState is not taken from the parameter, so it holds whatever the
                // JSON supplied or 0; errorBody keeps the raw text unless the JSON had its own.
                errorBean = GsonUtils.fromJson(errorJson, BaseErrorBean.class);
                if (errorBean != null && errorBean.getErrorBody() == null) {
                    errorBean.setErrorBody(errorJson);
                }
            } else {
                errorBean = new BaseErrorBean();
                errorBean.setHttpState(httpState);
                // msg and payload are still empty here, so getError decides from the status alone.
                errorBean.setMsg(errorBean.getError());
            }
        } else {
            errorBean = new BaseErrorBean();
            errorBean.setHttpState(httpState);
            errorBean.setMsg(errorBean.getError());
        }
        return errorBean;
    }

    /**
     * Only the trimmed ends are checked for a matching {} or [] pair, so "{x" is false but "{ not
     * json }" is true.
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
