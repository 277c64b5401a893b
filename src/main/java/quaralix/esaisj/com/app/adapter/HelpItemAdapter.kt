/*
 * Binds help-center entries to rows with a title and a divider line, and supports paging through
 * LoadMoreModule. The divider's visibility depends on the current data size and the isMaxCount
 * flag given at construction.
 */
package quaralix.esaisj.com.app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.HelpCenterDetail

/**
 * 描述: 帮助中心三级列表
 */
class HelpItemAdapter(newsData: MutableList<HelpCenterDetail.Payload.ElementList>?, isMaxCount:Boolean) :
    BaseQuickAdapter<HelpCenterDetail.Payload.ElementList, BaseViewHolder>(
        R.layout.item_help, newsData
    ) ,LoadMoreModule{

    var list = newsData
    var setMaxCount = isMaxCount


    override fun convert(helper: BaseViewHolder, item: HelpCenterDetail.Payload.ElementList) {
        // An empty title leaves the view's text unchanged.
        if (TextUtil.textNotEmpty(item.title)) {
            helper.setText(R.id.tv_title, item.title)
        }
        // The divider is removed only when the list holds exactly one item and setMaxCount is
        // true; for example, two items, or one item with false, keep it visible.
        if (data.size==1&&setMaxCount){
            helper.setGone(R.id.view_line,true)
        } else{
            helper.setVisible(R.id.view_line,true)
        }

    }

}
