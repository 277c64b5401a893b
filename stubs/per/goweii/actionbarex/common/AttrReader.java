// Replacement for goweii ActionBarEx: reads the title bar's layout attributes by name.
package per.goweii.actionbarex.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * Looks attributes up by their name in the AttributeSet (any namespace, so app:abc_titleText and
 * res-auto rewritten by aapt both match). Resource references are resolved, literals parsed.
 */
final class AttrReader {

    private final Context context;
    private final AttributeSet attrs;

    AttrReader(Context context, AttributeSet attrs) {
        this.context = context;
        this.attrs = attrs;
    }

    /**
     * Only attributes written directly on the view's XML tag are found here, unlike
     * obtainStyledAttributes, which also takes values from a style, a default style and the theme.
     * A theme reference such as ?attr is not resolved against the theme either.
     */
    private int index(String... names) {
        if (attrs == null) {
            return -1;
        }
        int count = attrs.getAttributeCount();
        for (String name : names) {
            for (int i = 0; i < count; i++) {
                if (name.equals(attrs.getAttributeName(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    CharSequence text(String... names) {
        int i = index(names);
        if (i < 0) {
            return null;
        }
        int res = attrs.getAttributeResourceValue(i, 0);
        if (res != 0) {
            try {
                return context.getResources().getText(res);
            } catch (RuntimeException e) {
                return null;
            }
        }
        return attrs.getAttributeValue(i);
    }

    Integer color(String... names) {
        int i = index(names);
        if (i < 0) {
            return null;
        }
        int res = attrs.getAttributeResourceValue(i, 0);
        try {
            if (res != 0) {
                return ContextCompat.getColor(context, res);
            }
            String v = attrs.getAttributeValue(i);
            return v == null ? null : parseColor(v);
        } catch (RuntimeException e) {
            return null;
        }
    }

    Drawable drawable(String... names) {
        int i = index(names);
        if (i < 0) {
            return null;
        }
        int res = attrs.getAttributeResourceValue(i, 0);
        if (res == 0) {
            return null;
        }
        try {
            return ContextCompat.getDrawable(context, res);
        } catch (RuntimeException e) {
            return null;
        }
    }

    boolean bool(boolean def, String... names) {
        int i = index(names);
        return i < 0 ? def : attrs.getAttributeBooleanValue(i, def);
    }

    /** A dimension in pixels, or -1 when absent or unreadable. */
    float dimension(String... names) {
        int i = index(names);
        if (i < 0) {
            return -1;
        }
        int res = attrs.getAttributeResourceValue(i, 0);
        try {
            if (res != 0) {
                return context.getResources().getDimension(res);
            }
            return parseDimension(attrs.getAttributeValue(i));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private float parseDimension(String v) {
        if (v == null) {
            return -1;
        }
        v = v.trim();
        String[] units = {"dip", "dp", "sp", "px", "pt", "mm", "in"};
        int[] kinds = {TypedValue.COMPLEX_UNIT_DIP, TypedValue.COMPLEX_UNIT_DIP, TypedValue.COMPLEX_UNIT_SP,
                TypedValue.COMPLEX_UNIT_PX, TypedValue.COMPLEX_UNIT_PT, TypedValue.COMPLEX_UNIT_MM,
                TypedValue.COMPLEX_UNIT_IN};
        for (int k = 0; k < units.length; k++) {
            if (v.endsWith(units[k])) {
                float n = Float.parseFloat(v.substring(0, v.length() - units[k].length()));
                return TypedValue.applyDimension(kinds[k], n, context.getResources().getDisplayMetrics());
            }
        }
        return Float.parseFloat(v);
    }

    /** Parses #RGB, #ARGB, #RRGGBB and #AARRGGBB. */
    static int parseColor(String v) {
        String s = v.trim();
        if (s.startsWith("#") && (s.length() == 4 || s.length() == 5)) {
            StringBuilder b = new StringBuilder("#");
            for (int k = 1; k < s.length(); k++) {
                b.append(s.charAt(k)).append(s.charAt(k));
            }
            s = b.toString();
        }
        return Color.parseColor(s);
    }
}
