/*
 * Callbacks through which WodetuijianPresenter delivers parsed list pages with their page
 * counters, the reference info, and error messages.
 */
package quaralix.esaisj.com.app.module.fragment.me.tuijianfanli.wodetuijian;

import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.GetRebateTraderRebate;
import quaralix.esaisj.com.app.bean.GetRebateTraders;
import quaralix.esaisj.com.app.bean.ReferenceInfo;

public interface WodetuijianView extends BaseView {

    void getRebateTraderRebate(GetRebateTraderRebate getRebateTraderRebate,int skipCount);
    void getError(String msg);
    void getRebateTraders(GetRebateTraders getRebateTraders,int skipCount2);
    void referenceInfo(ReferenceInfo referenceInfo);
}
