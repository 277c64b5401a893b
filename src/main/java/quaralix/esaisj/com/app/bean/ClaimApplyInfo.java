/*
 * Carries a stored compensation claim back for editing. An outer status (code, msg, success) wraps
 * a payload with the claim's reason, amount, payout account, contact details, media addresses and
 * pictures. Every field has a getter and setter with no checks, so the payload can be changed
 * field by field before it is sent again. ImagesBean sits beside PayloadBean, and only the
 * payload's images list refers to it. All classes are Serializable, so the whole tree can go
 * through Java serialization together.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of ClaimApply/getClaimApplyInfo: a stored compensation claim, for editing it.
 */
public class ClaimApplyInfo implements Serializable {
    /**
     * code and success are separate fields, and nothing here keeps them in agreement, so a caller
     * must pick which one to test.
     */
    private int code;
    private String msg;
    private boolean success;
    /**
     * Nothing here sets it, so it is null unless filled. Check it before reading any claim field.
     */
    private PayloadBean payload;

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

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    public static class PayloadBean implements Serializable {

        private String applyReasonType;
        private String applyInstructions;
        /**
         * Stored as a double, so an amount such as 0.1 is held only approximately. No range is
         * checked, so zero or a negative value is kept as given.
         */
        private double applyAmount;
        /**
         * A String, not a number, so compare it with equals rather than ==.
         */
        private String paymentAccountType;
        private String name;
        private String account;
        private String accountName;
        private String accountsBank;
        /**
         * setImages stores the given list itself and getImages returns it, so the caller and this
         * object share one list.
         */
        private List<ImagesBean> images;
        private String contactPhone;
        private String wechatNumber;
        private String goodsDamageVideoUrl;
        private String audioFilesUrl;

        public String getApplyReasonType() {
            return applyReasonType;
        }

        public void setApplyReasonType(String applyReasonType) {
            this.applyReasonType = applyReasonType;
        }

        public String getApplyInstructions() {
            return applyInstructions;
        }

        public void setApplyInstructions(String applyInstructions) {
            this.applyInstructions = applyInstructions;
        }

        public double getApplyAmount() {
            return applyAmount;
        }

        public void setApplyAmount(double applyAmount) {
            this.applyAmount = applyAmount;
        }

        public String getPaymentAccountType() {
            return paymentAccountType;
        }

        public void setPaymentAccountType(String paymentAccountType) {
            this.paymentAccountType = paymentAccountType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getAccountsBank() {
            return accountsBank;
        }

        public void setAccountsBank(String accountsBank) {
            this.accountsBank = accountsBank;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getWechatNumber() {
            return wechatNumber;
        }

        public void setWechatNumber(String wechatNumber) {
            this.wechatNumber = wechatNumber;
        }

        public String getGoodsDamageVideoUrl() {
            return goodsDamageVideoUrl;
        }

        public void setGoodsDamageVideoUrl(String goodsDamageVideoUrl) {
            this.goodsDamageVideoUrl = goodsDamageVideoUrl;
        }

        public String getAudioFilesUrl() {
            return audioFilesUrl;
        }

        public void setAudioFilesUrl(String audioFilesUrl) {
            this.audioFilesUrl = audioFilesUrl;
        }
    }

    /**
     * One claim picture. PayloadBean.images is the only field here that holds these.
     */
    public static class ImagesBean implements Serializable {
        private String processTypeName;
        private String url;

        public String getProcessTypeName() {
            return processTypeName;
        }

        public void setProcessTypeName(String processTypeName) {
            this.processTypeName = processTypeName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
