/*
 * Binds each string to the tv_content text of a bottom-sheet row. It forwards row clicks to the
 * adapter's item click listener with the holder's layout position.
 */
package quaralix.esaisj.com.app.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R

class NewBottomSheetAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_new_bottom_sheet) {
    override fun convert(holder: BaseViewHolder, content: String) {
        if (TextUtil.textNotEmpty(content)) {
            holder.setText(R.id.tv_content, content)
        } else {
            holder.setText(R.id.tv_content, "")
        }
        holder.setText(R.id.tv_content, content)
        // Without a registered item click listener, a row click does nothing.
        holder.itemView.setOnClickListener {
            val onItemClickListener = getOnItemClickListener()
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(this, it, holder.layoutPosition)
            }
        }
    }
}
