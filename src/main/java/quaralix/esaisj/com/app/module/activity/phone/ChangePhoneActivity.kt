/*
 * Runs a two-step phone-number change inside one screen, with the step chosen by the launch
 * intent. In step 1, the stored number is shown read-only; the user requests an SMS code and
 * verifies it. On success, the screen reopens itself in step 0 and closes. In step 0, the user
 * types a new number and code, which are submitted together; success opens
 * ChangePhoneCompleteActivity. Each request shows a non-cancelable waiting dialog that is
 * dismissed in its onComplete block, and a successful code send starts a 60-second countdown on
 * the send button.
 */
package quaralix.esaisj.com.app.module.activity.phone

import android.content.Intent
import android.text.TextUtils
import android.view.View
import kotlinx.android.synthetic.main.activity_change_phone.*
import java.util.concurrent.TimeUnit
import quaralix.esaisj.basic_core.base.BaseBean
import quaralix.esaisj.basic_core.base.BaseDesignActivity
import quaralix.esaisj.basic_core.base.dismissWaitingDialog
import quaralix.esaisj.basic_core.base.showWaitingDialog
import quaralix.esaisj.basic_core.coroutine.retrofit
import quaralix.esaisj.basic_core.utils.CountDownTextView
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_core.utils.setHide
import quaralix.esaisj.basic_utils.Allutils
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.SendVerifyCodeBean
import quaralix.esaisj.com.app.bean.VerifyOldPhoneBean
import quaralix.esaisj.com.app.service.IAccountApiService
import quaralix.esaisj.com.app.utils.ToastUtils

class ChangePhoneActivity : BaseDesignActivity(), View.OnClickListener {

    companion object {
        /**
         * 意图 - 手机号
         */
        const val INTENT_PHONE = "intent_phone"

        /**
         * 意图 - 跳转页面类型 (1表示验证原手机号 0表示修改手机号)
         */
        const val INTENT_TYPE = "intent_type"

        /**
         * 响应码 1008
         */
        const val HTTP_RESPONSE_ERROR_CODE_1008 = "1008"

        /**
         * 响应码 1035
         */
        const val HTTP_RESPONSE_ERROR_CODE_1035 = "1035"

        /**
         * 响应码 1011
         */
        const val HTTP_RESPONSE_ERROR_CODE_1011 = "1011"
    }

    /**
     * Defaults to 1 when the extra is absent, so a plain launch starts at the verify-old-phone
     * step; lazy so the intent is read only on first access.
     */
    val type by lazy {
        intent.getIntExtra(INTENT_TYPE, 1)
    }

    /**
     * 原手机号
     */
    val phone by lazy {
        // Null when the extra is missing, which is the case for the step-0 instance started from
        // verifyOldPhone, since that intent carries only INTENT_TYPE.
        intent.getStringExtra(INTENT_PHONE)
    }

    override fun initData() {
        tv_complete.setOnClickListener(this)

        if (type == 1) {
            tv_hint1.setHide(false)
            tv_complete.setText(R.string.account_change_phone_next)
            et_phone.setHint(R.string.account_change_phone_phone_hint)
            // The field only displays the number; verification reads the intent value instead, so
            // the formatted text here is never sent.
            et_phone.isEnabled = false

            // 初始化原手机号显示
            if (null != phone && !TextUtils.isEmpty(phone) && phone!!.length >= 11) {
                // Numbers shorter than 11 characters leave the field blank, but verifyOldPhone and
                // sendVerifyCode still use the raw value.
                et_phone.setText(Allutils.phone3(phone!!))
            }
        } else {
            tv_hint2.setHide(false)
            tv_complete.setText(R.string.account_change_phone_submit)
            et_phone.setHint(R.string.account_change_phone_new_phone_hint)

        }

        // The send button gets its own click handler for sendVerifyCode, and the finish listener
        // swaps its label to the send-again text.
        tv_count_down.setNormalText(resources.getString(R.string.account_register_send_code))
            .setCountDownText("倒计时(", "s)")
            .setCloseKeepCountDown(false)
            .setCountDownClickable(false)
            .setShowFormatTime(false)
            .setIntervalUnit(TimeUnit.SECONDS)
            .setOnCountDownStartListener { }
            .setOnCountDownTickListener { }
            .setOnCountDownFinishListener { codeCountDownFinish() }
            .setOnClickListener { sendVerifyCode() }
    }

    override fun getLayoutResId(): Int = R.layout.activity_change_phone

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_complete -> {
                if (type == 1) {
                    verifyOldPhone()
                } else {
                    changePhone()
                }
            }
        }
    }

    /**
     * Copying into a nullable local lets the label update be skipped if the synthetic view lookup
     * yields null when the countdown ends.
     */
    private fun codeCountDownFinish() {
        val countDownTime: CountDownTextView? = tv_count_down
        if (null != countDownTime) {
            countDownTime.text = resources.getString(R.string.account_register_send_again_code)
        }
    }

    /**
     * 验证原手机号
     */
    private fun verifyOldPhone() {
        val phone = if (type == 1) {
            // Uses the unmasked intent value; null becomes an empty string so the empty check
            // below rejects it.
            phone ?: ""
        } else {
            et_phone.text.toString()
        }
        val code = et_code.text.toString()

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(resources.getString(R.string.account_login_phone_empty))
            return
        }

        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(resources.getString(R.string.account_register_code_hint))
            return
        }

        // Non-cancelable, so the user cannot resubmit until onComplete dismisses it.
        showWaitingDialog(isCancelable = false)
        retrofit<VerifyOldPhoneBean> {
            call = RetrofitUtils.create(IAccountApiService::class.java)
                .verifySmsCaptcha(phone, code)
            onSuccess {
                // 验证成功，进入修改手机号页面
                startActivity(
                    Intent(this@ChangePhoneActivity, ChangePhoneActivity::class.java).apply {
                        // No phone extra is passed, so the next instance relies entirely on the
                        // typed number; finish drops the verify step from the back stack.
                        this.putExtra(INTENT_TYPE, 0)
                    }
                )
                finish()
            }
            onFailure { msg, _ ->
                ToastUtils.show(msg)
            }
            onComplete {
                this@ChangePhoneActivity.dismissWaitingDialog()
            }

        }

    }

    /**
     * 修改手机号
     */
    private fun changePhone() {
        val newPhone = et_phone.text.toString()
        val code = et_code.text.toString()
        if (TextUtils.isEmpty(newPhone)) {
            ToastUtils.show(resources.getString(R.string.account_login_phone_empty))
            return
        }

        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(resources.getString(R.string.account_register_code_hint))
            return
        }

        showWaitingDialog(isCancelable = false)
        // Keys are the request field names; convertParams turns this map into the argument
        // changePhoneNumber expects.
        val map = mapOf(
            "phoneNumber" to newPhone,
            "verifyCode" to code
        )
        retrofit<BaseBean> {
            call = RetrofitUtils.create(IAccountApiService::class.java)
                .changePhoneNumber(RetrofitUtils.convertParams(map))
            onSuccess {
                // 修改手机号成功
                ToastUtils.show(resources.getString(R.string.account_change_phone_success))
                startActivity(
                    Intent(this@ChangePhoneActivity, ChangePhoneCompleteActivity::class.java)
                )
                finish()
            }
            // Only 1008 and 1011 get local messages, and everything else, including 1035, shows
            // the server message. For example, code "1011" replaces msg with
            // account_change_phone_1011.
            onFailure { msg, code ->
                var tips = msg
                if (code == HTTP_RESPONSE_ERROR_CODE_1008){
                    tips = getString(R.string.account_change_phone_1008)
                } else if (code == HTTP_RESPONSE_ERROR_CODE_1011) {
                    tips = getString(R.string.account_change_phone_1011)
                }
                ToastUtils.show(tips)
            }
            onComplete {
                this@ChangePhoneActivity.dismissWaitingDialog()
            }
        }
    }

    /**
     * 发送验证码
     */
    private fun sendVerifyCode(){
        val phone = if (type == 1) {
            // May be null here; TextUtils.isEmpty treats null as empty, so the return below runs
            // before the non-null assertion is reached.
            phone
        } else {
            // Safe call on the view but toString on the result, so a null text would become the
            // string "null" rather than empty.
            et_phone?.text.toString()
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(resources.getString(R.string.account_register_phone_hint))
            return
        }

        showWaitingDialog("发送中...", false)
        retrofit<SendVerifyCodeBean> {
            build(RetrofitUtils.create(IAccountApiService::class.java).sendVerifyCode(phone!!))
            onSuccess {
                // 获取验证码成功
                ToastUtils.show(resources.getString(R.string.account_register_sent))
                // The countdown starts only after the server accepts the send, so a failed request
                // leaves the button ready to tap again.
                tv_count_down?.startCountDown(60)
            }
            onFailure { msg, _ ->
                ToastUtils.show(msg)
            }
            onComplete {
                this@ChangePhoneActivity.dismissWaitingDialog()
            }
        }
    }
}
