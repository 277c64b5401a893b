/*
 * Binds one order line of a customer service record into an item_dingdanguanlisangping row. The
 * row shows the product picture loaded through GlideUtis with the logo mipmap as placeholder, the
 * title, the trimmed service item, the specification, the quantity prefixed with "X", and the unit
 * price when it applies. The record id and service type come from the parent adapter through the
 * constructor and stay fixed for this adapter's life. The service type decides whether the price
 * shows, and the id is what a tap sends to FuwuxiangqingActivity, so every line of one record
 * opens the same detail screen.
 */
package quaralix.esaisj.com.app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.CustomerServiceListPage;
import quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.fuwuqingqing.FuwuxiangqingActivity;
import quaralix.esaisj.com.app.utils.GlideUtis;

public class ShouhouguanlisangpinmeAdapter extends BaseQuickAdapter<CustomerServiceListPage.RowsBean.OrderListBean, BaseViewHolder> {

    private ImageView imgTouoxiang;
    private TextView tv_zongjia;
    /**
     * Id of the parent record, not of an order line; every row's click sends this same value.
     */
    private String id;
    private int serviceType;


    public ShouhouguanlisangpinmeAdapter(List<CustomerServiceListPage.RowsBean.OrderListBean> data, String id, int serviceType) {
        super(R.layout.item_dingdanguanlisangping, data);
        this.id = id;
        this.serviceType = serviceType;
    }


    @Override
    protected void convert(BaseViewHolder helper, CustomerServiceListPage.RowsBean.OrderListBean item) {
        imgTouoxiang = helper.getView(R.id.img_sangpintupian);
        tv_zongjia = helper.getView(R.id.tv_zongjia);

        GlideUtis.getInstance().glideLoad(getContext(), item.getOrderPic(), imgTouoxiang, R.mipmap.logo);
        helper.setText(R.id.tv_sangpinmingcheng, item.getSkuTitle());
        // trim is called on the service item, so it must be non-null for every order line.
        helper.setText(R.id.tv_sangpinanzhuangleixing, item.getServiceItem().trim());
        helper.setText(R.id.tv_sangpinguige, item.getSpecification());
        // Service type 1 hides the price and any other value shows it. Both branches set
        // visibility so a recycled row does not keep the other state. The unit price goes to
        // ArithUtil.doubleToString without scaling.
        if (serviceType == 1) {
            tv_zongjia.setVisibility(View.GONE);
        } else {
            tv_zongjia.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_zongjia, "¥" + ArithUtil.doubleToString(item.getUnitPrice()));
        }
        helper.setText(R.id.tv_shuliang, "X" + item.getAmount());
        // The extra carries the parent record's id, so tapping any line opens the whole record's
        // detail.
        helper.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), FuwuxiangqingActivity.class);
            intent.putExtra("Id", id);
            getContext().startActivity(intent);
        });
    }
}
