/*
 * Declares the Retrofit endpoints for address and area data: address parsing, province, city and
 * district lists, goods categories, and counts of workers near a location. The methods return
 * either a Retrofit Call or an RxJava Observable, and the choice is fixed per method, so callers
 * must handle each one the way its type requires.
 */
package quaralix.esaisj.com.app.service

import io.reactivex.Observable
import okhttp3.RequestBody
import quaralix.esaisj.com.app.bean.AnalyzeAdressV1
import quaralix.esaisj.com.app.bean.AnalyzeAdressV2
import quaralix.esaisj.com.app.bean.AreaBean
import quaralix.esaisj.com.app.bean.GoodsCategoryBean
import quaralix.esaisj.com.app.bean.LocationBean
import quaralix.esaisj.com.app.bean.LocationMasterCountBean
import quaralix.esaisj.com.app.bean.MapMasterCountBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * A Call does nothing until execute or enqueue is called on it. An Observable sends its request
 * when subscribed. getGoodsCategory and getGoodsCategoryByObservable hit the same path and differ
 * only in that return type. For the nullable province and city arguments, Retrofit omits a null
 * value from the query, so the parameter is missing from the request rather than sent empty.
 */
interface ILocationApiService {

    /**
    描述：解析地址
     */
    @GET("product/addressService/analyzeAddress")
    fun analyzeAdressV1(@Query("address") address: String): Call<AnalyzeAdressV1>

    /**
    描述：获取所有省份列表
     */
    @GET(value = "product/areaInfoService/getAllProvince")
    fun getAllProvince(): Observable<LocationBean>

    /**
     * 描述：根据省份获取城市列表
     */
    @GET(value = "product/areaInfoService/getCityByProvinceName")
    fun getCityByProvinceName(@Query("province") province: String?): Observable<LocationBean>

    /**
     * 描述：根据城市获取区县列表
     */
    @GET(value = "product/areaInfoService/getDistrictByCityName")
    fun getDistrictByCityName(@Query("city") city: String?): Observable<LocationBean>

    /**
     * 描述：获取商品的分类列表
     */
    @GET(value = "product/goodsPublicSearch/queryTopGoodsCategoryListForOrder")
    fun getGoodsCategory(): Call<GoodsCategoryBean>

    /**
     * 描述：获取商品的分类列表
     */
    @GET(value = "product/goodsPublicSearch/queryTopGoodsCategoryListForOrder")
    fun getGoodsCategoryByObservable(): Observable<GoodsCategoryBean>

    /**
     * 描述：获取大师数量
     */
    @POST("merchant/merchantSearchService/searchLocksmithInfoCount")
    fun searchLocksmithInfoCount(@Body body: RequestBody): Call<LocationMasterCountBean>

    /**
    描述：获取地址省市区
     */
    @GET("merchantapi/area/getAreaName")
    fun getAreaName(@Query("areaCode")  areaCode:  String, @Query("areaFullCode") areaFullCode: String): Observable<AreaBean>

    /**
    描述：获取所有省份编号名称
     */
    @GET("merchantapi/area/getAllProvinceByEs")
    fun getAllProvinceByEs(@Query("group") group: String): Observable<AreaBean>

    /**
    描述：获取城市根据省份编号
     */
    @GET("merchantapi/area/getCityByAreaCode")
    fun getCityByAreaCode(@Query("areaCode")  areaCode:  String, @Query("areaFullCode")  areaFullCode: String): Observable<AreaBean>

    /**
    描述：智能解析地址
     */
    @POST("merchantapi/area/intellectAnalyzeAddress")
    fun intellectAnalyzeAddress (@Body body: RequestBody): Observable<AnalyzeAdressV2>

    /**
    描述：获取地图上的师傅数量
     */
    @POST("merchantapi/merchantSearchService/workerQuantityStatistics")
    fun workerQuantityStatistics (@Body body: RequestBody): Observable<MapMasterCountBean>
}
