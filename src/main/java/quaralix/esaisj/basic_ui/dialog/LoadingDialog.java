/*
 * A loading dialog that the user cannot cancel. Before showing or dismissing, it checks the
 * hosting activity, found by unwrapping the context. show skips when the dialog is already visible
 * or the activity is finishing or destroyed. dismiss skips when the dialog is not visible or the
 * activity is destroyed. When no activity is found, only the visibility checks apply.
 */
package quaralix.esaisj.basic_ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * 加载中对话框：show 时已显示则不重复显示，所在页面关闭后不再显示
 */
public class LoadingDialog extends CustomLoadingDialog {

    public LoadingDialog(Context context) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public static LoadingDialog with(Context context) {
        return new LoadingDialog(context);
    }

    @Override
    public void show() {
        Activity activity = findActivity(getContext());
        if (isShowing() || (activity != null && (activity.isFinishing() || activity.isDestroyed()))) {
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        Activity activity = findActivity(getContext());
        // An activity that is finishing but not yet destroyed still gets the dialog dismissed,
        // unlike in show.
        if (activity != null && activity.isDestroyed()) {
            return;
        }
        super.dismiss();
    }

    /**
     * 关闭并不再使用
     */
    public void clear() {
        dismiss();
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers, such as a themed wrapper, until an Activity is found; it
        // returns null for an application context or another non-wrapper base.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
