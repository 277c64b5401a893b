/*
 * Shows or hides the discount label on the add-goods screen from a discount label response,
 * matching entries against the goods id given at construction. Errors change nothing.
 */
package quaralix.esaisj.com.app.module.fragment.placeorder

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.DiscountLabelBean

internal class GoodsDiscountLabelObserver(
    private val activity: AddGoodsActivity,
    private val goodsId: String
) : BaseObserver<DiscountLabelBean>() {

    override fun onSuccess(bean: DiscountLabelBean) {
        // The label is hidden first, so a null or empty payload, or no entry whose id equals
        // goodsId, leaves it hidden.
        activity.findViewById<RelativeLayout>(R.id.iv_discount).visibility = View.GONE
        val l = bean.payload
        if (l != null && l.isNotEmpty()) {
            // Only the first matching entry is used. Its label text replaces tv_zhekou only when
            // non-empty; otherwise the earlier text stays.
            l.firstOrNull { it.id.equals(goodsId) }?.let { discountLabelBean: DiscountLabelBean.PayloadBean ->
                activity.findViewById<RelativeLayout>(R.id.iv_discount).visibility = View.VISIBLE
                if (TextUtil.textNotEmpty(discountLabelBean.label)) {
                    activity.findViewById<TextView>(R.id.tv_zhekou).text = discountLabelBean.label
                }
            }
        }
    }

    override fun onError(baseErrorBean: BaseErrorBean) {
    }

    override fun onComplete() {
        super.onComplete()
    }

}
