/*
 * Shows a paged list of messages, optionally narrowed to a category passed in the intent, and asks
 * the server to mark that category read when the screen opens. initView wires a pull-to-refresh
 * container and the adapter's load-more module, then requests page 1. getMessageInfos sends page,
 * pageSize and category to the view model and observes the returned LiveData. It replaces the list
 * on page 1 or appends on later pages, and switches msv between loading, content and empty. The
 * page field and payloadBean are shared between the load-more listener and that response handler,
 * and payloadBean.totalElements decides whether another page is fetched.
 */
package quaralix.esaisj.com.app.module.fragment.msg

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.header.ClassicsHeader
import kotlinx.android.synthetic.main.act_msg_list.*
import quaralix.esaisj.basic_core.utils.MultiStateUtils
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.adapter.MsgListAdapter
import quaralix.esaisj.com.app.base.mvvm.BaseDataBindingActivity
import quaralix.esaisj.com.app.base.mvvm.BaseLiveDataWrapper
import quaralix.esaisj.com.app.bean.MsgListBean
import quaralix.esaisj.com.app.databinding.ActMsgListBinding
import quaralix.esaisj.com.app.module.fragment.order.daiguyong.shifubaojia.ShifubaojiaActivity
import quaralix.esaisj.com.app.module.fragment.order.dingdanxiangqing.DingdanxiangqingActivity
import quaralix.esaisj.com.app.utils.ToastUtils
import quaralix.esaisj.com.app.viewmodel.MsgViewModel

class MsgListActivity : BaseDataBindingActivity<MsgViewModel, ActMsgListBinding>() {
    /**
     * Empty means no filter: getMessageInfos then leaves the key out, while setMessageToRead still
     * sends it as an empty string.
     */
    var categoryCode: String = ""
    /**
     * Number of the last page requested; the load-more listener increments it and a refresh resets
     * it to 1.
     */
    var page: Int = 1
    var pageSize: Int = 10
    private lateinit var msgListAdapter: MsgListAdapter
    /**
     * Assigned only when a page-1 response succeeds; the load-more listener reads its
     * totalElements to decide whether another page exists.
     */
    private lateinit var payloadBean: MsgListBean.PayloadDTO
    override fun getLayoutId(): Int {
        return R.layout.act_msg_list
    }

    override fun onBoundViewModel() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (intent.getStringExtra("title") != null) abc.titleTextView.text =
            intent.getStringExtra("title")
        // The !! relies on a present extra holding a non-null string.
        if (intent.hasExtra("categoryCode")) categoryCode =
            intent.getStringExtra("categoryCode")!!
        val mLayoutManager = LinearLayoutManager(this@MsgListActivity)
        rv.layoutManager = mLayoutManager
        (rv.itemAnimator as SimpleItemAnimator).changeDuration = 0
        msgListAdapter = MsgListAdapter(null)
        rv.adapter = msgListAdapter
        srl.setRefreshHeader(ClassicsHeader(this@MsgListActivity))
        // Paging is driven by the adapter's load-more module below, so this container only handles
        // pull-to-refresh.
        srl?.setEnableLoadMore(false)
        srl?.setOnRefreshListener {
            page = 1
            // Passing true marks a refresh, so getMessageInfos skips the loading state and the
            // current rows stay visible until the reply replaces them.
            getMessageInfos(page, pageSize, true)
            srl?.finishLoadMore(0, true, false)
        }

        srl?.setOnLoadMoreListener {

        }
        msgListAdapter.loadMoreModule.setOnLoadMoreListener {
            // Example: with totalElements 25 and 20 rows loaded, page goes from 2 to 3 and page 3
            // is requested; once 25 rows are loaded the else branch ends paging.
            if (msgListAdapter.data.size < payloadBean.totalElements!!) {
                page++
                if (msgListAdapter.data.size > 0) {
                    getMessageInfos(page, pageSize, false)
                } else {
                    srl.finishLoadMore(0, true, false)
                }
            } else {
                srl.finishLoadMore(0, true, true)
                // Tells the module paging is over, so the footer switches to the tv_load_end view
                // supplied below.
                msgListAdapter.loadMoreModule.loadMoreEnd(false)
            }
        }
        // One footer layout, msg_load_more, holds every state; load-complete and load-end both map
        // to the same tv_load_end view.
        msgListAdapter.loadMoreModule.loadMoreView = object : BaseLoadMoreView() {
            override fun getRootView(parent: ViewGroup): View {
                return View.inflate(this@MsgListActivity, R.layout.msg_load_more, null)
            }

            override fun getLoadingView(holder: BaseViewHolder): View {
                return holder.getView(R.id.tv_loading)
            }

            override fun getLoadComplete(holder: BaseViewHolder): View {
                return holder.getView(R.id.tv_load_end)
            }

            override fun getLoadEndView(holder: BaseViewHolder): View {
                return holder.getView(R.id.tv_load_end)
            }

            override fun getLoadFailView(holder: BaseViewHolder): View {
                return holder.getView(R.id.tv_load_fail)
            }
        }
        msgListAdapter.loadMoreModule.isEnableLoadMore = true
        msgListAdapter.loadMoreModule.isAutoLoadMore = true
        // Lets the footer start loading even when the first page does not fill the screen.
        msgListAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        msgListAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = msgListAdapter.data[position]
            // Items without a pagePath, or with an empty pageCode, ignore taps.
            if (bean.pagePath != null && TextUtil.textNotEmpty(bean.pagePath.pageCode)) {
                if (bean.pagePath.pageCode == "ORDER_QUOTED_DETAIL") {//跳转报价
                    // This path navigates only after the server answers whether the order is
                    // closed.
                    orderHasClosed(bean.businessDataId)
                } else {//跳转订单详情
                    val intent = Intent(this@MsgListActivity, DingdanxiangqingActivity::class.java)
                    intent.putExtra("Id", bean.businessDataId)
                    startActivity(intent)
                }
            }
        }
        // Uses the same values the page and pageSize fields start with; false makes the first load
        // show the loading state.
        getMessageInfos(1, 10, false)
        setMessageToRead(categoryCode)
    }

    private fun orderHasClosed(id: String?) {
        // A new observer is registered on each tap, tied to this activity's lifecycle.
        mViewModel.orderHasClosed(id).observe(this, Observer { wrapper ->
            if (wrapper != null) {
                if (wrapper.isOk && wrapper.data != null) {
                    val payload = wrapper.data.payload
                    // A true payload means the order is closed, so a toast is shown and no screen
                    // opens; false opens ShifubaojiaActivity with the same id.
                    if (payload) {
                        ToastUtils.show("该报价订单已关闭")
                    } else {
                        val intent = Intent(this@MsgListActivity, ShifubaojiaActivity::class.java)
                        intent.putExtra("Id", id)
                        startActivity(intent)
                    }
                } else {
                    if (wrapper.errorBean != null) {
                        ToastUtils.show(wrapper.errorBean?.error)
                    }
                }
            }
        })
    }

    private fun setMessageToRead(categoryCode: String) {
        val map = HashMap<String, Any>()
        if (TextUtil.textNotEmpty(categoryCode)) {
            map["categoryCode"] = categoryCode
        } else {
            // Unlike getMessageInfos, the key is always sent here, empty when no category was
            // given.
            map["categoryCode"] = ""
        }
        // The result is observed, but neither success nor failure changes the screen.
        mViewModel.setMessageToRead(map).observe(this, Observer { wrapper ->
            if (wrapper != null) {
                if (wrapper.isOk && wrapper.data != null) {
                } else {
                    if (wrapper.errorBean != null) {
                    }
                }
            }
        })
    }

    private fun getMessageInfos(page: Int, pageSize: Int, isOnRefresh: Boolean) {
        // Only the initial load shows the loading state; refreshes and later pages keep the
        // current content visible.
        if (page == 1 && !isOnRefresh) MultiStateUtils.toLoading(msv)
        val map = HashMap<String, Any>()
        map["page"] = page
        map["pageSize"] = pageSize
        if (TextUtil.textNotEmpty(categoryCode)) {
            map["categoryCode"] = categoryCode
        }
        mViewModel.getMessageInfos(map).observe(this, Observer { wrapper: BaseLiveDataWrapper<MsgListBean>? ->
            if (wrapper != null) {
                if (wrapper.isOk && wrapper.data != null) {
                    val dtoList: MutableList<MsgListBean.PayloadDTO.ElementListDTO>? =
                        wrapper.data.payload.elementList
                    // This is the parameter captured by the lambda, not the field, so each reply
                    // is handled by the page it was requested for.
                    if (page == 1) {
                        srl.finishRefresh(true)
                        payloadBean = wrapper.data.payload
                        if (dtoList != null && wrapper.data.payload.elementList.size >= 1) {
                            msgListAdapter.setNewInstance(dtoList)
                            MultiStateUtils.toContent(msv)
                        } else {
                            msgListAdapter.setNewInstance(ArrayList<MsgListBean.PayloadDTO.ElementListDTO>())
                            MultiStateUtils.toEmpty(msv)
                        }
                        // Example: totalElements 8 with 8 rows ends paging; totalElements 30 with
                        // 10 rows completes this load and allows the next page.
                        if (msgListAdapter.data.size >= wrapper.data.payload?.totalElements!!) {
                            msgListAdapter.loadMoreModule.loadMoreEnd(false)
                            srl?.finishLoadMore(0, true, true)
                        } else {
                            msgListAdapter.loadMoreModule.loadMoreComplete()
                            srl?.finishLoadMore(0, true, false)
                        }
                    } else {
                        // An empty later page is treated as the end even if the row count is still
                        // below totalElements.
                        if (dtoList != null && dtoList.size > 0) {
                            msgListAdapter.addData(dtoList)
                            if (msgListAdapter.data.size >= wrapper.data.payload?.totalElements!!) {
                                srl.finishLoadMore(0, true, true)
                                msgListAdapter.loadMoreModule.loadMoreEnd(false)
                            } else {
                                srl.finishLoadMore(0, true, false)
                                msgListAdapter.loadMoreModule.loadMoreComplete()
                            }
                        } else {
                            msgListAdapter.loadMoreModule.loadMoreEnd(false)
                            srl.finishLoadMore(0, true, true)
                        }
                        // After appending, the state view follows whatever rows the adapter now
                        // holds.
                        if (msgListAdapter.data.size > 0) {
                            MultiStateUtils.toContent(msv)
                        } else {
                            MultiStateUtils.toEmpty(msv)
                        }
                    }
                } else {
                    // A failed first load or refresh keeps any rows already shown and picks
                    // content or empty from them.
                    if (page == 1) {
                        srl.finishRefresh(false)
                        if (msgListAdapter.data.size > 0) {
                            MultiStateUtils.toContent(msv)
                        } else {
                            MultiStateUtils.toEmpty(msv)
                        }
                    } else {
                        // Undoes the increment made by the load-more listener, so the next attempt
                        // asks for the same page; the qualifier is needed because the parameter
                        // page shadows the field.
                        this@MsgListActivity.page--
                        msgListAdapter.loadMoreModule.loadMoreFail()
                    }
                    // The message shown comes from errorBean.msg here, while orderHasClosed shows
                    // errorBean.error.
                    if (wrapper.errorBean != null) {
                        ToastUtils.show(wrapper.errorBean.msg)
                    }
                }
            }
        })
    }
}
