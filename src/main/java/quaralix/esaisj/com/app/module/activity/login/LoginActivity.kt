/*
 * Drives a phone-number login screen with two account modes (main, and sub with an extra company
 * field) and two credential modes (password, or SMS code kept in the same password field).
 * initData wires the click handlers, the resend countdown and the text watchers, then switchText
 * and initProtocol set the starting state. The flags isMain, isSmsCodeLogin and isAgree are shared
 * by the watchers, the click handler and login(), which reads them to pick the request fields. A
 * successful login stores the user data and opens either the profile-completion screen or the main
 * screen. A second back press within two seconds ends the process unless the screen was opened
 * with fromOnceLogin.
 */
package quaralix.esaisj.com.app.module.activity.login

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly

import java.util.concurrent.TimeUnit

import kotlin.system.exitProcess

import kotlinx.android.synthetic.main.activity_login_new.*

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import quaralix.esaisj.basic_core.base.BaseDesignActivity
import quaralix.esaisj.basic_core.base.Config
import quaralix.esaisj.basic_core.base.dismissWaitingDialog
import quaralix.esaisj.basic_core.base.showWaitingDialog
import quaralix.esaisj.basic_core.cookie.CookieJarImpl
import quaralix.esaisj.basic_core.coroutine.retrofit
import quaralix.esaisj.basic_core.utils.CountDownTextView
import quaralix.esaisj.basic_core.utils.HttpCookieUtils
import quaralix.esaisj.basic_core.utils.PreferencesHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_core.utils.setHide
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.LoginBean
import quaralix.esaisj.com.app.bean.SendVerifyCodeBean
import quaralix.esaisj.com.app.common.QbApp
import quaralix.esaisj.com.app.dialog.CommonDialog
import quaralix.esaisj.com.app.manager.LoginManager
import quaralix.esaisj.com.app.module.activity.main.MainActivity
import quaralix.esaisj.com.app.module.activity.register.RegisterActivity
import quaralix.esaisj.com.app.module.activity.register.RegisterImperfectActivity
import quaralix.esaisj.com.app.module.activity.webview.WebViewNativeActivity
import quaralix.esaisj.com.app.module.activity.zhpasswrod.ForgetPasswordActivity
import quaralix.esaisj.com.app.module.fragment.me.yinanwenti.YinanwentiActivity
import quaralix.esaisj.com.app.service.IAccountApiService
import quaralix.esaisj.com.app.utils.AntiShakeUtils
import quaralix.esaisj.com.app.utils.DecodeUtil
import quaralix.esaisj.com.app.utils.DevUtil
import quaralix.esaisj.com.app.utils.IdentyUtil
import quaralix.esaisj.com.app.utils.SPUtils
import quaralix.esaisj.com.app.utils.SettingsUtil
import quaralix.esaisj.com.app.utils.TRToastUtil
import quaralix.esaisj.com.app.utils.TelDialogUtils
import quaralix.esaisj.com.app.utils.ToastUtils

import per.goweii.actionbarex.common.ActionBarCommon

class LoginActivity : BaseDesignActivity(), View.OnClickListener, Handler.Callback {
    /**
     * Counts logo taps for the hidden developer option; handleMessage resets it to 0 once a tap
     * goes a second without a follow-up.
     */
    private var devClickCount = 0
    /**
     * Starts false, so login() stops at the protocol toast until the checkbox is tapped once.
     */
    private var isAgree = false
    /**
     * Time of the last back press that showed the exit toast; 0 means no press yet.
     */
    private var exitTime: Long = 0
    /**
     * Created on first use with this activity as callback, so every message it delivers goes to
     * handleMessage.
     */
    private val handler by lazy {
        Handler(this)
    }
    private var isSmsCodeLogin = false//是否是验证码登录
    private var isMain = true//是不是主账户登录
    /**
     * Holds the password text while the field shows the SMS code; switchText fills it and puts it
     * back when returning to password mode.
     */
    var realpwd = ""
    /**
     * Holds the SMS code text while the field shows the password, with the same swap as realpwd.
     */
    var realsms = ""
    override fun initData() {
        if (Build.VERSION.SDK_INT >= 23) {
            // The light flag, available from API 23, draws dark status bar icons, and the layout
            // flag lets content reach under the status bar.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        tv_forget_password.setOnClickListener(this)
        tv_login.setOnClickListener(this)
        tv_register.setOnClickListener(this)
        iv_show_password.setOnClickListener(this)
        iv_logo.setOnClickListener(this)
        tv_switch_type.setOnClickListener(this)
        iv_clear_pwd.setOnClickListener(this)
        iv_clear_phone.setOnClickListener(this)
        tv_tip_off_tel.setOnClickListener(this)
        tv_licence.setOnClickListener(this)
        tv_business_license.setOnClickListener(this)
        iv_clear_company.setOnClickListener(this)

        iv_agree.setOnClickListener(this)


        val tvCountDowm = findViewById<CountDownTextView>(R.id.tv_count_down)

        // The countdown view is both the send button and the timer; while it counts it cannot be
        // clicked, so a running countdown blocks repeat sends.
        tvCountDowm
                .setNormalText(resources.getString(R.string.account_register_send_code))
                .setCountDownText("倒计时(", "s)")
                //关闭时是否保持倒计时
                .setCloseKeepCountDown(false)
                //开启倒计时之后是否可以点击
                .setCountDownClickable(false)
                //是否显示格式化时间
                .setShowFormatTime(false)
                //设置间隔时间单位
                .setIntervalUnit(TimeUnit.SECONDS)
                //设置开始计时监听器,要实现开始记时后要处理的逻辑可以在监听里实现
                .setOnCountDownStartListener {
                }
                .setOnCountDownTickListener {
                }
                .setOnCountDownFinishListener {
                    // On finish the label becomes the "send again" string, which switchText later
                    // compares against to decide whether to show the voice SMS row.
                    codeCountDownFinish()
                }
                .setOnClickListener { sendVerifyCode() }


        // Runs with isSmsCodeLogin false, so the screen starts in password mode; realsms gets the
        // field's current text, which is empty at this point.
        switchText()
        setButtonLight()
        initProtocol()


        // A caller can open the screen already in sub-account mode by passing isSubLogin as true.
        if (intent.getBooleanExtra("isSubLogin", false)) {
            subLoginClick()
        }
    }

    private fun initProtocol() {
        // A phone number saved under phone_number pre-fills the field once; it is cleared right
        // away so later launches start empty.
        if (TextUtil.textNotEmpty(PreferencesHelper.getString(this, "phone_number"))) {
            val phone = PreferencesHelper.getString(this, "phone_number")
            findViewById<EditText>(R.id.et_phone).setText(phone)
            PreferencesHelper.putString(this, "phone_number", "")
        }
        // Back to main mode: hides the company row, shows register and forget-password again, and
        // recomputes the login button because the set of required fields just changed.
        findViewById<AppCompatImageView>(R.id.iv_main).setOnClickListener {
            findViewById<AppCompatImageView>(R.id.iv_main).setBackgroundDrawable(resources.getDrawable(R.mipmap.ic_main_select))
            findViewById<AppCompatImageView>(R.id.iv_sub).setBackgroundDrawable(resources.getDrawable(R.mipmap.ic_sub_unselect))
            findViewById<LinearLayout>(R.id.ll_company).visibility = View.GONE
            isMain = true
            changeMainSubOnLoginBtn()
            findViewById<LinearLayout>(R.id.ll_register).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_forget_password).visibility = View.VISIBLE
        }
        // changeMainSubOnLoginBtn has to run after subLoginClick, because it reads isMain, which
        // subLoginClick sets to false.
        findViewById<AppCompatImageView>(R.id.iv_sub).setOnClickListener {
            subLoginClick()
            changeMainSubOnLoginBtn()
            findViewById<LinearLayout>(R.id.ll_register).visibility = View.GONE
            findViewById<TextView>(R.id.tv_forget_password).visibility = View.GONE
        }
        //注册和登录协议和隐私协议的对接
        val protocol = getString(R.string.login_privacy_and_protocol_dialog_protocol)
        val privacy = getString(R.string.login_privacy_and_protocol_dialog_privacy)
        val third_part_safety = getString(R.string.login_privacy_and_protocol_dialog_third_part_safety)
        val text = getString(R.string.register_privacy)
        // The format string is expected to contain each of the three labels; each indexOf below
        // finds the first match, and a missing label gives -1, which setSpan rejects.
        val content = String.format(text, protocol, privacy, third_part_safety)
        val pr1 = content.indexOf(protocol)
        val pr2 = content.indexOf(privacy)
        val pr3 = content.indexOf(third_part_safety)
        val spannable=SpannableString(content)
        // Each label range gets a color span here and a clickable span below over the same start
        // and end, so the visible link matches the tap target.
        spannable.setSpan(ForegroundColorSpan(resources.getColor(R.color.colorPrimary)),pr1,pr1+protocol.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(resources.getColor(R.color.colorPrimary)),pr2,pr2+privacy.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(resources.getColor(R.color.colorPrimary)),pr3,pr3+third_part_safety.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Each span opens the web view screen with a different type extra, which selects the page
        // shown.
        spannable.setSpan(object : ClickableSpan() {

            override fun onClick(widget: View) {

                val intent = Intent(this@LoginActivity, WebViewNativeActivity::class.java)
                intent.putExtra("type", "奇兵到家服务协议")
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Drops the underline that ClickableSpan draws by default; the color span alone
                // marks the link.
                ds.isUnderlineText = false
            }
        }, pr1,pr1 + protocol.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(object : ClickableSpan() {

            override fun onClick(widget: View) {

                val intent = Intent(this@LoginActivity, WebViewNativeActivity::class.java)
                intent.putExtra("type", "奇兵到家隐私政策")
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, pr2,pr2 + privacy.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(object : ClickableSpan() {

            override fun onClick(widget: View) {

                val intent = Intent(this@LoginActivity, WebViewNativeActivity::class.java)
                intent.putExtra("type", "奇兵到家安全协议")
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, pr3,pr3 + third_part_safety.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // A zero highlight color hides the tint a TextView paints over a span while it is pressed.
        findViewById<TextView>(R.id.tv_privacy).highlightColor = 0
        // ClickableSpan gets no taps unless the TextView uses LinkMovementMethod.
        findViewById<TextView>(R.id.tv_privacy).setMovementMethod(LinkMovementMethod.getInstance())
        findViewById<TextView>(R.id.tv_privacy).includeFontPadding = false
        findViewById<TextView>(R.id.tv_privacy).setText(spannable)
    }

    /**
     * The text watchers only run when text is edited, so a mode switch needs this recount. Main
     * mode requires phone and password, and sub mode also requires company, before the button gets
     * the primary background.
     */
    private fun changeMainSubOnLoginBtn() {
        if (isMain) {
            if (TextUtil.textNotEmpty(et_phone?.text.toString())
                && TextUtil.textNotEmpty(et_password?.text.toString())
            ) {
                tv_login.setBackgroundResource(R.drawable.bg_color_primary)
            } else {
                tv_login.setBackgroundResource(R.drawable.bg_unclickable)
            }
        } else {
            if (TextUtil.textNotEmpty(et_phone?.text.toString())
                && TextUtil.textNotEmpty(et_company?.text.toString())
                && TextUtil.textNotEmpty(et_password?.text.toString())
            ) {
                tv_login.setBackgroundResource(R.drawable.bg_color_primary)
            } else {
                tv_login.setBackgroundResource(R.drawable.bg_unclickable)
            }
        }
    }

    /**
     * Switches only the visuals and isMain to sub mode; callers that also need the button state
     * refreshed call changeMainSubOnLoginBtn afterwards.
     */
    private fun subLoginClick() {
        findViewById<AppCompatImageView>(R.id.iv_main).setBackgroundDrawable(resources.getDrawable(R.mipmap.ic_main_unselect))
        findViewById<AppCompatImageView>(R.id.iv_sub).setBackgroundDrawable(resources.getDrawable(R.mipmap.ic_sub_select))
        findViewById<LinearLayout>(R.id.ll_company).visibility = View.VISIBLE
        isMain = false
        findViewById<LinearLayout>(R.id.ll_register).visibility = View.GONE
        findViewById<TextView>(R.id.tv_forget_password).visibility = View.GONE
    }

    /**
     * 设置登录按钮是否高亮
     * */
    private fun setButtonLight() {
        // Each watcher toggles its field's clear icon and recomputes the login background from the
        // other fields; clearing any watched field always greys the button out.
        et_password.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (TextUtil.textNotEmpty(s.toString())) {
                    iv_clear_pwd.visibility = View.VISIBLE
                    if (isMain) {
                        if (TextUtil.textNotEmpty(et_phone?.text.toString())) {
                            tv_login.setBackgroundResource(R.drawable.bg_color_primary)
                        } else {
                            tv_login.setBackgroundResource(R.drawable.bg_unclickable)
                        }
                    } else {
                        if (TextUtil.textNotEmpty(et_phone?.text.toString())
                            && TextUtil.textNotEmpty(et_company?.text.toString())
                        ) {
                            tv_login.setBackgroundResource(R.drawable.bg_color_primary)
                        } else {
                            tv_login.setBackgroundResource(R.drawable.bg_unclickable)
                        }
                    }

                } else {
                    iv_clear_pwd.visibility = View.GONE
                    tv_login.setBackgroundResource(R.drawable.bg_unclickable)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        // With text present, main mode lights the button when the password is also filled, and sub
        // mode needs password and company too.
        et_phone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (TextUtil.textNotEmpty(s.toString())) {
                    iv_clear_phone.visibility = View.VISIBLE
                    if (isMain) {
                        if (TextUtil.textNotEmpty(et_password?.text.toString())) {
                            tv_login.setBackgroundResource(R.drawable.bg_color_primary)
                        } else {
                            tv_login.setBackgroundResource(R.drawable.bg_unclickable)
                        }
                    } else {
                        if (TextUtil.textNotEmpty(et_password?.text.toString())
                            && TextUtil.textNotEmpty(et_company?.text.toString())
                        ) {
                            tv_login.setBackgroundResource(R.drawable.bg_color_primary)
                        } else {
                            tv_login.setBackgroundResource(R.drawable.bg_unclickable)
                        }
                    }
                } else {
                    iv_clear_phone.visibility = View.GONE
                    tv_login.setBackgroundResource(R.drawable.bg_unclickable)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        // Here both branches require phone and password, so in main mode company text still
        // decides whether the clear icon shows.
        et_company.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (TextUtil.textNotEmpty(s.toString())) {
                    iv_clear_company.visibility = View.VISIBLE
                    if (isMain) {
                        if (TextUtil.textNotEmpty(et_password?.text.toString())
                            && TextUtil.textNotEmpty(et_phone?.text.toString())
                        ) {
                            tv_login.setBackgroundResource(R.drawable.bg_color_primary)
                        } else {
                            tv_login.setBackgroundResource(R.drawable.bg_unclickable)
                        }
                    } else {
                        if (TextUtil.textNotEmpty(et_password?.text.toString())
                            && TextUtil.textNotEmpty(et_phone?.text.toString())
                        ) {
                            tv_login.setBackgroundResource(R.drawable.bg_color_primary)
                        } else {
                            tv_login.setBackgroundResource(R.drawable.bg_unclickable)
                        }
                    }
                } else {
                    iv_clear_company.visibility = View.GONE
                    tv_login.setBackgroundResource(R.drawable.bg_unclickable)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    /**
     * Callbacks from the views wired in initData; views with ids not listed here are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_licence, R.id.tv_business_license -> {
                gotoLicence()
            }

            R.id.iv_clear_company -> {
                et_company?.setText("")
            }
            //注册
            R.id.tv_register -> {
                ActivityUtils.startActivity(RegisterActivity::class.java)
            }
            //登录
            R.id.tv_login -> {
                // Drops repeat taps that AntiShakeUtils judges too close together, so one press
                // sends one login request.
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return
                }
                login()
            }

            //是否显示密码
            R.id.iv_show_password -> {
                switchPasswordVisible()
            }
            R.id.iv_agree -> {
                switchProtocolCheckbox()
            }
            //图标点击事件
            R.id.iv_logo -> {
                trySetDevOption()
            }

            R.id.tv_switch_type -> {
                // The flag is flipped before switchText runs, because switchText reads the new
                // mode to decide which stored text to save and which to restore.
                isSmsCodeLogin = !isSmsCodeLogin
                switchText()
            }

            R.id.tv_forget_password -> {
                ActivityUtils.startActivity(ForgetPasswordActivity::class.java)

            }

            R.id.iv_clear_pwd -> {
                et_password?.setText("")
            }
            R.id.iv_clear_phone -> {
                et_phone?.setText("")
            }
            R.id.tv_tip_off_tel -> {
                TelDialogUtils.showTipOffTelDialog(this)
            }
        }
    }

    private fun gotoLicence() {
        val licence = Intent(this, YinanwentiActivity::class.java)
        // The extra's key and value are read by the target activity to choose what it shows.
        licence.putExtra("恩呀", "资质")
        startActivity(licence)
    }

    /**
     * Only toggles isAgree and the checkbox image; the login button background does not depend on
     * this flag, but login() does.
     */
    private fun switchProtocolCheckbox() {
        isAgree = !isAgree

        if (isAgree) {
            findViewById<AppCompatImageView>(R.id.iv_agree).setImageResource(R.mipmap.dagou_cheng)
            if (TextUtil.textNotEmpty(et_phone?.text.toString())) {
                if (TextUtil.textNotEmpty(et_password?.text.toString())) {
                }
            }
        } else {
            findViewById<AppCompatImageView>(R.id.iv_agree).setImageResource(R.drawable.dagou)
        }
    }

    /**
     * The only message posted is what 1 from trySetDevOption, so any delivery means a second
     * passed without a logo tap.
     */
    override fun handleMessage(msg: Message): Boolean {
        devClickCount = 0
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pending delayed reset so it cannot fire after the activity is gone.
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        /**
         * Compared with payload.merchant.identityStatus after login; an equal value sends the user
         * to finish registration.
         */
        const val NEED_IMPERFECT_KEY = "Incomplete"

        /**
         * Logs the user out by clearing the token and cookies, then reopens login. From a
         * FragmentActivity the LoginManager drives the restart; otherwise the app context starts
         * this activity, which Android allows only with FLAG_ACTIVITY_NEW_TASK.
         */
        @JvmStatic
        fun startActivity(activity: Activity? = null) {
            // 退出登录
            SettingsUtil.removeToken()
            // 清除cookies
            CookieJarImpl.getInstance(activity).cookieStore.removeAllCookie()
            // Goes through a helper that takes the base URL and a cookie name, separately from the
            // cookie store cleared on the line before.
            HttpCookieUtils.cleanAllCookieIgnoreCookieByName(Config.URL.toHttpUrlOrNull(), "TurnRightSession")

            if (activity is FragmentActivity) {
                LoginManager.instance.onDestroy()
                LoginManager.instance.startLogin(activity, true)
            } else {
                val instance = QbApp.getInstance()
                instance.startActivity(Intent().apply {
                    setClassName(QbApp.getInstance().packageName, LoginActivity::class.java.name)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
            }

        }
    }

    /**
     * Checks the inputs in order (required fields for the mode, agreement, 11-character phone),
     * builds the request map, and sends it. loginType is 1 for main and 2 for sub, and only sub
     * sends company. In SMS mode the password field goes out as verifyCode.
     */
    private fun login() {
        val mobile = et_phone?.text.toString()
        val password = et_password?.text.toString()
        val company = et_company?.text.toString()
        if (isMain) {
            // Returns with no message on missing fields, since the greyed button already signals
            // this.
            if (!TextUtil.textNotEmpty(mobile) || !TextUtil.textNotEmpty(password)) return
        } else {
            if (!TextUtil.textNotEmpty(mobile) || !TextUtil.textNotEmpty(password) || !TextUtil.textNotEmpty(company)) return
        }
        if (!isAgree) {
            ToastUtils.show(resources.getString(R.string.account_register_protocol_hint))
            return
        }
        // Only the length is checked: "1380013800" (10 characters) gets the toast, and any
        // 11-character input passes.
        if (TextUtil.textNotEmpty(mobile) && mobile.length == 11) {
            val map = if (isSmsCodeLogin) {
                if (isMain) {
                    mapOf("loginType" to 1, "phoneNumber" to mobile, "verifyCode" to password, "userKey" to IdentyUtil.getUUID(this))
                } else {
                    mapOf("loginType" to 2, "company" to company, "phoneNumber" to mobile, "verifyCode" to password, "userKey" to IdentyUtil.getUUID(this))
                }
            } else {
                // Password mode encrypts the typed text with RSAEncrypt and sends the result under
                // cryptoPassword.
                val encryptedPassword = DecodeUtil.RSAEncrypt(password)
                if (encryptedPassword != null) {
                    if (isMain) {
                        mapOf("loginType" to 1, "phoneNumber" to mobile, "cryptoPassword" to encryptedPassword, "userKey" to IdentyUtil.getUUID(this))
                    } else {
                        mapOf("loginType" to 2, "company" to company, "phoneNumber" to mobile, "cryptoPassword" to encryptedPassword, "userKey" to IdentyUtil.getUUID(this))
                    }
                } else {
                    if (isMain) {
                        mapOf("loginType" to 1, "phoneNumber" to mobile, "password" to password, "userKey" to IdentyUtil.getUUID(this))
                    } else {
                        mapOf("loginType" to 2, "company" to company, "phoneNumber" to mobile, "password" to password, "userKey" to IdentyUtil.getUUID(this))
                    }
                }
            }
            // Hidden again in onSuccess, onFailure and onComplete, so the loading overlay goes
            // away on every path.
            TRToastUtil.showLoading(this@LoginActivity, "登录中")
            retrofit<LoginBean> {
                build(
                    RetrofitUtils.create(IAccountApiService::class.java).login(RetrofitUtils.convertParams(map))
                )
                onSuccess {
                    TRToastUtil.hideLoading()
                    // The old token is removed before the new user JSON is stored, so the session
                    // data comes only from this response.
                    SettingsUtil.removeToken()
                    SettingsUtil.setUserInfo(GsonUtils.toJson(it))
                    // The phone is read again from the field, not from mobile, and saved both
                    // through SettingsUtil and under the key the SPUtils call names.
                    SettingsUtil.setPhone(et_phone?.text.toString())
                    SPUtils.setLoginPhoneValue(
                        applicationContext,
                        "key_string_loginSuccessPhone",
                        et_phone?.text.toString()
                    )
                    // A null merchant or an identityStatus equal to NEED_IMPERFECT_KEY leads to
                    // the completion screen; anything else goes to main.
                    if (it.payload.merchant == null || NEED_IMPERFECT_KEY == it.payload.merchant.identityStatus) {
                        ActivityUtils.startActivity(RegisterImperfectActivity::class.java)
                    } else {
                        ActivityUtils.startActivity(MainActivity::class.java)
                    }
                    // Set before onDestroy so the LoginManager teardown runs with this flag off;
                    // this activity then closes itself with finish().
                    LoginManager.instance.finishCurrentActivity = false
                    LoginManager.instance.onDestroy()
                    finish()
                }
                onFailure { message, code ->
                    TRToastUtil.hideLoading()
                    // The two listed codes get a short toast; any other failure with a non-empty
                    // message gets a one-button dialog whose clicks do nothing; an empty message
                    // shows nothing.
                    if (TextUtil.textNotEmpty(code) && (code == "1911" || code == "1912")) {
                        ToastUtils.show(message)
                    } else if (TextUtil.textNotEmpty(message)) {
                        CommonDialog.Builder(this@LoginActivity)
                            .setContent(message)
                            .setRight("知道了")
                            .isRightButtonBlack(true)
                            .setClickListener(object : CommonDialog.IClickListener {
                                override fun leftClick() {

                                }

                                override fun rightClick() {

                                }
                            }).create().show()
                    }
                }
                onComplete {
                    TRToastUtil.hideLoading()
                }
            }
        } else {
            ToastUtils.show("请输入正确的手机号码")
        }
    }

    private fun switchPasswordVisible() {
        // Switching to HideReturnsTransformationMethod shows the text and sets the open-eye icon;
        // switching back masks it again.
        if (et_password?.transformationMethod is PasswordTransformationMethod) {
            et_password?.transformationMethod = HideReturnsTransformationMethod.getInstance()
            iv_show_password?.setImageResource(R.mipmap.openeyes)
        } else {
            et_password?.transformationMethod = PasswordTransformationMethod.getInstance()
            iv_show_password?.setImageResource(R.mipmap.closeeyes)
        }
        // Puts the cursor back at the end after the transformation change.
        et_password?.setSelection(et_password?.text.toString().length)
    }

    /**
     * A tap that brings the count above 15 (the 16th tap without a one-second gap) opens the
     * developer options and resets the count; any other tap cancels the pending reset. Every tap
     * then posts a new reset for one second later.
     */
    private fun trySetDevOption() {
        if (++devClickCount > 15) {
            devClickCount = 0
            val dev = DevUtil(this)
            dev.setDevOptions()
        } else {
            handler.removeMessages(1)
        }
        handler.sendEmptyMessageDelayed(1, 1000)
    }

    /**
     * Colors only the second string: the span runs from nav.length to the end of the joined text.
     */
    private fun drawForgetPasswordText() {
        val nav = resources.getString(R.string.account_login_forget_password_question)
        val des = resources.getString(R.string.account_login_forget_password)
        val text = nav + des
        val spannable = SpannableString(text)
        spannable.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.colorPrimary))
            , nav.length,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv_forget_password.text = spannable
    }

    /**
     * 切换成验证码登录和密码登录
     * */
    private fun switchText() {
        // SMS mode: saves the password into realpwd, limits the field to 6 digits, swaps the eye
        // icon for the countdown, and restores realsms.
        if (isSmsCodeLogin) {
            realpwd = findViewById<EditText>(R.id.et_password).text.toString().trim()
            findViewById<TextView>(R.id.tv_switch_type).text = "密码登录"
            findViewById<EditText>(R.id.et_password).hint = "请输入验证码"
            val filters =  arrayOf<InputFilter>(InputFilter.LengthFilter(6))
            findViewById<EditText>(R.id.et_password).filters=filters
            findViewById<ImageView>(R.id.iv_show_password)?.setHide(true)
            findViewById<CountDownTextView>(R.id.tv_count_down)?.setHide(false)
            findViewById<EditText>(R.id.et_password).inputType=InputType.TYPE_CLASS_NUMBER
            // The voice SMS row comes back only when an earlier countdown has ended and left the
            // "send again" label.
            if (findViewById<CountDownTextView>(R.id.tv_count_down)?.text.toString().equals(
                    resources.getString(R.string.account_register_send_again_code)
                )
            ) {
                ll_voice_sms.setHide(false)
            }
            findViewById<EditText>(R.id.et_password)?.apply {
                // Code digits stay visible; password mode below sets masking again.
                transformationMethod = HideReturnsTransformationMethod.getInstance()
                setText(realsms)
                setSelection(et_password?.text.toString().length)
            }
        } else {
            // Password mode: saves the code into realsms, allows up to 20 characters of password
            // input, hides the countdown and voice row, and restores realpwd masked.
            realsms = findViewById<EditText>(R.id.et_password).text.toString().trim()
            findViewById<TextView>(R.id.tv_switch_type).text = "验证码登录"
            findViewById<EditText>(R.id.et_password).setHint(R.string.account_login_password)
            val filters =  arrayOf<InputFilter>(InputFilter.LengthFilter(20))
            findViewById<EditText>(R.id.et_password).filters=filters
            findViewById<ImageView>(R.id.iv_show_password)?.setHide(false)
            findViewById<CountDownTextView>(R.id.tv_count_down)?.setHide(true)
            findViewById<EditText>(R.id.et_password).inputType=InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            // The eye icon is reset to closed so it matches the masking set a few lines below.
            findViewById<ImageView>(R.id.iv_show_password)?.setImageResource(R.mipmap.closeeyes)
            ll_voice_sms.setHide(true)
            findViewById<EditText>(R.id.et_password)?.apply {
                transformationMethod = PasswordTransformationMethod.getInstance()
                setText(realpwd)
                setSelection(et_password?.text.toString().length)
            }
        }
    }

    /**
     * Runs when the countdown ends: changes the label to "send again" and offers the voice code
     * option.
     */
    private fun codeCountDownFinish() {
        findViewById<CountDownTextView>(R.id.tv_count_down)?.let {
            it.text = resources.getString(R.string.account_register_send_again_code)
        }
        showVoiceSms()
    }

    private fun showVoiceSms() {
        findViewById<TextView>(R.id.tv_voice_sms).paintFlags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG //下划线
        ll_voice_sms.setHide(false)
        // The listener is attached each time the row is shown, replacing the earlier one, so a tap
        // makes one request.
        findViewById<TextView>(R.id.tv_voice_sms).setOnClickListener { sendVoiceSms() }
    }

    private fun sendVoiceSms() {
        // Unlike sendVerifyCode, only emptiness is checked here, not the 11-character length.
        val phoneNumber: String = findViewById<EditText>(R.id.et_phone).text.toString()
        if (!TextUtil.textNotEmpty(phoneNumber)) {
            ToastUtils.show(resources.getString(R.string.account_register_phone_hint))
            return
        }
        showWaitingDialog("发送中...", true)
        retrofit<SendVerifyCodeBean> {
            build(RetrofitUtils.create(IAccountApiService::class.java).sendVoiceCaptcha(phoneNumber))
            onSuccess {
                // A successful voice send starts the same 60-second countdown as a text code and
                // hides the voice row until it ends.
                findViewById<CountDownTextView>(R.id.tv_count_down)
                    ?.startCountDown(60L)
                ll_voice_sms.setHide(true)
            }
            onFailure { message, _ ->
                ToastUtils.show(message)
            }
            onComplete {
                dismissWaitingDialog()
            }
        }
    }

    /**
     * Empty input gets the phone hint, and a length other than 11 gets the format toast. Only an
     * 11-character number sends the request, and on success the countdown starts at 60 ticks of
     * one second.
     */
    private fun sendVerifyCode() {
        val mobile = et_phone?.text.toString()
        if (!TextUtil.textNotEmpty(mobile)) {
            ToastUtils.show(resources.getString(R.string.account_register_phone_hint))
            return
        }
        if (TextUtil.textNotEmpty(mobile)
            && mobile.length != 11
        ) {
            ToastUtils.show("请输入正确的手机号码")
        } else {
            showWaitingDialog("发送中...", true)
            retrofit<SendVerifyCodeBean> {
                build(
                    RetrofitUtils.create(IAccountApiService::class.java).sendVerifyCode(mobile)
                )
                onSuccess {
                    ToastUtils.show(resources.getString(R.string.account_register_sent))
                    findViewById<CountDownTextView>(R.id.tv_count_down)
                        ?.startCountDown(60L)
                    // Hides the voice row in case an earlier countdown had shown it;
                    // codeCountDownFinish shows it again when this countdown ends.
                    ll_voice_sms.setHide(true)
                }
                onFailure { message, code ->
                    ToastUtils.show(message)
                }
                onComplete {
                    dismissWaitingDialog()
                }
            }
        }
    }

    /**
     * Back always returns true, so the default back handling never runs here.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            // 判断是否为二次登录
            val isFromOnceLogin = intent.getBooleanExtra("fromOnceLogin", false)
            // With fromOnceLogin, back closes only this screen; without it, back goes through the
            // two-press exit below.
            if (isFromOnceLogin){
                finish()
            } else {
                // Example: a press at 10,000 ms sets exitTime; a press at 11,500 is 1,500 ms later
                // and exits; a press at 12,500 would be 2,500 ms later and only show the toast
                // again. Since exitTime starts at 0, the first press always toasts.
                if ((System.currentTimeMillis() - exitTime) <= 2000) {
                    // All activities are finished before the process is killed and exited, so no
                    // activity is left in the stack.
                    ActivityUtils.finishAllActivities()
                    android.os.Process.killProcess(android.os.Process.myPid())
                    exitProcess(0)
                } else {
                    Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show()
                    exitTime = System.currentTimeMillis()
                }
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_login_new
    }

    /**
     * The action bar's back icon shows only when fromOnceLogin is set, matching the onKeyDown
     * branch that just finishes the screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBarOnly {
            transparent()
        }
        // 判断是否为二次登录
        val isFromOnceLogin = intent.getBooleanExtra("fromOnceLogin", false)
        if (isFromOnceLogin){
            findViewById<ActionBarCommon>(R.id.abc).leftIconView.isVisible = true
        } else {
            findViewById<ActionBarCommon>(R.id.abc).leftIconView.isVisible = false
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Back reads fromOnceLogin from getIntent, so the new intent replaces the launch one.
        setIntent(intent)
        // A new intent with isSubLogin switches to sub mode without recreating the activity;
        // without it the current mode stays.
        if (intent != null && intent.getBooleanExtra("isSubLogin", false)) {
            subLoginClick()
        }
        // The back icon is recomputed from the new intent, so it hides when fromOnceLogin is
        // absent.
        if (intent != null && intent.getBooleanExtra("fromOnceLogin", false)) {
            findViewById<ActionBarCommon>(R.id.abc).leftIconView.isVisible = true
        } else {
            findViewById<ActionBarCommon>(R.id.abc).leftIconView.isVisible = false
        }
    }
}
