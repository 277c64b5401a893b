/*
 * Renders one payment record per row: the status label is coloured by its text, and the row shows
 * the payment type, end date and amount. Tapping a row opens ZhanghuxiangqingActivity for that
 * record.
 */
package quaralix.esaisj.com.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.PaymentPageListData;
import quaralix.esaisj.com.app.module.fragment.wall.zhanghumingxin.zhanghuxiangqing.ZhanghuxiangqingActivity;

public class ZhanghumingxiAdapter extends BaseQuickAdapter<PaymentPageListData.PayloadBean.ElementListBean, BaseViewHolder> {

    Activity activity;

    public ZhanghumingxiAdapter(List<PaymentPageListData.PayloadBean.ElementListBean> data, Activity activity) {
        super(R.layout.item_zhanghumingxi, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentPageListData.PayloadBean.ElementListBean item) {
        TextView text = (TextView) helper.getView(R.id.tv_zhuangtai);
        // A switch on a String needs a non-null value, so a null getPayStatus() throws
        // NullPointerException before any colour is set. The three listed status strings map to
        // cheng, fuzhuse_lv and red, and any other text falls to the default, which is also red.
        switch (item.getPayStatus()) {
            case "未支付":
                text.setTextColor(getContext().getResources().getColor(R.color.cheng));
                break;
            case "已支付":
                text.setTextColor(getContext().getResources().getColor(R.color.fuzhuse_lv));
                break;
            case "支付失败":
                text.setTextColor(getContext().getResources().getColor(R.color.red));
                break;
            default:
                text.setTextColor(getContext().getResources().getColor(R.color.red));
                break;
        }
        // The label shows the raw status text, so an unrecognised status still appears, only in
        // red.
        text.setText(item.getPayStatus());
        helper.setText(R.id.tv_fangshi, item.getPaymentType());
        helper.setText(R.id.tv_shijian, item.getDateEnd());
        helper.setText(R.id.tv_jiner, item.getAmount());
        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ZhanghuxiangqingActivity.class);
            // The detail screen receives only the legacy transaction id, under the key
            // paymentInfoId.
            intent.putExtra("paymentInfoId", item.getLegacyTransactionId());
            getContext().startActivity(intent);
        });
    }
}
