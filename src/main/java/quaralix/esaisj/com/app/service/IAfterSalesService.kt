package quaralix.esaisj.com.app.service

import io.reactivex.Observable

import quaralix.esaisj.com.app.bean.GetActivistOrderList
import quaralix.esaisj.com.app.bean.GetIsNeedIntervene
import quaralix.esaisj.com.app.bean.GetLatestRefundApply

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 功能：售后相关接口
 */
interface IAfterSalesService {

    /**
     * 获取可用的赔付订单列表
     */
    @GET("api/Aftersales/GetActivistOrderList")
    fun getActivistOrderList(
        @Query("Id") payOrderId: String?
    ): Observable<GetActivistOrderList>

    /**
     * 判断订单当前是否需要客服介入（需要平台来赔付）
     */
    @GET("api/Aftersales/GetIsNeedIntervene")
    fun getIsNeedIntervene(
        @Query("payOrderId") payOrderId: String?
    ): Observable<GetIsNeedIntervene>

    /**
     * 以最新一次服务商提交的售后请求为准,包含退款、申请赔付和申请协商信息
     */
    @GET("api/Aftersales/GetLatestRefundApply")
    fun getLatestRefundApply(
        @Query("payOrderId") payOrderId: String?
    ): Observable<GetLatestRefundApply>
}
