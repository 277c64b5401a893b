/*
 * Holds the result of a password reset as an access token with its lifetime in seconds, wrapped in
 * a payload object reached through plain getters and setters.
 */
package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

public class ResetPasswordBean extends BaseBean {

    private DataBean payload;


    public DataBean getPayload() {
        return payload;
    }

    public void setPayload(DataBean payload) {
        this.payload = payload;
    }

    public static class DataBean{

        private String accessToken;

        /**
         * A boxed Long, so a missing lifetime reads as null and unboxing it without a check would
         * throw.
         */
        private Long expireInSeconds;

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public Long getExpireInSeconds() {
            return expireInSeconds;
        }

        public void setExpireInSeconds(Long expireInSeconds) {
            this.expireInSeconds = expireInSeconds;
        }
    }
}
