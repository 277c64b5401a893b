// Replacement for kongzue DialogV3: CustomDialog, a dialog showing the caller's view over a dimmed
// screen, centred or docked to the bottom, bound once through OnBindView.
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.kongzue.dialog.util.BaseDialog;

public class CustomDialog {

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private final Context context;
    private final View customView;
    private final OnBindView onBindView;
    private BaseDialog.ALIGN align = BaseDialog.ALIGN.DEFAULT;
    private ViewGroup.LayoutParams customLayoutParams;
    private boolean cancelable = true;
    private boolean bound;
    private Dialog dialog;
    private FrameLayout root;

    private CustomDialog(Context context, View customView, OnBindView onBindView) {
        this.context = context;
        this.customView = customView;
        this.onBindView = onBindView;
    }

    /** Creates the dialog without showing it; call show() later. */
    public static CustomDialog build(Context context, View customView, OnBindView onBindView) {
        return new CustomDialog(context, customView, onBindView);
    }

    public static CustomDialog show(Context context, View customView, OnBindView onBindView) {
        CustomDialog dialog = new CustomDialog(context, customView, onBindView);
        dialog.show();
        return dialog;
    }

    public CustomDialog show() {
        if (dialog != null && dialog.isShowing()) {
            return this;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return this;
        }
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        root = new FrameLayout(context);
        root.setBackgroundColor(0x80000000);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable) {
                    doDismiss();
                }
            }
        });
        if (customView.getParent() instanceof ViewGroup) {
            ((ViewGroup) customView.getParent()).removeView(customView);
        }
        customView.setClickable(true);
        root.addView(customView, contentParams());
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        final Dialog shown = dialog;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dialog == shown) {
                    dialog = null;
                }
            }
        });
        if (!bound) {
            bound = true;
            if (onBindView != null) {
                onBindView.onBind(this, customView);
            }
        }
        dialog.show();
        return this;
    }

    private FrameLayout.LayoutParams contentParams() {
        FrameLayout.LayoutParams params;
        ViewGroup.LayoutParams lp = customLayoutParams != null ? customLayoutParams : customView.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            params = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) lp);
        } else if (lp != null) {
            params = new FrameLayout.LayoutParams(lp);
        } else {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.gravity = align == BaseDialog.ALIGN.BOTTOM
                ? Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL : Gravity.CENTER;
        return params;
    }

    private void relayout() {
        if (root != null && customView.getParent() == root) {
            customView.setLayoutParams(contentParams());
        }
    }

    public void doDismiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (RuntimeException ignored) {
                // The window may already be gone with its activity.
            }
        }
        dialog = null;
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public BaseDialog.ALIGN getAlign() {
        return align;
    }

    public CustomDialog setAlign(BaseDialog.ALIGN align) {
        this.align = align == null ? BaseDialog.ALIGN.DEFAULT : align;
        relayout();
        return this;
    }

    /**
     * Only the width, height and margins of these RelativeLayout params reach the custom view,
     * because contentParams copies them into FrameLayout params whose gravity comes from align.
     * Rules such as addRule are dropped here, unlike DialogV3, where the custom view sits in a
     * RelativeLayout that applies them.
     */
    public CustomDialog setCustomLayoutParams(RelativeLayout.LayoutParams params) {
        this.customLayoutParams = params;
        relayout();
        return this;
    }

    public CustomDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
        return this;
    }
}
