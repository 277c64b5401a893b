/*
 * Handles the goods discount list response. On success it opens the activity's discount dialog,
 * but only when the payload is not null.
 */
package quaralix.esaisj.com.app.module.fragment.placeorder

import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.com.app.bean.GoodsDiscountListBean
import quaralix.esaisj.com.app.cml.CmlLoadingDialog

internal class FixedAndQuotedDiscountObserver(
    private val activity: AddGoodsActivity
) : BaseObserver<GoodsDiscountListBean>() {

    override fun onSuccess(bean: GoodsDiscountListBean) {
        // The loading dialog is dismissed in the success, error and completion callbacks, so it
        // closes whichever path ends the request.
        CmlLoadingDialog.dismissLoadingDialog()
        if (bean.payload != null) {
            activity.showDiscountDialog(bean.payload)
        }
    }

    override fun onError(baseErrorBean: BaseErrorBean) {
        CmlLoadingDialog.dismissLoadingDialog()
    }

    override fun onComplete() {
        super.onComplete()
        CmlLoadingDialog.dismissLoadingDialog()
    }

}
