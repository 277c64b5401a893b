/*
 * Builds and caches one Retrofit instance for the current Config.URL and creates API services from
 * it. getRetrofit reuses the cached instance only while Config.URL still matches the address it
 * was built with. Otherwise it assembles a new OkHttp client with 20-second timeouts, a header
 * interceptor, an optional cookie jar and two more interceptors, and stores the new instance and
 * address together. create and getRetrofit are synchronized on the object, so concurrent callers
 * cannot build two instances at once. Request bodies are serialised to JSON with Gson, responses
 * pass through AcResponseBodyConverter, and RxJava calls subscribe on the io scheduler.
 */
package quaralix.esaisj.basic_core.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import quaralix.esaisj.basic_core.base.BaseApp
import quaralix.esaisj.basic_core.base.Config
import quaralix.esaisj.basic_core.cookie.CookieJarImpl
import quaralix.esaisj.basic_core.rxjava.AcResponseBodyConverter
import quaralix.esaisj.com.app.interceptor.DynamicTimeOutInterceptor
import quaralix.esaisj.com.app.interceptor.SupportHttpRedirectInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Retrofit 请求工具：基础地址为 Config.URL，带 cookie 持久化与公共请求头
 */
object RetrofitUtils {

    private val JSON_TYPE = "application/json;charset=utf-8".toMediaTypeOrNull()

    private val gson = Gson()

    /**
     * Null until the first create; replaced whenever the base address changes.
     */
    private var retrofit: Retrofit? = null

    /**
     * 构建 retrofit 时的基础地址；Config.URL 变化（切换环境）后重新构建
     */
    private var baseUrl: String? = null

    @JvmStatic
    @Synchronized
    fun <T> create(service: Class<T>): T {
        return getRetrofit().create(service)
    }

    @Synchronized
    private fun getRetrofit(): Retrofit {
        val current = retrofit
        // Because the saved address is compared, an environment switch takes effect on the next
        // create; services created earlier keep the old instance.
        if (current != null && baseUrl == Config.URL) {
            return current
        }
        val builder = OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(headerInterceptor())
        // With no application context, the client gets no cookie jar, so cookies are neither
        // stored nor sent.
        val context = BaseApp.getContext()
        if (context != null) {
            builder.cookieJar(CookieJarImpl.getInstance(context))
        }
        // Uploads marked with x-oss-object-acl get longer timeouts.
        builder.addInterceptor(DynamicTimeOutInterceptor())
        // Application interceptors run in the order they are added, so the header interceptor runs
        // first and the later interceptors see its headers.
        builder.addInterceptor(SupportHttpRedirectInterceptor())
        val newRetrofit = Retrofit.Builder()
            .baseUrl(Config.URL)
            .client(builder.build())
            .addConverterFactory(AcConverterFactory(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
        retrofit = newRetrofit
        baseUrl = Config.URL
        return newRetrofit
    }

    private fun headerInterceptor(): Interceptor = Interceptor { chain ->
        val context = BaseApp.getContext()
        // header replaces any existing value, so each request carries the client id and a
        // timestamp taken when it passes through this interceptor.
        val builder = chain.request().newBuilder()
            .header("X-CLIENT-ID", "Android_SJ")
            .header("X-TIMESTAMP", System.currentTimeMillis().toString())
        // A User-Agent already set on the request is kept; otherwise the app's own string replaces
        // OkHttp's default.
        if (context != null && chain.request().header("User-Agent") == null) {
            builder.header("User-Agent", SystemInfoUtils.getUserAgent(context))
        }
        chain.proceed(builder.build())
    }

    /**
     * 参数转化为 RequestBody，默认 json
     */
    @JvmStatic
    @JvmOverloads
    fun convertParams(params: Map<String, *>?, contentType: MediaType? = JSON_TYPE): RequestBody {
        // A null map is sent as {} rather than as JSON null.
        return gson.toJson(params ?: emptyMap<String, Any>()).toRequestBody(contentType)
    }

    /**
     * 参数转化为 json RequestBody
     */
    @JvmStatic
    fun convertParamsByJson(params: Map<String, *>?): RequestBody {
        return convertParams(params, JSON_TYPE)
    }

    /**
     * 请求体按 Gson 转 json，响应体交给 AcResponseBodyConverter 做业务码判断
     */
    private class AcConverterFactory(private val gson: Gson) : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *> {
            // The adapter is resolved for the full declared response type, so generic types such
            // as List<Foo> keep their element type.
            val adapter = gson.getAdapter(TypeToken.get(type))
            return AcResponseBodyConverter(gson, adapter, type)
        }

        override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<*, RequestBody> {
            // Every @Body value is serialised as JSON, whatever its declared type, with the same
            // content type that convertParams uses by default.
            return Converter<Any, RequestBody> { value -> gson.toJson(value).toRequestBody(JSON_TYPE) }
        }

        override fun stringConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<*, String>? {
            // Returning null lets Retrofit fall back to its default toString conversion for
            // @Query, @Path and similar parameters.
            return null
        }
    }
}
