package quaralix.esaisj.com.app.service

import io.reactivex.Observable
import okhttp3.RequestBody
import quaralix.esaisj.com.app.bean.CouponDoubleBean
import quaralix.esaisj.com.app.bean.CouponPageBean
import quaralix.esaisj.com.app.bean.CouponPostResponse
import quaralix.esaisj.com.app.bean.CouponSelectBean
import quaralix.esaisj.com.app.bean.CouponStatisticsBean
import quaralix.esaisj.com.app.bean.CouponUnreceivedBean
import quaralix.esaisj.com.app.bean.OptimalCombineCouponBean
import quaralix.esaisj.com.app.bean.UserCouponInfo
import quaralix.esaisj.com.app.bean.checkActParticipationBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * @Description: 优惠券的Api
 */

interface ICouponApiService {

    /**
    描述：获取结算中最优优惠券组合
     */
    @POST("transaction/order/coupon/optimalCombineCoupons")
    fun optimalCombineCoupons(@Body body: RequestBody): Observable<OptimalCombineCouponBean>

    /**
    描述：验证结算中组合都优惠券是否失效
     */
    @POST("transaction/order/coupon/isCouponsAvailable")
    fun isCouponsAvailable(@Body body: RequestBody): Observable<OptimalCombineCouponBean>

    /**
    描述：优惠券查询
     */
    @POST("transaction/order/coupon/prePaymentOrderCouponsVerify")
    fun prePaymentOrderCouponsVerify(@Body body: RequestBody): Observable<CouponSelectBean>

    /**
    描述：获取优惠券翻倍赠送
     */
    @GET("merchantapi/couponReceivedService/getActivityConfigure")
    fun findDoubleSendCouponsConfigure(@Query("activityCode") activityCode: String): Observable<CouponDoubleBean>

    /**
	描述：获取优惠券数量
     */
    @GET("UserCouponServices/GetCouponCount")
    fun getCouponStatistics(@Query("couponType") couponType: String): Observable<CouponStatisticsBean>

    /**
	描述：获取优惠券列表
     */
    @GET("UseCoupons/FindCouponPaging?_c=1")
    fun getFindCouponPaging(
        @Query("couponType") couponType: String,
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("status") status: Int?): Observable<CouponPageBean>

    /**
     描述：获取未领取的优惠券
     */
    @GET("product/couponReceivedService/findUnreceivedCouponList")
    fun getUnreceivedCoupon(): Observable<CouponUnreceivedBean>

    /**
    描述：领取优惠券
     */
    @POST("product/couponReceivedService/receivedCoupon")
    fun postReceivedCoupon(@Body body: RequestBody): Observable<CouponPostResponse>

    /**
    描述：领取优惠券条件
     */
    @GET("product/couponReceivedService/checkActivityParticipation")
    fun checkActivityParticipation(@Query("activityCode") legacyOrderId: String): Observable<checkActParticipationBean>

    /**
    描述：获取优惠券领取状态
     */
    @GET("product/userCouponService/getUserCouponInfo")
    fun getUserCouponInfo(@Query("activityCode") legacyOrderId: String): Observable<UserCouponInfo>
}
