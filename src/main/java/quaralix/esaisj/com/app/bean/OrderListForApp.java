/*
 * A plain value holder for a page of orders: a total count and a list of order rows, where each
 * row carries customer, locksmith, cost, flag and status values. A row can also hold a list of
 * goods items and two extension-payment records. There is no logic beyond storing and returning
 * values. Setters keep exactly what they are given and getters hand back the same references, so
 * lists and nested objects are shared with whoever supplied or read them. No call order is needed,
 * but every reference read before it is set comes back null.
 */
package quaralix.esaisj.com.app.bean;

import java.util.List;

/**
 * Top-level holder. All four nested types are static, so each can be created on its own without an
 * instance of the class that encloses it.
 */
public class OrderListForApp {


    private Dingdanguanlianniu dingdanguanlianniu;
    /**
     * Pairs a String name with an int type. Its only constructor takes both values, so `new
     * Dingdanguanlianniu()` does not compile and every instance starts with values chosen by the
     * caller. The setters below can replace either value later, including setting the name to
     * null.
     */
    public static class Dingdanguanlianniu{
        private String name;

        private int type;

        /**
         * Stores both arguments as given, with no checks. A null name, an empty name or a negative
         * type are all accepted and kept.
         */
        public Dingdanguanlianniu(String name, int type) {
            this.name = name;
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Kept separately from rows, and nothing here keeps the two in step. For example, a total of
     * 57 alongside a rows list of 10 entries is a valid state, as is a total of 0 alongside a
     * non-empty list. When setTotal is never called, the value is the int default 0.
     */
    private int total;
    /**
     * Null until setRows is called, so code that loops over getRows() must check for null first.
     * Null and an empty list are two different states that the caller has to tell apart.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, not a copy. Adding, removing or reordering rows through the
     * returned list changes what this object holds.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's reference rather than copying it. Later changes the caller makes to that
     * same list show up here, and passing null clears the rows.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One order row. It has no explicit constructor, so `new OrderListForApp.RowsBean()` uses the
     * implicit no-arg one. Every field then starts at its Java default: null for references, 0 or
     * 0.0 for numbers and false for booleans. A new row therefore reads as zero cost and all flags
     * off, not as "unknown".
     */
    public static class RowsBean {

        /**
         * Typed as Object, so any value can be stored. Reading it as a String or a number needs an
         * instanceof check first, because a cast to the wrong type throws ClassCastException. The
         * goods item's id, by contrast, is a String.
         */
        private Object id;
        /**
         * Boolean fields named with an "is" prefix get accessors such as isIsShowExtensionBtn and
         * setIsShowExtensionBtn. Under JavaBeans naming, that getter maps to the property
         * "isShowExtensionBtn", which matches the field name. Most boolean fields below follow the
         * same pattern.
         */
        private boolean isShowExtensionBtn;
        private String customerID;
        private String customerName;
        private String customerPhone;
        /**
         * The province, city, district and address parts are stored on their own, as is
         * fullCustomerAddress. Nothing here joins the parts into the full address, so after
         * changing customerCity the full address still holds its old text until it is set
         * separately.
         */
        private String customerProvince;
        private String customerCity;
        private String customerDistrict;
        private String customerAddress;
        private String fullCustomerAddress;
        private String payOrderID;
        private String dateCreated;
        private Object progressRemark;
        /**
         * Money values are held as double, so binary rounding applies: 0.1 + 0.2 gives
         * 0.30000000000000004. Round to the needed scale before display, or compare with a
         * tolerance instead of ==, whenever amounts are added up.
         */
        private double orderCost;
        private String finishedTime;
        private int orderType;
        private String firstOrderId;
        private double quotedPrice;
        private boolean completionNeedsReview;
        private int completionReviewStatus;
        private double paymentAmount;
        /**
         * A double status, unlike the int status fields. An int comparison still works through
         * widening (oStatus == 3 is true when the stored value is 3.0), but 2.9999 never equals 3.
         * Its getter getOStatus maps to the JavaBeans property "OStatus", because a name whose
         * first two letters are capitals keeps its case.
         */
        private double oStatus;
        private Object managerOrderStatus;
        /**
         * Text held apart from oStatus. Setting one does not change the other, so both must be set
         * if they are meant to agree.
         */
        private String oStatusStr;
        private double cost;
        private int serviceStatus;
        private String locksmithID;
        private String locksmithName;
        private String locksmithPhone;
        private String address;
        private String extensionPayID;
        private boolean isPriceContradiction;
        private double factoryCost;
        private String outerLocksmithName;
        private String outerServiceOrderId;
        private Object followUpName;
        private Object abnormalOrderFollowUpName;
        /**
         * The sum fields are plain stored values. They are not computed from orderGoodsItem, so
         * two items costing 50.0 and 30.0 leave sumCost at whatever was last set, not at 80.0.
         */
        private double sumFactoryCost;
        private double sumCost;
        private double sumLocksmithGetOrderPrice;
        private Object sumOrderExtensionPay;
        private boolean isExtension;
        private String extensionReason;
        private double extensionMoney;
        private boolean isErrorOrder;
        private boolean isNoticeErrorOrder;
        /**
         * msgType and msgTypeText are independent. The text field is an Object here but a String
         * in the goods item, so copying it across needs a check or a conversion.
         */
        private int msgType;
        private Object msgTypeText;
        private int remarkCount;
        /**
         * An int, not a boolean, despite the "is" prefix. Any int value is accepted, and the
         * default is 0 when it is never set.
         */
        private int isCertification;
        private double defaultSkuPrice;
        private double defaultCost;
        private boolean dontSendConfirmMessage;
        private int priority;
        private int latLngLevel;
        private boolean isShowcancel;
        private int msgID;
        private double sumBasePrice;
        private boolean isFactoryUrgent;
        private boolean isPromoteHighOpinion;
        private double factoryUrgentCost;
        private double promoteHighOpinionCost;
        private boolean isShowClaimApplyBtn;
        private boolean hasExtendPay;
        private boolean isShowPay;
        private double locksmithScore;
        private boolean isExitExtensionMoney;
        /**
         * A plain flag held on the row. Nothing links it to the selected list below, so toggling
         * it does not add or remove anything there.
         */
        private boolean checkBox;
        private int promoteHighOpinionStatus;
        private String promoteHighOpinionPassTime;
        private String highOpinionNoPassedReason;
        private int confirmStatus;
        private String factoryPayTime;
        private String tradeOrderId;
        private String claimApplyId;
        private boolean isShowConfirmBtn;
        private String abnormalReason;
        private int constructionStatus;
        private int factoryUrgentStatus;
        private boolean isApplyCustomerService;
        private boolean isApplyRefund;
        private boolean isComplete;
        /**
         * Also an int with an "is" prefix. The accessors are getIsNormal and setIsNormal, not an
         * isX pair, and any int value is stored unchecked.
         */
        private int isNormal;
        private boolean isRepairOrder;
        private boolean isUnusualChangeBack;
        private int noticeCount;
        private int orderStatus;
        /**
         * A separate String next to the int orderType. Setting one leaves the other as it was.
         */
        private String orderTypeDetai;
        private String progressStr;
        private String progressTime;
        private int quotedCount;
        private double refundCost;
        private int repairOrderStatus;
        private double serviceItemPrice;
        private int serviceType;
        private int shifuReceiveType;

        /**
         * This getter drops the extra "is" that other boolean getters keep, so JavaBeans reads it
         * as the property "showConfirmBtn" while the field is named isShowConfirmBtn. Keep this in
         * mind if anything maps rows by accessor names.
         */
        public boolean isShowConfirmBtn() {
            return isShowConfirmBtn;
        }

        /**
         * The assignment needs no `this.` because the parameter name differs from the field name,
         * so there is no shadowing.
         */
        public void setShowConfirmBtn(boolean showConfirmBtn) {
            isShowConfirmBtn = showConfirmBtn;
        }

        public String getClaimApplyId() {
            return claimApplyId;
        }

        public void setClaimApplyId(String claimApplyId) {
            this.claimApplyId = claimApplyId;
        }

        public String getTradeOrderId() {
            return tradeOrderId;
        }

        public void setTradeOrderId(String tradeOrderId) {
            this.tradeOrderId = tradeOrderId;
        }

        /**
         * Follows the isIsX pattern, so the JavaBeans property is "isShowPay", which matches the
         * field.
         */
        public boolean isIsShowPay() {
            return isShowPay;
        }

        public void setIsShowPay(boolean isShowPay) {
            this.isShowPay = isShowPay;
        }

        /**
         * Reads a field that is declared further down. Java lets methods use a field wherever it
         * is declared in the class. It returns false until it is set.
         */
        public boolean isCanReplaceLockSmith() {
            return canReplaceLockSmith;
        }

        public void setCanReplaceLockSmith(boolean canReplaceLockSmith) {
            this.canReplaceLockSmith = canReplaceLockSmith;
        }

        /**
         * Declared after its accessors. Where a field is declared in the class does not change
         * when it is initialised or how the methods see it.
         */
        private boolean canReplaceLockSmith;


        /**
         * The urge text and the two urge flags are independent. Both flags can be true at once,
         * and the text can be null while a flag is true.
         */
        private String btnUrgeText;
        private boolean isShowBtnUrgeReservation;
        private boolean isShowBtnUrgeConstruction;
        /**
         * The int status and its text form below are stored separately. Changing the number does
         * not update the text.
         */
        private int outerPlatformLogisticsStatus;
        private String outerPlatformLogisticsStatusText;
        private Object resultText;
        /**
         * Both extension records stay null until they are set. RunningFeeExtensionBean and
         * AddItemExtensionBean have the same members but are distinct types, so a value of one
         * cannot be assigned to the other's field.
         */
        private RunningFeeExtensionBean runningFeeExtension;
        private AddItemExtensionBean addItemExtension;


    /**
     * Returns null when the text has never been set. Callers that display it should handle that
     * case.
     */
    public String getBtnUrgeText() {
            return btnUrgeText;
        }

        public void setBtnUrgeText(String btnUrgeText) {
            this.btnUrgeText = btnUrgeText;
        }

        /**
         * Maps to the JavaBeans property "isShowBtnUrgeReservation". It returns false by default.
         */
        public boolean isIsShowBtnUrgeReservation() {
            return isShowBtnUrgeReservation;
        }

        public void setIsShowBtnUrgeReservation(boolean isShowBtnUrgeReservation) {
            this.isShowBtnUrgeReservation = isShowBtnUrgeReservation;
        }

        public boolean isIsShowBtnUrgeConstruction() {
            return isShowBtnUrgeConstruction;
        }

        public void setIsShowBtnUrgeConstruction(boolean isShowBtnUrgeConstruction) {
            this.isShowBtnUrgeConstruction = isShowBtnUrgeConstruction;
        }


    /**
     * Returns 0 when the value was never set, so 0 cannot be told apart from "absent".
     */
    public int getOuterPlatformLogisticsStatus() {
            return outerPlatformLogisticsStatus;
        }

        public void setOuterPlatformLogisticsStatus(int outerPlatformLogisticsStatus) {
            this.outerPlatformLogisticsStatus = outerPlatformLogisticsStatus;
        }

        public String getOuterPlatformLogisticsStatusText() {
            return outerPlatformLogisticsStatusText;
        }

        public void setOuterPlatformLogisticsStatusText(String outerPlatformLogisticsStatusText) {
            this.outerPlatformLogisticsStatusText = outerPlatformLogisticsStatusText;
        }

        /**
         * A count stored as given. Nothing here increments it or ties it to any list, so negative
         * values are accepted too.
         */
        public int getRemarkCount() {
            return remarkCount;
        }

        public void setRemarkCount(int remarkCount) {
            this.remarkCount = remarkCount;
        }

        /**
         * An Object value. Check its runtime type before casting; null is returned when it was
         * never set.
         */
        public Object getResultText() {
            return resultText;
        }

        public void setResultText(Object resultText) {
            this.resultText = resultText;
        }

        /**
         * Returns the stored record itself, so calling its setters changes the record this row
         * holds. Null means no running-fee record was set.
         */
        public RunningFeeExtensionBean getRunningFeeExtension() {
            return runningFeeExtension;
        }

        public void setRunningFeeExtension(RunningFeeExtensionBean runningFeeExtension) {
            this.runningFeeExtension = runningFeeExtension;
        }

        /**
         * Same sharing rule as above: the returned object is the one held here, not a copy.
         */
        public AddItemExtensionBean getAddItemExtension() {
            return addItemExtension;
        }

        public void setAddItemExtension(AddItemExtensionBean addItemExtension) {
            this.addItemExtension = addItemExtension;
        }


        private Object customerServiceId;
        private int refundServiceStatus;
        /**
         * A list of goods items, null until set. An empty list and null are distinct states.
         */
        private List<OrderGoodsItemBean> orderGoodsItem;
        /**
         * With the wildcard type, code holding getSelected() can read elements only as Object and
         * can add nothing but null. setSelected still accepts a list of any element type, such as
         * a List<String> or a List<Integer>.
         */
        private List<?> selected;

        public Object getCustomerServiceId() {
            return customerServiceId;
        }

        public void setCustomerServiceId(Object customerServiceId) {
            this.customerServiceId = customerServiceId;
        }

        public int getRefundServiceStatus() {
            return refundServiceStatus;
        }

        public void setRefundServiceStatus(int refundServiceStatus) {
            this.refundServiceStatus = refundServiceStatus;
        }

        /**
         * Hands back the stored list reference. Editing it edits this row's items directly.
         */
        public List<OrderGoodsItemBean> getOrderGoodsItem() {
            return orderGoodsItem;
        }

        public void setOrderGoodsItem(List<OrderGoodsItemBean> orderGoodsItem) {
            this.orderGoodsItem = orderGoodsItem;
        }

        /**
         * Returns the stored list with its wildcard type, so the element type the setter was given
         * is not known from here.
         */
        public List<?> getSelected() {
            return selected;
        }

        public void setSelected(List<?> selected) {
            this.selected = selected;
        }

        /**
         * Like isShowConfirmBtn, this getter omits the extra "is", so the JavaBeans property is
         * "showClaimApplyBtn" rather than the field name.
         */
        public boolean isShowClaimApplyBtn() {
            return isShowClaimApplyBtn;
        }

        public void setShowClaimApplyBtn(boolean showClaimApplyBtn) {
            isShowClaimApplyBtn = showClaimApplyBtn;
        }

        /**
         * Typed as String here, but as Object in the goods item. Copying between the two needs a
         * conversion.
         */
        public String getPayOrderID() {
            return payOrderID;
        }

        public void setPayOrderID(String payOrderID) {
            this.payOrderID = payOrderID;
        }

        public String getCustomerID() {
            return customerID;
        }

        public void setCustomerID(String customerID) {
            this.customerID = customerID;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public String getCustomerProvince() {
            return customerProvince;
        }

        public void setCustomerProvince(String customerProvince) {
            this.customerProvince = customerProvince;
        }

        public String getCustomerCity() {
            return customerCity;
        }

        public void setCustomerCity(String customerCity) {
            this.customerCity = customerCity;
        }

        public String getCustomerDistrict() {
            return customerDistrict;
        }

        public void setCustomerDistrict(String customerDistrict) {
            this.customerDistrict = customerDistrict;
        }

        public String getCustomerAddress() {
            return customerAddress;
        }

        public void setCustomerAddress(String customerAddress) {
            this.customerAddress = customerAddress;
        }

        /**
         * Returns only what was set with setFullCustomerAddress. It is never built from the
         * separate address parts.
         */
        public String getFullCustomerAddress() {
            return fullCustomerAddress;
        }

        public void setFullCustomerAddress(String fullCustomerAddress) {
            this.fullCustomerAddress = fullCustomerAddress;
        }

        public Object getProgressRemark() {
            return progressRemark;
        }

        public void setProgressRemark(Object progressRemark) {
            this.progressRemark = progressRemark;
        }

        /**
         * A double amount, stored as is. No rounding or sign check is applied.
         */
        public double getOrderCost() {
            return orderCost;
        }

        public void setOrderCost(double orderCost) {
            this.orderCost = orderCost;
        }

        /**
         * Maps to the JavaBeans property "isPriceContradiction". Nothing here computes it from the
         * price fields.
         */
        public boolean isIsPriceContradiction() {
            return isPriceContradiction;
        }

        public void setIsPriceContradiction(boolean isPriceContradiction) {
            this.isPriceContradiction = isPriceContradiction;
        }

        /**
         * Returns the raw double. For a switch on status, convert first, for example `(int)
         * getOStatus()`, which truncates 2.7 to 2.
         */
        public double getOStatus() {
            return oStatus;
        }

        public void setOStatus(double oStatus) {
            this.oStatus = oStatus;
        }

        public Object getManagerOrderStatus() {
            return managerOrderStatus;
        }

        public void setManagerOrderStatus(Object managerOrderStatus) {
            this.managerOrderStatus = managerOrderStatus;
        }

        /**
         * JavaBeans reads this getter as the property "OStatusStr", because its first two letters
         * are capitals.
         */
        public String getOStatusStr() {
            return oStatusStr;
        }

        public void setOStatusStr(String oStatusStr) {
            this.oStatusStr = oStatusStr;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Defaults to false. It is a flag stored on the row and nothing else in the row reads it.
         */
        public boolean isCheckBox() {
            return checkBox;
        }

        public void setCheckBox(boolean checkBox) {
            this.checkBox = checkBox;
        }

        public String getProgressStr() {
            return progressStr;
        }

        public void setProgressStr(String progressStr) {
            this.progressStr = progressStr;
        }

        public String getProgressTime() {
            return progressTime;
        }

        public void setProgressTime(String progressTime) {
            this.progressTime = progressTime;
        }

        public String getFirstOrderId() {
            return firstOrderId;
        }

        public void setFirstOrderId(String firstOrderId) {
            this.firstOrderId = firstOrderId;
        }

        /**
         * A refund amount as double. It is not derived from cost or paymentAmount.
         */
        public double getRefundCost() {
            return refundCost;
        }

        public void setRefundCost(double refundCost) {
            this.refundCost = refundCost;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public String getOrderTypeDetai() {
            return orderTypeDetai;
        }

        public void setOrderTypeDetai(String orderTypeDetai) {
            this.orderTypeDetai = orderTypeDetai;
        }

        public int getQuotedCount() {
            return quotedCount;
        }

        public void setQuotedCount(int quotedCount) {
            this.quotedCount = quotedCount;
        }

        public int getNoticeCount() {
            return noticeCount;
        }

        public void setNoticeCount(int noticeCount) {
            this.noticeCount = noticeCount;
        }

        /**
         * The extension flag, extensionMoney and isExitExtensionMoney are set independently. A
         * true flag with 0.0 money is a valid state here.
         */
        public boolean isIsExtension() {
            return isExtension;
        }

        public void setIsExtension(boolean isExtension) {
            this.isExtension = isExtension;
        }

        public double getExtensionMoney() {
            return extensionMoney;
        }

        public void setExtensionMoney(double extensionMoney) {
            this.extensionMoney = extensionMoney;
        }

        public String getExtensionReason() {
            return extensionReason;
        }

        public void setExtensionReason(String extensionReason) {
            this.extensionReason = extensionReason;
        }

        /**
         * Maps to the JavaBeans property "isExitExtensionMoney". Nothing compares it with
         * extensionMoney.
         */
        public boolean isIsExitExtensionMoney() {
            return isExitExtensionMoney;
        }

        public void setIsExitExtensionMoney(boolean isExitExtensionMoney) {
            this.isExitExtensionMoney = isExitExtensionMoney;
        }

        /**
         * quotedPrice, paymentAmount and cost are separate stored doubles. No method combines or
         * checks them against each other.
         */
        public double getQuotedPrice() {
            return quotedPrice;
        }

        public void setQuotedPrice(double quotedPrice) {
            this.quotedPrice = quotedPrice;
        }

        public double getPaymentAmount() {
            return paymentAmount;
        }

        public void setPaymentAmount(double paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        public double getCost() {
            return cost;
        }

        public void setCost(double cost) {
            this.cost = cost;
        }

        /**
         * The per-row factory cost. It is separate from sumFactoryCost, which is not recomputed
         * when this changes.
         */
        public double getFactoryCost() {
            return factoryCost;
        }

        public void setFactoryCost(double factoryCost) {
            this.factoryCost = factoryCost;
        }

        public String getExtensionPayID() {
            return extensionPayID;
        }

        public void setExtensionPayID(String extensionPayID) {
            this.extensionPayID = extensionPayID;
        }

        /**
         * An Object field. Use toString or an instanceof check before treating it as a name
         * string.
         */
        public Object getFollowUpName() {
            return followUpName;
        }

        public void setFollowUpName(Object followUpName) {
            this.followUpName = followUpName;
        }

        public Object getAbnormalOrderFollowUpName() {
            return abnormalOrderFollowUpName;
        }

        public void setAbnormalOrderFollowUpName(Object abnormalOrderFollowUpName) {
            this.abnormalOrderFollowUpName = abnormalOrderFollowUpName;
        }

        public String getLocksmithName() {
            return locksmithName;
        }

        public void setLocksmithName(String locksmithName) {
            this.locksmithName = locksmithName;
        }

        public String getLocksmithPhone() {
            return locksmithPhone;
        }

        public void setLocksmithPhone(String locksmithPhone) {
            this.locksmithPhone = locksmithPhone;
        }

        public String getLocksmithID() {
            return locksmithID;
        }

        public void setLocksmithID(String locksmithID) {
            this.locksmithID = locksmithID;
        }

        public String getOuterServiceOrderId() {
            return outerServiceOrderId;
        }

        public void setOuterServiceOrderId(String outerServiceOrderId) {
            this.outerServiceOrderId = outerServiceOrderId;
        }

        public String getOuterLocksmithName() {
            return outerLocksmithName;
        }

        public void setOuterLocksmithName(String outerLocksmithName) {
            this.outerLocksmithName = outerLocksmithName;
        }

        public double getSumFactoryCost() {
            return sumFactoryCost;
        }

        public void setSumFactoryCost(double sumFactoryCost) {
            this.sumFactoryCost = sumFactoryCost;
        }

        public double getSumCost() {
            return sumCost;
        }

        public void setSumCost(double sumCost) {
            this.sumCost = sumCost;
        }

        public double getSumLocksmithGetOrderPrice() {
            return sumLocksmithGetOrderPrice;
        }

        public void setSumLocksmithGetOrderPrice(double sumLocksmithGetOrderPrice) {
            this.sumLocksmithGetOrderPrice = sumLocksmithGetOrderPrice;
        }

        /**
         * Unlike the other sums, this is an Object. To read it as a number, check `instanceof
         * Number` and call doubleValue(); a String value would need parsing instead.
         */
        public Object getSumOrderExtensionPay() {
            return sumOrderExtensionPay;
        }

        public void setSumOrderExtensionPay(Object sumOrderExtensionPay) {
            this.sumOrderExtensionPay = sumOrderExtensionPay;
        }

        /**
         * isErrorOrder and isNoticeErrorOrder are independent flags. Setting one does not set the
         * other.
         */
        public boolean isIsErrorOrder() {
            return isErrorOrder;
        }

        public void setIsErrorOrder(boolean isErrorOrder) {
            this.isErrorOrder = isErrorOrder;
        }

        public boolean isIsNoticeErrorOrder() {
            return isNoticeErrorOrder;
        }

        public void setIsNoticeErrorOrder(boolean isNoticeErrorOrder) {
            this.isNoticeErrorOrder = isNoticeErrorOrder;
        }

        public int getMsgType() {
            return msgType;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }

        public Object getMsgTypeText() {
            return msgTypeText;
        }

        public void setMsgTypeText(Object msgTypeText) {
            this.msgTypeText = msgTypeText;
        }

        /**
         * Returns the int as stored, with 0 as the default. Callers decide what each value means.
         */
        public int getIsCertification() {
            return isCertification;
        }

        public void setIsCertification(int isCertification) {
            this.isCertification = isCertification;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        /**
         * An int id, 0 when never set, so 0 cannot be told apart from "absent".
         */
        public int getMsgID() {
            return msgID;
        }

        public void setMsgID(int msgID) {
            this.msgID = msgID;
        }

        public double getSumBasePrice() {
            return sumBasePrice;
        }

        public void setSumBasePrice(double sumBasePrice) {
            this.sumBasePrice = sumBasePrice;
        }

        public int getConstructionStatus() {
            return constructionStatus;
        }

        public void setConstructionStatus(int constructionStatus) {
            this.constructionStatus = constructionStatus;
        }

        public boolean isIsComplete() {
            return isComplete;
        }

        public void setIsComplete(boolean isComplete) {
            this.isComplete = isComplete;
        }

        public boolean isHasExtendPay() {
            return hasExtendPay;
        }

        public void setHasExtendPay(boolean hasExtendPay) {
            this.hasExtendPay = hasExtendPay;
        }

        /**
         * A double score, stored without any range check.
         */
        public double getLocksmithScore() {
            return locksmithScore;
        }

        public void setLocksmithScore(double locksmithScore) {
            this.locksmithScore = locksmithScore;
        }

        public double getServiceItemPrice() {
            return serviceItemPrice;
        }

        public void setServiceItemPrice(double serviceItemPrice) {
            this.serviceItemPrice = serviceItemPrice;
        }

        public int getIsNormal() {
            return isNormal;
        }

        public void setIsNormal(int isNormal) {
            this.isNormal = isNormal;
        }

        /**
         * The review flag and the review status are separate. A status can be present while the
         * flag is false.
         */
        public boolean isCompletionNeedsReview() {
            return completionNeedsReview;
        }

        public void setCompletionNeedsReview(boolean completionNeedsReview) {
            this.completionNeedsReview = completionNeedsReview;
        }

        public int getCompletionReviewStatus() {
            return completionReviewStatus;
        }

        public void setCompletionReviewStatus(int completionReviewStatus) {
            this.completionReviewStatus = completionReviewStatus;
        }

        public String getAbnormalReason() {
            return abnormalReason;
        }

        public void setAbnormalReason(String abnormalReason) {
            this.abnormalReason = abnormalReason;
        }

        public String getFactoryPayTime() {
            return factoryPayTime;
        }

        public void setFactoryPayTime(String factoryPayTime) {
            this.factoryPayTime = factoryPayTime;
        }

        /**
         * A String here but an Object in the goods item. The text is kept as given and never
         * parsed, so comparing two times needs parsing first.
         */
        public String getFinishedTime() {
            return finishedTime;
        }

        public void setFinishedTime(String finishedTime) {
            this.finishedTime = finishedTime;
        }

        public double getDefaultSkuPrice() {
            return defaultSkuPrice;
        }

        public void setDefaultSkuPrice(double defaultSkuPrice) {
            this.defaultSkuPrice = defaultSkuPrice;
        }

        public double getDefaultCost() {
            return defaultCost;
        }

        public void setDefaultCost(double defaultCost) {
            this.defaultCost = defaultCost;
        }

        public boolean isDontSendConfirmMessage() {
            return dontSendConfirmMessage;
        }

        public void setDontSendConfirmMessage(boolean dontSendConfirmMessage) {
            this.dontSendConfirmMessage = dontSendConfirmMessage;
        }

        /**
         * Stored as an int with no range limit.
         */
        public int getLatLngLevel() {
            return latLngLevel;
        }

        public void setLatLngLevel(int latLngLevel) {
            this.latLngLevel = latLngLevel;
        }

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

        public String getPromoteHighOpinionPassTime() {
            return promoteHighOpinionPassTime;
        }

        public void setPromoteHighOpinionPassTime(String promoteHighOpinionPassTime) {
            this.promoteHighOpinionPassTime = promoteHighOpinionPassTime;
        }

        public String getHighOpinionNoPassedReason() {
            return highOpinionNoPassedReason;
        }

        public void setHighOpinionNoPassedReason(String highOpinionNoPassedReason) {
            this.highOpinionNoPassedReason = highOpinionNoPassedReason;
        }

        public int getConfirmStatus() {
            return confirmStatus;
        }

        public void setConfirmStatus(int confirmStatus) {
            this.confirmStatus = confirmStatus;
        }

        public int getFactoryUrgentStatus() {
            return factoryUrgentStatus;
        }

        public void setFactoryUrgentStatus(int factoryUrgentStatus) {
            this.factoryUrgentStatus = factoryUrgentStatus;
        }

        public boolean isIsApplyCustomerService() {
            return isApplyCustomerService;
        }

        public void setIsApplyCustomerService(boolean isApplyCustomerService) {
            this.isApplyCustomerService = isApplyCustomerService;
        }

        /**
         * The lower-case "c" carries into the JavaBeans property "isShowcancel", which matches the
         * field.
         */
        public boolean isIsShowcancel() {
            return isShowcancel;
        }

        public void setIsShowcancel(boolean isShowcancel) {
            this.isShowcancel = isShowcancel;
        }

        public int getServiceStatus() {
            return serviceStatus;
        }

        public void setServiceStatus(int serviceStatus) {
            this.serviceStatus = serviceStatus;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public boolean isIsShowExtensionBtn() {
            return isShowExtensionBtn;
        }

        public void setIsShowExtensionBtn(boolean isShowExtensionBtn) {
            this.isShowExtensionBtn = isShowExtensionBtn;
        }

        public boolean isIsRepairOrder() {
            return isRepairOrder;
        }

        public void setIsRepairOrder(boolean isRepairOrder) {
            this.isRepairOrder = isRepairOrder;
        }

        /**
         * The repair status int is kept apart from the isRepairOrder flag. A nonzero status with a
         * false flag is allowed.
         */
        public int getRepairOrderStatus() {
            return repairOrderStatus;
        }

        public void setRepairOrderStatus(int repairOrderStatus) {
            this.repairOrderStatus = repairOrderStatus;
        }

        public int getServiceType() {
            return serviceType;
        }

        public void setServiceType(int serviceType) {
            this.serviceType = serviceType;
        }

        public boolean isIsApplyRefund() {
            return isApplyRefund;
        }

        public void setIsApplyRefund(boolean isApplyRefund) {
            this.isApplyRefund = isApplyRefund;
        }

        /**
         * An int stored as given. The goods item has its own copy, and the two are not
         * synchronised.
         */
        public int getShifuReceiveType() {
            return shifuReceiveType;
        }

        public void setShifuReceiveType(int shifuReceiveType) {
            this.shifuReceiveType = shifuReceiveType;
        }

        public boolean isIsUnusualChangeBack() {
            return isUnusualChangeBack;
        }

        public void setIsUnusualChangeBack(boolean isUnusualChangeBack) {
            this.isUnusualChangeBack = isUnusualChangeBack;
        }

        /**
         * Returns Object, while the goods item's getId returns String. Code that reads both needs
         * to convert.
         */
        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        /**
         * A goods item inside a row, reached as OrderListForApp.RowsBean.OrderGoodsItemBean. Many
         * names repeat RowsBean fields with different types: payOrderID, finishedTime,
         * abnormalReason, locksmithPhone, promoteHighOpinionPassTime and highOpinionNoPassedReason
         * are Object here but String there, serviceStatus is Object here but int there, and id and
         * msgTypeText are String here but Object there. Copying values between a row and its items
         * therefore needs a conversion for those fields.
         */
        public static class OrderGoodsItemBean {
            /**
             * Two remark fields sit side by side, _OrderRemark and orderRemark. They are set
             * through different accessors and never copied into each other.
             */
            private String _OrderRemark;
            private Object abnormalOrderFollowUpName;
            private Object abnormalReason;
            private String address;
            /**
             * amount and amountStr are stored apart. setAmount(2.5) leaves amountStr unchanged, so
             * both must be set if they are meant to agree.
             */
            private double amount;
            private String amountStr;
            private int appointmentSucceed;
            /**
             * The sum values on an item are stored, not derived from price, amount or cost.
             */
            private double baseServiceSumValue;
            private double cateScore;
            private double commScore;
            private Object company;
            private boolean completionNeedsReview;
            private int completionReviewStatus;
            private int confirmStatus;
            private Object confirmTime;
            private int constructionStatus;
            private Object contactsPhone;
            private double cost;
            private String customerAddress;
            private String customerCity;
            private String customerDistrict;
            private String customerName;
            private String customerPhone;
            private String customerProvince;
            private Object customerServiceId;
            private String dateCreated;
            private double defaultCost;
            private double defaultSkuPrice;
            private boolean dontSendConfirmMessage;
            private int extendPayNumber;
            private double factoryCost;
            private String factoryPayTime;
            private double factoryUrgentCost;
            private int factoryUrgentStatus;
            private Object finishedTime;
            private Object followUpName;
            private String goodsRemark;
            private Object highOpinionNoPassedReason;
            private String id;
            private int isCertification;
            private boolean isCustomerPay;
            private boolean isFactoryUrgent;
            private int isNormal;
            private boolean isPayForLocksmith;
            private boolean isPromoteHighOpinion;
            private boolean isRepairOrder;
            private boolean isSelfOrder;
            private boolean isUnusualChangeBack;
            private int latLngLevel;
            /**
             * The item's locksmith price. Summing the items yourself can give a different result
             * from RowsBean's sumLocksmithGetOrderPrice, since nothing here keeps the two in step.
             */
            private double locksmithGetOrderPrice;
            private String locksmithID;
            private String locksmithName;
            private Object locksmithPhone;
            private Object loginNumber;
            private Object marketDeveloper;
            private int msgID;
            private int msgType;
            private String msgTypeText;
            private Object nickname;
            private String oStatusStr;
            private Object operatingOrderRemark;
            private Object orderExtensionPay;
            private String orderRemark;
            private int orderStatus;
            private int orderType;
            private String outerLocksmithName;
            private int outerPlatformLogisticsStatus;
            private String outerServiceOrderId;
            private Object payOrderID;
            /**
             * Both string lists stay null until set and are returned by reference.
             */
            private List<String> picUrls;
            private double price;
            private int priority;
            private String productID;
            private Object progressText;
            private double promoteHighOpinionCost;
            private Object promoteHighOpinionPassTime;
            private int promoteHighOpinionStatus;
            private int quotedCount;
            private String receivingTime;
            private int repairOrderStatus;
            private Object resultText;
            private String serviceItem;
            private double serviceItemSumValue;
            /**
             * An Object here where RowsBean holds an int. Check `instanceof Integer` before
             * unboxing; a Double or String value would throw ClassCastException on an Integer
             * cast.
             */
            private Object serviceStatus;
            private int serviceType;
            private int shifuReceiveType;
            private int singleOrderStatus;
            private String skuTitle;
            private String skuid;
            private int smsSendCount;
            private Object startTime;
            private int subAbnormalStatus;
            private Object subscribeTime;
            private List<String> tools;
            private String unit;

            public Object getPayOrderID() {
                return payOrderID;
            }

            public void setPayOrderID(Object payOrderID) {
                this.payOrderID = payOrderID;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getCustomerPhone() {
                return customerPhone;
            }

            public void setCustomerPhone(String customerPhone) {
                this.customerPhone = customerPhone;
            }

            public String getCustomerProvince() {
                return customerProvince;
            }

            public void setCustomerProvince(String customerProvince) {
                this.customerProvince = customerProvince;
            }

            public String getCustomerCity() {
                return customerCity;
            }

            public void setCustomerCity(String customerCity) {
                this.customerCity = customerCity;
            }

            public String getCustomerDistrict() {
                return customerDistrict;
            }

            public void setCustomerDistrict(String customerDistrict) {
                this.customerDistrict = customerDistrict;
            }

            public String getCustomerAddress() {
                return customerAddress;
            }

            public void setCustomerAddress(String customerAddress) {
                this.customerAddress = customerAddress;
            }

            /**
             * singleOrderStatus and orderStatus are two separate ints on the item. Neither one
             * updates the other.
             */
            public int getSingleOrderStatus() {
                return singleOrderStatus;
            }

            public void setSingleOrderStatus(int singleOrderStatus) {
                this.singleOrderStatus = singleOrderStatus;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public int getConstructionStatus() {
                return constructionStatus;
            }

            public void setConstructionStatus(int constructionStatus) {
                this.constructionStatus = constructionStatus;
            }

            public int getConfirmStatus() {
                return confirmStatus;
            }

            public void setConfirmStatus(int confirmStatus) {
                this.confirmStatus = confirmStatus;
            }

            public String getOStatusStr() {
                return oStatusStr;
            }

            public void setOStatusStr(String oStatusStr) {
                this.oStatusStr = oStatusStr;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getSkuTitle() {
                return skuTitle;
            }

            public void setSkuTitle(String skuTitle) {
                this.skuTitle = skuTitle;
            }

            public String getSkuid() {
                return skuid;
            }

            public void setSkuid(String skuid) {
                this.skuid = skuid;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getFactoryCost() {
                return factoryCost;
            }

            public void setFactoryCost(double factoryCost) {
                this.factoryCost = factoryCost;
            }

            /**
             * A double quantity or amount. There is no rounding, so 0.1-style inputs keep their
             * binary error.
             */
            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public String getAmountStr() {
                return amountStr;
            }

            public void setAmountStr(String amountStr) {
                this.amountStr = amountStr;
            }

            public String getServiceItem() {
                return serviceItem;
            }

            public void setServiceItem(String serviceItem) {
                this.serviceItem = serviceItem;
            }

            public String getGoodsRemark() {
                return goodsRemark;
            }

            public void setGoodsRemark(String goodsRemark) {
                this.goodsRemark = goodsRemark;
            }

            public String getLocksmithID() {
                return locksmithID;
            }

            public void setLocksmithID(String locksmithID) {
                this.locksmithID = locksmithID;
            }

            public String getFactoryPayTime() {
                return factoryPayTime;
            }

            public void setFactoryPayTime(String factoryPayTime) {
                this.factoryPayTime = factoryPayTime;
            }

            /**
             * The time is stored as a String, while startTime, finishedTime, confirmTime and
             * subscribeTime are Objects. They need different handling before any comparison.
             */
            public String getReceivingTime() {
                return receivingTime;
            }

            public void setReceivingTime(String receivingTime) {
                this.receivingTime = receivingTime;
            }

            public Object getStartTime() {
                return startTime;
            }

            public void setStartTime(Object startTime) {
                this.startTime = startTime;
            }

            public Object getFinishedTime() {
                return finishedTime;
            }

            public void setFinishedTime(Object finishedTime) {
                this.finishedTime = finishedTime;
            }

            public Object getConfirmTime() {
                return confirmTime;
            }

            public void setConfirmTime(Object confirmTime) {
                this.confirmTime = confirmTime;
            }

            public Object getSubscribeTime() {
                return subscribeTime;
            }

            public void setSubscribeTime(Object subscribeTime) {
                this.subscribeTime = subscribeTime;
            }

            public String getLocksmithName() {
                return locksmithName;
            }

            public void setLocksmithName(String locksmithName) {
                this.locksmithName = locksmithName;
            }

            public int getOrderType() {
                return orderType;
            }

            public void setOrderType(int orderType) {
                this.orderType = orderType;
            }

            public Object getProgressText() {
                return progressText;
            }

            public void setProgressText(Object progressText) {
                this.progressText = progressText;
            }

            public double getCost() {
                return cost;
            }

            public void setCost(double cost) {
                this.cost = cost;
            }

            public double getServiceItemSumValue() {
                return serviceItemSumValue;
            }

            public void setServiceItemSumValue(double serviceItemSumValue) {
                this.serviceItemSumValue = serviceItemSumValue;
            }

            public double getBaseServiceSumValue() {
                return baseServiceSumValue;
            }

            public void setBaseServiceSumValue(double baseServiceSumValue) {
                this.baseServiceSumValue = baseServiceSumValue;
            }

            public Object getFollowUpName() {
                return followUpName;
            }

            public void setFollowUpName(Object followUpName) {
                this.followUpName = followUpName;
            }

            public Object getAbnormalOrderFollowUpName() {
                return abnormalOrderFollowUpName;
            }

            public void setAbnormalOrderFollowUpName(Object abnormalOrderFollowUpName) {
                this.abnormalOrderFollowUpName = abnormalOrderFollowUpName;
            }

            public Object getLocksmithPhone() {
                return locksmithPhone;
            }

            public void setLocksmithPhone(Object locksmithPhone) {
                this.locksmithPhone = locksmithPhone;
            }

            public Object getOperatingOrderRemark() {
                return operatingOrderRemark;
            }

            public void setOperatingOrderRemark(Object operatingOrderRemark) {
                this.operatingOrderRemark = operatingOrderRemark;
            }

            public Object getCompany() {
                return company;
            }

            public void setCompany(Object company) {
                this.company = company;
            }

            public Object getContactsPhone() {
                return contactsPhone;
            }

            public void setContactsPhone(Object contactsPhone) {
                this.contactsPhone = contactsPhone;
            }

            /**
             * Maps to the JavaBeans property "isSelfOrder". Its default is false.
             */
            public boolean isIsSelfOrder() {
                return isSelfOrder;
            }

            public void setIsSelfOrder(boolean isSelfOrder) {
                this.isSelfOrder = isSelfOrder;
            }

            public boolean isIsCustomerPay() {
                return isCustomerPay;
            }

            public void setIsCustomerPay(boolean isCustomerPay) {
                this.isCustomerPay = isCustomerPay;
            }

            public Object getOrderRemark() {
                return orderRemark;
            }

            public void setOrderRemark(String orderRemark) {
                this.orderRemark = orderRemark;
            }

            /**
             * The underscore stays in the JavaBeans property name "_OrderRemark", which keeps it
             * apart from the "orderRemark" property.
             */
            public String get_OrderRemark() {
                return _OrderRemark;
            }

            public void set_OrderRemark(String _OrderRemark) {
                this._OrderRemark = _OrderRemark;
            }

            public String getOuterLocksmithName() {
                return outerLocksmithName;
            }

            public void setOuterLocksmithName(String outerLocksmithName) {
                this.outerLocksmithName = outerLocksmithName;
            }

            public String getOuterServiceOrderId() {
                return outerServiceOrderId;
            }

            public void setOuterServiceOrderId(String outerServiceOrderId) {
                this.outerServiceOrderId = outerServiceOrderId;
            }

            public int getAppointmentSucceed() {
                return appointmentSucceed;
            }

            public void setAppointmentSucceed(int appointmentSucceed) {
                this.appointmentSucceed = appointmentSucceed;
            }

            /**
             * A count that is set only through the setter. Nothing here increments it.
             */
            public int getSmsSendCount() {
                return smsSendCount;
            }

            public void setSmsSendCount(int smsSendCount) {
                this.smsSendCount = smsSendCount;
            }

            public int getShifuReceiveType() {
                return shifuReceiveType;
            }

            public void setShifuReceiveType(int shifuReceiveType) {
                this.shifuReceiveType = shifuReceiveType;
            }

            public double getLocksmithGetOrderPrice() {
                return locksmithGetOrderPrice;
            }

            public void setLocksmithGetOrderPrice(double locksmithGetOrderPrice) {
                this.locksmithGetOrderPrice = locksmithGetOrderPrice;
            }

            /**
             * Typed as Object, while amounts elsewhere are double. Read it through an instanceof
             * check.
             */
            public Object getOrderExtensionPay() {
                return orderExtensionPay;
            }

            public void setOrderExtensionPay(Object orderExtensionPay) {
                this.orderExtensionPay = orderExtensionPay;
            }

            public Object getNickname() {
                return nickname;
            }

            public void setNickname(Object nickname) {
                this.nickname = nickname;
            }

            public Object getLoginNumber() {
                return loginNumber;
            }

            public void setLoginNumber(Object loginNumber) {
                this.loginNumber = loginNumber;
            }

            public Object getMarketDeveloper() {
                return marketDeveloper;
            }

            public void setMarketDeveloper(Object marketDeveloper) {
                this.marketDeveloper = marketDeveloper;
            }

            public int getQuotedCount() {
                return quotedCount;
            }

            public void setQuotedCount(int quotedCount) {
                this.quotedCount = quotedCount;
            }

            public int getPriority() {
                return priority;
            }

            public void setPriority(int priority) {
                this.priority = priority;
            }

            public int getMsgType() {
                return msgType;
            }

            public void setMsgType(int msgType) {
                this.msgType = msgType;
            }

            public String getMsgTypeText() {
                return msgTypeText;
            }

            public void setMsgTypeText(String msgTypeText) {
                this.msgTypeText = msgTypeText;
            }

            public int getIsCertification() {
                return isCertification;
            }

            public void setIsCertification(int isCertification) {
                this.isCertification = isCertification;
            }

            public int getMsgID() {
                return msgID;
            }

            public void setMsgID(int msgID) {
                this.msgID = msgID;
            }

            public boolean isIsPayForLocksmith() {
                return isPayForLocksmith;
            }

            public void setIsPayForLocksmith(boolean isPayForLocksmith) {
                this.isPayForLocksmith = isPayForLocksmith;
            }

            /**
             * An int count of extension payments. It is not linked to RowsBean's hasExtendPay
             * flag.
             */
            public int getExtendPayNumber() {
                return extendPayNumber;
            }

            public void setExtendPayNumber(int extendPayNumber) {
                this.extendPayNumber = extendPayNumber;
            }

            /**
             * Scores are stored doubles with no bounds check.
             */
            public double getCommScore() {
                return commScore;
            }

            public void setCommScore(double commScore) {
                this.commScore = commScore;
            }

            public double getCateScore() {
                return cateScore;
            }

            public void setCateScore(double cateScore) {
                this.cateScore = cateScore;
            }

            public String getProductID() {
                return productID;
            }

            public void setProductID(String productID) {
                this.productID = productID;
            }

            /**
             * The int isNormal on an item is separate from the row's isNormal value.
             */
            public int getIsNormal() {
                return isNormal;
            }

            public void setIsNormal(int isNormal) {
                this.isNormal = isNormal;
            }

            public boolean isCompletionNeedsReview() {
                return completionNeedsReview;
            }

            public void setCompletionNeedsReview(boolean completionNeedsReview) {
                this.completionNeedsReview = completionNeedsReview;
            }

            public int getCompletionReviewStatus() {
                return completionReviewStatus;
            }

            public void setCompletionReviewStatus(int completionReviewStatus) {
                this.completionReviewStatus = completionReviewStatus;
            }

            public Object getAbnormalReason() {
                return abnormalReason;
            }

            public void setAbnormalReason(Object abnormalReason) {
                this.abnormalReason = abnormalReason;
            }

            public double getDefaultCost() {
                return defaultCost;
            }

            public void setDefaultCost(double defaultCost) {
                this.defaultCost = defaultCost;
            }

            public double getDefaultSkuPrice() {
                return defaultSkuPrice;
            }

            public void setDefaultSkuPrice(double defaultSkuPrice) {
                this.defaultSkuPrice = defaultSkuPrice;
            }

            public boolean isDontSendConfirmMessage() {
                return dontSendConfirmMessage;
            }

            public void setDontSendConfirmMessage(boolean dontSendConfirmMessage) {
                this.dontSendConfirmMessage = dontSendConfirmMessage;
            }

            public int getLatLngLevel() {
                return latLngLevel;
            }

            public void setLatLngLevel(int latLngLevel) {
                this.latLngLevel = latLngLevel;
            }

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

            /**
             * An Object here where the row holds a String. Convert it before comparing or
             * displaying.
             */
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

            public boolean isIsRepairOrder() {
                return isRepairOrder;
            }

            public void setIsRepairOrder(boolean isRepairOrder) {
                this.isRepairOrder = isRepairOrder;
            }

            public int getRepairOrderStatus() {
                return repairOrderStatus;
            }

            public void setRepairOrderStatus(int repairOrderStatus) {
                this.repairOrderStatus = repairOrderStatus;
            }

            /**
             * Returns the stored Object as is, or null when it was never set.
             */
            public Object getServiceStatus() {
                return serviceStatus;
            }

            public void setServiceStatus(Object serviceStatus) {
                this.serviceStatus = serviceStatus;
            }

            public int getServiceType() {
                return serviceType;
            }

            public void setServiceType(int serviceType) {
                this.serviceType = serviceType;
            }

            public Object getCustomerServiceId() {
                return customerServiceId;
            }

            public void setCustomerServiceId(Object customerServiceId) {
                this.customerServiceId = customerServiceId;
            }

            /**
             * An int sub-status that exists only on items. The row has no matching field.
             */
            public int getSubAbnormalStatus() {
                return subAbnormalStatus;
            }

            public void setSubAbnormalStatus(int subAbnormalStatus) {
                this.subAbnormalStatus = subAbnormalStatus;
            }

            public boolean isIsUnusualChangeBack() {
                return isUnusualChangeBack;
            }

            public void setIsUnusualChangeBack(boolean isUnusualChangeBack) {
                this.isUnusualChangeBack = isUnusualChangeBack;
            }

            public int getOuterPlatformLogisticsStatus() {
                return outerPlatformLogisticsStatus;
            }

            public void setOuterPlatformLogisticsStatus(int outerPlatformLogisticsStatus) {
                this.outerPlatformLogisticsStatus = outerPlatformLogisticsStatus;
            }

            public Object getResultText() {
                return resultText;
            }

            public void setResultText(Object resultText) {
                this.resultText = resultText;
            }

            /**
             * Returns the String id, null when absent.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getDateCreated() {
                return dateCreated;
            }

            public void setDateCreated(String dateCreated) {
                this.dateCreated = dateCreated;
            }

            /**
             * Returns the stored list reference. Adding a URL through it changes this item's list.
             */
            public List<String> getPicUrls() {
                return picUrls;
            }

            public void setPicUrls(List<String> picUrls) {
                this.picUrls = picUrls;
            }

            public List<String> getTools() {
                return tools;
            }

            /**
             * Keeps the caller's list, so later edits by the caller are visible here.
             */
            public void setTools(List<String> tools) {
                this.tools = tools;
            }
        }

        /**
         * One extension-payment record. It has exactly the same fields and accessors as
         * AddItemExtensionBean, but the two share no supertype other than Object, so a method
         * written for one will not accept the other and shared handling has to be written twice.
         */
        public static class RunningFeeExtensionBean {

            /**
             * The name is used as declared. Its accessors keep the leading underscore:
             * get_ExtensionPyaDetail and set_ExtensionPyaDetail.
             */
            private String _ExtensionPyaDetail;
            private String id;
            /**
             * The creation time here is an Object, unlike RowsBean's String dateCreated. Check its
             * type before use.
             */
            private Object dateCreated;
            private String orderId;
            private String payForAllServicerID;
            private Object dateCustomerHandle;
            private String applyReason;
            /**
             * payForServicePerson and applyMoney are independent doubles. Nothing checks that one
             * stays within the other.
             */
            private double payForServicePerson;
            private double applyMoney;
            /**
             * Both ints default to 0 when never set. Any int value is stored unchecked.
             */
            private int extensionPayStatus;
            private int extensionPayType;
            /**
             * An Object reason, null when absent. Convert it before showing it as text.
             */
            private Object rejectReason;
            private String readTime;

            /**
             * The accessors for readTime come first, ahead of the others. Member order has no
             * effect on behaviour.
             */
            public String getReadTime() {
                return readTime;
            }

            public void setReadTime(String readTime) {
                this.readTime = readTime;
            }

            public String get_ExtensionPyaDetail() {
                return _ExtensionPyaDetail;
            }

            public void set_ExtensionPyaDetail(String _ExtensionPyaDetail) {
                this._ExtensionPyaDetail = _ExtensionPyaDetail;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Object getDateCreated() {
                return dateCreated;
            }

            public void setDateCreated(Object dateCreated) {
                this.dateCreated = dateCreated;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getPayForAllServicerID() {
                return payForAllServicerID;
            }

            public void setPayForAllServicerID(String payForAllServicerID) {
                this.payForAllServicerID = payForAllServicerID;
            }

            public Object getDateCustomerHandle() {
                return dateCustomerHandle;
            }

            public void setDateCustomerHandle(Object dateCustomerHandle) {
                this.dateCustomerHandle = dateCustomerHandle;
            }

            public String getApplyReason() {
                return applyReason;
            }

            public void setApplyReason(String applyReason) {
                this.applyReason = applyReason;
            }

            public double getPayForServicePerson() {
                return payForServicePerson;
            }

            public void setPayForServicePerson(double payForServicePerson) {
                this.payForServicePerson = payForServicePerson;
            }

            public double getApplyMoney() {
                return applyMoney;
            }

            public void setApplyMoney(double applyMoney) {
                this.applyMoney = applyMoney;
            }

            public int getExtensionPayStatus() {
                return extensionPayStatus;
            }

            public void setExtensionPayStatus(int extensionPayStatus) {
                this.extensionPayStatus = extensionPayStatus;
            }

            public int getExtensionPayType() {
                return extensionPayType;
            }

            public void setExtensionPayType(int extensionPayType) {
                this.extensionPayType = extensionPayType;
            }

            public Object getRejectReason() {
                return rejectReason;
            }

            public void setRejectReason(Object rejectReason) {
                this.rejectReason = rejectReason;
            }
        }

        /**
         * A second record type with the same members as RunningFeeExtensionBean. Values copied
         * from one into the other must be moved field by field.
         */
        public static class AddItemExtensionBean {

            /**
             * Same underscore naming as in the other record. The accessors are
             * get_ExtensionPyaDetail and set_ExtensionPyaDetail.
             */
            private String _ExtensionPyaDetail;
            private String id;
            private Object dateCreated;
            private String orderId;
            private String payForAllServicerID;
            private Object dateCustomerHandle;
            private String applyReason;
            /**
             * These doubles carry the usual binary rounding, so compare them with a tolerance.
             */
            private double payForServicePerson;
            private double applyMoney;
            /**
             * Status and type are plain ints with 0 as the default, not tied to any other field.
             */
            private int extensionPayStatus;
            private int extensionPayType;
            /**
             * Stored as an Object. Check its runtime type before casting.
             */
            private Object rejectReason;
            private String readTime;

            /**
             * Returns the read time as a String, null when it was never set.
             */
            public String getReadTime() {
                return readTime;
            }

            public void setReadTime(String readTime) {
                this.readTime = readTime;
            }

            public String get_ExtensionPyaDetail() {
                return _ExtensionPyaDetail;
            }

            public void set_ExtensionPyaDetail(String _ExtensionPyaDetail) {
                this._ExtensionPyaDetail = _ExtensionPyaDetail;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Object getDateCreated() {
                return dateCreated;
            }

            public void setDateCreated(Object dateCreated) {
                this.dateCreated = dateCreated;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getPayForAllServicerID() {
                return payForAllServicerID;
            }

            public void setPayForAllServicerID(String payForAllServicerID) {
                this.payForAllServicerID = payForAllServicerID;
            }

            public Object getDateCustomerHandle() {
                return dateCustomerHandle;
            }

            public void setDateCustomerHandle(Object dateCustomerHandle) {
                this.dateCustomerHandle = dateCustomerHandle;
            }

            public String getApplyReason() {
                return applyReason;
            }

            public void setApplyReason(String applyReason) {
                this.applyReason = applyReason;
            }

            public double getPayForServicePerson() {
                return payForServicePerson;
            }

            public void setPayForServicePerson(double payForServicePerson) {
                this.payForServicePerson = payForServicePerson;
            }

            public double getApplyMoney() {
                return applyMoney;
            }

            public void setApplyMoney(double applyMoney) {
                this.applyMoney = applyMoney;
            }

            public int getExtensionPayStatus() {
                return extensionPayStatus;
            }

            public void setExtensionPayStatus(int extensionPayStatus) {
                this.extensionPayStatus = extensionPayStatus;
            }

            public int getExtensionPayType() {
                return extensionPayType;
            }

            public void setExtensionPayType(int extensionPayType) {
                this.extensionPayType = extensionPayType;
            }

            /**
             * Returns whatever Object was set, or null. Callers handle both cases.
             */
            public Object getRejectReason() {
                return rejectReason;
            }

            public void setRejectReason(Object rejectReason) {
                this.rejectReason = rejectReason;
            }
        }
    }

}
