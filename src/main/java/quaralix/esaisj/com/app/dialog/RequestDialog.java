/*
 * Modal message dialog on a transparent window that the user cannot cancel with the back key or an
 * outside touch, so the code that shows it must also dismiss it.
 */
package quaralix.esaisj.com.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;

import java.util.Objects;

import quaralix.esaisj.com.app.R;

public class RequestDialog extends Dialog {
    private String msg;
    private TextView tv_msg;

    public RequestDialog(Context context, String msg) {
        super(context, R.style.HalfTransparentDialogOfRequest);
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_request);
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        setCancelable(false);
        tv_msg = findViewById(R.id.tv_msg);
        // A null, empty or all-whitespace message such as "  " hides the text view and leaves only
        // the rest of the layout.
        if (StringUtils.isTrimEmpty(msg)) {
            tv_msg.setVisibility(View.GONE);
        } else {
            tv_msg.setVisibility(View.VISIBLE);
            tv_msg.setText(msg);
        }
    }

}
