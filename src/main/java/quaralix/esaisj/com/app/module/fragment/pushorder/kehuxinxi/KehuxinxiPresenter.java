/*
 * Sends the requests behind the customer-information step of posting an order: address parsing,
 * the default quote-change time, a map lookup, a duplicate-order check, order submission and a
 * coupon check. Each public method builds one EasyHttp request with a Bearer token read from
 * SettingsUtil. It shows the loading dialog when the call starts and hides it again from the
 * callbacks. On success it hands the reply to the KuxinxiView, usually after Gson has parsed it
 * into a bean. The presenter keeps no state of its own, so the screen alone decides when and in
 * what order these calls run.
 */
package quaralix.esaisj.com.app.module.fragment.pushorder.kehuxinxi;

import com.blankj.utilcode.util.GsonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.com.app.bean.AnalyzeAdressV1;
import quaralix.esaisj.com.app.bean.CheckIsExistTraderCoupon;
import quaralix.esaisj.com.app.bean.GetDefaultChangeQuoteTime;
import quaralix.esaisj.com.app.bean.GoodsBean;
import quaralix.esaisj.com.app.bean.NewSubmitOrderForApp;
import quaralix.esaisj.com.app.utils.SettingsUtil;

public class KehuxinxiPresenter extends BasePresenter<KuxinxiView> {

    /**
     * 解析收货地址
     *
     * @param address 地址
     */
    public void analyzeAdressV1(String address) {
        // A GET request, so the raw address travels as a query parameter; the reply is parsed into
        // AnalyzeAdressV1 and passed to getAnalyzeAdressV1.
        EasyHttp.get("product/addressService/analyzeAddress")
                .headers("Authorization","Bearer " + SettingsUtil.getToken())
                .params("address", address)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String response) {
                        // Unlike getSameOrder and NewSubmitOrderForApp, this handler does not
                        // check isAttach before calling the view.
                        AnalyzeAdressV1 analyzeAdressV1 = GsonUtils.fromJson(response, AnalyzeAdressV1.class);
                        getBaseView().getAnalyzeAdressV1(analyzeAdressV1);
                    }
                });
    }

    /**
     * skuIds is sent exactly as the caller built it; nothing here splits or serializes it, so the
     * caller owns its format.
     */
    public void GetDefaultChangeQuoteTime(String skuIds) {
        EasyHttp.post("api/OrderCenter/GetDefaultChangeQuoteTime")
                .headers("Authorization","Bearer " + SettingsUtil.getToken())
                .params("skuIds", skuIds)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String response) {
                        // The parsed bean goes to getDefaultChangeQuoteTime unchanged; any success
                        // or error code inside it is left for the view to examine.
                        GetDefaultChangeQuoteTime getDefaultChangeQuoteTime = GsonUtils.fromJson(response, GetDefaultChangeQuoteTime.class);
                        getBaseView().getDefaultChangeQuoteTime(getDefaultChangeQuoteTime);
                    }
                });
    }

    public void GetTenMapResult(String address, String mobileNo) {
        // The mobile number is sent under the form key "pwd" together with the address.
        EasyHttp.post("api/OrderManage/GetTenMapResult")
                .headers("Authorization","Bearer " + SettingsUtil.getToken())
                .params("address", address)
                .params("pwd", mobileNo)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String response) {
                        // The reply is passed as raw text with no parsing, so the view's
                        // GetTenMapResult must decode it itself.
                        getBaseView().GetTenMapResult(response);
                    }
                });
    }

    /**
     *  判断订单提交地址是否存在
     */
    public void getSameOrder(String Name, String Tel, String Province, String City,
                             String Area, String Address, String Remark, List<GoodsBean> ServiceList) {
        // The list of services is flattened to JSON text by GsonUtils.toJson so it fits in one
        // form parameter; two GoodsBean items, for example, become a single JSON array string.
        EasyHttp.post("api/OrderCenter/GetSameOrder")
                .headers("Authorization","Bearer " + SettingsUtil.getToken())
                .params("Name",Name)
                .params("Tel",Tel)
                .params("Province",Province)
                .params("City",City)
                .params("Area",Area)
                .params("Address",Address)
                .params("Remark",Remark)
                .params("ServiceList", GsonUtils.toJson(ServiceList))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String response) {
                        // The reply is forwarded only while the view is still attached, so an
                        // answer that arrives after the screen has gone is dropped.
                        if (isAttach()) {
                            getBaseView().GetSameOrder(response);
                        }
                    }
                });
    }

    /**
     * 新版 扑单信息
     * @param Name 联系人
     * @param Tel 联系电话
     * @param AppointmentTime 预约上门时间
     * @param Province 省
     * @param City 市
     * @param Area 区
     * @param Address 地址
     * @param Remark 备注
     * @param RewardPrice 小费
     * @param TotalPrice 总价
     * @param ServiceList 服务商品集合
     * @param CouponList 代金券集合
     */
    public void NewSubmitOrderForApp(String Name, String Tel, String AppointmentTime, String Province, String City,
                                     String Area, String Address, String Remark, String RewardPrice, String TotalPrice,
                                     List<GoodsBean> ServiceList, String CouponList, String ExpeditedAmount,
                                     String PraiseAmount, boolean IsFactoryUrgent, String HopeHomeTime, String PostCompanyName,
                                     String PostNumber, String HopePrice, boolean IfChangeToQuoteType, int ParcelNumber) {

        // Builds the full order form. CreateType is always the fixed text "4" whatever the
        // arguments are. ExpeditedAmount is sent as FactoryUrgentCost and PraiseAmount as
        // PromoteHighOpinionCost. The booleans and ParcelNumber go through String.valueOf, so true
        // becomes "true" and a ParcelNumber of 2 becomes "2". CouponList is passed through as
        // ready-made text, while ServiceList is serialized here.
        EasyHttp.post("api/OrderCenter/NewSubmitOrderForApp")
                .headers("Authorization","Bearer " + SettingsUtil.getToken())
                .params("Name",Name)
                .params("Tel",Tel)
                .params("AppointmentTime",AppointmentTime)
                .params("Province",Province)
                .params("City",City)
                .params("Area",Area)
                .params("Address",Address)
                .params("Remark",Remark)
                .params("RewardPrice",RewardPrice)
                .params("CreateType","4")
                .params("TotalPrice",TotalPrice)
                .params("ServiceList",GsonUtils.toJson(ServiceList))
                .params("CouponList",CouponList)
                .params("FactoryUrgentCost",ExpeditedAmount)
                .params("PromoteHighOpinionCost",PraiseAmount)
                .params("IsFactoryUrgent",String.valueOf(IsFactoryUrgent))
                .params("HopeHomeTime",HopeHomeTime)
                .params("PostCompanyName",PostCompanyName)
                .params("HopePrice", HopePrice)
                .params("PostNumber",PostNumber)
                .params("IfChangeToQuoteType",String.valueOf(IfChangeToQuoteType))
                .params("ParcelNumber",String.valueOf(ParcelNumber))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String response) {
                        // The reply is parsed before the attach check, but the bean reaches
                        // newSubmitOrderForApp only while the view is attached.
                        NewSubmitOrderForApp submitOrderForApp = GsonUtils.fromJson(response, NewSubmitOrderForApp.class);
                        if (isAttach()) {
                            getBaseView().newSubmitOrderForApp(submitOrderForApp);
                        }
                    }
                });


    }

    /**
     * 判断此单是否可使用代金券
     */
    public void checkIsExistTraderCoupon(boolean isFactoryUrgent, List<GoodsBean> checkIsExistList, String jisuanjiaji) {
        // Only the urgent flag and the JSON-serialized service list reach the server. jisuanjiaji
        // is never sent; it is kept by the callback and handed back with the result, so the view
        // knows which request the answer belongs to.
        EasyHttp.post("api/Coupon/CheckIsExistTraderCoupon")
                .headers("Authorization","Bearer " + SettingsUtil.getToken())
                .params("isFactoryUrgent",String.valueOf(isFactoryUrgent))
                .params("ServiceList",GsonUtils.toJson(checkIsExistList))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String response) {
                        CheckIsExistTraderCoupon ctc = GsonUtils.fromJson(response, CheckIsExistTraderCoupon.class);
                        // The view is called only when the parsed code is 0. Any other code leaves
                        // the view uncalled, and the user sees nothing beyond the loading dialog
                        // closing.
                        if (ctc.getCode() == 0) {
                            getBaseView().checkIsExistTraderCoupon(ctc, jisuanjiaji);
                        }

                    }
                });
    }
}
