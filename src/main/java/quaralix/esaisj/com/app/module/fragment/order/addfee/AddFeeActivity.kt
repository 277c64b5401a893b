/*
 * Lets the user apply for an extra fee on an order in one of two modes and then pay it. initView
 * wires two rows and their radio buttons to the shared `type` field (0 or 1). That field decides
 * whether et_money can be edited and which feeType is sent; getIncreaseFeeButton then asks the
 * server which rows to show and what default amount to use. Pressing tv_ok posts the fee through
 * the view model: success opens a ThirdPayPresenter pay dialog, and error codes 10086 and 10085
 * open CommonDialogs with follow-up actions. A payment result arrives either through the dialog's
 * listener or, once submitPayCallback sets submitPay, through a status poll in onResume.
 */
package quaralix.esaisj.com.app.module.fragment.order.addfee

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.CustomDialog

import kotlinx.android.synthetic.main.act_add_fee.*

import okhttp3.MediaType.Companion.toMediaTypeOrNull

import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_ui.dialog.TipDialog
import quaralix.esaisj.basic_utils.ArithUtil
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.base.mvvm.BaseDataBindingActivity
import quaralix.esaisj.com.app.bean.AddFeeAlreadyBean
import quaralix.esaisj.com.app.bean.AddFeeBukuanBean
import quaralix.esaisj.com.app.bean.IncreaseIdBean
import quaralix.esaisj.com.app.databinding.ActAddFeeBinding
import quaralix.esaisj.com.app.dialog.CommonDialog
import quaralix.esaisj.com.app.module.fragment.order.kongpaofei.KongpaofeixiangqingActivity
import quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.fuwuqingqing.FuwuxiangqingActivity
import quaralix.esaisj.com.app.module.fragment.placeorder.AddGoodsActivity
import quaralix.esaisj.com.app.module.fragment.placeorder.ClientInfoActivity
import quaralix.esaisj.com.app.module.fragment.placeorder.LogisticsInfoActivity
import quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifushibai.ZhifushibaiActivity
import quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifuzhuangtai.DingdanzhifuchenggongActivity
import quaralix.esaisj.com.app.pay.ThirdPayContract
import quaralix.esaisj.com.app.pay.ThirdPayPresenter
import quaralix.esaisj.com.app.utils.GsonUtil
import quaralix.esaisj.com.app.utils.ToastUtils
import quaralix.esaisj.com.app.viewmodel.OrderManageViewModel

/**
 * Implementing ThirdPayContract.View lets the ThirdPayPresenter created on submit call back into
 * this activity, as submitPayCallback shows.
 */
class AddFeeActivity : BaseDataBindingActivity<OrderManageViewModel, ActAddFeeBinding>(),
    ThirdPayContract.View {
    override fun initView(savedInstanceState: Bundle?) {
        // Unchecks rb_run before checking rb_normal, so both checked-change listeners below run
        // and leave type 0 with an editable amount.
        rl_normal.setOnClickListener {
            rb_run.isChecked = false
            rb_normal.isChecked = true
            type = 0
            et_money.isEnabled = true
        }

        // Mode 1 fills the amount with hintMoney and locks the field, so the amount sent is the
        // server default rather than user input.
        rl_run.setOnClickListener {
            rb_normal.isChecked = false
            rb_run.isChecked = true
            type = 1
            et_money.setText(hintMoney.toString())
            et_money.isEnabled = false
        }

        // Direct taps on the buttons repeat the row logic, and each handler unchecks the other
        // button itself.
        rb_normal.setOnClickListener {
            type = 0
            et_money.isEnabled = true
            rb_run.isChecked = false
        }
        rb_run.setOnClickListener {
            type = 1
            et_money.setText(hintMoney.toString())
            et_money.isEnabled = false
            rb_normal.isChecked = false
            rb_run.isChecked = true
        }

        // Checked-change listeners also fire on programmatic isChecked changes, such as those made
        // in getIncreaseFeeButton. Unchecking rb_normal on its own already switches to type 1 and
        // fills in hintMoney.
        rb_normal.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                type = 0
                et_money.isEnabled = true
            } else {
                type = 1
                et_money.setText(hintMoney.toString())
                et_money.isEnabled = false
            }
        }

        // Unchecking rb_run puts recordMoney back. Example: the user types 50, picks rb_run and
        // the field shows 30; picking rb_normal again brings back 50.
        rb_run.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                type = 1
                et_money.setText(hintMoney.toString())
                et_money.isEnabled = false
            } else {
                type = 0
                et_money.isEnabled = true
                et_money.setText(recordMoney)
            }
        }

        et_money.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

                // Clears a lone "0", so typing 0 then 5 gives "5", not "05". The cleared text runs
                // this watcher again with an empty string, which in mode 0 resets recordMoney to
                // "".
                if (s.toString().length == 1 && s.toString() == "0") {
                    et_money.setText("")
                    return
                }

                // Only mode 0 records, so the hintMoney text written in mode 1 never overwrites
                // the user's amount.
                if (type == 0) {
                    recordMoney = s.toString()
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        et_content.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Shows the typed length out of 200, for example "12/200"; this watcher only
                // displays the count and does not cut the text.
                tv_limit.text = "${s.length}/200"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        tv_ok.setOnClickListener {

            // A blank amount after trimming stops the submit with a toast; the reason text may be
            // empty and is still sent.
            if (!TextUtil.textNotEmpty(et_money.text.toString().trim())) {
                ToastUtils.show("请输入补款金额")
                return@setOnClickListener
            }

            val tmpMap: HashMap<String, Any> = hashMapOf()
            // Mode 0 sends feeType 4 and mode 1 sends feeType 6.
            if (type == 0) {
                tmpMap["feeType"] = 4
            } else {
                tmpMap["feeType"] = 6
            }
            tmpMap["applyReason"] = et_content.text.toString().trim()
            // The "Id" extra is required; !! throws if the starting intent lacks it. The same id
            // is passed on to the success screen.
            val id = intent.getStringExtra("Id")!!
            tmpMap["orderId"] = id
            // applyMoney goes out as the trimmed string, not as a parsed number.
            tmpMap["applyMoney"] = et_money.text.toString().trim()
            // The map and a JSON utf-8 media type are handed to RetrofitUtils.convertParams to
            // build the request argument.
            val map = RetrofitUtils.convertParams(
                tmpMap,
                "application/json;charset=utf-8".toMediaTypeOrNull()
            )

            // Observed with this activity as owner; every tap starts a new request and a new
            // observation.
            mViewModel.saveOrderIncreaseFee(map).observe(this) {
                if (it.isOk()) {

                    // A new presenter is created for each successful submit and kept in the field,
                    // because onResume reads its increaseFeeDetailBean.
                    payPresenter = ThirdPayPresenter(this, this)

                    // The response data is cast to IncreaseIdBean, and its increaseFeeId is what
                    // the pay dialog is opened for.
                    payPresenter?.showAddFeeDialog(
                        (it.data as IncreaseIdBean).payload.increaseFeeId,
                        object : ThirdPayContract.CmlPayResultListener {
                            override fun onResult(code: String?, msg: String?, amount: Double) {
                                // Code "1" means paid. Code "-1" opens the failure screen when
                                // amount > -1 and otherwise toasts msg. Any other code, null
                                // included, shows the cancel toast, since equals on a null String?
                                // is false.
                                if (code.equals("1")) {
                                    if (payPresenter != null) {
                                        payPresenter!!.closePayDialog()
                                    }

                                    val intent = Intent(
                                        this@AddFeeActivity,
                                        DingdanzhifuchenggongActivity::class.java
                                    )
                                    // The success screen receives the order id, the paid amount as
                                    // a string and a mode label chosen from type.
                                    intent.putExtra("Id", id)
                                    intent.putExtra("已付金额", amount.toString())
                                    if (type == 0) {
                                        intent.putExtra("方式", "增项")
                                    } else {
                                        intent.putExtra("方式", "空跑")
                                    }
                                    startActivity(intent)
                                    finish()

                                } else {
                                    if (code.equals("-1")) {
                                        if (amount > -1) {
                                            val intent = Intent(
                                                this@AddFeeActivity,
                                                ZhifushibaiActivity::class.java
                                            )
                                            startActivity(intent)
                                        } else {
                                            ToastUtils.show(msg)
                                        }
                                    } else {
                                        ToastUtils.show("您已取消支付")
                                    }
                                }
                            }
                        })

                } else {
                    // A non-ok result branches on the errorBean code: "10086" and "10085" get
                    // action dialogs, and any other or empty code shows the error text in a
                    // TipDialog. A null errorBean shows nothing.
                    if (it.errorBean != null) {
                        if (TextUtil.textNotEmpty(it.errorBean!!.getCode()) && it.errorBean!!.getCode() == "10086") {
                            // If json2Bean yields null, no dialog appears for this code.
                            val bean = GsonUtil.json2Bean(
                                it.errorBean!!.getErrorBody(),
                                AddFeeBukuanBean::class.java
                            )
                            if (bean != null) {
                                // isClickLeftDismiss(false) keeps this dialog open while the left
                                // button opens showBukuanDialog over it, so the details can be
                                // opened more than once.
                                val dialog = CommonDialog.Builder(this)
                                    .setContent(it.errorBean!!.getError())
                                    .setLeft("补款明细")
                                    .setRight("知道了")
                                    .isRightButtonBlack(true)
                                    .isClickLeftDismiss(false)
                                    .setClickListener(object : CommonDialog.IClickListener {
                                        override fun leftClick() {
                                            showBukuanDialog(bean.payload)
                                        }

                                        override fun rightClick() {
                                        }
                                    })
                                    .create()
                                dialog.show()
                            }
                        } else if (TextUtil.textNotEmpty(it.errorBean!!.getCode()) && it.errorBean!!.getCode() == "10085") {
                            // The error body is parsed into AddFeeAlreadyBean, whose payload picks
                            // the screen opened by the right button.
                            val bean: AddFeeAlreadyBean = GsonUtils.fromJson<AddFeeAlreadyBean>(
                                it.errorBean!!.getErrorBody(),
                                AddFeeAlreadyBean::class.java
                            )
                            val dialog = CommonDialog.Builder(this)
                                .setContent(it.errorBean!!.getError())
                                .setLeft("取消")
                                .setRight("立即审核")
                                .isRightButtonBlack(true)
                                .setClickListener(object : CommonDialog.IClickListener {
                                    override fun leftClick() {

                                    }

                                    override fun rightClick() {
                                        // A non-empty aftersalesServiceId with extensionPayType 9
                                        // opens FuwuxiangqingActivity with that service id.
                                        // Otherwise KongpaofeixiangqingActivity gets
                                        // payload.orderId, with "type" "4" when extensionPayType
                                        // is 6 and "7" for any other value, null included. A null
                                        // payload does nothing.
                                        if (bean.payload != null && TextUtil.textNotEmpty(bean.payload.aftersalesServiceId)) {
                                            if (bean.payload.extensionPayType != null && bean.payload.extensionPayType == 9) {
                                                // ActivityUtils.getTopActivity supplies both the
                                                // context and the launcher, so the screen starts
                                                // from whichever activity is on top when the button
                                                // is pressed.
                                                val intent = Intent(
                                                    ActivityUtils.getTopActivity(),
                                                    FuwuxiangqingActivity::class.java
                                                )
                                                intent.putExtra("Id", bean.payload.aftersalesServiceId)
                                                intent.putExtra("方式", "检测维修")
                                                ActivityUtils.getTopActivity().startActivity(intent)
                                            } else {
                                                val intent = Intent(
                                                    ActivityUtils.getTopActivity(),
                                                    KongpaofeixiangqingActivity::class.java
                                                )
                                                intent.putExtra("Id", bean.payload.orderId)
                                                if (bean.payload.extensionPayType != null && bean.payload.extensionPayType == 6) {
                                                    intent.putExtra("type", "4")
                                                } else {
                                                    intent.putExtra("type", "7")
                                                }
                                                ActivityUtils.getTopActivity().startActivity(intent)
                                            }
                                        } else if (bean.payload != null) {
                                            val intent = Intent(
                                                ActivityUtils.getTopActivity(),
                                                KongpaofeixiangqingActivity::class.java
                                            )
                                            intent.putExtra("Id", bean.payload.orderId)
                                            if (bean.payload.extensionPayType != null && bean.payload.extensionPayType == 6) {
                                                intent.putExtra("type", "4")
                                            } else {
                                                intent.putExtra("type", "7")
                                            }
                                            ActivityUtils.getTopActivity().startActivity(intent)
                                        }
                                    }
                                })
                                .create()
                            dialog.show()
                        } else {
                            TipDialog.with(this).message(it.errorBean!!.getError())
                                .singleYesBtn().yesText("知道了").onYes {
                                }
                                .show()

                        }
                    }
                }
            }
        }

        // Runs last, after the listeners are attached, so the isChecked changes it makes pass
        // through them and update type and the amount.
        getIncreaseFeeButton()
    }

    /**
     * Example: showIncreaseFee false and showEmptyRunningFee true hides rl_normal and unchecks
     * rb_normal, which gives type 1 and the amount locked to hintMoney; rl_run is then shown and
     * rb_run checked. When both are true, both rows show and the current selection stays. A null
     * flag counts as false.
     */
    private fun getIncreaseFeeButton() {
        mViewModel.getIncreaseFeeButton(intent.getStringExtra("Id")!!).observe(this) {
            if (it.isOk() && it.data != null && it.data.payload != null) {
                val data = it.data.payload
                if (data.showIncreaseFee != null) {
                    if (data.showIncreaseFee == true) {
                        rl_normal.visibility = View.VISIBLE
                    } else {
                        rl_normal.visibility = View.GONE
                        rb_normal.isChecked = false
                    }
                } else {
                    rl_normal.visibility = View.GONE
                    rb_normal.isChecked = false
                }

                if (data.showEmptyRunningFee != null) {
                    if (data.showEmptyRunningFee == true) {
                        rl_run.visibility = View.VISIBLE
                        v_line.visibility = View.VISIBLE
                        // rb_run is checked automatically only when the increase-fee row is not
                        // offered, so with both rows present mode 0 stays the default.
                        if (data.showIncreaseFee != true) {
                            rb_run.isChecked = true
                        }
                    } else {
                        rl_run.visibility = View.GONE
                        v_line.visibility = View.GONE
                    }
                } else {
                    rl_run.visibility = View.GONE
                    v_line.visibility = View.GONE
                }

                // Replaces hintMoney. If mode 1 is already active, the field is refreshed because
                // the listeners filled it with the old value; for example, 30 is shown and the
                // server sends 45, so the field shows 45.
                if (data.defaultEmptyRunningFee != null) {
                    hintMoney = data.defaultEmptyRunningFee
                    if (type == 1) {
                        et_money.setText(hintMoney.toString())
                    }
                }


            } else {
                if (it.errorBean != null) {

                }
            }
        }
    }

    /**
     * Amount used in mode 1; it stays 30 until the server supplies defaultEmptyRunningFee.
     */
    var hintMoney = 30

    /**
     * Total reported by submitPayCallback; onResume passes it to the success screen as the paid
     * amount.
     */
    var totalPrice: Double? = null

    override fun getLayoutId(): Int {
        return R.layout.act_add_fee
    }

    override fun onBoundViewModel() {

    }

    /**
     * 0 is the rl_normal/rb_normal mode and 1 is the rl_run/rb_run mode. It is read by the submit,
     * by both success paths and by the amount watcher.
     */
    var type = 0
    /**
     * Set by submitPayCallback and cleared once the status result arrives in onResume.
     */
    var submitPay = false
    var payPresenter: ThirdPayPresenter? = null
    /**
     * Once a payment has been submitted, each resume queries the pay status for the presenter's
     * orderId and feeItemId. If paid, it closes the dialog, finishes three order-placing
     * activities and opens the success screen with totalPrice. A result carrying an errorBean
     * opens the failure screen; an unpaid result with no error does nothing.
     */
    override fun onResume() {
        super.onResume()
        if (submitPay && payPresenter?.increaseFeeDetailBean != null) {
            mViewModel.getPayStatus(
                payPresenter?.increaseFeeDetailBean?.orderId,
                payPresenter?.increaseFeeDetailBean?.feeItemId
            ).observe(this) {
                // Cleared first, so a later resume does not run the status check again for the
                // same submission.
                submitPay = false
                if (it.isOk() && it.data != null && it.data.payload != null) {
                    if (it.data.payload.hasPaid) {
                        payPresenter?.closePayDialog()
                        // These three activities are finished only on this polling path, not in
                        // the dialog listener's success branch.
                        ActivityUtils.finishActivity(AddGoodsActivity::class.java)
                        ActivityUtils.finishActivity(ClientInfoActivity::class.java)
                        ActivityUtils.finishActivity(LogisticsInfoActivity::class.java)
                        val intent = Intent(
                            this@AddFeeActivity,
                            DingdanzhifuchenggongActivity::class.java
                        )
                        intent.putExtra("Id", payPresenter?.increaseFeeDetailBean?.orderId)
                        intent.putExtra("已付金额", totalPrice.toString())
                        if (type == 0) {
                            intent.putExtra("方式", "增项")
                        } else {
                            intent.putExtra("方式", "空跑")
                        }
                        startActivity(intent)
                        finish()
                        // Returns early so the errorBean check below does not also open the
                        // failure screen.
                        return@observe
                    }
                }

                if (null != it.errorBean) {
                    val intent = Intent(this@AddFeeActivity, ZhifushibaiActivity::class.java)
                    startActivity(intent)
                }
            }
        }

    }

    /**
     * Shows the details from a 10086 error: reason, amount formatted by ArithUtil.doubleToString,
     * status and handling time. tv_ok dismisses the dialog.
     */
    fun showBukuanDialog(data: AddFeeBukuanBean.PayloadBean) {
        val inflate = View.inflate(this, R.layout.dialog_bukuan_tips, null)
        // The layout is inflated first and bound in OnBindView; WRAP_CONTENT params size the
        // dialog to its content, with default alignment.
        CustomDialog.show(this, inflate, CustomDialog.OnBindView { dialog: CustomDialog, v: View ->
            val tv_reason: TextView = v.findViewById(R.id.tv_reason)
            val tv_money: TextView = v.findViewById(R.id.tv_money)
            val tv_status: TextView = v.findViewById(R.id.tv_status)
            val tv_time: TextView = v.findViewById(R.id.tv_time)
            tv_reason.text = data.applyReason
            tv_money.text = ArithUtil.doubleToString(data.applyMoney.toDouble())
            tv_status.text = data.extensionPayStatus
            tv_time.text = data.dateCustomerHandle
            val tv_ok: TextView = v.findViewById(R.id.tv_ok)
            tv_ok.setOnClickListener { v1: View? -> dialog.doDismiss() }
        }).setAlign(BaseDialog.ALIGN.DEFAULT).setCustomLayoutParams(
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }

    /**
     * Last amount typed in mode 0, restored when rb_run is unchecked; it starts empty.
     */
    var recordMoney: String = ""

    /**
     * Presenter callback after a payment is submitted: it arms the status check in onResume and
     * stores the total for the success screen.
     */
    override fun submitPayCallback(totalPrices: Double) {
        super.submitPayCallback(totalPrices)
        submitPay = true
        totalPrice = totalPrices
    }

}
