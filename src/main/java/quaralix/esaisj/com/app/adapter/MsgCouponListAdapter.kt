/*
 * Shows key/value price-detail rows taken from a message, collapsed to at most five rows unless
 * expanded. getItemCount caps the row count while collapsed, and setExpandedState switches the
 * mode and redraws. Each value holds two comma-separated prices: the second is shown as the
 * current price and the first as a struck-through original price.
 */
package quaralix.esaisj.com.app.adapter

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import quaralix.esaisj.basic_utils.ArithUtil
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.MsgListBean

/**
 * 描述: 价格明细
 */
class MsgCouponListAdapter(newsData: MutableList<MsgListBean.PayloadDTO.ElementListDTO.ContentDataDTO>) :
    BaseQuickAdapter<MsgListBean.PayloadDTO.ElementListDTO.ContentDataDTO, BaseViewHolder>(
        R.layout.item_discount_tips, newsData
    ) {

    var isExpanded = false // Initially, the list is not expanded
    /**
     * This is the row limit while collapsed; setExpandedState raises it to the full data size.
     */
    private var visibleItemCount = 5


    override fun getItemCount(): Int {
        // With 8 items, collapsed gives 5 and expanded gives 8; with 3 items, either mode gives 3.
        return if (isExpanded) {
            super.getItemCount()
        } else if (data.size < visibleItemCount) {
            super.getItemCount()
        }else {
            5
        }
    }

    override fun convert(
        helper: BaseViewHolder,
        item: MsgListBean.PayloadDTO.ElementListDTO.ContentDataDTO
    ) {

        // Set visibility of views based on expansion state and item position
        if (!isExpanded && helper.layoutPosition >= visibleItemCount) {
            // Rows at or beyond the limit are hidden while collapsed, as a second guard alongside
            // the count cap.
            helper.itemView.visibility = View.GONE
        } else {
            helper.itemView.visibility = View.VISIBLE
        }

        if (TextUtil.textNotEmpty(item.key)) {
            helper.setText(R.id.tv_left, item.key)
        } else {
            helper.setText(R.id.tv_left, "")
        }


        if (TextUtil.textNotEmpty(item.value)) {
            if (item.value.contains(",")){
                // For "100,80", list[0] is "100" and is struck through as the original price, and
                // list[1] is "80" and is shown as "￥" plus its formatted value. A value without a
                // comma leaves both price views unchanged.
                var list=item.value.split(",")
                if (list[1]!=null){
                    helper.setText(
                        R.id.tv_right,
                        "￥" + ArithUtil.doubleToString(list[1])
                    )
                }else{
                    helper.setText(R.id.tv_right, "")
                }
                if (list[0]!=null){
                    // Assigning flags replaces all existing paint flags with strike-through plus
                    // anti-aliasing.
                    helper.getView<TextView>(R.id.tv_right2).paint.flags =
                        Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    helper.setText(
                        R.id.tv_right2,
                        "￥" +
                                ArithUtil.doubleToString(list[0])
                    )
                }else{
                    helper.setText(R.id.tv_right2, "")
                }
            }

        }

    }

    fun setExpandedState(expanded: Boolean) {
        isExpanded = expanded
        // 根据展开状态更新最大可见条目数量
        visibleItemCount = if (expanded) data.size else 5
        // A full refresh rebinds every row, so the new count from getItemCount and the row
        // visibility take effect together.
        notifyDataSetChanged()
    }
}
