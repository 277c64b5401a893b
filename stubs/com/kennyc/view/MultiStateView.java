// Replacement for MultiStateView (com.kennyc.view): a FrameLayout that shows one of four views
// by state. The LOADING, ERROR and EMPTY views come from the layout attributes msv_loadingView,
// msv_errorView and msv_emptyView (layout references) or from setViewForState; children added in
// XML are the CONTENT view. msv_viewState (content, loading, error or empty) sets the first state,
// CONTENT by default. Only the views of the current state are visible.
package com.kennyc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;

public class MultiStateView extends FrameLayout {

    public enum ViewState {
        CONTENT, LOADING, ERROR, EMPTY
    }

    private final EnumMap<ViewState, View> stateViews = new EnumMap<>(ViewState.class);
    private final List<View> contentViews = new ArrayList<>();
    private ViewState viewState = ViewState.CONTENT;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null) {
            return;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("msv_loadingView".equals(name)) {
                inflateStateView(attrs.getAttributeResourceValue(i, 0), ViewState.LOADING);
            } else if ("msv_errorView".equals(name)) {
                inflateStateView(attrs.getAttributeResourceValue(i, 0), ViewState.ERROR);
            } else if ("msv_emptyView".equals(name)) {
                inflateStateView(attrs.getAttributeResourceValue(i, 0), ViewState.EMPTY);
            } else if ("msv_viewState".equals(name)) {
                viewState = stateFromAttribute(attrs.getAttributeValue(i));
            }
        }
        applyState();
    }

    /** The value is the enum's number (content 0, loading 1, error 2, empty 3) or its name. */
    private static ViewState stateFromAttribute(String value) {
        if (value == null) {
            return ViewState.CONTENT;
        }
        String trimmed = value.trim();
        try {
            int index = Integer.decode(trimmed);
            if (index >= 0 && index < ViewState.values().length) {
                return ViewState.values()[index];
            }
        } catch (NumberFormatException ignored) {
            for (ViewState state : ViewState.values()) {
                if (state.name().equals(trimmed.toUpperCase(Locale.ROOT))) {
                    return state;
                }
            }
        }
        return ViewState.CONTENT;
    }

    private void inflateStateView(int layoutRes, ViewState state) {
        if (layoutRes != 0) {
            setViewForState(LayoutInflater.from(getContext()).inflate(layoutRes, this, false), state);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!stateViews.containsValue(child) && !contentViews.contains(child)) {
            contentViews.add(child);
            if (stateViews.get(ViewState.CONTENT) == null) {
                stateViews.put(ViewState.CONTENT, child);
            }
        }
        super.addView(child, index, params);
        child.setVisibility(isShown(child) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void removeView(View view) {
        forget(view);
        super.removeView(view);
    }

    private void forget(View view) {
        contentViews.remove(view);
        for (ViewState state : ViewState.values()) {
            if (stateViews.get(state) == view) {
                stateViews.remove(state);
            }
        }
        if (stateViews.get(ViewState.CONTENT) == null && !contentViews.isEmpty()) {
            stateViews.put(ViewState.CONTENT, contentViews.get(0));
        }
    }

    public void setViewForState(View view, ViewState state) {
        View old = stateViews.get(state);
        if (old != null && old != view) {
            forget(old);
            super.removeView(old);
        }
        if (view == null) {
            return;
        }
        if (view.getParent() == this) {
            forget(view);
            super.removeView(view);
        }
        stateViews.put(state, view);
        if (state == ViewState.CONTENT) {
            contentViews.add(0, view);
        }
        super.addView(view, -1, view.getLayoutParams() != null ? view.getLayoutParams()
                : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        applyState();
    }

    public void setViewForState(int layoutRes, ViewState state) {
        setViewForState(LayoutInflater.from(getContext()).inflate(layoutRes, this, false), state);
    }

    public View getView(ViewState state) {
        return stateViews.get(state);
    }

    public ViewState getViewState() {
        return viewState;
    }

    /**
     * Unlike the library's MultiStateView, this stub tells no StateListener of the change and does
     * not support the msv_animateViewChanges fade. The switch is only an immediate change of child
     * visibility.
     */
    public void setViewState(ViewState state) {
        if (state != null && state != viewState) {
            viewState = state;
            applyState();
        }
    }

    private boolean isShown(View child) {
        if (contentViews.contains(child)) {
            return viewState == ViewState.CONTENT;
        }
        return stateViews.get(viewState) == child;
    }

    private void applyState() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(isShown(child) ? View.VISIBLE : View.GONE);
        }
    }
}
