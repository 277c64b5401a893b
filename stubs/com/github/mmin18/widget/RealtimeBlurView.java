// Replacement for RealtimeBlurView: a view that covers what is behind it with a translucent
// overlay colour (the frosted look without the blur). Layout attribute read by name:
// realtimeOverlayColor (default translucent white).
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {

    private int overlayColor = 0xAAFFFFFF;

    public RealtimeBlurView(Context context) {
        this(context, null);
    }

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if (!"realtimeOverlayColor".equals(attrs.getAttributeName(i))) {
                    continue;
                }
                try {
                    int res = attrs.getAttributeResourceValue(i, 0);
                    overlayColor = res != 0 ? getResources().getColor(res)
                            : parseColor(attrs.getAttributeValue(i));
                } catch (RuntimeException ignored) {
                    // An unreadable value keeps the default.
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(overlayColor);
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
