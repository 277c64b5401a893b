// Stand-in for the drake Spannable library's CenterImageSpan (not served by any registry), as the
// app and the served spannablex call it: an image in text, sized on request, with horizontal
// margins, centred on the text line (CENTER) or standing on the baseline (BASELINE).
package com.drake.spannable.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CenterImageSpan extends ImageSpan {

    public enum Align {
        CENTER,
        BASELINE
    }

    private int drawableWidth;
    private int drawableHeight;
    private int marginLeft;
    private int marginRight;
    private Align align = Align.CENTER;
    private Drawable sizedDrawable;

    public CenterImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public CenterImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    public CenterImageSpan(Context context, Uri uri) {
        super(context, uri);
    }

    public CenterImageSpan(Drawable drawable) {
        super(drawable);
    }

    public CenterImageSpan(Drawable drawable, String source) {
        super(drawable, source);
    }

    /**
     * Size in pixels. A side that is not positive follows the other side at the image's own
     * aspect ratio; both not positive keep the image's own size.
     */
    public CenterImageSpan setDrawableSize(int width, int height) {
        drawableWidth = width;
        drawableHeight = height;
        sizedDrawable = null;
        return this;
    }

    public CenterImageSpan setMarginHorizontal(int left, int right) {
        marginLeft = left;
        marginRight = right;
        return this;
    }

    public CenterImageSpan setAlign(Align align) {
        this.align = align == null ? Align.CENTER : align;
        return this;
    }

    @Override
    public Drawable getDrawable() {
        if (sizedDrawable == null) {
            Drawable drawable = super.getDrawable();
            if (drawable == null) {
                return null;
            }
            int intrinsicWidth = Math.max(drawable.getIntrinsicWidth(), 0);
            int intrinsicHeight = Math.max(drawable.getIntrinsicHeight(), 0);
            int width = drawableWidth;
            int height = drawableHeight;
            if (width <= 0 && height <= 0) {
                width = intrinsicWidth;
                height = intrinsicHeight;
            } else if (width <= 0) {
                width = intrinsicHeight > 0 ? height * intrinsicWidth / intrinsicHeight : height;
            } else if (height <= 0) {
                height = intrinsicWidth > 0 ? width * intrinsicHeight / intrinsicWidth : width;
            }
            drawable.setBounds(0, 0, width, height);
            sizedDrawable = drawable;
        }
        return sizedDrawable;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect bounds = drawable == null ? new Rect() : drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt textFm = paint.getFontMetricsInt();
            int imageHeight = bounds.height();
            if (align == Align.BASELINE) {
                fm.ascent = Math.min(textFm.ascent, -imageHeight);
                fm.descent = textFm.descent;
            } else {
                int textCenter = (textFm.ascent + textFm.descent) / 2;
                fm.ascent = Math.min(textFm.ascent, textCenter - imageHeight / 2);
                fm.descent = Math.max(textFm.descent, textCenter + (imageHeight - imageHeight / 2));
            }
            fm.top = Math.min(textFm.top, fm.ascent);
            fm.bottom = Math.max(textFm.bottom, fm.descent);
        }
        return marginLeft + bounds.width() + marginRight;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        Rect bounds = drawable.getBounds();
        float transY;
        if (align == Align.BASELINE) {
            transY = y - bounds.height();
        } else {
            Paint.FontMetricsInt textFm = paint.getFontMetricsInt();
            transY = y + (textFm.ascent + textFm.descent) / 2f - bounds.height() / 2f;
        }
        canvas.save();
        canvas.translate(x + marginLeft, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
