/*
 * Shows a centered dialog with a transparent background, holding a title, a message, one action
 * button and a close icon; all text comes from the constructor and is applied in onCreate. The
 * caller may register a listener with setClickListener before or after show, because it is read
 * only when the action button is tapped. The action button runs the listener and then dismisses,
 * while the close icon only dismisses.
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

public class CueOfTitleContentOneBtnAndXDialog extends Dialog {
    private String titleStr, contentStr,btnStr;

    private OnDialogButtonClickListener clickListener;

    public interface OnDialogButtonClickListener {
        void btnClick();
    }

    public CueOfTitleContentOneBtnAndXDialog(Context context, String titleStr, String contentStr, String btnStr) {
        super(context, R.style.HalfTransparentDialog);
        this.titleStr = titleStr;
        this.contentStr = contentStr;
        this.btnStr=btnStr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_cue_of_title_content_one_btn_and_x);
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        // This second assignment replaces MATCH_PARENT, so the width in the window attributes ends
        // at 80% of the display width, truncated: a 1080 px display gives 864.
        p.width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.80);

        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvBottom = findViewById(R.id.tv_bottom);
        ImageView ivClose = findViewById(R.id.iv_close);

        // isTrimEmpty is true for null or whitespace-only text, so such a value leaves the
        // layout's own text in place instead of blanking the view.
        if (!StringUtils.isTrimEmpty(titleStr)){
            tvTitle.setText(titleStr);
        }
        if (!StringUtils.isTrimEmpty(contentStr)){
            tvContent.setText(contentStr);
        }
        if (!StringUtils.isTrimEmpty(btnStr)){
            tvBottom.setText(btnStr);
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the dialog still closes.
                if (clickListener != null) {
                    clickListener.btnClick();
                }
                dismiss();
            }
        });
    }

    public void setClickListener(OnDialogButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
