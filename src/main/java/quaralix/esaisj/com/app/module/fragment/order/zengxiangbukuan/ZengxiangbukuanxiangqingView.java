/*
 * Receives the parsed add-item detail bean and the parsed wait-check bean, each delivered only
 * while the presenter is attached.
 */
package quaralix.esaisj.com.app.module.fragment.order.zengxiangbukuan;

import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.GetAddItemDetail;
import quaralix.esaisj.com.app.bean.RunningFeeWaitCheck;

public interface ZengxiangbukuanxiangqingView extends BaseView {
    void getAddItemDetail(GetAddItemDetail getAddItemDetail);

    void runningFeeWaitCheck(RunningFeeWaitCheck runningFeeWaitCheck);
}
