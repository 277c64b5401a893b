/*
 * Declares two argument-free Retrofit GET calls for referral rewards, a referred-trader count and
 * a reference code, each returned as an RxJava Observable.
 */
package quaralix.esaisj.com.app.service

import io.reactivex.Observable
import quaralix.esaisj.com.app.bean.GetReferenceCode
import quaralix.esaisj.com.app.bean.ReferenceTraderCount
import retrofit2.http.GET

interface IRecommandService {
     //推荐奖励
    @GET("api/Marketing/ReferenceTraderCount")
    fun referenceTraderCount(): Observable<ReferenceTraderCount>

    /**
     * Takes no arguments and parses a GetReferenceCode bean.
     */
    @GET("api/Marketing/GetReferenceCode")
    fun getReferenceCode(): Observable<GetReferenceCode>
}
