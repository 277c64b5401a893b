/*
 * Implements IAfterSalesModel by forwarding each query to the IAfterSalesService returned by
 * BaseModel's apiService(). The payOrderId is passed on unchanged, and it is not checked, so a
 * null value goes straight into the service call. Every request and the caller's BaseObserver are
 * handed to rxjavaWithLoading, and results reach the caller only through that observer.
 */
package quaralix.esaisj.com.app.model

import androidx.fragment.app.FragmentActivity
import quaralix.esaisj.basic_core.base.BaseModel
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.com.app.bean.GetActivistOrderList
import quaralix.esaisj.com.app.bean.GetIsNeedIntervene
import quaralix.esaisj.com.app.bean.GetLatestRefundApply
import quaralix.esaisj.com.app.service.IAfterSalesService

class AfterSalesModel(activity: FragmentActivity) : BaseModel<IAfterSalesService>(activity),
    IAfterSalesModel {
    override fun getLatestRefundApply(payOrderId: String?, callback: BaseObserver<GetLatestRefundApply>) {
        rxjavaWithLoading(apiService().getLatestRefundApply(payOrderId),callback)
    }

    override fun getIsNeedIntervene(payOrderId: String?, callback: BaseObserver<GetIsNeedIntervene>) {
        rxjavaWithLoading(apiService().getIsNeedIntervene(payOrderId),callback)
    }

    override fun getActivistOrderList(payOrderId: String?, callback: BaseObserver<GetActivistOrderList>) {
        rxjavaWithLoading(apiService().getActivistOrderList(payOrderId),callback)
    }
}
