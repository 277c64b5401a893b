/*
 * Shows one order's measurement details in one of two modes, chosen in initView from the "type"
 * intent extra. In curtain mode a scroll view of labelled rows is filled from the single element
 * whose id matches the "id" extra, picked out of a list fetched for "payOrderId". In every other
 * case a RecyclerView adapter is filled from a detail request for "tradeOrderId" and "id". Both
 * requests show the waiting dialog first, run through RxSchedulersHelper, are disposed at
 * ON_DESTROY through AutoDispose, and dismiss the dialog on error or completion. Image URLs come
 * from getDataTuPian, and tapping a thumbnail opens DutuxianshiActivity at index 0 with that
 * field's URLs.
 */
package quaralix.esaisj.com.app.module.fragment.order.measure

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.bumptech.glide.Glide
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import java.util.ArrayList

import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.base.Config
import quaralix.esaisj.basic_core.base.dismissWaitingDialog
import quaralix.esaisj.basic_core.base.showWaitingDialog
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.adapter.CommonMeasureAdapter
import quaralix.esaisj.com.app.base.mvvm.BaseDataBindingActivity
import quaralix.esaisj.com.app.bean.CommonMeasureDetailBean
import quaralix.esaisj.com.app.bean.OrderMeasureListBean
import quaralix.esaisj.com.app.databinding.ActMeasureDetailBinding
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity
import quaralix.esaisj.com.app.service.IOrderApiService
import quaralix.esaisj.com.app.utils.ToastUtils
import quaralix.esaisj.com.app.viewmodel.OrderManageViewModel

import per.goweii.actionbarex.common.ActionBarCommon

// 订单详情测量
class MeasureDetailActivity  : BaseDataBindingActivity<OrderManageViewModel, ActMeasureDetailBinding>() {
    /**
     * Assigned only in the common branch of initView, and read only by getCommonMeasurementData,
     * which runs only in that branch, so curtain mode never touches it uninitialised.
     */
    private lateinit var measureAdapter: CommonMeasureAdapter
    /**
     * Records which mode initView chose, either "Curtain_Measure" or "Common_Measure"; it is
     * public so that code outside this class can read it.
     */
    var type :String=""
    /**
     * Hands the view model and this activity to the layout's binding variables so that binding
     * expressions can reach both.
     */
    override fun onBoundViewModel() {
        binding.setOrderManageViewModel(mViewModel)
        binding.setMeasureDetailActivity(this)
    }

    /**
     * The toolbar title is replaced only when a "title" extra exists, so the layout's own title
     * stays otherwise. The id extras are force-unwrapped with !!, so a missing "payOrderId" in
     * curtain mode, or a missing "tradeOrderId" or "id" in common mode, throws
     * NullPointerException here.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (intent.getStringExtra("title")!=null) {
        findViewById<ActionBarCommon>(R.id.abc_toolbar).titleTextView.text =intent.getStringExtra("title")
        }
        // Calling equals on the literal already treats a null extra as no match, so an absent or
        // different type falls through to common mode.
        if (intent.getStringExtra("type")!=null&&"Curtain_Measure".equals(intent.getStringExtra("type"))){
            type="Curtain_Measure"
            findViewById<ScrollView>(R.id.curtain_measure).visibility=View.VISIBLE
            findViewById<RecyclerView>(R.id.rv_common_measure).visibility=View.GONE
            // The payment order id is what getMeasurementData sends as its orderNo argument.
            val payOrderId = intent.getStringExtra("payOrderId")!!
            getMeasurementData(payOrderId)
        }else{
            type="Common_Measure"
            findViewById<ScrollView>(R.id.curtain_measure).visibility=View.GONE
            findViewById<RecyclerView>(R.id.rv_common_measure).visibility=View.VISIBLE
            val layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rv_common_measure).layoutManager = layoutManager
            (findViewById<RecyclerView>(R.id.rv_common_measure).itemAnimator as SimpleItemAnimator).changeDuration = 0
            // The adapter starts with no data and receives rows only through setNewData when the
            // request succeeds.
            measureAdapter = CommonMeasureAdapter(null)
            findViewById<RecyclerView>(R.id.rv_common_measure).adapter = measureAdapter
            val tradeOrderId = intent.getStringExtra("tradeOrderId")!!
            val id = intent.getStringExtra("id")!!
            getCommonMeasurementData(tradeOrderId,id)
        }
    }

    // 接口查询常规测量
    @SuppressLint("CheckResult")
    private fun getCommonMeasurementData(tradeOrderId: String, id: String) {
        // 网络请求
        showWaitingDialog()
        // A fresh service proxy is created for each call rather than kept in a field.
        val create = RetrofitUtils.create(IOrderApiService::class.java)
        create.getMerchantMeasureDataDetailByOrderId(tradeOrderId,id)
            .compose(RxSchedulersHelper.schedulerThread())
            .`as`(
                AutoDispose
                    .autoDisposable(
                        AndroidLifecycleScopeProvider
                            .from(
                                this,
                                Lifecycle.Event.ON_DESTROY
                            )
                    )
            )
            .subscribe(
                object : BaseObserver<CommonMeasureDetailBean>() {
                    // When the bean, its payload or the list is null or empty, nothing is set and
                    // the adapter stays empty. Otherwise, any entry whose fieldKey is "number" or
                    // whose fieldName is "序号" is dropped. For example, a payload of [number/序号,
                    // width, height] becomes [width, height]. The waiting dialog is not closed
                    // here but in onComplete.
                    override fun onSuccess(bean: CommonMeasureDetailBean?) {
                        bean?.let {
                            it.payload?.let {
                                if (it!=null&&it.size>0){
                                    var list=ArrayList<CommonMeasureDetailBean.PayloadDTO>();
                                    it.forEach {
                                        if (!it.fieldKey.equals("number")&&!it.fieldName.equals("序号")){
                                            list.add(it)
                                        }
                                    }
                                    // setNewData replaces whatever the adapter held, so a repeated
                                    // call does not append duplicate rows.
                                    measureAdapter.setNewData(list)
                                }
                            }

                        }
                    }
                    // On failure the dialog is closed and the server's error text is shown as a
                    // toast, and the list is left as it was.
                    override fun onError(baseErrorBean: BaseErrorBean) {
                        this@MeasureDetailActivity.dismissWaitingDialog()
                        ToastUtils.show(baseErrorBean.error)
                    }
                    // The dialog is closed on normal completion before BaseObserver's own
                    // completion handling runs.
                    override fun onComplete() {
                        this@MeasureDetailActivity.dismissWaitingDialog()
                        super.onComplete()
                    }
                }
            )
    }

    /**
     * Fetches every curtain measurement for the order, then fills the detail rows from only the
     * element that matches the "id" extra.
     */
    @SuppressLint("CheckResult")
    private fun getMeasurementData(orderNo: String) {
        showWaitingDialog()
        val create = RetrofitUtils.create(IOrderApiService::class.java)
        create.queryMeasureDataListByMerchant(orderNo).compose(RxSchedulersHelper.schedulerThread())
            .`as`(
                AutoDispose
                    .autoDisposable(
                        AndroidLifecycleScopeProvider
                            .from(
                                this,
                                Lifecycle.Event.ON_DESTROY
                            )
                    )
            )
            .subscribe(
                object : BaseObserver<OrderMeasureListBean>() {
                    // Walks elementList and compares each element's id with the "id" extra, which
                    // is read again on every pass. If nothing matches, no row is touched and the
                    // screen keeps the layout's initial state.
                    override fun onSuccess(bean: OrderMeasureListBean?) {
                        bean?.let {
                            it.payload?.let {
                                for (o in it.elementList) {
                                    if (o.id.equals(intent.getStringExtra("id"))){
                                        // Each row is made visible only when TextUtil.textNotEmpty
                                        // accepts its value, so rows with empty fields keep their
                                        // visibility from the layout.
                                        if (TextUtil.textNotEmpty(o.room)){
                                            findViewById<LinearLayout>(R.id.room).visibility=View.VISIBLE
                                            findViewById<TextView>(R.id.tv_room).setText(o.room)
                                        }
                                        if (TextUtil.textNotEmpty(o.windowsTypeName)){
                                            findViewById<LinearLayout>(R.id.windowsTypeName).visibility=View.VISIBLE
                                            findViewById<TextView>(R.id.tv_windowsTypeName).setText(o.windowsTypeName)
                                        }
                                        if (TextUtil.textNotEmpty(o.productName)){
                                            findViewById<LinearLayout>(R.id.productName).visibility=View.VISIBLE
                                            findViewById<TextView>(R.id.tv_productName).setText(o.productName)
                                        }
                                        if (TextUtil.textNotEmpty(o.curtainSizeName)){
                                            findViewById<LinearLayout>(R.id.curtainSizeName).visibility=View.VISIBLE
                                            findViewById<TextView>(R.id.tv_curtainSizeName).setText(o.curtainSizeName)
                                        }
                                        if (TextUtil.textNotEmpty(o.installWayName)){
                                            findViewById<LinearLayout>(R.id.installWayName).visibility=View.VISIBLE
                                            findViewById<TextView>(R.id.tv_installWayName).setText(o.installWayName)
                                        }
                                        if (TextUtil.textNotEmpty(o.wallName)){
                                            findViewById<LinearLayout>(R.id.wallName).visibility=View.VISIBLE
                                            findViewById<TextView>(R.id.tv_wallName).setText(o.wallName)
                                        }
                                        if (TextUtil.textNotEmpty(o.groundClearance)){
                                            findViewById<LinearLayout>(R.id.groundClearance).visibility=View.VISIBLE
                                            // The centimetre unit is added to the raw value, so
                                            // "120" is shown as "120CM".
                                            findViewById<TextView>(R.id.tv_groundClearance).setText(o.groundClearance+"CM")
                                        }
                                        if (TextUtil.textNotEmpty(o.plasterLine)){
                                            findViewById<LinearLayout>(R.id.plasterLine).visibility=View.VISIBLE
                                            findViewById<TextView>(R.id.tv_plasterLine).setText(o.plasterLine)
                                        }
                                        if (TextUtil.textNotEmpty(o.curtainBox)){
                                            findViewById<LinearLayout>(R.id.curtainBox).visibility=View.VISIBLE
                                            findViewById<TextView>(R.id.tv_curtainBox).setText(o.curtainBox)
                                        }
                                        if (TextUtil.textNotEmpty(o.curtainBoxWidth)){
                                            findViewById<LinearLayout>(R.id.curtainBoxWidth).visibility=View.VISIBLE
                                            // The same unit suffix is used as for ground
                                            // clearance, so "15" becomes "15CM".
                                            findViewById<TextView>(R.id.tv_curtainBoxWidth).setText(o.curtainBoxWidth+"CM")
                                        }
                                        if (TextUtil.textNotEmpty(o.curtainBoxHeight)){
                                            findViewById<LinearLayout>(R.id.curtainBoxHeight).visibility=View.VISIBLE
                                            // The height also gets the "CM" suffix, so "20"
                                            // becomes "20CM".
                                            findViewById<TextView>(R.id.tv_curtainBoxHeight).setText(o.curtainBoxHeight+"CM")
                                        }
                                        if (TextUtil.textNotEmpty(o.specialRequirement)){
                                            findViewById<LinearLayout>(R.id.specialRequirement).visibility=View.VISIBLE
                                            findViewById<TextView>(R.id.tv_specialRequirement).setText(o.specialRequirement)
                                        }
                                        if (TextUtil.textNotEmpty(o.windowOpeningDirection)){
                                            findViewById<LinearLayout>(R.id.windowOpeningDirection).visibility=View.VISIBLE
                                            findViewById<TextView>(R.id.tv_windowOpeningDirection).setText(o.windowOpeningDirection)
                                        }
                                        // The single input picture is wrapped in a one-element
                                        // list so getDataTuPian can build its URL, and element 0
                                        // is loaded with centerCrop into the thumbnail.
                                        if (o.inputDataPicture!=null){
                                            findViewById<LinearLayout>(R.id.inputDataPicture).visibility=View.VISIBLE
                                            Glide.with(this@MeasureDetailActivity)
                                                .load(getDataTuPian(listOf(o.inputDataPicture))[0])
                                                .centerCrop()
                                                .into(findViewById<AppCompatImageView>(R.id.iv_inputDataPicture))
                                            // The click builds the same one-element list again and
                                            // opens the full-screen viewer at index 0, passing the
                                            // URL list under the "图片地址" key.
                                            findViewById<AppCompatImageView>(R.id.iv_inputDataPicture).setOnClickListener(View.OnClickListener {
                                                var mIntent= Intent(this@MeasureDetailActivity,
                                                    DutuxianshiActivity::class.java)
                                                var list=ArrayList<OrderMeasureListBean.PayloadBean.MeasureDataVoBean.Images>();
                                                list.add(o.inputDataPicture)
                                                mIntent.putStringArrayListExtra("图片地址",getDataTuPian(list))
                                                mIntent.putExtra("index",0)
                                                startActivity(mIntent)
                                            })
                                        }
                                        // Only the first scene picture is shown as the thumbnail.
                                        // Tapping it passes the whole list, so the viewer opens at
                                        // the first image and can move on to the rest.
                                        if (o.scenePictureList!=null&&o.scenePictureList.size>0){
                                            findViewById<LinearLayout>(R.id.scenePictureList).visibility=View.VISIBLE
                                            Glide.with(this@MeasureDetailActivity)
                                                .load(getDataTuPian(o.scenePictureList)[0])
                                                .centerCrop()
                                                .into(findViewById<AppCompatImageView>(R.id.iv_scenePictureList))
                                            findViewById<AppCompatImageView>(R.id.iv_scenePictureList).setOnClickListener(View.OnClickListener {
                                                var mIntent= Intent(this@MeasureDetailActivity,
                                                    DutuxianshiActivity::class.java)
                                                mIntent.putStringArrayListExtra("图片地址",getDataTuPian(o.scenePictureList))
                                                mIntent.putExtra("index",0)
                                                startActivity(mIntent)
                                            })
                                        }
                                        // Hand-drawn pictures work the same way as scene pictures:
                                        // the first is the thumbnail, and the full list goes to
                                        // the viewer starting at index 0.
                                        if (o.handDrawPictureList!=null&&o.handDrawPictureList.size>0){
                                            findViewById<LinearLayout>(R.id.handDrawPictureList).visibility=View.VISIBLE
                                            Glide.with(this@MeasureDetailActivity)
                                                .load(getDataTuPian(o.handDrawPictureList)[0])
                                                .centerCrop()
                                                .into(findViewById<AppCompatImageView>(R.id.iv_handDrawPictureList))
                                            findViewById<AppCompatImageView>(R.id.iv_handDrawPictureList).setOnClickListener(View.OnClickListener {
                                                var mIntent= Intent(this@MeasureDetailActivity,
                                                    DutuxianshiActivity::class.java)
                                                mIntent.putStringArrayListExtra("图片地址",getDataTuPian(o.handDrawPictureList))
                                                mIntent.putExtra("index",0)
                                                startActivity(mIntent)
                                            })
                                        }
                                        // Because let is inline, this return leaves onSuccess
                                        // itself and not just the lambda. Later elements that
                                        // share the same id are therefore ignored once the first
                                        // match has filled the view.
                                        return
                                    }
                                }

                            }
                        }
                    }

                    // On failure the dialog is dismissed and the error text is shown as a toast,
                    // and the curtain rows stay in their initial state.
                    override fun onError(baseErrorBean: BaseErrorBean) {
                        this@MeasureDetailActivity.dismissWaitingDialog()
                        ToastUtils.show(baseErrorBean.error)
                    }

                    // On completion the dialog is closed, and then the base observer's completion
                    // handling runs.
                    override fun onComplete() {
                        this@MeasureDetailActivity.dismissWaitingDialog()
                        super.onComplete()
                    }
                }
            )
    }

    /**
     * Turns image beans into display URLs in the same order as the input, and an empty input gives
     * an empty list. A fileUrl that contains "http" anywhere, such as one beginning with https, is
     * taken as complete. Any other value is treated as relative and appended to Config.IMGURL, so
     * "a/b.jpg" becomes Config.IMGURL + "a/b.jpg".
     */
    fun getDataTuPian(listBeans: List<OrderMeasureListBean.PayloadBean.MeasureDataVoBean.Images>): ArrayList<String> {
        val imageData: ArrayList<String> = ArrayList()
        for (listBean in listBeans) {
            if (listBean.fileUrl.contains("http")) {
                imageData.add(listBean.fileUrl)
            } else {
                imageData.add(Config.IMGURL + listBean.fileUrl)
            }
        }
        return imageData
    }

    /**
     * Returns the layout resource that the base activity inflates and binds before initView runs.
     */
    override fun getLayoutId(): Int {
        return R.layout.act_measure_detail

    }


}
