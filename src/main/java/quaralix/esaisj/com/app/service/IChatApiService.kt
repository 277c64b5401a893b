package quaralix.esaisj.com.app.service

import com.tencent.qcloud.tuikit.tuichat.ui.view.bean.IMUserBean

import io.reactivex.Observable

import java.util.HashMap

import quaralix.esaisj.com.app.bean.BooleanBean
import quaralix.esaisj.com.app.bean.IMMasterBean
import quaralix.esaisj.com.app.bean.IMUnReadCountBean
import quaralix.esaisj.com.app.bean.InAppMessageCountDetailVo
import quaralix.esaisj.com.app.bean.IntegeBean
import quaralix.esaisj.com.app.bean.MsgListBean
import quaralix.esaisj.com.app.bean.MsgListInfoBean
import quaralix.esaisj.com.app.bean.ServiceNoticeBean

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 企业聊天API封装
 */
interface IChatApiService {
    /**
     * 获取im用户签名
     */
    @GET("merchantapi/im/getImUserSig")
    fun getImUserSig(): Observable<IMUserBean>

    /**
     * 获取服务商腾讯ID
     */
    @GET("merchantapi/im/getWorkerTimUserId")
    fun getWorkerTimUserId(@Query("workerId") workerId: String): Observable<IMMasterBean>

    /**
     * 获取商家未读消息数
     */
    @GET("merchantapi/im/getMerchantUnReadMsgCount")
    fun getIMUnReadMessageCount(): Observable<IMUnReadCountBean>

    /**
     * 商家获取im开关
     */
    @GET("merchantapi/im/getIMSwitch")
    fun getIMSwitch(): Observable<BooleanBean>

    /**
     * 获取消息中心用户未读数
     */
    @GET("merchantapi/messageCenter/getAllUnReadMessageCount")
    fun getAllUnReadMessageCount(): Observable<IntegeBean>

    /**
     * 获取消息中心用户未读数
     */
    @GET("merchantapi/messageCenter/getUnReadMessageCount")
    fun getUnReadMessageCount(): Observable<IntegeBean>

    /**
     * C端消息详情
     */
    @GET("merchantapi/messageCenter/getMessageInfos")
    fun getMessageInfos(@QueryMap map: HashMap<String, Any>): Observable<MsgListBean>

    /**
     * 获取C端消息分类信息
     */
    @GET("merchantapi/messageCenter/getMessageCategoriesInfo")
    fun getMessageCategoriesInfo(): Observable<MsgListInfoBean>

    /**
     * 获取站内消息卷列表信息
     */
    @GET("merchantapi/messageCenter/getDiscountMessageCategoriesInfo")
    fun getDiscountMessageCategoriesInfo(): Observable<InAppMessageCountDetailVo>

    /**
     * 获取站内信服务通知
     */
    @GET("merchantapi/messageCenter/getServiceNoticeInfo")
    fun getServiceNoticeInfo(): Observable<ServiceNoticeBean>

    /**
     * C端设置消息已读
     */
    @FormUrlEncoded
    @POST("merchantapi/messageCenter/setMessageToRead")
    fun setMessageToRead(@FieldMap map: HashMap<String, Any>): Observable<IntegeBean>

    /**
     * 根据订单id判断是否关闭
     */
    @GET("merchantapi/tradeOrderQueryService/orderHasClosed")
    fun orderHasClosed(@Query("payOrderId")id:String): Observable<BooleanBean>
}
