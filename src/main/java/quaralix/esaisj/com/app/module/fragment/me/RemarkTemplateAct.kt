/*
 * Shows the user's saved remark templates as a paged list with pull-to-refresh and load-more, and
 * lets them add, edit or pick one. Each onResume and each pull-to-refresh requests the server-side
 * template limit and reloads page 1. The adapter's load-more callback fetches later pages. The
 * `page`, `maxCount` and `usedCount` fields are shared by these network callbacks and the add
 * button. Tapping a row's use view hands that template back to the calling screen.
 */
package quaralix.esaisj.com.app.module.fragment.me

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.spannable.addSpan
import com.drake.spannable.span.ColorSpan

import kotlinx.android.synthetic.main.act_remark_template.*

import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_ui.dialog.TipDialog
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.adapter.RemarkAdapter
import quaralix.esaisj.com.app.bean.RemarkLimitBean
import quaralix.esaisj.com.app.bean.RemarkListBean
import quaralix.esaisj.com.app.databinding.ActRemarkTemplateBinding
import quaralix.esaisj.com.app.nova.BaseActivity
import quaralix.esaisj.com.app.service.IAccountApiService

/**
 * Also acts as the adapter's child-click listener, so the edit and use views on each row are
 * handled in onItemChildClick.
 */
class RemarkTemplateAct : BaseActivity<ActRemarkTemplateBinding>(R.layout.act_remark_template),
    OnItemChildClickListener {

    private lateinit var remarkAdapter: RemarkAdapter
    /**
     * 1-based page index: incremented before each load-more request and reset to 1 on refresh and
     * resume.
     */
    var page: Int = 1
    var pageSize: Int = 10
    /**
     * Starts at 20 and is replaced by the server's maxSetCount once the limit request succeeds.
     */
    var maxCount = 20 //最多可提交20条
    /**
     * Derived as maxSetCount minus remainingSetCount; for example, max 20 with 5 remaining gives
     * 15.
     */
    private var usedCount = 0
    private var payloadBean: RemarkListBean.PayloadDTO? = null

    var showUse = false
    override fun initView() {
        showUse = intent.getBooleanExtra("showUse", false)
        rv.layoutManager = LinearLayoutManager(this)
        (rv.itemAnimator as SimpleItemAnimator).changeDuration = 0
        // 创建适配器
        remarkAdapter = RemarkAdapter(null, showUse)
        rv.adapter = remarkAdapter
        // The next page is requested only when the list already holds items, but page is
        // incremented either way.
        remarkAdapter.loadMoreModule.setOnLoadMoreListener {
            page++
            //查询数据 请求网络
            if (remarkAdapter.data.size > 0) {
                getNoteTemplateList(page, pageSize)
            }
        }
        remarkAdapter.setOnItemChildClickListener(this)
        // Maps each load-more state (loading, complete, end, fail) to its own TextView in the
        // remark_load_more layout.
        remarkAdapter.loadMoreModule.loadMoreView = object : BaseLoadMoreView() {
            override fun getRootView(parent: ViewGroup): View {
                return View.inflate(this@RemarkTemplateAct, R.layout.remark_load_more, null)
            }

            override fun getLoadingView(holder: BaseViewHolder): View {
                return holder.getView(R.id.tv_loading)
            }

            override fun getLoadComplete(holder: BaseViewHolder): View {
                return holder.getView(R.id.tv_load_complete)
            }

            override fun getLoadEndView(holder: BaseViewHolder): View {
                return holder.getView(R.id.tv_load_end)
            }

            override fun getLoadFailView(holder: BaseViewHolder): View {
                return holder.getView(R.id.tv_load_fail)
            }
        }

        ll_add.setOnClickListener {
            // Takes the larger of the loaded row count and the server's used count. This keeps the
            // cap even when only some pages are loaded. For example, 10 rows loaded with usedCount
            // 20 and maxCount 20 shows the dialog.
            if (maxOf(remarkAdapter.data.size, usedCount) >= maxCount) {
                TipDialog.with(this)
                    .message("抱歉，您已添加${maxCount}条常用备注，暂不能继续添加")
                    .yesText("知道了").singleYesBtn()
                    .onYes { }
                    .show()
            } else {
                startActivity(Intent(this, RemarkEditAct::class.java))
            }
        }

        // 开启加载更多 和 自动加载更多  一定要设置，否动监听没有效果
        remarkAdapter.loadMoreModule.isEnableLoadMore = true
        // With auto-load on, the listener above fires as the user scrolls near the list end.
        remarkAdapter.loadMoreModule.isAutoLoadMore = true
        //监听下拉刷新
        srl.setOnRefreshListener {
            // The limit is refreshed alongside the list so the tip text and the add-button cap
            // match the reloaded data.
            getRemarkTemplateLimit()
            page = 1
            getNoteTemplateList(page, pageSize)
        }

    }

    override fun initData() {


    }

    override fun onResume() {
        super.onResume()
        // This also runs when coming back from RemarkEditAct, so templates added or edited there
        // show up.
        getRemarkTemplateLimit()

        page = 1
        getNoteTemplateList(1, pageSize)
    }

    private fun getNoteTemplateList(currentPage: Int, size: Int) {
        // Only the first page shows the blocking dialog; later pages rely on the load-more footer.
        if (currentPage == 1) {
            showLoadingDialog()
        }
        RetrofitUtils.create(IAccountApiService::class.java)
            .getNoteTemplateList(currentPage, size)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<RemarkListBean>() {
                override fun onSuccess(it: RemarkListBean) {
                    dismissLoadingDialog()

                    // Runs on every successful response, including load-more, so the pull
                    // indicator never stays stuck.
                    srl.finishRefresh()

                    // A null payload leaves the list, empty view and load-more state as they were.
                    if (it.payload != null) {
                        val itemsDTOS = it.payload.items
                        if (currentPage == 1) {//第一页刷新
                            payloadBean = it.payload
                            // An empty or null first page switches to the empty view and skips the
                            // adapter update.
                            if (itemsDTOS == null || itemsDTOS.size < 1) {
                                ll_empty.visibility = View.VISIBLE
                                rv.visibility = View.GONE
                                return
                            } else {
                                ll_empty.visibility = View.GONE
                                rv.visibility = View.VISIBLE
                                tv_tips.visibility = View.VISIBLE
                                remarkAdapter.setNewData(it.payload.items)
                                // Marks the load as complete so the adapter may ask for the next
                                // page.
                                remarkAdapter.loadMoreModule.loadMoreComplete()
                            }

                        } else {//加载更多
                            if (itemsDTOS != null && itemsDTOS.size > 0) {//有数据
                                remarkAdapter.addData(itemsDTOS)
                                remarkAdapter.loadMoreModule.loadMoreComplete()

                            } else {
                                // An empty later page ends paging, so the footer shows its end
                                // view and auto-load stops firing.
                                remarkAdapter.loadMoreModule.loadMoreEnd()
                            }
                        }
                    }
                }

                // Failures only stop the spinners; the list and page counter are left unchanged.
                override fun onError(e: BaseErrorBean) {
                    dismissLoadingDialog()
                    srl.finishRefresh()
                }

                override fun onComplete() {
                    dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }

    private fun getRemarkTemplateLimit() {
        RetrofitUtils.create(IAccountApiService::class.java)
            .getRemarkTemplateLimit()
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<RemarkLimitBean>() {
                override fun onComplete() {
                    super.onComplete()
                }

                // Limit errors are ignored, so maxCount and usedCount keep their previous values.
                override fun onError(e: BaseErrorBean) {
                }

                override fun onSuccess(it: RemarkLimitBean) {
                    if (it.payload != null) {
                        maxCount = it.payload.maxSetCount
                        usedCount = it.payload.maxSetCount - it.payload.remainingSetCount
                        // Builds the tip from two spans in different colors. With max 20 and 5
                        // remaining, the first span carries 20 and the second reads "15个".
                        tv_tips.text =
                            "".addSpan(
                                "注：最多可设置${it.payload.maxSetCount}个模板，您已设置",
                                ColorSpan(
                                    resources.getColor(R.color.ciyaoneirong)
                                )
                            ).addSpan(
                                "${it.payload.maxSetCount - it.payload.remainingSetCount}个",
                                ColorSpan(
                                    resources.getColor(R.color.biaoti)
                                )
                            )

                    }

                }

            })

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Assumes every adapter item is an ItemsDTO.
        val bean = adapter.getItem(position) as RemarkListBean.PayloadDTO.ItemsDTO
        when (view.id) {

            R.id.ll_edit -> {
                var it = Intent(this, RemarkEditAct::class.java)
                // Passes the tapped item under "data" plus "isEdit", whereas the add button starts
                // RemarkEditAct with no extras.
                it.putExtra("data", bean)
                it.putExtra("isEdit", true)
                startActivity(it)

            }
            R.id.ll_use -> {
                val data = Intent()
                // Returns the chosen item under "result" with RESULT_OK and closes, for a caller
                // that started this screen for a result.
                data.putExtra("result", bean)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }
}
