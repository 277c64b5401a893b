/*
 * Holds a reply with an int code and a data object describing an order: a list of line items, a
 * cost, phone numbers, ids and several flags. Values are only stored and returned; no method reads
 * one field to set another.
 */
package quaralix.esaisj.com.app.bean;

import java.util.List;

public class GetActivistOrderList {

    /**
     * Primitive int, so an absent code reads as 0.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The setter stores the list reference as given, so changes made through the caller's
         * reference show in getActivistOrderList.
         */
        private List<ActivistOrderListBean> activistOrderList;
        /**
         * Stored boxed but set through a primitive double, so once the setter runs it is never
         * null; before that getFactoryCost returns null. Passing a null Double to setFactoryCost
         * throws NullPointerException when it is unboxed.
         */
        private Double factoryCost;
        private String orderTime;
        private String locksmithPhone;
        /**
         * Primitive booleans default to false, so an unset flag cannot be told apart from an
         * explicit false.
         */
        private boolean isRefund;
        private boolean untreated;
        private String payOrderID;
        private String factoryPhoneNumber;

        public String getPayOrderID() {
            return payOrderID;
        }

        public void setPayOrderID(String payOrderID) {
            this.payOrderID = payOrderID;
        }

        public Double getFactoryCost() {
            return factoryCost;
        }

        public void setFactoryCost(double factoryCost) {
            this.factoryCost = factoryCost;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getLocksmithPhone() {
            return locksmithPhone;
        }

        public void setLocksmithPhone(String locksmithPhone) {
            this.locksmithPhone = locksmithPhone;
        }

        /**
         * Named isIsRefund and setIsRefund, so under JavaBeans naming the property is isRefund,
         * matching the field.
         */
        public boolean isIsRefund() {
            return isRefund;
        }

        public void setIsRefund(boolean isRefund) {
            this.isRefund = isRefund;
        }

        public boolean isUntreated() {
            return untreated;
        }

        public void setUntreated(boolean untreated) {
            this.untreated = untreated;
        }

        /**
         * Declared among the methods; its place in the class has no effect on behaviour.
         */
        private boolean isNeedIntervene;

        public boolean isIsNeedIntervene() {
            return isNeedIntervene;
        }

        public void setIsNeedIntervene(boolean isNeedIntervene) {
            this.isNeedIntervene = isNeedIntervene;
        }

        public String getFactoryPhoneNumber() {
            return factoryPhoneNumber;
        }

        public void setFactoryPhoneNumber(String factoryPhoneNumber) {
            this.factoryPhoneNumber = factoryPhoneNumber;
        }

        public List<ActivistOrderListBean> getActivistOrderList() {
            return activistOrderList;
        }

        public void setActivistOrderList(List<ActivistOrderListBean> activistOrderList) {
            this.activistOrderList = activistOrderList;
        }

        /**
         * Public Boolean with no accessors, read and written directly; unlike the primitive flags
         * above it can be null.
         */
        public Boolean isOtherCategory;
        /**
         * One line item. All numeric fields are primitives defaulting to 0 or 0.0, and isSelect
         * defaults to false, so missing values look like zeros.
         */
        public static class ActivistOrderListBean {

            private String skuTitle;
            private boolean isSelect;
            private int num;
            private int orderStatus;
            private int amount;
            private String orderInfoId;
            private int shuliang;


            /**
             * A primitive double, while DataBean.factoryCost is a boxed Double, so only the latter
             * can report a missing value.
             */
            private double maintenanceCost;

            public int getShuliang() {
                return shuliang;
            }

            public void setShuliang(int shuliang) {
                this.shuliang = shuliang;
            }

            public String getOrderInfoId() {
                return orderInfoId;
            }

            public void setOrderInfoId(String orderInfoId) {
                this.orderInfoId = orderInfoId;
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public String getSkuTitle() {
                return skuTitle;
            }

            public void setSkuTitle(String skuTitle) {
                this.skuTitle = skuTitle;
            }

            public boolean isIsSelect() {
                return isSelect;
            }

            public void setIsSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public double getMaintenanceCost() {
                return maintenanceCost;
            }

            public void setMaintenanceCost(double maintenanceCost) {
                this.maintenanceCost = maintenanceCost;
            }
        }
    }
}
