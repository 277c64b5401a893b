/*
 * Lists lock properties using the same row layout as the order source list, putting each item's
 * lockProperty in tv_title. Taps on the title and delete views go to the child click listener.
 */
package quaralix.esaisj.com.app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.MerchantLockInfoResponse

class OrderLockAdapter(newsData: MutableList<MerchantLockInfoResponse.PayloadDTO>?):
    BaseQuickAdapter<MerchantLockInfoResponse.PayloadDTO, BaseViewHolder>
        (R.layout.item_order_from, newsData),
    LoadMoreModule{

    init {
        addChildClickViewIds(R.id.tv_title,R.id.tv_delete)
    }
    override fun convert(holder: BaseViewHolder, item: MerchantLockInfoResponse.PayloadDTO) {
        // An empty lockProperty leaves tv_title with whatever the layout or an earlier bind put
        // there.
        if(TextUtil.textNotEmpty(item.lockProperty)){
            holder.setText(R.id.tv_title,item.lockProperty)
        }

    }

}
