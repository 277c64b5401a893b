/*
 * Bottom-sheet prompt that shows an amount, collects a password and reports every outcome through
 * one OnYuermimaClickListener string callback. Callers chain setData and setListener before
 * show(), because onCreate reads the amount and the password flag when the dialog is first
 * created. The callback receives either the trimmed password or one of two fixed strings, one from
 * the forget link and one from the cancel button, so the receiver must tell these apart by value.
 */
package quaralix.esaisj.com.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.silencedut.router.Router;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.router.Yuertishi;

public class QutixianDialog extends Dialog {

    private Context context;


    private RelativeLayout re_queding;
    private RelativeLayout rela;
    private TextView tvCancel;
    private TextView tv_tixianjiner;
    private String tixianjiner;
    private TextView tv_forget;
    private EditText bind_password;
    private boolean isSetPassword;
    private OnYuermimaClickListener listener;

    public interface OnYuermimaClickListener {
        void OnYuermima(String s);
    }

    public QutixianDialog setListener(OnYuermimaClickListener listener) {
        this.listener = listener;
        return this;
    }

    public QutixianDialog(Context context) {
        super(context,R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    /**
     * When mIsSetPassword is true the forget link is hidden. mtixianjiner is shown after a "¥ "
     * prefix, so "12.50" displays as "¥ 12.50".
     */
    public QutixianDialog setData( boolean mIsSetPassword, String mtixianjiner) {
        this.isSetPassword = mIsSetPassword;
        this.tixianjiner = mtixianjiner;
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qutixian_dialog_layout);
        tvCancel = findViewById(R.id.tv_cancel);
        tv_tixianjiner = findViewById(R.id.tv_tixianjiner);
        re_queding = findViewById(R.id.re_queding);
        tv_forget = findViewById(R.id.tv_forget);
        bind_password = findViewById(R.id.bind_password);
        tv_tixianjiner.setText("¥ " + tixianjiner);

        if (isSetPassword) {
            tv_forget.setVisibility(View.GONE);
        } else {
            tv_forget.setVisibility(View.VISIBLE);
        }

        tv_forget.setOnClickListener(view -> {
            listener.OnYuermima("设置支付密码");
            dismiss();
        });

        tvCancel.setOnClickListener(view -> {
            listener.OnYuermima("用户取消支付");
            dismiss();
        });

        // The input is trimmed before both the emptiness check and the callback. "  1234 " sends
        // "1234", while "   " keeps the dialog open and sends a message to the Yuertishi receiver
        // instead.
        re_queding.setOnClickListener(view -> {
            if (!StringUtils.isEmpty(bind_password.getText().toString().trim())) {
                listener.OnYuermima(bind_password.getText().toString().trim());
                dismiss();
            } else {
                Router.instance().getReceiver(Yuertishi.class).yuertishi("支付密码不能为空");
            }

        });

    }


    /**
     * Touching outside closes the dialog without calling the listener, unlike the cancel button.
     */
    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
            setCanceledOnTouchOutside(true);
        }
    }
}
