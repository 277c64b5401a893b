/*
 * Binds each rebate row to item_tuijian, showing a nickname, a monthly deal amount in yuan and the
 * reference nickname, with no state or listeners of its own.
 */
package quaralix.esaisj.com.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GetRebateTraderRebate;

public class YonghutuijianAdapter extends BaseQuickAdapter<GetRebateTraderRebate.DataBean.RowsBean, BaseViewHolder> {
    public YonghutuijianAdapter(List<GetRebateTraderRebate.DataBean.RowsBean> data) {
        super(R.layout.item_tuijian, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetRebateTraderRebate.DataBean.RowsBean item) {
        helper.setText(R.id.tv_yonghu, item.getNickName()
        );

        // Uses doubleToString rather than the doubleToString2 used by the coupon adapters to
        // format the amount before " 元" is appended.
        helper.setText(R.id.tv_dangyuechengjiao,ArithUtil.doubleToString(item.getMonthDeal()) + " 元"
        );
        helper.setText(R.id.tv_mingchen, item.getReferenceNickName()
        );
    }
}
