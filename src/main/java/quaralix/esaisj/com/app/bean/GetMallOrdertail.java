/*
 * Models a mall order's detail as a plain bean meant for Gson, which the Gson annotation import
 * points to. Gson's annotation makes closeContent read the key closeRemark; the other fields have
 * no annotation, so under Gson's default naming they match keys spelled exactly like the field.
 * The top-level object holds order, customer, payment, refund and button-visibility values, and
 * nests static beans for the button list, service timestamps, extension payments, goods images,
 * photos and a progress entry. Every method returns or replaces its field as stored, except
 * Dingdanxiangqinganniu.getEnable, which reports a null flag as true.
 */
package quaralix.esaisj.com.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * Inherits whatever BaseBean declares. The class declares no constructor, so it has the implicit
 * no-argument one. An instance built that way runs the field initializers, such as the false
 * default on the pay-countdown flag, before any values are assigned.
 */
public class GetMallOrdertail extends BaseBean {

    /**
     * Timestamps here and below are kept as the raw strings received. Nothing in this class parses
     * them, so comparing or formatting them means parsing them first.
     */
    private String merchantCheckedAt;

    /**
     * A primitive int with no key in the input stays 0, which cannot be told apart from a real 0.
     * The same holds for every int, double and boolean field in this class: missing input looks
     * like 0, 0.0 or false.
     */
    private int refundServiceStatus;
    private String closeReason;
    /**
     * This field is public and boxed and has no accessor, so it is read directly. It is null when
     * the key is missing, and unboxing it to int without a null check throws NullPointerException.
     */
    public Integer serviceMode;
    private String orderRemark;
    private String confirmTime;
    private String factoryPayTime;
    private String customerName;
    private String customerPhone;
    private String customerAddress;
    private String payOrderID;
    private String orderTime;
    private String receivingTime;
    /**
     * Stores the raw numeric code only. No mapping from code to label exists in this class.
     */
    private int orderStatus;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON shape: a String, Double,
     * Boolean, List or Map. Callers must check the runtime type before casting. A JSON 3 arrives
     * as the Double 3.0, not an Integer.
     */
    private Object orderStatusDetail;
    /**
     * This list is null, not empty, when the key is absent. Check for null before iterating.
     */
    private List<OrderPicBean> orderPic;
    private int payStatus;
    private String refundReason;
    private int constructionStatus;
    private int confirmStatus;
    /**
     * Money is held as double, so arithmetic on these values can pick up binary rounding, as in
     * 0.1 + 0.2 giving 0.30000000000000004. Round to two decimals before display or comparison.
     */
    private double price;
    private double amount;

    private double cost;
    private double totalFactoryCost;
    private double refundAmount;
    private double totalRefundAmount;
    private String locksmithPhone;
    private String customerCity;
    private String customerProvince;
    private String customerDistrict;
    private String locksmithID;
    private double couponTotalMoney;
    private String customerServiceId;
    private int serviceType;
    private int serviceStatus;
    private String serviceOrderId;
    private int serviceOrderStatus;
    /**
     * Gson reads the key isCanApply from this field name, while the accessors are isIsCanApply and
     * setIsCanApply. Renaming the field changes the key that is read; renaming the methods does
     * not. This holds for every is-prefixed field here.
     */
    private boolean isCanApply;
    private boolean isShowServicing;
    /**
     * Paired with oStatusStr, a numeric status and its text. The two are stored independently, and
     * nothing here keeps them in agreement.
     */
    private int oStatus;
    private String oStatusStr;
    private int extensionPayType;
    private boolean isApplyRefund;
    private boolean isRepairOrder;
    private boolean isWaitPayTraderPenalty;
    private String customerPhoneExtension;
    /**
     * Null when the key is absent. Check it before reaching the button list inside.
     */
    private ButtonConfig buttonConfig;
    /**
     * Boxed, so a missing key gives null, not 0.0. This lets a missing fee be told apart from a
     * zero fee.
     */
    public Double retestFee;//复测费用
    /**
     * Three states are possible: null, true or false. Boolean.TRUE.equals(showPayRetestFeeBtn)
     * gives false for both null and false without risking an unboxing exception.
     */
    public Boolean showPayRetestFeeBtn;//是否显示支付复测费按钮
    private String subscribeTime;

    private String appointmentId;

    private boolean isShowConfirmBtn;

    private String claimApplyId;

    private boolean isShowClaimApplyBtn;

    private String finishedTime;
    //锁匠姓名
    private String locksmithName;

    /**
     * These public fields have no accessors and are read and written directly. Each stays null
     * until the input supplies its key.
     */
    public String originalOrderId;//原单号
    public String relationOrderId;//关联订单号
    public String orderSourceNo;//订单来源单号
    public String orderSource;
    public String accountName;
    public String originalOrderRemark;//原订单备注
    public String relationOrderRemark;//关联单备注
    /**
     * Boxed Boolean, so it can be null as well as true or false. A plain if on it throws
     * NullPointerException when it is null.
     */
    public Boolean appointWorker;//是否指派师傅
    public String certificationType;
    /**
     * The countdown is stored as text. Any numeric use needs parsing, and parsing fails on null or
     * on non-numeric text.
     */
    public String closeCountdown;

    /**
     * Holds one Dingdanxiangqinganniu. Its enable flag reads as true unless it was explicitly set
     * to false.
     */
    private Dingdanxiangqinganniu dingdanxiangqinganniu;

    /**
     * A button-like entry holding a name, an int type and an enable flag. It declares only
     * constructors with arguments, so there is no no-argument constructor for reflection-based
     * builders to call.
     */
    public static class Dingdanxiangqinganniu {
        /**
         * This constructor leaves enable at its field initializer, so the entry starts enabled.
         * For example, new Dingdanxiangqinganniu("x", 1).getEnable() returns true.
         */
        public Dingdanxiangqinganniu(String name, int type) {
            this.name = name;
            this.type = type;
        }
        /**
         * Stores enable exactly as passed, including null. Because getEnable maps null to true,
         * only an explicit Boolean.FALSE makes the entry report disabled.
         */
        public Dingdanxiangqinganniu(String name, int type, Boolean enable) {
            this.name = name;
            this.type = type;
            this.enable = enable;
        }

        private String name;

        private int type;

        public Boolean getEnable() {
            // Reads null as enabled. Traced through the three states: null gives true, TRUE gives
            // true, FALSE gives false. Callers therefore always get a non-null value here even
            // though the field can hold null.
            return enable == null ? true : enable;
        }

        public void setEnable(Boolean enable) {
            this.enable = enable;
        }

        /**
         * The initializer runs only when a constructor runs. Gson builds a class with no
         * no-argument constructor without calling any constructor, which leaves this field null
         * when the key is missing; getEnable covers that case.
         */
        private Boolean enable = true;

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
     * The praiseDemand accessors sit above the field's declaration. Declaration order has no
     * effect in Java or on Gson.
     */
    public String getPraiseDemand() {
        return praiseDemand;
    }

    public void setPraiseDemand(String praiseDemand) {
        this.praiseDemand = praiseDemand;
    }

    private String praiseDemand;




    public String getMerchantCheckedAt() {
        return merchantCheckedAt;
    }

    public void setMerchantCheckedAt(String merchantCheckedAt) {
        this.merchantCheckedAt = merchantCheckedAt;
    }

    // 是否显示支付倒计时
    private Boolean isShowPayCountdown = false;

    /**
     * The getter drops the is prefix, but the key read is still isShowPayCountdown. Gson writes an
     * explicit JSON null into a boxed field, so this getter can return null even though the field
     * starts false.
     */
    public Boolean getShowPayCountdown() {
        return isShowPayCountdown;
    }

    public void setShowPayCountdown(Boolean showPayCountdown) {
        isShowPayCountdown = showPayCountdown;
    }

    /**
     * Null when the key is absent. Read the nested timestamps only after checking it.
     */
    private ServiceState serviceState;

    // 是否质保期内
    private Boolean isInWarrantyPeriod;

    /**
     * There is no initializer, so this returns null when the key is missing. Callers need a null
     * check before using the value as a boolean.
     */
    public Boolean getInWarrantyPeriod() {
        return isInWarrantyPeriod;
    }

    public void setInWarrantyPeriod(Boolean inWarrantyPeriod) {
        isInWarrantyPeriod = inWarrantyPeriod;
    }

    /**
     * Groups the stages of measure data and settlement as raw timestamp strings. An unset stage
     * reads as null.
     */
    public static class ServiceState {

        private String basePaymentSettledAt;
        private String merchantViewedMeasureDataAt;
        private String willAutoSettleAt;
        /**
         * Public with no accessor, unlike its sibling fields, so it is read and assigned directly.
         */
        public String remindViewedMeasureDataAt;
        private String submittedMeasureDataAt;

        public String getSubmittedMeasureDataAt() {
            return submittedMeasureDataAt;
        }

        public void setSubmittedMeasureDataAt(String submittedMeasureDataAt) {
            this.submittedMeasureDataAt = submittedMeasureDataAt;
        }

        public String getMerchantViewedMeasureDataAt() {
            return merchantViewedMeasureDataAt;
        }

        public void setMerchantViewedMeasureDataAt(String merchantViewedMeasureDataAt) {
            this.merchantViewedMeasureDataAt = merchantViewedMeasureDataAt;
        }

        public String getWillAutoSettleAt() {
            return willAutoSettleAt;
        }

        public void setWillAutoSettleAt(String willAutoSettleAt) {
            this.willAutoSettleAt = willAutoSettleAt;
        }

        public String getBasePaymentSettledAt() {
            return basePaymentSettledAt;
        }

        public void setBasePaymentSettledAt(String basePaymentSettledAt) {
            this.basePaymentSettledAt = basePaymentSettledAt;
        }
    }

    /**
     * Pairs an order id and a pay order id with the list of buttons. The getter returns the stored
     * list itself, so changing that list changes what this bean holds.
     */
    public static class ButtonConfig {
        private String orderId;//订单Id
        private String payOrderId;
        /**
         * Null when the key is missing, and empty only when the input sends an empty array.
         */
        private List<OrderInfoButtonListBean> btnList;//按钮集合

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPayOrderId() {
            return payOrderId;
        }

        public void setPayOrderId(String payOrderId) {
            this.payOrderId = payOrderId;
        }

        /**
         * Returns the same list reference that was set, not a copy.
         */
        public List<OrderInfoButtonListBean> getBtnList() {
            return btnList;
        }

        public void setBtnList(List<OrderInfoButtonListBean> btnList) {
            this.btnList = btnList;
        }
    }


    public String getCustomerPhoneExtension() {
        return customerPhoneExtension;
    }

    public void setCustomerPhoneExtension(String customerPhoneExtension) {
        this.customerPhoneExtension = customerPhoneExtension;
    }

    private String serviceObjectCode;

    public String getServiceObjectCode() {
        return serviceObjectCode;
    }

    public void setServiceObjectCode(String serviceObjectCode) {
        this.serviceObjectCode = serviceObjectCode;
    }

    private String tradeOrderId;

    public String getTradeOrderId() {
        return tradeOrderId;
    }

    public void setTradeOrderId(String tradeOrderId) {
        this.tradeOrderId = tradeOrderId;
    }

    public String getCloseReason() {
        return closeReason;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    /**
     * Returns the text read from the closeRemark key, because of the annotation on the field
     * below.
     */
    public String getCloseContent() {
        return closeContent;
    }

    public void setCloseContent(String closeContent) {
        this.closeContent = closeContent;
    }

    public ServiceState getServiceState() {
        return serviceState;
    }

    public void setServiceState(ServiceState serviceState) {
        this.serviceState = serviceState;
    }

    /**
     * Binds this field to the JSON key closeRemark. Removing the annotation would make Gson look
     * for closeContent instead, and the value would come back null.
     */
    @SerializedName("closeRemark")
    private String closeContent;


    /**
     * Floor and elevator are free text, stored without validation.
     */
    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getElevator() { return elevator; }

    public void setElevator(String elevator) {
        this.elevator = elevator;
    }

    private String floor;//楼层
    private String elevator;
    /**
     * Null when absent. Each entry is a plain string, and nothing here orders or checks the
     * entries.
     */
    private String[] serviceProcesses;

    /**
     * Returns the array itself, so writing into it changes the bean's contents.
     */
    public String[] getServiceProcesses() {
        return serviceProcesses;
    }

    public void setServiceProcesses(String[] serviceProcesses) {
        this.serviceProcesses = serviceProcesses;
    }

    /**
     * Here the accessor shares the field's own name, isAppointmentException, unlike the isIsX
     * pattern elsewhere. The key read is still the field name.
     */
    private boolean isAppointmentException;//是否是异常预约
    public boolean isAppointmentException() {
        return isAppointmentException;
    }
    public void setAppointmentException(boolean appointmentException) { isAppointmentException = appointmentException; }

    /**
     * Wraps a single color code string for the order label. The field is package-private, which
     * does not stop Gson from filling it through reflection.
     */
    public static class OrderLabel{
        String labelColorCode;

        /**
         * Returns the code exactly as received. No format is checked here.
         */
        public String getLabelColorCode() {
            return labelColorCode;
        }

        public void setLabelColorCode(String labelColorCode) {
            this.labelColorCode = labelColorCode;
        }
    }

    //订单标签
    private OrderLabel orderLabel;

    /**
     * Null when the input has no orderLabel object.
     */
    public OrderLabel getOrderLabel() {
        return orderLabel;
    }

    public void setOrderLabel(OrderLabel orderLabel) {
        this.orderLabel = orderLabel;
    }

    /**
     * Boxed, so absence gives null rather than false.
     */
    private Boolean showEvaluateBtn;

    public Boolean getShowEvaluateBtn() {
        return showEvaluateBtn;
    }

    public void setShowEvaluateBtn(Boolean showEvaluateBtn) {
        this.showEvaluateBtn = showEvaluateBtn;
    }

    private Boolean isShowClaimDetailBtn;

    /**
     * Returns a boxed Boolean under an is-style name. Using it directly in an if throws
     * NullPointerException when the key was missing.
     */
    public Boolean isShowClaimDetailBtn() {
        return isShowClaimDetailBtn;
    }

    public void setShowClaimDetailBtn(Boolean showClaimDetailBtn) {
        isShowClaimDetailBtn = showClaimDetailBtn;
    }

    /**
     * These boxed show and enable flags come from keys without an is prefix. The primitive
     * isShowBtnUrgeConstruction and isShowBtnUrgeReservation fields further down come from keys
     * with the prefix. The two sets are independent fields, so either can be present without the
     * other.
     */
    private Boolean showBtnUrgeConstruction;
    private Boolean showBtnUrgeReservation;
    private Boolean enableBtnUrgeConstruction;
    private Boolean enableBtnUrgeReservation;
    /**
     * Stored as the raw string received, with no parsing.
     */
    private String autoSettlementTime;  //违约订单结果自动确认时间

    public Boolean getShowBtnUrgeReservation() {
        return showBtnUrgeReservation;
    }
    public void setShowBtnUrgeReservation(Boolean showBtnUrgeReservation) {this.showBtnUrgeReservation = showBtnUrgeReservation; }
    public Boolean getShowBtnUrgeConstruction() { return showBtnUrgeConstruction; }
    public void setShowBtnUrgeConstruction(Boolean showBtnUrgeConstruction) { this.showBtnUrgeConstruction = showBtnUrgeConstruction; }
    public Boolean getEnableBtnUrgeReservation() { return enableBtnUrgeReservation; }
    public void setEnableBtnUrgeReservation(Boolean enableBtnUrgeReservation) { this.enableBtnUrgeReservation = enableBtnUrgeReservation; }
    public Boolean getEnableBtnUrgeConstruction() { return enableBtnUrgeConstruction; }
    public void setEnableBtnUrgeConstruction(Boolean enableBtnUrgeConstruction) { this.enableBtnUrgeConstruction = enableBtnUrgeConstruction; }
    public String getAutoSettlementTime() {
        return autoSettlementTime;
    }
    public void setAutoSettlementTime(String autoSettlementTime) {
        this.autoSettlementTime = autoSettlementTime;
    }
    /**
     * The doubled Is in the name comes from the field being called isWaitPayTraderPenalty. The key
     * read is isWaitPayTraderPenalty.
     */
    public boolean isIsWaitPayTraderPenalty() {
        return isWaitPayTraderPenalty;
    }

    public void setIsWaitPayTraderPenalty(boolean waitPayTraderPenalty) {
        isWaitPayTraderPenalty = waitPayTraderPenalty;
    }

    public int getRefundServiceStatus() {
        return refundServiceStatus;
    }

    public void setRefundServiceStatus(int refundServiceStatus) {
        this.refundServiceStatus = refundServiceStatus;
    }

    private String emergencyPhone;

    public String getEmergencyPhone() {
        return emergencyPhone;
    }

    public void setEmergencyPhone(String emergencyPhone) {
        this.emergencyPhone = emergencyPhone;
    }

    /**
     * An int count that reads 0 when the key is missing.
     */
    private int applyCount;

    public int getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(int applyCount) {
        this.applyCount = applyCount;
    }

    /**
     * The accessors are isDeleted and setDeleted, while the key read is isDeleted, taken from the
     * field name.
     */
    private boolean isDeleted;

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public boolean isShowConfirmBtn() {
        return isShowConfirmBtn;
    }

    public void setShowConfirmBtn(boolean showConfirmBtn) {
        isShowConfirmBtn = showConfirmBtn;
    }

    /**
     * Defaults to false when the key is absent.
     */
    private boolean isShowApplyCustomerService;

    public boolean isShowApplyCustomerService() {
        return isShowApplyCustomerService;
    }

    public void setShowApplyCustomerService(boolean showApplyCustomerService) {
        isShowApplyCustomerService = showApplyCustomerService;
    }

    private boolean isNewCustomerServiceProgress;

    public boolean isNewCustomerServiceProgress() {
        return isNewCustomerServiceProgress;
    }

    public void setNewCustomerServiceProgress(boolean newCustomerServiceProgress) {
        isNewCustomerServiceProgress = newCustomerServiceProgress;
    }

    /**
     * Null until the input carries claimApplyId. It is stored separately from the claim-apply
     * button flag.
     */
    public String getClaimApplyId() {
        return claimApplyId;
    }

    public void setClaimApplyId(String claimApplyId) {
        this.claimApplyId = claimApplyId;
    }

    public boolean isShowClaimApplyBtn() {
        return isShowClaimApplyBtn;
    }

    public void setShowClaimApplyBtn(boolean showClaimApplyBtn) {
        isShowClaimApplyBtn = showClaimApplyBtn;
    }

    public String getLocksmithName() {
        return locksmithName;
    }

    public void setLocksmithName(String locksmithName) {
        this.locksmithName = locksmithName;
    }

    /**
     * This field is a String, but its getter returns Object, so callers receive Object and must
     * cast.
     */
    private String deliverTime;
    private String commentContent;//评论内容
    private String commentTime;//评论时间

    /**
     * Declared Object, so the runtime type follows the JSON shape, for example a String for text
     * or a Map for an object.
     */
    private Object title;
    private List<GoodImageBean> goodImage;
    private List<OrderExtensionPayBean> orderExtensionPay;

    /**
     * Paired with quotedInfoId. Nothing here requires the id to be present when the flag is true.
     */
    private boolean isAppointment;//是否是从预约订单来的
    private String quotedInfoId;//预约订单关联的报价单的Id
    /**
     * The key read is the all-lowercase totalnum, so the spelling must stay as it is.
     */
    private int totalnum;
    private String orderInfoID;

    public String getLocksmithPhone() {
        return locksmithPhone;
    }

    public void setLocksmithPhone(String locksmithPhone) {
        this.locksmithPhone = locksmithPhone;
    }

    public String getCustomerCity() {
        return customerCity;
    }

    public void setCustomerCity(String customerCity) {
        this.customerCity = customerCity;
    }

    public String getCustomerProvince() {
        return customerProvince;
    }

    public void setCustomerProvince(String customerProvince) {
        this.customerProvince = customerProvince;
    }

    public String getCustomerDistrict() {
        return customerDistrict;
    }

    public void setCustomerDistrict(String customerDistrict) {
        this.customerDistrict = customerDistrict;
    }

    public String getLocksmithID() {
        return locksmithID;
    }

    public void setLocksmithID(String locksmithID) {
        this.locksmithID = locksmithID;
    }

    /**
     * A double, so an absent key and a real zero both read as 0.0.
     */
    public double getCouponTotalMoney() {
        return couponTotalMoney;
    }

    public void setCouponTotalMoney(double couponTotalMoney) {
        this.couponTotalMoney = couponTotalMoney;
    }

    public String getCustomerServiceId() {
        return customerServiceId;
    }

    public void setCustomerServiceId(String customerServiceId) {
        this.customerServiceId = customerServiceId;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public String getServiceOrderId() {
        return serviceOrderId;
    }

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    public int getServiceOrderStatus() {
        return serviceOrderStatus;
    }

    public void setServiceOrderStatus(int serviceOrderStatus) {
        this.serviceOrderStatus = serviceOrderStatus;
    }

    /**
     * Returns false when the key was absent, which looks the same as an explicit false.
     */
    public boolean isIsCanApply() {
        return isCanApply;
    }

    public void setIsCanApply(boolean isCanApply) {
        this.isCanApply = isCanApply;
    }

    public boolean isIsShowServicing() {
        return isShowServicing;
    }

    public void setIsShowServicing(boolean isShowServicing) {
        this.isShowServicing = isShowServicing;
    }

    /**
     * A flag, a cost, a status, a pass time and a reason describe the same feature. Each comes
     * from its own key, and no code here keeps them consistent.
     */
    private boolean isPromoteHighOpinion;

    public boolean isIsPromoteHighOpinion() {
        return isPromoteHighOpinion;
    }

    public void setIsPromoteHighOpinion(boolean isPromoteHighOpinion) {
        this.isPromoteHighOpinion = isPromoteHighOpinion;
    }

    private boolean isFactoryUrgent;

    public boolean isIsFactoryUrgent() {
        return isFactoryUrgent;
    }

    public void setIsFactoryUrgent(boolean isFactoryUrgent) {
        this.isFactoryUrgent = isFactoryUrgent;
    }

    private double promoteHighOpinionCost;

    public double getPromoteHighOpinionCost() {
        return promoteHighOpinionCost;
    }

    public void setPromoteHighOpinionCost(double promoteHighOpinionCost) {
        this.promoteHighOpinionCost = promoteHighOpinionCost;
    }

    private double factoryUrgentCost;

    public double getFactoryUrgentCost() {
        return factoryUrgentCost;
    }

    public void setFactoryUrgentCost(double factoryUrgentCost) {
        this.factoryUrgentCost = factoryUrgentCost;
    }

    /**
     * A raw int status; a missing key reads 0.
     */
    private int promoteHighOpinionStatus;

    public int getPromoteHighOpinionStatus() {
        return promoteHighOpinionStatus;
    }

    public void setPromoteHighOpinionStatus(int promoteHighOpinionStatus) {
        this.promoteHighOpinionStatus = promoteHighOpinionStatus;
    }

    private String promoteHighOpinionPassTime;

    /**
     * The field is a String, but this returns Object. Cast it or use String.valueOf, which turns a
     * null value into the four-character text null.
     */
    public Object getPromoteHighOpinionPassTime() {
        return promoteHighOpinionPassTime;
    }

    public void setPromoteHighOpinionPassTime(String promoteHighOpinionPassTime) {
        this.promoteHighOpinionPassTime = promoteHighOpinionPassTime;
    }

    private String highOpinionNoPassedReason;

    public String getHighOpinionNoPassedReason() {
        return highOpinionNoPassedReason;
    }

    public void setHighOpinionNoPassedReason(String highOpinionNoPassedReason) {
        this.highOpinionNoPassedReason = highOpinionNoPassedReason;
    }

    /**
     * A raw int status for the factory-urgent feature that reads 0 when absent. It is independent
     * of the isFactoryUrgent flag.
     */
    private int factoryUrgentStatus;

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

    /**
     * The accessor spells the prefix as a capital O. The key read is oStatus, taken from the
     * field.
     */
    public int getOStatus() {
        return oStatus;
    }

    public void setOStatus(int oStatus) {
        this.oStatus = oStatus;
    }

    /**
     * Text paired with oStatus. It is null when absent.
     */
    public String getOStatusStr() {
        return oStatusStr;
    }

    public void setOStatusStr(String oStatusStr) {
        this.oStatusStr = oStatusStr;
    }

    /**
     * The key is spelled exactly like this field, so renaming the field would stop the value from
     * being read.
     */
    private boolean isShowEditCustomrBtn;

    public boolean isIsShowEditCustomrBtn() {
        return isShowEditCustomrBtn;
    }

    public void setIsShowEditCustomrBtn(boolean isShowEditCustomrBtn) {
        this.isShowEditCustomrBtn = isShowEditCustomrBtn;
    }


    /**
     * Like the other button flags here, this reads false when its key is missing. An absent flag
     * and an explicit false are indistinguishable.
     */
    private boolean isShowExtensionBtn;

    public boolean isIsShowExtensionBtn() {
        return isShowExtensionBtn;
    }

    public void setIsShowExtensionBtn(boolean isShowExtensionBtn) {
        this.isShowExtensionBtn = isShowExtensionBtn;
    }


    private boolean isShowApplyRefundBtn;

    public boolean isIsShowApplyRefundBtn() {
        return isShowApplyRefundBtn;
    }

    public void setIsShowApplyRefundBtn(boolean isShowApplyRefundBtn) {
        this.isShowApplyRefundBtn = isShowApplyRefundBtn;
    }


    private boolean isShowCelBtn;

    public boolean isIsShowCelBtn() {
        return isShowCelBtn;
    }

    public void setIsShowCelBtn(boolean isShowCelBtn) {
        this.isShowCelBtn = isShowCelBtn;
    }


    private boolean isShowHireBtn;

    public boolean isIsShowHireBtn() {
        return isShowHireBtn;
    }

    public void setIsShowHireBtn(boolean isShowHireBtn) {
        this.isShowHireBtn = isShowHireBtn;
    }

    private boolean isShowSureBtn;

    public boolean isIsShowSureBtn() {
        return isShowSureBtn;
    }

    public void setIsShowSureBtn(boolean isShowSureBtn) {
        this.isShowSureBtn = isShowSureBtn;
    }

    private boolean isShowPayBtn;

    public boolean isIsShowPayBtn() {
        return isShowPayBtn;
    }

    public void setIsShowPayBtn(boolean isShowPayBtn) {
        this.isShowPayBtn = isShowPayBtn;
    }


    /**
     * An int code for the extension payment type, 0 when absent. The extension beans carry their
     * own field of the same name.
     */
    public int getExtensionPayType() {
        return extensionPayType;
    }

    public void setExtensionPayType(int extensionPayType) {
        this.extensionPayType = extensionPayType;
    }

    public boolean isIsApplyRefund() {
        return isApplyRefund;
    }

    public void setIsApplyRefund(boolean isApplyRefund) {
        this.isApplyRefund = isApplyRefund;
    }

    /**
     * A double price that reads 0.0 when absent.
     */
    private double locksmithGetOrderPrice;

    public double getLocksmithGetOrderPrice() {
        return locksmithGetOrderPrice;
    }

    public void setLocksmithGetOrderPrice(double locksmithGetOrderPrice) {
        this.locksmithGetOrderPrice = locksmithGetOrderPrice;
    }

    /**
     * Stored as the raw string received.
     */
    private String hopeHomeTime;

    public String getHopeHomeTime() {
        return hopeHomeTime;
    }

    public void setHopeHomeTime(String hopeHomeTime) {
        this.hopeHomeTime = hopeHomeTime;
    }

    /**
     * Courier name and tracking number are kept as separate strings, either of which may be null.
     */
    private String postCompanyName;
    private String postNumber;

    public String getPostCompanyName() {
        return postCompanyName;
    }

    public void setPostCompanyName(String postCompanyName) {
        this.postCompanyName = postCompanyName;
    }

    public String getPostNumber() {
        return postNumber;
    }

    public void setPostNumber(String postNumber) {
        this.postNumber = postNumber;
    }

    /**
     * A raw int that reads 0 when the key is missing.
     */
    private int shifuReceiveType;

    public int getShifuReceiveType() {
        return shifuReceiveType;
    }

    public void setShifuReceiveType(int shifuReceiveType) {
        this.shifuReceiveType = shifuReceiveType;
    }

    /**
     * 取消异常原因
     */
    private String cancelAbnormalReason;

    /**
     * 是否被异常撤回
     */
    private boolean isUnusualChangeBack;

    public String getCancelAbnormalReason() {
        return cancelAbnormalReason;
    }

    public void setCancelAbnormalReason(String cancelAbnormalReason) {
        this.cancelAbnormalReason = cancelAbnormalReason;
    }

    /**
     * Returns the flag read from the isUnusualChangeBack key, documented above.
     */
    public boolean isIsUnusualChangeBack() {
        return isUnusualChangeBack;
    }

    public void setIsUnusualChangeBack(boolean isUnusualChangeBack) {
        this.isUnusualChangeBack = isUnusualChangeBack;
    }

    /**
     * These primitive flags come from the is-prefixed keys and default to false. They are separate
     * from the boxed showBtnUrge fields, which can be null.
     */
    private boolean isShowBtnUrgeConstruction;
    private boolean isShowBtnUrgeReservation;

    public boolean isIsShowBtnUrgeConstruction() {
        return isShowBtnUrgeConstruction;
    }

    public void setIsShowBtnUrgeConstruction(boolean isShowBtnUrgeConstruction) {
        this.isShowBtnUrgeConstruction = isShowBtnUrgeConstruction;
    }

    public boolean isIsShowBtnUrgeReservation() {
        return isShowBtnUrgeReservation;
    }

    public void setIsShowBtnUrgeReservation(boolean isShowBtnUrgeReservation) {
        this.isShowBtnUrgeReservation = isShowBtnUrgeReservation;
    }

    /**
     * The field has no is prefix, but the getter adds one. The key read is canReplaceLockSmith.
     */
    private boolean canReplaceLockSmith;

    public boolean isCanReplaceLockSmith() {
        return canReplaceLockSmith;
    }

    public void setCanReplaceLockSmith(boolean canReplaceLockSmith) {
        this.canReplaceLockSmith = canReplaceLockSmith;
    }

    /**
     * Cost, factoryCost, totalFactoryCost and each goods item's factoryCost come from separate
     * keys. Nothing in this class sums or reconciles them.
     */
    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    private boolean isPriceContradiction;

    public boolean isIsPriceContradiction() {
        return isPriceContradiction;
    }

    public void setIsPriceContradiction(boolean isPriceContradiction) {
        this.isPriceContradiction = isPriceContradiction;
    }

    private double factoryCost;

    public double getFactoryCost() {
        return factoryCost;
    }

    public void setFactoryCost(double factoryCost) {
        this.factoryCost = factoryCost;
    }

    /**
     * Both phone-related flags default to false when absent and are stored independently of
     * locksmithPhone.
     */
    private boolean isFilterLocksmithPhone;

    public boolean isIsFilterLocksmithPhone() {
        return isFilterLocksmithPhone;
    }

    public void setIsFilterLocksmithPhone(boolean isFilterLocksmithPhone) {
        this.isFilterLocksmithPhone = isFilterLocksmithPhone;
    }

    private boolean isBtnShowLocksmithPhone;

    public boolean isIsBtnShowLocksmithPhone() {
        return isBtnShowLocksmithPhone;
    }

    public void setIsBtnShowLocksmithPhone(boolean isBtnShowLocksmithPhone) {
        this.isBtnShowLocksmithPhone = isBtnShowLocksmithPhone;
    }

    /**
     * A single extension object, unlike the orderExtensionPay list. It is null when the key is
     * missing.
     */
    private RunningFeeExtensionBean runningFeeExtension;

    public RunningFeeExtensionBean getRunningFeeExtension() {
        return runningFeeExtension;
    }

    public void setRunningFeeExtension(RunningFeeExtensionBean runningFeeExtension) {
        this.runningFeeExtension = runningFeeExtension;
    }

    /**
     * Same shape as runningFeeExtension but a separate type. It is null when absent.
     */
    private AddItemExtensionBean addItemExtension;

    public AddItemExtensionBean getAddItemExtension() {
        return addItemExtension;
    }

    public void setAddItemExtension(AddItemExtensionBean addItemExtension) {
        this.addItemExtension = addItemExtension;
    }

    /**
     * The parcelNumber accessors come before the field; the order does not matter. Reads 0 when
     * absent.
     */
    public int getParcelNumber() {
        return parcelNumber;
    }

    public void setParcelNumber(int parcelNumber) {
        this.parcelNumber = parcelNumber;
    }

    private int parcelNumber;

    public List<GoodImageBean> getGoodImage() {
        return goodImage;
    }

    public void setGoodImage(List<GoodImageBean> goodImage) {
        this.goodImage = goodImage;
    }

    /**
     * Returns the stored list reference, which is null when the key was missing.
     */
    public List<OrderExtensionPayBean> getOrderExtensionPay() {
        return orderExtensionPay;
    }

    public void setOrderExtensionPay(List<OrderExtensionPayBean> orderExtensionPay) {
        this.orderExtensionPay = orderExtensionPay;
    }

    /**
     * Declares the same fields as RunningFeeExtensionBean but is a distinct class. A change to one
     * is not reflected in the other, and instances of one cannot be assigned to the other.
     */
    public static class AddItemExtensionBean {

        private String applyReason;
        private double applyMoney;
        private int extensionPayStatus;
        /**
         * Declared Object here but String in OrderExtensionPayBean. The same key can therefore
         * accept any JSON shape in this bean, while that bean accepts only text-compatible values.
         */
        private Object rejectReason;
        /**
         * The key read is spelled exactly like this field, leading underscore included, so its
         * spelling must stay unchanged.
         */
        private String _ExtensionPyaDetail;
        private String id;
        private String dateCreated;
        private int extensionPayType;
        private String payForAllServicerID;
        /**
         * Object-typed, so a JSON string arrives as a String and a number as a Double.
         */
        private Object readTime;

        public String getApplyReason() {
            return applyReason;
        }

        public void setApplyReason(String applyReason) {
            this.applyReason = applyReason;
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

        public Object getRejectReason() {
            return rejectReason;
        }

        public void setRejectReason(Object rejectReason) {
            this.rejectReason = rejectReason;
        }

        /**
         * The accessor keeps the field's leading underscore, giving the name
         * get_ExtensionPyaDetail.
         */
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

        public String getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        public int getExtensionPayType() {
            return extensionPayType;
        }

        public void setExtensionPayType(int extensionPayType) {
            this.extensionPayType = extensionPayType;
        }

        public String getPayForAllServicerID() {
            return payForAllServicerID;
        }

        public void setPayForAllServicerID(String payForAllServicerID) {
            this.payForAllServicerID = payForAllServicerID;
        }

        public Object getReadTime() {
            return readTime;
        }

        public void setReadTime(Object readTime) {
            this.readTime = readTime;
        }
    }

    /**
     * The running-fee counterpart of AddItemExtensionBean, with identical fields. Edits to either
     * class have to be repeated in the other for them to stay alike.
     */
    public static class RunningFeeExtensionBean {

        private String applyReason;
        private double applyMoney;
        private int extensionPayStatus;
        /**
         * Object-typed, accepting whatever JSON shape the key carries.
         */
        private Object rejectReason;
        private String _ExtensionPyaDetail;
        private String id;
        private String dateCreated;
        private int extensionPayType;
        private String payForAllServicerID;
        private Object readTime;

        public String getApplyReason() {
            return applyReason;
        }

        public void setApplyReason(String applyReason) {
            this.applyReason = applyReason;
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

        public Object getRejectReason() {
            return rejectReason;
        }

        public void setRejectReason(Object rejectReason) {
            this.rejectReason = rejectReason;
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

        public String getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        public int getExtensionPayType() {
            return extensionPayType;
        }

        public void setExtensionPayType(int extensionPayType) {
            this.extensionPayType = extensionPayType;
        }

        public String getPayForAllServicerID() {
            return payForAllServicerID;
        }

        public void setPayForAllServicerID(String payForAllServicerID) {
            this.payForAllServicerID = payForAllServicerID;
        }

        public Object getReadTime() {
            return readTime;
        }

        public void setReadTime(Object readTime) {
            this.readTime = readTime;
        }
    }

    /**
     * Shares most fields with the two extension beans but has no payForAllServicerID or readTime
     * field. It adds a public list of after-sales pictures.
     */
    public static class OrderExtensionPayBean {
        /**
         * Public with no accessor. Its element type comes from GetCustomerServiceDetails.DataBean,
         * so both classes read the same picture shape.
         */
        public List<GetCustomerServiceDetails.DataBean.AftersalesPicList> aftersalesPicList;

        private String id;
        private int extensionPayType;
        private double applyMoney;
        private String applyReason;
        private String dateCreated;
        private int extensionPayStatus;
        /**
         * A String here. Gson converts a JSON number or boolean into text, but an object or array
         * under this key makes parsing fail with a JsonSyntaxException.
         */
        private String rejectReason;
        private String _ExtensionPyaDetail;

        public String getApplyReason() {
            return applyReason;
        }

        public void setApplyReason(String applyReason) {
            this.applyReason = applyReason;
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

        public String getRejectReason() {
            return rejectReason;
        }

        public void setRejectReason(String rejectReason) {
            this.rejectReason = rejectReason;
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

        public String getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        public int getExtensionPayType() {
            return extensionPayType;
        }

        public void setExtensionPayType(int extensionPayType) {
            this.extensionPayType = extensionPayType;
        }
    }

    /**
     * Describes one goods line with its images, service items, tools and optional charging pile
     * data. List fields are null when their keys are absent.
     */
    public static class GoodImageBean {

        /**
         * A primitive amount reads 0.0 when absent, while the boxed price below reads null. Both
         * carry the same existing comment, yet they come from different keys.
         */
        private double amount;// 服务费
        private String orderInfoID;
        private String url;//图片
        private String time;
        private String goodsRemark;//物品备注
        private String baseService;
        private String skuTitle;
        /**
         * Boxed, so getPrice can return null. Assigning the result to a double throws
         * NullPointerException in that case.
         */
        private Double price;//服务费
        private List<ImagesBean> images;
        private List<ServiceItemBean> serviceItem;
        /**
         * These three are public and also have accessors, so direct access and the methods reach
         * the same field.
         */
        public String goodsBrand;
        public String doorType;
        public String lockSpec;
        private List<String> installEnvironmentPictures;
        /**
         * Boxed, so null, true and false are all possible.
         */
        private Boolean serviceItemWithAmount;//是否有金额
        private String installVideo;

        private double factoryCost;//工厂成本

        /**
         * A list of plain strings, null when absent.
         */
        private List<String> tools;

        /**
         * Public with no accessor. It stays null unless the input includes this object.
         */
        public ChargingPileCategoryInfoResponse chargingPileCategoryInfoResponse;//充电桩信息

        public String getLockSpec() {
            return lockSpec;
        }

        public void setLockSpec(String lockSpec) {
            this.lockSpec = lockSpec;
        }

        public String getDoorType() {
            return doorType;
        }

        public void setDoorType(String doorType) {
            this.doorType = doorType;
        }

        public String getGoodsBrand() {
            return goodsBrand;
        }

        public void setGoodsBrand(String goodsBrand) {
            this.goodsBrand = goodsBrand;
        }

        public List<String> getInstallEnvironmentPictures() {
            return installEnvironmentPictures;
        }

        public void setInstallEnvironmentPictures(List<String> installEnvironmentPictures) {
            this.installEnvironmentPictures = installEnvironmentPictures;
        }

        public Boolean getServiceItemWithAmount() {
            return serviceItemWithAmount;
        }

        public void setServiceItemWithAmount(Boolean serviceItemWithAmount) {
            this.serviceItemWithAmount = serviceItemWithAmount;
        }

        public String getInstallVideo() {
            return installVideo;
        }

        public void setInstallVideo(String installVideo) {
            this.installVideo = installVideo;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getBaseService() {
            return baseService;
        }

        public void setBaseService(String baseService) {
            this.baseService = baseService;
        }

        public String getSkuTitle() {
            return skuTitle;
        }

        public void setSkuTitle(String skuTitle) {
            this.skuTitle = skuTitle;
        }

        public String getOrderInfoID() {
            return orderInfoID;
        }

        public void setOrderInfoID(String orderInfoID) {
            this.orderInfoID = orderInfoID;
        }

        public double getFactoryCost() {
            return factoryCost;
        }

        public void setFactoryCost(double factoryCost) {
            this.factoryCost = factoryCost;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public Double getPrice() {
            return price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getGoodsRemark() {
            return goodsRemark;
        }

        public void setGoodsRemark(String goodsRemark) {
            this.goodsRemark = goodsRemark;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        public List<ServiceItemBean> getServiceItem() {
            return serviceItem;
        }

        public void setServiceItem(List<ServiceItemBean> serviceItem) {
            this.serviceItem = serviceItem;
        }

        public List<String> getTools() {
            return tools;
        }

        public void setTools(List<String> tools) {
            this.tools = tools;
        }

        /**
         * Wraps one image url. The images list holds these objects, separate from this goods
         * item's own url field.
         */
        public static class ImagesBean {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Wraps one service item string. serviceItem is a list of these wrappers, not of bare
         * strings.
         */
        public static class ServiceItemBean {

            private String item;

            public String getItem() {
                return item;
            }

            public void setItem(String item) {
                this.item = item;
            }
        }

        /**
         * Unlike its enclosing class, this class implements Serializable. With no declared
         * serialVersionUID, Java derives one from the class structure, so adding or removing a
         * field changes it and older serialized forms fail to load.
         */
        public static class ChargingPileCategoryInfoResponse implements Serializable {

            public String incomingLength;
            /**
             * Boxed Integer, so a missing key gives null rather than 0.
             */
            public Integer maintainType;
            public String materialRequirements;
            public String chargingPilePower;
        }
    }

    /**
     * A photo entry with both url and src strings plus a processType label. Each is stored as
     * received and may be null.
     */
    public static class OrderPicBean {

        private String processType;
        private String orderInfoId;
        private String url;
        private String src;

        public String getProcessType() {
            return processType;
        }

        public void setProcessType(String processType) {
            this.processType = processType;
        }

        public String getOrderInfoId() {
            return orderInfoId;
        }

        public void setOrderInfoId(String orderInfoId) {
            this.orderInfoId = orderInfoId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }
    }

    /**
     * Returns Object although the field and setter use String. Callers must cast the result to use
     * it as text.
     */
    public Object getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public String getSubscribeTime() {
        return subscribeTime;
    }

    public void setSubscribeTime(String subscribeTime) {
        this.subscribeTime = subscribeTime;
    }

    public String getFinishedTime() {
        return finishedTime;
    }

    public void setFinishedTime(String finishedTime) {
        this.finishedTime = finishedTime;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public int getTotalnum() {
        return totalnum;
    }

    public void setTotalnum(int totalnum) {
        this.totalnum = totalnum;
    }

    public String getOrderInfoID() {
        return orderInfoID;
    }

    public void setOrderInfoID(String orderInfoID) {
        this.orderInfoID = orderInfoID;
    }

    public String getQuotedInfoId() {
        return quotedInfoId;
    }

    public void setQuotedInfoId(String quotedInfoId) {
        this.quotedInfoId = quotedInfoId;
    }

    public boolean isIsAppointment() {
        return isAppointment;
    }

    public void setIsAppointment(boolean isAppointment) {
        this.isAppointment = isAppointment;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    /**
     * A raw int that reads 0 when the key is missing.
     */
    private int orderType;//订单类型

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * A count that reads 0 when absent.
     */
    private int quoteCount;

    public int getQuoteCount() {
        return quoteCount;
    }

    public void setQuoteCount(int quoteCount) {
        this.quoteCount = quoteCount;
    }

    /**
     * A single progress object rather than a list. It is null when the key is missing.
     */
    private MallOrderProgressOutBean mallOrderProgressOut;

    public MallOrderProgressOutBean getMallOrderProgressOut() {
        return mallOrderProgressOut;
    }

    public void setMallOrderProgressOut(MallOrderProgressOutBean mallOrderProgressOut) {
        this.mallOrderProgressOut = mallOrderProgressOut;
    }

    /**
     * Most time fields here are Object-typed, so a JSON string stays a String, a number becomes a
     * Double, and an absent key gives null. The top-level order fields with the same names are
     * Strings, and the two sets are filled from different keys.
     */
    public static class MallOrderProgressOutBean {

        private int constructionStatus;
        private String orderTime;
        private Object deliverTime;
        private Object receivingTime;
        private Object subscribeTime;
        private Object startTime;
        private Object finishedTime;
        private Object confirmTime;
        private String locksmithID;
        private int payStatus;
        private Object factoryPayTime;
        private String date;
        private String dateTime;
        /**
         * Object here but String on the outer bean. The runtime type follows the JSON value.
         */
        private Object orderInfoID;
        private String orderByTime;
        /**
         * An int position that reads 0 when absent. Nothing in this class sorts entries by it.
         */
        private int order;
        /**
         * Object-typed, so a JSON object arrives as a Map and text as a String.
         */
        private Object remark;//工地备注
        private String detail;//骨架描述
        private Object time;//日期

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public Object getTime() {
            return time;
        }

        public void setTime(Object time) {
            this.time = time;
        }

        public int getConstructionStatus() {
            return constructionStatus;
        }

        public void setConstructionStatus(int constructionStatus) {
            this.constructionStatus = constructionStatus;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public Object getDeliverTime() {
            return deliverTime;
        }

        public void setDeliverTime(Object deliverTime) {
            this.deliverTime = deliverTime;
        }

        public Object getReceivingTime() {
            return receivingTime;
        }

        public void setReceivingTime(Object receivingTime) {
            this.receivingTime = receivingTime;
        }

        public Object getSubscribeTime() {
            return subscribeTime;
        }

        public void setSubscribeTime(Object subscribeTime) {
            this.subscribeTime = subscribeTime;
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

        public String getLocksmithID() {
            return locksmithID;
        }

        public void setLocksmithID(String locksmithID) {
            this.locksmithID = locksmithID;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public Object getFactoryPayTime() {
            return factoryPayTime;
        }

        public void setFactoryPayTime(Object factoryPayTime) {
            this.factoryPayTime = factoryPayTime;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public Object getOrderInfoID() {
            return orderInfoID;
        }

        public void setOrderInfoID(Object orderInfoID) {
            this.orderInfoID = orderInfoID;
        }

        public String getOrderByTime() {
            return orderByTime;
        }

        public void setOrderByTime(String orderByTime) {
            this.orderByTime = orderByTime;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public String getFactoryPayTime() {
        return factoryPayTime;
    }

    public void setFactoryPayTime(String factoryPayTime) {
        this.factoryPayTime = factoryPayTime;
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

    public String getPayOrderID() {
        return payOrderID;
    }

    public void setPayOrderID(String payOrderID) {
        this.payOrderID = payOrderID;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getReceivingTime() {
        return receivingTime;
    }

    public void setReceivingTime(String receivingTime) {
        this.receivingTime = receivingTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    /**
     * Returns the stored list reference, null when the key was missing.
     */
    public List<OrderPicBean> getOrderPic() {
        return orderPic;
    }

    public void setOrderPic(List<OrderPicBean> orderPic) {
        this.orderPic = orderPic;
    }

    public int getConfirmStatus() {
        return confirmStatus;
    }

    public void setConfirmStatus(int confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    /**
     * Returns the Object-typed title. Callers check its runtime type before casting.
     */
    public Object getTitle() {
        return title;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getTotalFactoryCost() {
        return totalFactoryCost;
    }

    public void setTotalFactoryCost(double totalFactoryCost) {
        this.totalFactoryCost = totalFactoryCost;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public double getTotalRefundAmount() {
        return totalRefundAmount;
    }

    public void setTotalRefundAmount(double totalRefundAmount) {
        this.totalRefundAmount = totalRefundAmount;
    }

    /**
     * Returns whatever runtime type Gson chose for this key. A JSON object arrives as a Map, not
     * as a typed bean.
     */
    public Object getOrderStatusDetail() {
        return orderStatusDetail;
    }

    public void setOrderStatusDetail(Object orderStatusDetail) {
        this.orderStatusDetail = orderStatusDetail;
    }

    public int getConstructionStatus() {
        return constructionStatus;
    }

    public void setConstructionStatus(int constructionStatus) {
        this.constructionStatus = constructionStatus;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    /**
     * Null when the input has no buttonConfig. Check it before calling getBtnList on the result.
     */
    public ButtonConfig getButtonConfig() {
        return buttonConfig;
    }

    public void setButtonConfig(ButtonConfig buttonConfig) {
        this.buttonConfig = buttonConfig;
    }
}
