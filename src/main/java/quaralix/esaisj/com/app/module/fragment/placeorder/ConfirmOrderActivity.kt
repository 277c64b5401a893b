/*
 * Drives the order confirmation screen: it reads a GoodsModel from the launching intent, lays the
 * screen out by its orderType, fetches usable coupons and then a server price, and finally creates
 * the order and starts payment. Data flows in one chain: a change of urgency, reward or urgent fee
 * calls prePayOrderUsableCoupons, the couponLiveData observer writes couponList into orderModel
 * and calls calTradeOrderPrice, and the priceLiveData observer renders every price row. orderModel
 * is the shared state that every handler mutates. It is persisted as a draft in onPause, handed
 * back to the caller through store or the edit button, and sent whole to createTradeOrder. Payment
 * runs through ThirdPayPresenter, whose callbacks (onPayResult, onWalletPay, submitPayCallback
 * followed by onResume) lead to the success or failure screens.
 */
package quaralix.esaisj.com.app.module.fragment.placeorder

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SpanUtils
import com.jakewharton.rxbinding4.widget.afterTextChangeEvents
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.CustomDialog
import com.silencedut.router.Router
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import quaralix.esaisj.basic_core.base.BaseBean
import quaralix.esaisj.basic_ui.dialog.LoadingDialog
import quaralix.esaisj.basic_ui.dialog.TipDialog
import quaralix.esaisj.basic_utils.ArithUtil
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.adapter.GoodsInfoAdapter
import quaralix.esaisj.com.app.base.mvvm.BaseDataBindingActivity
import quaralix.esaisj.com.app.base.mvvm.BaseLiveDataWrapper
import quaralix.esaisj.com.app.bean.CalPriceBean
import quaralix.esaisj.com.app.bean.UsableCouponBean
import quaralix.esaisj.com.app.bean.FeeQuotaBean
import quaralix.esaisj.com.app.bean.GoodsModel
import quaralix.esaisj.com.app.bean.GoodsPicListBean
import quaralix.esaisj.com.app.bean.InitIndex
import quaralix.esaisj.com.app.bean.OrderAllBean
import quaralix.esaisj.com.app.bean.OrderChangeTimeBean
import quaralix.esaisj.com.app.bean.PayResultBean
import quaralix.esaisj.com.app.bean.SerializableHashMap
import quaralix.esaisj.com.app.bean.WaitHandleTraderPenaltys
import quaralix.esaisj.com.app.databinding.ActConfirmOrderBinding
import quaralix.esaisj.com.app.dialog.CouponChangeDialog
import quaralix.esaisj.com.app.module.activity.main.MainActivity
import quaralix.esaisj.com.app.module.activity.service.ServiceCenterActivity
import quaralix.esaisj.com.app.module.activity.webview.WebViewNativeActivity
import quaralix.esaisj.com.app.module.fragment.me.coupon.CouponSelectedAct
import quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifushibai.ZhifushibaiActivity
import quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifuzhuangtai.DingdanzhifuchenggongActivity
import quaralix.esaisj.com.app.pay.ThirdPayContract
import quaralix.esaisj.com.app.pay.ThirdPayPresenter
import quaralix.esaisj.com.app.permission.PermissUtils
import quaralix.esaisj.com.app.router.PayResultRouter
import quaralix.esaisj.com.app.router.Tiaozhuanquanbudingdan
import quaralix.esaisj.com.app.utils.AmountUtil
import quaralix.esaisj.com.app.utils.AntiShakeUtils
import quaralix.esaisj.com.app.utils.DecimalInputTextWatcher
import quaralix.esaisj.com.app.utils.SPUtils
import quaralix.esaisj.com.app.utils.ToastUtils
import quaralix.esaisj.com.app.viewmodel.PlaceOrderViewModel
import per.goweii.actionbarex.common.ActionBarCommon

class ConfirmOrderActivity : BaseDataBindingActivity<PlaceOrderViewModel, ActConfirmOrderBinding>(), View.OnClickListener,
    ThirdPayContract.View, PayResultRouter {

    /**
     * Created lazily on the first showLoadingDialog call and reused afterwards, so repeated
     * loading requests share one dialog instance.
     */
    private var mLoadingDialog: LoadingDialog? = null

    /**
     * Set once in initView from the "orderModel" intent extra and mutated in place by nearly every
     * handler; the same instance is posted to the view model, written into the draft cache, and
     * returned to the caller.
     */
    var orderModel: GoodsModel? = null
    var customerInfo: GoodsModel.CustomerInfo? = null
    /**
     * Reset to false on each successful coupon lookup and set to true when at least one returned
     * coupon has checkStatus 0. The price observer reads it to decide whether the coupon row stays
     * visible.
     */
    var isAutoSelectedCoupon = false
    /**
     * Holds the legacy order id taken from the create-order response (nowPay also sets it).
     * onResume uses it to check payment, and the success screen receives it as the "Id" extra.
     */
    var ids: String? = ""

    /**
     * Becomes false only when the coupon lookup fails with code 400 and a message containing
     * "尚未配置". While it is false, submitOrder re-runs the coupon lookup instead of creating the
     * order; the next successful lookup sets it back to true.
     */
    var isCanSubmit = true
    /**
     * Keeps the "not configured" dialog from stacking when several failed coupon results arrive;
     * either dialog button clears it.
     */
    var isShowDialog = false
    /**
     * Set when order creation returns code 3000 and the penalty lookup starts. While it is true,
     * onPayResult and onWalletPay consume one successful payment without opening the success
     * screen and then clear it.
     */
    var isBukuan = false
    /**
     * Raised by submitPayCallback. onResume then performs one paid-status check and lowers the
     * flag inside that check's observer.
     */
    var submitPay = false

    /**
     * Amount reported by submitPayCallback; after the paid check succeeds in onResume it is passed
     * as a string extra to the success screen.
     */
    var totalPrice: Double? = null

    private var thirdPayPresenter: ThirdPayPresenter? = null


    /**
     * Server message stored when order creation returns 13038. The next price result that carries
     * a discountAmount shows it in a CouponChangeDialog, and then the field is set to "" so the
     * dialog appears only once.
     */
    var isCouponChangeAndMsg: String? = null

    lateinit var goodsInfoAdapter: GoodsInfoAdapter
    var options1Items: List<String>? = arrayListOf("不选择", "5元", "10元", "20元", "30元")
    /**
     * Stays true until an order is created successfully; after that, onPause no longer writes the
     * screen's values back into the draft cache.
     */
    var isSavePageData = true
    var goodsSkuInfoList: List<GoodsModel.GoodsSkuInfo>? = ArrayList()

    /**
     * Exposes the view model and this activity to the data-binding layout, so layout expressions
     * can reach both.
     */
    override fun onBoundViewModel() {
        binding.placeOrderViewModel = mViewModel
        binding.confirmOrderActivity = this
    }

    override fun getLayoutId(): Int {
        return R.layout.act_confirm_order
    }

    /**
     * Builds the whole screen from orderModel and wires all listeners. initData is called last
     * because its observers and presenter depend on the views, the adapter and the default fee
     * quota set up here.
     */
    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {

        // The non-null cast makes the "orderModel" extra a precondition: starting this activity
        // without it throws here.
        orderModel = intent.getSerializableExtra("orderModel") as GoodsModel
        customerInfo = orderModel?.customerInfo
        goodsSkuInfoList = orderModel?.goodsSkuInfoList

        // These views share the activity's onClick, which dispatches on the view id.
        findViewById<TextView>(R.id.tv_edit).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_quick_order).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_addservice_tips).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_change_auto).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_submit).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_price_coupon).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_tips2).setOnClickListener(this)

        // Marks the original total as struck through; the price observer fills it only when an
        // order discount exists.
        findViewById<TextView>(R.id.tv_price_total).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

        findViewById<TextView>(R.id.tv_name).text = customerInfo?.name

        // With an extension present the phone line reads as phone + "转" + extension; otherwise
        // only the phone is shown.
        if (TextUtil.textNotEmpty(customerInfo?.phoneExtension)) {
            findViewById<TextView>(R.id.tv_phone).text = customerInfo?.phone + "转" + (customerInfo?.phoneExtension ?: null)
        } else {
            findViewById<TextView>(R.id.tv_phone).text = customerInfo?.phone
        }

        // Joins province, city, district and street with single spaces. Because nullable values
        // are concatenated, a missing part appears as the text "null".
        findViewById<TextView>(R.id.tv_address).text =
            (customerInfo?.province ?: null) + " " + (customerInfo?.city ?: null) + " " + (customerInfo?.district
                ?: null) + " " + (customerInfo?.address ?: null)

        // orderType is force-unwrapped here, so a model without an orderType throws before any
        // layout work is done.
        goodsInfoAdapter = GoodsInfoAdapter(this, orderModel?.orderType!!, goodsSkuInfoList)
        findViewById<RecyclerView>(R.id.rv_goods).layoutManager = LinearLayoutManager(applicationContext)

        findViewById<RecyclerView>(R.id.rv_goods).adapter = goodsInfoAdapter

        //orderType  下单类型：0普通一口价，1报价，2悬赏
        if (orderModel?.urgent != null && orderModel?.urgent == 1) {
            findViewById<AppCompatImageView>(R.id.iv_quick_order).setBackgroundDrawable(resources.getDrawable(R.mipmap.circle_select_orange))
        }
        // Fixed-price orders (type 0) ask for the auto-change-to-quote time and show the count and
        // order-price rows. With three SKUs the count label reads "共3组 合计: ".
        if (orderModel?.orderType == 0) {
            getChangeTime()
            findViewById<LinearLayout>(R.id.ll_once_count).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_order_price).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_reward_price).visibility = View.GONE
            findViewById<TextView>(R.id.tv_reward_count).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_hope_price).visibility = View.GONE
            if (orderModel?.goodsSkuInfoList != null && orderModel?.goodsSkuInfoList!!.size > 0) {
                findViewById<TextView>(R.id.tv_goods_count).text = "共" + orderModel?.goodsSkuInfoList!!.size + "组 合计: "

            }
            findViewById<TextView>(R.id.tv_yikoujia_tip).visibility = View.VISIBLE
        } else if (orderModel?.orderType == 1) {
            findViewById<LinearLayout>(R.id.ll_hope_price).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_reward_count).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_reward_price).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_once_count).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_order_price).visibility = View.GONE
            findViewById<EditText>(R.id.et_hope_price).addTextChangedListener(DecimalInputTextWatcher(findViewById<EditText>(R.id.et_hope_price), 6, 2))
            // A positive stored expected price is written back into the input. When
            // ArithUtil.isIntegerForDouble accepts it, toInt drops the fraction, so 300.0 appears
            // as "300".
            if (orderModel?.expectQuoteOrderMoney != null && orderModel?.expectQuoteOrderMoney!!.toDouble() > 0.0) {
                if (ArithUtil.isIntegerForDouble(orderModel?.expectQuoteOrderMoney?.toDouble()!!)) {
                    findViewById<EditText>(R.id.et_hope_price).setText(orderModel?.expectQuoteOrderMoney?.toInt().toString())
                } else {
                    findViewById<EditText>(R.id.et_hope_price).setText(orderModel?.expectQuoteOrderMoney?.toDouble().toString())
                }
            }else{
                findViewById<EditText>(R.id.et_hope_price).setText("")
            }
            findViewById<TextView>(R.id.tv_baojia_tip).visibility = View.VISIBLE

        } else {
            findViewById<TextView>(R.id.tv_xuanshang_tip).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_reward_price).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_reward_count).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_hope_price).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_once_count).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_order_price).visibility = View.VISIBLE
            if (orderModel?.rewardOrderMoney != null && orderModel?.rewardOrderMoney!!.toDouble() > 0.0) {
                if (ArithUtil.isIntegerForDouble(orderModel?.rewardOrderMoney?.toDouble()!!)) {
                    findViewById<EditText>(R.id.et_reward_price).setText(orderModel?.rewardOrderMoney?.toInt().toString())
                } else {
                    findViewById<EditText>(R.id.et_reward_price).setText(orderModel?.rewardOrderMoney.toString())
                }
            }else{
                findViewById<EditText>(R.id.et_reward_price).setText("")
            }
            if (orderModel?.goodsSkuInfoList != null && orderModel?.goodsSkuInfoList!!.size > 0) {
                findViewById<TextView>(R.id.tv_reward_count).text =
                    "共" + orderModel?.goodsSkuInfoList!!.size + "组"
                findViewById<TextView>(R.id.tv_goods_count).text =
                    "共" + orderModel?.goodsSkuInfoList!!.size + "组 合计: "
            }
            // Re-prices the reward order once typing has paused for 1000 ms, and the result is
            // handled on the main thread. For example, 35 triggers the 40-yuan toast and clears
            // the field, 45 stores 45.0 and starts the coupon-then-price chain, a non-numeric
            // value stores 0 and re-prices, and an empty field stores 0 and shows the local sum
            // from defaultMoneyShow.
            var rewardPrice = findViewById<EditText>(R.id.et_reward_price) as TextView
            rewardPrice.afterTextChangeEvents().debounce(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    var s = it.editable.toString()
                    if (TextUtil.textNotEmpty(s)) {
                        // When everything except the last character is a lone dot (as in ".5"),
                        // the event is ignored and the model keeps its previous amount.
                        val s2 = s.take(s.length - 1)
                        if (s2 == ".") {
                            return@subscribe
                        } else {
                            if (TextUtil.textNotEmpty(s) && TextUtil.isNumber(s)) {
                                if (s.toDouble()<40.0) {
                                    ToastUtils.show("定价金额不能低于40元")
                                    // Clearing the field fires another text event. After the
                                    // debounce, that event takes the empty branch and recomputes
                                    // the local total.
                                    findViewById<EditText>(R.id.et_reward_price).setText("")
                                    findViewById<LinearLayout>(R.id.ll_order_price).visibility = View.GONE
                                    findViewById<LinearLayout>(R.id.tv_coupon_sava_tips).visibility = View.GONE
                                    findViewById<TextView>(R.id.tv_reward_count).visibility = View.VISIBLE
                                    findViewById<TextView>(R.id.tv_reward_count).text =
                                        "共" + orderModel?.goodsSkuInfoList!!.size + "组"
                                    findViewById<LinearLayout>(R.id.ll_once_count).visibility = View.GONE
                                } else {
                                    orderModel?.rewardOrderMoney=s.toDouble()
                                    mViewModel.prePayOrderUsableCoupons(orderModel, false)
                                }
                            } else {
                                orderModel?.rewardOrderMoney=0
                                mViewModel.prePayOrderUsableCoupons(orderModel, false)
                            }
                        }
                    } else {
                        orderModel?.rewardOrderMoney=0
                        defaultMoneyShow()

                    }
                }
        }

        // changeToQuoteType is force-unwrapped, so the model must carry it; the icon reflects its
        // value, and iv_change_auto toggles it later.
        if (orderModel?.changeToQuoteType!!) {
            findViewById<AppCompatImageView>(R.id.iv_change_auto).setBackgroundDrawable(resources.getDrawable(R.mipmap.circle_select_orange))
        } else {
            findViewById<AppCompatImageView>(R.id.iv_change_auto).setBackgroundDrawable(resources.getDrawable(R.mipmap.circle_unselect_gray))
        }

        //测量服务
        var isPingCe =
            orderModel?.goodsSkuInfoList?.get(0)?.serviceProcess.equals("Curtain_Measure")
                    || orderModel?.goodsSkuInfoList?.get(0)?.serviceProcess.equals("Common_Measure")
        // For measuring orders, the tip numbering shifts so the report line becomes item 6, and
        // highOpinion and its demand text are reset so they are not submitted.
        if (orderModel?.isMeasure == true || isPingCe) {
            findViewById<TextView>(R.id.tv_tips).setText(R.string.confirm_order_measure_tips)
            SpanUtils.with(findViewById<TextView>(R.id.tv_tips2))
                .append("6、平台禁止师傅私下要求加价，如师傅接单后，非订单服务随意加价，请")
                .setForegroundColor(resources.getColor(R.color.ciyaoneirong))
                .append("联系客服举报>")
                .setForegroundColor(resources.getColor(R.color.colorPrimary))
                .create()
            orderModel?.highOpinion = 0
            orderModel?.highOpinionDemand = ""
        } else {
            findViewById<TextView>(R.id.tv_tips).setText(R.string.confirm_order_tips)
            SpanUtils.with(findViewById<TextView>(R.id.tv_tips2))
                .append("5、平台禁止师傅私下要求加价，如师傅接单后，非订单服务随意加价，请")
                .setForegroundColor(resources.getColor(R.color.ciyaoneirong))
                .append("联系客服举报>")
                .setForegroundColor(resources.getColor(R.color.colorPrimary))
                .create()
        }

        // The price label reads "安装费" only for fixed-price orders with delivery; every other
        // combination uses "商品总价".
        if (orderModel?.isDelivery == true) {
            if (orderModel?.orderType == 0) {
                findViewById<TextView>(R.id.tv_price_all_title).text = "安装费"
            } else {
                findViewById<TextView>(R.id.tv_price_all_title).text = "商品总价"
            }

        } else {
            findViewById<TextView>(R.id.tv_price_all_title).text = "商品总价"
        }

        // The toolbar back icon, like the system back key, returns the current model to the caller
        // before finishing.
        findViewById<ActionBarCommon>(R.id.abc_toolbar).getLeftIconView()
            .setOnClickListener { store();finish() }

        // The guide overlay appears while "isFirstOrder" is absent or "0". A successful
        // submitOrder stores "1", which hides it on later visits.
        if (SPUtils.getValue(applicationContext, "isFirstOrder", String::class.java)
            !=null&&SPUtils.getValue(applicationContext, "isFirstOrder", String::class.java) != "0"){
            findViewById<RelativeLayout>(R.id.rl_guide).visibility = View.GONE
        }else{
            findViewById<RelativeLayout>(R.id.rl_guide).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.iv_guide_close).setOnClickListener {
                findViewById<RelativeLayout>(R.id.rl_guide).visibility = View.GONE
            }
            findViewById<AppCompatImageView>(R.id.iv_guide).setOnClickListener {
                showRuleDialog()
                findViewById<RelativeLayout>(R.id.rl_guide).visibility = View.GONE
            }
        }

        // Default urgent-fee range used until getExpeditedFeeQuota replies. Both urgent-fee
        // listeners and checkInput read feeQuotaBean, so it must be initialised before they can
        // run.
        feeQuotaBean = FeeQuotaBean.PayLoad().apply {
            minPrice = 20
            maxPrice = 200
            showRange = "20元~200元"
        }

        // While the urgent fee has focus, the modify link is hidden; on blur it reappears. For
        // urgent orders that are not quote orders, the value is then stored. The fee is truncated
        // to an Int even when it lies out of range: 250 is stored as 250 with a "too high" toast,
        // and 19.9 is stored as 19.
        findViewById<EditText>(R.id.et_urgent_price).onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (orderModel?.urgent == 1) {
                    if (hasFocus) {
                        findViewById<LinearLayout>(R.id.ll_urgent_modify).visibility = View.GONE
                    } else {
                        findViewById<LinearLayout>(R.id.ll_urgent_modify).visibility = View.VISIBLE
                        if (orderModel?.orderType != 1 &&
                            TextUtil.textNotEmpty(findViewById<EditText>(R.id.et_urgent_price).text.toString().trim())
                        ) {
                            val inputMoney =
                                findViewById<EditText>(R.id.et_urgent_price).text.toString().trim().toDouble()
                            val max = feeQuotaBean.maxPrice.toInt()
                            val min = feeQuotaBean.minPrice.toInt()
                            orderModel?.urgentMoney = inputMoney.toInt()
                            if (inputMoney < min) {
                                ToastUtils.show("加急费不能低于${min}元")
                            }
                            if (inputMoney > max) {
                                ToastUtils.show("加急费不能高于${max}元")
                            }
                            if (orderModel?.urgent == 1 && orderModel?.orderType != 1) {
                            }
                        } else {
                            // An empty fee on blur only warns and hides the modify link;
                            // urgentMoney keeps its previous value.
                            ToastUtils.show("请输入加急费")
                            findViewById<LinearLayout>(R.id.ll_urgent_modify).visibility = View.GONE
                        }
                    }
                } else {
                    if (hasFocus) {
                        findViewById<LinearLayout>(R.id.ll_urgent_modify).visibility = View.GONE
                    } else {
                        findViewById<LinearLayout>(R.id.ll_urgent_modify).visibility = View.VISIBLE
                    }
                }
            }

        // Debounced counterpart of the focus listener. It applies to urgent orders that are not
        // quote orders, stores the truncated fee, and toasts when the fee falls outside the quota.
        // It then clears focus and re-runs the coupon-then-price chain, and it does so even when
        // the fee is out of range.
        var rewardPrice = findViewById<EditText>(R.id.et_urgent_price) as TextView
        rewardPrice.afterTextChangeEvents().debounce(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                var s = it.editable.toString()
                if (orderModel?.orderType != 1 && orderModel?.urgent == 1) {
                    if (TextUtil.textNotEmpty(s)) {
                        val inputMoney =
                            findViewById<EditText>(R.id.et_urgent_price).text.toString().trim().toDouble()
                        val max = feeQuotaBean.maxPrice.toInt()
                        val min = feeQuotaBean.minPrice.toInt()
                        orderModel?.urgentMoney = inputMoney.toInt()
                        if (inputMoney < min) {
                            ToastUtils.show("加急费不能低于${min}元")
                        }
                        if (inputMoney > max) {
                            ToastUtils.show("加急费不能高于${max}元")
                        }
                        if (orderModel?.urgent == 1) {
                            if (orderModel?.orderType == 1) return@subscribe
                            findViewById<EditText>(R.id.et_urgent_price).clearFocus()
                            mViewModel.prePayOrderUsableCoupons(orderModel, false)//悬赏一口价调用优惠券试算接口，未返回后再进行价格试算
                        }
                    } else {
                        // Clearing the fee stores 0 and re-prices, so the server total drops the
                        // urgent charge.
                        ToastUtils.show("请输入加急费")
                        findViewById<LinearLayout>(R.id.ll_urgent_modify).visibility = View.GONE
                        orderModel?.urgentMoney=0
                        mViewModel.prePayOrderUsableCoupons(orderModel, false)
                    }
                }
            }
        // Tapping the urgent row focuses the fee input, moves the caret to the end, and requests
        // the soft keyboard. Any exception from the input method manager is swallowed.
        findViewById<LinearLayout>(R.id.ll_urgent).setOnClickListener {
            findViewById<EditText>(R.id.et_urgent_price).requestFocus()
            findViewById<EditText>(R.id.et_urgent_price).setSelection(
                findViewById<EditText>(R.id.et_urgent_price).text.toString().trim().length
            )
            try {
                val imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm!!.showSoftInput(
                    findViewById<EditText>(R.id.et_urgent_price),
                    InputMethodManager.SHOW_FORCED
                )
            } catch (ex: Exception) {
            }
        }

        // Restores the urgent section from the model. A stored fee of at most 200 is shown as is
        // (150 shows "150"), and a missing fee on a non-quote order defaults to "20". A fee above
        // 200 switches urgency off entirely (250 sets urgent to 0 and hides the row).
        if (orderModel?.urgent != null && orderModel?.urgent == 1) {
            findViewById<AppCompatImageView>(R.id.iv_quick_order).setBackgroundDrawable(resources.getDrawable(R.mipmap.circle_select_orange))
            if (orderModel?.orderType != 1 && orderModel?.urgentMoney != null && orderModel?.urgentMoney!! <= 200) {
                findViewById<EditText>(R.id.et_urgent_price).setText((orderModel?.urgentMoney ?: 0).toString())
                findViewById<LinearLayout>(R.id.ll_urgent).visibility = View.VISIBLE
            } else {
                if (orderModel?.orderType != 1 && orderModel?.urgentMoney == null) {
                    findViewById<EditText>(R.id.et_urgent_price).setText("20")
                    findViewById<LinearLayout>(R.id.ll_urgent).visibility = View.VISIBLE
                } else {
                    if (orderModel?.urgentMoney != null && orderModel?.urgentMoney!! > 200) {
                        orderModel?.urgent = 0
                        findViewById<AppCompatImageView>(R.id.iv_quick_order).setBackgroundDrawable(
                            resources.getDrawable(
                                R.mipmap.circle_unselect_gray
                            )
                        )
                        findViewById<LinearLayout>(R.id.ll_urgent).visibility = View.GONE
                    }
                }
            }
        }

        // The modify link re-enables focus on the fee input and opens the keyboard in the same way
        // as tapping the urgent row.
        findViewById<LinearLayout>(R.id.ll_urgent_modify).setOnClickListener {
            findViewById<LinearLayout>(R.id.ll_urgent_modify).visibility = View.GONE
            findViewById<EditText>(R.id.et_urgent_price).isFocusable = true
            findViewById<EditText>(R.id.et_urgent_price).isFocusableInTouchMode = true
            findViewById<EditText>(R.id.et_urgent_price).requestFocus()
            findViewById<EditText>(R.id.et_urgent_price).setSelection(
                findViewById<EditText>(R.id.et_urgent_price).text.toString().trim().length
            )
            try {
                val imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm!!.showSoftInput(
                    findViewById<EditText>(R.id.et_urgent_price),
                    InputMethodManager.SHOW_FORCED
                )
            } catch (ex: Exception) {
            }
        }

        initData()

    }

    /**
     * Shows the order-rule layout in a full-width CustomDialog whose close icon dismisses it; the
     * first-order guide image calls this.
     */
    fun showRuleDialog() {
        val view = View.inflate(applicationContext, R.layout.dialog_confirm_rule, null)
        CustomDialog.show(this as AppCompatActivity, view) { dialog: CustomDialog, v: View ->
            v.findViewById<AppCompatImageView>(R.id.aiv_close).setOnClickListener {
                dialog.doDismiss()
            }
        }.setAlign(BaseDialog.ALIGN.DEFAULT) //设置对话框布局在屏幕中的展示位置
            .setCustomLayoutParams(
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, //设置宽度占满屏幕
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
            )
    }

    /**
     * Sends the comma-joined SKU ids to the view model. For example, ids A and B become "A,B," and
     * are trimmed at the last comma to "A,B". The auto-change row becomes visible only on a
     * successful reply, with the payload shown as the number of hours.
     */
    private fun getChangeTime() {
        // goodsSkuInfoList is force-unwrapped, so fixed-price orders must carry a list, although
        // the list may be empty.
        if (orderModel?.goodsSkuInfoList!!.size > 0) {
            var goodsString = ""
            orderModel?.goodsSkuInfoList?.forEach {
                goodsString += it.goodsSkuId + ","
            }
            if (TextUtil.textNotEmpty(goodsString)) goodsString = goodsString.substring(
                0,
                goodsString.lastIndexOf(",")
            )
            mViewModel.getDefaultChangeQuoteTimeByGoodsIds(goodsString).observe(this) {
                if (it.isOk) {
                    it.data.let {
                        findViewById<LinearLayout>(R.id.ll_change_auto).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_change).text =
                            "如超过" + (it as OrderChangeTimeBean).payload + " 小时无法匹配合适的师傅，自动换成报价订单"
                    }
                }
            }
        }
    }

    /**
     * Creates the pay presenter, fills legacyCategoryId, starts the first pricing step and
     * registers the three observers that render the rest of the screen.
     */
    private fun initData() {
        thirdPayPresenter = ThirdPayPresenter(this, this)
        // Looks up the cached picture list and copies legacyCategoryId from the first entry whose
        // id matches goodsCategoryId; if none matches, the model is left unchanged.
        var exitGoodsPic = SPUtils.getObject(this, "goodsPicList") != null
        if (exitGoodsPic) {
            val goodsPicList = SPUtils.getObject(
                this,
                "goodsPicList"
            ) as List<GoodsPicListBean.PayloadBean>?
            for (bean in goodsPicList!!) {
                if (orderModel?.goodsCategoryId.equals(bean.id)) {
                    orderModel?.legacyCategoryId = bean.legacyCategoryId
                    break
                }
            }
        }
        // Fixed-price orders start with a server coupon lookup, reward orders start with the local
        // sum, and quote orders skip pricing entirely.
        if (orderModel?.orderType == 0) {
            mViewModel.prePayOrderUsableCoupons(orderModel, false)//一口价调用优惠券试算接口，未返回后再进行价格试算
        } else if (orderModel?.orderType == 2) {
            defaultMoneyShow()
        }

        // On success, picks the coupons the server marks with checkStatus 0 and then always asks
        // for the price, so every coupon lookup ends in calTradeOrderPrice.
        mViewModel.couponLiveData.observe(this, Observer<BaseLiveDataWrapper<UsableCouponBean>> {
            if (it.isOk()) {
                isCanSubmit = true
                isAutoSelectedCoupon = false
                    if (it?.data!!.payload.coupons != null && it.data!!.payload.coupons!!.size > 0) {
                    // A single coupon is used only when its checkStatus is 0; otherwise couponList
                    // keeps whatever value it already held.
                    if (it.data!!.payload.coupons!!.size == 1) {
                        //单张优惠券，并且是可自动选择优惠券
                        if (it.data!!.payload.coupons!![0].checkStatus == 0) {
                            orderModel?.couponList = it?.data!!.payload.coupons!![0].id//下单传当前优惠券
                            isAutoSelectedCoupon = true
                        }
                    } else {
                        //2张以上优惠券时，获取全部可自动选择优惠券id，传给后端
                        var couponIds = ""
                        it.data?.payload?.coupons?.forEach {
                            if (it.checkStatus == 0) {
                                couponIds += it.id + ","
                                isAutoSelectedCoupon = true
                            }
                        }

                        if (TextUtil.textNotEmpty(couponIds)) {
                            couponIds = couponIds.substring(0, couponIds.length - 1)
                            orderModel?.couponList = couponIds
                        } else {
                            orderModel?.couponList=""
                        }
                    }
                } else {
                    orderModel?.couponList=""
                }
                mViewModel.calTradeOrderPrice(orderModel,false)
            } else {
                // Among failures, only code 400 with a message containing "尚未配置" blocks submission
                // and offers a customer-service dialog; every other failure leaves the screen
                // unchanged and does not reach the price calculation.
                if (it?.errorBean != null && TextUtil.textNotEmpty(it.errorBean!!.code) && it.errorBean!!.code == "400" && TextUtil.textNotEmpty(
                        it.errorBean!!.msg
                    )
                ) {
                    if (it.errorBean!!.msg.contains("尚未配置")) {
                        isCanSubmit = false
                        if (isShowDialog) return@Observer
                        isShowDialog = true
                        TipDialog.with(this as Context)
                            .message(it.errorBean!!.msg)
                            .noText("取消")
                            .yesText("联系客服")
                            .cancelable(false)
                            .cancelableOnKeyBack(false)
                            .onYes { selected ->
                                startActivity(
                                    Intent(
                                        this as Context,
                                        ServiceCenterActivity::class.java
                                    )
                                )
                                isShowDialog = false
                            }
                            .onNo {
                                isShowDialog = false
                            }
                            .show(3)
                    }
                }
            }
        })

        // Renders the server price. Each amount row is shown only when its value is positive (the
        // urgent price only when non-zero), and whole values are shown through toInt so 30.0 reads
        // "30".
        mViewModel.priceLiveData.observe(this, Observer<BaseLiveDataWrapper<CalPriceBean>> {
            if (it.isOk()) {
                //一口价
                if (it.data!!.payload.fixedOrderMinimumMoney != null) {
                    val orderMinimumMoney =
                        if (ArithUtil.isIntegerForDouble(it.data!!.payload.fixedOrderMinimumMoney.toDouble())) {
                            TextUtil.stringSetTrimZero(
                                AmountUtil.changeF2Y(
                                    it.data!!.payload.fixedOrderMinimumMoney.toInt()
                                        .toString()
                                )
                            )
                        } else {
                            TextUtil.stringSetTrimZero(
                                ArithUtil.doubleToString(
                                    AmountUtil.changeF2Y(
                                        it.data!!.payload.fixedOrderMinimumMoney
                                            .toString()

                                    )
                                )
                            )

                        }
                    findViewById<TextView>(R.id.tv_price_40_tip).visibility = View.VISIBLE
                    SpanUtils.with(findViewById<TextView>(R.id.tv_price_40_tip))
                        .append("一口价不满${orderMinimumMoney}元 按")
                        .setForegroundColor(resources.getColor(R.color.ciyaoneirong))
                        .append("${orderMinimumMoney}元")
                        .setForegroundColor(resources.getColor(R.color.fuzhuse_hong))
                        .append("收取")
                        .setForegroundColor(resources.getColor(R.color.ciyaoneirong))
                        .create()
                } else {
                    findViewById<TextView>(R.id.tv_price_40_tip).visibility = View.GONE
                }

                if (it.data!!.payload.goodsPrice != null && it.data!!.payload.goodsPrice!! > 0) {
                    findViewById<LinearLayout>(R.id.ll_price_all).visibility = View.VISIBLE
                    if (ArithUtil.isIntegerForDouble(it.data!!.payload.goodsPrice!!.toDouble())) {
                        findViewById<TextView>(R.id.tv_price_goods).text =
                            it.data!!.payload.goodsPrice!!.toInt().toString()
                    } else {
                        findViewById<TextView>(R.id.tv_price_goods).text =
                            ArithUtil.doubleToString(it.data!!.payload.goodsPrice!!.toDouble())
                    }
                } else {
                    findViewById<LinearLayout>(R.id.ll_price_all).visibility = View.GONE
                }
                if (it.data!!.payload.advanceFreightMoney != null && it.data!!.payload.advanceFreightMoney!! > 0) {
                    findViewById<LinearLayout>(R.id.ll_price_freight).visibility = View.VISIBLE
                    if (ArithUtil.isIntegerForDouble(it.data!!.payload.advanceFreightMoney!!.toDouble())) {
                        findViewById<TextView>(R.id.tv_price_freight).text =
                            it.data!!.payload.advanceFreightMoney!!.toInt().toString()
                    } else {
                        findViewById<TextView>(R.id.tv_price_freight).text =
                            ArithUtil.doubleToString(
                                it.data!!.payload.advanceFreightMoney!!.toDouble()
                            )
                    }
                } else {
                    findViewById<LinearLayout>(R.id.ll_price_freight).visibility = View.GONE
                }
                if (it.data!!.payload.urgentPrice != null && it.data!!.payload.urgentPrice != 0.0) {
                    findViewById<LinearLayout>(R.id.ll_price_fast).visibility = View.VISIBLE
                    if (ArithUtil.isIntegerForDouble(it.data!!.payload.urgentPrice!!.toDouble())) {
                        findViewById<TextView>(R.id.tv_price_fast).text =
                            it.data!!.payload.urgentPrice!!.toInt().toString()
                    } else {
                        findViewById<TextView>(R.id.tv_price_fast).text =
                            ArithUtil.doubleToString(it.data!!.payload.urgentPrice!!.toDouble())
                    }
                } else {
                    findViewById<LinearLayout>(R.id.ll_price_fast).visibility = View.GONE
                }

                // This block applies only when the server reports a positive order discount; it
                // fills the total-reduction label, the coupon row, the discount row and the
                // savings tip.
                if (it.data!!.payload.orderDiscountAmount != null && it.data!!.payload.orderDiscountAmount!! > 0) {
                    findViewById<TextView>(R.id.tv_gongjian).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_gongjian).text =
                        "共减￥${ArithUtil.doubleToString(
                            it.data!!.payload.orderDiscountAmount!!.toDouble()
                        )}"
                    //优惠券优惠金额大于0
                    if (it.data!!.payload.discountAmount != null && it.data!!.payload.discountAmount!!.toDouble() > 0) {
                        findViewById<LinearLayout>(R.id.ll_price_coupon).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_price_coupon_ic).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_price_coupon).visibility = View.VISIBLE

                        findViewById<TextView>(R.id.tv_price_coupon).text =
                            ArithUtil.double2String(it.data!!.payload.discountAmount!!.toDouble())
                    } else {
                        findViewById<TextView>(R.id.tv_price_coupon_ic).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_price_coupon).visibility = View.GONE

                        findViewById<TextView>(R.id.tv_price_coupon).text = ""
                    }

                    // Overrides the visibility set a few lines above: the coupon row stays visible
                    // only when a coupon was auto-selected, even if a discount amount exists.
                    if (isAutoSelectedCoupon) {
                        findViewById<LinearLayout>(R.id.ll_price_coupon).visibility = View.VISIBLE
                    } else {
                        findViewById<LinearLayout>(R.id.ll_price_coupon).visibility = View.GONE
                    }


                    // Builds the savings tip. With both a coupon discount and a category discount
                    // and couponType 10, it reads "赔偿券和多件商品折扣，". With only a coupon discount it
                    // reads "已使用优惠券，", and with only a category discount it reads "多件商品折扣，".
                    var tipsString1 = ""
                    var showTips = ((it.data!!.payload.discountAmount != null && it.data!!.payload.discountAmount!! > 0)
                            || (it.data!!.payload.goodsCategoryDiscountAmount != null && it.data!!.payload.goodsCategoryDiscountAmount!! > 0))
                    if (!showTips) {
                        findViewById<LinearLayout>(R.id.tv_coupon_sava_tips).visibility =
                            View.GONE
                    }

                    if (it.data!!.payload.goodsCategoryDiscountAmount != null && it.data!!.payload.goodsCategoryDiscountAmount!! > 0) {
                        if (it.data!!.payload.couponType != null && it.data!!.payload.couponType == 10) {
                            tipsString1 = "赔偿券和"
                            findViewById<TextView>(R.id.tv_coupon_title).text = "赔偿券"
                        } else {
                            tipsString1 = "优惠券和"
                            findViewById<TextView>(R.id.tv_coupon_title).text = "优惠券"
                        }
                    } else {
                        if (it.data!!.payload.couponType != null && it.data!!.payload.couponType == 10) {
                            tipsString1 = "已使用赔偿券，"
                            findViewById<TextView>(R.id.tv_coupon_title).text = "赔偿券"
                        } else {
                            tipsString1 = "已使用优惠券，"
                            findViewById<TextView>(R.id.tv_coupon_title).text = "优惠券"

                        }
                    }
                    if (it.data!!.payload.discountAmount != null && it.data!!.payload.discountAmount!! > 0) {
                    } else {
                        tipsString1 = ""
                    }
                    if (it.data!!.payload.goodsCategoryDiscountAmount != null && it.data!!.payload.goodsCategoryDiscountAmount!! > 0) {
                        findViewById<LinearLayout>(R.id.ll_zhekou).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_price_zhekou).text =
                            ArithUtil.doubleToString(it.data!!.payload.goodsCategoryDiscountAmount.toString().toDouble())
                        tipsString1 += "多件商品折扣，"
                    } else {
                        findViewById<LinearLayout>(R.id.ll_zhekou).visibility = View.GONE

                    }
                    // Both discounts are shown as their sum: a coupon discount of 10 and a
                    // category discount of 5 give 15.0, which is passed to stringSetTrimZero after
                    // "共减￥". With only one discount the label uses "已减￥" instead.
                    if (it.data!!.payload.discountAmount != null && it.data!!.payload.discountAmount!! > 0 && it.data!!.payload.goodsCategoryDiscountAmount != null && it.data!!.payload.goodsCategoryDiscountAmount!! > 0) {
                        findViewById<TextView>(R.id.tv_coupon_price).text =
                            "共减￥" + TextUtil.stringSetTrimZero((it.data!!.payload.discountAmount!!.toDouble() + it.data!!.payload.goodsCategoryDiscountAmount.toString().toDouble()).toString())
                    } else {
                        if (it.data!!.payload.goodsCategoryDiscountAmount != null && it.data!!.payload.goodsCategoryDiscountAmount!! > 0) {
                            findViewById<TextView>(R.id.tv_coupon_price).text = "已减￥" + TextUtil.stringSetTrimZero(
                                it.data!!.payload.goodsCategoryDiscountAmount.toString()
                            )
                        } else {
                            if (it.data!!.payload.discountAmount != null && it.data!!.payload.discountAmount!! > 0) {
                                findViewById<TextView>(R.id.tv_coupon_price).text =
                                    "已减￥" + TextUtil.stringSetTrimZero(
                                        it.data!!.payload.discountAmount.toString()
                                    )
                            }
                        }
                    }


                    findViewById<TextView>(R.id.tv_coupon_tips).text = tipsString1

                } else {
                    findViewById<LinearLayout>(R.id.tv_coupon_sava_tips).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_gongjian).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_gongjian).text = ""
                    // Without an order discount the coupon row is still kept when a coupon was
                    // auto-selected; otherwise it is hidden together with the tip.
                    if (!isAutoSelectedCoupon) {
                        findViewById<LinearLayout>(R.id.ll_price_coupon).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.tv_coupon_sava_tips).visibility = View.GONE
                    }
                }
                //订单活动优惠
                if (it.data!!.payload.orderActivityDiscountAmount != null && it.data!!.payload.orderActivityDiscountAmount!! > 0) {
                    findViewById<LinearLayout>(R.id.ll_shangpin_zhekou).visibility = View.VISIBLE

                    findViewById<TextView>(R.id.tv_shangpin_zhekou).text =
                        ArithUtil.doubleToString(it.data!!.payload.orderActivityDiscountAmount!!.toDouble())
                } else {
                    findViewById<LinearLayout>(R.id.ll_shangpin_zhekou).visibility = View.GONE

                }


                // Any successful price result switches to the paid-total layout, replacing the
                // group-count label that reward orders show at first.
                findViewById<LinearLayout>(R.id.ll_once_count).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_order_price).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_reward_count).visibility = View.GONE
                findViewById<TextView>(R.id.tv_price_paytotal).text =
                    ArithUtil.doubleToString(it.data!!.payload.payTotalPrice!!.toDouble())
                findViewById<TextView>(R.id.tv_total_count).text =
                    ArithUtil.doubleToString(it.data!!.payload.payTotalPrice!!.toDouble())
                // This flag is overwritten by submitOrder's lessThanMinimum argument before the
                // order is sent.
                orderModel?.lessThanMinimum = it.data!!.payload.payTotalPrice!!.toDouble() < 40.0
                // The struck-through original total is hidden when there is no total, no order
                // discount, or the goods price is below the fixed-order minimum (which is in fen).
                if (it.data!!.payload.totalPrice == null || it.data!!.payload.totalPrice == 0.0 || it.data!!.payload.orderDiscountAmount == null || it.data!!.payload.orderDiscountAmount == 0.0 || (it.data!!.payload.goodsPrice != null && it.data!!.payload.fixedOrderMinimumMoney != null && it.data!!.payload.goodsPrice!!.toDouble() * 100 < it.data!!.payload.fixedOrderMinimumMoney!!.toDouble()))
                    findViewById<LinearLayout>(R.id.ll_price_total).visibility = View.GONE
                else {
                    findViewById<LinearLayout>(R.id.ll_price_total).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_price_total).text =
                        "¥" + ArithUtil.doubleToString(it.data!!.payload.totalPrice!!.toDouble())
                }

                // Shows the message stored from error 13038 once, together with the recalculated
                // amounts. The right button resubmits with the duplicate check on and the
                // minimum-price confirmation off.
                if (TextUtil.textNotEmpty(isCouponChangeAndMsg) && it.data!!.payload.discountAmount != null) {
                    val dialog = CouponChangeDialog(
                        this,
                        isCouponChangeAndMsg,
                        it.data!!.payload.discountAmount,
                        it.data!!.payload.payTotalPrice,
                        it.data!!.payload.totalPrice
                    )
                    dialog.setClickListener(object : CouponChangeDialog.OnDialogButtonClickListener {
                        override fun leftClick() {
                        }

                        override fun rightClick() {
                            submitOrder(true, false)
                        }
                    })
                    dialog.show()
                    isCouponChangeAndMsg = ""
                }
            }
        })


        //获取加急费范围
        mViewModel.getExpeditedFeeQuota().observe(this, Observer {
            if (it.isOk()) {
                feeQuotaBean = it.data!!.payload
                if (orderModel?.orderType != 1) {
                    findViewById<TextView>(R.id.tv_jiaji_tips).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_jiaji_tips).text = "（加急费${feeQuotaBean.showRange}）"
                    findViewById<EditText>(R.id.et_urgent_price).hint = "请输入加急费${feeQuotaBean.showRange}"

                } else {
                    findViewById<TextView>(R.id.tv_jiaji_tips).visibility = View.INVISIBLE
                }
            } else {
                it.errorBean
            }

        })
    }

    /**
     * 默认价格显示
     * 总额=加急费+上门安装费+定价费用
     */
    fun defaultMoneyShow() {
        //总金额=加急费+上门安装费+悬赏价格
        val urgentcount = if (orderModel?.urgent == 1) {
            findViewById<TextView>(R.id.tv_price_fast).text = "20"
            findViewById<LinearLayout>(R.id.ll_price_fast).visibility = View.VISIBLE
            20

        } else {
            0
        }
        // isDelivery is force-unwrapped. Freight counts only when deliveryInfo holds a numeric
        // advanceFreightMoney; otherwise the row is hidden and 0.0 is added.
        val installFee = if (orderModel?.isDelivery!!) {
            if (orderModel?.deliveryInfo != null && TextUtil.textNotEmpty(orderModel?.deliveryInfo!!.advanceFreightMoney) && TextUtil.isNumber(
                    orderModel?.deliveryInfo!!.advanceFreightMoney
                )
            ) {
                val installFee = orderModel?.deliveryInfo!!.advanceFreightMoney
                findViewById<LinearLayout>(R.id.ll_price_freight).visibility = View.VISIBLE
                if (TextUtil.isInteger(installFee)) {
                    findViewById<TextView>(R.id.tv_price_freight).text =
                        TextUtil.stringSetTrimZero(installFee)
                } else {
                    findViewById<TextView>(R.id.tv_price_freight).text = installFee
                }
                installFee.toDouble()
            } else {
                findViewById<LinearLayout>(R.id.ll_price_freight).visibility = View.GONE
                0.0
            }

        } else {
            findViewById<LinearLayout>(R.id.ll_price_freight).visibility = View.GONE
            0.toDouble()
        }

        val goodsCount = if (orderModel?.rewardOrderMoney == null || orderModel?.rewardOrderMoney!!.toDouble() <= 0) {
            findViewById<LinearLayout>(R.id.ll_price_all).visibility = View.GONE
            0.toDouble()
        } else {
            findViewById<LinearLayout>(R.id.ll_price_all).visibility = View.VISIBLE
            orderModel!!.rewardOrderMoney!!.toDouble()
        }
        val count = urgentcount + installFee + goodsCount
        if (count > 0.0) {
            findViewById<LinearLayout>(R.id.ll_once_count).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_order_price).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_reward_count).visibility = View.GONE
            findViewById<TextView>(R.id.tv_price_paytotal).text = ArithUtil.doubleToString(count)
            findViewById<TextView>(R.id.tv_total_count).text = ArithUtil.doubleToString(count)
        }

    }

    /**
     * Copies the inputs into the model and then refreshes this category's entry in the
     * "continueModel" draft map. An entry is only updated, never created, and nothing is written
     * once an order has been created.
     */
    override fun onPause() {
        super.onPause()
        if (isSavePageData) {
            saveOrderModel()

            var continuemodels: LinkedHashMap<String, OrderAllBean>? = null
            if (SPUtils.getHashMapData(applicationContext, "continueModel", OrderAllBean::class.java) != null) {
                continuemodels =
                    SPUtils.getHashMapData(applicationContext, "continueModel", OrderAllBean::class.java) as LinkedHashMap<String, OrderAllBean>
                if (continuemodels!!.containsKey(orderModel?.goodsCategoryId) && continuemodels[orderModel?.goodsCategoryId] != null) {
                    val orderAllBean = continuemodels[orderModel?.goodsCategoryId]
                    orderAllBean!!.setGoodsModel(orderModel) //更新缓存
                    continuemodels[orderModel?.goodsCategoryId!!] = orderAllBean
                    SPUtils.setHashMapData(applicationContext, "continueModel", continuemodels)
                }
            }
        }
    }

    /**
     * Copies the typed values into orderModel before it is saved, returned or submitted. An
     * expected price of "300" is stored as Int 300 and "300.5" as 300.5, while non-numeric or
     * non-quote input gives null. A non-empty but non-numeric reward keeps the old value, and an
     * urgent fee of "25.8" is stored as 25.
     */
    fun saveOrderModel() {
        if (orderModel?.orderType == 1 && TextUtil.isNumber(findViewById<EditText>(R.id.et_hope_price).text.toString())) {
            val hopePrice = findViewById<EditText>(R.id.et_hope_price).text.toString()
            if (TextUtil.isInteger(hopePrice)) {
                orderModel?.expectQuoteOrderMoney = hopePrice.toInt()
            } else {
                orderModel?.expectQuoteOrderMoney = hopePrice.toDouble()
            }
        } else {
            orderModel?.expectQuoteOrderMoney = null
        }
        if (orderModel?.orderType == 2 && TextUtil.isNumber(findViewById<EditText>(R.id.et_reward_price).text.toString())) {
            orderModel?.rewardOrderMoney =
                findViewById<EditText>(R.id.et_reward_price).text.toString().toDouble()
        } else if (orderModel?.orderType == 2 && !TextUtil.textNotEmpty(
                findViewById<EditText>(R.id.et_reward_price).text.toString()
            )
        ) {
            orderModel?.rewardOrderMoney = 0
        }

        if (orderModel?.urgent == 1 && TextUtil.textNotEmpty(
                findViewById<EditText>(R.id.et_urgent_price).text.toString().trim()
            )
        ) {
            orderModel?.urgentMoney =
                findViewById<EditText>(R.id.et_urgent_price).text.toString().trim().toDouble().toInt()
        }
    }

    /**
     * Request code matched in onActivityResult for the coupon selection page.
     */
    companion object {
        val REQUEST_CODE_TO_COUPON_PAGE = 403
    }

    /**
     * Always assigned in initView before any listener that reads it can fire, and later replaced
     * by the server quota.
     */
    lateinit var feeQuotaBean: FeeQuotaBean.PayLoad
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_quick_order -> {
                // Turning urgency off re-prices non-quote orders. The chain reads
                // orderModel.urgent, which is already 0 at this point.
                if (orderModel?.urgent != null && orderModel?.urgent == 1) {
                    orderModel?.urgent = 0
                    if (orderModel?.orderType != 1) mViewModel.prePayOrderUsableCoupons(
                        orderModel,
                        false
                    )//一口价调用优惠券试算接口，未返回后再进行价格试算
                    findViewById<AppCompatImageView>(R.id.iv_quick_order).setBackgroundDrawable(
                        resources.getDrawable(
                            R.mipmap.circle_unselect_gray
                        )
                    )
                    findViewById<LinearLayout>(R.id.ll_urgent).visibility = View.GONE
                } else {
                    orderModel?.urgent = 1

                    // Turning urgency on with an empty fee prefills the quota minimum, for example
                    // "20" with the default quota. That text change in turn fires the debounced
                    // fee listener.
                    if (!TextUtil.textNotEmpty(findViewById<EditText>(R.id.et_urgent_price).text.toString().trim()) && ::feeQuotaBean.isInitialized) {
                        findViewById<EditText>(R.id.et_urgent_price).setText(
                            feeQuotaBean.minPrice.toString()
                        )
                    }

                    if (orderModel?.orderType != 1) {
                        findViewById<LinearLayout>(R.id.ll_urgent).visibility = View.VISIBLE
                        mViewModel.prePayOrderUsableCoupons(
                            orderModel,
                            false
                        )//一口价调用优惠券试算接口，未返回后再进行价格试算
                    }

                    findViewById<AppCompatImageView>(R.id.iv_quick_order).setBackgroundDrawable(
                        resources.getDrawable(
                            R.mipmap.circle_select_orange
                        )
                    )
                }
            }
            // Returns the edited model with isEditClient set, so the caller knows that the
            // customer details should be reopened.
            R.id.tv_edit -> {
                saveOrderModel()
                var intent = Intent()
                intent.putExtra("orderModel", orderModel)
                intent.putExtra("isEditClient", true)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            R.id.iv_addservice_tips -> {
                var intent = Intent(this, WebViewNativeActivity::class.java)
                intent.putExtra("type", "附加服务")
                startActivity(intent)
            }
            R.id.iv_change_auto -> {
                var changeAuto = orderModel?.changeToQuoteType
                if (changeAuto!!) {
                    orderModel?.changeToQuoteType = false
                    findViewById<AppCompatImageView>(R.id.iv_change_auto).setBackgroundDrawable(
                        resources.getDrawable(
                            R.mipmap.circle_unselect_gray
                        )
                    )
                } else {
                    orderModel?.changeToQuoteType = true
                    findViewById<AppCompatImageView>(R.id.iv_change_auto).setBackgroundDrawable(
                        resources.getDrawable(
                            R.mipmap.circle_select_orange
                        )
                    )
                }
            }
            R.id.tv_tips2 -> {
                //联系客服我的举报提示
                startActivity(Intent(this, ServiceCenterActivity::class.java))
            }
            // Hands the model's toCouponPage map to the coupon picker, wrapped in a
            // SerializableHashMap so it fits in the Bundle; the picker's result arrives in
            // onActivityResult.
            R.id.ll_price_coupon -> {
                var param = SerializableHashMap()
                param.map = orderModel?.run { toCouponPage() }
                var bundle = Bundle().apply {
                    putSerializable("map", param)
                }
                var intent = Intent(this, CouponSelectedAct::class.java)
                intent.putExtras(bundle)
                startActivityForResult(intent, REQUEST_CODE_TO_COUPON_PAGE)
            }
            // The order of steps is: validate, copy the inputs into the model, drop rapid repeat
            // taps, check the publish permission, and then submit.
            R.id.tv_submit -> {
                if (!checkInput()) return //检测是否存在非法字符串
                saveOrderModel()
                if (AntiShakeUtils.isInvalidClick(v)) return
                PermissUtils.hasPermissPublishEx(this, object : PermissUtils.IListener {
                    override fun onNext() {
                        submitOrder(true, false)
                    }
                })
            }
        }
    }


    /**
     * Returns true when the text contains "<", ">" or "/", so "A/B" gives true, while null or
     * empty text gives false. Callers treat true as a rejection.
     */
    private fun islegalCheck(content: String?): Boolean {
        if (TextUtil.textNotEmpty(content)) {
            if (content!!.contains("<") || content!!.contains(">") || content!!.contains("/")) return true
            else return false
        }
        return false
    }

    /**
     * 如果检测到内容含有非法字符则提示
     */
    fun checkInput(): Boolean {
        //客户姓名
        if (orderModel?.customerInfo != null && islegalCheck(orderModel?.customerInfo?.name)) {
            TipDialog.with(this as Context)
                .message("客户姓名包含非法字符，\n请重新输入")
                .yesText("确定")
                .singleYesBtn()
                .onYes { selected ->
                }
                .show()
            return false
        }
        //订单联系人
        if (orderModel?.contactsInfo != null && islegalCheck(orderModel?.contactsInfo?.orderContacts)) {
            TipDialog.with(this as Context)
                .message("订单联系人名称包含非法字符，\n请重新输入")
                .yesText("确定")
                .singleYesBtn()
                .onYes { selected ->
                }
                .show()
            return false
        }
        //技术指导
        if (orderModel?.contactsInfo != null && islegalCheck(orderModel?.contactsInfo?.guidance)) {
            TipDialog.with(this as Context)
                .message("技术指导名称包含非法字符，\n请重新输入")
                .yesText("确定")
                .singleYesBtn()
                .onYes { selected ->
                }
                .show()
            return false
        }
        //悬赏
        if (orderModel?.orderType == 2) {
            // A reward below 40, or a non-numeric reward, fails silently here, because the
            // debounced reward listener has already toasted and cleared the field.
            if (!TextUtil.textNotEmpty(findViewById<EditText>(R.id.et_reward_price).text.toString())) {
                ToastUtils.show("请输入定价金额")
                return false
            } else if (!TextUtil.isNumber(findViewById<EditText>(R.id.et_reward_price).text.toString())
                || findViewById<EditText>(R.id.et_reward_price).text.toString().toDouble() < 40.0
            ) {
                return false
            }
        } else if (orderModel?.orderType == 1) {
            val expectMoney = findViewById<EditText>(R.id.et_hope_price).text.toString().trim()
            // The expected price may be left empty. When filled, it must lie between 50 and 200000
            // inclusive, so 49 and 200001 are both rejected.
            if (TextUtil.textNotEmpty(expectMoney) && expectMoney.toDouble() < 50) {
                ToastUtils.show("期望价格不能低于50元")
                return false
            }  else if (TextUtil.textNotEmpty(expectMoney) && TextUtil.isNumber(expectMoney) && expectMoney.toDouble() > 200000) {
                ToastUtils.show("期望价格不能高于20万")
                return false
            }
        }
        // A filled urgent fee must lie inside the current quota; with the default quota, 15 and
        // 250 are rejected and 20 to 200 pass.
        if (orderModel?.urgent == 1 && TextUtil.textNotEmpty(
                findViewById<EditText>(R.id.et_urgent_price).text.toString().trim()
            )
        ) {
            val inputMoney = findViewById<EditText>(R.id.et_urgent_price).text.toString().trim().toDouble()
            if (feeQuotaBean != null) {
                val max = feeQuotaBean.maxPrice.toInt()
                val min = feeQuotaBean.minPrice.toInt()
                if (inputMoney < min) {
                    ToastUtils.show("加急费不能低于${min}元")
                    return false
                }
                if (inputMoney > max) {
                    ToastUtils.show("加急费不能高于${max}元")
                    return false
                }
            }


        } else {
            if (orderModel?.orderType != 1 && orderModel?.urgent == 1 && !TextUtil.textNotEmpty(
                    findViewById<EditText>(R.id.et_urgent_price).text.toString().trim()
                )
            ) {
                ToastUtils.show("请输入加急费")
                findViewById<LinearLayout>(R.id.ll_urgent_modify).visibility = View.GONE
                return false
            }
        }
        return true
    }

    /**
     * 能否提交订单
     * checkRepetition 重复提交验证
     * lessThanMinimum 最低价规则验证
     */
    fun submitOrder(checkRepetition: Boolean, lessThanMinimum: Boolean) {
        if (!isCanSubmit) {
            mViewModel.prePayOrderUsableCoupons(orderModel, false)
            return
        }
        orderModel?.checkRepetition = checkRepetition//重复提交
        orderModel?.lessThanMinimum = lessThanMinimum//最低金额

        // Attaches device identifiers (brand, oaid, imei, Android id and the HTTP user agent) to
        // the order; any missing value is sent as "".
        var androidId = Settings.System.getString(getContentResolver(), "android_id") ?: ""
        var userAgent = System.getProperty("http.agent") ?: ""
        val oaid = SPUtils.getOaidImeiValue(this, "oaid", String::class.java) ?: ""
        var millet = SPUtils.getOaidImeiValue(this, "imei", String::class.java) ?: ""
        var map = hashMapOf(
            "name" to Build.BRAND,
            "oaid" to oaid,
            "imei" to millet,
            "androidid" to androidId,
            "ua" to userAgent
        )
        orderModel?.clientInfo = map

        mViewModel.createTradeOrder(orderModel).observe(this) {
            if (it.isOk()) {
                //创建订单成功后清空草稿
                SPUtils.setHashMapData(
                    this,
                    "continueModel",
                    HashMap<String, OrderAllBean>()
                )
                isSavePageData = false

                // A quote order needs no payment: it confirms, returns to MainActivity and calls
                // the Tiaozhuanquanbudingdan receiver with "". Every other type goes straight to
                // payment.
                if (orderModel?.orderType == 1) {
                    TipDialog.with(this)
                        .cancelableOnKeyBack(false)
                        .cancelable(false)
                        .message("报价订单提交成功!")
                        .yesText("确定")
                        .singleYesBtn()
                        .cancelableOnKeyBack(false)
                        .cancelable(false)
                        .onYes {
                            ActivityUtils.finishToActivity(MainActivity::class.java, false)
                            Router.instance().getReceiver(Tiaozhuanquanbudingdan::class.java)
                                .tiaozhuanquanbudingdan("")
                        }
                        .show()
                } else {
                    ids = it.data!!.payload.legacy.legacyOrderId
                    nowPay(
                        it.data.payload.legacy.legacyOrderId,
                        it.data.payload!!.id
                    )
                }

                //订单提交成功
                SPUtils.setValue(applicationContext, "isFirstOrder", "1")

            } else {
                val errorBean = it.errorBean
                if (errorBean != null) {
                    // 3004 asks the user to accept the minimum price and resubmits with
                    // lessThanMinimum true. 4200 warns of a possible duplicate and resubmits with
                    // the duplicate check off. In both cases the other flag is kept as it was.
                    if (TextUtils.equals("3004", errorBean.code)) {
                        TipDialog.with(this)
                            .cancelableOnKeyBack(false)
                            .cancelable(false)
                            .title("温馨提示")
                            .message("一口价订单，商品金额不满40元，按40元收取，您确定下单吗？")
                            .noText("取消")
                            .yesText("确定")
                            .onYes { submitOrder(checkRepetition, true) }
                            .show()
                    } else if (TextUtils.equals("4200", errorBean.code)) {
                        TipDialog.with(this)
                            .cancelableOnKeyBack(false)
                            .cancelable(false)
                            .message("您提交了一笔同类型，同规格，同客户信息的订单，存在重复订单的风险，确定要继续提交吗？")
                            .noText("点错了")
                            .yesText("继续提交")
                            .onYes { submitOrder(false, lessThanMinimum) }
                            .show()
                    } else if (TextUtils.equals("400", errorBean.code) && errorBean.msg.contains(
                            "定价金额"
                        )
                    ) {
                        TipDialog.with(this)
                            .cancelableOnKeyBack(false)
                            .cancelable(false)
                            .message(errorBean.msg)
                            .singleYesBtn()
                            .yesText("确定")
                            .onYes { }.show()
                    } else if (TextUtils.equals("3000", errorBean.code)) {
                        // 3000 starts the penalty lookup and sets isBukuan, so the next successful
                        // payment is consumed instead of leading to the success screen.
                        thirdPayPresenter!!.getWaitHandleTraderPenalty()
                        this.isBukuan = true
                    } else if (TextUtils.equals("13036", errorBean.code)) {
                        TipDialog.with(this)
                            .cancelableOnKeyBack(false)
                            .cancelable(false)
                            .message("抱歉，订单重复提交，请稍后前往订单管理查看或重新下单")
                            .singleYesBtn()
                            .yesText("确定")
                            .onYes {
                                SPUtils.clearApiName(this)
                                ActivityUtils.finishToActivity(MainActivity::class.java, false)
                                Router.instance().getReceiver(Tiaozhuanquanbudingdan::class.java)
                                    .tiaozhuanquanbudingdan("")
                            }
                            .show()
                    } else if (TextUtils.equals("13038", errorBean.code)) {
                        // 13038 keeps the message for the CouponChangeDialog and re-runs the
                        // coupon lookup whose price result will show it; 13039 toasts and re-runs
                        // the same lookup.
                        isCouponChangeAndMsg = errorBean.msg
                        mViewModel.prePayOrderUsableCoupons(orderModel, false)
                    } else if (TextUtils.equals("13039", errorBean.code)) {
                        ToastUtils.show(errorBean.msg)//优惠券不可用
                        mViewModel.prePayOrderUsableCoupons(orderModel, false)
                    } else if (TextUtils.equals("13065", errorBean.code)) {
                        TipDialog.with(this)
                            .message(errorBean.msg)
                            .noText("取消")
                            .yesText("联系客服")
                            .onYes {
                                startActivity(
                                    Intent(
                                        this,
                                        ServiceCenterActivity::class.java
                                    )
                                )
                            }.show()
                    } else if (TextUtils.equals("400", errorBean.code) && errorBean.msg.contains(
                            "平台不支持发布超过"
                        )
                    ) {
                        TipDialog.with(this)
                            .message(errorBean.msg)
                            .yesText("知道了")
                            .singleYesBtn()
                            .show()
                    } else {
                        // Any other error code shows errorBean.error in a dialog that cannot be
                        // dismissed without pressing its button.
                        TipDialog.with(this)
                            .cancelableOnKeyBack(false)
                            .cancelable(false)
                            .message(errorBean.error)
                            .singleYesBtn()
                            .yesText("知道了")
                            .onYes { }
                            .show()
                    }
                }
            }
        }
    }

    /**
     * Records that a payment was submitted and its amount; the paid check itself runs in onResume
     * when the user returns to this screen.
     */
    override fun submitPayCallback(totalPrice: Double) {
        super.submitPayCallback(totalPrice)
        submitPay = true
        this.totalPrice = totalPrice
    }

    /**
     * After a submitted payment, checks whether the order ids were paid. On success it closes the
     * pay dialog and the earlier order steps and opens the success screen; a failure with an error
     * body opens the failure screen.
     */
    override fun onResume() {
        super.onResume()
        if (submitPay) {
            mViewModel.checkOrderPaidByOrderIds(ids).observe(this) {
                submitPay = false
                if (it.isOk()) {
                    thirdPayPresenter?.closePayDialog()
                    ActivityUtils.finishActivity(AddGoodsActivity::class.java)
                    ActivityUtils.finishActivity(ClientInfoActivity::class.java)
                    ActivityUtils.finishActivity(LogisticsInfoActivity::class.java)
                    var intent = Intent(this, DingdanzhifuchenggongActivity::class.java).apply {
                        putExtra("Id", ids)
                        putExtra("已付金额", totalPrice.toString())

                    }
                    startActivity(intent)
                    this.finish()
                } else {
                    if (it.errorBean != null) {
                        startActivity(Intent(this, ZhifushibaiActivity::class.java))
                    }
                }
            }
        }
    }

    /**
     * 发起支付
     */
    private fun nowPay(oldOrderId: String, newOrderId: String) {
        // Records the legacy id for the later paid check and success screen, then opens the
        // presenter's payment dialog for both ids.
        ids = oldOrderId
        thirdPayPresenter?.showNativePayDialog(
            "0",
            oldOrderId,
            newOrderId,
            "",
            false,
            true,
            true,
            true
        )

    }

    /**
     * Results that isAliPay rejects are ignored. Code 0 leads to the success screen unless
     * isBukuan consumes it, -1 opens the failure screen, and any other code toasts a cancellation;
     * while isBukuan is set, non-zero codes are ignored.
     */
    override fun onPayResult(payResultBean: PayResultBean?) {
        payResultBean?.run {
            if (!payResultBean.isAliPay(this@ConfirmOrderActivity)) {
                return
            }
            if (payResultBean.code == 0) {
                if (isBukuan) {
                    isBukuan = false
                    return
                }
                ActivityUtils.finishActivity(AddGoodsActivity::class.java)
                ActivityUtils.finishActivity(ClientInfoActivity::class.java)
                ActivityUtils.finishActivity(LogisticsInfoActivity::class.java)
                var intent = Intent(this@ConfirmOrderActivity, DingdanzhifuchenggongActivity::class.java).apply {
                    putExtra("Id", ids)
                    putExtra("已付金额", payResultBean?.price?.toString() ?: null)

                }
                startActivity(intent)
                this@ConfirmOrderActivity.finish()
            } else {
                if (!isBukuan) {
                    if (-1 == code) {
                        startActivity(Intent(this@ConfirmOrderActivity, ZhifushibaiActivity::class.java))
                    } else {
                        ToastUtils.show("您已取消支付")
                    }
                }
            }
        }
    }

    /**
     * 钱包支付回调
     */
    override fun onWalletPay(baseBean: BaseBean, totalPrice: Double) {
        // A wallet payment follows the same success path as onPayResult, with the same one-shot
        // isBukuan guard; a failure only toasts the server message.
        if (baseBean.isSuccess) {
            if (isBukuan) {
                isBukuan = false
                return
            }
            ActivityUtils.finishActivity(AddGoodsActivity::class.java)
            ActivityUtils.finishActivity(ClientInfoActivity::class.java)
            ActivityUtils.finishActivity(LogisticsInfoActivity::class.java)
            var intent = Intent(this@ConfirmOrderActivity, DingdanzhifuchenggongActivity::class.java).apply {
                putExtra("Id", ids)
                putExtra("已付金额", totalPrice.toString())

            }
            startActivity(intent)
            this@ConfirmOrderActivity.finish()
        } else {
            ToastUtils.show(baseBean.msg)
        }
    }

    /**
     * The order already exists at this point, so cancelling payment returns to MainActivity and
     * calls the receiver with "waitForPay".
     */
    override fun onPayActiveCancel() {
        super.onPayActiveCancel()
        TipDialog.with(this)
            .cancelable(false)
            .cancelableOnKeyBack(false)
            .message("订单已经提交，取消支付后，可在待支付订单列表重新发起支付")
            .singleYesBtn()
            .yesText("确定")
            .onYes {
                ActivityUtils.finishToActivity(MainActivity::class.java, false)
                Router.instance()
                    .getReceiver(Tiaozhuanquanbudingdan::class.java)
                    .tiaozhuanquanbudingdan("waitForPay")
            }.show()
    }

    /**
     * Shows the penalty dialog only when the cached InitIndex exists and the bean reports data.
     * bean is force-unwrapped, so a null bean throws once InitIndex is present.
     */
    override fun onWaitHandleTraderPenalty(bean: WaitHandleTraderPenaltys?) {
        super.onWaitHandleTraderPenalty(bean)
        if (SPUtils.getObject(applicationContext, "InitIndex") != null) {
            val initIndex =
                SPUtils.getObject(applicationContext, "InitIndex") as InitIndex
            if (bean!!.isSuccess && bean.data != null && bean.data.size > 0) {
                thirdPayPresenter!!.showPenaltyDialog(bean, initIndex.result.financeAccount.mainBalance)
            }
        }
    }

    /**
     * Applies the coupon picker's choice: only the first returned id is used, and an empty result
     * clears the coupon UI. It recalculates the price directly rather than through the coupon
     * lookup, because that lookup would replace couponList with the auto-selected coupons.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_TO_COUPON_PAGE -> {
                if (resultCode == Activity.RESULT_OK && !ObjectUtils.isEmpty(data)) {
                    val result = data?.getStringArrayListExtra("result")
                    if (result != null && result.size > 0) {
                        orderModel?.couponList = result?.get(0)
                    } else {
                        findViewById<TextView>(R.id.tv_price_coupon).text = ""
                        orderModel?.couponList=""
                        findViewById<TextView>(R.id.tv_coupon_tips).text = ""
                        findViewById<TextView>(R.id.tv_coupon_price).text = ""
                        findViewById<TextView>(R.id.tv_price_coupon_ic).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.tv_coupon_sava_tips).visibility = View.GONE

                    }
                    mViewModel.calTradeOrderPrice(orderModel, false)
                }

            }
        }
    }

    /**
     * The system back key returns the current model to the caller before the default back handling
     * finishes the screen.
     */
    override fun onBackPressedSupport() {
        store()
        super.onBackPressedSupport()
    }

    /**
     * Saves the typed values into orderModel and sets it as a RESULT_OK result; the caller still
     * has to finish the activity.
     */
    fun store() {
        saveOrderModel()
        var intent = Intent()
        intent.putExtra("orderModel", orderModel)
        setResult(Activity.RESULT_OK, intent)
    }

    override fun showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.with(this)
        }
        mLoadingDialog?.show()
    }

    /**
     * Safe to call before the loading dialog has ever been shown, because a null dialog is
     * skipped.
     */
    override fun dismissLoadingDialog() {
        mLoadingDialog?.dismiss()
    }
}
