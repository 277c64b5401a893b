/*
 * Builds a centered coupon pop-up whose title and price text are styled with spans in the
 * constructor. The price line wraps the given money string between fixed Chinese text, and the
 * span offsets depend on that fixed prefix. showDialog sets the window style, shows the dialog and
 * then wires the close icon and the get-coupon button. The get-coupon button dismisses the dialog
 * and starts the coupon centre activity.
 */
package quaralix.esaisj.com.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.fragment.me.coupon.CouponCenterAct;

public class AdvDialog extends Dialog implements View.OnClickListener {
    Context context;
    public AdvDialog(@NonNull Context context,String money) {
        super(context);
        setContentView(R.layout.layout_adv_dialog);
        setCanceledOnTouchOutside(true);
        this.context=context;
        TextView tv_title=findViewById(R.id.tv_title);
        // The content view's id comes from the Chameleon SDK's R class, so the inflated layout
        // must contain a view with that id.
        TextView tv_content=findViewById(com.didi.chameleon.sdk.R.id.tv_content);
        SpannableString ss = new SpannableString("您有专享优惠券");
        // Italic covers the whole title, while the 1.5x size span from 4 to 7 covers only the last
        // three characters of the seven-character text.
        ss.setSpan(new StyleSpan(Typeface.ITALIC), 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new RelativeSizeSpan((float)1.5), 4, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_title.setText(ss);
        // The text is two characters, a space and the currency sign, so the money string always
        // starts at index 4. For money "50" the text is "价值 ¥50元", seven characters.
        SpannableString ss_content = new SpannableString("价值 ¥"+money+"元");
        // The 2.5x size covers only the money: for "50" that is indices 4 to 6.
        ss_content.setSpan(new RelativeSizeSpan((float)2.5), 4, 4+String.valueOf(money).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The colour span starts one earlier at the currency sign and ends one past the money, so
        // for "50" it covers indices 3 to 7, "¥50元".
        ss_content.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow_coupon)), 3,
                5+String.valueOf(money).length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_content.setText(ss_content);
    }

    public void showDialog(){
        Window window = getWindow();
        window.setWindowAnimations(R.style.style_dialog);
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams wlp = window.getAttributes();
        //居中显示
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        // The listeners are attached after show(); the views already exist because the content was
        // set in the constructor.
        show();
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_getcoupon).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_getcoupon:
               dismiss();
                ActivityUtils.startActivity(CouponCenterAct.class);
                break;
        }
    }
}
