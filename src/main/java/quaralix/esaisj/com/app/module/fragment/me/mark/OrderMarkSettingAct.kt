/*
 * Shows the merchant's common order marks as a paged list and opens the editor to add or change
 * one. Every onResume reloads page 1, so the list refreshes each time the screen returns from the
 * editor. Scrolling to the end asks the adapter's load-more module for the next page, which is
 * appended. The page field goes up before each load-more request and goes back down if that
 * request fails. Clicking an item's ll_clock view passes that item to the editor in edit mode.
 */
package quaralix.esaisj.com.app.module.fragment.me.mark

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kennyc.view.MultiStateView
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.MultiStateUtils
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.adapter.OrderMarkAdapter
import quaralix.esaisj.com.app.base.OrderMarkListBean
import quaralix.esaisj.com.app.databinding.ActOrderMarkSettingBinding
import quaralix.esaisj.com.app.nova.BaseActivity
import quaralix.esaisj.com.app.service.IAccountApiService
import quaralix.esaisj.com.app.utils.ToastUtils

class OrderMarkSettingAct : BaseActivity<ActOrderMarkSettingBinding>(R.layout.act_order_mark_setting),
    OnItemChildClickListener {
    private lateinit var orderMarkAdapter: OrderMarkAdapter
    private lateinit var payloadBean: OrderMarkListBean.PayloadDTO
    /**
     * One-based number of the last page requested; onResume resets it to 1, load-more increases
     * it, and a failed load-more decreases it again.
     */
    var page = 1
    var pageSize = 10
    override fun initView() {
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv).layoutManager = layoutManager
        (findViewById<RecyclerView>(R.id.rv).itemAnimator as SimpleItemAnimator).changeDuration = 0

        orderMarkAdapter = OrderMarkAdapter(null)
        findViewById<RecyclerView>(R.id.rv).adapter = orderMarkAdapter
        orderMarkAdapter.loadMoreModule.setOnLoadMoreListener {
            // The page number goes up even when the list is empty, but a request is sent only when
            // the adapter already holds items.
            page++
            if (orderMarkAdapter.data.size > 0) {
                queryAllMerchantCommonOrderLabelPage(page, pageSize)
            }
        }
        orderMarkAdapter.setOnItemChildClickListener(this)
        // Supplies a custom load-more footer from mark_load_more, with one child view for each
        // state: loading, complete, end and fail.
        orderMarkAdapter.loadMoreModule.loadMoreView = object : BaseLoadMoreView() {

            override fun getRootView(parent: ViewGroup): View {
                return View.inflate(this@OrderMarkSettingAct, R.layout.mark_load_more, null)
            }

            override fun getLoadingView(holder: BaseViewHolder): View {
                return holder.getView<View>(R.id.tv_loading)

            }

            override fun getLoadComplete(holder: BaseViewHolder): View {
                return holder.getView<View>(R.id.tv_load_complete)
            }

            override fun getLoadEndView(holder: BaseViewHolder): View {
                return holder.getView<View>(R.id.tv_load_end)
            }

            override fun getLoadFailView(holder: BaseViewHolder): View {
                return holder.getView<View>(R.id.tv_load_fail)
            }
        }
        findViewById<TextView>(R.id.tv_add).setOnClickListener({
            val intent = Intent(this, OrderMarkEditAct::class.java)
            intent.putExtra("isEdit", false)
            startActivity(intent)
        })

    }

    override fun onResume() {
        super.onResume()
        // Resetting the field keeps later load-more requests numbered from 2 after a reload.
        page=1
        queryAllMerchantCommonOrderLabelPage(1, pageSize)
    }
    /**
     * The page parameter hides the field of the same name, so the callbacks below read the
     * requested page, not the current field value.
     */
    private fun queryAllMerchantCommonOrderLabelPage(page:Int,pageSize:Int) {
        showLoadingDialog()

        RetrofitUtils.create(IAccountApiService::class.java)
            .queryAllMerchantCommonOrderLabelPage(
                page, pageSize
            )
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<OrderMarkListBean>() {

                override fun onSuccess(it: OrderMarkListBean) {
                    // Dismissed here and again in onComplete, so the dialog is closed whichever
                    // callback comes first.
                    dismissLoadingDialog()

                    // A null payload changes neither the list nor the load-more state.
                    if(it.payload!=null){
                        val elementList=it.payload.elementList
                        // Page 1 replaces the adapter contents, or switches the MultiStateView to
                        // empty and hides the RecyclerView when no items come back.
                        if(page==1){
                            payloadBean=it.payload

                            if(elementList==null||elementList.size<1){
                                MultiStateUtils.toEmpty(findViewById<MultiStateView>(R.id.msv))
                                findViewById<RecyclerView>(R.id.rv).visibility=View.GONE
                            }else{
                                MultiStateUtils.toContent(findViewById<MultiStateView>(R.id.msv))
                                findViewById<RecyclerView>(R.id.rv).visibility=View.VISIBLE
                                orderMarkAdapter.setNewData(elementList)
                            }

                        }else{
                            MultiStateUtils.toContent(findViewById<MultiStateView>(R.id.msv))

                            // Any non-empty page counts as complete, even a short one; for
                            // example, if page 2 returns 4 of 10 items, the end footer appears
                            // only after page 3 comes back empty.
                            if(elementList!=null&&elementList.size>0){
                                orderMarkAdapter.addData(elementList)
                                orderMarkAdapter.loadMoreModule.loadMoreComplete()
                            }else{
                                orderMarkAdapter.loadMoreModule.loadMoreEnd()
                            }
                        }

                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    ToastUtils.show(baseErrorBean.error)
                    dismissLoadingDialog()
                    // Only load-more failures roll back. For example, if the request for page 3
                    // fails, the field becomes 2, so the next retry asks for page 3 again. A
                    // failure on page 1 only shows a toast.
                    if(page>1){
                        this@OrderMarkSettingAct.page=page-1
                        orderMarkAdapter.loadMoreModule.loadMoreFail()
                    }
                }

                override fun onComplete() {
                    dismissLoadingDialog()

                    super.onComplete()
                }
            })
    }

    override fun initData() {

    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // Items are ElementListDTO objects, the same type the editor reads back from the "data"
        // extra.
        val dto=adapter.getItem(position) as OrderMarkListBean.PayloadDTO.ElementListDTO
        when(view.id){
            // Only the edit area (ll_clock, the id the adapter registers) is handled.
            R.id.ll_clock->{
                val intent = Intent(this, OrderMarkEditAct::class.java)
                intent.putExtra("isEdit", true)
                // The item is passed as a Serializable extra; the editor uses its id and
                // labelInfo.labelContent.
                intent.putExtra("data",dto)
                startActivity(intent)
            }
        }
    }
}
