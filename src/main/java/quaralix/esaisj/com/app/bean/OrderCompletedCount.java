/*
 * Carries a merchant's completed-order count inside a BaseBean answer; the count sits in
 * Payload.orderNumber, and the payload and the boxed count both stay null unless something fills
 * them.
 */
package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * The merchant's number of completed orders.
 */
public class OrderCompletedCount extends BaseBean {
    private Payload payload;

    public Payload getPayload() {
        return payload;
    }

    public static class Payload {
        private Integer orderNumber;

        public Integer getOrderNumber() {
            return orderNumber;
        }
    }
}
