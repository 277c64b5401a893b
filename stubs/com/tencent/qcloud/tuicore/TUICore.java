// Stand-in for TUIKit's TUICore (Tencent IM, not served by any registry). No IM chat page exists
// here: startActivity logs the request and shows a toast that chat is not available.
package com.tencent.qcloud.tuicore;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;

public class TUICore {

    private static final String TAG = "TUICore";

    private TUICore() {
    }

    /**
     * Opens the IM page registered under activityName. None is registered in this build, so the
     * user is told that chat is not available and nothing opens.
     */
    public static void startActivity(final String activityName, Bundle param) {
        Log.w(TAG, "chat page " + activityName + " not available, params: " + param);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Activity top = ActivityUtils.getTopActivity();
                if (top != null) {
                    Toast.makeText(top, "在线聊天暂不可用", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
