// Replacement for YCDialog's toast helper (com.pedaily.yc.ycdialoglib.toast): init() keeps the
// application; showRoundRectToast() really shows a short Toast of the text on a dark rounded
// background.
package com.pedaily.yc.ycdialoglib.toast;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {
    private static Context appContext;

    private ToastUtils() {
    }

    public static void init(Application application) {
        appContext = application;
    }

    public static void showRoundRectToast(CharSequence content) {
        if (appContext == null) {
            throw new IllegalStateException("ToastUtils.init(Application) has not been called");
        }
        if (content == null || content.length() == 0) {
            return;
        }
        float density = appContext.getResources().getDisplayMetrics().density;
        TextView text = new TextView(appContext);
        text.setText(content);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setGravity(Gravity.CENTER);
        int padH = Math.round(20 * density);
        int padV = Math.round(10 * density);
        text.setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(8 * density);
        text.setBackground(background);
        Toast toast = Toast.makeText(appContext, content, Toast.LENGTH_SHORT);
        toast.setView(text);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
