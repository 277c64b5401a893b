package quaralix.esaisj.com.app.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A bubble popup holding the "more" menu of an order card: the bubble view is set once and shown
 * next to its anchor.
 */
public class NinePopupWindow extends PopupWindow {

    private final FrameLayout container;

    public NinePopupWindow(Context context) {
        super(context);
        container = new FrameLayout(context);
        setContentView(container);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setBubbleView(View view) {
        container.removeAllViews();
        container.addView(view);
    }

    /**
     * The bubble opens downward from its anchor.
     */
    public void setBubbleDown() {
        container.setBackgroundColor(Color.WHITE);
    }
}
