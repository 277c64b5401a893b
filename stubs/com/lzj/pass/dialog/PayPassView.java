// Replacement for PayPassDialog: PayPassView, a six-digit payment password pad with a close
// button, a "forgot password" link, six dots and a number keypad.
package com.lzj.pass.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PayPassView extends LinearLayout {

    public interface OnPayClickListener {
        void onPassFinish(String passContent);

        void onPayClose();

        void onPayForget();
    }

    private static final int LENGTH = 6;

    private final StringBuilder password = new StringBuilder();
    private final TextView[] boxes = new TextView[LENGTH];
    private final TextView amountView;
    private OnPayClickListener listener;

    public PayPassView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        FrameLayout header = new FrameLayout(context);
        TextView close = text("✕", 18, 0xFF666666);
        close.setPadding(dp(16), dp(12), dp(16), dp(12));
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPayClose();
                }
            }
        });
        header.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        TextView title = text("请输入支付密码", 17, 0xFF333333);
        header.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));

        amountView = text("", 15, 0xFF333333);
        amountView.setVisibility(GONE);
        addView(amountView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = text("", 20, 0xFF333333);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(Math.max(1, dp(1)), 0xFFCCCCCC);
            box.setBackground(border);
            row.addView(box, new LayoutParams(dp(44), dp(44)));
            boxes[i] = box;
        }
        LayoutParams rowParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rowParams.topMargin = dp(16);
        addView(row, rowParams);

        TextView forget = text("忘记密码？", 14, 0xFF1E7CE8);
        forget.setGravity(Gravity.END);
        forget.setPadding(dp(16), dp(12), dp(24), dp(16));
        forget.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPayForget();
                }
            }
        });
        addView(forget, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "⌫"};
        LinearLayout pad = new LinearLayout(context);
        pad.setOrientation(VERTICAL);
        pad.setBackgroundColor(0xFFE5E5E5);
        for (int r = 0; r < 4; r++) {
            LinearLayout keyRow = new LinearLayout(context);
            keyRow.setOrientation(HORIZONTAL);
            for (int c = 0; c < 3; c++) {
                final String key = keys[r * 3 + c];
                TextView k = text(key, 22, 0xFF333333);
                k.setBackgroundColor(key.isEmpty() ? 0xFFE5E5E5 : Color.WHITE);
                k.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onKey(key);
                    }
                });
                LayoutParams kp = new LayoutParams(0, dp(52), 1f);
                kp.setMargins(1, 1, 1, 1);
                keyRow.addView(k, kp);
            }
            pad.addView(keyRow);
        }
        addView(pad, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView text(String s, int sp, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void onKey(String key) {
        if (key.isEmpty()) {
            return;
        }
        if ("⌫".equals(key)) {
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
            }
        } else if (password.length() < LENGTH) {
            password.append(key);
        }
        for (int i = 0; i < LENGTH; i++) {
            boxes[i].setText(i < password.length() ? "●" : "");
        }
        if (password.length() == LENGTH && !"⌫".equals(key) && listener != null) {
            listener.onPassFinish(password.toString());
        }
    }

    /** Shows the withdrawal amount above the password boxes. */
    public void setIsTixian(String amount) {
        amountView.setText("提现金额：¥" + amount);
        amountView.setVisibility(amount == null ? GONE : VISIBLE);
    }

    public void setPayClickListener(OnPayClickListener listener) {
        this.listener = listener;
    }
}
