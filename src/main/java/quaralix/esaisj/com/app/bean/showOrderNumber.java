/*
 * Holds a response timestamp and a payload carrying one order number as a string.
 */
package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

public class showOrderNumber extends BaseBean {

    public String responseAt;
    public PayloadBean payload;

    public static class PayloadBean {
        /**
         * orderNumber : 7105890054647684105234
         */

        public String orderNumber;
    }
}
