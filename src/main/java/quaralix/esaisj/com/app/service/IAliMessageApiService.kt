/*
 * Declares the single GET that fetches device push parameters by id, which is the request
 * AliMessagePresenter issues.
 */
package quaralix.esaisj.com.app.service

import io.reactivex.Observable

import quaralix.esaisj.com.app.bean.AliMessageBean

import retrofit2.http.GET
import retrofit2.http.Query

interface IAliMessageApiService {

    /**
     * 获取参数
     */
    @GET("/messageCenter/deviceMessagePushParam/getDeviceMessagePushParam")
    fun getDeviceMessagePushParam(@Query("id") id: String?): Observable<AliMessageBean>
}
