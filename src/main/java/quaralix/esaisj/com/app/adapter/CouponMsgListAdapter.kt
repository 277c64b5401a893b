/*
 * Binds a coupon message row whose look depends on extendParam1. The value "0" shows the
 * ll_yikoujia section with a nested coupon list, "1" shows the ll_boajia section filled from
 * contentData and extendData key/value pairs, and any other value hides both. The creation time is
 * shown for either kind. Taps on tv_to reach the adapter's child-click listener. A tap released
 * inside the nested list is passed on as a click on the whole row.
 */
package quaralix.esaisj.com.app.adapter

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import quaralix.esaisj.basic_core.utils.DateUtils
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.MsgListBean

class CouponMsgListAdapter(newsData: MutableList<MsgListBean.PayloadDTO.ElementListDTO>?) :
    BaseQuickAdapter<MsgListBean.PayloadDTO.ElementListDTO, BaseViewHolder>(
        R.layout.item_coupon_msg_list, newsData
    ),
    LoadMoreModule {

    init {
        // Registering tv_to here is what lets the adapter's child-click listener receive taps on
        // it.
        addChildClickViewIds(R.id.tv_to)
    }


    override fun convert(helper: BaseViewHolder, item: MsgListBean.PayloadDTO.ElementListDTO) {
        val rv_content_data: RecyclerView = helper.getView(R.id.rv_content_data)
        // A new LinearLayoutManager is set on every bind, before either branch may attach an
        // adapter.
        rv_content_data.layoutManager = LinearLayoutManager(context)

        if (TextUtil.textNotEmpty(item.createdAt)) {
            // createdAt is converted from ISO 8601 and reformatted as "yyyy-MM-dd HH:mm:ss"; a
            // null result leaves tv_time unchanged.
            val sdf = DateUtils.formatDate(
                DateUtils.convertISO8601ToUTC(item.createdAt),
                "yyyy-MM-dd HH:mm:ss"
            )
            if (sdf != null) {
                helper.setText(R.id.tv_time, sdf)
            }
        }
        if (TextUtil.textNotEmpty(item.extendParam1) && item.extendParam1 == "0") {
            helper.setBackgroundResource(R.id.iv_coupon_top, R.mipmap.bg_top_yikoujia)
            helper.setVisible(R.id.ll_yikoujia, true)

            if (item.contentData != null && item.contentData.size > 0) {
                val msgCouponListAdapter = MsgCouponListAdapter(item.contentData)
                rv_content_data.adapter = msgCouponListAdapter

                // With more than five entries the arrow is shown. Tapping it flips the nested
                // adapter through isExpanded and setExpandedState and swaps the arrow icon, up
                // when expanded. The listener captures the adapter made in this bind, so it drives
                // the list currently shown.
                if (item.contentData != null && item.contentData.size > 5) {
                    helper.setVisible(R.id.iv_spread, true)
                    var ivSpread = helper.getView<AppCompatImageView>(R.id.iv_spread)
                    ivSpread.setOnClickListener {
                        if (msgCouponListAdapter.isExpanded) {
                            msgCouponListAdapter.setExpandedState(false)
                            ivSpread.setBackgroundDrawable(context.resources.getDrawable(R.mipmap.arrow_down_gray))
                        } else {
                            msgCouponListAdapter.setExpandedState(true)
                            ivSpread.setBackgroundDrawable(context.resources.getDrawable(R.mipmap.arrow_up_gray))
                        }

                    }
                }else{
                    helper.setVisible(R.id.iv_spread, false)
                }
            } else {
                // The adapter is dropped so a recycled row does not keep the previous message's
                // coupons.
                rv_content_data.adapter = null
                helper.setVisible(R.id.iv_spread, false)
            }


        } else {
            helper.setGone(R.id.ll_yikoujia, true);
        }


        if (TextUtil.textNotEmpty(item.extendParam1) && item.extendParam1 == "1") {
            var llBoajia = helper.getView<RelativeLayout>(R.id.rl_baojia_bg)
            helper.setBackgroundResource(R.id.iv_coupon_top, R.mipmap.bg_top_baojia)
            helper.setVisible(R.id.ll_boajia, true)

            if (item.contentData != null && item.contentData.size > 0) {
                // Entries are matched by key. If a key repeats, the later entry overwrites the
                // text from the earlier one, and each discountPicIn3X entry starts its own image
                // load.
                for (i in 0..item.contentData.size - 1) {
                    if (item.contentData[i].key == "discountPicIn3X") {
                        // The image is loaded into a SimpleTarget rather than an ImageView because
                        // it becomes the background of rl_baojia_bg.
                        Glide.with(context).load(item.contentData[i].value)
                            .into(object : SimpleTarget<Drawable>() {
                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable>?
                                ) {
                                    if (context == null) {
                                        return
                                    }
                                    llBoajia.setBackgroundDrawable(resource)
                                }
                            })
                    }
                    if (item.contentData[i].key == "categoryName") {
                        helper.setText(R.id.tv_good, item.contentData[i].value)
                    }
                    if (item.contentData[i].key == "discountRate") {
                        helper.setText(R.id.tv_good_zhe, item.contentData[i].value)
                    }
                }
            }

            if (item.extendData != null && item.extendData.size > 0) {
                // Builds the period from startTime and endTime in list order. startTime A then
                // endTime B gives "（A-B）", and endTime B alone gives "-B）". With neither key the
                // string stays empty, which clears tv_baojia_time.
                var times = "";
                for (i in 0..item.extendData.size - 1) {
                    if (item.extendData[i].key == "startTime") {
                        times = "（" + times + item.extendData[i].value
                    }
                    if (item.extendData[i].key == "endTime") {
                        times = times + "-" + item.extendData[i].value + "）"
                    }
                }
                if (TextUtil.textNotEmpty(times)) {
                    helper.setText(R.id.tv_baojia_time, times)
                } else {
                    helper.setText(R.id.tv_baojia_time, "")
                }
            }
        } else {
            helper.setGone(R.id.ll_boajia, true);
        }

        // Returning false lets the nested RecyclerView keep handling the event. On ACTION_UP the
        // row's performClick is called, so a tap on the nested list still counts as a click on the
        // message.
        rv_content_data.setOnTouchListener { view, motionEvent ->
            if (MotionEvent.ACTION_UP == motionEvent.action) {
                helper.itemView.performClick();
            }
            return@setOnTouchListener false
        }

    }

    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(baseQuickAdapter)
    }
}
