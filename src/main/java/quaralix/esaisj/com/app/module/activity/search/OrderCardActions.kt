/*
 * Turns taps on order cards into server calls, dialogs and follow-up pages. Bottom-menu buttons
 * are dispatched by action code in onBottomClick, and child-view taps by view id in
 * onItemChildClick. Each branch either opens a page with REQUEST_ORDER_ITEM, shows a confirm
 * dialog, or calls an OrderManageViewModel request whose LiveData is observed on the host's
 * lifecycle owner. Results return to the list in two ways: refreshSingleItem refetches one order
 * and rewrites the row at currentPos, and getOrderListData reloads pages from the host's request
 * body. Because of this, currentPos and payOrderID are shared state that an action must set before
 * it refreshes. Payments run through ThirdPayPresenter, and nowPay's presenter reports back
 * through submitPayCallback so that onResume can verify the paid status.
 */
package quaralix.esaisj.com.app.module.activity.search

import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drake.spannable.addSpan
import com.drake.spannable.span.ColorSpan
import com.kongzue.dialog.util.BaseDialog
import com.kennyc.view.MultiStateView
import com.kongzue.dialog.v3.CustomDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.silencedut.router.Router

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.Serializable

import okhttp3.MediaType.Companion.toMediaTypeOrNull

import quaralix.esaisj.basic_core.base.BaseBean
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.utils.MultiStateUtils
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_ui.dialog.LoadingDialog
import quaralix.esaisj.basic_ui.dialog.TipDialog
import quaralix.esaisj.basic_utils.ArithUtil
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.adapter.OrderListAdapter
import quaralix.esaisj.com.app.bean.ConfirmOrder
import quaralix.esaisj.com.app.bean.DeleteOrderBean
import quaralix.esaisj.com.app.bean.DeleteOrderByPayOrderId
import quaralix.esaisj.com.app.bean.GetConfirmCode
import quaralix.esaisj.com.app.bean.OrderAdditionalDetail
import quaralix.esaisj.com.app.bean.OrderAfterCouponBean
import quaralix.esaisj.com.app.bean.OrderBodyBean
import quaralix.esaisj.com.app.bean.OrderDetails
import quaralix.esaisj.com.app.bean.OrderDynamicBean
import quaralix.esaisj.com.app.bean.OrderInfoButtonListBean
import quaralix.esaisj.com.app.bean.OrderListBean
import quaralix.esaisj.com.app.bean.PayStatusBean
import quaralix.esaisj.com.app.bean.PicVideoBean
import quaralix.esaisj.com.app.bean.PromoteHighOpinionStatus
import quaralix.esaisj.com.app.bean.ReDeliver
import quaralix.esaisj.com.app.bean.UrgeProviderToService
import quaralix.esaisj.com.app.dialog.CommonDialog
import quaralix.esaisj.com.app.module.activity.search.SearchOrderActivity.Companion.REQUEST_ORDER_ITEM
import quaralix.esaisj.com.app.module.activity.tip.TipExampleAct
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.PicVideoActivity
import quaralix.esaisj.com.app.module.fragment.me.coupon.CouponCenterAct
import quaralix.esaisj.com.app.module.fragment.me.mark.OrderMarkAct
import quaralix.esaisj.com.app.module.fragment.order.addfee.AddFeeActivity
import quaralix.esaisj.com.app.module.fragment.order.cuhaoping.CuhaopingActivity
import quaralix.esaisj.com.app.module.fragment.order.cuhaoping.shenqing.ShenqingcuhaopingActivity
import quaralix.esaisj.com.app.module.fragment.order.daiguyong.shifubaojia.ShifubaojiaActivity
import quaralix.esaisj.com.app.module.fragment.order.dingdanxiangqing.DingdanxiangqingActivity
import quaralix.esaisj.com.app.module.fragment.order.huanshifu.HuanshifuActivity
import quaralix.esaisj.com.app.module.fragment.order.jiajifei.ShenqingjiajiActivity
import quaralix.esaisj.com.app.module.fragment.order.jujuebukuan.JujuebukuanActivity
import quaralix.esaisj.com.app.module.fragment.order.kongpaofei.KongpaofeixiangqingActivity
import quaralix.esaisj.com.app.module.fragment.order.shigongjindu.ShigongjinduActivity
import quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.fuwuqingqing.FuwuxiangqingActivity
import quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.shenqingshouhou.ShenqingshouhouActivity
import quaralix.esaisj.com.app.module.fragment.order.xiugaikehuxinxi.XiugaikehuxinxiActivity
import quaralix.esaisj.com.app.module.fragment.order.yiwancheng.pingjiashifu.PingjiashifuActivity
import quaralix.esaisj.com.app.module.fragment.order.zengxiangbukuan.ZengxiangxiangqingActivity
import quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifushibai.ZhifushibaiActivity
import quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifuzhuangtai.DingdanzhifuchenggongActivity
import quaralix.esaisj.com.app.pay.ThirdPayContract
import quaralix.esaisj.com.app.pay.ThirdPayPresenter
import quaralix.esaisj.com.app.permission.PermissUtils
import quaralix.esaisj.com.app.router.OrderListRouter
import quaralix.esaisj.com.app.service.IGoodsApiService
import quaralix.esaisj.com.app.utils.ActivityRequestUtils
import quaralix.esaisj.com.app.utils.AllUtils
import quaralix.esaisj.com.app.utils.GsonUtil
import quaralix.esaisj.com.app.utils.ToastUtils
import quaralix.esaisj.com.app.viewmodel.OrderManageViewModel
import quaralix.esaisj.com.app.widget.CueDialog
import quaralix.esaisj.com.app.widget.DealWithDialog
import quaralix.esaisj.com.app.widget.DynamicDialog
import quaralix.esaisj.com.app.widget.NormalDialog

/**
 * The order cards' buttons (bottom menu and child views) with their dialogs, pages and payments,
 * as SearchOrderActivity wrote them; SearchOrderActivity and the status tabs of OrderManageFragment
 * (OrderListFragment) each create one and hand their list to it through [Host]. Pages opened for a
 * result go through the host, whose onActivityResult calls [refreshSingleItem]; the host's
 * onResume calls [onResume] for the paid-status check after an external payment.
 */
class OrderCardActions(private val host: Host) : ThirdPayContract.View {

    /** What the screen holding the order list gives the card actions. */
    interface Host {
        /**
         * Every view-model LiveData in this class is observed with this owner, so its observers
         * stop receiving results once the owner is destroyed.
         */
        fun lifecycleOwner(): LifecycleOwner
        /**
         * Context for every dialog, intent, pay presenter and the loading dialog created here.
         */
        fun hostActivity(): FragmentActivity
        /**
         * Source of every network request made by the card actions; each call returns LiveData
         * that is observed right away.
         */
        fun orderViewModel(): OrderManageViewModel
        /**
         * Adapter whose data list is read by position, rewritten by refreshSingleItem, and
         * appended to or replaced by getOrderListData.
         */
        fun listAdapter(): OrderListAdapter
        /**
         * Request body shared with the host; getOrderListData changes its payOrderId and
         * skipCount, and refreshSingleItem copies its filter fields.
         */
        fun listBody(): OrderBodyBean
        /**
         * Status type of this list. A value of 0 also shows or hides the pay bar, and the value is
         * copied into OrderStatus when a deletion asks the router to reload lists.
         */
        fun listType(): Int
        /**
         * Holds the latest first-page response; getOrderListData replaces it whenever page 1
         * loads.
         */
        var orderListBean: OrderListBean?
        fun refreshLayout(): SmartRefreshLayout
        /**
         * Switched between loading, content, empty and error through MultiStateUtils as results
         * arrive.
         */
        fun stateView(): MultiStateView
        /** The pay bar under the list, shown with the rows when the list type is 0. */
        fun payBar(): View
        /**
         * Plain launch for pages whose result does not require refreshing the card.
         */
        fun startActivity(intent: Intent)
        fun startActivityForResult(intent: Intent, requestCode: Int)
    }

    /**
     * These getters call the host on every access instead of caching, so they follow whatever
     * objects the host currently returns.
     */
    private val owner get() = host.lifecycleOwner()
    private val activity get() = host.hostActivity()
    private val resources get() = activity.resources
    private val mViewModel get() = host.orderViewModel()
    private val orderListAdapter get() = host.listAdapter()
    private val orderBody get() = host.listBody()
    private val type get() = host.listType()
    /**
     * Reads and writes go straight through to the host, so the host and this class never hold
     * separate copies.
     */
    private var orderListBean: OrderListBean?
        get() = host.orderListBean
        set(value) {
            host.orderListBean = value
        }
    private val srl get() = host.refreshLayout()
    private val msv get() = host.stateView()
    private val rl_pay get() = host.payBar()

    private fun startActivity(intent: Intent) = host.startActivity(intent)

    private fun startActivityForResult(intent: Intent, requestCode: Int) = host.startActivityForResult(intent, requestCode)

    /**
     * Dialog for the order timeline. It is created when page 1 arrives and kept so that later
     * pages can be appended to it.
     */
    private var dynamicDialog: DynamicDialog? = null
    /**
     * Adapter position of the card being acted on. refreshSingleItem overwrites or removes the row
     * at this position, so it must match payOrderID.
     */
    var currentPos = 0
    /**
     * Created on first use by showLoadingDialog and reused afterwards.
     */
    private var mLoadingDialog: LoadingDialog? = null
    /**
     * Assigned only by nowPay. onResume closes its dialog after an external payment; if nowPay
     * never ran, the null-safe call does nothing.
     */
    private var payPresenter: ThirdPayPresenter? = null
    /**
     * True when the tapped order's orderType is 1. It is passed to the payment-success page as "1"
     * or "0".
     */
    var allQuote = false
    /**
     * Set by submitPayCallback and consumed once by onResume, which then asks the server whether
     * tradeOrderIds were paid.
     */
    var submitPay = false;
    /**
     * Amount reported by submitPayCallback, sent to the success page after the paid check.
     */
    var totalPrice:Double?=null;
    /**
     * Order id that refreshSingleItem fetches. Most actions write it just before refreshOrderItem
     * so that the refetch targets the order they changed.
     */
    var payOrderID = ""
    /**
     * Order ids whose payment onResume verifies. A comma means several orders, which reloads the
     * whole list instead of one row.
     */
    var tradeOrderIds = ""

    /** The host calls this from its onResume. */
    fun onResume() {
        // The flag is cleared first, so each submitted payment is checked only once even if the
        // screen resumes again.
        if (submitPay) {
            submitPay = false;
            // The server receives the id string unchanged, either one id or several joined by
            // commas.
            val hashMap = HashMap<String, String>()
            hashMap["ids"] =  tradeOrderIds
            payPresenter?.closePayDialog()
            // The loading dialog is dismissed in onError and onComplete, not in onSuccess.
            showLoadingDialog()
            RetrofitUtils.create(IGoodsApiService::class.java)
                .checkOrderPaidByOrderIds(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<PayStatusBean>() {

                    override fun onSuccess(bean: PayStatusBean) {
                        // A true payload means the orders are paid. Both branches refresh the list
                        // first, and only the page they open differs.
                        if (bean.payload) {
                            // For example, "A,B" reloads the list from page 1, while "A" refetches
                            // only the row at currentPos.
                            if (tradeOrderIds.contains(",")) {
                                getOrderListData(true)
                            } else {
                                refreshSingleItem()
                            }
                            val intent = Intent(activity, DingdanzhifuchenggongActivity::class.java)
                            intent.putExtra("Id", tradeOrderIds)
                            // The amount comes from submitPayCallback rather than from the server
                            // response.
                            intent.putExtra("已付金额", totalPrice.toString())
                            intent.putExtra("allQuote", if (allQuote) "1" else "0")
                            startActivity(intent)
                        } else {
                            if (tradeOrderIds.contains(",")) {
                                getOrderListData(true)
                            } else {
                                refreshSingleItem()
                            }
                            val intent = Intent(activity, ZhifushibaiActivity::class.java)
                            startActivity(intent)
                        }
                    }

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

    /**
     * nowPay passes this object as the presenter's view, so this callback arms the onResume check
     * with the amount the presenter reported.
     */
    override fun submitPayCallback(totalPrices: Double?) {
        submitPay = true;
        totalPrice = totalPrices;
    }

    /**额外费用支付*/
    private fun extensionPay(payOrderID: String, extensionPayID: String) {
        // This local presenter is built without a view, so submitPayCallback and the onResume
        // check are not involved, and the field payPresenter stays unchanged.
        var payPresenter = ThirdPayPresenter(activity)
        payPresenter.showNativePayDialog("1", payOrderID, extensionPayID, true, true, true, object : ThirdPayContract.CmlPayResultListener {
            override fun onResult(resultCode: String?, resultMsg: String?, payPrice: Double) {
                // Code "1" counts as success: payOrderID is pointed at this order so
                // refreshOrderItem rewrites the row at currentPos, and the success page opens with
                // the 补款 flag set. Any other code only shows the message.
                if ("1" == resultCode) {
                    this@OrderCardActions.payOrderID = payOrderID
                    refreshOrderItem()
                    val intent = Intent(activity, DingdanzhifuchenggongActivity::class.java)
                    intent.putExtra("Id", payOrderID)
                    intent.putExtra("已付金额", payPrice.toString())
                    intent.putExtra("补款", true)
                    startActivity(intent)
                }else{
                    ToastUtils.show(resultMsg)
                }

            }
        })
    }

    /**
     * 底部按钮点击事件
     */
    fun onBottomClick(buttonBean: OrderInfoButtonListBean?, orderBean: OrderListBean.RowsBean, itemPos: Int) {
        // Both values are recorded before dispatch, so any branch that later refreshes rewrites
        // this tapped row.
        currentPos = itemPos
        payOrderID = orderBean.payOrderID
        // This depends only on orderType being 1, and the value is used later by the
        // payment-success page.
        allQuote = if(orderBean.orderType == 1) true else false
        // 存在待处理的补款申请（申请付费维修除外）
        val hasUnpaidExtension = orderBean.orderExtensionPay != null && orderBean.orderExtensionPay.extensionPayStatus == 0 &&
                !StringUtils.equals(orderBean.orderExtensionPay.applyReason, "申请付费维修")
        // buttonBean is asserted non-null. An action code with no matching branch is ignored.
        when (buttonBean!!.action) {

            // 重新提交订单
            "Order_Resubmit" -> {
                // The resubmit request runs only after the permission helper calls onNext. Its "1"
                // is passed through to gotoOrderCenterAddGoods as reCreateOrder.
                PermissUtils.hasPermissPublishEx(activity, object : PermissUtils.IListener{
                    override fun onNext() {
                        SKUSoldOutOrLockByPayOrderId(orderBean.payOrderID, "1")
                    }
                })
            }
            // 同样商品再发一个订单
            "Order_Again" -> {
                PermissUtils.hasPermissPublishEx(activity, object : PermissUtils.IListener{
                    override fun onNext() {
                        // Same permission gate as resubmit, with an extra confirmation; "0" is
                        // passed as reCreateOrder.
                        TipDialog.with(activity)
                            .title("您确定要下一笔同样商品的订单吗？")
                            .titleSize(activity.resources.getDimension(R.dimen.text_content))
                            .message("仅发布订单类目和商品类别，默认下单模式为一口价，不包含服务类型，客户信息和师傅报价信息。").noText("我再想想").yesText("确定下单").onYes {
                                SKUSoldOutOrLockByPayOrderId(orderBean.payOrderID, "0")
                            }
                            .show(3)
                    }
                })
            }
            // 取消订单
            "Order_Cancel" -> {
                // Cancelling passes a single id, so DeleteOrderByPayOrderId refreshes just this
                // row instead of reloading the list.
                TipDialog.with(activity)
                    .title("您确定要取消以下1笔订单吗？")
                    .message("订单编号 ${orderBean.payOrderID}")
                    .noText("取消").yesText("确定")
                    .onYes {
                        DeleteOrderByPayOrderId(orderBean.payOrderID)
                    }
                    .isShowTips(true)
                    .onToTipClick {
                        ActivityUtils.startActivity(TipExampleAct::class.java)
                    }
                    .show()
            }
            // 删除订单
            "Delete_Order" -> {
                // Deleting removes the row locally at itemPos after the server confirms; no
                // refetch is made.
                TipDialog.with(activity)
                    .title("确定删除此订单？")
                    .message("删除后，该订单将不会在列表中显示")
                    .noText("取消").singisLanseBtn()
                    .yesText("确定删除")
                    .onYes { realDeleteOrderByPayOrderId(orderBean.payOrderID, itemPos) }
                    .show()
            }
            // 退款（订单退款申请）
            "Refund" -> {
                val title = buttonBean.title
                // The button's own title is forwarded as the title of the after-sale page.
                jumpApplySoldService(orderBean, title)
            }
            // 同意补款
            "Agree_Filling" -> {
                // Opens the extension payment directly, without a confirmation dialog.
                extensionPay(orderBean.payOrderID, orderBean.extensionPayID)
            }
            // 完工验证码
            "Finish_Qrcode" -> {
                // Fetches the completion code and shows it in a dialog that lets the user copy it.
                GetConfirmCode(orderBean.payOrderID)
            }
            // 去付款（现在付款）
            "Order_Pay" -> {
                // tradeOrderIds is set before paying so that onResume checks this order. nowPay
                // receives the same id as both the pay id and the trade id.
                tradeOrderIds = payOrderID
                nowPay(orderBean.payOrderID, orderBean.payOrderID)
            }
            // 处理异常 / 查看测量数据
            "Handle_Exception", "View_Measure_Data" -> {
                // Both action codes open the detail page; the row is refreshed when the page
                // returns.
                val intent = Intent(activity, DingdanxiangqingActivity::class.java)
                intent.putExtra("Id", payOrderID)
                startActivityForResult(intent, REQUEST_ORDER_ITEM)
            }
            "Refuse_Filling" -> {
                // The amount is sent as a formatted string, together with a source marker for the
                // refusal page.
                val intent = Intent(activity, JujuebukuanActivity::class.java)
                intent.putExtra("orderExtensionPayID", orderBean.extensionPayID)
                intent.putExtra("费用", ArithUtil.doubleToString(orderBean.extensionMoney))
                intent.putExtra("方式", "订单管理")
                startActivityForResult(intent, REQUEST_ORDER_ITEM)
            }
            //换师傅（待付款）
            "Change_Worker_BeforePay" -> {
                // Before payment the change-worker action opens the quote list. Hire_Worker below
                // opens the same page with the same extras.
                val intent = Intent(activity, ShifubaojiaActivity::class.java)
                intent.putExtra("Id", orderBean.payOrderID)
                startActivityForResult(intent, REQUEST_ORDER_ITEM)
            }
            //雇佣师傅
            "Hire_Worker" -> {
                val intent = Intent(activity, ShifubaojiaActivity::class.java)
                intent.putExtra("Id", orderBean.payOrderID)
                startActivityForResult(intent, REQUEST_ORDER_ITEM)
            }
            // 加急
            "Urgent" -> {
                // Any type other than the praise type makes OrderAdditionalDetail open the
                // rush-request page.
                OrderAdditionalDetail(orderBean.payOrderID, "加急")
            }
            // 换师傅（已付款）
            "Change_Worker_AfterPay" -> {
              // Both change-worker codes go through the same server permission check before any
              // page opens.
              checkWorkerChangePermission(orderBean)
            }
            // 换师傅
            "Change_Worker" -> {
               checkWorkerChangePermission(orderBean)
            }
            // 完工照片
            "Finished_Photo" -> {
                // Only the photos are copied into a PicVideoBean. The page opens without a result
                // because viewing changes nothing on the card.
                val intent = Intent(activity, PicVideoActivity::class.java)
                val beans = PicVideoBean()
                beans.orderPic = orderBean.orderPic
                intent.putExtra("picVideoBean", beans as Serializable)
                startActivity(intent)
            }
            // 确认验收
            "Confirm_Check" -> {
                // The kind of confirmation dialog depends on the order's service processes.
                showOrderConfirmDialog(orderBean)
            }
            // 取消退款申请
            "Cancel_Refund" -> {
                // The confirmation dialog calls cancelRefund with source 3.
                cancelRefundApplyDialog(orderBean.payOrderID)
            }
            // 支付复测费用
            "Pay_Retest_Fee" -> {
                // The server supplies an extension pay id for the retest fee, which is then paid
                // through extensionPay.
                remeasureToPay(payOrderID)
            }
            // 增加费用
            "Increase_Fee" -> {
               // The add-fee page opens only if the server allows it.
               getIncreaseFeeButton(payOrderID)
            }
            // 撤销换师傅
            "Revoke_Change_Worker" -> {
                // Revoking happens only after confirmation, and the row is refreshed on success.
                TipDialog.with(activity).title("").message("您确定要撤销换师傅吗?").noText("取消").yesText("确定")
                    .onYes { revokeChangeWorker(orderBean.payOrderID) }.show()
            }
            // 查看促好评
            "Check_High_Opinion" -> {
                // Depending on the server's status, this shows a tip or opens the praise page.
                PromoteHighOpinionStatus(orderBean.payOrderID)
            }
            // 评价师傅
            "Appraise_Worker" -> {
                val intent = Intent(activity, PingjiashifuActivity::class.java)
                intent.putExtra("Id", payOrderID)
                startActivityForResult(intent, REQUEST_ORDER_ITEM)
            }
            //催师傅预约
            "Urge_Worker" -> {
                // Scene 0 selects the appointment wording in UrgeProviderToService's error
                // dialogs.
                if (!hasUnpaidExtension) {
                    UrgeProviderToService(orderBean.payOrderID, 0, orderBean.extensionPayID)
                } else {
                    TipDialog.with(activity)
                        .title("提示")
                        .message("抱歉，请先处理订单补款申请才能催师傅预约")
                        .noText("点错了")
                        .yesText("同意补款")
                        .onYes { extensionPay(orderBean.payOrderID, orderBean.extensionPayID) }
                        .show()
                }
            }
           //催师傅施工
            "Urge_Worker_Build" -> {
                // The urge request is sent only when no extension payment is pending.
                if (!hasUnpaidExtension) {
                    urgeConstruction(orderBean.payOrderID, orderBean.extensionPayID)
                } else {
                    TipDialog.with(activity)
                        .title("提示")
                        .message("抱歉，请先处理订单补款申请才能催师傅施工哦")
                        .noText("点错了")
                        .yesText("同意补款")
                        .onYes { extensionPay(orderBean.payOrderID, orderBean.extensionPayID) }
                        .show()
                }
            }
        }
    }

    /**
     * Asks the server whether the worker may be changed. On success it opens the change-worker
     * page for payOrderID, which onBottomClick already set to this order, and passes orderType as
     * a string. A failure carrying an error shows the message in a one-button dialog with empty
     * click handlers.
     */
    private fun checkWorkerChangePermission(serviceBean: OrderListBean.RowsBean) {
        mViewModel.checkWorkerChangePermission(serviceBean.payOrderID)
            .observe(owner, Observer { liveDataWrapper ->
                if (liveDataWrapper.isOk){
                    val intent = Intent(activity, HuanshifuActivity::class.java)
                    intent.putExtra("payOrderID", payOrderID)
                    intent.putExtra("orderType", serviceBean.orderType.toString())
                    startActivityForResult(intent, REQUEST_ORDER_ITEM)
                }else{
                    if (liveDataWrapper.errorBean != null) {
                        val errorBean = liveDataWrapper.errorBean
                        val commonDialog = CommonDialog.Builder(activity)
                            .setContent(errorBean?.error)
                            .setRight("知道了")
                            .isRightButtonBlack(true)
                            .setClickListener(object : CommonDialog.IClickListener {
                                override fun leftClick() {
                                }

                                override fun rightClick() {
                                }
                            })
                            .create()
                        commonDialog.show()
                    }
                }
            })
    }

    /**
     * The server check decides whether the add-fee page opens. A refusal with an error only shows
     * the error text in a toast.
     */
    private fun getIncreaseFeeButton(payOrderId: String) {
        mViewModel.getIncreaseFeeButton(payOrderId)
            .observe(owner, Observer { liveDataWrapper ->
                if (liveDataWrapper.isOk) {
                    val intent = Intent(activity, AddFeeActivity::class.java)
                    intent.putExtra("Id", payOrderID)
                    startActivityForResult(intent, REQUEST_ORDER_ITEM)
                }else{
                    if (liveDataWrapper.errorBean != null) {
                        val errorBean = liveDataWrapper.errorBean
                        quaralix.esaisj.com.app.utils.ToastUtils.show(errorBean?.error)
                    }
                }
            })
    }

    /**
     * Paying the retest fee is a two-step flow: the server returns an extension pay id, and a
     * non-empty id goes straight into extensionPay. If the call succeeds but the id is empty,
     * nothing happens.
     */
    private fun remeasureToPay(payOrderId: String) {
        mViewModel.remeasureToPay(payOrderId)
            .observe(owner, Observer { liveDataWrapper ->
                if (liveDataWrapper.isOk && liveDataWrapper.data != null &&
                                                liveDataWrapper.data.payload != null) {
                    if (TextUtil.textNotEmpty(liveDataWrapper.data.payload?.extensionPayId)) {
                        val extensionPayId = liveDataWrapper.data.payload.extensionPayId
                        extensionPay(payOrderId, extensionPayId)
                    }
                }else{
                    if (liveDataWrapper.errorBean != null) {
                        val errorBean = liveDataWrapper.errorBean
                        quaralix.esaisj.com.app.utils.ToastUtils.show(errorBean?.msg)
                    }
                }
            })
    }

    /**
     * 撤销换师傅
     */
    private fun revokeChangeWorker(payOrderId: String) {
        // On success payOrderID is set to the revoked order before refreshOrderItem, so the
        // correct row is refetched.
        mViewModel.revokeChangeWorker(payOrderId)
            .observe(owner, Observer {
                if (it.isOk) {
                    ToastUtils.show("撤销成功")
                    payOrderID = payOrderId
                    refreshOrderItem()
                } else {
                    if (it.errorBean != null) {
                        ToastUtils.show(it.errorBean?.msg)
                    }
                }
            })
    }

    /**
     * 删除订单
     */
    private fun realDeleteOrderByPayOrderId(payOrderId: String, itemPos: Int) {
        // When payload is true, the row at itemPos is removed after a 100 ms delay, and the empty
        // state shows if no rows remain. The router then asks the lists to reload twice: once with
        // this tab's status and once with a default body. Error code "100" gets a fixed
        // repeat-submit toast; other errors show their message.
        mViewModel.realDeleteOrderByPayOrderId(payOrderId)
            .observe(owner, Observer {
                if (it.isOk) {
                    val bean = it.data as DeleteOrderBean
                    if (bean.payload) {
                        // Handler() binds to the looper of the observing thread, so the removal
                        // runs on the main thread after the success toast.
                        Handler().postDelayed({
                            val bo = OrderBodyBean()
                            bo.OrderStatus = type
                            orderListAdapter.removeAt(itemPos)
                            if (orderListAdapter.data.isEmpty()) MultiStateUtils.toEmpty(msv)
                            Router.instance().getReceiver(OrderListRouter::class.java).getOrderList(bo)
                            Router.instance().getReceiver(OrderListRouter::class.java).getOrderList(OrderBodyBean())
                        }, 100)
                        ToastUtils.show("订单删除成功")
                    }
                } else {
                    val e = it.errorBean
                    if (e != null) {
                        when (e.code) {
                            "100" -> ToastUtils.show("请不要重复提交")
                            else -> ToastUtils.show(e.msg)
                        }
                    }
                }
            })
    }


    /**
     * 订单异常处理弹框
     */
    private fun showDealWithDialog(orderBean: OrderListBean.RowsBean) {
        // Yes re-dispatches the order. No opens the customer-info edit page with type "1". If the
        // service processes contain both measure kinds, the second putExtra overwrites the first
        // and Common_Measure is sent.
        DealWithDialog.with(activity)
            .yesText("没有异常")
            .noText("修改信息")
            .isShowCloseBtn(true)
            .onYes {
                ReDeliver(orderBean.payOrderID)
            }.onNo {
                val intent = Intent(activity, XiugaikehuxinxiActivity::class.java)
                intent.putExtra("Id", orderBean.payOrderID)
                intent.putExtra("type", "1")
                if (DingdanxiangqingActivity.filterDelivery(orderBean.serviceProcesses.toTypedArray(), "Curtain_Measure")){
                    intent.putExtra("serviceProcess", "Curtain_Measure")
                }
                if (DingdanxiangqingActivity.filterDelivery(orderBean.serviceProcesses.toTypedArray(), "Common_Measure")){
                    intent.putExtra("serviceProcess", "Common_Measure")
                }
                intent.putExtra("isRepairOrder", orderBean.isRepairOrder)
                startActivityForResult(intent, REQUEST_ORDER_ITEM)
            }.show(3)
    }

    /**
     * 重新派单
     */
    private fun ReDeliver(payOrderId: String) {
        // Only code 0 refreshes the row, but the server message is shown for any code.
        mViewModel.ReDeliver(payOrderId)
            .observe(owner, Observer {
                if (it.isOk) {
                    if ((it.data as ReDeliver).code == 0) {
                        this.payOrderID = payOrderId
                        refreshOrderItem()
                    }
                   ToastUtils.show(it.data.msg)
                } else {
                    if (it.errorBean != null) {
                        ToastUtils.show(it.errorBean?.msg)
                    }
                }
            })
    }

    /**
     * Always opened for a result, so the card is refetched when the after-sale page closes.
     */
    private fun jumpApplySoldService(orderBean: OrderListBean.RowsBean, title: String) {
        val intent = Intent(activity, ShenqingshouhouActivity::class.java)
        intent.putExtra("Id", orderBean.payOrderID)
        intent.putExtra("isShowClaimApplyBtn", orderBean.isShowClaimApplyBtn)
        intent.putExtra("title", title)
        startActivityForResult(intent, REQUEST_ORDER_ITEM)
    }

    /**
     * 获取完工验证码
     */
    private fun GetConfirmCode(payOrderId: String) {
        // Code 0 with a non-null code string shows a dialog with the code as its title, and Yes
        // copies the code to the clipboard. Any other code shows the server message.
        mViewModel.GetConfirmCode(payOrderId)
            .observe(owner, Observer { wrapper ->
                if (wrapper.isOk) {
                    if ((wrapper.data as GetConfirmCode).code == 0 && wrapper.data.data != null) {
                        TipDialog.with(activity)
                            .title(wrapper.data.data)
                            .message("可将此验证码告诉客户，客户可用该验证码验收订单")
                            .noText("我知道了").yesText("复制")
                            .onNo { }
                            .onYes {
                                AllUtils.SystemCopy(activity, wrapper.data.data)
                                ToastUtils.show("复制成功")
                            }.show()
                    } else {
                        ToastUtils.show(wrapper.data.msg)
                    }
                } else {
                    if (wrapper.errorBean != null) {
                        ToastUtils.show(wrapper.errorBean?.msg)
                    }
                }
            })
    }

    /**
     * 现在支付
     */
    fun nowPay(payId: String, tradeOrderId: String) {
        // Built with these card actions as its view, so submitPayCallback can fire and onResume can run
        // its paid-status check as well as this listener.
        payPresenter = ThirdPayPresenter(activity, this@OrderCardActions)
        // The result listener handles the in-app outcome. The presenter's view callback separately
        // arms the paid-status check in onResume.
        payPresenter?.showNativePayDialog("0", payId, tradeOrderId, "", false, true, true,true,object : ThirdPayContract.CmlPayResultListener {
            override fun onResult(resultCode: String?, resultMsg: String?, payPrice: Double) {
                // Code "1" counts as success. A payId containing a comma reloads the whole list; a
                // single id refetches only the row at currentPos.
                if ("1" == resultCode) {
                    payOrderID = payId
                    if (payId.contains(",")) {
                        getOrderListData(true)
                    }else{
                        refreshSingleItem()
                    }
                    // The pay dialog is closed before the success page opens.
                    if(payPresenter!=null) payPresenter!!.closePayDialog()
                    val intent = Intent(activity, DingdanzhifuchenggongActivity::class.java)
                    intent.putExtra("Id", payId)
                    intent.putExtra("已付金额", payPrice.toString())
                    intent.putExtra("allQuote", if (!allQuote) "0" else "1")
                    startActivity(intent)
                } else if ("-1" == resultCode) {
                    // For a "-1" result, a price of -1.0 or lower means only the message is shown;
                    // any higher price opens the payment-failure page.
                    if (payPrice > -1.0) {
                        val intent = Intent(activity, ZhifushibaiActivity::class.java)
                        startActivity(intent)
                    } else {
                        ToastUtils.show(resultMsg)
                    }
                } else {
                    // Every result code other than "1" and "-1" is treated as a cancelled payment.
                    ToastUtils.show("您已取消支付")
                }
            }
        })
    }

    /**
     * 确认验收
     */
    private fun showOrderConfirmDialog(orderBean: OrderListBean.RowsBean) {
        // 窗帘测量订单
        if (DingdanxiangqingActivity.filterDelivery(orderBean.serviceProcesses.toTypedArray(), "Curtain_Measure") && orderBean.serviceState!=null) {
            // Curtain measurement is checked first, so an order with both measure processes gets
            // this fixed curtain text. The dialog also needs a non-null serviceState.
            NormalDialog.instance(activity, "确认验收", "测量数据直接决定后期制作的窗帘尺寸。请确认所有测量数据是否准确，确认验收后订单将会完结。", "暂不验收", "确认验收")
                  .setOnButtonClickListener { _, isLeft ->
                      if (!isLeft!!) {
                        // 验收订单
                        ConfirmOrder(orderBean.payOrderID)
                      }
                      // Only the right button confirms; the left button just closes the dialog.
                      true
                  }
                  .show()
        }else if(DingdanxiangqingActivity.filterDelivery(orderBean.serviceProcesses.toTypedArray(), "Common_Measure")&&orderBean.serviceState!=null){
            var payOrderId = orderBean.payOrderID
          // For common measurements, the category name is fetched before the dialog is shown.
          queryMeasureServiceObjectByCode(payOrderId, orderBean.serviceObjectCode);
        }else {
            // All other orders, including measure orders whose serviceState is null, get the plain
            // installation confirmation.
            TipDialog.with(activity).title("确认验收").message("请联系客户确认师傅是否已经完成所有的产品安装，并能够正常使用。").noText("暂不验收").yesText("确认验收")
            .onYes { ConfirmOrder(orderBean.payOrderID) }.show()
        }
    }

    /**
     * 查询测量服务对象后弹出验收确认
     */
    private fun queryMeasureServiceObjectByCode(payOrderId:String, serviceObjectCode: String) {
      // The dialog is shown whether or not the lookup succeeds. An error leaves classifyName
      // empty, and the message then reads without a category noun.
      mViewModel.queryMeasureServiceObjectByCode(serviceObjectCode).observe(owner, Observer {
        var classifyName = ""
        if (it.isOk) {
          // A blank name, or the literal text "null", also leaves the name empty.
          if (it.data != null&&  it.data.payload != null && StringUtils.isTrimEmpty(it.data.payload.classifyName) != true && StringUtils.equals("null", it.data.payload.classifyName) != true) {
            classifyName = it.data.payload.classifyName
          }
        }else {
          if (it.errorBean != null) {
            val errorBean = it.errorBean
          }
        }
        NormalDialog.instance(activity, "确认验收", "测量数据直接决定后期制作的" + classifyName + "尺寸。请确认所有测量数据是否准确，确认验收后订单将会完结。", "暂不验收", "确认验收")
          .setOnButtonClickListener { _, isLeft ->
              if (!isLeft!!) {
                  ConfirmOrder(payOrderId)
              }
              true
          }
          .show()
      })
    }

    /**
     * 确认订单验收
     */
    fun ConfirmOrder(payOrderId: String) {
        // Code 0 refreshes the row and shows the message. Code -2 with an extension pay type opens
        // the review-required dialog. Any other code shows the message. The failure path parses
        // the error body as a ConfirmOrder and applies the same -2 rule.
        mViewModel.ConfirmOrder(payOrderId)
            .observe(owner, Observer {
                if (it.isOk) {
                    if ((it.data as ConfirmOrder).code == 0) {
                        payOrderID = payOrderId
                        refreshOrderItem()
                        ToastUtils.show(it.data.msg)
                    } else if (it.data.code == -2){
                        // A -2 response with a null data or type is ignored silently.
                        if (it.data.data != null && it.data.data.extensionPayType != null ) {
                            val data = it.data.data
                            showAuditingDialog(data)
                        }
                    }else{
                        ToastUtils.show(it.data.msg)
                    }
                } else {
                    if (it.errorBean != null) {
                        val errorBean = it.errorBean
                        // If parsing fails and returns null, nothing is shown.
                        val dataNew = GsonUtil.json2Bean(errorBean?.errorBody, ConfirmOrder::class.java)
                        if (dataNew != null) {
                            // code int 0 成功 其他返回msg，-2 存在补款
                            if(dataNew.code == -2) {
                                if (dataNew.data != null && dataNew.data.extensionPayType != null ) {
                                    val data = dataNew.data
                                    showAuditingDialog(data)
                                }
                            }else{
                                ToastUtils.show(dataNew.msg)
                            }
                        }
                    }
                }
            })
    }

    /**
     * 补款未审核提示弹框
     */
    private fun showAuditingDialog(data: ConfirmOrder.Data) {
        // The extension pay type decides which page opens. Types 4 and 5 open the running-fee page
        // with the type as a string, so 5 becomes "5". Type 6 opens the add-item page. Types 7 and
        // 8 open the service page keyed by customerServiceId. Anything else opens the order
        // details.
        TipDialog.with(activity)
                .message("该订单有补款未审核,\n需审核补款后才能验收")
                .singleYesBtn()
                .yesText("立即审核")
                .onYes {
                    val intent:Intent
                    // The !! assertions hold because both callers check extensionPayType for null
                    // before calling this.
                    if (data.extensionPayType!! == 4 || data.extensionPayType!! == 5) {
                        intent = Intent(activity, KongpaofeixiangqingActivity::class.java)
                        intent.putExtra("Id", data.payOrderId)
                        intent.putExtra("type", "" + data.extensionPayType)
                    }else if (data.extensionPayType!! == 6) {
                        intent = Intent(activity, ZengxiangxiangqingActivity::class.java)
                        intent.putExtra("Id", data.payOrderId)
                    }else if (data.extensionPayType == 7||data.extensionPayType == 8) {
                         intent = Intent(activity, FuwuxiangqingActivity::class.java)
                         intent.putExtra("Id",  data.customerServiceId)
                    } else {
                        intent = Intent(activity, DingdanxiangqingActivity::class.java)
                        intent.putExtra("Id", data.payOrderId)
                    }
                    startActivityForResult(intent, REQUEST_ORDER_ITEM)
                }.isShowCloseBtn(true).show()
    }

    /**
     * 取消退款申请确认弹框
     */
    private fun cancelRefundApplyDialog(payOrderId: String) {
        // Only the right button cancels, using source 3; the left button just closes the dialog.
        NormalDialog.instance(activity, "", "您确定要取消退款申请吗？", "点错了", "确定")
            .setOnButtonClickListener { _, isLeft ->
                if (!isLeft!!) {
                    cancelRefund(payOrderId, 3)
                }
                true
            }
            .show()
    }
    /**
     * 取消退款申请
     */
    private fun cancelRefund(payOrderId: String, source: Int) {
        // No row refresh follows, so the card keeps its state until another refresh. A non-empty
        // server message is preferred over the fixed toast text.
        mViewModel.cancelRefund(payOrderId, source)
            .observe(owner, Observer {
                if (it.isOk) {
                    if (TextUtil.textNotEmpty((it.data as BaseBean).msg)) {
                        ToastUtils.show(it.data.msg)
                    } else {
                        ToastUtils.show("撤销成功")
                    }
                } else {
                    if (it.errorBean != null) {
                        // Errors appear in a dialog with a single acknowledge button instead of a
                        // toast.
                        CueDialog(activity, it.errorBean?.msg, "知道了", "").show()
                    }
                }
            })
    }

    /**
     * 取消订单
     */
    fun DeleteOrderByPayOrderId(payOrderId: String) {
        // The server's res text is toasted for every successful call, but only code 1 refreshes.
        mViewModel.DeleteOrderByPayOrderId(payOrderId)
            .observe(owner, Observer {
                if (it.isOk) {
                    ToastUtils.show((it.data as DeleteOrderByPayOrderId).res)
                    if (it.data.code == 1) {
                        this.payOrderID = payOrderId
                        // Several ids (the status tab's cancel-together bar) reload the list.
                        if (payOrderId.contains(",")) {
                            getOrderListData(true)
                        } else {
                            refreshOrderItem()
                        }
                    }
                } else {
                    if (it.errorBean != null) {
                        ToastUtils.show(it.errorBean?.msg)
                    }
                }
            })
    }

    /**
     * 重新下单
     */
    private fun SKUSoldOutOrLockByPayOrderId(payOrderId: String, reCreateOrder: String) {
        // The data string "false" or "False" sends the user to re-create the order. Anything else,
        // including null, shows the product-removed dialog.
        mViewModel.SKUSoldOutOrLockByPayOrderId(payOrderId)
            .observe(owner, Observer {
                if (it.isOk) {
                    val data: String? = it.data
                    if (StringUtils.equals("false", data) || StringUtils.equals("False", data)) {
                        ActivityRequestUtils.gotoOrderCenterAddGoods(activity, payOrderId, reCreateOrder)
                    } else {
                        TipDialog.with(activity).message("商品已下架，请重新选择商品").singleYesBtn().yesText("确定").onYes { }.show()
                    }
                } else {
                    if (it.errorBean != null) {
                        ToastUtils.show(it.errorBean?.msg)
                    }
                }
            })
    }

    /**
     * 催师傅预约
     */
    private fun UrgeProviderToService(payOrderId: String, scene: Int, extensionPayID: String) {
        // The error body is parsed as an UrgeProviderToService. Code 0 with non-empty data shows a
        // pay-first dialog, worded for construction when scene is 1 and for appointment otherwise.
        // Any other parsed error shows a dialog with the next urging period, and its button
        // refreshes the row.
        mViewModel.UrgeProviderToService(payOrderId, scene)
                .observe(owner, Observer {
                    if (it.isOk) {
                        payOrderID = payOrderId
                        refreshOrderItem()
                        if (TextUtil.textNotEmpty((it.data as UrgeProviderToService).msg)) {
                           ToastUtils.show(it.data.msg)
                        }
                    } else {
                        if (it.errorBean != null) {
                            val errorBean = it.errorBean
                            val dataNew = GsonUtil.json2Bean(errorBean?.errorBody, UrgeProviderToService::class.java)
                            if (dataNew != null) {
                                if(dataNew.code == 0 && !ObjectUtils.isEmpty((dataNew.data))) {
                                    if (scene == 1) {
                                        TipDialog.with(activity)
                                                .title("提示")
                                                .message("抱歉，请先处理订单补款申请才能催师傅施工哦")
                                                .noText("点错了")
                                                .yesText("同意补款")
                                                .onYes {
                                                    extensionPay(payOrderId, extensionPayID)
                                                }
                                                .show()
                                    }else {
                                        TipDialog.with(activity)
                                                .title("提示")
                                                .message("抱歉，请先处理订单补款申请才能催师傅预约")
                                                .noText("点错了")
                                                .yesText("同意补款")
                                                .onYes {
                                                    extensionPay(payOrderId, extensionPayID)
                                                }
                                                .show(3)
                                    }
                                }else{
                                    // The two characters 0 to 2 cover the whole word, which is
                                    // colored dark grey.
                                    var color1 = SpannableString("确定")
                                    color1.setSpan(
                                            ForegroundColorSpan(Color.parseColor("#333333")),
                                            0,
                                            2,
                                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE)//字体颜色
                                    if (scene == 1) {
                                        // This exact server message is shown as-is, without a
                                        // waiting period.
                                        if (StringUtils.equals("催师傅失败，当前订单已完工！", dataNew.msg)) {
                                            TipDialog.with(activity)
                                                    .message(dataNew.msg)
                                                    .singleYesBtn()
                                                    .yesText(color1)
                                                    .onYes {
                                                        payOrderID = payOrderId
                                                        refreshOrderItem()
                                                    }.show(3)
                                        }else {
                                            // The period is in minutes. For example, 90 gives 1
                                            // hour and 30 minutes, 120 gives 2 hours, and 45 gives
                                            // 45 minutes. A null data counts as 0.
                                            var duration: Long = if ((dataNew.data == null)) 0L else dataNew.data.nextUrgingPeroid
                                            var reminder = ""
                                            if (duration >= 60) {
                                                val result: Long = duration % 60
                                                val result1: Long = duration / 60
                                                if (result > 0) {
                                                    reminder = result1.toString() + "小时" + result + "分钟后师傅未施工，可再催师傅施工"
                                                } else {
                                                    reminder = result1.toString() + "小时后师傅未施工，可再催师傅施工"
                                                }
                                            } else {
                                                reminder = duration.toString() + "分钟后师傅未施工，可再催师傅施工"
                                            }
                                            var tip = "平台已督促师傅尽快上门施工。" + reminder
                                            // A period of zero or less drops the reminder and
                                            // leaves only the first sentence.
                                            if (!(duration > 0)){
                                                tip = "平台已督促师傅尽快上门施工"
                                            }
                                            TipDialog.with(activity)
                                                    .message(tip)
                                                    .singleYesBtn()
                                                    .yesText(color1)
                                                    .onYes {
                                                        payOrderID = payOrderId
                                                        refreshOrderItem()
                                                    }.show(3)
                                        }
                                    }else {
                                        // The appointment wording uses the same minute-to-hour
                                        // split as the construction branch above.
                                        var duration: Long = if ((dataNew.data == null)) 0L else dataNew.data.nextUrgingPeroid
                                        var reminder = ""
                                        if (duration >= 60) {
                                            val result: Long = duration % 60
                                            val result1: Long = duration / 60
                                            if (result > 0) {
                                                reminder = result1.toString() + "小时" + result + "分钟"
                                            } else {
                                                reminder = result1.toString() + "小时"
                                            }
                                        } else {
                                            reminder = duration.toString() + "分钟"
                                        }
                                        var tip = "平台已督促师傅尽快预约施工时间。" + reminder + "后师傅未预约，可再催师傅预约"
                                        if (!(duration > 0)){
                                            tip = "平台已督促师傅尽快预约"
                                        }
                                        TipDialog.with(activity)
                                                .message(tip)
                                                .singleYesBtn()
                                                .yesText(color1)
                                                .onYes {
                                                    payOrderID = payOrderId
                                                    refreshOrderItem()
                                                }.show(3)
                                    }
                               }
                            }
                        }
                    }
                })
    }

    /**
     * A refresh clears the single-order filter and returns to page 1. On the first non-refresh
     * load of page 1 the loading state is shown. Later pages depend on skipCount having been
     * advanced before the call.
     */
    fun getOrderListData(isOnRefresh: Boolean) {
        if (isOnRefresh) {
            orderBody.payOrderId = ""
            orderBody.skipCount = 1
        }
        if (orderBody.skipCount == 1 && !isOnRefresh) {
            MultiStateUtils.toLoading(msv)
        }
        mViewModel.getOrderPageList(orderBody)
            .observe(owner, Observer {
                if (it.isOk) {
                    if (orderBody.skipCount == 1) {
                        srl.finishRefresh(true)
                        // The first page replaces the stored response and the adapter data. Coupon
                        // prices are requested asynchronously and are patched into the rows when
                        // they arrive.
                        orderListBean = it.data
                        if (it.data.rows != null&&it.data.rows.size >= 1) {
                            val rows = it.data.rows
                            getOrderAfterCouponPrice(rows)
                            orderListAdapter.setNewData(it.data.rows)
                            MultiStateUtils.toContent(msv)
                            srl.setEnableLoadMore(true)
                            // The pay bar follows the row count only on list type 0.
                            if (type == 0) rl_pay.setVisibility(View.VISIBLE)
                        } else {
                            orderListAdapter.setNewData(ArrayList())
                            MultiStateUtils.toEmpty(msv)
                            srl.setEnableLoadMore(false)
                            if (type == 0) rl_pay.setVisibility(View.GONE)
                        }
                    } else {
                        // On later pages rows are appended, and an empty page marks loading as
                        // finished with no more data.
                        if (it.data.rows != null&&it.data.rows.size > 0) {
                            val rows = it.data.rows
                            orderListAdapter.addData(rows)
                            getOrderAfterCouponPrice(rows)
                            srl.finishLoadMore(0, true, false)
                        } else {
                            srl.finishLoadMore(0, true, true)
                            // The last-acted order is forgotten once paging reaches the end.
                            payOrderID = ""
                        }
                        if (orderListAdapter.data.size > 0) {
                            MultiStateUtils.toContent(msv)
                        } else {
                            MultiStateUtils.toEmpty(msv)
                        }
                    }
                } else {
                    if (it.errorBean != null) {
                        // The page number is stepped back so that the next load-more requests the
                        // failed page again.
                        orderBody.skipCount--
                        srl.finishLoadMore(0, true, false)
                        srl.finishRefresh(false)
                        MultiStateUtils.toError(msv)
                    }
                }
            })
    }

    /**
     * 查询订单动态的券后价格
     */
    private fun getOrderAfterCouponPrice(rows: List<OrderListBean.RowsBean>) {
        // One entry is collected for each row that has at least one non-empty dynamic detail id.
        // Rows without any are left out of the request.
        val orderDetails = ArrayList<OrderDetails>()
        for (row in rows) {
            val orderDetail = OrderDetails()
            orderDetail.orderId = row.payOrderID
            if (row.orderDynamic != null && row.orderDynamic.messageDetail != null) {
                val dynamicDetailIds = ArrayList<String>()
                for (messageDetail in row.orderDynamic.messageDetail) {
                    if (TextUtil.textNotEmpty(messageDetail.orderDynamicDetailId)) {
                        messageDetail.orderDynamicDetailId?.let { dynamicDetailIds.add(it) }
                    }
                }
                if (dynamicDetailIds.size > 0) {
                    orderDetail.orderDynamicDetailIds = dynamicDetailIds
                    orderDetails.add(orderDetail)
                }
            }
        }
        var count = 0;
        for (orderDetail in orderDetails) {
            // 订单所有动态信息ids
            if (orderDetail.orderDynamicDetailIds == null || orderDetail.orderDynamicDetailIds.size < 1) {
                count++
            }
        }
        val params = HashMap<String, Any>()
        // Each collected entry has ids, so this returns only when nothing was collected; a page
        // with no dynamic details sends no request.
        if (count == orderDetails.size) return
        params["orderDetails"] = orderDetails
        mViewModel.getOrderAfterCouponPrice(
            RetrofitUtils.convertParams(params, "application/json;charset=utf-8".toMediaTypeOrNull())
        ).observe(owner, Observer {
            if (it.isOk) {
                var data = it.data as OrderAfterCouponBean
                var payload = data.payload
                // For each returned order, the matching adapter row has the text of its matching
                // dynamic detail replaced with the discount text. The adapter is redrawn after
                // each returned order.
                for (orderAfterCouponInfo in payload) {
                    for (orderListBeanto in orderListAdapter.data) {
                        if (orderAfterCouponInfo.orderId == orderListBeanto.payOrderID) {
                            if (orderAfterCouponInfo.messageDetail != null) {
                                if (orderListBeanto.orderDynamic.messageDetail != null) {
                                    for (messageDetail in orderListBeanto.orderDynamic.messageDetail) {
                                        if (orderAfterCouponInfo.messageDetail.orderDynamicDetailId == messageDetail.orderDynamicDetailId) {
                                            // 存在返现就替换金额
                                            messageDetail.messageDetail = orderAfterCouponInfo.messageDetail.discountMessageDetail
                                        }
                                    }
                                }
                            }
                        }
                    }
                    orderListAdapter.notifyDataSetChanged()
                }
            }
        })

    }

    /**
     * Item点击事件
     */
    fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Both values are taken from the row before dispatch, so pages that return a result
        // refresh this row.
        currentPos = position
        payOrderID = orderListAdapter.data[position].payOrderID
        val oStatus = orderListAdapter.data[position].oStatus
        when (view.id) {
            R.id.rl_add -> {
                val intent = Intent(activity, ZengxiangxiangqingActivity::class.java)
                intent.putExtra("Id", payOrderID)
                // oStatus is asserted non-null only in the branches that read it.
                intent.putExtra("oStatus", oStatus!!)
                startActivityForResult(intent, REQUEST_ORDER_ITEM)
            }
            R.id.rl_close_reason -> {//查看关闭原因
                val intent = Intent(activity, DingdanxiangqingActivity::class.java)
                intent.putExtra("Id", payOrderID)
                startActivityForResult(intent, REQUEST_ORDER_ITEM)
            }
            R.id.ll_right -> { //修改信息
                val intent = Intent(activity, XiugaikehuxinxiActivity::class.java)
                intent.putExtra("Id", payOrderID)
                intent.putExtra("type", "0")
                // If both measure kinds are present, the later putExtra wins and Common_Measure is
                // sent.
                if (DingdanxiangqingActivity.filterDelivery(orderListAdapter.data[position].serviceProcesses.toTypedArray(), "Curtain_Measure")){
                    intent.putExtra("serviceProcess", "Curtain_Measure")
                }
                if (DingdanxiangqingActivity.filterDelivery(orderListAdapter.data[position].serviceProcesses.toTypedArray(), "Common_Measure")){
                    intent.putExtra("serviceProcess", "Common_Measure")
                }
                intent.putExtra("isRepairOrder", orderListAdapter.data[position].isRepairOrder)
                startActivityForResult(intent, REQUEST_ORDER_ITEM)
            }
            R.id.rl_dynamic_left -> {//查看动态
                // Requests the first timeline page of 10 items, which creates a new dialog.
                getOrderDynamicList(payOrderID, 1, 10)
            }
            R.id.rl_dymamic_right -> {//查看师傅报价
                val intent = Intent(activity, ShifubaojiaActivity::class.java)
                intent.putExtra("Id", payOrderID)
                startActivityForResult(intent, REQUEST_ORDER_ITEM)
            }
            R.id.rl_extra -> {//额外费用详情
                val runningFeeExtension = orderListAdapter.data[position].runningFeeExtension
                val pickUpGoodsResult = orderListAdapter.data[position].pickUpGoodsResult
                val intent = Intent(activity, KongpaofeixiangqingActivity::class.java)
                intent.putExtra("Id", payOrderID)
                // The runningFeeExtension is dereferenced directly, so this branch expects the row
                // to carry one.
                intent.putExtra("type", runningFeeExtension.extensionPayType.toString())
                intent.putExtra("oStatus", oStatus!!)
                // isDelivery is added only for delivery orders whose pickup result has a non-empty
                // cancelPickedUpAt.
                if (orderListAdapter.data[position].serviceProcesses!=null&&
                    orderListAdapter.data[position].serviceProcesses!!.contains("Delivery")) {
                   if (pickUpGoodsResult!=null&&TextUtil.textNotEmpty(pickUpGoodsResult.cancelPickedUpAt))
                  {
                    intent.putExtra("isDelivery", true)
                  }
                }
                startActivityForResult(intent, REQUEST_ORDER_ITEM)
            }
            R.id.rl_progress -> {// 施工进度
                val intent = Intent(activity, ShigongjinduActivity::class.java)
                // The progress page is keyed by firstOrderId, and payOrderId is passed separately.
                intent.putExtra("Id", orderListAdapter.data[position].firstOrderId)
                intent.putExtra("payOrderId", payOrderID)
                intent.putExtra("isIsBtnShowLocksmithPhone", orderListAdapter.data[position].isBtnShowLocksmithPhone)
                intent.putExtra("LocksmithPhone", orderListAdapter.data[position].locksmithPhone)
                startActivityForResult(intent, REQUEST_ORDER_ITEM)
            }
            R.id.aiv_mark -> {// 标记工单
                val intent = Intent(activity, OrderMarkAct::class.java)
                intent.putExtra("Id", payOrderID)
                startActivityForResult(intent, REQUEST_ORDER_ITEM)
            }
            R.id.aiv_first_coupon -> {// 首单奖励
                val orderBean = orderListAdapter.data[position]
                // The coupon tip appears only when firstOrderSettledIssueCoupon is positive;
                // otherwise the tap does nothing.
                if (orderBean.firstOrderSettledIssueCoupon > 0) {
                    showCouponTipsDialog(orderBean.activityMoney)
                }

            }
            R.id.ll_extension_money -> {//补款详情
                val intent = Intent(activity, DingdanxiangqingActivity::class.java)
                intent.putExtra("Id", payOrderID)
                // The bukuan extra is sent as the string "true", not as a boolean.
                intent.putExtra("bukuan", "true")
                startActivityForResult(intent, REQUEST_ORDER_ITEM)
            }
        }
    }

    /**
     * 查询订单流转
     */
    private fun getOrderDynamicList(payOrderID: String, page: Int, pageSize: Int) {
        // Page 1 builds a new DynamicDialog whose page callback calls back here with a page size
        // of 10. Later pages are appended to the existing dialog. Errors and empty payloads are
        // ignored.
        mViewModel.getOrderDynamicList(payOrderID, page, pageSize)
            .observe(owner, Observer {
                if (it.isOk) {
                    if ((it.data as OrderDynamicBean).payload != null) {
                        val payload = it.data.payload
                        if (payload.dynamicDetailVoPaging != null) {
                            if (payload.dynamicDetailVoPaging.currentPageNum != null) {
                                val currentPageNum = payload.dynamicDetailVoPaging.currentPageNum
                                if (currentPageNum != null && currentPageNum == 1) {
                                    dynamicDialog = DynamicDialog(activity, payload, payOrderID) { pageNum ->
                                        getOrderDynamicList(payOrderID, pageNum, 10)
                                    }
                                    dynamicDialog?.showDialog()
                                    // Returning here keeps the first page from also being appended
                                    // to the dialog that was just created.
                                    return@Observer
                                }
                            }
                            if (payload.dynamicDetailVoPaging.currentPageNum != null && dynamicDialog != null) {
                                dynamicDialog!!.addLoadMoreData(payload.dynamicDetailVoPaging)
                            }
                        }
                    }
                } else {
                    if (it.errorBean != null) {
                        val errorBean = it.errorBean
                    }
                }
            })
    }

    /**
     * Does nothing if the loading dialog was never shown.
     */
    override fun dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog!!.dismiss()
        }
    }

    /**
     * The dialog is created on first use and the same instance is reused afterwards.
     */
    override fun showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.with(activity)
        }
        mLoadingDialog!!.show()
    }

    /**
     * 刷新当前订单
     */
    override fun refreshOrderItem() {
        refreshSingleItem()
    }

    /**
     * Refetches one order with the list's current filters plus payOrderID and IsFetchSingle, then
     * writes the first row over position currentPos. Both fields must point at the same order
     * before calling. An empty result removes that row, and the screen shows the empty state only
     * when no rows remain. The tab counts
     * are refreshed through the router first.
     */
    fun refreshSingleItem() {
        //刷新tab数量
        Router.instance().getReceiver(OrderListRouter::class.java).refreshTabCount()
        // Paging fields are not copied, so only the filters, the id and the single-fetch flag
        // shape the query.
        var bean = OrderBodyBean()
        bean.OrderStatus = orderBody.OrderStatus
        bean.OrderTime = orderBody.OrderTime
        bean.OrderTab = orderBody.OrderTab
        bean.OrderType = orderBody.OrderType
        bean.labelColorCode = orderBody.labelColorCode
        bean.payOrderId = payOrderID
        bean.IsFetchSingle = true
        bean.praiseProcessSearchType = orderBody.praiseProcessSearchType
        bean.serviceTypeId = orderBody.serviceTypeId
        mViewModel.getOrderPageList(bean)
                .observe(owner, Observer{
                if (it.isOk) {
                    if (it.data.rows != null&&it.data.rows.size > 0) {
                        val listBean = it.data.rows[0]
                        // The first row replaces the item at currentPos, for example after a
                        // payment changes that order's status.
                        orderListAdapter.setData(currentPos, listBean)
                        MultiStateUtils.toContent(msv)
                    } else {
                        orderListAdapter.removeAt(currentPos)
                        if (orderListAdapter.data.isEmpty()) MultiStateUtils.toEmpty(msv)
                    }
                } else {
                    if (it.errorBean != null) {
                        // On error only the refresh and load-more indicators stop; the row stays
                        // unchanged.
                        srl.finishLoadMore(0, true, false)
                        srl.finishRefresh(false)
                    }
                }
            })
    }

    /**
     * Builds a one-line message from spans in which only the campaign name is colored with
     * colorPrimary and the amount is inserted as plain text. The OK button closes the dialog and
     * opens the coupon center.
     */
    fun showCouponTipsDialog(money: String) {
        val contentView: View =
            View.inflate(activity, R.layout.dialog_orderlist_coupon_tips, null)

        CustomDialog.show(activity,  contentView
        ) { dialog, v ->
            val textview = v.findViewById<TextView>(R.id.tv_middle)
            textview.text = "订单参与平台"
                .addSpan("首单返券", ColorSpan(resources.getColor(R.color.colorPrimary)))
                .addSpan("活动，已赠送您")
                .addSpan(money)
                .addSpan("元优惠券")
            val theme = v.findViewById<TextView>(R.id.tv_ok)
            theme.setOnClickListener {
                dialog.doDismiss()
                ActivityUtils.startActivity(CouponCenterAct::class.java)
            }
        }.setAlign(BaseDialog.ALIGN.DEFAULT)
            .setCustomLayoutParams(RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * On success the dialog reports the next urging period in minutes, split into hours as in
     * UrgeProviderToService. Its button refreshes the row. A 3001 error offers the extension
     * payment; any other error shows its message.
     */
    private fun urgeConstruction(payOrderId: String ,extensionPayID: String) {
        mViewModel.urgeConstruction(payOrderId)
            .observe(owner, Observer {
                if (it.isOk) {
                    payOrderID = payOrderId
                    var color1 = SpannableString("确定")
                    color1.setSpan(
                        ForegroundColorSpan(Color.parseColor("#333333")),
                        0,
                        2,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )//字体颜色
                    var duration = 0.toLong()
                    // Missing data, payload or period leaves the duration at 0, and only the short
                    // sentence is shown.
                    if (it.data != null&&it.data.payload != null&&it.data.payload?.nextUrgingPeriod != null) {
                        duration =  it.data.payload.nextUrgingPeriod
                    }
                    var reminder = ""
                    if (duration >= 60) {
                        val result: Long = duration % 60
                        val result1: Long = duration / 60
                        if (result > 0) {
                            reminder = result1.toString() + "小时" + result + "分钟后师傅未施工，可再催师傅施工"
                        } else {
                            reminder = result1.toString() + "小时后师傅未施工，可再催师傅施工"
                        }
                    } else {
                        reminder = duration.toString() + "分钟后师傅未施工，可再催师傅施工"
                    }
                    var tip = "平台已督促师傅尽快上门施工。" + reminder
                    if (!(duration > 0)){
                        tip = "平台已督促师傅尽快上门施工"
                    }
                    TipDialog.with(activity)
                        .message(tip)
                        .singleYesBtn()
                        .yesText(color1)
                        .onYes {
                            payOrderID = payOrderId
                            refreshOrderItem()
                        }.show(3)
                } else {
                   // 3001 需先处理补款申请才能催师傅施工
                    if (it.errorBean != null) {
                        val errorBean = it.errorBean
                        if (errorBean?.code != null && errorBean?.code.equals("3001")) {
                            TipDialog.with(activity)
                                .title("提示")
                                .message("抱歉，请先处理订单补款申请才能催师傅施工哦")
                                .noText("点错了")
                                .yesText("同意补款")
                                .onYes {
                                    extensionPay(payOrderId, extensionPayID)
                                }
                                .show()
                        } else {
                            ToastUtils.show(errorBean?.msg)
                        }
                    }
                }
            })
    }
    /**
     * When the returned number is below 3, a tip dialog is shown; otherwise the praise page opens
     * for a result.
     */
    private fun PromoteHighOpinionStatus(payOrderId: String) {
        mViewModel.PromoteHighOpinionStatus(payOrderId)
            .observe(owner, Observer {
                if (it.isOk) {
                    if ((it.data as PromoteHighOpinionStatus).data < 3) {
                        TipDialog.with(activity)
                            .title("师傅暂未上传促好评的凭证")
                            .message("如果师傅3天内不上传凭证图片，平台在7天内将促好评费退还您的账户")
                            .singleYesBtn()
                            .yesText("朕知道了")
                            .onYes {}.show()
                    } else {
                        val intent = Intent(activity, CuhaopingActivity::class.java)
                        intent.putExtra("Id", payOrderId)
                        startActivityForResult(intent, REQUEST_ORDER_ITEM)
                    }
                } else {
                    if (it.errorBean != null) {
                        ToastUtils.show(it.errorBean?.msg)
                    }
                }
            })
    }

    /**
     * The type string picks the page. The praise type opens the praise request page with a paid or
     * unpaid state taken from isIsCustomerPay; any other type opens the rush request page.
     */
    private fun OrderAdditionalDetail(payOrderId: String, type: String) {
        mViewModel.OrderAdditionalDetail(payOrderId)
            .observe(owner, Observer {
                if (it.isOk) {
                    if (StringUtils.equals("促好评", type)) {
                        val intent = Intent(activity, ShenqingcuhaopingActivity::class.java)
                        intent.putExtra("Id", payOrderId)
                        if ((it.data as OrderAdditionalDetail).data.isIsCustomerPay) { // 是否客户已付款
                            intent.putExtra("状态", "已付款")
                        } else {
                            intent.putExtra("状态", "未付款")
                        }
                        startActivityForResult(intent, REQUEST_ORDER_ITEM)
                    } else {
                        val intent = Intent(activity, ShenqingjiajiActivity::class.java)
                        intent.putExtra("Id", payOrderId)
                        startActivityForResult(intent, REQUEST_ORDER_ITEM)
                    }
                } else {
                    if (it.errorBean != null) {
                        ToastUtils.show(it.errorBean?.msg)
                    }
                }
            })
    }
}
