/*
 * Handles the goods picture list response. A non-empty payload is stored through SPUtils under
 * "goodsPicList", and then the activity is asked to check the cache for the given goods name and
 * item position. The loading dialog is dismissed on success, error and completion.
 */
package quaralix.esaisj.com.app.module.fragment.placeorder

import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.com.app.bean.GoodsPicListBean
import quaralix.esaisj.com.app.cml.CmlLoadingDialog
import quaralix.esaisj.com.app.utils.SPUtils

internal class GoodsPicListObserver(
    private val activity: AddGoodsActivity,
    private val otherGoodsName: String,
    private val itemPosition: Int
) : BaseObserver<GoodsPicListBean>() {

    override fun onSuccess(bean: GoodsPicListBean) {
        CmlLoadingDialog.dismissLoadingDialog()
        if (bean.payload != null && bean.payload.size > 0) {
            // The cache is written before checkIdInCache runs, so that check sees the new list. A
            // null or empty payload skips both steps.
            SPUtils.setObject(activity.applicationContext, "goodsPicList", bean.payload)
            activity.checkIdInCache(
                otherGoodsName,
                itemPosition
            )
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
