/*
 * Declares the two coupon queries CouponModel implements, both keyed by payOrderId and quotedId
 * and answered with an OptimalCombineCouponBean.
 */
package quaralix.esaisj.com.app.model;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.com.app.bean.OptimalCombineCouponBean;

public interface ICouponModel {
    void optimalCombineCoupons(String payOrderId, String quotedId, BaseObserver<OptimalCombineCouponBean> callback);

    void isCouponsAvailable(String payOrderId, String quotedId, List<String> couponsList, BaseObserver<OptimalCombineCouponBean> callback);
}
