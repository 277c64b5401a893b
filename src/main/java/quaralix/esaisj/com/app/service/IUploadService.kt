/*
 * Declares Retrofit endpoints, each returning an RxJava Observable, for multipart file and image
 * uploads, identity-card and business-license OCR, merchant certification, and fetching parameters
 * for object-storage post uploads. Upload methods take a list of prepared MultipartBody parts, so
 * callers build each part's name and body before calling. Several methods share the
 * fileservice/uploadImg path and differ only in the bean type the response is parsed into.
 */
package quaralix.esaisj.com.app.service

import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import quaralix.esaisj.com.app.bean.CmlGoodsImg
import quaralix.esaisj.com.app.bean.GoodsImg
import quaralix.esaisj.com.app.bean.IdentifyOCRBean
import quaralix.esaisj.com.app.bean.IdentifyResultBean
import quaralix.esaisj.com.app.bean.ImageBean
import quaralix.esaisj.com.app.bean.OssPostObjectBean
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface IUploadService {
    @Headers("x-oss-object-acl: public-read")
    @Multipart
    @POST("")
    fun uploadVideo(
        @Url url: String,
        @Part files: List<MultipartBody.Part>,
    ): Observable<Response<Void>>

    @Multipart
    @POST("fileservice/uploadImg")
    fun upload(
        @Part files: List<MultipartBody.Part>,
    ): Observable<List<GoodsImg>>

    @Multipart
    @POST
    fun uploadByCml(
        @Url url: String,
        @Part files: List<MultipartBody.Part>,
    ): Observable<List<CmlGoodsImg>>


    //region 实名认证
    /**
     * 实名认证
     */
    @POST("product/idCardOcrService/ocr")
    fun idCardOCR(@Body body: RequestBody?): Observable<IdentifyOCRBean>

    /**
     * 营业执照识别
     */
    @POST("product/businessLicenseOcrService/ocr")
    fun licenseOCR(@Body body: RequestBody?): Observable<IdentifyOCRBean>

    /**
     * 企业认证
     */
    @Headers("Content-Type: application/json")
    @POST("merchant/merchantCertificationService/businessLicenseCertification")
    fun identifyEnterprise(): Observable<IdentifyResultBean>

    /**
     * 个人认证
     */
    @Headers("Content-Type: application/json")
    @POST("merchant/merchantCertificationService/realNameCertification")
    fun identifyPerson(): Observable<IdentifyResultBean>

    /**
     * 获取动态上传参数
     */
    @GET("merchantapi/file/ossPostObject/policy")
    fun ossPostObject(@Query("business") business: String?, @Query("dir") dir: String?): Observable<OssPostObjectBean>

    //endregion

    @Multipart
    @POST("fileservice/uploadImg")
    fun uploadImg(
        @Part files: List<MultipartBody.Part>,
    ): Observable<List<ImageBean>>

    /**
     * This hits the same endpoint as upload and declares the same result type, so the two calls
     * behave alike.
     */
    @Multipart
    @POST("fileservice/uploadImg")
    fun uploadImageByGoods(
        @Part files: List<MultipartBody.Part>,
    ): Observable<List<GoodsImg>>


    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment in the base URL.
     */
    @Multipart
    @POST("/uploadByMerchant")
    fun uploadPic(
        @Part files: List<MultipartBody.Part>,
    ): Observable<List<CmlGoodsImg>>
}
