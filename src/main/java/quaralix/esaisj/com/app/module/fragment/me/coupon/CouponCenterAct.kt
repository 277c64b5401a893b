/*
 * Shows a coupon center with two lists: coupons the user has not claimed yet, each with a claim
 * button, and the user's own coupons, paged and filtered by three status tabs whose labels carry
 * counts. initData starts three requests: the unclaimed list, page 1 of the owned list, and the
 * counts. The fields page and status are shared by the tab handlers, both load-more handlers, the
 * claim callback and findCouponPaging. findCouponPaging always builds its request from their
 * current values, so each caller sets them first. Every answer both ends the refresh layout's
 * load-more and sets the adapter's load-more state, so the two footers stay in step. Each request
 * is disposed at ON_DESTROY, and each success callback checks isFinishing and isDestroyed before
 * it touches views.
 */
package quaralix.esaisj.com.app.module.fragment.me.coupon

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.silencedut.router.Router
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.act_coupon_center.*

import okhttp3.MediaType.Companion.toMediaTypeOrNull

import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.MultiStateUtils
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.adapter.CouponUnreceivedAdapter
import quaralix.esaisj.com.app.adapter.YouhuiAdapter
import quaralix.esaisj.com.app.bean.CouponPageBean
import quaralix.esaisj.com.app.bean.CouponPostResponse
import quaralix.esaisj.com.app.bean.CouponStatisticsBean
import quaralix.esaisj.com.app.bean.CouponUnreceivedBean
import quaralix.esaisj.com.app.databinding.ActCouponCenterBinding
import quaralix.esaisj.com.app.module.activity.main.MainActivity
import quaralix.esaisj.com.app.nova.BaseActivity
import quaralix.esaisj.com.app.permission.PermissUtils
import quaralix.esaisj.com.app.router.Tiaozhuanfabudingdan
import quaralix.esaisj.com.app.service.ICouponApiService
import quaralix.esaisj.com.app.utils.ImgLeftToast
import quaralix.esaisj.com.app.utils.SPUtils
import quaralix.esaisj.com.app.utils.ToastUtils
import quaralix.esaisj.com.app.widget.refresh.ClassicsFooter

/**
 * @Desc: 优惠券中心
 */
class CouponCenterAct : BaseActivity<ActCouponCenterBinding>(R.layout.act_coupon_center), OnItemChildClickListener {
    /**
     * The 1-based page number sent to getFindCouponPaging. Tab switches and successful claims
     * reset it to 1. The load-more handlers raise it before asking for the next page, and a failed
     * later page lowers it again.
     */
    var page = 1
    /**
     * Rows asked for per page. Nothing in this class changes it, so page n covers rows (n-1)*10+1
     * to n*10.
     */
    var pageSize = 10
    /**
     * Status filter sent with each paging request: 0, 1 and 2 belong to the first, second and
     * third tab. The same value is copied to youhuiAdapter.currentPage.
     */
    var status = 0
    lateinit var unreceivedAdapter: CouponUnreceivedAdapter
    lateinit var youhuiAdapter: YouhuiAdapter
    /**
     * Set only from a page-1 answer. The load-more handlers compare its totalElements with the row
     * count, and they check isInitialized because no page 1 may have arrived yet.
     */
    lateinit var payloadBean: CouponPageBean.PayloadBean
    override fun initView() {
        rv_unreceived.layoutManager = LinearLayoutManager(this)
        rv.layoutManager = LinearLayoutManager(this)
        // Both adapters start with no rows; the request callbacks fill them.
        unreceivedAdapter = CouponUnreceivedAdapter(null)
        // Registering iv_coupon_get is what makes a tap on it reach onItemChildClick below.
        unreceivedAdapter.addChildClickViewIds(R.id.iv_coupon_get)
        rv_unreceived.adapter = unreceivedAdapter
        // The tab index 0 given here matches the initial status of 0.
        youhuiAdapter = YouhuiAdapter(0, null, this)
        rv.adapter = youhuiAdapter
        // Each tab handler marks its own underline and text colour and clears the other two. It
        // then sets status and currentPage to its index, resets page to 1 and reloads with the
        // dialog, so the page-1 answer replaces every row.
        ll_tab1.setOnClickListener {
            v_tab1.visibility = View.VISIBLE
            v_tab2.visibility = View.INVISIBLE
            v_tab3.visibility = View.INVISIBLE
            tv_tab1.setTextColor(resources.getColor(R.color.colorPrimary))
            tv_tab2.setTextColor(resources.getColor(R.color.neirong))
            tv_tab3.setTextColor(resources.getColor(R.color.neirong))
            status = 0
            page = 1
            youhuiAdapter.currentPage = 0
            findCouponPaging(true)
        }

        // Same steps as the first tab, with index 1.
        ll_tab2.setOnClickListener {
            v_tab1.visibility = View.INVISIBLE
            v_tab2.visibility = View.VISIBLE
            v_tab3.visibility = View.INVISIBLE
            tv_tab1.setTextColor(resources.getColor(R.color.neirong))
            tv_tab2.setTextColor(resources.getColor(R.color.colorPrimary))
            tv_tab3.setTextColor(resources.getColor(R.color.neirong))
            status = 1
            page = 1
            youhuiAdapter.currentPage = 1
            findCouponPaging(true)
        }

        // Same steps as the first tab, with index 2.
        ll_tab3.setOnClickListener {
            v_tab1.visibility = View.INVISIBLE
            v_tab2.visibility = View.INVISIBLE
            v_tab3.visibility = View.VISIBLE
            tv_tab1.setTextColor(resources.getColor(R.color.neirong))
            tv_tab2.setTextColor(resources.getColor(R.color.neirong))
            tv_tab3.setTextColor(resources.getColor(R.color.colorPrimary))
            status = 2
            page = 1
            youhuiAdapter.currentPage = 2
            findCouponPaging(true)
        }

        rlt_rule.setOnClickListener {
            ActivityUtils.startActivity(YouhuiquanTipsAct::class.java)
        }
        // The empty view's text is set once here; the paging callback switches msv to that view
        // when no rows come back.
        msv.findViewById<TextView>(R.id.tv_empty).text = "暂无优惠券"
        // The activity itself handles claim taps, in onItemChildClick.
        unreceivedAdapter.setOnItemChildClickListener(this)

        /*************** refresh_layout 监听   **************/
        srl.autoLoadMore()
        // Without a footer, finishLoadMore cannot end the layout's load-more, which then holds the list.
        srl.setRefreshFooter(ClassicsFooter(this))
        // This handler and the adapter's load-more handler below apply the same stop rule, so a
        // change to one must go to the other. One scroll to the bottom fires both, the adapter's
        // first, so this one does nothing while the adapter's load is out or once its answer has
        // finished this layout's load-more.
        srl.setOnLoadMoreListener {
            if (youhuiAdapter.loadMoreModule.isLoading || srl.state != RefreshState.Loading) return@setOnLoadMoreListener
            if (::payloadBean.isInitialized) {
                // Example: if totalElements is 23 and pageSize is 10, pages 1 to 3 give 23 rows.
                // 23 >= 23 then ends load-more with no request. If the server leaves totalElements
                // null, !! throws here.
                if (youhuiAdapter.data.size >= payloadBean.totalElements!!) {   // 为了列表全部加载完成后不能上滑
                    // No delay, success, and the no-more-data flag, so the footer stops offering
                    // further pages.
                    srl.finishLoadMore(0, true, true)
                    return@setOnLoadMoreListener
                }
            }
            // The page is raised before the request; onError lowers it again if that page fails.
            page++
            if (youhuiAdapter.data.size > 0) {
                findCouponPaging(false)
            } else {
                srl.finishLoadMore(0, true, false)
            }
        }

        // The adapter's own load-more applies the same rule. It also calls loadMoreEnd so the
        // adapter's footer stops too.
        youhuiAdapter.loadMoreModule.setOnLoadMoreListener {
            if (::payloadBean.isInitialized) {
                if (youhuiAdapter.data.size >= payloadBean.totalElements!!) {   // 为了列表全部加载完成后不能上滑
                    srl.finishLoadMore(0, true, true)
                    // Without loadMoreEnd the adapter would keep firing this handler at the bottom
                    // of a complete list.
                    youhuiAdapter.loadMoreModule.loadMoreEnd()
                    return@setOnLoadMoreListener
                }
            }
            page++
            if (youhuiAdapter.data.size > 0) {
                findCouponPaging(false)
            } else {
                srl.finishLoadMore(0, true, false)
            }
        }
        // Lets the adapter's load-more fire even when the first page does not fill the screen.
        youhuiAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        /**
         * 点击事件
         */
        youhuiAdapter.addChildClickViewIds(R.id.tv_use)
        // Tapping use first passes the publish permission check in PermissUtils; only its onNext
        // callback moves on, and where it goes depends on the saved categoryId.
        youhuiAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {          //这里如果还有其他地方需要点击事件，就可以写了
                R.id.tv_use -> {
                    PermissUtils.hasPermissPublishEx(this, object : PermissUtils.IListener {
                        override fun onNext() {
                            // With no saved categoryId, null or empty, MainActivity opens with
                            // type "publish", all other activities close and the Router receiver
                            // for Tiaozhuanfabudingdan is called. Otherwise the order page opens
                            // with that id and this screen finishes.
                            if (null == SPUtils.getValue(this@CouponCenterAct, "categoryId", String::class.java) || TextUtils.isEmpty(SPUtils.getValue(this@CouponCenterAct, "categoryId", String::class.java))) {
                                val intent = Intent(this@CouponCenterAct, MainActivity::class.java)
                                intent.putExtra("type", "publish")
                                startActivity(intent)
                                ActivityUtils.finishOtherActivities(MainActivity::class.java, true)
                                Router.instance().getReceiver(Tiaozhuanfabudingdan::class.java).tiaozhuanfabudingdan()
                            } else {
                                MainActivity.jumpToOrderModelPage(this@CouponCenterAct, SPUtils.getValue(this@CouponCenterAct, "categoryId", String::class.java))
                                finish()
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * The three requests write to separate views, so the order in which their answers arrive does
     * not change the result.
     */
    override fun initData() {
        findUnreceivedCouponList()
        findCouponPaging(true)
        getCouponCount()
    }

    /**
     * Loads the "DAI_JIN" counts into the three tab labels. It runs at start and again after each
     * successful claim, so the labels follow the claimed coupon.
     */
    private fun getCouponCount() {
        RetrofitUtils.create(ICouponApiService::class.java).getCouponStatistics("DAI_JIN")
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                if (!this.isFinishing && !this.isDestroyed) {
                    this.showLoadingDialog()
                }
            }
            .doFinally {
                if (!this.isFinishing && !this.isDestroyed) {
                    this.dismissLoadingDialog()
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : BaseObserver<CouponStatisticsBean>() {
                override fun onError(baseErrorBean: BaseErrorBean) {
                    dismissLoadingDialog()
                }

                override fun onComplete() {
                    dismissLoadingDialog()
                    super.onComplete()
                }

                override fun onSuccess(bean: CouponStatisticsBean?) {
                    if (this@CouponCenterAct.isFinishing || this@CouponCenterAct.isDestroyed) {
                        return
                    }
                    bean?.run {
                        this.payload?.run {
                            // The counts are compared as strings. "0" keeps the plain label, and
                            // any other value, for example "3", is added to it as "(3张)".
                            if (this.unusedCountStr == "0") {
                                this@CouponCenterAct.tv_tab1.text = "未使用"
                            } else {
                                this@CouponCenterAct.tv_tab1.text = "未使用(${this.unusedCountStr}张)"
                            }
                            if (this.usedCountStr == "0") {
                                this@CouponCenterAct.tv_tab2.text = "已使用"
                            } else {
                                this@CouponCenterAct.tv_tab2.text = "已使用(${this.usedCountStr}张)"
                            }
                            if (this.expiredCountStr == "0") {
                                this@CouponCenterAct.tv_tab3.text = "已过期"
                            } else {
                                this@CouponCenterAct.tv_tab3.text = "已过期(${this.expiredCountStr}张)"
                            }
                        }
                    }
                }
            })
    }

    /**
     * finishLoadMore() 获取数据后必须要有的方法，
     */
    private fun findCouponPaging(showLoading: Boolean) {
        // Asks for the current page, pageSize and status. Callers pass true for page-1 loads
        // (start, tab switch, claim) and false for load-more, where only the footer shows
        // progress.
        RetrofitUtils.create(ICouponApiService::class.java).getFindCouponPaging("DAI_JIN", page, pageSize, status)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                if (!this.isFinishing && !this.isDestroyed) {
                    when {
                        showLoading -> {
                            this.showLoadingDialog()
                        }
                        else -> {
                            //不显示加载弹窗
                        }
                    }

                }
            }
            .doFinally {
                // The dialog is dismissed here in any case, including a load-more that never
                // showed it.
                if (!this.isFinishing && !this.isDestroyed) {
                    this.dismissLoadingDialog()
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : BaseObserver<CouponPageBean>() {
                // A page-1 failure leaves page at 1 and keeps the rows and state view that were
                // already shown.
                override fun onError(baseErrorBean: BaseErrorBean) {
                    dismissLoadingDialog()
                    // A later page that fails takes page back and ends both load-mores, the
                    // adapter's offering a retry.
                    if (page > 1) {
                        page--
                        srl.finishLoadMore(false)
                        youhuiAdapter.loadMoreModule.loadMoreFail()
                    }
                }

                override fun onComplete() {
                    dismissLoadingDialog()
                    super.onComplete()
                }

                override fun onSuccess(it: CouponPageBean?) {
                    if (this@CouponCenterAct.isFinishing || this@CouponCenterAct.isDestroyed) {
                        return
                    }
                    it?.run {
                        if (this.payload == null) {
                            return
                        }
                        val list = this.payload.elementList
                        // Page 1 replaces the rows; any later page appends to them.
                        if (page == 1) {
                            // Only page 1 stores the payload. The load-more handlers use its
                            // totalElements for later pages, while this callback uses each
                            // answer's own total.
                            payloadBean = this.payload
                            // An empty first page clears the rows and switches msv to the empty
                            // view with the text set in initView.
                            if (list == null || list.size < 1) {
                                youhuiAdapter.setNewData(ArrayList())
                                MultiStateUtils.toEmpty(findViewById(R.id.msv))
                            } else {
                                // The old rows are replaced and the list returns to the top, so a
                                // tab switch starts at its first row. loadMoreComplete re-arms the
                                // adapter's load-more.
                                this@CouponCenterAct.youhuiAdapter.data.clear()
                                this@CouponCenterAct.youhuiAdapter.setNewData(list)
                                rv.scrollToPosition(0)
                                MultiStateUtils.toContent(this@CouponCenterAct.findViewById(R.id.msv))
                                this@CouponCenterAct.youhuiAdapter.loadMoreModule.loadMoreComplete()
                            }
                            // Example: a total of 7 with 7 rows ends both footers; a total of 25
                            // with 10 rows finishes without the no-more flag, so scrolling can
                            // fetch page 2. An empty first page with a total of 0 also ends both,
                            // since 0 >= 0.
                            if (youhuiAdapter.data.size >= this.payload.totalElements!!) {
                                srl.finishLoadMore(0, true, true)
                                youhuiAdapter.loadMoreModule.loadMoreEnd()
                            } else {
                                srl.finishLoadMore(0, true, false)
                            }
                        } else {
                            // A non-empty later page is appended and ends load-more once the rows
                            // reach the total. An empty later page ends both footers whatever the
                            // total says.
                            if (list != null && list.size > 0) {
                                this@CouponCenterAct.youhuiAdapter.addData(list)
                                if (youhuiAdapter.data.size >= this.payload.totalElements!!) {
                                    srl.finishLoadMore(0, true, true)
                                    youhuiAdapter.loadMoreModule.loadMoreEnd()
                                } else {
                                    srl.finishLoadMore(0, true, false)
                                    this@CouponCenterAct.youhuiAdapter.loadMoreModule.loadMoreComplete()
                                }
                            } else {
                                srl.finishLoadMore(0, true, true)
                                youhuiAdapter.loadMoreModule.loadMoreEnd()
                            }
                            // After a later page, msv shows content or the empty view depending on
                            // whether any rows remain.
                            if (youhuiAdapter.data.size > 0) {
                                MultiStateUtils.toContent(msv)
                            } else {
                                MultiStateUtils.toEmpty(msv)
                            }
                        }
                    }
                }
            })
    }

    /**
     * 查询未领取的优惠券列表
     */
    private fun findUnreceivedCouponList() =
        RetrofitUtils.create(ICouponApiService::class.java).getUnreceivedCoupon()
            .compose(RxSchedulersHelper.schedulerThread())
            .doOnSubscribe {
                // Thread switching for this request and for the claim comes from
                // RxSchedulersHelper.schedulerThread(), not the explicit subscribeOn and observeOn
                // pair used above.
                if (!this.isFinishing && !this.isDestroyed) {
                    this.showLoadingDialog()
                }
            }
            .doFinally {
                if (!this.isFinishing && !this.isDestroyed) {
                    this.dismissLoadingDialog()
                }
            }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : BaseObserver<CouponUnreceivedBean>() {
                override fun onError(baseErrorBean: BaseErrorBean) {
                    // Of the requests here, only this one shows the server's error text to the
                    // user.
                    ToastUtils.show(baseErrorBean.error)
                    dismissLoadingDialog()
                }

                override fun onComplete() {
                    dismissLoadingDialog()
                    super.onComplete()
                }

                override fun onSuccess(it: CouponUnreceivedBean) {
                    if (this@CouponCenterAct.isFinishing || this@CouponCenterAct.isDestroyed) {
                        return
                    }
                    // A non-empty payload fills the top list and shows it, and an empty one hides
                    // it. A null payload leaves the list as it was.
                    it.payload?.let { payload ->
                        if (payload.size > 0) {
                            val bean: CouponUnreceivedBean.PayloadBean = payload.get(0)
                            rv_unreceived.visibility = View.VISIBLE
                            unreceivedAdapter.setNewInstance(payload)
                        } else {
                            rv_unreceived.visibility = View.GONE
                        }
                    }
                }
            })

    /**
     * This listener is registered only on unreceivedAdapter, so position indexes its data. The id
     * may be null and is passed on as it is.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val id: String? = unreceivedAdapter.data[position].id
        when (view.id) {
            R.id.iv_coupon_get -> {
                postReceivedCoupon(id, position)
            }
        }
    }

    /**
     * @param couponId 优惠卷活动优惠券Id
     */
    fun postReceivedCoupon(couponId: String?, position: Int) {
        // The request body is a JSON object with the one key couponActivityParticipationId, built
        // by RetrofitUtils.convertParams with a JSON UTF-8 media type.
        val map = HashMap<String, String?>()
        map["couponActivityParticipationId"] = couponId
        RetrofitUtils.create(ICouponApiService::class.java)
                .postReceivedCoupon(RetrofitUtils.convertParams(map, "application/json;charset=utf-8".toMediaTypeOrNull()))
                .compose(RxSchedulersHelper.schedulerThread())
                .doOnSubscribe {
                    if (!this.isFinishing && !this.isDestroyed) {
                        this.showLoadingDialog()
                    }
                }
                .doFinally {
                    if (!this.isFinishing && !this.isDestroyed) {
                        this.dismissLoadingDialog()
                    }
                }
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : BaseObserver<CouponPostResponse>() {
                    // A network or server failure shows the same failure toast, with the coupon
                    // icon, as a refused claim.
                    override fun onError(baseErrorBean: BaseErrorBean) {
                        ImgLeftToast.showTextWithImg(this@CouponCenterAct, "优惠券领取失败", this@CouponCenterAct.resources.getDrawable(R.mipmap.toast_coupon))
                        dismissLoadingDialog()
                    }

                    override fun onComplete() {
                        super.onComplete()
                        dismissLoadingDialog()
                    }

                    override fun onSuccess(bean: CouponPostResponse) {
                        if (this@CouponCenterAct.isFinishing || this@CouponCenterAct.isDestroyed) {
                            return
                        }
                        // The claim counts as successful only when code is "0" and the returned
                        // couponActivityParticipationId is non-empty. HTTP_NO_PERMISSION_CODE and
                        // every other code show the failure toast.
                        when (bean.code) {
                            BaseErrorBean.HTTP_NO_PERMISSION_CODE -> {
                                ImgLeftToast.showTextWithImg(this@CouponCenterAct, "优惠券领取失败", this@CouponCenterAct.resources.getDrawable(R.mipmap.toast_coupon))
                            }

                            "0" -> {   //领取成功
                                if (!TextUtils.isEmpty(bean.payload.couponActivityParticipationId)) {
                                    ImgLeftToast.showTextWithImg(this@CouponCenterAct, "优惠券领取成功", this@CouponCenterAct.resources.getDrawable(R.mipmap.toast_coupon))
                                    // The claimed row is removed at the tapped position, and the
                                    // top list is hidden once its last row is gone.
                                    unreceivedAdapter.removeAt(position)
                                    unreceivedAdapter.notifyItemChanged(position)
                                    if (unreceivedAdapter.data.size < 1) {
                                        rv_unreceived.visibility = View.GONE
                                    }
                                    // The same steps as the first tab's handler follow, so a
                                    // change there must be made here too. Then the owned list and
                                    // the tab counts reload, so the new coupon appears under the
                                    // first tab with its count updated.
                                    v_tab1.visibility = View.VISIBLE
                                    v_tab2.visibility = View.INVISIBLE
                                    v_tab3.visibility = View.INVISIBLE
                                    tv_tab1.setTextColor(this@CouponCenterAct.resources.getColor(R.color.colorPrimary))
                                    tv_tab2.setTextColor(this@CouponCenterAct.resources.getColor(R.color.neirong))
                                    tv_tab3.setTextColor(this@CouponCenterAct.resources.getColor(R.color.neirong))
                                    status = 0
                                    page = 1
                                    youhuiAdapter.currentPage = 0
                                    findCouponPaging(true)
                                    getCouponCount()
                                } else {
                                    ImgLeftToast.showTextWithImg(this@CouponCenterAct, "优惠券领取失败", this@CouponCenterAct.resources.getDrawable(R.mipmap.toast_coupon))
                                }
                            }

                            else -> {
                                ImgLeftToast.showTextWithImg(this@CouponCenterAct, "优惠券领取失败", this@CouponCenterAct.resources.getDrawable(R.mipmap.toast_coupon))
                            }
                        }
                    }
                })
    }
}
