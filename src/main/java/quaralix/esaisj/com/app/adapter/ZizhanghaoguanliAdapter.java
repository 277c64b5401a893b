/*
 * Shows one fixed row layout per Status item and opens BianjizizhanghaoActivity when any row is
 * tapped.
 */
package quaralix.esaisj.com.app.adapter;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.Status;
import quaralix.esaisj.com.app.module.activity.zizhanghao.zizhanghao.bianjizizhanghao.BianjizizhanghaoActivity;

public class ZizhanghaoguanliAdapter extends BaseQuickAdapter<Status, BaseViewHolder> {

    public ZizhanghaoguanliAdapter(List<Status> data) {
        super(R.layout.item_zizhanghaoguanli, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Status item) {
        // Nothing from the item is bound and the intent carries no extras, so every row opens the
        // same screen with no data identifying the row.
        helper.itemView.setOnClickListener(v -> {
            Intent activity = new Intent(getContext(), BianjizizhanghaoActivity.class);
            getContext().startActivity(activity);
        });
    }
}
