/*
 * Keeps cookies as strings in one private SharedPreferences file. Entries are written and read by
 * key through saveCookie and getCookieStr. getCookies scans every stored string, parses it against
 * the request URL and keeps cookies whose domain equals the host exactly. cleanAll empties the
 * whole file. Writes use apply, so they reach storage asynchronously while later reads in the
 * process see them at once.
 */
package quaralix.esaisj.basic_core.utils

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import okhttp3.Cookie
import okhttp3.HttpUrl

object SupportCookieManagerUtils {
    /**
     * Every method opens the same file by this name, so all of them share one set of entries.
     */
    private const val preferencesName = "esaisj_cookie"

    @JvmStatic
    fun getCookies(context: Context, url: HttpUrl): List<Cookie> {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        val cookies: MutableList<Cookie> = ArrayList<Cookie>()
        val all = sharedPreferences.all
        if (all != null) {
            // Keys are ignored here; only String values are parsed, and strings that fail to parse
            // are skipped.
            for (key in all.keys) {
                val value = all[key]
                if (value is String) {
                    val cookie = Cookie.parse(url, value)
                    // The match is exact: a cookie with domain example.com is not returned for
                    // host api.example.com.
                    if (cookie != null && TextUtils.equals(cookie.domain, url.host)) {
                        cookies.add(cookie)
                    }
                }
            }
        }
        return cookies
    }

    /**
     * keys 可以为id也可以为常量
     *
     * @param context 上下文
     * @param cookieName    例如"apcookie"
     * @return ck的value
     */
    @JvmStatic
    fun getCookieStr(context: Context, cookieName: String?): String? {
        return getBySharedPreferences(context, cookieName)
    }

    @JvmStatic
    fun saveCookie(context: Context, cookieName: String?, cookieString: String?) {
        saveToSharedPreferences(context, cookieName, cookieString)
    }

    private fun saveToSharedPreferences(context: Context, key: String?, value: String?) {
        val editor: SharedPreferences.Editor =
            context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).edit()
        // Passing a null value removes the key rather than storing null.
        editor.putString(key, value)
        editor.apply()
    }

    private fun getBySharedPreferences(context: Context, key: String?): String? {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        // A missing key yields an empty string, not null.
        return sharedPreferences.getString(key, "")
    }

    @JvmStatic
    fun cleanAll(context: Context) {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        // Clears every entry, including values stored through saveCookie.
        sharedPreferences.edit().clear().apply()
    }
}
