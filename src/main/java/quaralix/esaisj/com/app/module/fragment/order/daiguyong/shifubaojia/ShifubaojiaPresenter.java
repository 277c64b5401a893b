/*
 * Loads a list of quotes for a pay order, and reads or changes the favorite and block state of
 * workers, reporting each result to ShifubaojiaView. The quote list is fetched through a Retrofit
 * service with an Rx observer. It is paged with the SkipCount field, which persists between calls,
 * so each non-refresh load sends a value one higher than the last. The relationship calls are
 * EasyHttp requests whose raw JSON bodies are parsed with Gson. The four update calls share one
 * success test and differ only in endpoint and in the message passed to the view. Every request
 * shows the loading dialog when it starts and dismisses it when it ends.
 */
package quaralix.esaisj.com.app.module.fragment.order.daiguyong.shifubaojia;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

import quaralix.esaisj.basic_core.base.BaseCallBack;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.com.app.bean.GetLockQuotedInfo;
import quaralix.esaisj.com.app.bean.UpdateWorkerRelationshipStatusData;
import quaralix.esaisj.com.app.bean.WorkerRelationshipStatusData;
import quaralix.esaisj.com.app.service.IWorkerApiService;
import quaralix.esaisj.com.app.utils.ToastUtils;

public class ShifubaojiaPresenter extends BasePresenter<ShifubaojiaView> {
    /**
     * Starts at 1 and persists across calls. A refresh resets it to 1 and each other load adds
     * one, so refresh, load, load sends 1, 2, 3.
     */
    private int SkipCount = 1;

    /**
     * Asks for ten results per request, sorted by the given sort code. The view receives the
     * counter value alongside the result, and that value is 1 after a refresh.
     */
    public void GetLockQuotedInfo(String id,boolean isRefresh,int sortBy){
        if (isRefresh){
            SkipCount = 1;
        }else {
            SkipCount+=1;
        }
        showLoadingDialog();
        Map<String,String> map = new HashMap<>();
        map.put("PayOrderID",id);
        map.put("MaxResultCount",String.valueOf(10));
        map.put("SkipCount",String.valueOf(SkipCount));
        map.put("sortBy",""+sortBy);
        // The id, page size 10, SkipCount and sortBy are passed positionally as strings. The
        // scheduler transform is applied before subscribing, so the callbacks run on the threads
        // it selects.
        RetrofitUtils.create(IWorkerApiService.class)
                .postLockQuotedInfo(id, String.valueOf(10), String.valueOf(SkipCount), ""+sortBy)
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<GetLockQuotedInfo>() {
                    @Override
                    public void onSuccess(GetLockQuotedInfo getLockQuotedInfo) {
                        // SkipCount is read here, when the response arrives, rather than being
                        // captured when the request was sent.
                        if (isAttach()){
                            getBaseView().getLockQuotedInfo(getLockQuotedInfo,SkipCount);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean error) {
                        // The error text is shown as a toast and the dialog is closed. The view is
                        // not notified of the failure.
                        ToastUtils.show(error.getError());
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissLoadingDialog();
                    }
                });
    }
    /**
     * The ids string is appended to the query exactly as given, under the name legacyIds.
     */
    public void getWorkerRelationshipStatus(String legacyids) {
        EasyHttp.get("merchant/relation/getWorkerRelationshipStatus?legacyIds=" + legacyids)
                .execute(new SimpleCallBack<String>() {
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
                        // The dialog is closed as soon as a body arrives and again in onCompleted.
                        // Unlike the update calls, this one hands the parsed bean to the view even
                        // when it is null.
                        dismissLoadingDialog();
                        WorkerRelationshipStatusData bean = GsonUtils.fromJson(s, WorkerRelationshipStatusData.class);
                        if (isAttach() ) {
                            getBaseView().getWorkerRelationshipStatus(bean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Marks the worker as a favorite. On a confirmed success the view receives the same id with a
     * favorite-succeeded message; otherwise nothing reaches the view.
     */
    public void postFavoriteWorker(String legacyid) {
        EasyHttp.post("merchant/relation/favoriteWorker?legacyId=" + legacyid + "&_c=1")
                .execute(new SimpleCallBack<String>() {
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
                        UpdateWorkerRelationshipStatusData bean = GsonUtils.fromJson(s, UpdateWorkerRelationshipStatusData.class);
                        if (isAttach() && bean != null) {
                            // A response counts as a success only if its code is non-blank, equals
                            // the shared OK code and carries a payload. The same test is repeated
                            // in the three calls below.
                            if (!StringUtils.isTrimEmpty(bean.getCode()) && bean.getCode().equals(BaseCallBack.HTTP_RESULT_OK) && bean.getPayload() != null) {
                                getBaseView().updateWorkerRelationshipStatus(legacyid,"收藏成功");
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
     * Reverses a favorite through its own endpoint, reporting a cancel-favorite message under the
     * same success test.
     */
    public void cancelFavoriteWorker(String legacyid) {
        EasyHttp.post("merchant/relation/cancelFavoriteWorker?legacyId=" + legacyid + "&_c=1")
                .execute(new SimpleCallBack<String>() {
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
                        UpdateWorkerRelationshipStatusData bean = GsonUtils.fromJson(s, UpdateWorkerRelationshipStatusData.class);
                        if (isAttach() && bean != null) {
                            if (!StringUtils.isTrimEmpty(bean.getCode()) && bean.getCode().equals(BaseCallBack.HTTP_RESULT_OK) && bean.getPayload() != null) {
                                getBaseView().updateWorkerRelationshipStatus(legacyid,"取消收藏");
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
     * The reason is sent as the remark query parameter. On success the view receives a blocked
     * message for the worker id.
     */
    public void postBlockWorker(String legacyid, String reason) {
        EasyHttp.post("merchant/relation/blockWorker?legacyId=" + legacyid + "&remark=" + reason + "&_c=1")
                .execute(new SimpleCallBack<String>() {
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
                        UpdateWorkerRelationshipStatusData bean = GsonUtils.fromJson(s, UpdateWorkerRelationshipStatusData.class);
                        if (isAttach() && bean != null) {
                            if (!StringUtils.isTrimEmpty(bean.getCode()) && bean.getCode().equals(BaseCallBack.HTTP_RESULT_OK) && bean.getPayload() != null) {
                                getBaseView().updateWorkerRelationshipStatus(legacyid,"已拉黑");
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
     * Removes a block on the worker, reporting an unblock message under the same success test.
     */
    public void cancelBlockWorker(String legacyid) {
        EasyHttp.post("merchant/relation/cancelBlockWorker?legacyId=" + legacyid + "&_c=1")
                .execute(new SimpleCallBack<String>() {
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
                        UpdateWorkerRelationshipStatusData bean = GsonUtils.fromJson(s, UpdateWorkerRelationshipStatusData.class);
                        if (isAttach() && bean != null) {
                            if (!StringUtils.isTrimEmpty(bean.getCode()) && bean.getCode().equals(BaseCallBack.HTTP_RESULT_OK) && bean.getPayload() != null) {
                                getBaseView().updateWorkerRelationshipStatus(legacyid,"取消拉黑");
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }
                });
    }



}
