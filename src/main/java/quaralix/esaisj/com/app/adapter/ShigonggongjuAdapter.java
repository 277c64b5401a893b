/*
 * Shows each tool DataBean as a toggle chip in item_fuwuleixing. The bean's isChek flag picks the
 * selected style (primary-color text on the bordered drawable) or the unselected style
 * (second-color text on the foreground color). A click flips that flag and calls
 * notifyDataSetChanged, so convert runs again and restyles every chip from its flag. Selection
 * lives in the beans, so it survives view reuse, and nothing stops several chips from being
 * selected at once.
 */
package quaralix.esaisj.com.app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GetProductTools;

public class ShigonggongjuAdapter extends BaseQuickAdapter<GetProductTools.DataBean, BaseViewHolder> {
    public ShigonggongjuAdapter(List<GetProductTools.DataBean> data) {
        super(R.layout.item_fuwuleixing, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetProductTools.DataBean item) {
        TextView tv_fuwuleixing=helper.getView(R.id.tv_fuwuleixing);
        if (item.isChek()){
            tv_fuwuleixing.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            tv_fuwuleixing.setBackground(getContext().getResources().getDrawable(R.drawable.lansebianxian));
        }else {
            tv_fuwuleixing.setTextColor(getContext().getResources().getColor(R.color.second));
            tv_fuwuleixing.setBackgroundColor(getContext().getResources().getColor(R.color.foreground));
        }
        // The click restyles the chip at once, then flips the flag. The rebind from
        // notifyDataSetChanged applies the same style again from the new flag.
        helper.getView(R.id.tv_fuwuleixing).setOnClickListener(v->{
            if (item.isChek()){
                tv_fuwuleixing.setTextColor(getContext().getResources().getColor(R.color.second));
                tv_fuwuleixing.setBackgroundColor(getContext().getResources().getColor(R.color.foreground));

            }else {
                tv_fuwuleixing.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                tv_fuwuleixing.setBackground(getContext().getResources().getDrawable(R.drawable.lansebianxian));
            }
            item.setChek(!item.isChek());
            notifyDataSetChanged();
        });

        tv_fuwuleixing.setText(item.getDataTitle());
    }
}
