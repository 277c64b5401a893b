/*
 * Lists logistics companies with their name and key, registering the name view for child clicks.
 * The constructor list is kept in list. The key is shown only where it differs from the previous
 * item's key, so consecutive items sharing a key form one group headed by it.
 */
package quaralix.esaisj.com.app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.WuliuInfoBean

/**
 *@description : 物流公司的适配器
 */
class WuliuAdapter(newsData: MutableList<WuliuInfoBean.DataDTO.ItemsDTO>?):
    BaseQuickAdapter<WuliuInfoBean.DataDTO.ItemsDTO, BaseViewHolder>
        (R.layout.item_wuliugongsi,newsData), LoadMoreModule{

    /**
     * Holds the constructor list; convert compares neighboring items in it and binds nothing while
     * it is null.
     */
    var list:MutableList<WuliuInfoBean.DataDTO.ItemsDTO>? = null

    init {
        list = newsData
        addChildClickViewIds(R.id.tv_name)
    }
    override fun convert(holder: BaseViewHolder, item: WuliuInfoBean.DataDTO.ItemsDTO) {
        if (this.list !=null ) {
            if (TextUtil.textNotEmpty(item.name)) {
                holder.setText(R.id.tv_name, item.name)
            }
            if (TextUtil.textNotEmpty(item.key)) {
                holder.setText(R.id.tv_key, item.key)
                // hide the key when the previous item has the same one
                if (getItemPosition(item) != 0) {
                    if (list!!.size>=(getItemPosition(item)-1)) {
                        if (list!![getItemPosition(item) - 1].key == item.key) {
                            holder.setGone(R.id.tv_key, true)
                        }else{
                            holder.setVisible(R.id.tv_key, true)
                        }
                    }else{
                        holder.setVisible(R.id.tv_key, true)
                    }
                }else{
                    holder.setVisible(R.id.tv_key, true)
                }
            }
        }
    }
}
