/*
 * Bottom-sheet payment-password prompt whose single OnYuermimaClickListener reports one of three
 * outcomes: the trimmed password, "设置支付密码" from the link shown when no password is set, or
 * "用户取消支付" from the close button or any other cancel. The isSetPassword flag from setData decides
 * whether that link is visible. Both setters must run before show, because onCreate reads the flag
 * and every path calls the listener.
 */
package quaralix.esaisj.com.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.silencedut.router.Router;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.router.Yuertishi;

public class YuerzhifuDialog extends Dialog {


    private Context context;

    private TextView tvCancel;
    private RelativeLayout rela;
    private RelativeLayout re_queding;
    private TextView tv_forget;
    private EditText bind_password;
    private boolean isSetPassword;
    private OnYuermimaClickListener listener;

    public YuerzhifuDialog setListener(OnYuermimaClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Read once in onCreate; changing it after the first show has no effect on the link.
     */
    public YuerzhifuDialog setData(boolean isSetPassword) {
        this.isSetPassword = isSetPassword;
        return this;
    }


    public YuerzhifuDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yuerzhifu_dialog_layout);

        tvCancel = findViewById(R.id.tv_cancel);
        re_queding = findViewById(R.id.re_queding);
        tv_forget = findViewById(R.id.tv_forget);
        bind_password = findViewById(R.id.bind_password);

        // The link is offered only when the user has no payment password yet.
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

        // Same check as the blank-password path elsewhere: trimmed text is sent and the dialog
        // closed, or a Router notice is shown and it stays open.
        re_queding.setOnClickListener(view -> {
            if (!StringUtils.isEmpty(bind_password.getText().toString().trim())) {
                listener.OnYuermima(bind_password.getText().toString().trim());
                dismiss();
            } else {
                Router.instance().getReceiver(Yuertishi.class).yuertishi("支付密码不能为空");
            }
        });

    }

    @Override
    public void show() {
        super.show();
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(lp);

            // dialog从底部动画弹出
            getWindow().setGravity(Gravity.BOTTOM);

            //dialog的非触摸区域能够取消dialog
            setCanceledOnTouchOutside(false);

            // Runs on cancel only, not on dismiss(), so the close button, which calls dismiss()
            // itself, does not report cancellation twice; re-registering on each show replaces the
            // earlier listener.
            setOnCancelListener(new OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    listener.OnYuermima("用户取消支付");
                }
            });
        }
    }

    public interface OnYuermimaClickListener {
        void OnYuermima(String yuermima);
    }
}
