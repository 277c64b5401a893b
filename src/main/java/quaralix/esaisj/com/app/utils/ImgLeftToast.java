/*
 * Builds a TextView in code with white text on translucent black and puts the optional drawable at
 * its left. It then shows the view as a short toast centred on screen. A null context shows
 * nothing.
 */
package quaralix.esaisj.com.app.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast whose text has an image on its left.
 */
public class ImgLeftToast {

    public static void showTextWithImg(Context context, String text, Drawable drawable) {
        if (context == null) {
            return;
        }
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(0xFFFFFFFF);
        textView.setBackgroundColor(0xCC000000);
        // 12dp in pixels; at density 2.0, pad is 24px, giving 12px vertical padding and a 48px
        // square icon.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad / 2, pad, pad / 2);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        if (drawable != null) {
            // setCompoundDrawables uses the drawable's own bounds, so they must be set first or
            // the icon has no size.
            drawable.setBounds(0, 0, pad * 2, pad * 2);
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setCompoundDrawablePadding(pad / 2);
        }
        // Only the toast uses the application context; the view is still built on the given
        // context.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(textView);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
