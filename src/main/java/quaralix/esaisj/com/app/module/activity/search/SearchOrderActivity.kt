/*
 * Lets a user search orders by a typed term and shows the matches in a paged list with
 * pull-to-refresh and load-more. The activity owns the request body, the adapter and the last
 * response. It hands them to OrderCardActions through a Host object, and that object does the
 * fetching, the card buttons, the payments and the single-row refresh. A search click resets
 * paging and fetches. Load-more advances skipCount and anchors on the last row's payOrderID.
 * Coming back from the detail page refreshes only the tapped row.
 */
package quaralix.esaisj.com.app.module.activity.search

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.kennyc.view.MultiStateView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

import kotlinx.android.synthetic.main.act_order_search.*

import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.adapter.OrderListAdapter
import quaralix.esaisj.com.app.base.mvvm.BaseDataBindingActivity
import quaralix.esaisj.com.app.bean.OrderBodyBean
import quaralix.esaisj.com.app.bean.OrderListBean
import quaralix.esaisj.com.app.databinding.ActOrderSearchBinding
import quaralix.esaisj.com.app.module.fragment.order.dingdanxiangqing.DingdanxiangqingActivity
import quaralix.esaisj.com.app.pay.ThirdPayContract
import quaralix.esaisj.com.app.router.OrderListRouter
import quaralix.esaisj.com.app.viewmodel.OrderManageViewModel
import quaralix.esaisj.com.app.widget.refresh.ClassicsFooter
import quaralix.esaisj.com.app.widget.refresh.ClassicsHeader

class SearchOrderActivity : BaseDataBindingActivity<OrderManageViewModel, ActOrderSearchBinding>(), View.OnClickListener, OrderListRouter,
    OnItemChildClickListener, ThirdPayContract.View {

    /**
     * The value -1 is passed to the adapter and is also reported to the shared actions as
     * listType.
     */
    var type = -1
    /**
     * Holds the last list response, which the actions write through the Host property; its total
     * caps load-more.
     */
    var orderListBean: OrderListBean? = null
    /**
     * The order cards' buttons with their dialogs, pages and payments; the status tabs of
     * OrderManageFragment (OrderListFragment) use the same.
     */
    private val actions = OrderCardActions(object : OrderCardActions.Host {
        override fun lifecycleOwner(): LifecycleOwner = this@SearchOrderActivity
        override fun hostActivity(): FragmentActivity = this@SearchOrderActivity
        override fun orderViewModel(): OrderManageViewModel = mViewModel
        override fun listAdapter(): OrderListAdapter = orderListAdapter
        override fun listBody(): OrderBodyBean = orderBody
        override fun listType(): Int = type
        override var orderListBean: OrderListBean?
            get() = this@SearchOrderActivity.orderListBean
            set(value) {
                this@SearchOrderActivity.orderListBean = value
            }
        override fun refreshLayout(): SmartRefreshLayout = srl
        override fun stateView(): MultiStateView = msv
        override fun payBar(): View = rl_pay
        override fun startActivity(intent: Intent) = this@SearchOrderActivity.startActivity(intent)
        override fun startActivityForResult(intent: Intent, requestCode: Int) =
            this@SearchOrderActivity.startActivityForResult(intent, requestCode)
    })

    override fun onResume() {
        super.onResume()
        actions.onResume()
    }

    /**
     * This request body is shared with the actions. Search and load-more change its skipCount,
     * payOrderId and SynSearch before each fetch.
     */
    var orderBody = OrderBodyBean()
    var orderItemList: MutableList<OrderListBean.RowsBean>? = ArrayList()
    var orderListAdapter = OrderListAdapter(this, orderItemList, type)

    override fun initView(savedInstanceState: Bundle?) {
        tv_search.setOnClickListener(this)
        // The adapter is rebuilt here. listAdapter() reads this field on every call, so the
        // actions work with this instance and not the one made at construction.
        orderListAdapter = OrderListAdapter(this, orderItemList, type)
        rv_order.layoutManager = LinearLayoutManager(this)
        rv_order.adapter = orderListAdapter
        // 底部按钮
        orderListAdapter.setBottomMenu { buttonBean, orderBean, itemPos ->
            actions.onBottomClick(buttonBean, orderBean, itemPos)
        }
        // The position and id are stored on the actions before the detail page opens.
        // refreshSingleItem in onActivityResult needs them to know which row to update.
        orderListAdapter.setClickToDetail { payId, pos ->
            actions.currentPos = pos
            actions.payOrderID = payId
            val intent = Intent(this, DingdanxiangqingActivity::class.java)
            intent.putExtra("Id", actions.payOrderID)
            startActivityForResult(intent, REQUEST_ORDER_ITEM)
        }

        orderListAdapter.setOnItemChildClickListener(this)
        srl.setRefreshHeader(ClassicsHeader(this))
        srl.setOnRefreshListener {
            actions.getOrderListData(true)
        }
        srl.setRefreshFooter(ClassicsFooter(this))
        srl.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                // With total 25 and 25 rows loaded, loading finishes with noMoreData true and no
                // request is sent. Before the first response arrives, orderListBean is null and
                // this check is skipped.
                if (orderListBean != null) {
                    if (orderListAdapter.data.size >= orderListBean?.total!!) {
                        srl.finishLoadMore(0, true, true)
                        return
                    }
                }
                // skipCount goes up before the request. The next page is also anchored on the last
                // row's id, which is set just below.
                orderBody.skipCount++
                if (orderListAdapter.data.size > 0) {
                    var last: Int = orderListAdapter.data.lastIndex
                    orderBody.payOrderId = orderListAdapter.data[last].payOrderID
                    actions.getOrderListData(false)
                } else {
                    // With an empty list there is no row to anchor on. Loading ends without
                    // marking the list as complete, and skipCount keeps its increment.
                    srl.finishLoadMore(0, true, false)
                }
            }
        })
    }

    override fun onBoundViewModel() {
        binding.orderManageViewModel = mViewModel
        binding.searchOrderActivity = this
    }



    /**
     * Item点击事件
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        actions.onItemChildClick(adapter, view, position)
    }

    /**
     * 确认订单验收 (ConfirmOrderCallback)
     */
    fun ConfirmOrder(payOrderId: String) {
        actions.ConfirmOrder(payOrderId)
    }

    override fun getLayoutId(): Int {
        return R.layout.act_order_search
    }

    companion object {
        const val REQUEST_CML = 662
        const val REQUEST_ORDER_ITEM = 666
    }

    override fun getOrderList(bean: OrderBodyBean) {

    }

    /**
     * 结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the detail page's request code triggers a row refresh; any other code just goes
        // through super.
        if (requestCode == REQUEST_ORDER_ITEM) {
            actions.refreshSingleItem()
        }
    }

    override fun onClick(v: View?) {
        if (v != null) {
            if (v.id == R.id.tv_search) {
                // A search restarts paging. It takes the trimmed term, sets skipCount back to 1
                // and clears the anchor id, so results start again from the first page.
                orderBody.SynSearch = et_search.getText().trim().toString()
                orderBody.skipCount=1
                orderBody.payOrderId=""
                actions.getOrderListData(false)
            }
        }
    }

}
