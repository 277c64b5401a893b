/*
 * Wraps the Chameleon engine calls the app makes: engine setup with CmlConfig, page launches, Weex
 * debug flags taken from a devtool URL, and a helper that appends options to a URL as a raw query
 * string.
 */
package quaralix.esaisj.com.app.cml;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.didi.chameleon.sdk.CmlEngine;
import com.didi.chameleon.sdk.ICmlLaunchCallback;
import com.taobao.weex.WXEnvironment;

import java.util.HashMap;
import java.util.Map;

public class CmlUtil {

    public static void initCml(Context app) {
        CmlEngine.getInstance().init(app, new CmlConfig());
    }


    private static void initDebugEnvironment(boolean isSocketLoggable, boolean isWebsocketLoggable, String weexDevToolUrl) {
        Uri uri = Uri.parse(weexDevToolUrl);
        // Leaves the Weex debug settings untouched unless the URL carries a _wx_devtool query
        // parameter, whose value becomes the remote debug proxy URL.
        if (!uri.getQueryParameterNames().contains("_wx_devtool")) {
            return;
        }
        WXEnvironment.sDebugServerConnectable = isSocketLoggable;
        WXEnvironment.sRemoteDebugMode = isWebsocketLoggable;
        WXEnvironment.sRemoteDebugProxyUrl = uri.getQueryParameter("_wx_devtool");
    }


    public static void launchPage(Activity activity, String url, HashMap<String, Object> options) {
        CmlEngine.getInstance().launchPage(activity, url, options);
    }

    public static void launchPage(Activity activity, String url, HashMap<String, Object> options, int requestCode, ICmlLaunchCallback callback) {
        CmlEngine.getInstance().launchPage(activity, url, options, requestCode, callback);
    }


    /**
     * Values go in through their string form with no encoding, in the map's key order, and a null
     * value becomes the text null. A separator is always added, so page with {id=5} gives
     * page?id=5, page?x=1 gives page?x=1&id=5, and null or empty options leave a trailing ? or &.
     */
    public static String appendOptions(String url, Map<String, Object> options) {
        StringBuilder stringBuilder = new StringBuilder(url);
        if (stringBuilder.indexOf("?") < 0) {
            stringBuilder.append("?");
        } else {
            stringBuilder.append("&");
        }
        if (options != null) {
            int index = 0;
            for (String key : options.keySet()) {
                if (index != 0) {
                    stringBuilder.append("&");
                }
                stringBuilder.append(key);
                stringBuilder.append("=");
                stringBuilder.append(options.get(key));
                index++;
            }
        }

        return stringBuilder.toString();
    }

}
