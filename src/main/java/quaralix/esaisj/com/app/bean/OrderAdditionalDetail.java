/*
 * Holds a response made of an int code, a message, and a DataBean that describes extra services on
 * an order. The DataBean covers high-opinion promotion and factory-urgent flags with their costs
 * and status codes, order type, a customer-pay flag, a quoted-process lock state, construction
 * status, confirm time and the locksmith's order price. Every field is private and is reached only
 * through plain getters and setters that store and return values without checks.
 */
package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.com.app.base.mvvm.BaseVO;

public class OrderAdditionalDetail extends BaseVO {

    /**
     * code is a primitive int, so a response without it leaves 0, while msg and data stay null.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every numeric and boolean field here is primitive, so absent values read as 0, 0.0 or false
     * and can't be told apart from real zeros.
     */
    public static class DataBean {

        private boolean isPromoteHighOpinion;
        private boolean isFactoryUrgent;
        private double promoteHighOpinionCost;
        private double factoryUrgentCost;
        private int promoteHighOpinionStatus;
        /**
         * promoteHighOpinionPassTime, highOpinionNoPassedReason and itemValue are typed Object, so
         * each holds whatever the mapper builds for the JSON it is given. Check the runtime type
         * before casting.
         */
        private Object promoteHighOpinionPassTime;
        private Object highOpinionNoPassedReason;
        private int factoryUrgentStatus;
        private int orderType;
        private boolean isCustomerPay;
        /**
         * Defaults to 0 until set, which is not one of the codes in the trailing note.
         */
        private int quotedProcessState;//加锁状态 // 1、释放 2、加锁  3、工单是否把锁匠加入锁单
        private Object itemValue;
        private int constructionStatus;
        /**
         * confirmTime is kept as a raw string; this class does no date parsing.
         */
        private String confirmTime;
        private double locksmithGetOrderPrice;
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Under JavaBeans naming, isIsPromoteHighOpinion and setIsPromoteHighOpinion both describe
         * a property named isPromoteHighOpinion, matching the field. isIsFactoryUrgent and
         * isIsCustomerPay follow the same pattern.
         */
        public boolean isIsPromoteHighOpinion() {
            return isPromoteHighOpinion;
        }

        public void setIsPromoteHighOpinion(boolean isPromoteHighOpinion) {
            this.isPromoteHighOpinion = isPromoteHighOpinion;
        }

        public boolean isIsFactoryUrgent() {
            return isFactoryUrgent;
        }

        public void setIsFactoryUrgent(boolean isFactoryUrgent) {
            this.isFactoryUrgent = isFactoryUrgent;
        }

        /**
         * Cost getters return the stored double unchanged; no rounding or currency handling
         * happens here.
         */
        public double getPromoteHighOpinionCost() {
            return promoteHighOpinionCost;
        }

        public void setPromoteHighOpinionCost(double promoteHighOpinionCost) {
            this.promoteHighOpinionCost = promoteHighOpinionCost;
        }

        public double getFactoryUrgentCost() {
            return factoryUrgentCost;
        }

        public void setFactoryUrgentCost(double factoryUrgentCost) {
            this.factoryUrgentCost = factoryUrgentCost;
        }

        public int getPromoteHighOpinionStatus() {
            return promoteHighOpinionStatus;
        }

        public void setPromoteHighOpinionStatus(int promoteHighOpinionStatus) {
            this.promoteHighOpinionStatus = promoteHighOpinionStatus;
        }

        public Object getPromoteHighOpinionPassTime() {
            return promoteHighOpinionPassTime;
        }

        public void setPromoteHighOpinionPassTime(Object promoteHighOpinionPassTime) {
            this.promoteHighOpinionPassTime = promoteHighOpinionPassTime;
        }

        public Object getHighOpinionNoPassedReason() {
            return highOpinionNoPassedReason;
        }

        public void setHighOpinionNoPassedReason(Object highOpinionNoPassedReason) {
            this.highOpinionNoPassedReason = highOpinionNoPassedReason;
        }

        public int getFactoryUrgentStatus() {
            return factoryUrgentStatus;
        }

        public void setFactoryUrgentStatus(int factoryUrgentStatus) {
            this.factoryUrgentStatus = factoryUrgentStatus;
        }

        /**
         * orderType and the status getters return raw int codes, with no mapping to names in this
         * class.
         */
        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public boolean isIsCustomerPay() {
            return isCustomerPay;
        }

        public void setIsCustomerPay(boolean isCustomerPay) {
            this.isCustomerPay = isCustomerPay;
        }

        public int getQuotedProcessState() {
            return quotedProcessState;
        }

        public void setQuotedProcessState(int quotedProcessState) {
            this.quotedProcessState = quotedProcessState;
        }

        public Object getItemValue() {
            return itemValue;
        }

        public void setItemValue(Object itemValue) {
            this.itemValue = itemValue;
        }

        public int getConstructionStatus() {
            return constructionStatus;
        }

        public void setConstructionStatus(int constructionStatus) {
            this.constructionStatus = constructionStatus;
        }

        public String getConfirmTime() {
            return confirmTime;
        }

        public void setConfirmTime(String confirmTime) {
            this.confirmTime = confirmTime;
        }

        public double getLocksmithGetOrderPrice() {
            return locksmithGetOrderPrice;
        }

        public void setLocksmithGetOrderPrice(double locksmithGetOrderPrice) {
            this.locksmithGetOrderPrice = locksmithGetOrderPrice;
        }
    }
}
