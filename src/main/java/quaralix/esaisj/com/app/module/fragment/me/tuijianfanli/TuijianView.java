/*
 * Callbacks through which the referral presenter delivers the referral-code and
 * referred-trader-count responses; both default to doing nothing, so an implementer overrides only
 * what it displays.
 */
package quaralix.esaisj.com.app.module.fragment.me.tuijianfanli;

import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.GetReferenceCode;
import quaralix.esaisj.com.app.bean.ReferenceTraderCount;

public interface TuijianView extends BaseView {
    default public void getReferenceCode(GetReferenceCode getReferenceCode){};

    default public void  referenceTraderCount(ReferenceTraderCount referenceTraderCount){};


}
