/*
 * Lists order labels in the item_mark_setting layout, showing each item's label content. Taps on
 * ll_clock reach the adapter's child click listener.
 */
package quaralix.esaisj.com.app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.base.OrderMarkListBean

class OrderMarkAdapter (newsData: MutableList<OrderMarkListBean.PayloadDTO.ElementListDTO>?):
    BaseQuickAdapter<OrderMarkListBean.PayloadDTO.ElementListDTO,BaseViewHolder>
        (R.layout.item_mark_setting,newsData), LoadMoreModule{
    init {
        // ll_clock is the only child view whose taps are reported.
        addChildClickViewIds(R.id.ll_clock)
    }
    override fun convert(holder: BaseViewHolder, item: OrderMarkListBean.PayloadDTO.ElementListDTO) {
        // labelInfo may be null; the content is written only when labelInfo exists and its text is
        // non-empty.
        if(item.labelInfo!=null){
            if(TextUtil.textNotEmpty(item.labelInfo.labelContent)){
                holder.setText(R.id.tv_content,item.labelInfo.labelContent)
            }
        }
    }
}
