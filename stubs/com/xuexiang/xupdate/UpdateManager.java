// Stand-in for the XUpdate service (com.xuexiang.xupdate): one update check. Checking a release
// server can't run here, so update() starts nothing.
package com.xuexiang.xupdate;

import android.content.Context;

public final class UpdateManager {
    private UpdateManager() {
    }

    public static final class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        public void update() {
        }
    }
}
