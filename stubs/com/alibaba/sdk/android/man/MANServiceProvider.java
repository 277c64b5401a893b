// Stand-in for Aliyun MAN analytics (vendor SDK, not served by any registry): a do-nothing
// service. Events handed to the default tracker are dropped.
package com.alibaba.sdk.android.man;

import java.util.Map;

public class MANServiceProvider {

    private static final MANService SERVICE = new MANService();

    private MANServiceProvider() {
    }

    public static MANService getService() {
        return SERVICE;
    }

    public static class MANService {
        private final MANAnalytics analytics = new MANAnalytics();

        public MANAnalytics getMANAnalytics() {
            return analytics;
        }
    }

    public static class MANAnalytics {
        private final MANTracker tracker = new MANTracker();

        public MANTracker getDefaultTracker() {
            return tracker;
        }
    }

    public static class MANTracker {
        /** Drops the event: no analytics service runs here. */
        public void send(Map<String, String> hit) {
        }
    }
}
