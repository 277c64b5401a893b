/*
 * Declares payment entry points for Alipay and WeChat payloads, plus the status codes, messages
 * and Handler message id that implementations use to read the Alipay SDK result.
 */
package quaralix.esaisj.com.app.pay.service

import quaralix.esaisj.com.app.bean.AliPayInfo
import quaralix.esaisj.com.app.bean.WeixinPayInfo
import quaralix.esaisj.com.app.pay.ThirdPayContract

interface IThirdPayService {


    /**
     * 支付宝支付
     *
     * @param bean 支付宝支付所需的数据,最后会通过[quaralix.esaisj.com.app.router.PayResultRouter.onPayResult]告知订单支付结果
     */
    fun pay(bean:AliPayInfo,totalPrice:Double)

    fun pay(bean:WeixinPayInfo)

    /**
     * 支付宝支付
     *
     * @param bean 支付宝支付所需的数据,最后会通过[quaralix.esaisj.com.app.router.PayResultRouter.onPayResult]告知订单支付结果
     * @param listener 支付回调
     */
    fun pay(bean : AliPayInfo, listener: ThirdPayContract.CmlPayResultListener?, price: Double)

    companion object {
        // Compared with PayResult.resultStatus; ThirdPayService treats any status other than these
        // three as a failure.
        const val PAY_RESULT_STATUS_SUCCESS = "9000"
        const val PAY_RESULT_STATUS_CANCEL = "6001"
        const val PAY_RESULT_STATUS_NET_ERROR = "6002"
        const val COMMON_MSG_SUCCESS = "付款成功"
        const val COMMON_MSG_CANCEL = "用户取消支付"
        const val COMMON_MSG_NET_ERROR = "网络异常，请稍后重试"
        const val COMMON_MSG_FAILURE = "付款失败"

        // Handler message what for a finished Alipay call.
        const val SDK_PAY_FLAG: Int = 1
    }


}
