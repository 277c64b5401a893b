package quaralix.esaisj.com.app.router;

import java.util.List;

import quaralix.esaisj.com.app.bean.OptimalCombinCoupons;

/**
 * Hands the chosen coupons back to the hire screen; isMType "有" when any is checked.
 */
public interface YouhuijuanJiner {
    void youhuijuanJiner(List<OptimalCombinCoupons.DataBean> breakdown, String isMType);
}
