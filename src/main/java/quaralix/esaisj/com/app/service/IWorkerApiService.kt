/*
 * Declares Retrofit calls for worker details, locksmith search and lock quote info, all returning
 * RxJava Observables. Detail parameters come from a map the caller builds, the search takes a
 * prebuilt request body, and the quote call sends paging and sorting as query strings.
 */
package quaralix.esaisj.com.app.service

import io.reactivex.Observable
import okhttp3.RequestBody
import quaralix.esaisj.com.app.bean.Detail
import quaralix.esaisj.com.app.bean.GetLockQuotedInfo
import quaralix.esaisj.com.app.bean.GetServicers
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import java.util.HashMap

interface IWorkerApiService {


    @GET("qualifiedWorker/workerInfo/detail")
    fun getDetail(@QueryMap map: HashMap<String, String>): Observable<Detail>

    @POST("merchantapi/merchantSearchService/searchLocksmithInfosByCode")
    fun searchLocksmithInfos(@Body requestBody: RequestBody): Observable<GetServicers>

    /**
     * Although this is a POST, every argument goes into the query string. Paging values are typed
     * as strings, so callers format the numbers themselves.
     */
    @POST("api/OrderManage/GetLockQuotedInfo")
    fun postLockQuotedInfo(
        @Query("payOrderID") postOrderId: String,
        @Query("maxResultCount") maxResultCount: String,
        @Query("skipCount") skipCount: String,
        @Query("sortBy") sortBy: String,
    ): Observable<GetLockQuotedInfo>
}
