/*
 * Binds Status items to rows inflated from item_qiehuanzhanghao; convert writes no field of the
 * item into the row.
 */
package quaralix.esaisj.com.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.Status;

public class QiehuanzhanghaoAdapter extends BaseQuickAdapter<Status, BaseViewHolder> {
    public QiehuanzhanghaoAdapter(List<Status> dataJsonBeans) {
        super(R.layout.item_qiehuanzhanghao, dataJsonBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, Status dataJsonBean) {
        // A new listener replaces the old one each time the row is bound.
        helper.itemView.setOnClickListener(view -> {

        });
    }

}
