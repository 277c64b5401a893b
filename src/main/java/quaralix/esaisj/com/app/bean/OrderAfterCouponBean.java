/*
 * A response whose payload lists per-order entries. Each entry links an orderId to one
 * MessageDetail holding a dynamic-detail id and discount message text.
 */
package quaralix.esaisj.com.app.bean;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class OrderAfterCouponBean extends BaseBean {

    public List<Payload> payload;

    public static class  Payload{
        public String orderId;
        public MessageDetail messageDetail;

        public static class  MessageDetail{
            public String orderDynamicDetailId;
            public String discountMessageDetail;
        }
    }
}
