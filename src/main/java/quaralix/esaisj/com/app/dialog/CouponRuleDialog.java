/*
 * Shows the coupon usage rules in a dialog built through kale's BaseEasyDialog builder. The
 * builder stores three texts in an arguments Bundle, and onCreate reads them back into fields.
 * bindViews finds the confirm button, and setViews labels it and wires its tap to the
 * OnDialogButtonClickListener.
 */
package quaralix.esaisj.com.app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import kale.ui.view.dialog.BaseCustomDialog;
import kale.ui.view.dialog.BaseEasyDialog;

import quaralix.esaisj.com.app.R;

/**
 * <pre>
 *     @describe : 优惠券使用规则
 * </pre>
 */
public class CouponRuleDialog extends BaseCustomDialog {

    /**
     * The builder writes with these keys and onCreate reads with them. Changing only one side
     * loses the value.
     */
    private static final String KEY_INPUT_TEXT = "key_input_text";
    private static final String KEY_INPUT_TEXT2 = "key_input_text2";
    private static final String KEY_INPUT_TEXT3 = "key_input_text3";

    private CharSequence mInputText;
    private CharSequence mInputText2;
    private CharSequence mInputText3;
    private TextView bt2;

    public static class Builder extends BaseEasyDialog.Builder<CouponRuleDialog.Builder> {

        private Bundle bundle = new Bundle();

        public Builder(Context context) {
            super(context);
        }

        /**
         * @param inputText2 按钮
         */
        public CouponRuleDialog.Builder setInputText(CharSequence inputText, CharSequence inputText2, CharSequence inputText3) {
            // Null texts are stored as null and read back as null; for the button text, setViews
            // then keeps the layout's own label.
            bundle.putCharSequence(KEY_INPUT_TEXT, inputText);
            bundle.putCharSequence(KEY_INPUT_TEXT2, inputText2);
            bundle.putCharSequence(KEY_INPUT_TEXT3, inputText3);
            return this;
        }

        @Override
        protected CouponRuleDialog createDialog() {
            final CouponRuleDialog dialog = new CouponRuleDialog();
            dialog.setArguments(bundle);
            return dialog;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 一定要记得 Call super
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, all three texts stay null.
        if (args != null) {
            mInputText = args.getCharSequence(KEY_INPUT_TEXT);
            mInputText2 = args.getCharSequence(KEY_INPUT_TEXT2);
            mInputText3 = args.getCharSequence(KEY_INPUT_TEXT3);
        }
    }

    @Override
    protected void bindViews(final View root) {
        bt2 = (TextView) findView(R.id.sure);
    }

    @Override
    protected void setViews() {
        // The second text labels the confirm button found in bindViews. When it is null, the
        // layout's own label stays.
        if (mInputText2 != null) {
            bt2.setText(mInputText2);
        }
        // The tap calls okButtonClick when a listener is set, then always dismisses.
        bt2.setOnClickListener((v)->{
            if (buttonClickListener != null) {
                buttonClickListener.okButtonClick();
            }
            dismiss();
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_coupon_rule;
    }

    private OnDialogButtonClickListener buttonClickListener;

    public void setOnButtonClickListener(OnDialogButtonClickListener l) {
        buttonClickListener = l;
    }

    public interface OnDialogButtonClickListener {
        void okButtonClick();

        void cancelButtonClick();
    }
}
