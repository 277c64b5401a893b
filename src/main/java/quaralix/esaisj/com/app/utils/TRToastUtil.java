/*
 * Shows TRToast dialogs in two ways: one-off messages and a single shared loading dialog. Every
 * one-off overload funnels into the eight-argument show, filling in defaults: 2000 ms, or 1000 ms
 * for showShort, always cancelable, with dim 0, or 0.8 when a dismiss listener is given. The
 * loading dialog is kept in two static fields. showLoading creates it or reuses it, and
 * hideLoading, which also runs when the dialog is dismissed, clears both fields so the next call
 * builds a new one.
 */
package quaralix.esaisj.com.app.utils;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.StringUtils;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.common.QbApp;
import quaralix.esaisj.com.app.dialog.TRToast;

public class TRToastUtil {
    /**
     * The single loading dialog, or null when none exists.
     */
    private static TRToast loadingTRToast;
    /**
     * The context the loading dialog was built with. showLoading checks it to detect an activity
     * that is finishing or destroyed.
     */
    private static Context loadingContext;

    public static void show(Context context, String msg) {
        show(context, msg, 0);
    }

    /**
     * Uses the top activity from QbApp. If that is not an Activity, or is finishing, nothing
     * appears.
     */
    public static void show(String msg) {
        show(QbApp.getInstance().getTopActivity(), msg, 0);
    }

    public static void showShort(Context context, String msg) {
        showShort(context, msg, 0);
    }

    public static void showShort(Context context, String msg, int icon) {
        show(context, msg, icon, 0, 1000, true, 0.0f, null);
    }

    public static void show(Context context, String msg, TRToast.OnDialogDismissListener listener) {
        show(context, msg, 0, listener);
    }

    public static void success(Context context, String msg, TRToast.OnDialogDismissListener listener) {
        show(context, msg, R.mipmap.ic_success_write, listener);
    }

    public static void success(Context context, String msg) {
        show(context, msg, R.mipmap.ic_success_write);
    }

    public static void error(Context context, String msg) {
        show(context, msg, R.mipmap.ic_warn);
    }

    public static void warn(Context context, String msg) {
        show(context, msg, R.mipmap.ic_warn);
    }

    public static void show(Context context, String msg, int icon) {
        show(context, msg, icon, 0, 2 * 1000, true, 0.0f, null);
    }

    public static void show(Context context, String msg, int icon, int gravity) {
        show(context, msg, icon, gravity, 2 * 1000, true, 0.0f, null);
    }

    public static void show(Context context, String msg, int icon, TRToast.OnDialogDismissListener listener) {
        // Only the overloads that take a listener dim the background, at 0.8. The others pass 0.0.
        show(context, msg, icon, 0, 2 * 1000, true, 0.8f, listener);
    }

    /**
     * A non-Activity context such as the application context shows nothing. An empty message is
     * still shown when an icon is given, for example icon-only success feedback with msg "".
     */
    public static void show(Context context, String msg, int icon, int gravity, int delay, boolean isCancel, float alpha, TRToast.OnDialogDismissListener listener) {
        // only shown on a live activity
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                if (StringUtils.isTrimEmpty(msg) && icon <= 0) {
                    return;
                }
                new TRToast.Builder(context)
                        .setMsg(msg)
                        .setDuration(delay)
                        .setListener(listener)
                        .setIcon(icon)
                        .setCancelable(isCancel)
                        .setBackgroundDimAmount(alpha)
                        .setGravity(gravity)
                        .build()
                        .show();
            }
        }
    }

    public static void showLoading(Context context, String msg) {
        showLoading(context, msg, false);
    }

    /**
     * While a loading toast exists and its activity is alive, later calls reuse it and ignore msg, context and isCancel.
     * Only the first call's values apply.
     */
    public static void showLoading(Context context, String msg, boolean isCancel) {
        // Drops a dialog whose activity has died. Its dismiss listener is cleared first, so that a
        // late dismiss from the old dialog cannot call hideLoading and wipe out the new dialog
        // created just below.
        if (loadingTRToast != null && loadingContext instanceof Activity
                && (((Activity) loadingContext).isDestroyed() || ((Activity) loadingContext).isFinishing())) {
            loadingTRToast.setOnDismissListener(null);
            loadingTRToast = null;
        }
        if (loadingTRToast == null) {
            // Checked again inside the lock on TRToast.class, so concurrent callers build only one
            // dialog.
            synchronized (TRToast.class) {
                if (loadingTRToast == null) {
                    // Duration 0 and the loading icon. The dialog stays up until hideLoading or,
                    // if it is cancelable, until the user dismisses it.
                    loadingTRToast = new TRToast.Builder(context)
                            .setMsg(msg)
                            .setDuration(0)
                            .setListener(null)
                            .setIcon(R.drawable.ic_loading)
                            .setCancelable(isCancel)
                            .setBackgroundDimAmount(0.5f)
                            .build();
                    // A dismissal by the user routes through hideLoading, which resets both
                    // fields.
                    loadingTRToast.setOnDismissListener(dialog -> hideLoading());
                    loadingContext = context;
                }
            }
        }
        // Repeated calls while the dialog is visible do not show it a second time.
        if (!loadingTRToast.isShowing()) {
            loadingTRToast.show();
        }
    }

    public static void hideLoading() {
        if (loadingTRToast != null && loadingTRToast.isShowing()) {
            loadingTRToast.dismiss();
        }
        // The fields are cleared even when the dialog was not showing, so a later showLoading
        // always starts fresh.
        loadingTRToast = null;
        loadingContext = null;
    }
}
