/*
 * Shows a title-and-message dialog with two action buttons and a close icon, taking all four
 * strings in the constructor and binding them in onCreate. One listener serves both buttons
 * through leftClick and rightClick. It can be set through setClickListener or through the public
 * field, since both write the same reference, and it is read at tap time. Each button calls its
 * listener method and then dismisses; the close icon dismisses without calling either.
 */
package quaralix.esaisj.com.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;

import java.util.Objects;

import quaralix.esaisj.com.app.R;

public class CueOfTitleContentTwoBtnAndXDialog extends Dialog {
    private String titleStr, contentStr,leftStr,rightStr;

    /**
     * Public and also settable through setClickListener; while it is null the buttons only
     * dismiss.
     */
    public OnDialogButtonClickListener clickListener;

    public interface OnDialogButtonClickListener {
        void leftClick();

        void rightClick();
    }

    public CueOfTitleContentTwoBtnAndXDialog(Context context, String titleStr, String contentStr,String leftStr,String rightStr) {
        super(context, R.style.HalfTransparentDialog);
        this.titleStr = titleStr;
        this.contentStr = contentStr;
        this.leftStr=leftStr;
        this.rightStr=rightStr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_cue_of_title_content_two_btn_and_x);
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Width ends at 80% of the display width (1080 px gives 864) because this overwrites
        // MATCH_PARENT; height follows the content.
        p.width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.80);

        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvContentleftBtn = findViewById(R.id.tv_left);
        TextView tvContentrightBtn = findViewById(R.id.tv_right);
        ImageView ivClose = findViewById(R.id.iv_close);

        if (!StringUtils.isTrimEmpty(titleStr)){
            tvTitle.setText(titleStr);
        }
        if (!StringUtils.isTrimEmpty(contentStr)){
            tvContent.setText(contentStr);
        }

        // Null or whitespace-only button labels keep whatever text the layout defines, so a caller
        // can pass null to accept those labels.
        if (!StringUtils.isTrimEmpty(leftStr)){
            tvContentleftBtn.setText(leftStr);
        }

        if (!StringUtils.isTrimEmpty(rightStr)){
            tvContentrightBtn.setText(rightStr);
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvContentleftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.leftClick();
                }
                // Dismissal comes after the callback, so the callback runs while the dialog is
                // still showing.
                dismiss();
            }
        });

        tvContentrightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.rightClick();
                }
                dismiss();
            }
        });
    }

    public void setClickListener(OnDialogButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
