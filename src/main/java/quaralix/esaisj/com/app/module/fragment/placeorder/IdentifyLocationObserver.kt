/*
 * Receives the address-analysis response and passes it back to ClientInfoActivity. With isAuto
 * true, the parsed data goes to openIdentifyDialog. Otherwise it fills the form through
 * setIdentifyData, unless province, city and district are all empty. Errors and completion both
 * dismiss the waiting dialog.
 */
package quaralix.esaisj.com.app.module.fragment.placeorder

import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.base.dismissWaitingDialog
import quaralix.esaisj.com.app.bean.AnalyzeAdressV2
import quaralix.esaisj.com.app.utils.ToastUtils

class IdentifyLocationObserver(private val isAuto: Boolean, private val activity: ClientInfoActivity) :
    BaseObserver<AnalyzeAdressV2>() {
    override fun onSuccess(it: AnalyzeAdressV2) {
        val data = it.payload?.data
        // A null payload, data or address ends here silently, with no toast.
        if (null != data && data.address != null) {
            if (!isAuto) {
                // The toast fires only when all three parts are null or empty; for example, an
                // empty province and city with a district present still fills the form.
                if (data.address!!.province.isNullOrEmpty()) {
                    if (data.address!!.city.isNullOrEmpty()) {
                        if (data.address!!.district.isNullOrEmpty()) {
                            ToastUtils.show("该地址无法识别")
                            return
                        }
                    }
                }
                activity.setIdentifyData(data)
            } else {
                activity.openIdentifyDialog(data)
            }
        }
    }

    override fun onError(baseErrorBean: BaseErrorBean) {
        activity.dismissWaitingDialog()
        ToastUtils.show("该地址无法识别")
    }

    override fun onComplete() {
        activity.dismissWaitingDialog()
        // The base completion handling runs after the dialog has been dismissed.
        super.onComplete()
    }
}
