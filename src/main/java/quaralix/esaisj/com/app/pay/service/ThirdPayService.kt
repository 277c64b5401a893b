/*
 * Runs Alipay payments and turns their outcome into a PayResultBean sent through the Router, then
 * into a string code for an optional listener. pay starts the blocking SDK call on a new thread
 * and posts its result map back through a Handler. handleMessage classifies the status and sends a
 * PayResultRouter event, which this instance can receive because init registers it with the
 * Router. onPayResult then maps the event code to the listener's string code. The service is tied
 * to the activity's lifecycle: on destroy it stops observing, drops pending messages and
 * unregisters.
 */
package quaralix.esaisj.com.app.pay.service

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.alipay.sdk.app.PayTask
import com.silencedut.router.Router
import quaralix.esaisj.basic_core.utils.LogUtils
import quaralix.esaisj.com.app.bean.AliPayInfo
import quaralix.esaisj.com.app.bean.PayResult
import quaralix.esaisj.com.app.bean.PayResultBean
import quaralix.esaisj.com.app.bean.WeixinPayInfo
import quaralix.esaisj.com.app.pay.ThirdPayContract
import quaralix.esaisj.com.app.pay.service.IThirdPayService.Companion.PAY_RESULT_STATUS_CANCEL
import quaralix.esaisj.com.app.pay.service.IThirdPayService.Companion.PAY_RESULT_STATUS_NET_ERROR
import quaralix.esaisj.com.app.pay.service.IThirdPayService.Companion.PAY_RESULT_STATUS_SUCCESS
import quaralix.esaisj.com.app.pay.service.IThirdPayService.Companion.SDK_PAY_FLAG
import quaralix.esaisj.com.app.router.PayResultRouter

class ThirdPayService(private val context: FragmentActivity) : IThirdPayService, Handler.Callback,
        LifecycleObserver, PayResultRouter {

    /**
     * Only the listener from the latest pay call is kept; each call overwrites it, with null when
     * the two-argument overload is used.
     */
    private var cmlPayResultListener: ThirdPayContract.CmlPayResultListener? = null

    @SuppressLint("HandlerLeak")
    private var aliPayHandler: Handler

    init {
        context.lifecycle.addObserver(this)
        Router.instance().register(this)
        // Handler(Callback) binds to the Looper of the constructing thread, so handleMessage runs
        // there rather than on the payment thread.
        aliPayHandler = Handler(this)
    }

    override fun pay(bean: AliPayInfo,price:Double) {
        pay(bean, null,price)
    }

    override fun pay(bean:WeixinPayInfo) {
        // Always throws RuntimeException, so this overload cannot be used to pay.
        throw RuntimeException("未支持")
    }

    override fun pay(bean: AliPayInfo, listener: ThirdPayContract.CmlPayResultListener?, price: Double) {
        cmlPayResultListener = listener

        // payV2 blocks until the SDK finishes, which is why it runs on its own Thread and hands
        // the result back through the Handler.
        val payRunnable = Runnable {
            val alipay = PayTask(context)
            val result = alipay.payV2(bean.result, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            // The price travels in the message Bundle only when it is positive; for 0 or less no
            // Bundle is set, and handleMessage's getDouble then reads 0.0 from the empty Bundle
            // that Message.getData supplies.
            if (price > 0) {
                val data = Bundle()
                data.putDouble("price", price)
                msg.data = data
            }
            aliPayHandler.sendMessage(msg)
        }
        Thread(payRunnable).start()
    }


    override fun handleMessage(msg: Message): Boolean {

        when (msg.what) {
            SDK_PAY_FLAG -> {
                @Suppress("UNCHECKED_CAST")
                val payResult = PayResult(msg.obj as Map<String?, String?>)

                val resultInfo = payResult.result// 同步返回需要验证的信息
                val resultStatus = payResult.resultStatus
                val memo = payResult.memo
                LogUtils.d("$resultInfo $memo")
                // Each branch sends type 1 with code 0 for success, -2 for cancel, and -1 for a
                // network error or any other status; for example, resultStatus "6001" gives code
                // -2.
                when (resultStatus) {
                    PAY_RESULT_STATUS_SUCCESS -> {
                        val price = msg.data.getDouble("price")

                        Router.instance().getReceiver(PayResultRouter::class.java).onPayResult(
                                PayResultBean(
                                        1,
                                        0,
                                        "付款成功",
                                        context::class.java.simpleName,
                                        price
                                ))
                    }
                    PAY_RESULT_STATUS_CANCEL -> {
                        val price = msg.data.getDouble("price")
                        Router.instance().getReceiver(PayResultRouter::class.java).onPayResult(
                                PayResultBean(
                                        1,
                                        -2,
                                        "用户取消支付",
                                        context::class.java.simpleName,
                                        price
                                ))
                    }

                    PAY_RESULT_STATUS_NET_ERROR -> {
                        val price = msg.data.getDouble("price")
                        Router.instance().getReceiver(PayResultRouter::class.java).onPayResult(
                                PayResultBean(
                                        1,
                                        -1,
                                        "网络异常，请稍后重试",
                                        context::class.java.simpleName,
                                        price
                                ))
                    }

                    else -> {
                        val price = msg.data.getDouble("price")
                        Router.instance().getReceiver(PayResultRouter::class.java).onPayResult(
                                PayResultBean(
                                        1,
                                        -1,
                                        "付款失败",
                                        context::class.java.simpleName,
                                        price
                                ))
                    }
                }
            }

            else -> {
            }
        }

        return true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        context.lifecycle.removeObserver(this)
        // Clears results still queued, so none is delivered after the activity is gone.
        aliPayHandler.removeCallbacksAndMessages(null)
        Router.instance().unregister(this)
    }

    override fun onPayResult(payResultBean: PayResultBean) {
        // Without a listener from pay, the event is dropped.
        if (cmlPayResultListener == null) {
            return
        }

        when {
            // Code 0 maps to "1", -2 to "0" and anything else to "-1"; a cancelled payment of 12.5
            // therefore reaches the listener as ("0", message, 12.5).
            payResultBean.code == 0 -> cmlPayResultListener?.onResult(
                    "1",
                    payResultBean.msg,
                    payResultBean.price.toDouble()
            )
            payResultBean.code == -2 -> cmlPayResultListener?.onResult(
                    "0",
                    payResultBean.msg,
                    payResultBean.price.toDouble()
            )
            else -> cmlPayResultListener?.onResult(
                    "-1",
                    payResultBean.msg,
                    payResultBean.price.toDouble()
            )
        }

    }
}
