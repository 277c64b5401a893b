package quaralix.esaisj.com.app.bean;

/**
 * Result of paying a merchant penalty from the wallet balance (code 0 is paid).
 */
public class WalletPayPenalty {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
