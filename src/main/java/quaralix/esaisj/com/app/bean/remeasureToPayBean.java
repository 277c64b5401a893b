/*
 * Holds a payment response for an order: an extension payment id, the order id and the extension
 * amount.
 */
package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

public class remeasureToPayBean extends BaseBean {


    /**
     * payload : {"extensionPayId":"70698724952036575856884697","orderId":"70981812967222593024734079","extensionMoney":0.01}
     */

    public Payload payload;

    public static class Payload {
        /**
         * extensionPayId : 70698724952036575856884697
         * orderId : 70981812967222593024734079
         * extensionMoney : 0.01
         */

        public String extensionPayId;
        public String orderId;
        /**
         * Number, so the amount may be a decimal; read it with doubleValue.
         */
        public Number extensionMoney;
    }
}
