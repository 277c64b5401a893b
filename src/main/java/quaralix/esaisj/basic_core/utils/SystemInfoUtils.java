/*
 * Builds the User-Agent string for HTTP headers from the package name, version name and device
 * data, and launches another installed application by its package name. Both methods go through
 * the PackageManager of the context passed in.
 */
package quaralix.esaisj.basic_core.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * 设备与应用信息
 */
public class SystemInfoUtils {

    /**
     * 工匠端应用的包名
     */
    private static final String QBZG_PACKAGE_NAME = "com.qibingzhigong";

    /**
     * @return 请求头用的 User-Agent，如 "quaralix.esaisj.com.app/1.0 (Android 14; Pixel 7)"
     */
    public static String getUserAgent(Context context) {
        // The version stays empty when the package lookup fails or versionName is null, which
        // gives a string like "pkg/ (Android <release>; <model>)".
        String versionName = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info.versionName != null) {
                versionName = info.versionName;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return context.getPackageName() + "/" + versionName
                + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    /**
     * 打开工匠端应用
     *
     * @return 未安装或打开失败时返回 false
     */
    public static boolean openQBZGQYBApp(Context context) {
        if (context == null) {
            return false;
        }
        // A null intent, for example when the package is not installed or has no launcher
        // activity, is reported as false.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(QBZG_PACKAGE_NAME);
        if (intent == null) {
            return false;
        }
        // NEW_TASK is required when context is not an Activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
