package quaralix.esaisj.com.app.bean;

/**
 * Answer to api/Wallet/AliPayAuthorizeCallback: the message shown after binding Alipay.
 */
public class AliPayAuthorizeCallback {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
