package quaralix.esaisj.com.app.model

import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.com.app.bean.GetReferenceCode
import quaralix.esaisj.com.app.bean.ReferenceTraderCount

/**
 * 推荐
 */
interface IRecommandModel {

    /**
     * 推荐商家数量统计
     */
    fun referenceTraderCount(callback: BaseObserver<ReferenceTraderCount>)

    /**
     * 获取个人优惠码
     */
    fun getReferenceCode(callback: BaseObserver<GetReferenceCode>)

}
