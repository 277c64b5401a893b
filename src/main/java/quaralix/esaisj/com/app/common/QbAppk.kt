package quaralix.esaisj.com.app.common

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.pedaily.yc.ycdialoglib.toast.ToastUtils
import com.simple.spiderman.SpiderMan
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.utils.UpdateUtils
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.cache.converter.SerializableDiskConverter
import com.zhouyou.http.model.HttpHeaders
import quaralix.esaisj.basic_core.base.BaseApp
import quaralix.esaisj.basic_core.base.Config
import quaralix.esaisj.basic_core.http.OKHttpUpdateHttpService
import quaralix.esaisj.basic_core.utils.SystemInfoUtils

/**
 * Application entry point that sets up the shared HTTP client, the update checker and the WeChat
 * API once per process.
 */
class QbAppk : BaseApp() {
    companion object {
        lateinit var instance: QbAppk

        private var context: Context? = null

        private lateinit var api: IWXAPI

        @JvmStatic
        fun getApi(): IWXAPI = api
    }

    init {
        // Set in init, before onCreate runs, so Utils.init(instance) below already sees this
        // object.
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        Utils.init(instance)
        EasyHttp.init(this)
        // Must follow EasyHttp.init(this), since it configures the instance that init prepares.
        setEasyHttp()
        setUpdateApk()
        ToastUtils.init(this)
        // getApi() throws UninitializedPropertyAccessException if called before this assignment.
        api = WXAPIFactory.createWXAPI(this, Config.WX_APPID, false)
        api.registerApp(Config.WX_APPID)

        SpiderMan.init(this)
    }

    private fun setEasyHttp() {
        val headers = HttpHeaders()
        headers.put("User-Agent", SystemInfoUtils.getUserAgent(this))
        headers.put("X-CLIENT-ID", "Android_SJ")
        headers.put("X-TIMESTAMP", "${TimeUtils.getNowMills()}")
        // Timeouts are 20000 ms, or 20 s each, and a retry count of 0 means requests are not
        // retried. The cache limit is 50 × 1024 × 1024 = 52,428,800 bytes, which fits in Int
        // before widening.
        EasyHttp.getInstance()
            .debug("YiSiEasyHttp", false)
            .setReadTimeOut(20000L)
            .setWriteTimeOut(20000L)
            .setConnectTimeout(20000L)
            .setRetryCount(0)
            .setRetryDelay(500)
            .setRetryIncreaseDelay(500)
            .setBaseUrl(Config.URL)
            .setCacheDiskConverter(SerializableDiskConverter())//默认缓存使用序列化转化
            .setCacheMaxSize((50 * 1024 * 1024).toLong())
            .setCacheVersion(1)
            .addCommonHeaders(headers)
    }

    private fun setUpdateApk() {
        XUpdate.get()
                .debug(false)
                .isWifiOnly(false)
                .isGet(false)
                .isAutoMode(false)                                          //默认设置非自动模式，可根据具体使用配置
                .param("VersionCode", UpdateUtils.getVersionCode(this))       //设置默认公共请求参数
                .setOnUpdateFailureListener { error ->
                    // The failure code is read but not otherwise handled
                    error.code
                }
                .supportSilentInstall(true)                                 //设置支持静默安装
                .setIUpdateHttpService(OKHttpUpdateHttpService())           //实现网络请求功能
                .init(this)
    }
}
