/*
 * Shows a paged list of quick-order records for the "topGoodsId" passed in the intent, and lets
 * the user pick one or delete one. initData loads page 1 behind a loading dialog. Scrolling to the
 * footer bumps page and appends the next page. Tapping a row returns it as "result" with RESULT_OK
 * and closes the screen. The delete icon asks for confirmation, sends that record's id to the
 * delete endpoint, and removes the row only when the server answers code "0".
 */
package quaralix.esaisj.com.app.module.fragment.placeorder

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.act_quick_list.*
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.MultiStateUtils
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_ui.dialog.TipDialog
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.PayloadBooleanBean
import quaralix.esaisj.com.app.bean.QuickOrderListBean
import quaralix.esaisj.com.app.bean.QuickOrderListBean.PayloadBean
import quaralix.esaisj.com.app.bean.QuickOrderListBean.PayloadBean.ElementListBean
import quaralix.esaisj.com.app.databinding.ActQuickListBinding
import quaralix.esaisj.com.app.nova.BaseActivity
import quaralix.esaisj.com.app.service.IGoodsApiService
import quaralix.esaisj.com.app.service.IOrderApiService
import quaralix.esaisj.com.app.utils.ToastUtils

class QuickOrderListAct : BaseActivity<ActQuickListBinding>(R.layout.act_quick_list),
    OnItemChildClickListener,
    OnItemClickListener {
    private lateinit var adapter: QuickOrderListAdapter
    /**
     * One-based page cursor, moved forward before each load-more request and moved back when that
     * request fails, so a retry asks for the same page.
     */
    var page = 1
    var pageSize = 10
    private lateinit var payloadBean: PayloadBean

    override fun initView() {
        val layoutManager = LinearLayoutManager(this)
        rv.layoutManager = layoutManager
        (rv.itemAnimator as SimpleItemAnimator).changeDuration = 0
        // Starts with no rows; the first page arrives through setNewData in getQuickOrderData.
        adapter = QuickOrderListAdapter(null)
        rv.adapter = adapter

        //加载更多
        adapter.loadMoreModule.setOnLoadMoreListener {
            page++
            if (adapter.data.size > 0) {
                getQuickOrderData(page, pageSize, false)
            }
        }
        adapter.setOnItemChildClickListener(this)
        adapter.setOnItemClickListener(this)
        // Maps the load-more footer's loading, complete, end and fail states onto four views of
        // the quick_load_more layout.
        adapter.loadMoreModule.loadMoreView = object : BaseLoadMoreView() {
            /**
             * 布局
             */
            override fun getRootView(parent: ViewGroup): View {
                return View.inflate(this@QuickOrderListAct, R.layout.quick_load_more, null)
            }

            /**
             * 正在加载布局
             */
            override fun getLoadingView(holder: BaseViewHolder): View {
                return holder.getView(R.id.tv_loading)
            }

            /**
             * 完成加载布局
             */
            override fun getLoadComplete(holder: BaseViewHolder): View {
                return holder.getView(R.id.tv_load_complete)
            }

            /**
             * 加载结束布局
             */
            override fun getLoadEndView(holder: BaseViewHolder): View {
                return holder.getView(R.id.tv_load_end)
            }

            /**
             * 加载失败布局
             */
            override fun getLoadFailView(holder: BaseViewHolder): View {
                return holder.getView(R.id.tv_load_fail)
            }
        }
    }

    override fun initData() {
        page = 1
        getQuickOrderData(page, pageSize, true)
    }

    /**
     * 快捷下单查询
     */
    private fun getQuickOrderData(pageNo: Int, pageSize: Int, isRefresh: Boolean) {
        // Only a refresh shows the blocking dialog; load-more progress is shown by the footer
        // instead.
        if (isRefresh) {
            showLoadingDialog()
        }
        RetrofitUtils.create(IGoodsApiService::class.java)
            .getQuickOrderData(pageNo, pageSize, intent.getStringExtra("topGoodsId"))
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<QuickOrderListBean>() {
                override fun onSuccess(bean: QuickOrderListBean) {
                    dismissLoadingDialog()
                    bean.payload?.let { payload ->
                        val elementList = payload.elementList
                        // Page 1 replaces the whole list and picks the empty or content state,
                        // while later pages append.
                        if (pageNo == 1) {
                            payloadBean = payload
                            // True when the list is null or empty, e.g. a null elementList gives
                            // null != false, which is true, so the empty state is shown.
                            if (elementList?.isEmpty() != false || elementList.size < 1) {
                                MultiStateUtils.toEmpty(msv)
                            } else {
                                MultiStateUtils.toContent(msv)
                                rv.visibility = View.VISIBLE
                                adapter.setNewData(elementList)
                            }
                        } else {
                            rv.visibility = View.VISIBLE
                            // A non-empty page always calls loadMoreComplete, even when it is
                            // shorter than pageSize, so the end view appears only after an empty
                            // page. For example, 23 records give pages of 10, 10 and 3, then page
                            // 4 comes back empty and triggers loadMoreEnd.
                            if (elementList != null && elementList.size > 0) {
                                adapter.addData(elementList)
                                adapter.loadMoreModule.loadMoreComplete()
                            } else {
                                adapter.loadMoreModule.loadMoreEnd()
                            }

                        }
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    ToastUtils.show(baseErrorBean.error)
                    dismissLoadingDialog()
                    // Rolls back a failed load-more, e.g. page 3 fails, page returns to 2, and the
                    // next load-more asks for 3 again. A failed refresh leaves page unchanged.
                    if (!isRefresh) {
                        page--
                        adapter.loadMoreModule.loadMoreFail()
                    }
                }

                // The dialog is dismissed on success, on error and here, so every way the request
                // can end closes it.
                override fun onComplete() {
                    dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }

    /**
     * 条目子控件点击
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item and its position are captured now and used later, after the user confirms.
        val item = adapter.getItem(position) as ElementListBean
        if (view.id == R.id.aiv_delete) {
            TipDialog.with(this)
                .message("确定要删除该商品吗?")
                .noText("取消")
                .yesText("确定")
                .onYes {
                    // The delete endpoint takes a list of ids, so the single record is wrapped in
                    // one.
                    val ids = ArrayList<String>()
                    ids.add(item.id)
                    deleteTradeOrderSkuRecords(ids, position)
                }
                .show()
        }
    }

    /**
     * 条目点击
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = adapter.getItem(position) as ElementListBean
        val intent = Intent()
        // putExtra compiles only if ElementListBean is Serializable or Parcelable, and the caller
        // reads it back under the key "result".
        intent.putExtra("result", bean)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * 删除下单记录
     */
    fun deleteTradeOrderSkuRecords(ids: List<String>, position: Int) {
        showLoadingDialog()
        val stringMap = HashMap<String, Any>()
        // Sent as a JSON body whose "Ids" key holds the id list.
        stringMap["Ids"] = ids
        RetrofitUtils.create(IOrderApiService::class.java)
            .deleteTradeOrderSkuRecords(
                RetrofitUtils.convertParams(
                    stringMap,
                    "application/json;charset=utf-8".toMediaTypeOrNull()
                )
            )
            .subscribeOn(Schedulers.io()) // 请求在新的线程中执行
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PayloadBooleanBean?>() {
                override fun onSuccess(bean: PayloadBooleanBean?) {
                    if (bean != null) {
                        // Any other code leaves the row in place without a message.
                        if (bean.code.equals("0")) {
                            adapter.removeAt(position)
                            // After the last row is removed, the screen switches to the empty
                            // state.
                            if (adapter.data.size < 1) {
                                MultiStateUtils.toEmpty(msv)
                            }
                        }
                    }
                }

                // A failed delete only closes the dialog; the row stays and no toast is shown.
                override fun onError(baseErrorBean: BaseErrorBean) {
                    dismissLoadingDialog()
                }

                override fun onComplete() {
                    dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }
}
