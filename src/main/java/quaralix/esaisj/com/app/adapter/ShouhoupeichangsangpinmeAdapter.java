/*
 * Binds one order line of an after-sale claim into the item_dingdanguanlisangping row layout also
 * used for service order lines. It shows the first image URL through ImageLoader.userIcon, the
 * title, the trimmed service item, the specification, the unit price divided by 100, and the
 * quantity. Tapping opens ShouhoupeichangxiangqingActivity with the parent claim id given to the
 * constructor and this line's own pay order id.
 */
package quaralix.esaisj.com.app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.ClaimListData;
import quaralix.esaisj.com.app.module.fragment.order.shouhoupeichang.shouhouxiangqing.ShouhoupeichangxiangqingActivity;
import quaralix.esaisj.com.app.utils.ImageLoader;

public class ShouhoupeichangsangpinmeAdapter extends BaseQuickAdapter<ClaimListData.PayloadBean.ElementListBean.OrderListBean, BaseViewHolder> {

    private ImageView imgTouoxiang;
    /**
     * Parent claim id shared by every row of this adapter.
     */
    private String id;


    public ShouhoupeichangsangpinmeAdapter(List<ClaimListData.PayloadBean.ElementListBean.OrderListBean> data,
                                           String id) {
        super(R.layout.item_dingdanguanlisangping, data);
        this.id = id;
    }


    @Override
    protected void convert(BaseViewHolder helper, ClaimListData.PayloadBean.ElementListBean.OrderListBean item) {
        imgTouoxiang = helper.getView(R.id.img_sangpintupian);

        // Only the first URL is shown, so each line's image list must hold at least one entry.
        ImageLoader.userIcon(imgTouoxiang, item.getImageUrls().get(0));
        helper.setText(R.id.tv_sangpinmingcheng, item.getSkuTitle());
        helper.setText(R.id.tv_sangpinanzhuangleixing, item.getServiceItem().trim());
        helper.setText(R.id.tv_sangpinguige, item.getSpecification());
        // The unit price is scaled by 100 before formatting, so 1999 shows as "¥19.99".
        helper.setText(R.id.tv_zongjia, "¥" + ArithUtil.doubleToString(item.getUnitPrice()/100d));
        helper.setText(R.id.tv_shuliang, "X" + item.getAmount());
        helper.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), ShouhoupeichangxiangqingActivity.class);
            // The id comes from the parent claim while payOrderId comes from the tapped line, so
            // lines of one claim can open with different pay orders.
            intent.putExtra("Id", id);
            intent.putExtra("payOrderId", item.getPayOrderId());
            getContext().startActivity(intent);
        });
    }
}
