// Replacement for goweii ActionBarEx: ActionBarCommon, a title bar with a left icon/text, a
// centred title and a right text/icon, configured from layout attributes.
package per.goweii.actionbarex.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Layout attributes read by name: abc_leftIconRes, abc_leftIconColor, abc_leftText,
 * abc_leftTextColor, abc_leftTextSize, abc_titleText (also titleText, titleBarText),
 * abc_titleTextColor, abc_titleTextSize, abc_rightText, abc_rightTextColor, abc_rightTextSize,
 * abc_rightIconRes, abc_rightIconColor, ab_titleBarHeight, ab_bottomLineColor,
 * ab_bottomLineHeight, abc_leftIconClickToFinish, abc_leftTextClickToFinish. The left icon and
 * text do nothing until a caller sets a listener, or the layout sets the ClickToFinish flag. A left
 * text beside the left icon (a back with its word) is one control with it: a tap on the text or
 * around it runs the icon's click, and hiding or showing the icon hides or shows the text.
 */
public class ActionBarCommon extends FrameLayout {

    private static final int DEFAULT_TEXT_COLOR = 0xFF333333;

    private final ImageView leftIconView;
    private final TextView leftTextView;
    private final TextView titleTextView;
    private final TextView rightTextView;
    private final ImageView rightIconView;

    public ActionBarCommon(Context context) {
        this(context, null);
    }

    public ActionBarCommon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionBarCommon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each bar attribute is read only from this view's own XML tag, so a value set through a
        // style, through defStyleAttr or by a theme has no effect here, unlike the library's bar,
        // which reads its attributes through the styled-attribute lookup.
        AttrReader a = new AttrReader(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        float barHeight = a.dimension("ab_titleBarHeight");
        setMinimumHeight(barHeight > 0 ? (int) barHeight : dp(48));

        LinearLayout left = new LinearLayout(context);
        left.setOrientation(LinearLayout.HORIZONTAL);
        left.setGravity(Gravity.CENTER_VERTICAL);
        leftIconView = new ImageView(context) {
            @Override
            public void setVisibility(int visibility) {
                super.setVisibility(visibility);
                // the word beside a back icon is part of the back: shown and hidden with it
                if (leftTextView != null && getDrawable() != null && leftTextView.length() > 0) {
                    leftTextView.setVisibility(visibility);
                }
            }
        };
        leftIconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        CharSequence leftText = a.text("abc_leftText", "leftText");
        boolean iconWithText = !TextUtils.isEmpty(leftText);
        leftIconView.setPadding(dp(12), dp(12), iconWithText ? dp(4) : dp(12), dp(12));
        Drawable leftIcon = a.drawable("abc_leftIconRes", "leftIconRes");
        leftIconView.setImageDrawable(leftIcon);
        leftIconView.setVisibility(leftIcon == null ? GONE : VISIBLE);
        tint(leftIconView, a.color("abc_leftIconColor"));
        left.addView(leftIconView, new LinearLayout.LayoutParams(iconWithText ? dp(40) : dp(48), dp(48)));
        leftTextView = makeText(context, leftText,
                a.color("abc_leftTextColor"), a.dimension("abc_leftTextSize"), 15);
        leftTextView.setPadding(leftIcon == null ? dp(12) : 0, 0, dp(8), 0);
        leftTextView.setGravity(Gravity.CENTER_VERTICAL);
        left.addView(leftTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // A tap anywhere on the left area (the word too) is a tap on the back icon, whose
        // listener the layout's ClickToFinish flag or the app's code sets.
        left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftIconView.getVisibility() == VISIBLE) {
                    leftIconView.performClick();
                }
            }
        });
        addView(left, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        titleTextView = makeText(context, a.text("abc_titleText", "titleText", "titleBarText"),
                a.color("abc_titleTextColor", "titleTextColor"), a.dimension("abc_titleTextSize"), 17);
        titleTextView.setVisibility(VISIBLE);
        titleTextView.setGravity(Gravity.CENTER);
        titleTextView.setSingleLine(true);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        titleParams.leftMargin = dp(80);
        titleParams.rightMargin = dp(80);
        addView(titleTextView, titleParams);

        LinearLayout right = new LinearLayout(context);
        right.setOrientation(LinearLayout.HORIZONTAL);
        right.setGravity(Gravity.CENTER_VERTICAL);
        rightTextView = makeText(context, a.text("abc_rightText", "rightText"),
                a.color("abc_rightTextColor"), a.dimension("abc_rightTextSize"), 15);
        rightTextView.setPadding(dp(8), 0, dp(12), 0);
        rightTextView.setGravity(Gravity.CENTER);
        right.addView(rightTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        rightIconView = new ImageView(context);
        rightIconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        rightIconView.setPadding(dp(12), dp(12), dp(12), dp(12));
        Drawable rightIcon = a.drawable("abc_rightIconRes", "rightIconRes");
        rightIconView.setImageDrawable(rightIcon);
        rightIconView.setVisibility(rightIcon == null ? GONE : VISIBLE);
        tint(rightIconView, a.color("abc_rightIconColor"));
        right.addView(rightIconView, new LinearLayout.LayoutParams(dp(48), dp(48)));
        addView(right, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));

        if (a.bool(false, "abc_leftIconClickToFinish")) {
            leftIconView.setOnClickListener(new FinishOnClick());
        }
        if (a.bool(false, "abc_leftTextClickToFinish")) {
            leftTextView.setOnClickListener(new FinishOnClick());
        }

        Integer lineColor = a.color("ab_bottomLineColor");
        if (lineColor != null) {
            float lineHeight = a.dimension("ab_bottomLineHeight");
            View line = new View(context);
            line.setBackgroundColor(lineColor);
            addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    lineHeight > 0 ? Math.max(1, (int) lineHeight) : 1, Gravity.BOTTOM));
        }
    }

    /** Finishes the activity that holds this bar. */
    private static final class FinishOnClick implements OnClickListener {
        @Override
        public void onClick(View v) {
            Context c = v.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (c instanceof Activity) {
                ((Activity) c).finish();
            }
        }
    }

    private TextView makeText(Context context, CharSequence text, Integer color, float sizePx, int defaultSp) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color != null ? color : DEFAULT_TEXT_COLOR);
        if (sizePx > 0) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
        } else {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultSp);
        }
        tv.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        return tv;
    }

    private static void tint(ImageView view, Integer color) {
        if (color != null) {
            view.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getLeftIconView() {
        return leftIconView;
    }

    public void setOnLeftIconClickListener(final OnActionBarChildClickListener listener) {
        if (listener == null) {
            leftIconView.setOnClickListener(null);
            return;
        }
        leftIconView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
    }
}
