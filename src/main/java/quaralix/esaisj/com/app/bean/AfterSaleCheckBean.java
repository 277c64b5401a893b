/*
 * Response model whose payload holds flags for whether a repair or a claim may be applied for,
 * plus a message.
 */
package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

public class AfterSaleCheckBean extends BaseBean {

    private Data payload;

    public Data getPayload() {
        return payload;
    }

    public void setPayload(Data payload) {
        this.payload = payload;
    }

    public static class Data {

        /**
         * Boxed Booleans can be null; an expression such as if (getAllowApplyRepair()) throws
         * NullPointerException on unboxing a null value.
         */
        private Boolean allowApplyRepair;

        private Boolean allowApplyClaim;

        /**
         * A public field with a getter but no setter, unlike the two private flags above; message
         * is handled the same way.
         */
        public Boolean hasApplyRepairCanNotApplyRepair;

        public String message;

        public Boolean getAllowApplyRepair() {
            return allowApplyRepair;
        }

        public void setAllowApplyRepair(Boolean allowApplyRepair) {
            this.allowApplyRepair = allowApplyRepair;
        }

        public Boolean getAllowApplyClaim() {
            return allowApplyClaim;
        }

        public void setAllowApplyClaim(Boolean allowApplyClaim) {
            this.allowApplyClaim = allowApplyClaim;
        }

        public Boolean getHasApplyRepairCanNotApplyRepair() {
            return hasApplyRepairCanNotApplyRepair;
        }

        public String getMessage() {
            return message;
        }
    }
}
