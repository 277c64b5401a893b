/*
 * A process-wide OkHttp CookieJar that hands all storage to one PersistentCookieStore. The first
 * getInstance call creates the singleton from the application context, and later calls return the
 * same instance.
 */
package quaralix.esaisj.basic_core.cookie;

import android.content.Context;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * OkHttp 的 cookie 管理：响应写入的 cookie 持久化保存，请求时带上
 */
public class CookieJarImpl implements CookieJar {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile CookieJarImpl instance;

    private final PersistentCookieStore cookieStore;

    private CookieJarImpl(Context context) {
        // Uses the application context so the singleton does not keep an activity alive.
        cookieStore = new PersistentCookieStore(context.getApplicationContext());
    }

    /**
     * The context matters only on the first call; later calls ignore it.
     */
    public static CookieJarImpl getInstance(Context context) {
        if (instance == null) {
            synchronized (CookieJarImpl.class) {
                if (instance == null) {
                    instance = new CookieJarImpl(context);
                }
            }
        }
        return instance;
    }

    public PersistentCookieStore getCookieStore() {
        return cookieStore;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cookieStore.saveCookie(url, cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.getCookie(url);
    }
}
