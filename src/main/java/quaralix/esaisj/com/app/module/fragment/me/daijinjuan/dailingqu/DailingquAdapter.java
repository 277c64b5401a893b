/*
 * Fills each item_newcoupon row with one unreceived-coupon payload: the total amount, run through
 * MoneyUtils.changeF2Y, and the activity description. A tap on the row's rl_getcoupon area that
 * AntiShakeUtils accepts passes the item and its current adapter position to the receiver
 * registered with Router for Weilingyouhuiquan.
 */
package quaralix.esaisj.com.app.module.fragment.me.daijinjuan.dailingqu;

import android.app.Activity;
import android.widget.RelativeLayout;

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
    protected void convert(BaseViewHolder helper, CouponUnreceivedBean.PayloadBean item) {
        // intValue() drops any fractional part before the number is turned into the string that
        // changeF2Y converts.
        helper.setText(R.id.tv_amount, MoneyUtils.changeF2Y(item.getTotalAmount().intValue() + ""));

        helper.setText(R.id.tv_title, item.getActivityDescription());

        RelativeLayout rl_getcoupon = helper.itemView.findViewById(R.id.rl_getcoupon);
        rl_getcoupon.setOnClickListener(v -> {
            if (AntiShakeUtils.isInvalidClick(v)) return;

            // The position is read when the click happens, not at bind time, so it reflects any
            // moves made after binding.
            Router.instance().getReceiver(Weilingyouhuiquan.class).lijilingqu(item, helper.getAdapterPosition());
        });
    }
}
