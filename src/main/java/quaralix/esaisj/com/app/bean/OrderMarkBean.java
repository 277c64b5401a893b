/*
 * Carries an order label result: a payload holding the label's id, color code, text and the time
 * it was applied, all as strings. The class only stores and returns these values; the time is not
 * parsed here.
 */
package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

public class OrderMarkBean extends BaseBean {

    private PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    /**
     * The outer payload field is null until setPayload runs, so check getPayload() before reading
     * these fields.
     */
    public static class PayloadBean {

        private String labelId;
        private String labelColorCode;
        private String labelContent;
        private String labeledAt;

        public String getLabelId() {
            return labelId;
        }

        public void setLabelId(String labelId) {
            this.labelId = labelId;
        }

        public String getLabelColorCode() {
            return labelColorCode;
        }

        public void setLabelColorCode(String labelColorCode) {
            this.labelColorCode = labelColorCode;
        }

        public String getLabelContent() {
            return labelContent;
        }

        public void setLabelContent(String labelContent) {
            this.labelContent = labelContent;
        }

        public String getLabeledAt() {
            return labeledAt;
        }

        public void setLabeledAt(String labeledAt) {
            this.labeledAt = labeledAt;
        }
    }
}
