/*
 * Shows a non-cancelable code-entry dialog that displays the saved phone number, runs a resend
 * countdown on the get-code label and forwards get-code, voice-code and submit taps to a
 * host-supplied listener. The host registers the listener with setClickListener, reacts to
 * getCodeClick by requesting a code and then calls startCountDown. The countdown state lives in
 * the label text, which the voice-code tap checks to decide whether it may fire.
 */
package quaralix.esaisj.com.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import quaralix.esaisj.basic_core.utils.CountDownTextView;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.cml.CmlLoadingDialog;
import quaralix.esaisj.com.app.utils.AllUtils;
import quaralix.esaisj.com.app.utils.SettingsUtil;

public class VerificationCodeDialog extends Dialog {

    private Context mContext;
    /**
     * Assigned in onCreate and shared with startCountDown and the voice-code check.
     */
    private CountDownTextView tvGetCode;

    public VerificationCodeDialog(Context context) {
        // The HalfTransparentDialog style supplies the dialog theme; the window background is then
        // cleared to transparent below.
        super(context, R.style.HalfTransparentDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_verification_code);
        Window window = Objects.requireNonNull(getWindow());
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Back press and outside taps do not close the dialog, so the close icon is the way to
        // dismiss it.
        setCancelable(false);
        ImageView ivClose = findViewById(R.id.iv_close);
        TextView tvPhoneNumber = findViewById(R.id.tv_phone_number);
        final EditText etCode = findViewById(R.id.et_code);
        final TextView tvBottom = findViewById(R.id.tv_bottom);
        tvGetCode = findViewById(R.id.tv_get_code);
        TextView tvVoiceCode = findViewById(R.id.tv_voice_code);
        TextPaint paint = tvVoiceCode.getPaint();
        // setFlags replaces the paint's whole flag set with the underline flag rather than adding
        // to it.
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The formatted number is shown only when the saved phone is non-empty and longer than 7
        // characters; otherwise the layout's own text stays.
        if (!StringUtils.isEmpty(SettingsUtil.getPhone()) && SettingsUtil.getPhone().length() > 7) {
            tvPhoneNumber.setText(AllUtils.phone(SettingsUtil.getPhone()));
        }
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Grey when the field is empty and black otherwise, which matches the submit
                // handler ignoring an empty code.
                if (StringUtils.isEmpty(etCode.getText().toString())) {
                    tvBottom.setTextColor(Color.parseColor("#999999"));
                } else {
                    tvBottom.setTextColor(Color.parseColor("#000000"));
                }
            }
        });
        // While counting, the label reads "倒计时(" + remaining seconds + "s)" and ignores taps; the
        // step unit is one second.
        tvGetCode.setNormalText("获取验证码")
                .setCountDownText("倒计时(", "s)")
                .setCloseKeepCountDown(false)
                .setCountDownClickable(false)
                .setShowFormatTime(false)
                .setIntervalUnit(TimeUnit.SECONDS)
                .setOnCountDownFinishListener(() -> {
                    // After the first run finishes, the label switches to the resend text and any
                    // open loading dialog is closed.
                    tvGetCode.setNormalText("重新获取");
                    CmlLoadingDialog.dismissLoadingDialog();
                }).setOnClickListener(v -> {
            // Tapping only notifies the host; the countdown does not start here and waits for
            // startCountDown.
            if (!StringUtils.isEmpty(SettingsUtil.getPhone())) {
                clickListener.getCodeClick();
            }
        });
        tvVoiceCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The voice code is offered only when the label is not showing the countdown
                // prefix, so it is blocked while a countdown runs.
                if (!StringUtils.isEmpty(tvGetCode.getText().toString()) && !tvGetCode.getText().toString().contains("倒计时")) {
                    clickListener.voiceCodeClick();
                }
            }
        });
        tvBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null && !StringUtils.isEmpty(etCode.getText().toString())) {
                    clickListener.submitClick(etCode.getText().toString());
                }
            }
        });
    }

    /**
     * Runs for 60 seconds. tvGetCode is set in onCreate, so the dialog must be shown before this
     * is called.
     */
    public void startCountDown() {
        tvGetCode.startCountDown(60L);
    }

    /**
     * The submit handler skips a null listener; the get-code and voice-code handlers call it
     * directly.
     */
    private OnDialogButtonClickListener clickListener;

    public void setClickListener(OnDialogButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnDialogButtonClickListener {
        void getCodeClick();

        void voiceCodeClick();

        void submitClick(String code);
    }


}
