/*
 * Holds a single participation id string with a getter and setter.
 */
package quaralix.esaisj.com.app.bean;

public class CouponIdBean {
    /**
     * Package-private, so code outside this package goes through the accessors.
     */
    String couponActivityParticipationId;

    public String getCouponActivityParticipationId() {
        return couponActivityParticipationId;
    }

    public void setCouponActivityParticipationId(String couponActivityParticipationId) {
        this.couponActivityParticipationId = couponActivityParticipationId;
    }
}
