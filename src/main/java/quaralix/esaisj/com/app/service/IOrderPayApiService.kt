/*
 * Declares the Retrofit endpoints for paying orders. They cover fetching pay info and channels,
 * submitting payments, wallet and deposit payments, extension and increase-fee payments, and
 * pending penalties. Each returns an RxJava Observable parsed into the named bean. Most calls post
 * a RequestBody the caller has built, while the api/ OrderCenter and Wallet calls carry their
 * arguments in the URL query.
 */
package quaralix.esaisj.com.app.service

import io.reactivex.Observable
import okhttp3.RequestBody
import quaralix.esaisj.basic_core.base.BaseBean
import quaralix.esaisj.com.app.bean.AliPayInfo
import quaralix.esaisj.com.app.bean.ChannelListBean
import quaralix.esaisj.com.app.bean.DepositBean
import quaralix.esaisj.com.app.bean.IncreaseFeeDetailBean
import quaralix.esaisj.com.app.bean.OrderCompletedCount
import quaralix.esaisj.com.app.bean.OrderExtensionPayBean
import quaralix.esaisj.com.app.bean.OrderPayInfo
import quaralix.esaisj.com.app.bean.OrderPayInfoBean
import quaralix.esaisj.com.app.bean.PayChannelBean
import quaralix.esaisj.com.app.bean.SubmitAllBean
import quaralix.esaisj.com.app.bean.SubmitPayBean
import quaralix.esaisj.com.app.bean.WaitHandleTraderPenaltys
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface IOrderPayApiService {

    /**
     * With no body parameter, both ids and type travel in the query string of a POST. When a
     * Kotlin caller omits type, the default fills in 0 before Retrofit sees the call.
     */
    @POST("api/OrderCenter/OrderStorageForApp")
    fun getAliPayInfo(@Query("ids") ids: String, @Query("type") type: String="0"): Observable<AliPayInfo>

    /**
     * Posts the caller-built body and parses an OrderPayInfoBean.
     */
    @POST("merchantapi/orderPay/orderPayInfo")
    fun getOrderPayInfoByPingAn(@Body requestBody: RequestBody): Observable<OrderPayInfoBean>


    @POST("merchantapi/payChannel/getPayChannels")
    fun getPayChannelList(@Body requestBody: RequestBody): Observable<ChannelListBean>

    /**
     * submitPay and submitAllPay use different paths, OrderPay versus merchantapi/orderPay, and
     * different result beans.
     */
    @POST("OrderPay/SubmitPay?_c=1")
    fun submitPay(@Body body: RequestBody): Observable<SubmitPayBean>

    @POST("merchantapi/orderPay/submitPay?_c=1")
    fun submitAllPay(@Body body: RequestBody): Observable<SubmitAllBean>

    /**
     * Shares SubmitAllBean as its result type with submitAllPay.
     */
    @POST("merchantapi/orderPay/orderIncreaseFeePay")
    fun orderIncreaseFeePay(@Body body: RequestBody): Observable<SubmitAllBean>

    /**
     * For a body request, Retrofit applies this Content-Type header in place of whatever media
     * type the RequestBody carries.
     */
    @Headers("Content-Type:application/json")
    @POST("merchantapi/fund/deposit")
    fun deposit(@Body body: RequestBody): Observable<DepositBean>

    /**
     * Every map entry becomes a query parameter. Kotlin allows a null map or null values here, but
     * Retrofit throws on either.
     */
    @POST("api/OrderCenter/WalletPay")
    fun getWalletPay(@QueryMap map: MutableMap<String, String?>?): Observable<BaseBean>

    //支付账单
    @POST("api/Wallet/WalletPayPenalty")
    fun getWalletPayPenalty(@QueryMap map: MutableMap<String, String?>?): Observable<BaseBean>


    //额外创建的支付详情
    @POST("api/OrderCenter/ExtensionGetPayInfo")
    fun getExtensionGetPayInfo(@Query("ids") ids: String): Observable<OrderPayInfo>

    //额外费用支付
    @POST("merchantapi/orderPay/extensionPay")
    fun extensionPay(@Body body: RequestBody): Observable<OrderExtensionPayBean>



    /**
     * As with deposit, the annotated Content-Type replaces the body's own media type.
     */
    @Headers("Content-Type:application/json")
    @POST("transaction/order/tradeOrderService/checkOrderExtensionPayPrompt")
    fun checkOrderExtensionPayPrompt(@Body requestBody: RequestBody): Observable<BaseBean>


    /**
     * Takes no arguments and parses the reply into WaitHandleTraderPenaltys.
     */
    @GET("api/Aftersales/WaitHandleTraderPenaltys")
    fun getWaitHandleTraderPenalty(): Observable<WaitHandleTraderPenaltys>

    //详情
    @GET("merchantapi/orderIncreaseFee/getOrderIncreaseFeeDetail")
    fun getOrderIncreaseFeeDetail(@Query("increaseFeeId") increaseFeeId: String): Observable<IncreaseFeeDetailBean>

    ////经营数据 完成订单数量
    @GET("transaction/order/orderData/getMerchantCompletedOrderCount")
    fun getMerchantCompletedOrderCount(): Observable<OrderCompletedCount>


    //获取渠道
    @GET("transaction/order/profitSharingMerchant/getProfitSharingPayChannel")
      fun getProfitSharingPayChannel(@Query("legacyOrderId") orderId: String,@Query("extensionPayId") extensionPayId: String): Observable<PayChannelBean>

}
