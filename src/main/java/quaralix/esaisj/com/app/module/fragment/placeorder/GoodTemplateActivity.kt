/*
 * Shows a paged, searchable list of goods templates for one top category and lets the user pick,
 * add, edit or delete a template. initView builds the adapter and starts the first load through
 * initData, and every later reload (search, load-more, delete, return from the add/edit screen)
 * goes through getTemPlateList. That method asks the view model for a page and then replaces the
 * list on page 1, appends on later pages, or shows the empty state. The page field is shared by
 * all of these paths. Confirming returns the selected template as JSON in the "result" extra.
 */
package quaralix.esaisj.com.app.module.fragment.placeorder

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.kennyc.view.MultiStateView
import com.pedaily.yc.ycdialoglib.toast.ToastUtils

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.GsonUtil
import quaralix.esaisj.basic_core.utils.MultiStateUtils
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_ui.dialog.LoadingDialog
import quaralix.esaisj.basic_ui.dialog.TipDialog
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.adapter.GoodsTemplateAdapter
import quaralix.esaisj.com.app.base.mvvm.BaseDataBindingActivity
import quaralix.esaisj.com.app.bean.GoodsTemplateBean
import quaralix.esaisj.com.app.bean.SaveTemplateBean
import quaralix.esaisj.com.app.cml.CmlLoadingDialog
import quaralix.esaisj.com.app.databinding.ActGoodTemplateBinding
import quaralix.esaisj.com.app.service.IGoodsApiService
import quaralix.esaisj.com.app.viewmodel.PlaceOrderViewModel
import quaralix.esaisj.basic_core.base.BaseCallBack

class GoodTemplateActivity : BaseDataBindingActivity<PlaceOrderViewModel, ActGoodTemplateBinding>(),
    View.OnClickListener {


    /**
     * Current page index. Search, delete and the add/edit result set it back to 1 before
     * reloading, and load-more raises it by one.
     */
    var page = 1
    var pageSize = 10
    /**
     * Filled in initData from the "topCategoryId" extra, or "" when the extra is missing.
     * getTemPlateList reads it, so it must be set before the first request.
     */
    lateinit var topCategoryId: String
    lateinit var loading: LoadingDialog
    lateinit var gtAdapter: GoodsTemplateAdapter

    override fun getLayoutId(): Int {
        return R.layout.act_good_template
    }

    override fun initView(savedInstanceState: Bundle?) {
        loading = LoadingDialog.with(this)
        gtAdapter = GoodsTemplateAdapter(this, null)
        // With no category extra the bottom bar is hidden and selection is turned off, so the
        // screen only manages templates. isShowSelect is then passed on to AddTemplateActivity as
        // "isFromAddGoods".
        if (!TextUtil.textNotEmpty(intent.getStringExtra("topCategoryId"))) {
            findViewById<LinearLayout>(R.id.ll_dibu).visibility = View.GONE
            gtAdapter.setIsShowSelect(false)
        }
        findViewById<RecyclerView>(R.id.rv).layoutManager =
            LinearLayoutManager(applicationContext)
        findViewById<RecyclerView>(R.id.rv).adapter = gtAdapter
        // Must run after loading and gtAdapter are assigned, because getTemPlateList uses both.
        initData()
        findViewById<TextView>(R.id.tv_search).setOnClickListener {
            // A new search starts again from page 1, so its result replaces the list instead of
            // being appended.
            page = 1
            getTemPlateList(
                page,
                pageSize,
                findViewById<EditText>(R.id.et_key).text.trim().toString(),
                true
            )
        }
        findViewById<TextView>(R.id.tv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_ok).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.aiv_add).setOnClickListener(this)
    }

    private fun initData() {
        topCategoryId = intent.getStringExtra("topCategoryId") ?: ""
        getTemPlateList(
            page,
            pageSize,
            findViewById<EditText>(R.id.et_key).text.trim().toString(),
            true
        )
    }

    /**
     * 获取模板列表
     */
    private fun getTemPlateList(page: Int, pageSize: Int, key: String, isShowloading: Boolean) {
        if (isShowloading) {
            loading.show()
        }
        // The page parameter hides the field of the same name, so inside the observer page is the
        // page this request was made for, not the current field value.
        mViewModel.getTradeOrderSkuRecordsPaging(page, pageSize, topCategoryId, key)
            .observe(this) { wrapper ->
                loading.dismiss()
                // Only a successful response with a non-empty elementList counts as content. A
                // successful but empty first page falls through to the empty state.
                if (wrapper.isOk() && wrapper.data!!.payload.elementList != null && wrapper.data!!.payload.elementList.size > 0) {
                    var totalElements = wrapper.data!!.payload.totalElements
                    findViewById<RecyclerView>(R.id.rv).visibility =
                        View.VISIBLE
                    MultiStateUtils.toContent(findViewById<MultiStateView>(R.id.msv))
                    if (page == 1) {
                        gtAdapter.setNewInstance(wrapper.data!!.payload.elementList)
                    } else {
                        gtAdapter.addData(wrapper.data!!.payload.elementList)
                        gtAdapter.loadMoreModule.loadMoreComplete()
                        // Example: totalElements 25, pageSize 10. Page 3 adds 5 items, the size
                        // reaches 25 >= 25, and loading more ends.
                        if (gtAdapter.data.size >= totalElements) {
                            gtAdapter.loadMoreModule.loadMoreEnd(false)
                        }
                    }

                    // The listeners are registered again on every successful response. The
                    // load-more closure captures this response's totalElements and the key, so
                    // later pages keep the key that was searched even if the text box changes.
                    gtAdapter.setOnItemChildClickListener { adapter, view, position ->
                        when (view.id) {
                            R.id.aiv_select -> {
                                gtAdapter.setSelectIndedx(position)
                            }
                            R.id.ll_edit -> {
                                val intent = Intent(this@GoodTemplateActivity, AddTemplateActivity::class.java)
                                intent.putExtra(
                                    "topCategoryId",
                                    gtAdapter.data[position].topCategoryId
                                )
                                intent.putExtra("bean", gtAdapter.data[position])
                                intent.putExtra("isFromAddGoods", gtAdapter.isShowSelect)
                                // Uses the same request code 6 as the add button, so
                                // onActivityResult reloads after either screen returns RESULT_OK.
                                startActivityForResult(intent, 6)
                            }
                            R.id.ll_delete -> {
                                TipDialog.with(this@GoodTemplateActivity)
                                    .message("您确定要删除模板吗？")
                                    .noText("取消")
                                    .yesText("确定")
                                    .onYes { v ->
                                        saveTradeOrderSkuTemplate(gtAdapter.data[position])
                                    }
                                    .show()
                            }
                        }
                    }
                    gtAdapter.loadMoreModule.setOnLoadMoreListener {
                        if (gtAdapter.data.size >= totalElements) {
                            gtAdapter.loadMoreModule.loadMoreEnd(true)
                        } else {
                            // The field is raised before the request, so the failure branch below
                            // can step it back.
                            this.page = this.page+1
                            getTemPlateList(
                                this.page,
                                pageSize,
                                key, false
                            )

                        }
                    }
                } else if (page > 1) {
                    // A later page that comes back empty ends paging; a failed one keeps the list
                    // and lets the same page be requested again.
                    if (wrapper.isOk()) {
                        gtAdapter.loadMoreModule.loadMoreEnd(false)
                    } else {
                        this.page = page - 1
                        gtAdapter.loadMoreModule.loadMoreFail()
                        ToastUtils.showRoundRectToast(wrapper.errorBean?.msg ?: "")
                    }
                } else {
                    findViewById<RecyclerView>(R.id.rv).visibility =
                        View.GONE
                    MultiStateUtils.toEmpty(findViewById<MultiStateView>(R.id.msv))
                    gtAdapter.loadMoreModule.loadMoreEnd(true)
                    val errorBean = wrapper.errorBean

                }
            }
    }


    /**
     * Exposes the view model and this activity to the layout's binding variables.
     */
    override fun onBoundViewModel() {
        binding.placeOrderViewModel = mViewModel
        binding.goodTemplateActivity = this
    }

    /**
     * 删除采购单模板
     */
    @SuppressLint("CheckResult")
    private fun saveTradeOrderSkuTemplate(bean: GoodsTemplateBean) {
        // Changes the adapter's own item object in place before it is sent.
        bean.isDeleted = "1"
        val service = RetrofitUtils.create(IGoodsApiService::class.java)
        val body: RequestBody =
            RequestBody.create(
                "application/json;charset=utf-8".toMediaTypeOrNull(),
                GsonUtil.instance.toJson(
                    bean))
        service.saveTradeOrderSkuTemplate(body)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<SaveTemplateBean?>() {
                override fun onSuccess(bean: SaveTemplateBean?) {
                    // The list reloads only when the code equals HTTP_RESULT_OK. Any other code in
                    // a successful response shows nothing.
                    if (bean != null && bean.code == BaseCallBack.HTTP_RESULT_OK) {
                        ToastUtils.showRoundRectToast("删除成功")
                        // Reloads from page 1 without the loading dialog, using the current search
                        // text.
                        page = 1
                        getTemPlateList(
                            page,
                            pageSize,
                            findViewById<EditText>(R.id.et_key).text.trim().toString(),
                            false
                        )

                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    ToastUtils.showRoundRectToast(baseErrorBean.msg)
                    // Closes CmlLoadingDialog, not the loading field used by getTemPlateList.
                    CmlLoadingDialog.dismissLoadingDialog()

                }

                override fun onComplete() {
                    CmlLoadingDialog.dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_back -> {
                finish()
            }
            R.id.tv_ok -> {
                try {
                    val intent = Intent()
                    // Checks selectIndedx against the list size. Example: with 3 items, an index
                    // of 3 returns nothing. When the check fails the screen stays open and no
                    // result is set.
                    if (gtAdapter.data.size > 0 && gtAdapter.data.size > gtAdapter.selectIndedx) {
                        // The caller receives the chosen GoodsTemplateBean serialized as JSON
                        // under "result".
                        intent.putExtra("result", Gson().toJson(gtAdapter.data[gtAdapter.selectIndedx]))
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            //新增模板
            R.id.aiv_add -> {
                val intent = Intent(this, AddTemplateActivity::class.java)
                // The add path sends the category and "isAdd". The edit path sends the item's own
                // category and the item under "bean".
                intent.putExtra("topCategoryId", topCategoryId)
                intent.putExtra("isAdd", true)
                intent.putExtra("isFromAddGoods", gtAdapter.isShowSelect)
                startActivityForResult(intent, 6)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After a successful add or edit, the list reloads from page 1 with the loading dialog
        // shown.
        if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            page = 1
            getTemPlateList(
                1,
                pageSize,
                findViewById<EditText>(R.id.et_key).text.trim().toString(),
                true
            )
        }
    }


}
