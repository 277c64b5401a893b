/*
 * Callbacks through which the presenter hands claim pages, revoke results and errors to the
 * screen. The BaseErrorBean overload of getError is a default no-op, so only screens that need it
 * override it.
 */
package quaralix.esaisj.com.app.module.fragment.me.shouhoupeichang;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.ClaimApplyPageListForApp;
import quaralix.esaisj.com.app.bean.ClaimListData;
import quaralix.esaisj.com.app.bean.DelClaimApply;

public interface ShoushoupeichangView extends BaseView {
    //赔偿列表

    void getClaimList(ClaimListData claimListData, int skipCount);

    void getError(String error);
   default void getError(BaseErrorBean baseErrorBean){}
    void delClaimApply(DelClaimApply delClaimApply);

    void claimApplyPageListForApp( ClaimApplyPageListForApp claimApplyPageListForApp, int skipCount);
}
