/*
 * Collects the delivery details of an order: whether the goods have arrived, whether freight is
 * advanced and how much, package count, pickup phone and address, carrier, tracking number,
 * vehicle type, expected arrival date and volume. initView reads a GoodsModel from the intent,
 * wires the clicks and lets initData restore the views from its deliveryInfo. The fields
 * arriveStatus and isNeedPay are set by the click helpers and drive both checkInput and
 * saveOrderModel, which rebuilds deliveryInfo from the views. Next passes the model to
 * ConfirmOrderActivity, every back path hands it to the caller through store(), and onPause also
 * writes it into the stored "continueModel" map.
 */
package quaralix.esaisj.com.app.module.fragment.placeorder

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.TimeUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.LinkedHashMap

import kotlinx.android.synthetic.main.act_logistics.*

import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.base.dismissWaitingDialog
import quaralix.esaisj.basic_core.base.showWaitingDialog
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_ui.dialog.TipDialog
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.base.mvvm.BaseDataBindingActivity
import quaralix.esaisj.com.app.bean.CommonTypeBean
import quaralix.esaisj.com.app.bean.GoodsModel
import quaralix.esaisj.com.app.bean.OrderAllBean
import quaralix.esaisj.com.app.databinding.ActLogisticsBinding
import quaralix.esaisj.com.app.dialog.GoodsTypeDialog
import quaralix.esaisj.com.app.service.IGoodsApiService
import quaralix.esaisj.com.app.utils.DecimalInputTextWatcher
import quaralix.esaisj.com.app.utils.SPUtils
import quaralix.esaisj.com.app.utils.ToastUtils
import quaralix.esaisj.com.app.viewmodel.PlaceOrderViewModel

//物流信息
class LogisticsInfoActivity : BaseDataBindingActivity<PlaceOrderViewModel, ActLogisticsBinding>(), View.OnClickListener {

    /**
     * Request codes that let onActivityResult tell the confirmation screen's result apart from the
     * carrier picker's result.
     */
    companion object{
        const val REQUEST_CONFIRM = 338
        const val REQUEST_LOGISTICS = 308
    }


    /**
     * The order being edited. saveOrderModel overwrites its deliveryInfo, and a newer copy
     * returned by the confirmation screen replaces the whole object.
     */
    var orderModel: GoodsModel? = null
    // 到货状态；0待到货、1已到货
    var arriveStatus: String? = null
    // 是否需要运费；0不需要、1需要
    var isNeedPay: String? = null
    /**
     * Built once in initTimePicker and shown when the arrival-time row is tapped.
     */
    var pvTime: TimePickerView? = null

    /**
     * Exposes the view model and this activity to the data-binding layout.
     */
    override fun onBoundViewModel() {
        binding.placeOrderViewModel = mViewModel
        binding.logisticsInfoActivity = this
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The cast requires the caller to pass a GoodsModel under "orderModel". A missing extra,
        // or one of another type, throws here, and every later save depends on this object.
        orderModel = intent.getSerializableExtra("orderModel") as GoodsModel
        initTimePicker()
        av_count.setGoods_storage(10)
        val etAmount = av_count.findViewById<EditText>(R.id.etAmount)
        etAmount.addTextChangedListener(DecimalInputTextWatcher(etAmount, 3, 1))
        // The marker next to the count shows only for orderType 0. INVISIBLE keeps its space, so
        // the row does not shift.
        if(orderModel?.orderType == 0){
            tv_count_dot.visibility = View.VISIBLE
        }else{
            tv_count_dot.visibility = View.INVISIBLE
        }

        tv_no_arrived.setOnClickListener(this)
        tv_already_arrived.setOnClickListener(this)
        ll_arrived_time.setOnClickListener(this)
        tv_no_freight.setOnClickListener(this)
        tv_yes_freight.setOnClickListener(this)
        iv_pick_addr.setOnClickListener(this)
        tv_logistics.setOnClickListener(this)
        iv_logistics_arrow.setOnClickListener(this)
        iv_logistics_clean.setOnClickListener(this)
        ll_car_type.setOnClickListener(this)
        tv_back.setOnClickListener(this)
        tv_next.setOnClickListener(this)
        //此处将标题栏原点击事件修改如下
        abc_toolbar.leftIconView.setOnClickListener{
            // The toolbar icon calls store() first, so the caller gets the edited model even
            // though this bypasses the usual back handling.
            store()
            finish()
        }
        // 初始化界面数据
        initData()
    }

    private fun initTimePicker() {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // The range starts at today's year, month and day. set(y, m, d) leaves the time-of-day
        // fields as they were.
        startDate.set(selectedDate[Calendar.YEAR], selectedDate[Calendar.MONTH], selectedDate[Calendar.DATE])
        // The month index 11 is December because Calendar months are zero-based. The range
        // therefore ends on the last day of 2026 or of the current year, whichever is later.
        endDate.set(maxOf(2026, selectedDate[Calendar.YEAR]), 11, 31)
        // Only year, month and day columns are shown. On confirm the date is formatted as
        // "yyyy-M-dd", so the month is not padded but the day is: month 3, day 5 becomes "3-05".
        pvTime = TimePickerBuilder(
            this
        ) { date, v ->
            tv_arrived_time.text = TimeUtils.date2String(date, SimpleDateFormat("yyyy-M-dd"))
        }.setType(booleanArrayOf(true, true, true, false, false, false))
            .setDate(selectedDate)
            .setTitleText("请选择")
            .setTitleBgColor(Color.WHITE)
            .setTitleSize(16)
            .setSubCalSize(16)
            .setRangDate(startDate, endDate)
            .setLabel("", "", "", "", "", "")
            .setDecorView(window.decorView.findViewById(android.R.id.content))
            .setCancelColor(
        resources.getColor(R.color.neirong)
            )
            .setSubmitColor(
        resources.getColor(R.color.colorPrimary)
            ).build()
    }

    /**
     * 初始化界面数据
     **/
    fun initData() {
        // Restores the views only when an earlier save produced deliveryInfo. Otherwise
        // arriveStatus and isNeedPay stay null, and checkInput rejects them until the user
        // chooses.
        if(orderModel?.deliveryInfo != null){
            val info = orderModel?.deliveryInfo
            // 是否到货
            if(info?.deliveryStatus == "0"){
                // Goes through the same helpers a tap uses, so state, styling and required markers
                // stay consistent.
                clickNoArrived()
            }else if(info?.deliveryStatus == "1"){
                clickAlreadyArrived()
                // 是否需要垫付运费
                if(TextUtil.textNotEmpty(orderModel?.deliveryInfo?.isNeedPay)){
                    // 是否需要付运费；0不需要、1需要
                    isNeedPay = orderModel?.deliveryInfo?.isNeedPay
                    // Applies the freight toggle styling directly. "1" shows the money row; any
                    // other stored value clears the amount and marks "no".
                    if(    orderModel?.deliveryInfo?.isNeedPay == "1"){
                        ll_money.visibility = View.VISIBLE
                        tv_no_freight.setTextColor(resources.getColor(R.color.zhushi))
                        tv_no_freight.background = resources.getDrawable(R.drawable.bg_btn_corner_gray)
                        tv_yes_freight.setTextColor(resources.getColor(R.color.colorPrimary))
                        tv_yes_freight.background = resources.getDrawable(R.drawable.bg_btn_corner_orange)
                    }else{
                        met_money.setText("")
                        ll_money.visibility = View.GONE
                        tv_no_freight.setTextColor(resources.getColor(R.color.colorPrimary))
                        tv_no_freight.background = resources.getDrawable(R.drawable.bg_btn_corner_orange)
                        tv_yes_freight.setTextColor(resources.getColor(R.color.zhushi))
                        tv_yes_freight.background = resources.getDrawable(R.drawable.bg_btn_corner_gray)
                    }
                }else{
                    // An arrived order with no saved choice defaults to "no freight".
                    isNeedPay = "0"
                    met_money.setText("")
                    ll_money.visibility = View.GONE
                    tv_no_freight.setTextColor(resources.getColor(R.color.colorPrimary))
                    tv_no_freight.background = resources.getDrawable(R.drawable.bg_btn_corner_orange)
                    tv_yes_freight.setTextColor(resources.getColor(R.color.zhushi))
                    tv_yes_freight.background = resources.getDrawable(R.drawable.bg_btn_corner_gray)
                }
            }
            // Runs for any delivery status. A saved amount above 0 is filled in before
            // clickYesFreight, which keeps it. A saved "0" amount, or freightStatus "1" with no
            // amount, selects "no" instead.
            if (TextUtil.textNotEmpty(info?.advanceFreightMoney) || (TextUtil.textNotEmpty(info?.freightStatus) && info?.freightStatus == "1")) {
                if(TextUtil.textNotEmpty(info?.advanceFreightMoney) && info?.advanceFreightMoney?.toDouble()!! > 0){
                    met_money.setText(info?.advanceFreightMoney)
                    clickYesFreight()
                }else{
                    clickNoFreight()
                }
            }
            // Each remaining field is copied back only when it is non-empty, so unsaved values
            // keep the layout's defaults.
            if(TextUtil.textNotEmpty(info?.goodsCount)){
                et_package_count.setText(info?.goodsCount)
            }
            if(TextUtil.textNotEmpty(info?.pickUpGoodsPhone)){
                et_pick_phone.setText(info?.pickUpGoodsPhone)
            }
            if(TextUtil.textNotEmpty(info?.pickUpGoodsAddress)){
                et_pick_addr.setText(info?.pickUpGoodsAddress)
            }
            if(TextUtil.textNotEmpty(info?.expressCompany)){
                tv_logistics.text = info?.expressCompany
                // The clear icon appears here the same way it does after a carrier is chosen in
                // onActivityResult.
                iv_logistics_clean.visibility = View.VISIBLE
            }
            if(TextUtil.textNotEmpty(info?.expressNo)){
                et_logistics.setText(info?.expressNo)
            }
            if(TextUtil.textNotEmpty(info?.carDescription)){
                tv_car_type.text = info?.carDescription
            }
            if(TextUtil.textNotEmpty(info?.predictArrivalDate)){
                tv_arrived_time.text = info?.predictArrivalDate
            }
            // Volume is restored only when it is numeric, passed through stringSetTrimZero and
            // then parsed to a Double.
            if(TextUtil.textNotEmpty(info?.goodsVolume) && TextUtil.isNumber(info?.goodsVolume)){
                av_count.setAmount(TextUtil.stringSetTrimZero(info?.goodsVolume).toDouble())
            }
        }

        // With "isContinue" the screen validates the restored data and jumps straight to
        // confirmation. If validation fails, the user stays here with the toast shown.
        if(intent.getBooleanExtra("isContinue", false)){
            if(!checkInput()){
                return
            }
            // 保存页面数据
            saveOrderModel()
            val intent = Intent(this@LogisticsInfoActivity, ConfirmOrderActivity::class.java)
            intent.putExtra("orderModel", orderModel)
            startActivityForResult(intent, REQUEST_CONFIRM)
        }
    }
    override fun onPause() {
        super.onPause()
        // Captures the views into orderModel on every pause, before the stored copy is updated.
        saveOrderModel()
        // 将最新页面数据进行保存
        if(SPUtils.getHashMapData(applicationContext, "continueModel", OrderAllBean::class.java) != null){
            // Assumes SPUtils returns a LinkedHashMap keyed by goods category id.
            val map = SPUtils.getHashMapData(applicationContext, "continueModel", OrderAllBean::class.java) as LinkedHashMap<String?, OrderAllBean?>
            // Only an existing entry for this category is refreshed. No new entry is created here.
            if(map.containsKey(orderModel?.goodsCategoryId) && map[orderModel?.goodsCategoryId] != null){
                val bean = map[orderModel?.goodsCategoryId]
                bean?.goodsModel = orderModel
                map.put(orderModel?.goodsCategoryId!!, bean)
                SPUtils.setHashMapData(applicationContext, "continueModel", map)
            }
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_no_arrived -> {
                clickNoArrived()
            }
            R.id.tv_already_arrived -> {
                clickAlreadyArrived()
            }
            R.id.ll_arrived_time -> {
                // pvTime is assigned during initView, before any click can arrive.
                pvTime!!.show()
            }
            R.id.iv_logistics_clean -> {
                // Clearing the carrier brings the arrow back so the row can open the picker again.
                tv_logistics.text = ""
                iv_logistics_arrow.visibility = View.VISIBLE
                iv_logistics_clean.visibility = View.GONE
            }

            R.id.tv_no_freight -> {
                clickNoFreight()
            }
            R.id.tv_yes_freight -> {
                clickYesFreight()
            }
            R.id.tv_logistics, R.id.iv_logistics_arrow -> {
                val intent = Intent(this@LogisticsInfoActivity, XuanzewuliugongsiAct::class.java)
                startActivityForResult(intent, REQUEST_LOGISTICS)
            }
            R.id.ll_car_type -> {
                // Car types are fetched once and kept in typeList. Later taps reopen the dialog
                // with the last chosen index.
                if(typeList.size > 0){
                    openTypeDialog("车辆类型", typeList, choiceIndex)
                }else{
                    getCarTypeData()
                }
            }
            R.id.tv_back -> {
                    // Same exit path as the toolbar icon: the model is returned first, then the
                    // activity finishes.
                    store()
                    finish()
            }
            R.id.tv_next -> {
                // Validate, save, then open confirmation. This is the same sequence initData runs
                // for "isContinue".
                if(!checkInput()){
                    return
                }
                // 保存页面数据
                saveOrderModel()
                val intent = Intent(this@LogisticsInfoActivity, ConfirmOrderActivity::class.java)
                intent.putExtra("orderModel", orderModel)
                startActivityForResult(intent, REQUEST_CONFIRM)
            }
            // Informational dialog only. No state changes.
            R.id.iv_pick_addr -> TipDialog.with(this@LogisticsInfoActivity)
                .title("费用说明")
                .message(getString(R.string.pick_address_tips))
                .singleYesBtn()
                .yesText("好的,知道了")
                .onYes { }.show(3)
            else -> {
            }
        }
    }

    // 选择垫付运费
    private fun clickYesFreight() {
        // The money row is shown but its text is not cleared, which initData relies on when it
        // fills the amount first.
        isNeedPay = "1"
        ll_money.visibility = View.VISIBLE
        tv_no_freight.setTextColor(resources.getColor(R.color.zhushi))
        tv_no_freight.background =
            resources.getDrawable(R.drawable.bg_btn_corner_gray)
        tv_yes_freight.setTextColor(resources.getColor(R.color.colorPrimary))
        tv_yes_freight.background =
            resources.getDrawable(R.drawable.bg_btn_corner_orange)
    }

    // 选择不垫付运费
    private fun clickNoFreight() {
        // Clears the amount so switching back to "yes" starts empty.
        isNeedPay = "0"
        met_money.setText("")
        ll_money.visibility = View.GONE
        tv_no_freight.setTextColor(resources.getColor(R.color.colorPrimary))
        tv_no_freight.background =
            resources.getDrawable(R.drawable.bg_btn_corner_orange)
        tv_yes_freight.setTextColor(resources.getColor(R.color.zhushi))
        tv_yes_freight.background =
            resources.getDrawable(R.drawable.bg_btn_corner_gray)
    }

    private fun clickAlreadyArrived() {
        // Arrived hides and clears the expected date. It shows red markers on package count, phone
        // and pickup address, which match the extra checks checkInput applies when arriveStatus is
        // "1".
        arriveStatus = "1"
        ll_arrived_time.visibility = View.GONE
        tv_arrived_time.text = ""
        tv_no_arrived.setTextColor(resources.getColor(R.color.zhushi))
        tv_no_arrived.background =
            resources.getDrawable(R.drawable.bg_btn_corner_gray)
        tv_already_arrived.setTextColor(resources.getColor(R.color.colorPrimary))
        tv_already_arrived.background =
            resources.getDrawable(R.drawable.bg_btn_corner_orange)

        tv_package_red.visibility = View.VISIBLE
        tv_package_phone_red.visibility = View.VISIBLE
        tv_pick_red.visibility = View.VISIBLE
    }

    private fun clickNoArrived() {
        // Not arrived shows the date row and hides the markers with INVISIBLE, keeping the layout.
        // Any previously chosen date text stays.
        arriveStatus = "0"
        ll_arrived_time.visibility = View.VISIBLE
        tv_no_arrived.setTextColor(resources.getColor(R.color.colorPrimary))
        tv_no_arrived.background =
            resources.getDrawable(R.drawable.bg_btn_corner_orange)
        tv_already_arrived.setTextColor(resources.getColor(R.color.zhushi))
        tv_already_arrived.background =
            resources.getDrawable(R.drawable.bg_btn_corner_gray)

        tv_package_red.visibility = View.INVISIBLE
        tv_package_phone_red.visibility = View.INVISIBLE
        tv_pick_red.visibility = View.INVISIBLE
    }

    // 校验必填项输入
    private fun checkInput(): Boolean {
        // 是否到货必填
        if (!TextUtil.textNotEmpty(arriveStatus)) {
            // Checks run in order and stop at the first failure with a single toast. Callers save
            // and navigate only when true is returned.
            ToastUtils.show("请选择是否到货")
            return false
        }
        // 是否垫付运费
        if (!TextUtil.textNotEmpty(isNeedPay)) {
            ToastUtils.show("请选择是否垫付运费")
            return false
        }
        // 选择需要垫付运费
        if (isNeedPay == "1") {
            // 垫付金额必填
            if (met_money.text.toString().isEmpty()) {
                ToastUtils.show("请输入垫付金额")
                return false
            }
            // 垫付金额必须大于0
            if (met_money.text.toString().toFloat() <= 0) {
                // Assumes the amount text parses as a number.
                ToastUtils.show("请输入正确的垫付金额")
                return false
            }
            // 垫付运费不超过1500
            if (met_money.text.toString().toFloat() > 1500) {
                // The allowed amount is above 0 up to 1500 inclusive: "1500" passes and "1500.5"
                // fails.
                ToastUtils.show("垫付运费不能超过1500元")
                return false
            }
        }
        // An entered package count must be positive even before arrival. An empty count is allowed
        // unless the goods have arrived.
        if(TextUtil.textNotEmpty(et_package_count.text.toString()) && et_package_count.text.toString().toFloat() <= 0){
            ToastUtils.show("请输入物流包裹数量")
            return false
        }
        if(arriveStatus == "1"){
            // 物流包裹数量必填，必须大于0
            if(!TextUtil.textNotEmpty(et_package_count.text.toString()) || et_package_count.text.toString().toFloat() <= 0){
                // Once arrived, the count becomes mandatory as well as positive.
                ToastUtils.show("请输入物流包裹数量")
                return false
            }
            // 物流提货电话必填
            if(et_pick_phone.text.toString().isEmpty()){
                ToastUtils.show("请输入物流提货电话")
                return false
            }
            // 物流提货电话不得少于7位
            if(et_pick_phone.text.toString().length < 7){
                // Length is counted in characters, so "123456" fails and "1234567" passes. The
                // content is not checked for digits.
                ToastUtils.show("请输入正确的物流提货电话")
                return false
            }
            // 物流提货地址必填
            if(et_pick_addr.text.toString().isEmpty()){
                ToastUtils.show("请输入物流提货地址")
                return false
            }
            // 物流单号
            if(et_logistics.text.toString().length > 200){
                // The tracking number may be empty. Only a length over 200 is rejected.
                ToastUtils.show("物流单号不能超过200个字")
                return false
            }
        }
        return true
    }

    /**
     * 保存页面数据
     **/
    private fun saveOrderModel() {
        // A fresh DeliveryInfo is built on each call, so any field not set below is dropped from
        // orderModel.
        val info = GoodsModel.DeliveryInfo()
        // The expected date is kept only while not arrived, and the advanced amount only when
        // freight is "1".
        if (arriveStatus == "0") { // 待到货，预计到货日期
            info.predictArrivalDate = tv_arrived_time.text.toString()
        }
        if (isNeedPay == "1") { // 需要垫付，垫付金额
            info.advanceFreightMoney = met_money.text.toString()
        }
        // 已选择是否垫付运费时为1，否则为0
        if (isNeedPay == "0" || isNeedPay == "1") {
            info.freightStatus = "1"
        } else {
            info.freightStatus = "0"
        }
        info.goodsVolume = av_count.etAmount
        info.goodsCount = et_package_count.text.toString()
        info.pickUpGoodsPhone = et_pick_phone.text.toString()
        info.pickUpGoodsAddress = et_pick_addr.text.toString()
        info.expressCompany = tv_logistics.text.toString()
        info.expressNo = et_logistics.text.toString()
        info.carDescription = tv_car_type.text.toString()
        info.deliveryStatus = arriveStatus
        info.isNeedPay = isNeedPay
        // Replaces the model's delivery info. store() and the confirmation intent both read it
        // from here.
        orderModel?.deliveryInfo = info
    }

    /**
     * Cached car type names and the last picked index. -1 means nothing has been chosen yet and is
     * passed to the dialog as is.
     */
    var typeList = mutableListOf<String>()
    var choiceIndex = -1
    // 获取车辆类型
    private fun getCarTypeData(){
        // The waiting dialog is dismissed in onError or onComplete.
        showWaitingDialog()
        RetrofitUtils.create(IGoodsApiService::class.java).findCommonTypes("carType")
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<CommonTypeBean>(){
                override fun onSuccess(bean: CommonTypeBean?) {
                    // Names are appended to the shared typeList. The dialog opens only if at least
                    // one name is present.
                    if(bean?.payload != null && bean.payload.typeList != null){
                        for(bean in bean.payload.typeList){
                            typeList.add(bean.name)
                        }
                    }
                    if(typeList.size > 0){
                        openTypeDialog("车辆类型", typeList, choiceIndex)
                    }else{
                        ToastUtils.show("车辆类型列表获取失败，请稍后重试！")
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    ToastUtils.show("车辆类型列表获取失败，请稍后重试！")
                    this@LogisticsInfoActivity.dismissWaitingDialog()
                }
                override fun onComplete() {
                    super.onComplete()
                    this@LogisticsInfoActivity.dismissWaitingDialog()
                }
            })
    }
    // 打开类型选择对话框
    fun openTypeDialog(title: String, typeList: List<String>, choseIndex: Int){
        // A pick stores the index for the next opening and writes the name into tv_car_type, which
        // saveOrderModel saves as carDescription.
        val dialog = GoodsTypeDialog(this@LogisticsInfoActivity)
        dialog.setData(title, typeList, choseIndex).setListener { index ->
            choiceIndex = index
            tv_car_type.text = typeList[index]
        }
        dialog.show()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A confirmed return replaces orderModel with the confirmation screen's copy. With
        // "isEditClient" the screen also passes the model back and closes, and store() refreshes
        // the new model's deliveryInfo from the current views.
        if(REQUEST_CONFIRM == requestCode && resultCode == Activity.RESULT_OK){
            // 获取确认订单页面返回的最新数据
            if(data!!.getSerializableExtra("orderModel") != null){
                orderModel = data.getSerializableExtra("orderModel") as GoodsModel
            }
            // 如果是用户需要修改客户信息也要改变结束状态
            if(data.getBooleanExtra("isEditClient", false)){
                store()
                finish()
            }
        }else if(REQUEST_LOGISTICS == requestCode && resultCode == Activity.RESULT_OK){
            // The carrier picker returns a name under "result". An empty result leaves the current
            // carrier unchanged.
            val result = data!!.getStringExtra("result")
            if(TextUtil.textNotEmpty(result)){
                tv_logistics.text = result
                iv_logistics_arrow.visibility = View.GONE
                iv_logistics_clean.visibility = View.VISIBLE
            }
        }

    }

    override fun onBackPressedSupport() {
        // Sets the result before the superclass finishes the activity, so the caller receives the
        // edits.
        store()
        super.onBackPressedSupport()
    }

    /**
     * Rebuilds deliveryInfo from the views and returns the model under "orderModel" with
     * RESULT_OK. Each exit path calls it before finishing, so edits reach the caller even without
     * confirmation.
     */
    fun store(){
        saveOrderModel()
        val intent = Intent()
        intent.putExtra("orderModel", orderModel)
        setResult(RESULT_OK, intent)
    }
    /**
     * Layout inflated and bound by the base data-binding activity.
     */
    override fun getLayoutId() = R.layout.act_logistics
}
