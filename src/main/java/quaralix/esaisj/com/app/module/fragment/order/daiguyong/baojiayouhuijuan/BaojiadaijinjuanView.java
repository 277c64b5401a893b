/*
 * View callbacks for the coupon screen: the optimal-combination result and an available-coupons
 * result.
 */
package quaralix.esaisj.com.app.module.fragment.order.daiguyong.baojiayouhuijuan;

import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.AvailableCoupons;
import quaralix.esaisj.com.app.bean.OptimalCombineCouponBean;

public interface BaojiadaijinjuanView extends BaseView {
    void onOptimalCombineCoupons(OptimalCombineCouponBean optimalCombinCoupons);

    void AvailableCoupons(AvailableCoupons AvailableCoupons);
}
