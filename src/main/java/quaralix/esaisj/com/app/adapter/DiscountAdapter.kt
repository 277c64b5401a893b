/*
 * Binds each discount entry into a price-detail row, with the goods name on the left, the
 * discounted price on the right and the original price struck through beside it. Every view is
 * written on each bind, with blank text when a value is missing, so a recycled row never keeps a
 * previous item's text.
 */
package quaralix.esaisj.com.app.adapter

import android.graphics.Paint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import quaralix.esaisj.basic_utils.ArithUtil
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.GoodsDiscountListBean

/**
 * 描述: 价格明细
 */
class DiscountAdapter(newsData: MutableList<GoodsDiscountListBean.PayloadBean.FixedGoodsDiscountBean.GoodsDiscountList>) :
    BaseQuickAdapter<GoodsDiscountListBean.PayloadBean.FixedGoodsDiscountBean.GoodsDiscountList, BaseViewHolder>(
        R.layout.item_discount_tips, newsData
    ) {
    override fun convert(
        helper: BaseViewHolder,
        item: GoodsDiscountListBean.PayloadBean.FixedGoodsDiscountBean.GoodsDiscountList
    ) {

        if (TextUtil.textNotEmpty(item.goodsName)) {
            helper.setText(R.id.tv_left, item.goodsName)
        } else {
            helper.setText(R.id.tv_left, "")
        }

        // A null price blanks the view; otherwise the double is formatted by
        // ArithUtil.doubleToString and prefixed with the yuan sign ￥.
        if (item.discountPrice != null) {
            helper.setText(R.id.tv_right, "￥" + ArithUtil.doubleToString(item.discountPrice!!))
        } else {
            helper.setText(R.id.tv_right, "")
        }

        if (item.originalPrice != null) {
            // Assigning flags replaces all existing paint flags with strike-through plus
            // anti-aliasing.
            helper.getView<TextView>(R.id.tv_right2).paint.flags =
                Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            helper.setText(R.id.tv_right2, "￥" + ArithUtil.doubleToString(item.originalPrice!!))
        } else {
            helper.setText(R.id.tv_right2, "")
        }

    }

}
