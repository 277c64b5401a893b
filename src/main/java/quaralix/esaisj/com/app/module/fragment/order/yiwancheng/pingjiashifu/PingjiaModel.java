/*
 * Holds one evaluation tied to a payOrderId: an evaluation type string, free text in
 * merchanteEvaluateContent, four integer scores and a list of label entries, each with an id and
 * text. The class only stores values through plain getters and setters, with no checks on range,
 * null or duplicates, and it extends BaseBean. toString lists every field.
 */
package quaralix.esaisj.com.app.module.fragment.order.yiwancheng.pingjiashifu;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class PingjiaModel extends BaseBean {

    private String merchantEvaluateType;
    private String payOrderId;
    private String merchanteEvaluateContent;
    /**
     * The four scores are primitive ints, so a score that is never set reads as 0, not null.
     */
    private int merchantOrderScore;
    private int merchantSkillScore;
    private int merchantAttitudeScore;
    private int merchantServiceScore;
    /**
     * May be null until set; setMerchantEvaluateLabel stores the given list itself, so later
     * changes to that list show through this object.
     */
    private List<MerchantEvaluateLabelBean> merchantEvaluateLabel;

    public String getMerchantEvaluateType() {
        return merchantEvaluateType;
    }

    public void setMerchantEvaluateType(String merchantEvaluateType) {
        this.merchantEvaluateType = merchantEvaluateType;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public String getMerchanteEvaluateContent() {
        return merchanteEvaluateContent;
    }

    public void setMerchanteEvaluateContent(String merchanteEvaluateContent) {
        this.merchanteEvaluateContent = merchanteEvaluateContent;
    }

    public List<MerchantEvaluateLabelBean> getMerchantEvaluateLabel() {
        return merchantEvaluateLabel;
    }

    public void setMerchantEvaluateLabel(List<MerchantEvaluateLabelBean> merchantEvaluateLabel) {
        this.merchantEvaluateLabel = merchantEvaluateLabel;
    }

    public int getMerchantOrderScore() {
        return merchantOrderScore;
    }

    public void setMerchantOrderScore(int merchantOrderScore) {
        this.merchantOrderScore = merchantOrderScore;
    }

    public int getMerchantSkillScore() {
        return merchantSkillScore;
    }

    public void setMerchantSkillScore(int merchantSkillScore) {
        this.merchantSkillScore = merchantSkillScore;
    }

    public int getMerchantAttitudeScore() {
        return merchantAttitudeScore;
    }

    public void setMerchantAttitudeScore(int merchantAttitudeScore) {
        this.merchantAttitudeScore = merchantAttitudeScore;
    }

    public int getMerchantServiceScore() {
        return merchantServiceScore;
    }

    public void setMerchantServiceScore(int merchantServiceScore) {
        this.merchantServiceScore = merchantServiceScore;
    }

    @Override
    public String toString() {
        // Labels print through the list's toString. MerchantEvaluateLabelBean does not override
        // toString, so each entry appears as its class name and hash, not its id and content.
        return "PingjiaModel{" +
                "merchantEvaluateType='" + merchantEvaluateType + '\'' +
                ", payOrderId='" + payOrderId + '\'' +
                ", merchanteEvaluateContent='" + merchanteEvaluateContent + '\'' +
                ", merchantEvaluateLabel=" + merchantEvaluateLabel +
                ", merchantOrderScore=" + merchantOrderScore +
                ", merchantSkillScore=" + merchantSkillScore +
                ", merchantAttitudeScore=" + merchantAttitudeScore +
                ", merchantServiceScore=" + merchantServiceScore +
                '}';
    }

    /**
     * Static nested, so entries can be created without a PingjiaModel instance; its two fields are
     * public and can also be reached through the getters and setters.
     */
    public static class MerchantEvaluateLabelBean {

        public String evaluateLabelId;
        public String evaluateLabelContent;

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
    }
}
