// Replacement for PopupMenuView: a PopupWindow next to an anchor view listing option titles;
// a tap reports the option and its position.
package me.kareluo.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PopupMenuView extends PopupWindow {

    public interface OnOptionMenuClickListener {
        boolean onOptionMenuClick(int position, OptionMenu menu);
    }

    private final Context context;
    private final LinearLayout list;
    private final List<OptionMenu> menus = new ArrayList<>();
    private OnOptionMenuClickListener listener;

    /** The items come from setMenuItems; the resource id is not read. */
    public PopupMenuView(Context context, int menuRes) {
        // The menu resource is ignored here, unlike PopupMenuView, which builds its options from
        // that resource, so a caller must pass the options through setMenuItems or the popup opens
        // empty.
        super(context);
        this.context = context;
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(4);
        list.setPadding(0, pad, 0, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xF0333333);
        bg.setCornerRadius(dp(6));
        list.setBackground(bg);
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    private int dp(float v) {
        return (int) (v * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnMenuClickListener(OnOptionMenuClickListener listener) {
        this.listener = listener;
    }

    public void setMenuItems(List<OptionMenu> items) {
        menus.clear();
        if (items != null) {
            menus.addAll(items);
        }
        list.removeAllViews();
        for (int i = 0; i < menus.size(); i++) {
            final int position = i;
            final OptionMenu menu = menus.get(i);
            TextView row = new TextView(context);
            row.setText(menu.getTitle());
            row.setTextColor(Color.WHITE);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            row.setGravity(Gravity.CENTER);
            row.setPadding(dp(16), dp(10), dp(16), dp(10));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // This stub ignores the listener's boolean result and leaves the popup
                        // open after a tap, whereas in PopupMenuView a true result dismisses the
                        // menu.
                        listener.onOptionMenuClick(position, menu);
                    }
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** Shows the list under the anchor, or above it when there is no room below. */
    public void show(View anchor) {
        list.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = list.getMeasuredWidth();
        int h = list.getMeasuredHeight();
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        int xoff = anchor.getWidth() - w;
        if (loc[1] + anchor.getHeight() + h > screenHeight) {
            showAsDropDown(anchor, xoff, -(anchor.getHeight() + h));
        } else {
            showAsDropDown(anchor, xoff, 0);
        }
    }
}
