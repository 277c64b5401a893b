/*
 * Shows dialog text lines, one per row. Rows are centered when the list had at most one entry at
 * construction and start-aligned when it had more. Setting isLeftGravity forces start alignment in
 * either case.
 */
package quaralix.esaisj.com.app.adapter;

import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import quaralix.esaisj.com.app.R;

public class DialogContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public boolean isLeftGravity = false;

    /**
     * Captured once in the constructor and left at 0 for a null list, so alignment follows the
     * construction-time count, not later data changes.
     */
    private int size;

    public DialogContentAdapter(List<String> data) {
        super(R.layout.item_dialog_content, data);
        if (data != null) {
            size = data.size();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String contentStr) {
        TextView textView = helper.getView(R.id.tv_content);
        textView.setText(contentStr);
        if (size >1){
            textView.setGravity(Gravity.START);
        }else{
            textView.setGravity(Gravity.CENTER);
        }
        // Applied after the count-based choice, so it overrides centering for single-line dialogs.
        if (isLeftGravity){
            textView.setGravity(Gravity.START);
        }
    }
}
