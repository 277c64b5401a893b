/*
 * Shows an image loaded with Glide beside a text field and two buttons, and reports the trimmed
 * text entered to a listener. Values travel from Builder.setInputText into a Bundle set as the
 * dialog's arguments; onCreate reads them back and setViews applies them. On confirm, an empty
 * entry is reported through the Router receiver for CodeSure instead of closing the dialog.
 */
package quaralix.esaisj.com.app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.silencedut.router.Router;

import kale.ui.view.dialog.BaseCustomDialog;
import kale.ui.view.dialog.BaseEasyDialog;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.router.CodeSure;

public class CodeDialog extends BaseCustomDialog {

    /**
     * Keys shared by Builder, which writes the Bundle, and onCreate, which reads it. Both sides
     * must use the same constant.
     */
    private static final String KEY_INPUT_TEXT = "key_input_text";
    private static final String KEY_INPUT_HINT = "key_input_hint";

    private CharSequence mInputText;

    private CharSequence mInputHint;

    private TextView bt1;
    private TextView bt2;

    private CodeDialog.OnDialogButtonClickListener buttonClickListner;
    private EditText et_code;
    private ImageView img_yangzhema;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mInputText = bundle.getCharSequence(KEY_INPUT_TEXT);
            mInputHint = bundle.getCharSequence(KEY_INPUT_HINT);
        }
    }

    public void setOnButtonClickListener(quaralix.esaisj.com.app.dialog.CodeDialog.OnDialogButtonClickListener listener) {
        this.buttonClickListner = listener;
    }

    @Override
    protected void bindViews(View root) {

        bt1 = findView(R.id.btcan);
        bt2 = findView(R.id.btsure);
        et_code = findView(R.id.et_code);
        img_yangzhema = findView(R.id.img_yangzhema);

    }

    @Override
    protected void setViews() {
        // The image is loaded only when an input text was supplied. The CharSequence is passed to
        // Glide as the model to load.
        if (mInputText != null)
            Glide.with(this).load(mInputText).into(img_yangzhema);
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses. cancelButtonClick on the listener is not called here.
                dismiss();
            }
        });

        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty after trim, so "  " triggers CodeError and
                // keeps the dialog open. Otherwise the listener, which must already be set,
                // receives the trimmed text.
                if (StringUtils.isEmpty(et_code.getText().toString().trim())) {
                    Router.instance().getReceiver(CodeSure.class).CodeError();
                } else {
                    buttonClickListner.okButtonClick(et_code.getText().toString().trim());
                    dismiss();
                }
            }
        });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_code;
    }

    public interface OnDialogButtonClickListener {

        void okButtonClick(String passWord);

        void cancelButtonClick();
    }

    public static class Builder extends BaseEasyDialog.Builder<Builder> {

        private Bundle bundle;

        public Builder(Context context) {
            super(context);
            // Each Builder owns one Bundle, and createDialog hands that same Bundle to the new
            // dialog, so setInputText must be called before building.
            bundle = new Bundle();
        }

        public Builder setInputText(CharSequence inputText, CharSequence inputHint) {
            bundle.putCharSequence(KEY_INPUT_TEXT, inputText);
            bundle.putCharSequence(KEY_INPUT_HINT, inputHint);
            return this;
        }

        @Override
        protected CodeDialog createDialog() {
            CodeDialog dialog = new CodeDialog();
            dialog.setArguments(bundle);
            return dialog;
        }

    }

}
