/*
 * Collects the details needed to complete an account's identity (a 6–20 character password, an
 * account type picked from a bottom sheet, a company name required only for type 0, and an
 * optional referral code) and sends them with device identifiers through identityComplete.
 * initData wires the click and text listeners, hides the phone, code and protocol rows of the
 * shared layout, and starts the asynchronous lookup that fills oaid and imei. onClick routes taps
 * to submit, the type dialog, the password toggle or the clear buttons. On success the locally
 * stored user info is marked identityStatus "Normal" and PropagandaActivity opens. The back arrow
 * instead clears cookies and returns to login.
 */
package quaralix.esaisj.com.app.module.activity.register

import android.os.Build
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils

import kotlinx.android.synthetic.main.activity_register_new.*

import quaralix.esaisj.basic_core.base.BaseDesignActivity
import quaralix.esaisj.basic_core.base.dismissWaitingDialog
import quaralix.esaisj.basic_core.base.showWaitingDialog
import quaralix.esaisj.basic_core.coroutine.retrofit
import quaralix.esaisj.basic_core.utils.HttpCookieUtils
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_core.utils.setHide
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.LoginBean
import quaralix.esaisj.com.app.common.QbApp
import quaralix.esaisj.com.app.manager.LoginManager
import quaralix.esaisj.com.app.module.activity.login.LoginActivity
import quaralix.esaisj.com.app.module.activity.propaganda.PropagandaActivity
import quaralix.esaisj.com.app.service.IAccountApiService
import quaralix.esaisj.com.app.utils.DecodeUtil
import quaralix.esaisj.com.app.utils.DeviceIdCallback
import quaralix.esaisj.com.app.utils.HuaweiADSUtil
import quaralix.esaisj.com.app.utils.IdentyUtil
import quaralix.esaisj.com.app.utils.OAIDUtil
import quaralix.esaisj.com.app.utils.SettingsUtil
import quaralix.esaisj.com.app.utils.ToastUtils
import quaralix.esaisj.com.app.widget.BottomSheetDialogUtil

/**
 *@描述    完善认证信息
 */
class RegisterImperfectActivity : BaseDesignActivity(), View.OnClickListener {

    /**
     * Read lazily, so resources are touched only once the activity exists; entries 0 and 1 are
     * shown by showAccountTypeDialog and must line up with accountType values 0 (company) and 1
     * (personal).
     */
    private val accountTypeArray by lazy { resources.getStringArray(R.array.account_user_type) }
    /**
     * Starts at 0, so a company name is required until the user picks the other type; sent as
     * merchant.userType.
     */
    private var accountType = 0
    /**
     * Both stay null until the DeviceIdCallback reports; the callbacks map null to "", and submit
     * does the same if no result has arrived yet, so the request never carries null for either.
     */
    private var imei: String? = null
    private var oaid: String? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_register_new
    }

    override fun initData() {
        action_bar.titleTextView.setText(R.string.account_register_imperfect_title)

        llt_account_type.setOnClickListener(this)
        iv_agree.setOnClickListener(this)
        iv_show_password.setOnClickListener(this)
        tv_register.setOnClickListener(this)
        iv_clear_pwd.setOnClickListener(this)
        iv_clear_company.setOnClickListener(this)
        iv_clear_recommand.setOnClickListener(this)
        //隐藏控件
        llt_phone.setHide(true)
        llt_code.setHide(true)
        llt_protocol.setHide(true)

        tv_register.setText(R.string.account_register_imperfect_submit)
        // Cookies are cleared first; a fresh login is started only when no LoginActivity is left
        // in the back stack, otherwise finishing this screen uncovers the existing one.
        action_bar.getLeftIconView().setOnClickListener { view ->
            //回登录页面
            //清除缓存的登录
            HttpCookieUtils.cleanAllCookie()
            if (!ActivityUtils.isActivityExistsInStack(LoginActivity::class.java)) {
                LoginManager.getInstance().onDestroy()
                LoginManager.getInstance().startLogin(this, false)
            }

            finish()
        }
        textWatcher()

        // OAIDUtil is initialised with the application before getOAIDOrIMEI is called; the results
        // come back through the callback and may arrive after the user has already tapped submit.
        OAIDUtil.init(QbApp.getInstance())
        OAIDUtil.getOAIDOrIMEI(this, true, object : DeviceIdCallback {
            override fun getOAID(oaid: String?) {
                if (oaid == null) {
                    this@RegisterImperfectActivity.oaid = ""
                } else {
                    this@RegisterImperfectActivity.oaid = oaid
                }
            }

            override fun getIMEI(imei: String?) {
                if (imei == null) {
                    this@RegisterImperfectActivity.imei = ""
                } else {
                    this@RegisterImperfectActivity.imei = imei
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llt_account_type -> {
                //账号类型
                showAccountTypeDialog()
            }
            R.id.iv_show_password -> {
                //显示/隐藏密码
                switchPasswordVisible()
            }
            R.id.tv_register -> {
                //注册
                submit()
            }
            R.id.iv_clear_pwd -> {
                et_password?.setText("")
            }
            R.id.iv_clear_company -> {
                et_company_name?.setText("")
            }
            R.id.iv_clear_recommand -> {
                et_recommend_code?.setText("")
            }
        }
    }

    private fun submit() {
        val password = et_password?.text.toString()
        val companyName = et_company_name?.text.toString()
        //推荐人
        val recommendCode = et_recommend_code?.text.toString()

        // An empty password returns without any message; the greyed register background set in
        // textWatcher is the only hint.
        if (!TextUtil.textNotEmpty(password)) {
            return
        }
        //密码应为6-20位
        if (password.length < 6 || password.length > 20) {
            // Bounds are inclusive: 6 and 20 characters pass, while 5 or 21 are rejected here.
            ToastUtils.show(resources.getString(R.string.account_forget_password_length_limit))
            return
        }
        // Only account type 0 needs a company name; for type 1 the row is hidden and cleared, so
        // an empty company string is sent.
        if (accountType == 0 && TextUtils.isEmpty(companyName)) {
            ToastUtils.show(resources.getString(R.string.account_register_company_name_hint))
            return
        }
        if (oaid == null) {
            oaid = ""
        }
        if (imei == null) {
            imei = ""
        }
        // Like userAgent below, a null result falls back to "", keeping every clientInfo value a
        // non-null string.
        var androidId = Settings.System.getString(contentResolver, Settings.Secure.ANDROID_ID)
        if (androidId == null) {
            androidId = ""
        }
        var userAgent = System.getProperty("http.agent")
        if (userAgent == null) {
            userAgent = ""
        }
        //商户信息
        val merchant = mapOf("userType" to accountType, "company" to companyName)
        // The device brand goes under the key "name"; the other entries are the identifiers
        // gathered above.
        val clientInfo =
            mapOf(
                "name" to Build.BRAND,
                "oaid" to oaid,
                "imei" to imei,
                "androidid" to androidId,
                "ua" to userAgent
            )
        val huaweiADSInfo =
            HuaweiADSUtil.getADSInfo(this, packageName)

        // The password goes out only in RSA-encrypted form as cryptoPassword. The merchant and
        // client maps are nested inside the request params; the referral code goes as referenceCode.
        val params: Map<String, Any?> = mapOf(
            "cryptoPassword" to DecodeUtil.RSAEncrypt(password),
            "merchant" to merchant,
            "userKey" to IdentyUtil.getUUID(this),
            "clientInfo" to clientInfo,
            "huaweiADSInfo" to huaweiADSInfo,
            "referenceCode" to recommendCode
        )

        // The waiting dialog opened here is dismissed only in onComplete below.
        showWaitingDialog()
        retrofit<LoginBean> {
            build(
                RetrofitUtils.create(IAccountApiService::class.java)
                    .identityComplete(RetrofitUtils.convertParams(params))
            )
            // The response body is not read. Instead the stored user info is loaded and its
            // merchant's identityStatus set to "Normal" (a new MerchantEntity is created when
            // payload.merchant is null), then saved back as JSON so later screens see the
            // completed status.
            onSuccess {
                //登录成功刷新状态
                val loginBean = SettingsUtil.getUserInfo()
                loginBean.payload.merchant =
                    if (loginBean.payload.merchant == null) {
                        val m = LoginBean.PayloadEntity.MerchantEntity()
                        m.identityStatus = "Normal"
                        m
                    } else {
                        loginBean.payload.merchant.identityStatus = "Normal"
                        loginBean.payload.merchant
                    }
                //存储登录信息
                SettingsUtil.setUserInfo(GsonUtils.toJson(loginBean))

                //跳转到宣传界面
                ActivityUtils.startActivity(PropagandaActivity::class.java)
                // LoginManager is reset and this screen finished after PropagandaActivity starts,
                // so pressing back does not return here.
                LoginManager.getInstance().onDestroy()
                finish()
            }
            // Only the message is shown; the form keeps its input, so the user can correct it and
            // submit again.
            onFailure { msg, _ ->
                ToastUtils.show(msg)
            }
            onComplete {
                dismissWaitingDialog()
            }
        }
    }

    /**
     * 选择账号类型
     */
    private fun showAccountTypeDialog() {
        // Index 0 selects company and shows the company row; any other index selects personal and
        // hides it. Both branches clear the company name, so text typed under one type is not
        // carried over.
        BottomSheetDialogUtil.init(
            this,
            accountTypeArray,
            resources.getString(R.string.account_register_account_type_dialog_title)
        ) { _, i ->
            if (i == 0) {
                accountType = 0//公司
                tv_account_type?.text = accountTypeArray[0]
                llt_company_name?.setHide(false)//显示公司名称
                et_company_name?.setText("")
            } else {
                accountType = 1//个人
                tv_account_type?.text = accountTypeArray[1]
                llt_company_name?.setHide(true)
                et_company_name?.setText("")
            }
        }.show()
    }

    /**
     * 显示/隐藏密码
     */
    private fun switchPasswordVisible() {
        // Which way the toggle goes depends on the field's current transformation method, and the
        // eye icon is switched to match.
        if (et_password?.transformationMethod is PasswordTransformationMethod) {
            //切换为可见
            et_password?.transformationMethod = HideReturnsTransformationMethod.getInstance()
            //修改图标
            iv_show_password?.setImageResource(R.mipmap.openeyes)
        } else {
            //切换为不可见
            et_password?.transformationMethod = PasswordTransformationMethod.getInstance()
            //修改图标
            iv_show_password?.setImageResource(R.mipmap.closeeyes)
        }
        // The cursor is moved back to the end of the text after the transformation method is
        // switched.
        et_password?.setSelection(et_password?.text.toString().length)
    }

    private fun textWatcher() {
        // A non-empty password shows the clear icon and gives the register button the primary
        // background; an empty one hides the icon and greys the button. Only the look changes
        // here, and submit still does its own checks.
        et_password.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (TextUtil.textNotEmpty(s.toString())) {
                    iv_clear_pwd.visibility = View.VISIBLE
                    tv_register.setBackgroundResource(R.drawable.bg_color_primary)
                } else {
                    iv_clear_pwd.visibility = View.GONE
                    tv_register.setBackgroundResource(R.drawable.bg_unclickable)
                }
            }

            // Left empty because only afterTextChanged is needed, though TextWatcher requires all
            // three methods.
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Only toggles the company clear icon and has no effect on the register button.
        et_company_name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (TextUtil.textNotEmpty(s.toString())) {
                    iv_clear_company.visibility = View.VISIBLE
                } else {
                    iv_clear_company.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Same as the company watcher but for the referral code, which submit sends as
        // referenceCode even when empty.
        et_recommend_code.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (TextUtil.textNotEmpty(s.toString())) {
                    iv_clear_recommand.visibility = View.VISIBLE
                } else {
                    iv_clear_recommand.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }
}
