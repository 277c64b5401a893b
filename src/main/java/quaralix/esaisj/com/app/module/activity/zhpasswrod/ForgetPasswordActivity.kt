/*
 * Runs a password-reset screen: the launching Intent may supply a title and a phone number, and
 * the user enters a verification code and the new password twice. Tapping the countdown view
 * requests a code for the resolved phone and, on success, starts a 60-second countdown whose
 * finish swaps the label to a resend text. Submit checks the fields in a fixed order and posts the
 * reset request. Both network calls show a waiting dialog first and dismiss it in onComplete. The
 * phone used by both calls is the Intent extra when it is non-empty, otherwise the text of
 * et_phone.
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
import quaralix.esaisj.basic_core.base.dismissWaitingDialog
import quaralix.esaisj.basic_core.base.showWaitingDialog
import quaralix.esaisj.basic_core.coroutine.retrofit
import quaralix.esaisj.basic_core.utils.CountDownTextView
import quaralix.esaisj.basic_utils.Allutils
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.ResetPasswordBean
import quaralix.esaisj.com.app.bean.SendVerifyCodeBean
import quaralix.esaisj.com.app.service.IAccountApiService
import quaralix.esaisj.com.app.utils.DecodeUtil
import quaralix.esaisj.com.app.utils.ToastUtils
import per.goweii.actionbarex.common.ActionBarCommon

class ForgetPasswordActivity : BaseDesignActivity(), View.OnClickListener {
    /**
     * Read once on first access; null when the starter passed no phone, which makes submit and
     * sendVerifyCode fall back to the et_phone field.
     */
    val phone by lazy {
        intent.getStringExtra(INTENT_EXTRA_PHONE)
    }

    companion object {
        const val INTENT_EXTRA_TITLE = "intent_title"
        const val INTENT_EXTRA_PHONE = "intent_phone"

        @JvmStatic
        fun resetPassword(context : Context, title : String?, phone : String?){
            val intent = Intent(context,ForgetPasswordActivity::class.java)
            intent.putExtra(INTENT_EXTRA_TITLE,title)
            intent.putExtra(INTENT_EXTRA_PHONE,phone)
            context.startActivity(intent)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_forget_password
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_sent_hint).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_submit).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_show_password).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_again_show_password).setOnClickListener(this)
        findViewById<CountDownTextView>(R.id.tv_count_down).setOnClickListener(this)

        intent.getStringExtra(INTENT_EXTRA_TITLE)?.let { title ->
            findViewById<ActionBarCommon>(R.id.abc).titleTextView.text = title
        }
        // Only a phone of 11 or more characters locks the field, but submit and sendVerifyCode use
        // the raw extra whenever it is non-empty, even if it is shorter and the field stays
        // editable.
        phone?.let { phone ->
            if (!TextUtils.isEmpty(phone) && phone.length >= 11) {
                // The field shows the result of Allutils.phone3, not the raw extra; requests never
                // read this text while the extra is non-empty.
                findViewById<EditText>(R.id.et_phone).setText(Allutils.phone3(phone))
                findViewById<EditText>(R.id.et_phone).isEnabled = false
            }
        }

        // This chain sets the countdown's texts and timing and installs its own click listener,
        // replacing the generic one set on the same view above, so a tap sends a code rather than
        // reaching onClick.
        findViewById<CountDownTextView>(R.id.tv_count_down)
            .setNormalText(resources.getString(R.string.account_register_send_code))
            .setCountDownText("倒计时(", "s)")
            .setCloseKeepCountDown(false)
            .setCountDownClickable(false)
            .setShowFormatTime(false)
            .setIntervalUnit(TimeUnit.SECONDS)
            .setOnCountDownStartListener { }
            .setOnCountDownTickListener { }
            .setOnCountDownFinishListener { codeCountDownFinish() }
            .setOnClickListener {
                sendVerifyCode()
            }

    }

    /**
     * Clicks from tv_sent_hint and tv_count_down match no branch here and are ignored.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            //查看密码
            R.id.iv_show_password -> {
                findViewById<EditText>(R.id.et_password)?.let {
                    switchEditTextTextPasswordVisible(
                        it,
                        findViewById(R.id.iv_show_password)
                    )
                }
            }
            //查看密码
            R.id.iv_again_show_password -> {
                findViewById<EditText>(R.id.et_again_password)?.let {
                    switchEditTextTextPasswordVisible(
                        it,
                        findViewById(R.id.iv_again_show_password)
                    )
                }
            }
            R.id.tv_submit -> {
                submit()
            }
        }
    }

    /**
     * Checks stop at the first failure, in this order: phone, code, empty password, length, empty
     * confirmation, match. Only then is the request sent.
     */
    private fun  submit(){
        val verifyCode = findViewById<EditText>(R.id.et_code)?.text.toString()
        val newPassword = findViewById<EditText>(R.id.et_password)?.text.toString()
        val againPassword = findViewById<EditText>(R.id.et_again_password)?.text.toString()
        val finalPhone = if (TextUtils.isEmpty(phone)) {
            findViewById<EditText>(R.id.et_phone).text.toString()
        } else {
            phone.orEmpty()
        }
        if (TextUtils.isEmpty(finalPhone)) {
            ToastUtils.show(resources.getString(R.string.account_register_phone_hint))
            return
        }
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.show(resources.getString(R.string.account_register_code_hint))
            return
        }
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.show(resources.getString(R.string.account_forget_password_new_password_hint))
            return
        }
        // The length must be from 6 to 20 inclusive: "abc12" (5) is rejected and "abc123" (6)
        // passes.
        if (newPassword.length < 6 || newPassword.length > 20) {
            ToastUtils.show(resources.getString(R.string.account_forget_password_length_limit))
            return
        }
        if (TextUtils.isEmpty(againPassword)) {
            ToastUtils.show(resources.getString(R.string.account_forget_password_again_password_hint))
            return
        }
        if (!TextUtils.equals(newPassword, againPassword)) {
            ToastUtils.show(resources.getString(R.string.account_forget_password_password_non_equals))
            return
        }

        var map = mapOf(
            "phoneNumber" to finalPhone,
            "newPassword" to DecodeUtil.RSAEncrypt(newPassword),
            "verifyCode" to verifyCode
        )
        // This tests whether the extra exists, not whether it is empty. When the screen was opened
        // with a phone, the body carries only the encrypted password and the code, without a phone
        // number.
        if (intent.getStringExtra(INTENT_EXTRA_PHONE) != null) {
            map = mapOf(
                "newPassword" to DecodeUtil.RSAEncrypt(newPassword),
                "verifyCode" to verifyCode
            )
        }

        showWaitingDialog()
        // The dialog is dismissed in onComplete, not in onSuccess or onFailure, so one place
        // closes it whether the request succeeds or fails.
        retrofit<ResetPasswordBean> {
            val iNetService = RetrofitUtils.create(IAccountApiService::class.java)
            build(
                iNetService.resetPassword(
                    RetrofitUtils.convertParams(
                        map
                    )
                )
            )
            onSuccess {
                ToastUtils.show(resources.getString(R.string.account_forget_password_success))
                // Closing the screen on success returns the user to whatever launched it.
                finish()
            }
            onFailure { errCode, errMsg ->
                ToastUtils.show(errCode)
            }
            onComplete {
                dismissWaitingDialog()
            }
        }

    }


    /**
     * 切换密码显示隐藏
     * @param et
     * @param ivEye
     */
    private fun switchEditTextTextPasswordVisible(et: EditText, ivEye: ImageView) {
        // A field showing dots becomes plain text with the open-eye icon. Any other state,
        // including no transformation, becomes hidden with the closed-eye icon.
        val transformationMethod = if (et.transformationMethod is PasswordTransformationMethod) {
            ivEye.setImageResource(R.mipmap.openeyes)
            HideReturnsTransformationMethod.getInstance()
        } else {
            ivEye.setImageResource(R.mipmap.closeeyes)
            PasswordTransformationMethod.getInstance()
        }
        et.transformationMethod = transformationMethod
        // Changing the transformation method can move the cursor, so it is put back at the end of
        // the text.
        et.setSelection(et.text.length)
    }

    /**
     * 发送验证码
     */
    private fun sendVerifyCode() {
        // The phone is resolved the same way as in submit, so the code goes to the number that the
        // reset will use.
        val finalPhone = if (TextUtils.isEmpty(phone)) {
            findViewById<EditText>(R.id.et_phone).text.toString()
        } else {
            phone.orEmpty()
        }
        if (TextUtils.isEmpty(finalPhone)) {
            ToastUtils.show(resources.getString(R.string.account_register_phone_hint))
            return
        }
        showWaitingDialog()
        retrofit<SendVerifyCodeBean> {
            val iNetService = RetrofitUtils.create(IAccountApiService::class.java)

            // The phone is passed as a plain argument here, while the reset request builds a
            // parameter map.
            build(iNetService.sendVerifyCode(finalPhone))
            onSuccess {
                ToastUtils.show(resources.getString(R.string.account_register_sent))
                // The countdown starts only after the server accepts the request, so a failed send
                // leaves the button ready for another tap.
                findViewById<CountDownTextView>(R.id.tv_count_down)?.startCountDown(60)
            }
            onFailure { errCode, errMsg ->
                ToastUtils.show(errCode)
            }
            onComplete {
                dismissWaitingDialog()
            }
        }
    }

    //验证码倒计时结束
    private fun codeCountDownFinish() {
        // After the countdown ends, the label changes to the resend text in place of the first
        // send text.
        findViewById<CountDownTextView>(R.id.tv_count_down)?.let {
            it.text = resources.getString(R.string.account_register_send_again_code)
        }
    }
}
