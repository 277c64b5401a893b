// Replacement for kongzue DialogV3: BottomMenu, a bottom sheet listing text items and a cancel
// row; a tap reports the item's text and index and closes the menu.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;

public class BottomMenu {

    public interface OnBindView {
        void onBind(BottomMenu bottomMenu, View v);
    }

    private final Context context;
    private final Dialog dialog;
    private final LinearLayout panel;

    private BottomMenu(Context context, String[] items, final OnMenuItemClickListener listener) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                final String text = items[i];
                final int index = i;
                TextView row = row(text, 0xFF333333);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onClick(text, index);
                        }
                    }
                });
                panel.addView(row);
                panel.addView(divider(1));
            }
        }
        panel.addView(divider(8));
        TextView cancel = row("取消", 0xFF666666);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        panel.addView(cancel);
        dialog.setContentView(panel);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setCanceledOnTouchOutside(true);
    }

    private TextView row(String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.WHITE);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
        return tv;
    }

    private View divider(int heightDp) {
        View v = new View(context);
        v.setBackgroundColor(0xFFEEEEEE);
        v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                heightDp == 1 ? 1 : dp(heightDp)));
        return v;
    }

    private int dp(float v) {
        return (int) (v * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Takes any Context and builds a plain Dialog, where kongzue DialogV3 takes an
     * AppCompatActivity; the sheet here has no title and no theme styling, only the item rows,
     * thin dividers, a wider gap and a fixed cancel row, and each tap closes it before the
     * listener runs.
     */
    public static BottomMenu show(Context context, String[] menuTexts, OnMenuItemClickListener listener) {
        BottomMenu menu = new BottomMenu(context, menuTexts, listener);
        menu.dialog.show();
        return menu;
    }

    /** Puts the inflated layout above the menu items and hands it to onBindView. */
    public BottomMenu setCustomView(int layoutResId, OnBindView onBindView) {
        View custom = LayoutInflater.from(context).inflate(layoutResId, panel, false);
        panel.addView(custom, 0);
        if (onBindView != null) {
            onBindView.onBind(this, custom);
        }
        return this;
    }
}
