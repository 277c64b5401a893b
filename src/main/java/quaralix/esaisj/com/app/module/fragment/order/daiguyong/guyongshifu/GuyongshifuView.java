/*
 * Callbacks through which the presenter delivers quote-selection, coupon-combination and
 * order-detail results. The order-detail callback does nothing by default, so implementers
 * override it only when they need that detail.
 */
package quaralix.esaisj.com.app.module.fragment.order.daiguyong.guyongshifu;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.GetMallOrdertail;
import quaralix.esaisj.com.app.bean.OptimalCombinCoupons;

public interface GuyongshifuView extends BaseView {
    void showError(BaseErrorBean e);

    void onSelectQuoted(BaseBean baseBean);

    void onOptimalCombineCoupons(List<OptimalCombinCoupons.DataBean> payload);

    default void onMallOrderDetail(GetMallOrdertail bean){}
}
