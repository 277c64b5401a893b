/*
 * Stores cookies in a map of host to cookie key to cookie, and writes each change to
 * SharedPreferences under "host|name@domain@path". The constructor rebuilds the map from those
 * entries. saveCookie replaces cookies with the same key under any host and drops expired ones.
 * getCookie prunes expired cookies from the map and returns every stored cookie that matches the
 * URL, whichever host saved it. The mutating methods are synchronized on the store.
 */
package quaralix.esaisj.basic_core.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * cookie 按 host 保存在内存，同时写入 SharedPreferences，进程重启后仍然有效
 */
public class PersistentCookieStore {

    private static final String PREFS_NAME = "esaisj_http_cookie_store";

    private final SharedPreferences preferences;
    /**
     * host -> (name@domain@path -> cookie)
     */
    private final Map<String, Map<String, Cookie>> cookies = new LinkedHashMap<>();

    public PersistentCookieStore(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Skips keys with no '|' or with '|' first, as well as values that are not strings.
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            int split = key.indexOf('|');
            if (split <= 0 || !(value instanceof String)) {
                continue;
            }
            String host = key.substring(0, split);
            // Rebuilds a URL from the saved host so the stored cookie text can be parsed again;
            // entries that fail to parse are skipped.
            HttpUrl url = HttpUrl.parse("http://" + host + "/");
            Cookie cookie = url == null ? null : Cookie.parse(url, (String) value);
            if (cookie != null) {
                hostCookies(host).put(key.substring(split + 1), cookie);
            }
        }
    }

    private Map<String, Cookie> hostCookies(String host) {
        Map<String, Cookie> map = cookies.get(host);
        if (map == null) {
            map = new LinkedHashMap<>();
            cookies.put(host, map);
        }
        return map;
    }

    /**
     * Cookies with the same name but a different domain or path are kept apart, for example
     * "sid@host@/" and "sid@host@/api".
     */
    private static String cookieKey(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain() + "@" + cookie.path();
    }

    public synchronized void saveCookie(HttpUrl url, List<Cookie> cookieList) {
        if (url == null || cookieList == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        Map<String, Cookie> map = hostCookies(url.host());
        for (Cookie cookie : cookieList) {
            String key = cookieKey(cookie);
            // Removes the same key under every host first, so a cookie set again from another host
            // replaces the old one instead of being stored twice.
            for (Map.Entry<String, Map<String, Cookie>> entry : cookies.entrySet()) {
                if (entry.getValue().remove(key) != null) {
                    editor.remove(entry.getKey() + "|" + key);
                }
            }
            // A cookie whose expiry has already passed deletes any stored copy, which is how a
            // server removes a cookie.
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                map.remove(key);
                editor.remove(url.host() + "|" + key);
            } else {
                map.put(key, cookie);
                editor.putString(url.host() + "|" + key, cookie.toString());
            }
        }
        // All changes from one response go out in a single asynchronous write.
        editor.apply();
    }

    /**
     * 保存一个指定名称和值的 cookie，作用于 url 的 host，路径为 "/"
     */
    public void saveCookieValue(String url, String cookieName, String cookieValue) {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null || TextUtils.isEmpty(cookieName) || cookieValue == null) {
            return;
        }
        // No expiry is set here, so saveCookie keeps it rather than dropping it as expired.
        Cookie cookie = new Cookie.Builder()
                .name(cookieName)
                .value(cookieValue)
                .domain(httpUrl.host())
                .path("/")
                .build();
        List<Cookie> list = new ArrayList<>();
        list.add(cookie);
        saveCookie(httpUrl, list);
    }

    /**
     * @return 适用于 url 的未过期 cookie
     */
    public synchronized List<Cookie> getCookie(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        if (url == null) {
            return result;
        }
        long now = System.currentTimeMillis();
        // Scans every host's cookies, because a cookie saved from one host can match a request to
        // another; matches decides by domain, path and scheme.
        for (Map<String, Cookie> map : cookies.values()) {
            Iterator<Cookie> iterator = map.values().iterator();
            while (iterator.hasNext()) {
                Cookie cookie = iterator.next();
                if (cookie.expiresAt() < now) {
                    // Expired cookies are removed from the in-memory map while scanning.
                    iterator.remove();
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }

    public List<Cookie> getCookie(String url) {
        // A null or unparsable URL gives an empty list.
        return getCookie(url == null ? null : HttpUrl.parse(url));
    }

    /**
     * @return 供 H5 页面使用的 cookie 串，如 "a=1; b=2"
     */
    public String getCookieForH5(String url) {
        StringBuilder builder = new StringBuilder();
        for (Cookie cookie : getCookie(url)) {
            // Adds the separator only between pairs, so the result has no leading or trailing ";
            // ".
            if (builder.length() > 0) {
                builder.append("; ");
            }
            builder.append(cookie.name()).append('=').append(cookie.value());
        }
        return builder.toString();
    }

    public synchronized void removeAllCookie() {
        // Clears the memory map and the stored preferences together.
        cookies.clear();
        preferences.edit().clear().apply();
    }
}
