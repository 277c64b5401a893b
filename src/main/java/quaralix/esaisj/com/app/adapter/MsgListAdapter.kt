/*
 * Binds message rows. Each row shows a title, a formatted creation time and two nested key/value
 * lists built with MsgListContentAdapter. The first nested list holds contentData. The second
 * holds extendData and appears only when that data is present, together with a divider view.
 * Touches that end on either nested list trigger a click on the row, so the row's click handling
 * also covers taps on them.
 */
package quaralix.esaisj.com.app.adapter

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import quaralix.esaisj.basic_core.utils.DateUtils
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.MsgListBean

class MsgListAdapter (newsData: MutableList<MsgListBean.PayloadDTO.ElementListDTO>?):
    BaseQuickAdapter<MsgListBean.PayloadDTO.ElementListDTO, BaseViewHolder>
        (R.layout.item_msg_list,newsData), LoadMoreModule{
    override fun convert(helper: BaseViewHolder, item: MsgListBean.PayloadDTO.ElementListDTO) {
        val rvContent = helper.getView<RecyclerView>(R.id.rv_content_data)
        val rvExtent = helper.getView<RecyclerView>(R.id.rv_extent_data)
        // A RecyclerView cannot show items without a layout manager, so every bind sets a new one
        // on both nested lists.
        val contentManager = LinearLayoutManager(context)
        val extentManager = LinearLayoutManager(context)
        rvContent.layoutManager = contentManager
        rvExtent.layoutManager  = extentManager
        if(TextUtil.textNotEmpty(item.title)){
            helper.setText(R.id.tv_title,item.title)
        }
        if(TextUtil.textNotEmpty(item.createdAt)){
            // createdAt goes through DateUtils' conversion and is then formatted as yyyy-MM-dd
            // HH:mm:ss. If formatDate returns null, tv_time is left unchanged.
            val format = DateUtils.formatDate(DateUtils.convertISO8601ToUTC(item.createdAt), "yyyy-MM-dd HH:mm:ss")
            format?.let { helper.setText(R.id.tv_time, it) }
        }
        if(item.contentData!=null&&item.contentData.isNotEmpty()){
            //展示内容
            val adapterC = MsgListContentAdapter(null)
            rvContent.adapter = adapterC
            adapterC.setNewData(item.contentData)
        }
        // The extend list and the view3 divider are shown together; when extendData is null or
        // empty, both are set to GONE.
        if(item.extendData !=null && item.extendData.isNotEmpty()){
            rvExtent.visibility = View.VISIBLE
            helper.setVisible(R.id.view3,true)
            val adapterE = MsgListContentAdapter(null)
            rvExtent.adapter = adapterE
            adapterE.setNewData(item.extendData)
        }else{
            helper.setGone(R.id.view3,true)
            rvExtent.visibility = View.GONE
        }
        if(item.pagePath!=null&& TextUtil.textNotEmpty(item.pagePath.text)){
            helper.setText(R.id.tv_to,item.pagePath.text)
        }
        // On ACTION_UP the row's performClick runs, so a tap on the nested list counts as a tap on
        // the row. Returning false leaves the event unconsumed, so the nested RecyclerView still
        // handles it itself.
        rvContent.setOnTouchListener{
                view, event ->
            if (MotionEvent.ACTION_UP == event.action) {
                helper.itemView.performClick()
            }
            false
        }
        rvExtent.setOnTouchListener{
                view, event ->
            if (MotionEvent.ACTION_UP == event.action) {
                helper.itemView.performClick()
            }
            false
        }
    }

    /**
     * Supplies the load-more helper that the LoadMoreModule interface asks for, bound to this
     * adapter.
     */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(baseQuickAdapter)
    }
}
