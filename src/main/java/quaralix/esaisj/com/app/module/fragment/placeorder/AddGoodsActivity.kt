/*
 * Keeps goodsList, the rows being ordered, as the state shared by the adapter, the pricing and the
 * draft. Launch extras decide how the rows are first filled. Each row change the adapter reports
 * through the overridden callbacks ends in modifyMoney, which builds a GoodsModel and asks the
 * view model for usable coupons or a price; the LiveData observers then write the total, the row
 * prices and the coupon line back. Picked media and lock fields return through onActivityResult.
 * next checks every row, saves the rows as this category's draft under continueModel and opens
 * ClientInfoActivity with the model.
 */
package quaralix.esaisj.com.app.module.fragment.placeorder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.itxca.spannablex.spannable
import com.kongzue.dialog.v3.CustomDialog
import com.luck.picture.lib.entity.LocalMedia
import com.silencedut.router.Router

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import java.io.File

import kotlin.jvm.internal.Ref

import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_ui.dialog.TipDialog
import quaralix.esaisj.basic_utils.ArithUtil
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.adapter.DiscountAdapter
import quaralix.esaisj.com.app.adapter.GoodsAdapter
import quaralix.esaisj.com.app.base.mvvm.BaseDataBindingActivity
import quaralix.esaisj.com.app.base.mvvm.BaseLiveDataWrapper
import quaralix.esaisj.com.app.bean.CalPriceBean
import quaralix.esaisj.com.app.bean.CmlGoodsImg
import quaralix.esaisj.com.app.bean.GoodsBean
import quaralix.esaisj.com.app.bean.GoodsDiscountListBean
import quaralix.esaisj.com.app.bean.GoodsModel
import quaralix.esaisj.com.app.bean.GoodsPicListBean
import quaralix.esaisj.com.app.bean.GoodsTemplateBean
import quaralix.esaisj.com.app.bean.OrderAllBean
import quaralix.esaisj.com.app.bean.QuickOrderListBean
import quaralix.esaisj.com.app.bean.SearchBean
import quaralix.esaisj.com.app.bean.SearchGoodsListBean
import quaralix.esaisj.com.app.bean.UsableCouponBean
import quaralix.esaisj.com.app.cml.CmlLoadingDialog
import quaralix.esaisj.com.app.databinding.ActAddGoodsBinding
import quaralix.esaisj.com.app.router.MobanjinerSure
import quaralix.esaisj.com.app.router.Tianjiasangpin
import quaralix.esaisj.com.app.router.Tianjiasangpin2
import quaralix.esaisj.com.app.service.IGoodsApiService
import quaralix.esaisj.com.app.service.IUploadService
import quaralix.esaisj.com.app.utils.PictureSelectorUtils
import quaralix.esaisj.com.app.utils.SPUtils
import quaralix.esaisj.com.app.utils.ToastUtils
import quaralix.esaisj.com.app.viewmodel.PlaceOrderViewModel
import quaralix.esaisj.com.app.vo.GoodsBeanVO

/**
 * The goods editor that every order type opens: one row per goods (GoodsAdapter), the running total
 * from calTradeOrderPrice, and "next" to the customer page with the rows turned into a GoodsModel.
 * Rows come empty, from a saved draft ("isContinue"), from a search ("isSearch"), from quick routing
 * ("quickOrder"), from an earlier order ("payOrderId" + "reCreateOrder") or from a template.
 */
class AddGoodsActivity : BaseDataBindingActivity<PlaceOrderViewModel, ActAddGoodsBinding>(),
    View.OnClickListener, Tianjiasangpin, Tianjiasangpin2, MobanjinerSure {

    companion object {
        /** Order type: 0 fixed price, 1 quote, 2 reward. */
        const val INTENT_EXTRA_SERVICE_TYPE = "serviceType"

        /**
         * These are request codes for onActivityResult. Codes 1 and 6 are not listed here:
         * onActivityResult treats them as picker results and passes the code on as the upload
         * type.
         */
        const val REQUEST_TEMPLATE = 3001
        const val REQUEST_PICTURE_STORE = 4
        const val REQUEST_VIDEO = 101
        const val REQUEST_LOCK_SPEC = 677
        const val REQUEST_DOOR_TYPE = 678
        const val REQUEST_GOODS_BRAND = 679
        const val REQUEST_CLIENT_INFO = 5
    }

    /** The total as shown after " 合计 ", e.g. "¥120". */
    var gp: String = ""

    /**
     * Taken from the extra, else from the saved categoryId, else empty; it also keys this
     * category's draft in continueModel.
     */
    var topCategoryId: String = ""
    var serviceType = 0
    /**
     * Set when the launch is for a goods of the OTHER category; initRows then looks it up by
     * otherGoodName.
     */
    var isOther = false
    var isLock = false
    private var otherGoodName: String? = null

    /** The row that last asked for pictures or a video. */
    private var picPosition = 0
    /**
     * Set from installVideoEntrance's answer; it stays false until the answer arrives, and stays
     * false on any failure.
     */
    private var showUploadVideo = false

    /**
     * Given to GoodsAdapter when it is built and changed in this class; each change is followed by
     * a notify call on the adapter.
     */
    val goodsList: MutableList<GoodsBean> = ArrayList()
    lateinit var goodsAdapter: GoodsAdapter

    override fun getLayoutId(): Int = R.layout.act_add_goods

    override fun onBoundViewModel() {
        binding.setPlaceOrderViewModel(mViewModel)
        binding.setAddGoodsActivity(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        Router.instance().register(this)
        // Defaults to 0, fixed price, when the extra is absent.
        serviceType = intent.getIntExtra(INTENT_EXTRA_SERVICE_TYPE, 0)
        isOther = intent.getBooleanExtra("isOther", false)
        isLock = intent.getBooleanExtra("isLock", false)
        otherGoodName = intent.getStringExtra("otherGoodName")
        topCategoryId = intent.getStringExtra("topCategoryId")
            ?: SPUtils.getValue(this, "categoryId", String::class.java) ?: ""

        val categoryName = SPUtils.getValue(this, "categoryName", String::class.java)
        binding.tvCategory.text = categoryName ?: ""
        showOrderType()

        goodsAdapter = GoodsAdapter(goodsList, this, topCategoryId, serviceType, intent.getStringExtra("payOrderId"), topCategoryId)
        goodsAdapter.setLock(isLock)
        binding.rvGood.layoutManager = LinearLayoutManager(this)
        binding.rvGood.adapter = goodsAdapter

        binding.llAddGood.setOnClickListener(this)
        binding.tvAddGood.setOnClickListener(this)
        binding.tvXiayibu.setOnClickListener(this)
        binding.llAddNext.setOnClickListener(this)
        binding.tvResetOrdertype.setOnClickListener(this)
        binding.tvResetGoodtype.setOnClickListener(this)
        binding.ivDiscount.setOnClickListener(this)
        binding.llMarqueeClose.setOnClickListener(this)

        // The rows are filled first so that the closing modifyMoney prices them, and the price
        // observers are registered before that first price request.
        initRows()
        observePrice()
        getGoodsDiscountLabel()
        installVideoEntrance()
        modifyMoney()
    }

    /** Fills the first rows from whatever the launch asked for. */
    private fun initRows() {
        val continueModel = SPUtils.getHashMapData(this, "continueModel", OrderAllBean::class.java)
        // A draft is used only when isContinue is asked for and a draft exists for this top
        // category. Its rows replace the empty start, and no other source is read.
        if (intent.getBooleanExtra("isContinue", false) && continueModel != null && continueModel[topCategoryId] != null) {
            val saved = continueModel[topCategoryId]!!
            goodsList.addAll(GoodsBean.continueDataTransToBean(saved.beanList, saved.goodsModel))
            goodsAdapter.notifyDataSetChanged()
            return
        }
        // Every other start has one empty row that the sources below fill at position 0.
        goodsList.add(newRow())
        goodsAdapter.notifyDataSetChanged()

        val search = intent.getSerializableExtra("isSearch") as SearchBean?
        val quickOrder = intent.getSerializableExtra("quickOrder") as QuickOrderListBean.PayloadBean.ElementListBean?
        if (isOther) {
            // Goods of the OTHER category: the typed name picks the category's first goods.
            chooseOtherGoods(otherGoodName ?: "", 0)
        } else if (search != null && TextUtil.textNotEmpty(search.goodsId)) {
            // Marks row 0 as a search result before the adapter fills it with the hit's category
            // and goods.
            goodsList[0].isSearch = true
            goodsAdapter.autoAddGoodsInfo(topCategoryId, search.categoryId, search.goodsId, "", "", "", "", 0, 1, false)
        } else if (quickOrder != null) {
            // A quick order also brings its sku and its first service's category, or an empty
            // category when it has no service.
            goodsAdapter.autoAddGoodsInfo(
                topCategoryId, quickOrder.categoryId, quickOrder.goodsId, quickOrder.skuId,
                quickOrder.orderServiceList?.firstOrNull()?.serviceCatId ?: "", "", "", 0, 1, false
            )
        } else if (TextUtil.textNotEmpty(intent.getStringExtra("payOrderId"))
            && TextUtil.textNotEmpty(intent.getStringExtra("reCreateOrder"))
        ) {
            // Reordering needs both the pay order id and the mode; if either is missing, the
            // single empty row stays.
            reCreateOrder(intent.getStringExtra("payOrderId")!!, intent.getStringExtra("reCreateOrder")!!)
        }
    }

    private fun newRow(): GoodsBean {
        // New rows take the top category and the current order type, so rows added after
        // changeOrderModel carry the new type.
        val bean = GoodsBean()
        bean.goodsCategoryId = topCategoryId
        bean.setOrderType(serviceType)
        return bean
    }

    /**
     * Order again ("1": the same order; else continue it): every goods of the earlier order becomes a
     * row, filled by the adapter from its ids.
     */
    private fun reCreateOrder(payOrderId: String, reCreateOrder: String) {
        // Mode 1 loads through getOrderSameByPayOrderId and any other value through
        // getOrderAgainByPayOrderId; both answers are turned into rows the same way.
        if ("1" == reCreateOrder) {
            mViewModel.getOrderSameByPayOrderId(payOrderId).observe(this) {
                // Needs a successful answer with a payload and a skuList; otherwise nothing
                // changes and the empty row stays.
                if (it.isOk() && it.data!!.payload != null && it.data!!.payload.skuList != null) {
                    val skus = it.data!!.payload.skuList
                    fillRows(skus.size) { i ->
                        val sku = skus[i]
                        // Only the first service item of each sku is used; without one, the
                        // service category is empty and the amount is 1.
                        val service = sku.orderServiceItemList?.firstOrNull()
                        // keepMedia fills row i's media and lock fields first, then the adapter
                        // fills that row's goods from the ids, with the last flag true for these
                        // reorder rows.
                        keepMedia(i, sku.goodsPictureList?.map { p -> p.url }, sku.environmentPictureList?.map { p -> p.url },
                            sku.goodsVideoList?.firstOrNull()?.url, sku.lockSpec, sku.doorType, sku.goodsBrand)
                        goodsAdapter.autoAddGoodsInfo(
                            sku.topCategoryId, sku.categoryId, sku.goodsId, sku.skuId,
                            service?.serviceCatId ?: "", "", "", i, service?.amount ?: 1, true
                        )
                    }
                }
            }
        } else {
            mViewModel.getOrderAgainByPayOrderId(payOrderId).observe(this) {
                if (it.isOk() && it.data!!.payload != null && it.data!!.payload.skuList != null) {
                    val skus = it.data!!.payload.skuList
                    fillRows(skus.size) { i ->
                        val sku = skus[i]
                        val service = sku.orderServiceItemList?.firstOrNull()
                        keepMedia(i, sku.goodsPictureList?.map { p -> p.url }, sku.environmentPictureList?.map { p -> p.url },
                            sku.goodsVideoList?.firstOrNull()?.url, sku.lockSpec, sku.doorType, sku.goodsBrand)
                        goodsAdapter.autoAddGoodsInfo(
                            sku.topCategoryId, sku.categoryId, sku.goodsId, sku.skuId,
                            service?.serviceCatId ?: "", "", "", i, service?.amount ?: 1, true
                        )
                    }
                }
            }
        }
    }

    /** Row i takes the earlier order's pictures, environment pictures, video and lock fields. */
    private fun keepMedia(i: Int, pictures: List<String>?, environment: List<String>?, video: String?,
                          lockSpec: String?, doorType: String?, goodsBrand: String?) {
        // Pictures are appended, so those already on the row stay. An empty video leaves the row's
        // current one. The three lock fields are overwritten, null included.
        val row = goodsList[i]
        pictures?.let { row.getGoodsImage().addAll(it) }
        environment?.let { row.getInStallImage().addAll(it) }
        if (TextUtil.textNotEmpty(video)) row.setInstallVideo(video)
        row.lockSpec = lockSpec
        row.doorType = doorType
        row.goodsBrand = goodsBrand
    }

    /** Makes count rows, then fills row i with fill(i). */
    private fun fillRows(count: Int, fill: (Int) -> Unit) {
        // The list only grows: with 3 skus and 1 row, two rows are added. Rows beyond the sku
        // count stay as they are and are not filled.
        while (goodsList.size < count) goodsList.add(newRow())
        // The adapter is notified before filling, so it knows every position that fill may touch.
        goodsAdapter.notifyDataSetChanged()
        for (i in 0 until count) fill(i)
    }

    private fun showOrderType() {
        // Any type other than 0 and 1 shows the self-priced label, and only type 2 shows the
        // reward bar.
        binding.tvXiadanfangshi.text = when (serviceType) {
            0 -> "一口价下单"
            1 -> "报价下单"
            else -> "自己定价"
        }
        binding.llDingjiaBottom.visibility = if (serviceType == 2) View.VISIBLE else View.GONE
    }

    // ------------------------------------------------------------------ price

    /** The model of the rows as they stand, or null while the first row has no goods. */
    fun currentModel(): GoodsModel? {
        // Besides the rows, the model gets the order type, the top category, and the saved
        // category values from this screen.
        if (goodsList.isEmpty()) return null
        val model = GoodsBeanVO.transform(goodsList) ?: return null
        model.orderType = serviceType
        model.goodsCategoryId = topCategoryId
        // legacyCategoryId comes only from SPUtils and defaults to empty; categoryName keeps the
        // model's own value when none is saved.
        model.legacyCategoryId = SPUtils.getValue(this, "legacyCategoryId", String::class.java) ?: ""
        model.categoryName = SPUtils.getValue(this, "categoryName", String::class.java) ?: model.categoryName
        // The reward is set only for type 2 with a number that parses. For example, 50.5 is taken,
        // while 5a is skipped and the model keeps its value.
        if (serviceType == 2 && TextUtil.textNotEmpty(binding.etReward.text.toString())) {
            binding.etReward.text.toString().toDoubleOrNull()?.let { model.rewardOrderMoney = it }
        }
        return model
    }

    private fun observePrice() {
        // On a coupon answer, the ids of coupons with checkStatus 0 are joined by commas and the
        // trailing comma is cut, so a and b give a,b and none gives an empty string. The price is
        // then computed with that list.
        mViewModel.couponLiveData.observe(this, Observer<BaseLiveDataWrapper<UsableCouponBean>> {
            if (it.isOk()) {
                // The model is built afresh from the rows when the answer arrives, so edits made
                // since the coupon request are priced too.
                val model = currentModel() ?: return@Observer
                var ids = ""
                it.data?.payload?.coupons?.forEach { c ->
                    if (c.checkStatus == 0) ids += c.id + ","
                }
                model.couponList = if (ids.isNotEmpty()) ids.substring(0, ids.length - 1) else ""
                mViewModel.calTradeOrderPrice(model, true)
            }
        })
        mViewModel.priceLiveData.observe(this, Observer<BaseLiveDataWrapper<CalPriceBean>> {
            if (it.isOk() && it.data?.payload != null) {
                val p = it.data!!.payload
                // payTotalPrice wins and totalPrice is the fallback; with neither,
                // setTotalMoney(null) clears the total.
                val total = p.payTotalPrice ?: p.totalPrice
                setTotalMoney(total?.let { v -> money(v) })
                // Each goods' price (and its price after goods discounts) goes to its row, and on
                // with the rows to the confirm page.
                p.goodsSkuList?.forEach { sku ->
                    if (sku.goodsIndex < goodsList.size) {
                        // Rows are matched by goodsIndex; an index beyond the current rows, for
                        // example after a row was deleted, is skipped.
                        goodsList[sku.goodsIndex].goodsMoney = sku.originPrice
                        goodsList[sku.goodsIndex].resultPrice = sku.resultPrice
                        goodsAdapter.notifyItemChanged(sku.goodsIndex)
                    }
                }
                val discount = p.discountAmount
                // A positive discount shows the coupon line in place of lin_heji. A zero or
                // missing discount hides the coupon line and leaves lin_heji as setTotalMoney set
                // it.
                if (discount != null && discount > 0) {
                    val couponName = Ref.ObjectRef<String>()
                    couponName.element = " 已优惠"
                    val da = Ref.ObjectRef<String>()
                    // The discount goes through money, so 12.0 reads ¥12 and 12.5 reads ¥12.5.
                    da.element = "¥" + money(discount)
                    binding.tvCouponPrice.text = spannable(CouponPriceSpanBuilder(this, couponName, da))
                    binding.llCouponUsed.visibility = View.VISIBLE
                    // The coupon line carries 合计 and the total itself: it stands for lin_heji.
                    binding.linHeji.visibility = View.GONE
                } else {
                    binding.llCouponUsed.visibility = View.GONE
                }
            } else if (!it.isOk() && it.status == BaseLiveDataWrapper.STATUS_ERROR) {
                // Only an error status clears the total; any other status that is not ok leaves
                // the shown total as it is.
                ClearTotalMoneyAction(this).invoke()
            }
        })
    }

    /**
     * Whole values lose their decimals, so 120.0 gives 120; other values are formatted by
     * ArithUtil.doubleToString.
     */
    private fun money(v: Double): String =
        if (ArithUtil.isIntegerForDouble(v)) v.toInt().toString() else ArithUtil.doubleToString(v)

    /** Shows the total, or clears it and its coupon line with null. */
    fun setTotalMoney(total: String?) {
        // Null clears gp and the total text and hides both the total line and the coupon line.
        if (total == null) {
            gp = ""
            binding.tvTotalCount.text = ""
            binding.linHeji.visibility = View.GONE
            binding.llCouponUsed.visibility = View.GONE
            return
        }
        // gp is updated before TotalAmountSpanBuilder is given this activity, for example to ¥120
        // for a total of 120.
        gp = "¥$total"
        binding.linHeji.visibility = View.VISIBLE
        binding.tvTotalCount.text = spannable(TotalAmountSpanBuilder(this))
    }

    /** A row changed: count the goods and price them (fixed price only; quotes show no total). */
    override fun modifyMoney() {
        // The count comes first, so the number shown updates even when no price is fetched.
        refreshGoodsCount()
        val model = currentModel()
        // With no model, or for a quote order, the total is cleared and no price is asked for.
        if (model == null || serviceType == 1) {
            ClearTotalMoneyAction(this).invoke()
            return
        }
        // A fixed-price order goes through coupons first, and the coupon observer then calls
        // calTradeOrderPrice with the chosen coupons. A reward order is priced at once, with no
        // coupon list.
        if (serviceType == 0) {
            mViewModel.prePayOrderUsableCoupons(model, true)
        } else {
            mViewModel.calTradeOrderPrice(model, true)
        }
    }

    /** A row was deleted: count the goods and price them again. */
    override fun goodsCount() = modifyMoney()

    private fun refreshGoodsCount() {
        var count = 0
        // tvGoodCount shows the number of rows and tvGoodCountXuanshang the summed counts; for
        // example, rows with counts 2 and 3 show 2 and 5.
        for (bean in goodsList) count += bean.getCount()
        binding.tvGoodCount.text = goodsList.size.toString()
        binding.tvGoodCountXuanshang.text = count.toString()
    }

    /** The last row was deleted: start again with one empty row. */
    override fun cleanGood() {
        // Clearing and then adding one new row keeps at least one row on screen.
        goodsList.clear()
        goodsList.add(newRow())
        goodsAdapter.notifyDataSetChanged()
        modifyMoney()
    }

    override fun changeOrderModel(orderType: Int) {
        // The new type reaches the model and the rows added later through newRow; this method does
        // not change existing rows.
        serviceType = orderType
        showOrderType()
        modifyMoney()
    }

    override fun showAddGoodsButton() {
        binding.llAddGood.visibility = View.VISIBLE
    }

    override fun hideAddGoodsButton() {
        binding.llAddGood.visibility = View.GONE
    }

    override fun resetGoods() {
        cleanGood()
    }

    /** The goods dialog searched the OTHER category for a name. */
    override fun chooseOtherGoods(goodsName: String, itemPosition: Int) {
        // The loading dialog opens here, and GoodsPicListObserver receives the list together with
        // the goods name and the row position.
        CmlLoadingDialog.showLoadingDialog(this)
        RetrofitUtils.create(IGoodsApiService::class.java).getGoodsPicList()
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(GoodsPicListObserver(this, goodsName, itemPosition))
    }

    /** The goods dialog picked a search hit for the row. */
    override fun setSearchFromGoodsKind(bean: SearchGoodsListBean.PayloadBean.ElementListBean, itemPosition: Int) {
        goodsAdapter.closeGoodsKindDialog()
        // The row is marked as a search pick only if it exists, but the adapter is asked to fill
        // that position either way.
        if (goodsList.size > itemPosition) goodsList[itemPosition].isSearch = true
        goodsAdapter.autoAddGoodsInfo(bean.topCategoryId, bean.categoryId, bean.goodsId, "", "", "", "", itemPosition, 1, false)
    }

    /**
     * With "goodsPicList" cached: find the OTHER category of the top categories and fill the row
     * with it, naming the goods otherGoodsName.
     */
    fun checkIdInCache(otherGoodsName: String, itemPosition: Int) {
        // With nothing cached under goodsPicList, the method returns and the row is left
        // unchanged.
        @Suppress("UNCHECKED_CAST")
        val list = SPUtils.getObject(this, "goodsPicList") as MutableList<GoodsPicListBean.PayloadBean>? ?: return
        for (item in list) {
            // Only the first top category whose customType is OTHER is used. The row gets the
            // typed name as otherName, and the adapter fills it from that category id alone, with
            // the extra final flag true.
            if (item.customType != null && item.customType == "OTHER") {
                if (goodsList.size > itemPosition) goodsList[itemPosition].otherName = otherGoodsName
                goodsAdapter.setIsOrder(true)
                goodsAdapter.autoAddGoodsInfo(item.id, "", "", "", "", "", "", itemPosition, 1, false, true)
                return
            }
        }
    }

    private fun getGoodsDiscountLabel() {
        RetrofitUtils.create(IGoodsApiService::class.java).getGoodsDiscountLabel()
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(GoodsDiscountLabelObserver(this, topCategoryId))
    }

    private fun installVideoEntrance() {
        mViewModel.installVideoEntrance().observe(this) {
            // True only for a successful answer whose payload is exactly true; a false or missing
            // payload keeps upload off.
            showUploadVideo = it.isOk() && it.data != null && it.data!!.payload == true
        }
    }

    /** Whether rows may offer uploading an install video (else only a video link). */
    fun isShowUploadVideo(): Boolean = showUploadVideo

    fun showDiscountDialog(data: GoodsDiscountListBean.PayloadBean) {
        val viewDialog = View.inflate(this, R.layout.dialog_discount_tips, null)
        CustomDialog.show(this as AppCompatActivity, viewDialog, CustomDialog.OnBindView { dialog, v ->
            v.findViewById<TextView>(R.id.tv_ok).setOnClickListener { dialog.doDismiss() }
            val rv = v.findViewById<RecyclerView>(R.id.rv)
            val llTop = v.findViewById<LinearLayout>(R.id.ll_top)
            // Fixed-goods discounts fill the list; when there are none, the list and its header
            // are hidden.
            if (data.fixedGoodsDiscount != null && data.fixedGoodsDiscount.goodsDiscountList != null
                && data.fixedGoodsDiscount.goodsDiscountList.size > 0
            ) {
                rv.layoutManager = LinearLayoutManager(this)
                rv.adapter = DiscountAdapter(data.fixedGoodsDiscount.goodsDiscountList)
            } else {
                rv.visibility = View.GONE
                llTop.visibility = View.GONE
            }
            // A quoted discount shows its text and its rate; when there is none, the middle and
            // bottom sections are hidden.
            if (data.quotedGoodsDiscount != null) {
                v.findViewById<TextView>(R.id.tv_quoted).text = data.quotedGoodsDiscount.categoryDiscountDescribe
                v.findViewById<TextView>(R.id.tv_quoted_zhe).text = data.quotedGoodsDiscount.discount
            } else {
                v.findViewById<LinearLayout>(R.id.ll_middle).visibility = View.GONE
                v.findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.GONE
            }
        })
    }

    // ------------------------------------------------------------------ pictures and video

    override fun tianjiasangpin(position: Int) {
        // Picture and video requests only remember the row here; the result arrives in
        // onActivityResult and is applied to picPosition.
        picPosition = position
    }

    override fun tianjiashipin(position: Int) {
        picPosition = position
    }

    /** Adds uploaded pictures to the row: type 1 goods pictures, 6 install pictures. */
    fun addPics(type: Int, pics: MutableList<String>) {
        // If a row was deleted in the meantime, picPosition may be out of range, and then the
        // pictures are dropped.
        if (goodsList.size <= picPosition) return
        val bean = goodsList[picPosition]
        // Type 6 appends to the install pictures; any other type, 1 included, appends to the goods
        // pictures.
        if (type == 6) bean.getInStallImage().addAll(pics) else bean.getGoodsImage().addAll(pics)
        goodsAdapter.notifyItemChanged(picPosition)
    }

    /** Uploaded goods pictures also go to the merchant's picture store, which the server keeps. */
    fun addToGallery(goodsImg: List<CmlGoodsImg>) {
    }

    override fun deleteImage(parentPosition: Int, indexType: Int, position: Int) {
        if (goodsList.size <= parentPosition) return
        // indexType 2 means install pictures and any other value means goods pictures. An index
        // out of range removes nothing, but the row is still redrawn.
        val list = if (indexType == 2) goodsList[parentPosition].getInStallImage() else goodsList[parentPosition].getGoodsImage()
        if (list.size > position) list.removeAt(position)
        goodsAdapter.notifyItemChanged(parentPosition)
    }

    override fun deleteVideo(position: Int, index: Int) {
        if (goodsList.size <= position) return
        goodsList[position].setInstallVideo("")
        goodsAdapter.notifyItemChanged(position)
    }

    private fun upload(type: Int, media: List<LocalMedia>) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for (m in media) {
            // Uses the compressed file when the picker made one, else the original path; each file
            // is sent as a files part typed image/jpeg.
            val path = m.compressPath ?: m.path
            val file = File(path)
            builder.addFormDataPart("files", file.name, RequestBody.create("image/jpeg".toMediaTypeOrNull(), file))
        }
        // type is the picker's request code, 1 or 6, passed on to UploadFilesObserver.
        RetrofitUtils.create(IUploadService::class.java).uploadPic(builder.build().parts)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(UploadFilesObserver(this, type))
    }

    // ------------------------------------------------------------------ next

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_add_good, R.id.tv_add_good -> {
                goodsAdapter.clearAllFocus()
                // The new row is appended and only its position is notified. Only the counts
                // refresh, and no price request is sent for the new row.
                goodsList.add(newRow())
                goodsAdapter.notifyItemInserted(goodsList.size - 1)
                refreshGoodsCount()
            }
            R.id.tv_xiayibu, R.id.ll_add_next -> next()
            R.id.tv_reset_ordertype -> {
                // Asks the adapter for 1 when the order is fixed price and for 0 otherwise, so a
                // reward order also gets 0.
                goodsAdapter.resetAddGoodsOrderType(if (serviceType == 0) 1 else 0)
            }
            R.id.tv_reset_goodtype -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            R.id.iv_discount -> {
                CmlLoadingDialog.showLoadingDialog(this)
                RetrofitUtils.create(IGoodsApiService::class.java).getFixedAndQuotedGoodsDiscountList(topCategoryId)
                    .compose(RxSchedulersHelper.schedulerThread())
                    .subscribe(FixedAndQuotedDiscountObserver(this))
            }
            R.id.ll_marquee_close -> binding.rlMarquee.visibility = View.GONE
        }
    }

    /**
     * Every row needs its goods and a service; a reward order needs its amount. The rows are kept as
     * the category's draft, and the model goes on to the customer page.
     */
    fun next() {
        goodsAdapter.clearAllFocus()
        for (i in goodsList.indices) {
            val bean = goodsList[i]
            // Rows are checked in order and the check stops at the first gap; the toast numbers
            // rows from 1, so a third row with no goods gives 第3组.
            if (!TextUtil.textNotEmpty(bean.getThirdId())) {
                ToastUtils.show("请选择第${i + 1}组商品类型")
                return
            }
            // A row counts as having a service only when thirdBean is set and serviceListIndex is
            // 0 or more.
            if (bean.thirdBean == null || bean.thirdBean.serviceListIndex < 0) {
                ToastUtils.show("请选择第${i + 1}组服务项目")
                return
            }
        }
        if (serviceType == 2 && !TextUtil.textNotEmpty(binding.etReward.text.toString().trim())) {
            ToastUtils.show("请输入悬赏金额")
            return
        }
        val model = currentModel() ?: return
        // The draft map is keyed by top category; drafts of other categories are saved back
        // unchanged.
        val drafts = SPUtils.getHashMapData(this, "continueModel", OrderAllBean::class.java) ?: LinkedHashMap()
        val draft = drafts[topCategoryId] ?: OrderAllBean()
        // A copy of the row list, so later adds or removals in goodsList do not change the saved
        // list; the GoodsBean objects themselves are shared.
        draft.beanList = ArrayList(goodsList)
        // An existing draft keeps its earlier model, which may hold customer entries from
        // ClientInfoActivity; only a new draft stores this model.
        if (draft.goodsModel == null) draft.goodsModel = model
        drafts[topCategoryId] = draft
        SPUtils.setHashMapData(this, "continueModel", drafts)

        val intent = Intent(this, ClientInfoActivity::class.java)
        // A reference check: when the draft kept an older model, its customer, contact and
        // delivery info are copied onto the new one before it is sent.
        if (draft.goodsModel !== model) {
            // A saved customer of the draft goes along with the new goods.
            model.customerInfo = draft.goodsModel.customerInfo
            model.contactsInfo = draft.goodsModel.contactsInfo
            model.deliveryInfo = draft.goodsModel.deliveryInfo
        }
        intent.putExtra("orderModel", model)
        // This launch's isContinue is passed on to the customer page.
        intent.putExtra("isContinue", getIntent().getBooleanExtra("isContinue", false))
        startActivityForResult(intent, REQUEST_CLIENT_INFO)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every branch needs RESULT_OK and data, so a cancel changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            REQUEST_TEMPLATE -> {
                val json = data.getStringExtra("result") ?: return
                val t = Gson().fromJson(json, GoodsTemplateBean::class.java)
                // The adapter knows which row asked for a template. That row is marked and takes
                // the remark and pictures, then the adapter fills its goods.
                val pos = goodsAdapter.getTemplatePosition()
                if (goodsList.size > pos) {
                    goodsList[pos].isTemplate = true
                    // A null remark is stored as empty.
                    goodsList[pos].setRemark(t.goodsRemark ?: "")
                    if (t.goodsPictureList != null) {
                        for (p in t.goodsPictureList) goodsList[pos].getGoodsImage().add(p.url)
                    }
                }
                goodsAdapter.autoAddGoodsInfo(t.topCategoryId, t.categoryId, t.goodsId, t.skuId, t.serviceCatId, "", "", pos, 1, true)
            }
            REQUEST_PICTURE_STORE -> {
                val pics = data.getStringArrayListExtra("result") ?: return
                addPics(1, pics)
            }
            REQUEST_VIDEO -> {
                val url = data.getStringExtra("result") ?: return
                if (goodsList.size > picPosition) {
                    goodsList[picPosition].setInstallVideo(url)
                    goodsAdapter.notifyItemChanged(picPosition)
                }
            }
            REQUEST_LOCK_SPEC, REQUEST_DOOR_TYPE, REQUEST_GOODS_BRAND -> {
                // position defaults to 0 when it is missing. The request code picks lock spec,
                // door type or, otherwise, brand, and a null result is stored as null.
                val pos = data.getIntExtra("position", 0)
                val value = data.getStringExtra("result")
                if (goodsList.size > pos) {
                    when (requestCode) {
                        REQUEST_LOCK_SPEC -> goodsList[pos].lockSpec = value
                        REQUEST_DOOR_TYPE -> goodsList[pos].doorType = value
                        else -> goodsList[pos].goodsBrand = value
                    }
                    goodsAdapter.notifyItemChanged(pos)
                }
            }
            REQUEST_CLIENT_INFO -> {
                // The customer page came back: keep its entries in the draft.
                val model = data.getSerializableExtra("orderModel") as GoodsModel? ?: return
                // With no saved draft map the returned model is dropped, and a missing entry for
                // this category is skipped by the safe call.
                val drafts = SPUtils.getHashMapData(this, "continueModel", OrderAllBean::class.java) ?: return
                drafts[topCategoryId]?.goodsModel = model
                SPUtils.setHashMapData(this, "continueModel", drafts)
            }
            // Picker results: the request code, 1 or 6, becomes the upload type, and nothing is
            // uploaded when no media came back.
            1, 6 -> {
                val media = PictureSelectorUtils.forResult(this, resultCode, data)
                if (media != null && media.isNotEmpty()) upload(requestCode, media)
            }
        }
    }

    override fun onDestroy() {
        // Pairs with the register in initView, so the router no longer holds this activity once it
        // is destroyed.
        Router.instance().unregister(this)
        super.onDestroy()
    }
}
