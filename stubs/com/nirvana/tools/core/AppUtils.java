// Stand-in for the dp helper bundled with Aliyun one-click login (vendor SDK, not served by any
// registry): density-independent pixels to pixels, rounded.
package com.nirvana.tools.core;

import android.content.Context;

public class AppUtils {

    private AppUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
