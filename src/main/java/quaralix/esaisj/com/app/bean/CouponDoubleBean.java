/*
 * Carries a serializable payload with an activity type, id, date, a rule picture and a count. It
 * also holds three picture records: one with a size, and two with a link.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

public class CouponDoubleBean extends BaseBean implements Serializable {

    public Payload payload;

    public static class Payload implements Serializable {

        public String activityType;
        public String id;
        public String activityDate;
        public String couponRuleDetailsPic;
        /**
         * Boxed, so an absent count stays null rather than zero.
         */
        public Integer timesSendCoupons;

        public TimesSendCouponsPic timesSendCouponsPic;
        public RightBarActivityPic rightBarActivityPic;
        public PaySuccessActivityPic paySuccessActivityPic;

        public static class TimesSendCouponsPic implements Serializable{
            public String url;
            /**
             * Width and height are Number, so they can hold integer or decimal values, and the
             * caller picks the conversion.
             */
            public Number width;
            public Number height;
        }

        public static class RightBarActivityPic implements Serializable{
            public String url;
            public String link;
        }

        public static class PaySuccessActivityPic implements Serializable{
            public String url;
            public String link;
        }

    }
}
