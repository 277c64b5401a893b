/*
 * Carries a worker relationship answer: code and msg describe the request, and payload lists
 * entries that each hold a status string and a legacyId. Every field has a getter and a setter.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

public class WorkerRelationshipStatusData implements Serializable {
    /**
     * One payload entry. Its status is kept as text, so callers compare strings, not numbers.
     */
    public static class PayloadBean implements Serializable {
    
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        private String legacyId;

        public String getLegacyId() {
            return legacyId;
        }

        public void setLegacyId(String legacyId) {
            this.legacyId = legacyId;
        }
    }

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Null when the answer has no payload list.
     */
    private List<PayloadBean> payload;

    public List<PayloadBean> getPayload() {
        return payload;
    }

    public void setPayload(List<PayloadBean> payload) {
        this.payload = payload;
    }
}
