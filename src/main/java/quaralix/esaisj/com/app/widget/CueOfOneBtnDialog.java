/*
 * A one-button notice with a title, a message and a bottom button. Strings passed to the
 * constructor are applied in onCreate, and tapping the button calls the listener if one is set,
 * then dismisses the dialog.
 */
package quaralix.esaisj.com.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;

import java.util.Objects;

import quaralix.esaisj.com.app.R;

public class CueOfOneBtnDialog extends Dialog{

    private String titleStr;
    private String contentStr;
    private String bottomStr;


    //接口回调 设置监听
    public interface OnDialogButtonClickListener {
        void bottomClick();
    }

    public CueOfOneBtnDialog(@NonNull Context context, String title, String content, String bottomStr) {
        super(context, R.style.HalfTransparentDialog);
        this.titleStr = title;
        this.contentStr = content;
        this.bottomStr = bottomStr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_cue_of_one_btn);
        // Transparent window background, so only the layout's own drawable shows around the
        // content.
        Objects.requireNonNull(this.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        final TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        final TextView tvContent = (TextView) findViewById(R.id.tv_content);
        final TextView tvBottom = (TextView) findViewById(R.id.tv_bottom);
        // Blank or whitespace-only values leave the layout's default text in place.
        if (!StringUtils.isTrimEmpty(this.titleStr)) {
            tvTitle.setText(this.titleStr);
        }
        if (!StringUtils.isTrimEmpty(this.contentStr)) {
            tvContent.setText(this.contentStr);
        }
        if (!StringUtils.isTrimEmpty(this.bottomStr)) {
            tvBottom.setText(this.bottomStr);
        }
        tvBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at tap time, so the listener can be set before or after show(); with none
                // set, the tap only dismisses.
                if (clickListener != null){
                    clickListener.bottomClick();
                }
                CueOfOneBtnDialog.this.dismiss();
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
