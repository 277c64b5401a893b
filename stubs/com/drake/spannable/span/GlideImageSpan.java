// Stand-in for the drake Spannable library's GlideImageSpan (not served by any registry), as the
// served spannablex calls it: an image in a TextView's text loaded with Glide from any model
// Glide takes (URL, Uri, File, resource id...), sized on request, with horizontal margins and
// centred on the text line. GIFs play with the given loop count.
package com.drake.spannable.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

public class GlideImageSpan extends ReplacementSpan {

    public enum Align {
        CENTER
    }

    private final TextView view;
    private final Object url;
    private int drawableWidth;
    private int drawableHeight;
    private int marginLeft;
    private int marginRight;
    private Align align = Align.CENTER;
    private int loopCount = GifDrawable.LOOP_FOREVER;
    private RequestOptions requestOption;

    private Drawable drawable;
    private boolean loadStarted;

    /** Drawables keep their callback weakly, so the span holds it. */
    private final Drawable.Callback animationCallback = new Drawable.Callback() {
        @Override
        public void invalidateDrawable(@NonNull Drawable who) {
            view.invalidate();
        }

        @Override
        public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
            view.postDelayed(what, when - SystemClock.uptimeMillis());
        }

        @Override
        public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
            view.removeCallbacks(what);
        }
    };

    public GlideImageSpan(TextView view, Object url) {
        this.view = view;
        this.url = url;
    }

    /** Size in pixels; a side that is not positive follows the other at the image's aspect ratio. */
    public GlideImageSpan setDrawableSize(int width, int height) {
        drawableWidth = width;
        drawableHeight = height;
        if (drawable != null) {
            applyBounds(drawable);
        }
        return this;
    }

    public GlideImageSpan setMarginHorizontal(int left, int right) {
        marginLeft = left;
        marginRight = right;
        return this;
    }

    public GlideImageSpan setAlign(Align align) {
        this.align = align == null ? Align.CENTER : align;
        return this;
    }

    /** How often a GIF plays; GifDrawable.LOOP_FOREVER (the default) plays it endlessly. */
    public GlideImageSpan setLoopCount(int loopCount) {
        this.loopCount = loopCount;
        return this;
    }

    public GlideImageSpan setRequestOption(RequestOptions requestOption) {
        this.requestOption = requestOption;
        return this;
    }

    private Drawable getDrawable() {
        if (!loadStarted) {
            loadStarted = true;
            if (requestOption != null && requestOption.getPlaceholderDrawable() != null) {
                drawable = requestOption.getPlaceholderDrawable();
                applyBounds(drawable);
            }
            load();
        }
        return drawable;
    }

    private void load() {
        RequestBuilder<Drawable> request = Glide.with(view).load(url);
        if (requestOption != null) {
            request = request.apply(requestOption);
        }
        int width = drawableWidth > 0 ? drawableWidth : Target.SIZE_ORIGINAL;
        int height = drawableHeight > 0 ? drawableHeight : Target.SIZE_ORIGINAL;
        request.into(new CustomTarget<Drawable>(width, height) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                show(resource);
                if (resource instanceof GifDrawable) {
                    GifDrawable gif = (GifDrawable) resource;
                    gif.setLoopCount(loopCount);
                    gif.setCallback(animationCallback);
                    gif.start();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (errorDrawable != null) {
                    show(errorDrawable);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                if (drawable instanceof GifDrawable) {
                    ((GifDrawable) drawable).stop();
                }
            }
        });
    }

    private void show(Drawable loaded) {
        drawable = loaded;
        applyBounds(loaded);
        // Setting the text again lays it out anew with the loaded image's size.
        view.setText(view.getText());
    }

    private void applyBounds(Drawable target) {
        int intrinsicWidth = Math.max(target.getIntrinsicWidth(), 0);
        int intrinsicHeight = Math.max(target.getIntrinsicHeight(), 0);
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
        target.setBounds(0, 0, width, height);
    }

    private Rect bounds() {
        Drawable current = getDrawable();
        if (current != null) {
            return current.getBounds();
        }
        // Before the image arrives, keep the requested space.
        return new Rect(0, 0, Math.max(drawableWidth, 0), Math.max(drawableHeight, 0));
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Rect bounds = bounds();
        if (fm != null) {
            Paint.FontMetricsInt textFm = paint.getFontMetricsInt();
            int imageHeight = bounds.height();
            int textCenter = (textFm.ascent + textFm.descent) / 2;
            fm.ascent = Math.min(textFm.ascent, textCenter - imageHeight / 2);
            fm.descent = Math.max(textFm.descent, textCenter + (imageHeight - imageHeight / 2));
            fm.top = Math.min(textFm.top, fm.ascent);
            fm.bottom = Math.max(textFm.bottom, fm.descent);
        }
        return marginLeft + bounds.width() + marginRight;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable current = getDrawable();
        if (current == null) {
            return;
        }
        Rect bounds = current.getBounds();
        Paint.FontMetricsInt textFm = paint.getFontMetricsInt();
        float transY = y + (textFm.ascent + textFm.descent) / 2f - bounds.height() / 2f;
        canvas.save();
        canvas.translate(x + marginLeft, transY);
        current.draw(canvas);
        canvas.restore();
    }
}
