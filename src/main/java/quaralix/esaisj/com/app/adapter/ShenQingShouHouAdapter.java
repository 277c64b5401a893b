/*
 * Lists the after-sale actions for an order, one row per button bean, with the row's title, an
 * icon picked from the action code and a notice dot. The dot is hidden first and shown only when
 * hasNew is true. The list data is passed in through the constructor.
 */
package quaralix.esaisj.com.app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.OrderInfoButtonListBean;

public class ShenQingShouHouAdapter extends BaseQuickAdapter<OrderInfoButtonListBean, BaseViewHolder> {

    public ShenQingShouHouAdapter(List<OrderInfoButtonListBean> data) {
        super(R.layout.recycler_item_shen_qing_shou_hou,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoButtonListBean item) {
        TextView tvTitle=helper.getView(R.id.tv_title);
        TextView tvHint=helper.getView(R.id.tv_hint);
        View viewNotice=helper.getView(R.id.view_notice);
        AppCompatImageView aivIcon=helper.getView(R.id.aiv_icon);
        // The dot is hidden before the check because a recycled holder may still show the dot from
        // its previous item; a null hasNew is treated as false.
        viewNotice.setVisibility(View.GONE);
       Boolean hasNew= item.getHasNew();
        if(hasNew!=null&&item.getHasNew()){
            viewNotice.setVisibility(View.VISIBLE);
        }
        // Action codes map to icons: "Apply_Claim" has its own icon, "Repair" and "View_Post_Sale"
        // share one, "Retest_Order" and "Revoke_Retest" share one, and every other code gets the
        // default icon. A null action throws NullPointerException, as any switch on a null String
        // does.
        switch (item.getAction()) {
            case "Apply_Claim":
                Glide.with(getContext()).load(R.mipmap.ic_peichang).into(aivIcon);
                break;
            case "Repair":
            case "View_Post_Sale":
                Glide.with(getContext()).load(R.mipmap.weixiuzhong).into(aivIcon);
                break;
            case "Retest_Order":
            case "Revoke_Retest":
                Glide.with(getContext()).load(R.mipmap.ic_fuce).into(aivIcon);
                break;
            default:
                Glide.with(getContext()).load(R.mipmap.tuikuan).into(aivIcon);
                break;
        }

        tvTitle.setText(item.getTitle());
    }
}
