/*
 * Implements IRecommandModel by forwarding each call, with no arguments, to the IRecommandService
 * returned by BaseModel's apiService().
 */
package quaralix.esaisj.com.app.model

import androidx.fragment.app.FragmentActivity
import quaralix.esaisj.basic_core.base.BaseModel
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.com.app.bean.GetReferenceCode
import quaralix.esaisj.com.app.bean.ReferenceTraderCount
import quaralix.esaisj.com.app.service.IRecommandService

/**
 * 推荐
 */
class RecommandModel(activity: FragmentActivity) : BaseModel<IRecommandService>(activity),
    IRecommandModel {
    /**
     * Unlike getReferenceCode, this count is sent through rxjava and not through
     * rxjavaWithLoading.
     */
    override fun referenceTraderCount(callback: BaseObserver<ReferenceTraderCount>) {
        rxjava(apiService().referenceTraderCount(),callback)
    }

    override fun getReferenceCode(callback: BaseObserver<GetReferenceCode>) {
        rxjavaWithLoading(apiService().getReferenceCode(),callback)
    }
}
