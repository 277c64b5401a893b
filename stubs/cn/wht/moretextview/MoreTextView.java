// Replacement for MoreTextView: a text that folds to a few lines with an arrow that expands and
// folds it again; the fold state is kept per list position.
package cn.wht.moretextview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Layout attributes read by name: textSize and textColor (android: or app:), maxLine (lines
 * shown while folded, default 1).
 */
public class MoreTextView extends LinearLayout {

    private final TextView contentView;
    private final TextView arrowView;
    private final SparseBooleanArray expandedStates = new SparseBooleanArray();
    private int foldedLines = 1;
    private int position = -1;
    private boolean foldable;

    public MoreTextView(Context context) {
        this(context, null);
    }

    public MoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.TOP);
        contentView = new TextView(context);
        contentView.setTextColor(0xFF666666);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        arrowView = new TextView(context);
        arrowView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        arrowView.setTextColor(0xFF999999);
        arrowView.setPadding(dp(6), 0, dp(2), 0);
        arrowView.setVisibility(GONE);
        readAttrs(attrs);
        addView(contentView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(arrowView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        OnClickListener toggle = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!foldable) {
                    return;
                }
                boolean expanded = !expandedStates.get(position, false);
                expandedStates.put(position, expanded);
                apply();
            }
        };
        arrowView.setOnClickListener(toggle);
        contentView.setOnClickListener(toggle);
        contentView.setClickable(false);
        apply();
    }

    private void readAttrs(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            try {
                if ("textColor".equals(name)) {
                    int res = attrs.getAttributeResourceValue(i, 0);
                    contentView.setTextColor(res != 0 ? getResources().getColor(res)
                            : parseColor(attrs.getAttributeValue(i)));
                } else if ("textSize".equals(name)) {
                    int res = attrs.getAttributeResourceValue(i, 0);
                    if (res != 0) {
                        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(res));
                    } else {
                        String v = attrs.getAttributeValue(i).replace("dip", "").replace("dp", "").replace("sp", "");
                        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(v));
                    }
                } else if ("maxLine".equals(name)) {
                    foldedLines = Math.max(1, attrs.getAttributeIntValue(i, 1));
                }
            } catch (RuntimeException ignored) {
                // An unreadable value keeps the default.
            }
        }
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void apply() {
        boolean expanded = expandedStates.get(position, false);
        arrowView.setVisibility(foldable ? VISIBLE : GONE);
        arrowView.setText(expanded ? "收起 ▲" : "展开 ▼");
        contentView.setClickable(foldable);
        contentView.setMaxLines(!foldable || expanded ? Integer.MAX_VALUE : foldedLines);
    }

    /** Shows the text for the list row at position, folded unless that row was expanded. */
    public void setText(CharSequence text, int position) {
        this.position = position;
        contentView.setText(text);
        apply();
    }

    public void setTextColor(int color) {
        contentView.setTextColor(color);
    }

    /** Shows the expand arrow; the text folds to maxLine lines. */
    public void setFoldImage() {
        foldable = true;
        apply();
    }

    /** Hides the arrow; the whole text shows. */
    public void hideFoldImage() {
        foldable = false;
        apply();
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
