package quaralix.esaisj.com.app.utils;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Drops repeated taps: a second tap on the same view within the interval is invalid.
 */
public class AntiShakeUtils {
    private static final long INTERVAL = 1000L;
    private static final Map<View, Long> LAST = new WeakHashMap<>();

    public static boolean isInvalidClick(View target) {
        return isInvalidClick(target, INTERVAL);
    }

    public static boolean isInvalidClick(View target, long interval) {
        long now = System.currentTimeMillis();
        Long last = LAST.put(target, now);
        return last != null && now - last < interval;
    }
}
