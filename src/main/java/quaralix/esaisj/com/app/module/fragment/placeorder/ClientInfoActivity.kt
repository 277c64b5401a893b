/*
 * Collects the customer side of an order being placed: name, phone and optional extension, a
 * province/city/district region with a detail address, remarks, order and technical contacts,
 * logistics, elevator and floor, expected visit time and certification requirements. The form
 * starts from the GoodsModel passed in the intent, which initData copies into the views, and
 * saveOrderModel copies the views back into it on pause, on back and before leaving. Submitting
 * runs checkInput, a server phone check, a coordinate accuracy check and a customer phone check in
 * sequence. It then opens the confirm page or the logistics page, depending on whether any SKU is
 * a delivery. The region comes from a three-column picker whose lists load on demand and are
 * cached per province and city, with l1..l3 carrying the selection between the picker listener and
 * the loaders. Clipboard or typed text can be sent to a recognition service and applied to the
 * fields.
 */
package quaralix.esaisj.com.app.module.fragment.placeorder

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.itxca.spannablex.spannable
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.CustomDialog

import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull

import quaralix.esaisj.basic_core.base.BaseBean
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.base.dismissWaitingDialog
import quaralix.esaisj.basic_core.base.showWaitingDialog
import quaralix.esaisj.basic_core.coroutine.retrofit
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.CountDownTextView
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_ui.dialog.TipDialog
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.base.mvvm.BaseDataBindingActivity
import quaralix.esaisj.com.app.bean.AddressAccurateBean
import quaralix.esaisj.com.app.bean.AnalyzeAdressV2
import quaralix.esaisj.com.app.bean.BooleanBean
import quaralix.esaisj.com.app.bean.CertifiBean
import quaralix.esaisj.com.app.bean.GetMallApiAccountInfo
import quaralix.esaisj.com.app.bean.GoodsCategoryBean
import quaralix.esaisj.com.app.bean.GoodsModel
import quaralix.esaisj.com.app.bean.LocationBean
import quaralix.esaisj.com.app.bean.MerchantCustomBean
import quaralix.esaisj.com.app.bean.OrderAllBean
import quaralix.esaisj.com.app.bean.OrderContactBean
import quaralix.esaisj.com.app.bean.RemarkListBean
import quaralix.esaisj.com.app.cml.CmlLoadingDialog
import quaralix.esaisj.com.app.databinding.ActClientInfoBinding
import quaralix.esaisj.com.app.dialog.CertifiRequireDialog
import quaralix.esaisj.com.app.module.fragment.me.RemarkTemplateAct
import quaralix.esaisj.com.app.module.fragment.pushorder.qiwangshangmenshijian.QiwangshangmenshijianActivity
import quaralix.esaisj.com.app.router.Qiwangshangmenshijan
import quaralix.esaisj.com.app.service.IAccountApiService
import quaralix.esaisj.com.app.service.IGoodsApiService
import quaralix.esaisj.com.app.service.ILocationApiService
import quaralix.esaisj.com.app.utils.AllUtils
import quaralix.esaisj.com.app.utils.ClipboardUtils
import quaralix.esaisj.com.app.utils.SPUtils
import quaralix.esaisj.com.app.utils.SettingsUtil
import quaralix.esaisj.com.app.utils.ToastUtils
import quaralix.esaisj.com.app.viewmodel.PlaceOrderViewModel

import per.goweii.actionbarex.common.ActionBarCommon

/**
 * Most clicks registered in initView land in onClick, which dispatches on the view id. The toolbar
 * back icon, the guide image, rl_remark and ll_require use their own lambdas instead. The
 * Qiwangshangmenshijan callback fills the expected visit time row.
 */
class ClientInfoActivity : BaseDataBindingActivity<PlaceOrderViewModel, ActClientInfoBinding>(),
    View.OnClickListener, Qiwangshangmenshijan {
    /**
     * The order being edited. initView reads it from the intent, saveOrderModel writes the form
     * into it, and a reply under request code 666 replaces it. It is also the payload that store
     * puts into the activity result and that toNextPage forwards.
     */
    var orderModel: GoodsModel? = null
    /**
     * True while the order source section ll_order_from is expanded. Only the ll_spread click
     * flips it.
     */
    var isSpread = false
    /**
     * Indices of the province, city and district selected in the picker, pointing into
     * options1Items, options2Items and options3Items. The select-change listener records them,
     * getDistrictByCityName resets l2 and l3 when the province or city changes, and
     * showNPickerView hands them to the picker.
     */
    var l1 = 0
    var l2 = 0
    var l3 = 0
    /**
     * Province, city and district of the customer address. They are set from the saved model, the
     * picker confirm, address recognition or a history customer, and saveOrderModel copies them
     * into CustomerInfo. checkInput refuses the form unless all three are non-empty.
     */
    private var sheng: String? = null
    private var shi: String? = null
    private var xian: String? = null
    private var zhen: String? = null
    /**
     * Columns of the region picker. They stay empty until getAllProvince loads them. options2Items
     * and options3Items hold only the cities of the selected province and the districts of the
     * selected city, taken from cityMap and districtMap when those are cached.
     */
    private var options1Items: List<String>? = ArrayList()
    private var options2Items: List<String>? = ArrayList()
    private var options3Items: List<String>? = ArrayList()
    /**
     * Built once in initPicker. The loaders later push new column lists and selections into it.
     */
    var pvOptions: OptionsPickerView<*>? = null
    /**
     * Whether the phone extension switch is on. When true, et_phone_extension is shown, checkInput
     * requires 3 to 6 characters there, and saveOrderModel stores its trimmed text. When false,
     * the stored extension is empty.
     */
    var isSelectVirturl = false
    /**
     * elevator holds "Normal_Elevator", "No_Elevator" or nothing, set by the two elevator buttons
     * or restored from the model. floor comes only from the saved model. For a delivery order that
     * needs carrying upstairs, saveOrderModel reads the floor from et_floor instead.
     */
    var floor: String? = null
    var elevator: String? = null
    /**
     * Order contact and technical guidance contact, with their phones. They start empty and are
     * filled from the model, from the merchant contact lists, from the account info fallback, or
     * from the contact dialog after the server accepts the phones.
     */
    var contacts: String? = ""
    var contactsPhone: String? = ""
    var techContacts: String? = ""
    var techContactsPhone: String? = ""
    private var fuwuId: String? = null
    private var fuwuType: String? = null
    private val goodsCategoryBean: GoodsCategoryBean? = null

    /**
     * Caches of city lists keyed by province name and of district lists keyed by city name. They
     * live as long as the activity and are never cleared. A cached empty list counts as a miss, so
     * only non-empty responses spare a second request.
     */
    var cityMap = HashMap<String, List<String>>()
    var districtMap = HashMap<String, List<String>>()
    /**
     * Certification types offered by the server. The list is filled on the first tap of
     * ll_require, and later taps reuse it without a request.
     */
    var certifiList: MutableList<CertifiBean.Payload> = ArrayList()

    /**
     * Exposes the view model and this activity to the layout as binding variables.
     */
    override fun onBoundViewModel() {
        binding.setPlaceOrderViewModel(mViewModel)
        binding.clientInfoActivity = this
    }

    override fun getLayoutId(): Int {
        return R.layout.act_client_info
    }

    /**
     * Reads the order and shows or hides the logistics and elevator rows for its kind. It then
     * builds the region picker, restores the form with initData and wires the clicks. When the
     * intent carries isContinue, initData can already run validation and a network check.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // The caller must put a GoodsModel under "orderModel". Without it this non-null cast
        // throws and the screen cannot open.
        orderModel = intent.getSerializableExtra("orderModel") as GoodsModel
        //送货或测量订单隐藏物流信息
        if (orderModel!!.isDelivery != true) {
            // Logistics rows are hidden for a delivery order and for a measure order. Example:
            // isDelivery false with isMeasure true hides them, while isDelivery null with
            // isMeasure false leaves them as the layout has them.
            if (orderModel!!.isMeasure == true) {
                findViewById<LinearLayout>(R.id.ll_logistics).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_logistics_id).visibility = View.GONE
            }
        } else {
            findViewById<LinearLayout>(R.id.ll_logistics).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_logistics_id).visibility = View.GONE
        }

        //跨楼层服务
        if (orderModel!!.isDelivery == true) {
            // The elevator row is shown only when the order is a delivery and also needs delivery
            // upstairs. In every other case it is hidden.
            if (orderModel!!.isNeedDeliveryUp == true) {
                findViewById<LinearLayout>(R.id.ll_elevator).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.ll_elevator).visibility = View.GONE
            }
        } else {
            findViewById<LinearLayout>(R.id.ll_elevator).visibility = View.GONE
        }
        initPicker()
        initData()

        //初始化点击事件
        findViewById<TextView>(R.id.tv_shibiedizhi).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_kehudizhi).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_virturl_btn).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_remark).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_remark).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_spread).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_order_from_content).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_hope_time).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_hope_time_clean).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_next).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_remark_tips).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_virturl_question).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_order_contact).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_logistics).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_logistics_arrow).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_logistics_clean).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_yes_elevator).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_no_elevator).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_lishikehu).setOnClickListener(this)
        // The toolbar back icon stores the form as the activity result before finishing, the same
        // as tv_back and the system back, so the caller receives the edited model.
        findViewById<ActionBarCommon>(R.id.abc_toolbar).getLeftIconView()
            .setOnClickListener(View.OnClickListener {
                store()
                finish()
            })
        /**
         * 判断是不是第一次下单
         */
        if (SPUtils.getValue(
                applicationContext,
                "isFirstOrder",
                String::class.java
            ) == null || SPUtils.getValue(
                applicationContext,
                "isFirstOrder",
                String::class.java
            ) == "0"
        ) {
            // The guide overlay appears when the "isFirstOrder" preference is missing or equals
            // "0". A tap hides it only for this screen instance, and nothing in this activity
            // writes the preference.
            findViewById<AppCompatImageView>(R.id.iv_guide).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.iv_guide).setOnClickListener(View.OnClickListener {
                findViewById<AppCompatImageView>(R.id.iv_guide).visibility =
                    View.GONE
            })
        } else {
            findViewById<AppCompatImageView>(R.id.iv_guide).visibility = View.GONE
        }
        // The remark row opens the free-text remark editor. The requirement row opens the
        // certification picker, fetching its options first if needed.
        findViewById<RelativeLayout>(R.id.rl_remark).setOnClickListener(View.OnClickListener {
            openRemarkServiceDialog()
        })
        findViewById<LinearLayout>(R.id.ll_require).setOnClickListener(View.OnClickListener {
            getAllCertificationType()
        })
    }

    /**
     * Lets the user pick certification requirements for the order. With a cached list the dialog
     * opens at once; otherwise the list is fetched, cached and then shown. In both paths the
     * chosen list replaces orderModel.certificationList and its titles are written to tv_require.
     */
    private fun getAllCertificationType() {
        if (certifiList.size > 0) {
            CertifiRequireDialog(this).also {
                it.setData(
                    "",
                    certifiList,
                    orderModel?.certificationList
                ).setListener { list ->
                    orderModel?.certificationList = list
                    // Titles are joined with no separator: a selection titled "A" and "B" shows
                    // "AB", and an empty selection clears the row.
                    var names = ""
                    if (list.size > 0) {
                        for (i in list) {
                            names += i.title
                        }
                    }
                    findViewById<TextView>(R.id.tv_require).text = "${names}"
                }.show()
            }
        } else {
            // The waiting dialog stays up until the request ends, and onError and onComplete each
            // dismiss it.
            showWaitingDialog()
            RetrofitUtils.create(
                IGoodsApiService::
                class.java
            ).getAllCertificationType().compose(RxSchedulersHelper.schedulerThread())
                .subscribe(object : BaseObserver<CertifiBean>() {
                    override fun onSuccess(it: CertifiBean) {
                        // A failed or empty response shows no dialog and leaves the cache empty,
                        // so the next tap fetches again.
                        if (it.isSuccess && it.payload != null) {
                            // Clearing first keeps a refetch from appending duplicates to the
                            // cache.
                            certifiList.clear()
                            certifiList.addAll(it.payload)
                            CertifiRequireDialog(this@ClientInfoActivity).also { dialog ->
                                dialog.setData(
                                    "",
                                    it.payload,
                                    orderModel?.certificationList
                                ).setListener { list ->
                                    orderModel?.certificationList = list
                                    var names = ""
                                    if (list.size > 0) {
                                        for (i in list) {
                                            names += i.title
                                        }
                                    }
                                    findViewById<TextView>(R.id.tv_require).text = "${names}"
                                }.show()
                            }
                        }

                    }

                    override fun onError(baseErrorBean: BaseErrorBean) {
                        this@ClientInfoActivity.dismissWaitingDialog()
                    }

                    override fun onComplete() {
                        this@ClientInfoActivity.dismissWaitingDialog()
                        super.onComplete()
                    }
                })
        }

    }

    /**
     * 弹出dialog编辑备注
     */
    private fun openRemarkServiceDialog() {
        // Edits the service remark in a bottom sheet. The editor starts with the trimmed current
        // remark and a "length/400" counter. Confirm writes the trimmed text back to
        // tv_remark_service, and close discards it. The dialog only counts characters; checkInput
        // enforces the 400 limit later.
        val customView = View.inflate(this, R.layout.dialog_service_remark, null)
        // The custom view fills the width and wraps its height, because -1 and -2 are MATCH_PARENT
        // and WRAP_CONTENT.
        CustomDialog.show(
            this, customView
        ) { dialog, v ->
            val iv_close = v.findViewById<AppCompatImageView>(R.id.iv_close)
            val tv_sure = v.findViewById<TextView>(R.id.tv_sure)
            val tv_content = v.findViewById<EditText>(R.id.tv_content)
            val tv_content_limit = v.findViewById<TextView>(R.id.tv_content_limit)
            if (TextUtil.textNotEmpty(
                    findViewById<TextView>(R.id.tv_remark_service).text.toString().trim()
                )
            ) {
                tv_content.setText(findViewById<TextView>(R.id.tv_remark_service).text.toString().trim())
                val trim =
                    findViewById<TextView>(R.id.tv_remark_service).text.trim()
                // Example: a 12 character remark shows "12/400".
                tv_content_limit.setText("" + trim.length + "/400")
            }

            // The keyboard is hidden with the clicked view's window token before the dialog
            // closes.
            iv_close.setOnClickListener { // 隐藏软键盘
                val imm =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(
                    it.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
                dialog.doDismiss()
            }
            tv_sure.setOnClickListener {
                // Trimming with it <= ' ' drops leading and trailing spaces and control
                // characters, so a remark of only spaces becomes empty.
                val remark: String = tv_content.text.toString().trim { it <= ' ' }
                if (TextUtil.textNotEmpty(remark)) {
                    // The arrow shows only when a remark exists. INVISIBLE keeps its space in the
                    // row.
                    findViewById<AppCompatImageView>(R.id.iv_remark_arrow).visibility = View.VISIBLE
                } else {
                    findViewById<AppCompatImageView>(R.id.iv_remark_arrow).visibility =
                        View.INVISIBLE
                }
                findViewById<TextView>(R.id.tv_remark_service).text = remark
                // 隐藏软键盘
                val imm =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(
                    it.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
                dialog.doDismiss()
            }
            tv_content.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // The counter follows each later edit. The prefill above set it directly, because
                // this watcher is added after setText.
                override fun afterTextChanged(s: Editable) {
                    tv_content_limit.setText("" + s.length + "/400")
                }
            })
        }.setAlign(BaseDialog.ALIGN.BOTTOM)
            .setCustomLayoutParams(RelativeLayout.LayoutParams(-1, -2))
    }

    /**
     * Clipboard text read on the last resume. A non-empty value reveals the paste bar ll_stick.
     */
    var clipboardString = ""

    /**
     * Each resume refreshes the paste bar and the history customer button. The clipboard is read
     * 300 ms after resume on the main dispatcher. ll_stick is only made visible here, and only the
     * recognition dialog buttons hide it again.
     */
    override fun onResume() {
        super.onResume()
        GlobalScope.launch { // 在后台启动一个新的协程并继续
            delay(300) // 非阻塞的延迟 300 毫秒
            withContext(Dispatchers.Main) {
                // Missing clipboard content becomes an empty string, which leaves the bar as it
                // is.
                clipboardString = ClipboardUtils.getText(applicationContext)?.toString() ?: ""
                if (TextUtil.textNotEmpty(clipboardString)) {
                    findViewById<LinearLayout>(R.id.ll_stick).visibility = View.VISIBLE
                }
            }
        }
        /**
         * 客户历史
         */
        getMerchantCustom()
    }

    /**
     * 初始化变量数据
     */
    fun initData() {
        // Restores the form from orderModel: customer fields, region, remark, visit time, elevator
        // state and extension, then contacts, logistics, source and certifications. Contacts
        // missing from the model are requested from the server. With isContinue set, it ends by
        // validating and starting the phone check that leads to the next page.
        if (orderModel?.customerInfo != null) {
            val customerInfo = orderModel?.customerInfo
            findViewById<EditText>(R.id.tv_customer).setText(customerInfo?.name)
            // All whitespace is removed from the phone, e.g. "138 0013 8000" becomes
            // "13800138000".
            findViewById<EditText>(R.id.tv_customer_phone).setText(customerInfo?.phone?.replace("\\s".toRegex(), ""))
            sheng = customerInfo?.province
            shi = customerInfo?.city
            xian = customerInfo?.district
            // The region text is shown, and the locksmith count requested, only when the
            // space-joined parts are not blank after trimming.
            var address = sheng + " " + shi + " " + xian
            if (TextUtil.textNotEmpty(address.trim())) {
                findViewById<TextView>(R.id.tv_kehudizhi).text = address
                //调用查询锁匠的方法
                searchLocksmithInfoCount()
            }
            findViewById<EditText>(R.id.et_address_detail).setText(customerInfo?.address)
            if (TextUtil.textNotEmpty(customerInfo?.orderRemarkTitle)) {
                findViewById<TextView>(R.id.tv_remark).text = customerInfo?.orderRemarkTitle
            }
            if (TextUtil.textNotEmpty(customerInfo?.orderRemark)) {
                findViewById<TextView>(R.id.tv_remark_service).text = customerInfo?.orderRemark
            }
            if (TextUtil.textNotEmpty(customerInfo?.hopeHomeTime)) {
                findViewById<AppCompatImageView>(R.id.iv_hope_time_clean).visibility = View.VISIBLE
                findViewById<View>(R.id.tv_hope_time_clean_x).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_hope_time).text = customerInfo?.hopeHomeTime
            }
            // Elevator state is restored only for delivery orders that have elevatorStatus "1" or
            // a non-empty elevator value. "Normal_Elevator" selects the yes button. "No_Elevator"
            // also restores the floor text and selects no, and the elevator and floor rows then
            // stay visible only if the order still needs carrying upstairs.
            elevator = customerInfo?.elevator
            floor = customerInfo?.floor
            //是否跨楼层
            if (orderModel?.isDelivery == true && ((TextUtil.textNotEmpty(
                    customerInfo?.elevatorStatus
                ) && customerInfo?.elevatorStatus == "1") || TextUtil.textNotEmpty(
                    customerInfo?.elevator
                ))
            ) {
                if (customerInfo?.elevator == "Normal_Elevator") {
                    this.clickYesElevator()
                } else if (customerInfo?.elevator == "No_Elevator") {
                    findViewById<EditText>(R.id.et_floor).setText(customerInfo?.floor)
                    this.clickNoElevator()
                    if (orderModel?.isDelivery == true && orderModel?.isNeedDeliveryUp == true) {
                        findViewById<LinearLayout>(R.id.ll_elevator).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_floor).visibility = View.VISIBLE
                    } else {
                        findViewById<LinearLayout>(R.id.ll_elevator).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_floor).visibility = View.GONE
                    }
                }
            }

            //虚拟号码
            if (TextUtil.textNotEmpty(customerInfo?.phoneExtension)) {
                // A saved extension turns the switch on and fills the field. Otherwise the switch
                // is off and the field is emptied and hidden, keeping its space.
                isSelectVirturl = true
                findViewById<EditText>(R.id.et_phone_extension).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.iv_virturl_btn).background =
                    resources.getDrawable(R.mipmap.circle_select_orange)
                findViewById<EditText>(R.id.et_phone_extension).setText(customerInfo?.phoneExtension)
                findViewById<TextView>(R.id.tv_virturl_tip).visibility = View.VISIBLE
            } else {
                isSelectVirturl = false
                findViewById<EditText>(R.id.et_phone_extension).visibility = View.INVISIBLE
                findViewById<AppCompatImageView>(R.id.iv_virturl_btn).background =
                    resources.getDrawable(R.mipmap.circle_unselect_gray)
                findViewById<EditText>(R.id.et_phone_extension).setText("")
                findViewById<TextView>(R.id.tv_virturl_tip).visibility = View.GONE
            }
        }

        //订单联系人
        if (orderModel?.contactsInfo != null) {
            // Restored contacts also refresh the "name phone" summary row.
            val contactsInfo = orderModel?.contactsInfo
            contacts = contactsInfo?.orderContacts
            contactsPhone = contactsInfo?.orderContactsPhone
            techContacts = contactsInfo?.guidance
            techContactsPhone = contactsInfo?.guidancePhone
            findViewById<TextView>(R.id.tv_order_contactor).text = "$contacts $contactsPhone"
        }

        //物流信息
        if (orderModel?.deliveryInfo != null) {
            // Saved logistics are shown only for orders that are neither delivery nor measure. The
            // number row appears only when a number was saved, and the company row gets its clear
            // button only when a company was saved.
            val deliveryInfo = orderModel?.deliveryInfo
            if (orderModel?.isDelivery != true && orderModel?.isMeasure != true) {
                if (TextUtil.textNotEmpty(deliveryInfo?.expressNo)) {
                    findViewById<EditText>(R.id.et_logistics).setText(deliveryInfo?.expressNo)
                    findViewById<LinearLayout>(R.id.ll_logistics_id).visibility = View.VISIBLE
                }
                if (TextUtil.textNotEmpty(deliveryInfo?.expressCompany)) {
                    findViewById<AppCompatImageView>(R.id.iv_logistics_clean).visibility =
                        View.VISIBLE
                    findViewById<View>(R.id.tv_logistics_clean_x).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_logistics).text = deliveryInfo?.expressCompany
                }
            } else {
                findViewById<LinearLayout>(R.id.ll_logistics_id).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_logistics).visibility = View.GONE
            }
        }

        //库里面无存值 则请求
        if (!TextUtil.textNotEmpty(contacts) || !TextUtil.textNotEmpty(
                contactsPhone
            )
        ) {
            // The order contact is requested when either its name or its phone is missing.
            getMerchantOrderContacts()
        }
        if (!TextUtil.textNotEmpty(techContacts) && !TextUtil.textNotEmpty(
                techContactsPhone
            )
        ) {
            // The technical contact is requested only when both its name and its phone are
            // missing, unlike the order contact above.
            getMerchantTechnicalContacts()
        }
        if (TextUtil.textNotEmpty(orderModel?.orderSource)) {
            findViewById<TextView>(R.id.tv_order_from).text = orderModel?.orderSource
        }
        if (TextUtil.textNotEmpty(orderModel?.orderSourceNo)) {
            findViewById<EditText>(R.id.et_orderid_from).setText(orderModel?.orderSourceNo)
        }
        // Certification titles are joined without a separator, as in getAllCertificationType.
        var names = ""
        if (orderModel?.certificationList != null && orderModel?.certificationList!!.size > 0) {
            for (i in orderModel?.certificationList!!) {
                names += i.title
            }
        }
        findViewById<TextView>(R.id.tv_require).text = "${names}"
        // When continuing an earlier order, the screen submits itself. After checkInput passes,
        // the phone check runs, and on success the model is saved and the next page opened. This
        // path goes straight to toNextPage without the coordinate check and customer phone check
        // used by tv_next. A failed checkInput leaves the user on the form with its message.
        if (intent.getBooleanExtra("isContinue", false)) {
            if (!checkInput()) {
                return
            }
            showWaitingDialog()
            // The guidance phone is sent only when a technical contact name exists. The order
            // contact phone is always sent, empty if unknown.
            val stringStringHashMap = java.util.HashMap<String, String>()
            stringStringHashMap["customerPhone"] =
                findViewById<EditText>(R.id.tv_customer_phone).text.toString().trim()
            stringStringHashMap["orderContactPhone"] = contactsPhone ?: ""
            if (TextUtil.textNotEmpty(techContacts)) {
                stringStringHashMap["guidancePhone"] = techContactsPhone ?: ""
            }
            RetrofitUtils.create(IGoodsApiService::class.java)
                .checkMobilePhone(stringStringHashMap)
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(object : BaseObserver<BaseBean>() {
                    override fun onSuccess(it: BaseBean) {
                        saveOrderModel()
                        toNextPage()
                    }

                    override fun onError(baseErrorBean: BaseErrorBean) {
                        this@ClientInfoActivity.dismissWaitingDialog()
                        ToastUtils.show(this@ClientInfoActivity, baseErrorBean.msg)
                    }

                    override fun onComplete() {
                        this@ClientInfoActivity.dismissWaitingDialog()
                        super.onComplete()
                    }
                })
        }
    }

    /**
     * Each pause writes the form into orderModel, then updates the saved "continueModel" entry for
     * this goods category so a later continue sees the edits. Only an existing, non-null entry is
     * replaced. No entry is added, and entries for other categories stay untouched.
     */
    override fun onPause() {
        super.onPause()
        //存储数据
        saveOrderModel()
        //更新缓存数据
        if (SPUtils.getHashMapData(
                applicationContext,
                "continueModel",
                OrderAllBean::class.java
            ) != null
        ) {
            // The stored data is treated as a LinkedHashMap from category id to OrderAllBean, and
            // another map type would fail this cast.
            val hashMapData = SPUtils.getHashMapData(
                applicationContext,
                "continueModel",
                OrderAllBean::class.java
            ) as LinkedHashMap<String, OrderAllBean>
            if (hashMapData.containsKey(orderModel?.goodsCategoryId) && hashMapData[orderModel?.goodsCategoryId] != null) {
                val orderAllBean = hashMapData[orderModel?.goodsCategoryId]
                orderAllBean!!.goodsModel = orderModel
                hashMapData[orderModel?.goodsCategoryId!!] = orderAllBean
                SPUtils.setHashMapData(applicationContext, "continueModel", hashMapData)
            }
        }
    }

    /**
     * 获取商家订单联系方式列表
     */
    private fun getMerchantOrderContacts() {
        // Loads the merchant's order contacts and takes the first entry as the order contact. An
        // empty list, a null payload or an error falls back to setDefaultContactorInfo.
        val retrofitUtils =
            RetrofitUtils.create(
                IGoodsApiService::
                class.java
            )
        retrofitUtils.getMerchantOrderContacts(1, 1)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<OrderContactBean>() {
                override fun onSuccess(bean: OrderContactBean?) {
                    if (bean != null && bean.payload != null && bean.payload.elementList != null && bean.payload.elementList.size > 0) {
                        val elementListDTO = bean.payload.elementList[0]
                        contacts = elementListDTO.contacts
                        contactsPhone = elementListDTO.contactsPhone
                        findViewById<TextView>(R.id.tv_order_contactor).text =
                            "$contacts $contactsPhone"
                    } else {
                        setDefaultContactorInfo()
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    setDefaultContactorInfo()
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    /**
     * 设置订单联系人默认
     */
    private fun setDefaultContactorInfo() {
        // Uses the logged-in account's nickname and login number as the order contact, but only
        // when both are non-empty. Errors are ignored, leaving the contact as it was.
        val iAccountApiService =
            RetrofitUtils.create(IAccountApiService::class.java)
        iAccountApiService.getMallAccountInfo().compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<GetMallApiAccountInfo>() {
                override fun onSuccess(bean: GetMallApiAccountInfo?) {
                    if (bean != null && TextUtil.textNotEmpty(bean.nickname) && TextUtil.textNotEmpty(
                            bean.loginNumber
                        )
                    ) {
                        contacts = bean.nickname
                        contactsPhone = bean.loginNumber
                        findViewById<TextView>(R.id.tv_order_contactor).text =
                            "$contacts $contactsPhone"
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onError(baseErrorBean: BaseErrorBean) {}
            })
    }

    /**
     * 获取商家技术指导联系方式列表
     */
    private fun getMerchantTechnicalContacts() {
        // Takes the first merchant technical contact, if any. Unlike the order contact there is no
        // fallback: an empty list or an error leaves both fields unchanged.
        val retrofitUtils =
            RetrofitUtils.create(
                IGoodsApiService::
                class.java
            )
        retrofitUtils.getMerchantTechnicalContacts(
            1,
            1
        ).compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<OrderContactBean>() {
                override fun onSuccess(bean: OrderContactBean?) {
                    if (bean != null && bean.payload != null && bean.payload.elementList != null && bean.payload.elementList.size > 0) {
                        val elementListDTO = bean.payload.elementList[0]
                        techContacts = elementListDTO.contacts
                        techContactsPhone = elementListDTO.contactsPhone
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onError(baseErrorBean: BaseErrorBean) {}
            })
    }

    /**
     * 地址智能识别
     */
    fun identifyLocation(editContent: String, isAuto: Boolean) {
        // Sends the text as the "address" parameter to the recognition service. With isAuto the
        // result is shown in a confirmation dialog first; otherwise it goes straight to the form.
        // A response without data changes nothing, and onComplete or onError closes the waiting
        // dialog.
        showWaitingDialog()
        val mutableMapOf = mutableMapOf("address" to editContent)
        RetrofitUtils.create(
            ILocationApiService::
            class.java
        ).intellectAnalyzeAddress(RetrofitUtils.convertParams(mutableMapOf))
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<AnalyzeAdressV2>() {
                override fun onSuccess(bean: AnalyzeAdressV2?) {
                    val data = bean?.payload?.data ?: return
                    if (isAuto) {
                        openIdentifyDialog(data)
                    } else {
                        setIdentifyData(data)
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    this@ClientInfoActivity.dismissWaitingDialog()
                }

                override fun onComplete() {
                    this@ClientInfoActivity.dismissWaitingDialog()
                    super.onComplete()
                }
            })
    }

    /**
     * Applies a recognized address to the form. Name, phone and detail are overwritten even when
     * recognition left them empty. The region is kept only when province, city and district are
     * all present; otherwise it is cleared and the picker opens so the user chooses it. A complete
     * region starts the locksmith count.
     */
    internal fun setIdentifyData(data: AnalyzeAdressV2.PayloadDTO.DataDTO) {
        val address = data.address
        sheng = if (TextUtil.textNotEmpty(address.province)) {
            address.province
        } else {
            ""
        }
        shi = if (TextUtil.textNotEmpty(address.city)) {
            address.city
        } else {
            ""
        }
        xian = if (TextUtil.textNotEmpty(address.district)) {
            address.district
        } else {
            ""
        }
        // The text is built before the completeness check and is replaced by an empty string when
        // a part is missing.
        var place = sheng.toString() + " " + shi + " " + xian
        if (TextUtil.textNotEmpty(data.name)) {
            findViewById<EditText>(R.id.tv_customer).setText(data.name)
        } else {
            findViewById<EditText>(R.id.tv_customer).setText("")
        }
        if (TextUtil.textNotEmpty(data.phone)) {
            findViewById<EditText>(R.id.tv_customer_phone).setText(data.phone.replace("\\s".toRegex(), ""))
        } else {
            findViewById<EditText>(R.id.tv_customer_phone).setText("")
        }
        findViewById<TextView>(R.id.tv_kehudizhi).text = place
        if (TextUtil.textNotEmpty(address.detail)) {
            findViewById<EditText>(R.id.et_address_detail).setText(address.detail.trim())
        } else {
            findViewById<EditText>(R.id.et_address_detail).setText("")
        }
        // When the service reports an extension, the switch turns on and the field is cleared
        // first, then filled only with a value of 3 to 6 characters. Example: "8021" is filled in,
        // while "12" or a missing extension leaves the field empty and shows a toast asking for a
        // correct extension.
        if (data.hasPhoneExtension == true) {
            isSelectVirturl = true
            findViewById<EditText>(R.id.et_phone_extension).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.iv_virturl_btn).background =
                resources.getDrawable(R.mipmap.circle_select_orange)
            findViewById<TextView>(R.id.tv_virturl_tip).visibility = View.VISIBLE
            findViewById<EditText>(R.id.et_phone_extension).setText("")
            if (TextUtil.textNotEmpty(data.phoneExtension)) {
                if (data.phoneExtension.length < 3 || data.phoneExtension.length > 6) {
                    ToastUtils.show("请输入正确的分机号")
                } else {
                    findViewById<EditText>(R.id.et_phone_extension).setText(data.phoneExtension)
                }
            } else {
                ToastUtils.show("请输入正确的分机号")
            }
        } else {
            findViewById<EditText>(R.id.et_phone_extension).setText("")
            isSelectVirturl = false
            findViewById<EditText>(R.id.et_phone_extension).visibility = View.INVISIBLE
            findViewById<AppCompatImageView>(R.id.iv_virturl_btn).background =
                resources.getDrawable(R.mipmap.circle_unselect_gray)
            findViewById<TextView>(R.id.tv_virturl_tip).visibility = View.GONE
        }
        if (TextUtil.textNotEmpty(address.province) && TextUtil.textNotEmpty(address.city) && TextUtil.textNotEmpty(
                address.district
            )
        ) {
            searchLocksmithInfoCount()
        } else {
            getAllProvince()
            findViewById<TextView>(R.id.tv_kehudizhi).text = ""
            sheng = ""
            shi = ""
            xian = ""
        }
    }

    /**
     * Shows the recognized fields for confirmation before they touch the form. Rows for empty
     * fields are hidden. The region line joins province, city and district with no spaces, e.g.
     * "A", "B", "C" shows "ABC". The dialog is created with setCancelable(false), and both of its
     * buttons close it.
     */
    internal fun openIdentifyDialog(data: AnalyzeAdressV2.PayloadDTO.DataDTO) {
        val customView = View.inflate(this, R.layout.dialog_copy_info, null)
        CustomDialog.show(
            this, customView
        ) { dialog, v ->
            val ll_name = v.findViewById<LinearLayout>(R.id.ll_name)
            val tv_name = v.findViewById<TextView>(R.id.tv_name)
            val ll_phone = v.findViewById<LinearLayout>(R.id.ll_phone)
            val tv_phone = v.findViewById<TextView>(R.id.tv_phone)
            val ll_phone_extention = v.findViewById<LinearLayout>(R.id.ll_phone_extention)
            val tv_phone_extention = v.findViewById<TextView>(R.id.tv_phone_extention)
            val ll_address = v.findViewById<LinearLayout>(R.id.ll_address)
            val tv_address = v.findViewById<TextView>(R.id.tv_address)
            val ll_detail = v.findViewById<LinearLayout>(R.id.ll_detail)
            val tv_detail = v.findViewById<TextView>(R.id.tv_detail)
            val tv_cancel = v.findViewById<TextView>(R.id.tv_cancel)
            val tv_copy = v.findViewById<TextView>(R.id.tv_confirm)
            val address = data.address
            if (TextUtil.textNotEmpty(data.name)) {
                ll_name.visibility = View.VISIBLE
                tv_name.text = data.name
            } else {
                ll_name.visibility = View.GONE
            }
            if (TextUtil.textNotEmpty(data.phone)) {
                ll_phone.visibility = View.VISIBLE
                tv_phone.text = data.phone
            } else {
                ll_phone.visibility = View.GONE
            }
            if (TextUtil.textNotEmpty(data.address.detail)) {
                ll_detail.visibility = View.VISIBLE
                tv_detail.text = data.address.detail.trim()
            } else {
                ll_detail.visibility = View.GONE
            }
            if (TextUtil.textNotEmpty(data.phoneExtension)) {
                ll_phone_extention.visibility = View.VISIBLE
                tv_phone_extention.text = data.phoneExtension
            } else {
                ll_phone_extention.visibility = View.GONE
            }
            var place = ""
            if (TextUtil.textNotEmpty(address.province)) {
                place += address.province
            }
            if (TextUtil.textNotEmpty(address.city)) {
                place += address.city
            }
            if (TextUtil.textNotEmpty(address.district)) {
                place += address.district
            }
            if (TextUtil.textNotEmpty(place)) {
                ll_address.visibility = View.VISIBLE
                tv_address.text = place
            } else {
                ll_address.visibility = View.GONE
            }
            // Both buttons clear the clipboard and hide the paste bar, so the same text does not
            // bring the bar back on the next resume. Only confirm applies the data through
            // setIdentifyData.
            tv_cancel.setOnClickListener {
                dialog.doDismiss()
                ClipboardUtils.setText(applicationContext, "")
                findViewById<LinearLayout>(R.id.ll_stick).visibility = View.INVISIBLE
            }
            tv_copy.setOnClickListener {
                dialog.doDismiss()
                setIdentifyData(data)
                ClipboardUtils.setText(applicationContext, "")
                findViewById<LinearLayout>(R.id.ll_stick).visibility = View.INVISIBLE
            }
        }.setCancelable(false)
            .setAlign(BaseDialog.ALIGN.DEFAULT)
            .setCustomLayoutParams(RelativeLayout.LayoutParams(-2, -2))
    }

    /**
     * 统计所在区域锁匠数量
     */
    private fun searchLocksmithInfoCount() {
        // Requests the count of locksmiths for the chosen region and skill. The region comes from
        // sheng, shi and xian, and the skill name and category id come from the "categoryName" and
        // "categoryId" preferences. The parameters go to LocksmithInfoCountBlock through retrofit,
        // together with this activity and the category name, empty when unset.
        val stringArrayListMap: HashMap<String, Any?> = HashMap()
        stringArrayListMap["province"] = sheng
        stringArrayListMap["city"] = shi
        stringArrayListMap["district"] = xian
        val categoryID = SPUtils.getValue(this, "categoryId", String::class.java)
        var categoryName = SPUtils.getValue(
            this,
            "categoryName", String::class.java
        )
        stringArrayListMap["skillName"] = categoryName
        stringArrayListMap["categoryId"] = categoryID
        val params = HashMap<String, String>()
        // Null values are dropped and the rest converted to strings, so an unset preference sends
        // no key at all.
        for ((k, v) in stringArrayListMap) if (v != null) params[k] = v.toString()
        retrofit(LocksmithInfoCountBlock(params, this, categoryName ?: ""))
    }

    /**
     * Request codes: REQUEST_REMARK (303) is the remark template, REQUEST_ORDER_FROM (304) the
     * order source, 666 the next page returning the edited model, 308 the logistics company, and
     * HistoryClientAct.REQUEST_CODE (111) the customer history. Every branch requires RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every branch below dereferences data with !!, so a RESULT_OK reply must carry an Intent.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_REMARK && resultCode == RESULT_OK) {
            // A remark reply without "result" changes nothing. Otherwise the template name and
            // content replace both remark rows, and the arrow shows only for non-empty content.
            if (data!!.getSerializableExtra("result") != null) {
                val item = data.getSerializableExtra("result") as RemarkListBean.PayloadDTO.ItemsDTO
                findViewById<TextView>(R.id.tv_remark).text = item.templateName
                findViewById<TextView>(R.id.tv_remark_service).text = item.templateContent
                if (TextUtil.textNotEmpty(item.templateContent)) {
                    findViewById<AppCompatImageView>(R.id.iv_remark_arrow).visibility = View.VISIBLE
                } else {
                    findViewById<AppCompatImageView>(R.id.iv_remark_arrow).visibility =
                        View.INVISIBLE
                }
            }
        } else if (requestCode == REQUEST_ORDER_FROM && resultCode == RESULT_OK) {
            // The string returned by the order source screen replaces the source row.
            val result = data!!.getStringExtra("result")
            findViewById<TextView>(R.id.tv_order_from).text = result
        } else if (requestCode == 666 && resultCode == RESULT_OK) {
            if (data!!.getSerializableExtra("orderModel") != null) {
                orderModel = data.getSerializableExtra("orderModel") as GoodsModel
            }
        } else if (requestCode == 308 && resultCode == RESULT_OK) {
            // A non-empty company name fills the logistics row, reveals the tracking number row
            // and swaps the arrow for the clear controls. An empty reply changes nothing.
            val result = data!!.getStringExtra("result")
            if (TextUtil.textNotEmpty(result)) {
                findViewById<TextView>(R.id.tv_logistics).text = result
                findViewById<LinearLayout>(R.id.ll_logistics_id).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.iv_logistics_arrow).visibility = View.GONE
                findViewById<AppCompatImageView>(R.id.iv_logistics_clean).visibility = View.VISIBLE
                findViewById<View>(R.id.tv_logistics_clean_x).visibility = View.VISIBLE
            }
        } else if (requestCode == HistoryClientAct.REQUEST_CODE && resultCode == RESULT_OK) {
            // A chosen history customer overwrites name, phone and detail only where it has
            // values, but always replaces the region parts. The region is shown space-joined, and
            // whitespace is removed from the phone as elsewhere.
            if (data!!.getSerializableExtra("history") != null) {
                val elementListDTO =
                    data.getSerializableExtra("history") as MerchantCustomBean.PayloadDTO.ElementListDTO
                if (TextUtil.textNotEmpty(elementListDTO.customerName)) {
                    findViewById<EditText>(R.id.tv_customer).setText(elementListDTO.customerName)
                }
                if (TextUtil.textNotEmpty(elementListDTO.customerPhone)) {
                    findViewById<EditText>(R.id.tv_customer_phone).setText(elementListDTO.customerPhone?.replace("\\s".toRegex(), ""))
                }
                sheng = elementListDTO.customerProvince
                shi = elementListDTO.customerCity
                xian = elementListDTO.customerDistrict
                if (TextUtil.textNotEmpty(elementListDTO.customerAddress)) {
                    findViewById<EditText>(R.id.et_address_detail).setText(elementListDTO.customerAddress.trim())
                }
                val place = sheng + " " + shi + " " + xian
                findViewById<TextView>(R.id.tv_kehudizhi).text = place
            }
        }
    }

    /**
     * Dispatches the clicks registered in initView by view id. Ids not listed here do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_remark_tips ->
                TipDialog.with(this).message(getString(R.string.service_remark_tips))
                    .singleYesBtn().yesText("我知道了").onYes {}.show(3)
            R.id.iv_virturl_question ->
                TipDialog.with(this).message(getString(R.string.virturl_number_tips)).singleYesBtn()
                    .yesText("好的,知道了")
                    .onYes {}.show(3)
            // Back stores the form as the activity result before finishing.
            R.id.tv_back -> {
                store()
                finish()
            }
            // Submission chain: checkInput, then the server phone check for the customer, the
            // order contact and, if named, the guidance phone, then saveOrderModel,
            // getCoordinateByAddress, checkCustomerMobilePhone and finally toNextPage. A failed
            // validation or phone check stops with a message, while a coordinate lookup error
            // still continues.
            R.id.tv_next -> {
                if (!checkInput()) {
                    return
                }
                val stringStringHashMap = java.util.HashMap<String, String>()
                stringStringHashMap["customerPhone"] =
                    findViewById<EditText>(R.id.tv_customer_phone).text.toString().trim()
                stringStringHashMap["orderContactPhone"] = contactsPhone ?: ""
                if (TextUtil.textNotEmpty(techContacts)) {
                    stringStringHashMap["guidancePhone"] = techContactsPhone ?: ""
                }
                showWaitingDialog()
                RetrofitUtils.create(IGoodsApiService::class.java)
                    .checkMobilePhone(stringStringHashMap)
                    .compose(RxSchedulersHelper.schedulerThread())
                    .subscribe(object : BaseObserver<BaseBean>() {
                        override fun onSuccess(it: BaseBean) {
                            saveOrderModel()
                            // The geocoding query joins province, city, district and detail with
                            // no separators, e.g. "A", "B", "C" and "Room 5" give "ABCRoom 5". The
                            // city is also sent on its own, empty when unset.
                            var toString =
                                sheng.toString() + shi.toString() + xian.toString() + findViewById<EditText>(
                                    R.id.et_address_detail
                                ).text
                            getCoordinateByAddress(toString, shi ?: "")
                        }

                        override fun onError(baseErrorBean: BaseErrorBean) {
                            this@ClientInfoActivity.dismissWaitingDialog()
                            ToastUtils.show(this@ClientInfoActivity, baseErrorBean.error)
                        }

                        override fun onComplete() {
                            this@ClientInfoActivity.dismissWaitingDialog()
                            super.onComplete()
                        }
                    })
            }
            // Recognition from the typed text needs non-blank input and applies the result
            // directly, without the confirmation dialog.
            R.id.tv_shibiedizhi -> if (findViewById<EditText>(R.id.et_address).text.isNullOrBlank()) {
                ToastUtils.show("请填写客户信息")
            } else {
                identifyLocation(findViewById<EditText>(R.id.et_address).text.toString(), false)
            }
            R.id.ll_kehudizhi -> {
                getAllProvince()
            }
            // Toggles the extension switch. Turning it off hides the field but keeps its text, so
            // saveOrderModel stores an empty extension and turning the switch back on shows the
            // old text again.
            R.id.iv_virturl_btn -> if (isSelectVirturl) {
                isSelectVirturl = false
                findViewById<EditText>(R.id.et_phone_extension).visibility = View.INVISIBLE
                findViewById<AppCompatImageView>(R.id.iv_virturl_btn).background =
                    resources.getDrawable(R.mipmap.circle_unselect_gray)
                findViewById<TextView>(R.id.tv_virturl_tip).visibility = View.GONE
            } else {
                isSelectVirturl = true
                findViewById<EditText>(R.id.et_phone_extension).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.iv_virturl_btn).background =
                    resources.getDrawable(R.mipmap.circle_select_orange)
                findViewById<TextView>(R.id.tv_virturl_tip).visibility = View.VISIBLE
            }
            // The remark template screen is opened with showUse set, and its choice returns under
            // REQUEST_REMARK.
            R.id.tv_remark, R.id.iv_remark -> {
                val intent = Intent(this, RemarkTemplateAct::class.java)
                intent.putExtra("showUse", true)
                startActivityForResult(intent, REQUEST_REMARK)
            }
            // Expands or collapses the order source section, swapping the label and the arrow.
            R.id.ll_spread -> if (isSpread) {
                isSpread = false
                findViewById<LinearLayout>(R.id.ll_order_from).visibility = View.GONE
                findViewById<TextView>(R.id.tv_spread).text = "显示全部"
                findViewById<AppCompatImageView>(R.id.iv_spread).background =
                    resources.getDrawable(R.mipmap.arrow_down_gray)
            } else {
                isSpread = true
                findViewById<LinearLayout>(R.id.ll_order_from).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_spread).text = "收起"
                findViewById<AppCompatImageView>(R.id.iv_spread).background =
                    resources.getDrawable(R.mipmap.arrow_up_gray)
            }
            R.id.ll_order_from_content -> startActivityForResult(
                Intent(
                    this,
                    OrderFromActivity::class.java
                ),
                REQUEST_ORDER_FROM
            )
            // The time screen is opened without a result request. This activity updates
            // tv_hope_time only in qiwangshangmenshijan.
            R.id.tv_hope_time -> ActivityUtils.startActivity(QiwangshangmenshijianActivity::class.java)
            // Clearing the visit time restores the arrow and hides both clear controls, so
            // saveOrderModel then stores an empty time.
            R.id.iv_hope_time_clean -> {
                findViewById<TextView>(R.id.tv_hope_time).text = ""
                findViewById<AppCompatImageView>(R.id.iv_hope_time_arrow).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.iv_hope_time_clean).visibility = View.GONE
                findViewById<View>(R.id.tv_hope_time_clean_x).visibility = View.GONE
            }
            R.id.ll_order_contact -> showOrderContactDialog()
            // Company picker, whose reply arrives with request code 308.
            R.id.tv_logistics, R.id.iv_logistics_arrow -> {
                val intent = Intent(this, XuanzewuliugongsiAct::class.java)
                startActivityForResult(intent, 308)
            }
            // Clearing the company also hides the number row, but et_logistics keeps its text.
            // With the company empty, saveOrderModel and checkInput skip logistics, so the hidden
            // number is neither written nor checked.
            R.id.iv_logistics_clean -> {
                findViewById<TextView>(R.id.tv_logistics).text = ""
                findViewById<AppCompatImageView>(R.id.iv_logistics_arrow).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.iv_logistics_clean).visibility = View.GONE
                findViewById<View>(R.id.tv_logistics_clean_x).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_logistics_id).visibility = View.GONE
            }
            R.id.tv_yes_elevator -> clickYesElevator()
            R.id.tv_no_elevator -> clickNoElevator()
            // History customer picker, whose reply is handled under HistoryClientAct.REQUEST_CODE.
            R.id.tv_lishikehu -> {
                startActivityForResult(Intent(this, HistoryClientAct::class.java), HistoryClientAct.REQUEST_CODE)
            }
        }
    }

    /**
     * 获取商家客户
     */
    private fun getMerchantCustom() {
        // Shows the history customer button only when the first page of the merchant's customers
        // has at least one entry. An error leaves its visibility unchanged.
        val retrofitUtils =
            RetrofitUtils.create(
                IGoodsApiService::
                class.java
            )
        retrofitUtils.getMerchantCustom(1, 10)
            .compose(RxSchedulersHelper.schedulerThread())
            .doOnSubscribe { disposable: Disposable? -> }
            .doFinally { }
            .subscribe(object : BaseObserver<MerchantCustomBean>() {
                override fun onSuccess(it: MerchantCustomBean) {
                    if (it.payload != null && it.payload.elementList.size > 0) {
                        findViewById<TextView>(R.id.tv_lishikehu).visibility = View.VISIBLE
                    } else {
                        findViewById<TextView>(R.id.tv_lishikehu).visibility = View.GONE
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onError(baseErrorBean: BaseErrorBean) {}
            })
    }

    /**
     * 点击无电梯
     */
    private fun clickNoElevator() {
        // Selects "no elevator": reveals the floor row and highlights this button. checkInput then
        // requires a floor for orders needing delivery upstairs.
        findViewById<LinearLayout>(R.id.ll_floor).visibility = View.VISIBLE
        elevator = "No_Elevator"
        findViewById<TextView>(R.id.tv_yes_elevator).setTextColor(resources.getColor(R.color.zhushi))
        findViewById<TextView>(R.id.tv_yes_elevator).background =
            resources.getDrawable(R.drawable.bg_btn_corner_gray)
        findViewById<TextView>(R.id.tv_no_elevator).setTextColor(resources.getColor(R.color.colorPrimary))
        findViewById<TextView>(R.id.tv_no_elevator).background =
            resources.getDrawable(R.drawable.bg_btn_corner_orange)
    }

    /**
     * 点击有电梯
     */
    private fun clickYesElevator() {
        // Selects "normal elevator": hides the floor row and highlights this button. Any text left
        // in et_floor is not saved for this choice.
        findViewById<LinearLayout>(R.id.ll_floor).visibility = View.GONE
        elevator = "Normal_Elevator"
        findViewById<TextView>(R.id.tv_yes_elevator).setTextColor(resources.getColor(R.color.colorPrimary))
        findViewById<TextView>(R.id.tv_yes_elevator).background =
            resources.getDrawable(R.drawable.bg_btn_corner_orange)
        findViewById<TextView>(R.id.tv_no_elevator).setTextColor(resources.getColor(R.color.zhushi))
        findViewById<TextView>(R.id.tv_no_elevator).background =
            resources.getDrawable(R.drawable.bg_btn_corner_gray)
    }

    /**
     * 订单数据存储
     */
    private fun saveOrderModel() {
        // Copies the form into orderModel and pushes it to the view model. CustomerInfo and
        // ContactsInfo are built new on each call, so only fields set here survive, while
        // deliveryInfo is reused from the model and only updated. It runs on every pause, on back
        // and before leaving for the next page.
        val customerInfo = GoodsModel.CustomerInfo()
        var deliveryInfo = orderModel?.deliveryInfo
        val contactsInfo = GoodsModel.ContactsInfo()
        customerInfo.name = findViewById<EditText>(R.id.tv_customer).text.toString()
        // Whitespace is stripped from the phone before saving, as when restoring it.
        customerInfo.phone =
            findViewById<EditText>(R.id.tv_customer_phone).text.toString().replace("\\s".toRegex(), "")
        customerInfo.province = sheng
        customerInfo.city = shi
        customerInfo.district = xian
        customerInfo.address = findViewById<EditText>(R.id.et_address_detail).text.toString()
        if (isSelectVirturl) {
            customerInfo.phoneExtension = findViewById<EditText>(R.id.et_phone_extension).text.toString().trim()
        } else {
            customerInfo.phoneExtension = ""
        }
        //送货或测量订单不保存物流信息
        if (orderModel?.isDelivery != true && orderModel?.isMeasure != true) {
            // Logistics are saved only for orders that are neither delivery nor measure, and only
            // when a company is chosen. A DeliveryInfo is created at that point if the model had
            // none.
            if (TextUtil.textNotEmpty(
                    findViewById<TextView>(R.id.tv_logistics).text.toString()
                )
            ) {
                if (deliveryInfo == null) {
                    deliveryInfo = GoodsModel.DeliveryInfo()
                }
                deliveryInfo.expressCompany =
                    findViewById<TextView>(R.id.tv_logistics).text.toString()
                // An empty tracking number leaves any earlier expressNo in place.
                if (TextUtil.textNotEmpty(findViewById<EditText>(R.id.et_logistics).text.toString())) {
                    var tr = findViewById<EditText>(R.id.et_logistics).text.toString()
                    try {
                        // Numbers longer than 200 characters are cut to their first 200; e.g. a
                        // 250 character number keeps characters 0 to 199.
                        if (tr.length > 200) {
                            tr.subSequence(0, 15).toString()
                            tr = tr.subSequence(0, 200).toString()
                        }
                    } catch (e: Exception) {
                    }
                    deliveryInfo.expressNo = tr
                }
            }
        }
        // For orders needing delivery upstairs, an empty elevator choice clears both elevator
        // fields. A choice sets status "1", and the floor is read from et_floor only for
        // "No_Elevator". For other orders, a restored elevator value is kept with status "1" and
        // the restored floor.
        if (orderModel?.isDelivery == true && orderModel?.isNeedDeliveryUp == true) {
            if (!TextUtil.textNotEmpty(elevator)) {
                customerInfo.elevator = ""
                customerInfo.elevatorStatus = ""
            } else {
                customerInfo.elevatorStatus = "1"
                customerInfo.elevator = elevator
                if (elevator == "No_Elevator") {
                    customerInfo.floor = findViewById<EditText>(R.id.et_floor).text.toString()
                }
            }
        } else {
            if (TextUtil.textNotEmpty(elevator)) {
                customerInfo.elevator = elevator
                customerInfo.elevatorStatus = "1"
                customerInfo.floor = floor
            }
        }
        customerInfo.orderRemarkTitle = findViewById<TextView>(R.id.tv_remark).text.toString()
        customerInfo.orderRemark = findViewById<TextView>(R.id.tv_remark_service).text.toString()
        contactsInfo.orderContacts = contacts
        contactsInfo.orderContactsPhone = contactsPhone
        contactsInfo.guidance = techContacts
        contactsInfo.guidancePhone = techContactsPhone
        customerInfo.hopeHomeTime = findViewById<TextView>(R.id.tv_hope_time).text.toString()
        orderModel?.customerInfo = customerInfo
        orderModel?.deliveryInfo = deliveryInfo
        orderModel?.contactsInfo = contactsInfo
        orderModel?.orderSource = findViewById<TextView>(R.id.tv_order_from).text.toString()
        orderModel?.orderSourceNo = findViewById<EditText>(R.id.et_orderid_from).text.toString()
        // LiveData.setValue requires the main thread.
        mViewModel.goodLiveData.setValue(orderModel)
    }

    /**
     * Checks whether the address can be located precisely. An accurate address goes straight to
     * the customer phone check, while an inaccurate one asks first and only the continue button
     * proceeds. A request error also proceeds, and a null response stops without a message.
     */
    private fun getCoordinateByAddress(address: String, shi: String) {
        showWaitingDialog()
        RetrofitUtils.create(IGoodsApiService::
        class.java).getCoordinateByAddress(address, shi)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<AddressAccurateBean>() {
                override fun onSuccess(bean: AddressAccurateBean?) {
                    if (bean != null) {
                        if (bean.payload != null && bean.payload.accurate) {
                            checkCustomerMobilePhone()
                        } else {
                            TipDialog.with(this@ClientInfoActivity).message("您下单的地址无法准确获取定位信息，可能会导致无法及时派单，确定要继续提交吗？")
                                .noText("点错了").yesText("继续提交").onYes {
                                    checkCustomerMobilePhone()
                                }.show()
                        }
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    this@ClientInfoActivity.dismissWaitingDialog()
                    checkCustomerMobilePhone()
                }

                override fun onComplete() {
                    super.onComplete()
                    this@ClientInfoActivity.dismissWaitingDialog()
                }
            })
    }

    /**
     * 客户手机号校验接口
     */
    private fun checkCustomerMobilePhone() {
        // Asks the server to check the customer phone with whitespace removed. A non-null reply
        // opens the next page, and an error shows its message and keeps the user here.
        showWaitingDialog()
        val retrofitUtils =
            RetrofitUtils.create(
                IGoodsApiService::
                class.java
            )
        retrofitUtils.checkCustomerMobilePhone(
            findViewById<EditText>(R.id.tv_customer_phone).text.toString().replace("\\s".toRegex(), "")
        ).compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<BaseBean>() {
                override fun onSuccess(bean: BaseBean?) {
                    if (bean != null) {
                        toNextPage()
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    this@ClientInfoActivity.dismissWaitingDialog()
                    ToastUtils.show(baseErrorBean.error)
                }

                override fun onComplete() {
                    super.onComplete()
                    this@ClientInfoActivity.dismissWaitingDialog()
                }
            })
    }

    /**
     * 跳转到下一页
     */
    private fun toNextPage() {
        // Delivery goods go to the logistics info page and other goods to the confirm page. Both
        // get the current model and the isContinue flag and reply under 666, so onActivityResult
        // can take back the edited model.
        if (!checkDelivery()) {
            val intent = Intent(this, ConfirmOrderActivity::class.java)
            intent.putExtra("orderModel", orderModel)
            intent.putExtra("isContinue", getIntent().getBooleanExtra("isContinue", false))
            startActivityForResult(intent, 666)
        } else {
            val intent = Intent(this, LogisticsInfoActivity::class.java)
            intent.putExtra("orderModel", orderModel)
            intent.putExtra("isContinue", getIntent().getBooleanExtra("isContinue", false))
            startActivityForResult(intent, 666)
        }
    }

    /**
     * True as soon as any SKU has the service process "Delivery", and false for an empty list.
     * orderModel must be set.
     */
    fun checkDelivery(): Boolean {
        for (itemsDTO in orderModel!!.goodsSkuInfoList) {
            if (itemsDTO.serviceProcess.equals("Delivery")) {
                return true
            }
        }
        return false
    }

    /**
     * 校验输入
     */
    private fun checkInput(): Boolean {
        // Validates the form in a fixed order and stops at the first failure with a toast or a tip
        // dialog. Name, phone and extension are checked first. Only a complete region leads on to
        // detail, remark, contacts, logistics, elevator and source number; an incomplete region
        // fails with the choose-address dialog.
        if (!TextUtil.textNotEmpty(findViewById<EditText>(R.id.tv_customer).text.toString())) {
            ToastUtils.show("请输入客户姓名")
            return false
        }
        if (findViewById<EditText>(R.id.tv_customer).text.toString().length > 20) {
            ToastUtils.show("客户姓名最多20个字，请重新输入")
            return false
        }
        if (!TextUtil.textNotEmpty(findViewById<EditText>(R.id.tv_customer_phone).text.toString())) {
            ToastUtils.show("请输入客户手机号")
            return false
        }
        // Only a lower bound of 11 characters is checked, spaces included, so "138 0013 8000" with
        // 13 characters passes.
        if (findViewById<EditText>(R.id.tv_customer_phone).text.toString().length < 11) {
            ToastUtils.show("请输入正确的客户手机号")
            return false
        }
        // With the switch on, the extension must be non-empty and its trimmed length 3 to 6.
        // Example: "12" and "1234567" fail, while "802" passes.
        if (isSelectVirturl) {
            if (!TextUtil.textNotEmpty(findViewById<EditText>(R.id.et_phone_extension).text.toString())) {
                ToastUtils.show("请输入分机号")
                return false
            }
            if (findViewById<EditText>(R.id.et_phone_extension).text.toString().trim().length < 3) {
                ToastUtils.show("请输入正确的分机号")
                return false
            }
            if (findViewById<EditText>(R.id.et_phone_extension).text.toString().trim().length > 6) {
                ToastUtils.show("请输入正确的分机号")
                return false
            }
        }
        if (TextUtil.textNotEmpty(sheng) && TextUtil.textNotEmpty(shi) && TextUtil.textNotEmpty(
                xian
            )
        ) {
            // The detail address is required and at most 300 characters long. The service remark
            // may hold up to 400.
            if (!TextUtil.textNotEmpty(findViewById<EditText>(R.id.et_address_detail).text.toString())) {
                ToastUtils.show("请输入详细地址")
                return false
            }
            if (findViewById<EditText>(R.id.et_address_detail).text.toString().length > 300) {
                ToastUtils.show("详细地址不能超过300个字")
                return false
            }
            if (findViewById<TextView>(R.id.tv_remark_service).text.toString().length > 400) {
                ToastUtils.show("服务备注不能超过400个字")
                return false
            }
            // An order contact name of 1 to 20 characters and a phone of exactly 11 characters are
            // mandatory. Contact failures use a tip dialog rather than a toast.
            if (!TextUtil.textNotEmpty(contacts)) {
                TipDialog.with(this).message("请输入订单联系人").yesText("确认").singleYesBtn().onYes {}
                    .show()
                return false
            }
            if (contacts.toString().length > 20) {
                TipDialog.with(this).message("订单联系人姓名最多20个字，请重新输入").yesText("确认").singleYesBtn()
                    .onYes {}.show()
                return false
            }
            if (!TextUtil.textNotEmpty(contactsPhone)) {
                TipDialog.with(this).message("请输入订单联系人的电话").yesText("确认").singleYesBtn().onYes {}.show()
                return false
            }
            //判断mobile是否正确
            if (contactsPhone.toString().length != 11) {
                TipDialog.with(this).message("请输入正确的订单联系人电话号码").yesText("确认").singleYesBtn().onYes {}.show()
                return false
            }
            // The technical contact is optional, but its name and phone must come together. When
            // present, the name is at most 20 characters and the phone exactly 11.
            if (TextUtil.textNotEmpty(techContacts) && !TextUtil.textNotEmpty(
                    techContactsPhone
                )
            ) {
                TipDialog.with(this).message("请输入技术指导人的电话").yesText("确认").singleYesBtn().onYes {}
                    .show()
                return false
            }
            if (!TextUtil.textNotEmpty(techContacts) && TextUtil.textNotEmpty(
                    techContactsPhone
                )
            ) {
                TipDialog.with(this).message("请输入技术指导人").yesText("确认").singleYesBtn().onYes {}.show()
                return false
            }
            if (techContacts.toString().length > 20) {
                TipDialog.with(this).message("技术指导人姓名最多20个字，请重新输入").yesText("确认").singleYesBtn()
                    .onYes {}.show()
                return false
            }
            //判断mobile是否正确
            if (TextUtil.textNotEmpty(techContacts) && techContactsPhone.toString().length != 11) {
                TipDialog.with(this).message("请输入正确的技术指导联系电话").yesText("确认").singleYesBtn().onYes {}
                    .show()
                return false
            }
            // For orders that are neither delivery nor measure, a chosen logistics company needs a
            // tracking number.
            if (orderModel?.isDelivery != true && orderModel?.isMeasure != true) {
                if (TextUtil.textNotEmpty(findViewById<TextView>(R.id.tv_logistics).text.toString()) &&
                    !TextUtil.textNotEmpty(findViewById<EditText>(R.id.et_logistics).text.toString())
                ) {
                    ToastUtils.show("请输入物流单号")
                    return false
                }
            }
            // Orders needing delivery upstairs must pick an elevator option, and "No_Elevator"
            // also needs a non-blank floor.
            if (orderModel?.isDelivery == true && orderModel?.isNeedDeliveryUp == true) {
                if (!TextUtil.textNotEmpty(elevator)) {
                    ToastUtils.show("请选择客户楼层电梯")
                    return false
                }
                if (elevator == "No_Elevator") {
                    if (findViewById<EditText>(R.id.et_floor).text.toString().trim().length < 1) {
                        ToastUtils.show("请输入客户所在楼层")
                        return false
                    }
                }
            }
            // The source order number is optional and at most 100 characters long.
            if (TextUtil.textNotEmpty(findViewById<EditText>(R.id.et_orderid_from).text.toString())) {
                if (findViewById<EditText>(R.id.et_orderid_from).text.toString().length > 100) {
                    ToastUtils.show("来源订单号不能超过100个字")
                    return false
                }
            }
            return true
        } else {
            TipDialog.with(this).message("请选择客户地址").yesText("确认").singleYesBtn().onYes {}.show()
            return false
        }
    }

    /**
     * 订单联系人
     */
    private fun showOrderContactDialog() {
        // Edits both contacts in a bottom sheet prefilled with the current values. Confirm sends
        // the order contact phone, and the guidance phone if given, to the server check. Only a
        // successful check copies all four trimmed fields into the activity and refreshes the
        // summary; a failure shows the error and keeps the dialog open. The close icon discards
        // the edits.
        val customView = View.inflate(this, R.layout.dialog_order_contact, null)
        CustomDialog.show(
            this, customView
        ) { dialog, v ->
            val et_contact = v.findViewById<EditText>(R.id.et_contact)
            if (TextUtil.textNotEmpty(contacts)) {
                et_contact.setText(contacts)
            }
            val et_contact_number = v.findViewById<EditText>(R.id.et_contact_number)
            if (TextUtil.textNotEmpty(contactsPhone)) {
                et_contact_number.setText(contactsPhone)
            }
            val et_tech_contact = v.findViewById<EditText>(R.id.et_tech_contact)
            if (TextUtil.textNotEmpty(techContacts)) {
                et_tech_contact.setText(techContacts)
            }
            val et_tech_contact_number = v.findViewById<EditText>(R.id.et_tech_contact_number)
            if (TextUtil.textNotEmpty(techContactsPhone)) {
                et_tech_contact_number.setText(techContactsPhone)
            }
            val iv_cancel = v.findViewById<AppCompatImageView>(R.id.iv_cancel)
            val tv_sure = v.findViewById<TextView>(R.id.tv_confirm)
            iv_cancel.setOnClickListener { dialog.doDismiss() }
            tv_sure.setOnClickListener {
                this@ClientInfoActivity.showWaitingDialog()
                val stringStringHashMap = java.util.HashMap<String, String>()
                stringStringHashMap["orderContactPhone"] =
                    et_contact_number.text.toString().trim()
                if (TextUtil.textNotEmpty(et_tech_contact_number.text.toString().trim())) {
                    stringStringHashMap["guidancePhone"] =
                        et_tech_contact_number.text.toString().trim()
                }
                RetrofitUtils.create(IGoodsApiService::class.java)
                    .checkMobilePhone(stringStringHashMap)
                    .compose(RxSchedulersHelper.schedulerThread())
                    .subscribe(object : BaseObserver<BaseBean>() {
                        override fun onSuccess(it: BaseBean) {
                            contacts = et_contact.text.toString().trim()
                            contactsPhone = et_contact_number.text.toString().trim()
                            techContacts = et_tech_contact.text.toString().trim()
                            techContactsPhone = et_tech_contact_number.text.toString().trim()
                            findViewById<TextView>(R.id.tv_order_contactor).text =
                                "$contacts $contactsPhone"
                            dialog.doDismiss()
                        }

                        override fun onError(baseErrorBean: BaseErrorBean) {
                            this@ClientInfoActivity.dismissWaitingDialog()
                            ToastUtils.show(this@ClientInfoActivity, baseErrorBean.error)
                        }

                        override fun onComplete() {
                            this@ClientInfoActivity.dismissWaitingDialog()
                            super.onComplete()
                        }
                    })
            }
            val ll_tech_contact = v.findViewById<LinearLayout>(R.id.ll_tech_contact)
        }.setCancelable(false)
            .setAlign(BaseDialog.ALIGN.BOTTOM)
            .setCustomLayoutParams(RelativeLayout.LayoutParams(-1, -2))
    }

    /**
     *
     * @param et_contact_number  联系人电话
     * @param type  1 订单联系人电话，其余为技术指导电话
     */
    private fun showCodeverifyDialog(et_contact_number: EditText, type: Int) {
        val customView = View.inflate(this, R.layout.dialog_phone_code_verify, null)
        CustomDialog.show(
            this, customView
        ) { dialog, v ->
            val verify = booleanArrayOf(false)
            val tv_ok = v.findViewById<TextView>(R.id.tv_ok)
            val iv_close = v.findViewById<AppCompatImageView>(R.id.iv_close)
            val tv_code = v.findViewById<EditText>(R.id.et_code)
            val tv_get_code = v.findViewById<CountDownTextView>(R.id.tv_get_code)
            val tv_tip = v.findViewById<TextView>(R.id.tv_tip)
            val tipsText = if (type == 1) {
                " 您输入的订单联系人电话为新号码，需验证后才能提交。 "
            } else {
                " 您输入的技术指导电话为新号码，需验证后才能提交。 "
            }
            var builder = spannable(CodeVerifyTipsSpanBuilder(this@ClientInfoActivity, tipsText, this@ClientInfoActivity))
            tv_tip.setText(builder)
            val tv_phone_number = v.findViewById<TextView>(R.id.tv_phone_number)
            val strPhone = et_contact_number.text.toString().trim()
            if (!StringUtils.isEmpty(strPhone) && strPhone.length > 7) {
                tv_phone_number.text = AllUtils.phone(strPhone)
            }
            iv_close.setOnClickListener {
                // 隐藏软键盘
                val imm =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(
                    it.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
                dialog.doDismiss()
                et_contact_number.setText("")
            }
            val mTextWatcher: TextWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {
                    if (TextUtil.textNotEmpty(s.toString().trim()) && s.toString().length == 6) {
                        verify[0] = true
                        tv_ok.setTextColor(resources.getColor(R.color.neirong))
                    } else {
                        verify[0] = false
                        tv_ok.setTextColor(resources.getColor(R.color.zhushi))
                    }
                }
            }
            tv_code.removeTextChangedListener(mTextWatcher)
            tv_code.addTextChangedListener(mTextWatcher)
            tv_ok.setOnClickListener {
                if (verify[0]) {
                    val stringStringHashMap = java.util.HashMap<String, String>()
                    stringStringHashMap["phoneNumber"] = strPhone
                    stringStringHashMap["captcha"] = tv_code.text.toString().trim()
                    RetrofitUtils.create(IGoodsApiService::class.java)
                        .verifyCaptchaAndSave(
                            RetrofitUtils.convertParams(
                                stringStringHashMap,
                                "application/json;charset=utf-8".toMediaTypeOrNull()
                            )
                        )
                        .compose(RxSchedulersHelper.schedulerThread())
                        .subscribe(object : BaseObserver<BaseBean>() {
                            override fun onSuccess(it: BaseBean) {
                                if (it.code.equals("0")) {
                                    dialog.doDismiss()
                                }
                            }

                            override fun onError(baseErrorBean: BaseErrorBean) {
                                this@ClientInfoActivity.dismissWaitingDialog()
                                ToastUtils.show(baseErrorBean.error)
                            }

                            override fun onComplete() {
                                this@ClientInfoActivity.dismissWaitingDialog()
                                super.onComplete()
                            }
                        })
                }
            }
            tv_get_code.setNormalText("获取验证码")
                .setCountDownText("倒计时(", "s)").setCloseKeepCountDown(false)
                .setCountDownClickable(false)
                .setShowFormatTime(false).setIntervalUnit(TimeUnit.SECONDS)
                .setOnCountDownFinishListener { tv_get_code.setNormalText("重新获取") }
                .setOnClickListener {
                    val phone: String? = SettingsUtil.getPhone()
                    if (!StringUtils.isEmpty(phone)) {
                        tv_get_code.startCountDown(60)
                        RetrofitUtils.create(
                            IGoodsApiService::
                            class.java
                        ).sendCaptcha(
                            strPhone
                        ).compose(RxSchedulersHelper.schedulerThread())
                            .subscribe(object : BaseObserver<BooleanBean>() {
                                override fun onSuccess(it: BooleanBean) {
                                    if (it.payload) {
                                    }
                                }

                                override fun onError(baseErrorBean: BaseErrorBean) {
                                    this@ClientInfoActivity.dismissWaitingDialog()
                                }

                                override fun onComplete() {
                                    this@ClientInfoActivity.dismissWaitingDialog()
                                    super.onComplete()
                                }
                            })
                    }
                }
        }.setCancelable(false)
            .setAlign(BaseDialog.ALIGN.DEFAULT)
            .setCustomLayoutParams(RelativeLayout.LayoutParams(-2, -2))
    }

    /**
     * Receives the chosen visit time, shows it and swaps the arrow for the clear controls.
     */
    override fun qiwangshangmenshijan(qiwangshangmenshijan: String?) {
        val time = qiwangshangmenshijan
        findViewById<TextView>(R.id.tv_hope_time).text = time
        findViewById<AppCompatImageView>(R.id.iv_hope_time_clean).visibility = View.VISIBLE
        findViewById<View>(R.id.tv_hope_time_clean_x).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.iv_hope_time_arrow).visibility = View.GONE
    }

    /**
     * Stores the result before the default back handling finishes the screen, so the caller gets
     * the current model.
     */
    override fun onBackPressedSupport() {
        store()
        super.onBackPressedSupport()
    }

    /**
     * Saves the form and sets it as an OK result under "orderModel". It does not finish the
     * activity itself.
     */
    fun store() {
        saveOrderModel()
        val intent = Intent()
        intent.putExtra("orderModel", orderModel)
        setResult(RESULT_OK, intent)
    }

    /**
     * 地址插件
     */
    fun initPicker() {
        // Builds the three-column region picker. Confirm reads the values at the chosen indices
        // straight from the column lists, shows them space-joined and starts the locksmith count.
        // The select-change listener records new indices and reloads the city and district columns
        // through getCityByProvinceName without a loading dialog.
        pvOptions = OptionsPickerBuilder(
            this
        ) { options1, option2, options3, v ->
            sheng = options1Items!![options1]
            shi = options2Items!![option2]
            xian = options3Items!![options3]
            var place = sheng.toString() + " " + shi + " " + xian
            findViewById<TextView>(R.id.tv_kehudizhi).text = place
            searchLocksmithInfoCount()
        }
            .setTitleText("请选择") //标题
            .setTitleBgColor(Color.WHITE)
            .setDividerColor(resources.getColor(R.color.fengexian))
            .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
            .setSelectOptions(l1, l2, l3)
            .setTitleSize(16)
            .setSubCalSize(16)
            .setContentTextSize(20)
            .setSubmitColor(resources.getColor(R.color.colorPrimary)) //确定按钮文字颜色
            .setCancelColor(resources.getColor(R.color.ciyaoneirong)) //取消按钮文字颜色
            .isRestoreItem(false)
            .setOptionsSelectChangeListener { i, i1, i2 ->
                if (l1 == i && l2 == i1 && l3 != i2) {
                    // A change limited to the district needs no reload, so the listener returns
                    // early. The confirm callback receives the district index directly.
                    return@setOptionsSelectChangeListener
                }
                // Example: moving from province 2 to 5 sets oldOneChange, so the cities of
                // province 5 load and l2 and l3 return to 0. Moving only the city sets
                // oldTwoChange and keeps l1.
                val oldOneChange = l1 != i
                val oldTwoChange = l2 != i1
                l1 = i
                l2 = i1
                l3 = i2
                // The bounds checks skip the reload when the indices fall outside the loaded
                // lists.
                if (options1Items!!.size > l1) {
                    if (options2Items!!.size > l2) {
                        val s = options1Items!![l1]
                        getCityByProvinceName(s, options2Items!![l2], oldOneChange, oldTwoChange, false)
                    }
                }
            }.build<String>()

    }

    /**
     * 省联动
     */
    private fun getAllProvince() {
        // Opens the region picker. If all three columns are loaded, it shows them with the current
        // selection. Otherwise it fetches the provinces and loads the first province's cities and
        // districts, which ends in showNPickerView.
        if (options1Items!!.size > 0 && options2Items!!.size > 0 && options3Items!!.size > 0) {
            pvOptions?.show()
            return
        }
        CmlLoadingDialog.showLoadingDialog(this)
        RetrofitUtils.create(ILocationApiService::
        class.java).getAllProvince()
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<LocationBean>() {
                override fun onError(baseErrorBean: BaseErrorBean) {
                    CmlLoadingDialog.dismissLoadingDialog()
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onSuccess(bean: LocationBean?) {
                    CmlLoadingDialog.dismissLoadingDialog()
                    if (bean != null) {
                        options1Items = bean.payload
                        // Loading starts at the first province with a loading dialog and with
                        // oneChange set, so the city and district indices begin at 0.
                        getCityByProvinceName(options1Items!![0], null, true, false, true)
                    }
                }
            })
    }

    /**
     * 市联动
     *
     * @param province 省
     */
    private fun getCityByProvinceName(province: String, city: String?, oneChange: Boolean, twoChange: Boolean, isShowLoading: Boolean) {
        // Supplies the city column for a province, from cityMap or from the service, then moves on
        // to the districts. A fetched list is cached and always continues with its first city.
        if (isShowLoading) {
            CmlLoadingDialog.showLoadingDialog(this)
        }
        if (cityMap[province] != null && cityMap[province]!!.size > 0) {
            options2Items = cityMap[province]!!
            // On a cache hit the named city is kept while the province stays. With no name, a new
            // province, or after a fetch, the province's first city is used.
            if (TextUtil.textNotEmpty(city) && !oneChange) {
                getDistrictByCityName(city, oneChange, twoChange, false)
            } else {
                getDistrictByCityName(options2Items!![0], oneChange, twoChange, false)
            }
            return
        }
        RetrofitUtils.create(ILocationApiService::
        class.java)
            .getCityByProvinceName(province)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<LocationBean>() {
                override fun onSuccess(bean: LocationBean?) {
                    CmlLoadingDialog.dismissLoadingDialog()
                    if (bean != null) {
                        // The list is cached under the province name even when empty, and an empty
                        // entry still counts as a miss next time.
                        cityMap[province] = bean.payload
                        options2Items = bean.payload
                        getDistrictByCityName(options2Items!![0], oneChange, twoChange, true)
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    CmlLoadingDialog.dismissLoadingDialog()
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    /**
     * 区（县）联动
     *
     * @param cityName 市
     */
    private fun getDistrictByCityName(cityName: String?, oneChange: Boolean, twoChange: Boolean, isShowLoading: Boolean) {
        // Supplies the district column for a city, from districtMap or from the service. On a
        // cache hit it adjusts the indices and updates the picker's lists without opening it: a
        // new province resets city and district to 0, and a new city moves l2 to that city's
        // position and resets the district. On a fetch it caches the list and opens the picker.
        if (isShowLoading) {
            CmlLoadingDialog.showLoadingDialog(this)
        }
        if (districtMap[cityName] != null && districtMap[cityName]!!.size > 0) {
            options3Items = districtMap[cityName]!!
            if (oneChange) {
                l2 = 0
                l3 = 0
            } else if (twoChange) {
                // Example: if the city is the fourth entry in options2Items, l2 becomes 3.
                l2 = options2Items!!.indexOf(cityName)
                l3 = 0
            }
            pvOptions!!.setSelectOptions(l1, l2, l3)
            pvOptions!!.setNPicker(options1Items, options2Items, options3Items)
            return
        }
        RetrofitUtils.create(ILocationApiService::
        class.java)
            .getDistrictByCityName(cityName)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<LocationBean>() {
                override fun onSuccess(bean: LocationBean?) {
                    CmlLoadingDialog.dismissLoadingDialog()
                    if (bean != null) {
                        options3Items = bean.payload
                        districtMap[cityName!!] = bean.payload
                        // A fetched district list always starts at its first entry, and a new
                        // province at its first city. l1 stays as the listener or the initial load
                        // left it.
                        if (oneChange) {
                            l2 = 0
                        }
                        l3 = 0
                        showNPickerView()
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    CmlLoadingDialog.dismissLoadingDialog()
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    /**
     * Pushes the current indices and the three column lists into the picker, then shows it.
     */
    fun showNPickerView() {
        pvOptions!!.setSelectOptions(l1, l2, l3)
        pvOptions!!.setNPicker(options1Items, options2Items, options3Items)
        pvOptions!!.show()
    }

    /**
     * Input filter that drops an insert consisting of exactly one space. Longer inserts that
     * contain spaces, such as pasted text, pass unchanged, because returning null keeps the
     * source.
     */
    class SpaceFilter : InputFilter {
        override fun filter(
            source: CharSequence, start: Int, end: Int,
            dest: Spanned, dstart: Int, dend: Int
        ): CharSequence? {
            return if (source == " ") "" else null
        }
    }

    //判断是否是纯汉字
    fun isChinese(str: CharSequence): Boolean {
        val pattern = Pattern.compile("[^\u4E00-\u9FA5]")
        val matcher = pattern.matcher(str)
        return !matcher.find() && !matcher.matches()
        //首先[^\\u4e00-\\u9fa5]表示，所有非汉字。其次，find就是只要输入字符串中间存在非汉字字符，就返回true。取反就是false
    }

    @Throws(PatternSyntaxException::class)
    fun StringFilter(str: String): String {

        var tr = Pattern.compile("/[\\u4E00-\\u9FA5]/ig").matcher(str).replaceAll("")

        //这一句去空格
        tr = tr!!.trim { it <= ' ' }
        return tr
    }

    companion object {
        /**
         * Request codes for the remark template and order source screens. The customer history
         * uses HistoryClientAct.REQUEST_CODE, and other screens use the literals 308 and 666.
         */
        private const val REQUEST_REMARK = 303
        private const val REQUEST_ORDER_FROM = 304
    }

}
