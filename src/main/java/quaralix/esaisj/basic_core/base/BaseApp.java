/*
 * Keeps the application context in a static field when the process starts, and sets up
 * HttpCookieUtils with it. It also holds an ordered list of activities, in which the newest entry
 * counts as the top one. The static robot-verification flag is shared state for the whole process.
 */
package quaralix.esaisj.basic_core.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_core.utils.HttpCookieUtils;

/**
 * Application 基类：保存全局 Context，管理打开的 Activity
 */
public class BaseApp extends Application {

    /**
     * 人机验证页是否正在显示，防止重复打开
     */
    public static boolean IS_ROBOT_VERIFYING = false;

    /**
     * Null until onCreate runs, so getContext returns null before then.
     */
    private static Context sContext;

    private final List<Activity> activityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        HttpCookieUtils.init(this);
    }

    public static Context getContext() {
        return sContext;
    }

    public void addActivity(Activity activity) {
        // Ignores null and duplicates, so each activity appears at most once and keeps its first
        // position.
        if (activity != null && !activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * @return 最后加入且仍在列表中的 Activity，没有时为 null
     */
    public Activity getTopActivity() {
        if (activityList.isEmpty()) {
            return null;
        }
        // Returns the most recently added activity that has not been removed yet.
        return activityList.get(activityList.size() - 1);
    }

}
