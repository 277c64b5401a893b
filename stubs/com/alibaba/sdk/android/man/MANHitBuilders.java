// Stand-in for Aliyun MAN analytics' hit builders (vendor SDK, not served by any registry): a
// custom event as a map of fields. Nothing is sent anywhere (see MANServiceProvider).
package com.alibaba.sdk.android.man;

import java.util.HashMap;
import java.util.Map;

public class MANHitBuilders {

    public static class MANCustomHitBuilder {

        private final Map<String, String> hit = new HashMap<>();

        public MANCustomHitBuilder(String eventLabel) {
            hit.put("eventLabel", eventLabel);
        }

        public MANCustomHitBuilder setDurationOnEvent(long durationOnEvent) {
            hit.put("durationOnEvent", String.valueOf(durationOnEvent));
            return this;
        }

        public MANCustomHitBuilder setEventPage(String eventPage) {
            hit.put("eventPage", eventPage);
            return this;
        }

        public MANCustomHitBuilder setProperties(Map<String, String> properties) {
            hit.putAll(properties);
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(hit);
        }
    }
}
