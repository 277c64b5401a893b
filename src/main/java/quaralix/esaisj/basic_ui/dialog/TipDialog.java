/*
 * Shows a confirm dialog with an optional title, message, example link, close icon and one or two
 * buttons. The chained setters, usually started from with(context), only store values in fields.
 * onCreate, which Android runs once when the dialog is first shown, reads those fields and applies
 * them to the views of basic_ui_dialog_tip. So every setter, and the gravity passed to show(int),
 * must come before the first show; later calls are stored but no longer reach the views.
 */
package quaralix.esaisj.basic_ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import quaralix.esaisj.basic_ui.R;

/**
 * 提示对话框：标题、内容、取消/确定按钮，链式设置后 show
 */
public class TipDialog extends Dialog {

    /**
     * Blue is used for the blue title, for the yes button when blueButtons is set, and for the no
     * text after lianggelanseBtn. Orange is the default yes colour, and the last two are the
     * default title and no-text colours.
     */
    private static final int COLOR_BLUE = Color.parseColor("#3A7BFF");
    private static final int COLOR_ORANGE = Color.parseColor("#FF6A00");
    private static final int COLOR_TITLE = Color.parseColor("#333333");
    private static final int COLOR_NO = Color.parseColor("#666666");

    private CharSequence title;
    /**
     * Stays 0 until titleSize is called, and 0 makes onCreate keep the size from the layout.
     */
    private float titleSize;
    private CharSequence message;
    private int messageGravity = Gravity.CENTER;
    private CharSequence yesText = "确定";
    private CharSequence noText = "取消";
    private View.OnClickListener onYes;
    private View.OnClickListener onNo;
    private View.OnClickListener onToTip;
    private boolean singleYesBtn;
    /**
     * Switches the yes colour from orange to blue; the no text colour comes only from noTextColor.
     */
    private boolean blueButtons;
    private boolean roundYesButton;
    private boolean blueTitle;
    private boolean showTips;
    private boolean showCloseBtn;
    private boolean cancelable = true;
    private boolean cancelableOnKeyBack = true;
    /**
     * Holds a colour int, not a resource id; 0 means unset and gives COLOR_NO in onCreate.
     */
    private int noTextColor;

    public TipDialog(@NonNull Context context) {
        super(context);
    }

    public static TipDialog with(Context context) {
        return new TipDialog(context);
    }

    public TipDialog title(CharSequence title) {
        this.title = title;
        return this;
    }

    /**
     * @param size 像素大小，如 getResources().getDimension(...)；小于 30 时按 sp 处理
     */
    public TipDialog titleSize(float size) {
        // Stored as is, and onCreate picks the unit: 18 becomes 18 sp, 48 becomes 48 px, and 0 or
        // less leaves the layout size.
        this.titleSize = size;
        return this;
    }

    public TipDialog message(CharSequence message) {
        this.message = message;
        return this;
    }

    public TipDialog yesText(CharSequence yesText) {
        this.yesText = yesText;
        return this;
    }

    public TipDialog noText(CharSequence noText) {
        this.noText = noText;
        return this;
    }

    public TipDialog onYes(View.OnClickListener onYes) {
        this.onYes = onYes;
        return this;
    }

    public TipDialog onNo(View.OnClickListener onNo) {
        this.onNo = onNo;
        return this;
    }

    /**
     * 只显示确定按钮
     */
    public TipDialog singleYesBtn() {
        this.singleYesBtn = true;
        return this;
    }

    /**
     * 确定按钮为蓝色
     */
    public TipDialog singisLanseBtn() {
        this.blueButtons = true;
        return this;
    }

    /**
     * 两个按钮都用蓝色
     */
    public TipDialog lianggelanseBtn() {
        this.blueButtons = true;
        // Shares noTextColor with setButtonTextColor, so whichever of the two is called last sets
        // the no colour.
        this.noTextColor = COLOR_BLUE;
        return this;
    }

    /**
     * 确定按钮为圆角实心按钮
     */
    public TipDialog singisYuanxingImg() {
        this.roundYesButton = true;
        return this;
    }

    /**
     * 标题为蓝色
     */
    public TipDialog biaotilanse() {
        this.blueTitle = true;
        return this;
    }

    public TipDialog setButtonTextColor(@ColorRes int colorRes) {
        this.noTextColor = ContextCompat.getColor(getContext(), colorRes);
        return this;
    }

    /**
     * 显示"查看示例"提示入口，点击回调 onToTipClick
     */
    public TipDialog isShowTips(boolean showTips) {
        this.showTips = showTips;
        return this;
    }

    public TipDialog onToTipClick(View.OnClickListener onToTip) {
        this.onToTip = onToTip;
        return this;
    }

    public TipDialog isShowCloseBtn(boolean showCloseBtn) {
        this.showCloseBtn = showCloseBtn;
        return this;
    }

    /**
     * 点击对话框外部是否关闭
     */
    public TipDialog cancelable(boolean cancelable) {
        // onCreate applies this only when cancelableOnKeyBack is also true.
        this.cancelable = cancelable;
        return this;
    }

    /**
     * 返回键是否关闭
     */
    public TipDialog cancelableOnKeyBack(boolean cancelableOnKeyBack) {
        this.cancelableOnKeyBack = cancelableOnKeyBack;
        return this;
    }

    /**
     * @param messageGravity 内容的对齐方式，如 Gravity.LEFT(3)
     */
    public void show(int messageGravity) {
        // Takes effect only before the dialog has been created; after that the gravity is stored
        // but the message view is not updated.
        this.messageGravity = messageGravity;
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.basic_ui_dialog_tip);
        Window window = getWindow();
        if (window != null) {
            // Transparent, so only the layout's own background shows. The width is 80% of the
            // screen, so 1080 px gives 864 px, and the height wraps the content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The back key follows cancelableOnKeyBack alone, while an outside tap needs both flags:
        // cancelable(true) with cancelableOnKeyBack(false) lets neither close the dialog.
        setCancelable(cancelableOnKeyBack);
        setCanceledOnTouchOutside(cancelable && cancelableOnKeyBack);

        TextView tvTitle = findViewById(R.id.tv_tip_title);
        TextView tvMessage = findViewById(R.id.tv_tip_message);
        TextView tvTips = findViewById(R.id.tv_tip_example);
        ImageView ivClose = findViewById(R.id.iv_tip_close);
        TextView tvNo = findViewById(R.id.tv_tip_no);
        TextView tvYes = findViewById(R.id.tv_tip_yes);
        View divider = findViewById(R.id.v_tip_btn_divider);

        // A null or empty title hides the view.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvTitle.setText(title);
        tvTitle.setTextColor(blueTitle ? COLOR_BLUE : COLOR_TITLE);
        // Values under 30 are read as sp and others as px, so a getDimension result of 54 px stays
        // 54 px.
        if (titleSize > 0) {
            if (titleSize < 30) {
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
            } else {
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
            }
        }
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        tvMessage.setText(message);
        tvMessage.setGravity(messageGravity);

        tvTips.setVisibility(showTips ? View.VISIBLE : View.GONE);
        // The listener is set even while the text is hidden, and with no onToTip a tap does
        // nothing.
        tvTips.setOnClickListener(v -> {
            if (onToTip != null) {
                onToTip.onClick(v);
            }
        });
        ivClose.setVisibility(showCloseBtn ? View.VISIBLE : View.GONE);
        // The close label copies the icon's visibility but has no click listener of its own.
        findViewById(R.id.tv_tip_close).setVisibility(ivClose.getVisibility());
        ivClose.setOnClickListener(v -> dismiss());

        tvNo.setText(noText);
        // A colour that resolves to 0 (fully transparent) is also treated as unset and shown grey.
        tvNo.setTextColor(noTextColor != 0 ? noTextColor : COLOR_NO);
        tvNo.setVisibility(singleYesBtn ? View.GONE : View.VISIBLE);
        divider.setVisibility(singleYesBtn ? View.GONE : View.VISIBLE);
        tvNo.setOnClickListener(v -> {
            // The dialog is dismissed first, then onNo gets the tapped view; with no listener the
            // tap only closes the dialog.
            dismiss();
            if (onNo != null) {
                onNo.onClick(v);
            }
        });

        tvYes.setText(yesText);
        int yesColor = blueButtons ? COLOR_BLUE : COLOR_ORANGE;
        // When rounded, the button becomes a filled pill in yesColor with white text, and the 100
        // px radius rounds the ends fully on buttons up to 200 px tall. Otherwise only the text
        // takes yesColor.
        if (roundYesButton) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(yesColor);
            background.setCornerRadius(100f);
            tvYes.setBackground(background);
            tvYes.setTextColor(Color.WHITE);
        } else {
            tvYes.setTextColor(yesColor);
        }
        tvYes.setOnClickListener(v -> {
            dismiss();
            if (onYes != null) {
                onYes.onClick(v);
            }
        });
    }
}
