// Replacement for TimelineView: draws a timeline marker with a line above and below it (or left
// and right), leaving out the outer line of the first and last rows.
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Layout attributes read by name: marker (drawable), markerSize (dimension), startLineColor,
 * endLineColor (colors), lineWidth (dimension), lineOrientation (0 horizontal, 1 vertical; default
 * vertical).
 */
public class TimelineView extends View {

    private static final int NORMAL = 0;
    private static final int START = 1;
    private static final int END = 2;
    private static final int ONLYONE = 3;

    private Drawable marker;
    private int markerColor = 0xFFBFBFBF;
    private int markerSize;
    private int startLineColor = 0xFFBFBFBF;
    private int endLineColor = 0xFFBFBFBF;
    private int lineWidth;
    private boolean horizontal;
    private boolean showStartLine = true;
    private boolean showEndLine = true;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        markerSize = (int) (20 * density);
        lineWidth = (int) (2 * density);
        // Only the six attributes listed above are read. Other attributes of the library's
        // TimelineView, such as markerInCenter, linePadding or lineStyle for dashed lines, have no
        // effect here, so the marker is always centred and the lines are always solid.
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                int res = attrs.getAttributeResourceValue(i, 0);
                try {
                    if ("marker".equals(name) && res != 0) {
                        marker = getResources().getDrawable(res, context.getTheme());
                    } else if ("markerSize".equals(name)) {
                        markerSize = (int) dimension(attrs, i, res);
                    } else if ("lineWidth".equals(name)) {
                        lineWidth = (int) dimension(attrs, i, res);
                    } else if ("startLineColor".equals(name)) {
                        startLineColor = color(attrs, i, res);
                    } else if ("endLineColor".equals(name)) {
                        endLineColor = color(attrs, i, res);
                    } else if ("lineOrientation".equals(name)) {
                        horizontal = attrs.getAttributeIntValue(i, 1) == 0;
                    }
                } catch (RuntimeException ignored) {
                    // An unreadable value keeps the default.
                }
            }
        }
    }

    private int color(AttributeSet attrs, int i, int res) {
        return res != 0 ? getResources().getColor(res) : parseColor(attrs.getAttributeValue(i));
    }

    private float dimension(AttributeSet attrs, int i, int res) {
        if (res != 0) {
            return getResources().getDimension(res);
        }
        String v = attrs.getAttributeValue(i);
        int unit = TypedValue.COMPLEX_UNIT_PX;
        if (v.endsWith("dip")) {
            unit = TypedValue.COMPLEX_UNIT_DIP;
            v = v.substring(0, v.length() - 3);
        } else if (v.endsWith("dp") || v.endsWith("sp") || v.endsWith("px")) {
            unit = v.endsWith("px") ? TypedValue.COMPLEX_UNIT_PX
                    : v.endsWith("sp") ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP;
            v = v.substring(0, v.length() - 2);
        }
        return TypedValue.applyDimension(unit, Float.parseFloat(v), getResources().getDisplayMetrics());
    }

    /** START for the first row, END for the last, ONLYONE for a single row, else NORMAL. */
    public static int getTimeLineViewType(int position, int totalSize) {
        if (totalSize == 1) {
            return ONLYONE;
        } else if (position == 0) {
            return START;
        } else if (position == totalSize - 1) {
            return END;
        }
        return NORMAL;
    }

    /** Shows or hides the outer lines for the row's view type. */
    public void initLine(int viewType) {
        showStartLine = viewType != START && viewType != ONLYONE;
        showEndLine = viewType != END && viewType != ONLYONE;
        invalidate();
    }

    public void setLineSize(int lineSize) {
        this.lineWidth = lineSize;
        invalidate();
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    public void setMarker(Drawable marker, int color) {
        this.marker = marker == null ? null : marker.mutate();
        this.markerColor = color;
        if (this.marker != null) {
            this.marker.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = resolveSize(markerSize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize(markerSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        int size = Math.min(markerSize, Math.min(w, h));
        int cx = getPaddingLeft() + w / 2;
        int cy = getPaddingTop() + h / 2;
        int left = cx - size / 2;
        int top = cy - size / 2;
        if (lineWidth > 0) {
            linePaint.setStrokeWidth(lineWidth);
            if (horizontal) {
                if (showStartLine) {
                    linePaint.setColor(startLineColor);
                    canvas.drawLine(0, cy, left, cy, linePaint);
                }
                if (showEndLine) {
                    linePaint.setColor(endLineColor);
                    canvas.drawLine(left + size, cy, getWidth(), cy, linePaint);
                }
            } else {
                if (showStartLine) {
                    linePaint.setColor(startLineColor);
                    canvas.drawLine(cx, 0, cx, top, linePaint);
                }
                if (showEndLine) {
                    linePaint.setColor(endLineColor);
                    canvas.drawLine(cx, top + size, cx, getHeight(), linePaint);
                }
            }
        }
        if (marker != null) {
            marker.setBounds(left, top, left + size, top + size);
            marker.draw(canvas);
        } else {
            markerPaint.setColor(markerColor);
            canvas.drawCircle(cx, cy, size / 2f, markerPaint);
        }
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
