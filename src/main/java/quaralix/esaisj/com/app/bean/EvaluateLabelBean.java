/*
 * Holds a list of evaluation labels, each an id, its text and a type, all kept as strings behind
 * private fields with getters and setters.
 */
package quaralix.esaisj.com.app.bean;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class EvaluateLabelBean extends BaseBean {
    private List<PayloadBean> payload;

    /**
     * Returns the stored list itself, so edits through the returned list change this bean; it is
     * null until setPayload runs.
     */
    public List<PayloadBean> getPayload() {
        return payload;
    }

    public void setPayload(List<PayloadBean> payload) {
        this.payload = payload;
    }

    public static class PayloadBean {
        /**
         * A String id, whereas EvaluateLabelsBean keeps its label id as a long, so matching the
         * two needs a conversion.
         */
        private String evaluateLabelId;
        private String evaluateLabelContent;
        private String evaluateType;

        public String getEvaluateLabelId() {
            return evaluateLabelId;
        }

        public void setEvaluateLabelId(String evaluateLabelId) {
            this.evaluateLabelId = evaluateLabelId;
        }

        public String getEvaluateLabelContent() {
            return evaluateLabelContent;
        }

        public void setEvaluateLabelContent(String evaluateLabelContent) {
            this.evaluateLabelContent = evaluateLabelContent;
        }

        public String getEvaluateType() {
            return evaluateType;
        }

        public void setEvaluateType(String evaluateType) {
            this.evaluateType = evaluateType;
        }
    }
}
