// Stand-in for TUIKit's TUILogin (Tencent IM, not served by any registry). The IM service can't
// run here: nobody is ever logged in, and a login attempt fails through the callback.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.qcloud.tuicore.interfaces.TUICallback;

public class TUILogin {

    private static final String TAG = "TUILogin";

    /** Error code reported when the IM service is not available in this build. */
    public static final int ERR_IM_UNAVAILABLE = -1;

    private TUILogin() {
    }

    /** No IM session can exist here, so this is always false. */
    public static boolean isUserLogined() {
        return false;
    }

    /**
     * Logs in to the IM service. The service is not available here: callback.onError is called
     * on the main thread with {@link #ERR_IM_UNAVAILABLE}.
     */
    public static void login(Context context, int sdkAppId, String userId, String userSig, final TUICallback callback) {
        Log.w(TAG, "IM login of " + userId + " refused: IM service not available");
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(ERR_IM_UNAVAILABLE, "IM service not available");
            }
        });
    }
}
