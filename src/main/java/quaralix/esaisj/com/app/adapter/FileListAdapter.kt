/*
 * Lists files by name, each with a selection icon, and highlights the one row whose position
 * equals pickIndex. Taps on the icon are reported as child clicks.
 */
package quaralix.esaisj.com.app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import quaralix.esaisj.com.app.R
import java.io.File

/**
 * 描述: 文件列表
 */
class FileListAdapter(items: MutableList<File>?) : BaseQuickAdapter<File, BaseViewHolder>(
    R.layout.item_audio, items
) {
    /**
     * -1 matches no layout position, so no row starts selected.
     */
    var pickIndex = -1

    init {
        addChildClickViewIds(R.id.iv_select)
    }

    override fun convert(holder: BaseViewHolder, item: File) {
        if (pickIndex == holder.layoutPosition) {
            holder.setBackgroundResource(R.id.iv_select, R.mipmap.selected_orange_deep)
        } else {
            holder.setBackgroundResource(R.id.iv_select, R.mipmap.unselect_gray_deep)
        }
        holder.setText(R.id.file_name, item.getName())
    }

    fun setSelectedIndex(i: Int) {
        // Stores the position and redraws every row, so the old row loses its highlight and only
        // the new one shows it.
        pickIndex = i
        notifyDataSetChanged()
    }
}
