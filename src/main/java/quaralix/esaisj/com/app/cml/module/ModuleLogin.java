/*
 * Supplies login data to CML pages: the stored token, a freshly built map of common request
 * headers, and a login call that forces a logout through the router.
 */
package quaralix.esaisj.com.app.cml.module;

import com.blankj.utilcode.util.TimeUtils;
import com.didi.chameleon.sdk.module.CmlCallback;
import com.didi.chameleon.sdk.module.CmlMethod;
import com.didi.chameleon.sdk.module.CmlModule;
import com.silencedut.router.Router;

import java.util.HashMap;
import java.util.Map;

import quaralix.esaisj.com.app.router.LoginRouter;
import quaralix.esaisj.com.app.utils.SettingsUtil;

@CmlModule(alias = "ModuleLogin")
public class ModuleLogin {

    @CmlMethod(alias = "getToken")
    public void getToken(CmlCallback<String> callback) {
        if (callback != null) {
            callback.onCallback(SettingsUtil.getToken());
        }
    }

    @CmlMethod(alias = "getCommonHeaders")
    public void getCommonHeaders(CmlCallback<Map<String, String>> callback) {
        if (callback != null) {
            final Map<String, String> commonHeadersMap = new HashMap<>();
            commonHeadersMap.put("X-CLIENT-ID", "Android_SJ");
            // The timestamp is the current time in milliseconds as text, taken anew on every call.
            commonHeadersMap.put("X-TIMESTAMP", TimeUtils.getNowMills() + "");
            callback.onCallback(commonHeadersMap);
        }
    }

    /**
     * The forced logout runs even when no callback is given; only the empty-string reply depends
     * on the callback.
     */
    @CmlMethod(alias = "login")
    public void login(CmlCallback<String> callback) {
        //退出登录
        Router.instance().getReceiver(LoginRouter.class).onForceLogout();
        if (callback != null) {
            callback.onCallback("");
        }
    }
}
