package quaralix.esaisj.com.app.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.didi.chameleon.sdk.CmlEngine;

/**
 * Opens the page a notification carries.
 */
public class NotificationJumpUtil {

    /**
     * Opens a CML link in the CML engine; a blank link does nothing.
     */
    public static void jumpCml(Activity activity, String cmlUrl) {
        if (activity == null || TextUtils.isEmpty(cmlUrl) || TextUtils.isEmpty(cmlUrl.trim())) {
            return;
        }
        CmlEngine.getInstance().launchPage(activity, cmlUrl.trim(), null);
    }
}
