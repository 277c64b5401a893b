/*
 * Shows the result of re-checking a coupon: a message, then a price line built from three optional
 * amounts passed to the constructor. onCreate formats each amount into text, then picks one of two
 * layouts depending on whether a positive discount exists. Both buttons call the
 * OnDialogButtonClickListener, if one is set, and then dismiss.
 */
package quaralix.esaisj.com.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.Objects;

import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;

public class CouponChangeDialog extends Dialog {
    private String contentStr;
    private Double discountAmount;
    private Double payTotalPrice;
    private Double totalPrice;
    private OnDialogButtonClickListener clickListener;
    /**
     * Used only to read colour resources in onCreate.
     */
    Context context;

    /**
     * Amounts are stored as given and are formatted only in onCreate.
     */
    public CouponChangeDialog(Context context, String msg, Double discountAmount, Double payTotalPrice, Double totalPrice) {
        super(context, R.style.HalfTransparentDialog);
        this.context = context;
        this.contentStr = msg;
        this.discountAmount = discountAmount;
        this.payTotalPrice = payTotalPrice;
        this.totalPrice = totalPrice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_coupon_change);
        //设置dialog的样式
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        //屏幕宽高
        int windowWidth = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.85);
        layoutParams.width = windowWidth;

        TextView tvMsg = findViewById(R.id.tv_msg);
        TextView tv_coupon = findViewById(R.id.tv_coupon);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvSubmit = findViewById(R.id.tv_submit);
        // Each string starts empty, so a null amount shows as a bare ¥ in the price line.
        String totalPricePayStr = "", couponPriceStr = "", originTotalPriceStr = "";

        // When TextUtil.isDouble accepts the amount's text, intValue drops the fraction, so 12.0
        // becomes 12. Otherwise the full String.valueOf text is used. The same rule applies to all
        // three amounts.
        if (payTotalPrice != null) {
            //判断价格是否是整数
            if (TextUtil.isDouble(String.valueOf(payTotalPrice))) {
                totalPricePayStr = String.valueOf(payTotalPrice.intValue());
            } else {
                totalPricePayStr = String.valueOf(payTotalPrice);
            }
        }
        if (discountAmount != null) {
            //判断价格是否是整数
            if (TextUtil.isDouble(String.valueOf(discountAmount))) {
                couponPriceStr = String.valueOf(discountAmount.intValue());
            } else {
                couponPriceStr = String.valueOf(discountAmount);
            }
        }
        if (totalPrice != null) {
            //判断价格是否是整数
            if (TextUtil.isDouble(String.valueOf(totalPrice))) {
                originTotalPriceStr = String.valueOf(totalPrice.intValue());
            } else {
                originTotalPriceStr = String.valueOf(totalPrice);
            }
        }


        // A null, zero or negative discount takes the else branch, which shows only the payable
        // total and the no-coupon message.
        if (discountAmount != null && discountAmount > 0) {
            //更换优惠券成功提示
            if (!StringUtils.isTrimEmpty(contentStr)) {
                // A blank message leaves tvMsg with its layout text. Otherwise the fixed suffix is
                // appended to the caller's message.
                tvMsg.setText(contentStr + "现已自动帮您更换优惠券");
            }
            StrikethroughSpan deleteLineSpan = new StrikethroughSpan();
            // In SpanUtils each setter styles the text appended just before it. Only the
            // original-price segment therefore gets the strikethrough, through both the paint flag
            // and the span. With formatted amounts 5, 95 and 100 the text reads
            // 优惠：¥5合计：¥95（原价¥100）.
            SpanUtils.with(tv_coupon)
                    .append("优惠：")
                    .setForegroundColor(context.getResources().getColor(R.color.neirong))
                    .append("¥" + couponPriceStr)
                    .setForegroundColor(context.getResources().getColor(R.color.fuzhuse_hong))
                    .append("合计：")
                    .setForegroundColor(context.getResources().getColor(R.color.neirong))
                    .append("¥" + totalPricePayStr)
                    .setForegroundColor(context.getResources().getColor(R.color.fuzhuse_hong))
                    .append("（原价¥" + originTotalPriceStr + "）")
                    .setForegroundColor(context.getResources().getColor(R.color.zhushi))
                    .setFlag(Paint.STRIKE_THRU_TEXT_FLAG)
                    .setSpans(deleteLineSpan)
                    .create();

        } else {
            if (!StringUtils.isTrimEmpty(contentStr)) {
                tvMsg.setText(contentStr + "当前暂无可使用的优惠券");
            }
            SpanUtils.with(tv_coupon)
                    .append("合计：")
                    .setForegroundColor(context.getResources().getColor(R.color.neirong))
                    .append("¥" + totalPricePayStr)
                    .setForegroundColor(context.getResources().getColor(R.color.fuzhuse_hong))
                    .create();
        }

        // Cancel and submit map to leftClick and rightClick. Each one notifies before dismissing,
        // and both dismiss even without a listener.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.leftClick();
                }
                dismiss();
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.rightClick();
                }
                dismiss();
            }
        });
    }

    /**
     * Can be set after construction, because the handlers read the field on each tap.
     */
    public void setClickListener(OnDialogButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnDialogButtonClickListener {
        //左边按钮点击
        void leftClick();

        //右边按钮点击
        void rightClick();
    }
}
