/*
 * Declares the Retrofit endpoints for login, SMS and voice verification codes, password and phone
 * changes, withdrawals and fund records, note templates, worker favorite and block relations,
 * account closing and other merchant settings. Methods returning Call are run by the caller
 * directly. Observable methods go into RxJava chains such as the subscribeOn/observeOn pattern
 * AliMessagePresenter uses. Paths beginning with a slash resolve against the host root, which
 * drops any path on the base URL, while the others stay relative to it. Several paths carry a
 * fixed _c=1 query, sent alongside any @Query values.
 */
package quaralix.esaisj.com.app.service

import io.reactivex.Observable

import java.util.HashMap

import okhttp3.RequestBody

import quaralix.esaisj.basic_core.base.BaseBean
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.com.app.base.OrderMarkListBean
import quaralix.esaisj.com.app.bean.AuthConfig
import quaralix.esaisj.com.app.bean.BannerListBean
import quaralix.esaisj.com.app.bean.BooleanBean
import quaralix.esaisj.com.app.bean.CancelAccountBean
import quaralix.esaisj.com.app.bean.ChannelsBean
import quaralix.esaisj.com.app.bean.CheckCancelAccountBean
import quaralix.esaisj.com.app.bean.CommonPayload
import quaralix.esaisj.com.app.bean.DeepLinkBean
import quaralix.esaisj.com.app.bean.DepositPayBean
import quaralix.esaisj.com.app.bean.FavourableStatisticsBean
import quaralix.esaisj.com.app.bean.FundLogBean
import quaralix.esaisj.com.app.bean.FundLogDetail
import quaralix.esaisj.com.app.bean.GetAuthorizationBindingList
import quaralix.esaisj.com.app.bean.GetFinanceAccount
import quaralix.esaisj.com.app.bean.GetMallApiAccountDetail
import quaralix.esaisj.com.app.bean.GetMallApiAccountInfo
import quaralix.esaisj.com.app.bean.InitIndex
import quaralix.esaisj.com.app.bean.IntegeBean
import quaralix.esaisj.com.app.bean.LoginBean
import quaralix.esaisj.com.app.bean.MasterManageBean
import quaralix.esaisj.com.app.bean.MerchantCertificationBean
import quaralix.esaisj.com.app.bean.PaymentInfoBean
import quaralix.esaisj.com.app.bean.PermissionBean
import quaralix.esaisj.com.app.bean.RemarkLimitBean
import quaralix.esaisj.com.app.bean.RemarkListBean
import quaralix.esaisj.com.app.bean.ResetPasswordBean
import quaralix.esaisj.com.app.bean.Result
import quaralix.esaisj.com.app.bean.SendVerifyCodeBean
import quaralix.esaisj.com.app.bean.StringBean
import quaralix.esaisj.com.app.bean.TakeCashListBean
import quaralix.esaisj.com.app.bean.TakeCashTipBean
import quaralix.esaisj.com.app.bean.UpdateWorkerRelationshipStatusData
import quaralix.esaisj.com.app.bean.UserInfoBean
import quaralix.esaisj.com.app.bean.VerifyOldPhoneBean
import quaralix.esaisj.com.app.bean.VerifyOperationBean
import quaralix.esaisj.com.app.bean.WaitHandleTraderPenaltys

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface IAccountApiService {
    /**
     * 云端请求登录
     */
    @POST("Identity/Login")
    fun login(@Body body: RequestBody): Call<LoginBean>

    /**
     * 云端请求登录
     */
    @POST("Identity/Login")
    fun loginWithToken(@Body body: RequestBody): Observable<LoginBean>

    /**
     * 发送验证码
     */
    @POST("smsSendService/sendSmsCaptcha")
    fun sendVerifyCode(
        @Query("phoneNumber") phone: String,
        @Body body: RequestBody = RetrofitUtils.convertParams(
            mapOf(
                "templateCode" to "SMS_200181176",
                "signName" to "示例平台"
            )
        )
    ): Call<SendVerifyCodeBean>

    /**
     * 发送验证码
     */
    @POST("smsSendService/sendSmsCaptcha")
    fun sendVerifyCodebyObservable(
        @Query("phoneNumber") phone: String,
        @Body body: RequestBody = RetrofitUtils.convertParams(
            mapOf(
                "templateCode" to "SMS_200181176",
                "signName" to "示例平台"
            )
        )
    ): Observable<SendVerifyCodeBean>

    /**
     * 发送验证码
     */
    @POST("voiceCallService/sendVoiceCaptcha")
    fun sendVoiceCaptcha(
        @Query("phoneNumber") phone: String,
    ): Call<SendVerifyCodeBean>

    /**
     * 校验验证码
     */
    @POST("smsSendService/verifySmsCaptcha")
    fun verifySmsCaptcha(
        @Query("phoneNumber") phone: String,
        @Query("verifyCode") code: String
    ): Call<VerifyOldPhoneBean>

    /**
     * 修改手机号
     */
    @POST("Identity/ChangePhoneNumber?_c=1")
    fun changePhoneNumber(
        @Body body: RequestBody
    ): Call<BaseBean>

    /**
     * 修改密码
     */
    @POST("Identity/SetPassword?_c=1")
    fun resetPassword(@Body body: RequestBody): Call<ResetPasswordBean>

    /**
     * 身份注册
     */
    @POST("Identity/IdentityComplete")
    fun identityComplete(@Body body: RequestBody): Call<LoginBean>

    /**
     * 获取配置标识
     */
    @GET("transaction/order/merchantOptionalSwitchService/getStatus")
    fun getStatus(): Observable<BooleanBean>

    /**
     * 开启自动确认完工
     */
    @POST("transaction/order/merchantOptionalSwitchService/turnOn?_c=1")
    fun turnOn(): Observable<BooleanBean>

    /**
     * 关闭自动确认完工
     */
    @POST("transaction/order/merchantOptionalSwitchService/turnOff?_c=1")
    fun turnOff(): Observable<BooleanBean>

    /**
     * 全局缓存信息
     */
    @POST("api/Home/InitIndex")
    fun initIndex(): Observable<InitIndex>

    /**
     * 获取常用标签列表
     */
    @GET("transaction/order/merchantCommonOrderLabelService/queryAllMerchantCommonOrderLabelPage")
    fun queryAllMerchantCommonOrderLabelPage(
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?
    ): Observable<OrderMarkListBean>

    /**
     * 新增常用标签
     */
    @FormUrlEncoded
    @POST("transaction/order/merchantCommonOrderLabelService/saveMerchantCommonOrderLabel")
    fun saveMerchantCommonOrderLabel(
        @FieldMap map: Map<String, String>
    ): Observable<BaseBean>

    /**
     * 删除常用标签
     */
    @POST("transaction/order/merchantCommonOrderLabelService/deleteMerchantCommonOrderLabel?_c=1")
    fun deleteMerchantCommonOrderLabel(
        @Body body: RequestBody
    ): Observable<BooleanBean>

    /**
     * 记录点击率
     */
    @FormUrlEncoded
    @POST("merchantapi/qbzg/registerRecord/recordClickEvent")
    fun recordClickEvent(@FieldMap map: Map<String, String>): Observable<BaseBean>

    /**
     * 查询子账号全部权限
     */
    @GET("merchantapi/subPermission/findAllPermission")
    fun findAllPermission(@Query("subAccountId") subAccountId: String?): Observable<PermissionBean>

    /**
     * 商家提现记录列表
     */
    @GET("merchantapi/withdrawApply/getWithdrawalFundLogList")
    fun getWithdrawalFundLogList(
        @Query("channel") channel: Int?,
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?,
    ): Observable<TakeCashListBean>

    /**
     * 检查是否可提现
     */
    @FormUrlEncoded
    @POST("merchantapi/withdrawApply/validateWithdrawalsCondition?_c=1")
    fun validateWithdrawalsCondition(@FieldMap param: Map<String, @JvmSuppressWildcards Any>): Observable<BooleanBean>

    /**
     * 获取提现配置
     */
    @GET("merchantapi/withdrawApply/getWithdrawConfig")
    fun getWithdrawConfig(): Observable<TakeCashTipBean>

    /**
     * 提交申请
     */
    @POST("merchantapi/withdrawApply/submitApply?_c=1")
    fun submitApply(@Body body: RequestBody): Observable<BooleanBean>

    /**
     * 获取银行列表
     */
    @GET("api/Wallet/GetAuthorizationBindingList")
    fun getAuthorizationBindingList(): Observable<GetAuthorizationBindingList>

    /**
     * 获取允许提现金额
     */
    @GET("merchantapi/withdrawApply/getAllowWithdrawalsNumber")
    fun getAllowWithdrawalsNumber(): Observable<IntegeBean>

    /**
     * 获取用户信息
     */
    @GET("Identity/GetUserInfo")
    fun getUserInfo(): Observable<UserInfoBean>

    /**
     * 显示资金账户信息
     */
    @GET("merchantapi/account/getMerchantFundAccount?_c=1")
    @Headers("dismissdialog: true")
    fun getFinanceAccount(): Observable<GetFinanceAccount>

    /**
     * 获取资金流水统计信息
     */
    @GET("merchantapi/fundLog/getFundLogStatistics?_c=1")
    fun getFundLogStatistics(): Observable<FundLogBean>

    /**
     * 获取统计详情
     */
    @GET("merchantapi/fundLog/getFundLogInAndOutDetail?_c=1")
    fun getFundLogInAndOutDetail(@QueryMap map: HashMap<String, String>): Observable<FundLogDetail>

    /**
     * 获取充值渠道
     */
    @POST("merchantapi/fund/getDepositChannels")
    fun getDepositChannels(): Observable<ChannelsBean>

    /**
     * 获取充值状态
     */
    @GET("merchantapi/fund/getDepositPayStatus")
    fun getDepositPayStatus(@QueryMap map: HashMap<String, String>): Observable<DepositPayBean>

    /**
     * 查询充值流水
     */
    @GET("paycenter/fundAccountLog/paymentDetail")
    fun getPaymentDetail(
        @Query("paymentInfoId") payOrderId: String?,
    ): Observable<PaymentInfoBean>

    /**
     * 获取服务中不允许修改备注的订单数量
     */
    @GET("NoteTemplate/GetRemarkTemplateLimit")
    fun getRemarkTemplateLimit(): Observable<RemarkLimitBean>

    /**
     * 获取备注模板列表
     */
    @GET("NoteTemplate/GetNoteTemplateList")
    fun getNoteTemplateList(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<RemarkListBean>

    /**
     * 查询免密支付配置状态
     */
    @GET("merchantapi/fundAccount/getSkipPassword")
    fun getSkipPassword(): Observable<StringBean>

    /**
     * 发送短信响验证码
     */
    @GET("merchantapi/fundAccount/skipPasswordCaptcha")
    fun skipPasswordCaptcha(): Observable<BooleanBean>

    /**
     * 设置免密支付配置
     */
    @POST("merchantapi/fundAccount/setSkipPassword")
    fun setSkipPassword(@Body body: RequestBody): Observable<BaseBean>

    /**
     * 查询账户信息
     */
    @GET("merchant/mallAccountInfoService/getMallAccountInfo")
    fun getMallAccountInfo(): Observable<GetMallApiAccountInfo>

    /**
     * 查询账户信息
     */
    @GET("merchant/mallAccountInfoService/getMallAccountInfo")
    fun getMallApiAccountInfo(): Observable<GetMallApiAccountInfo>

    /**
     * 更新收款账号信息
     */
    @POST("api/MallOrderdetail/UpdateAccountInfo")
    fun updateAccountInfo(@Body body: RequestBody): Observable<Result>

    /**
     * 获取收款账号明细
     */
    @POST("api/MallOrderdetail/GetMallApiAccountDetail?_c=1")
    fun getMallApiAccountDetail(): Observable<GetMallApiAccountDetail>

    /**
     * 获取注销账户协议
     */
    @GET("/merchantapi/accounts/getAccountClosedAgreementPolicy")
    fun getCancelAccountAgreementPolicy(): Observable<String>

    /**
     * 获取账户无法注销的原因
     */
    @GET("/merchantapi/accounts/getAccountCanNotClosedReason")
    fun getCheckCancelAccount(): Observable<CheckCancelAccountBean>

    /**
     * 执行注销申请
     */
    @POST("/verifyOperationService/verifyOperation")
    fun verifyOperation(@Body body: RequestBody): Observable<VerifyOperationBean>

    /**
     * 提交注销申请
     */
    @POST("/merchantapi/accounts/close")
    fun postCancelAccount(@Body body: RequestBody): Observable<CancelAccountBean>

    /**
     * 获取统计详情
     */
    @GET("/merchantapi/couponStatistics/getStatisticsDetail")
    fun getStatisticsDetail(): Observable<FavourableStatisticsBean>

    /**
     * 注销账户
     */
    @POST("Identity/Logout")
    fun Logout(): Observable<BaseBean>

    /**
     * 阿里 记录发送明细
     */
    @POST("merchantapi/advertisement/uploadBehavior")
    fun uploadBehavior(@Body text: RequestBody): Observable<BaseBean>

    /**
     * 获取商家认证审核信息
     */
    @GET("merchant/merchantCertificationService/getMerchantCertification")
    fun getMerchantCertification(): Observable<MerchantCertificationBean>

    /**上报推送信息
     * 阿里 记录发送明细
     */
    @POST("merchantapi/merchantReportClient/reportDeviceId")
    fun reportMessageCenterDevicePushClient(@Body text: RequestBody): Observable<BaseBean>

    /**
     * 查询小程序深度链接
     */
    @GET("metaconfig/deeplink/getMarketDeepLink")
    fun getMarketDeepLink(
        @Query("marketName") marketName: String,
        @Query("jumpType") jumpType: String,
    ): Observable<DeepLinkBean>

    /**
     * 获取授权码
     */
    @GET("merchantapi/app/sdkConfig/getMobileAuthAppConfig")
    fun getMobileAuthAppConfig(): Observable<CommonPayload<AuthConfig>>

    /**
     * 获取uri
     */
    @GET("merchantapi/banner/getMobileBanner")
    fun getMobileBanner(): Observable<BannerListBean>

    /**
     * 服务商拒绝接单并拉黑
     */
    @POST("merchant/relation/blockWorker?_c=1")
    fun blockWorker(
        @Query("legacyId") legacyId: String,
        @Query("remark") remark: String
    ): Observable<UpdateWorkerRelationshipStatusData>

    /**
     * 查询已收藏或已拒绝服务商
     * @param page     当前页数
     * @param pageSize 每页长度
     * @param state    Favorites or Block
     */
    @GET("merchant/relation/queryWorkerPaging?_c=1")
    fun queryWorkerPaging(
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("state") state: String,
    ): Observable<MasterManageBean>

    /**
     * 取消拉黑服务商
     */
    @POST("merchant/relation/cancelBlockWorker?_c=1")
    fun cancelBlockWorker(@Query("legacyId") legacyId: String): Observable<UpdateWorkerRelationshipStatusData>

    /**
     * 取消收藏服务商
     */
    @POST("merchant/relation/cancelFavoriteWorker?_c=1")
    fun cancelFavoriteWorker(@Query("legacyId") legacyId: String): Observable<UpdateWorkerRelationshipStatusData>

    /**
     * 修改已拒绝服务商备注
     */
    @POST("merchant/relation/updateBlockRemark")
    fun updateBlockRemark(
        @Query("legacyId") legacyId: String,
        @Query("remark") remark: String,
    ): Observable<UpdateWorkerRelationshipStatusData>

    /**
     * 修改已收藏服务商备注
     */
    @POST("merchant/relation/updateFavoriteRemark")
    fun updateFavoriteRemark(
        @Query("legacyId") legacyId: String,
        @Query("remark") remark: String,
    ): Observable<UpdateWorkerRelationshipStatusData>

    /**
     * 查询服务商处罚信息
     */
    @GET("api/Order/WaitHandleTraderPenaltys")
    fun getWaitHandleTraderPenalty(): Observable<WaitHandleTraderPenaltys>

    /**
     * 添加备注模板
     */
    @POST("NoteTemplate/AddNoteTemplate?_c=1")
    fun addNoteTemplate(
        @Query("templateName") name: String,
        @Query("templateContent") content: String
    ): Observable<BaseBean>

    /**
     * 删除备注模板
     */
    @FormUrlEncoded
    @POST("NoteTemplate/DelNoteTemplateByID?_c=1")
    fun delNoteTemplateByID(@FieldMap map: Map<String, String>): Observable<BooleanBean>

    /**
     * 更新备注模板
     */
    @POST("NoteTemplate/UpdateNoteTemplate?_c=1")
    fun updateNoteTemplate(
        @Query("id") id: String,
        @Query("templateName") name: String,
        @Query("templateContent") content: String
    ): Observable<BooleanBean>
}
