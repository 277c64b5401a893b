/*
 * Holds a page of workers and the outcome of the request. data carries the page counts and the
 * rows, and each row describes one worker: name, photo, skill, service area, completed count,
 * scores, certification flags, balance, the ensure-tag flag and certificate strings. Rows are read
 * only through getters. getFavorableRate is the one getter that changes its value, replacing a
 * missing rate with 0.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of workers (searchLocksmithInfos): each row is one worker with their category, area,
 * scores, certificates and deposit.
 */
public class GetServicers implements Serializable {
    /**
     * code is a String here, where most other answers use an int, so compare it as text.
     */
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * These three public counters have no getters and are separate from the private total. The
         * class does not keep them and total in step, so read whichever one the answer actually
         * fills.
         */
        public int totalElements;
        public int currentPageNum;
        public int currentPageSize;
        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean implements Serializable {
            private String id;
            private String locksmithName;
            private String profilePhoto;
            private String skillName;
            private String serviceArea;
            /**
             * successCount and the score fields below are kept as text, so any arithmetic or
             * comparison on them needs parsing first.
             */
            private String successCount;
            /**
             * favorableRate is a boxed Double so that an absent value can be told from zero. Only
             * the raw field can show that, because the getter turns null into 0.
             */
            private Double favorableRate;
            /**
             * avgScore is a primitive double, so a worker without it reads 0.0.
             */
            private double avgScore;
            private String appointmentScore;
            private String skillScore;
            private String attitudeScore;
            private String serviceScore;
            private String totalSkillScore;
            /**
             * Both certification flags are boxed Booleans and their getters return null when the
             * answer omits them. Unboxing them directly, as in if (row.getCertification()), then
             * throws NullPointerException, so compare with Boolean.TRUE instead.
             */
            private Boolean certification;
            private Boolean enterpriseCertification;
            private double balance;
            private boolean showEnsureTag;
            private List<String> skillsCertificates;

            public String getId() {
                return id;
            }

            public String getLocksmithName() {
                return locksmithName;
            }

            public String getProfilePhoto() {
                return profilePhoto;
            }

            public String getSkillName() {
                return skillName;
            }

            public String getServiceArea() {
                return serviceArea;
            }

            public String getSuccessCount() {
                return successCount;
            }

            /**
             * The getter turns a missing rate into 0.0 and returns any other value unchanged. For
             * example, null gives 0.0 and 0.98 gives 0.98, so the returned Double is never null.
             */
            public Double getFavorableRate() {
                return favorableRate == null ? 0d : favorableRate;
            }

            public double getAvgScore() {
                return avgScore;
            }

            public String getAppointmentScore() {
                return appointmentScore;
            }

            public String getSkillScore() {
                return skillScore;
            }

            public String getAttitudeScore() {
                return attitudeScore;
            }

            public String getServiceScore() {
                return serviceScore;
            }

            public String getTotalSkillScore() {
                return totalSkillScore;
            }

            public Boolean getCertification() {
                return certification;
            }

            public Boolean getEnterpriseCertification() {
                return enterpriseCertification;
            }

            public double getBalance() {
                return balance;
            }

            /**
             * The getter uses the get prefix, not is, even though the field is a primitive
             * boolean. It reads false when the answer omits the field.
             */
            public boolean getShowEnsureTag() {
                return showEnsureTag;
            }

            public List<String> getSkillsCertificates() {
                return skillsCertificates;
            }
        }
    }
}
