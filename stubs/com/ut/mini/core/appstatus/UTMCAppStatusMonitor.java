// Stand-in for the app-status monitor of Aliyun MAN analytics (vendor SDK, not served by any
// registry): does nothing.
package com.ut.mini.core.appstatus;

import android.app.Activity;

public class UTMCAppStatusMonitor {

    private static final UTMCAppStatusMonitor INSTANCE = new UTMCAppStatusMonitor();

    private UTMCAppStatusMonitor() {
    }

    public static UTMCAppStatusMonitor getInstance() {
        return INSTANCE;
    }

    public void onActivityStarted(Activity activity) {
    }
}
