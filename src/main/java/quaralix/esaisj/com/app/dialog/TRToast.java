/*
 * Timed toast-style dialog that shows either a text line or an icon with a hint, then closes
 * itself after a set number of milliseconds. The Builder collects the options and applies them to
 * a new instance. show() posts a delayed message on a Handler whose callback is this class, and
 * handleMessage dismisses the dialog when the message arrives. Each listener that is set fires at
 * most once. When the context is a FragmentActivity, the toast also follows that activity's
 * ON_DESTROY, closing itself and dropping pending messages.
 */
package quaralix.esaisj.com.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import quaralix.esaisj.com.app.R;

public class TRToast extends Dialog implements LifecycleObserver, Handler.Callback {
    /**
     * Durations are in milliseconds. The Builder defaults to DURATION_LONG, and a duration of 0 or
     * less turns off auto-close.
     */
    public static final int DURATION_SHORT = 1000;
    public static final int DURATION_LONG = 2000;
    public static final float BACKGROUND_DIM_AMOUNT_TRANSLUCENCE = 0.5f;
    private static final int HANDLER_COUNTDOWN_KEY = 1;
    private TextView tvTitle, tvLogoHint;
    private ImageView ivLogo;
    private LinearLayout lltLogo;
    private String msg;
    private int duration;
    private int iconResId;
    private float backgroundDimAmount = 0F;
    /**
     * Set by detaching from the window or by the activity's ON_DESTROY. Once it is true, show()
     * does nothing and a pending countdown no longer dismisses.
     */
    private boolean isDestroyed = false;
    private OnDialogDismissListener listener;
    private Handler handler;
    private int tvGravity = 0;

    public TRToast(Context context) {
        super(context, R.style.TRToast);
        init(context);
    }

    public TRToast(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    public void setGravity(int tvGravity) {
        this.tvGravity = tvGravity;
    }

    public void setBackgroundDimAmount(float backgroundDimAmount) {
        this.backgroundDimAmount = backgroundDimAmount;
        // Only a positive amount is pushed to the window, so 0 leaves the window's dim as the
        // theme set it.
        if (backgroundDimAmount > 0F && getWindow() != null) {
            getWindow().setDimAmount(backgroundDimAmount);
        }
    }

    public void setListener(OnDialogDismissListener listener) {
        this.listener = listener;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tr_toast);
        initView();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dismissing removes the window, so after one show and dismiss the instance ignores later
        // show() calls; build a new toast to show again.
        isDestroyed = true;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    private void init(Context context) {
        if (context instanceof FragmentActivity) {
            ((FragmentActivity) context).getLifecycle().addObserver(this);
        }
        handler = new Handler(this);
        if (backgroundDimAmount > 0F && getWindow() != null) {
            getWindow().setDimAmount(backgroundDimAmount);
        }
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvLogoHint = findViewById(R.id.tv_logo_hint);
        ivLogo = findViewById(R.id.iv_logo);
        lltLogo = findViewById(R.id.llt_logo);
        initData();
    }

    private void initData() {
        // A positive iconResId selects the logo row and puts msg beside the icon. Zero or less
        // shows msg in the plain title instead.
        if (iconResId > 0) {
            lltLogo.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
            ivLogo.setImageResource(iconResId);
            tvLogoHint.setText(msg);
        } else {
            lltLogo.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(msg);
        }
        // Zero keeps the layout's gravity. A non-zero value applies only to the plain title, not
        // to the logo hint.
        if (tvGravity != 0) {
            tvTitle.setGravity(tvGravity);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        isDestroyed = true;
        if (isShowing()) {
            dismiss();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        whenDismiss();
    }

    @Override
    public void show() {
        // Stops repeated show() calls from starting a second countdown, and stops the toast from
        // showing after the activity or window is gone.
        if (isDestroyed || isShowing()) {
            return;
        }
        super.show();
        startCountdown();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Closes only while still showing and not destroyed, so a message that arrives after a
        // manual dismiss does nothing. whenDismiss runs here and again inside dismiss(), but the
        // second call finds the listener already cleared, so onDismiss fires once.
        if (msg.what == HANDLER_COUNTDOWN_KEY && isShowing()) {
            if (!isDestroyed) {
                whenDismiss();
                this.dismiss();
            }
        }
        return false;
    }

    private void startCountdown() {
        if (duration > 0) {
            // The delay posts a runnable that then sends the countdown message, so with the
            // default 2000 ms the toast closes about two seconds after show(). On destroy,
            // removeCallbacksAndMessages(null) removes both the runnable and the message.
            handler.postDelayed(() -> handler.sendEmptyMessage(HANDLER_COUNTDOWN_KEY), duration);
        }
    }

    private void whenDismiss() {
        if (listener != null) {
            listener.onDismiss();
        }
        listener = null;
    }

    public static class Builder {
        private Context context;
        private String msg;
        private int iconResId;
        private OnDialogDismissListener listener;
        private int tvGravity = 0;
        private int duration = DURATION_LONG;
        private boolean isCancelable = true;
        private float backgroundDimAmount = 0F;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setGravity(int tvGravity) {
            this.tvGravity = tvGravity;
            return this;
        }

        public Builder setMsg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder setIcon(int iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setListener(OnDialogDismissListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        /**
         * Clamps the amount into 0..1, so 1.5 becomes 1.0 and -0.2 becomes 0.0.
         */
        public Builder setBackgroundDimAmount(float amount) {
            amount = amount > 1F ? 1F : amount;
            amount = amount < 0F ? 0F : amount;
            backgroundDimAmount = amount;
            return this;
        }

        /**
         * isCancelable controls both cancelling with the back key and cancelling with an outside
         * touch.
         */
        public TRToast build() {
            TRToast toast = new TRToast(context);
            toast.setIconResId(iconResId);
            toast.setMsg(msg);
            toast.setDuration(duration);
            toast.setListener(listener);
            toast.setCancelable(isCancelable);
            toast.setCanceledOnTouchOutside(isCancelable);
            toast.setBackgroundDimAmount(backgroundDimAmount);
            toast.setGravity(tvGravity);
            return toast;
        }
    }

    public interface OnDialogDismissListener {
        void onDismiss();
    }
}
