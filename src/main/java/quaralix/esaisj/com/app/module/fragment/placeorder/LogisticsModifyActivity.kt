/*
 * Lets the user fill in or edit an order's delivery details: arrival state, expected arrival date,
 * express company and number, package count, pickup phone and address, vehicle type, and whether
 * freight is advanced. When started with the modify flag and a pay order id, it loads the current
 * delivery info and marks the matching toggles. On the update button it validates the form and
 * sends it back. The arrival and freight toggles store their choice in arriveStatus and isNeedPay,
 * which checkInput and updateDeliveryInfo read later. The express company comes back from a
 * separate activity through onActivityResult, while vehicle types are fetched once into typeList
 * and chosen through a dialog.
 */
package quaralix.esaisj.com.app.module.fragment.placeorder

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.base.dismissWaitingDialog
import quaralix.esaisj.basic_core.base.showWaitingDialog
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_ui.dialog.TipDialog
import quaralix.esaisj.basic_utils.MoneyEditText
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.base.mvvm.BaseDataBindingActivity
import quaralix.esaisj.com.app.bean.CommonTypeBean
import quaralix.esaisj.com.app.bean.DeliveryInfoBean
import quaralix.esaisj.com.app.bean.GoodsModel
import quaralix.esaisj.com.app.databinding.ActLogisticsModifyBinding
import quaralix.esaisj.com.app.dialog.GoodsTypeDialog
import quaralix.esaisj.com.app.service.IGoodsApiService
import quaralix.esaisj.com.app.service.IOrderApiService
import quaralix.esaisj.com.app.utils.DecimalInputTextWatcher
import quaralix.esaisj.com.app.utils.ToastUtils
import quaralix.esaisj.com.app.viewmodel.PlaceOrderViewModel
import quaralix.esaisj.com.app.widget.AmountDoubleView
import per.goweii.actionbarex.common.ActionBarCommon
import quaralix.esaisj.basic_core.base.BaseCallBack

/**
 * Data-binding screen whose clicks all arrive through this activity's onClick, which the views
 * registered in initView point to.
 */
class LogisticsModifyActivity : BaseDataBindingActivity<PlaceOrderViewModel, ActLogisticsModifyBinding>(), View.OnClickListener {

    var orderModel: GoodsModel? = null
    /**
     * "0" after choosing not arrived, "1" after choosing arrived, and null until either toggle
     * runs; checkInput rejects the form while it is still null.
     */
    var arriveStatus: String? = null
    /**
     * Set only in initView when the modify extra is true; nothing else here reads it.
     */
    var isModify = false
    var isNeedPay: String? = null// 是否需要支付费用 0:不需要 1:需要

    companion object {
        const val REQUEST_LOGISTICS = 308
        const val REQUEST_CONFIRM = 338
    }

    /**
     * Built once by initTimePicker before any click can reach the ll_arrived_time branch, which
     * relies on it being non-null.
     */
    var pvTime: TimePickerView? = null
    /**
     * Filled by getCarTypeData and reused afterwards, so the vehicle type list is requested only
     * while it is empty.
     */
    var typeList: MutableList<String>? = ArrayList()
    /**
     * -1 means no vehicle chosen yet; openTypeDialog stores the index picked in the dialog, and it
     * is passed back in the next time the dialog opens.
     */
    var choiceIndex = -1 // 选择车辆类型索引
    /**
     * Not shown on this screen in modify mode; it is copied from the loaded delivery info and sent
     * back unchanged in updateDeliveryInfo, so an empty string goes out if the load never set it.
     */
    private var goodsVolume = ""
    override fun onBoundViewModel() {
        // Exposes both the view model and this activity to the layout's binding variables.
        binding.placeOrderViewModel = mViewModel
        binding.logisticsModifyActivity = this
    }

    override fun getLayoutId(): Int {
        return R.layout.act_logistics_modify
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Modify mode hides the order-placing rows (bottom bar, freight, money, volume) and shows
        // the update button instead.
        if (intent.getBooleanExtra("isModify", false)) {
            // 修改物流信息页面
            isModify = true
            orderModel = GoodsModel()
            findViewById<LinearLayout>(R.id.ll_dibu).visibility = View.GONE
            findViewById<TextView>(R.id.tv_update).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_freight).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_money).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_volume).visibility = View.GONE
            findViewById<TextView>(R.id.tv_update).setOnClickListener(this)
            // Without a pay order id there is nothing to load or update, so the screen closes;
            // tv_update's handler later reads the same extra with !!.
            if (intent.getStringExtra("payOrderId") != null) {
                val payOrderId = intent.getStringExtra("payOrderId")!!
                getDeliveryInfo(payOrderId)
            } else {
                finish()
            }
        } else {
            // 下单页面
            orderModel = intent.getSerializableExtra("orderModel") as GoodsModel
        }
        // Must run before the click listeners below are attached, because the arrival-time row
        // calls show() on pvTime.
        initTimePicker()
        findViewById<AmountDoubleView>(R.id.av_count).setGoods_storage(10)
        (findViewById<AmountDoubleView>(R.id.av_count).findViewById<View>(R.id.etAmount) as EditText).addTextChangedListener(DecimalInputTextWatcher(findViewById<AmountDoubleView>(R.id.av_count).findViewById<View>(R.id.etAmount) as EditText, 3, 1))
        // The count dot is shown only for orders whose type is 0; INVISIBLE rather than GONE keeps
        // its space in the layout.
        if (orderModel?.orderType == 0) {
            findViewById<TextView>(R.id.tv_count_dot).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_count_dot).visibility = View.INVISIBLE
        }
        findViewById<TextView>(R.id.tv_no_arrived).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_already_arrived).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_arrived_time).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_no_freight).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_yes_freight).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_pick_addr).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_logistics).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_logistics_arrow).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_car_type).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_next).setOnClickListener(this)
        // The toolbar's back icon closes the screen without saving.
        findViewById<ActionBarCommon>(R.id.abc_toolbar).getLeftIconView().setOnClickListener(View.OnClickListener { finish() })
        initData()
    }
    /**
     * Accessors for goodsVolume, which is itself private.
     */
    fun getGoodsVolume(): String {
        return this.goodsVolume
    }
    fun setGoodsVolume(goodsVolume: String) {
        this.goodsVolume = goodsVolume
    }

    /**
     * Loads the current delivery record and replays it onto the form. Status toggles go through
     * clickAlreadyArrived / clickNoArrived and clickNoFreight / clickYesFreight, so the same state
     * fields are set as on a user tap. Fields that come back empty leave their views as they are.
     */
    private fun getDeliveryInfo(payOrderId: String) {
        showWaitingDialog()
        RetrofitUtils.create(IOrderApiService::class.java).getDeliveryInfo(payOrderId).compose(RxSchedulersHelper.schedulerThread()).subscribe(object : BaseObserver<DeliveryInfoBean?>() {
            override fun onSuccess(bean: DeliveryInfoBean?) {
                if (bean?.payload != null) {
                    val payload = bean.payload
                    if (TextUtil.textNotEmpty(payload.getGoodsVolume())) {
                        goodsVolume = payload.getGoodsVolume()
                    }
                    if (TextUtil.textNotEmpty(payload.getDeliveryStatusDescription())) {
                        // Only the exact arrived description counts as arrived; any other
                        // non-empty description selects not arrived and, if present, shows the
                        // predicted date.
                        if (payload.getDeliveryStatusDescription() == "已到货") {
                            clickAlreadyArrived()
                        } else {
                            clickNoArrived()

                            // 显示预计收货日期
                            if (TextUtil.textNotEmpty(payload.getPredictArrivalDate())) {
                                findViewById<TextView>(R.id.tv_arrived_time).text = payload.getPredictArrivalDate()
                            }
                        }
                    }
                    // 物流公司
                    if (TextUtil.textNotEmpty(payload.getExpressCompany())) {
                        findViewById<TextView>(R.id.tv_logistics).text = payload.getExpressCompany()
                        findViewById<LinearLayout>(R.id.ll_logistics).visibility = View.VISIBLE
                    }
                    // 物流单号
                    if (TextUtil.textNotEmpty(payload.getExpressNo())) {
                        findViewById<LinearLayout>(R.id.ll_logistics_id).visibility = View.VISIBLE
                        findViewById<EditText>(R.id.et_logistics).setText(payload.getExpressNo())
                    }
                    // 物流包裹数量
                    if (TextUtil.textNotEmpty(payload.getGoodsCount())) {
                        // The count is shown only if it parses as an integer above zero: "3" fills
                        // the field, while "0", "-1" or "2.5" leave it blank, and the parse
                        // exception is swallowed.
                        try {
                            val count = Integer.parseInt(payload.getGoodsCount())
                            if (count > 0) {
                                findViewById<EditText>(R.id.et_package_count).setText(payload.getGoodsCount())
                            }
                        } catch (exception: Exception) {
                        }
                    }
                    // 车辆类型
                    if (TextUtil.textNotEmpty(payload.getCarDescription())) {
                        findViewById<LinearLayout>(R.id.ll_car_type).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_car_type).text = payload.getCarDescription()
                    }
                    // 提货电话
                    if (TextUtil.textNotEmpty(payload.getPickUpGoodsPhone())) {
                        findViewById<EditText>(R.id.et_pick_phone).setText(payload.getPickUpGoodsPhone())
                    }
                    // 提货地址
                    if (TextUtil.textNotEmpty(payload.getPickUpGoodsAddress())) {
                        findViewById<EditText>(R.id.et_pick_addr).setText(payload.getPickUpGoodsAddress())
                    }
                    // A missing advance freight, or one whose toLong() is 0, selects no freight;
                    // anything else selects freight.
                    val advanceFreightMoney = payload.getAdvanceFreightMoney()
                    if (advanceFreightMoney == null || advanceFreightMoney.toLong() == 0L) {
                        clickNoFreight()
                    } else {
                        clickYesFreight()
                    }
                }
            }

            // The waiting dialog is closed on both error and completion, since either may end the
            // stream.
            override fun onError(baseErrorBean: BaseErrorBean) {
                this@LogisticsModifyActivity.dismissWaitingDialog()
                ToastUtils.show(baseErrorBean.error)
            }

            override fun onComplete() {
                this@LogisticsModifyActivity.dismissWaitingDialog()
                super.onComplete()
            }
        })
    }

    /**
     * Builds a year-month-day picker that starts at today, so past dates cannot be chosen.
     */
    private fun initTimePicker() {
        var selectedDate = Calendar.getInstance()
        var startDate = Calendar.getInstance()
        var endDate = Calendar.getInstance()
        // Setting only year, month and day leaves the current time of day in startDate.
        startDate.set(selectedDate[Calendar.YEAR], selectedDate[Calendar.MONTH], selectedDate[Calendar.DAY_OF_MONTH])
        // Calendar months are zero-based, so 11 with day 31 is the last day of December of the
        // later of the two years.
        endDate.set(maxOf(2026, selectedDate[Calendar.YEAR]), 11, 31)
        // The chosen date is written to tv_arrived_time in the yyyy-M-dd pattern, with the month
        // unpadded and the day padded to two digits; that text is what checkInput and
        // updateDeliveryInfo read.
        pvTime = TimePickerBuilder(this) { date, v ->
            findViewById<TextView>(R.id.tv_arrived_time).setText(TimeUtils.date2String(date, SimpleDateFormat("yyyy-M-dd")))
        }.setType(booleanArrayOf(true, true, true, false, false, false))
                .setDate(selectedDate)
                .setTitleText("请选择")
                .setTitleBgColor(-0x1)
                .setTitleSize(16)
                .setSubCalSize(16)
                .setRangDate(startDate, endDate)
                .setLabel("", "", "", "", "", "")
                .setDecorView(window.decorView.findViewById<ViewGroup>(android.R.id.content))
                .setCancelColor(resources.getColor(R.color.neirong))
                .setSubmitColor(resources.getColor(R.color.colorPrimary))
                .build()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The company name comes back in the "result" extra, handled in onActivityResult under
            // REQUEST_LOGISTICS.
            R.id.iv_logistics_arrow, R.id.tv_logistics -> startActivityForResult(Intent(this@LogisticsModifyActivity, XuanzewuliugongsiAct::class.java), REQUEST_LOGISTICS)
            R.id.ll_arrived_time -> pvTime!!.show()
            R.id.tv_no_arrived -> clickNoArrived()
            R.id.tv_already_arrived -> clickAlreadyArrived()
            R.id.tv_no_freight -> clickNoFreight()
            R.id.tv_yes_freight -> clickYesFreight()
            // Uses the cached list when present; otherwise getCarTypeData fetches it and opens the
            // dialog itself.
            R.id.ll_car_type -> if (typeList!!.size > 0) {
                openTypeDialog("车辆类型", typeList!!, choiceIndex)
            } else {
                getCarTypeData()
            }
            R.id.tv_next -> {
            }
            R.id.iv_pick_addr -> TipDialog.with(this).title("费用说明").message(getString(R.string.pick_address_tips)).singleYesBtn().yesText("好的,知道了").onYes({
            }).show(3)
            R.id.tv_back -> finish()
            // Validation runs first; a non-empty message is shown in a dialog and nothing is sent.
            R.id.tv_update -> {
                val msg = checkInput()
                if (TextUtil.textNotEmpty(msg)) {
                    TipDialog.with(this).message(msg).singleYesBtn().yesText("确定").onYes({
                    }).show()
                    return
                }
                val payOrderId = intent.getStringExtra("payOrderId")!!
                updateDeliveryInfo(payOrderId)
            }
        }
    }

    /**
     * Builds a flat string map from the form and posts it as a JSON body. Arrival state "0" maps
     * to Not_Arrive with the predicted date, and anything else, including "1", maps to Arrived
     * with no date key.
     */
    private fun updateDeliveryInfo(payOrderId: String) {
        showWaitingDialog()
        val infoBean: MutableMap<String, String> = HashMap()
        infoBean["payOrderId"] = payOrderId
        if (arriveStatus == "0") {
            // 未到货
            infoBean["deliveryStatus"] = "Not_Arrive"
            if (TextUtil.textNotEmpty(findViewById<TextView>(R.id.tv_arrived_time).text.toString().trim())) {
                infoBean["predictArrivalDate"] = findViewById<TextView>(R.id.tv_arrived_time).text.toString().trim()
            } else {
                // An empty date is still sent as an empty string, so the key is always present for
                // not-arrived updates.
                infoBean["predictArrivalDate"] = ""
            }
        } else {
            infoBean["deliveryStatus"] = "Arrived"
        }
        infoBean["goodsCount"] = findViewById<EditText>(R.id.et_package_count).text.toString().trim()
        infoBean["pickUpGoodsPhone"] = findViewById<EditText>(R.id.et_pick_phone).text.toString().trim()
        infoBean["pickUpGoodsAddress"] = findViewById<EditText>(R.id.et_pick_addr).text.toString().trim()
        infoBean["expressCompany"] = findViewById<TextView>(R.id.tv_logistics).text.toString().trim()
        infoBean["expressNo"] = findViewById<EditText>(R.id.et_logistics).text.toString().trim()
        infoBean["carDescription"] = findViewById<TextView>(R.id.tv_car_type).text.toString().trim()
        infoBean["goodsVolume"] = goodsVolume
        RetrofitUtils.create(IOrderApiService::class.java)
                .updateDeliveryInfo(RetrofitUtils.convertParams(infoBean, "application/json;charset=utf-8".toMediaTypeOrNull()))
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(object : BaseObserver<DeliveryInfoBean?>() {
                    override fun onSuccess(bean: DeliveryInfoBean?) {
                        if (bean?.payload != null) {
                            // A success callback with a non-OK code shows the server message and
                            // keeps the screen open; only the OK code closes it.
                            if (bean.getCode().equals(BaseCallBack.HTTP_RESULT_OK)) {
                                ToastUtils.show("修改成功")
                                finish()
                            } else {
                                ToastUtils.show(bean.getMsg())
                            }
                        }
                    }

                    override fun onError(baseErrorBean: BaseErrorBean) {
                        this@LogisticsModifyActivity.dismissWaitingDialog()
                        ToastUtils.show(baseErrorBean.error)
                    }

                    override fun onComplete() {
                        this@LogisticsModifyActivity.dismissWaitingDialog()
                        super.onComplete()
                    }
                })
    }

    /**
     * Marks freight as needed ("1") and moves the highlight to the yes button.
     */
    private fun clickYesFreight() {
        isNeedPay = "1"
        findViewById<TextView>(R.id.tv_no_freight).setTextColor(resources.getColor(R.color.zhushi))
        findViewById<TextView>(R.id.tv_no_freight).setBackgroundDrawable(resources.getDrawable(R.drawable.bg_btn_corner_gray))
        findViewById<TextView>(R.id.tv_yes_freight).setTextColor(resources.getColor(R.color.colorPrimary))
        findViewById<TextView>(R.id.tv_yes_freight).setBackgroundDrawable(resources.getDrawable(R.drawable.bg_btn_corner_orange))
    }

    /**
     * Selecting no freight also clears the money field, so a stale amount is not left behind.
     */
    private fun clickNoFreight() {
        isNeedPay = "0"
        findViewById<MoneyEditText>(R.id.met_money).setText("")
        findViewById<TextView>(R.id.tv_no_freight).setTextColor(resources.getColor(R.color.colorPrimary))
        findViewById<TextView>(R.id.tv_no_freight).setBackgroundDrawable(resources.getDrawable(R.drawable.bg_btn_corner_orange))
        findViewById<TextView>(R.id.tv_yes_freight).setTextColor(resources.getColor(R.color.zhushi))
        findViewById<TextView>(R.id.tv_yes_freight).setBackgroundDrawable(resources.getDrawable(R.drawable.bg_btn_corner_gray))
    }

    /**
     * Arrived hides the expected-date row and shows the red markers for the fields checkInput
     * requires in this state: package count, pickup phone and pickup address.
     */
    private fun clickAlreadyArrived() {
        arriveStatus = "1"
        findViewById<LinearLayout>(R.id.ll_arrived_time).visibility = View.GONE
        findViewById<TextView>(R.id.tv_no_arrived).setTextColor(resources.getColor(R.color.zhushi))
        findViewById<TextView>(R.id.tv_no_arrived).setBackgroundDrawable(resources.getDrawable(R.drawable.bg_btn_corner_gray))
        findViewById<TextView>(R.id.tv_already_arrived).setTextColor(resources.getColor(R.color.colorPrimary))
        findViewById<TextView>(R.id.tv_already_arrived).setBackgroundDrawable(resources.getDrawable(R.drawable.bg_btn_corner_orange))

        // 已到货要填完整信息
        findViewById<TextView>(R.id.tv_package_red).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_package_phone_red).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_pick_red).visibility = View.VISIBLE
    }

    /**
     * Not arrived shows the date row and hides those markers without removing their space.
     */
    private fun clickNoArrived() {
        arriveStatus = "0"
        findViewById<LinearLayout>(R.id.ll_arrived_time).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_no_arrived).setTextColor(resources.getColor(R.color.colorPrimary))
        findViewById<TextView>(R.id.tv_no_arrived).setBackgroundDrawable(resources.getDrawable(R.drawable.bg_btn_corner_orange))
        findViewById<TextView>(R.id.tv_already_arrived).setTextColor(resources.getColor(R.color.zhushi))
        findViewById<TextView>(R.id.tv_already_arrived).setBackgroundDrawable(resources.getDrawable(R.drawable.bg_btn_corner_gray))

        // 未到货则部分信息可以为空
        findViewById<TextView>(R.id.tv_package_red).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tv_package_phone_red).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tv_pick_red).visibility = View.INVISIBLE
    }

    /**
     * 检查表单输入
     */
    private fun checkInput(): String {
        // Returns the message of the first rule that fails, or an empty string when the form
        // passes, which the tv_update handler treats as valid. Rules run in order: arrival state
        // chosen, date for not arrived, positive package count, arrived-only fields, then express
        // number length.
        if (!TextUtil.textNotEmpty(arriveStatus)) {
            return "请选择是否到货"
        }

        // 未到货
        if (arriveStatus == "0" && !TextUtil.textNotEmpty(findViewById<TextView>(R.id.tv_arrived_time).text.toString().trim())) {
            return "请选择预计到货时间"
        }
        // In either state a filled count must be above zero: "0" or "-1" fails, "2" passes, and an
        // empty field passes here.
        if (TextUtil.textNotEmpty(findViewById<EditText>(R.id.et_package_count).text.toString()) && findViewById<EditText>(R.id.et_package_count).text.toString().toFloat() <= 0) {
            return "请输入物流包裹数量"
        }

        // 已到货
        if (arriveStatus == "1") {
            // Arrived also requires the count itself, so an empty field now fails.
            if (!TextUtil.textNotEmpty(findViewById<EditText>(R.id.et_package_count).text.toString()) || findViewById<EditText>(R.id.et_package_count).text.toString().toFloat() <= 0) {
                return "请输入物流包裹数量"
            }
            if (findViewById<EditText>(R.id.et_pick_phone).text.toString().length <= 0) {
                return "请输入物流提货电话"
            }
            // A phone shorter than seven characters is rejected: "123456" fails and "1234567"
            // passes; only the length is checked.
            if (findViewById<EditText>(R.id.et_pick_phone).text.toString().length < 7) {
                return "请输入正确的物流提货电话"
            }
            if (findViewById<EditText>(R.id.et_pick_addr).text.toString().length <= 0) {
                return "请输入正确的物流提货地址"
            }
        }
        // Applies in both states; 200 characters are accepted and 201 are rejected.
        if (findViewById<EditText>(R.id.et_logistics).text.toString().length > 200) {
            return "物流单号不能超过200个字"
        }
        return ""
    }

    /**
     * Requests the "carType" common types, appends their names to typeList, and opens the
     * selection dialog when the list ends up non-empty.
     */
    private fun getCarTypeData() {
        showWaitingDialog()
        RetrofitUtils.create(IGoodsApiService::class.java).findCommonTypes("carType").compose(RxSchedulersHelper.schedulerThread()).subscribe(object : BaseObserver<CommonTypeBean?>() {
            override fun onSuccess(commonTypeBean: CommonTypeBean?) {
                if (commonTypeBean?.payload != null && commonTypeBean.payload.typeList != null) {
                    for (commonType in commonTypeBean.payload.typeList) {
                        typeList!!.add(commonType.name)
                    }
                }
                // An empty or missing payload leaves typeList empty, so the next tap on the
                // vehicle row tries the request again.
                if (typeList!!.size > 0) {
                    openTypeDialog("车辆类型", typeList!!, choiceIndex)
                } else {
                    ToastUtils.show("车辆类型列表获取失败，请稍后重试！")
                }
            }

            override fun onError(baseErrorBean: BaseErrorBean) {
                ToastUtils.show("车辆类型列表获取失败，请稍后重试！")
                this@LogisticsModifyActivity.dismissWaitingDialog()
            }

            override fun onComplete() {
                super.onComplete()
                this@LogisticsModifyActivity.dismissWaitingDialog()
            }
        })
    }

    /**
     * The listener stores the picked index and shows the name at that index in the list passed in.
     */
    fun openTypeDialog(title: String, typeList: MutableList<String>, choseIndex: Int) {
        GoodsTypeDialog(this).setData(title, typeList, choseIndex).setListener { index ->
            choiceIndex = index
            findViewById<TextView>(R.id.tv_car_type).text = typeList[index]
        }.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_LOGISTICS) {
            if (resultCode == RESULT_OK) {
                // Only a RESULT_OK answer to REQUEST_LOGISTICS with a non-empty result replaces
                // the company text; a cancel keeps the old value.
                val result = data!!.getStringExtra("result")
                if (TextUtil.textNotEmpty(result)) {
                    findViewById<TextView>(R.id.tv_logistics).text = result
                }
            }
        }
    }

    /**
     * Called at the end of initView; it is empty here.
     */
    fun initData() {}
}
