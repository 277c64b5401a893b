/*
 * Holds a payload of four amounts kept as strings, exposed only through getters.
 */
package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 优惠信息实体-------------------
 */
public class FavourableStatisticsBean extends BaseBean {

    /**
     * No setter or constructor writes this or the Payload fields, so they change only through
     * reflective field access; until then every getter returns null, and callers parse the strings
     * themselves.
     */
    private Payload payload;

    public Payload getPayload() {
        return payload;
    }

    public static class Payload {
        private String totalAmount;
        private String couponAmount;
        private String compensateAmount;
        private String multiGoodsAmount;

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public String getCompensateAmount() {
            return compensateAmount;
        }

        public String getMultiGoodsAmount() {
            return multiGoodsAmount;
        }
    }
}
