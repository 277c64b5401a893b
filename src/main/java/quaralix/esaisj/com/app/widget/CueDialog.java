/*
 * A two-button prompt. It shows a message with a left and a right button; either button calls the
 * matching OnDialogButtonClickListener method and then dismisses the dialog. The texts and the
 * left button colour are stored on the instance and applied in onCreate, so they must be set
 * before the dialog is first shown.
 */
package quaralix.esaisj.com.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;

import java.util.Objects;

import quaralix.esaisj.com.app.R;

public class CueDialog extends Dialog {

    private Context context;
    private String contentStr;
    private String leftStr;
    private String rightStr;
    /**
     * A color resource id, resolved in onCreate; 0 leaves the layout's colour.
     */
    private int buttonTextColor = 0;

    public CueDialog setLeftTextColor(int textColor){
        buttonTextColor = textColor;
        return this;
    }


    //接口回调 设置监听
    public interface OnDialogButtonClickListener {
        void leftClick();

        void rightClick();
    }

    public CueDialog(@NonNull Context context, String content, String leftStr, String rightStr) {
        super(context, R.style.HalfTransparentDialog);
        this.contentStr = content;
        this.leftStr = leftStr;
        this.rightStr = rightStr;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_cue);
        // Makes the window background transparent so only the layout's own background shows.
        Objects.requireNonNull(this.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        final TextView tvContent = (TextView) findViewById(R.id.tv_content);
        final TextView tvleft = (TextView) findViewById(R.id.tv_left);
        final TextView tvRight = (TextView) findViewById(R.id.tv_right);
        if (buttonTextColor != 0){
            tvleft.setTextColor(context.getResources().getColor(buttonTextColor));
        }
        // Blank or whitespace-only strings keep the layout's default text.
        if (!StringUtils.isTrimEmpty(this.contentStr)) {
            tvContent.setText(this.contentStr);
        }
        if (!StringUtils.isTrimEmpty(this.leftStr)) {
            tvleft.setText(this.leftStr);
        }
        if (!StringUtils.isTrimEmpty(this.rightStr)) {
            tvRight.setText(this.rightStr);
        }

        // Only a null or empty value hides the right button; a whitespace-only rightStr keeps it
        // visible with its layout text.
        if (TextUtils.isEmpty(this.rightStr)){
            tvRight.setVisibility(View.GONE);
        }

        tvleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so setClickListener may be called after
                // show(); with none set, a tap only dismisses.
                if (clickListener != null) {
                    clickListener.leftClick();
                }
                CueDialog.this.dismiss();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.rightClick();
                }
                CueDialog.this.dismiss();
            }
        });
    }

    //声明接口监听变量
    private OnDialogButtonClickListener clickListener;

    // 对外公布设置监听的方法
    public void setClickListener(OnDialogButtonClickListener mListener) {
        clickListener = mListener;
    }
}
