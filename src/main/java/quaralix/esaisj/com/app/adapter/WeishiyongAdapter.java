/*
 * Binds each unused-coupon row and handles its use button. convert fills the amount, the validity
 * range, the name, the spend threshold and a foldable description from one GetCoupons.RowsBean.
 * The button's handler opens the order page for a stored categoryId when there is one. Otherwise
 * it restarts MainActivity in publish mode, finishes the other activities and signals
 * Tiaozhuanfabudingdan receivers through Router.
 */
package quaralix.esaisj.com.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import cn.wht.moretextview.MoreTextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.silencedut.router.Router;

import java.util.List;

import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GetCoupons;
import quaralix.esaisj.com.app.module.activity.main.MainActivity;
import quaralix.esaisj.com.app.router.Tiaozhuanfabudingdan;
import quaralix.esaisj.com.app.utils.SPUtils;

public class WeishiyongAdapter extends BaseQuickAdapter<GetCoupons.RowsBean, BaseViewHolder> {

    /**
     * Serves as the Context for SPUtils and for starting screens. It is cast to FragmentActivity
     * for the order-page jump, so callers must pass one.
     */
    private Activity activity;
    /**
     * Overwritten on every convert call, so it only holds the most recently bound row's view; each
     * row uses it straight away.
     */
    private MoreTextView extendTextView;

    public WeishiyongAdapter(List<GetCoupons.RowsBean> data, Activity activity) {
        super(R.layout.item_weishiyong, data);
        this.activity = activity;

    }

    @Override
    protected void convert(BaseViewHolder helper, final GetCoupons.RowsBean item) {
        extendTextView = helper.getView(R.id.tv_juanshuoming);
        helper.setText(R.id.tv_qian, ArithUtil.doubleToString2(item.getMoney().doubleValue()));
        helper.setText(R.id.tv_keyongshijian, item.getEffectBeginPcStr() + "-" + item.getEffectEndPcStr());
        helper.setText(R.id.tv_mingcheng, item.getCouponName());
        helper.setText(R.id.tv_jinerxianzhi, "满¥" + ArithUtil.doubleToString2(item.getAccordLimit().doubleValue()) + "可用");

        // The usage range comes first, and a non-empty order type goes on a new line. For example,
        // range "A" and type "B" give "A", a line break, then "B".
        StringBuilder sb = new StringBuilder(item.getUseRangeString());
        String orderType = item.getOrderType();
        if (!TextUtils.isEmpty(orderType)) {
            sb.append("\n");
            sb.append(orderType);
        }

        // MoreTextView receives the row's layout position together with the text.
        extendTextView.setText(sb.toString(), helper.getLayoutPosition());


        helper.getView(R.id.tv_lijisdshiyong).setOnClickListener(v -> {

            // categoryId is read from SPUtils. Only a non-null, non-empty value leads straight to
            // that category's order page.
            if (SPUtils.getValue(activity, "categoryId", String.class) != null && !TextUtils.isEmpty(SPUtils.getValue(activity, "categoryId", String.class))) {
                MainActivity.jumpToOrderModelPage((FragmentActivity) activity, SPUtils.getValue(activity, "categoryId", String.class));
            } else {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("type", "publish");
                activity.startActivity(intent);
                // Every activity except MainActivity is finished before the Tiaozhuanfabudingdan
                // notification is sent.
                ActivityUtils.finishOtherActivities(MainActivity.class, true);
                Router.instance().getReceiver(Tiaozhuanfabudingdan.class).tiaozhuanfabudingdan();
            }
        });




    }

}
