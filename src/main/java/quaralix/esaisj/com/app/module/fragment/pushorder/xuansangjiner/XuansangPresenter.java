/*
 * Sends the requests that back order placement: a coupon availability check, an address lookup, a
 * duplicate-order query and the order submission itself. Every request carries the bearer token
 * from SettingsUtil and uses the same loading-dialog handling. GoodsBean lists are serialised to
 * JSON and sent as a single form field; for example, two items become one ServiceList value
 * holding a two-element JSON array. Coupon and submit replies are parsed into beans, while the
 * address and duplicate-order replies reach XuansangView as raw strings.
 */
package quaralix.esaisj.com.app.module.fragment.pushorder.xuansangjiner;

import com.blankj.utilcode.util.GsonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.List;

import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.com.app.bean.CheckIsExistTraderCoupon;
import quaralix.esaisj.com.app.bean.GoodsBean;
import quaralix.esaisj.com.app.bean.NewSubmitOrderForApp;
import quaralix.esaisj.com.app.utils.SettingsUtil;

public class XuansangPresenter extends BasePresenter<XuansangView> {
    /**
     * Booleans go out as the text true or false through String.valueOf. jisuanjiaji is not sent to
     * the server; it is handed back unchanged to the view with the parsed reply.
     */
    public void checkIsExistTraderCoupon( boolean isFactoryUrgent, List<GoodsBean> ServiceList, String RewardPrice, String jisuanjiaji) {
        EasyHttp.post("api/Coupon/CheckIsExistTraderCoupon")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("isFactoryUrgent", String.valueOf(isFactoryUrgent))
                .params("ServiceList", GsonUtils.toJson(ServiceList))
                .params("rewardPrice", RewardPrice)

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
                        // Only the dialog is closed; the view receives no call on failure, so the
                        // screen simply stays as it was.
                        dismissLoadingDialog();

                    }

                    @Override
                    public void onSuccess(String s) {

                        // The parsed reply is forwarded whatever its code, so the view decides how
                        // to treat a non-success result.
                        CheckIsExistTraderCoupon checkIsExistTraderCoupon = GsonUtils.fromJson(s, CheckIsExistTraderCoupon.class);

                        getBaseView().checkIsExistTraderCoupon(checkIsExistTraderCoupon,jisuanjiaji);
                    }
                });
    }

    /**
     * The city argument is sent under the form key pwd. The reply string is forwarded unparsed, so
     * the view does all the decoding.
     */
    public void GetTenMapResult(String address, String city) {
        EasyHttp.post("api/OrderManage/GetTenMapResult")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("address", address)
                .params("pwd", city)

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
                    public void onSuccess(String s) {
                        if (isAttach()) {
                            getBaseView().GetTenMapResult(s);
                        }
                    }
                });
    }
    /**
     * Sends the same contact, address and ServiceList fields that a submission uses, and hands the
     * raw reply string to GetSameOrder for the view to interpret.
     */
    public void getSameOrder(String Name, String Tel, String Province, String City, String Area, String Address, String Remark, List<GoodsBean> ServiceList) {
        EasyHttp.post("api/OrderCenter/GetSameOrder")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("Name", Name)
                .params("Tel", Tel)
                .params("Province", Province)
                .params("City", City)
                .params("Area", Area)
                .params("Address", Address)
                .params("Remark", Remark)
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
                    public void onSuccess(String s) {
                        if (isAttach()) {
                            getBaseView().GetSameOrder(s);
                        }
                    }
                });
    }
    /**
     * Most arguments map to form keys of the same name, with three renamed: ExpeditedAmount
     * becomes FactoryUrgentCost, PraiseAmount becomes PromoteHighOpinionCost, and
     * ifChangeToQuoteType becomes IfChangeToQuoteType. CreateType is fixed at 4 for every
     * submission. CouponList must already be encoded by the caller, whereas ServiceList is
     * serialised here.
     */
    public void NewSubmitOrderForApp(String Name, String Tel, String AppointmentTime, String Province, String City, String Area, String Address, String Remark, String RewardPrice,
                                     String TotalPrice, List<GoodsBean> ServiceList, String CouponList, String ExpeditedAmount, String PraiseAmount, boolean IsFactoryUrgent, String HopeHomeTime, String PostCompanyName, String PostNumber, boolean ifChangeToQuoteType) {
        EasyHttp.post("api/OrderCenter/NewSubmitOrderForApp")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("Name", Name)
                .params("Tel", Tel)
                .params("AppointmentTime", AppointmentTime)
                .params("Province", Province)
                .params("City", City)
                .params("Area", Area)
                .params("Address", Address)
                .params("Remark", Remark)
                .params("RewardPrice", RewardPrice)
                .params("CreateType", "4")
                .params("TotalPrice", TotalPrice)
                .params("ServiceList", GsonUtils.toJson(ServiceList))
                .params("CouponList", CouponList)
                .params("FactoryUrgentCost", ExpeditedAmount)
                .params("PromoteHighOpinionCost", PraiseAmount)
                .params("IsFactoryUrgent", String.valueOf(IsFactoryUrgent))
                .params("HopeHomeTime", HopeHomeTime)
                .params("PostCompanyName", PostCompanyName)
                .params("PostNumber", PostNumber)
                .params("IfChangeToQuoteType", String.valueOf(ifChangeToQuoteType))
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
                    public void onSuccess(String s) {

                        // As with the goods lookup, the bean reaches the view without a code
                        // check, so success must be judged from its contents.
                        NewSubmitOrderForApp newSubmitOrderForApp = GsonUtils.fromJson(s, NewSubmitOrderForApp.class);


                        if (isAttach()) {
                            getBaseView().newSubmitOrderForApp(newSubmitOrderForApp);

                        }

                    }
                });
    }


}
