/*
 * Shows a centred spinner over an activity's content frame. The spinner is created on the first
 * show and reused afterward. attach finds the frame once. show adds the ProgressBar if needed and
 * raises it, and dismiss only hides it. detach removes it from its parent, so a later show builds
 * a new one. When no frame is found, show does nothing.
 */
package quaralix.esaisj.basic_core.utils;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 页面中央的加载进度条，盖在页面内容（android.R.id.content）之上
 */
public class LoadingBarManager {

    private final FrameLayout container;
    private ProgressBar progressBar;

    private LoadingBarManager(FrameLayout container) {
        this.container = container;
    }

    /**
     * @param view 页面中的任一视图；为空或不在窗口中时进度条不显示
     */
    public static LoadingBarManager attach(View view) {
        FrameLayout container = null;
        if (view != null) {
            // The content frame is looked up from the view's root, so any view in that tree works;
            // if none is found, the view itself is used only when it is a FrameLayout.
            View content = view.getRootView().findViewById(android.R.id.content);
            if (content instanceof FrameLayout) {
                container = (FrameLayout) content;
            } else if (view instanceof FrameLayout) {
                container = (FrameLayout) view;
            }
        }
        return new LoadingBarManager(container);
    }

    public void show() {
        if (container == null) {
            return;
        }
        if (progressBar == null) {
            progressBar = new ProgressBar(container.getContext());
            container.addView(progressBar, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        progressBar.setVisibility(View.VISIBLE);
        // Raising the spinner keeps it above children added to the frame after it was created.
        progressBar.bringToFront();
    }

    public void dismiss() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏进度条
     */
    public void clear() {
        dismiss();
    }

    /**
     * 从页面移除进度条
     */
    public void detach() {
        if (progressBar != null && progressBar.getParent() instanceof ViewGroup) {
            ((ViewGroup) progressBar.getParent()).removeView(progressBar);
        }
        // Clearing the field makes the next show create and add a fresh ProgressBar.
        progressBar = null;
    }
}
