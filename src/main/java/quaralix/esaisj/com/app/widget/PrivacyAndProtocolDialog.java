/*
 * Shows a consent dialog that cannot be cancelled by the back key or an outside tap. Its body text
 * embeds three highlighted, clickable labels: a service agreement, a privacy policy and a
 * third-party safety text. The constructor inflates the layout and fills in the first-pass text.
 * show(listener) stores a callback that hears BUTTON_POSITIVE on agree and BUTTON_NEGATIVE on the
 * first cancel. Agreeing runs SDK setup, saves a preference flag and dismisses; the first cancel
 * sets isReject and swaps in a second-chance text whose links open a different activity, and a
 * second cancel ends the process.
 */
package quaralix.esaisj.com.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Process;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ut.mini.core.appstatus.UTMCAppStatusMonitor;

import quaralix.esaisj.basic_core.utils.PreferencesHelper;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.common.QbApp;
import quaralix.esaisj.com.app.module.activity.webview.WebViewNativeActivity;
import quaralix.esaisj.com.app.module.fragment.me.yinanwenti.YinanwentiActivity;

/**
 * 用户隐私政策以及用户协议政策
 *
 */
public class PrivacyAndProtocolDialog extends Dialog implements View.OnClickListener {
    /**
     * Optional callback set by show(listener); it stays null when plain show() is used, so every
     * call on it is null-checked.
     */
    private DialogInterface.OnClickListener listener;
    /**
     * False until the first cancel tap, and never reset afterwards; it decides whether cancel
     * swaps to the reject text or exits the process.
     */
    private boolean isReject;

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvAgree;
    private TextView tvCancel;

    /**
     * Creates a fresh dialog on every call; nothing is cached or reused.
     */
    public static PrivacyAndProtocolDialog getInstance(FragmentActivity activity) {
        return new PrivacyAndProtocolDialog(activity);
    }

    public PrivacyAndProtocolDialog(Context context) {
        super(context);
        // The layout must be set before init(), because the findViewById calls there resolve
        // against it.
        setContentView(R.layout.dialog_privacy_and_protocol);
        init();
    }

    private void init() {
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvAgree = findViewById(R.id.tv_agree);
        tvCancel = findViewById(R.id.tv_cancel);
        tvAgree.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        // LinkMovementMethod routes taps to the ClickableSpans added in initData; without it the
        // labels would be coloured but would not respond to taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setIncludeFontPadding(false);
        initData();
    }

    /**
     * Builds the first-pass body. The three label strings are formatted into the template, and
     * indexOf finds the first occurrence of each label. Each range [start, start+length) then gets
     * both a primary-colour span and a ClickableSpan. The template must contain every label: if
     * one is missing, indexOf returns -1 and setSpan throws. Example: a 4-character protocol label
     * starting at index 10 gets both spans over 10..14.
     */
    private void initData() {
        tvTitle.setText(R.string.login_privacy_and_protocol_dialog_title);
        String input_protocol = getContext().getString(R.string.login_privacy_and_protocol_dialog_protocol);
        String input_privacy = getContext().getString(R.string.login_privacy_and_protocol_dialog_privacy);
        String input_third_part_safety = getContext().getString(R.string.login_privacy_and_protocol_dialog_third_part_safety);
        String content = String.format(getContext().getString(R.string.login_privacy_and_protocol_dialog_content), input_protocol, input_privacy, input_third_part_safety);
        int protocolStart = content.indexOf(input_protocol);
        int privacyStart = content.indexOf(input_privacy);
        // Holds the start of the third-party safety label, not the end of the protocol label; both
        // spans for that label use it.
        int protocolEnd = content.indexOf(input_third_part_safety);
        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan protocolForegroundColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorPrimary));
        spannableString.setSpan(protocolForegroundColorSpan, protocolStart, protocolStart + input_protocol.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan privacyForegroundColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorPrimary));
        spannableString.setSpan(privacyForegroundColorSpan, privacyStart, privacyStart + input_privacy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan protocolEndForegroundColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorPrimary));
        spannableString.setSpan(protocolEndForegroundColorSpan, protocolEnd, protocolEnd + input_third_part_safety.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Each ClickableSpan overrides updateDrawState only to remove the default underline, so
        // the link looks like plain coloured text.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                 // Opens YinanwentiActivity with a fixed label string under the extra key "恩呀";
                 // the three links here differ only in that value.
                 Intent intent = new Intent(getContext(), YinanwentiActivity.class);
                intent.putExtra("恩呀","奇兵到家服务协议");
                 getContext().startActivity(intent);
            }
        }, protocolStart, protocolStart + input_protocol.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                 Intent intent = new Intent(getContext(), YinanwentiActivity.class);
                intent.putExtra("恩呀","奇兵到家隐私政策");
                 getContext().startActivity(intent);
            }
        }, privacyStart, privacyStart + input_privacy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                 Intent intent = new Intent(getContext(), YinanwentiActivity.class);
                intent.putExtra("恩呀","奇兵到家安全协议");
                 getContext().startActivity(intent);
            }
        }, protocolEnd,
                protocolEnd + input_third_part_safety.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableString);
        // A transparent highlight stops the TextView from painting a coloured box over a link
        // while it is pressed.
        tvContent.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Rebuilds the body for the state after a first cancel. It uses the same three labels and span
     * ranges as initData, but a different title and template. Its links open WebViewNativeActivity
     * with the label under the "type" extra, and the cancel button gets a new caption for the
     * final refusal.
     */
    private void includeRejectData() {
        tvTitle.setText(R.string.login_privacy_and_protocol_dialog_reject_title);
        final String input_protocol = getContext().getString(R.string.login_privacy_and_protocol_dialog_protocol);
        final String input_privacy = getContext().getString(R.string.login_privacy_and_protocol_dialog_privacy);
        final String input_third_part_safety = getContext().getString(R.string.login_privacy_and_protocol_dialog_third_part_safety);
        String content = String.format(getContext().getString(R.string.login_privacy_and_protocol_dialog_reject_content), input_protocol, input_privacy, input_third_part_safety);
        int input_protocol_index = content.indexOf(input_protocol);
        int input_privacy_index = content.indexOf(input_privacy);
        int input_third_part_safety_index = content.indexOf(input_third_part_safety);
        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan protocolForegroundColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorPrimary));
        spannableString.setSpan(protocolForegroundColorSpan, input_protocol_index, input_protocol_index + input_protocol.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan privacyForegroundColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorPrimary));
        spannableString.setSpan(privacyForegroundColorSpan, input_privacy_index, input_privacy_index + input_privacy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan protocolEndForegroundColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorPrimary));
        spannableString.setSpan(protocolEndForegroundColorSpan, input_third_part_safety_index, input_third_part_safety_index + input_third_part_safety.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getContext(), WebViewNativeActivity.class);
                intent.putExtra("type", "奇兵到家服务协议");
                getContext().startActivity(intent);
            }
        }, input_protocol_index, input_protocol_index + input_protocol.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getContext(), WebViewNativeActivity.class);
                intent.putExtra("type", "奇兵到家隐私政策");
                getContext().startActivity(intent);
            }
        }, input_privacy_index, input_privacy_index + input_privacy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getContext(), WebViewNativeActivity.class);
                intent.putExtra("type", "奇兵到家安全协议");
                getContext().startActivity(intent);
            }
        }, input_third_part_safety_index, input_third_part_safety_index + input_third_part_safety.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableString);
        tvContent.setHighlightColor(Color.TRANSPARENT);
        tvCancel.setText(R.string.login_privacy_and_protocol_dialog_reject_cancel);
    }

    /**
     * Runs on every show. The window background becomes transparent, so only the layout's own
     * drawing appears. Outside taps and the back key are both ignored, which leaves the agree and
     * cancel buttons as the only ways to close the dialog.
     */
    @Override
    public void show() {
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        super.show();
    }


    /**
     * Stores the callback before showing; a later call replaces the earlier one.
     */
    public void show(DialogInterface.OnClickListener listener) {
        this.listener = listener;
        show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agree: {
                // On agree, SDK setup and the app-status notification run before the flag is saved
                // and before the listener hears BUTTON_POSITIVE.
                QbApp.getInstance().initSDK();
                UTMCAppStatusMonitor.getInstance().onActivityStarted(null);
                // Writes false under the "privacy_and_protocol_enable" key, which records that the
                // user agreed.
                PreferencesHelper.putBoolean(getContext(), "privacy_and_protocol_enable", false);
                if (listener != null) {
                    listener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                }
                dismiss();
                break;
            }
            case R.id.tv_cancel: {
                // On the second cancel, the dialog is dismissed first, then the process kills
                // itself and calls System.exit(0).
                if (isReject) {
                     dismiss();
                    Process.killProcess(Process.myPid());
                    System.exit(0);
                } else {
                    // On the first cancel the dialog stays open. The flag is set before the
                    // listener hears BUTTON_NEGATIVE, and then the body switches to the reject
                    // text.
                    isReject = true;
                    if (listener != null) {
                        listener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
                    }
                    includeRejectData();
                }
                break;
            }
        }
    }
}
