package quaralix.esaisj.com.app.bean;

/**
 * Alipay order string for paying a merchant penalty (code 0), or the reason it failed (code -1).
 */
public class DoAlipayPenalty {
    private int code;
    private String result;

    public int getCode() {
        return code;
    }

    public String getResult() {
        return result;
    }
}
