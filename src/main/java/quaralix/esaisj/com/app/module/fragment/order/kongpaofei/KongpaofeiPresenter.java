/*
 * Sends the empty-run fee screen's network calls and hands each parsed reply to the attached
 * KongpaofeiView. The ApplyExtension calls go through EasyHttp with the stored login token as a
 * Bearer header. They show the shared loading dialog while a request is in flight and parse the
 * raw JSON string with GsonUtils. The pick-up record is a plain EasyHttp GET. The order lookup
 * goes through a Retrofit service on RxJava, subscribed on the IO scheduler and observed on the
 * main thread. A reply reaches the view only while isAttach() holds, and failures close the dialog
 * but tell the view nothing.
 */
package quaralix.esaisj.com.app.module.fragment.order.kongpaofei;

import com.blankj.utilcode.util.GsonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.com.app.bean.GetRunningFeeDetail;
import quaralix.esaisj.com.app.bean.GoodsResultBean;
import quaralix.esaisj.com.app.bean.OrderListBean;
import quaralix.esaisj.com.app.bean.ReFundPay;
import quaralix.esaisj.com.app.bean.RunningFeeWaitCheck;
import quaralix.esaisj.com.app.service.IOrderApiService;
import quaralix.esaisj.com.app.utils.GsonUtil;
import quaralix.esaisj.com.app.utils.SettingsUtil;

/**
 * Loads a worker's empty-run / second-visit fee request (ApplyExtension/GetRunningFeeDetail), the
 * order it belongs to, its pick-up record, and refunds the paid fee before settling
 * (ApplyExtension/RefundPayThenSettle).
 */
public class KongpaofeiPresenter extends BasePresenter<KongpaofeiView> {

    /**
     * Fetches one fee request by the order's payOrderID and passes the parsed GetRunningFeeDetail
     * to the view's getRunningFeeDetail; the same start, complete and error handling is repeated
     * in the other two ApplyExtension calls.
     */
    public void GetRunningFeeDetail(String payOrderId) {
        EasyHttp.post("api/ApplyExtension/GetRunningFeeDetail")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("payOrderID", payOrderId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    // The dialog is closed both on completion and on error, so a failed request
                    // does not leave it on screen.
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
                        // The reply is parsed before the attach check, so a reply that arrives
                        // after the screen has gone is parsed and then dropped.
                        GetRunningFeeDetail bean = GsonUtils.fromJson(response, GetRunningFeeDetail.class);
                        if (isAttach()) {
                            getBaseView().getRunningFeeDetail(bean);
                        }
                    }
                });
    }

    /**
     * Takes two different ids: payOrderID names the order and id names the fee request; the parsed
     * ReFundPay goes to the view's RefundPayThenSettle.
     */
    public void RefundPayThenSettle(String payOrderId, String extensionPayId) {
        EasyHttp.post("api/ApplyExtension/RefundPayThenSettle")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("payOrderID", payOrderId)
                .params("id", extensionPayId)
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
                        ReFundPay bean = GsonUtils.fromJson(response, ReFundPay.class);
                        if (isAttach()) {
                            getBaseView().RefundPayThenSettle(bean);
                        }
                    }
                });
    }

    /**
     * The merchant asks for customer service to step in (ApplyExtension/CustomerWaitCheck with the
     * request id and no isAgree; agreeing pays the fee, refusing sends isAgree false).
     */
    public void RunningFeeWaitCheck(String extensionPayId) {
        EasyHttp.post("api/ApplyExtension/CustomerWaitCheck")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("id", extensionPayId)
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
                        RunningFeeWaitCheck bean = GsonUtils.fromJson(response, RunningFeeWaitCheck.class);
                        if (isAttach()) {
                            getBaseView().runningFeeWaitCheck(bean);
                        }
                    }
                });
    }

    /**
     * Unlike the ApplyExtension calls, this GET sends no Authorization header and shows no loading
     * dialog, and a failure is ignored without a word to the view.
     */
    public void getPickUpGoodsResult(String payOrderId) {
        EasyHttp.get("/transaction/order/tradeOrderQueryService/getPickUpGoodsRecord")
                .params("payOrderId", payOrderId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String json) {
                        GoodsResultBean result = GsonUtil.json2Bean(json, GoodsResultBean.class);
                        // GsonUtil.json2Bean's result is passed on only when it is not null, so
                        // the view never receives a null pick-up record.
                        if (isAttach() && result != null) {
                            getBaseView().getPickUpGoodsResult(result);
                        }
                    }
                });
    }

    /**
     * The one order the fee belongs to (OrderManage/OrderPageList with IsFetchSingle).
     */
    public void getOrderPageList(String payOrderId) {
        // Sends SkipCount 1, MaxResultCount 10 and OrderStatus -1 together with the payOrderId
        // filter and IsFetchSingle true; the map goes to the service as it stands.
        Map<String, Object> map = new HashMap<>();
        map.put("SkipCount", 1);
        map.put("MaxResultCount", 10);
        map.put("OrderStatus", -1);
        map.put("payOrderId", payOrderId);
        map.put("IsFetchSingle", true);
        // The request runs on the IO scheduler and the answer is delivered on the main thread,
        // where the view may be touched.
        RetrofitUtils.create(IOrderApiService.class).getOrderPageList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderListBean>() {
                    @Override
                    public void onSuccess(OrderListBean bean) {
                        if (isAttach()) {
                            getBaseView().onGetOrderList(bean);
                        }
                    }

                    // A BaseErrorBean failure is ignored, so the view keeps whatever order it
                    // showed before.
                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                    }
                });
    }
}
