/*
 * Declares the Retrofit endpoints for orders. They cover listing and counting orders, confirming,
 * deleting and urging them, refunds and after-sale checks, worker changes, add-on fees,
 * high-opinion promotion, tags, delivery info and measurement data. Each method returns an RxJava
 * Observable. Retrofit's RxJava adapter is cold, so the request goes out only when the caller
 * subscribes, and the converter Retrofit is built with parses the reply into the named bean. Form
 * endpoints take a field map or a single field, body endpoints take a RequestBody the caller has
 * already built, and reads pass their arguments as URL query parameters.
 */
package quaralix.esaisj.com.app.service

import io.reactivex.Observable
import okhttp3.RequestBody
import quaralix.esaisj.basic_core.base.BaseBean
import quaralix.esaisj.com.app.bean.AddFeeStatusBean
import quaralix.esaisj.com.app.bean.AfterSaleCheckBean
import quaralix.esaisj.com.app.bean.BooleanBean
import quaralix.esaisj.com.app.bean.CommonMeasureDetailBean
import quaralix.esaisj.com.app.bean.ComplainAndCleanProvider
import quaralix.esaisj.com.app.bean.ConfirmOrder
import quaralix.esaisj.com.app.bean.DelClaimApply
import quaralix.esaisj.com.app.bean.DeleteOrderBean
import quaralix.esaisj.com.app.bean.DeleteOrderByPayOrderId
import quaralix.esaisj.com.app.bean.DeliveryInfoBean
import quaralix.esaisj.com.app.bean.DynamicStringBean
import quaralix.esaisj.com.app.bean.EvaluateLabelBean
import quaralix.esaisj.com.app.bean.ExtraPriceBean
import quaralix.esaisj.com.app.bean.FactoryUrgent
import quaralix.esaisj.com.app.bean.GetComplainTypes
import quaralix.esaisj.com.app.bean.GetConfirmCode
import quaralix.esaisj.com.app.bean.GetOrderPromoteInfo
import quaralix.esaisj.com.app.bean.HignOpinionListBean
import quaralix.esaisj.com.app.bean.IncreaseFeeButtonBean
import quaralix.esaisj.com.app.bean.IncreaseIdBean
import quaralix.esaisj.com.app.bean.IsAppointmentBean
import quaralix.esaisj.com.app.bean.IsExtensionPaidBean
import quaralix.esaisj.com.app.bean.MeasureServiceObjectData
import quaralix.esaisj.com.app.bean.MeasurementRetestResponse
import quaralix.esaisj.com.app.bean.MerchantLockInfoResponse
import quaralix.esaisj.com.app.bean.MerchantMeasureDataListData
import quaralix.esaisj.com.app.bean.OrderAdditionalDetail
import quaralix.esaisj.com.app.bean.OrderAfterCouponBean
import quaralix.esaisj.com.app.bean.OrderCompletedCount
import quaralix.esaisj.com.app.bean.OrderDynamicBean
import quaralix.esaisj.com.app.bean.OrderFromBean
import quaralix.esaisj.com.app.bean.OrderItemServiceListBean
import quaralix.esaisj.com.app.bean.OrderListBean
import quaralix.esaisj.com.app.bean.OrderMarkBean
import quaralix.esaisj.com.app.bean.OrderMeasureListBean
import quaralix.esaisj.com.app.bean.PayloadBooleanBean
import quaralix.esaisj.com.app.bean.PendingOrderCountBean
import quaralix.esaisj.com.app.bean.PromoteHighOpinion
import quaralix.esaisj.com.app.bean.PromoteHighOpinionNoPass
import quaralix.esaisj.com.app.bean.PromoteHighOpinionPass
import quaralix.esaisj.com.app.bean.PromoteHighOpinionStatus
import quaralix.esaisj.com.app.bean.QuickOrderListBean
import quaralix.esaisj.com.app.bean.ReDeliver
import quaralix.esaisj.com.app.bean.ReFundPay
import quaralix.esaisj.com.app.bean.RefundApplyBean
import quaralix.esaisj.com.app.bean.RefundBean
import quaralix.esaisj.com.app.bean.RefundTypeBean
import quaralix.esaisj.com.app.bean.RepairInstructionsResponse
import quaralix.esaisj.com.app.bean.ShenQingShouHouButtonBean
import quaralix.esaisj.com.app.bean.TabCountBean
import quaralix.esaisj.com.app.bean.UndoCustomerServiceApply
import quaralix.esaisj.com.app.bean.UrgeProviderToService
import quaralix.esaisj.com.app.bean.WuliuInfoBean
import quaralix.esaisj.com.app.bean.remeasureToPayBean
import quaralix.esaisj.com.app.bean.showOrderNumber
import quaralix.esaisj.com.app.bean.urgerBean
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit creates the implementation at runtime. Each method's annotations fix the HTTP verb, the
 * path relative to the base URL and how each argument is encoded.
 */
interface IOrderApiService {

    @FormUrlEncoded
    @POST("api/OrderManage/OrderPageList?_c=1")
    fun getOrderPageList(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<OrderListBean>

    /**
     * Form-posts the map to the additional-detail endpoint and parses the reply into an
     * OrderAdditionalDetail.
     */
    @FormUrlEncoded
    @POST("api/Additional/OrderAdditionalDetail?_c=1")
    fun OrderAdditionalDetail(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<OrderAdditionalDetail>

    /**
     * Uses the same path, encoding and result type as OrderAdditionalDetail above; the two differ
     * only in the Kotlin name callers use.
     */
    @FormUrlEncoded
    @POST("api/Additional/OrderAdditionalDetail?_c=1")
    fun orderAdditionalDetail(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<OrderAdditionalDetail>

    /**
     * Takes no arguments, so the only query sent is the _c=1 already written into the path.
     */
    @GET("merchantapi/merchantOrderServiceType/getOrderItemServiceTypeList?_c=1")
    fun getOrderItemServiceList(): Observable<OrderItemServiceListBean>

    /**
     * IOrderPayApiService declares the same path and result type, so either interface returns this
     * count.
     */
    @GET("transaction/order/orderData/getMerchantCompletedOrderCount")
    fun getMerchantCompletedOrderCount(): Observable<OrderCompletedCount>

    /**
     * Takes no parameters and parses the reply into the lowercase-named showOrderNumber bean.
     */
    @GET("transaction/order/orderData/showOrderNumber")
    fun getOrderNumber(): Observable<showOrderNumber>

    /**
     * This POST has no body parameter, so Retrofit sends an empty request body.
     */
    @POST("api/PostCompany/GetList")
    fun getList(): Observable<WuliuInfoBean>

    /**
     * Posts the filter map as form fields and returns the counts in a TabCountBean. The blank line
     * between the annotations and the function does not detach the annotations from it.
     */
    @FormUrlEncoded
    @POST("api/OrderManage/OrderStat?_c=1")

    fun getOrderState(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<TabCountBean>


    /**
     * The map's entries are sent unchanged as form fields, and the reply is parsed into the
     * ConfirmOrder bean, which shares the method's name.
     */
    @FormUrlEncoded
    @POST("api/OrderManage/ConfirmOrder?_c=1")
    fun ConfirmOrder(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<ConfirmOrder>

    /**
     * The Kotlin side does not check which keys the map holds; whatever the caller puts in is
     * posted as it stands.
     */
    @FormUrlEncoded
    @POST("api/OrderManage/DeleteOrderByPayOrderId?_c=1")
    fun DeleteOrderByPayOrderId(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<DeleteOrderByPayOrderId>

    /**
     * Form-posts the map and parses the reply into a GetConfirmCode bean.
     */
    @FormUrlEncoded
    @POST("api/OrderManage/GetConfirmCode?_c=1")
    fun GetConfirmCode(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<GetConfirmCode>

    /**
     * Unlike the other OrderManage form calls above, this path carries no _c=1 query.
     */
    @FormUrlEncoded
    @POST("api/OrderManage/UrgeProviderToService")
    fun UrgeProviderToService(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<UrgeProviderToService>

    /**
     * Posts under the MallOrderdetail path rather than OrderManage, with no fixed query.
     */
    @FormUrlEncoded
    @POST("api/MallOrderdetail/ReDeliver")
    fun ReDeliver(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<ReDeliver>


    /**
     * Form-posts the map with _c=1 and parses the reply into a DelClaimApply bean.
     */
    @FormUrlEncoded
    @POST("api/ClaimApply/DelClaimApply?_c=1")
    fun DelClaimApply(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<DelClaimApply>

    @FormUrlEncoded
    @POST("api/Aftersales/UndoCustomerServiceApply")
    fun UndoCustomerServiceApply(@FieldMap map: Map<String, String>): Observable<UndoCustomerServiceApply>

    /**
     * Also takes a String-only map, so a null value is impossible in Kotlin, and Retrofit would
     * reject one anyway.
     */
    @FormUrlEncoded
    @POST("api/Additional/FactoryUrgent")
    fun FactoryUrgent(@FieldMap map: Map<String, String>): Observable<FactoryUrgent>

    /**
     * Fetches the high-opinion promotion list with no arguments.
     */
    @GET("api/Additional/GetPromoteHighOpinionList")
    fun getPromoteHighOpinionList(): Observable<HignOpinionListBean>

    /**
     * Starts the PromoteHighOpinion group, whose calls submit, read status, pass and no-pass. Each
     * form-posts its map and parses its own bean, and only this call adds _c=1.
     */
    @FormUrlEncoded
    @POST("api/Additional/PromoteHighOpinion?_c=1")
    fun promoteHighOpinion(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<PromoteHighOpinion>

    @FormUrlEncoded
    @POST("api/Additional/PromoteHighOpinionStatus")
    fun PromoteHighOpinionStatus(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<PromoteHighOpinionStatus>

    @FormUrlEncoded
    @POST("api/Additional/PromoteHighOpinionPass")
    fun promoteHighOpinionPass(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<PromoteHighOpinionPass>

    @FormUrlEncoded
    @POST("api/Additional/PromoteHighOpinionNoPass")
    fun promoteHighOpinionNoPass(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<PromoteHighOpinionNoPass>

    /**
     * Form-posts the map and parses the reply into GetOrderPromoteInfo; there is no fixed query in
     * this path.
     */
    @FormUrlEncoded
    @POST("api/Additional/GetOrderPromoteInfo")
    fun getOrderPromoteInfo(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<GetOrderPromoteInfo>


    /**
     * Sends the static header dismissdialog: true along with the request and the fixed _c=1 query.
     */
    @GET("transaction/order/orderData/getPendingOrderCountForOrderStatus?_c=1")
    @Headers("dismissdialog: true")
    fun getPendingOrderCount(): Observable<PendingOrderCountBean>

    /**
     * This POST has no body parameter, so Retrofit sends an empty body.
     */
    @POST("api/Complain/GetComplainTypes")
    fun getComplainTypes(): Observable<GetComplainTypes>

    /**
     * Sends a single form field named id. The path has no api/ prefix and resolves directly under
     * the base URL.
     */
    @FormUrlEncoded
    @POST("TradeOrder/DelTradeOrderSource")
    fun DelTradeOrderSource(@Field("id") id: String): Observable<BooleanBean>

    /**
     * Retrofit leaves a null page or pageSize out of the query string rather than sending it
     * empty.
     */
    @GET("TradeOrder/GetTradeOrderSourcePaging")
    fun GetTradeOrderSourcePaging(
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?
    ): Observable<OrderFromBean>

    /**
     * The reply is declared as a plain String rather than a bean type.
     */
    @FormUrlEncoded
    @POST("api/OrderCenter/SKUSoldOutOrLockByPayOrderId")
    fun SKUSoldOutOrLockByPayOrderId(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<String>

    /**
     * The body is sent exactly as the caller built it, media type included, so the caller
     * serializes the change-worker request before this call.
     */
    @POST("transaction/order/changeWorker/applyChangeWorker")
    fun applyChangeWorker(
        @Body body: RequestBody
    ): Observable<ComplainAndCleanProvider>

    /**
     * The Kotlin parameter named type is sent as the query merchantEvaluateType.
     */
    @GET("qualifiedWorker/EvaluateLabel/findAllEvaluateLabel")
    fun getEvaluateLabel(@Query("merchantEvaluateType") type: String): Observable<EvaluateLabelBean>

    /**
     * Returns BaseBean, so the caller sees only the common response fields.
     */
    @POST("qualifiedWorker/merchantOwnerEvaluateManagerService/saveEvaluate")
    fun postEvaluateToService(
        @Body body: RequestBody
    ): Observable<BaseBean>

    /**
     * Posts the caller-built body and parses a BooleanBean.
     */
    @POST("transaction/order/customerRefundService/changeWorker")
    fun changeWorker(
        @Body body: RequestBody
    ): Observable<BooleanBean>

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segment of the base URL, unlike the paths here that have no leading slash.
     */
    @POST("/transaction/order/businessPayment/refundPayThenSettle")
    fun refundPayThenSettle(
        @Body body: RequestBody
    ): Observable<ReFundPay>

    /**
     * The parameter named type is sent as the orderId query.
     */
    @GET("merchantapi/changeWorker/checkWorkerChangePermission")
    fun checkWorkerChangePermission(@Query("orderId") type: String): Observable<BaseBean>

    /**
     * Form-posts the map and returns BaseBean.
     */
    @FormUrlEncoded
    @POST("merchantapi/changeWorker/revokeChangeWorker")
    fun revokeChangeWorker(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseBean>

    /**
     * The argument named type is sent as the payOrderId query.
     */
    @GET("transaction/order/changeWorker/queryIfAppointment")
    fun queryIfAppointment(@Query("payOrderId") type: String): Observable<IsAppointmentBean>

    /**
     * As with GetTradeOrderSourcePaging, a null page or pageSize is omitted from the URL.
     */
    @GET("transaction/order/tradeOrderSkuService/getTradeOrderSkuRecordsPaging")
    fun getQuickOrderList(
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?
    ): Observable<QuickOrderListBean>

    /**
     * Takes a String-valued map, so no wildcard suppression is needed, and every entry becomes a
     * form field.
     */
    @FormUrlEncoded
    @POST("merchantapi/orderExtensionPay/getPayStatus")
    fun getPayStatus(@FieldMap map: Map<String, String>): Observable<AddFeeStatusBean>


    /**
     * Sends payOrderId as a query parameter and parses an OrderMarkBean.
     */
    @GET("transaction/order/tradeOrderTagService/getTradeOrderTagByOrderId")
    fun getTradeOrderTagByOrderId(@Query("payOrderId") payOrderId: String): Observable<OrderMarkBean>


    /**
     * Form-posts the map to the reminder endpoint and parses the reply into the lowercase-named
     * urgerBean.
     */
    @FormUrlEncoded
    @POST("merchantapi/orderReminder/urgeConstruction")
    fun urgeConstruction(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<urgerBean>

    /**
     * Sends extensionId as a query parameter.
     */
    @GET("transaction/order/extensionPayService/isExtensionPaid")
    fun isExtensionPaid(@Query("extensionId") extensionId: String): Observable<IsExtensionPaidBean>

    /**
     * Returns PayloadBooleanBean rather than the BooleanBean that deleteLockById uses.
     */
    @POST("transaction/order/tradeOrderSkuService/deleteTradeOrderSkuRecords")
    fun deleteTradeOrderSkuRecords(@Body body: RequestBody): Observable<PayloadBooleanBean>

    /**
     * Sends orderId as a query parameter.
     */
    @GET("merchantapi/orderIncreaseFee/getIncreaseFeeButton")
    fun getIncreaseFeeButton(@Query("orderId") orderId: String): Observable<IncreaseFeeButtonBean>

    /**
     * Posts a caller-built body and parses the reply into an IncreaseIdBean.
     */
    @POST("merchantapi/orderIncreaseFee/saveOrderIncreaseFee")
    fun saveOrderIncreaseFee(@Body body: RequestBody): Observable<IncreaseIdBean>

    //订单动态
    @POST("transaction/order/orderDynamicService/queryOrderDynamicListByOrderIds")
    fun getOrderDynamic(@Body body: List<String>): Observable<DynamicStringBean>

    //订单动态
    @GET("transaction/order/orderDynamicService/queryOrderDynamicInfoByOrderId")
    fun getOrderDynamicList(
        @Query("payOrderId") payOrderId: String,
        @Query("page") page: Number,
        @Query("pageSize") pageSize: Number
    ): Observable<OrderDynamicBean>

    /**
     * Posts a caller-built body and returns the price in an OrderAfterCouponBean.
     */
    @POST("merchantapi/order/getOrderAfterCouponPrice")
    fun getOrderAfterCouponPrice(@Body body: RequestBody): Observable<OrderAfterCouponBean>


    /**
     * The Kotlin parameter payOrderId is sent under the query name orderId.
     */
    @GET("merchantapi/aftersales/service/refund/getAvailableRefundTypes")
    fun getAvailableRefundTypes(@Query("orderId") payOrderId: String): Observable<RefundTypeBean>


    /**
     * The leading slash resolves this path from the host root rather than under the base URL's
     * path.
     */
    @POST("/transaction/order/customerRefundService/refundApply")
    fun refundApply(@Body body: RequestBody): Observable<RefundApplyBean>

    /**
     * Differs from DeleteOrderByPayOrderId: this call posts to merchantapi/order/deleteOrder and
     * parses a DeleteOrderBean.
     */
    @FormUrlEncoded
    @POST("merchantapi/order/deleteOrder")
    fun realDeleteOrderByPayOrderId(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<DeleteOrderBean>

    /**
     * The leading slash resolves this path from the host root, and the map is String-only.
     */
    @FormUrlEncoded
    @POST("/merchantapi/orderExtensionPay/remeasureToPay")
    fun remeasureToPay(@FieldMap map: Map<String, String>): Observable<remeasureToPayBean>


    //查看最近的退款未完成 退款
    @GET("merchantapi/orderRefund/getLatestRefund")
    fun getLatestRefund(@Query("orderId") payOrderId: String): Observable<RefundBean>

    //获取复测详情
    @FormUrlEncoded
    @POST("merchantapi/measureDataCurtain/curtainMeasurementRetest")
    fun curtainMeasurementRetest(@FieldMap map: Map<String, String>): Observable<MeasurementRetestResponse>

    //撤销复测
    @FormUrlEncoded
    @POST("merchantapi/measureDataCurtain/curtainMeasurementRevokeRetest?_c=1")
    fun curtainMeasurementRevokeRetest(@FieldMap map: Map<String, String>): Observable<BooleanBean>


    // 商家获取锁定信息
    @GET("merchantapi/merchantLockInfo/getHistory")
    fun getLockHistory(@Query("type") type: String): Observable<MerchantLockInfoResponse>

    // 删除锁定条目
    @FormUrlEncoded
    @POST("merchantapi/merchantLockInfo/deleteById")
    fun deleteLockById(@Field("id") id: String): Observable<BooleanBean>

    //获取交易订单物流信息
    @GET("/transaction/order/tradeOrderQueryService/getDeliveryInfo")
    fun getDeliveryInfo(@Query("payOrderId") payOrderId: String): Observable<DeliveryInfoBean>

    //更新交易订单物流信息
    @POST("transaction/order/tradeOrderService/updateDeliveryInfo")
    fun updateDeliveryInfo(@Body body: RequestBody): Observable<DeliveryInfoBean>

    /**
     * Returns BaseBean, so only the common response fields reach the caller.
     */
    @POST("transaction/order/tradeOrderService/selectQuoted")
    fun selectQuoted(@Body body: RequestBody): Observable<BaseBean>


    //保存订单标签
    @POST("transaction/order/tradeOrderTagService/saveTradeOrderTag?_c=1")
    fun saveTradeOrderTag(@Body body: RequestBody): Observable<BaseBean>

    /**
     * A null payOrderId drops that query parameter, while orderBtnAction is non-null and is always
     * sent.
     */
    @GET("transaction/order/afterSaleService/warrantyPeriodCheck")
    fun warrantyPeriodCheck(
        @Query("payOrderId") payOrderId: String?,
        @Query("orderBtnAction") action: String
    ): Observable<AfterSaleCheckBean>

    /**
     * The leading slash resolves this path from the host root. Both ids are required, and the
     * trailing comma is legal Kotlin.
     */
    @GET("/transaction/order/commonMeasureDataService/getMerchantMeasureDataDetailByOrderId")
    fun getMerchantMeasureDataDetailByOrderId(
        @Query("orderId") orderId: String,
        @Query("measureDataId") measureDataId: String,
    ): Observable<CommonMeasureDetailBean>

    /**
     * The leading slash resolves this path from the host root, and a null orderId omits
     * legacyOrderId from the query.
     */
    @GET("/transaction/order/tradeOrderQueryService/findOrderPostSaleBtnsByLegacyOrderId")
    fun findOrderPostSaleBtnsByLegacyOrderId(
        @Query("legacyOrderId") orderId: String?
    ): Observable<ShenQingShouHouButtonBean>

    //取消退款申请
    @POST("transaction/order/afterSaleService/cancelRefund")
    fun cancelRefund(
        @Body body: RequestBody,
    ): Observable<BaseBean>


    /**
     * The Kotlin name getExtraPrice differs from the path, which reads the trade-order price by
     * legacyOrderId.
     */
    @GET("transaction/order/tradeOrderQueryService/findTradeOrderPriceByLegacyOrderId")
    fun getExtraPrice(
        @Query("legacyOrderId") orderId: String
    ): Observable<ExtraPriceBean>


    /**
     * Sends serviceObjectCode as a query parameter.
     */
    @GET("transaction/order/measureServiceObjectDataService/queryMeasureServiceObjectByCode")
    fun queryMeasureServiceObjectByCode(@Query("serviceObjectCode") serviceObjectCode: String): Observable<MeasureServiceObjectData>


    /**
     * The Kotlin parameter payOrderId is sent under the query name legacyOrderId.
     */
    @GET("transaction/order/measureDataService/queryMeasureDataListByMerchant")
    fun queryMeasureDataListByMerchant(@Query("legacyOrderId") payOrderId: String): Observable<OrderMeasureListBean>


    /**
     * Sends orderId as a query parameter and parses a MerchantMeasureDataListData.
     */
    @GET("transaction/order/commonMeasureDataService/queryMerchantMeasureDataListByOrderId")
    fun queryMerchantMeasureDataListByOrderId(@Query("orderId") orderId: String): Observable<MerchantMeasureDataListData>

    //上门维修
    @GET("merchantapi/repairInstructions/getRepairInstructions")
    fun getRepairInstructions(@Query("payOrderId") payOrderId: String): Observable<RepairInstructionsResponse>

}
