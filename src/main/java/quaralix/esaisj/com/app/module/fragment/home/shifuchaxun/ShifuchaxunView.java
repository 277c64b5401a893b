package quaralix.esaisj.com.app.module.fragment.home.shifuchaxun;

import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.GetServicers;

public interface ShifuchaxunView extends BaseView {
    /** A page of workers; currentPageNum is the page it answers (1 after a refresh). */
    void getServicers(GetServicers getServicers, int currentPageNum);

    void getError(String error);
}
