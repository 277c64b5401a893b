/*
 * Callbacks through which KehuxinxiPresenter returns results to the customer-information screen.
 * Each is called from a request's success handler, either with a Gson-parsed bean or, for the map
 * and duplicate-order lookups, with the reply text as received.
 */
package quaralix.esaisj.com.app.module.fragment.pushorder.kehuxinxi;

import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.AddMerchantPhotos;
import quaralix.esaisj.com.app.bean.AnalyzeAdressV1;
import quaralix.esaisj.com.app.bean.CheckIsExistTraderCoupon;
import quaralix.esaisj.com.app.bean.GetBrAreaInfo2;
import quaralix.esaisj.com.app.bean.GetDefaultChangeQuoteTime;
import quaralix.esaisj.com.app.bean.NewSubmitOrderForApp;

public interface KuxinxiView extends BaseView {

    /**
     * 解析收货地址
     */
    void getAnalyzeAdressV1(AnalyzeAdressV1 analyzeAdressV1);

    /**
     * Receives the parsed GetDefaultChangeQuoteTime reply, which the presenter passes on without
     * any code or attach check.
     */
    void getDefaultChangeQuoteTime(GetDefaultChangeQuoteTime getDefaultChangeQuoteTime);
    /**
     * 获取地图搜索结果集
     */
    void GetTenMapResult(String response);


    void getBrAreaInfo2(GetBrAreaInfo2 getBrAreaInfo2);

    /**
     * 判断此订单要提交的地址是否存在
     */
    void GetSameOrder(String response);

    /**
     *  新订单提交
     */
    void newSubmitOrderForApp(NewSubmitOrderForApp submitOrderForApp);

    /**
     *  判断此单是否可使用代金券
     */
    void checkIsExistTraderCoupon(CheckIsExistTraderCoupon assignOrderInfo, String jisuanjiaji);

    void addMerchantPhotos(AddMerchantPhotos addMerchantPhotos);
}
