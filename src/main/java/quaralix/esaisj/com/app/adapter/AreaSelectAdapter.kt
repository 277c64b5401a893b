/*
 * Binds area entries to list rows and marks the row whose areaName equals the chosen word with a
 * check icon and the primary color. setSeletedWord stores the word and rebinds all rows. convert
 * records the matching row's position in selectedIndex as rows bind. Load-more paging comes from
 * LoadMoreModule.
 */
package quaralix.esaisj.com.app.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.AreaBean

class AreaSelectAdapter(context: Context, newsData: MutableList<AreaBean.Payload>?)
    : BaseQuickAdapter<AreaBean.Payload, BaseViewHolder>(R.layout.item_service_are, newsData),
    LoadMoreModule {
    var words = ""
    /**
     * Starts at -1 and is only written when a matching row binds, so it keeps the last matched
     * position if a later word matches no row.
     */
    var selectedIndex = -1

    fun setSeletedWord(w: String) {
        words = w
        notifyDataSetChanged()
    }
    override fun convert(helper: BaseViewHolder, item: AreaBean.Payload) {
        helper.setText(R.id.tv_name, item.areaName)
        // An empty word matches nothing, so every row shows unchecked in the secondary color.
        if (TextUtil.textNotEmpty(words) && words.equals(item.areaName)) {
            helper.setVisible(R.id.iv_gou, true)
            helper.setTextColor(R.id.tv_name, context.resources.getColor(R.color.colorPrimary))
            selectedIndex = getItemPosition(item)
        } else {
            helper.setVisible(R.id.iv_gou, false)
            helper.setTextColor(R.id.tv_name, context.resources.getColor(R.color.neirong))
        }
    }
}
