/*
 * Binds each rebate trader row to its nickname and its monthly deal total, which
 * ArithUtil.doubleToString formats.
 */
package quaralix.esaisj.com.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GetRebateTraders;

public class WodetuijianAdapter extends BaseQuickAdapter<GetRebateTraders.DataBean.RowsBean, BaseViewHolder> {
    public WodetuijianAdapter(List<GetRebateTraders.DataBean.RowsBean> data) {
        super(R.layout.item_zhijietuijian, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetRebateTraders.DataBean.RowsBean item) {
        helper.setText(R.id.tv_yonghu,item.getNickName());
        // The unit is appended after formatting, so the text is the formatted number, a space and
        // 元.
        helper.setText(R.id.tv_dangyuechengjiao, ArithUtil.doubleToString(item.getMonthDeal())+" 元");
    }
}
