// Replacement for goweii AnyLayer: a dialog layer with a dimmed background, an inflated content
// view, data binding and click-to-dismiss callbacks.
package per.goweii.anylayer;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class Layer {

    public interface OnVisibleChangeListener {
        void onShow(Layer layer);

        void onDismiss(Layer layer);
    }

    public interface DataBinder {
        void bindData(Layer layer);
    }

    public interface OnClickListener {
        void onClick(Layer layer, View v);
    }

    private final Context context;
    private int contentLayout;
    private int gravity = Gravity.CENTER;
    private int backgroundColor = 0x99000000;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnKeyBack = true;
    private final List<OnVisibleChangeListener> visibleListeners = new ArrayList<>();
    private final List<DataBinder> binders = new ArrayList<>();
    private final List<OnClickListener> dismissClickListeners = new ArrayList<>();
    private final List<int[]> dismissClickIds = new ArrayList<>();
    private Dialog dialog;
    private View contentView;

    Layer(Context context) {
        this.context = context;
    }

    public Layer contentView(int layoutId) {
        this.contentLayout = layoutId;
        return this;
    }

    public Layer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public Layer backgroundColorRes(int colorRes) {
        this.backgroundColor = ContextCompat.getColor(context, colorRes);
        return this;
    }

    public Layer cancelableOnTouchOutside(boolean cancelable) {
        this.cancelableOnTouchOutside = cancelable;
        return this;
    }

    public Layer cancelableOnClickKeyBack(boolean cancelable) {
        this.cancelableOnKeyBack = cancelable;
        return this;
    }

    public Layer onVisibleChangeListener(OnVisibleChangeListener listener) {
        if (listener != null) {
            visibleListeners.add(listener);
        }
        return this;
    }

    public Layer bindData(DataBinder binder) {
        if (binder != null) {
            binders.add(binder);
        }
        return this;
    }

    /** Clicking any of the views runs the listener, then dismisses the layer. */
    public Layer onClickToDismiss(OnClickListener listener, int... viewIds) {
        dismissClickListeners.add(listener);
        dismissClickIds.add(viewIds == null ? new int[0] : viewIds);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        return contentView == null ? null : (V) contentView.findViewById(id);
    }

    public void show() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // This stub shows the layer in its own translucent Dialog window, unlike AnyLayer, whose
        // dialog layer is added as a view to the activity's decor view.
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(backgroundColor);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelableOnTouchOutside) {
                    dismiss();
                }
            }
        });
        contentView = LayoutInflater.from(context).inflate(contentLayout, root, false);
        contentView.setClickable(true);
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        FrameLayout.LayoutParams params = lp instanceof ViewGroup.MarginLayoutParams
                ? new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) lp)
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = gravity;
        root.addView(contentView, params);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.setCancelable(cancelableOnKeyBack);
        dialog.setCanceledOnTouchOutside(false);
        for (DataBinder binder : binders) {
            binder.bindData(this);
        }
        for (int i = 0; i < dismissClickListeners.size(); i++) {
            final OnClickListener listener = dismissClickListeners.get(i);
            for (int id : dismissClickIds.get(i)) {
                View v = contentView.findViewById(id);
                if (v == null) {
                    continue;
                }
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onClick(Layer.this, view);
                        }
                        dismiss();
                    }
                });
            }
        }
        final Dialog shown = dialog;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dialog == shown) {
                    dialog = null;
                }
                for (OnVisibleChangeListener l : visibleListeners) {
                    l.onDismiss(Layer.this);
                }
            }
        });
        dialog.show();
        for (OnVisibleChangeListener l : visibleListeners) {
            l.onShow(this);
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
