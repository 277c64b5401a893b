// Replacement for UltimateBarX (com.zackratos.ultimatebarx): sets the status bar of an
// activity's window. statusBarOnly(activity) starts the settings; apply() puts them on the
// window: the bar colour, whether the content stays below the bar (fitWindow) or is drawn under
// it, and light mode (dark bar icons; below Android 6, which has no light mode, the lvlColor is
// used as bar colour instead). Settings not given leave the window as it is.
package com.zackratos.ultimatebarx.ultimatebarx.java;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

public final class UltimateBarX {
    private final Activity activity;
    private Boolean fitWindow;
    private Integer color;
    private Boolean light;
    private Integer lvlColor;

    private UltimateBarX(Activity activity) {
        this.activity = activity;
    }

    public static UltimateBarX statusBarOnly(Activity activity) {
        return new UltimateBarX(activity);
    }

    /** true: the content stays below the status bar; false: it is drawn under the bar. */
    public UltimateBarX fitWindow(boolean fitWindow) {
        this.fitWindow = fitWindow;
        return this;
    }

    public UltimateBarX colorRes(int colorRes) {
        this.color = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    /** true: dark icons on a light status bar. */
    public UltimateBarX light(boolean light) {
        this.light = light;
        return this;
    }

    /** The bar colour used in light mode where the system has no light status bar. */
    public UltimateBarX lvlColorRes(int colorRes) {
        this.lvlColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    /** A transparent status bar with the content drawn under it. */
    public UltimateBarX transparent() {
        this.color = Color.TRANSPARENT;
        this.fitWindow = false;
        return this;
    }

    @SuppressWarnings("deprecation")
    public void apply() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (fitWindow != null) {
            if (fitWindow) {
                flags &= ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            }
        }
        Integer barColor = color;
        if (light != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (light) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
            } else if (light && lvlColor != null) {
                barColor = lvlColor;
            }
        }
        decor.setSystemUiVisibility(flags);
        if (barColor != null) {
            window.setStatusBarColor(barColor);
        }
    }
}
