package quaralix.esaisj.com.app.bean;

/**
 * Answer to binding the WeChat account for withdrawals. Code 0 is success.
 */
public class TenpyaAuthorizationBinding {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
