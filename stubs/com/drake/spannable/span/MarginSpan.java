// Stand-in for the drake Spannable library's MarginSpan (not served by any registry), as the
// served spannablex calls it: the spanned text is shown as a gap of the given width in pixels,
// filled with the given colour (0 = transparent).
package com.drake.spannable.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MarginSpan extends ReplacementSpan {

    private final int width;
    private final int color;
    private final Paint fill = new Paint();

    public MarginSpan(int width, int color) {
        this.width = width;
        this.color = color;
        fill.setColor(color);
        fill.setStyle(Paint.Style.FILL);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        return width;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        if (color != 0) {
            canvas.drawRect(x, top, x + width, bottom, fill);
        }
    }
}
