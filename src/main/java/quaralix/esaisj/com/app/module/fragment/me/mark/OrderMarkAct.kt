/*
 * An activity that lets the user attach a text mark and a color code to the payment order named by
 * the "Id" intent extra. On start it loads that order's existing mark to prefill the input and the
 * color ticks. It also pages through saved common labels in a list, and tapping a row copies its
 * text into the input. Submitting posts the flag, color, text and order id. After a successful
 * save it either finishes, or, when commonUseFlag is set, first saves the text as a common label
 * and finishes only if that call returns code "0". The click handlers and network callbacks share
 * commonUseFlag, labelColorCode and page.
 */
package quaralix.esaisj.com.app.module.fragment.me.mark

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import kotlinx.android.synthetic.main.act_order_mark.*

import okhttp3.MediaType.Companion.toMediaTypeOrNull

import quaralix.esaisj.basic_core.base.BaseBean
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.adapter.UsallyMarkAdapter
import quaralix.esaisj.com.app.base.OrderMarkListBean
import quaralix.esaisj.com.app.bean.OrderMarkBean
import quaralix.esaisj.com.app.databinding.ActOrderMarkBinding
import quaralix.esaisj.com.app.nova.BaseActivity
import quaralix.esaisj.com.app.service.IAccountApiService
import quaralix.esaisj.com.app.service.IOrderApiService
import quaralix.esaisj.com.app.utils.ToastUtils

class OrderMarkAct : BaseActivity<ActOrderMarkBinding>(R.layout.act_order_mark) {

    /**
     * Toggled by iv_usally. When true, empty text is refused on submit and a second request stores
     * the text as a common label.
     */
    var commonUseFlag = false
    /**
     * One-based page of common labels. Page 1 replaces the list and later pages append to it.
     */
    var page = 1
    var pageSize = 10
    /**
     * Stays empty until a color row is tapped or a saved color is loaded, and is sent unchanged in
     * the save request.
     */
    var labelColorCode = ""
    private lateinit var adapter: UsallyMarkAdapter
    override fun initView() {
        et_content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Only displays the length against 100 and does not enforce it. For example, 23
                // characters shows "23/100".
                tv_count.text = s.length.toString() + "/100"
            }
        })
        val manager = LinearLayoutManager(this@OrderMarkAct)
        rv.layoutManager = manager
        (rv.itemAnimator as SimpleItemAnimator).changeDuration = 0
        // Starts with no data; queryAllMerchantCommonOrderLabelPage fills it.
        adapter = UsallyMarkAdapter(null)
        rv.adapter = adapter
        // The lambda's adapter parameter shadows the field. Setting the text also fires the
        // TextWatcher, so the counter updates.
        adapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val bean: OrderMarkListBean.PayloadDTO.ElementListDTO = adapter.getItem(position) as OrderMarkListBean.PayloadDTO.ElementListDTO
            et_content.setText(bean.labelInfo.labelContent)
        }
        // The image is chosen from the old flag value before it flips. For example, false shows
        // the checked image and the flag then becomes true.
        iv_usally.setOnClickListener {
            if (commonUseFlag) {
                iv_usally.setBackgroundDrawable(resources.getDrawable(R.mipmap.unchecked_checkbox))
            } else {
                iv_usally.setBackgroundDrawable(resources.getDrawable(R.mipmap.checked_checkbox))
            }
            commonUseFlag = !commonUseFlag
        }
        // Each row passes a fixed lowercase code that matches a branch in selectColor.
        ll_red.setOnClickListener { selectColor("red") }
        ll_gray.setOnClickListener { selectColor("gray") }
        ll_yellow.setOnClickListener { selectColor("yellow") }
        ll_green.setOnClickListener { selectColor("green") }
        ll_blue.setOnClickListener { selectColor("blue") }
        ll_purple.setOnClickListener { selectColor("purple") }
        tv_submit.setOnClickListener {
            saveTradeOrderTag()
        }

        adapter.loadMoreModule.setOnLoadMoreListener {
            // The page number advances before the size check, so the request that follows asks for
            // the next page.
            page++
            if (adapter.data.size > 0) { // 请求网络加载更多
                queryAllMerchantCommonOrderLabelPage()
            }
        }

        // Replaces the default footer with mark_load_more and maps each load state to one of its
        // text views.
        adapter.loadMoreModule.loadMoreView = object : BaseLoadMoreView() {
            override fun getRootView(parent: ViewGroup): View {
                val view: View = View.inflate(
                    this@OrderMarkAct,
                    R.layout.mark_load_more,
                    null
                )
                return view
            }

            override fun getLoadingView(holder: BaseViewHolder): View {
                val view = holder.getView<TextView>(R.id.tv_loading)
                // The loading text is hidden each time it is fetched, so nothing shows while a
                // page is loading.
                view.visibility = View.GONE
                return view
            }

            override fun getLoadComplete(holder: BaseViewHolder): View {
                return holder.getView(R.id.tv_load_complete)
            }

            override fun getLoadEndView(holder: BaseViewHolder): View {
                return holder.getView(R.id.tv_load_end)
            }

            override fun getLoadFailView(holder: BaseViewHolder): View {
                return holder.getView(R.id.tv_load_fail)
            }
        }
    }

    private fun saveTradeOrderTag() {
        // Empty text is blocked only when saving as a common label. A plain mark may be submitted
        // with empty content.
        if (commonUseFlag && !TextUtil.textNotEmpty(et_content.text.toString().trim())) {
            ToastUtils.show("标记内容不能为空")
            return
        }
        val objectHashMap: HashMap<String, Any> = HashMap<String, Any>()
        objectHashMap["commonUseFlag"] = commonUseFlag
        objectHashMap["labelColorCode"] = labelColorCode
        objectHashMap["labelContent"] = et_content.text.toString().trim()
        // The cast requires the launcher to have supplied the "Id" extra.
        objectHashMap["payOrderId"] = intent.getStringExtra("Id") as String
        // The dialog is dismissed from onSuccess, onError and onComplete, so repeated dismiss
        // calls are expected.
        showLoadingDialog()
        RetrofitUtils.create(IOrderApiService::class.java)
                .saveTradeOrderTag(RetrofitUtils.convertParams(objectHashMap, "application/json;charset=utf-8".toMediaTypeOrNull()))
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(object : BaseObserver<BaseBean>() {
                    override fun onSuccess(it: BaseBean) {
                        dismissLoadingDialog()
                        if (it.isSuccess()) {
                            ToastUtils.show("标记成功")
                            // The common-label request is chained only after the mark is saved,
                            // and closing the screen is left to that request.
                            if (commonUseFlag) {

                                saveMerchantCommonOrderLabel()
                            } else {
                                // Without the common-label step, a successful save closes the
                                // screen at once.
                                finish()
                            }

                        }
                    }

                    override fun onError(baseErrorBean: BaseErrorBean) {
                        ToastUtils.show(baseErrorBean.error)
                        dismissLoadingDialog()
                    }

                    override fun onComplete() {
                        dismissLoadingDialog()
                        super.onComplete()
                    }
                })

    }

    /**
     * Both requests start together and use the same loading dialog, which either one can dismiss.
     */
    override fun initData() {
        queryAllMerchantCommonOrderLabelPage()
        getTradeOrderTagByOrderId()
    }

    private fun getTradeOrderTagByOrderId() {
        showLoadingDialog()
        // The extra is passed straight through, whatever getStringExtra returns.
        RetrofitUtils.create(IOrderApiService::class.java)
                .getTradeOrderTagByOrderId(intent.getStringExtra("Id"))
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(object : BaseObserver<OrderMarkBean>() {
                    override fun onSuccess(it: OrderMarkBean) {
                        dismissLoadingDialog()
                        if (it.payload != null) {
                            val payload = it.payload
                            // Only non-empty stored values override the current input. selectColor
                            // also updates labelColorCode.
                            if (TextUtil.textNotEmpty(payload.labelContent)) {
                                et_content.setText(payload.labelContent)
                            }
                            if (TextUtil.textNotEmpty(payload.labelColorCode)) {
                                selectColor(payload.labelColorCode)
                            }
                        }
                    }

                    override fun onError(baseErrorBean: BaseErrorBean) {
                        ToastUtils.show(baseErrorBean.error)
                        dismissLoadingDialog()
                    }

                    override fun onComplete() {
                        dismissLoadingDialog()
                        super.onComplete()
                    }
                })

    }

    /**
     * Clears every tick, then sets at most one. An empty code keeps the previous labelColorCode
     * but still leaves all ticks cleared.
     */
    fun selectColor(code: String) {
        if (TextUtil.textNotEmpty(code)) {
            labelColorCode = code
        }
        iv_red.setBackgroundDrawable(resources.getDrawable(R.mipmap.ic_uncheck_gou))
        iv_gray.setBackgroundDrawable(resources.getDrawable(R.mipmap.ic_uncheck_gou))
        iv_yellow.setBackgroundDrawable(resources.getDrawable(R.mipmap.ic_uncheck_gou))
        iv_green.setBackgroundDrawable(resources.getDrawable(R.mipmap.ic_uncheck_gou))
        iv_blue.setBackgroundDrawable(resources.getDrawable(R.mipmap.ic_uncheck_gou))
        iv_purple.setBackgroundDrawable(resources.getDrawable(R.mipmap.ic_uncheck_gou))
        // Matches exact lowercase codes only. For example, "Red" is stored in labelColorCode, but
        // no tick is shown.
        when (code) {
            "red" -> iv_red.setBackgroundDrawable(resources.getDrawable(R.mipmap.ic_check_gou))
            "gray" -> iv_gray.setBackgroundDrawable(resources.getDrawable(R.mipmap.ic_check_gou))
            "yellow" -> iv_yellow.setBackgroundDrawable(resources.getDrawable(R.mipmap.ic_check_gou))
            "green" -> iv_green.setBackgroundDrawable(resources.getDrawable(R.mipmap.ic_check_gou))
            "blue" -> iv_blue.setBackgroundDrawable(resources.getDrawable(R.mipmap.ic_check_gou))
            "purple" -> iv_purple.setBackgroundDrawable(resources.getDrawable(R.mipmap.ic_check_gou))
        }
    }


    private fun queryAllMerchantCommonOrderLabelPage() {
        showLoadingDialog()
        RetrofitUtils.create(IAccountApiService::class.java)
                .queryAllMerchantCommonOrderLabelPage(page, pageSize)
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(object : BaseObserver<OrderMarkListBean>() {
                    override fun onSuccess(it: OrderMarkListBean) {
                        dismissLoadingDialog()
                        if (it.payload != null) {
                            val elementList = it.payload.elementList
                            // On the first page, an empty result hides the whole common-label
                            // section. On later pages, an empty result ends paging.
                            if (page == 1) {
                                if (elementList == null || elementList.size < 1) {
                                    ll_usally_mark.visibility = View.GONE
                                } else {
                                    ll_usally_mark.visibility = View.VISIBLE
                                    // Replaces any earlier rows, so reloading page 1 does not
                                    // duplicate entries.
                                    adapter.setNewData(elementList)
                                    adapter.loadMoreModule.loadMoreComplete()
                                }
                            } else {
                                if (elementList != null && elementList.size > 0) {
                                    // Appends the next page. loadMoreComplete lets the footer
                                    // trigger another load.
                                    adapter.addData(elementList)
                                    adapter.loadMoreModule.loadMoreComplete()
                                } else {
                                    // Shows the end footer and stops further load-more callbacks.
                                    adapter.loadMoreModule.loadMoreEnd()
                                }
                            }
                        }

                    }

                    override fun onError(baseErrorBean: BaseErrorBean) {
                        ToastUtils.show(baseErrorBean.error)
                        dismissLoadingDialog()
                    }

                    override fun onComplete() {
                        dismissLoadingDialog()
                        super.onComplete()
                    }
                })

    }


    /**
     * Sends only the trimmed text; color and order id are not part of this request.
     */
    private fun saveMerchantCommonOrderLabel() {
        showLoadingDialog()
        val objectHashMap = HashMap<String, String>()
        objectHashMap["labelContent"] = et_content.text.toString().trim()
        RetrofitUtils.create(IAccountApiService::class.java)
                .saveMerchantCommonOrderLabel(objectHashMap)
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(object : BaseObserver<BaseBean>() {
                    override fun onSuccess(it: BaseBean) {
                        // Success is judged by a code of "0" here instead of isSuccess(). Any
                        // other code shows the message and keeps the screen open.
                        if (it.code.equals("0")) {
                            finish()
                        } else {
                            ToastUtils.show(it.msg)
                        }
                    }

                    override fun onError(baseErrorBean: BaseErrorBean) {
                        // Fails silently: the dialog is dismissed, no message is shown, and the
                        // screen stays open.
                        dismissLoadingDialog()
                    }

                    override fun onComplete() {
                        dismissLoadingDialog()
                        super.onComplete()
                    }
                })
    }
}
