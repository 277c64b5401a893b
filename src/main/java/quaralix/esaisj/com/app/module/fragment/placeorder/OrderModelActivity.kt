/*
 * Lets the user choose an order type for one top-level category and starts AddGoodsActivity with
 * that choice and the category id. The id can come from the launch intent, the cached "categoryId"
 * preference, a quickOrder bean or a past order looked up by payOrderId. getGoodsPicList fetches
 * and caches the category list and confirms the id is in it. checkIdInCache then fills the header
 * and may start AddGoodsActivity on its own for a reorder, a search or a saved draft. The
 * order-number, advert and discount requests run alongside and only change their own views, and
 * onActivityResult repeats the lookup with the id that AddGoodsActivity sends back.
 */
package quaralix.esaisj.com.app.module.fragment.placeorder

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.didi.chameleon.sdk.CmlEngine
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.CustomDialog
import com.silencedut.router.Router
import java.util.HashMap
import java.util.LinkedHashMap
import kotlinx.android.synthetic.main.act_order_model.*
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_ui.dialog.TipDialog
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.base.mvvm.BaseDataBindingActivity
import quaralix.esaisj.com.app.bean.CouponDoubleBean
import quaralix.esaisj.com.app.bean.GoodsBean
import quaralix.esaisj.com.app.bean.GoodsDiscountListBean
import quaralix.esaisj.com.app.bean.GoodsPicListBean
import quaralix.esaisj.com.app.bean.OrderAllBean
import quaralix.esaisj.com.app.bean.QuickOrderListBean
import quaralix.esaisj.com.app.bean.SearchBean
import quaralix.esaisj.com.app.bean.UserCouponInfo
import quaralix.esaisj.com.app.bean.showOrderNumber
import quaralix.esaisj.com.app.cml.CmlLoadingDialog
import quaralix.esaisj.com.app.databinding.ActOrderModelBinding
import quaralix.esaisj.com.app.module.activity.main.MainActivity
import quaralix.esaisj.com.app.router.Tiaozhuanquanbudingdan
import quaralix.esaisj.com.app.router.createOrder
import quaralix.esaisj.com.app.service.ICouponApiService
import quaralix.esaisj.com.app.service.IGoodsApiService
import quaralix.esaisj.com.app.service.IOrderApiService
import quaralix.esaisj.com.app.utils.SPUtils
import quaralix.esaisj.com.app.viewmodel.PlaceOrderViewModel

class OrderModelActivity : BaseDataBindingActivity<PlaceOrderViewModel, ActOrderModelBinding>(), View.OnClickListener, createOrder {

    /**
     * Stored only by findDoubleSendCouponsConfigure, and only when timesSendCoupons is at least 2,
     * so a non-null value always means the double-coupon dialog applies; a single-coupon reply
     * leaves it null and the next tap fetches again.
     */
    var couponDouble: CouponDoubleBean.Payload? = null
    /**
     * Set only by the close button; getUserCouponInfo reads it to decide whether the advert row
     * may stay visible.
     */
    var isCloseAdv = false
    /**
     * Guards searchOrder so a search hand-off from the launch intent starts AddGoodsActivity once,
     * even though checkIdInCache runs again after each RESULT_OK return.
     */
    var isSearchMark = false
    var isQuickJumped = false//智能路由只自动跳转一次

    /**
     * Stays empty until refreshView, getTopGoodsIdByOrderId or onActivityResult assigns it; an
     * empty value makes refreshView stop before any list or discount request.
     */
    var categoryId: String = ""
    var isOther: Boolean = false//其他小品类
    var isContinue: Boolean = false//继续下单


    var searchBean: SearchBean? = null//检索

    /*智能路由商品*/
    var quickOrder: QuickOrderListBean.PayloadBean.ElementListBean? = null

    var goodsInfo: GoodsPicListBean.PayloadBean? = null//商品信息
    /**
     * Request code for every AddGoodsActivity launch here; onActivityResult acts only on this code
     * with RESULT_OK.
     */
    val REQUEST_TO_ADDGOODS: Int = 20
    var isFirst = true//重新下单时只跳转一次，跳转后置为false
    var isLock = false//定向锁单标识

    override fun getLayoutId(): Int = R.layout.act_order_model

    override fun onBoundViewModel() {
    }

    /**
     * Listeners are wired before initData, so the buttons already work while the network calls are
     * still running.
     */
    override fun initView(savedInstanceState: Bundle?) {
        tv_coupon1.setOnClickListener(this)
        tv_coupon2.setOnClickListener(this)
        tv_coupon3.setOnClickListener(this)
        ll_yikoujia.setOnClickListener(this)
        ll_baojia.setOnClickListener(this)
        ll_xuanshang.setOnClickListener(this)
        tv_rechoose.setOnClickListener(this)
        aiv_close.setOnClickListener(this)
        initData()
    }

    /**
     * The order-number and advert requests start first and do not depend on the category. The
     * intent flags are read before refreshView because continueOrder later checks isContinue when
     * the category list reply arrives. isOther set here only controls the first layout;
     * checkIdInCache replaces it once the category is confirmed.
     */
    fun initData() {

        getOrderNumber()

        getUserCouponInfo()//广告位

        if (intent.getSerializableExtra("isSearch") != null) {
            searchBean = intent.getSerializableExtra("isSearch") as SearchBean
        }

        if (intent.getBooleanExtra("isContinue", false)) {
            isContinue = true
        }

        if (intent.getBooleanExtra("isOther", false)) {
            isOther = true
            //其他小品类只允许报价
            rl_yikoujia.visibility = View.GONE
            hua_yikoujia.visibility = View.GONE
        } else {
            rl_yikoujia.visibility = View.VISIBLE
            hua_yikoujia.visibility = View.VISIBLE
        }

        refreshView()

        //首次下单显示引导页
        if (SPUtils.getValue(applicationContext, "isFirstOrder", String::class.java) == null
                || SPUtils.getValue(applicationContext, "isFirstOrder", String::class.java) == "0"
        ) {

            iv_guide.visibility = View.VISIBLE
            iv_guide.setOnClickListener {
                iv_guide.visibility = View.GONE
            }
        } else {
            iv_guide.visibility = View.GONE
        }

    }

    /**
     * 获取限时折扣信息
     */
    private fun getFixedAndQuotedGoodsDiscountList(categoryId: String, isShowLoading: Boolean) {
        // Callers choose whether this request shows the shared loading dialog; refreshView passes
        // true.
        if (isShowLoading) {
            CmlLoadingDialog.showLoadingDialog(this)
        }

        RetrofitUtils.create(IGoodsApiService::class.java).getFixedAndQuotedGoodsDiscountList(categoryId)
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(object : BaseObserver<GoodsDiscountListBean>() {
                    override fun onSuccess(t: GoodsDiscountListBean) {
                        CmlLoadingDialog.dismissLoadingDialog()
                        t.payload?.let {
                            // The banner shows only when quotedGoodsDiscount is present and its
                            // discount text is non-empty; a null payload leaves the banner as it
                            // was.
                            if (it.quotedGoodsDiscount != null) {
                                //展示限时折扣
                                ll_xianshi_zhekou.visibility = View.VISIBLE

                                if (TextUtil.textNotEmpty(it.quotedGoodsDiscount.discount)) {
                                    tv_xianshi_zhekou.text = "限时" + it.quotedGoodsDiscount.discount
                                } else {
                                    ll_xianshi_zhekou.visibility = View.GONE
                                }
                            } else {
                                //隐藏限时折扣
                                ll_xianshi_zhekou.visibility = View.GONE
                            }
                        }
                    }

                    // On error only the loading dialog is closed, and the banner keeps its
                    // previous visibility.
                    override fun onError(baseErrorBean: BaseErrorBean) {
                        CmlLoadingDialog.dismissLoadingDialog()
                    }

                    override fun onComplete() {
                        super.onComplete()
                        CmlLoadingDialog.dismissLoadingDialog()
                    }
                })
    }

    /**
     * Resolves categoryId in this order: a non-empty "topCategoryId" extra, then the cached
     * "categoryId" preference (skipped when "reCreateOrder" is set), and last a quickOrder bean,
     * which overrides both. If none of these gives an id, the method either starts the reorder
     * lookup or stops. Nothing here clears categoryId, so when onActivityResult calls this again
     * an earlier value carries over if no source applies.
     */
    fun refreshView() {

        if (intent.getStringExtra("topCategoryId") != null && TextUtil.textNotEmpty(intent.getStringExtra("topCategoryId"))) {
            categoryId = intent.getStringExtra("topCategoryId") as String
        } else if (SPUtils.getValue(this, "categoryId", String::class.java) != null
                && !TextUtils.isEmpty(SPUtils.getValue(this, "categoryId", String::class.java))
                && !TextUtil.textNotEmpty(intent.getStringExtra("reCreateOrder"))
        ) {
            //缓存存着topcategoryId，直接用
            categoryId = SPUtils.getValue(this, "categoryId", String::class.java) as String
        }

        // Example: no topCategoryId, no cached id, no quickOrder, but payOrderId "P1" with
        // reCreateOrder set; the id is then fetched from the past order and the method returns
        // here. Without payOrderId the screen stays with no category loaded.
        if (!TextUtil.textNotEmpty(categoryId)
                && intent.getSerializableExtra("quickOrder") == null
        ) {
            //topcategoryid为空且payOrderId不为空，订单再下
            if (TextUtil.textNotEmpty(intent.getStringExtra("payOrderId"))
                    && TextUtil.textNotEmpty(intent.getStringExtra("reCreateOrder"))
            ) {
                getTopGoodsIdByOrderId()
            }
            return
        }

        // The quickOrder id overrides any id chosen above, and its name goes straight into the
        // header before the category list is fetched.
        if (intent.getSerializableExtra("quickOrder") != null) {//智能路由过来的
            quickOrder = intent.getSerializableExtra("quickOrder") as QuickOrderListBean.PayloadBean.ElementListBean
            categoryId = quickOrder?.topCategoryId.toString()//更新categoryId
            tv_goods_name.text = quickOrder?.topCategoryName//存在则就是智能路由商品
        }

        //获取商品列表
        getGoodsPicList()

        //获取限时折扣
        getFixedAndQuotedGoodsDiscountList(categoryId, true)

    }

    //根据订单号查询商品id(主要用于重新下单时)
    private fun getTopGoodsIdByOrderId() {
        // reCreateOrder "1" loads the same order through getOrderSameByPayOrderId. Any other
        // non-empty value loads it through getOrderAgainByPayOrderId. In both cases the first
        // SKU's topCategoryId becomes the category and is saved to preferences before
        // getGoodsPicList runs, and isFirst then lets checkIdInCache start AddGoodsActivity with
        // the reorder extras.
        if (TextUtil.textNotEmpty(intent.getStringExtra("payOrderId"))) {
            val payOrderId = intent.getStringExtra("payOrderId")
            if (TextUtil.textNotEmpty(intent.getStringExtra("reCreateOrder"))
                    && "1" == intent.getStringExtra("reCreateOrder")
            ) {
                //根据orderId重新下单
                mViewModel.getOrderSameByPayOrderId(payOrderId).observe(this) {
                    // A failed or empty reply leaves categoryId unset and starts no list request.
                    if (it.isOk && it.data!!.payload != null && it.data!!.payload.skuList != null && it.data!!.payload.skuList.size > 0) {
                        val skuList = it.data!!.payload.skuList
                        val orderTypes = it.data!!.payload.orderBaseInfo.orderProperties.orderType

                        // 定位到上次的小品类
                        categoryId = skuList.get(0).topCategoryId

                        SPUtils.setValue(this, "categoryId", categoryId)
                        getGoodsPicList()

                    } else {
                        it.errorBean
                    }
                }
            } else {
                //继续下单
                mViewModel.getOrderAgainByPayOrderId(payOrderId).observe(this) {
                    if (it.isOk && it.data!!.payload != null && it.data!!.payload.skuList != null && it.data!!.payload.skuList.size > 0) {
                        val skuList = it.data!!.payload.skuList
                        val goodsNums = it.data!!.payload.skuList.size

                        // 定位到上次的小品类
                        categoryId = skuList.get(0).topCategoryId

                        SPUtils.setValue(this, "categoryId", categoryId)
                        getGoodsPicList()

                    } else {
                        it.errorBean
                    }
                }
            }
        }
    }

    /**
     * Looks up categoryId in the list cached by getGoodsPicList and acts only on the first match;
     * if nothing matches, no view or flag changes. The match saves id, name and legacyCategoryId
     * to preferences, resets isOther and isLock from customType, then runs the draft and search
     * checks.
     */
    private fun checkIdInCache() {
        val goodsPicList =
                SPUtils.getObject(this, "goodsPicList") as MutableList<GoodsPicListBean.PayloadBean>?

        for (i in goodsPicList!!.indices) {
            if (categoryId == goodsPicList[i].id) {
                // 保存小品类id和小品类名
                SPUtils.setValue(this, "categoryId", categoryId)
                SPUtils.setValue(this, "categoryName", goodsPicList[i].name)
                SPUtils.setValue(this, "legacyCategoryId", goodsPicList[i].legacyCategoryId)
                tv_goods_name.text = goodsPicList[i].name

                //技术小品类
                if (goodsPicList[i].customType != null && goodsPicList[i].customType == "OTHER") {
                    //只要是技术小品类，隐藏一口价
                    rl_yikoujia.visibility = View.GONE
                    hua_yikoujia.visibility = View.GONE
                    isOther = true
                } else {
                    rl_yikoujia.visibility = View.VISIBLE
                    hua_yikoujia.visibility = View.VISIBLE
                    isOther = false
                }

                //定向锁单小品类
                if (goodsPicList[i].customType != null && goodsPicList[i].customType == "LOCK") {
                    isLock = true
                } else {
                    isLock = false
                }

                //判断是否显示继续下单
                continueOrder()
                //判断是否存在搜索
                searchOrder()

                // Every picture with selectedStatus 10 and a URL is loaded into the same view, so
                // when several qualify the last one in list order is the one shown.
                if (goodsPicList[i].categoryPictureList != null && goodsPicList[i].categoryPictureList.size > 0) {
                    goodsPicList[i].categoryPictureList.forEach {
                        if (it.selectedStatus == 10 && TextUtil.textNotEmpty(it.url)) {
                            Glide.with(applicationContext).load(it.url).into(iv_goods_pic)
                        }
                    }
                }

                // Starts the reorder hand-off once (isFirst), passing payOrderId, reCreateOrder
                // and changeOrderType through from the launch intent.
                if (isFirst && TextUtil.textNotEmpty(intent.getStringExtra("payOrderId"))
                    && TextUtil.textNotEmpty(intent.getStringExtra("reCreateOrder"))
                ) {
                    val intent = Intent(this, AddGoodsActivity::class.java)
                    intent.putExtra("payOrderId", this.intent.getStringExtra("payOrderId"))
                    intent.putExtra("reCreateOrder", this.intent.getStringExtra("reCreateOrder"))
                    intent.putExtra("topCategoryId", categoryId)
                    //取第一个下单类型，其他小品类跳过一口价
                    for (s in goodsPicList[i].orderType) {
                        if (isOther && s.toInt() == 0) {
                            continue
                        }
                        intent.putExtra(AddGoodsActivity.INTENT_EXTRA_SERVICE_TYPE, s.toInt())//下单类型
                        break
                    }
                    intent.putExtra("isOther", isOther)//是否其他小品类
                    if (this.intent.hasExtra("changeOrderType")) {
                        intent.putExtra("changeOrderType", this.intent.getStringExtra("changeOrderType"))
                    }
                    intent.putExtra("isLock", isLock)//定向锁单标识
                    startActivityForResult(intent, REQUEST_TO_ADDGOODS)
                    isFirst = false
                }

                // Stops after the first matching id, so later duplicates of the same id are
                // ignored.
                return
            }
        }
    }

    //获取商品列表
    private fun getGoodsPicList() {
        // Fetches the category list. An empty or null payload returns without caching and without
        // checking the id. Otherwise the full list is saved to preferences for checkIdInCache and
        // onActivityResult, and categoryId is checked against it.
        CmlLoadingDialog.showLoadingDialog(this@OrderModelActivity)
        RetrofitUtils.create(IGoodsApiService::class.java)
                .getGoodsPicList()
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(object : BaseObserver<GoodsPicListBean>() {
                    override fun onSuccess(t: GoodsPicListBean) {
                        CmlLoadingDialog.dismissLoadingDialog()
                        if (t.payload == null || t.payload.size <= 0) {
                            return
                        }

                        // 先保存到缓存
                        SPUtils.setObject(applicationContext, "goodsPicList", t.payload)

                        // isNumRight is true only when categoryId is non-empty and equals some
                        // item's id. This loop only sets isLock to true; checkIdInCache afterwards
                        // sets it either way.
                        var isNumRight = false
                        for (i in t.payload.indices) {
                            if (TextUtil.textNotEmpty(categoryId) && categoryId == t.payload[i].id) {
                                isNumRight = true
                                if (TextUtil.textNotEmpty(t.payload[i].customType) && t.payload[i].customType == "LOCK") {
                                    isLock = true
                                }
                            }
                        }

                        // Arrival from quick routing opens AddGoodsActivity with service type 0 once,
                        // as soon as the category is confirmed. checkIdInCache still runs afterwards
                        // to fill in this screen.
                        if (isNumRight) {
                            // isQuickJumped keeps this launch to the first successful reply,
                            // because the quickOrder extra stays on the launch intent for later
                            // refreshView calls.
                            if (intent.getSerializableExtra("quickOrder") != null && !isQuickJumped) {//智能路由过来的
                                isQuickJumped = true
                                val i1 = Intent(this@OrderModelActivity, AddGoodsActivity::class.java)
                                var serviceType: Int = 0
                                i1.putExtra(AddGoodsActivity.INTENT_EXTRA_SERVICE_TYPE, serviceType)
                                i1.putExtra("topCategoryId", categoryId)

                                i1.putExtra("quickOrder", quickOrder)
                                i1.putExtra("isLock", isLock)
                                startActivityForResult(i1, REQUEST_TO_ADDGOODS)
                            }
                            checkIdInCache()
                        } else {
                            // 若商品已下架则弹窗提示并返回MainActivity
                            TipDialog.with(this@OrderModelActivity)
                                    .message("商品已下架，请重新选择商品")
                                    .singleYesBtn().yesText("确定").cancelable(false).cancelableOnKeyBack(false).onYes { dialog ->
                                        ActivityUtils.finishToActivity(MainActivity::class.java, false)
                                        Router.instance().getReceiver(Tiaozhuanquanbudingdan::class.java).tiaozhuanquanbudingdan("publish")
                                    }.show()
                        }

                    }

                    override fun onError(baseErrorBean: BaseErrorBean) {
                        CmlLoadingDialog.dismissLoadingDialog()
                    }

                    override fun onComplete() {
                        super.onComplete()
                        CmlLoadingDialog.dismissLoadingDialog()
                    }
                })
    }

    /**
     * Runs only when the launch intent carries an "isSearch" bean and no search hand-off has
     * happened yet. The service type and isOther extras come from the launch intent's "isOther"
     * flag, not from the isOther field, and are omitted when that flag is false.
     */
    private fun searchOrder() {
        if (intent.getSerializableExtra("isSearch") != null && !isSearchMark) {
            val intent = Intent(this, AddGoodsActivity::class.java)
            intent.putExtra("isSearch", searchBean)
            intent.putExtra("topCategoryId", categoryId)
            if (getIntent().getBooleanExtra("isOther", false)) {
                intent.putExtra(AddGoodsActivity.INTENT_EXTRA_SERVICE_TYPE, 1)
                intent.putExtra("isOther", true)
            }
            intent.putExtra("isLock", isLock)
            intent.putExtra("otherGoodName", this.intent.getStringExtra("otherGoodName"))  //技术小品类名称
            startActivityForResult(intent, REQUEST_TO_ADDGOODS)
            isSearchMark = true
        }
    }

    /**
     * 继续下单
     */
    private fun continueOrder() {
        // Drafts are kept in the "continueModel" preference map, keyed by category id. The row
        // stays INVISIBLE rather than GONE when there is no draft for categoryId, so the layout
        // keeps its space.
        if (SPUtils.getHashMapData(applicationContext, "continueModel", OrderAllBean::class.java) != null) {
            val beanListMap = SPUtils.getHashMapData(applicationContext, "continueModel", OrderAllBean::class.java) as LinkedHashMap<String, OrderAllBean>
            if (beanListMap.containsKey(categoryId)) {
                var title = ""
                if (beanListMap[categoryId] != null) {
                    beanListMap[categoryId]?.let {
                        // The title is built from the first saved bean. Example: productName "A",
                        // thirdName "B", serviceNames "C" gives "A>B-C"; with productName empty
                        // and the other two set it gives ">B-C"; with all three empty the row is
                        // hidden.
                        if (it.beanList[0] != null) {
                            val bean: GoodsBean = it.beanList[0]
                            if (TextUtil.textNotEmpty(bean.productName)) {
                                title += bean.productName
                            }

                            if (TextUtil.textNotEmpty(bean.thirdName)) {
                                title = "$title>${bean.thirdName}"
                            }

                            if (TextUtil.textNotEmpty(bean.serviceNames)) {
                                title = "$title-${bean.serviceNames}"
                            }

                            if (TextUtil.textNotEmpty(title)) {
                                tv_continue_title.text = title
                                rl_continue_order.visibility = View.VISIBLE
                            } else {
                                rl_continue_order.visibility = View.INVISIBLE
                            }

                            // Tapping the row sets isContinue before the launch. The field is
                            // cleared only by a RESULT_OK return, so until then each
                            // checkIdInCache run for a category with a draft starts
                            // AddGoodsActivity again on its own.
                            rl_continue_order.setOnClickListener {

                                val intent = Intent(this, AddGoodsActivity::class.java)
                                isContinue = true
                                intent.putExtra("isContinue", true)
                                intent.putExtra("topCategoryId", categoryId)
                                intent.putExtra("isOther", isOther)
                                intent.putExtra("isLock", isLock)
                                startActivityForResult(intent, REQUEST_TO_ADDGOODS)
                            }

                            // Closing the row writes an empty map over "continueModel", which
                            // removes the saved drafts for every category, not only this one.
                            aiv_continue_close.setOnClickListener {
                                rl_continue_order.visibility = View.INVISIBLE

                                val hashMapData = HashMap<String, OrderAllBean>(0, 1.0f)
                                SPUtils.setHashMapData(this@OrderModelActivity, "continueModel", hashMapData)
                            }
                        }
                    }

                    // isContinue comes from the launch intent or an earlier row tap; when true and
                    // the category has a draft, AddGoodsActivity opens directly without a tap.
                    if (isContinue) {
                        val intent = Intent(this, AddGoodsActivity::class.java)
                        intent.putExtra("isContinue", true)
                        intent.putExtra("topCategoryId", categoryId)
                        intent.putExtra("isOther", isOther)
                        intent.putExtra("isLock", isLock)
                        startActivityForResult(intent, REQUEST_TO_ADDGOODS)
                    }
                } else {
                    rl_continue_order.visibility = View.INVISIBLE
                }
            } else {
                rl_continue_order.visibility = View.INVISIBLE
            }
        } else {
            rl_continue_order.visibility = View.INVISIBLE
        }
    }

    /**
     * 广告位、优惠券
     */
    private fun getUserCouponInfo() {
        // Looks for the first link named "firstEntryPhone". The loop stops at that name even when
        // it has no image, so a later link with the same name is never used. The advert is shown
        // only when an image URL exists.
        RetrofitUtils.create(ICouponApiService::class.java)
                .getUserCouponInfo("merchantRegister")
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(object : BaseObserver<UserCouponInfo>() {
                    override fun onSuccess(t: UserCouponInfo) {
                        if (t.payload != null) {

                            val couponActivityCheck = t.payload.couponActivityCheck ?: return

                            //渐消广告位
                            if (couponActivityCheck.linkList != null && couponActivityCheck.linkList.size > 0) {
                                for (i in couponActivityCheck.linkList.indices) {
                                    if (TextUtil.textNotEmpty(couponActivityCheck.linkList.get(i).name) && couponActivityCheck.linkList.get(i).name == "firstEntryPhone") {
                                        if (TextUtil.textNotEmpty(couponActivityCheck.linkList.get(i).imageUrl)) {

                                            var dm = DisplayMetrics()
                                            dm = resources.displayMetrics
                                            val density = dm.density
                                            val params = aiv_advertise_float.layoutParams
                                            // Server sizes are scaled by density divided by 3.
                                            // Example: density 3.0 with height 300 gives 3.0 * 300
                                            // / 3 = 300 px; density 2.0 with width 540 gives 360
                                            // px.
                                            params.height = (density * couponActivityCheck.linkList.get(i).height.toInt() / 3).toInt()
                                            params.width = (density * couponActivityCheck.linkList.get(i).width.toInt() / 3).toInt()
                                            aiv_advertise_float.layoutParams = params

                                            Glide.with(applicationContext).load(couponActivityCheck.linkList.get(i).imageUrl).into(aiv_advertise_float)

                                            //广告显示隐藏
                                            ll_advertisement.visibility = View.VISIBLE

                                            //跳转
                                            aiv_advertise_float.setOnClickListener {
                                                val params = HashMap<String, Any?>()
                                                params["toolBarBackgroundColor"] = ContextCompat.getColor(this@OrderModelActivity, R.color.white)
                                                // Opens the link as a Chameleon page with a white
                                                // toolbar, using the index captured from the
                                                // matching loop step.
                                                CmlEngine.getInstance().launchPage(this@OrderModelActivity, couponActivityCheck.linkList.get(i).link, params)
                                            }
                                        }
                                        break
                                    }
                                }
                            }

                            // The advert row stays only when hasReceived is false and the user has
                            // not closed it. Example: hasReceived null or true hides the row, even
                            // if the block above just showed it.
                            if (couponActivityCheck.hasReceived != null) {
                                //未领取且未手动关闭时保留广告位
                                if (!couponActivityCheck.hasReceived && !isCloseAdv) {
                                    return
                                }
                            }
                            ll_advertisement.visibility = View.GONE

                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }

                    // Advert failures are ignored, so ll_advertisement keeps the visibility it had
                    // before the reply.
                    override fun onError(baseErrorBean: BaseErrorBean) {

                    }

                })
    }

    /**
     * Shows the order number in the merchant-count row only when it is non-empty; otherwise, and
     * on error, the row keeps its layout visibility.
     */
    private fun getOrderNumber() {
        RetrofitUtils.create(IOrderApiService::class.java)
                .getOrderNumber()
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(object : BaseObserver<showOrderNumber>() {
                    override fun onSuccess(t: showOrderNumber) {
                        if (TextUtil.textNotEmpty(t.payload.orderNumber)) {
                            ll_merchant_count.visibility = View.VISIBLE
                            tv_merchant_count.text = t.payload.orderNumber
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }

                    override fun onError(baseErrorBean: BaseErrorBean) {

                    }

                })
    }


    /**
     * The three coupon labels share one path. With no cached couponDouble the configuration is
     * fetched, and the reply chooses the dialog. With a cached value, timesSendCoupons of 2 or
     * more opens the double dialog and anything else opens the single one.
     */
    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.tv_coupon1, R.id.tv_coupon2, R.id.tv_coupon3 -> {
                if (couponDouble == null) {
                    findDoubleSendCouponsConfigure()
                } else {
                    if (couponDouble?.timesSendCoupons != null && couponDouble?.timesSendCoupons!! >= 2) {
                        //双发奖励
                        showCouponDouble()
                    } else {
                        //单发
                        showOrderGetCouponDialog()
                    }
                }
            }
            R.id.aiv_close -> {
                ll_advertisement.visibility = View.GONE
                isCloseAdv = true
            }

            // The order-type buttons map to types 0, 1 and 2 in jumpToAddGoodAct, which all share
            // this activity's current categoryId and isLock.
            R.id.ll_yikoujia -> {
                jumpToAddGoodAct(0)
            }
            R.id.ll_baojia -> {
                jumpToAddGoodAct(1)
            }
            R.id.ll_xuanshang -> {
                jumpToAddGoodAct(2)
            }

            // Returns to MainActivity and sends "publish" to the Tiaozhuanquanbudingdan receiver,
            // the same steps used for a category that is not in the list.
            R.id.tv_rechoose -> {
                ActivityUtils.finishToActivity(MainActivity::class.java, false)
                Router.instance().getReceiver(Tiaozhuanquanbudingdan::class.java).tiaozhuanquanbudingdan("publish")
            }
        }
    }

    fun findDoubleSendCouponsConfigure() {

        CmlLoadingDialog.showLoadingDialog(this)
        RetrofitUtils.create(ICouponApiService::class.java)
                .findDoubleSendCouponsConfigure("merchantRegister")
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(object : BaseObserver<CouponDoubleBean>() {
                    // A null payload closes only the loading dialog and opens no coupon dialog; a
                    // failed request falls back to the single-coupon dialog.
                    override fun onSuccess(t: CouponDoubleBean) {
                        CmlLoadingDialog.dismissLoadingDialog()
                        if (t.payload != null) {
                            //判断次数
                            if (t.payload != null && t.payload.timesSendCoupons != null && t.payload.timesSendCoupons >= 2) {
                                //双发奖励
                                couponDouble = t.payload
                                showCouponDouble()
                            } else {
                                //单发
                                showOrderGetCouponDialog()
                            }
                        }
                    }

                    override fun onError(baseErrorBean: BaseErrorBean) {
                        //单发
                        showOrderGetCouponDialog()
                        CmlLoadingDialog.dismissLoadingDialog()
                    }

                    override fun onComplete() {
                        super.onComplete()
                        CmlLoadingDialog.dismissLoadingDialog()
                    }
                })
    }

    /**
     * Expects couponDouble to be non-null; both callers reach this only after seeing a payload
     * with timesSendCoupons of 2 or more. The activity date line is INVISIBLE rather than GONE
     * when empty, so the layout below it does not move.
     */
    fun showCouponDouble() {
        val view = View.inflate(this, R.layout.dialog_order_model_coupon_double, null)
        CustomDialog.show(this, view) { dialog, v ->
            val closeView = v.findViewById<AppCompatImageView>(R.id.aiv_close)
            val onceView = v.findViewById<TextView>(R.id.tv_once)
            val quotedView = v.findViewById<TextView>(R.id.tv_quoted)
            val rewardView = v.findViewById<TextView>(R.id.tv_reward)
            val doubleDeliverView = v.findViewById<ImageView>(R.id.aiv_double_deliver)

            val actTime = v.findViewById<TextView>(R.id.tv_act_time)

            couponDouble!!.let {
                if (TextUtil.textNotEmpty(it.activityDate)) {
                    actTime.visibility = View.VISIBLE
                    actTime.text = "活动时间：${it.activityDate}"
                } else {
                    actTime.visibility = View.INVISIBLE
                }

                if (it.timesSendCouponsPic != null) {
                    if (TextUtil.textNotEmpty(it.timesSendCouponsPic.url)) {

                        var dm = DisplayMetrics()
                        dm = resources.displayMetrics
                        val density = dm.density

                        val params = doubleDeliverView.layoutParams
                        // Uses the same density / 3 scaling as the advert, in double precision.
                        // Example: density 3.0 with height 240 gives 240 px.
                        params.height = (density * it.timesSendCouponsPic.height.toDouble() / 3).toInt()
                        params.width = (density * it.timesSendCouponsPic.width.toDouble() / 3).toInt()
                        doubleDeliverView.layoutParams = params

                        Glide.with(applicationContext).load(it.timesSendCouponsPic.url).into(doubleDeliverView)
                    }
                }

                closeView.setOnClickListener {
                    dialog.doDismiss()
                }

                // Each option closes the dialog before starting AddGoodsActivity with its type.
                onceView.setOnClickListener {
                    dialog.doDismiss()
                    //一口价
                    jumpToAddGoodAct(0)
                }
                quotedView.setOnClickListener {
                    dialog.doDismiss()
                    //报价
                    jumpToAddGoodAct(1)
                }
                rewardView.setOnClickListener {
                    dialog.doDismiss()
                    //悬赏
                    jumpToAddGoodAct(2)
                }

                // For isOther categories only type 0 is hidden; types 1 and 2 stay available.
                if (isOther) {
                    //隐藏一口价
                    onceView.visibility = View.GONE
                }

            }

        }
                .setAlign(BaseDialog.ALIGN.BOTTOM)
                .setCustomLayoutParams(RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * Type 0 sends no isOther extra, while types 1 and 2 send it. Any value other than 0 or 1 is
     * treated as type 2.
     */
    fun jumpToAddGoodAct(type: Int) {
        when (type) {
            0 -> {
                //一口价
                val i1 = Intent(this, AddGoodsActivity::class.java)
                i1.putExtra(AddGoodsActivity.INTENT_EXTRA_SERVICE_TYPE, 0)
                i1.putExtra("topCategoryId", categoryId)
                i1.putExtra("isLock", isLock)
                startActivityForResult(i1, REQUEST_TO_ADDGOODS)
            }
            1 -> {
                //报价
                val i1 = Intent(this, AddGoodsActivity::class.java)
                i1.putExtra(AddGoodsActivity.INTENT_EXTRA_SERVICE_TYPE, 1)
                i1.putExtra("topCategoryId", categoryId)
                i1.putExtra("isOther", isOther)
                i1.putExtra("isLock", isLock)
                startActivityForResult(i1, REQUEST_TO_ADDGOODS)
            }
            else -> {
                //悬赏
                val i1 = Intent(this, AddGoodsActivity::class.java)
                i1.putExtra(AddGoodsActivity.INTENT_EXTRA_SERVICE_TYPE, 2)
                i1.putExtra("topCategoryId", categoryId)
                i1.putExtra("isOther", isOther)
                i1.putExtra("isLock", isLock)
                startActivityForResult(i1, REQUEST_TO_ADDGOODS)
            }
        }
    }

    /**
     * Same three options and isOther rule as showCouponDouble, but without the activity date or
     * the picture, and with no dependence on couponDouble.
     */
    private fun showOrderGetCouponDialog() {
        val view = View.inflate(this, R.layout.dialog_order_model_coupon_bottom, null)
        CustomDialog.show(this, view) { dialog, v ->
            val closeView = v.findViewById<AppCompatImageView>(R.id.aiv_close)
            val onceView = v.findViewById<TextView>(R.id.tv_once)
            val quotedView = v.findViewById<TextView>(R.id.tv_quoted)
            val rewardView = v.findViewById<TextView>(R.id.tv_reward)

            closeView.setOnClickListener {
                dialog.doDismiss()
            }

            onceView.setOnClickListener {
                dialog.doDismiss()
                //一口价
                jumpToAddGoodAct(0)
            }
            quotedView.setOnClickListener {
                dialog.doDismiss()
                //报价
                jumpToAddGoodAct(1)
            }
            rewardView.setOnClickListener {
                dialog.doDismiss()
                //悬赏
                jumpToAddGoodAct(2)
            }

            if (isOther) {
                //隐藏一口价
                onceView.visibility = View.GONE
            }

        }
                .setAlign(BaseDialog.ALIGN.BOTTOM)
                .setCustomLayoutParams(RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }


    /**
     * A RESULT_OK return clears isContinue and isOther before the lookup, so the next category
     * starts from fresh flags. A returned topCategoryId is checked against the cached list, or the
     * list is fetched again if the cache is empty. With no id, refreshView runs again on the
     * original launch intent, where isFirst, isSearchMark and isQuickJumped stop the automatic
     * launches from repeating.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_TO_ADDGOODS && resultCode == RESULT_OK) {
            isContinue = false
            isOther = false
            if (data != null && data.getStringExtra("topCategoryId") != null) {
                categoryId = data.getStringExtra("topCategoryId") as String
                if (SPUtils.getObject(this, "goodsPicList") != null) {//缓存中还有数据
                    checkIdInCache()
                } else {
                    getGoodsPicList()//重新获取商品列表
                }
            } else {
                refreshView()
            }
        }
    }
}
