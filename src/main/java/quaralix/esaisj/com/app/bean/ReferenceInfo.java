/*
 * Response with an int code, a msg and a DataBean of reference figures, all private behind plain
 * accessors. The DataBean keeps a reference code, a reference count, a balance, today, month and
 * total rebate amounts, and a string form of the total.
 */
package quaralix.esaisj.com.app.bean;

public class ReferenceInfo {


    /**
     * code is a primitive int here, unlike the string code in QuickOrderListBean, so it reads 0
     * when unset.
     */
    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String referenceCode;
        private int referenceCount;
        /**
         * The money figures are primitive double and read 0.0 when unset, so a zero cannot be told
         * apart from a missing value.
         */
        private double referenceBalance;
        private double todayRebate;
        private double monthRebate;
        private double totalRebate;
        /**
         * totalRebateStr is stored apart from totalRebate; neither setter updates the other, so
         * the two can differ.
         */
        private String totalRebateStr;

        public String getReferenceCode() {
            return referenceCode;
        }

        public void setReferenceCode(String referenceCode) {
            this.referenceCode = referenceCode;
        }

        public int getReferenceCount() {
            return referenceCount;
        }

        public void setReferenceCount(int referenceCount) {
            this.referenceCount = referenceCount;
        }

        public double getReferenceBalance() {
            return referenceBalance;
        }

        public void setReferenceBalance(double referenceBalance) {
            this.referenceBalance = referenceBalance;
        }

        public double getTodayRebate() {
            return todayRebate;
        }

        public void setTodayRebate(double todayRebate) {
            this.todayRebate = todayRebate;
        }

        public double getMonthRebate() {
            return monthRebate;
        }

        public void setMonthRebate(double monthRebate) {
            this.monthRebate = monthRebate;
        }

        public double getTotalRebate() {
            return totalRebate;
        }

        public void setTotalRebate(double totalRebate) {
            this.totalRebate = totalRebate;
        }

        public String getTotalRebateStr() {
            return totalRebateStr;
        }

        public void setTotalRebateStr(String totalRebateStr) {
            this.totalRebateStr = totalRebateStr;
        }
    }
}
