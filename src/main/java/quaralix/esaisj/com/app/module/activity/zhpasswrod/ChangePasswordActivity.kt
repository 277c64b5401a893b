/*
 * Lets the user set a new login password using a phone number passed in by the launching Intent
 * and an SMS verification code. initData wires the clicks, shows the phone read-only and sets up
 * the countdown view, whose own click requests a code through an Rx observable. A successful send
 * starts a 60-second countdown, and the view's text changes to a resend prompt when it ends.
 * submit checks the code and the two password fields, then posts the encrypted password and the
 * code. On success it saves the phone, forces a logout, opens the login screen and finishes this
 * screen.
 */
package quaralix.esaisj.com.app.module.activity.zhpasswrod

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import java.util.concurrent.TimeUnit

import quaralix.esaisj.basic_core.base.BaseDesignActivity
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.base.dismissWaitingDialog
import quaralix.esaisj.basic_core.base.showWaitingDialog
import quaralix.esaisj.basic_core.coroutine.retrofit
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.CountDownTextView
import quaralix.esaisj.basic_core.utils.PreferencesHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_utils.Allutils
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.ResetPasswordBean
import quaralix.esaisj.com.app.bean.SendVerifyCodeBean
import quaralix.esaisj.com.app.module.activity.login.LoginActivity
import quaralix.esaisj.com.app.router.LoginRouter
import quaralix.esaisj.com.app.service.IAccountApiService
import quaralix.esaisj.com.app.utils.DecodeUtil
import quaralix.esaisj.com.app.utils.ToastUtils

import com.silencedut.router.Router

import per.goweii.actionbarex.common.ActionBarCommon

/**
 *页面描述：ChangePasswordActivity  修改登录密码
 */
class ChangePasswordActivity : BaseDesignActivity(), View.OnClickListener {

    companion object {
        const val INTENT_EXTRA_TITLE = "intent_title"
        const val INTENT_EXTRA_PHONE = "intent_phone"
        @JvmStatic
        fun changePassword(context: Context, title: String?, phone: String?) {
            val intent = Intent(context, ChangePasswordActivity::class.java)
            intent.putExtra(INTENT_EXTRA_TITLE, title)
            intent.putExtra(INTENT_EXTRA_PHONE, phone)
            context.startActivity(intent)
        }
    }

    /**
     * Read once from the launching Intent on first access and never from the phone field, so both
     * the code request and the submit checks depend on this extra being present.
     */
    val phone by lazy {
        this.intent.getStringExtra(INTENT_EXTRA_PHONE)
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_sent_hint).setOnClickListener(this)//发送验证码
        findViewById<TextView>(R.id.tv_submit).setOnClickListener(this)//提交
        findViewById<AppCompatImageView>(R.id.iv_show_password).setOnClickListener(this)//是否显示密码
        findViewById<AppCompatImageView>(R.id.iv_again_show_password).setOnClickListener(this)//是否显示再次密码
        findViewById<CountDownTextView>(R.id.tv_count_down).setOnClickListener(this)//验证码
        this.intent.getStringExtra(INTENT_EXTRA_TITLE)?.let {
            findViewById<ActionBarCommon>(R.id.abc).titleTextView.text = it
        }
        phone?.let {
            // The phone is shown and locked only when it has at least 11 characters; a
            // 10-character value leaves the field blank and editable, though sending and
            // submitting still use the extra.
            if (!TextUtils.isEmpty(it) && it.length >= 11) {
                findViewById<EditText>(R.id.et_phone).setText(Allutils.phone3(it))
                findViewById<EditText>(R.id.et_phone).isEnabled = false
            }
        }
        // Clicking this view calls sendVerifyCode, and the countdown shows its seconds between the
        // "倒计时(" prefix and the "s)" suffix, ticking once per second.
        findViewById<CountDownTextView>(R.id.tv_count_down)
            .setNormalText(resources.getString(R.string.account_register_send_code))
            .setCountDownText("倒计时(", "s)")
            .setCloseKeepCountDown(false)
            .setCountDownClickable(false)
            .setShowFormatTime(false)
            .setIntervalUnit(TimeUnit.SECONDS)
            .setOnCountDownStartListener { }
            .setOnCountDownTickListener { }
            .setOnCountDownFinishListener {
                codeCountDownFinish()
            }
            .setOnClickListener {
                sendVerifyCode()
            }
    }

    /**
     * Only submit and the two eye icons are handled here; clicks from the other registered views
     * match no branch and do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_submit -> {//提交
                submit()
            }
            R.id.iv_show_password -> {//是否显示密码
                val et = findViewById<EditText>(R.id.et_password) ?: return
                val iv = findViewById<AppCompatImageView>(R.id.iv_show_password)
                switchEditTextTextPasswordVisible(et, iv)
            }
            R.id.iv_again_show_password -> {//是否显示再次密码
                val et = findViewById<EditText>(R.id.et_again_password) ?: return
                val iv = findViewById<AppCompatImageView>(R.id.iv_again_show_password)
                switchEditTextTextPasswordVisible(et, iv)
            }
        }
    }

    private fun submit() {
        var code = findViewById<EditText>(R.id.et_code)?.text.toString()//验证码
        var password = findViewById<EditText>(R.id.et_password)?.text.toString()//密码
        var pwdAgain = findViewById<EditText>(R.id.et_again_password)?.text.toString()//再次密码
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(resources.getString(R.string.account_register_phone_hint))
            return
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(resources.getString(R.string.account_register_code_hint))
            return
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(resources.getString(R.string.account_forget_password_new_password_hint))
            return
        }
        // Length must be 6 to 20 inclusive: 5 characters is rejected and 20 is accepted.
        if (password.length < 6 || password.length > 20) {
            ToastUtils.show(resources.getString(R.string.account_forget_password_length_limit))
            return
        }
        if (TextUtils.isEmpty(pwdAgain)) {
            ToastUtils.show(resources.getString(R.string.account_forget_password_again_password_hint))
            return
        }
        if (!TextUtils.equals(password, pwdAgain)) {
            ToastUtils.show(resources.getString(R.string.account_forget_password_password_non_equals))
            return
        }
        // The request carries only the new password and the code; the phone is not part of it.
        val map = mapOf(
            "newPassword" to DecodeUtil.RSAEncrypt(password),
            "verifyCode" to code
        )
        // The waiting dialog stays up until onComplete below dismisses it.
        showWaitingDialog()
        retrofit<ResetPasswordBean> {
            build(RetrofitUtils.create(IAccountApiService::class.java).resetPassword(RetrofitUtils.convertParams(map)))
            onSuccess {
                ToastUtils.show(resources.getString(R.string.account_forget_password_success))
                // The order matters: the phone is saved before the forced logout, the login screen
                // is opened, and this screen is finished last.
                PreferencesHelper.putString(this@ChangePasswordActivity, "phone_number", phone)
                Router.instance().getReceiver(LoginRouter::class.java).onForceLogout()
                LoginActivity.startActivity(this@ChangePasswordActivity)
                finish()
            }
            onFailure { message, _ ->
                ToastUtils.show(message)
            }
            onComplete {
                dismissWaitingDialog()
            }
        }
    }

    private fun switchEditTextTextPasswordVisible(et: EditText, ivEye: ImageView) {
        // The current transformation method is the only state: a masked field becomes plain text
        // with the open-eye icon, and any other state becomes masked with the closed-eye icon.
        if (et.transformationMethod is PasswordTransformationMethod) {
            ivEye.setImageResource(R.mipmap.openeyes)
            et.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            ivEye.setImageResource(R.mipmap.closeeyes)
            et.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        //保证光标游标在文本末尾
        et.setSelection(et.text.length)
    }

    private fun sendVerifyCode() {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(resources.getString(R.string.account_register_phone_hint))
            return
        }
        showWaitingDialog()
        // The empty check above returns on both null and empty, so the non-null assertion only
        // ever sees a non-empty phone.
        RetrofitUtils.create(IAccountApiService::class.java).sendVerifyCodebyObservable(phone!!)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<SendVerifyCodeBean>() {
                override fun onSuccess(bean: SendVerifyCodeBean?) {
                    // The countdown starts only when a non-null bean arrives, so a null success
                    // body shows no toast and leaves the button in its normal state.
                    bean?.let {
                        ToastUtils.show(resources.getString(R.string.account_register_sent))
                        findViewById<CountDownTextView>(R.id.tv_count_down)?.startCountDown(60)
                    }
                }

                // The dialog is dismissed on both the error path and the completion path, so it
                // does not stay up whichever way the request ends.
                override fun onError(baseErrorBean: BaseErrorBean) {
                    dismissWaitingDialog()
                    ToastUtils.show(baseErrorBean.error)
                }

                override fun onComplete() {
                    dismissWaitingDialog()
                    super.onComplete()
                }
            })
    }

    private fun codeCountDownFinish() {
        // Runs when the 60-second countdown ends and replaces the countdown text with the resend
        // prompt.
        findViewById<CountDownTextView>(R.id.tv_count_down)?.text =
            resources.getString(R.string.account_register_send_again_code)
    }

    /**
     * Every view ID looked up in this screen must exist in this layout.
     */
    override fun getLayoutResId(): Int = R.layout.activity_forget_password
}
