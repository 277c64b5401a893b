/*
 * Carries one page of quote results as serializable data: paging totals, a few page-level flags,
 * and a list of ItemsBean, each holding one quote with its price, the quoting locksmith's profile,
 * scores and display flags. Two getters add logic: getSkipToReward turns a null into false, and
 * ItemsBean.getShowEnsureTag answers true only for a stored true. The other members read and write
 * fields as they are. Boxed and public fields stay null until assigned, so callers that unbox them
 * must check first. Many string fields start as empty strings and read non-null until a setter
 * passes null.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class GetLockQuotedInfo implements Serializable {

    /**
     * total and totalPageNum are plain ints that read 0 until set, and nothing here compares them
     * with the size of items.
     */
    private int total;
    private int totalPageNum;
    private boolean check;
    private double skuNumber;
    private boolean hasOpenServiceContact;
    /**
     * A boxed Boolean initialised to false, so a freshly built object reads false before anything
     * assigns it.
     */
    private Boolean skipToReward = false;

    /**
     * Backed by a boxed field declared below these accessors; it returns null until setOrderStatus
     * is called.
     */
    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    private Integer orderStatus;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotalPageNum() {
        return totalPageNum;
    }

    public void setTotalPageNum(int totalPageNum) {
        this.totalPageNum = totalPageNum;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public double getSkuNumber() {
        return skuNumber;
    }

    public void setSkuNumber(double skuNumber) {
        this.skuNumber = skuNumber;
    }
    public boolean isHasOpenServiceContact() {
        return hasOpenServiceContact;
    }

    public void setHasOpenServiceContact(boolean hasOpenServiceContact) {
        this.hasOpenServiceContact = hasOpenServiceContact;
    }

    /**
     * Falls back to false when the field is null: null gives false and true gives true. The result
     * is never null and can be unboxed without a check.
     */
    public Boolean getSkipToReward() {
        return skipToReward != null ? skipToReward : false;
    }

    /**
     * One quote row. Primitive fields read 0 or false when unset, boxed and public fields read
     * null, and the preset strings read "", so the default a caller sees depends on how each field
     * is declared.
     */
    public static class ItemsBean implements Serializable {
        private String message;
        private List<String> skillsCertificates;
        /**
         * Returned as is by getEnterpriseCertification, so it can be null, unlike
         * getShowEnsureTag, which folds null into false.
         */
        private Boolean enterpriseCertification;
        private double quotedPrice;
        private double paymentAmount;
        private double marginBalance;
        private String score;
        /**
         * Declared as Object. The stored value must itself be serializable, or serializing the
         * enclosing object fails.
         */
        private Object service;
        /**
         * Accessors are getLocksmithInfoID/setLocksmithInfoID, with a capital ID that differs from
         * the field's spelling.
         */
        private String locksmithInfoId;
        private String locksmithCity;
        private String profilePhoto;
        private int quotedState;
        private String quotedId;
        private String lockSkill;
        private String locksmithPhone;
        private String locksmithProvince;
        /**
         * These three flags use doubled-prefix accessors (isIsBtnShowLocksmithPhone,
         * isIsFilterLocksmithPhone, isIsCertification), while isBlock and isFavorite below drop
         * the prefix in their setters (setBlock, setFavorite).
         */
        private boolean isBtnShowLocksmithPhone;
        private boolean isFilterLocksmithPhone;
        private boolean isCertification;
        private String locksmithName;
        /**
         * These eight strings start as "" so their getters return non-null until a setter is given
         * null. Scores are held as text, so any numeric comparison needs parsing first.
         */
        private String comprehensiveScore="";
        private String appointmentScore="";
        private String skillScore="";
        private String attitudeScore="";
        private String serviceScore="";
        private String skillName="";
        private String serviceArea ="";
        private String successCount="";
        private boolean isBlock ;
        private boolean isFavorite;
        /**
         * Public boxed fields with no accessors, each null until assigned. Unboxing topCategoryId,
         * originalPrice or the counts without a null check throws NullPointerException.
         */
        public Long topCategoryId;
        public Double originalPrice;
        public String quotedDiscountLabel;
        public Integer completedOrderCount;
        public Integer completedTopCategoriesOrderCount;
        public Integer orderState;
        private String totalSkillScore;
        private String status;
        private String favorableRate;// 好评率

        /**
         * Null when absent, so check it first.
         */
        private Double usedCouponAfterPrice;
 private String distance;

        /**
         * Objects.equals(true, isShowEnsureTag) autoboxes true and compares it with the field: a
         * stored true gives true, while false or null gives false. The result is never null even
         * though the return type is Boolean.
         */
        public Boolean getShowEnsureTag() {
            return Objects.equals(true,isShowEnsureTag);
        }

        public void setShowEnsureTag(Boolean showEnsureTag) {
            isShowEnsureTag = showEnsureTag;
        }

        /**
         * Declared after its accessors. The setter accepts null, which getShowEnsureTag reads as
         * false.
         */
        private Boolean isShowEnsureTag;// 保障标签

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<String> getSkillsCertificates() {
            return skillsCertificates;
        }

        public void setSkillsCertificates(List<String> skillsCertificates) {
            this.skillsCertificates = skillsCertificates;
        }

        public Boolean getEnterpriseCertification() {
            return enterpriseCertification;
        }

        public void setEnterpriseCertification(Boolean enterpriseCertification) {
            this.enterpriseCertification = enterpriseCertification;
        }

        public Double getUsedCouponAfterPrice() {
            return usedCouponAfterPrice;
        }

        public void setUsedCouponAfterPrice(Double usedCouponAfterPrice) {
            this.usedCouponAfterPrice = usedCouponAfterPrice;
        }


        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
        public String getTotalSkillScore() {
            return totalSkillScore;
        }

        public void setTotalSkillScore(String totalSkillScore) {
            this.totalSkillScore = totalSkillScore;
        }

        public String getFavorableRate() {
            return favorableRate;
        }

        public void setFavorableRate(String favorableRate) {
            this.favorableRate = favorableRate;
        }

        public String getComprehensiveScore() {
            return comprehensiveScore;
        }

        public void setComprehensiveScore(String comprehensiveScore) {
            this.comprehensiveScore = comprehensiveScore;
        }

        public String getAppointmentScore() {
            return appointmentScore;
        }

        public void setAppointmentScore(String appointmentScore) {
            this.appointmentScore = appointmentScore;
        }

        public String getSkillScore() {
            return skillScore;
        }

        public void setSkillScore(String skillScore) {
            this.skillScore = skillScore;
        }

        public String getAttitudeScore() {
            return attitudeScore;
        }

        public void setAttitudeScore(String attitudeScore) {
            this.attitudeScore = attitudeScore;
        }

        public String getServiceScore() {
            return serviceScore;
        }

        public void setServiceScore(String serviceScore) {
            this.serviceScore = serviceScore;
        }

        public String getSkillName() {
            return skillName;
        }

        public void setSkillName(String skillName) {
            this.skillName = skillName;
        }

        public String getServiceArea() {
            return serviceArea;
        }

        public void setServiceArea(String serviceArea) {
            this.serviceArea = serviceArea;
        }

        public String getSuccessCount() {
            return successCount;
        }

        public void setSuccessCount(String successCount) {
            this.successCount = successCount;
        }

        public boolean isBlock() {
            return isBlock;
        }

        public void setBlock(boolean block) {
            isBlock = block;
        }

        public boolean isFavorite() {
            return isFavorite;
        }

        public void setFavorite(boolean favorite) {
            isFavorite = favorite;
        }


        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public double getQuotedPrice() {
            return quotedPrice;
        }

        public void setQuotedPrice(double quotedPrice) {
            this.quotedPrice = quotedPrice;
        }

        public String getLocksmithName() {
            return locksmithName;
        }

        public void setLocksmithName(String locksmithName) {
            this.locksmithName = locksmithName;
        }

        public boolean isIsCertification() {
            return isCertification;
        }

        public void setIsCertification(boolean isCertification) {
            this.isCertification = isCertification;
        }


        public String getLocksmithProvince() {
            return locksmithProvince;
        }

        public void setLocksmithProvince(String locksmithProvince) {
            this.locksmithProvince = locksmithProvince;
        }

        public String getLocksmithPhone() {
            return locksmithPhone;
        }

        public void setLocksmithPhone(String locksmithPhone) {
            this.locksmithPhone = locksmithPhone;
        }

        public String getLockSkill() {
            return lockSkill;
        }

        public void setLockSkill(String lockSkill) {
            this.lockSkill = lockSkill;
        }

        public String getLocksmithInfoID() {
            return locksmithInfoId;
        }

        public void setLocksmithInfoID(String locksmithInfoId) {
            this.locksmithInfoId = locksmithInfoId;
        }

        public int getQuotedState() {
            return quotedState;
        }

        public void setQuotedState(int quotedState) {
            this.quotedState = quotedState;
        }

        public String getQuotedId() {
            return quotedId;
        }

        public void setQuotedId(String quotedId) {
            this.quotedId = quotedId;
        }

        public String getLockService() {
            return lockService;
        }

        public void setLockService(String lockService) {
            this.lockService = lockService;
        }

        public String getProfilePhoto() {
            return profilePhoto;
        }

        public void setProfilePhoto(String profilePhoto) {
            this.profilePhoto = profilePhoto;
        }

        public String getLocksmithCity() {
            return locksmithCity;
        }

        public void setLocksmithCity(String locksmithCity) {
            this.locksmithCity = locksmithCity;
        }

        public Object getService() {
            return service;
        }

        public void setService(Object service) {
            this.service = service;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public double getMarginBalance() {
            return marginBalance;
        }

        public void setMarginBalance(double marginBalance) {
            this.marginBalance = marginBalance;
        }

        public double getPaymentAmount() {
            return paymentAmount;
        }

        public void setPaymentAmount(double paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        public boolean isIsFilterLocksmithPhone() {
            return isFilterLocksmithPhone;
        }

        public void setIsFilterLocksmithPhone(boolean isFilterLocksmithPhone) {
            this.isFilterLocksmithPhone = isFilterLocksmithPhone;
        }

        public boolean isIsBtnShowLocksmithPhone() {
            return isBtnShowLocksmithPhone;
        }

        public void setIsBtnShowLocksmithPhone(boolean isBtnShowLocksmithPhone) {
            this.isBtnShowLocksmithPhone = isBtnShowLocksmithPhone;
        }

        /**
         * Declared at the end of the class; getLockService and setLockService above read and write
         * it, and it is null until set.
         */
        private String lockService;
    }

    /**
     * Null until setItems is called. getItems returns the stored list rather than a copy, so edits
     * through it change this object.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }
}
