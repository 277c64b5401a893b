/*
 * Shows the order categories in a three-column grid and routes each tap to the next screen. The
 * list is first read from the SPUtils cache under "goodsPicList" and otherwise fetched from
 * IGoodsApiService. The fetch appends one local "QBZG" entry, rewrites the cache and then requests
 * discount labels to merge into the same items. A "continue order" bar is built from the draft map
 * stored under "continueModel". The bar prefers the category last tapped, whose id is saved under
 * "categoryId". onResume refreshes both the list and the bar, and Router callbacks for order
 * creation and search results also re-enter this flow.
 */
package quaralix.esaisj.com.app.module.fragment.placeorder

import android.content.Intent
import android.os.Build
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.CustomDialog
import com.kongzue.dialog.v3.CustomDialog.OnBindView
import com.silencedut.router.Router
import java.io.Serializable
import java.util.Locale
import kotlinx.android.synthetic.main.frag_place_order.*
import quaralix.esaisj.basic_core.base.BaseBean
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.PreferencesHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_core.utils.SystemInfoUtils
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.adapter.DiscountAdapter
import quaralix.esaisj.com.app.adapter.PlaceOrderAdapter
import quaralix.esaisj.com.app.bean.DiscountLabelBean
import quaralix.esaisj.com.app.bean.GoodsDiscountListBean
import quaralix.esaisj.com.app.bean.GoodsPicListBean
import quaralix.esaisj.com.app.bean.OrderAllBean
import quaralix.esaisj.com.app.bean.SearchBean
import quaralix.esaisj.com.app.databinding.FragPlaceOrderBinding
import quaralix.esaisj.com.app.module.activity.search.SearchGoodsActivity
import quaralix.esaisj.com.app.nova.BaseFragment
import quaralix.esaisj.com.app.router.PushOrderSearchRouter
import quaralix.esaisj.com.app.router.createOrder
import quaralix.esaisj.com.app.service.IAccountApiService
import quaralix.esaisj.com.app.service.IGoodsApiService
import quaralix.esaisj.com.app.utils.AppMarketUtils
import quaralix.esaisj.com.app.utils.GsonUtil
import quaralix.esaisj.com.app.utils.SPUtils

/**
 * Implements the createOrder and PushOrderSearchRouter callbacks, which reach this instance once
 * initView registers it with Router.
 */
class PlaceOrderFragment :
    BaseFragment<FragPlaceOrderBinding>(R.layout.frag_place_order),
    createOrder, PushOrderSearchRouter {

    private val viewModel by lazy { }
    /**
     * Filled in getContinueUI from the "categoryId" preference, which a tap on a category writes;
     * it picks which saved draft the continue bar offers.
     */
    var categoryId: String? = null
    /**
     * Created in initView; the null-safe calls elsewhere do nothing if they run before that.
     */
    private var placeOrderAdapter: PlaceOrderAdapter? = null

    companion object {
        const val REQUEST_CODE_PUSH_ORDER_SEARCH = 2006

        @JvmStatic
        fun create() = PlaceOrderFragment()
    }

    override fun initView() {
        Router.instance().register(this)
        val gridLayoutManager = GridLayoutManager(context, 3)
        gridLayoutManager.orientation = GridLayoutManager.VERTICAL
        rv.layoutManager = gridLayoutManager
        // Starts with no data; rows arrive later from the cache or the network in initData and
        // getGoodsPicList.
        placeOrderAdapter = PlaceOrderAdapter(null, context)
        rv.adapter = placeOrderAdapter


        rl_search.setOnClickListener {
            startActivity(Intent(context, SearchGoodsActivity::class.java))
        }

        // The tip shows while preference "1" is empty or holds anything but "1"; closing the tip
        // stores "1", so it stays hidden on later visits.
        if (TextUtils.isEmpty(PreferencesHelper.getString(context, "1")) || PreferencesHelper.getString(
                context,
                "1"
            ) != "1"
        ) {
            ll_tip_search.visibility = View.VISIBLE
        }

        v_tip_close.setOnClickListener {
            ll_tip_search.visibility = View.GONE
            PreferencesHelper.putString(context, "1", "1")
        }

    }

    /**
     * Runs from onResume and createGoodsSuccess as well as at startup, so each call rebuilds the
     * continue bar, reloads rows and re-attaches the child-click handler.
     */
    override fun initData() {
        getContinueUI()
        // A cached list is shown without a request here; onResume still calls
        // getGoodsPicList(false) just before, so the cache is refreshed in the background.
        if (SPUtils.getObject(context, "goodsPicList") != null){
            // The cached object is cast without a check; anything other than a list of PayloadBean
            // stored under this key would fail here or when a row is bound.
            val obj = SPUtils.getObject(context, "goodsPicList") as MutableList<GoodsPicListBean.PayloadBean>
            placeOrderAdapter?.setList(obj)
            placeOrderAdapter?.notifyDataSetChanged()
        }else{
            getGoodsPicList(true)
        }
        placeOrderAdapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                //下单
                R.id.lin_xiadan -> {
                    // The tapped category id is saved so that the next getContinueUI run prefers
                    // this category's draft over the most recent one.
                    val bean = placeOrderAdapter!!.data[position]
                    SPUtils.setValue(context, "categoryId", bean.id)
                    val intent = Intent(context, OrderModelActivity::class.java)
                    intent.putExtra("topCategoryId", bean.id)
                    // OTHER and LOCK each add their own boolean extra; any other customType,
                    // including null, adds neither.
                    if (bean.customType != null && bean.customType == "OTHER") intent.putExtra("isOther",true)
                    else if (bean.customType != null && bean.customType == "LOCK") intent.putExtra("isLock",true)
                    // For the QBZG entry a click event is recorded first, and the jump happens on
                    // both success and error, so a failed request never blocks navigation.
                    if (TextUtil.textNotEmpty(bean.customType) && bean.customType == "QBZG"){
                        showLoadingDialog()
                        RetrofitUtils.create(IAccountApiService::class.java).recordClickEvent(mutableMapOf())
                            .compose(RxSchedulersHelper.schedulerThread())
                            .subscribe(object : BaseObserver<BaseBean>() {
                                override fun onSuccess(b: BaseBean) {
                                    dismissLoadingDialog()
                                    jumpToNextPage(bean, intent)
                                }

                                override fun onError(baseErrorBean: BaseErrorBean) {
                                    dismissLoadingDialog()
                                    jumpToNextPage(bean, intent)
                                }

                                override fun onComplete() {
                                    super.onComplete()
                                    dismissLoadingDialog()
                                }
                            })
                    }else{
                        jumpToNextPage(bean, intent)
                    }
                }

                //折扣
                R.id.img_youhui -> {
                    val bean = placeOrderAdapter!!.data[position]
                    // The !! throws if the category has no id.
                    getFixedAndQuotedGoodsDiscountList(bean.id!!, true)
                }
            }
        }
    }

    /**
     * The intent is used only for ordinary categories; the QBZG branch ignores it and leaves the
     * app instead.
     */
    private fun jumpToNextPage(bean: GoodsPicListBean.PayloadBean, intent: Intent) {
        if (TextUtil.textNotEmpty(bean.customType) && bean.customType == "QBZG"){

            val brand = Build.BRAND.uppercase(Locale.getDefault())
            // When the device reports no brand, the method logs and returns, so the tap opens
            // nothing.
            if (TextUtils.isEmpty(brand)){
                Log.e("MarketTools", "没有读取到手机厂商~~")
                return
            }
            //未安装该APP且为华为、荣耀手机时，打开小程序
            if (!AppMarketUtils.getTools().isInstalled("com.qibingzhigong", activity) &&
                (brand.contains("HUAWEI") || brand.contains("HONOR") ||
                        brand.contains("huawei") || brand.contains("honor"))) {
                AppMarketUtils.launchMiniProgram(
                    requireActivity()
                )
            }
            //打开APP失败时跳转应用市场
            else if (!SystemInfoUtils.openQBZGQYBApp(activity)){
                AppMarketUtils.getTools().startMarket(activity, "com.qibingzhigong", true, "QiBingDaoJia_QIBINGZHIGONG_Mi")
            }
        }else{
            startActivity(intent)
        }
    }


    /**
     * Builds the discount dialog from dialog_discount_tips. The fixed-discount list (rv, ll_top)
     * is shown only when it has at least one item. The quoted section (ll_middle, ll_bottom) is
     * shown whenever quotedGoodsDiscount is non-null.
     */
    fun showDiscountDialog(data: GoodsDiscountListBean.PayloadBean) {
        val viewDialog = View.inflate(context, R.layout.dialog_discount_tips, null)
        // The cast assumes the fragment's context is an AppCompatActivity.
        CustomDialog.show(context as AppCompatActivity?, viewDialog,
            OnBindView { dialog, v ->
                val rv = v.findViewById<RecyclerView>(R.id.rv)
                val tv_ok = v.findViewById<TextView>(R.id.tv_ok)
                tv_ok.setOnClickListener {
                    dialog.doDismiss()
                }
                val ll_top = v.findViewById<LinearLayout>(R.id.ll_top)
                val tv_middle_time = v.findViewById<TextView>(R.id.tv_middle_time)
                val ll_middle = v.findViewById<LinearLayout>(R.id.ll_middle)
                val ll_bottom = v.findViewById<LinearLayout>(R.id.ll_bottom)
                val tv_quoted = v.findViewById<TextView>(R.id.tv_quoted)
                val tv_quoted_zhe = v.findViewById<TextView>(R.id.tv_quoted_zhe)
                if (data.fixedGoodsDiscount != null && data.fixedGoodsDiscount.goodsDiscountList != null && data.fixedGoodsDiscount.goodsDiscountList.size > 0) {
                    rv.visibility = View.VISIBLE
                    ll_top.visibility = View.VISIBLE
                    rv.layoutManager = LinearLayoutManager(context)
                    rv.adapter = DiscountAdapter(data.fixedGoodsDiscount.goodsDiscountList)
                } else {
                    rv.visibility = View.GONE
                    ll_top.visibility = View.GONE
                }
                if (data.quotedGoodsDiscount != null) {
                    ll_middle.visibility = View.VISIBLE
                    ll_bottom.visibility = View.VISIBLE
                    if (TextUtil.textNotEmpty(data.quotedGoodsDiscount.categoryDiscountDescribe)) {
                        // Example: "限时8折" becomes "报价下单限时8折"; indexOf finds "报价下单" at 0, endIndex
                        // is 4, so the first four characters take colorPrimary. Every "限时" in the
                        // text is replaced, but only the first "报价下单" is coloured.
                        if(data.quotedGoodsDiscount.categoryDiscountDescribe.contains("限时")){
                            val text = data.quotedGoodsDiscount.categoryDiscountDescribe.replace("限时","报价下单限时")
                            val builder = SpannableString(text)
                            // 开始的索引位置
                            val startIndex = text.indexOf("报价下单", 0, false)
                            // 结束的索引位置时
                            val endIndex = startIndex + 4

                            if (startIndex != -1) {
                                val colorSpan = ForegroundColorSpan(resources.getColor(R.color.colorPrimary))
                                builder.setSpan(colorSpan, startIndex, endIndex, 0)
                            }
                            tv_quoted.text = builder
                        }else{
                            tv_quoted.text = data.quotedGoodsDiscount.categoryDiscountDescribe
                        }
                    }
                    // An empty discount leaves tv_quoted_zhe with whatever text the layout already
                    // had.
                    if (TextUtil.textNotEmpty(data.quotedGoodsDiscount.discount)) {
                        tv_quoted_zhe.text = data.quotedGoodsDiscount.discount
                    }
                    // The time range is shown only when both ends are present, e.g. "(start—end)";
                    // otherwise the line is cleared.
                    if (TextUtil.textNotEmpty(data.quotedGoodsDiscount.startTime) && TextUtil.textNotEmpty(data.quotedGoodsDiscount.endTime)) {
                        tv_middle_time.text =
                            "(${data.quotedGoodsDiscount.startTime}—${data.quotedGoodsDiscount.endTime})"
                    } else {
                        tv_middle_time.text = ""
                    }
                } else {
                    ll_middle.visibility = View.GONE
                    ll_bottom.visibility = View.GONE
                }
            })
            .setAlign(BaseDialog.ALIGN.DEFAULT)
            .setCustomLayoutParams(
                RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
    }


    /**
     * Chooses which saved draft to offer. The draft stored for categoryId is used when it exists;
     * otherwise the last entry in the map's iteration order is used. The bar is hidden when there
     * is no map, no draft, or an empty title.
     */
    private fun getContinueUI(){
        val continueModel =
            SPUtils.getHashMapData(context, "continueModel", OrderAllBean::class.java)

        if (continueModel != null){
            // The map is read a second time and cast to LinkedHashMap, so getTail relies on
            // insertion order; a different stored map type would throw here.
            var continueMap: LinkedHashMap<String, OrderAllBean> =
                SPUtils.getHashMapData(context, "continueModel", OrderAllBean::class.java) as LinkedHashMap<String, OrderAllBean>

            // categoryId is replaced only by a non-empty stored value; otherwise it keeps its
            // earlier value, possibly null.
            if (SPUtils.getValue(context, "categoryId", String::class.java) != null &&
                !TextUtils.isEmpty(SPUtils.getValue(context, "categoryId", String::class.java))) {
                categoryId = SPUtils.getValue(context, "categoryId", String::class.java)
            }
            var orderBean: OrderAllBean? = null
            if (TextUtil.textNotEmpty(categoryId) && continueMap.containsKey(categoryId) && continueMap[categoryId] != null) {
                orderBean = continueMap[categoryId]
            } else {
                //取最后一条
                orderBean = getTail(continueMap)?.value
            }
            // Only the first bean of the draft is used, and indexing [0] throws if beanList is
            // empty.
            if (orderBean != null && orderBean.beanList != null && orderBean.beanList[0] != null) {
                var continueBean = orderBean.beanList[0]
                var titles = ""
                // Title pieces are joined as "product>third-services". For example "A", "B", "C"
                // gives "A>B-C", and with only a thirdName of "B" the title is ">B".
                if (TextUtil.textNotEmpty(continueBean.productName)) {
                    titles += continueBean.productName
                }
                if (TextUtil.textNotEmpty(continueBean.thirdName)) {
                    titles += ">${continueBean.thirdName}"
                }
                if (TextUtil.textNotEmpty(continueBean.serviceNames)) {
                    titles += "-${continueBean.serviceNames}"
                }

                if (TextUtil.textNotEmpty(titles)) {
                    tv_continue_title.text = titles
                    rl_continue_order.visibility = View.VISIBLE
                } else {
                    rl_continue_order.visibility = View.GONE
                }
                rl_continue_order.setOnClickListener {
                    val intent = Intent(context, OrderModelActivity::class.java)
                    intent.putExtra("topCategoryId", continueBean.goodsCategoryId)
                    intent.putExtra("isContinue", true)
                    startActivity(intent)
                }
                aiv_continue_close.setOnClickListener {
                    rl_continue_order.visibility = View.GONE
                    // Closing stores an empty map in place of all drafts, not only the one shown.
                    SPUtils.setHashMapData(it.context, "continueModel", HashMap<String, OrderAllBean>(0, 1.0f))
                }
            } else {
                rl_continue_order.visibility = View.GONE
            }
        }else{
            rl_continue_order.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // The fetch is asynchronous, so initData below reads the old cache first and the network
        // result replaces the rows and the cache when it arrives.
        getGoodsPicList(false)
        initData()
    }

    /**
     * 查询商品类型信息-报价+固化折扣列表
     */
    private fun getFixedAndQuotedGoodsDiscountList(categoryId: String, isShowLoading: Boolean) {
        // The loading dialog is dismissed on success, error and completion; the dialog opens only
        // when the response has a payload.
        if (isShowLoading) showLoadingDialog()
        RetrofitUtils.create(IGoodsApiService::class.java)
            .getFixedAndQuotedGoodsDiscountList(categoryId)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<GoodsDiscountListBean>() {
                override fun onSuccess(bean: GoodsDiscountListBean) {
                    dismissLoadingDialog()
                    if (bean.payload != null) {
                        val payload = bean.payload
                        //报价，固化折扣弹窗
                        showDiscountDialog(payload)
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    dismissLoadingDialog()
                }

                override fun onComplete() {
                    super.onComplete()
                    dismissLoadingDialog()
                }
            })
    }

    /**
     * 查询商品类型信息-折扣标签
     */
    private fun getGoodsDiscountLabel(isShowLoading: Boolean) {
        // Merges labels into the adapter's current items by matching ids; items with no matching
        // id keep their previous discountLabel, and an empty payload changes nothing.
        if (isShowLoading) showLoadingDialog()
        RetrofitUtils.create(IGoodsApiService::class.java)
            .getGoodsDiscountLabel()
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<DiscountLabelBean>() {
                override fun onSuccess(bean: DiscountLabelBean) {
                    dismissLoadingDialog()
                    if (bean.payload != null && bean.payload.size > 0) {
                        val listData = placeOrderAdapter?.data as MutableList<GoodsPicListBean.PayloadBean>
                        if (listData != null) {
                            for (bean1 in listData) {
                                bean.payload.forEach {
                                    if (bean1.id.equals(it.id)) {
                                        bean1.discountLabel = it.label
                                    }
                                }
                            }
                        }
                        // The same list instance is passed back so the adapter redraws with the
                        // merged labels.
                        placeOrderAdapter?.setList(listData)
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    dismissLoadingDialog()
                }

                override fun onComplete() {
                    super.onComplete()
                    dismissLoadingDialog()
                }
            })
    }

    /**
     * 获取顶部分类信息-二级分类
     */
    private fun getGoodsPicList(isShowLoading: Boolean) {
        // A null or empty payload leaves the adapter and the cache as they were.
        if (isShowLoading) showLoadingDialog()
        RetrofitUtils.create(IGoodsApiService::class.java)
            .getGoodsPicList()
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<GoodsPicListBean>() {
                override fun onSuccess(bean: GoodsPicListBean) {
                    dismissLoadingDialog()
                    if (bean.payload != null && bean.payload.size > 0) {
                        // The locally built QBZG entry goes at the end of the server list. It has
                        // no id and a single picture entry with selectedStatus 99, and its tap is
                        // handled by the QBZG branches above.
                        val payloadBeans = GoodsPicListBean.PayloadBean()
                        payloadBeans.customType = "QBZG"
                        payloadBeans.name = "招工/找工人"

                        val categoryPictureBeanList: MutableList<GoodsPicListBean.PayloadBean.CategoryPictureList> =
                            ArrayList()
                        val categoryPictureList = GoodsPicListBean.PayloadBean.CategoryPictureList()
                        categoryPictureList.selectedStatus = 99
                        categoryPictureBeanList.add(categoryPictureList)
                        payloadBeans.categoryPictureList = categoryPictureBeanList
                        bean.payload.add(payloadBeans)
                        // When the fragment has no context, the activity's application context is
                        // used; with neither, the list is shown but not cached.
                        if (context != null){
                            SPUtils.setObject(context, "goodsPicList", bean.payload)
                        }else if (activity != null && activity!!.applicationContext != null){
                            SPUtils.setObject(activity!!.applicationContext, "goodsPicList", bean.payload)
                        }
                        placeOrderAdapter?.setList(bean.payload)
                        placeOrderAdapter?.notifyDataSetChanged()

                        // The label request shows a loading dialog even when this list request was
                        // silent.
                        getGoodsDiscountLabel(true)
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    dismissLoadingDialog()
                }

                override fun onComplete() {
                    super.onComplete()
                    dismissLoadingDialog()
                }
            })
    }


    /**
     * LinkedHashMap 最后一个值
     * @param map LinkedHashMap<String, OrderAllBean>
     * @return Map.Entry<String, OrderAllBean>?
     */
    fun getTail(map: LinkedHashMap<String, OrderAllBean>): Map.Entry<String, OrderAllBean>? {
        var tail: Map.Entry<String, OrderAllBean>? = null
        val iterator = map.entries.iterator()
        while (iterator.hasNext()) {
            tail = iterator.next()
        }
        return tail
    }

    override fun createGoodsSuccess() {
        // Reloads rows and the continue bar after an order is created, then runs the interface's
        // default handling.
        initData()
        super<createOrder>.createGoodsSuccess()
    }

    override fun onSearchCallback(json: String?) {
        // Nothing happens when the JSON does not parse or the fragment is detached. Otherwise the
        // whole SearchBean goes to OrderModelActivity as the "isSearch" extra, with its
        // topCategoryId.
        val searchBean = GsonUtil.json2Bean(json, SearchBean::class.java)
        if (searchBean != null && context != null) {
            val homoIntent = Intent(context, OrderModelActivity::class.java)
            homoIntent.putExtra("isSearch", searchBean as Serializable)
            homoIntent.putExtra("topCategoryId", searchBean.topCategoryId)
            startActivity(homoIntent)
        }
    }


}
