/*
 * Extends BaseBean with a Serializable payload holding a refund id, its refundStatus string, and
 * the ids of the linked after-sales service and original order.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

public class RefundBean extends BaseBean implements Serializable {

    public Payload payload;

    public static class Payload implements Serializable {

        public String id;
        public String refundStatus;
        public String aftersalesServiceId;
        public String originalOrderId;

        }
}
