/*
 * Grows a view from zero to its natural height, or shrinks it to zero and hides it. A 200 ms
 * ValueAnimator rewrites the layout height on each frame.
 */
package quaralix.esaisj.com.app.utils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Opens and closes a view by animating its height.
 */
public class AnimUtils {
    private static final long DURATION = 200;

    public static void expand(final View view) {
        // Measured at most the parent's width with unbounded height, so the target is the height
        // the content wants; the parent must already be laid out.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int target = view.getMeasuredHeight();
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(0, target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> {
            int value = (int) a.getAnimatedValue();
            // On the last frame the height becomes WRAP_CONTENT, so later content changes can
            // still resize the view.
            view.getLayoutParams().height = value == target ? ViewGroup.LayoutParams.WRAP_CONTENT : value;
            view.requestLayout();
        });
        animator.start();
    }

    public static void collapse(final View view) {
        // Starts from the last measured height, so the view should already have been laid out.
        final int start = view.getMeasuredHeight();
        ValueAnimator animator = ValueAnimator.ofInt(start, 0);
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> {
            int value = (int) a.getAnimatedValue();
            if (value == 0) {
                view.setVisibility(View.GONE);
                // The height is reset after hiding, so a later expand measures the view afresh.
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                view.getLayoutParams().height = value;
            }
            view.requestLayout();
        });
        animator.start();
    }
}
