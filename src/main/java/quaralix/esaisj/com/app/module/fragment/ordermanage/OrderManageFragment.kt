/*
 * Drives the order management screen: a ViewPager of twelve OrderListFragment pages tied to a
 * SlidingTabLayout, tab badges fed by counts from OrderManageViewModel, and a bottom filter
 * dialog. Taps in the dialog edit a draft OrderBodyBean (orderBody) through updateFilterUI, which
 * re-renders from a fresh copy of it. filterConfirm copies the draft into the applied query
 * (realBody), shows summary chips, moves to page OrderStatus + 1 and asks OrderListRouter
 * receivers for the list 100 ms later. Page position p stands for OrderStatus p - 1 throughout.
 * The summary strings written by updateFilterUI are read by filterConfirm, so rendering must come
 * first.
 */
package quaralix.esaisj.com.app.module.fragment.ordermanage

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.annotation.RunThread
import com.annotation.Subscribe
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.flyco.tablayout.SlidingTabLayout
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.CustomDialog
import com.scwang.smart.refresh.layout.util.SmartUtil
import com.silencedut.router.Router
import com.zhy.view.flowlayout.TagFlowLayout
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.base.mvvm.BaseDataBindingFragment
import quaralix.esaisj.com.app.bean.OrderBodyBean
import quaralix.esaisj.com.app.bean.OrderItemServiceListBean
import quaralix.esaisj.com.app.bean.TabCountBean
import quaralix.esaisj.com.app.databinding.FragOrderManageBinding
import quaralix.esaisj.com.app.module.activity.search.SearchOrderActivity
import quaralix.esaisj.com.app.module.activity.service.OnlineServiceActivity
import quaralix.esaisj.com.app.router.OrderListRouter
import quaralix.esaisj.com.app.utils.AntiShakeUtils
import quaralix.esaisj.com.app.viewmodel.OrderManageViewModel

/**
 * 订单管理主页
 */
class OrderManageFragment : BaseDataBindingFragment<OrderManageViewModel, FragOrderManageBinding>(),
    OrderListRouter, View.OnClickListener {

    /**
     * Bottom sheet built by openFilterDialog around customView; updateFilterOrderService checks
     * its isShow before building the service-type tags.
     */
    var filterDialog: CustomDialog? = null

    /**
     * Selection state of the "all" flag option. labelColorCode is "-1" both when no flag is chosen
     * and when "all" is chosen, so only this field tells the two apart when highlighting.
     */
    var isMarkAll = false

    companion object {
        /**
         * Factory returning a new fragment with no arguments.
         */
        @JvmStatic
        fun create(): OrderManageFragment {
            return OrderManageFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_order_manage
    }

    /**
     * Becomes true in onCreateView and is not cleared anywhere here. It guards the one-time setup
     * in initView and the badge request in refreshTabCount, both of which need the inflated
     * layout.
     */
    private var isOk = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        isOk = true
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Exposes this fragment and the view model to the data-binding layout as its variables.
     */
    override fun onBoundViewModel() {
        binding.orderManageFragment = this
        binding.orderManageViewModel = mViewModel
    }

    /**
     * Makes the listener, pager, tab and badge setup in initView run only once for this instance,
     * even if initView is called again.
     */
    var isFirst = true

    override fun initView() {
        // Status-bar colour and the top margin on the abc view are applied on every initView call;
        // only the guarded block below is one-time.
        BarUtils.setStatusBarColor(requireActivity(), ContextCompat.getColor(requireActivity(),R.color.colorPrimary))
        BarUtils.addMarginTopEqualStatusBarHeight(requireView().findViewById(R.id.abc))
        // initTabLayout must come after initViewPager, because the tab layout takes its titles
        // from the pager's adapter.
        if (isOk && isFirst) {
            initListener()
            initViewPager()
            initTabLayout()
            initData()
            isFirst = false
        }
    }

    /**
     * Routes the menu, search and chip-bar taps to onClick; the customer-service entry opens
     * OnlineServiceActivity with a fixed URL and two null extras.
     */
    private fun initListener() {
        requireView().findViewById<RelativeLayout>(R.id.ll_menu).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rl_search).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_filter_content).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_kefu).setOnClickListener {
            OnlineServiceActivity.startUrl(
                activity,
                "https://zhima.appurls.cn/api/mobileweb/home?channel_id=YOUR_CHANNEL_ID&channel_key=YOUR_CHANNEL_KEY&wechatapp_id=YOUR_WECHAT_APP_ID&key=YOUR_API_KEY",
                null,
                null
            )
        }
    }
    /**
     * Toggles the flag colour in the draft. isMarkAll flips only when "-1" (all) is tapped and
     * drops to false for any colour. Example: code "red", tap red → code "-1", isMarkAll false,
     * nothing highlighted. Code "-1", tap all → isMarkAll true, code stays "-1"; tap all again →
     * isMarkAll false.
     */
    private fun flagChange(s: String, orderBody: OrderBodyBean) {
        isMarkAll = s == "-1" && !isMarkAll
        if (orderBody.labelColorCode == s) {
            orderBody.labelColorCode = "-1"
        } else {
            orderBody.labelColorCode = s
        }
        // Stores the edited copy as the draft. updateFilterUI then re-renders and swaps orderBody
        // for yet another copy, which the rebound listeners edit on the next tap.
        this.orderBody = orderBody
        updateFilterUI(customView, orderBody)
    }
    /**
     * Same toggle pattern for the time range: tapping the chosen value clears it to -1, any other
     * value replaces it. Example: OrderTime 2, tap 2 → -1; tap 1 → 1.
     */
    private fun timeChange(time: Int, orderBody: OrderBodyBean) {
        if (orderBody.OrderTime == time) {
            orderBody.OrderTime = -1
        } else {
            orderBody.OrderTime = time
        }
        this.orderBody = orderBody
        updateFilterUI(customView,orderBody)
    }
    /**
     * Toggle for OrderType, values 0..2 from the three type views; -1 means unset.
     */
    private fun typeChange(type: Int, orderBody: OrderBodyBean) {
        if (orderBody.OrderType == type) {
            orderBody.OrderType = -1
        } else {
            orderBody.OrderType = type
        }
        this.orderBody = orderBody
        updateFilterUI(customView,orderBody)
    }
    /**
     * Toggle for OrderTab, values 0..9 from the label views; toTab also sets 2, 8 and 9 directly.
     */
    private fun labelChange(label: Int, orderBody: OrderBodyBean) {
        if (orderBody.OrderTab == label) {
            orderBody.OrderTab = -1
        } else {
            orderBody.OrderTab = label
        }
        this.orderBody = orderBody
        updateFilterUI(customView,orderBody)
    }
    /**
     * Toggle for OrderStatus, values 0..10 from the status views, which become pager pages 1..11
     * once applied.
     */
    private fun statusChange(status: Int, orderBody: OrderBodyBean) {
        if (orderBody.OrderStatus == status) {
            orderBody.OrderStatus = -1
        } else {
            orderBody.OrderStatus = status
        }
        this.orderBody = orderBody
        updateFilterUI(customView,orderBody)
    }
    /**
     * Unlike the other toggles, unset here is null rather than -1: a new or different value is
     * stored, the same value clears to null. -1 is itself a storable choice (the first review
     * view), which filterConfirm still treats as no filter.
     */
    private fun highOpinionReviewChange(reviewType:Int, orderBody: OrderBodyBean) {
        if (orderBody.praiseProcessSearchType== null || orderBody.praiseProcessSearchType != reviewType) {
            orderBody.praiseProcessSearchType = reviewType
        } else {
            orderBody.praiseProcessSearchType = null
        }
        this.orderBody = orderBody
        updateFilterUI(customView,orderBody)
    }
    /**
     * Startup data is only the badge counts from getTabCount.
     */
    private fun initData() {
        getTabCount()
    }

    /**
     * Tab titles by page position. They must stay the same length and order as mFragments, because
     * the adapter's count comes from mFragments.size and getPageTitle indexes this list with the
     * same positions.
     */
    private val titles = arrayListOf(
        "全部",
        "待付款",
        "待报价",
        "选师傅",
        "待接单",
        "待预约",
        "施工中",
        "待验收",
        "待评价",
        "已评价",
        "已完结",
        "已关闭",
    )
    /**
     * One list page per tab. The argument is position - 1, the same page-to-status mapping used by
     * onPageSelected and filterConfirm: page 0 gets -1, page 4 gets 3.
     */
    private val mFragments: MutableList<Fragment> = mutableListOf(
        OrderListFragment.newInstance(-1),
        OrderListFragment.newInstance(0),
        OrderListFragment.newInstance(1),
        OrderListFragment.newInstance(2),
        OrderListFragment.newInstance(3),
        OrderListFragment.newInstance(4),
        OrderListFragment.newInstance(5),
        OrderListFragment.newInstance(6),
        OrderListFragment.newInstance(7),
        OrderListFragment.newInstance(8),
        OrderListFragment.newInstance(9),
        OrderListFragment.newInstance(10)
    )

    private fun initViewPager() {

        // Pages live in the child fragment manager, so they are nested under this fragment.
        requireView().findViewById<ViewPager>(R.id.vp_contain).adapter =
            SimpleFragmentPagerAdapter(childFragmentManager)
        // Up to four pages on each side of the current one stay attached while swiping.
        requireView().findViewById<ViewPager>(R.id.vp_contain).offscreenPageLimit = 4
        requireView().findViewById<ViewPager>(R.id.vp_contain)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

                // Switching page rewrites the applied query: status follows the page (position 3 →
                // status 2), payOrderId is emptied and skipCount restarts at 1, then tab counts
                // are refreshed through Router, whose OrderListRouter interface this class also
                // implements. This also runs when filterConfirm or toTab change the page.
                override fun onPageSelected(position: Int) {
                    realBody.OrderStatus = position - 1
                    realBody.payOrderId = ""
                    realBody.skipCount = 1
                    Router.instance().getReceiver(OrderListRouter::class.java).refreshTabCount()
                }

            })


    }


    /**
     * Adapter over mFragments and titles. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the
     * shown page reaches the resumed state; the other attached pages stop at started.
     */
    private inner class SimpleFragmentPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = mFragments.size
        /**
         * Hands out the prebuilt instances from mFragments instead of creating pages.
         */
        override fun getItem(position: Int): Fragment = mFragments[position]
        override fun getPageTitle(position: Int): CharSequence? = titles[position]
    }

    private fun initTabLayout() {
        requireView().findViewById<SlidingTabLayout>(R.id.tab_layout)
            .setViewPager(requireView().findViewById<ViewPager>(R.id.vp_contain))
        // Starts on page 0, the all-orders page.
        requireView().findViewById<SlidingTabLayout>(R.id.tab_layout).currentTab = 0
    }
    /**
     * Filter dialog content, inflated by openFilterDialog or lazily by toTab. Rendering, count
     * display and service tags all go through it and return early or do nothing while it is null.
     */
    var customView: View? = null
    /**
     * Requests counts for the applied query. On success with data, tabs 1 and 3 (status 0 and
     * status 2) get a badge or lose it at zero, and the counts are kept in tabData for the dialog;
     * a failed response changes nothing.
     */
    private fun getTabCount() {
        (mViewModel as OrderManageViewModel).getOrderState(realBody)
            .observe(this) { dataBeanBaseResponseWrapper ->
                if (dataBeanBaseResponseWrapper.isOk) {
                    // A success response can still carry null data; then badges and tabData keep
                    // their last values.
                    if (dataBeanBaseResponseWrapper.data.data != null) {
                        val dataBean = dataBeanBaseResponseWrapper.data.data
                        if (dataBean.waitPayOrderCount > 0) {
                            setTabCount(1, dataBean.waitPayOrderCount)
                        } else {
                            removeTabCount(1)
                        }
                        if (dataBean.waitHireCount > 0) {
                            setTabCount(3, dataBean.waitHireCount)
                        } else {
                            removeTabCount(3)
                        }
                        tabData = dataBean
                    }
                } else {
                    val baseErrorBean = dataBeanBaseResponseWrapper.errorBean
                }
            }
    }

    /**
     * Writes badge counts into the dialog's status and label options. Each count shows its number,
     * reads "99+" above 99, and goes INVISIBLE at zero or below so the row keeps its spacing.
     * Example: 7 → "7", 150 → "99+", 0 → hidden.
     */
    private fun setFilterCount(v: View?, data: TabCountBean.DataBean){
        if (v==null){
            return
        }
        // Pairs used below: status 0 with waitPayOrderCount, status 2 with waitHireCount, label 2
        // with abnormalOrderCount, label 4 with addItemCount, label 5 with emptyfeeCount, label 8
        // with repairOrderCount, label 9 with extensionPayAuditCount.
        val tv0 = v.findViewById<TextView>(R.id.tv_status_0_count)
        val tv2 = v.findViewById<TextView>(R.id.tv_status_2_count)
        val tv5 = v.findViewById<TextView>(R.id.tv_label_2_count)
        val tv7 = v.findViewById<TextView>(R.id.tv_label_4_count)
        val tv8 = v.findViewById<TextView>(R.id.tv_label_5_count)
        val tv9 = v.findViewById<TextView>(R.id.tv_label_8_count)
        val tv10 = v.findViewById<TextView>(R.id.tv_label_9_count)
        if (data.waitPayOrderCount > 0) {
            tv0.visibility = VISIBLE
            // The same cap of 99 is repeated for every count that follows.
            if (data.waitPayOrderCount > 99) {
                tv0.text = "99+"
            } else {
                tv0.text = data.waitPayOrderCount.toString()
            }
        } else {
            tv0.visibility = INVISIBLE
        }
        if (data.waitHireCount > 0) {
            tv2.visibility = VISIBLE
            if (data.waitHireCount > 99) {
                tv2.text = "99+"
            } else {
                tv2.text = data.waitHireCount.toString()
            }
        } else {
            tv2.visibility = INVISIBLE
        }
        if (data.abnormalOrderCount > 0) {
            tv5.visibility = VISIBLE
            if (data.abnormalOrderCount > 99) {
                tv5.text = "99+"
            } else {
                tv5.text = data.abnormalOrderCount.toString()
            }
        } else {
            tv5.visibility = INVISIBLE
        }
        if (data.addItemCount > 0) {
            tv7.visibility = VISIBLE
            if (data.addItemCount > 99) {
                tv7.text = "99+"
            } else {
                tv7.text = data.addItemCount.toString()
            }
        } else {
            tv7.visibility = INVISIBLE
        }
        if (data.emptyfeeCount > 0) {
            tv8.visibility = VISIBLE
            if (data.emptyfeeCount > 99) {
                tv8.text = "99+"
            } else {
                tv8.text = data.emptyfeeCount.toString()
            }
        } else {
            tv8.visibility = INVISIBLE
        }
        if (data.repairOrderCount > 0) {
            tv9.visibility = VISIBLE
            if (data.repairOrderCount > 99) {
                tv9.text = "99+"
            } else {
                tv9.text = data.repairOrderCount.toString()
            }
        } else {
            tv9.visibility = INVISIBLE
        }
        if (data.extensionPayAuditCount > 0) {
            tv10.visibility = VISIBLE
            if (data.extensionPayAuditCount > 99) {
                tv10.text = "99+"
            } else {
                tv10.text = data.extensionPayAuditCount.toString()
            }
        } else {
            tv10.visibility = INVISIBLE
        }
    }

    /**
     * Shows a numeric badge on the tab at index, then shifts it by -5 and 6 through setMsgMargin.
     */
    private fun setTabCount(index: Int, data: Int) {
        requireView().findViewById<SlidingTabLayout>(R.id.tab_layout).showMsg(
            index, data
        )

        requireView().findViewById<SlidingTabLayout>(R.id.tab_layout)
            .setMsgMargin(index, -5F, 6F)
    }

    /**
     * Hides a tab badge. The check on view makes it return quietly when the fragment has no view;
     * an exception inside hideMsg is logged and swallowed.
     */
    private fun removeTabCount(index: Int) {
        if (view?.findViewById<SlidingTabLayout>(R.id.tab_layout) != null) {
            try {
                requireView().findViewById<SlidingTabLayout>(R.id.tab_layout).hideMsg(index)
            } catch (e: Exception) {
                Log.d("OrderManageFragment", "removeTabCount fail")
            }
        }

    }


    /**
     * Repeated taps caught by AntiShakeUtils are dropped.
     */
    override fun onClick(v: View) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        when (v.id) {
            // Tapping the chip bar of applied filters clears them all.
            R.id.ll_filter_content -> {
                resetOrderList()
            }
            // Status is first synced to the visible tab (tab 4 → 3) so the dialog highlights it.
            // The dialog must open before the service list is fetched: openFilterDialog creates
            // the customView and the shown dialog that getOrderItemServiceList and
            // updateFilterOrderService read.
            R.id.ll_menu -> {
                realBody.OrderStatus =
                    requireView().findViewById<SlidingTabLayout>(R.id.tab_layout).currentTab - 1
                openFilterDialog()
                getOrderItemServiceList()
            }
            R.id.rl_search -> {
                startActivity(Intent(context, SearchOrderActivity::class.java))
            }
        }
    }

    /**
     * Summary texts of the current choices, set by updateFilterUI from the chosen views' text and
     * shown by filterConfirm in the chip bar; empty means nothing chosen. orderServiceType is
     * emptied in updateFilterOrderService when the chosen service type is no longer listed.
     */
    var labelStr = ""
    var typeStr = ""
    var timeStr = ""
    var flagStr = ""
    var highOpinionReviewStr = ""
    var orderServiceType = ""

    /**
     * Clears every filter and returns to the all-orders page, then applies the empty query through
     * filterConfirm, which also requests the list.
     */
    override fun resetOrderList() {
        orderBody = OrderBodyBean()
        isMarkAll = false
        updateFilterUI(customView,orderBody)
        // The chip bar is hidden at once; filterConfirm decides it again from the cleared draft.
        requireView().findViewById<LinearLayout>(R.id.ll_filter_content).visibility = GONE
        requireView().findViewById<SlidingTabLayout>(R.id.tab_layout).setCurrentTab(0, false)
        requireView().findViewById<ViewPager>(R.id.vp_contain).setCurrentItem(0, false)
        // Set on whatever orderBody is after the render, so filterConfirm derives page 0 (-1 + 1)
        // whatever the bean's default status is.
        orderBody.OrderStatus = -1
        // A fresh applied query before getTabCount, so the counts are fetched without the old
        // filters.
        realBody = OrderBodyBean()
        getTabCount()
        filterConfirm()
    }

    /**
     * Counts from the last successful getTabCount, shown in the dialog by setFilterCount when it
     * opens; starts as an empty bean.
     */
    var tabData = TabCountBean.DataBean()

    /**
     * Applies the draft: shows the chip bar when any non-status filter is set, copies the draft
     * into a new realBody, re-renders the dialog from it, moves tab and pager to OrderStatus + 1
     * and asks for the list. Example: draft OrderStatus 5 with OrderTab 2 → orange filter icon,
     * label chip, page 6.
     */
    private fun filterConfirm() {
        // The ll_filter panel is hidden and pager and search shown on every call, whatever the
        // filters.
        requireView().findViewById<ScrollView>(R.id.ll_filter).visibility = GONE
        requireView().findViewById<ViewPager>(R.id.vp_contain).visibility = VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.rl_search).visibility = VISIBLE
        // OrderStatus is not part of this check; the selected tab reflects it instead. A review
        // type of null or -1 counts as unset, and so does labelColorCode "-1", even when "all" is
        // selected.
        val highOpinionReview = orderBody.praiseProcessSearchType
                if (orderBody.OrderTab != -1 || orderBody.OrderType != -1 || orderBody.OrderTime != -1 ||orderBody.labelColorCode != "-1"||(highOpinionReview != null && highOpinionReview != -1)||TextUtil.textNotEmpty(orderBody.serviceTypeId)) {
                    requireView().findViewById<AppCompatImageView>(R.id.aiv_filter).setBackgroundResource(R.mipmap.filter_orange)
                    requireView().findViewById<LinearLayout>(R.id.ll_filter_content).visibility = VISIBLE
                    if (TextUtil.textNotEmpty(labelStr)) {
                        requireView().findViewById<TextView>(R.id.tv_order_label).visibility = VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_order_label).text = labelStr
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_order_label).visibility = GONE
                    }
                    if (TextUtil.textNotEmpty(typeStr)) {
                        requireView().findViewById<TextView>(R.id.tv_order_type).visibility = VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_order_type).text = typeStr
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_order_type).visibility = GONE
                    }
                    if (TextUtil.textNotEmpty(timeStr)) {
                        requireView().findViewById<TextView>(R.id.tv_order_time).visibility = VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_order_time).text = timeStr
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_order_time).visibility = GONE
                    }
                    // A flagStr equal to "全部" gets no chip. Any other non-empty flagStr must match
                    // one of the six colour texts below, since those pick the drawable and the
                    // drawable is asserted non-null.
                    if (TextUtil.textNotEmpty(flagStr) && flagStr != "全部") {
                        requireView().findViewById<TextView>(R.id.tv_order_flag).visibility = VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_order_flag).text = flagStr
                        var drawable: Drawable? = null
                        when (flagStr) {
                            "红色" -> {
                                drawable = ResourcesCompat.getDrawable(
                                    resources,
                                    R.mipmap.flag_red,
                                    null
                                )
                            }
                            "灰色" -> {
                                drawable = ResourcesCompat.getDrawable(
                                    resources,
                                    R.mipmap.flag_gray,
                                    null
                                )
                            }
                            "黄色" -> {
                                drawable = ResourcesCompat.getDrawable(
                                    resources,
                                    R.mipmap.flag_yellow,
                                    null
                                )
                            }
                            "绿色" -> {
                                drawable = ResourcesCompat.getDrawable(
                                    resources,
                                    R.mipmap.flag_green,
                                    null
                                )
                            }
                            "蓝色" -> {
                                drawable = ResourcesCompat.getDrawable(
                                    resources,
                                    R.mipmap.flag_blue,
                                    null
                                )
                            }
                            "紫色" -> {
                                drawable = ResourcesCompat.getDrawable(
                                    resources,
                                    R.mipmap.flag_purple,
                                    null
                                )
                            }
                        }
                        // setCompoundDrawables draws nothing without bounds, so the drawable's own
                        // minimum size is used.
                        drawable!!.setBounds(
                            0, 0, drawable.minimumWidth, drawable.minimumHeight
                        )
                        requireView().findViewById<TextView>(R.id.tv_order_flag)
                            .setCompoundDrawables(null, null, drawable, null);
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_order_flag).visibility = GONE
                    }

                    // Review and service-type chips show their strings as they are; an empty
                    // string hides the chip.
                    if (TextUtil.textNotEmpty(highOpinionReviewStr)) {
                        requireView().findViewById<TextView>(R.id.tv_high_opinion_review).visibility = VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_high_opinion_review).text = highOpinionReviewStr
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_high_opinion_review).visibility = GONE
                    }
                    if (TextUtil.textNotEmpty(orderServiceType)) {
                        requireView().findViewById<TextView>(R.id.tv_order_service_type).visibility = VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_order_service_type).text = orderServiceType
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_order_service_type).visibility = GONE
                    }
                } else {
                    requireView().findViewById<AppCompatImageView>(R.id.aiv_filter).setBackgroundResource(R.mipmap.filter_gray)
                    requireView().findViewById<LinearLayout>(R.id.ll_filter_content).visibility = GONE}
        // Only the nine fields copied here carry over; anything else on the bean, such as
        // skipCount, starts from its default. Being a separate object, it is not touched by later
        // draft edits.
        this.realBody = OrderBodyBean()
        realBody.OrderStatus = orderBody.OrderStatus
        realBody.OrderType = orderBody.OrderType
        realBody.OrderTab = orderBody.OrderTab
        realBody.OrderTime = orderBody.OrderTime
        realBody.payOrderId = orderBody.payOrderId
        realBody.labelColorCode = orderBody.labelColorCode
        realBody.IsFetchSingle = orderBody.IsFetchSingle
        realBody.praiseProcessSearchType = orderBody.praiseProcessSearchType
        realBody.serviceTypeId = orderBody.serviceTypeId
        // Re-rendering from the applied query also makes orderBody a copy of it, so the next
        // dialog session starts from what was applied.
        updateFilterUI(customView,realBody)
        // Example: OrderStatus -1 → page 0 (all), 4 → page 5. When the page changes,
        // onPageSelected then rewrites status, payOrderId and skipCount on this realBody.
        val realPosition = realBody.OrderStatus + 1
        requireView().findViewById<SlidingTabLayout>(R.id.tab_layout).setCurrentTab(realPosition, false)
        requireView().findViewById<ViewPager>(R.id.vp_contain).setCurrentItem(realPosition, false)
        // The request is posted 100 ms later on this thread's looper, after the page switch above,
        // and goes through Router to OrderListRouter receivers with the applied query.
        Handler().postDelayed({
            Router.instance().getReceiver(OrderListRouter::class.java).getOrderList(realBody)
        },100)

    }

    /**
     * Renders the dialog for orderBody and rebinds every option listener. It works on a fresh copy
     * of the nine query fields (this local realBody hides the field of that name): all options are
     * reset to gray, the chosen one in each group turns orange, the summary strings are refreshed
     * from the chosen views' text, and the copy becomes this.orderBody. Returns without changes
     * when v is null.
     */
    fun updateFilterUI(v: View?, orderBody: OrderBodyBean) {
        if (v==null){
            return
        }
        val realBody = OrderBodyBean()
        realBody.OrderStatus = orderBody.OrderStatus
        realBody.OrderType = orderBody.OrderType
        realBody.OrderTab = orderBody.OrderTab
        realBody.OrderTime = orderBody.OrderTime
        realBody.payOrderId = orderBody.payOrderId
        realBody.labelColorCode = orderBody.labelColorCode
        realBody.IsFetchSingle = orderBody.IsFetchSingle
        realBody.praiseProcessSearchType = orderBody.praiseProcessSearchType
        realBody.serviceTypeId = orderBody.serviceTypeId
        // Each group's ids match the value range its listener passes: status 0..10, label 0..9,
        // type 0..2, time 0..3.
        val tvStatus0 = v.findViewById<TextView>(R.id.tv_status_0)
        val tvStatus1 = v.findViewById<TextView>(R.id.tv_status_1)
        val tvStatus2 = v.findViewById<TextView>(R.id.tv_status_2)
        val tvStatus3 = v.findViewById<TextView>(R.id.tv_status_3)
        val tvStatus4 = v.findViewById<TextView>(R.id.tv_status_4)
        val tvStatus5 = v.findViewById<TextView>(R.id.tv_status_5)
        val tvStatus6 = v.findViewById<TextView>(R.id.tv_status_6)
        val tvStatus7 = v.findViewById<TextView>(R.id.tv_status_7)
        val tvStatus8 = v.findViewById<TextView>(R.id.tv_status_8)
        val tvStatus9 = v.findViewById<TextView>(R.id.tv_status_9)
        val tvStatus10 = v.findViewById<TextView>(R.id.tv_status_10)


        val tvLabel0 = v.findViewById<TextView>(R.id.tv_label_0)
        val tvLabel1 = v.findViewById<TextView>(R.id.tv_label_1)
        val tvLabel2 = v.findViewById<TextView>(R.id.tv_label_2)
        val tvLabel3 = v.findViewById<TextView>(R.id.tv_label_3)
        val tvLabel4 = v.findViewById<TextView>(R.id.tv_label_4)
        val tvLabel5 = v.findViewById<TextView>(R.id.tv_label_5)
        val tvLabel6 = v.findViewById<TextView>(R.id.tv_label_6)
        val tvLabel7 = v.findViewById<TextView>(R.id.tv_label_7)
        val tvLabel8 = v.findViewById<TextView>(R.id.tv_label_8)
        val tvLabel9 = v.findViewById<TextView>(R.id.tv_label_9)


        val tvType0 = v.findViewById<TextView>(R.id.tv_type_0)
        val tvType1 = v.findViewById<TextView>(R.id.tv_type_1)
        val tvType2 = v.findViewById<TextView>(R.id.tv_type_2)

        val tvTime0 = v.findViewById<TextView>(R.id.tv_time_0)
        val tvTime1 = v.findViewById<TextView>(R.id.tv_time_1)
        val tvTime2 = v.findViewById<TextView>(R.id.tv_time_2)
        val tvTime3 = v.findViewById<TextView>(R.id.tv_time_3)

        val tvFlagAll = v.findViewById<TextView>(R.id.tv_flag_all)
        val llFlagRed = v.findViewById<LinearLayout>(R.id.ll_flag_red)
        val llFlagGray = v.findViewById<LinearLayout>(R.id.ll_flag_gray)
        val llFlagYellow = v.findViewById<LinearLayout>(R.id.ll_flag_yellow)
        val llFlagGreen = v.findViewById<LinearLayout>(R.id.ll_flag_green)
        val llFlagBlue = v.findViewById<LinearLayout>(R.id.ll_flag_blue)
        val llFlagPurple = v.findViewById<LinearLayout>(R.id.ll_flag_purple)
        val tvFlagRed = v.findViewById<TextView>(R.id.tv_flag_red)
        val tvFlagGray = v.findViewById<TextView>(R.id.tv_flag_gray)
        val tvFlagYellow = v.findViewById<TextView>(R.id.tv_flag_yellow)
        val tvFlagGreen = v.findViewById<TextView>(R.id.tv_flag_green)
        val tvFlagPurple = v.findViewById<TextView>(R.id.tv_flag_purple)
        val tvFlagBlue = v.findViewById<TextView>(R.id.tv_flag_blue)

        val tvHighOpinionReview0 = v.findViewById<TextView>(R.id.tv_high_opinion_review_0)
        val tvHighOpinionReview1 = v.findViewById<TextView>(R.id.tv_high_opinion_review_1)
        val tvHighOpinionReview2 = v.findViewById<TextView>(R.id.tv_high_opinion_review_2)
        val tvHighOpinionReview3 = v.findViewById<TextView>(R.id.tv_high_opinion_review_3)
        val tvHighOpinionReview4 = v.findViewById<TextView>(R.id.tv_high_opinion_review_4)
        val tvHighOpinionReview5 = v.findViewById<TextView>(R.id.tv_high_opinion_review_5)


        // Listeners are replaced on each render so they capture the newest copy; each click calls
        // updateFilterUI again, which binds them once more.
        tvStatus0.setOnClickListener {
            statusChange(0,realBody) }
        tvStatus1.setOnClickListener {
            statusChange(1,realBody) }
        tvStatus2.setOnClickListener {
            statusChange(2,realBody) }
        tvStatus3.setOnClickListener {
            statusChange(3,realBody) }
        tvStatus4.setOnClickListener {
            statusChange(4,realBody) }
        tvStatus5.setOnClickListener {
            statusChange(5,realBody) }
        tvStatus6.setOnClickListener {
            statusChange(6,realBody) }
        tvStatus7.setOnClickListener {
            statusChange(7,realBody) }
        tvStatus8.setOnClickListener {
            statusChange(8,realBody) }
        tvStatus9.setOnClickListener {
            statusChange(9,realBody) }
        tvStatus10.setOnClickListener {
            statusChange(10,realBody) }
        tvLabel0.setOnClickListener {
            labelChange(0,realBody) }
        tvLabel1.setOnClickListener {
            labelChange(1,realBody) }
        tvLabel2.setOnClickListener {
            labelChange(2,realBody) }
        tvLabel3.setOnClickListener {
            labelChange(3,realBody) }
        tvLabel4.setOnClickListener {
            labelChange(4,realBody) }
        tvLabel5.setOnClickListener {
            labelChange(5,realBody) }
        tvLabel6.setOnClickListener {
            labelChange(6,realBody) }
        tvLabel7.setOnClickListener {
            labelChange(7,realBody) }
        tvLabel8.setOnClickListener {
            labelChange(8,realBody) }
        tvLabel9.setOnClickListener {
            labelChange(9,realBody) }
        tvType0.setOnClickListener {
            typeChange(0,realBody) }
        tvType1.setOnClickListener {
            typeChange(1,realBody) }
        tvType2.setOnClickListener {
            typeChange(2,realBody) }
        tvTime0.setOnClickListener {
            timeChange(0,realBody) }
        tvTime1.setOnClickListener {
            timeChange(1,realBody) }
        tvTime2.setOnClickListener {
            timeChange(2,realBody) }
        tvTime3.setOnClickListener {
            timeChange(3,realBody) }
        tvFlagAll.setOnClickListener {
            flagChange("-1",realBody) }
        llFlagRed.setOnClickListener {
            flagChange("red" ,realBody) }
        llFlagGray.setOnClickListener {
            flagChange("gray" ,realBody) }
        llFlagYellow.setOnClickListener {
            flagChange("yellow" ,realBody) }
        llFlagBlue.setOnClickListener {
            flagChange("blue" ,realBody) }
        llFlagGreen.setOnClickListener {
            flagChange("green" ,realBody) }
        llFlagPurple.setOnClickListener {
            flagChange("purple" ,realBody) }
        // Review views do not map to their suffix: view 0 passes -1, views 1..3 pass 1..3, view 4
        // passes 0 and view 5 passes 5.
        tvHighOpinionReview0.setOnClickListener {
            highOpinionReviewChange(-1,realBody)
        }
        tvHighOpinionReview1.setOnClickListener {
            highOpinionReviewChange(1,realBody)
        }
        tvHighOpinionReview2.setOnClickListener {
            highOpinionReviewChange(2,realBody)
        }
        tvHighOpinionReview3.setOnClickListener {
            highOpinionReviewChange(3,realBody)
        }
        tvHighOpinionReview4.setOnClickListener {
            highOpinionReviewChange(0,realBody)
        }
        tvHighOpinionReview5.setOnClickListener {
            highOpinionReviewChange(5,realBody)
        }

        // Reset pass: every option goes back to the gray background and text colour before the
        // chosen ones are marked.
        tvStatus0.setBackgroundResource(R.drawable.bg_gray_light)
        tvStatus1.setBackgroundResource(R.drawable.bg_gray_light)
        tvStatus2.setBackgroundResource(R.drawable.bg_gray_light)
        tvStatus3.setBackgroundResource(R.drawable.bg_gray_light)
        tvStatus4.setBackgroundResource(R.drawable.bg_gray_light)
        tvStatus5.setBackgroundResource(R.drawable.bg_gray_light)
        tvStatus6.setBackgroundResource(R.drawable.bg_gray_light)
        tvStatus7.setBackgroundResource(R.drawable.bg_gray_light)
        tvStatus8.setBackgroundResource(R.drawable.bg_gray_light)
        tvStatus9.setBackgroundResource(R.drawable.bg_gray_light)
        tvStatus10.setBackgroundResource(R.drawable.bg_gray_light)
        tvLabel0.setBackgroundResource(R.drawable.bg_gray_light)
        tvLabel1.setBackgroundResource(R.drawable.bg_gray_light)
        tvLabel2.setBackgroundResource(R.drawable.bg_gray_light)
        tvLabel3.setBackgroundResource(R.drawable.bg_gray_light)
        tvLabel4.setBackgroundResource(R.drawable.bg_gray_light)
        tvLabel5.setBackgroundResource(R.drawable.bg_gray_light)
        tvLabel6.setBackgroundResource(R.drawable.bg_gray_light)
        tvLabel7.setBackgroundResource(R.drawable.bg_gray_light)
        tvLabel8.setBackgroundResource(R.drawable.bg_gray_light)
        tvLabel9.setBackgroundResource(R.drawable.bg_gray_light)
        tvType0.setBackgroundResource(R.drawable.bg_gray_light)
        tvType1.setBackgroundResource(R.drawable.bg_gray_light)
        tvType2.setBackgroundResource(R.drawable.bg_gray_light)
        tvTime0.setBackgroundResource(R.drawable.bg_gray_light)
        tvTime1.setBackgroundResource(R.drawable.bg_gray_light)
        tvTime2.setBackgroundResource(R.drawable.bg_gray_light)
        tvTime3.setBackgroundResource(R.drawable.bg_gray_light)
        tvFlagAll.setBackgroundResource(R.drawable.bg_gray_light)
        llFlagRed.setBackgroundResource(R.drawable.bg_gray_light)
        llFlagGray.setBackgroundResource(R.drawable.bg_gray_light)
        llFlagYellow.setBackgroundResource(R.drawable.bg_gray_light)
        llFlagGreen.setBackgroundResource(R.drawable.bg_gray_light)
        llFlagBlue.setBackgroundResource(R.drawable.bg_gray_light)
        llFlagPurple.setBackgroundResource(R.drawable.bg_gray_light)
        tvHighOpinionReview0.setBackgroundResource(R.drawable.bg_gray_light)
        tvHighOpinionReview1.setBackgroundResource(R.drawable.bg_gray_light)
        tvHighOpinionReview2.setBackgroundResource(R.drawable.bg_gray_light)
        tvHighOpinionReview3.setBackgroundResource(R.drawable.bg_gray_light)
        tvHighOpinionReview4.setBackgroundResource(R.drawable.bg_gray_light)
        tvHighOpinionReview5.setBackgroundResource(R.drawable.bg_gray_light)

        tvStatus0.setTextColor(resources.getColor(R.color.text_8B8B8B))
        tvStatus1.setTextColor(resources.getColor(R.color.text_8B8B8B))
        tvStatus2.setTextColor(resources.getColor(R.color.text_8B8B8B))
        tvStatus3.setTextColor(resources.getColor(R.color.text_8B8B8B))
        tvStatus4.setTextColor(resources.getColor(R.color.text_8B8B8B))
        tvStatus5.setTextColor(resources.getColor(R.color.text_8B8B8B))
        tvStatus6.setTextColor(resources.getColor(R.color.text_8B8B8B))
        tvStatus7.setTextColor(resources.getColor(R.color.text_8B8B8B))
        tvStatus8.setTextColor(resources.getColor(R.color.text_8B8B8B))
        tvStatus9.setTextColor(resources.getColor(R.color.text_8B8B8B))
        tvStatus10.setTextColor(resources.getColor(R.color.text_8B8B8B))
        tvLabel0.setTextColor(resources.getColor(R.color.text_8B8B8B))
        tvLabel1.setTextColor(resources.getColor(R.color.text_8B8B8B))
        tvLabel2.setTextColor(resources.getColor(R.color.text_8B8B8B))
        tvLabel3.setTextColor(resources.getColor(R.color.text_8B8B8B))
        tvLabel4.setTextColor(resources.getColor(R.color.text_8B8B8B))
        tvLabel5.setTextColor(resources.getColor(R.color.text_8B8B8B))
        tvLabel6.setTextColor(resources.getColor(R.color.text_8B8B8B))
        tvLabel7.setTextColor(resources.getColor(R.color.text_8B8B8B))
        tvLabel8.setTextColor(resources.getColor(R.color.text_8B8B8B))
        tvLabel9.setTextColor(resources.getColor(R.color.text_8B8B8B))
        tvType0.setTextColor(resources.getColor(R.color.text_8B8B8B))
        tvType1.setTextColor(resources.getColor(R.color.text_8B8B8B))
        tvType2.setTextColor(resources.getColor(R.color.text_8B8B8B))
        tvTime0.setTextColor(resources.getColor(R.color.text_8B8B8B))
        tvTime1.setTextColor(resources.getColor(R.color.text_8B8B8B))
        tvTime2.setTextColor(resources.getColor(R.color.text_8B8B8B))
        tvTime3.setTextColor(resources.getColor(R.color.text_8B8B8B))
        tvFlagAll.setTextColor(resources.getColor(R.color.text_8B8B8B))
        tvFlagRed.setTextColor(resources.getColor(R.color.text_8B8B8B))
        tvFlagGray.setTextColor(resources.getColor(R.color.text_8B8B8B))
        tvFlagYellow.setTextColor(resources.getColor(R.color.text_8B8B8B))
        tvFlagGreen.setTextColor(resources.getColor(R.color.text_8B8B8B))
        tvFlagBlue.setTextColor(resources.getColor(R.color.text_8B8B8B))
        tvFlagPurple.setTextColor(resources.getColor(R.color.text_8B8B8B))
        tvHighOpinionReview0.setTextColor(resources.getColor(R.color.text_8B8B8B))
        tvHighOpinionReview1.setTextColor(resources.getColor(R.color.text_8B8B8B))
        tvHighOpinionReview2.setTextColor(resources.getColor(R.color.text_8B8B8B))
        tvHighOpinionReview3.setTextColor(resources.getColor(R.color.text_8B8B8B))
        tvHighOpinionReview4.setTextColor(resources.getColor(R.color.text_8B8B8B))
        tvHighOpinionReview5.setTextColor(resources.getColor(R.color.text_8B8B8B))

        // Status highlight only. -1 or anything outside 0..10 leaves all status options gray, and
        // no summary string is kept for status.
        when (realBody.OrderStatus) {
            0 -> {
                tvStatus0.setBackgroundResource(R.drawable.out_orange_in_orange)
                tvStatus0.setTextColor(resources.getColor(R.color.colorPrimary))
            }
            1 -> {
                tvStatus1.setBackgroundResource(R.drawable.out_orange_in_orange)
                tvStatus1.setTextColor(resources.getColor(R.color.colorPrimary))
            }
            2 -> {
                tvStatus2.setBackgroundResource(R.drawable.out_orange_in_orange)
                tvStatus2.setTextColor(resources.getColor(R.color.colorPrimary))
            }
            3 -> {
                tvStatus3.setBackgroundResource(R.drawable.out_orange_in_orange)
                tvStatus3.setTextColor(resources.getColor(R.color.colorPrimary))
            }
            4 -> {
                tvStatus4.setBackgroundResource(R.drawable.out_orange_in_orange)
                tvStatus4.setTextColor(resources.getColor(R.color.colorPrimary))
            }
            5 -> {
                tvStatus5.setBackgroundResource(R.drawable.out_orange_in_orange)
                tvStatus5.setTextColor(resources.getColor(R.color.colorPrimary))
            }
            6 -> {
                tvStatus6.setBackgroundResource(R.drawable.out_orange_in_orange)
                tvStatus6.setTextColor(resources.getColor(R.color.colorPrimary))
            }
            7 -> {
                tvStatus7.setBackgroundResource(R.drawable.out_orange_in_orange)
                tvStatus7.setTextColor(resources.getColor(R.color.colorPrimary))
            }
            8 -> {
                tvStatus8.setBackgroundResource(R.drawable.out_orange_in_orange)
                tvStatus8.setTextColor(resources.getColor(R.color.colorPrimary))
            }
            9 -> {
                tvStatus9.setBackgroundResource(R.drawable.out_orange_in_orange)
                tvStatus9.setTextColor(resources.getColor(R.color.colorPrimary))
            }
            10 -> {
                tvStatus10.setBackgroundResource(R.drawable.out_orange_in_orange)
                tvStatus10.setTextColor(resources.getColor(R.color.colorPrimary))
            }
        }
        // Label cases are listed out of numeric order but cover 0..9; any other value, -1
        // included, empties labelStr.
        when (realBody.OrderTab) {
            0 -> {
                tvLabel0.setBackgroundResource(R.drawable.out_orange_in_orange)
                tvLabel0.setTextColor(resources.getColor(R.color.colorPrimary))
                labelStr = tvLabel0.text.toString()
            }
            1 -> {
                tvLabel1.setBackgroundResource(R.drawable.out_orange_in_orange)
                tvLabel1.setTextColor(resources.getColor(R.color.colorPrimary))
                labelStr = tvLabel1.text.toString()
            }
            2 -> {
                tvLabel2.setBackgroundResource(R.drawable.out_orange_in_orange)
                tvLabel2.setTextColor(resources.getColor(R.color.colorPrimary))
                labelStr = tvLabel2.text.toString()
            }
            4 -> {
                tvLabel4.setBackgroundResource(R.drawable.out_orange_in_orange)
                tvLabel4.setTextColor(resources.getColor(R.color.colorPrimary))
                labelStr = tvLabel4.text.toString()
            }
            8 -> {
                tvLabel8.setBackgroundResource(R.drawable.out_orange_in_orange)
                tvLabel8.setTextColor(resources.getColor(R.color.colorPrimary))
                labelStr = tvLabel8.text.toString()
            }
            3 -> {
                tvLabel3.setBackgroundResource(R.drawable.out_orange_in_orange)
                tvLabel3.setTextColor(resources.getColor(R.color.colorPrimary))
                labelStr = tvLabel3.text.toString()
            }
            6 -> {
                tvLabel6.setBackgroundResource(R.drawable.out_orange_in_orange)
                tvLabel6.setTextColor(resources.getColor(R.color.colorPrimary))
                labelStr = tvLabel6.text.toString()
            }
            7 -> {
                tvLabel7.setBackgroundResource(R.drawable.out_orange_in_orange)
                tvLabel7.setTextColor(resources.getColor(R.color.colorPrimary))
                labelStr = tvLabel7.text.toString()
            }
            5 -> {
                tvLabel5.setBackgroundResource(R.drawable.out_orange_in_orange)
                tvLabel5.setTextColor(resources.getColor(R.color.colorPrimary))
                labelStr = tvLabel5.text.toString()
            }
            9 -> {
                tvLabel9.setBackgroundResource(R.drawable.out_orange_in_orange)
                tvLabel9.setTextColor(resources.getColor(R.color.colorPrimary))
                labelStr = tvLabel9.text.toString()
            }
            else -> {
                labelStr = ""
            }
        }
        // Type and time follow the same pattern: a chosen value highlights its view and copies its
        // text, anything else empties the string.
        when (realBody.OrderType) {
            0 -> {
                tvType0.setBackgroundResource(R.drawable.out_orange_in_orange)
                tvType0.setTextColor(resources.getColor(R.color.colorPrimary))
                typeStr = tvType0.text.toString()
            }
            1 -> {
                tvType1.setBackgroundResource(R.drawable.out_orange_in_orange)
                tvType1.setTextColor(resources.getColor(R.color.colorPrimary))
                typeStr = tvType1.text.toString()
            }
            2 -> {
                tvType2.setBackgroundResource(R.drawable.out_orange_in_orange)
                tvType2.setTextColor(resources.getColor(R.color.colorPrimary))
                typeStr = tvType2.text.toString()
            }
            else -> {
                typeStr = ""
            }
        }
        when (realBody.OrderTime) {
            0 -> {
                tvTime0.setBackgroundResource(R.drawable.out_orange_in_orange)
                tvTime0.setTextColor(resources.getColor(R.color.colorPrimary))
                timeStr = tvTime0.text.toString()
            }
            1 -> {
                tvTime1.setBackgroundResource(R.drawable.out_orange_in_orange)
                tvTime1.setTextColor(resources.getColor(R.color.colorPrimary))
                timeStr = tvTime1.text.toString()
            }
            2 -> {
                tvTime2.setBackgroundResource(R.drawable.out_orange_in_orange)
                tvTime2.setTextColor(resources.getColor(R.color.colorPrimary))
                timeStr = tvTime2.text.toString()
            }
            3 -> {
                tvTime3.setBackgroundResource(R.drawable.out_orange_in_orange)
                tvTime3.setTextColor(resources.getColor(R.color.colorPrimary))
                timeStr = tvTime3.text.toString()
            }
            else -> {
                timeStr = ""
            }
        }
        // "All" is highlighted only when labelColorCode is "-1" and isMarkAll is set; with "-1"
        // and isMarkAll false the colour chain below matches nothing and flagStr becomes empty. A
        // colour highlights its row background and tints only its text view.
        if (realBody.labelColorCode == "-1" && isMarkAll) {
            tvFlagAll.setBackgroundResource(R.drawable.out_orange_in_orange)
            tvFlagAll.setTextColor(resources.getColor(R.color.colorPrimary))
            flagStr = tvFlagAll.text.toString()

        } else {
            if (realBody.labelColorCode == "red") {
                llFlagRed.setBackgroundResource(R.drawable.out_orange_in_orange)
                tvFlagRed.setTextColor(resources.getColor(R.color.colorPrimary))
                flagStr = tvFlagRed.text.toString()
            } else if (realBody.labelColorCode == "gray") {
                llFlagGray.setBackgroundResource(R.drawable.out_orange_in_orange)
                tvFlagGray.setTextColor(resources.getColor(R.color.colorPrimary))
                flagStr = tvFlagGray.text.toString()
            } else if (realBody.labelColorCode == "yellow") {
                llFlagYellow.setBackgroundResource(R.drawable.out_orange_in_orange)
                tvFlagYellow.setTextColor(resources.getColor(R.color.colorPrimary))
                flagStr = tvFlagYellow.text.toString()
            } else if (realBody.labelColorCode == "green") {
                llFlagGreen.setBackgroundResource(R.drawable.out_orange_in_orange)
                tvFlagGreen.setTextColor(resources.getColor(R.color.colorPrimary))
                flagStr = tvFlagGreen.text.toString()
            } else if (realBody.labelColorCode == "blue") {
                llFlagBlue.setBackgroundResource(R.drawable.out_orange_in_orange)
                tvFlagBlue.setTextColor(resources.getColor(R.color.colorPrimary))
                flagStr = tvFlagBlue.text.toString()
            } else if (realBody.labelColorCode == "purple") {
                llFlagPurple.setBackgroundResource(R.drawable.out_orange_in_orange)
                tvFlagPurple.setTextColor(resources.getColor(R.color.colorPrimary))
                flagStr = tvFlagPurple.text.toString()
            } else{
                flagStr = ""
            }
        }

        // -1 highlights the first review view but leaves highOpinionReviewStr empty, matching
        // filterConfirm, which treats -1 as no filter; null falls to else and highlights nothing.
        when (realBody.praiseProcessSearchType) {
            -1 -> {
                tvHighOpinionReview0.setBackgroundResource(R.drawable.out_orange_in_orange)
                tvHighOpinionReview0.setTextColor(resources.getColor(R.color.colorPrimary))
                highOpinionReviewStr = ""
            }
            1 -> {
                tvHighOpinionReview1.setBackgroundResource(R.drawable.out_orange_in_orange)
                tvHighOpinionReview1.setTextColor(resources.getColor(R.color.colorPrimary))
                highOpinionReviewStr = tvHighOpinionReview1.text.toString()
            }
            2 -> {
                tvHighOpinionReview2.setBackgroundResource(R.drawable.out_orange_in_orange)
                tvHighOpinionReview2.setTextColor(resources.getColor(R.color.colorPrimary))
                highOpinionReviewStr = tvHighOpinionReview2.text.toString()
            }
            3 -> {
                tvHighOpinionReview3.setBackgroundResource(R.drawable.out_orange_in_orange)
                tvHighOpinionReview3.setTextColor(resources.getColor(R.color.colorPrimary))
                highOpinionReviewStr = tvHighOpinionReview3.text.toString()
            }
            0 -> {
                tvHighOpinionReview4.setBackgroundResource(R.drawable.out_orange_in_orange)
                tvHighOpinionReview4.setTextColor(resources.getColor(R.color.colorPrimary))
                highOpinionReviewStr = tvHighOpinionReview4.text.toString()
            }
            5 -> {
                tvHighOpinionReview5.setBackgroundResource(R.drawable.out_orange_in_orange)
                tvHighOpinionReview5.setTextColor(resources.getColor(R.color.colorPrimary))
                highOpinionReviewStr = tvHighOpinionReview5.text.toString()
            }
            else -> {
                highOpinionReviewStr = ""
            }
        }
        // Runs before this.orderBody is replaced below, so updateFilterOrderService checks and may
        // clear the serviceTypeId of the previous draft, not of the copy made here.
        updateFilterOrderService()
        // The copy becomes the draft that the next tap edits and that filterConfirm applies.
        this.orderBody = realBody
    }
    /**
     * Draft query the dialog edits; filterConfirm copies it into realBody.
     */
    var orderBody = OrderBodyBean()

    /**
     * Router callback; skipped until onCreateView has run, since getTabCount writes to the tab
     * layout.
     */
    override fun refreshTabCount() {
        if (isOk) {
            getTabCount()
        }
    }
    /**
     * Applied query: what the list pages were last asked to load and what getTabCount counts
     * against. Rebuilt by filterConfirm and resetOrderList; onPageSelected and the menu tap write
     * its status directly.
     */
    var realBody = OrderBodyBean()
    /**
     * Event handler run on the main thread. Known types jump to a page or preset a filter and
     * return early; any other type, null included, shows page 0 and requests an unfiltered list.
     */
    @Subscribe(runThread = RunThread.MAIN)
    override fun toTab(type: String?) {
        super.toTab(type)
        when (type) {
            "waitForPay" -> {
                // Status 0 is page 1, so draft and pager agree. The draft is not applied here; the
                // list is asked to refresh instead.
                orderBody.OrderStatus = 0
                requireView().findViewById<ViewPager>(R.id.vp_contain).setCurrentItem(1, false)
                Router.instance().getReceiver(OrderListRouter::class.java).onRefresh(true)
                return
            }
            "employ" -> {
                // Page 3 is the status-2 tab; no filter changes.
                requireView().findViewById<ViewPager>(R.id.vp_contain).setCurrentItem(3, false)
                return
            }
            "abnOrder" -> {
                // Presets label 2 on the all-orders page and applies it at once. customView is
                // inflated if needed because updateFilterUI does nothing without it, and that
                // render is what sets labelStr for the chip bar.
                orderBody.OrderStatus = -1
                orderBody.OrderTab = 2
                requireView().findViewById<ViewPager>(R.id.vp_contain).setCurrentItem(0, false)
                if (customView == null) {
                    customView = View.inflate(
                        activity, R.layout.dialog_order_filter_menu, null
                    )
                }
                updateFilterUI(customView,orderBody)
                filterConfirm()

                return
            }
            "addPay" -> {
                // Same flow with label 9.
                orderBody.OrderStatus = -1
                orderBody.OrderTab = 9
                requireView().findViewById<ViewPager>(R.id.vp_contain).setCurrentItem(0, false)
                if (customView == null) {
                    customView = View.inflate(
                        activity, R.layout.dialog_order_filter_menu, null
                    )
                }
                updateFilterUI(customView,orderBody)
                filterConfirm()
                return
            }
            "postSale" -> {
                // Same flow with label 8.
                orderBody.OrderStatus = -1
                orderBody.OrderTab = 8
                requireView().findViewById<ViewPager>(R.id.vp_contain).setCurrentItem(0, false)
                if (customView == null) {
                    customView = View.inflate(
                        activity, R.layout.dialog_order_filter_menu, null
                    )
                }
                updateFilterUI(customView,orderBody)
                filterConfirm()
                return
            }
        }
        // Fallback: page 0 and a request with a default query, leaving orderBody and realBody as
        // they were.
        requireView().findViewById<ViewPager>(R.id.vp_contain).setCurrentItem(0, false)
        Router.instance().getReceiver(OrderListRouter::class.java).getOrderList(OrderBodyBean())

    }

    /**
     * Builds and shows the filter sheet. A new content view is inflated each time, so the
     * service-type tag data and adapter from earlier sessions are dropped; rendering from realBody
     * makes the draft a copy of what is applied.
     */
    private fun openFilterDialog() {
        customView = View.inflate(
            activity, R.layout.dialog_order_filter_menu, null
        )
        updateFilterUI(customView,realBody)
        filterDialog = CustomDialog.build(
            context as AppCompatActivity, customView,object : CustomDialog.OnBindView{
                override fun onBind(dialog: CustomDialog, v: View) {
                    val tvCon = v.findViewById<TextView>(R.id.tv_filter_confirm)
                    val btnClose = v.findViewById<AppCompatImageView>(R.id.aiv_close)
                    val btnClear = v.findViewById<TextView>(R.id.tv_clear)
                    // Close discards unconfirmed taps by re-rendering from the applied realBody,
                    // which also resets orderBody.
                    btnClose.setOnClickListener {
                        dialog.doDismiss()
                        updateFilterUI(customView,realBody)
                    }
                    // Applying before dismissing lets filterConfirm's render run while the dialog
                    // still counts as shown, which updateFilterOrderService needs to refresh the
                    // tags.
                    tvCon.setOnClickListener {
                        filterConfirm()
                        dialog.doDismiss()
                    }
                    // Clear resets only the draft and the view; nothing is applied until confirm.
                    btnClear.setOnClickListener{
                        orderBody = OrderBodyBean()
                        isMarkAll = false
                        updateFilterUI(customView,orderBody)
                    }
                }
            }
        )
        // The sheet sits at the bottom, full width and as tall as its content.
        filterDialog!!.setAlign(BaseDialog.ALIGN.BOTTOM).setCustomLayoutParams(
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
            )
        filterDialog!!.show()
        // Counts come from the last getTabCount result, not from a new request.
        setFilterCount(customView,tabData)
    }

    /**
     * Fetches service types for the dialog. The section stays hidden until data arrives; a
     * non-empty payload gets an entry with empty id and text "全部" put first, is stored as the
     * section's view tag (the hand-off to updateFilterOrderService) and the dialog is re-rendered
     * from the draft.
     */
    private fun getOrderItemServiceList(){
        val llOrderTypeContent= customView?.findViewById<LinearLayout>(R.id.ll_order_service_type)
        llOrderTypeContent?.visibility = GONE
        (mViewModel as OrderManageViewModel).getOrderItemServiceList().observe(this){
            // An empty, null or failed result leaves no tag on a newly inflated customView, so the
            // section stays hidden.
            if (it.isOk && it.data !=null && it.data.payload != null && it.data.payload.isNotEmpty()){
                it.data.payload.add(0, OrderItemServiceListBean.OrderItemServiceBean("", "全部", 0))
                customView?.findViewById<LinearLayout>(R.id.ll_order_service_type)?.tag = it.data.payload
                updateFilterUI(customView,orderBody)
            }
        }
    }

    /**
     * Shows the service-type section only when its tag holds a non-empty list; the tags themselves
     * are built only while the dialog is shown.
     */
    private fun updateFilterOrderService(){
        val llOrderTypeContent= customView?.findViewById<LinearLayout>(R.id.ll_order_service_type)
        llOrderTypeContent?.visibility = GONE
        val data = llOrderTypeContent?.tag
        if (data!=null && data is List<*> && data.size > 0){
            llOrderTypeContent?.visibility = VISIBLE
        }else{
            llOrderTypeContent?.visibility = GONE
            return
        }
        // While the dialog is not shown only visibility is set; the adapter is built on a later
        // render while it is.
        if (filterDialog!=null && filterDialog?.isShow == true){
            val fl = customView?.findViewById<TagFlowLayout>(R.id.fl_order_service_type)
            if (fl!=null && filterDialog?.isShow == true){
                if (fl.adapter == null) {
                    // Four tags per row: screen width less 62dp, split in four. Example: 1080 px
                    // screen at density 3 → (1080 - 186) / 4 = 223 px.
                    val tagWidth = (ScreenUtils.getScreenWidth() - SmartUtil.dp2px(62F)) / 4
                    @Suppress("UNCHECKED_CAST")
                    fl.adapter = OrderServiceFilterAdapter(this, tagWidth, data as List<OrderItemServiceListBean.OrderItemServiceBean>)
                }
                // The adapter is made once per inflated view; later renders only notify it.
                fl.adapter.notifyDataChanged()
                // Re-select the tag of the chosen service type, or drop the choice if it is gone
                var selected = false
                // A null serviceTypeId skips matching and clicks nothing. The click is posted to
                // the flow layout's queue rather than made inline, and index counts the "全部" entry
                // as 0, whose empty id matches an empty serviceTypeId.
                if (orderBody.serviceTypeId!=null){
                    data.forEachIndexed { index, any ->
                        if (orderBody.serviceTypeId == (any as OrderItemServiceListBean.OrderItemServiceBean).serviceTypeId){
                            fl.post {
                                fl.getChildAt(index).performClick()
                            }
                            selected = true
                        }
                    }
                    if (!selected){
                        orderBody.serviceTypeId = null
                        orderServiceType = ""
                    }

                }
            }
        }



    }



}
