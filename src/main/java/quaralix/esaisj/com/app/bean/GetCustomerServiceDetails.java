/*
 * Holds one service-application detail response as plain serializable data: a status code and
 * message, one ApplydataBean with the current application's state and button flags, and a list of
 * DataBean records. Nothing here computes or checks values, and each field is read and written
 * through its accessor or, for the few public fields, directly. The only logic is
 * DataBean.getItemType, which turns modelType into the row type that a multi-type adapter from the
 * BaseRecyclerViewAdapterHelper library uses to pick a layout. Every nested type implements
 * Serializable so the whole tree can go through Java serialization together.
 */
package quaralix.esaisj.com.app.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance walks applydata and data, so the list implementation stored in
 * data and every object it holds must be serializable too, or writing the object throws
 * NotSerializableException.
 */
public class GetCustomerServiceDetails implements Serializable {

    /**
     * A plain int, so it reads 0 until setCode is called; nothing in this class interprets its
     * value.
     */
    private int code;
    private String msg;
    /**
     * Null until setApplydata is called, and nothing here checks it, so a response carrying no
     * application leaves getApplydata returning null.
     */
    private ApplydataBean applydata;
    /**
     * Null until setData is called; getData hands out the stored list itself rather than a copy,
     * so edits made through it change this object.
     */
    private List<DataBean> data;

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

    public ApplydataBean getApplydata() {
        return applydata;
    }

    public void setApplydata(ApplydataBean applydata) {
        this.applydata = applydata;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * State of one application: contact and order identifiers, the extra-payment amount, and a
     * show flag for each action button. Every boolean flag reads false until set, and
     * extensionPayMoney reads 0.0.
     */
    public static class ApplydataBean implements Serializable {
        private String id;
        private String nickname;
        private String locksmithName;
        private String locksmithPhone;
        private String servicePayOrderID;
        private String extensionPayId;
        private double extensionPayMoney;
        /**
         * Accessors here are isNeedRepair/setNeedRepair, while DataBean names the same flag
         * isIsNeedRepair/setIsNeedRepair, so code moving between the two types must call different
         * method names.
         */
        private  boolean isNeedRepair;
        /**
         * The six button flags use two accessor styles: isShowConfirmBtn and isShowAgainApplyBtn
         * drop the field's prefix in their setters (setShowConfirmBtn), while the other four
         * double it (isIsShowCancelBtn, setIsShowCancelBtn).
         */
        private boolean isShowExtensionPayAgreedBtn;
        private boolean isShowExtensionPayRefusedBtn;
        private boolean isShowConfirmBtn;
        private boolean isShowCancelBtn;
        private boolean isShowArbitrationBtn;
        private boolean isShowAgainApplyBtn;
        private String payOrderID;
        private String applyTime;
        private String extensionPayType;
        /**
         * A String here, whereas DataBean declares serviceStatuDetail and servicePayOrderID as
         * Object, so values copied between the two types need a conversion.
         */
        private String serviceStatuDetail;
        private String serviceStatuStr;
        private int serviceType;
        /**
         * Public with no accessors; it stays null unless assigned, so unboxing it to int without a
         * null check throws NullPointerException.
         */
        public Integer refundType;

        public boolean isNeedRepair() {
            return isNeedRepair;
        }

        public void setNeedRepair(boolean needRepair) {
            isNeedRepair = needRepair;
        }

        public int getServiceType() {
            return serviceType;
        }

        public void setServiceType(int serviceType) {
            this.serviceType = serviceType;
        }

        public String getPayOrderID() {
            return payOrderID;
        }

        public void setPayOrderID(String payOrderID) {
            this.payOrderID = payOrderID;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getExtensionPayType() {
            return extensionPayType;
        }

        public void setExtensionPayType(String extensionPayType) {
            this.extensionPayType = extensionPayType;
        }

        public boolean isShowAgainApplyBtn() {
            return isShowAgainApplyBtn;
        }

        public void setShowAgainApplyBtn(boolean showAgainApplyBtn) {
            isShowAgainApplyBtn = showAgainApplyBtn;
        }

        public boolean isShowConfirmBtn() {
            return isShowConfirmBtn;
        }

        public void setShowConfirmBtn(boolean showConfirmBtn) {
            isShowConfirmBtn = showConfirmBtn;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isIsShowExtensionPayAgreedBtn() {
            return isShowExtensionPayAgreedBtn;
        }

        public void setIsShowExtensionPayAgreedBtn(boolean isShowExtensionPayAgreedBtn) {
            this.isShowExtensionPayAgreedBtn = isShowExtensionPayAgreedBtn;
        }

        public boolean isIsShowExtensionPayRefusedBtn() {
            return isShowExtensionPayRefusedBtn;
        }

        public void setIsShowExtensionPayRefusedBtn(boolean isShowExtensionPayRefusedBtn) {
            this.isShowExtensionPayRefusedBtn = isShowExtensionPayRefusedBtn;
        }

        public boolean isIsShowCancelBtn() {
            return isShowCancelBtn;
        }

        public void setIsShowCancelBtn(boolean isShowCancelBtn) {
            this.isShowCancelBtn = isShowCancelBtn;
        }

        public String getServiceStatuDetail() {
            return serviceStatuDetail;
        }

        public void setServiceStatuDetail(String serviceStatuDetail) {
            this.serviceStatuDetail = serviceStatuDetail;
        }

        public String getServiceStatuStr() {
            return serviceStatuStr;
        }

        public void setServiceStatuStr(String serviceStatuStr) {
            this.serviceStatuStr = serviceStatuStr;
        }

        public boolean isIsShowArbitrationBtn() {
            return isShowArbitrationBtn;
        }

        public void setIsShowArbitrationBtn(boolean isShowArbitrationBtn) {
            this.isShowArbitrationBtn = isShowArbitrationBtn;
        }

        public String getExtensionPayId() {
            return extensionPayId;
        }

        public void setExtensionPayId(String extensionPayId) {
            this.extensionPayId = extensionPayId;
        }

        public double getExtensionPayMoney() {
            return extensionPayMoney;
        }

        public void setExtensionPayMoney(double extensionPayMoney) {
            this.extensionPayMoney = extensionPayMoney;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getServicePayOrderID() {
            return servicePayOrderID;
        }

        public void setServicePayOrderID(String servicePayOrderID) {
            this.servicePayOrderID = servicePayOrderID;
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
    }

    /**
     * One service record in the data list. As a MultiItemEntity, its getItemType decides which
     * layout the adapter uses for the row, and as a Serializable it travels with the parent
     * object.
     */
    public static class DataBean implements MultiItemEntity,Serializable {

        private String id;
        private String nickname;
        private int serviceType;
        private String serviceTypeStr;
        private String content;
        private String dateCreated;
        /**
         * Declared as Object, like serviceStatuDetail and servicePayOrderID, so this class fixes
         * no type for it. Whatever is stored here must itself be serializable, or serializing the
         * enclosing object fails.
         */
        private Object productInformation;
        /**
         * serviceStatus, extensionPayStatus, orderProgressStatus and applicanter are ints with no
         * range check here. When never set they read 0, which a caller cannot tell apart from a
         * real 0.
         */
        private int serviceStatus;
        private String serviceStatuStr;
        private Object serviceStatuDetail;
        private String applyTime;
        private Object servicePayOrderID;
        private String contactPhone;
        private String hopeHomeTime;
        private String locksmithName;
        private String locksmithPhone;
        private String extensionPayId;
        private double extensionPayMoney;
        private boolean isNeedRepair;
        private int extensionPayStatus;
        private boolean isShowExtensionPayAgreedBtn;
        private boolean isShowExtensionPayRefusedBtn;
        private boolean isShowConfirmBtn;
        private boolean isShowCancelBtn;
        private boolean isShowArbitrationBtn;
        private int modelType;
        /**
         * A boxed Double, so getCustomerPay returns null until a value is set, and assigning that
         * result to a double throws NullPointerException.
         */
        private Double customerPay;
        /**
         * A public field with no accessor. Each entry pairs an image url with a processType
         * string, and the list is null until assigned.
         */
        public List<AftersalesPicList> aftersalesPicList;
        private int orderProgressStatus;
        // 拒单原因
        private String cancelReason;
        // 拒单说明
        private String cancelInstructions;
        /**
         * pic and skuList are null until set, and their getters return the stored list itself
         * rather than a copy.
         */
        private List<String> pic;
        private List<SkuListBean> skuList;
        private String extensionPayType;
        private int applicanter;
        /**
         * 问题标准类型
         */
        private int serviceProblem;
        /**
         * applyReason and refundTypeDescription are public fields without accessors, read and
         * written directly.
         */
        public String applyReason;
        /**
         * For this flag and isPayEmptyRunningFee below, the accessors drop the field's leading
         * "is" (isOriginService/setOriginService), unlike the doubled isIs... accessors used for
         * most button flags.
         */
        private boolean isOriginService;
        public String refundTypeDescription;
        private String originRejectReason;
        private boolean isPayEmptyRunningFee;


        public String getExtensionPayType() {
            return extensionPayType;
        }

        public void setExtensionPayType(String extensionPayType) {
            this.extensionPayType = extensionPayType;
        }

        public int getApplicanter() {
            return applicanter;
        }

        public void setApplicanter(int applicanter) {
            this.applicanter = applicanter;
        }

        public int getServiceProblem() {
            return serviceProblem;
        }

        public void setServiceProblem(int serviceProblem) {
            this.serviceProblem = serviceProblem;
        }

        public String getOriginRejectReason() {
            return originRejectReason;
        }

        public void setOriginRejectReason(String originRejectReason) {
            this.originRejectReason = originRejectReason;
        }

        public boolean isOriginService() {
            return isOriginService;
        }

        public void setOriginService(boolean originService) {
            isOriginService = originService;
        }

        public boolean isShowConfirmBtn() {
            return isShowConfirmBtn;
        }

        public void setShowConfirmBtn(boolean showConfirmBtn) {
            isShowConfirmBtn = showConfirmBtn;
        }

        public boolean isPayEmptyRunningFee() {
            return isPayEmptyRunningFee;
        }

        public void setPayEmptyRunningFee(boolean payEmptyRunningFee) {
            isPayEmptyRunningFee = payEmptyRunningFee;
        }

        public String getCancelReason() {
            return cancelReason;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }

        public String getCancelInstructions() {
            return cancelInstructions;
        }

        public void setCancelInstructions(String cancelInstructions) {
            this.cancelInstructions = cancelInstructions;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getServiceType() {
            return serviceType;
        }

        public void setServiceType(int serviceType) {
            this.serviceType = serviceType;
        }

        public String getServiceTypeStr() {
            return serviceTypeStr;
        }

        public void setServiceTypeStr(String serviceTypeStr) {
            this.serviceTypeStr = serviceTypeStr;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        public Object getProductInformation() {
            return productInformation;
        }

        public void setProductInformation(Object productInformation) {
            this.productInformation = productInformation;
        }

        public int getServiceStatus() {
            return serviceStatus;
        }

        public void setServiceStatus(int serviceStatus) {
            this.serviceStatus = serviceStatus;
        }

        public String getServiceStatuStr() {
            return serviceStatuStr;
        }

        public void setServiceStatuStr(String serviceStatuStr) {
            this.serviceStatuStr = serviceStatuStr;
        }

        public Object getServiceStatuDetail() {
            return serviceStatuDetail;
        }

        public void setServiceStatuDetail(Object serviceStatuDetail) {
            this.serviceStatuDetail = serviceStatuDetail;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public Object getServicePayOrderID() {
            return servicePayOrderID;
        }

        public void setServicePayOrderID(Object servicePayOrderID) {
            this.servicePayOrderID = servicePayOrderID;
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

        public String getHopeHomeTime() {
            return hopeHomeTime;
        }

        public void setHopeHomeTime(String hopeHomeTime) {
            this.hopeHomeTime = hopeHomeTime;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public Double getCustomerPay() {
            return customerPay;
        }

        /**
         * Takes a primitive double that autoboxes into the Double field, so once this setter has
         * been called getCustomerPay is non-null, and the setter can never put null back.
         */
        public void setCustomerPay(double customerPay) {
            this.customerPay = customerPay;
        }

        public List<String> getPic() {
            return pic;
        }

        public void setPic(List<String> pic) {
            this.pic = pic;
        }

        public List<SkuListBean> getSkuList() {
            return skuList;
        }

        public void setSkuList(List<SkuListBean> skuList) {
            this.skuList = skuList;
        }

        public String getExtensionPayId() {
            return extensionPayId;
        }

        public void setExtensionPayId(String extensionPayId) {
            this.extensionPayId = extensionPayId;
        }

        public double getExtensionPayMoney() {
            return extensionPayMoney;
        }

        public void setExtensionPayMoney(double extensionPayMoney) {
            this.extensionPayMoney = extensionPayMoney;
        }

        /**
         * Same flag as ApplydataBean's isNeedRepair, but reached through a doubled prefix here.
         */
        public boolean isIsNeedRepair() {
            return isNeedRepair;
        }

        public void setIsNeedRepair(boolean isNeedRepair) {
            this.isNeedRepair = isNeedRepair;
        }

        public int getOrderProgressStatus() {
            return orderProgressStatus;
        }

        public void setOrderProgressStatus(int orderProgressStatus) {
            this.orderProgressStatus = orderProgressStatus;
        }

        public int getExtensionPayStatus() {
            return extensionPayStatus;
        }

        public void setExtensionPayStatus(int extensionPayStatus) {
            this.extensionPayStatus = extensionPayStatus;
        }

        public boolean isIsShowExtensionPayAgreedBtn() {
            return isShowExtensionPayAgreedBtn;
        }

        public void setIsShowExtensionPayAgreedBtn(boolean isShowExtensionPayAgreedBtn) {
            this.isShowExtensionPayAgreedBtn = isShowExtensionPayAgreedBtn;
        }

        public boolean isIsShowExtensionPayRefusedBtn() {
            return isShowExtensionPayRefusedBtn;
        }

        public void setIsShowExtensionPayRefusedBtn(boolean isShowExtensionPayRefusedBtn) {
            this.isShowExtensionPayRefusedBtn = isShowExtensionPayRefusedBtn;
        }

        public boolean isIsShowCancelBtn() {
            return isShowCancelBtn;
        }

        public void setIsShowCancelBtn(boolean isShowCancelBtn) {
            this.isShowCancelBtn = isShowCancelBtn;
        }

        public boolean isIsShowArbitrationBtn() {
            return isShowArbitrationBtn;
        }

        public void setIsShowArbitrationBtn(boolean isShowArbitrationBtn) {
            this.isShowArbitrationBtn = isShowArbitrationBtn;
        }

        public int getModelType() {
            return modelType;
        }

        public void setModelType(int modelType) {
            this.modelType = modelType;
        }


        /**
         * Adds 1 to modelType to form the adapter row type: modelType 0 gives item type 1 and
         * modelType 2 gives 3. Any layout mapping keyed on item type has to use these shifted
         * values, and an unset modelType (0) still maps to 1.
         */
        @Override
        public int getItemType() {
            return modelType + 1;
        }


        /**
         * One product line of the record: a title and an int count that reads 0 when never set.
         */
        public static class SkuListBean implements Serializable {
            private int amount;
            private String skuTitle;


            public String getSkuTitle() {
                return skuTitle;
            }

            public void setSkuTitle(String skuTitle) {
                this.skuTitle = skuTitle;
            }


            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }
        }

        /**
         * The fields are public and also have accessors, so url and processType can be read either
         * way; both are null until set.
         */
        public static class AftersalesPicList implements Serializable {
            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getProcessType() {
                return processType;
            }

            public void setProcessType(String processType) {
                this.processType = processType;
            }

            public String url;
            public String processType;
        }
    }
}
