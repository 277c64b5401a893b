/*
 * Unchecked error carrying the server's code, data, message and raw body, used when a response
 * reports failure.
 */
package quaralix.esaisj.basic_core.rxjava;

public class ApiException extends RuntimeException {
    /**
     * Stays 200 unless setHttpState is called.
     */
    private int HttpState = 200;
    private String code;
    private Object data;
    private String msg;
    private String errorBody;

    public ApiException(String code, Object data, String msg, String errorBody) {
        // getMessage() returns the same msg, which may be null.
        super(msg);
        this.code = code;
        this.data = data;
        this.msg = msg;
        this.errorBody = errorBody;
    }

    public int getHttpState() {
        return HttpState;
    }


    public void setHttpState(int httpState) {
        HttpState = httpState;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }

    public String getErrorBody() {
        return errorBody;
    }
}
