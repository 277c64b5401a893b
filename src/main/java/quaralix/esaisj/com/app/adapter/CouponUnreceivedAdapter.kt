/*
 * Binds an unclaimed coupon row. The total amount goes through MoneyUtils.convertCentToYuan and
 * TextUtil.stringSetTrimZero, and the activity description becomes the title.
 */
package quaralix.esaisj.com.app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.CouponUnreceivedBean
import quaralix.esaisj.com.app.utils.MoneyUtils

class CouponUnreceivedAdapter(newsData: MutableList<CouponUnreceivedBean.PayloadBean>?) :
    BaseQuickAdapter<CouponUnreceivedBean.PayloadBean, BaseViewHolder>(
        R.layout.item_coupon_unreceived, newsData
    ) {

    override fun convert(helper: BaseViewHolder, item: CouponUnreceivedBean.PayloadBean) {
        // Each field is written only when present, so a null amount or an empty description leaves
        // whatever text the view already had.
        if (item?.totalAmount != null) {
            val money = MoneyUtils.convertCentToYuan(item.totalAmount.toInt())
            helper.setText(R.id.tv_c_money, TextUtil.stringSetTrimZero(money))
        }
        if (TextUtil.textNotEmpty(item.activityDescription)) {
            helper.setText(R.id.tv_title, item?.activityDescription)
        }
    }
}
