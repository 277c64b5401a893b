/*
 * Wraps the claimed coupon's id in payload. Both levels are public and also have getters. Nothing
 * here sets payload, so check it for null before calling getCouponActivityParticipationId.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * Answer of Cpn.postReceivedCoupon: code "0" with the claimed coupon's participation id.
 */
public class CouponPostResponse extends BaseBean implements Serializable {

    public PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public static class PayloadBean implements Serializable {
        public String couponActivityParticipationId;

        public String getCouponActivityParticipationId() {
            return couponActivityParticipationId;
        }
    }
}
