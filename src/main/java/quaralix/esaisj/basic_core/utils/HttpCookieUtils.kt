/*
 * Moves cookies between OkHttp and the com.tencent.smtt `CookieManager` used by the WebView. Reads
 * try the WebView store first and fall back to `SupportCookieManagerUtils`, copying any hits into
 * the WebView store. Writes go to the WebView store and, by default, to
 * `SupportCookieManagerUtils` as well. `init` must run before `getPersistentCookieJar` or
 * `saveCookieValue`, because the jar stays null until then and `!!` would throw. The robot-verify
 * flag and request code are shared values for callers.
 */
package quaralix.esaisj.basic_core.utils

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.CookieSyncManager
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import quaralix.esaisj.basic_core.base.BaseApp
import quaralix.esaisj.basic_core.cookie.SyncCookieJar
import java.util.Collections

object HttpCookieUtils {

    private var persistentCookieJar: CookieJar? = null

    var IS_ROBOT_VERIFYING = false

    const val REQUEST_CODE_ROBOT_VERIFY = 2007

    @JvmField
    val ROBOT_COOKIE_NAME = "TurnRightSession"

    @JvmStatic
    fun init(context: Context?) {
        persistentCookieJar = SyncCookieJar()
    }

    @JvmStatic
    fun getPersistentCookieJar(): CookieJar {
        return persistentCookieJar!!
    }

    @JvmStatic
    fun cleanAllCookie() {
        val instance = CookieManager.getInstance()
        // On API 21 and above the cleared state is written out at once with `flush`.
        if (Build.VERSION.SDK_INT >= 21) {
            instance.removeAllCookie()
            instance.removeSessionCookie()
            instance.flush()
        } else {
            CookieSyncManager.createInstance(BaseApp.getContext())
            CookieSyncManager.getInstance().sync()
        }
    }

    //清除所有cookie，但保留指定名称的cookie
    @JvmStatic
    fun cleanAllCookieIgnoreCookieByName(httpUrl: HttpUrl?, ignoreCookieName: String?) {
        // If several cookies share the name, the last one in the list is kept.
        var ignoreCookie: Cookie? = null
        if (httpUrl != null) {
            val cookies = getCookies(httpUrl)
            for (cookie in cookies) {
                if (TextUtils.equals(ignoreCookieName, cookie.name)) {
                    ignoreCookie = cookie
                }
            }
        }
        // The kept cookie was read before clearing. It is then written back to both stores, since
        // `needSaveCookie` defaults to true.
        HttpCookieUtils.cleanAllCookie()
        SupportCookieManagerUtils.cleanAll(BaseApp.getContext())
        if (ignoreCookie != null) {
            saveCookie(BaseApp.getContext(), listOf(ignoreCookie))
        }
    }

    @JvmStatic
    fun saveCookieValue(url: String, cookieName: String, cookieValue: String) {
        // An unparseable URL saves nothing. Otherwise the cookie is scoped to the URL host with
        // path "/".
        val httpUrl = url.toHttpUrlOrNull()
        if (httpUrl != null) {
            val cookie = Cookie.Builder()
                .name(cookieName)
                .value(cookieValue)
                .domain(httpUrl.host)
                .path("/")
                .build()
            getPersistentCookieJar().saveFromResponse(httpUrl, listOf(cookie))
        }
    }

    @JvmStatic
    fun getCookies(url: HttpUrl): List<Cookie> {
        // The lookup uses only the host, so the URL path plays no part. On a fallback hit, the
        // cookies are copied into the WebView store with `needSaveCookie` false, so they are not
        // written again to the store they came from.
        val cookieStr = CookieManager.getInstance().getCookie(url.host)
        if (TextUtils.isEmpty(cookieStr)) {
            val cookies = SupportCookieManagerUtils.getCookies(BaseApp.getContext(), url)
            if (!cookies.isEmpty()) {
                saveCookie(BaseApp.getContext(), cookies, false)
            }
            return cookies
        }
        return parseCookiesByCookieManager(url, cookieStr)
    }

    @JvmStatic
    fun parseCookiesByCookieManager(url: HttpUrl, cookieStr: String?): List<Cookie> {
        val cookies: MutableList<String> = ArrayList()
        val cookieList: MutableList<Cookie> = ArrayList()
        if (cookieStr == null) {
            return Collections.emptyList()
        }
        // Each ";"-separated piece is parsed as a separate cookie header against `url`. For
        // example, "a=1;b=2" yields two cookies.
        if (cookieStr.contains(";")) {
            cookies.addAll(cookieStr.split(";").toTypedArray())
        } else {
            cookies.add(cookieStr)
        }
        for (cookie in cookies) {
            // Pieces that fail to parse are skipped instead of ending the loop.
            val itemCookie = Cookie.parse(url, cookie)
                ?: //解析失败则跳过
                continue
            cookieList.add(itemCookie)
        }
        return cookieList
    }

    @JvmStatic
    fun getCookies(url: String): String {
        val httpUrl = url.toHttpUrlOrNull()
        if (httpUrl != null) {
            val cookies = getCookies(httpUrl)
            // Each entry is `Cookie.toString` plus ";", and that string includes attributes such
            // as path, so the result is not a bare name=value list. A bad URL or no cookies gives
            // "".
            val cookieBuff = StringBuffer()
            if (!cookies.isEmpty()) {
                for (cookie in cookies) {
                    cookieBuff.append(cookie.toString())
                    cookieBuff.append(";")
                }
                return cookieBuff.toString()
            }
        }
        return ""
    }

    @JvmStatic
    fun saveCookie(context: Context, cookieList: List<Cookie>?, needSaveCookie: Boolean = true) {
        if (cookieList == null) {
            return
        }
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        for (cookie in cookieList) {
            // The WebView store is keyed by the cookie's domain, and the value carries the full
            // attribute string.
            cookieManager.setCookie(cookie.domain, cookie.toString())
            if (needSaveCookie) {
                SupportCookieManagerUtils.saveCookie(context, cookie.name, cookie.toString())
            }
        }
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.flush()
        } else {
            CookieSyncManager.createInstance(context)
            CookieSyncManager.getInstance().sync()
        }
    }

    @JvmStatic
    fun hasCookie(httpUrl: HttpUrl?, ignoreCookieName: String): Boolean {
        if (httpUrl == null) {
            return false
        }
        var cookies = getCookies(httpUrl)
        // Cookies named `ignoreCookieName` are dropped first. For example, if only
        // `TurnRightSession` exists and that name is passed, the result is false.
        cookies = cookies.filter { TextUtils.equals(ignoreCookieName, it.name).not() }
        return cookies.isNotEmpty()
    }



}
