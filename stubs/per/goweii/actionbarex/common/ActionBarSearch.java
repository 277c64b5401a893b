// Replacement for goweii ActionBarEx: ActionBarSearch, a title bar with a left icon, a search
// field and a right text (the search button).
package per.goweii.actionbarex.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Layout attributes read by name: abs_leftIconRes, abs_leftIconColor, abs_titleText,
 * abs_titleHintText (also abs_hintText), abs_titleTextColor, abs_titleHintColor, abs_rightText,
 * abs_rightTextColor, abs_rightTextSize, ab_titleBarHeight. The right text defaults to 搜索.
 */
public class ActionBarSearch extends LinearLayout {

    private final ImageView leftIconView;
    private final EditText editTextView;
    private final TextView rightTextView;

    public ActionBarSearch(Context context) {
        this(context, null);
    }

    public ActionBarSearch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionBarSearch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Like ActionBarCommon, this bar reads its attributes only from its own XML tag, so values
        // set through a style or a theme are not applied, unlike the library's bar.
        AttrReader a = new AttrReader(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        float barHeight = a.dimension("ab_titleBarHeight");
        setMinimumHeight(barHeight > 0 ? (int) barHeight : dp(48));

        leftIconView = new ImageView(context);
        leftIconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        leftIconView.setPadding(dp(12), dp(12), dp(12), dp(12));
        Drawable leftIcon = a.drawable("abs_leftIconRes", "leftIconRes");
        leftIconView.setImageDrawable(leftIcon);
        leftIconView.setVisibility(leftIcon == null ? GONE : VISIBLE);
        Integer leftColor = a.color("abs_leftIconColor");
        if (leftColor != null) {
            leftIconView.setColorFilter(leftColor, PorterDuff.Mode.SRC_ATOP);
        }
        addView(leftIconView, new LayoutParams(dp(48), dp(48)));

        editTextView = new EditText(context);
        editTextView.setSingleLine(true);
        editTextView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        Integer textColor = a.color("abs_titleTextColor");
        editTextView.setTextColor(textColor != null ? textColor : 0xFF333333);
        Integer hintColor = a.color("abs_titleHintColor");
        editTextView.setHintTextColor(hintColor != null ? hintColor : 0xFF999999);
        editTextView.setText(a.text("abs_titleText"));
        editTextView.setHint(a.text("abs_titleHintText", "abs_hintText"));
        editTextView.setPadding(dp(12), 0, dp(12), 0);
        GradientDrawable box = new GradientDrawable();
        box.setColor(0xFFF2F2F2);
        box.setCornerRadius(dp(16));
        editTextView.setBackground(box);
        LayoutParams editParams = new LayoutParams(0, dp(32), 1f);
        editParams.leftMargin = leftIcon == null ? dp(12) : 0;
        addView(editTextView, editParams);

        rightTextView = new TextView(context);
        CharSequence right = a.text("abs_rightText", "rightText");
        rightTextView.setText(TextUtils.isEmpty(right) ? "搜索" : right);
        Integer rightColor = a.color("abs_rightTextColor");
        rightTextView.setTextColor(rightColor != null ? rightColor : 0xFF333333);
        float rightSize = a.dimension("abs_rightTextSize");
        if (rightSize > 0) {
            rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightSize);
        } else {
            rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
        rightTextView.setGravity(Gravity.CENTER);
        rightTextView.setPadding(dp(12), 0, dp(12), 0);
        addView(rightTextView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public EditText getEditTextView() {
        return editTextView;
    }

    public void setOnRightTextClickListener(final OnActionBarChildClickListener listener) {
        if (listener == null) {
            rightTextView.setOnClickListener(null);
            return;
        }
        rightTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
    }
}
