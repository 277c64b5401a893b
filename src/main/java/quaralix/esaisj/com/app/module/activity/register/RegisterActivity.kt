/*
 * Runs a phone-number sign-up screen. The user enters a phone number, requests a code by SMS (or
 * by voice once a 60-second countdown has run out), ticks an agreement box and submits the number
 * and code to the account service's login call. Text watchers and the checkbox toggle keep the
 * register button's background in step with the two fields and the box. On success the returned
 * user info and the phone number are stored, and the user is sent to the main screen or to a
 * completion screen depending on the merchant's identity status. Every network call opens a
 * waiting dialog before the request and closes it in onComplete.
 */
package quaralix.esaisj.com.app.module.activity.register

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import java.util.concurrent.TimeUnit

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils

import kotlinx.android.synthetic.main.activity_register_new.*

import quaralix.esaisj.basic_core.base.BaseDesignActivity
import quaralix.esaisj.basic_core.base.dismissWaitingDialog
import quaralix.esaisj.basic_core.base.showWaitingDialog
import quaralix.esaisj.basic_core.coroutine.retrofit
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_core.utils.setHide
import quaralix.esaisj.basic_utils.TextUtil.textNotEmpty
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.LoginBean
import quaralix.esaisj.com.app.bean.SendVerifyCodeBean
import quaralix.esaisj.com.app.dialog.CommonDialog
import quaralix.esaisj.com.app.manager.LoginManager
import quaralix.esaisj.com.app.module.activity.main.MainActivity
import quaralix.esaisj.com.app.module.activity.webview.WebViewNativeActivity
import quaralix.esaisj.com.app.module.fragment.me.yinanwenti.YinanwentiActivity
import quaralix.esaisj.com.app.service.IAccountApiService
import quaralix.esaisj.com.app.utils.IdentyUtil
import quaralix.esaisj.com.app.utils.SettingsUtil
import quaralix.esaisj.com.app.utils.TelDialogUtils
import quaralix.esaisj.com.app.utils.ToastUtils
import quaralix.esaisj.com.app.widget.BottomSheetDialogUtil

/**
 *  注册页面
 */
class RegisterActivity : BaseDesignActivity(), View.OnClickListener {

    /**
     * 是否打勾的判断
     */
    private var isAgree = false

    /**
     * Options for the account-type sheet: the picked index 0 or 1 is copied into accountType.
     * Being lazy, the array is read from resources only when the sheet first needs it.
     */
    private val accountTypeArray: Array<String> by lazy {
        resources.getStringArray(R.array.account_user_type)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_register_new
    }

    /**
     * Routes every listed view's clicks to this activity's onClick. It hides the password,
     * company-name and account-type rows, sets up the countdown view, attaches the text watchers
     * and builds the agreement line.
     */
    override fun initData() {
        llt_account_type.setOnClickListener(this)
        iv_agree.setOnClickListener(this)
        iv_show_password.setOnClickListener(this)
        tv_register.setOnClickListener(this)
        iv_clear_phone.setOnClickListener(this)
        iv_clear_code.setOnClickListener(this)
        tv_tip_off_tel.setOnClickListener(this)
        tv_licence.setOnClickListener(this)
        tv_business_license.setOnClickListener(this)
        llt_password.setHide(true)
        llt_company_name.setHide(true)
        llt_account_type.setHide(true)
        // Counts in seconds, so the later startCountDown(60) means one minute. While counting, the
        // label reads as the given prefix, then the seconds, then the suffix, and the view cannot
        // be clicked. Clicks go to sendVerifyCode. The countdown itself starts only after a send
        // succeeds, and when it ends, codeCountDownFinish takes over.
        tv_count_down.setNormalText(resources.getString(R.string.account_register_send_code))
            .setCountDownText("倒计时(","s)").setCloseKeepCountDown(false)
            .setCountDownClickable(false).setShowFormatTime(false).setIntervalUnit(TimeUnit.SECONDS)
            .setOnCountDownStartListener {
            }
            .setOnCountDownTickListener {
            }
            .setOnCountDownFinishListener {
                codeCountDownFinish()
            }
            .setOnClickListener {
                sendVerifyCode()
            }
        textWatcher()

        val privacyAndProtocol = getString(R.string.login_privacy_and_protocol_dialog_protocol)
        val privacy = getString(R.string.login_privacy_and_protocol_dialog_privacy)
        val thirdPartSafety = getString(R.string.login_privacy_and_protocol_dialog_third_part_safety)
        // The three phrases are placed into the register_privacy template. Their positions are
        // then found with indexOf on the finished text, so each span covers the first place its
        // phrase appears. For example, a four-character phrase found at index 10 gets spans over
        // 10 to 14, end exclusive.
        val content = String.format(getString(R.string.register_privacy),privacyAndProtocol,privacy,thirdPartSafety)
        val privacyAndProtocolIndex = content.indexOf(privacyAndProtocol)
        val privacyIndex = content.indexOf(privacy)
        val thirdPartSafetyIndex = content.indexOf(thirdPartSafety)
        val spannableString = SpannableString(content)
        val colorSpan1= ForegroundColorSpan(resources.getColor(R.color.colorPrimary))
        // Each phrase range gets two spans: this colour span and, below, a ClickableSpan over the
        // same start and end.
        spannableString.setSpan(colorSpan1,privacyAndProtocolIndex,privacyAndProtocolIndex+privacyAndProtocol.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val colorSpan2= ForegroundColorSpan(resources.getColor(R.color.colorPrimary))
        spannableString.setSpan(colorSpan2,privacyIndex,privacyIndex+privacy.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val colorSpan3= ForegroundColorSpan(resources.getColor(R.color.colorPrimary))
        spannableString.setSpan(colorSpan3,thirdPartSafetyIndex,thirdPartSafetyIndex+thirdPartSafety.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Calls super first so the default link styling is applied, then switches off only the
        // underline.
        val stub = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                val intent = Intent(this@RegisterActivity, WebViewNativeActivity::class.java)
                // The three clickable spans differ only in the "type" extra passed to
                // WebViewNativeActivity.
                intent.putExtra("type", "奇兵到家服务协议")
                startActivity(intent)
            }
        }
        spannableString.setSpan(stub,privacyAndProtocolIndex,privacyAndProtocolIndex+privacyAndProtocol.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val stub1 = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                val intent = Intent(this@RegisterActivity, WebViewNativeActivity::class.java)
                intent.putExtra("type", "奇兵到家隐私政策")
                startActivity(intent)
            }
        }
        spannableString.setSpan(stub1,privacyIndex,privacyIndex+privacy.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val stub2 = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                val intent = Intent(this@RegisterActivity, WebViewNativeActivity::class.java)
                intent.putExtra("type", "奇兵到家安全协议")
                startActivity(intent)
            }
        }
        spannableString.setSpan(stub2,thirdPartSafetyIndex,thirdPartSafetyIndex+thirdPartSafety.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is what passes taps on the text to the ClickableSpans. The
        // transparent highlight stops the tapped phrase from being tinted.
        tv_privacy.highlightColor= Color.TRANSPARENT
        tv_privacy.movementMethod=LinkMovementMethod.getInstance()
        tv_privacy.includeFontPadding = false
        tv_privacy.text = spannableString
    }

    /**
     * Dispatches on the view id. A null view matches no branch and does nothing. Both licence
     * views open the same screen.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llt_account_type -> {
                showAccountTypeDialog()
            }
            R.id.tv_tip_off_tel -> {
                TelDialogUtils.showTipOffTelDialog(this)
            }
            R.id.tv_register -> {
                register()
            }
            R.id.iv_agree -> {
                switchProtocolCheckbox()
            }
            // Clearing a field fires its TextWatcher, which hides the clear icon and sets the
            // register button's background to unclickable.
            R.id.iv_clear_phone -> et_phone?.setText("")
            R.id.iv_clear_code -> et_code?.setText("")
            R.id.tv_licence -> {
                gotoLicence()
            }
            R.id.tv_business_license -> {
                gotoLicence()
            }
        }
    }

    private fun gotoLicence() {
        val intent = Intent(this, YinanwentiActivity::class.java)
        intent.putExtra("恩呀", "资质")
        startActivity(intent)
    }

    /**
     * Checks run in order. If either field is empty, it returns silently. If the box is not
     * ticked, it shows the agreement toast. If the number is not 11 characters, it shows a
     * phone-number toast. For example, a 10-digit number with a code and a ticked box passes the
     * first two checks and stops at the third.
     */
    private fun register() {
        val phone = et_phone?.text.toString()
        val code = et_code?.text.toString()
        if (!textNotEmpty(phone) || !textNotEmpty(code)) {
            return
        }
        if (!isAgree) {
            ToastUtils.show(resources.getString(R.string.account_register_protocol_hint))
            return
        }
        if (!textNotEmpty(phone) || phone.length != 11) {
            ToastUtils.show("请输入正确的手机号码")
            return
        }
        // The map goes through RetrofitUtils.convertParams before it is given to the login call.
        val map = mapOf(
                "phoneNumber" to phone,
                "verifyCode" to code,
                "userKey" to IdentyUtil.getUUID(this))
        showWaitingDialog()
        retrofit<LoginBean> {
            build(RetrofitUtils.create(IAccountApiService::class.java)
                    .login(RetrofitUtils.convertParams(map)))
            onSuccess {
                // The old token is removed before the new user info is stored as JSON. The stored
                // phone is read from the field again at response time, so it is not necessarily
                // the submitted value.
                SettingsUtil.removeToken()
                SettingsUtil.setUserInfo(GsonUtils.toJson(it))
                SettingsUtil.setPhone(et_phone?.text.toString())
                // The user goes to MainActivity only if merchant is non-null and its
                // identityStatus is anything other than "Incomplete", a null status included. A
                // null merchant or an "Incomplete" status leads to RegisterImperfectActivity.
                if (it.payload.merchant != null && "Incomplete" != it.payload.merchant?.identityStatus) {
                    ActivityUtils.startActivity(MainActivity::class.java)
                    // LoginManager's finishCurrentActivity flag is set to false before its
                    // onDestroy is called.
                    LoginManager.getInstance().finishCurrentActivity = false
                    LoginManager.getInstance().onDestroy()
                } else {
                    ActivityUtils.startActivity(RegisterImperfectActivity::class.java)
                }
                // Runs on both branches, so this screen closes after any successful login.
                finish()
            }
            // A dialog appears only for a non-empty message. With an empty message, the failure
            // shows nothing beyond closing the waiting dialog.
            onFailure { msg, _ ->
                if (textNotEmpty(msg)) {
                    // 登录失败弹框
                    CommonDialog.Builder(this@RegisterActivity)
                            .setContent(msg)
                            .setRight("知道了")
                            .isRightButtonBlack(true)
                            .setClickListener(object : CommonDialog.IClickListener{
                                // Neither button callback adds any action of its own.
                                override fun leftClick() {

                                }

                                override fun rightClick() {

                                }
                            })
                            .create().show()
                }
            }
            onComplete {
                dismissWaitingDialog()
            }
        }
    }

    /**
     * 账号类型，0企业，1个人
     */
    private var accountType = 0

    /**
     * 显示账号类型
     */
    private fun showAccountTypeDialog() {
        // Picking position 0 sets accountType to 0 and shows the company-name row. Any other
        // position sets it to 1 and hides the row. Both branches clear the company name, so no
        // name carries over from an earlier pick.
        val dialog = BottomSheetDialogUtil.init(this, accountTypeArray, resources.getString(R.string.account_register_account_type_dialog_title)) { _, position ->
            if (position == 0) {
                accountType = 0
                tv_account_type?.text = accountTypeArray[0]
                llt_company_name?.setHide(false)
                et_company_name?.setText("")
            } else {
                accountType = 1
                tv_account_type?.text = accountTypeArray[1]
                llt_company_name?.setHide(true)
                et_company_name?.setText("")
            }
        }
        dialog.show()
    }

    /**
     *  切换协议选择
     */
    private fun switchProtocolCheckbox() {
        // Ticking the box makes the button primary only when both fields have text. Unticking
        // always sets the unclickable background. The text watchers set the background from the
        // two fields alone, so register() checks isAgree again itself.
        isAgree = !isAgree
        if (isAgree) {
            iv_agree.setImageResource(R.mipmap.dagou_cheng)
            if (textNotEmpty(et_phone?.text.toString())&& textNotEmpty(et_code?.text.toString())){
                tv_register.setBackgroundResource(R.drawable.bg_color_primary)
            }
        } else {
            iv_agree.setImageResource(R.drawable.dagou)
            tv_register.setBackgroundResource(R.drawable.bg_unclickable)
        }
    }

    /**
     * 发送验证码
     */
    private fun sendVerifyCode() {
        // Only checks for emptiness before sending. The 11-character length rule is applied only
        // in register().
        val account = et_phone?.text.toString()
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(resources.getString(R.string.account_register_phone_hint))
            return
        }
        showWaitingDialog()
        retrofit<SendVerifyCodeBean> {
            build(RetrofitUtils.create(IAccountApiService::class.java).sendVerifyCode(account))
            onSuccess {
                ToastUtils.show(resources.getString(R.string.account_register_sent))
                // The countdown starts only after the server accepts the request. The voice-code
                // hint is hidden until the countdown finishes again.
                tv_count_down?.startCountDown(60)
                ll_sent_hint.setHide(true)
            }
            onFailure { msg, _ ->
                ToastUtils.show(msg)
            }
            onComplete {
                dismissWaitingDialog()
            }
        }
    }

    /**
     *  倒计时结束
     */
    private fun codeCountDownFinish() {
        // Relabels the button for a fresh request and offers the voice-code option, which is
        // hidden again each time a send succeeds.
        tv_count_down?.text = resources.getString(R.string.account_register_send_again_code)
        showVoiceSms()
    }

    /**
     *  显示语音
     */
    private fun showVoiceSms() {
        // Assigning the flags replaces any earlier paint flags with underline plus anti-aliasing.
        // The click listener is set again on every finish, and each new one replaces the last.
        tv_voice_sms.paintFlags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        ll_sent_hint.setHide(false)
        tv_voice_sms.setOnClickListener {
            sendVoiceSms()
        }
    }

    /**
     *  发送语音
     */
    private fun sendVoiceSms() {
        val account = et_phone?.text.toString()
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(resources.getString(R.string.account_register_phone_hint))
            return
        }
        showWaitingDialog("发送中...", true)
        retrofit<SendVerifyCodeBean> {
            build(RetrofitUtils.create(IAccountApiService::class.java).sendVoiceCaptcha(account))
            onSuccess {
                // Success starts the same 60-second countdown and hides the voice hint. The voice
                // option therefore comes back only after this countdown finishes.
                tv_count_down?.startCountDown(60)
                ll_sent_hint.setHide(true)
            }
            onFailure { msg, _ ->
                ToastUtils.show(msg)
            }
            onComplete {
                dismissWaitingDialog()
            }
        }
    }

    /**
     *  输入框文字监听
     */
    private fun textWatcher() {
        // The code watcher shows the clear icon while the code has text. The button gets the
        // primary background only if the phone field is non-empty too. Any empty field sets it to
        // unclickable.
        et_code.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (textNotEmpty(s.toString())) {
                    iv_clear_code.visibility = View.VISIBLE
                    if (textNotEmpty(et_phone?.text.toString())) {
                        tv_register.setBackgroundResource(R.drawable.bg_color_primary)
                    }else{
                        tv_register.setBackgroundResource(R.drawable.bg_unclickable)
                    }

                } else {
                    iv_clear_code.visibility = View.GONE
                    tv_register.setBackgroundResource(R.drawable.bg_unclickable)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
        // Mirrors the code watcher with the two fields swapped, so typing in either field
        // re-evaluates the button from both.
        et_phone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (textNotEmpty(s.toString())) {
                    iv_clear_phone.visibility = View.VISIBLE
                    if (textNotEmpty(et_code?.text.toString())) {
                        tv_register.setBackgroundResource(R.drawable.bg_color_primary)
                    }else{
                        tv_register.setBackgroundResource(R.drawable.bg_unclickable)
                    }

                } else {
                    iv_clear_phone.visibility = View.GONE
                    tv_register.setBackgroundResource(R.drawable.bg_unclickable)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
    }
}
