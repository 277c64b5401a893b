/*
 * Declares the after-sales queries that are keyed by payment order id. None of them return a
 * value; each delivers its typed result through the BaseObserver it is given.
 */
package quaralix.esaisj.com.app.model

import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.com.app.bean.GetActivistOrderList
import quaralix.esaisj.com.app.bean.GetIsNeedIntervene
import quaralix.esaisj.com.app.bean.GetLatestRefundApply

interface IAfterSalesModel {

    /**
     * 获取最近一次申请售后的信息
     */
    fun getLatestRefundApply(payOrderId: String?, callback: BaseObserver<GetLatestRefundApply>)

    /**
     * 查询订单是否需要过售后
     */
    fun getIsNeedIntervene(payOrderId: String?, callback: BaseObserver<GetIsNeedIntervene>)

    /**
     * 活动接口
     */
    fun getActivistOrderList(payOrderId: String?, callback: BaseObserver<GetActivistOrderList>)
}
