/*
 * Bridges OkHttp's cookie hooks to HttpCookieUtils: requests read cookies by URL, while response
 * cookies are saved with the app context and the response URL is ignored.
 */
package quaralix.esaisj.basic_core.cookie

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import quaralix.esaisj.basic_core.base.BaseApp
import quaralix.esaisj.basic_core.utils.HttpCookieUtils

class SyncCookieJar : CookieJar {
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        return HttpCookieUtils.getCookies(url)
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        HttpCookieUtils.saveCookie(BaseApp.getContext(), cookies)
    }
}
