/*
 * Holds an int code and two independent lists. One list is a two-level tree of value/label
 * entries: ResultBean nodes with ChildrenBean leaves that carry a price and a boolean flag. The
 * other is a flat list of SkulistBean records with dozens of item settings. Every type, including
 * the nested ones, is Serializable and only stores values through getters and setters. Nothing
 * links the tree to the records or checks any value. Lists start null, and getters hand back the
 * stored list itself, so edits through a returned list change this object.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping members changes it, and older serialized forms then fail to read.
 */
public class GetSkuByCategory implements Serializable {

    /**
     * code is stored as given; no method here interprets it.
     */
    private int code;
    /**
     * For Java serialization to succeed, the List implementation and every element must be
     * serializable. Otherwise writing throws NotSerializableException.
     */
    private List<SkulistBean> skulist;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public List<SkulistBean> getSkulist() {
        return skulist;
    }

    public void setSkulist(List<SkulistBean> skulist) {
        this.skulist = skulist;
    }

    /**
     * One tree node made of value and label strings plus an optional children list. The tree is
     * exactly two levels deep, because ChildrenBean has no children of its own.
     */
    public static class ResultBean implements Serializable {


        /**
         * value and label are independent strings. Nothing checks that values are unique among
         * siblings, so duplicates are kept as given.
         */
        private String value;
        private String label;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }


        /**
         * Null until setChildren runs, and getChildren returns that same list, not a copy.
         */
        private List<ChildrenBean> children;


        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * Leaf of the tree. It carries a price as a double and a mutable boolean flag that
         * defaults to false. setChek takes the flag as chek and assigns it to isChek.
         */
        public static class ChildrenBean implements Serializable {

            private boolean isChek;
            private String value;
            private String label;
            /**
             * Binary double, so decimal prices are held approximately. For example, adding 0.1 and
             * 0.2 directly gives 0.30000000000000004.
             */
            private double price;


            public boolean isChek() {
                return isChek;
            }

            public void setChek(boolean chek) {
                isChek = chek;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }
        }
    }

    /**
     * One flat item record. Every field is private with one getter and one setter. None is
     * computed from another, so related pairs stay consistent only if callers set both.
     */
    public static class SkulistBean implements Serializable {

        /**
         * Primitive ints and booleans default to 0 and false. A record that never had them set
         * cannot be told apart from one set to 0 or false.
         */
        private int number;
        private double price;
        private String dateCreated;
        /**
         * Object-typed fields accept any value and take part in serialization. A non-serializable
         * object stored here makes writing this record throw NotSerializableException.
         */
        private Object categoriesId;
        private Object userSkuCode;
        private int realNameTimeLimit;
        /**
         * price and customerPrice are independent doubles; nothing here compares them or derives
         * one from the other.
         */
        private double customerPrice;
        private int deliverMode;
        private Object productCode;
        /**
         * putawayTime and dateCreated are strings with no parsing or ordering applied here.
         */
        private String putawayTime;
        private boolean realNameLimit;
        private String productId;
        private String traderId;
        /**
         * realNameTimeLimit, cancelOrderHandleTimeLimit and settlementDays are ints with no range
         * check, so negative values are stored as given.
         */
        private int cancelOrderHandleTimeLimit;
        /**
         * productName and title are independent strings; neither is derived from the other.
         */
        private String productName;
        private Object originalUrl;
        private Object showUrl;
        private Object thumbUrl;
        /**
         * id and skuId are separate strings; nothing here requires them to match or to be
         * non-null.
         */
        private String id;
        private String skuId;
        private Object description;
        private boolean distributeWithoutResource;
        /**
         * depositLimit and scoreLimit are plain numbers; nothing in this class enforces them
         * against any value.
         */
        private double depositLimit;
        private int scoreLimit;
        /**
         * Each commission comes as an int type plus a double value, one pair for quotedSmoke and
         * one for rewardSmoke. The class never interprets the type, so how the value is read is up
         * to callers.
         */
        private double quotedSmokeCommissionValue;
        private int rewardSmokeCommissionType;
        private int scoreInterval;
        private int quotedSmokeCommissionType;
        /**
         * Object-typed like traderItemOptions and itemBrief. Callers must check the runtime type
         * before casting, or a wrong cast throws ClassCastException.
         */
        private Object serviceItemForGrids;
        private double dispatchScope;
        private String unit;
        private Object traderItemOptions;
        /**
         * status, distributionMode and distributionTimes are raw ints; no method maps them to
         * meanings or limits them.
         */
        private int status;
        private int distributionMode;
        private int distributionTimes;
        /**
         * timeOut is a String; no parsing or range check happens in this class.
         */
        private String timeOut;

        private String title;
        /**
         * Boolean flag with accessors isIsNeedScore and setIsNeedScore; it defaults to false when
         * unset.
         */
        private boolean isNeedScore;
        private int settlementDays;
        private double rewardSmokeCommissionValue;

        /**
         * Its accessors are isIsSelfOrderNeedPay and setIsSelfOrderNeedPay, whose parameter
         * selfOrderNeedPay is assigned to this field.
         */
        private boolean isSelfOrderNeedPay;
        private Object itemBrief;

        public Object getTraderItemOptions() {
            return traderItemOptions;
        }

        public void setTraderItemOptions(Object traderItemOptions) {
            this.traderItemOptions = traderItemOptions;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        public int getDeliverMode() {
            return deliverMode;
        }

        public void setDeliverMode(int deliverMode) {
            this.deliverMode = deliverMode;
        }

        public Object getDescription() {
            return description;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public boolean isDistributeWithoutResource() {
            return distributeWithoutResource;
        }

        public void setDistributeWithoutResource(boolean distributeWithoutResource) {
            this.distributeWithoutResource = distributeWithoutResource;
        }

        public int getDistributionMode() {
            return distributionMode;
        }

        public void setDistributionMode(int distributionMode) {
            this.distributionMode = distributionMode;
        }

        public int getDistributionTimes() {
            return distributionTimes;
        }

        public void setDistributionTimes(int distributionTimes) {
            this.distributionTimes = distributionTimes;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public Object getProductCode() {
            return productCode;
        }

        public void setProductCode(Object productCode) {
            this.productCode = productCode;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getPutawayTime() {
            return putawayTime;
        }

        public void setPutawayTime(String putawayTime) {
            this.putawayTime = putawayTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTimeOut() {
            return timeOut;
        }

        public void setTimeOut(String timeOut) {
            this.timeOut = timeOut;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTraderId() {
            return traderId;
        }

        public void setTraderId(String traderId) {
            this.traderId = traderId;
        }

        public Object getUserSkuCode() {
            return userSkuCode;
        }

        public void setUserSkuCode(Object userSkuCode) {
            this.userSkuCode = userSkuCode;
        }



        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public Object getOriginalUrl() {
            return originalUrl;
        }

        public void setOriginalUrl(Object originalUrl) {
            this.originalUrl = originalUrl;
        }

        public Object getShowUrl() {
            return showUrl;
        }

        public void setShowUrl(Object showUrl) {
            this.showUrl = showUrl;
        }

        public Object getThumbUrl() {
            return thumbUrl;
        }

        public void setThumbUrl(Object thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public double getCustomerPrice() {
            return customerPrice;
        }

        public void setCustomerPrice(double customerPrice) {
            this.customerPrice = customerPrice;
        }

        public Object getItemBrief() {
            return itemBrief;
        }

        public void setItemBrief(Object itemBrief) {
            this.itemBrief = itemBrief;
        }



        public boolean isIsSelfOrderNeedPay() {
            return isSelfOrderNeedPay;
        }

        public void setIsSelfOrderNeedPay(boolean selfOrderNeedPay) {
            isSelfOrderNeedPay = selfOrderNeedPay;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public Object getCategoriesId() {
            return categoriesId;
        }

        public void setCategoriesId(Object categoriesId) {
            this.categoriesId = categoriesId;
        }

        public boolean isIsNeedScore() {
            return isNeedScore;
        }

        public void setIsNeedScore(boolean isNeedScore) {
            this.isNeedScore = isNeedScore;
        }

        public boolean isRealNameLimit() {
            return realNameLimit;
        }

        public void setRealNameLimit(boolean realNameLimit) {
            this.realNameLimit = realNameLimit;
        }

        public double getDepositLimit() {
            return depositLimit;
        }

        public void setDepositLimit(double depositLimit) {
            this.depositLimit = depositLimit;
        }

        public int getScoreLimit() {
            return scoreLimit;
        }

        public void setScoreLimit(int scoreLimit) {
            this.scoreLimit = scoreLimit;
        }

        public int getRewardSmokeCommissionType() {
            return rewardSmokeCommissionType;
        }

        public void setRewardSmokeCommissionType(int rewardSmokeCommissionType) {
            this.rewardSmokeCommissionType = rewardSmokeCommissionType;
        }

        public double getRewardSmokeCommissionValue() {
            return rewardSmokeCommissionValue;
        }

        public void setRewardSmokeCommissionValue(double rewardSmokeCommissionValue) {
            this.rewardSmokeCommissionValue = rewardSmokeCommissionValue;
        }

        public int getQuotedSmokeCommissionType() {
            return quotedSmokeCommissionType;
        }

        public void setQuotedSmokeCommissionType(int quotedSmokeCommissionType) {
            this.quotedSmokeCommissionType = quotedSmokeCommissionType;
        }

        public double getQuotedSmokeCommissionValue() {
            return quotedSmokeCommissionValue;
        }

        public void setQuotedSmokeCommissionValue(double quotedSmokeCommissionValue) {
            this.quotedSmokeCommissionValue = quotedSmokeCommissionValue;
        }

        public int getScoreInterval() {
            return scoreInterval;
        }

        public void setScoreInterval(int scoreInterval) {
            this.scoreInterval = scoreInterval;
        }

        public int getSettlementDays() {
            return settlementDays;
        }

        public void setSettlementDays(int settlementDays) {
            this.settlementDays = settlementDays;
        }

        public Object getServiceItemForGrids() {
            return serviceItemForGrids;
        }

        public void setServiceItemForGrids(Object serviceItemForGrids) {
            this.serviceItemForGrids = serviceItemForGrids;
        }

        /**
         * A double, so fractional scopes are kept; no unit or range is enforced here.
         */
        public double getDispatchScope() {
            return dispatchScope;
        }

        public void setDispatchScope(double dispatchScope) {
            this.dispatchScope = dispatchScope;
        }

        public int getRealNameTimeLimit() {
            return realNameTimeLimit;
        }

        public void setRealNameTimeLimit(int realNameTimeLimit) {
            this.realNameTimeLimit = realNameTimeLimit;
        }

        public int getCancelOrderHandleTimeLimit() {
            return cancelOrderHandleTimeLimit;
        }

        public void setCancelOrderHandleTimeLimit(int cancelOrderHandleTimeLimit) {
            this.cancelOrderHandleTimeLimit = cancelOrderHandleTimeLimit;
        }

    }
}
