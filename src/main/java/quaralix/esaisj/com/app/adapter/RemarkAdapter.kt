/*
 * Lists remark templates with their name and content, offering use and edit actions through the
 * child click listener. The showUse flag decides whether the use action appears.
 */
package quaralix.esaisj.com.app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.RemarkListBean

/**
 *@description : 备注适配器
 */
class RemarkAdapter(newsData: MutableList<RemarkListBean.PayloadDTO.ItemsDTO>?, var showUse:Boolean):
    BaseQuickAdapter<RemarkListBean.PayloadDTO.ItemsDTO, BaseViewHolder>
        (R.layout.item_remark_template,newsData), LoadMoreModule{
    init {
        addChildClickViewIds(R.id.ll_use,R.id.ll_edit)
    }
    override fun convert(holder: BaseViewHolder, item: RemarkListBean.PayloadDTO.ItemsDTO) {
        // showUse is read on every bind, so changing it affects only rows bound afterwards until
        // the list is refreshed, for example with notifyDataSetChanged.
        if (showUse){
            holder.setVisible(R.id.ll_use,true)
        }else{
            holder.setGone(R.id.ll_use,true)
        }
        if (TextUtil.textNotEmpty(item.templateName)){
            holder.setText(R.id.tv_name, item.templateName)
        }
        if (TextUtil.textNotEmpty(item.templateContent)){
            holder.setText(R.id.tv_content, item.templateContent)
        }
    }
}
