// Replacement for Curtain: a full-screen guide overlay that dims the screen, leaves a hole over
// one highlighted view and shows a top layout with clickable views.
package com.qw.curtain.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public class Curtain implements IGuide {

    public interface CallBack {
        void onShow(IGuide curtain);

        void onDismiss(IGuide iGuide);
    }

    private final Activity activity;
    private View highlighted;
    private int topLayout;
    private boolean interceptTouchEvent = true;
    private boolean noCurtainAnimation;
    private final SparseArray<OnViewInTopClickListener<IGuide>> topClickListeners = new SparseArray<>();
    private CallBack callBack;
    private Dialog dialog;
    private View topView;
    /** Set by a running flow: told when the user closes this step. */
    Runnable onUserDismiss;

    public Curtain(Activity activity) {
        this.activity = activity;
    }

    public Curtain with(View view) {
        // Each call replaces the single highlighted view, so only one hole is ever cut; Curtain
        // itself keeps every view passed to with() and cuts a hole for each of them.
        this.highlighted = view;
        return this;
    }

    public Curtain setTopView(int layoutId) {
        this.topLayout = layoutId;
        return this;
    }

    public Curtain setInterceptTouchEvent(boolean intercept) {
        // The flag is only stored: show() never reads it, and the overlay root is always
        // clickable, so taps outside the top layout's listeners never reach the page below, not
        // even through the hole; in Curtain this flag decides whether touches pass through the
        // overlay.
        this.interceptTouchEvent = intercept;
        return this;
    }

    public Curtain setNoCurtainAnimation(boolean noAnimation) {
        this.noCurtainAnimation = noAnimation;
        return this;
    }

    public Curtain addOnTopViewClickListener(int viewId, OnViewInTopClickListener<IGuide> listener) {
        topClickListeners.put(viewId, listener);
        return this;
    }

    public Curtain setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public void show() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final Dialog d = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(activity);
        root.addView(new HollowView(activity), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Taps on the dimmed area are taken by the overlay and reach nothing below it.
        root.setClickable(true);
        if (topLayout != 0) {
            topView = LayoutInflater.from(activity).inflate(topLayout, root, false);
            root.addView(topView);
            for (int i = 0; i < topClickListeners.size(); i++) {
                final OnViewInTopClickListener<IGuide> listener = topClickListeners.valueAt(i);
                View v = topView.findViewById(topClickListeners.keyAt(i));
                if (v != null && listener != null) {
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onClick(view, Curtain.this);
                        }
                    });
                }
            }
        }
        d.setContentView(root);
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (noCurtainAnimation) {
                window.setWindowAnimations(0);
            }
        }
        d.setCanceledOnTouchOutside(false);
        d.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface di) {
                userDismissed();
            }
        });
        dialog = d;
        d.show();
        if (callBack != null) {
            callBack.onShow(this);
        }
    }

    /** Closes the overlay and tells the callback. */
    @Override
    public void dismissGuide() {
        if (dialog != null && dialog.isShowing()) {
            hide();
            userDismissed();
        }
    }

    private void userDismissed() {
        dialog = null;
        if (callBack != null) {
            callBack.onDismiss(this);
        }
        if (onUserDismiss != null) {
            onUserDismiss.run();
        }
    }

    /** Closes the overlay without telling anyone (a flow moving to another step). */
    void hide() {
        Dialog d = dialog;
        dialog = null;
        if (d != null && d.isShowing()) {
            try {
                d.dismiss();
            } catch (RuntimeException ignored) {
                // The window may already be gone with its activity.
            }
        }
    }

    View findViewInTopView(int id) {
        return topView == null ? null : topView.findViewById(id);
    }

    /** The dim layer with a rounded hole over the highlighted view. */
    private final class HollowView extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int[] target = new int[2];
        private final int[] self = new int[2];

        HollowView(Context context) {
            super(context);
            paint.setColor(0xAA000000);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (highlighted != null && highlighted.isShown() && highlighted.getWidth() > 0) {
                highlighted.getLocationOnScreen(target);
                getLocationOnScreen(self);
                float pad = 4 * getResources().getDisplayMetrics().density;
                float left = target[0] - self[0] - pad;
                float top = target[1] - self[1] - pad;
                RectF hole = new RectF(left, top, left + highlighted.getWidth() + 2 * pad,
                        top + highlighted.getHeight() + 2 * pad);
                path.addRoundRect(hole, 2 * pad, 2 * pad, Path.Direction.CW);
            }
            canvas.drawPath(path, paint);
        }
    }
}
