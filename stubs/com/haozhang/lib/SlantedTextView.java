// Replacement for SlantedTextView: draws a slanted band across one corner of the view with text
// along it.
package com.haozhang.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Layout attributes read by name: slantedText, slantedTextColor, slantedTextSize,
 * slantedBackgroundColor, slantedLength (band width), slantedMode (0 top-left, 1 top-right,
 * 2 bottom-left, 3 bottom-right).
 */
public class SlantedTextView extends View {

    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private float slantedLength;
    private int mode;

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bandPaint.setColor(0xFFFF5722);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(sp(12));
        slantedLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                int res = attrs.getAttributeResourceValue(i, 0);
                try {
                    if ("slantedText".equals(name)) {
                        CharSequence t = res != 0 ? getResources().getText(res) : attrs.getAttributeValue(i);
                        text = t == null ? "" : t.toString();
                    } else if ("slantedTextColor".equals(name)) {
                        textPaint.setColor(color(attrs, i, res));
                    } else if ("slantedBackgroundColor".equals(name)) {
                        bandPaint.setColor(color(attrs, i, res));
                    } else if ("slantedTextSize".equals(name)) {
                        textPaint.setTextSize(dimension(attrs, i, res));
                    } else if ("slantedLength".equals(name)) {
                        slantedLength = dimension(attrs, i, res);
                    } else if ("slantedMode".equals(name)) {
                        // The library also has modes 4 to 7, which fill the corner with a triangle
                        // instead of a band. Here the value is taken modulo 4, so those modes draw
                        // as bands: 5, for example, draws as band mode 1.
                        mode = attrs.getAttributeIntValue(i, 0) % 4;
                    }
                } catch (RuntimeException ignored) {
                    // An unreadable value keeps the default.
                }
            }
        }
    }

    private float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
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

    public SlantedTextView setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float l = Math.min(slantedLength, Math.min(w, h));
        Path band = new Path();
        float cx;
        float cy;
        float angle = (float) Math.toDegrees(Math.atan2(h, w));
        switch (mode) {
            case 1:
                band.moveTo(0, 0);
                band.lineTo(l, 0);
                band.lineTo(w, h - l);
                band.lineTo(w, h);
                cx = (l / 2 + w) / 2;
                cy = (h - l / 2) / 2;
                break;
            case 2:
                band.moveTo(0, 0);
                band.lineTo(0, l);
                band.lineTo(w - l, h);
                band.lineTo(w, h);
                cx = (w - l / 2) / 2;
                cy = (l / 2 + h) / 2;
                break;
            case 3:
                band.moveTo(w, 0);
                band.lineTo(w, l);
                band.lineTo(l, h);
                band.lineTo(0, h);
                cx = (w + l / 2) / 2;
                cy = (l / 2 + h) / 2;
                angle = -angle;
                break;
            default:
                band.moveTo(w - l, 0);
                band.lineTo(w, 0);
                band.lineTo(0, h);
                band.lineTo(0, h - l);
                cx = (w - l / 2) / 2;
                cy = (h - l / 2) / 2;
                angle = -angle;
                break;
        }
        band.close();
        canvas.drawPath(band, bandPaint);
        canvas.save();
        canvas.rotate(angle, cx, cy);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
        canvas.restore();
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
