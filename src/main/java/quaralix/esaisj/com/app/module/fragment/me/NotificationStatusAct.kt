/*
 * Shows and changes whether the account receives order-progress notifications through one toggle.
 * initData asks the server for the current status and sets the toggle and the explanatory text
 * from the boolean payload. Tapping the toggle then calls turnOn or turnOff, depending on the
 * state the tap has just produced. Each of the three requests shows the loading dialog first and
 * hides it in onError or onComplete. Only a successful response rewrites tv_text, so the text
 * follows the server's answer rather than the tap itself.
 */
package quaralix.esaisj.com.app.module.fragment.me

import android.widget.ToggleButton
import kotlinx.android.synthetic.main.act_notification.*
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.BooleanBean
import quaralix.esaisj.com.app.databinding.ActNotificationBinding
import quaralix.esaisj.com.app.nova.BaseActivity
import quaralix.esaisj.com.app.service.IAccountApiService
import quaralix.esaisj.com.app.utils.ToastUtils

class NotificationStatusAct : BaseActivity<ActNotificationBinding>(R.layout.act_notification) {
    override fun initView() {
        findViewById<ToggleButton>(R.id.tb).setOnClickListener {
            // The click listener runs after the toggle has already flipped, so isChecked holds the
            // state the user now wants: checked sends turnOn, unchecked sends turnOff.
            if (tb.isChecked){//开
                turnOn()
            }else{//关
                turnOff()
            }
        }
    }

    private fun turnOn() {
        showLoadingDialog()
        RetrofitUtils.create(IAccountApiService::class.java).turnOn()
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<BooleanBean>() {
                override fun onSuccess(it: BooleanBean) {
                    // Success needs a non-empty code equal to "0"; any other code shows the
                    // server's msg and leaves tv_text as it was.
                    if (TextUtil.textNotEmpty(it.code) && it.code.equals("0")){
                        tv_text.text = "已开启，接受订单进度通知。"
                        ToastUtils.show("操作成功")
                    }else{
                        ToastUtils.show(it.msg)
                    }
                }

                // The dialog is hidden both here and in onComplete, so it is closed whichever way
                // the request ends.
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
    private fun turnOff() {
        showLoadingDialog()
        RetrofitUtils.create(IAccountApiService::class.java).turnOff()
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<BooleanBean>() {
                override fun onSuccess(it: BooleanBean) {
                    if (TextUtil.textNotEmpty(it.code) && it.code.equals("0")){
                        tv_text.text = "已关闭，不会再收到订单进度通知\n（报价单仍会收到报价通知）"
                        ToastUtils.show("操作成功")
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

    override fun initData() {
        showLoadingDialog()
        RetrofitUtils.create(IAccountApiService::class.java).getStatus()
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<BooleanBean>() {
                override fun onSuccess(it: BooleanBean) {
                    // payload is a nullable Boolean; null is handled like false, so the screen
                    // shows the off state unless the server reports true.
                    if (it.payload != null && it.payload){
                        tb.isChecked = true
                        tv_text.text = "已开启，接受订单进度通知。"
                    }else{
                        tb.isChecked = false
                        tv_text.text = "已关闭，不会再收到订单进度通知\n（报价单仍会收到报价通知）"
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
