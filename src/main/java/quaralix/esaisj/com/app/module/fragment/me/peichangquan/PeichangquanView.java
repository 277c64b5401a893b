/*
 * Callbacks through which PeichangquanPresenter delivers coupon pages, failures, counts, unclaimed
 * coupons and claim results to the screen; onCouponStatistics has an empty default, so an
 * implementer may ignore the counts.
 */
package quaralix.esaisj.com.app.module.fragment.me.peichangquan;

import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.CouponPageBean;
import quaralix.esaisj.com.app.bean.CouponPostResponse;
import quaralix.esaisj.com.app.bean.CouponStatisticsBean;
import quaralix.esaisj.com.app.bean.CouponUnreceivedBean;

public interface PeichangquanView extends BaseView {
    /**
     * skipCount is the 1-based page number; 1 means the list should be replaced rather than
     * appended to.
     */
    void getCoupons(CouponPageBean pageBean, int skipCount);

    /**
     * Receives both list-loading failures and failed coupon claims.
     */
    void getCouponsError(String msg);

    default void onCouponStatistics(CouponStatisticsBean couponStatisticsBean){};

    void getUnreceivedCoupon(CouponUnreceivedBean couponUnreceivedBean);

    void postReceivedCoupon(CouponPostResponse couponPostResponse, int position);
}
