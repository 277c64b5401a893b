/*
 * Binds each expired coupon row into the item_yiguoqi layout through BaseQuickAdapter's convert
 * callback. It fills in the amount, validity dates, name, spending threshold and description, and
 * always sets the corner label to the same fixed text.
 */
package quaralix.esaisj.com.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GetCoupons;

public class YiguoqiAdapter extends BaseQuickAdapter<GetCoupons.RowsBean, BaseViewHolder> {
    public YiguoqiAdapter(List<GetCoupons.RowsBean> data) {
        super(R.layout.item_yiguoqi, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, GetCoupons.RowsBean item) {
        helper.setText(R.id.tv_qian, ArithUtil.doubleToString2(item.getMoney().doubleValue()));
        helper.setText(R.id.slante, "已过期");
        // Start and end dates are joined by a single space into one validity line.
        helper.setText(R.id.tv_keyongshijian, item.getEffectBeginPcStr() + " " + item.getEffectEndPcStr());
        helper.setText(R.id.tv_mingcheng, item.getCouponName());
        helper.setText(R.id.tv_jinerxianzhi, "满¥" + ArithUtil.doubleToString2(item.getAccordLimit().doubleValue()) + "可用");
        helper.setText(R.id.tv_juanshuoming, item.getDescription());

    }
}
