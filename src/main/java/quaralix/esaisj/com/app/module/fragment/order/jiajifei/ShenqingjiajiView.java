/*
 * Declares the callbacks through which a presenter gives the urgent-fee screen its fee quota, the
 * factory urgent result, an error message and whether an extension fee has been paid.
 */
package quaralix.esaisj.com.app.module.fragment.order.jiajifei;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.FactoryUrgent;
import quaralix.esaisj.com.app.bean.FeeQuotaBean;

/**
 * The urgent-fee screen's view.
 */
public interface ShenqingjiajiView extends BaseView {
    void ongetExpeditedFeeQuota(FeeQuotaBean feeQuotaBean);

    void FactoryUrgent(FactoryUrgent factoryUrgent);

    void showMsg(BaseErrorBean baseErrorBean);

    void onExtensionPaid(boolean paid);
}
