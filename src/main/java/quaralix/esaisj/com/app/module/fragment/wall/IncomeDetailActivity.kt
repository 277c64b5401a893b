/*
 * Shows a fund log screen: a summary card with two switchable tabs of statistics, and a paged list
 * of income and expense entries filtered by a time range and by fee type. Both list refresh
 * layers, the refresh layout srl and the adapter's load-more module, drive one shared page
 * counter, and getFundLogInAndOutDetail is the single path that builds a request and applies its
 * reply to the list, the footer state and the multi-state view. Any change to the time text or fee
 * type resets page to 1 before refetching. The two statistics beans arrive through view-model
 * LiveData observers, and setStat redraws the shared summary views from whichever bean matches the
 * selected tab.
 */
package quaralix.esaisj.com.app.module.fragment.wall

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kennyc.view.MultiStateView
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.CustomDialog
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.android.synthetic.main.act_income.*
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.utils.MultiStateUtils
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.adapter.IncomeAdapter
import quaralix.esaisj.com.app.base.mvvm.BaseDataBindingActivity
import quaralix.esaisj.com.app.base.mvvm.BaseLiveDataWrapper
import quaralix.esaisj.com.app.bean.FavourableStatisticsBean
import quaralix.esaisj.com.app.bean.FundLogBean
import quaralix.esaisj.com.app.bean.FundLogDetail
import quaralix.esaisj.com.app.databinding.ActIncomeBinding
import quaralix.esaisj.com.app.utils.TRToastUtil
import quaralix.esaisj.com.app.viewmodel.AccountSaveViewModel
import quaralix.esaisj.com.app.widget.IncomeTimePickerDialog
import quaralix.esaisj.com.app.widget.refresh.ClassicsFooter

/**
 * Handles clicks for the time filter, the three fee-type filters, the title and the two tips icons
 * through one onClick.
 */
class IncomeDetailActivity : BaseDataBindingActivity<AccountSaveViewModel, ActIncomeBinding>(),
    View.OnClickListener {

    /**
     * Page number of the list, starting at 1. Each filter change resets it, the load-more
     * listeners raise it, and a failed later page lowers it by one so a retry asks for the same
     * page again.
     */
    var page = 1
    var pageSize = 20
    /**
     * Payload of the latest page-1 reply. Its totalElements decides in both load-more listeners
     * whether the list is complete. It stays null until the first page-1 reply succeeds.
     */
    var payloadBean: FundLogDetail.PayloadDTO? = null
    var pvTime: TimePickerView? = null
    var fundLogBean: FundLogBean? = null
    var favourableStatisticsBean: FavourableStatisticsBean? = null
    /**
     * 0 means all entries, 1 income and 2 expense. Only 1 and 2 are sent to the server, and all
     * three pick the empty-state text.
     */
    var feeType: Int = 0
    private lateinit var incomeAdapter: IncomeAdapter
    override fun getLayoutId(): Int {
        return R.layout.act_income
    }

    override fun onBoundViewModel() {

    }

    /**
     * initData runs last because its first request needs the adapter and msv in place, and its
     * observers call setStat, which reads the tab selection set by initTabLayout.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initTabLayout()
        val manager = LinearLayoutManager(this)
        rv.layoutManager = manager
        (rv.itemAnimator as SimpleItemAnimator).changeDuration = 0;
        incomeAdapter = IncomeAdapter(null)
        rv.adapter = incomeAdapter
        srl.setRefreshHeader(ClassicsHeader(this))
        srl.setEnableLoadMore(true)
        // Without a footer, finishLoadMore cannot end the layout's load-more, which then holds the list.
        srl.setRefreshFooter(ClassicsFooter(this))
        srl.setOnRefreshListener { }
        // Both this and the adapter's listener advance page before deciding. A request goes out
        // only when the list already has rows. One scroll to the bottom fires both, the adapter's
        // first, so this one does nothing while the adapter's load is out or once its reply has
        // finished this layout's load-more.
        srl.setOnLoadMoreListener {
            if (incomeAdapter.loadMoreModule.isLoading || srl.state != RefreshState.Loading) return@setOnLoadMoreListener
            //当没有下一页的时候，隐藏加载更多布局
            if (payloadBean != null && incomeAdapter.data.size >= payloadBean?.totalElements!!) {
                srl.finishLoadMore(0, true, true)
                incomeAdapter.loadMoreModule.loadMoreEnd()
            } else {
                page++
                if (incomeAdapter.data.size > 0) {
                    getFundLogInAndOutDetail(false)
                } else {
                    srl.finishLoadMore(0, true, false)
                }
            }
        }
        // Runs when the adapter's auto load-more reaches the last row. It uses the same end test
        // and page step as the layout's listener, so both stay on one page counter.
        incomeAdapter.loadMoreModule.setOnLoadMoreListener {
            if (payloadBean != null && incomeAdapter.data.size >= payloadBean?.totalElements!!) {
                srl.finishLoadMore(0, true, true)
                incomeAdapter.loadMoreModule.loadMoreEnd()
            } else {
                page++
                if (incomeAdapter.data.size > 0) {
                    getFundLogInAndOutDetail(false)
                } else {
                    srl.finishLoadMore(0, true, false)
                }
            }
        }

        // Maps the adapter's load-more states onto views in income_load_more. "Complete" and "end"
        // both show tv_load_end, and a failed page shows tv_load_fail.
        incomeAdapter.loadMoreModule.loadMoreView = object : BaseLoadMoreView() {
            override fun getRootView(parent: ViewGroup): View {
                return View.inflate(this@IncomeDetailActivity, R.layout.income_load_more, null)
            }

            override fun getLoadingView(holder: BaseViewHolder): View {
                return holder.getView(R.id.tv_loading)
            }

            override fun getLoadComplete(holder: BaseViewHolder): View {
                return holder.getView(R.id.tv_load_end)
            }

            override fun getLoadEndView(holder: BaseViewHolder): View {
                return holder.getView(R.id.tv_load_end)
            }

            override fun getLoadFailView(holder: BaseViewHolder): View {
                return holder.getView(R.id.tv_load_fail)
            }

        }
        incomeAdapter.loadMoreModule.isEnableLoadMore = true//使能
        incomeAdapter.loadMoreModule.isAutoLoadMore = true //设置滑动到最底下加载更多

        initTimePicker()
        ll_today_title.setOnClickListener(this)
        ll_time.setOnClickListener(this)
        binding.title.setOnClickListener(this)
        iv_tips.setOnClickListener(this)
        ll_all.setOnClickListener(this)
        ll_in.setOnClickListener(this)
        ll_out.setOnClickListener(this)
        initData()
    }

    private fun initTabLayout() {

        // The tab views share one layout whose label is the child with id text. The income tab
        // starts selected.
        binding.tabIncome.findViewById<TextView>(R.id.text).text =
            "收支统计"
        binding.tabIncome.isSelected = true
        binding.tabIncome.setBackgroundResource(R.drawable.bg_tab_item_left)
        // Tab clicks only flip the selection and redraw. No request is made, so a tab whose bean
        // has not arrived yet leaves the card as it was.
        binding.tabIncome.setOnClickListener {
            binding.tabIncome.isSelected = true
            binding.tabFavourable.isSelected = false
            setStat()
        }

        binding.tabFavourable.findViewById<TextView>(R.id.text).text = "本年优惠统计"
        binding.tabFavourable.isSelected = false
        binding.tabFavourable.setBackgroundResource(R.drawable.bg_tab_item_right)
        binding.tabFavourable.setOnClickListener {
            binding.tabFavourable.isSelected = true
            binding.tabIncome.isSelected = false
            setStat()
        }
    }

    /**
     * Starts the first list page, then subscribes to both statistics LiveData sources. Either
     * reply may arrive first, because setStat only draws the tab that is selected.
     */
    private fun initData() {
        getFundLogInAndOutDetail(false)
        val fundLogStatisticsLiveData = mViewModel.fundLogStatistics
        // A reply is kept only when it is OK and its payload is non-null. Otherwise the last
        // stored bean and the card stay unchanged.
        fundLogStatisticsLiveData.observe(this, Observer<BaseLiveDataWrapper<FundLogBean>> { response ->
            if (response.isOk()) {
                if ((response.data as FundLogBean).payload != null) {
                    fundLogBean = response.data
                    setStat()
                }
            } else {
                val errorBean: BaseErrorBean? = response.errorBean
            }
        })

        val favourableStatisticsLiveData = mViewModel.favourableStatistics
        favourableStatisticsLiveData.observe(
            this
        ) { response ->
            if (response.isOk() && response.data != null && response.data.payload != null) {
                favourableStatisticsBean = response.data
                setStat()
            }
        }
    }

    /**
     * Both tabs write to the same four value views and relabel their titles. A value is written
     * only when non-empty, so an empty field keeps whatever text the view already showed. Nothing
     * changes when the selected tab's bean is still null.
     */
    private fun setStat() {
        if (binding.tabIncome.isSelected && fundLogBean != null) {//收支统计
            val payloadDTO = fundLogBean!!.payload
            // The balance line is filled only from the income statistics, and the favourable tab
            // never touches it.
            if (TextUtil.textNotEmpty(payloadDTO.currentBalance)) {
                findViewById<TextView>(R.id.tv_last_money).text =
                    "￥${payloadDTO.currentBalance}"
            }
            findViewById<TextView>(R.id.tv_today_title).text = "今日收支(元)"
            findViewById<AppCompatImageView>(R.id.iv_favourable_tips).visibility = View.GONE
            if (TextUtil.textNotEmpty(payloadDTO.today)) {
                findViewById<TextView>(R.id.tv_today).text = payloadDTO.today
            }

            findViewById<TextView>(R.id.tv_week_title).text = "本周收支(元)"
            if (TextUtil.textNotEmpty(payloadDTO.thisWeek)) {
                findViewById<TextView>(R.id.tv_week).text = payloadDTO.thisWeek
            }
            findViewById<TextView>(R.id.tv_month_this_title).text = "本月收支(元)"
            if (TextUtil.textNotEmpty(payloadDTO.thisMonth)) {
                findViewById<TextView>(R.id.tv_month_this).text = payloadDTO.thisMonth
            }
            findViewById<TextView>(R.id.tv_month_last_title).text = "上月收支(元)"
            if (TextUtil.textNotEmpty(payloadDTO.lastMonth)) {
                findViewById<TextView>(R.id.tv_month_last).text = payloadDTO.lastMonth
            }
            binding.ivFavourableTips.visibility = View.GONE
        } else if (binding.tabFavourable.isSelected && favourableStatisticsBean != null) {//本年优惠统计
            val payloadDTO = favourableStatisticsBean!!.payload
            findViewById<TextView>(R.id.tv_today_title).text = "总优惠金额(元)"
            findViewById<AppCompatImageView>(R.id.iv_favourable_tips).visibility = View.GONE
            if (TextUtil.textNotEmpty(payloadDTO.totalAmount)) {
                findViewById<TextView>(R.id.tv_today).text = payloadDTO.totalAmount
            }
            findViewById<TextView>(R.id.tv_week_title).text = "优惠券优惠(元)"
            if (TextUtil.textNotEmpty(payloadDTO.couponAmount)) {
                findViewById<TextView>(R.id.tv_week).text = payloadDTO.couponAmount
            }
            findViewById<TextView>(R.id.tv_month_this_title).text = "赔偿券优惠(元)"
            if (TextUtil.textNotEmpty(payloadDTO.compensateAmount)) {
                findViewById<TextView>(R.id.tv_month_this).text = payloadDTO.compensateAmount
            }
            findViewById<TextView>(R.id.tv_month_last_title).text = "多商品优惠(元)"
            if (TextUtil.textNotEmpty(payloadDTO.multiGoodsAmount)) {
                findViewById<TextView>(R.id.tv_month_last).text = payloadDTO.multiGoodsAmount
            }
            // This visibility also gates the tips dialog that opens from a tap on ll_today_title
            // in onClick.
            binding.ivFavourableTips.visibility = View.VISIBLE
        }

    }


    /**
     * Maps the preset range names shown in tv_time to the server's fixedInterval codes. For
     * example, "本周" gives "3", and any text not listed gives "1".
     */
    private fun getFixedInterval(fixedIntervalString: String?): String {
        //将时间段名称转换为fixedInterval参数，默认为"1"
        var fixedInterval = "1"
        when (fixedIntervalString) {
            "今日" -> {
                fixedInterval = "4";
            }
            "本周" -> {
                fixedInterval = "3";
            }
            "上月" -> {
                fixedInterval = "2";
            }
            "本月" -> {
                fixedInterval = "1";
            }
        }

        return fixedInterval
    }

    private fun getFundLogInAndOutDetail(isOnRefresh: Boolean) {
        // Every caller passes false, so every page-1 request switches msv to the loading view.
        if (page == 1 && !isOnRefresh) {
            MultiStateUtils.toLoading(msv)
        }
        val mapRequest: HashMap<String, String> = HashMap()
        mapRequest["page"] = page.toString()
        mapRequest["pageSize"] = pageSize.toString()
        val time = tv_time.text
        // Blank time text sends neither queryDate nor fixedInterval. Text with "-", as the month
        // picker's "yyyy-MM" output has, goes out as queryDate. Any other text, such as "本月", goes
        // through getFixedInterval and is sent as fixedInterval "1".
        if (time.trim().length > 0) {
            val timeStr = time.trim().toString()
            if (timeStr.contains("-")) {
                mapRequest["queryDate"] = timeStr
            } else {
                val fixedInterval = getFixedInterval(timeStr)
                mapRequest["fixedInterval"] = fixedInterval
            }
        }
        // Fee type 0 leaves the key out, so the server's default applies for "all".
        if (feeType == 1 || feeType == 2) {
            mapRequest["feeType"] = feeType.toString()
        }

        val fundLogInAndOutDetail = mViewModel.getFundLogInAndOutDetail(mapRequest)
        // The observer is attached per request, and the page value is read when the reply arrives
        // rather than when it was sent. The loading value the LiveData starts with is skipped.
        fundLogInAndOutDetail.observe(this, Observer<BaseLiveDataWrapper<FundLogDetail>> { response ->
            response?.takeIf { it.status != BaseLiveDataWrapper.STATUS_LOADING }?.let {
                if (it.isOk() && it.data != null) {
                    val elementList = it.data.payload.elementList
                    // A page-1 reply replaces the list and stores the payload for the end checks.
                    // With no elements, the list is emptied and the empty view's text is chosen by
                    // feeType.
                    if (page == 1) {
                        srl.finishRefresh(true)
                        payloadBean = it.data.payload
                        if (elementList != null && elementList.size >= 1) {
                            incomeAdapter.setNewData(elementList)
                            MultiStateUtils.toContent(msv)
                        } else {
                            incomeAdapter.setNewData(ArrayList())
                            MultiStateUtils.toEmpty(msv)
                            val view = msv.getView(MultiStateView.ViewState.EMPTY) as FrameLayout
                            val tvEmpty = view.findViewById<TextView>(R.id.tv_content)
                            if (feeType == 0) {
                                tvEmpty.text = "暂无收支明细"
                            } else if (feeType == 1) {
                                tvEmpty.text = "暂无收入明细"
                            } else if (feeType == 2) {
                                tvEmpty.text = "暂无支出明细"
                            }
                        }

                        // On page 1 the end check compares the rows now shown with the stored
                        // total. A page of 20 with a total of 20 ends loading at once.
                        if (incomeAdapter.data.size >= payloadBean?.totalElements!!) {//隐藏加载更多布局
                            incomeAdapter.loadMoreModule.loadMoreEnd()
                            srl.finishLoadMore(0, true, true);
                        } else {
                            srl.finishLoadMore(0, true, false);
                        }
                    } else {
                        // A later page appends its rows and tests the end against the total in
                        // this reply, not the one stored from page 1. An empty later page is
                        // always treated as the end.
                        if (elementList != null && elementList.size > 0) {
                            incomeAdapter.addData(elementList)
                            if (incomeAdapter.data.size >= it.data.payload?.totalElements!!) {//隐藏加载更多布局
                                srl.finishLoadMore(0, true, true);
                                incomeAdapter.loadMoreModule.loadMoreEnd()
                            } else {
                                srl.finishLoadMore(0, true, false);
                                incomeAdapter.loadMoreModule.loadMoreComplete()
                            }
                        } else {
                            srl.finishLoadMore(0, true, true)
                            incomeAdapter.loadMoreModule.loadMoreEnd()
                        }

                        if (incomeAdapter.data.size > 0) {
                            MultiStateUtils.toContent(msv)
                        } else {
                            MultiStateUtils.toEmpty(msv)
                        }
                    }
                } else {
                    // On failure of a later page, page drops back to the page that last loaded,
                    // and the adapter shows its fail view. On page 1, both the refresh and
                    // load-more footers close as failed.
                    if (page > 1) {
                        page--
                        srl.finishLoadMore(false)
                        incomeAdapter.loadMoreModule.loadMoreFail()
                    } else {
                        srl.finishRefresh(false)
                        srl.finishLoadMore(false)
                    }
                    // The content view stays when earlier rows exist, so a failed page does not
                    // hide the list already shown.
                    if (incomeAdapter.data.size > 0) {
                        MultiStateUtils.toContent(msv)
                    } else {
                        MultiStateUtils.toEmpty(msv)
                    }
                    val errorBean: BaseErrorBean? = it.errorBean
                    errorBean?.let {
                        TRToastUtil.show(errorBean.msg)
                    }
                }
            }
        })
    }


    private fun initTimePicker() {
        // Builds a year-and-month picker that ranges up to the current date.
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // endDate copies today's year, month and day, so months after the current one cannot be
        // chosen.
        endDate[selectedDate[Calendar.YEAR], selectedDate[Calendar.MONTH]] =
            selectedDate[Calendar.DAY_OF_MONTH]
        startDate[2016, 1] = 0
        // Choosing a month writes it as "yyyy-MM", and the "-" makes the next request send it as
        // queryDate. It then restarts from page 1.
        pvTime = TimePickerBuilder(this, OnTimeSelectListener { date, v ->
            iv_arrow.setBackgroundDrawable(resources.getDrawable(R.mipmap.ic_arrow_deep_down))
            tv_time.text = TimeUtils.date2String(date, SimpleDateFormat("yyyy-MM"))
            page = 1
            getFundLogInAndOutDetail(false)
        })
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .setDate(selectedDate)
            .setTitleText("")
            .setTitleBgColor(-0x1)
            .setTitleSize(16)
            .setSubCalSize(16)
            .setRangDate(startDate, endDate)
            .setLabel("年", "月", "", "", "", "")
            .setDecorView(window.decorView.findViewById(android.R.id.content))
            .setCancelColor(resources.getColor(R.color.neirong))
            .setSubmitColor(resources.getColor(R.color.colorPrimary))
            .addOnCancelClickListener {
                iv_arrow.setBackgroundDrawable(
                    resources.getDrawable(
                        R.mipmap.ic_arrow_deep_down
                    )
                )
            }
            .build()

    }


    /**
     * Each filter branch updates its highlight, stores the new filter, resets page to 1 and
     * refetches, so the page-1 reply replaces the list instead of appending to it.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_time -> {//时间筛选
                iv_arrow.setImageResource(R.mipmap.ic_arrow_deep_up)
                val dialog = IncomeTimePickerDialog(this)
                dialog.setOnDismissCallback {
                    iv_arrow.setImageResource(R.mipmap.ic_arrow_deep_down)
                }
                // tv_time takes selectStart, or selectEnd when selectStart is null.
                // getFundLogInAndOutDetail then reads it back as either a queryDate or a preset
                // name.
                dialog.setOnConfirmCallback { selectStart, selectEnd ->
                    tv_time.text = selectStart ?: selectEnd
                    page = 1
                    getFundLogInAndOutDetail(false)
                }
                dialog.show()
            }
            R.id.iv_tips, R.id.title -> {//说明
                showTipsDialog()
            }
            R.id.ll_all -> {// 全部
                tv_all.setTextColor(resources.getColor(R.color.colorPrimary))
                v_all.visibility = View.VISIBLE
                tv_in.setTextColor(resources.getColor(R.color.neirong))
                v_in.visibility = View.INVISIBLE
                tv_out.setTextColor(resources.getColor(R.color.neirong))
                v_out.visibility = View.INVISIBLE
                feeType = 0
                page = 1
                getFundLogInAndOutDetail(false)
            }
            R.id.ll_in -> {// 收入
                tv_all.setTextColor(resources.getColor(R.color.neirong))
                v_all.visibility = View.INVISIBLE
                tv_in.setTextColor(resources.getColor(R.color.colorPrimary))
                v_in.visibility = View.VISIBLE
                tv_out.setTextColor(resources.getColor(R.color.neirong))
                v_out.visibility = View.INVISIBLE
                feeType = 1
                page = 1
                getFundLogInAndOutDetail(false)
            }
            R.id.ll_out -> {// 支出
                tv_all.setTextColor(resources.getColor(R.color.neirong))
                v_all.visibility = View.INVISIBLE
                tv_in.setTextColor(resources.getColor(R.color.neirong))
                v_in.visibility = View.INVISIBLE
                tv_out.setTextColor(resources.getColor(R.color.colorPrimary))
                v_out.visibility = View.VISIBLE
                feeType = 2
                page = 1
                getFundLogInAndOutDetail(false)
            }
            // The favourable tips open only while the favourable tab is shown, which is when
            // setStat makes iv_favourable_tips visible.
            R.id.ll_today_title -> {//本年优惠统计说明
                if (iv_favourable_tips.visibility == View.VISIBLE) {
                    showTipsDialog(R.layout.dialog_favourable_tips)
                }
            }

        }
    }

    /**
     * The inflated layout must contain tv_ok, the only control wired to dismiss. With
     * setCancelable(false), back presses and outside taps do not close the dialog. It defaults to
     * the income tips layout.
     */
    private fun showTipsDialog(layoutRes: Int = R.layout.dialog_income_tips) {
        val inflate = View.inflate(this, layoutRes, null)
        CustomDialog.show(
            this,
            inflate
        ) { dialog, v ->
            v.findViewById<TextView>(R.id.tv_ok).setOnClickListener { dialog.doDismiss() }
        }
            .setCancelable(false)
            .setAlign(BaseDialog.ALIGN.DEFAULT)

            .setCustomLayoutParams(RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
