/*
 * Shows the account-and-security screen: phone number, login and payment password status, personal
 * and enterprise certification status, plus entries for account cancellation and logout. initView
 * wires every row to onClick and fills the password and phone rows from an "accountInfo" intent
 * extra when one is passed. On each onResume it attaches observers to the view model's
 * account-info and merchant-certification LiveData, which refresh the same rows and store
 * accountInfo and typeModel. onClick later reads those two fields to choose bottom-sheet options
 * and to pass the phone number or certification payload to the next screen. A non-empty
 * subAccountId in the saved user info hides or disables the rows a sub-account may not use.
 */
package quaralix.esaisj.com.app.module.activity.account

import android.content.Intent
import android.graphics.Typeface.BOLD
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.silencedut.router.Router
import quaralix.esaisj.basic_ui.dialog.TipDialog
import quaralix.esaisj.basic_utils.Allutils
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.base.mvvm.BaseDataBindingActivity
import quaralix.esaisj.com.app.bean.GetMallApiAccountInfo
import quaralix.esaisj.com.app.bean.MerchantCertificationBean
import quaralix.esaisj.com.app.databinding.ActAccountSafeBinding
import quaralix.esaisj.com.app.dialog.CommonDialog
import quaralix.esaisj.com.app.module.activity.certification.EnterpriseCertificationActivity
import quaralix.esaisj.com.app.module.activity.certification.PersonalCertificationActivity
import quaralix.esaisj.com.app.module.activity.login.LoginActivity
import quaralix.esaisj.com.app.module.activity.phone.ChangePhoneActivity
import quaralix.esaisj.com.app.module.activity.zhpasswrod.ChangePasswordActivity
import quaralix.esaisj.com.app.module.activity.zhpasswrod.ForgetPasswordActivity
import quaralix.esaisj.com.app.module.fragment.me.denglumima.DenglumimaActivity
import quaralix.esaisj.com.app.router.LoginRouter
import quaralix.esaisj.com.app.utils.SettingsUtil
import quaralix.esaisj.com.app.viewmodel.AccountSaveViewModel
import quaralix.esaisj.com.app.widget.BottomSheetDialogUtil
import java.io.Serializable

/**
 * 账户与安全
 */
class AccountSaveActivity : BaseDataBindingActivity<AccountSaveViewModel, ActAccountSafeBinding>(),
    View.OnClickListener {

    /**
     * Latest certification payload from the merchant-certification observer; passed unchanged
     * (possibly null) to both certification screens.
     */
    var typeModel: MerchantCertificationBean.PayloadBean? = null
    /**
     * Account details, first from the intent extra and then from each successful account-info
     * result; the password rows do nothing on click while this is null.
     */
    var accountInfo: GetMallApiAccountInfo? = null
    override fun getLayoutId(): Int {
        return R.layout.act_account_safe
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<LinearLayout>(R.id.ll_change_phone).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_login_pwd).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_pay_pwd).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_identify_personal).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_identify_enterprise).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_logoff).setOnClickListener(this)

        findViewById<TextView>(R.id.tv_logout).setOnClickListener(this)

        // Prefills the rows from the caller's data so they show values before the observer in
        // onResume delivers a result.
        if (intent.getSerializableExtra("accountInfo")!=null){
            accountInfo = intent.getSerializableExtra("accountInfo") as GetMallApiAccountInfo
            findViewById<TextView>(R.id.tv_login_pwd).text = if (accountInfo?.isIsExitLoginPw()!!){"已设置"}else{"未设置"}
            findViewById<TextView>(R.id.tv_pay_pwd).text = if (accountInfo?.isIsExitPayPw()!!){"已设置"}else{"未设置"}
            findViewById<TextView>(R.id.tv_phone).text = Allutils.phone3(accountInfo?.loginNumber)
        }

        // Sub-account mode: the phone row stays visible but is relabelled, disabled and loses its
        // arrow, while the pay-password and cancellation rows are hidden. The else branch restores
        // every one of these, so the layout's defaults do not matter.
        if (TextUtil.textNotEmpty(SettingsUtil.getUserInfo().payload.subAccountId)){
            findViewById<TextView>(R.id.tv_tips).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_change_phone).text = "登录手机号"
            findViewById<LinearLayout>(R.id.ll_change_phone).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_pay_pwd).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_logoff).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_change_phone_arrow).visibility = View.GONE
        }else{
            findViewById<TextView>(R.id.tv_tips).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_change_phone).isEnabled = true
            findViewById<LinearLayout>(R.id.ll_pay_pwd).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_logoff).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_change_phone_arrow).visibility = View.VISIBLE
        }
    }

    /**
     * Runs on every return to this screen, so password and certification status reflect anything
     * changed in the screens launched from here.
     */
    override fun onResume() {
        super.onResume()
        getMallApiAccountInfo()
        getMerchantCertification()
    }

    /**
     * 查询授权绑定列表
     */
    private fun getAuthorizationBindingList() {
        // Not called from anywhere in this class; when used, any binding whose bindingType is 1
        // re-attaches the certification observer once per matching entry.
        mViewModel.authorizationBindingList.observe(this) { wrapper ->
            if (wrapper!!.isOk) {
                if (wrapper.data.data != null && wrapper.data.data.size > 0) {
                    for (bean in wrapper.data.data) {
                        if (bean.bindingType == 1) {
                            getMerchantCertification()
                        }
                    }
                }
            } else {
                //错误最好统一处理
                val errorBean = wrapper.errorBean
            }
        }
    }


    private fun getMallApiAccountInfo() {
        // On success, overwrites accountInfo and redraws the same three rows that initView filled.
        // On failure, the error is read but nothing is shown, so the rows keep their previous
        // text.
        mViewModel.mallApiAccountInfo.observe(this) { wrapper ->
            if (wrapper!!.isOk) {
                accountInfo = wrapper.data
                findViewById<TextView>(R.id.tv_login_pwd).text = if (accountInfo?.isIsExitLoginPw()!!){"已设置"}else{"未设置"}
                findViewById<TextView>(R.id.tv_pay_pwd).text = if (accountInfo?.isIsExitPayPw()!!){"已设置"}else{"未设置"}
                findViewById<TextView>(R.id.tv_phone).text = Allutils.phone3(accountInfo?.loginNumber)

            } else {
                //错误最好统一处理
                val errorBean = wrapper.errorBean
            }
        }
    }

    /**
     * 获取商家认证信息
     */
    private fun getMerchantCertification() {
        // Failure leaves the rows as they were. A null payload is shown as neither real-name
        // verified nor enterprise certified.
        mViewModel.merchantCertification.observe(this) { wrapper ->
            if (wrapper!!.isOk) {
                val data = wrapper.data.payload
                typeModel = data
                if (data != null) {

                    // Both rows start visible on every result, so a row hidden by an earlier
                    // result reappears when the data changes.
                    findViewById<LinearLayout>(R.id.ll_identify_personal).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_identify_enterprise).visibility = View.VISIBLE

                    if (typeModel!!.realNameInfo != null) {
                        findViewById<TextView>(R.id.tv_personal_status).setText("已实名")
                        findViewById<TextView>(R.id.tv_personal_status).setTextColor(resources.getColor(R.color.neirong))
                        findViewById<ImageView>(R.id.iv_personal_status).setBackgroundDrawable( resources.getDrawable(R.mipmap.right_circle_green,))
                    } else {
                        findViewById<TextView>(R.id.tv_personal_status).setText("未实名")
                        findViewById<TextView>(R.id.tv_personal_status).setTextColor(resources.getColor(R.color.zhushi))
                        findViewById<ImageView>(R.id.iv_personal_status).setBackgroundDrawable( resources.getDrawable(R.mipmap.attention_circle_orange,))
                    }
                    // With a business licence on file, the personal row is shown only if real-name
                    // info also exists. For example, licence present and realNameInfo null gives
                    // an enterprise row marked certified and no personal row at all.
                    if (typeModel!!.businessLicenseInfo != null) {

                        if (typeModel!!.realNameInfo != null) {
                            findViewById<LinearLayout>(R.id.ll_identify_personal).visibility = View.VISIBLE
                        } else {
                            findViewById<LinearLayout>(R.id.ll_identify_personal).visibility = View.GONE
                        }

                        findViewById<TextView>(R.id.tv_enterprise_status).setText("已认证")
                        findViewById<TextView>(R.id.tv_enterprise_status).setTextColor(resources.getColor(R.color.neirong))
                        findViewById<ImageView>(R.id.iv_enterprise_status).setBackgroundDrawable( resources.getDrawable(R.mipmap.right_circle_green,))
                    } else {
                        findViewById<TextView>(R.id.tv_enterprise_status).setText("未认证")
                        findViewById<TextView>(R.id.tv_enterprise_status).setTextColor(resources.getColor(R.color.zhushi))
                        findViewById<ImageView>(R.id.iv_enterprise_status).setBackgroundDrawable( resources.getDrawable(R.mipmap.attention_circle_orange,))

                    }
                } else {
                    findViewById<LinearLayout>(R.id.ll_identify_personal).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_identify_enterprise).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_personal_status).setText("未实名")
                    findViewById<TextView>(R.id.tv_personal_status).setTextColor(resources.getColor(R.color.zhushi))
                    findViewById<ImageView>(R.id.iv_personal_status).setBackgroundDrawable( resources.getDrawable(R.mipmap.attention_circle_orange,))
                    findViewById<TextView>(R.id.tv_enterprise_status).setText("未认证")
                    findViewById<TextView>(R.id.tv_enterprise_status).setTextColor(resources.getColor(R.color.zhushi))
                    findViewById<ImageView>(R.id.iv_enterprise_status).setBackgroundDrawable( resources.getDrawable(R.mipmap.attention_circle_orange,))

                }

                // Applied after every branch above, so for a sub-account both certification rows
                // end hidden whatever the payload said.
                if (TextUtil.textNotEmpty(SettingsUtil.getUserInfo().payload.subAccountId)){
                    findViewById<LinearLayout>(R.id.ll_identify_personal).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_identify_enterprise).visibility = View.GONE
                }

            } else {
                //错误最好统一处理
                val errorBean = wrapper.errorBean
            }
        }
    }


    /**
     * Exposes the activity and view model to the data-binding layout as its two variables.
     */
    override fun onBoundViewModel() {
        binding.accountSaveActivity = this
        binding.accountSaveViewModel = mViewModel
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Launches the phone-change screen with the current number, which may be null if no
            // account info has arrived yet.
            R.id.ll_change_phone,->{
                val intent = Intent(this, ChangePhoneActivity::class.java)
                intent.putExtra("intent_phone", accountInfo?.loginNumber)
                startActivity(intent)
            }
            R.id.ll_login_pwd,->{
                // The choice below reads the row's displayed text rather than accountInfo, so it
                // follows whatever the last initView or observer update wrote there. An unset
                // password offers only "set"; a set one offers "change" (position 0) or "forget"
                // (any other position).
                if (accountInfo==null)return
                if (findViewById<TextView>(R.id.tv_login_pwd).text.equals("未设置")){
                    BottomSheetDialogUtil.init(this, arrayOf("设置登录密码"),"") { view, position ->
                        ChangePasswordActivity.changePassword(this@AccountSaveActivity, "设置登录密码", accountInfo!!.loginNumber)
                    }.show()
                }else{
                    BottomSheetDialogUtil.init(this, arrayOf("修改登录密码", "忘记登录密码"),"") { view, position ->
                        if (position==0){
                            ChangePasswordActivity.changePassword(this@AccountSaveActivity, "修改登录密码", accountInfo!!.loginNumber)
                        }else{
                            ForgetPasswordActivity.resetPassword(this@AccountSaveActivity, "忘记登录密码", accountInfo!!.loginNumber)
                        }
                    }.show()
                }
            }
            R.id.ll_pay_pwd,->{
                // The pay-password sheets all open DenglumimaActivity. They differ only in the
                // mode string under the "密码" key, and each passes the phone number under "电话".
                if (accountInfo==null)return
                if (accountInfo != null && accountInfo!!.isIsExitPayPw()){
                    BottomSheetDialogUtil.init(this, arrayOf("修改支付密码", "忘记支付密码"),"") { view, position ->
                        if (position==0){
                            val intent = Intent(this@AccountSaveActivity, DenglumimaActivity::class.java)
                            intent.putExtra("密码","修改支付密码")
                            intent.putExtra("电话",accountInfo?.loginNumber)
                            startActivity(intent)
                        }else{
                            val intent = Intent(this@AccountSaveActivity, DenglumimaActivity::class.java)
                            intent.putExtra("密码","忘记支付密码")
                            intent.putExtra("电话",accountInfo?.loginNumber)
                            startActivity(intent)
                        }
                    }.show()
                }else{
                    // Only one option is shown here, so position is always 0 and the guard just
                    // mirrors the two-option branch.
                    BottomSheetDialogUtil.init(this, arrayOf("设置支付密码"),"") { view, position ->
                        if (position==0){
                            val intent = Intent(this@AccountSaveActivity, DenglumimaActivity::class.java)
                            intent.putExtra("密码","设置支付密码")
                            intent.putExtra("电话",accountInfo?.loginNumber)
                            startActivity(intent)
                        }
                    }.show()
                }
            }
            // The cast lets the nullable payload go through the Serializable overload of putExtra;
            // the target screen receives null when no certification result has arrived.
            R.id.ll_identify_personal,->{
                val intent = Intent(this, PersonalCertificationActivity::class.java)
                intent.putExtra("typeModel",typeModel as Serializable?)
                startActivity(intent)
            }
            R.id.ll_identify_enterprise,->{
                val intent = Intent(this, EnterpriseCertificationActivity::class.java)
                intent.putExtra("typeModel",typeModel as Serializable?)
                startActivity(intent)
            }
            R.id.ll_logoff, ->{

                // The message has three lines. The first line is 14 characters plus a newline, so
                // index 15 starts the second line; its 13 characters span 15 to 27, and the
                // newline at 28 is excluded. The bold span therefore covers exactly the second
                // line.
                var cancelMess = SpannableStringBuilder().apply {
                    append("注销账号后会清空所有账号数据\n")
                    append("将无法恢复，无法申请售后。\n")
                    append("请谨慎操作!")
                    setSpan(
                        StyleSpan(BOLD),
                        15, 28,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                // Only the right button continues to the cancellation flow; the left button just
                // closes the dialog.
                CommonDialog.Builder(this)
                    .setContent(cancelMess)
                    .setLeft("取消")
                    .isRightButtonBlack(false)
                    .setRight("注销")
                    .setClickListener(object : CommonDialog.IClickListener {
                        override fun rightClick() {
                            //注销流程
                            val intent = Intent(this@AccountSaveActivity, CancelAccount1Activity::class.java)
                            // The phone number is passed on as the "string_phone" extra and may be
                            // null if account info never loaded.
                            intent.putExtra("string_phone",accountInfo?.loginNumber)
                            startActivity(intent)
                        }

                        override fun leftClick() {
                        }
                    }).create()
                    .show()
            }
            R.id.tv_logout,
            -> {
                // Logout runs only after the user confirms with the yes button.
                TipDialog.with(this@AccountSaveActivity)
                    .message("是否确认退出登录")
                    .yesText("是")
                    .noText("否")
                    .lianggelanseBtn()
                    .onYes {
                        logout()
                    }.show()
            }
        }
    }

    /**
     * Sends the logout request and observes its result. On success, it first notifies the
     * LoginRouter receiver's onForceLogout and then opens the login screen. On failure, the error
     * is read and dropped, and the user stays on this screen.
     */
    private fun logout(){
        mViewModel.logout().observe(this, Observer { wrapper ->
            if (wrapper!!.isOk) {
                Router.instance()
                    .getReceiver(LoginRouter::class.java)
                    .onForceLogout();
                LoginActivity.startActivity(this)
            } else {
                val errorBean = wrapper!!.errorBean
            }
        })
    }
}
