/*
 * Binds one category-discount row of a coupon. It builds one single-line TextView per category
 * name into ll_good_title, then fills in or clears the "满N件X折" rule text and the "优惠￥" amount.
 * Through LoadMoreModule and addLoadMoreModule, the adapter gets a BaseLoadMoreModule for paging.
 */
package quaralix.esaisj.com.app.adapter

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import quaralix.esaisj.basic_utils.ArithUtil
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.UsableCouponBean

class CouponDetailAdapter(newsData: MutableList<UsableCouponBean.PayloadBean.OrderCategoryDiscountVoList>) :
    BaseQuickAdapter<UsableCouponBean.PayloadBean.OrderCategoryDiscountVoList, BaseViewHolder>(
        R.layout.item_coupon_detail, newsData
    ),
    LoadMoreModule {

    override fun convert(
        helper: BaseViewHolder,
        item: UsableCouponBean.PayloadBean.OrderCategoryDiscountVoList
    ) {
        var ll_good_title = helper.getView<LinearLayout>(R.id.ll_good_title);
        // 4.5dp is converted to pixels for the screen density and used as top and bottom padding
        // of each name. toInt truncates, so at density 2.5 the 11.25px becomes 11.
        val padding: Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.5f, context.resources.displayMetrics);


        // Rows are recycled, so earlier names are removed first; without this each rebind would
        // append more TextViews.
        ll_good_title.removeAllViews();
        if (item.categoryNames != null && item.categoryNames.size > 0) {
            for (binner: String in item.categoryNames) {
                var textView = TextView(context);
                textView.setTextColor(Color.parseColor("#666666"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                textView.setPadding(0, padding.toInt(), 0, padding.toInt());
                textView.text = binner;
                textView.maxLines = 1;
                textView.ellipsize = TextUtils.TruncateAt.END;
                ll_good_title.addView(textView);
            }
        }

        if (item.discountGoodsNumber != null && item.discount != null) {
            // The rule is shown only when both the count and the discount exist. With 3 goods the
            // text starts "满3件", then comes the discount after TextUtil.stringSetTrimZero, then
            // "折".
            helper.setText(
                R.id.tv_full_discount,
                "满" + item.discountGoodsNumber + "件" + TextUtil.stringSetTrimZero(item.discount.toString()) + "折"
            );
        } else {
            // The text is cleared rather than left alone, so a recycled row never shows another
            // item's rule; the amount below works the same way.
            helper.setText(R.id.tv_full_discount, "");
        }


        if (item.discountCost != null) {
            val discountCost = item?.discountCost
            helper.setText(
                R.id.tv_discount_money,
                "优惠￥" + ArithUtil.doubleToString(discountCost!!.toDouble())
            );

        } else {
            helper.setText(R.id.tv_discount_money, "");
        }

    }

    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(baseQuickAdapter)
    }
}
