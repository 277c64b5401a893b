/*
 * Shows one fixed row layout per Status item and binds nothing from the item; tapping a row only
 * raises a toast through ToastUtils.
 */
package quaralix.esaisj.com.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.Status;
import quaralix.esaisj.com.app.utils.ToastUtils;

public class ZizhanghaoquanxianrenyuanAdapter extends BaseQuickAdapter<Status, BaseViewHolder> {


    public ZizhanghaoquanxianrenyuanAdapter(List<Status> data) {
        super(R.layout.item_zizhanghaoquanxian, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Status item) {
        // The toast text is fixed and is the same for every row.
        helper.itemView.setOnClickListener(v -> {
            ToastUtils.show("点击了人员");
        });

    }
}
