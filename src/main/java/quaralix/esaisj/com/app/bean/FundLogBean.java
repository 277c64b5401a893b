/*
 * Holds a responseAt string and a payload of balance and period figures, all kept as strings, so
 * callers parse them before any arithmetic.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

public class FundLogBean extends BaseBean {

    public PayloadDTO payload;
    public String responseAt;

    public static class PayloadDTO implements Serializable {

        public String  currentBalance;
        public String lastMonth;
        public String merchantId;
        public String thisMonth;
        public String thisWeek;
        public String today;
    }
}
