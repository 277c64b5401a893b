package quaralix.esaisj.com.app.module.fragment.me.shouhouguanli.lahei;

import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.WorkerStatusListData;

public interface LaheiView extends BaseView {

    /**
     * Called on success with one parsed page of workers.
     */
    void getBlockList(WorkerStatusListData workerStatusListData);

    /**
     * Called when the request fails, with the error's message.
     */
    void getError(String error);
}
