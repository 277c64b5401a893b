/*
 * Holds a coupon query reply: an int result, an int total and a list of coupon rows, each a plain
 * record of ids, names, amounts, rule codes, validity strings and counters. Every member is a
 * private field behind a getter and setter that only return or assign it. Counts and codes are
 * primitive ints, so absent values read as 0, while accordLimit and money are boxed Doubles that
 * stay null when absent. Nothing compares total with the size of rows or checks any row.
 */
package quaralix.esaisj.com.app.bean;

import java.util.List;

public class GetCoupons {

    /**
     * Both ints default to 0, so a reply missing either key is indistinguishable from one that
     * sends 0.
     */
    private int result;
    private int total;
    /**
     * May be null, and nothing keeps it in step with total.
     */
    private List<RowsBean> rows;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * setRows keeps the caller's list itself, so later changes to that list show through getRows.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One coupon. Several fields look alike but are separate: traderID and traderId, orderInfoID
     * and orderInfoId each have their own accessors, and setting one leaves the other unchanged.
     */
    public static class RowsBean {

        private String id;
        /**
         * Boxed Double, so null means no value; unboxing it into a double throws
         * NullPointerException.
         */
        private Double accordLimit;
        private int accordTimes;
        private String couponName;
        private int couponType;
        /**
         * dateCreated and the effect begin and end values are kept as strings; no parsing or
         * ordering check is done, so effectEnd may precede effectBegin without error.
         */
        private String dateCreated;
        /**
         * Typed Object, as are orderInfoID, phoneNumber, orderInfoId and payOrderId, so their
         * runtime type is whatever the setter received; check with instanceof before casting.
         */
        private Object dateUsed;
        private String description;
        private String effectBegin;
        private String effectEnd;
        /**
         * effectOrder and effectRule, like status and useRule below, are int codes stored without
         * range checks; any int, negative ones included, is accepted.
         */
        private int effectOrder;
        private int effectRule;
        /**
         * Accessors are isIsDeleted and setIsDeleted, giving the JavaBeans property name
         * isDeleted; defaults to false.
         */
        private boolean isDeleted;
        /**
         * Like accordLimit, a nullable Double; compare with equals or unbox only after a null
         * check.
         */
        private Double money;
        private int status;
        private String traderID;
        /**
         * couponModelID is independent of id; both are kept as the strings given.
         */
        private String couponModelID;
        private Object orderInfoID;
        private int useRule;
        /**
         * company and nickName are plain strings with no formatting applied here.
         */
        private String company;
        /**
         * Four string forms of the validity window sit beside effectBegin and effectEnd; each is
         * set independently, so they can disagree if only one is updated.
         */
        private String effectBeginPcStr;
        private String effectEndPcStr;
        private String effectBeginStr;
        private String effectEndStr;
        /**
         * showAllDes is a plain flag with no link to description; setting it changes nothing else.
         */
        private boolean showAllDes;
        private String traderId;
        private String nickName;
        private Object phoneNumber;
        private Object orderInfoId;
        private Object payOrderId;
        /**
         * Three separate overlay counters, each defaulting to 0; none is computed from the others.
         */
        private int orderOverlayTimes;
        private int skuOverlayTimes;
        private int overlayTimes;
        private int effectType;
        /**
         * effectRuleID is a string, separate from the int effectRule; changing one does not change
         * the other.
         */
        private String effectRuleID;
        /**
         * useRangeString is free text stored as given; nothing derives it from useRule.
         */
        private String useRangeString;
        private int subType;
        /**
         * orderType is a String while couponType, subType and effectType are ints, so compare it
         * with equals, not ==.
         */
        private String orderType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Double getAccordLimit() {
            return accordLimit;
        }

        public void setAccordLimit(Double accordLimit) {
            this.accordLimit = accordLimit;
        }

        public int getAccordTimes() {
            return accordTimes;
        }

        public void setAccordTimes(int accordTimes) {
            this.accordTimes = accordTimes;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public int getCouponType() {
            return couponType;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        public Object getDateUsed() {
            return dateUsed;
        }

        public void setDateUsed(Object dateUsed) {
            this.dateUsed = dateUsed;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getEffectBegin() {
            return effectBegin;
        }

        public void setEffectBegin(String effectBegin) {
            this.effectBegin = effectBegin;
        }

        public String getEffectEnd() {
            return effectEnd;
        }

        public void setEffectEnd(String effectEnd) {
            this.effectEnd = effectEnd;
        }

        public int getEffectOrder() {
            return effectOrder;
        }

        public void setEffectOrder(int effectOrder) {
            this.effectOrder = effectOrder;
        }

        public int getEffectRule() {
            return effectRule;
        }

        public void setEffectRule(int effectRule) {
            this.effectRule = effectRule;
        }

        public boolean isIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(boolean isDeleted) {
            this.isDeleted = isDeleted;
        }

        public Double getMoney() {
            return money;
        }

        public void setMoney(Double money) {
            this.money = money;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTraderID() {
            return traderID;
        }

        public void setTraderID(String traderID) {
            this.traderID = traderID;
        }

        public String getCouponModelID() {
            return couponModelID;
        }

        public void setCouponModelID(String couponModelID) {
            this.couponModelID = couponModelID;
        }

        public Object getOrderInfoID() {
            return orderInfoID;
        }

        public void setOrderInfoID(Object orderInfoID) {
            this.orderInfoID = orderInfoID;
        }

        public int getUseRule() {
            return useRule;
        }

        public void setUseRule(int useRule) {
            this.useRule = useRule;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getEffectBeginPcStr() {
            return effectBeginPcStr;
        }

        public void setEffectBeginPcStr(String effectBeginPcStr) {
            this.effectBeginPcStr = effectBeginPcStr;
        }

        public String getEffectEndPcStr() {
            return effectEndPcStr;
        }

        public void setEffectEndPcStr(String effectEndPcStr) {
            this.effectEndPcStr = effectEndPcStr;
        }

        public String getEffectBeginStr() {
            return effectBeginStr;
        }

        public void setEffectBeginStr(String effectBeginStr) {
            this.effectBeginStr = effectBeginStr;
        }

        public String getEffectEndStr() {
            return effectEndStr;
        }

        public void setEffectEndStr(String effectEndStr) {
            this.effectEndStr = effectEndStr;
        }

        public boolean isShowAllDes() {
            return showAllDes;
        }

        public void setShowAllDes(boolean showAllDes) {
            this.showAllDes = showAllDes;
        }

        public String getTraderId() {
            return traderId;
        }

        public void setTraderId(String traderId) {
            this.traderId = traderId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public Object getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(Object phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public Object getOrderInfoId() {
            return orderInfoId;
        }

        public void setOrderInfoId(Object orderInfoId) {
            this.orderInfoId = orderInfoId;
        }

        public Object getPayOrderId() {
            return payOrderId;
        }

        public void setPayOrderId(Object payOrderId) {
            this.payOrderId = payOrderId;
        }

        public int getOrderOverlayTimes() {
            return orderOverlayTimes;
        }

        public void setOrderOverlayTimes(int orderOverlayTimes) {
            this.orderOverlayTimes = orderOverlayTimes;
        }

        public int getSkuOverlayTimes() {
            return skuOverlayTimes;
        }

        public void setSkuOverlayTimes(int skuOverlayTimes) {
            this.skuOverlayTimes = skuOverlayTimes;
        }

        public int getOverlayTimes() {
            return overlayTimes;
        }

        public void setOverlayTimes(int overlayTimes) {
            this.overlayTimes = overlayTimes;
        }

        public int getEffectType() {
            return effectType;
        }

        public void setEffectType(int effectType) {
            this.effectType = effectType;
        }

        public String getEffectRuleID() {
            return effectRuleID;
        }

        public void setEffectRuleID(String effectRuleID) {
            this.effectRuleID = effectRuleID;
        }

        public String getUseRangeString() {
            return useRangeString;
        }

        public void setUseRangeString(String useRangeString) {
            this.useRangeString = useRangeString;
        }

        public int getSubType() {
            return subType;
        }

        public void setSubType(int subType) {
            this.subType = subType;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }
    }
}
