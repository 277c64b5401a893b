/*
 * Holds a cash-withdrawal limits response: a response timestamp string and a Payload of four
 * numeric settings for monthly free withdrawals, amount limits and arrival delay.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

public class TakeCashTipBean extends BaseBean {

    public String responseAt;
    public Payload payload;

    /**
     * Number fields accept integer or decimal values, so read them with intValue or doubleValue as
     * the use needs.
     */
    public static class Payload implements Serializable {
        /**
         * monthlyFreeWithdrawNum : 1
         * withdrawAmountUpperLimit : 20000
         * minWithdrawAmount : 1
         * withdrawDelayReachTime : 2
         */

        public Number monthlyFreeWithdrawNum;//月的免手续费的提现次数
        public Number withdrawAmountUpperLimit;//提现金额上限
        public Number minWithdrawAmount;//提现最低金额
        public Number withdrawDelayReachTime;//已缴纳保证金 缴纳后多久到账
    }
}
