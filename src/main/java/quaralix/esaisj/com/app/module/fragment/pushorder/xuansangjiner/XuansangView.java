/*
 * Callbacks that XuansangPresenter uses to deliver replies. Unlike Tianjiasangping2View, every
 * method is abstract, so an implementer must supply all five.
 */
package quaralix.esaisj.com.app.module.fragment.pushorder.xuansangjiner;

import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.AddMerchantPhotos;
import quaralix.esaisj.com.app.bean.CheckIsExistTraderCoupon;
import quaralix.esaisj.com.app.bean.NewSubmitOrderForApp;

public interface XuansangView extends BaseView {
    /**
     * jiner receives the jisuanjiaji value passed to checkIsExistTraderCoupon, unchanged.
     */
    void checkIsExistTraderCoupon(CheckIsExistTraderCoupon checkIsExistTraderCoupon,String jiner);

    void GetTenMapResult(String  s);

    void addMerchantPhotos(AddMerchantPhotos addMerchantPhotos);

    void GetSameOrder(String  s);

    void newSubmitOrderForApp(NewSubmitOrderForApp newSubmitOrderForApp);
}
