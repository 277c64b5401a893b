/*
 * Binds each quick-order record into an item_quick_order_list row. It shows the SKU name, the name
 * of the first service entry, and a thumbnail of the first picture with rounded corners. Views are
 * recycled, so each field is cleared when its data is missing. LoadMoreModule gives the adapter
 * the loadMoreModule that the activity drives.
 */
package quaralix.esaisj.com.app.module.fragment.placeorder

import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import quaralix.esaisj.basic_utils.TextUtil.textNotEmpty
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.QuickOrderListBean.PayloadBean.ElementListBean

class QuickOrderListAdapter(data: MutableList<ElementListBean>?) :
    BaseQuickAdapter<ElementListBean, BaseViewHolder>(R.layout.item_quick_order_list, data),
    LoadMoreModule {
    init {
        // Clicks on both views reach the activity's onItemChildClick, which acts only on
        // aiv_delete.
        addChildClickViewIds(R.id.aiv_delete)
        addChildClickViewIds(R.id.aiv_good)
    }

    override fun convert(helper: BaseViewHolder, item: ElementListBean) {
        //服务商品名称
        if (textNotEmpty(item.skuName)) {
            helper.setText(R.id.tv_order_name, item.skuName)
        } else {
            // Setting empty text explicitly stops a recycled row from keeping the previous
            // record's name.
            helper.setText(R.id.tv_order_name, "")
        }
        //服务类型
        val orderServiceList = item.orderServiceList
        if (orderServiceList != null && orderServiceList.size > 0) {
            // Only the first service entry is shown.
            if (textNotEmpty(orderServiceList[0].itemName)) {
                helper.setText(R.id.tv_order_service_title, orderServiceList[0].itemName)
            }
        } else {
            helper.setText(R.id.tv_order_service_title, "")
        }

        //商品图片
        val goodsPictureList = item.goodsPictureList
        if (goodsPictureList != null && goodsPictureList.size > 0) {
            if (textNotEmpty(goodsPictureList[0].url)) {
                val options = RequestOptions.bitmapTransform(RoundedCorners(10))
                // This replaces the transform set on the line above. The image is center-cropped
                // first, so the 10-pixel corners are cut from the cropped result.
                options.transform(MultiTransformation(CenterCrop(), RoundedCorners(10)))
                options.placeholder(R.color.bg);
                // The picture URL is requested with "?operateType=Thumb" appended exactly as
                // written.
                Glide.with(context!!).load(goodsPictureList[0].url + "?operateType=Thumb")
                    .apply(options)
                    .into(helper.getView<AppCompatImageView>(R.id.aiv_pic))
            } else {
                clearPic(helper)
            }
        } else {
            clearPic(helper)
        }
    }

    /**
     * Cancels any pending Glide load on the recycled image view so an earlier row's picture cannot
     * land there, then blanks it.
     */
    private fun clearPic(helper: BaseViewHolder) {
        val pic = helper.getView<AppCompatImageView>(R.id.aiv_pic)
        Glide.with(context).clear(pic)
        pic.setImageDrawable(null)
    }
}
