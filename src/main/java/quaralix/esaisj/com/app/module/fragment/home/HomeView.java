/*
 * Defines the callbacks through which HomePresenter delivers home-screen results, one per request,
 * plus error and toast hooks. Only four methods are abstract. All the others have empty default
 * bodies, so an implementation overrides just the results it displays and the remaining presenter
 * calls do nothing visible.
 */
package quaralix.esaisj.com.app.module.fragment.home;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.BannerListBean;
import quaralix.esaisj.com.app.bean.CouponDoubleBean;
import quaralix.esaisj.com.app.bean.CouponPostResponse;
import quaralix.esaisj.com.app.bean.CouponUnreceivedBean;
import quaralix.esaisj.com.app.bean.InitIndex;
import quaralix.esaisj.com.app.bean.PayloadBooleanBean;
import quaralix.esaisj.com.app.bean.PendingOrderCountBean;
import quaralix.esaisj.com.app.bean.QuickOrderListBean;
import quaralix.esaisj.com.app.bean.UserCouponInfo;
import quaralix.esaisj.com.app.bean.UserInfoBean;

public interface HomeView extends BaseView {
    void getInitIndex(InitIndex bean);
    /**
     * HomePresenter sends both success and failure messages through this method, so
     * implementations should show it as a plain toast rather than styling it as an error.
     */
    void toastError(String tips);
    default void onMerchantTotalOrderCount(Integer bean) {
    }
    /**
     * The Integer can be null: the presenter passes null when the response or its payload is
     * missing.
     */
    default void onMerchantCompletedOrderCount(Integer bean) {
    };
    default void onMerchantCompletedOrderCountError(BaseErrorBean data){

    };
    default void onUserCouponInfo(UserCouponInfo.PayloadBean bean){};
    void getUnreceivedCoupon(CouponUnreceivedBean bean);
    default void postReceivedCoupon(CouponPostResponse bean){};
    default void getPendingOrderCount(PendingOrderCountBean.PayloadBean bean){};
    default void getQuickOrderList(QuickOrderListBean.PayloadBean bean){};
    /**
     * Receives only the server's message text, used by initIndex and getUserInfo failures.
     */
    void getError(String bean);
    /**
     * The position is the value the caller passed to deleteTradeOrderSkuRecords. This is called
     * only when the server's payload is true.
     */
    default void deleteTradeOrderSkuRecords(PayloadBooleanBean bean,int position) {};
    default void getMobileBanner(BannerListBean.PayloadBean bean) {};
    /**
     * The value is null when the request failed; a successful response without a payload does not
     * reach this method.
     */
    default void onDoubleSendCouponsConfigure(CouponDoubleBean.Payload bean) {}

    default void onGetUserInfo(UserInfoBean.PayloadDTO bean) {
    }

    default void refreshPermisson(String msg) {
    }
}
