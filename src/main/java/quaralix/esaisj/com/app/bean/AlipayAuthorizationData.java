package quaralix.esaisj.com.app.bean;

/**
 * Answer to the Alipay authorisation request: the signed body handed to the Alipay SDK's authV2.
 */
public class AlipayAuthorizationData {

    private Payload payload;

    public Payload getPayload() {
        return payload;
    }

    public static class Payload {

        private String appAuthorizeBody;

        public String getAppAuthorizeBody() {
            return appAuthorizeBody;
        }
    }
}
