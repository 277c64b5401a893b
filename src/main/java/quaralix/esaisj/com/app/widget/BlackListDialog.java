/*
 * A confirmation dialog for blacklisting a named person, with a remark field. The constructor
 * inflates the layout and wires the buttons at once. show() makes the dialog non-cancelable, so
 * only the close, cancel and confirm controls act on it. Confirm reports the trimmed remark to the
 * OnDialogButtonClickListener.
 */
package quaralix.esaisj.com.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import quaralix.esaisj.com.app.R;

public class BlackListDialog extends Dialog implements View.OnClickListener {
    private TextView tv_cancel;
    private TextView tv_confirm;
    private TextView tv_content;
     EditText et_remark;
    ImageView iv_close;
    String name = "";
    private OnDialogButtonClickListener buttonClickListner;

    public BlackListDialog(Context context,String name) {
        super(context);
        setContentView(R.layout.dialog_black_list);
        // Must be stored before init(), which builds the prompt text from it.
        this.name = name;
        init();
    }

    //接口回调 设置监听
    public interface OnDialogButtonClickListener {
        void postBlackList(String remark);

    }

    public static BlackListDialog getInstance(FragmentActivity activity,String name) {
        return new BlackListDialog(activity,name);
    }
    private void init() {

        tv_content = findViewById(R.id.tv_content);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);
        et_remark = findViewById(R.id.et_remark);
        iv_close = findViewById(R.id.iv_close);
        // 注册接口监听事件
        iv_close.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        et_remark.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText("您确定拉黑"+name+"吗?拉黑之后将不再给这位师傅推送您的订单");
    }

    @Override
    public void show() {
        if (getWindow() != null){
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        super.show();
    }

    private DialogInterface.OnClickListener listener;
    /**
     * The stored listener is called on confirm with which = -1, the value of
     * DialogInterface.BUTTON_POSITIVE.
     */
    public void show(DialogInterface.OnClickListener listener) {
        this.listener = listener;
        this.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.tv_cancel:
                // Uses cancel() rather than dismiss(), so any cancel listener set on the dialog
                // also runs.
                this.cancel();
                break;
            // Confirm does not close the dialog; the caller has to dismiss it after handling the
            // remark.
            case R.id.tv_confirm:
                if (null != listener) {
                    listener.onClick(BlackListDialog.this, -1);
                }
                // setOnButtonClickListener must have been called before confirm is tapped, because
                // this call is not null-checked.
                buttonClickListner.postBlackList(et_remark.getText().toString().trim());
                break;
        }

    }

    // 对外公布设置监听的方法
    public void setOnButtonClickListener(OnDialogButtonClickListener mListener) {
        buttonClickListner = mListener;
    }
}
