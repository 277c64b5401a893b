/*
 * Binds material requirement items to rows that show a title and three square options. The square
 * whose index equals materialSource is shown as selected. Clicks on the three option containers
 * are registered as child clicks, so the host's child-click listener receives them with the row
 * position. The adapter never changes materialSource itself, so a new choice shows only after the
 * host updates the item and refreshes the row.
 */
package quaralix.esaisj.com.app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.MaterialRequirementBean

class CharginMaterialAdapter(newsData: MutableList<MaterialRequirementBean>?)
    :BaseQuickAdapter<MaterialRequirementBean, BaseViewHolder>(R.layout.item_charging_material, newsData) {
    /**
     * Child click ids must be registered before rows are created for the listener to receive them.
     */
    init {
        // BaseQuickAdapter 的新的点击事件体系，child item view 直接绑定，不需要绕道而行
        addChildClickViewIds(R.id.ll_type_1, R.id.ll_type_2, R.id.ll_type_3)
    }

    override fun convert(helper: BaseViewHolder, item: MaterialRequirementBean) {
        // With an empty title the text view is left untouched and keeps whatever it showed before.
        if (TextUtil.textNotEmpty(item.materialRequirementTitle)) {
            helper.setText(R.id.tv_title, item.materialRequirementTitle+":")
        }
        // Every branch sets all three squares, so a rebound row never keeps an earlier highlight;
        // for example materialSource 1 selects only the second square, and any value outside 0 to
        // 2 leaves all three unselected.
        when (item.materialSource) {
            0 -> {
                helper.setBackgroundResource(R.id.iv_type_1, R.mipmap.ic_square_selected)
                helper.setBackgroundResource(R.id.iv_type_2, R.mipmap.ic_square_unselected)
                helper.setBackgroundResource(R.id.iv_type_3, R.mipmap.ic_square_unselected)
            }
            1 -> {
                helper.setBackgroundResource(R.id.iv_type_1, R.mipmap.ic_square_unselected)
                helper.setBackgroundResource(R.id.iv_type_2, R.mipmap.ic_square_selected)
                helper.setBackgroundResource(R.id.iv_type_3, R.mipmap.ic_square_unselected)
            }
            2 -> {
                helper.setBackgroundResource(R.id.iv_type_1, R.mipmap.ic_square_unselected)
                helper.setBackgroundResource(R.id.iv_type_2, R.mipmap.ic_square_unselected)
                helper.setBackgroundResource(R.id.iv_type_3, R.mipmap.ic_square_selected)
            }
            else -> {
                helper.setBackgroundResource(R.id.iv_type_1, R.mipmap.ic_square_unselected)
                helper.setBackgroundResource(R.id.iv_type_2, R.mipmap.ic_square_unselected)
                helper.setBackgroundResource(R.id.iv_type_3, R.mipmap.ic_square_unselected)
            }
        }
    }
}
