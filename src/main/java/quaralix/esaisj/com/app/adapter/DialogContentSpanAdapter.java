/*
 * Renders styled dialog lines from SpannableStringBuilder items with the same alignment rule as
 * the plain-text dialog adapter. Rows are centered when the list had at most one entry at
 * construction and start-aligned when it had more. isLeftGravity forces start alignment in either
 * case.
 */
package quaralix.esaisj.com.app.adapter;

import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import quaralix.esaisj.com.app.R;

public class DialogContentSpanAdapter extends BaseQuickAdapter<SpannableStringBuilder, BaseViewHolder> {

    public boolean isLeftGravity = false;

    /**
     * Counted only in the constructor and 0 for a null list; items added afterwards do not change
     * the alignment.
     */
    private int size;

    public DialogContentSpanAdapter(List<SpannableStringBuilder> data) {
        super(R.layout.item_dialog_content, data);
        if (data != null) {
            size = data.size();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, SpannableStringBuilder contentStr) {
        TextView textView = helper.getView(R.id.tv_content);
        textView.setText(contentStr);
        if (size >1){
            textView.setGravity(Gravity.START);
        }else{
            textView.setGravity(Gravity.CENTER);
        }
        // Checked last, so it overrides the count-based centering.
        if (isLeftGravity){
            textView.setGravity(Gravity.START);
        }
    }

}
