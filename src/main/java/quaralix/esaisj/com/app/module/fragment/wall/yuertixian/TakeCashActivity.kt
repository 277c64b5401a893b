/*
 * Shows a balance withdrawal screen: past deposit records are listed page by page, each with a
 * withdraw button, and a withdrawal goes from a rules dialog through an eligibility check to an
 * amount-and-password dialog that submits the request. initData runs initView and then four
 * requests whose results land in shared fields: balance and currentBalance from getFinanceAccount,
 * accountInfo from getMallApiAccountInfo, and payloadBean from the first list page. The isPingAn
 * intent flag switches the balance label, the list's channel filter, the eligibility parameters
 * and which balance fills balance. Paging is driven by SmartRefreshLayout pull-up, and page is
 * rolled back when a later page fails.
 */
package quaralix.esaisj.com.app.module.fragment.wall.yuertixian

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.CustomDialog
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType.Companion.toMediaTypeOrNull

import quaralix.esaisj.basic_core.base.BaseDesignActivity
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_ui.dialog.TipDialog
import quaralix.esaisj.basic_utils.MoneyEditText
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.adapter.TakeCashAdapter
import quaralix.esaisj.com.app.bean.BooleanBean
import quaralix.esaisj.com.app.bean.GetFinanceAccount
import quaralix.esaisj.com.app.bean.GetMallApiAccountInfo
import quaralix.esaisj.com.app.bean.TakeCashListBean
import quaralix.esaisj.com.app.bean.TakeCashTipBean
import quaralix.esaisj.com.app.cml.CmlLoadingDialog
import quaralix.esaisj.com.app.module.activity.account.AccountSaveActivity
import quaralix.esaisj.com.app.service.IAccountApiService
import quaralix.esaisj.com.app.utils.DecodeUtil
import quaralix.esaisj.com.app.utils.ToastUtils

/*
 * @说明：   余额提现
 */
class TakeCashActivity : BaseDesignActivity(), View.OnClickListener {
    /**
     * Created in initView with no rows; getWithdrawalFundLogList fills it with setNewData on page
     * 1 and addData on later pages.
     */
    private lateinit var takeCashAdapter: TakeCashAdapter
    /**
     * Number of the last requested list page. It starts at 1, is raised before a load-more
     * request, is reset by onRefresh, and is lowered again when a later page fails so the next
     * pull retries that page.
     */
    var page = 1
    /**
     * Page size passed unchanged to every list request.
     */
    var pageSize = 10
    override fun getLayoutResId(): Int {
        return R.layout.activity_take_cash
    }

    override fun onClick(v: View) {

    }

    /**
     * initView must run first because it reads isPingAn and creates takeCashAdapter, which the
     * request callbacks use. The four requests then run without waiting on each other, and each
     * shows and dismisses CmlLoadingDialog on its own.
     */
    override fun initData() {
        initView()
        getWithdrawConfig()
        getWithdrawalFundLogList(page, pageSize, true)
        getFinanceAccount()
        getMallApiAccountInfo()
    }

    private fun initView() {
        //是否申请的是平安集团的提现
        isPingAn = intent.getBooleanExtra("isPingAn", false)
        // Later code reads this same flag to choose the channel parameters and which balance field
        // fills balance.
        if (isPingAn) {
            findViewById<TextView>(R.id.tv_account_name).text = "平安余额："
        } else {
            findViewById<TextView>(R.id.tv_account_name).text = "账户余额："
        }
        val linearLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv).layoutManager = linearLayoutManager
        //去除动画效果：解决刷新闪动效果
        (findViewById<RecyclerView>(R.id.rv).itemAnimator as SimpleItemAnimator).changeDuration = 0
        // The adapter starts with no data; rows arrive only through the list request callbacks.
        takeCashAdapter = TakeCashAdapter(null)
        findViewById<RecyclerView>(R.id.rv).adapter = takeCashAdapter
        findViewById<SmartRefreshLayout>(R.id.srl).setRefreshHeader(ClassicsHeader(this))
        //可以上拉
        findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(true)
        findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener {
            onRefresh()
        }
        // Before a request, the number of rows held is compared with totalElements from the stored
        // page-1 payload. For example, 20 rows against a total of 20 ends paging without a
        // request. While payloadBean is still null, the check is skipped and the next page is
        // requested.
        findViewById<SmartRefreshLayout>(R.id.srl).setOnLoadMoreListener {

            payloadBean?.run {
                if (takeCashAdapter.data.size >= payloadBean!!.totalElements!!) {
                    takeCashAdapter.loadMoreModule.loadMoreEnd(false)
                    return@setOnLoadMoreListener
                }
            }
            // page is raised before the call, and the request's onError lowers it again if the
            // page fails.
            page++
            getWithdrawalFundLogList(page, pageSize, false)
        }
        takeCashAdapter.loadMoreModule.setOnLoadMoreListener {
        }
        // Maps the footer states to views in take_cash_load_more; the complete state and the end
        // state share tv_load_end.
        takeCashAdapter.loadMoreModule.loadMoreView = object : BaseLoadMoreView() {
            override fun getRootView(parent: ViewGroup): View {
                return View.inflate(this@TakeCashActivity, R.layout.take_cash_load_more, null)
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
        // The adapter's own load-more is on but not automatic and does not fire for a list shorter
        // than a screen. Pages are requested by the SmartRefreshLayout listener above.
        takeCashAdapter.loadMoreModule.isEnableLoadMore = true
        takeCashAdapter.loadMoreModule.isAutoLoadMore = false
        //当数据不足一页时，是否可以触发加载更多
        takeCashAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        // Registers the withdraw button of each row for child clicks; a tap passes that row's
        // record to the eligibility check.
        takeCashAdapter.addChildClickViewIds(R.id.tv_take_cash)
        takeCashAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_take_cash -> {
                    validateWithdrawalsCondition(takeCashAdapter.data[position])
                }

            }
        }

    }

    /**
     * @param data
     *
     *检测用户是否可提现
     */
    private fun validateWithdrawalsCondition(data: TakeCashListBean.Payload.ElementListDTO) {
        // The loading dialog stays up until the check answers. Success opens the password dialog
        // for this record, and an error shows the server's error text in a toast instead.
        CmlLoadingDialog.showLoadingDialog(this)
        val params = mutableMapOf<String, Any>()
        // currentBalance is the value getFinanceAccount last stored, or 0.0 if that request has
        // not succeeded yet.
        params["currentBalance"] = currentBalance
        // Ping An withdrawals add channel 5 and subChannel 0; other withdrawals send only the
        // balance.
        if (isPingAn) {
            params["channel"] = 5
            params["subChannel"] = 0
        }
        RetrofitUtils.create(IAccountApiService::class.java).validateWithdrawalsCondition(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BooleanBean>() {
                override fun onSuccess(t: BooleanBean) {
                    CmlLoadingDialog.dismissLoadingDialog()
                    // The password dialog opens on any successful response; the BooleanBean
                    // payload is not read here.
                    showPwdDialog(data)

                }

                override fun onError(e: BaseErrorBean) {
                    CmlLoadingDialog.dismissLoadingDialog()
                    ToastUtils.show(e.error)
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    /**
     * Restarts at page 1 and reloads balances, password status and the first page. The
     * finishLoadMore call passes noMoreData false, so pull-up paging can resume after an earlier
     * end of list.
     */
    fun onRefresh() {
        page = 1
        getFinanceAccount()
        getMallApiAccountInfo()
        getWithdrawalFundLogList(page, pageSize, true)
        findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore(0, true, false)
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the password status each time the screen returns. This way an open password
        // dialog's link text follows a password set in AccountSaveActivity.
        getMallApiAccountInfo()
    }

    private fun getMallApiAccountInfo() {
        CmlLoadingDialog.showLoadingDialog(this)
        RetrofitUtils.create(IAccountApiService::class.java).getMallApiAccountInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<GetMallApiAccountInfo>() {
                override fun onSuccess(t: GetMallApiAccountInfo) {
                    accountInfo = t
                    // tv_forget_password is non-null only after a password dialog has been built;
                    // until then the response is only stored in accountInfo.
                    if (tv_forget_password != null) {
                        if (accountInfo.isIsExitPayPw) {
                            tv_forget_password!!.text = "忘记支付密码?"
                        } else {
                            tv_forget_password!!.text = "请先设置支付密码"
                        }
                    }
                }

                // On error accountInfo keeps its previous value, which on the first run is a
                // default GetMallApiAccountInfo.
                override fun onError(e: BaseErrorBean) {
                    CmlLoadingDialog.dismissLoadingDialog()
                }

                override fun onComplete() {
                    CmlLoadingDialog.dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }

    /**
     * accountInfo caches the latest password status. tv_forget_password is the link in the most
     * recently built password dialog, kept as a field so the account-info callback can change its
     * text.
     */
    var accountInfo = GetMallApiAccountInfo()
    var tv_forget_password: TextView? = null

    /**
     * @param data
     *
     * 密码弹窗
     */
    private fun showPwdDialog(data: TakeCashListBean.Payload.ElementListDTO) {
        // Builds the amount-and-password dialog for one deposit record; its submit button posts
        // the withdrawal for that record.
        val view = View.inflate(this, R.layout.dialog_take_cash, null)
        val customDialog = CustomDialog.show(this, view
        ) { dialog: CustomDialog, v: View ->
            val tvAccount = v.findViewById<TextView>(R.id.tv_account)
            val tvMax = v.findViewById<TextView>(R.id.tv_max)
            val ivClose = v.findViewById<AppCompatImageView>(R.id.iv_close)
            val tvTake = v.findViewById<TextView>(R.id.tv_take)
            val metTake = v.findViewById<MoneyEditText>(R.id.met_take)
            val metPayPwd = v.findViewById<MoneyEditText>(R.id.met_password)
            tv_forget_password = v.findViewById<TextView>(R.id.tv_forget_password)
            // Only the existing-password wording is set here; any other text comes from the layout
            // or a later getMallApiAccountInfo callback.
            if (accountInfo.isIsExitPayPw) {
                tv_forget_password!!.text = "忘记支付密码?"
            }
            tv_forget_password!!.setOnClickListener {
                startActivity(Intent(this@TakeCashActivity, AccountSaveActivity::class.java))
            }
            ivClose.setOnClickListener {
                dialog.doDismiss()
            }
            // Builds the target account line. For example, channelName A and withdrawalAccount B
            // give 提现到账户：A（B）; if both are empty, only the prefix is shown.
            var channel: String = if (TextUtil.textNotEmpty(data.channelName)) {
                data.channelName
            } else {
                ""
            }
            if (TextUtil.textNotEmpty(data.withdrawalAccount)) {
                channel = "$channel（${data.withdrawalAccount}）"
            }
            tvAccount.text = "提现到账户：$channel"
            // The hint shows balance trimmed by TextUtil.stringSetTrimZero when TextUtil.isDouble
            // accepts its string form, and the raw value otherwise.
            if (TextUtil.isDouble(balance.toString())) {
                tvMax.text = "提现金额不能超过" + TextUtil.stringSetTrimZero(balance.toString()) + "元"
            } else {
                tvMax.text = "提现金额不能超过" + balance + "元"
            }
            metTake.setTakeCashToast(true)
            // The cap is the smaller of the record's withdrawalMoneyLimit and balance. A limit of
            // 100 with a balance of 250 caps at 100 and rewrites the hint to 100. A limit of 300
            // caps at 250 and keeps the balance hint. With no limit, the cap is the balance.
            if (data.withdrawalMoneyLimit != null) {
                if (data.withdrawalMoneyLimit!! <= balance) {
                    if (TextUtil.isDouble(data.withdrawalMoneyLimit.toString())) {
                        tvMax.text = "提现金额不能超过" + TextUtil.stringSetTrimZero(
                            data.withdrawalMoneyLimit.toString()
                        ) + "元"
                    } else {
                        tvMax.text = "提现金额不能超过" + data.withdrawalMoneyLimit + "元"
                    }
                    metTake.setMax(data.withdrawalMoneyLimit!!)
                } else {
                    metTake.setMax(balance)
                }
            } else {
                metTake.setMax(balance)
            }
            tvTake.setOnClickListener {
                val mony = metTake.text.toString()
                // Both fields must be non-blank before a request is sent; each missing field shows
                // its own toast and stops the click.
                if (!TextUtil.textNotEmpty(mony.trim())) {
                    ToastUtils.show("请输入提现金额")
                    return@setOnClickListener
                }
                val pwd = metPayPwd.text.toString()
                if (!TextUtil.textNotEmpty(pwd.trim())) {
                    ToastUtils.show("请输入支付密码")
                    return@setOnClickListener
                }
                CmlLoadingDialog.showLoadingDialog(this@TakeCashActivity)
                // The amount is sent as trimmed text and the password after DecodeUtil.RSAEncrypt.
                // currentBalance is sent as a string, and depositLogId ties the request to the
                // chosen record.
                val params = mutableMapOf<String, Any?>()
                params["withdrawMoney"] = metTake.text.toString().trim()
                params["depositLogId"] = data.depositFundLogId
                params["password"] = DecodeUtil.RSAEncrypt(metPayPwd.text.toString().trim())
                params["currentBalance"] = currentBalance.toString()
                // The map is turned into a JSON body by RetrofitUtils.convertParams with a UTF-8
                // JSON media type.
                RetrofitUtils.create(IAccountApiService::class.java)
                    .submitApply(
                        RetrofitUtils.convertParams(
                            params, "application/json;charset=utf-8".toMediaTypeOrNull()
                        )
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<BooleanBean>() {
                        override fun onSuccess(bean: BooleanBean) {
                            // Only a true payload closes the dialog and shows the success tip; a
                            // false or null payload leaves the dialog open.
                            if (bean.payload != null && bean.payload) {
                                dialog.doDismiss()
                                TipDialog.with(this@TakeCashActivity).title("提交成功")
                                    .message("提现申请提交成功，预计72小时后到账").singleYesBtn()
                                    .singisLanseBtn().yesText("知道了")
                                    .onYes {
                                        // Confirming the tip reloads balances, password status and
                                        // the record list from page 1.
                                        onRefresh()
                                    }.show()

                            }
                        }

                        override fun onError(e: BaseErrorBean) {
                            CmlLoadingDialog.dismissLoadingDialog()
                            ToastUtils.show(e.msg)
                        }

                        override fun onComplete() {
                            // On success the loading dialog is dismissed here; on failure onError
                            // dismisses it.
                            CmlLoadingDialog.dismissLoadingDialog()
                            super.onComplete()
                        }
                    })
            }
        }
        // The dialog cannot be cancelled by back or an outside tap; its layout params are full
        // width and wrap-content height.
        customDialog.setCancelable(false).align = BaseDialog.ALIGN.DEFAULT
        customDialog.setCustomLayoutParams(RelativeLayout.LayoutParams(-1, -2))
    }

    /**
     * @param page
     * @param pageSize
     * @param isOnRefresh
     *
     * 提现数据
     */
    private fun getWithdrawalFundLogList(page: Int, pageSize: Int, isOnRefresh: Boolean) {
        // The loading dialog is shown only for page 1 when the call does not come from a refresh;
        // other calls rely on the refresh or footer indicators.
        if (page == 1&&!isOnRefresh) {
            CmlLoadingDialog.showLoadingDialog(this)
        }
        // Ping An lists are filtered by channel 5; otherwise a null channel is passed.
        var channel: Int? = null
        if (isPingAn) {
            channel = 5
        }
        RetrofitUtils.create(IAccountApiService::class.java)
            .getWithdrawalFundLogList(channel, page, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<TakeCashListBean>() {
                override fun onSuccess(bean: TakeCashListBean) {
                    // A null payload or a null list returns early without finishing the refresh or
                    // load-more; onComplete still dismisses the loading dialog.
                    if (bean.payload == null) {
                        return
                    }
                    if (bean.payload!!.elementList == null) {
                        return
                    }
                    val payloadBean = bean.payload
                    val elementList = bean.payload!!.elementList!!
                    // The tips title appears once any page arrives and is hidden again when page 1
                    // comes back empty.
                    findViewById<TextView>(R.id.tv_title_tips).visibility = View.VISIBLE
                    // page here is the parameter captured when the request was made, not the
                    // field, so a later refresh cannot change which branch runs.
                    if (page == 1) {
                        findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh(true)
                        // The payload is stored only from page 1; the load-more listener reads its
                        // totalElements for every later end-of-list check.
                        this@TakeCashActivity.payloadBean = payloadBean
                        if (elementList.size >= 1) {
                            takeCashAdapter.setNewData(elementList)
                        } else {
                            takeCashAdapter.setNewData(ArrayList())
                            findViewById<TextView>(R.id.tv_title_tips).visibility = View.INVISIBLE
                            takeCashAdapter.loadMoreModule.loadMoreEnd(true)
                        }
                        // For example, with totalElements 25 and pageSize 10, page 1 holds 10 rows
                        // and paging stays open. An empty page 1 with a total of 0 gives 0 >= 0
                        // and marks no more data.
                        if (takeCashAdapter.data.size >= payloadBean!!.totalElements!!) {
                            takeCashAdapter.loadMoreModule.loadMoreEnd(false)
                            findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore(
                                0, true, true
                            );
                        } else {
                            findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore(
                                0, true, false
                            )
                        }
                    } else {
                        if (elementList.size > 0) {
                            takeCashAdapter.addData(elementList)
                            // This check uses the local payloadBean from this page's response, not
                            // the stored page-1 payload. With 25 total, page 3 brings the count to
                            // 25 and ends paging.
                            if (takeCashAdapter.data.size >= payloadBean!!.totalElements!!) {
                                takeCashAdapter.loadMoreModule.loadMoreEnd(false)
                                findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore(
                                    0, true, true
                                );
                            } else {
                                findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore(
                                    0, true, false
                                )
                            }
                        } else {
                            // An empty later page ends paging without adding rows.
                            findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore(
                                0, true, true
                            );
                        }
                    }


                }
                override fun onError(e: BaseErrorBean) {
                    CmlLoadingDialog.dismissLoadingDialog()
                    // A failed page 1 marks the refresh as failed. A failed later page lowers the
                    // page field back to its previous number, so the next pull asks for the same
                    // page again.
                    if (page == 1) {
                        findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh(false)
                    } else {
                        this@TakeCashActivity.page--
                        findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore(false)
                    }
                }

                override fun onComplete() {
                    CmlLoadingDialog.dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }

    /**
     * 提现规则信息
     */
    private fun getWithdrawConfig() {
        // Fetches the withdrawal rules and shows them with showBeginDialog. If the payload is
        // null, no dialog appears.
        CmlLoadingDialog.showLoadingDialog(this)
        RetrofitUtils.create(IAccountApiService::class.java).getWithdrawConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<TakeCashTipBean>() {
                override fun onSuccess(result: TakeCashTipBean) {
                    if (result.payload != null) {
                        val data = result.payload
                        showBeginDialog(data!!)
                    }

                }

                override fun onError(e: BaseErrorBean) {
                    CmlLoadingDialog.dismissLoadingDialog()
                }

                override fun onComplete() {
                    CmlLoadingDialog.dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }

    /**
     * currentBalance comes from payload.currentBalance and is sent with both the eligibility check
     * and the submit. balance holds the Ping An balance or the account balance and sets the cap in
     * the password dialog. Both stay 0.0 until getFinanceAccount succeeds.
     */
    var currentBalance =0.0
    var balance = 0.0
    /**
     * Set from the intent in initView before any request starts.
     */
    var isPingAn = false

    /**
     * Page-1 payload of the record list; null until the first page succeeds.
     */
    var payloadBean: TakeCashListBean.Payload? = null
    private fun getFinanceAccount() {
        CmlLoadingDialog.showLoadingDialog(this)
        RetrofitUtils.create(IAccountApiService::class.java).getFinanceAccount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<GetFinanceAccount>() {
                override fun onSuccess(result: GetFinanceAccount) {
                    if (result.payload != null && TextUtil.textNotEmpty(result.payload!!.currentBalance)) {
                        currentBalance = result.payload!!.currentBalance!!.toDouble()
                    }
                    // isPingAn picks pingAnBalance or accountBalance for both the label, prefixed
                    // with a yen sign, and the balance field.
                    if (isPingAn) {
                        if (result.payload != null && TextUtil.textNotEmpty(result.payload!!.pingAnBalance)) {
                            findViewById<TextView>(R.id.tv_account_left).text =
                                "\u00a5" + result.payload!!.pingAnBalance
                            balance = result.payload!!.pingAnBalance!!.toDouble()
                        }
                    } else {
                        if (result.payload != null && TextUtil.textNotEmpty(result.payload!!.accountBalance)) {
                            findViewById<TextView>(R.id.tv_account_left).text =
                                "\u00a5" + result.payload!!.accountBalance
                            balance = result.payload!!.accountBalance!!.toDouble()

                        }
                    }

                }

                override fun onError(e: BaseErrorBean) {
                    CmlLoadingDialog.dismissLoadingDialog()
                }

                override fun onComplete() {
                    CmlLoadingDialog.dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }

    /**
     * @param data
     * 提现规则
     */
    private fun showBeginDialog(data: TakeCashTipBean.Payload) {
        // The rules text is filled from withdrawDelayReachTime, withdrawAmountUpperLimit,
        // monthlyFreeWithdrawNum and minWithdrawAmount. The two amounts are cut by toInt, so 500.9
        // shows as 500.
        val view = View.inflate(this, R.layout.dialog_take_cash_tips, null)
        val customDialog = CustomDialog.show(this, view
        ) { dialog: CustomDialog, v: View ->
            val tvTitle = v.findViewById<TextView>(R.id.tv_content)
            val tvTake = v.findViewById<TextView>(R.id.tv_take)
            tvTake.setOnClickListener {
                dialog.doDismiss()
            }
            tvTitle.text = "1、只可提现到充值时的付款账号，提现预计${data.withdrawDelayReachTime}小时后到账； \n" +
                    "2、用户每日最高提现金额为${data.withdrawAmountUpperLimit!!.toInt()}元，每月可免费提现${data.monthlyFreeWithdrawNum}次，最低提现金额为${data.minWithdrawAmount!!.toInt()}元； \n" +
                    "3、无法通过充值记录提现的，请联系客服提现。"
        }
        // The rules dialog cannot be cancelled except by its button, and it wraps its content in
        // both directions.
        customDialog.setCancelable(false).align = BaseDialog.ALIGN.DEFAULT
        customDialog.setCustomLayoutParams(RelativeLayout.LayoutParams(-2, -2))
    }
}
