/*
 * Shows service types as toggleable chips, one per GetServiceItem, styled from the item's checked
 * flag: a highlighted border when checked, plain colors when not. A tap flips that flag on the
 * item itself, so the selection lives in the data list, which the caller can read afterwards.
 */
package quaralix.esaisj.com.app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GetServiceItem;

public class FuwuleixingAdapter extends BaseQuickAdapter<GetServiceItem, BaseViewHolder> {

    public FuwuleixingAdapter(List<GetServiceItem> mGetServiceItem) {
        super(R.layout.item_fuwuleixing, mGetServiceItem);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetServiceItem item) {
        TextView tv_fuwuleixing = helper.getView(R.id.tv_fuwuleixing);
        if (item.isChek()) {
            tv_fuwuleixing.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            tv_fuwuleixing.setBackground(getContext().getResources().getDrawable(R.drawable.lansebianxian));
        } else {
            tv_fuwuleixing.setTextColor(getContext().getResources().getColor(R.color.second));
            tv_fuwuleixing.setBackgroundColor(getContext().getResources().getColor(R.color.foreground));
        }
        // The click repaints the chip at once, then flips the flag and rebinds every row; convert
        // then applies the same style from the new flag, so the two stay consistent.
        helper.getView(R.id.tv_fuwuleixing).setOnClickListener(v -> {
            if (item.isChek()) {
                tv_fuwuleixing.setTextColor(getContext().getResources().getColor(R.color.second));
                tv_fuwuleixing.setBackgroundColor(getContext().getResources().getColor(R.color.foreground));
            } else {
                tv_fuwuleixing.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                tv_fuwuleixing.setBackground(getContext().getResources().getDrawable(R.drawable.lansebianxian));
            }
            item.setChek(!item.isChek());
            notifyDataSetChanged();
        });
        tv_fuwuleixing.setText(item.getDisplayName());
    }
}
