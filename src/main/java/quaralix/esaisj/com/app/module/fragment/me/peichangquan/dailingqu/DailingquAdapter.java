/*
 * Binds each CouponUnreceivedBean.PayloadBean to an item_newcoupon row and turns a tap on the
 * row's image into a Router call to the Weilingyouhuiquan receiver. The call carries the item and
 * its adapter position.
 */
package quaralix.esaisj.com.app.module.fragment.me.peichangquan.dailingqu;

import android.app.Activity;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.silencedut.router.Router;

import java.util.List;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.CouponUnreceivedBean;
import quaralix.esaisj.com.app.router.Weilingyouhuiquan;
import quaralix.esaisj.com.app.utils.AntiShakeUtils;
import quaralix.esaisj.com.app.utils.MoneyUtils;

public class DailingquAdapter extends BaseQuickAdapter<CouponUnreceivedBean.PayloadBean, BaseViewHolder> {

    private Activity activity;

    public DailingquAdapter(List<CouponUnreceivedBean.PayloadBean> data, Activity activity) {
        super(R.layout.item_newcoupon, data);
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CouponUnreceivedBean.PayloadBean item) {

        // The amount is narrowed with intValue before MoneyUtils.changeF2Y formats it, so the
        // formatter gets a whole-number string.
        helper.setText(R.id.tv_amount, MoneyUtils.changeF2Y(String.valueOf(item.getTotalAmount().intValue())));
        helper.setText(R.id.tv_title, item.getActivityDescription());
        ((AppCompatImageView) helper.itemView.findViewById(R.id.aiv_get_coupon)).setOnClickListener(view -> {
            if (AntiShakeUtils.isInvalidClick(view)) {
                return;
            }
            // The position is read at tap time, not at bind time, so it follows rows that moved
            // after binding. It can be RecyclerView.NO_POSITION if the holder is detached.
            Router.instance().getReceiver(Weilingyouhuiquan.class)
                    .lijilingqu(item, helper.getAdapterPosition());
        });
    }
}
