/*
 * Switches a MultiStateView between its loading, empty, error and content states through one
 * guarded setter. It also wires a single click callback onto both the empty view and the error
 * view. A null view is ignored by every method.
 */
package quaralix.esaisj.basic_core.utils;

import android.view.View;

import com.kennyc.view.MultiStateView;

/**
 * MultiStateView 状态切换
 */
public class MultiStateUtils {

    public static void toLoading(MultiStateView view) {
        setState(view, MultiStateView.ViewState.LOADING);
    }

    public static void toEmpty(MultiStateView view) {
        setState(view, MultiStateView.ViewState.EMPTY);
    }

    public static void toError(MultiStateView view) {
        setState(view, MultiStateView.ViewState.ERROR);
    }

    public static void toContent(MultiStateView view) {
        setState(view, MultiStateView.ViewState.CONTENT);
    }

    private static void setState(MultiStateView view, MultiStateView.ViewState state) {
        // Skips setViewState when the requested state is already current.
        if (view != null && view.getViewState() != state) {
            view.setViewState(state);
        }
    }

    /**
     * 点击空页面或错误页面时回调（一般用来重新加载）
     */
    public static void setEmptyAndErrorClick(MultiStateView view, EmptyAndErrorClick click) {
        if (view == null) {
            return;
        }
        // The callback is checked at click time, so a null click still installs listeners, but
        // they do nothing.
        View.OnClickListener listener = v -> {
            if (click != null) {
                click.onclick();
            }
        };
        // A state view that getView returns as null is skipped and gets no listener.
        View empty = view.getView(MultiStateView.ViewState.EMPTY);
        if (empty != null) {
            empty.setOnClickListener(listener);
        }
        View error = view.getView(MultiStateView.ViewState.ERROR);
        if (error != null) {
            error.setOnClickListener(listener);
        }
    }

    public interface EmptyAndErrorClick {
        void onclick();
    }
}
