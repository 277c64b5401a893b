/*
 * Binds each customer service record (RowsBean) into an item_shouhou row showing the customer's
 * name, phone and address, the service type and status text, an icon picked from the numeric
 * service type, and a marker view shown only when the record flags new progress. Each row holds a
 * nested RecyclerView that gets a new ShouhouguanlisangpinmeAdapter over the record's order list.
 * The record id and service type are passed down to it, so child rows can hide prices and open the
 * same detail screen. Tapping a row starts FuwuxiangqingActivity with the record id in the "Id"
 * extra.
 */
package quaralix.esaisj.com.app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.CustomerServiceListPage;
import quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.fuwuqingqing.FuwuxiangqingActivity;

public class ShouhouguanlimeAdapter extends BaseQuickAdapter<CustomerServiceListPage.RowsBean, BaseViewHolder> {
    /**
     * These view fields are overwritten on every convert call, so they only ever point at the
     * views of the row bound last; read them only inside convert.
     */
    private TextView tv_chakanshouhou;
    private View view_chakanshouhou;
    private ImageView img_shouhou;
    private RecyclerView rv;
    private ShouhouguanlisangpinmeAdapter shouhouguanlisangpinmeAdapter;


    public ShouhouguanlimeAdapter(List<CustomerServiceListPage.RowsBean> data) {
        super(R.layout.item_shouhou, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CustomerServiceListPage.RowsBean item) {
        tv_chakanshouhou = helper.getView(R.id.tv_chakanshouhou);
        view_chakanshouhou = helper.getView(R.id.view_chakanshouhou);
        img_shouhou = helper.getView(R.id.img_shouhou);
        rv = helper.getView(R.id.rv);

        helper.setText(R.id.tv_mingzhi, item.getCustomerName());
        helper.setText(R.id.tv_dianhua, item.getCustomerPhone());
        helper.setText(R.id.tv_dizhi, item.getAddress());
        helper.setText(R.id.tv_shouhouleixing, item.getServiceTypeStr());
        helper.setText(R.id.tv_shouhouzhuangtai, item.getStatusStr());
        // Service types 1 and 2 share the weixiuzhong icon, and any other value, 0 included, gets
        // tuikuan. Both branches set the image so a recycled holder never keeps the previous row's
        // icon.
        if (item.getServiceType() == 1 || item.getServiceType() == 2) {
            img_shouhou.setImageResource(R.mipmap.weixiuzhong);
        } else {
            img_shouhou.setImageResource(R.mipmap.tuikuan);
        }
        // Visibility is set in both branches for the same recycling reason: a row that showed the
        // marker must hide it when rebound to a record without new progress.
        if (item.isIsNewCustomerServiceProgress()) {
            view_chakanshouhou.setVisibility(View.VISIBLE);
        } else {
            view_chakanshouhou.setVisibility(View.GONE);
        }
        // The lambda captures the item bound at this moment, so the tap opens the record currently
        // shown in this row.
        helper.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), FuwuxiangqingActivity.class);
            intent.putExtra("Id", item.getId());
            getContext().startActivity(intent);
        });
        // A new layout manager and child adapter are built on every bind, replacing whatever the
        // recycled holder had.
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        shouhouguanlisangpinmeAdapter = new ShouhouguanlisangpinmeAdapter(item.getOrderList(), item.getId(), item.getServiceType());
        rv.setAdapter(shouhouguanlisangpinmeAdapter);


    }


}
