/*
 * Maps a refund application answer: a String code and msg, plus a payload whose only field is an
 * id string. A reader checks code, then payload, before reading the id.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

public class RefundApplyBean implements Serializable {

    /**
     * code is a String here, unlike the int codes of several sibling answers, so compare it with
     * equals.
     */
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    private PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    public static class PayloadBean implements Serializable {
    
        /**
         * Null when unset; reading it first needs a non-null payload.
         */
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
