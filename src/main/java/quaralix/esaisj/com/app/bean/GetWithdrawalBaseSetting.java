/*
 * Holds one settings response: an integer status code, a message and a nested DataBean with
 * withdrawal limits, a charge amount, a time value, a free-withdrawal count, the remaining free
 * count and the withdrawable balance. Every field is private and is read or written only through
 * its getter and setter. No value is checked, so any limit held here is applied by whatever code
 * reads it.
 */
package quaralix.esaisj.com.app.bean;

public class GetWithdrawalBaseSetting {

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

    /**
     * Amount fields are double and count fields are int. Any field never set keeps 0 or 0.0, so a
     * zero cannot be told apart from a value that was never filled in.
     */
    public static class DataBean {

        private int freeWithdrawalNum;
        private double minWithdrawalAmount;
        private double poundage;
        private int solutionTime;
        private double withdrawalAmountUpperLimit;

        /**
         * 账户可提现金额
         */
        private double balance;
        /**
         * 剩余免费提现次数
         */
        private int remainingFreeWithdrawalNum;


        public int getFreeWithdrawalNum() {
            return freeWithdrawalNum;
        }

        public void setFreeWithdrawalNum(int freeWithdrawalNum) {
            this.freeWithdrawalNum = freeWithdrawalNum;
        }

        public double getMinWithdrawalAmount() {
            return minWithdrawalAmount;
        }

        public void setMinWithdrawalAmount(double minWithdrawalAmount) {
            this.minWithdrawalAmount = minWithdrawalAmount;
        }

        public double getPoundage() {
            return poundage;
        }

        public void setPoundage(double poundage) {
            this.poundage = poundage;
        }

        public int getSolutionTime() {
            return solutionTime;
        }

        public void setSolutionTime(int solutionTime) {
            this.solutionTime = solutionTime;
        }

        public double getWithdrawalAmountUpperLimit() {
            return withdrawalAmountUpperLimit;
        }

        public void setWithdrawalAmountUpperLimit(double withdrawalAmountUpperLimit) {
            this.withdrawalAmountUpperLimit = withdrawalAmountUpperLimit;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        /**
         * The remaining free count is stored apart from freeWithdrawalNum. Neither setter changes
         * the other, so keeping the two consistent is up to the caller.
         */
        public int getRemainingFreeWithdrawalNum() {
            return remainingFreeWithdrawalNum;
        }

        public void setRemainingFreeWithdrawalNum(int remainingFreeWithdrawalNum) {
            this.remainingFreeWithdrawalNum = remainingFreeWithdrawalNum;
        }
    }
}
