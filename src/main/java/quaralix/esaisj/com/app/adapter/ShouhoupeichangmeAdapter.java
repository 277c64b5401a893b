/*
 * Binds after-sale claim entries (ElementListBean) into item_shouhoupeichangme rows, each with a
 * nested ShouhoupeichangsangpinmeAdapter that lists the claim's orders. The status description
 * both fills tv_shouhoupeichangzhuangtai and picks its colour. The separate status code decides
 * whether the tv_shouhoupeichangshenqing button is visible. That button is registered as a child
 * click view in the constructor, so the hosting screen gets its taps through the adapter's child
 * click listener. A tap anywhere else on the row opens ShouhoupeichangxiangqingActivity with the
 * claim id and the pay order id.
 */
package quaralix.esaisj.com.app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.ClaimListData;
import quaralix.esaisj.com.app.module.fragment.order.shouhoupeichang.shouhouxiangqing.ShouhoupeichangxiangqingActivity;

public class ShouhoupeichangmeAdapter extends BaseQuickAdapter<ClaimListData.PayloadBean.ElementListBean, BaseViewHolder> {
    private TextView tv_shouhoupeichangshenqing;
    private RecyclerView rv;
    private ShouhoupeichangsangpinmeAdapter shouhoupeichangsangpinmeAdapter;


    public ShouhoupeichangmeAdapter(List<ClaimListData.PayloadBean.ElementListBean> data) {
        super(R.layout.item_shouhoupeichangme, data);
        // Registering the id once here makes BaseQuickAdapter route taps on this view in every row
        // to the item child click listener the caller sets, not to the row click below.
        addChildClickViewIds(R.id.tv_shouhoupeichangshenqing);
    }


    @Override
    protected void convert(BaseViewHolder helper, ClaimListData.PayloadBean.ElementListBean item) {
        tv_shouhoupeichangshenqing = helper.getView(R.id.tv_shouhoupeichangshenqing);
        rv = helper.getView(R.id.rv);

        helper.setText(R.id.tv_shouhou_mingcheng, item.getCustomerName());
        helper.setText(R.id.tv_shouhou_dianhua, item.getCustomerPhone());
        helper.setText(R.id.tv_shouhou_dizhi, item.getAddress());
        helper.setText(R.id.tv_leixing, item.getOrderTypeStr());
        // Customer pay is divided by 100 as a double before formatting, so 12345 becomes 123.45.
        helper.setText(R.id.tv_hejiqian, ArithUtil.doubleToString(item.getCustomerPay() / 100d));
        helper.setText(R.id.tv_shouhoupeichangzhuangtai, item.getClaimStatusDesc());
        // Builds the item count text, for example amount 3 gives "共3件商品".
        helper.setText(R.id.tv_sangpinggeshu, "共" + item.getAmount() + "件商品");

        // equals is called on the description, so it must be non-null. Matching is exact: "未通过"
        // and "已拒绝" share fuzhuse_hong, and "处理中" and any text not listed both get colorPrimary.
        // Colours are read through the nested RecyclerView's context.
        if (item.getClaimStatusDesc().equals("已通过")) {
            helper.setTextColor(R.id.tv_shouhoupeichangzhuangtai, rv.getContext().getResources().getColor(R.color.fuzhuse_lv));
        } else if (item.getClaimStatusDesc().equals("处理中")) {
            helper.setTextColor(R.id.tv_shouhoupeichangzhuangtai, rv.getContext().getResources().getColor(R.color.colorPrimary));
        } else if (item.getClaimStatusDesc().equals("已撤销")) {
            helper.setTextColor(R.id.tv_shouhoupeichangzhuangtai, rv.getContext().getResources().getColor(R.color.zhushi));
        } else if (item.getClaimStatusDesc().equals("未通过") || item.getClaimStatusDesc().equals("已拒绝")) {
            helper.setTextColor(R.id.tv_shouhoupeichangzhuangtai, rv.getContext().getResources().getColor(R.color.fuzhuse_hong));
        }else {
            helper.setTextColor(R.id.tv_shouhoupeichangzhuangtai, rv.getContext().getResources().getColor(R.color.colorPrimary));
        }

        // StringUtils.equals accepts null, so a missing status code simply hides the button. Only
        // APPLICATION, CUSTOMER_SERVICE_AGREED and FINANCIAL_REFUSED show it.
        if (StringUtils.equals("APPLICATION", item.getClaimStatus()) || StringUtils.equals("CUSTOMER_SERVICE_AGREED",
                item.getClaimStatus())|| StringUtils.equals("FINANCIAL_REFUSED",
                item.getClaimStatus())) {

            tv_shouhoupeichangshenqing.setVisibility(View.VISIBLE);
        } else {
            tv_shouhoupeichangshenqing.setVisibility(View.GONE);
        }

        // A new child adapter is built per bind and receives the claim id, so its rows open this
        // claim's detail.
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        shouhoupeichangsangpinmeAdapter = new ShouhoupeichangsangpinmeAdapter(item.getOrderList(), item.getId());
        rv.setAdapter(shouhoupeichangsangpinmeAdapter);

        // Both extras are sent: the claim id under "Id" and the claim's pay order id under
        // "payOrderId".
        helper.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), ShouhoupeichangxiangqingActivity.class);
            intent.putExtra("Id", item.getId());
            intent.putExtra("payOrderId", item.getPayOrderId());
            getContext().startActivity(intent);
        });

    }




}
