/*
 * Binds rebate trader rows to item_dasangmingxi, writing each row's nickname into both the amount
 * view and the description view.
 */
package quaralix.esaisj.com.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GetRebateTraders;

public class DashangjilvAdapter extends BaseQuickAdapter<GetRebateTraders.DataBean.RowsBean, BaseViewHolder> {

    public DashangjilvAdapter(List<GetRebateTraders.DataBean.RowsBean> data) {

        super(R.layout.item_dasangmingxi, data);
    }

    @Override

    protected void convert(BaseViewHolder helper, GetRebateTraders.DataBean.RowsBean item) {

        helper.setText(R.id.tv_dasangjiner, item.getNickName());

        helper.setText(R.id.tv_dashangshuoming, item.getNickName());

    }

}
