/*
 * Models one page of an order list: a total and a list of rows. Each row is a wide, flat order
 * record with nested objects for goods items, the button bar, order messages, extension payments,
 * a pick-up result and pictures. Fields are public and hold values as given, with no checks and no
 * derived values; of the nested classes, only OrderExtensionPayBean and OrderPic add accessors.
 * OrderDynamicBean keeps message data in the same object as three mutable runtime fields: a
 * counter, a stop flag and an RxJava Disposable.
 */
package quaralix.esaisj.com.app.bean;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.com.app.base.mvvm.BaseVO;

public class OrderListBean extends BaseVO implements Serializable {

    /**
     * Kept apart from rows, and nothing here ties it to rows.size(), so the two can differ; for
     * example, total can be 50 while rows holds 10 entries.
     */
    public int total;
    /**
     * Null until assigned, so a reader has to tell null apart from an empty list.
     */
    public List<RowsBean> rows;

    /**
     * RowsBean is Serializable, and so are AddItemExtension, OrderLabel, RunningFeeExtension,
     * OrderExtensionPayBean and PickUpGoodsResult.
     */
    public static class RowsBean implements Serializable {

        /**
         * A field typed Object accepts a value of any type, so a reader has to check the runtime
         * type before casting; this holds for every Object field below and in the nested classes.
         */
        public Object abnormalInfoId;
        public Object abnormalInfoType;
        public Object abnormalOrderFollowUpName;
        public Object abnormalReason;
        /**
         * Money appears in several types: activityMoney is a String, cost a double, defaultCost an
         * int and factoryCost a nullable Double. Arithmetic across them needs a conversion first.
         */
        public String activityMoney;
        public AddItemExtension addItemExtension;
        public String address;
        /**
         * Primitive fields such as this int and the booleans read 0 or false when never set, and
         * that cannot be told apart from a real 0 or false. The boxed fields (factoryCost,
         * goodsCategoryDiscount, oStatus, quotedCount, refundCost, serviceMode) read null instead.
         */
        public int autoAuditCheckRepairAmount;
        public String btnUrgeText;
        public ButtonConfigBean buttonConfig;
        public boolean canReplaceLockSmith;
        public Object cancelAbnormalReason;
        public boolean cancelCustomerFollowOrder;
        /**
         * checkBox and isSelectOrder are two separate booleans, and nothing here keeps them in
         * step.
         */
        public boolean checkBox;
        public Object claimApply;
        public String claimApplyId;
        public int claimFollowUpCount;
        public int claimStatus;
        public int claimedAmount;
        /**
         * Times and countdowns such as closeCountdown, dateCreated and progressTime are stored as
         * strings; this class does no parsing and no format check.
         */
        public String closeCountdown;
        public String closeReason;
        public Object closeRemark;
        public boolean completionNeedsReview;
        public int completionReviewStatus;
        public int confirmStatus;
        public int constructionStatus;
        public double cost;
        public String customerAddress;
        public String customerCity;
        public String customerDistrict;
        public String customerID;
        public String customerName;
        public String customerPhone;
        public String customerPhoneExtension;
        public String customerProvince;
        public Object customerService;
        public Object customerServiceFollowRecordId;
        public Object customerServiceId;
        public String dateCreated;
        /**
         * dateCreated and dateCreated2 are independent, and neither is derived from the other.
         */
        public String dateCreated2;
        public int defaultCost;
        public double defaultSkuPrice;
        public boolean dontSendConfirmMessage;
        public Object emergencyPhone;
        /**
         * The enableBtnUrge*, isShowBtnUrge* and showBtnUrge* fields are six separate flags for
         * two actions. No code here derives one from another, so each is read on its own.
         */
        public boolean enableBtnUrgeConstruction;
        public boolean enableBtnUrgeReservation;
        public boolean existOperateToQuoted;
        public double extensionMoney;
        public String extensionPayID;
        public String extensionReason;
        /**
         * Boxed, unlike the primitive cost fields, so unboxing it while it is null throws
         * NullPointerException.
         */
        public Double factoryCost;
        public Object factoryPayTime;
        public int factoryUrgentCost;
        public int factoryUrgentStatus;
        public Object finishedTime;
        public String firstOrderId;
        public int firstOrderSettledIssueCoupon;
        public Object followUpName;
        public String fullCustomerAddress;
        public Boolean goodsCategoryDiscount;
        public boolean hasEvaluation;
        public boolean hasExtendPay;
        public Object highOpinionNoPassedReason;
        public Object hopeHomeTime;
        public double hopePrice;
        public String id;
        public Object identityName;
        public boolean isApplyRefund;
        public boolean isAutoWithdraw;
        public boolean isBtnShowLocksmithPhone;
        public int isCertification;
        public boolean isComplaintsEmergencyOrder;
        public boolean isComplete;
        public boolean isCurtainMeasure;
        public boolean isCustomerAddressAccurate;
        public boolean isDeleted;
        public boolean isErrorOrder;
        public boolean isExitExtensionMoney;
        public boolean isExtension;
        public boolean isFactoryUrgent;
        public boolean isJdOrder;
        public boolean isNewCustomerServiceProgress;
        public int isNormal;
        public boolean isNoticeErrorOrder;
        public boolean isPriceContradiction;
        public boolean isPromoteHighOpinion;
        public boolean isRefunded;
        public boolean isRepairOrder;
        public boolean isShowApplyCustomerService;
        public boolean isShowBtnUrgeConstruction;
        public boolean isShowBtnUrgeReservation;
        public boolean isShowClaimApplyBtn;
        public boolean isShowClaimDetailBtn;
        public boolean isShowConfirmBtn;
        public boolean isShowExtensionBtn;
        public boolean isShowPay;
        public boolean isShowcancel;
        public boolean isUnusualChangeBack;
        public boolean isUrgent;
        public boolean isUseCoupon;
        public boolean isWaitPayTraderPenalty;
        public int latLngLevel;
        public String locksmithID;
        public Object locksmithName;
        public String locksmithPhone;
        public int locksmithPromoteHighOpinionCost;
        public int locksmithScore;
        public Object managerOrderStatus;
        public String masterNo;
        public int merchantPromoteHighOpinionCost;
        public int merchantUrgeSum;
        public int msgID;
        public int msgType;
        public Object msgTypeText;
        public String noticeCount;
        /**
         * Status is held three ways: as this Double, as the string oStatusStr and as the int
         * orderStatus. Each is set on its own, and nothing here converts between them.
         */
        public Double oStatus;
        public String oStatusStr;
        public double orderCost;
        public OrderDynamicBean orderDynamic;
        public OrderExtensionPayBean orderExtensionPay;
        public List<OrderGoodsItemBean> orderGoodsItem;
        public OrderLabel orderLabel;
        public List<OrderPic> orderPic;
        /**
         * orderStatus and repairOrderStatus are plain ints; this class does not interpret their
         * codes.
         */
        public int orderStatus;
        public int orderType;
        public String orderTypeDetai;
        public int originServicePay;
        public String originalOrderId;
        public String originalOrderRemark;
        public Object outerLocksmithName;
        public Object outerPlatformDeliveredFinishDate;
        public int outerPlatformLogisticsStatus;
        public String outerPlatformLogisticsStatusText;
        public Object outerServiceOrderId;
        public Object paidMoneyTips;
        public String payOrderID;
        public double paymentAmount;
        public PickUpGoodsResult pickUpGoodsResult;
        public Object priceComparisonTips;
        public int priority;
        public Object progressRemark;
        public String progressStr;
        public Object progressText;
        public String progressTime;
        public int promoteHighOpinionCost;
        public Object promoteHighOpinionPassTime;
        public int promoteHighOpinionStatus;
        /**
         * quoteCount (double) and quotedCount are separate fields; quotedCount is null when absent.
         */
        public double quoteCount;
        public Integer quotedCount;
        public String quotedFromOrderId;
        public String quotedInfoId;
        public double quotedPrice;
        public Object rebateMoney;
        public double referencePrice;
        public Double refundCost;
        public int refundServiceStatus;
        public String relationOrderId;
        public String relationOrderRemark;
        public int remarkCount;
        public String repairOrderCheckId;
        public String repairOrderStatuStr;
        public int repairOrderStatus;
        public Object resultText;
        public RunningFeeExtension runningFeeExtension;
        /**
         * Wildcard list, so elements can only be read as Object; showFlagText and the goods item's
         * tools work the same way.
         */
        public List<?> selected;
        public double serviceItemPrice;
        public Integer serviceMode;
        public String serviceObjectCode;
        public List<String> serviceProcesses;
        public Object serviceState;
        public Object serviceStatus;
        public int serviceType;
        public Object settlementTimeSpan;
        public int shifuReceiveType;
        public Object shouldSettleMoneyTips;
        /**
         * Matches isShowBtnUrgeConstruction except for the prefix, but it is a separate field with
         * its own value.
         */
        public boolean showBtnUrgeConstruction;
        public boolean showBtnUrgeReservation;
        public boolean showEvaluateBtn;
        public List<?> showFlagText;
        public String showStatusText;
        public Object splitCouponInfoList;
        public Object subscribeTime;
        public double sumBasePrice;
        public int sumClaimedAmount;
        public double sumCost;
        public double sumFactoryCost;
        public double sumLocksmithGetOrderPrice;
        public Object sumOrderExtensionPay;
        public String tradeOrderId;
        public int vipLevel;
        public Object vipMsg;
        public Object warrantyPeriodCheck;
        /**
         * The only row field with an explicit initializer; false is already the boolean default,
         * so the initializer changes nothing on normal construction.
         */
        public boolean isSelectOrder = false;

        /**
         * One goods line of an order. Many fields repeat the row's names with other types: cost is
         * an int here but a double on the row, and factoryCost is a primitive double here but a
         * nullable Double there. Likewise, quotedCount is an int here but an Integer there, and
         * customerPhoneExtension is an Object here but a String there, so copying a value across
         * may need a cast, a null check or unboxing.
         */
        public static class OrderGoodsItemBean implements Serializable {

            /**
             * _OrderRemark and orderRemark are separate fields; setting one leaves the other
             * unchanged.
             */
            public String _OrderRemark;
            public Object abnormalOrderFollowUpName;
            public Object abnormalReason;
            public int actualCost;
            public String address;
            /**
             * amount is an int and amountStr a String, and neither is computed from the other
             * here.
             */
            public int amount;
            public String amountStr;
            public int appointmentSucceed;
            public int autoAuditCheckRepairAmount;
            public int baseServiceSumValue;
            public Object cancelAbnormalReason;
            public int cateScore;
            public Object categoriesName;
            public Object claimApply;
            public String claimApplyId;
            public int claimedAmount;
            public int commScore;
            public Object company;
            public boolean completionNeedsReview;
            public int completionReviewStatus;
            public int confirmStatus;
            public Object confirmTime;
            public int constructionStatus;
            public Object contactsPhone;
            public int cost;
            public String customerAddress;
            public String customerCity;
            public String customerDistrict;
            public String customerName;
            public Object customerOuterOrderID;
            public String customerPayStr;
            public String customerPhone;
            public Object customerPhoneExtension;
            public String customerProvince;
            public Object customerService;
            public Object customerServiceId;
            public String dateCreated;
            public String dateCreated2;
            public int defaultCost;
            public double defaultSkuPrice;
            public boolean dontSendConfirmMessage;
            public String doorType;
            public Object elevatorFloorInfo;
            public Object emergencyPhone;
            public int emptyRunCost;
            public int extendPayNumber;
            public double factoryCost;
            public Object factoryPayTime;
            public int factoryUrgentCost;
            public int factoryUrgentStatus;
            public Object finishedTime;
            public Object followUpName;
            public String goodsBrand;
            public String goodsRemark;
            public Object guidancePhone;
            public Object highOpinionNoPassedReason;
            public Object hopeHomeTime;
            public double hopePrice;
            public String id;
            public Object identityName;
            public List<String> installEnvironmentPictures;
            public String installVideo;
            public int isCertification;
            public boolean isComplaintsEmergencyOrder;
            public boolean isCustomerPay;
            public boolean isCustomerSKU;
            public boolean isDeleted;
            public boolean isFactoryUrgent;
            public int isNormal;
            public boolean isPayForLocksmith;
            public boolean isPromoteHighOpinion;
            public boolean isRepairOrder;
            public boolean isSelfOrder;
            public boolean isShowClaimApplyBtn;
            public boolean isShowConfirmBtn;
            public boolean isUnusualChangeBack;
            public boolean isUrgent;
            public boolean isUseCoupon;
            public int latLngLevel;
            public String lockSpec;
            public Object locksmithGetOrderPrice;
            /**
             * locksmithID (String) and locksmithId (Object) differ only in case and are separate
             * fields with separate values.
             */
            public String locksmithID;
            public Object locksmithId;
            public Object locksmithName;
            public Object locksmithPhone;
            public Object loginNumber;
            public Object marketDeveloper;
            public int msgID;
            public int msgType;
            public String msgTypeText;
            public Object netSalesPerson;
            public Object nickname;
            public String oStatusStr;
            public Object operatingOrderRemark;
            public Object orderContactPhone;
            public Object orderExtensionPay;
            public Object orderExtensionPayAmount;
            public String orderRemark;
            public int orderStatus;
            public int orderType;
            public int originServicePay;
            public Object outerLocksmithName;
            public Object outerOrderId;
            public Object outerOrderSource;
            public Object outerPlatformDeliveredFinishDate;
            public int outerPlatformLogisticsStatus;
            public Object outerServiceOrderId;
            public String payOrderID;
            public Object payToLocksmithTime;
            public List<String> picUrls;
            /**
             * A nullable Double, unlike the primitive referencePrice beside it, so unbox it only
             * after a null check.
             */
            public Double price;
            public int priority;
            public String productID;
            public Object productName;
            public Object progressText;
            public int promoteHighOpinionCost;
            public Object promoteHighOpinionPassTime;
            public int promoteHighOpinionStatus;
            public int quotedCount;
            public int quotedProcessState;
            public Object receivingTime;
            public double referencePrice;
            public int repairEmptyRunCost;
            public int repairExtensionPayCount;
            public String repairOrderCheckId;
            public int repairOrderStatus;
            public Object resultText;
            public String serviceItem;
            public Object serviceItemName;
            public int serviceItemSumValue;
            public String serviceProcessesName;
            public Object serviceStatus;
            public int serviceType;
            public String settlementTimeSpan;
            public int shifuReceiveType;
            public int singleOrderStatus;
            public String skuTitle;
            public String skuid;
            public int smsSendCount;
            public Object splitCouponInfoList;
            public Object startTime;
            public int subAbnormalStatus;
            public Object subServiceItemName;
            public Object subscribeTime;
            public Object telemarketer;
            public int toLocksmithEmptyRunCost;
            public int toLocksmithRepairEmptyRunCost;
            public List<?> tools;
            public String traderPenaltyId;
            public Object unit;
        }

        /**
         * Holds message data (operationType, payOrderId, message, messageDetail) in the same
         * object as three runtime fields (curStr, isStop, disposable), so that state travels with
         * the row that owns this bean.
         */
        public static class OrderDynamicBean implements Serializable {

            public String operationType;
            public String payOrderId;
            public String message;
            public List<MessageDetailBean> messageDetail;
            /**
             * Starts at 0; nothing in this class reads or changes it.
             */
            public int curStr = 0;

            /**
             * Starts false; nothing in this class sets it.
             */
            public boolean isStop = false;
            /**
             * An RxJava Disposable kept on the bean. Nothing in this class calls dispose(), so
             * disposing it is left to whatever code assigned it.
             */
            public Disposable disposable;


            /**
             * Its messageDetail String is unrelated to the outer messageDetail list, despite the
             * shared name.
             */
            public static class MessageDetailBean implements Serializable {

                public String orderDynamicDetailId;
                public String messageDetail;

                public String createdAt;
            }
        }

        /**
         * Holds the card's button list along with its own orderId and payOrderId; nothing here
         * checks those against the row's id or payOrderID.
         */
        public static class ButtonConfigBean implements Serializable {
            public String orderId;
            public String payOrderId;
            /**
             * The enclosing class is Serializable, and so is OrderInfoButtonListBean.
             */
            public List<OrderInfoButtonListBean> btnList;
        }

        /**
         * Holds only a color code string; no other label data is kept here.
         */
        public static class OrderLabel implements Serializable {
            public String labelColorCode;

        }

        /**
         * Has the same five fields as AddItemExtension but is a distinct type, so a value of one
         * cannot be assigned to a variable of the other.
         */
        public static class RunningFeeExtension implements Serializable {

            public int extensionPayStatus;
            /**
             * This field name is spelled the same way in all three extension classes here.
             */
            public String _ExtensionPyaDetail;
            public int extensionPayType;
            public String applyReason;
            public String readTime;

        }

        /**
         * A separate class even though its fields match RunningFeeExtension, so a field added to
         * one does not appear in the other.
         */
        public static class AddItemExtension implements Serializable {

            public int extensionPayStatus;
            public String _ExtensionPyaDetail;
            public int extensionPayType;
            public String applyReason;
            public String readTime;

        }

        /**
         * Fields are public and also have getters and setters, so direct field access and the
         * accessors read and write the same values.
         */
        public static class OrderExtensionPayBean implements Serializable {

            public String applyReason;
            /**
             * A primitive double, so an amount that was never set reads as 0.0, not null.
             */
            public double applyMoney;
            public int extensionPayStatus;
            public String rejectReason;
            public String _ExtensionPyaDetail;
            public String id;
            public String dateCreated;
            public int extensionPayType;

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

            /**
             * The accessor names keep the field's leading underscore.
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
        }

        /**
         * Pick-up and cancel times are strings; the class neither parses them nor checks that
         * cancelPickedUpAt comes after pickedUpAt.
         */
        public static class PickUpGoodsResult implements Serializable {

            public String cancelPickedUpAt;
            public String goodsCondition;
            public String pickUpMessage;
            public String goodsConditionDescription;
            public String remark;
            public String pickedUpAt;
            public List<PictureListBean> pictureList;

            public static class PictureListBean implements Serializable {

                /**
                 * url starts as an empty string rather than null, while fileId has no initializer
                 * and starts null.
                 */
                public String url = "";
                public String fileId;
            }
        }

        public static class OrderPic implements Serializable {

            public String url;
            public String src;
            public String processType;
            public String orderInfoID;

            /**
             * Sets url, src and processType to empty strings so a fresh object holds no null
             * there; orderInfoID is left null, and the setters can still assign null later.
             */
            public OrderPic() {
                this.url = "";
                this.src = "";
                this.processType = "";
            }

            public String getOrderInfoID() {
                return orderInfoID;
            }

            public void setOrderInfoID(String orderInfoID) {
                this.orderInfoID = orderInfoID;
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

            public String getProcessType() {
                return processType;
            }

            public void setProcessType(String processType) {
                this.processType = processType;
            }
        }

    }
}
