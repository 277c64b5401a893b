package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * Answer of Cpn.getUnreceivedCoupon (and EH api/Coupon lists of the old screens): the coupon
 * offers the merchant has not claimed yet.
 */
public class CouponUnreceivedBean extends BaseBean implements Serializable {

    public List<PayloadBean> payload;

    public List<PayloadBean> getPayload() {
        return payload;
    }

    public static class PayloadBean implements Serializable {
        /**
         * The offer's id, sent back as couponActivityParticipationId when claiming.
         */
        public String id;
        /**
         * In cents.
         */
        public Double totalAmount;
        public String activityDescription;

        public String getId() {
            return id;
        }

        public Double getTotalAmount() {
            return totalAmount;
        }

        public String getActivityDescription() {
            return activityDescription;
        }
    }
}
