package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * Answer to a captcha check: a token that authorises the next step.
 */
public class VerifyCaptchaBean extends BaseBean {
    private Payload payload;

    public Payload getPayload() {
        return payload;
    }

    public static class Payload {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
