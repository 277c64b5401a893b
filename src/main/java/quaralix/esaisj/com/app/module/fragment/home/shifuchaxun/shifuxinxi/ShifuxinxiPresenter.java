/*
 * Loads one worker's profile data for a view and sends favorite and block changes for that worker.
 * The detail request goes through a Retrofit service with RxJava threading. Every other request
 * goes through EasyHttp, and Gson parses its string body into a bean. Each callback hands its
 * result to the view only while isAttach() holds. The only shared state is the evaluation page
 * counter, which getEvaluation resets, advances and rolls back on a failed load-more. Relationship
 * changes show a loading dialog while in flight and report a message to the view on success.
 */
package quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.shifuxinxi;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.bean.Detail;
import quaralix.esaisj.com.app.bean.EvaluateCountBean;
import quaralix.esaisj.com.app.bean.EvaluateLabelsBean;
import quaralix.esaisj.com.app.bean.ShiFuPingjiaBean;
import quaralix.esaisj.com.app.bean.UpdateWorkerRelationshipStatusData;
import quaralix.esaisj.com.app.bean.WorkerRelationshipStatusData;
import quaralix.esaisj.com.app.bean.WorkerServiceInfoBean;
import quaralix.esaisj.com.app.service.IWorkerApiService;
import quaralix.esaisj.com.app.utils.GsonUtil;
import quaralix.esaisj.com.app.utils.SettingsUtil;
import quaralix.esaisj.basic_core.base.BaseCallBack;

public class ShifuxinxiPresenter extends BasePresenter<ShifuxinxiView> {

    /**
     * Page number of the latest evaluation request. It starts at 1, a refresh resets it to 1 and
     * each load-more raises it by one. Only getEvaluation and its error callback read or write it.
     */
    private int skipCount = 1;

    /**
     * The query always holds the worker id and holds the category id only when
     * TextUtil.textNotEmpty accepts it. The request runs on the io scheduler and its callbacks on
     * the Android main thread, so onSuccess can touch the view directly.
     */
    public void getDetail(String id, String categoryid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("locksmithId", id);
        if (TextUtil.textNotEmpty(categoryid)) {
            map.put("categoryId", categoryid);
        }
        RetrofitUtils.create(IWorkerApiService.class)
                .getDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Detail>() {
                    @Override
                    public void onSuccess(Detail detail) {
                        if (!isAttach()) return;
                        getBaseView().getDetail(detail);
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        // A failure only closes the loading dialog; the view gets no error
                        // callback here.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // super.onComplete() keeps the base observer's own completion handling
                        // before the dialog is closed.
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * 获取评价列表
     *
     * @param locksmithID 师傅id
     */
    public void getEvaluation(String locksmithID, String evaluation, boolean isRefres) {
        // A refresh restarts at page 1; otherwise the page advances before the request is built,
        // e.g. skipCount 3 becomes 4 and page 4 is requested.
        if (isRefres) {
            skipCount = 1;
        } else {
            skipCount++;
        }
        // Maps the filter code "0" to commMiddle, "1" to commGood and "2" to commBad; any other
        // code gives an empty type. evaluation must not be null, since equals is called on it.
        String evaluateType = evaluation.equals("0") ? "commMiddle" : evaluation.equals("1") ? "commGood" : evaluation.equals("2") ? "commBad" : "";
        // A final copy is taken because skipCount may change again before this response arrives;
        // the callbacks use page to know which request they answer.
        final int page = skipCount;

        // Pages hold 10 entries, and the token is sent as a Bearer Authorization header.
        EasyHttp.get("/qualifiedWorker/merchantOwnerEvaluateManagerService/queryEvaluatePage")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("legacyWorkerId", locksmithID)
                .params("evaluateType", evaluateType)
                .params("pageSize", String.valueOf(10))
                .params("page", String.valueOf(page))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Rolls back a failed load-more so the next one asks for the same page
                        // again: with skipCount 4, a failure of page 4 puts skipCount back to 3.
                        // If a refresh or another load-more has moved skipCount since this
                        // request, it is left alone.
                        if (!isRefres && skipCount == page) {
                            skipCount--;
                        }
                        if (isAttach()) {
                            // The failing page is reported. Page 1 only comes from a refresh,
                            // because a load-more always asks for page 2 or higher.
                            getBaseView().getOrderEvaluationListError(page);
                        }
                    }

                    @Override
                    public void onSuccess(String t) {
                        if (isAttach()) {
                            ShiFuPingjiaBean shiFuPingjiaBean = GsonUtil.json2Bean(t, ShiFuPingjiaBean.class);
                            // The page captured when the request was sent is passed on, so the
                            // view receives the page this response belongs to. Page 1 tells the
                            // view the list was refreshed.
                            getBaseView().getOrderEvaluationListPage(shiFuPingjiaBean, page);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * 查询师傅评价个数
     *
     * @param locksmithID 师傅ID
     */
    public void getEvaluateCount(String locksmithID) {
        // Parses the body with GsonUtils before checking isAttach() and passes the bean on without
        // checking its code. A failed request leaves the view untouched.
        EasyHttp.get("/qualifiedWorker/merchantOwnerEvaluateManagerService/countEvaluateNums")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("legacyWorkerId", locksmithID)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String t) {
                        EvaluateCountBean evaluateCountBean = GsonUtils.fromJson(t, EvaluateCountBean.class);
                        if (isAttach())
                            getBaseView().getEvaluateCount(evaluateCountBean);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * This request sets no Authorization header itself. The labels reach the view only when the
     * response code equals BaseCallBack.HTTP_RESULT_OK; errors and other codes change nothing.
     */
    public void getAllWorkerLabel(String legacyWorkerId) {
        EasyHttp.get("/qualifiedWorker/WorkerEvaluateLabel/findAllWorkerEvaluateLabel")
                .params("legacyWorkerId", legacyWorkerId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String t) {
                        EvaluateLabelsBean evaluateLabelsBean = GsonUtils.fromJson(t, EvaluateLabelsBean.class);
                        if (isAttach() && evaluateLabelsBean.getCode().equals(BaseCallBack.HTTP_RESULT_OK)) {
                            getBaseView().getEvaluateLabels(evaluateLabelsBean);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * The same pattern as the label request: no header is set here, the info is forwarded only
     * when the code equals BaseCallBack.HTTP_RESULT_OK, and errors are ignored.
     */
    public void getWorkerServiceInfo(String legacyWorkerId) {
        EasyHttp.get("/qualifiedWorker/WorkServiceInfo/findAllWorkerServiceInfo")
                .params("legacyWorkerId", legacyWorkerId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String t) {
                        WorkerServiceInfoBean workerServiceInfoBean = GsonUtils.fromJson(t, WorkerServiceInfoBean.class);
                        if (isAttach() && workerServiceInfoBean.getCode().equals(BaseCallBack.HTTP_RESULT_OK)) {
                            getBaseView().getWorkerServiceInfo(workerServiceInfoBean);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    public void getWorkerRelationshipStatus(String ids, String legacyIds) {
        // legacyIds is appended to the query string exactly as given.
        EasyHttp.get("merchant/relation/getWorkerRelationshipStatus?legacyIds=" + legacyIds).execute(new SimpleCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String t) {
                WorkerRelationshipStatusData workerRelationshipStatusData = GsonUtils.fromJson(t, WorkerRelationshipStatusData.class);

                boolean favoriteWorker = false;
                boolean blockWorker = false;
                // Only the first payload entry counts. When the response, payload, first entry or
                // its trimmed status is missing or empty, both flags stay false, and the view is
                // still told false, false.
                if (workerRelationshipStatusData != null
                        && workerRelationshipStatusData.getPayload() != null
                        && workerRelationshipStatusData.getPayload().size() > 0
                        && workerRelationshipStatusData.getPayload().get(0) != null
                        && !StringUtils.isTrimEmpty(workerRelationshipStatusData.getPayload().get(0).getStatus())) {
                    // Both checks look for substrings, so a status that contains both words sets
                    // both flags to true.
                    favoriteWorker = workerRelationshipStatusData.getPayload().get(0).getStatus().contains("favorite");
                    blockWorker = workerRelationshipStatusData.getPayload().get(0).getStatus().contains("block");
                }

                if (isAttach()) {
                    getBaseView().getWorkerRelationshipStatus(favoriteWorker, blockWorker);
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * The loading dialog spans the request: onStart opens it, and onCompleted or onError closes
     * it. The view hears of success only when the parsed code is non-blank, equals
     * BaseCallBack.HTTP_RESULT_OK and the payload is non-null; any other reply just closes the
     * dialog.
     */
    public void postFavoriteWorker(String legacyId) {
        EasyHttp.post("merchant/relation/favoriteWorker?legacyId=" + legacyId + "&_c=1").execute(new SimpleCallBack<String>() {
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
            public void onSuccess(String t) {
                UpdateWorkerRelationshipStatusData updateWorkerRelationshipStatusData = GsonUtils.fromJson(t, UpdateWorkerRelationshipStatusData.class);
                if (isAttach()
                        && updateWorkerRelationshipStatusData != null
                        && !StringUtils.isTrimEmpty(updateWorkerRelationshipStatusData.getCode())
                        && updateWorkerRelationshipStatusData.getCode().equals(BaseCallBack.HTTP_RESULT_OK)
                        && updateWorkerRelationshipStatusData.getPayload() != null) {
                    getBaseView().updateWorkerRelationshipStatus("收藏成功");
                }
            }
        });
    }

    /**
     * Same flow as postFavoriteWorker against the cancel-favorite endpoint, with its own success
     * message.
     */
    public void cancelFavoriteWorker(String legacyId) {
        EasyHttp.post("merchant/relation/cancelFavoriteWorker?legacyId=" + legacyId + "&_c=1").execute(new SimpleCallBack<String>() {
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
            public void onSuccess(String t) {
                UpdateWorkerRelationshipStatusData updateWorkerRelationshipStatusData = GsonUtils.fromJson(t, UpdateWorkerRelationshipStatusData.class);
                if (isAttach()
                        && updateWorkerRelationshipStatusData != null
                        && !StringUtils.isTrimEmpty(updateWorkerRelationshipStatusData.getCode())
                        && updateWorkerRelationshipStatusData.getCode().equals(BaseCallBack.HTTP_RESULT_OK)
                        && updateWorkerRelationshipStatusData.getPayload() != null) {
                    getBaseView().updateWorkerRelationshipStatus("已取消");
                }
            }
        });
    }

    /**
     * Same flow as postFavoriteWorker against the block endpoint, with its own success message.
     */
    public void postBlockWorker(String legacyId) {
        EasyHttp.post("merchant/relation/blockWorker?legacyId=" + legacyId + "&_c=1").execute(new SimpleCallBack<String>() {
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
            public void onSuccess(String t) {
                UpdateWorkerRelationshipStatusData updateWorkerRelationshipStatusData = GsonUtils.fromJson(t, UpdateWorkerRelationshipStatusData.class);
                if (isAttach()
                        && updateWorkerRelationshipStatusData != null
                        && !StringUtils.isTrimEmpty(updateWorkerRelationshipStatusData.getCode())
                        && updateWorkerRelationshipStatusData.getCode().equals(BaseCallBack.HTTP_RESULT_OK)
                        && updateWorkerRelationshipStatusData.getPayload() != null) {
                    getBaseView().updateWorkerRelationshipStatus("已拉黑");
                }
            }
        });
    }

    /**
     * Same flow as postFavoriteWorker against the cancel-block endpoint, with its own success
     * message.
     */
    public void cancelBlockWorker(String legacyId) {
        EasyHttp.post("merchant/relation/cancelBlockWorker?legacyId=" + legacyId + "&_c=1").execute(new SimpleCallBack<String>() {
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
            public void onSuccess(String t) {
                UpdateWorkerRelationshipStatusData updateWorkerRelationshipStatusData = GsonUtils.fromJson(t, UpdateWorkerRelationshipStatusData.class);
                if (isAttach()
                        && updateWorkerRelationshipStatusData != null
                        && !StringUtils.isTrimEmpty(updateWorkerRelationshipStatusData.getCode())
                        && updateWorkerRelationshipStatusData.getCode().equals(BaseCallBack.HTTP_RESULT_OK)
                        && updateWorkerRelationshipStatusData.getPayload() != null) {
                    getBaseView().updateWorkerRelationshipStatus("操作成功");
                }
            }
        });
    }
}
