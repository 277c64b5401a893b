/*
 * Declares both sides of the after-sale application screen. The presenter sends each order
 * request, and the answer comes back through the matching view callback. Only the two curtain
 * measurement retest requests have their own failure callbacks.
 */
package quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.shenqingshouhou

import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseView
import quaralix.esaisj.com.app.bean.AfterSaleCheckBean
import quaralix.esaisj.com.app.bean.BooleanBean
import quaralix.esaisj.com.app.bean.MeasurementRetestResponse
import quaralix.esaisj.com.app.bean.ShenQingShouHouButtonBean

interface ShenQingShouHouContract {
    interface View:BaseView {
        fun onCurtainMeasurementRetest(bean: MeasurementRetestResponse)
        fun onCurtainMeasurementRetestFail(baseErrorBean: BaseErrorBean)
        fun onCurtainMeasurementRevokeRetest(booleanBean: BooleanBean)
        fun onCurtainMeasurementRevokeRetestFail(baseErrorBean: BaseErrorBean)
        /**
         * This callback has an empty default body, so a view that never asks for a warranty check
         * need not override it.
         */
        fun onWarrantyPeriodCheck(bean: AfterSaleCheckBean){}
        fun onFindOrderPostSaleBtnsByLegacyOrderId(bean: ShenQingShouHouButtonBean)
    }
    interface Presenter {
        fun curtainMeasurementRetest(orderId:String)
        fun curtainMeasurementRevokeRetest(orderId:String)
        fun warrantyPeriodCheck(payOrderId:String?, action:String)
        fun findOrderPostSaleBtnsByLegacyOrderId(orderId: String?)
    }
}
