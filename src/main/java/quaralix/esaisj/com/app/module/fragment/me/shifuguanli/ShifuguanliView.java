/*
 * Receives one parsed page of favorited or blocked workers from ShifuguanliPresenter, one method
 * per list.
 */
package quaralix.esaisj.com.app.module.fragment.me.shifuguanli;

import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.WorkerStatusListData;

public interface ShifuguanliView extends BaseView {
    void getFavoriteList(WorkerStatusListData workerStatusList);
    void getBlockList(WorkerStatusListData workerStatusList);
}
