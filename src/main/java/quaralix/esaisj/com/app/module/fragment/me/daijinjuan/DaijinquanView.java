/*
 * Callbacks from DaijinquanPresenter to its screen. They deliver coupon pages with their page
 * index, error text, the unreceived list, a claimed coupon with its row position, and the coupon
 * counts.
 */
package quaralix.esaisj.com.app.module.fragment.me.daijinjuan;

import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.CouponPostResponse;
import quaralix.esaisj.com.app.bean.CouponStatisticsBean;
import quaralix.esaisj.com.app.bean.CouponUnreceivedBean;
import quaralix.esaisj.com.app.bean.GetCoupons;

public interface DaijinquanView extends BaseView {
    void getCoupons(GetCoupons getCoupons,int skipCount);

    void getCouponsError(String msg);

    void getUnreceivedCoupon(CouponUnreceivedBean couponUnreceivedBean);

    void postReceivedCoupon(CouponPostResponse couponPostResponse, int position);

    /**
     * The default does nothing, so implementers may ignore the counts.
     */
    default void onCouponStatistics(CouponStatisticsBean bean) {
    }
}
