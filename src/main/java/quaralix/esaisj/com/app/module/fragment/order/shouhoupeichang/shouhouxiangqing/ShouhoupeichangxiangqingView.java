/*
 * Callbacks the presenter uses to deliver claim detail results to the screen.
 * getError(BaseErrorBean) has an empty default, so only views that react to structured errors need
 * to override it.
 */
package quaralix.esaisj.com.app.module.fragment.order.shouhoupeichang.shouhouxiangqing;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.DelClaimApply;
import quaralix.esaisj.com.app.bean.GetClaimApply;
import quaralix.esaisj.com.app.bean.OrderAfterSaleClaimInfo;

public interface ShouhoupeichangxiangqingView extends BaseView {

    void getClaimApply(GetClaimApply getClaimApply);

    void getClaimInfo(OrderAfterSaleClaimInfo getClaimApply);

     void getError(String e) ;

    default void getError(BaseErrorBean baseErrorBean) {
    }

    void delClaimApply(DelClaimApply delClaimApply);
}
