package quaralix.esaisj.com.app.bean;

/**
 * Answer to unbinding a withdrawal account. Code 0 is success.
 */
public class RemoveBinding {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
