/*
 * Issues the network requests behind an order detail screen and hands each result back to
 * DingdanxiangqingView through a matching callback. Two transports are used. EasyHttp calls return
 * a raw string that is parsed with GsonUtils or GsonUtil. Retrofit calls from IOrderApiService or
 * IChatApiService subscribe on the io scheduler, observe on the Android main thread and receive
 * typed beans through BaseObserver. The class keeps no fields, so the methods can be called in any
 * order. The only state they share is the loading dialog from BasePresenter, which most methods
 * show when a request starts and dismiss in their completion or error handlers.
 */
package quaralix.esaisj.com.app.module.fragment.order.dingdanxiangqing;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.qcloud.tuikit.tuichat.ui.view.bean.IMUserBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseCallBack;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.bean.ConfirmOrder;
import quaralix.esaisj.com.app.bean.DeleteOrderByPayOrderId;
import quaralix.esaisj.com.app.bean.DeliveryInfoBean;
import quaralix.esaisj.com.app.bean.DynamicStringBean;
import quaralix.esaisj.com.app.bean.ExtraPriceBean;
import quaralix.esaisj.com.app.bean.GetConfirmCode;
import quaralix.esaisj.com.app.bean.GetCustomerServiceDetails;
import quaralix.esaisj.com.app.bean.GetMallOrdertail;
import quaralix.esaisj.com.app.bean.GoodsResultBean;
import quaralix.esaisj.com.app.bean.IMMasterBean;
import quaralix.esaisj.com.app.bean.MeasureServiceObjectData;
import quaralix.esaisj.com.app.bean.MerchantMeasureDataListData;
import quaralix.esaisj.com.app.bean.OrderAdditionalDetail;
import quaralix.esaisj.com.app.bean.OrderDynamicBean;
import quaralix.esaisj.com.app.bean.OrderEvaluateBean;
import quaralix.esaisj.com.app.bean.OrderMarkBean;
import quaralix.esaisj.com.app.bean.OrderMeasureListBean;
import quaralix.esaisj.com.app.bean.PromoteHighOpinionStatus;
import quaralix.esaisj.com.app.bean.ReDeliver;
import quaralix.esaisj.com.app.bean.RefundBean;
import quaralix.esaisj.com.app.bean.RepairInstructionsResponse;
import quaralix.esaisj.com.app.bean.UpdateWorkerRelationshipStatusData;
import quaralix.esaisj.com.app.bean.UrgeProviderToService;
import quaralix.esaisj.com.app.bean.WaitHandleTraderPenaltys;
import quaralix.esaisj.com.app.bean.WorkerRelationshipStatusData;
import quaralix.esaisj.com.app.bean.remeasureToPayBean;
import quaralix.esaisj.com.app.bean.urgerBean;
import quaralix.esaisj.com.app.dialog.CommonDialog;
import quaralix.esaisj.com.app.service.IChatApiService;
import quaralix.esaisj.com.app.service.IOrderApiService;
import quaralix.esaisj.com.app.utils.GsonUtil;
import quaralix.esaisj.com.app.utils.SettingsUtil;
import quaralix.esaisj.com.app.utils.ToastUtils;

/**
 * Each public method starts one independent request and returns nothing. Results reach the view
 * only through getBaseView() callbacks, and most callbacks are guarded by isAttach(). Extra
 * arguments that are not sent to the server, such as reCreateOrder, type, isClickLook or retry,
 * are handed back to the view unchanged together with the result.
 */
public class DingdanxiangqingPresenter extends BasePresenter<DingdanxiangqingView> {





    /**
     * Fetches pending trader penalties with a GET request that has no parameters. No loading
     * dialog is shown in onStart. On success the parsed bean goes straight to the view, with no
     * isAttach() or null check.
     */
    public void WaitHandleTraderPenaltys() {
        GetRequest request = EasyHttp.get("api/Aftersales/WaitHandleTraderPenaltys");
        // The token is read on every call, so a token replaced between calls is used by the next
        // request.
        request.headers("Authorization", "Bearer " + SettingsUtil.getToken());
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(ApiException e) {
                // The error is not reported to the view; the only effect is closing any loading
                // dialog.
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                WaitHandleTraderPenaltys WaitHandleTraderPenaltys = GsonUtils.fromJson(s, WaitHandleTraderPenaltys.class);
                getBaseView().waitHandleTraderPenaltys(WaitHandleTraderPenaltys);
            }

            @Override
            public void onCompleted() {

            }
        });
    }
    /**
     * Loads the full order detail by posting PayOrderId. The loading dialog is shown in onStart
     * and closed in onSuccess or onCompleted. A null parse result turns into a toast instead of a
     * view callback.
     */
    public void GetMallOrdertail(String Id) {
        PostRequest request = EasyHttp.post("api/MallOrderdetail/GetMallOrdertail?_c=1");
        request.headers("Authorization", "Bearer " + SettingsUtil.getToken());
        request.params("PayOrderId", Id);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(ApiException e) {

                // Errors are forwarded only when the view is attached and the message passes
                // TextUtil.textNotEmpty. A failure that carries no message gives the view no
                // callback at all.
                if (!isAttach()) return;
                if (TextUtil.textNotEmpty(e.getMessage())) {
                    getBaseView().getError(e.getMessage());
                }
            }

            @Override
            public void onSuccess(String s) {
                // GsonUtil.json2Bean can give null, and the check below covers that case.
                GetMallOrdertail GetMallOrdertail = GsonUtil.json2Bean(s, GetMallOrdertail.class);
                // A missing view and a null bean share one toast and return before
                // dismissLoadingDialog, so closing the dialog is left to onCompleted in both
                // cases.
                if (!isAttach() || GetMallOrdertail == null) {
                    ToastUtils.show("获取详情数据失败！");
                    return;
                }
                // On success the dialog closes before the view gets the data. The view can
                // therefore open its own dialogs without this one covering them.
                dismissLoadingDialog();
                getBaseView().getMallOrdertail(GetMallOrdertail);
            }
            @Override
            public void onCompleted() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Checks by PayOrderID whether items of the order are sold out or locked. The response string
     * is not parsed here: the raw body and the caller's reCreateOrder flag both go to
     * sKUSoldOutOrLockByPayOrderId, and the view does the interpretation.
     */
    public void SKUSoldOutOrLockByPayOrderId(String Id, String reCreateOrder) {
        PostRequest request = EasyHttp.post("api/OrderCenter/SKUSoldOutOrLockByPayOrderId");
        request.headers("Authorization", "Bearer " + SettingsUtil.getToken());
        request.params("PayOrderID", Id);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(ApiException e) {
                dismissLoadingDialog();
                getBaseView().getError(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                dismissLoadingDialog();
                // The dialog is closed before the attach check, so it is dismissed even when the
                // view is gone and the result is dropped.
                if (!isAttach()) return;
                getBaseView().sKUSoldOutOrLockByPayOrderId(s, reCreateOrder);
            }
            @Override
            public void onCompleted() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Sends an urge request for the order. scene is sent as a string parameter, so scene 2 goes
     * out as "2". The same int is also passed back to urgeProviderToService, which lets the view
     * branch on it without keeping its own copy.
     */
    public void UrgeProviderToService(String Id, int scene) {
        PostRequest request = EasyHttp.post("api/OrderManage/UrgeProviderToService");
        request.headers("Authorization", "Bearer " + SettingsUtil.getToken());
        request.params("PayOrderId", Id);
        request.params("scene", String.valueOf(scene));
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(ApiException e) {
                getBaseView().getError(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // The parse happens before the attach check, so a malformed body fails here
                // whether or not the view is still present.
                UrgeProviderToService UrgeProviderToService = GsonUtils.fromJson(s, UrgeProviderToService.class);
                if (isAttach()) {
                    getBaseView().urgeProviderToService(UrgeProviderToService, scene);
                }
            }

            @Override
            public void onCompleted() {
                dismissLoadingDialog();
            }
        });
    }


    /**
     * Retrofit version of an urge call. The body is a one-entry map {"orderId": Id}, which
     * IOrderApiService.urgeConstruction serializes. The view hears of success only when the bean
     * and its payload are both non-null. A response with a null payload causes no callback, and
     * errors go to urgeConstructionFail.
     */
    public void urgeConstruction(String Id) {

        Map<String, Object> map = new HashMap<>();
        map.put("orderId", Id);

        RetrofitUtils.create(IOrderApiService.class).urgeConstruction(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<urgerBean>() {
                    @Override
                    public void onSuccess(urgerBean baseUserBean) {
                        if (!isAttach()) return;
                        if (baseUserBean != null && baseUserBean.payload != null) {
                            getBaseView().urgeConstruction(baseUserBean);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        getBaseView().urgeConstructionFail(baseErrorBean);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
    /**
     * Requests the confirmation code for payOrderId. The loading dialog spans the request from
     * onStart to onCompleted. The parsed GetConfirmCode bean is delivered without a null check.
     */
    public void GetConfirmCode(String payOrderId) {
        PostRequest request = EasyHttp.post("api/OrderManage/GetConfirmCode?_c=1");
        request.headers("Authorization", "Bearer " + SettingsUtil.getToken());
        request.params("payOrderId", payOrderId);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(ApiException e) {
                getBaseView().getError(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                GetConfirmCode GetConfirmCode = GsonUtils.fromJson(s, GetConfirmCode.class);
                if (isAttach()) {
                    getBaseView().getConfirmCode(GetConfirmCode);
                }
            }

            @Override
            public void onCompleted() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Confirms the order by payOrderId. It parses with GsonUtil.json2Bean, unlike the GsonUtils
     * calls around it. Whatever that returns, including null, goes to confirmOrder as is.
     */
    public void ConfirmOrder(String payOrderId) {
        PostRequest request = EasyHttp.post("api/OrderManage/ConfirmOrder?_c=1");
        request.headers("Authorization", "Bearer " + SettingsUtil.getToken());
        request.params("payOrderId", payOrderId);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(ApiException e) {
                // The error message is passed through unfiltered, unlike GetMallOrdertail, so a
                // null or empty message can reach getError.
                getBaseView().getError(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                ConfirmOrder confirmOrder = GsonUtil.json2Bean(s, ConfirmOrder.class);
                if (isAttach()) {
                    getBaseView().confirmOrder(confirmOrder);
                }
            }

            @Override
            public void onCompleted() {
                dismissLoadingDialog();
            }
        });
    }


    /**
     * Asks for the order to be delivered again. The argument named ids is sent as the single
     * PayOrderID parameter, and the caller decides its format. Failures only close the dialog.
     */
    public void ReDeliver(String ids) {
        PostRequest request = EasyHttp.post("api/MallOrderdetail/ReDeliver");
        request.headers("Authorization", "Bearer " + SettingsUtil.getToken());
        request.params("PayOrderID", ids);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(ApiException e) {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                ReDeliver reDeliver = GsonUtils.fromJson(s, ReDeliver.class);
                if (isAttach()) {
                    getBaseView().reDeliver(reDeliver);
                }
            }

            @Override
            public void onCompleted() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Loads additional-charge details for the order. Only payOrderID is sent. The type argument is
     * not sent; it is returned beside the parsed bean in orderAdditionalDetail.
     */
    public void OrderAdditionalDetail(String ids, String type) {
        PostRequest request = EasyHttp.post("api/Additional/OrderAdditionalDetail?_c=1");
        request.headers("Authorization", "Bearer " + SettingsUtil.getToken());
        request.params("payOrderID", ids);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(ApiException e) {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                OrderAdditionalDetail orderAdditionalDetail = GsonUtils.fromJson(s, OrderAdditionalDetail.class);
                if (isAttach()) {
                    getBaseView().orderAdditionalDetail(orderAdditionalDetail, type);
                }
            }

            @Override
            public void onCompleted() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Fetches the high-opinion promotion status for the order by payOrderID. The parsed bean is
     * delivered when the view is attached. Errors only dismiss the dialog.
     */
    public void PromoteHighOpinionStatus(String ids) {
        PostRequest request = EasyHttp.post("api/Additional/PromoteHighOpinionStatus");
        request.headers("Authorization", "Bearer " + SettingsUtil.getToken());
        request.params("payOrderID", ids);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(ApiException e) {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                PromoteHighOpinionStatus promoteHighOpinionStatus = GsonUtils.fromJson(s, PromoteHighOpinionStatus.class);
                if (isAttach()) {
                    getBaseView().promoteHighOpinionStatus(promoteHighOpinionStatus);
                }
            }

            @Override
            public void onCompleted() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Withdraws a refund application for PayOrderId. The server's reply is handed to the view as a
     * raw string, with no parsing or success check here.
     */
    public void disApplyRefundOrderByPayOrderId(String PayOrderId) {
        PostRequest request = EasyHttp.post("api/MallOrderdetail/DisApplyRefundOrderByPayOrderId");
        request.headers("Authorization", "Bearer " + SettingsUtil.getToken());
        request.params("PayOrderId", PayOrderId);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(ApiException e) {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                if (isAttach()) {
                    getBaseView().disApplyRefundOrderByPayOrderId(s);
                }
            }

            @Override
            public void onCompleted() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Deletes the order. The one string received is sent under the plural key PayOrderIds. The
     * parsed DeleteOrderByPayOrderId bean goes to the view, and success or failure is judged from
     * that bean by the view.
     */
    public void DeleteOrderByPayOrderId(String PayOrderId) {
        PostRequest request = EasyHttp.post("api/OrderManage/DeleteOrderByPayOrderId?_c=1");
        request.headers("Authorization", "Bearer " + SettingsUtil.getToken());
        request.params("PayOrderIds", PayOrderId);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(ApiException e) {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                DeleteOrderByPayOrderId DeleteOrderByPayOrderId = GsonUtils.fromJson(s, DeleteOrderByPayOrderId.class);
                if (isAttach()) {
                    getBaseView().deleteOrderByPayOrderId(DeleteOrderByPayOrderId);
                }
            }

            @Override
            public void onCompleted() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Loads after-sales customer-service details by payOrderId. It uses GsonUtil.json2Bean, so
     * onCustomerServiceDetails may receive null when the body does not parse into the bean.
     */
    public void getCustomerServiceDetails(String id) {
        PostRequest request = EasyHttp.post("api/Aftersales/GetCustomerServiceDetailsByPayOrderId");
        request.headers("Authorization", "Bearer " + SettingsUtil.getToken());
        request.params("payOrderId", id);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(ApiException e) {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                GetCustomerServiceDetails getCustomerServiceDetails = GsonUtil.json2Bean(s, GetCustomerServiceDetails.class);
                if (isAttach()) {
                    getBaseView().onCustomerServiceDetails(getCustomerServiceDetails);
                }
            }

            @Override
            public void onCompleted() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Reads the favorite or blocked relationship with a worker. legacyIds is concatenated straight
     * into the query string, and no Authorization header or loading dialog is used. Errors are
     * ignored, so the view gets a callback only after a successful response.
     */
    public void getWorkerRelationshipStatus(String legacyIds) {
        GetRequest request = EasyHttp.get("merchant/relation/getWorkerRelationshipStatus?legacyIds=" + legacyIds);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                WorkerRelationshipStatusData data = GsonUtils.fromJson(s, WorkerRelationshipStatusData.class);
                if (isAttach()) {
                    // Only the first payload entry is looked at. An absent or empty payload falls
                    // to the else branch and reports (false, false).
                    if (data != null && data.getPayload() != null && data.getPayload().size() > 0) {
                        boolean FavoritesFlag = false;
                        boolean BlockedFlag = false;
                        // The status is matched by substring. For example, "favorite" gives (true,
                        // false), "favorite,block" gives (true, true), and a blank status leaves
                        // both flags false while still calling the view.
                        if (data.getPayload().get(0) != null && (!StringUtils.isTrimEmpty(data.getPayload().get(0).getStatus()))) {
                            FavoritesFlag = data.getPayload().get(0).getStatus().contains("favorite") ? true : false;
                            BlockedFlag = data.getPayload().get(0).getStatus().contains("block") ? true : false;
                        }

                        getBaseView().getWorkerRelationshipStatus(FavoritesFlag, BlockedFlag);

                    } else {
                        getBaseView().getWorkerRelationshipStatus(false, false);
                    }
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Marks the worker as a favorite. legacyId and the _c=1 flag go in the query string, and no
     * body or Authorization header is set. The success message is shown only when the code equals
     * BaseCallBack.HTTP_RESULT_OK and a payload is present. Any other response is silent apart
     * from the dialog closing.
     */
    public void postFavoriteWorker(String legacyId) {
        PostRequest request = EasyHttp.post("merchant/relation/favoriteWorker?legacyId=" + legacyId + "&_c=1");
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(ApiException e) {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                UpdateWorkerRelationshipStatusData data = GsonUtils.fromJson(s, UpdateWorkerRelationshipStatusData.class);
                if (isAttach()) {
                    // The blank check runs before equals, so a null code cannot throw here, and a
                    // code that differs from HTTP_RESULT_OK drops the result.
                    if (data != null && (!StringUtils.isTrimEmpty(data.getCode()))
                            && data.getCode().equals(BaseCallBack.HTTP_RESULT_OK)
                            && data.getPayload() != null) {
                        getBaseView().updateWorkerRelationshipStatus("收藏成功");
                    }
                }
            }

            @Override
            public void onCompleted() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Removes the favorite mark for the worker, using the same URL layout and success rule as
     * postFavoriteWorker. The message "取消收藏" replaces the favorite-success text in
     * updateWorkerRelationshipStatus.
     */
    public void cancelFavoriteWorker(String legacyId) {
        EasyHttp.post("merchant/relation/cancelFavoriteWorker?legacyId=" + legacyId + "&_c=1").execute(new SimpleCallBack<String>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(ApiException e) {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                UpdateWorkerRelationshipStatusData data = GsonUtils.fromJson(s, UpdateWorkerRelationshipStatusData.class);
                if (isAttach()) {
                    if (data != null && (!StringUtils.isTrimEmpty(data.getCode()))
                            && data.getCode().equals(BaseCallBack.HTTP_RESULT_OK)
                            && data.getPayload() != null) {
                        getBaseView().updateWorkerRelationshipStatus("取消收藏");
                    }
                }
            }

            @Override
            public void onCompleted() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Blocks the worker, with a remark. It parses with GsonUtil.json2Bean instead of GsonUtils,
     * and the data != null check covers a null result. All four relationship calls report through
     * the single updateWorkerRelationshipStatus callback, and only the message string tells them
     * apart.
     */
    public void postBlockWorker(String legacyId, String remark) {
        // the remark is free text, so it is encoded before going into the query string
        PostRequest request = EasyHttp.post("merchant/relation/blockWorker?legacyId=" + legacyId + "&remark=" + Uri.encode(remark) + "&_c=1");
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(ApiException e) {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                UpdateWorkerRelationshipStatusData data = GsonUtil.json2Bean(s, UpdateWorkerRelationshipStatusData.class);
                if (isAttach()) {
                    if (data != null && (!StringUtils.isTrimEmpty(data.getCode()))
                            && data.getCode().equals(BaseCallBack.HTTP_RESULT_OK)
                            && data.getPayload() != null) {
                        getBaseView().updateWorkerRelationshipStatus("已拉黑");
                    }
                }
            }

            @Override
            public void onCompleted() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Unblocks the worker. Unlike the other three relationship calls, this URL carries only
     * legacyId, with no _c=1 flag. The success rule and the dialog handling match theirs.
     */
    public void cancelBlockWorker(String legacyId) {
        EasyHttp.post("merchant/relation/cancelBlockWorker?legacyId=" + legacyId).execute(new SimpleCallBack<String>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onError(ApiException e) {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                UpdateWorkerRelationshipStatusData data = GsonUtils.fromJson(s, UpdateWorkerRelationshipStatusData.class);
                if (isAttach()) {
                    if (data != null && (!StringUtils.isTrimEmpty(data.getCode()))
                            && data.getCode().equals(BaseCallBack.HTTP_RESULT_OK)
                            && data.getPayload() != null) {
                        getBaseView().updateWorkerRelationshipStatus("取消拉黑");
                    }
                }
            }

            @Override
            public void onCompleted() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Fetches the owner's evaluation of the order by orderId. The path starts with "/", unlike the
     * api/ paths above. No loading dialog is shown, yet onError still calls dismissLoadingDialog.
     */
    public void getEvaluate(String id) {
        GetRequest request = EasyHttp.get("/qualifiedWorker/merchantOwnerEvaluateManagerService/queryEvaluateByOrderId");
        request.headers("Authorization", "Bearer " + SettingsUtil.getToken());
        request.params("orderId", id);
        request.execute(new SimpleCallBack<String>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onError(ApiException e) {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                OrderEvaluateBean evaluateBean = null;
                // Gson throws on a body that cannot be mapped to OrderEvaluateBean. The catch
                // turns that into a null bean, so the view is simply not called.
                try {
                    evaluateBean = GsonUtils.fromJson(s, OrderEvaluateBean.class);
                } catch (Exception e) {

                }
                if (!isAttach()) return;
                // A response without payload is treated like a failure: getEvaluate is called only
                // with a bean that holds data.
                if (evaluateBean != null && evaluateBean.getPayload() != null) {
                    getBaseView().getEvaluate(evaluateBean);
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Fetches the tags attached to the order by payOrderId, with no Authorization header or
     * loading dialog. Only the payload is passed on. A null bean or payload gives no callback.
     */
    public void getOrderMark(String payOrderId) {
        GetRequest request = EasyHttp.get("/transaction/order/tradeOrderTagService/getTradeOrderTagByOrderId");
        request.params("payOrderId", payOrderId);
        request.execute(new SimpleCallBack<String>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onError(ApiException e) {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                OrderMarkBean markBean = GsonUtils.fromJson(s, OrderMarkBean.class);
                if (!isAttach()) return;
                if (markBean != null && markBean.getPayload() != null) {
                    getBaseView().getOrderMark(markBean.getPayload());
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Loads delivery information for the order through Retrofit. The view is called only when the
     * payload is non-null. Errors are dropped after the attach check, so a failure leaves the view
     * unchanged.
     */
    public void getDeliveryInfo(String id) {
        RetrofitUtils.create(IOrderApiService.class).getDeliveryInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DeliveryInfoBean>() {
                    @Override
                    public void onSuccess(DeliveryInfoBean deliveryInfoBean) {
                        if (!isAttach()) return;

                        if (deliveryInfoBean != null
                                && deliveryInfoBean.payload != null) {
                            getBaseView().getDeliveryInfo(deliveryInfoBean);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        if (!isAttach()) return;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Fetches the pick-up goods record by payOrderId. No header, dialog or error handling is used.
     * A bean that GsonUtil.json2Bean returns as null is discarded together with the detached-view
     * case.
     */
    public void getPickUpGoodsResult(String id) {
        GetRequest request = EasyHttp.get("/transaction/order/tradeOrderQueryService/getPickUpGoodsRecord");
        request.params("payOrderId", id);
        request.execute(new SimpleCallBack<String>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String json) {
                GoodsResultBean result = GsonUtil.json2Bean(json, GoodsResultBean.class);
                if (!isAttach() || result==null ) return;
                getBaseView().getPickUpGoodsResult(result);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 查询测量记录列表
     *
     *
     * @param isClickLook 是否是点击查看
     */
    public void getQueryMeasureDataListByMerchant(String orderId, boolean isClickLook, RelativeLayout tvMeasureDetail) {
        // The bean is passed without a null check. isClickLook and the tvMeasureDetail layout are
        // not sent; they go back to the view on both the success and error paths, so the view can
        // update that layout once the list arrives.
        RetrofitUtils.create(IOrderApiService.class).queryMeasureDataListByMerchant(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderMeasureListBean>() {
                    @Override
                    public void onSuccess(OrderMeasureListBean orderExpressInfoBean) {
                        if (!isAttach()) return;
                        getBaseView().onQueryMeasureDataListByMerchant(orderExpressInfoBean, isClickLook, tvMeasureDetail);
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        if (!isAttach()) return;
                        // The error callback receives isClickLook but not the layout, so the view
                        // must handle an error without it.
                        getBaseView().onQueryMeasureDataListByMerchantError(baseErrorBean, isClickLook);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * 查询测量数据列表
     */
    public void queryMerchantMeasureDataListByOrderId(String orderId, boolean isClickLook) {
        // Loads the merchant's measurement data list for an order and returns the bean with
        // isClickLook, without a null check. No loading dialog is used.
        RetrofitUtils.create(IOrderApiService.class).queryMerchantMeasureDataListByOrderId(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MerchantMeasureDataListData>() {
                    @Override
                    public void onSuccess(MerchantMeasureDataListData orderExpressInfoBean) {
                        if (!isAttach()) return;
                        getBaseView().queryMerchantMeasureDataListByOrderId(orderExpressInfoBean, isClickLook);
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        if (!isAttach()) return;
                        // Only a code of exactly "400" is shown as a toast. A code of "500", or a
                        // null bean, ends silently.
                        if (baseErrorBean != null && "400".equals(baseErrorBean.getCode())) {
                            ToastUtils.show(baseErrorBean.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * 查询 服务对象
     */
    public void queryMeasureServiceObjectByCode(String serviceObjectCode) {
        // Looks up a measurement service object by its code. Success and failure share one view
        // callback; on error the view receives null, so it must treat null as "not found or
        // failed".
        RetrofitUtils.create(IOrderApiService.class).queryMeasureServiceObjectByCode(serviceObjectCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MeasureServiceObjectData>() {
                    @Override
                    public void onSuccess(MeasureServiceObjectData measureServiceObjectData) {
                        if (!isAttach()) return;
                        getBaseView().queryMeasureServiceObjectByCode(measureServiceObjectData);
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        if (!isAttach()) return;
                        getBaseView().queryMeasureServiceObjectByCode(null);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * 获取补差价
     */
    public void getExtraPrice(String legacyOrderId) {
        // Fetches the extra-price amount for a legacy order id and passes the bean on unchecked.
        // Failures are ignored after the attach check, so the view receives no callback for them.
        RetrofitUtils.create(IOrderApiService.class).getExtraPrice(legacyOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ExtraPriceBean>() {
                    @Override
                    public void onSuccess(ExtraPriceBean extraPriceBean) {
                        if (!isAttach()) return;
                        getBaseView().onGetExtraPrice(extraPriceBean);
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        if (!isAttach()) return;


                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * 撤销退款
     */
    public void cancelRefund(String payOrderId, String reason, String undoInstructions, int source) {
        // Cancels a refund. Only payOrderId and source go into the body map, and source becomes a
        // string, so 1 is sent as "1". The map is turned into a JSON request body with the
        // application/json;charset=utf-8 media type by RetrofitUtils.convertParams.
        Map map = new HashMap<>();
        map.put("payOrderId", payOrderId);
        map.put("source", source + "");

        RetrofitUtils.create(IOrderApiService.class).cancelRefund(
                RetrofitUtils.convertParams(map, MediaType.parse("application/json;charset=utf-8")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (!isAttach()) return;
                        // An empty server message falls back to "撤销成功", while a message such as
                        // "已撤销" is shown as given. The second argument is false here and true on
                        // the error path, so the view can tell success from failure with one
                        // callback.
                        getBaseView().onCancelRefund(TextUtils.isEmpty(baseBean.getMsg()) ? "撤销成功" : baseBean.getMsg(), false);
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        if (!isAttach()) return;
                        // The error text comes from getError(), not getMsg(), unlike
                        // getWorkerTimUserId and getImUserSig.
                        getBaseView().onCancelRefund(baseErrorBean.getError(), true);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * 动态列表
     */
    public void getOrderDynamicList(String payOrderID, int page, boolean isShowLoading) {
        // The dialog is optional, so a background refresh can run without it. The page size is
        // fixed at 10 and only the page number varies between calls.
        if (isShowLoading)
            showLoadingDialog();
        RetrofitUtils.create(IOrderApiService.class).getOrderDynamicList(payOrderID, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderDynamicBean>() {
                    @Override
                    public void onSuccess(OrderDynamicBean orderDynamicBean) {
                        // The dismiss runs before the attach check, so the dialog closes even when
                        // the view has gone. The error path below does the same.
                        dismissLoadingDialog();
                        if (!isAttach()) return;
                        if (orderDynamicBean != null) {
                            // Only the payload is handed on, and it may be null when the bean
                            // itself is not.
                            getBaseView().getOrderDynamicList(orderDynamicBean.getPayload());
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                        if (!isAttach()) return;

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * 查看订单滚动动态信息
     */
    public void getOrderDynamic(List<String> payOrderIDs) {
        // Requests the scrolling dynamic text for a list of order ids in one call. A non-null bean
        // is passed on whole. Errors are dropped after the attach check.
        RetrofitUtils.create(IOrderApiService.class).getOrderDynamic(payOrderIDs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DynamicStringBean>() {
                    @Override
                    public void onSuccess(DynamicStringBean dynamicStringBean) {
                        if (!isAttach()) return;
                        if (dynamicStringBean != null) {
                            getBaseView().getDynamicRollingData(dynamicStringBean);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        if (!isAttach()) return;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Revokes a pending change of worker. The dialog is shown before subscribing, not in a start
     * callback. The body map holds only orderId, and onRevokeChangeWorker receives either the
     * success bean or the error bean.
     */
    public void revokeChangeWorker(String orderId) {
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);

        RetrofitUtils.create(IOrderApiService.class).revokeChangeWorker(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (!isAttach()) return;
                        getBaseView().onRevokeChangeWorker(baseBean);
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        if (!isAttach()) return;
                        // The error path closes the dialog itself, and only when the view is still
                        // attached. The success path leaves closing to onComplete.
                        dismissLoadingDialog();
                        getBaseView().onRevokeChangeWorker(baseErrorBean);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }

    /**
     * Starts payment for a remeasurement of the order. The body is {"orderId": id}, and only a
     * non-null payload is passed on success. Errors call the same onRemeasureToPay with the error
     * bean. The dialog handling follows revokeChangeWorker.
     */
    public void remeasureToPay(String id) {
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("orderId", id);
        RetrofitUtils.create(IOrderApiService.class).remeasureToPay(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<remeasureToPayBean>() {
                    @Override
                    public void onSuccess(remeasureToPayBean baseBean) {
                        if (!isAttach()) return;
                        if (baseBean != null && baseBean.payload != null) {
                            getBaseView().onRemeasureToPay(baseBean.payload);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        if (!isAttach()) return;
                        dismissLoadingDialog();
                        getBaseView().onRemeasureToPay(baseErrorBean);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }

    public void getLatestRefund(String id) {
        // An empty or null id returns before any request, so nothing reaches the view in that
        // case.
        if (!TextUtil.textNotEmpty(id)) return;

        // Loads the most recent refund for the order. Any non-null bean is passed on whole. Errors
        // produce no callback.
        RetrofitUtils.create(IOrderApiService.class).getLatestRefund(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RefundBean>() {
                    @Override
                    public void onSuccess(RefundBean bean) {
                        if (!isAttach()) return;

                        if (bean != null) {
                            getBaseView().onGetLatestRefund(bean);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        if (!isAttach()) return;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }



    /**
     * Looks up the chat user id for a worker through IChatApiService, showing the dialog for the
     * whole request. Only a non-null payload reaches getWorkerTimUserId. Failures show the server
     * message as a toast and close the dialog.
     */
    public void getWorkerTimUserId(String workerId) {
        showLoadingDialog();
        RetrofitUtils.create(IChatApiService.class).getWorkerTimUserId(workerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IMMasterBean>() {
                    @Override
                    public void onSuccess(IMMasterBean bean) {
                        if (!isAttach()) return;
                        if (bean != null && bean.payload != null) {
                            getBaseView().getWorkerTimUserId(bean.payload);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        if (!isAttach()) return;
                        ToastUtils.show(baseErrorBean.getMsg());
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        // super.onComplete() runs before the dismiss here, the reverse of
                        // revokeChangeWorker. Either way the dialog ends up closed.
                        super.onComplete();
                        dismissLoadingDialog();
                    }
                });
    }




    /**
     * Fetches the chat signature for the current user, with no dialog. The retry flag is written
     * into the payload before delivery, so onImUserSig reads it from the object it receives
     * instead of a separate argument.
     */
    public void getImUserSig(boolean retry) {
        RetrofitUtils.create(IChatApiService.class).getImUserSig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IMUserBean>() {
                    @Override
                    public void onSuccess(IMUserBean baseBean) {
                        if (!isAttach()) return;
                        if (baseBean != null && baseBean.payload != null) {
                            baseBean.payload.retry = retry;
                            getBaseView().onImUserSig(baseBean.payload);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        if (!isAttach()) return;
                        // Errors are only shown as a toast. onImUserSig is not called, so the view
                        // gets no callback for a failed attempt.
                        ToastUtils.show(baseErrorBean.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }


    /**
     * Fetches repair instructions for payOrderId and passes bean.payload to the view, or null on
     * error. The view handles both cases through onRepairInstructions.
     */
    public void getRepairInstructions(String payOrderId){
        RetrofitUtils.create(IOrderApiService.class).getRepairInstructions(payOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RepairInstructionsResponse>() {
                    @Override
                    public void onSuccess(RepairInstructionsResponse bean) {
                        if (!isAttach()) return;
                        getBaseView().onRepairInstructions(bean.payload);
                    }
                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        if (!isAttach()) return;
                        getBaseView().onRepairInstructions(null);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }


    /**
     * Asks the server whether the worker of this order may be changed, with the dialog shown up
     * front. Any successful response counts as permitted, whatever its body says.
     */
    public void checkWorkerChangePermission(String orderId){
        showLoadingDialog();
        RetrofitUtils.create(IOrderApiService.class).checkWorkerChangePermission(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (!isAttach()) return;
                        getBaseView().onCheckWorkerChangePermission(true);
                    }
                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        if (!isAttach()) return;
                        // The dialog is closed before the message dialog opens, so the two do not
                        // overlap.
                        dismissLoadingDialog();
                        //弹窗提示错误信息
                        new CommonDialog.Builder(ActivityUtils.getTopActivity())
                            .setTitle("")
                            .setContent(baseErrorBean.getError())
                                .isRightButtonBlack(true)
                                .setRight("知道了")
                                .setClickListener(new CommonDialog.IClickListener() {
                                    @Override
                                    public void leftClick() {

                                    }

                                    @Override
                                    public void rightClick() {

                                    }
                                })
                            .create().show();
                        // The view learns of the refusal only after the message dialog has been
                        // shown.
                        getBaseView().onCheckWorkerChangePermission(false);

                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }

}
