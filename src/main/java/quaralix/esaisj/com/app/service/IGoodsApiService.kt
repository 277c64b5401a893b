/*
 * Declares the HTTP endpoints used while placing an order: goods categories, search, order
 * templates, price calculation, coupon settlement, contacts, phone checks, address lookup and
 * payment status. Retrofit builds the implementation from the annotations, and each method returns
 * an RxJava Observable, so a request is only sent once a caller subscribes. The interface holds no
 * state of its own, and no method relies on another having been called first.
 */
package quaralix.esaisj.com.app.service

import io.reactivex.Observable
import java.util.HashMap
import okhttp3.RequestBody
import quaralix.esaisj.basic_core.base.BaseBean
import quaralix.esaisj.com.app.bean.AddressAccurateBean
import quaralix.esaisj.com.app.bean.AnnounceListBean
import quaralix.esaisj.com.app.bean.BooleanBean
import quaralix.esaisj.com.app.bean.CalPriceBean
import quaralix.esaisj.com.app.bean.CertifiBean
import quaralix.esaisj.com.app.bean.CommonTypeBean
import quaralix.esaisj.com.app.bean.CreateOrderBean
import quaralix.esaisj.com.app.bean.DeletePicBean
import quaralix.esaisj.com.app.bean.DiscountLabelBean
import quaralix.esaisj.com.app.bean.FeeQuotaBean
import quaralix.esaisj.com.app.bean.FilterBean
import quaralix.esaisj.com.app.bean.GoodDiscountBean
import quaralix.esaisj.com.app.bean.GoodMapBean
import quaralix.esaisj.com.app.bean.GoodTemplateListBean
import quaralix.esaisj.com.app.bean.GoodsDiscountListBean
import quaralix.esaisj.com.app.bean.GoodsPicListBean
import quaralix.esaisj.com.app.bean.GoodsThirdBean
import quaralix.esaisj.com.app.bean.GoodsTypeBean
import quaralix.esaisj.com.app.bean.HignOpinionListBean
import quaralix.esaisj.com.app.bean.MaterialRequirementsBean
import quaralix.esaisj.com.app.bean.MeasureTypeBean
import quaralix.esaisj.com.app.bean.MerchantCustomBean
import quaralix.esaisj.com.app.bean.OrderAgainBean
import quaralix.esaisj.com.app.bean.OrderChangeTimeBean
import quaralix.esaisj.com.app.bean.OrderContactBean
import quaralix.esaisj.com.app.bean.OrderSameBean
import quaralix.esaisj.com.app.bean.PayOrderIdBean
import quaralix.esaisj.com.app.bean.PayStatusBean
import quaralix.esaisj.com.app.bean.QuickOrderListBean
import quaralix.esaisj.com.app.bean.RewardAmountBean
import quaralix.esaisj.com.app.bean.SaveTemplateBean
import quaralix.esaisj.com.app.bean.SearchGoodsListBean
import quaralix.esaisj.com.app.bean.SearchHotWordsBean
import quaralix.esaisj.com.app.bean.SystemPicBean
import quaralix.esaisj.com.app.bean.UsableCouponBean
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface IGoodsApiService {

    /**
    描述：根据商品ID获取默认改价时间
     */
    @GET("product/goodsQueryApiService/getDefaultChangeQuoteTimeByGoodsIds")
    fun getDefaultChangeQuoteTimeByGoodsIds(@Query("goodsIdList") goodsIdList: String): Observable<OrderChangeTimeBean>

    /**
    描述：根据交易订单获取支付订单号
     */
    @GET("TradeOrder/GetLegacyPayOrderId")
    fun getLegacyPayOrderId(@Query("tradeOrderId") tradeOrderId: String): Observable<PayOrderIdBean>

    /**
    描述：再来一单默认展示
     */
    @GET("TradeOrder/GetOrderGoodsInfoByPayOrderId")
    fun getOrderAgainByPayOrderId(@Query("payOrderId") payOrderId: String): Observable<OrderAgainBean>

    /**
    描述：同类订单默认展示
     */
    @GET("TradeOrder/GetTradeOrderDetailByPayOrderId")
    fun getOrderSameByPayOrderId(@Query("payOrderId") payOrderId: String): Observable<OrderSameBean>

    /**
    描述：获取快速下单历史记录
     */
    @GET("transaction/order/tradeOrderSkuService/getTradeOrderSkuRecordsPaging")
    fun getQuickOrderData(
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("topCategoryId") topCategoryId: String): Observable<QuickOrderListBean>

    /**
    描述：查询补充预览图片
     */
    @GET("product/commonSamplePicturesService/findCommonSamplePicturesByType")
    fun findCommonSamplePicturesByType(@Query("type") type: String): Observable<MeasureTypeBean>

    /**
    描述：根据类型编码查询公共类型
     */
    @GET("product/commonTypeService/findCommonTypes")
    fun findCommonTypes(@Query("typeCode") typeCode: String): Observable<CommonTypeBean>

    /**
    描述：获取所有证书类型
     */
    @GET("merchantapi/certification/getAllCertificationType")
    fun getAllCertificationType(): Observable<CertifiBean>

    /**
    描述：获取加急费额度
     */
    @GET("merchantapi/orderExtensionPay/getExpeditedFeeQuota")
    fun getExpeditedFeeQuota(): Observable<FeeQuotaBean>

    /**
    描述：获取技师营销信息
     */
    @GET("api/Additional/GetPromoteHighOpinionList")
    fun getPromoteHighOpinionList(): Observable<HignOpinionListBean>

    /**
    描述：常见模板列表
     */
    @GET("TradeOrderSkuTemplate/QuerySkuTemplatePaging")
    fun getTradeOrderSkuRecordsPaging(@QueryMap map: HashMap<String, Any>): Observable<GoodTemplateListBean>

    /**
    描述：保存模板
     */
    @POST("TradeOrderSkuTemplate/SaveTradeOrderSkuTemplate")
    fun saveTradeOrderSkuTemplate(@Body body: RequestBody): Observable<SaveTemplateBean>

    /**
    描述：获取热门搜索词
     */
    @GET("GoodsSearch/GetHotSearchKeyword")
    fun getHotWords(@Query("limit") limit: Int?): Observable<SearchHotWordsBean>

    /**
    描述：获取公共图片
     */
    @GET("merchantapi/goods/getSysDefaultGoodsPhoto")
    fun getSysDefaultGoodsPhoto(@Query("categoryId") categoryId: String): Observable<SystemPicBean>

    /**
    描述：获取新人返现阈值
     */
    @GET("merchantapi/tradeOrderService/getRewardAmountThreshold")
    fun getRewardAmountThreshold(): Observable<RewardAmountBean>

    /**
    描述：搜索
     */
    @POST("product/goodsSearch/searchGoodsPaging")
    fun searchGoodsPaging(@QueryMap map: Map<String, Int>, @Body body: RequestBody): Observable<SearchGoodsListBean>

    /**
     * 描述：01获取规格和二级下单规范项目列表
     */
    @GET("product/goodsPublicSearch/querySubGoodsCategoryListForOrder")
    fun querySubGoodsCategoryListForOrder(@Query("categoryId") categoryId: String): Observable<GoodsTypeBean>

    /**
     * 描述：02获取二级分类下商品列表
     */
    @POST("product/goodsPublicSearch/getGoodsListForOrder")
    fun getThirdType(@Body body: RequestBody): Observable<GoodsThirdBean>

    /**
     * 描述：获取垫图通配xiang
     */
    @GET("product/goodsPublicSearch/queryTopGoodsCategoryListForOrder")
    fun getGoodsPicList(): Observable<GoodsPicListBean>

    /**
     * 描述：敏感词过滤
     */
    @GET("metaconfig/sensitiveWordAnalysis/filter")
    fun filter(@Query("input") input: String): Observable<FilterBean>

    /**
     * 描述：删除商家图片
     */
    @POST("merchant/merchantImagesManagerService/deleteMerchantImageById")
    fun deleteMerchantImageById(@Body body: RequestBody): Observable<DeletePicBean>

    /**
     * 描述：获取有无新人返现和补贴
     */
    @GET("/merchantapi/goodsPublicSearch/getGoodsDiscountLabel")
    fun getGoodsDiscountLabel(): Observable<DiscountLabelBean>

    /**
     * 描述：获取新人返现和公司补贴列表
     */
    @GET("merchantapi/goodsPublicSearch/getGoodsDiscountList")
    fun getGoodsDiscountList(@Query("categoryId") categoryId: String): Observable<GoodDiscountBean>

    /**
     * 描述：获取固定报价与APP启用的商品补贴金额列表
     */
    @GET("merchantapi/goodsPublicSearch/getFixedAndQuotedGoodsDiscountList")
    fun getFixedAndQuotedGoodsDiscountList(@Query("categoryId") categoryId: String): Observable<GoodsDiscountListBean>

    /**
     * 描述：订单确认金额
     */
    @POST("transaction/order/tradeOrderService/calTradeOrderPrice")
    fun calTradeOrderPrice(@Body body: RequestBody): Observable<CalPriceBean>

    /**
     * 描述：校验验证码并保存
     */
    @POST("merchantapi/orderContactVerify/verifyCaptchaAndSave")
    fun verifyCaptchaAndSave(@Body body: RequestBody): Observable<BaseBean>

    /**
     * 描述：手机号验证
     */
    @GET("merchantapi/mobilePhone/checkCustomerMobilePhone")
    fun checkCustomerMobilePhone(@Query("phoneNumber") phoneNumber: String): Observable<BaseBean>

    /**
     * 描述：公告管理
     */
    @GET("merchantapi/announcementManagement/getList")
    fun getAnnounceList(@Query("announcementType") announcementType: Int?,
                        @Query("categoryId") categoryId: String): Observable<AnnounceListBean>

    /**
     * 描述：创建订单
     */
    @POST("transaction/order/tradeOrderService/createTradeOrder?_c=1")
    fun createTradeOrder(@Body body: RequestBody): Observable<CreateOrderBean>


    /**
     * 描述：订单页面联系方式
     */
    @GET("transaction/order/tradeOrderService/getMerchantOrderContacts")
    fun getMerchantOrderContacts(@Query("page") type: Int?,
                                 @Query("pageSize") pageSize: Int?): Observable<OrderContactBean>

    /**
     * 描述：订单页面技术联系人
     */
    @GET("transaction/order/tradeOrderService/getMerchantTechnicalContacts")
    fun getMerchantTechnicalContacts(@Query("page") type: Int?,
                                     @Query("pageSize") pageSize: Int?): Observable<OrderContactBean>

    /**
     * 描述：支付状态
     */
    @FormUrlEncoded
    @POST("transaction/order/orderPayInfo/checkOrderPaidByOrderIds")
    fun checkOrderPaidByOrderIds(@FieldMap map: Map<String, String>): Observable<PayStatusBean>

    /**
     * 描述：地址根据输入蔟列经纬度
     */
    @GET("product/lbsTools/getCoordinateByAddress")
    fun getCoordinateByAddress(@Query("address") address: String, @Query("city") city: String): Observable<AddressAccurateBean>

    /**
     * 描述：优惠券结算
     */
    @POST("transaction/order/coupon/prePayOrderUsableCoupons")
    fun prePayOrderUsableCoupons(@Body body: RequestBody): Observable<UsableCouponBean>

    /**
     * 描述：删除商家联系人
     */
    @POST("merchantapi/orderCustomer/history/deleteMerchantCustom")
    fun deleteMerchantCustom(@Body body: RequestBody): Observable<BaseBean>

    /**
     * 描述：获取商家联系人
     */
    @GET("merchantapi/orderCustomer/history/getMerchantCustom")
    fun getMerchantCustom(@Query("page") page: Int?, @Query("pageSize") pageSize: Int?): Observable<MerchantCustomBean>

    /**
    描述：获取图谱列表
     */
    @GET("MerchantFileInfo/GetMerchantPhotos")
    fun getMerchantPhotos(@Query("page") page: Int?, @Query("pageSize") pageSize: Int?): Observable<GoodMapBean>

    /**
    描述：查询终端电线物料清单
     */
    @GET("merchantapi/charging/pile/getMaterialRequirements")
    fun getMaterialRequirements(): Observable<MaterialRequirementsBean>

    /**
    描述：电话号码校验
     */
    @GET("merchantapi/mobilePhone/checkMobilePhone")
    fun checkMobilePhone(@QueryMap map: HashMap<String, String>): Observable<BaseBean>

    /**
    描述：是否显示安装视频入口
     */
    @GET("/merchantapi/tradeOrderService/installVideo/entrance")
    fun installVideoEntrance(): Observable<BooleanBean>

    /**
     * 描述：查询手机号是否已验证
     */
    @GET("merchantapi/orderContactVerify/checkPhoneIsVerify")
    fun checkPhoneIsVerify(@Query("phoneNumber") phoneNumber: String,@Query("phoneType") phoneType: Int?): Observable<BooleanBean>

    /**
     * 描述：发送验证码
     */
    @POST("merchantapi/orderContactVerify/sendCaptcha")
    fun sendCaptcha(@Query("phoneNumber") phoneNumber: String): Observable<BooleanBean>
}
