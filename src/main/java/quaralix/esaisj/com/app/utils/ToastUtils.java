/*
 * Shows one custom centered toast at a time, using layout_toast, and replaces any previous one. A
 * static Handler cancels the toast 1500 ms after it is shown and then runs an optional one-shot
 * dismiss listener. Each new show removes the pending message, so only the newest toast's timer
 * fires.
 */
package quaralix.esaisj.com.app.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;

import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;

public class ToastUtils {

    /**
     * The message id for the delayed cancel. show removes it so that an older timer cannot cut
     * short a newer toast.
     */
    public static final int WHAT = 26;

    public interface IClickListener {
        void onDismiss();
    }

    public static Toast toast = null;
    /**
     * A one-shot listener. The handler clears it after calling it.
     */
    public static IClickListener dismissListener;
    /**
     * The no-argument Handler binds to the looper of the thread that first initializes this class.
     */
    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (toast != null) {
                toast.cancel();
                toast = null;
            }
            if (dismissListener != null) {
                dismissListener.onDismiss();
                dismissListener = null;
            }
        }
    };

    public static void show(String msg) {
        show(ActivityUtils.getTopActivity(), msg);
    }

    public static void show(int msg) {
        show(ActivityUtils.getTopActivity(), String.valueOf(msg));
    }

    public static void show(Context context, String msg) {
        // A null context or an empty message does nothing. Any earlier toast stays visible.
        if (TextUtil.textNotEmpty(msg) && context != null) {
            if (handler != null)
                handler.removeMessages(WHAT);
            if (toast != null) {
                toast.cancel();
                toast = null;
            }
            View inflate = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
            TextView tv_content = inflate.findViewById(R.id.tv_content);
            tv_content.setText(msg);

            toast = new Toast(context);
            toast.setGravity(Gravity.CENTER, 0, 0);
            // LENGTH_LONG only sets an upper bound. The delayed message below cancels the toast
            // after 1500 ms.
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(inflate);
            toast.show();
            handler.sendEmptyMessageDelayed(WHAT, 1500);
        }
    }

    public static void show(Context context, String msg, IClickListener listener) {
        show(context, msg);
        // Assigned after show, so this listener runs when this call's 1500 ms timer fires. A
        // listener from an earlier call that has not yet fired is replaced.
        dismissListener = listener;
    }
}
