package quaralix.esaisj.com.app.common

import android.content.Context
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.pedaily.yc.ycdialoglib.toast.ToastUtils
import com.simple.spiderman.SpiderMan
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.utils.UpdateUtils
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.cache.converter.SerializableDiskConverter
import com.zhouyou.http.model.HttpHeaders
import quaralix.esaisj.basic_core.base.BaseApp
import quaralix.esaisj.basic_core.base.Config
import quaralix.esaisj.com.app.cml.CmlUtil
import quaralix.esaisj.basic_core.http.OKHttpUpdateHttpService
import quaralix.esaisj.basic_core.utils.PreferencesHelper
import quaralix.esaisj.basic_core.utils.SystemInfoUtils

/**
 * Application entry point that sets up the shared HTTP client, the update checker and the WeChat
 * API once per process.
 */
class QbApp : BaseApp() {
    companion object {
        private lateinit var instance: QbApp

        private var context: Context? = null

        private lateinit var api: IWXAPI

        /**
         * Set from the IM switch the server sends: true while chat with workers is turned off.
         */
        @JvmField
        var isImClose = false

        /**
         * True while a captcha check has been started and not yet finished, so the interceptor
         * opens the captcha page only once.
         */
        @JvmStatic
        var isIsInitCaptcha = false

        @JvmStatic
        fun getInstance(): QbApp = instance

        // Not @JvmStatic: Java callers reach BaseApp.getContext(), which a static here would clash with.
        fun getContext(): Context = context ?: instance.applicationContext

        @JvmStatic
        fun getApi(): IWXAPI = api

        private fun isApiCreated() = ::api.isInitialized

        /**
         * Logs the user in to IM with the id and signature the server issued for the chat.
         */
        @JvmStatic
        fun tuiLogin(userId: String?, userSig: String?, callback: TUICallback?) {
            TUILogin.login(getContext(), Config.SDK_APP_ID_TIM, userId, userSig, callback)
        }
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
        // The backend address comes from the stored settings ("url_option", "dev_url"); it must be
        // chosen before EasyHttp and Retrofit read Config.URL.
        Config.initUrl()
        // registers the app's bridge modules with the page engine
        CmlUtil.initCml(this)
        EasyHttp.init(this)
        // Must follow EasyHttp.init(this), since it configures the instance that init prepares.
        setEasyHttp()
        setUpdateApk()
        ToastUtils.init(this)
        SpiderMan.init(this)
        // SDKs that read device data start only once the user has agreed to the privacy policy;
        // the first time, the privacy dialog calls initSDK on agreement.
        if (!PreferencesHelper.getBoolean(this, "privacy_and_protocol_enable", true)) {
            initSDK()
        }
    }

    /**
     * Starts the SDKs that need the user's consent.
     */
    fun initSDK() {
        if (isApiCreated()) {
            return
        }
        // getApi() throws UninitializedPropertyAccessException if called before this assignment.
        api = WXAPIFactory.createWXAPI(this, Config.WX_APPID, false)
        api.registerApp(Config.WX_APPID)
    }

    /**
     * Turns chat with workers on; the user logs in to IM with tuiLogin when a chat is opened.
     */
    fun initIM() {
        isImClose = false
    }

    /**
     * Checks for a new version from the main screen.
     */
    fun upDateApk() {
        XUpdate.newBuild(this).update()
    }

    /**
     * Checks for a new version when the server demands an upgrade (HTTP 426).
     */
    fun upDateApkByFunc() {
        XUpdate.newBuild(this).update()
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
