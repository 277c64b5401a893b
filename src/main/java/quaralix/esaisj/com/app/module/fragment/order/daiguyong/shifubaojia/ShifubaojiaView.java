/*
 * Callbacks used by the quote-list presenter. They deliver the quote page together with the
 * presenter's current SkipCount, a worker's relationship status, and a worker id with the message
 * for a relationship change.
 */
package quaralix.esaisj.com.app.module.fragment.order.daiguyong.shifubaojia;

import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.GetLockQuotedInfo;
import quaralix.esaisj.com.app.bean.WorkerRelationshipStatusData;

public interface ShifubaojiaView extends BaseView {
    void getError(String msg);
    void getLockQuotedInfo(GetLockQuotedInfo info,int refesh);
    void getWorkerRelationshipStatus(WorkerRelationshipStatusData bean);
    void updateWorkerRelationshipStatus(String legacyid, String msg);
}
