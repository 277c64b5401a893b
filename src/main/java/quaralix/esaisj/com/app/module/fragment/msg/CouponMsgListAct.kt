/*
 * Shows one category of coupon messages as a paged list, taking the category and screen title from
 * the intent extras "categoryCode" and "title". On start it loads page 1 and marks the category as
 * read. Pull-to-refresh reloads page 1, and the adapter's load-more module fetches later pages.
 * getMessageInfos sends each request through MsgViewModel and, in its LiveData observer, updates
 * the adapter rows, the MultiStateView state and the refresh layout's footer state. The listeners
 * and that observer share the page counter and payloadBean, and the load-more listener relies on a
 * first-page response having already stored payloadBean.
 */
package quaralix.esaisj.com.app.module.fragment.msg

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kennyc.view.MultiStateView
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.silencedut.router.Router
import quaralix.esaisj.basic_core.utils.MultiStateUtils
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.adapter.CouponMsgListAdapter
import quaralix.esaisj.com.app.base.mvvm.BaseDataBindingActivity
import quaralix.esaisj.com.app.bean.MsgListBean
import quaralix.esaisj.com.app.databinding.ActMsgCouponListBinding
import quaralix.esaisj.com.app.module.activity.main.MainActivity
import quaralix.esaisj.com.app.router.Tiaozhuanquanbudingdan
import quaralix.esaisj.com.app.utils.ToastUtils
import quaralix.esaisj.com.app.viewmodel.MsgViewModel
import per.goweii.actionbarex.common.ActionBarCommon

class CouponMsgListAct : BaseDataBindingActivity<MsgViewModel, ActMsgCouponListBinding>() {

    private lateinit var couponMsgListAdapter: CouponMsgListAdapter

    /**
     * Payload of the most recent successful page-1 response; only page 1 assigns it, and the
     * load-more listener reads its totalElements to decide whether more pages exist.
     */
    private lateinit var payloadBean: MsgListBean.PayloadDTO
    var categoryCode = ""
    /**
     * One-based index of the last page requested; refresh resets it to 1, load-more increments it,
     * and a failed later page rolls it back.
     */
    var page = 1
    var pageSize = 10
    override fun getLayoutId(): Int = R.layout.act_msg_coupon_list

    override fun onBoundViewModel() {

    }

    override fun initView(savedInstanceState: Bundle?) {

        if (intent.getStringExtra("title") != null) {
            findViewById<ActionBarCommon>(R.id.abc).titleTextView.text = intent.getStringExtra("title")
        }

        if (intent.hasExtra("categoryCode")) {
            // The non-null assertion relies on hasExtra; a categoryCode extra that is present but
            // not a String would throw here.
            categoryCode = intent.getStringExtra("categoryCode")!!
        }

        val mLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv).layoutManager = mLayoutManager
        (findViewById<RecyclerView>(R.id.rv).itemAnimator as SimpleItemAnimator).changeDuration = 0

        couponMsgListAdapter = CouponMsgListAdapter(null)
        findViewById<RecyclerView>(R.id.rv).adapter = couponMsgListAdapter


        findViewById<SmartRefreshLayout>(R.id.srl).setRefreshHeader(ClassicsHeader(this))
        // Paging does not use the refresh layout's own load-more; the adapter's loadMoreModule
        // below drives it, so this layout only handles pull-to-refresh.
        findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener {
            page = 1
            getMessageInfos(page, pageSize, true)
            // The third argument false clears any earlier no-more-data state on the layout, so the
            // footer can show loading again after a refresh.
            findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore(0, true, false)
        }

        findViewById<SmartRefreshLayout>(R.id.srl).setOnLoadMoreListener {


        }

        couponMsgListAdapter.loadMoreModule.setOnLoadMoreListener {
            // Compares the rows already shown with the server total; for example, 25 rows shown
            // with totalElements 25 ends paging without a new request.
            if (couponMsgListAdapter.data.size >= payloadBean.totalElements!!) {
                findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore(0, true, true)

                couponMsgListAdapter.loadMoreModule.loadMoreEnd()
            } else {
                page += 1
                // With no rows yet, no next page is requested; the layout is only told loading
                // finished.
                if (couponMsgListAdapter.data.size > 0)
                    getMessageInfos(page, pageSize, false)
                else
                    findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore(0, true, false)
            }
        }

        // Custom load-more footer from R.layout.msg_load_more; the "complete" and "end" states
        // both show the same tv_load_end view.
        val mAdapterLoadMoreView: BaseLoadMoreView = object : BaseLoadMoreView() {
            override fun getRootView(parent: ViewGroup): View {
                return View.inflate(this@CouponMsgListAct, R.layout.msg_load_more, null)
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
        couponMsgListAdapter.loadMoreModule.loadMoreView = mAdapterLoadMoreView

        couponMsgListAdapter.loadMoreModule.isEnableLoadMore = true
        couponMsgListAdapter.loadMoreModule.isAutoLoadMore = true
        // Lets load-more fire even when the first page does not fill the screen, so a short first
        // page still triggers the next request.
        couponMsgListAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true


        couponMsgListAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_to) {
                (Router.instance().getReceiver(Tiaozhuanquanbudingdan::class.java)).tiaozhuanquanbudingdan("publish")
                // Closes every activity above MainActivity while keeping MainActivity itself open,
                // with the transition animation.
                ActivityUtils.finishToActivity(MainActivity::class.java, false, true)
            }
        }


        (findViewById<MultiStateView>(R.id.msv).getView(MultiStateView.ViewState.EMPTY) as FrameLayout).findViewById<TextView>(R.id.tv_title).setText("暂无优惠通知")

        // The initial load passes the same values as the defaults of page and pageSize, and
        // isOnRefresh false makes the full-screen loading state appear.
        getMessageInfos(1, 10, false)

        setMessageToRead(categoryCode)


    }

    /**
     * 设置已读
     */
    private fun setMessageToRead(categoryCode: String) {
        // The categoryCode key is always sent; a blank category becomes an empty string, not a
        // missing key.
        val params = HashMap<String, Any>()
        if (TextUtil.textNotEmpty(categoryCode)) {
            params["categoryCode"] = categoryCode
        } else
            params["categoryCode"] = ""
        mViewModel.setMessageToRead(params).observe(this, Observer { t ->
            if (t != null) {
                if (!t.isOk() || t.data == null) {
                    t.errorBean
                }
            }
        })
    }

    private fun getMessageInfos(
        page: Int,
        pageSize: Int,
        isOnRefresh: Boolean
    ) {
        // The full-screen loading state is shown only for the first load; on pull-to-refresh the
        // refresh header already shows progress.
        if (page == 1 && !isOnRefresh)
            MultiStateUtils.toLoading(findViewById<MultiStateView>(R.id.msv))
        val params = HashMap<String, Any>()
        params["page"] = page
        params["pageSize"] = pageSize

        // Without a category no request is made, and the screen goes straight to the empty state.
        if (TextUtil.textNotEmpty(categoryCode)) {
            params["categoryCode"] = categoryCode
        } else {
            MultiStateUtils.toEmpty(findViewById<MultiStateView>(R.id.msv))
            return
        }
        // Each call registers a new observer on the LiveData returned for that request, bound to
        // this activity's lifecycle.
        mViewModel.getMessageInfos(params).observe(this, Observer { t ->
            if (t != null) {
                if (!t.isOk() || t.data == null) {
                    t.errorBean?.let { ToastUtils.show(it.msg) }
                    findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh(false)
                    couponMsgListAdapter.loadMoreModule.loadMoreFail()
                    // The parameter page shadows the field, so the field is updated through the
                    // qualified this. If page 3 fails, the field becomes 2, and the next load-more
                    // asks for page 3 again.
                    if (page > 1) {
                        this@CouponMsgListAct.page = page - 1
                    } else if (couponMsgListAdapter.data.size > 0) {
                        MultiStateUtils.toContent(findViewById<MultiStateView>(R.id.msv))
                    } else {
                        MultiStateUtils.toEmpty(findViewById<MultiStateView>(R.id.msv))
                    }
                } else {
                    val elementList = t.data.payload.elementList

                    if (page == 1) {
                        findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh(true)

                        payloadBean = t.data.payload
                        // Both a null list and an empty list show the empty state. Resetting the
                        // adapter to an empty list also clears rows left from earlier pages on
                        // refresh.
                        if (elementList == null || t.data.payload.elementList.size < 1) {
                            couponMsgListAdapter.setNewInstance(ArrayList())
                            MultiStateUtils.toEmpty(findViewById<MultiStateView>(R.id.msv))
                        } else {
                            couponMsgListAdapter.setNewInstance(elementList)

                            MultiStateUtils.toContent(findViewById<MultiStateView>(R.id.msv))
                        }


                        // For example, with totalElements 25 and pageSize 10, pages 1 and 2 leave
                        // 10 and then 20 rows, so loading continues; page 3 brings the count to 25
                        // and paging ends.
                        if (couponMsgListAdapter.data.size >= t.data.payload?.totalElements!!) {
                            couponMsgListAdapter.loadMoreModule.loadMoreEnd()
                            findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore(
                                0,
                                true,
                                true
                            )
                        } else {
                            couponMsgListAdapter.loadMoreModule.loadMoreComplete()
                            findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore(
                                0,
                                true,
                                false
                            )
                        }

                    } else {
                        // An empty later page is treated as the end of data, even if totalElements
                        // has not been reached.
                        if (elementList == null || elementList.size <= 0) {
                            couponMsgListAdapter.loadMoreModule.loadMoreEnd()
                            findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore(
                                0,
                                true,
                                true
                            )
                        } else {
                            couponMsgListAdapter.addData(elementList)

                            if (couponMsgListAdapter.data.size >= t.data.payload?.totalElements!!) {
                                findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore(
                                    0,
                                    true,
                                    true
                                )
                                couponMsgListAdapter.loadMoreModule.loadMoreEnd()
                            } else {
                                findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore(
                                    0,
                                    true,
                                    false
                                )

                                couponMsgListAdapter.loadMoreModule.loadMoreComplete()
                            }
                        }

                        // After appending, the view switches between content and empty based on
                        // the total row count, not on this page alone.
                        if (couponMsgListAdapter.data.size > 0) {
                            MultiStateUtils.toContent(findViewById<MultiStateView>(R.id.msv))
                        } else {
                            MultiStateUtils.toEmpty(findViewById<MultiStateView>(R.id.msv))
                        }
                    }

                }
            }
        })
    }
}
