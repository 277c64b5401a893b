/*
 * Shows a centred alert with an optional title, close icon, list of content lines, tip line and up
 * to two buttons. Callers fill it through the nested Builder, which writes straight into the
 * dialog's private fields and hands back that same instance from create. onCreate then reads all
 * of these fields once, when the dialog is first created, to choose which views are visible and to
 * set their text and colours. Button taps reach the IClickListener before the dialog dismisses.
 */
package quaralix.esaisj.com.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.DialogContentAdapter;
import quaralix.esaisj.com.app.adapter.DialogContentSpanAdapter;

public class CommonDialog extends Dialog {

    private String titleStr;
    private String tipStr;
    private String leftStr;
    private String rightStr;
    private boolean isRightButtonBlack;
    private boolean isCanceledOnTouchOutside;
    private boolean isShowX;
    private boolean isTvTipRed;
    /**
     * Optional. Both button handlers check it for null, so with no listener the buttons only
     * dismiss.
     */
    private IClickListener clickListener;
    private boolean isLeftGravity = false;
    /**
     * Defaults to true, so the left button closes the dialog unless the builder turns this off;
     * the right button always closes it.
     */
    private boolean isClickLeftDismiss = true;

    /**
     * If this holds any line it wins over contentSpanList, which is shown only when this list is
     * null or empty.
     */
    private List<String> contentList;
    private List<SpannableStringBuilder> contentSpanList;


    public CommonDialog(Context context) {
        super(context, R.style.HalfTransparentDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_common);
        //设置dialog的样式
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        // Width is first set to full width and then replaced by 85 percent of the display width,
        // so a 1080-pixel-wide display gives 918. Height wraps the content.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        //屏幕宽高
        int windowWidth = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.85);
        layoutParams.width = windowWidth;

        // This flag is read only here, so the builder value must be set before the first show.
        setCanceledOnTouchOutside(isCanceledOnTouchOutside);

        ImageView ivClose = findViewById(R.id.iv_close);
        // INVISIBLE rather than GONE keeps the icon's space in the layout when it is hidden.
        ivClose.setVisibility(isShowX ? View.VISIBLE : View.INVISIBLE);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView tvContent = findViewById(R.id.tv_title);
        // isTrimEmpty treats null, empty and whitespace-only text alike, so a title of spaces
        // hides the title view.
        if (StringUtils.isTrimEmpty(titleStr)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(titleStr);
        }

        RecyclerView rvContent = findViewById(R.id.rv_content);
        // The plain string list is checked first. When it is null or empty the spannable list is
        // tried, and when both are empty the list view is hidden.
        if (null != contentList && contentList.size() > 0) {
            rvContent.setVisibility(View.VISIBLE);
            DialogContentAdapter adapter = new DialogContentAdapter(contentList);
            rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
            // Left alignment is set on the adapter before it is attached, so the first bind
            // already uses it.
            if (isLeftGravity) {
                adapter.isLeftGravity = true;
            }
            rvContent.setAdapter(adapter);
        } else if (null != contentSpanList && contentSpanList.size() > 0) {
            rvContent.setVisibility(View.VISIBLE);
            DialogContentSpanAdapter adapter = new DialogContentSpanAdapter(contentSpanList);
            rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
            if (isLeftGravity) {
                adapter.isLeftGravity = true;
            }
            rvContent.setAdapter(adapter);
        } else {
            rvContent.setVisibility(View.GONE);
        }

        TextView tvTip = findViewById(R.id.tv_tip);
        if (isTvTipRed) {
            tvTip.setTextColor(ContextCompat.getColor(getContext(), R.color.fuzhuse_hong));
        } else {
            tvTip.setTextColor(ContextCompat.getColor(getContext(), R.color.ciyaoneirong));
        }
        if (StringUtils.isTrimEmpty(tipStr)) {
            tvTip.setVisibility(View.GONE);
        } else {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(tipStr);
        }

        TextView left = findViewById(R.id.tv_left);
        TextView right = findViewById(R.id.tv_right);
        View view_line = findViewById(R.id.view_line);
        // There are four layouts: only right, only left, both with the divider line between them,
        // or neither. The divider shows only when both labels are non-blank.
        if (StringUtils.isTrimEmpty(leftStr) && !StringUtils.isTrimEmpty(rightStr)) {
            left.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            right.setVisibility(View.VISIBLE);
            right.setText(rightStr);
        } else if (!StringUtils.isTrimEmpty(leftStr) && StringUtils.isTrimEmpty(rightStr)) {
            left.setVisibility(View.VISIBLE);
            left.setText(leftStr);
            view_line.setVisibility(View.GONE);
            right.setVisibility(View.GONE);
        } else if (!StringUtils.isTrimEmpty(leftStr) && !StringUtils.isTrimEmpty(rightStr)) {
            left.setVisibility(View.VISIBLE);
            left.setText(leftStr);
            view_line.setVisibility(View.VISIBLE);
            right.setVisibility(View.VISIBLE);
            right.setText(rightStr);
        } else {
            left.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            right.setVisibility(View.GONE);
        }
        // The listener runs before any dismiss, so it is called while the dialog is still showing.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.leftClick();
                }
                if (isClickLeftDismiss) {
                    dismiss();
                }
            }
        });
        // The right label is grey-black when requested and otherwise the primary colour; the left
        // label keeps its layout colour.
        if (isRightButtonBlack) {
            right.setTextColor(ContextCompat.getColor(getContext(), R.color.neirong));
        } else {
            right.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        }
        right.setOnClickListener(new View.OnClickListener() {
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
     * This still works after the dialog is shown, because the click handlers read the field at tap
     * time.
     */
    public void setClickListener(IClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface IClickListener {
        //左边按钮点击
        void leftClick();

        //右边按钮点击
        void rightClick();
    }

    /**
     * 构建者
     */
    public static class Builder {

        /**
         * The builder owns the one dialog made in its constructor, and create returns that
         * instance. Each builder therefore yields one dialog, and setters called after create
         * still change it.
         */
        private CommonDialog mDialog;

        public Builder(Context context) {
            mDialog = new CommonDialog(context);
        }

        public Builder isCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
            mDialog.isCanceledOnTouchOutside = isCanceledOnTouchOutside;
            return this;
        }

        public Builder isShowX(boolean isShowX) {
            mDialog.isShowX = isShowX;
            return this;
        }

        public Builder setTitle(String title) {
            mDialog.titleStr = title;
            return this;
        }

        public Builder setLeftTextGravity(boolean isLeftTextGravity) {
            mDialog.isLeftGravity = isLeftTextGravity;
            return this;
        }

        /**
         * Replaces any earlier string list. A null array makes Arrays.asList throw; the error is
         * logged and contentList stays an empty list, so onCreate falls through to the spannable
         * list.
         */
        public Builder setContent(String... content) {
            try {
                mDialog.contentList = new ArrayList<>();
                mDialog.contentList.addAll(Arrays.asList(content));
            } catch (Exception e) {
                Log.e("TG", "CommonDialog-setContent: " + e.getMessage());
            }
            return this;
        }

        /**
         * Works like the string overload but fills contentSpanList, which onCreate shows only when
         * no string lines were set.
         */
        public Builder setContent(SpannableStringBuilder... content) {
            try {
                mDialog.contentSpanList = new ArrayList<>();
                mDialog.contentSpanList.addAll(Arrays.asList(content));
            } catch (Exception e) {
                Log.e("TG", "CommonDialog-setContent: " + e.getMessage());
            }
            return this;
        }

        public Builder setTip(String tip) {
            mDialog.tipStr = tip;
            return this;
        }

        public Builder setLeft(String left) {
            mDialog.leftStr = left;
            return this;
        }

        public Builder setRight(String right) {
            mDialog.rightStr = right;
            return this;
        }

        public Builder isRightButtonBlack(boolean isRightButtonBlack) {
            mDialog.isRightButtonBlack = isRightButtonBlack;
            return this;
        }

        public Builder isTvTipRed(boolean isTvTipRed) {
            mDialog.isTvTipRed = isTvTipRed;
            return this;
        }

        public Builder setClickListener(IClickListener listener) {
            mDialog.clickListener = listener;
            return this;
        }

        public Builder isClickLeftDismiss(boolean isClickLeftDismiss) {
            mDialog.isClickLeftDismiss = isClickLeftDismiss;
            return this;
        }

        public CommonDialog create() {
            return mDialog;
        }
    }
}
