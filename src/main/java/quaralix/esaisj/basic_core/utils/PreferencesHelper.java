/*
 * Reads and writes string and boolean values in one private SharedPreferences file, always opened
 * through the application context. Writes use apply, which updates the in-memory values at once
 * and saves to disk in the background, so a read right after a put sees the new value.
 */
package quaralix.esaisj.basic_core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用的简单键值存储
 */
public class PreferencesHelper {

    private static final String PREFERENCES_NAME = "esaisj_preferences";

    private static SharedPreferences get(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // A missing key reads as the empty string.
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return get(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return get(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        get(context).edit().putBoolean(key, value).apply();
    }
}
