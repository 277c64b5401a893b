/*
 * Answers CML environment queries with the configured base URL, the cookie string stored for that
 * URL, and a small JSON map; each method replies only when a callback is given.
 */
package quaralix.esaisj.com.app.cml.module;

import android.text.TextUtils;

import com.didi.chameleon.sdk.module.CmlCallback;
import com.didi.chameleon.sdk.module.CmlMethod;
import com.didi.chameleon.sdk.module.CmlModule;

import java.util.HashMap;
import java.util.Map;

import quaralix.esaisj.basic_core.base.Config;
import quaralix.esaisj.basic_core.cookie.CookieJarImpl;
import quaralix.esaisj.basic_core.utils.GsonUtil;
import quaralix.esaisj.com.app.common.QbApp;

@CmlModule(alias = "ModuleEnv")
public class ModuleEnv {

    @CmlMethod(alias = "getBaseUrl")
    public void getBaseUrl(CmlCallback<String> callback) {
        if (callback != null) {
            callback.onCallback(Config.URL);
        }
    }

    @CmlMethod(alias = "getCookie")
    public void getCookie(CmlCallback<String> callback) {
        if (callback != null) {
            String cookie = CookieJarImpl.getInstance(QbApp.getContext()).getCookieStore().getCookieForH5(Config.URL);
            // The final character is dropped when the cookie has at least two characters, e.g.
            // "a=1;" becomes "a=1"; null, empty or one-character cookies pass through unchanged.
            callback.onCallback(!TextUtils.isEmpty(cookie) && cookie.length() > 1 ? cookie.substring(0, cookie.length() - 1) : cookie);
        }
    }

    @CmlMethod(alias = "getEnv")
    public void getEnv(CmlCallback<String> callback) {
        if (callback != null) {
            final Map<String, String> envMap = new HashMap<>();
            // Serialized as the JSON object {"supportVersion":"13"}.
            envMap.put("supportVersion", "13");
            callback.onCallback(GsonUtil.toJson(envMap));
        }
    }
}
