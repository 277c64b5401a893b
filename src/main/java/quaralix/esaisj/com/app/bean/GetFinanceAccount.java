package quaralix.esaisj.com.app.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * Answer of Acct.getFinanceAccount: the merchant's balances (yuan, as text). The old wallet
 * fragment reads the legacy result instead.
 */
public class GetFinanceAccount extends BaseBean implements Serializable {

    public PayloadBean payload;
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class PayloadBean implements Serializable {
        public String accountBalance;
        public String pingAnBalance;
        public String currentBalance;
    }

    public static class ResultBean implements Serializable {
        private double mainBalance;

        public double getMainBalance() {
            return mainBalance;
        }
    }
}
