/*
 * Loads a drawable resource and tints it with a colour resource, returning null when the resource
 * gives no drawable.
 */
package quaralix.esaisj.com.app.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * A drawable of the app tinted with one of its colours (timeline markers).
 */
public class VectorDrawableUtils {

    public static Drawable getDrawable(Context context, int drawableResId, int colorResId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
        if (drawable == null) {
            return null;
        }
        // Wrapping and mutating give the tint its own drawable state, so other users of the same
        // resource keep their colour.
        drawable = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorResId));
        return drawable;
    }
}
