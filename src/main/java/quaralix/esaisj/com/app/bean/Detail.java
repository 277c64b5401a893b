/*
 * Holds a profile record in a nested DataBean, with a second nested StatisticalBean of
 * per-category counters, all through getters and setters. The only logic is getShowEnsureTag,
 * which turns its boxed flag into a non-null result. Every other getter returns its field as
 * stored, so boxed numbers and flags read as null when unset. Detail, DataBean and StatisticalBean
 * all implement Serializable, so the nested objects can be written along with Detail by Java
 * serialization, provided the list held in skillsCertificates is itself serializable.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import quaralix.esaisj.basic_core.base.BaseBean;

public class Detail extends BaseBean implements Serializable {
    private String responseAt;

    /**
     * The accessor pair is named data while the field is payload, so under JavaBeans naming the
     * property is data. A tool that binds by field name and one that binds by accessor name
     * therefore see different keys for the same value.
     */
    public DataBean getData() {
        return payload;
    }

    public void setData(DataBean data) {
        this.payload = data;
    }

    /**
     * The single DataBean held here, null until setData runs or a binder fills it; getData hands
     * it back as is.
     */
    private DataBean payload;

    /**
     * Mixes types for related values: some scores are Double and some Integer, highRate is a
     * String, and counts are Integer, so code comparing them must convert first. All fields are
     * boxed, so any of them can be null.
     */
    public static class DataBean implements Serializable {
        private Boolean enterpriseCertification;
        private String locksmithID;
        /**
         * Its accessors keep the leading underscore, as get_Name and set_Name.
         */
        private String _Name;
        /**
         * The field keeps an is prefix, but its accessors are getCertification and
         * setCertification, so the bean property is certification rather than isCertification.
         */
        private Boolean isCertification;
        private String profilePhoto;
        /**
         * Follows the same pattern as isCertification: the accessors are getShowEnsureTag and
         * setShowEnsureTag, so the property is showEnsureTag.
         */
        private Boolean isShowEnsureTag;
        private String skillStr;
        private Integer commentNum;
        private String highRate;
        private Double pointsNum;
        private String startingAddress;
        private String serviceAreaStr;
        private Double balance;
        private Integer score;
        private Integer totalSkillScore;
        /**
         * The nested counters object, null until set, so getStatistical().getTotalNum() throws
         * while it is absent.
         */
        private StatisticalBean statistical;
        private List<String> skillsCertificates;
        /**
         * appointmentScore, attitudeScore, skillScore, serviceScore and comprehensiveScore are
         * Double, while score and totalSkillScore above are Integer. Nothing here derives
         * comprehensiveScore from the others; each field is stored exactly as set.
         */
        private Double appointmentScore;
        private Double attitudeScore;
        private Integer orderNum;
        private Double skillScore;
        private Double serviceScore;
        private Double comprehensiveScore;

        /**
         * Returns this same list, and the setter stores the caller's list, so changes made through
         * either reference show up in the bean.
         */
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

        // A missing value counts as false
        public Boolean getShowEnsureTag() {
            // Boxes true and compares with equals, so only a stored Boolean.TRUE yields true, and
            // the returned Boolean is never null, unlike getCertification.
            return Objects.equals(true, isShowEnsureTag);
        }

        /**
         * Stores null as given; the null-to-false mapping happens only on read, so the field
         * itself can still hold null.
         */
        public void setShowEnsureTag(Boolean showEnsureTag) {
            isShowEnsureTag = showEnsureTag;
        }

        public String getLocksmithID() {
            return locksmithID;
        }

        public void setLocksmithID(String locksmithID) {
            this.locksmithID = locksmithID;
        }

        public String getProfilePhoto() {
            return profilePhoto;
        }

        public void setProfilePhoto(String profilePhoto) {
            this.profilePhoto = profilePhoto;
        }

        public Double getAppointmentScore() {
            return appointmentScore;
        }

        public void setAppointmentScore(Double appointmentScore) {
            this.appointmentScore = appointmentScore;
        }

        public Double getAttitudeScore() {
            return attitudeScore;
        }

        public void setAttitudeScore(Double attitudeScore) {
            this.attitudeScore = attitudeScore;
        }


        public Double getSkillScore() {
            return skillScore;
        }

        public void setSkillScore(Double skillScore) {
            this.skillScore = skillScore;
        }


        public String getSkillStr() {
            return skillStr;
        }

        public void setSkillStr(String skillStr) {
            this.skillStr = skillStr;
        }

        public Integer getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(Integer commentNum) {
            this.commentNum = commentNum;
        }

        public String getHighRate() {
            return highRate;
        }

        public void setHighRate(String highRate) {
            this.highRate = highRate;
        }

        public Double getPointsNum() {
            return pointsNum;
        }

        public void setPointsNum(Double pointsNum) {
            this.pointsNum = pointsNum;
        }

        public Integer getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(Integer orderNum) {
            this.orderNum = orderNum;
        }

        public String getStartingAddress() {
            return startingAddress;
        }

        public void setStartingAddress(String startingAddress) {
            this.startingAddress = startingAddress;
        }

        public String getServiceAreaStr() {
            return serviceAreaStr;
        }

        public void setServiceAreaStr(String serviceAreaStr) {
            this.serviceAreaStr = serviceAreaStr;
        }

        public Double getBalance() {
            return balance;
        }

        public void setBalance(Double balance) {
            this.balance = balance;
        }

        public Integer getScore() {
            return score;
        }

        public void setScore(Integer score) {
            this.score = score;
        }

        public Integer getTotalSkillScore() {
            return totalSkillScore;
        }

        public void setTotalSkillScore(Integer totalSkillScore) {
            this.totalSkillScore = totalSkillScore;
        }

        public StatisticalBean getStatistical() {
            return statistical;
        }

        public void setStatistical(StatisticalBean statistical) {
            this.statistical = statistical;
        }

        public String get_Name() {
            return _Name;
        }

        public void set_Name(String _Name) {
            this._Name = _Name;
        }

        /**
         * Returns the boxed field unchanged, so the caller has to handle null before using it as a
         * boolean.
         */
        public Boolean getCertification() {
            return isCertification;
        }

        public void setCertification(Boolean certification) {
            isCertification = certification;
        }

        public Double getServiceScore() {
            return serviceScore;
        }

        public void setServiceScore(Double serviceScore) {
            this.serviceScore = serviceScore;
        }

        public Double getComprehensiveScore() {
            return comprehensiveScore;
        }

        public void setComprehensiveScore(Double comprehensiveScore) {
            this.comprehensiveScore = comprehensiveScore;
        }

        /**
         * Seventeen Integer counters with getters and setters and no logic. totalNum is stored as
         * given and is not computed from the other sixteen, so the two can disagree if the
         * incoming data does.
         */
        public static class StatisticalBean implements Serializable {
            private Integer irresponsibleNum;
            private Integer technologyGoodNum;
            private Integer generalNum;
            private Integer installationFastNum;
            private Integer workEarnestNum;
            private Integer attitudeGoodNum;
            private Integer onTimeNum;
            private Integer procrastinationNum;
            private Integer highNum;
            private Integer workEfficiencyNum;
            /**
             * Its accessors follow the field name exactly as getNotAppointment and
             * setNotAppointment, so the property key is notAppointment, without the Num suffix the
             * other counters use.
             */
            private Integer notAppointment;
            private Integer poorBadNum;
            private Integer priceRightNum;
            private Integer satisfiedNum;
            private Integer middleNum;
            private Integer badNum;
            private Integer totalNum;

            /**
             * Each getter returns an Integer, so reading a counter that was never set into an int
             * throws; here 0 and null are different states.
             */
            public Integer getBadNum() {
                return badNum;
            }

            public void setBadNum(Integer badNum) {
                this.badNum = badNum;
            }

            public Integer getProcrastinationNum() {
                return procrastinationNum;
            }

            public void setProcrastinationNum(Integer procrastinationNum) {
                this.procrastinationNum = procrastinationNum;
            }

            public Integer getHighNum() {
                return highNum;
            }

            public void setHighNum(Integer highNum) {
                this.highNum = highNum;
            }

            public Integer getWorkEfficiencyNum() {
                return workEfficiencyNum;
            }

            public void setWorkEfficiencyNum(Integer workEfficiencyNum) {
                this.workEfficiencyNum = workEfficiencyNum;
            }

            public Integer getNotAppointment() {
                return notAppointment;
            }

            public void setNotAppointment(Integer notAppointment) {
                this.notAppointment = notAppointment;
            }

            public Integer getPoorBadNum() {
                return poorBadNum;
            }

            public void setPoorBadNum(Integer poorBadNum) {
                this.poorBadNum = poorBadNum;
            }

            public Integer getPriceRightNum() {
                return priceRightNum;
            }

            public void setPriceRightNum(Integer priceRightNum) {
                this.priceRightNum = priceRightNum;
            }

            public Integer getSatisfiedNum() {
                return satisfiedNum;
            }

            public void setSatisfiedNum(Integer satisfiedNum) {
                this.satisfiedNum = satisfiedNum;
            }

            public Integer getMiddleNum() {
                return middleNum;
            }

            public void setMiddleNum(Integer middleNum) {
                this.middleNum = middleNum;
            }


            public Integer getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(Integer totalNum) {
                this.totalNum = totalNum;
            }

            public Integer getIrresponsibleNum() {
                return irresponsibleNum;
            }

            public void setIrresponsibleNum(Integer irresponsibleNum) {
                this.irresponsibleNum = irresponsibleNum;
            }

            public Integer getTechnologyGoodNum() {
                return technologyGoodNum;
            }

            public void setTechnologyGoodNum(Integer technologyGoodNum) {
                this.technologyGoodNum = technologyGoodNum;
            }

            public Integer getGeneralNum() {
                return generalNum;
            }

            public void setGeneralNum(Integer generalNum) {
                this.generalNum = generalNum;
            }

            public Integer getInstallationFastNum() {
                return installationFastNum;
            }

            public void setInstallationFastNum(Integer installationFastNum) {
                this.installationFastNum = installationFastNum;
            }

            public Integer getWorkEarnestNum() {
                return workEarnestNum;
            }

            public void setWorkEarnestNum(Integer workEarnestNum) {
                this.workEarnestNum = workEarnestNum;
            }

            public Integer getAttitudeGoodNum() {
                return attitudeGoodNum;
            }

            public void setAttitudeGoodNum(Integer attitudeGoodNum) {
                this.attitudeGoodNum = attitudeGoodNum;
            }

            public Integer getOnTimeNum() {
                return onTimeNum;
            }

            public void setOnTimeNum(Integer onTimeNum) {
                this.onTimeNum = onTimeNum;
            }
        }
    }
}
