/*
 * Lists in-transit order numbers, one string per row, each shown after an order-number label
 * beside an underlined copy link.
 */
package quaralix.esaisj.com.app.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import quaralix.esaisj.com.app.R;

/**
 * description: 在途订单列表适配器
 */
public class OutstandingOrdersAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OutstandingOrdersAdapter(List<String> data) {
        super(R.layout.item_outstanding_orders, data);
        // Taps on the copy link are forwarded to the child-click listener set by the host.
        addChildClickViewIds(R.id.tv_copy);
    }

    @Override
    protected void convert(BaseViewHolder helper, String itemBean) {
        helper.setText(R.id.tv_order_id, "订单号：" + itemBean);
        SpanUtils.with((TextView) helper.getView(R.id.tv_copy)).append("复制").setUnderline().create();

    }

}
