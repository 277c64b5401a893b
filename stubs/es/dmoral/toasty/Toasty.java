// Replacement for Toasty (es.dmoral.toasty): builds a Toast whose text sits on a coloured,
// rounded background (red for error, dark grey for normal); the caller shows it.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public final class Toasty {
    private static final int ERROR_COLOR = Color.parseColor("#D50000");
    private static final int NORMAL_COLOR = Color.parseColor("#353A3E");

    private Toasty() {
    }

    /**
     * In this stub the toast shows only the coloured text with no icon, unlike Toasty, whose error
     * toast carries an error icon beside the text by default.
     */
    public static Toast error(Context context, CharSequence message) {
        return error(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return make(context, message, duration, ERROR_COLOR);
    }

    public static Toast normal(Context context, CharSequence message, int duration) {
        return make(context, message, duration, NORMAL_COLOR);
    }

    private static Toast make(Context context, CharSequence message, int duration, int color) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        float density = app.getResources().getDisplayMetrics().density;
        TextView text = new TextView(app);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        text.setGravity(Gravity.CENTER);
        int padH = Math.round(24 * density);
        int padV = Math.round(12 * density);
        text.setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(24 * density);
        text.setBackground(background);
        Toast toast = Toast.makeText(app, message, duration);
        toast.setView(text);
        return toast;
    }
}
