/*
 * Lists order sources, showing each item's source in tv_title. Taps on the title and on the delete
 * view are reported through the adapter's child click listener.
 */
package quaralix.esaisj.com.app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.OrderFromBean

class OrderFromAdapter (
    newsData: MutableList<OrderFromBean.PayloadDTO.ElementListDTO>?
): BaseQuickAdapter<OrderFromBean.PayloadDTO.ElementListDTO, BaseViewHolder>
    (R.layout.item_order_from , newsData),
    LoadMoreModule{

        init {
            // Registering these ids in init makes them clickable children before any row is bound.
            addChildClickViewIds(R.id.tv_title,R.id.tv_delete)
        }
    override fun convert(holder: BaseViewHolder, item: OrderFromBean.PayloadDTO.ElementListDTO) {
        //展示的内容
        if(TextUtil.textNotEmpty(item.source)){
            holder.setText(R.id.tv_title,item.source)
        }
    }
}
