/*
 * Binds message-center rows with a thumbnail, title, content, unread badge and time, and supports
 * paging through LoadMoreModule. The thumbnail is loaded with Glide when an icon URL exists. The
 * badge appears only for a positive unread count. The time view is hidden first and shown again
 * only when createdAt converts to a date; its id comes from the com.didi.chameleon.sdk R class,
 * not the app's own.
 */
package quaralix.esaisj.com.app.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import quaralix.esaisj.basic_core.utils.DateUtils
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.MsgListInfoBean
import java.text.SimpleDateFormat

/**
 * 描述: 消息中心
 */
class MsgCenterAdapter(newsData: MutableList<MsgListInfoBean.PayLoad>?) : BaseQuickAdapter<MsgListInfoBean.PayLoad, BaseViewHolder>(
    R.layout.item_msg_center, newsData
),LoadMoreModule{

    override fun convert(
        helper: BaseViewHolder,
        item: MsgListInfoBean.PayLoad
    ) {
        if (TextUtil.textNotEmpty(item.iconUrl)) {
            val iv = helper.getView<AppCompatImageView>(R.id.iv_img)
            // The transform call sets center crop followed by 10-pixel rounded corners, so the
            // corners are cut on the already-cropped bitmap.
            val  options = RequestOptions.bitmapTransform(RoundedCorners(10))
            options.transform(MultiTransformation(CenterCrop(), RoundedCorners(10)))
            Glide.with(context).load(
                item.iconUrl+"?operateType=Thumb"
            ).apply(options).into(iv)
        }
        if (TextUtil.textNotEmpty(item.title)) {
            helper.setText(R.id.tv_title, item.title)
        } else {
            helper.setText(R.id.tv_title, "")
        }
        if (TextUtil.textNotEmpty(item.content)) {
            helper.setText(R.id.tv_content, item.content)
        } else {
            helper.setText(R.id.tv_content, "")
        }
        if (item.unReadCount!=null){
            // Counts from 1 to 99 are shown as numbers, while larger counts show "99+"; for
            // example, 150 displays "99+", and 0 or null removes the badge.
            if (item.unReadCount!!>0){
                helper.setVisible(R.id.tv_msg_count,true)
                if (item.unReadCount!!<=99){
                    helper.setText(R.id.tv_msg_count,item.unReadCount.toString())
                }else{
                    helper.setText(R.id.tv_msg_count,"99+")
                }
            }else{
                helper.setGone(R.id.tv_msg_count,true)
            }
        }else{
            helper.setGone(R.id.tv_msg_count,true)
        }

        // The time is hidden before each bind so a recycled row cannot show a stale time when
        // createdAt is empty or fails to convert.
        helper.setVisible(com.didi.chameleon.sdk.R.id.tv_time,false)
        if (TextUtil.textNotEmpty(item.createdAt)) {
            item.createdAt?.let {
                DateUtils.convertISO8601ToUTC(it)?.let {

                    helper.setVisible(com.didi.chameleon.sdk.R.id.tv_time,true)
                    // The pattern has no year and uses the device's default locale and time zone.
                    helper.setText(com.didi.chameleon.sdk.R.id.tv_time,
                        SimpleDateFormat("MM-dd HH:mm:ss").format(it)
                    )
                }
            }

        }
    }

    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(baseQuickAdapter)
    }


}
