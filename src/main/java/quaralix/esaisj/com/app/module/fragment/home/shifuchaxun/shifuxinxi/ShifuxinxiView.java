/*
 * Callbacks through which the worker-info presenter hands parsed responses and relationship
 * results to the screen, each called only while the presenter reports the view attached.
 */
package quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.shifuxinxi;

import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.Detail;
import quaralix.esaisj.com.app.bean.EvaluateCountBean;
import quaralix.esaisj.com.app.bean.EvaluateLabelsBean;
import quaralix.esaisj.com.app.bean.ShiFuPingjiaBean;
import quaralix.esaisj.com.app.bean.WorkerServiceInfoBean;

public interface ShifuxinxiView extends BaseView {
    void getDetail(Detail locksmith);

    void getOrderEvaluationListPage(ShiFuPingjiaBean shiFuPingjiaBean, int skipCount);

    /**
     * The evaluation page skipCount could not be fetched; 1 means a refresh.
     */
    void getOrderEvaluationListError(int skipCount);

    void getEvaluateCount(EvaluateCountBean evaluateCountBean);

    void getWorkerServiceInfo(WorkerServiceInfoBean workerServiceInfoBean);

    void getEvaluateLabels(EvaluateLabelsBean evaluateLabelsBean);

    void updateWorkerRelationshipStatus(String content);

    /**
     * collectStatus is true when the first status contains "favorite", and blackStatus when it
     * contains "block"; both are false when no status came back.
     */
    void getWorkerRelationshipStatus(boolean collectStatus, boolean blackStatus);
}
