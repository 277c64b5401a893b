/*
 * Shows one status tab of the order list. newInstance stores the status, and initView reads it,
 * builds the adapter, the paging and the refresh handlers on a new view, and loads the first page.
 * OrderCardActions does the loading, the card buttons and the payments, and it reaches this
 * fragment's adapter, body, views and orderListBean through its Host. Filters arrive through
 * getOrderList; they go into the body at once but are loaded only while this page is resumed, and
 * otherwise on a later initView through needRefresh. The pay bar acts on checked unpaid orders,
 * and returning from a detail page refreshes that card.
 */
package quaralix.esaisj.com.app.module.fragment.ordermanage

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager

import com.kennyc.view.MultiStateView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

import quaralix.esaisj.basic_core.utils.MultiStateUtils
import quaralix.esaisj.basic_ui.dialog.TipDialog
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.adapter.OrderListAdapter
import quaralix.esaisj.com.app.base.mvvm.BaseDataBindingFragment
import quaralix.esaisj.com.app.bean.OrderBodyBean
import quaralix.esaisj.com.app.bean.OrderListBean
import quaralix.esaisj.com.app.databinding.FragOrderListBinding
import quaralix.esaisj.com.app.module.activity.search.OrderCardActions
import quaralix.esaisj.com.app.module.activity.search.SearchOrderActivity
import quaralix.esaisj.com.app.module.fragment.order.dingdanxiangqing.DingdanxiangqingActivity
import quaralix.esaisj.com.app.router.OrderListRouter
import quaralix.esaisj.com.app.utils.AntiShakeUtils
import quaralix.esaisj.com.app.utils.ToastUtils
import quaralix.esaisj.com.app.viewmodel.OrderManageViewModel
import quaralix.esaisj.com.app.widget.refresh.ClassicsFooter
import quaralix.esaisj.com.app.widget.refresh.ClassicsHeader

class OrderListFragment : BaseDataBindingFragment<OrderManageViewModel, FragOrderListBinding>(), View.OnClickListener, OrderListRouter {

    /**
     * The status this page lists, -1 until initView reads it from the arguments; it is also copied
     * into the body's OrderStatus.
     */
    var type = -1
    /**
     * The last loaded page result; onLoadMore compares its total with the rows held to decide
     * whether to stop paging.
     */
    var orderListBean: OrderListBean? = null
    /**
     * The order cards' buttons with their dialogs, pages and payments, as SearchOrderActivity has
     * them.
     */
    private val actions = OrderCardActions(object : OrderCardActions.Host {
        // Each Host member reads the fragment's state at call time, so actions always sees the
        // current adapter, body and type. Reading listAdapter before initView throws, because
        // orderListAdapter is lateinit.
        override fun lifecycleOwner(): LifecycleOwner = this@OrderListFragment
        override fun hostActivity(): FragmentActivity = requireActivity()
        override fun orderViewModel(): OrderManageViewModel = mViewModel
        override fun listAdapter(): OrderListAdapter = orderListAdapter
        override fun listBody(): OrderBodyBean = orderBody
        override fun listType(): Int = type
        // Lets actions read and replace orderListBean; onLoadMore reads the same field.
        override var orderListBean: OrderListBean?
            get() = this@OrderListFragment.orderListBean
            set(value) {
                this@OrderListFragment.orderListBean = value
            }
        override fun refreshLayout(): SmartRefreshLayout = binding.srl
        override fun stateView(): MultiStateView = binding.msv
        override fun payBar(): View = binding.rlPay
        override fun startActivity(intent: Intent) = this@OrderListFragment.startActivity(intent)
        override fun startActivityForResult(intent: Intent, requestCode: Int) =
            this@OrderListFragment.startActivityForResult(intent, requestCode)
    })

    override fun onResume() {
        super.onResume()
        // Lets actions react to the page coming back, after the base fragment's own resume work.
        actions.onResume()
    }

    /**
     * The request body shared with actions. It holds the status, the filters, the page number
     * skipCount, and payOrderId, which is set to the last row's id when paging.
     */
    var orderBody = OrderBodyBean()
    /**
     * The list given to OrderListAdapter when it is built in initView.
     */
    var orderItemList: MutableList<OrderListBean.RowsBean>? = ArrayList()
    /**
     * Built in initView from orderItemList and this page's type.
     */
    lateinit var orderListAdapter: OrderListAdapter

    /**
     * Set when a router request arrives while this page's view is not resumed; the list is then
     * loaded on the next resume.
     */
    private var needRefresh = false
    /**
     * Starts true and becomes false on the first initView. While it is true, onRefresh only sets
     * needRefresh.
     */
    private var isFirst = true

    override fun getLayoutId(): Int {
        return R.layout.frag_order_list
    }

    override fun onBoundViewModel() {
        binding.orderManageViewModel = mViewModel
        binding.orderListFragment = this
    }

    /**
     * Runs on every resume (BaseDataBindingFragment). A run on a new view (the first, or one the
     * pager rebuilt) wires the list and loads page 1 of this tab's status; later runs reload only
     * when a router request came in meanwhile.
     */
    override fun initView() {
        // A rebuilt view brings a RecyclerView with no adapter while the fragment's fields
        // survive, so a null adapter is the test for a new view.
        if (binding.rvOrder.adapter == null) {
            isFirst = false
            // A missing argument, or a missing arguments bundle, gives -1.
            type = arguments?.getInt(KEY_TYPE, -1) ?: -1
            orderBody.OrderStatus = type
            orderListAdapter = OrderListAdapter(requireActivity(), orderItemList, type)
            binding.rvOrder.layoutManager = LinearLayoutManager(requireActivity())
            binding.rvOrder.adapter = orderListAdapter
            // 底部按钮
            orderListAdapter.setBottomMenu { buttonBean, orderBean, itemPos ->
                actions.onBottomClick(buttonBean, orderBean, itemPos)
            }
            // Stores the position and pay order id on actions before opening the detail page;
            // onActivityResult then asks actions to refresh one item.
            orderListAdapter.setClickToDetail { payId, pos ->
                actions.currentPos = pos
                actions.payOrderID = payId
                val intent = Intent(requireActivity(), DingdanxiangqingActivity::class.java)
                intent.putExtra("Id", actions.payOrderID)
                // Started with REQUEST_ORDER_ITEM so that the return is caught in onActivityResult
                // below.
                startActivityForResult(intent, SearchOrderActivity.REQUEST_ORDER_ITEM)
            }
            orderListAdapter.setOnItemChildClickListener { adapter, view, position ->
                actions.onItemChildClick(adapter, view, position)
            }
            binding.tvPayTogether.setOnClickListener(this)
            binding.tvCancelOrder.setOnClickListener(this)
            MultiStateUtils.setEmptyAndErrorClick(binding.msv) { OrderListResetListener().onResult() }
            binding.srl.setRefreshHeader(ClassicsHeader(requireActivity()))
            // Pull to refresh asks actions for data with refresh true; the first load and the
            // router reloads pass false.
            binding.srl.setOnRefreshListener {
                actions.getOrderListData(true)
            }
            binding.srl.setRefreshFooter(ClassicsFooter(requireActivity()))
            binding.srl.setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(refreshlayout: RefreshLayout) {
                    // Once the adapter holds at least total rows, say 20 of a total of 20, the
                    // footer finishes with no more data and no request goes out. Before any result
                    // has arrived, this check is skipped.
                    if (orderListBean != null) {
                        if (orderListAdapter.data.size >= orderListBean?.total!!) {
                            binding.srl.finishLoadMore(0, true, true)
                            return
                        }
                    }
                    // Asks for the next page: skipCount rises by one and the last row's payOrderID
                    // is sent as payOrderId. For example, after page 1 ends with order X, the
                    // request is for page 2 with X as payOrderId.
                    orderBody.skipCount++
                    if (orderListAdapter.data.size > 0) {
                        val last: Int = orderListAdapter.data.lastIndex
                        orderBody.payOrderId = orderListAdapter.data[last].payOrderID
                        actions.getOrderListData(false)
                    } else {
                        // With no rows there is nothing to page from, so the footer is finished as
                        // successful with no more data.
                        binding.srl.finishLoadMore(0, true, false)
                    }
                }
            })
            // The first load of this tab on a new view, with refresh false.
            actions.getOrderListData(false)
        } else if (needRefresh) {
            // The flag is cleared before loading, so one router request leads to one reload.
            needRefresh = false
            actions.getOrderListData(false)
        }
    }

    companion object {
        private const val KEY_TYPE = "type"

        /**
         * One status tab of OrderManageFragment: -1 is all, 0 to 10 the statuses in tab order.
         */
        @JvmStatic
        fun newInstance(type: Int): OrderListFragment {
            // The status travels in the arguments, so it survives the system recreating the
            // fragment.
            val fragment = OrderListFragment()
            val args = Bundle()
            args.putInt(KEY_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The filter of OrderManageFragment applies to every status tab: each page takes it with its
     * own status. Only the page on screen (the only resumed one) loads at once; the others load
     * when they are next shown.
     */
    override fun getOrderList(bean: OrderBodyBean) {
        // Only the filter fields are copied. The status stays this page's own, and paging restarts
        // at page 1 with an empty payOrderId, so the next load is a fresh first page.
        orderBody.OrderType = bean.OrderType
        orderBody.OrderTab = bean.OrderTab
        orderBody.OrderTime = bean.OrderTime
        orderBody.labelColorCode = bean.labelColorCode
        orderBody.IsFetchSingle = false
        orderBody.praiseProcessSearchType = bean.praiseProcessSearchType
        orderBody.serviceTypeId = bean.serviceTypeId
        orderBody.OrderStatus = type
        orderBody.skipCount = 1
        orderBody.payOrderId = ""
        onRefresh(false)
    }

    override fun onRefresh(refresh: Boolean) {
        // Loads now only when the view exists, the page is resumed and initView has already run;
        // in every other case the request waits in needRefresh.
        if (view != null && isResumed && !isFirst) {
            actions.getOrderListData(refresh)
        } else {
            needRefresh = true
        }
    }

    /** Tab counts, reset and tab switching belong to OrderManageFragment. */
    override fun refreshTabCount() {
    }

    override fun resetOrderList() {
    }

    override fun toTab(type: String?) {
    }

    /**
     * 结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked, so the card is refreshed whenever the detail page
        // closes, even when it is cancelled.
        if (requestCode == SearchOrderActivity.REQUEST_ORDER_ITEM) {
            actions.refreshSingleItem()
        }
    }

    /**
     * 确认订单验收 (OrderListPayConfirmCallback)
     */
    fun ConfirmOrder(payOrderId: String) {
        actions.ConfirmOrder(payOrderId)
    }

    /**
     * The bar under the 待付款 list: pay or cancel the chosen orders together.
     */
    override fun onClick(v: View?) {
        // Null views, and clicks that AntiShakeUtils rejects as too quick, are ignored.
        if (v == null || AntiShakeUtils.isInvalidClick(v)) {
            return
        }
        // Only checked cards still in status 0 count. For example, checked orders A with status 0
        // and B with status 3 give [A].
        val selected = orderListAdapter.data.filter { it.isSelectOrder && it.orderStatus == 0 }.map { it.payOrderID }
        when (v.id) {
            R.id.tv_pay_together -> {
                if (selected.isEmpty()) {
                    ToastUtils.show("请选择要付款的订单")
                    return
                }
                // Ids are joined with commas, for example A,B, and the same string goes to
                // payOrderID, tradeOrderIds and both arguments of nowPay.
                val ids = selected.joinToString(",")
                actions.payOrderID = ids
                actions.tradeOrderIds = ids
                actions.allQuote = false
                actions.nowPay(ids, ids)
            }
            R.id.tv_cancel_order -> {
                if (selected.isEmpty()) {
                    ToastUtils.show("请选择要取消的订单")
                    return
                }
                val ids = selected.joinToString(",")
                // Cancelling asks first: the dialog title shows the count and the message shows
                // the joined ids, and only the yes button deletes them.
                TipDialog.with(requireActivity())
                    .title("您确定要取消以下${selected.size}笔订单吗？")
                    .message("订单编号 $ids")
                    .noText("取消").yesText("确定")
                    .onYes {
                        actions.DeleteOrderByPayOrderId(ids)
                    }
                    .show()
            }
        }
    }
}
