/*
 * Two-button confirmation dialog built on BaseCustomDialog and set up through its Builder. The
 * Builder packs up to three texts into an arguments Bundle, and onCreate reads them back into
 * fields. bindViews finds the views in the dialog layout, and setViews applies the texts and wires
 * the buttons to the OnDialogButtonClickListener. Each button calls its listener method and then
 * dismisses the dialog.
 */
package quaralix.esaisj.com.app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import kale.ui.view.dialog.BaseCustomDialog;
import kale.ui.view.dialog.BaseEasyDialog;

import quaralix.esaisj.com.app.R;

public class ServicePhoneDialog extends BaseCustomDialog {

    public static class Builder extends BaseEasyDialog.Builder<ServicePhoneDialog.Builder> {

        private Bundle bundle;

        public Builder(Context context) {
            super(context);
            bundle = new Bundle();
        }

        /**
         * inputText becomes the body text and text becomes the confirm button label. text2 is only
         * compared against a fixed string that hides the two extra info lines. Any key left unset
         * reads back as null and keeps the layout's default.
         */
        public ServicePhoneDialog.Builder setInputText(CharSequence inputText,CharSequence text, CharSequence text2) {
            bundle.putCharSequence(KEY_INPUT_TEXT, inputText);
            bundle.putCharSequence(KEY_INPUT_TEXT2, text);
            bundle.putCharSequence(KEY_INPUT_TEXT3, text2);
            return this;
        }

        @Override
        protected ServicePhoneDialog createDialog() {
            ServicePhoneDialog dialog = new ServicePhoneDialog();
            dialog.setArguments(bundle);
            return dialog;
        }
    }


    private static final String KEY_INPUT_TEXT = "key_input_text";
    private static final String KEY_INPUT_TEXT2 = "key_input_text2";
    private static final String KEY_INPUT_TEXT3 = "key_input_text3";
    private TextView textView;
    private TextView textView2;
    private TextView textView3;
    private TextView bt1;
    private TextView bt2;


    private CharSequence mInputText;

    private CharSequence mInputText2;
    private CharSequence mInputText3;

    private OnDialogButtonClickListener buttonClickListener;

    public static interface OnDialogButtonClickListener {

        public void cancelButtonClick();

        public void okButtonClick();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are absent when the dialog is created without the Builder, and in that case
        // all three texts stay null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mInputText = bundle.getCharSequence(KEY_INPUT_TEXT);
            mInputText2 = bundle.getCharSequence(KEY_INPUT_TEXT2);
            mInputText3 = bundle.getCharSequence(KEY_INPUT_TEXT3);
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_service_phone;
    }

    @Override
    protected void bindViews(View dialogLayout) {
        bt2 = (TextView) findView(R.id.sure);
        bt1 = (TextView) findView(R.id.cancle);
        textView = (TextView) findView(R.id.text);
        textView2 = (TextView) findView(R.id.tv_kehudianhua);
        textView3 = (TextView) findView(R.id.tv_kehuzhibanshijian);

    }

    @Override
    protected void setViews() {

        // contentEquals compares characters, so any CharSequence with the same text matches. The
        // null check comes first because a null third text means nothing is hidden.
        if(mInputText3!=null && "消失".contentEquals(mInputText3)){
            textView2.setVisibility(View.GONE);
            textView3.setVisibility(View.GONE);
        }
        if (null != mInputText) {
            textView.setText(mInputText);
        }
        if (null != mInputText2) {
            bt2.setText(mInputText2);
        }

        // setOnButtonClickListener must be called before either button is tapped, since both
        // handlers call the listener directly.
        bt1.setOnClickListener(v -> {
            buttonClickListener.cancelButtonClick();
            dismiss();
        });
        bt2.setOnClickListener(v -> {
            buttonClickListener.okButtonClick();

            dismiss();
        });


    }

    public void setOnButtonClickListener(OnDialogButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

}
