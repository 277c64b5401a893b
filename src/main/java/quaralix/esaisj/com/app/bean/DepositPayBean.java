/*
 * Plain holder with a public payload of payment fields and a responseAt string; hasPaid is a boxed
 * Boolean that may be null.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

public class DepositPayBean extends BaseBean {
    public PayloadBean payload;
    public String responseAt;

    public static class PayloadBean implements Serializable {
        public Boolean hasPaid;
        public String totalPaidMoney;
        public String paidAt;
        public String remark;
    }
}
