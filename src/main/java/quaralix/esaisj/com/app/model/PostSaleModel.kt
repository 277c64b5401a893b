/*
 * Calls after-sale and retest endpoints of IOrderApiService directly, without extending BaseModel.
 * Each method builds its service through RetrofitUtils.create. It subscribes on the io scheduler
 * and observes on the Android main thread, so the BaseObserver callbacks run on the UI thread. No
 * state is kept between calls, and none of the methods return a handle to the subscription.
 */
package quaralix.esaisj.com.app.model

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.com.app.bean.AfterSaleCheckBean
import quaralix.esaisj.com.app.bean.BooleanBean
import quaralix.esaisj.com.app.bean.MeasurementRetestResponse
import quaralix.esaisj.com.app.bean.ShenQingShouHouButtonBean
import quaralix.esaisj.com.app.service.IOrderApiService

class PostSaleModel {
    /**
     * 请求订单售后按钮列表
     */
    fun findOrderPostSaleBtnsByLegacyOrderId(legacyOrderId:String?,callback: BaseObserver<ShenQingShouHouButtonBean>) {
        // The order of the two scheduler calls does not change the result: subscribeOn moves the
        // request onto io wherever it appears in the chain, while observeOn only moves delivery of
        // the result to the main thread.
        RetrofitUtils.create(IOrderApiService::class.java)
            .findOrderPostSaleBtnsByLegacyOrderId(legacyOrderId)
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                callback
            )
    }

    /**
     * 售后申请 ： 各个状态的判断接口
     */
    fun warrantyPeriodCheck(payOrderId:String?, action: String, callback: BaseObserver<AfterSaleCheckBean>){
        RetrofitUtils.create(IOrderApiService::class.java)
            .warrantyPeriodCheck(payOrderId,action)
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                callback
            )
    }


    /**
     * 测量师傅 -  撤销复测时调用的接口
     */
    fun curtainMeasurementRevokeRetest(orderId:String, callback: BaseObserver<BooleanBean>){
        // The retest calls send orderId as the only entry of a string map, under the literal key
        // orderId, rather than as a direct argument. Any other field the endpoint needs would have
        // to be added to this map.
        var map = HashMap<String,String>()
        map["orderId"] = orderId
        RetrofitUtils.create(IOrderApiService::class.java)
            .curtainMeasurementRevokeRetest(map)
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                callback
            )
    }
    /**
     * 测量师傅 - 申请复测时调用的接口
     */
    fun curtainMeasurementRetest(orderId:String, callback: BaseObserver<MeasurementRetestResponse>){
        var map = HashMap<String,String>()
        map["orderId"] = orderId
        RetrofitUtils.create(IOrderApiService::class.java)
            .curtainMeasurementRetest(map)
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                callback
            )
    }
}
