/*
 * Declares the Retrofit GET endpoints for the help center: the category list, the order-type
 * descriptions of one category, order tutorial videos and a detail page. Each returns an RxJava
 * Observable parsed into its help bean.
 */
package quaralix.esaisj.com.app.service

import io.reactivex.Observable
import java.util.HashMap
import quaralix.esaisj.com.app.bean.HelpCenterDetail
import quaralix.esaisj.com.app.bean.HelpCenterTabBean
import quaralix.esaisj.com.app.bean.HelpCourseBean
import quaralix.esaisj.com.app.bean.HelpVideoBean
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface IQaApiService {

    // 获取所有帮助中心分类
    @GET("merchantapi/merchant/help/center/getAllMerchantHelpCenter")
    fun getAllMerchantHelpCenter(): Observable<HelpCenterTabBean>

    // 根据分类ID获取各类型订单描述
    @GET("merchantapi/merchant/help/center/getOrderTypeDescription")
    fun getOrderTypeDescription(
        @Query("merchantHelpCenterId") merchantHelpCenterId: String
    ): Observable<HelpCourseBean>

    // 获取订单相关教程视频
    @GET("merchantapi/merchant/help/center/findOrderTutorial")
    fun findOrderTutorial(): Observable<HelpVideoBean>
    /**
     * Every entry of postData becomes a query parameter, and Retrofit rejects a null key or value.
     * The type is java.util.HashMap, so callers must pass that exact map class.
     */
    @GET("merchantapi/merchant/help/center/findMerchantHelpCenterDetail")
    fun findMerchantHelpCenterDetail(   @QueryMap postData: HashMap<String, Any>): Observable<HelpCenterDetail>


}
