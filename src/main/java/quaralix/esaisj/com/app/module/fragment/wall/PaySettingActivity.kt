/*
 * Lets the user turn password-free payment on or off, guarded by an SMS verification code. On
 * start it loads the account's loginNumber and the current password-free state from
 * IAccountApiService, and the state sets isOpenPayAuto and the switch and tag labels. Tapping the
 * switch opens a bottom dialog where the user requests a code, enters it and submits. The
 * submission asks for the opposite of isOpenPayAuto, and success re-reads the state so the flag
 * and the screen stay in step. Each request shows the loading dialog while it runs.
 */
package quaralix.esaisj.com.app.module.fragment.wall

import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.CustomDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.concurrent.TimeUnit
import quaralix.esaisj.basic_core.base.BaseBean
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.CountDownTextView
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_utils.Allutils
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.BooleanBean
import quaralix.esaisj.com.app.bean.GetMallApiAccountInfo
import quaralix.esaisj.com.app.bean.StringBean
import quaralix.esaisj.com.app.databinding.ActPaySetttingBinding
import quaralix.esaisj.com.app.nova.BaseActivity
import quaralix.esaisj.com.app.service.IAccountApiService
import quaralix.esaisj.com.app.utils.ToastUtils

class PaySettingActivity : BaseActivity<ActPaySetttingBinding>(R.layout.act_pay_settting) {
    /**
     * Mirrors the server state read by getSkipPassword and is true only when that payload was "1".
     * showDialog reads it to pick the value it submits, so it must be loaded before the switch can
     * toggle correctly.
     */
    var isOpenPayAuto = false
    /**
     * Set by getMallAccountInfo; it stays empty if that request fails or returns null, and the
     * dialog then shows no number.
     */
    var loginNumber = ""
    override fun initView() {
        findViewById<TextView>(R.id.tv_switch).setOnClickListener {
            showDialog()
        }
    }

    override fun initData() {
        // The two requests start independently, so neither waits for the other and either may
        // finish first.
        getMallAccountInfo()
        getSkipPassword()
    }

    /**
     * Runs the request on the IO scheduler and delivers the result on the main thread; only
     * loginNumber is kept from the response.
     */
    private fun getMallAccountInfo() {
        RetrofitUtils.create(IAccountApiService::class.java)
            .getMallAccountInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showLoadingDialog()
            }
            .doFinally {
                dismissLoadingDialog()
            }
            .subscribe(object : BaseObserver<GetMallApiAccountInfo>() {
                override fun onSuccess(bean: GetMallApiAccountInfo?) {
                    bean?.let {
                        loginNumber = it.loginNumber
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    dismissLoadingDialog()
                }

                override fun onComplete() {
                    dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }

    /**
     * Builds a non-cancelable, full-width dialog aligned to the bottom. Its views are bound in
     * onBind, so loginNumber is read when the dialog opens and later changes do not reach it.
     */
    fun showDialog() {
        CustomDialog.show(this, View.inflate(this, R.layout.dialog_sms_paysetting, null),
            object : CustomDialog.OnBindView {
                override fun onBind(dialog: CustomDialog, v: View) {
                    val tvLoginNumber: TextView = v.findViewById(R.id.tv_loginnumber)
                    val tvSubmit: TextView = v.findViewById(R.id.tv_submit)
                    val etCode: EditText = v.findViewById(R.id.et_code)
                    val tvCountDown: CountDownTextView = v.findViewById(R.id.tv_countdown)
                    val ivClose: AppCompatImageView = v.findViewById(R.id.iv_close)
                    // A number is shown only when it is longer than 10 characters: an 11-character
                    // loginNumber goes through Allutils.phone3, while an empty or 10-character one
                    // leaves the layout's own text.
                    if (TextUtil.textNotEmpty(loginNumber) && loginNumber.length > 10) {
                        tvLoginNumber.text = Allutils.phone3(loginNumber)
                    }
                    ivClose.setOnClickListener {
                        dialog.doDismiss()
                    }
                    tvSubmit.setOnClickListener {
                        // Blank or whitespace-only input triggers a toast asking for the code, and
                        // no request is sent.
                        if (!TextUtil.textNotEmpty(etCode.text.toString().trim())) {
                            ToastUtils.show("请输入验证码")
                            return@setOnClickListener
                        }
                        val params = HashMap<String, Any>()
                        params["verifyCode"] = etCode.text.toString()
                        // Requests the opposite of the current state: when isOpenPayAuto is true
                        // it sends 0 to turn the feature off, otherwise it sends 1 to turn it on.
                        params["skipPassword"] = if (isOpenPayAuto)0 else 1
                        RetrofitUtils.create(IAccountApiService::class.java)
                            .setSkipPassword(RetrofitUtils.convertParamsByJson(params))
                            .compose(RxSchedulersHelper.schedulerThread())
                            .doOnSubscribe {
                                showLoadingDialog()
                            }
                            .doFinally {
                                dismissLoadingDialog()
                            }
                            .subscribe(object : BaseObserver<BaseBean>() {
                                override fun onSuccess(it: BaseBean) {
                                    // Only code "0" closes the dialog and reloads the state. Any
                                    // other code keeps the dialog open for another try, and the
                                    // server message is shown in both cases.
                                    if (it.code.equals("0")) {
                                        dialog.doDismiss()
                                        getSkipPassword()
                                    }
                                    ToastUtils.show(it.msg)
                                }

                                override fun onError(baseErrorBean: BaseErrorBean) {
                                    ToastUtils.show(baseErrorBean.error)
                                    dismissLoadingDialog()
                                }

                                override fun onComplete() {
                                    dismissLoadingDialog()
                                    super.onComplete()
                                }
                            })
                    }
                    // Configures the code button so it counts in seconds and is not clickable
                    // while counting, and puts the send-code text back when the countdown ends.
                    tvCountDown.apply {
                        setNormalText(this@PaySettingActivity.resources.getString(R.string.account_register_send_code))
                            .setCountDownText("倒计时(", "s)")
                            .setCloseKeepCountDown(false)
                            .setCountDownClickable(false)
                            .setShowFormatTime(false)
                            .setIntervalUnit(TimeUnit.SECONDS)
                            .setOnCountDownStartListener {
                                //倒计时开始回调
                            }
                            .setOnCountDownTickListener { untilFinished ->
                                //倒计时进行时回调
                            }
                            .setOnCountDownFinishListener {
                                //倒计时完毕回调
                                setText(this@PaySettingActivity.resources.getString(R.string.account_register_send_code))
                            }
                            .setOnClickListener {
                                // Each tap asks the server to send a code; the countdown starts
                                // only after the server confirms.
                                skipPasswordCaptcha(tvCountDown)
                            }
                    }
                }
            }).setCancelable(false)
            .setAlign(BaseDialog.ALIGN.BOTTOM)
            .setCustomLayoutParams(
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
            )
    }

    /**
     * Asks the server to send the SMS code. tvCountDown is passed in so the result can start the
     * countdown on the dialog's own view.
     */
    private fun skipPasswordCaptcha(tvCountDown: CountDownTextView) {
        RetrofitUtils.create(IAccountApiService::class.java)
            .skipPasswordCaptcha()
            .compose(RxSchedulersHelper.schedulerThread())
            .doOnSubscribe {
                showLoadingDialog()
            }
            .doFinally {
                dismissLoadingDialog()
            }
            .subscribe(object : BaseObserver<BooleanBean>() {
                override fun onSuccess(it: BooleanBean) {
                    // A payload of true starts a 60-second countdown. A payload of false or null
                    // leaves the button usable and shows the server message instead.
                    if (it.payload != null && it.payload == true) {
                        tvCountDown.startCountDown(60)
                    }else{
                        ToastUtils.show(it.msg)
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    ToastUtils.show(baseErrorBean.error)
                    dismissLoadingDialog()
                }

                override fun onComplete() {
                    dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }

    /**
     * Reads the password-free state and renders it. It is called from initData and again after a
     * successful submission.
     */
    fun getSkipPassword() {
        RetrofitUtils.create(IAccountApiService::class.java)
            .getSkipPassword()
            .compose(RxSchedulersHelper.schedulerThread())
            .doOnSubscribe {
                showLoadingDialog()
            }
            .doFinally {
                dismissLoadingDialog()
            }
            .subscribe(object : BaseObserver<StringBean>() {
                override fun onSuccess(it: StringBean) {
                    // A null payload changes nothing and keeps the previous flag and labels. "1"
                    // means enabled and any other value means disabled; for example, "0" sets
                    // isOpenPayAuto to false and the switch reads "开启免密支付".
                    if (it.payload != null) {
                        if (it.payload.equals("1")) {
                            isOpenPayAuto = true
                            // The switch label names the action the next tap will perform, while
                            // the tag shows the current state with its own text colour and
                            // background.
                            findViewById<TextView>(R.id.tv_switch).text = "关闭免密支付"
                            findViewById<TextView>(R.id.tv_tag).text = "已开启"
                            findViewById<TextView>(R.id.tv_tag).setTextColor(resources.getColor(R.color.green_deep))
                            findViewById<TextView>(R.id.tv_tag).setBackgroundDrawable(resources.getDrawable(R.drawable.bg_cor_green))
                        } else {
                            isOpenPayAuto = false
                            findViewById<TextView>(R.id.tv_switch).text = "开启免密支付"
                            findViewById<TextView>(R.id.tv_tag).text = "未开启"
                            findViewById<TextView>(R.id.tv_tag).setTextColor(resources.getColor(R.color.white))
                            findViewById<TextView>(R.id.tv_tag).setBackgroundDrawable(resources.getDrawable(R.drawable.bg_cor_ccc_25))
                        }

                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    ToastUtils.show(baseErrorBean.error)
                    dismissLoadingDialog()
                }

                override fun onComplete() {
                    dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }
}
