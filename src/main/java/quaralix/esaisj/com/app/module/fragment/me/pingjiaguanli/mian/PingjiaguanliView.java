package quaralix.esaisj.com.app.module.fragment.me.pingjiaguanli.mian;

import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.ShiFuPingjiaBean;

/**
 * Callbacks from PingjiaguanliPresenter. skipCount is the page number, where 1 means the list is
 * replaced.
 */
public interface PingjiaguanliView extends BaseView {
    //评价列表
    void getEvaluationListPage(ShiFuPingjiaBean shiFuPingjiaBean, int skipCount);

    void getError(String error);
}
