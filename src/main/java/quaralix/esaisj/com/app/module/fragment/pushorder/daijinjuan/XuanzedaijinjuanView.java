/*
 * Callback the presenter uses to deliver a decoded coupon reply to the screen.
 */
package quaralix.esaisj.com.app.module.fragment.pushorder.daijinjuan;

import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.CheckIsExistTraderCoupon;

public interface XuanzedaijinjuanView extends BaseView{
    void checkIsExistTraderCoupon(CheckIsExistTraderCoupon baseBean);
}
