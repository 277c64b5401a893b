/*
 * Renders one key/value pair per row for the nested lists of message entries. A key that has a
 * value is shown with a trailing full-width colon. A key on its own is shown in gray. The value
 * view is hidden when the value is empty.
 */
package quaralix.esaisj.com.app.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.MsgListBean

class MsgListContentAdapter(newsData: MutableList<MsgListBean.PayloadDTO.ElementListDTO.ContentDataDTO>?): BaseQuickAdapter<MsgListBean.PayloadDTO.ElementListDTO.ContentDataDTO,BaseViewHolder>
    (R.layout.item_msg_content,newsData), LoadMoreModule{
    override fun convert(helper: BaseViewHolder, item: MsgListBean.PayloadDTO.ElementListDTO.ContentDataDTO) {
        if(TextUtil.textNotEmpty(item.key)){
            if(TextUtil.textNotEmpty(item.value)){
                // The colon separates the key from its value, so it is added only when a value
                // follows.
                helper.setText(R.id.tv_left,item.key+"：")
            }else{
                helper.setTextColor(R.id.tv_left,Color.parseColor("#666666"))
                helper.setText(R.id.tv_left,item.key)
            }
        }
        if(TextUtil.textNotEmpty(item.value)){
            helper.setVisible(R.id.tv_right,true)
            helper.setText(R.id.tv_right,item.value)
        }else{
            helper.setGone(R.id.tv_right,true)
        }
        // item.color must be a string Color.parseColor accepts, such as #RRGGBB, otherwise it
        // throws IllegalArgumentException. The color applies only to the value text.
        if(TextUtil.textNotEmpty(item.color)){
            helper.setTextColor(R.id.tv_right,Color.parseColor(item.color))
        }

    }

    /**
     * Returns the load-more helper required by LoadMoreModule, bound to this adapter.
     */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(baseQuickAdapter)
    }
}
