/*
 * Carries one response payload that says whether the account can be closed, which order ids are
 * still in progress, and two balances kept as text. The outer payload is private and reached
 * through its getter and setter, while the nested fields are public and also have accessors.
 */
package quaralix.esaisj.com.app.bean;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class CheckCancelAccountBean extends BaseBean {

    private PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    public static class PayloadBean {

        /**
         * canBeClosed : 可否注销
         * inProgressOrderIds : 有进行中的订单
         */

        public Boolean canBeClosed;
        /**
         * Nothing here sets a default, so this stays null unless the response or a setter fills
         * it, and it must be checked before iterating.
         */
        public List<String> inProgressOrderIds;

        /**
         * Both balances are strings, so any arithmetic or comparison needs parsing first.
         */
        public String rebateBalance;		//返佣账户余额
        public String accountBalance;		//账户余额

        /**
         * Returns the boxed value as stored, so a missing flag reads as null rather than false,
         * and unboxing it directly would throw.
         */
        public Boolean getCanBeClosed() {
            return canBeClosed;
        }

        public void setCanBeClosed(Boolean canBeClosed) {
            this.canBeClosed = canBeClosed;
        }

        public List<String> getInProgressOrderIds() {
            return inProgressOrderIds;
        }

        public void setInProgressOrderIds(List<String> inProgressOrderIds) {
            this.inProgressOrderIds = inProgressOrderIds;
        }

        public String getRebateBalance() {
            return rebateBalance;
        }

        public void setRebateBalance(String rebateBalance) {
            this.rebateBalance = rebateBalance;
        }

        public String getAccountBalance() {
            return accountBalance;
        }

        public void setAccountBalance(String accountBalance) {
            this.accountBalance = accountBalance;
        }
    }
	
}
