/*
 * Lets the user choose a region and a service category, asks the server how many masters cover
 * that choice, and then offers to publish an order or list those masters. The region can come from
 * the incoming MapServiceBean, the area dialog, an address parsed on the server, or a result
 * returned from ShifuchaxunActivity. It is held in the four AreaBean.Payload fields, while fuwuId,
 * fuwuIdOld and fuwuType hold the category. initData must run first, because it restores state,
 * starts the category load and builds the wheel picker. On the back paths, store() packs the
 * current choice into a MapServiceBean and sets it as RESULT_OK before the screen closes.
 */
package quaralix.esaisj.com.app.module.activity.mastercover

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ObjectUtils
import com.drake.spannable.addSpan
import com.drake.spannable.setSpan
import com.drake.spannable.span.ColorSpan
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.CustomDialog
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly

import java.io.Serializable

import quaralix.esaisj.basic_core.base.BaseDesignActivity
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.base.dismissWaitingDialog
import quaralix.esaisj.basic_core.base.showWaitingDialog
import quaralix.esaisj.basic_core.coroutine.retrofit
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.AnalyzeAdressV1
import quaralix.esaisj.com.app.bean.AreaBean
import quaralix.esaisj.com.app.bean.GoodsCategoryBean
import quaralix.esaisj.com.app.bean.LocationBean
import quaralix.esaisj.com.app.bean.LocationMasterCountBean
import quaralix.esaisj.com.app.bean.MapServiceBean
import quaralix.esaisj.com.app.cml.CmlLoadingDialog
import quaralix.esaisj.com.app.dialog.AreaSelectDialog
import quaralix.esaisj.com.app.dialog.FuwuliemuDialog
import quaralix.esaisj.com.app.module.activity.main.MainActivity
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.ShifuchaxunActivity
import quaralix.esaisj.com.app.module.fragment.placeorder.OrderModelActivity
import quaralix.esaisj.com.app.permission.PermissUtils
import quaralix.esaisj.com.app.service.ILocationApiService
import quaralix.esaisj.com.app.utils.SPUtils
import quaralix.esaisj.com.app.utils.ToastUtils

import per.goweii.actionbarex.common.ActionBarCommon

/**
 * 师傅覆盖查询：按地区和服务类目查询可提供服务的师傅数量
 */
class MasterCoverActivity : BaseDesignActivity(), View.OnClickListener {

    /**
     * Created at the end of initData. The click handler still checks isInitialized before it uses
     * this, because a click could in principle arrive before that assignment.
     */
    lateinit var areaSelectDialog: AreaSelectDialog

    /**
     * Category id used for the order pages and for matching entries in the category list. An empty
     * string stands for the 全部 choice, and reset sets it to null.
     */
    private var fuwuId: String? = null

    /**
     * Legacy category id, sent as categoryId in the master count query. It is resolved from fuwuId
     * once the category list arrives, or it is read from the saved legacyCategoryId value.
     */
    private var fuwuIdOld: String? = null
    private var fuwuType: String? = null

    /**
     * Last category list fetched from the server. While it is null, tapping the category row loads
     * the list instead of opening the dialog.
     */
    private var goodsCategoryBean: GoodsCategoryBean? = null
    /**
     * Becomes true once a count dialog has been shown. store() then marks the returned bean with
     * isMapLoc.
     */
    var isMasterSearch: Boolean = false

    /**
     * l1, l2 and l3 are the picker's selected indices for province, city and district. The change
     * listener and the district loader keep them in step with the three option lists.
     */
    var l1: Int = 0

    var l2: Int = 0

    var l3: Int = 0

    /**
     * Three-level wheel picker built in initPicker and fed by options1Items to options3Items.
     */
    var pvOptions: OptionsPickerView<String>? = null

    /**
     * Bean received from the caller and later reused by store(), so fields the screen never
     * touches keep their incoming values.
     */
    var searviceData: MapServiceBean? = null

    /**
     * Plain area names used only to build the region label. The request parameters read the
     * Payload beans below instead.
     */
    private var sheng:String? = null
    private var shi:String? = null
    private var xian:String? = null
    private var zhen:String? = null
    /**
     * Each bean starts as an empty Payload, so the ?. reads in the query and the dialog text get
     * null names rather than failing before any area is chosen.
     */
    private var shengBean: AreaBean.Payload? = AreaBean.Payload()
    private var shiBean: AreaBean.Payload? = AreaBean.Payload()
    private var xianBean: AreaBean.Payload? = AreaBean.Payload()
    private var zhenBean: AreaBean.Payload? = AreaBean.Payload()

    /**
     * Province, city and district names for the picker columns. The lists for the second and third
     * columns always belong to the currently selected province and city.
     */
    private var options1Items: List<String>? = ArrayList()
    private var options2Items: List<String>? = ArrayList()
    private var options3Items: List<String>? = ArrayList()


    /**
     * Caches keyed by province name (cities) and by city name (districts), so moving back to an
     * earlier wheel position does not fetch the list again.
     */
    var cityMap: HashMap<String, List<String>> = hashMapOf()
    var districtMap: HashMap<String, List<String>> = hashMapOf()


    override fun getLayoutResId(): Int = R.layout.act_master_cover

    /**
     * 获取数据
     */
    override fun initData() {
        // Makes only the status bar transparent, so the layout draws beneath it.
        statusBarOnly { transparent() }
        findViewById<TextView>(R.id.tv_identify).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.lin_chaxunchengshi).setOnClickListener(this)
        findViewById<TextView>(R.id.bind_chaxunchengshi).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.lin_fuwuleimu).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_reset).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_chaxun).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_to_new).setOnClickListener(this)

        // Restores state in priority order: first the bean passed by the caller, then the
        // categoryId saved in SPUtils, otherwise the 全部 default with empty ids.
        if (intent.getSerializableExtra("serviceData") != null) {
            // Defaults are set first, so a bean without typeId or typeName still leaves the 全部
            // choice in place.
            findViewById<TextView>(R.id.bind_fuwuleimu).text = "全部"
            fuwuId = ""
            fuwuIdOld = ""
            fuwuType = "全部"
            searviceData = intent.getSerializableExtra("serviceData") as MapServiceBean
            // 如果有历史数据，使用历史数据
            if (TextUtil.textNotEmpty(searviceData!!.sheng.areaName)) {

                if (TextUtil.textNotEmpty(searviceData!!.shi.areaName)) {

                    // The area beans and the label are restored only when province, city and
                    // district names are all non-empty. The town is copied as it is, and it may
                    // carry an empty name.
                    if (TextUtil.textNotEmpty(searviceData!!.xian.areaName)) {
                        shengBean = searviceData!!.sheng
                        shiBean = searviceData!!.shi
                        xianBean = searviceData!!.xian
                        zhenBean = searviceData!!.town
                        findViewById<TextView>(R.id.bind_chaxunchengshi).text =
                                "${searviceData!!.sheng.areaName} ${searviceData!!.shi.areaName} ${searviceData!!.xian.areaName} ${searviceData!!.town.areaName}"
                    }
                }
            }

            if (TextUtil.textNotEmpty(searviceData!!.typeId)) {
                fuwuId = searviceData!!.typeId
            }
            if (TextUtil.textNotEmpty(searviceData!!.typeName)) {
                fuwuType = searviceData!!.typeName
                findViewById<TextView>(R.id.bind_fuwuleimu).text = fuwuType
            }
        } else if (SPUtils.getValue(this, "categoryId", String::class.java) != null && TextUtil.textNotEmpty(
                SPUtils.getValue(
                    this,
                    "categoryId",
                    String::class.java
                )
            )
        ) {
            // Only the id is known here. The label and fuwuIdOld are filled in when
            // getGoodsCategory finds the matching entry.
            fuwuId = SPUtils.getValue(this, "categoryId", String::class.java)
        } else {
            findViewById<TextView>(R.id.bind_fuwuleimu).text = "全部"
            fuwuId = ""
            fuwuIdOld = ""
            fuwuType = "全部"
        }

        //兼容老的categortId
        if (SPUtils.getValue(this, "legacyCategoryId", String::class.java) != null && TextUtil.textNotEmpty(
                SPUtils.getValue(
                    this,
                    "legacyCategoryId",
                    String::class.java
                )
            )
        ) {
            // Runs after every branch above, so a saved legacy id replaces the empty fuwuIdOld set
            // by the 全部 default or by the restored bean.
            fuwuIdOld = SPUtils.getValue(this, "legacyCategoryId", String::class.java)
        }
        // With isFirstLoad true, the response only resolves fuwuId into a name and a legacy id; no
        // category dialog opens.
        getGoodsCategory(
            this,
            isFirstLoad = true
        )

        // 初始化选择器
        initPicker()

        // store() runs before finish(), so the caller receives the current selection as the
        // activity result.
        findViewById<ActionBarCommon>(R.id.action_bar).leftIconView.setOnClickListener {
            store()
            finish()
        }
        areaSelectDialog = AreaSelectDialog(this)
    }

    /**
     * Copies the current area beans and category into searviceData, creating the bean when the
     * caller passed none, and sets it as the RESULT_OK payload. It never finishes the activity
     * itself; each caller does that afterwards.
     */
    private fun store() {
        if (searviceData == null) {
            searviceData = MapServiceBean()
        }
        searviceData!!.sheng = shengBean
        searviceData!!.shi = shiBean
        searviceData!!.xian = xianBean
        searviceData!!.town = zhenBean
        searviceData!!.typeId = fuwuId
        searviceData!!.typeName = fuwuType

        if (isMasterSearch) {
            searviceData!!.isMapLoc = true
        }
        val intent = Intent()
        intent.putExtra("serviceData", searviceData)
        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * store() must come before super, because the result has to be set before the activity
     * finishes.
     */
    override fun onBackPressedSupport() {

        store()
        super.onBackPressedSupport()
    }

    override fun onClick(v: View?) {
        when(v?.id ) {
            // When the category list is cached, the dialog opens right away. Otherwise the list is
            // fetched, and the dialog opens in the success callback, because isFirstLoad is false.
            R.id.lin_fuwuleimu -> { // 服务类目
                if (goodsCategoryBean != null) {
                    FuwuliemuDialog(this).setData(goodsCategoryBean!!.payload).setListener { type, mID, mIDOld ->
                        fuwuId = mID
                        fuwuIdOld = mIDOld
                        fuwuType = type
                        findViewById<TextView>(R.id.bind_fuwuleimu).text = type
                    }.show()
                } else {
                    getGoodsCategory(this, isFirstLoad = false)
                }
            }
            // Blank input stops here with a toast. Otherwise the raw text goes to the server
            // parser.
            R.id.tv_identify -> { //识别地址,获取省市区
                if (findViewById<EditText>(R.id.add_content).text == null
                    || findViewById<EditText>(R.id.add_content).text.isNullOrBlank()
                ) {
                    ToastUtils.show("请输入详细地址")
                } else {
                    identifyLocation(findViewById<EditText>(R.id.add_content).text.toString())
                }
            }
            // Both checks look at the label text, not the beans. A label that was filled earlier
            // lets the query run with whatever the beans hold.
            R.id.tv_chaxun -> { //查询
                if (findViewById<TextView>(R.id.bind_chaxunchengshi).text == null
                    || findViewById<TextView>(R.id.bind_chaxunchengshi).text.isNullOrBlank()
                ) {
                    ToastUtils.show("请选择省/市/区/街道")
                    return
                }
                if (findViewById<TextView>(R.id.bind_fuwuleimu).text == null
                    || findViewById<TextView>(R.id.bind_fuwuleimu).text.isNullOrBlank()
                ) {
                    ToastUtils.show("请选择服务类目")
                    return
                }
                searchLocksmithInfoCount()
            }
            // Only the two labels, the address box, fuwuId and fuwuType are cleared. The area
            // beans and fuwuIdOld keep their values.
            R.id.tv_reset -> { // 重置
                findViewById<TextView>(R.id.bind_chaxunchengshi)?.text = ""
                findViewById<TextView>(R.id.bind_fuwuleimu)?.text = ""
                findViewById<EditText>(R.id.add_content).setText("")
                fuwuId = null
                fuwuType = ""
            }
            R.id.lin_chaxunchengshi, R.id.bind_chaxunchengshi -> {
                if (!this::areaSelectDialog.isInitialized){
                    areaSelectDialog = AreaSelectDialog(this)
                }
                // The dialog opens preset to the current names. On confirm, a null town becomes an
                // empty Payload and an empty name, so the label ends with a trailing space, e.g.
                // "A B C ".
                areaSelectDialog.setData(shengBean?.areaName,
                    shiBean?.areaName,
                    xianBean?.areaName,
                    zhenBean?.areaName).setListener { mSheng, mShi, mXian,mZhen ->

                    sheng = mSheng.areaName
                    shi = mShi.areaName
                    xian = mXian.areaName
                    if (mZhen != null) {
                        zhen = mZhen.areaName
                        zhenBean = mZhen
                    } else {
                        zhenBean = AreaBean.Payload()
                        zhen = ""
                    }
                    shengBean = mSheng
                    shiBean = mShi
                    xianBean = mXian
                    findViewById<TextView>(R.id.bind_chaxunchengshi).text = "$sheng $shi $xian $zhen"
                }.show()
            }
            // Same back path as the action bar icon: the result is stored before finishing.
            R.id.action_left_img -> { // 返回
                store()
                finish()
            }
        }
    }

    /**
     * Sends the full region (names, codes and full codes for every level) plus the category to the
     * count endpoint and shows the total in a bottom dialog. Null values pass through
     * RetrofitUtils.convertParams unchanged in the map.
     */
    private fun searchLocksmithInfoCount() {
        showWaitingDialog()
        // serviceArea repeats the city name, skillName is the category label, and categoryId
        // carries the legacy id, not fuwuId.
        val hashMap = mapOf<String, String?>(
            "towns" to zhenBean?.areaName,
            "province" to shengBean?.areaName,
            "city" to shiBean?.areaName,
            "district" to xianBean?.areaName,
            "provinceCode" to shengBean?.areaCode,
            "provinceFullCode" to shengBean?.areaFullCode,
            "cityCode" to shiBean?.areaCode,
            "cityFullCode" to shiBean?.areaFullCode,
            "districtCode" to xianBean?.areaCode,
            "districtFullCode" to xianBean?.areaFullCode,
            "townsCode" to zhenBean?.areaCode,
            "townsFullCode" to zhenBean?.areaFullCode,
            "serviceArea" to shiBean?.areaName,
            "skillName" to fuwuType,
            "categoryId" to fuwuIdOld
        )
        retrofit<LocationMasterCountBean> {
            build(RetrofitUtils.create(ILocationApiService::class.java)
                .searchLocksmithInfoCount(RetrofitUtils.convertParams(hashMap)))
            onSuccess {
                // The dialog opens only when the server returns a total. With a null total, only
                // the waiting dialog is closed.
                if (it.payload.total != null) {
                    openBottomDialog(it.payload.total.toString())
                }
            }
            onFailure { s, _ ->
                ToastUtils.show(s)
            }
            // Runs after success and after failure alike, so the waiting dialog opened above is
            // always dismissed.
            onComplete {
                this@MasterCoverActivity.dismissWaitingDialog()
            }
        }
    }


    // 弹出弹窗
    fun openBottomDialog(total: String) {
        // Set before the dialog is built, so any later store() flags the result as a map location
        // search.
        isMasterSearch = true
        val customViewCallDialog: View =
            View.inflate(this, R.layout.dialog_master_cover_bottom, null)
        CustomDialog.show(this as AppCompatActivity, customViewCallDialog) { dialog, v ->
            val tvLocation = v.findViewById<TextView>(R.id.tv_location)
            val tvServerType = v.findViewById<TextView>(R.id.tv_server_type)
            val tvMasterNumber = v.findViewById<TextView>(R.id.tv_master_number)
            val ivClose = v.findViewById<AppCompatImageView>(R.id.aiv_close)

            // Lists province, city and district, separated by spaces. The town is appended only
            // when its name is non-empty, e.g. "A B C" becomes "A B C D".
            var strLocation = "${shengBean?.areaName} ${shiBean?.areaName} ${xianBean?.areaName}"
            if (zhenBean != null) {
                if (TextUtil.textNotEmpty(zhenBean?.areaName)) {
                    strLocation = "$strLocation ${zhenBean?.areaName}"
                }
            }

            tvLocation.text = strLocation

            // A specific category is highlighted in the primary colour inside the sentence. The 全部
            // choice or an empty one shows the generic sentence.
            if (!fuwuType.isNullOrEmpty() && fuwuType != "全部") {
                val str = "可提供 ".addSpan(
                    fuwuType!!,
                    ColorSpan(resources.getColor(R.color.colorPrimary))
                ).addSpan(" 服务的师傅共")
                tvServerType.text = str
            } else {
                tvServerType.text = "可提供服务的师傅共"
            }
            // The count is drawn at 44sp and the unit 位 at 15sp, both in dp-scaled units because
            // of the true flag.
            tvMasterNumber.text = total.setSpan(AbsoluteSizeSpan(44, true))
                .addSpan(" 位", AbsoluteSizeSpan(15, true))

            val tvCheckMock = v.findViewById<TextView>(R.id.tv_check_master)
            val tvGoPublish = v.findViewById<TextView>(R.id.tv_order)

            // 发布
            tvGoPublish.setOnClickListener {
                dialog.doDismiss()
                PermissUtils.hasPermissPublishEx(this, object : PermissUtils.IListener {
                    override fun onNext() {
                        if (fuwuId.isNullOrEmpty()) {
                            if (SPUtils.getValue(
                                    this@MasterCoverActivity,
                                    "categoryId",
                                    String::class.java
                                ) != null && !TextUtils.isEmpty(
                                    SPUtils.getValue(
                                        this@MasterCoverActivity,
                                        "categoryId",
                                        String::class.java
                                    )
                                )
                            ) {
                                val intent =
                                    Intent(this@MasterCoverActivity, OrderModelActivity::class.java)
                                intent.putExtra(
                                    "topCategoryId", SPUtils.getValue(
                                        this@MasterCoverActivity,
                                        "categoryId",
                                        String::class.java
                                    )
                                )
                                startActivity(intent)
                            } else {
                                val intent =
                                    Intent(this@MasterCoverActivity, MainActivity::class.java)
                                intent.putExtra("type", "publish")
                                startActivity(intent)
                                // Finishes every activity except MainActivity, this one included,
                                // so store() does not run on this path.
                                ActivityUtils.finishOtherActivities(MainActivity::class.java, true)
                            }
                        } else {
                            MainActivity.jumpToOrderModelPage(this@MasterCoverActivity, fuwuId)
                        }
                    }
                })
            }

            // 返回
            ivClose.setOnClickListener {
                dialog.doDismiss()
            }

            // 查看可提供服务的师傅
            tvCheckMock.setOnClickListener {
                dialog.doDismiss()
                val shifuchaxunActivity =
                    Intent(this@MasterCoverActivity, ShifuchaxunActivity::class.java)
                shifuchaxunActivity.putExtra("服务类目", fuwuType)
                shifuchaxunActivity.putExtra("省", shengBean)
                shifuchaxunActivity.putExtra("市", shiBean)
                shifuchaxunActivity.putExtra("县", xianBean)
                shifuchaxunActivity.putExtra(
                    "服务类目集合",
                    goodsCategoryBean?.payload as Serializable?
                )
                // ObjectUtils.isEmpty decides whether the town extra is sent, so the receiving
                // screen may get no 镇 extra at all.
                if (!ObjectUtils.isEmpty(zhenBean)) {
                    shifuchaxunActivity.putExtra("镇", zhenBean)
                }
                shifuchaxunActivity.putExtra("legacyCategoryId", fuwuIdOld)

                shifuchaxunActivity.putExtra("Id", fuwuId)
                startActivityForResult(shifuchaxunActivity, 9)
            }
        }.setAlign(BaseDialog.ALIGN.BOTTOM)
            .setCustomLayoutParams(RelativeLayout.LayoutParams(-1, -2))
    }

    //  初始化选择器
    fun initPicker() {
        // On confirm, the label is built by joining the three names with no separator, e.g. "AB"
        // plus "C" gives "ABC", unlike the spaced labels elsewhere. The Payload beans are not
        // changed.
        pvOptions = OptionsPickerBuilder(this) { options1, options2, options3, _ ->
                    //返回的分别是三个级别的选中位置
                    sheng = options1Items!![options1]
                    shi = options2Items!![options2]
                    xian = options3Items!![options3]
                    val tx = "$sheng${shi}$xian"
                    findViewById<TextView>(R.id.bind_chaxunchengshi).text = tx
                }.setTitleText("请选择").setTitleBgColor(0xFFFFFFFF.toInt())//标题背景颜色
                .setDividerColor(resources.getColor(R.color.fengexian)).setTextColorCenter(0xFF000000.toInt())//设置选中项文字颜色
                .setSelectOptions(l1, l2, l3)
                .setTitleSize(16).setSubCalSize(16)
                .setContentTextSize(20)//滚轮文字大小
                .setSubmitColor(resources.getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(resources.getColor(R.color.ciyaoneirong))//取消按钮文字颜色
                .isRestoreItem(false)
                .setOptionsSelectChangeListener { i, i2, i3 ->
                    if (l1 == i && l2 == i2) {
                        if (l3 != i3) {
                            return@setOptionsSelectChangeListener
                        }
                    }
                    // Records whether the province or the city wheel changed before the indices
                    // are overwritten, so the loaders know which columns to reset.
                    val bFirst = l1 != i
                    val tFirst = l2 != i2
                    l1 = i
                    l2 = i2
                    l3 = i3
                    val provinceName = options1Items!![i]
                    val cityName = options2Items!![i2]
                    // Runs without the loading dialog, because the picker is already on screen
                    // while the user scrolls.
                    getCityByProvinceName(provinceName, cityName, bFirst, tFirst, false)
                }.build()
    }

    // 获取省
    private fun getAllProvince() {

        // If all three columns are already filled, the picker is shown with its cached data and no
        // request is made.
        if (options1Items!!.size > 0 && options2Items!!.size > 0 && options3Items!!.size > 0) {
            pvOptions?.show()
            return
        }
        CmlLoadingDialog.showLoadingDialog(this)
        RetrofitUtils.create(ILocationApiService::class.java).getAllProvince()
            .compose(RxSchedulersHelper.schedulerThread()).subscribe(object : BaseObserver<LocationBean?>() {
                override fun onSuccess(bean: LocationBean?) {
                    CmlLoadingDialog.dismissLoadingDialog()

                    if (bean != null) {
                        options1Items = bean.payload
                        // Starts the chain with the first province, no preferred city and
                        // oneChange true, so the city and district indices reset to 0 before the
                        // picker is shown.
                        getCityByProvinceName(options1Items!![0], null, true, false, true)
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


    // 获得省下边的市
    private fun getCityByProvinceName(
        provinceName: String,
        cityName: String?,
        oneChange: Boolean,
        twoChange: Boolean,
        isShowLoading: Boolean
    ) {
        // The dialog is dismissed only in the network callbacks below.
        if (isShowLoading) {
            CmlLoadingDialog.showLoadingDialog(this)
        }
        // Cache hit path: a non-empty cached city list skips the request and moves straight to the
        // district step.
        val citys = cityMap[provinceName]
        if (citys != null && citys.isNotEmpty()) {
            options2Items = citys

            // On a cache hit, the given city is used when it is non-empty and the province stays.
            // Otherwise the first city is used.
            if (TextUtil.textNotEmpty(cityName) && !oneChange) {
                getDistrictByCityName(cityName, oneChange, twoChange, false)
            } else {
                getDistrictByCityName(options2Items!![0], oneChange, twoChange, false)
            }

            return
        }
        // Cache miss: the fetched list is stored under the province name and the first city's
        // districts are loaded. Any cityName argument is ignored on this path.
        RetrofitUtils.create(ILocationApiService::class.java).getCityByProvinceName(provinceName)
            .compose(RxSchedulersHelper.schedulerThread()).subscribe(object : BaseObserver<LocationBean?>() {
                override fun onSuccess(bean: LocationBean?) {
                    CmlLoadingDialog.dismissLoadingDialog()
                    if (bean != null) {
                        cityMap[provinceName] = bean.payload
                        options2Items = bean.payload
                        // Passes isShowLoading true so the district request shows its own loading
                        // dialog.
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

    // 获得市下边的区
    private fun getDistrictByCityName(
        cityName: String?,
        oneChange: Boolean,
        twoChange: Boolean,
        isShowLoading: Boolean
    ) {
        if (isShowLoading) {
            CmlLoadingDialog.showLoadingDialog(this)
        }
        // Cache hit: the columns are refreshed in place. A province change resets city and
        // district to 0, and a city change moves l2 to that city's index and resets the district
        // to 0.
        val districts = districtMap[cityName]
        if (!districts.isNullOrEmpty()) {
            options3Items = districts
            if (oneChange) {
                l2 = 0
                l3 = 0
            } else {
                if (twoChange) {
                    // indexOf returns -1 for a name missing from options2Items, and that value
                    // would then become the picker index.
                    l2 = options2Items?.indexOf(cityName)!!
                    l3 = 0
                }
            }
            // The picker is not shown again here, since this path runs while it is already
            // visible.
            pvOptions!!.setSelectOptions(l1, l2, l3)
            pvOptions!!.setNPicker(options1Items, options2Items, options3Items)
            return
        }
        RetrofitUtils.create(ILocationApiService::class.java).getDistrictByCityName(cityName)
            .compose(RxSchedulersHelper.schedulerThread()).subscribe(object : BaseObserver<LocationBean?>() {
                override fun onSuccess(bean: LocationBean?) {
                    CmlLoadingDialog.dismissLoadingDialog()
                    if (bean != null) {
                        options3Items = bean.payload
                        // Requires a non-null cityName, because the name is the cache key.
                        districtMap[cityName!!] = bean.payload
                        // A freshly loaded district list always starts at its first entry, a new
                        // province at its first city, and the picker is shown.
                        if (oneChange) {
                            l2 = 0
                        }
                        l3 = 0
                        // Loaded data is always followed by showNPickerView, which pushes the
                        // indices and all three lists to the picker and shows it.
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


    // 显示选择器
    fun showNPickerView() {
        // Indices are set before setNPicker, and both happen before show, so the wheels open on
        // l1, l2 and l3.
        pvOptions!!.setSelectOptions(l1, l2, l3)
        pvOptions!!.setNPicker(options1Items, options2Items, options3Items)
        pvOptions!!.show()
    }

    // 识别地址
    fun identifyLocation(editContent: String) {
        // Sends the raw address text to the server parser and turns its province, city and
        // district into new area beans.
        showWaitingDialog()
        retrofit<AnalyzeAdressV1> {
            build(
                RetrofitUtils.create(ILocationApiService::class.java)
                    .analyzeAdressV1(editContent)
            )
            onSuccess {
                if (it.payload != null && it.payload.data != null && it.payload.data.address != null) {
                    val address = it.payload.data.address;

                    // The address counts as unrecognised only when all three parts are empty. One
                    // non-empty part is enough to replace the region.
                    if (address.province.isNullOrEmpty() && address.city.isNullOrEmpty() && address.district.isNullOrEmpty()) {
                        ToastUtils.show("该地址无法识别")
                    } else {
                        // New beans are built each time, and only areaName is set on them. The
                        // town becomes an empty Payload, so an earlier town does not leak into the
                        // next query.
                        shengBean = AreaBean.Payload();
                        shiBean = AreaBean.Payload();
                        xianBean = AreaBean.Payload();
                        shengBean?.areaName = address.province
                        shiBean?.areaName = address.city
                        xianBean?.areaName = address.district
                        zhenBean = AreaBean.Payload()
                        findViewById<TextView>(R.id.bind_chaxunchengshi).text =
                            "${address.province} ${address.city} ${address.district}"
                    }
                }
            }
            // Any request failure shows the same message as an unrecognised address, and the
            // server's text is not shown.
            onFailure { _, _ ->
                ToastUtils.show("该地址无法识别")
            }
            onComplete {
                this@MasterCoverActivity.dismissWaitingDialog()
            }
        }
    }

    //获取服务类目
    fun getGoodsCategory(activity: MasterCoverActivity, isFirstLoad: Boolean) {
        // The waiting dialog appears only when a list is already held. The onComplete block always
        // calls dismissWaitingDialog.
        if (goodsCategoryBean != null) {
            showWaitingDialog()
        }
        retrofit<GoodsCategoryBean> {
            build(RetrofitUtils.create(ILocationApiService::class.java).getGoodsCategory())
            onSuccess {
                // Replaces the cached list. If fuwuId matches an entry's id, that entry supplies
                // the legacy id and the label. An unmatched id leaves both as they were.
                goodsCategoryBean = it
                if (fuwuId != null) {
                    val select = goodsCategoryBean!!.payload.find { goodsCategory ->
                        goodsCategory.id == fuwuId
                    }
                    if (select != null) {
                        fuwuIdOld = select.legacyCategoryId
                        fuwuType = select.name
                        findViewById<TextView>(R.id.bind_fuwuleimu).text = fuwuType
                    }
                }

                // A load started by a tap opens the category dialog once data arrives, and only
                // when the payload is non-empty.
                if (!isFirstLoad) {

                    if (goodsCategoryBean!!.payload != null && goodsCategoryBean!!.payload.size > 0) {
                        FuwuliemuDialog(activity).setData(goodsCategoryBean!!.payload)
                            .setListener { type, mID, mIDOld ->
                                fuwuId = mID
                                fuwuIdOld = mIDOld
                                fuwuType = type
                                findViewById<TextView>(R.id.bind_fuwuleimu).text = type
                            }.show()
                    }
                }
            }
            onFailure { s, _ ->
                ToastUtils.show(s)
            }
            onComplete {
                this@MasterCoverActivity.dismissWaitingDialog()
            }
        }
    }

    /**
     * Handles any request code. Only a RESULT_OK carrying a serviceData bean changes state, and
     * each part is applied only when its fields are non-empty.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 如果有历史数据，使用历史数据
        if (resultCode == RESULT_OK && data != null && data.getSerializableExtra("serviceData") != null) {
            val searviceData = data.getSerializableExtra("serviceData") as MapServiceBean?
            if (TextUtil.textNotEmpty(searviceData!!.typeName)) {
                findViewById<TextView>(R.id.bind_fuwuleimu).text = searviceData.typeName
                fuwuType = searviceData.typeName
            }
            // fuwuIdOld is looked up in the cached category list. If the list has not loaded or
            // holds no match, the previous legacy id stays.
            if (TextUtil.textNotEmpty(searviceData.typeId)) {
                fuwuId = searviceData.typeId
                goodsCategoryBean?.payload?.find { goodsCategory -> goodsCategory.id == fuwuId }?.let {
                    fuwuIdOld = it.legacyCategoryId
                }
            }

            // The region is replaced only when province, city and district names are all present,
            // so a partial result leaves the current region as it is.
            if (TextUtil.textNotEmpty(searviceData.sheng.areaName)
                && TextUtil.textNotEmpty(searviceData.shi.areaName)
                && TextUtil.textNotEmpty(searviceData.xian.areaName)
            ) {
                sheng = searviceData.sheng.areaName
                shi = searviceData.shi.areaName
                xian = searviceData.xian.areaName
                shengBean = searviceData.sheng
                shiBean = searviceData.shi
                xianBean = searviceData.xian
                // A town with an empty name, or a null town, becomes an empty Payload and an empty
                // name in the label.
                if (searviceData.town != null && TextUtil.textNotEmpty(searviceData.town.areaName)
                    && !searviceData.town.equals("null")
                ) {
                    zhen = searviceData.town.areaName
                    zhenBean = searviceData.town
                } else {
                    zhen = ""
                    zhenBean = AreaBean.Payload()
                }
                findViewById<TextView>(R.id.bind_chaxunchengshi).text = "$sheng $shi $xian $zhen"

            }
        }
    }

    companion object
}
