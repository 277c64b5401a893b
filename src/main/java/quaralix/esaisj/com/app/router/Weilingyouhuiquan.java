package quaralix.esaisj.com.app.router;

import quaralix.esaisj.com.app.bean.CouponUnreceivedBean;

/**
 * Router receiver: the claim button of an unclaimed coupon row was tapped.
 */
public interface Weilingyouhuiquan {
    void lijilingqu(CouponUnreceivedBean.PayloadBean item, int position);
}
