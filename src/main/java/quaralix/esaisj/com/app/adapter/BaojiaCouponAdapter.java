/*
 * Binds each coupon from an OptimalCombinCoupons result to an item_coupon_list row: amount,
 * validity dates, spending condition, order modes and use range, with colours and icons chosen by
 * checkStatus. Taps on the aiv_select icon go to the adapter's child-click listener; the adapter
 * itself never changes checkStatus. The Activity is used only to look up colour resources. Because
 * the class implements LoadMoreModule, the base adapter builds its load-more module through
 * addLoadMoreModule.
 */
package quaralix.esaisj.com.app.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import cn.wht.moretextview.MoreTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Date;
import java.util.List;

import quaralix.esaisj.basic_core.utils.DateUtils;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.OptimalCombinCoupons;
import quaralix.esaisj.com.app.utils.AmountUtil;

public class BaojiaCouponAdapter extends BaseQuickAdapter<OptimalCombinCoupons.DataBean, BaseViewHolder> implements LoadMoreModule {
    MoreTextView extendTextView;
    private Activity activity;

    public BaojiaCouponAdapter(List<OptimalCombinCoupons.DataBean> data, Activity activity) {
        super(R.layout.item_coupon_list, data);
        this.activity = activity;
        // Only registered ids reach the adapter's child-click listener, so without this the select
        // icon's taps are not reported.
        addChildClickViewIds(R.id.aiv_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptimalCombinCoupons.DataBean item) {
        // Rows are recycled, so these views are reset on every bind; aiv_adv is INVISIBLE rather
        // than gone, so it keeps its space in the layout.
        helper.setVisible(R.id.tv_use, false);
        helper.setVisible(R.id.aiv_used_timeout, false);
        ((AppCompatImageView) helper.getView(R.id.aiv_select)).setVisibility(View.VISIBLE);
        ((AppCompatImageView) helper.getView(R.id.aiv_adv)).setVisibility(View.INVISIBLE);

        MoreTextView textView = helper.getView(R.id.tv_type);

        if (item.getMoney() != null) {
            helper.setText(R.id.tv_qian, TextUtil.stringSetTrimZero(AmountUtil.changeF2Y(item.getMoney().toString())));
        }
        if (TextUtil.textNotEmpty(item.getEffectBegin()) && TextUtil.textNotEmpty(item.getEffectEnd())) {
            Date effectBegin = DateUtils.convertISO8601ToUTC(item.getEffectBegin());
            Date effectEnd = DateUtils.convertISO8601ToUTC(item.getEffectEnd());
            // The fallback works on the pair: if either date fails the first parser, both are
            // parsed again with convertISO8601ToUTC2, even a begin date that had parsed. If either
            // is still null, the time view is hidden.
            if (effectBegin == null || effectEnd == null) {
                effectBegin = DateUtils.convertISO8601ToUTC2(item.getEffectBegin());
                effectEnd = DateUtils.convertISO8601ToUTC2(item.getEffectEnd());
            }
            if (effectBegin == null || effectEnd == null) {
                helper.setGone(R.id.tv_time, true);
            } else {
                String timeString = DateUtils.formatDate(effectBegin, "yyyy.MM.dd") + "-" + DateUtils.formatDate(effectEnd, "yyyy.MM.dd");
                helper.setText(R.id.tv_time, timeString);
                helper.setVisible(R.id.tv_time, true);
            }
        } else {
            helper.setGone(R.id.tv_time, true);
        }

        helper.setText(R.id.tv_name, item.getCouponName());
        // subType 0 shows the no-threshold label. subType 1 prefixes the accordLimit amount with 满
        // and subType 2 with 每满. The label is hidden when the limit is null or not above zero; for
        // a limit of 0 the text is set first and then hidden.
        if (item.subType == 0) {
            helper.setVisible(R.id.tv_condition, true);
            helper.setText(R.id.tv_condition, "无门槛");
        } else if (item.subType == 1) {
            if (item.accordLimit != null) {
                helper.setText(R.id.tv_condition, "满¥" + TextUtil.stringSetTrimZero(AmountUtil.changeF2Y(
                        item.accordLimit.toString())) + "可用");
                if (item.accordLimit <= 0) {
                    helper.setGone(R.id.tv_condition, true);
                } else {
                    helper.setVisible(R.id.tv_condition, true);
                }
            } else {
                helper.setGone(R.id.tv_condition, true);
            }
        } else if (item.subType == 2) {
            if (item.accordLimit != null) {
                helper.setText(R.id.tv_condition, "每满¥" + TextUtil.stringSetTrimZero(AmountUtil.changeF2Y(
                        item.accordLimit.toString())) + "可用");
                if (item.accordLimit <= 0) {
                    helper.setGone(R.id.tv_condition, true);
                } else {
                    helper.setVisible(R.id.tv_condition, true);
                }
            } else {
                helper.setGone(R.id.tv_condition, true);
            }
        }

        // A pipe-separated order type is shown with 、 between the parts, so A|B becomes A、B. An
        // empty value shows the default list of three order modes.
        if (TextUtil.textNotEmpty(item.orderType)){
            helper.setText(R.id.tv_dan, item.orderType.replace("|", "、"));
        }else {
            helper.setText(R.id.tv_dan, "下单模式：一口价、报价、自己定价");
        }

        // checkStatus 2 shows the unchecked icon, muted colours and a grey dashed line. 0 shows
        // the checked icon and 1 the unchecked icon; both use the regular colours and an orange
        // dashed line. Any other value keeps the select icon's previous background.
        if (item.checkStatus == 2) {
            helper.setBackgroundResource(R.id.aiv_select, R.mipmap.ic_uncheck_gou);
            helper.setTextColor(R.id.tv_moneytext, activity.getResources().getColor(R.color.zhushi));
            helper.setTextColor(R.id.tv_qian, activity.getResources().getColor(R.color.zhushi));
            helper.setTextColor(R.id.tv_condition, activity.getResources().getColor(R.color.zhushi));
            helper.setTextColor(R.id.tv_name, activity.getResources().getColor(R.color.zhushi));
            helper.setTextColor(R.id.tv_dan, activity.getResources().getColor(R.color.fuzhuA));
            textView.setTextColor(activity.getResources().getColor(R.color.fuzhuA));
            helper.setBackgroundResource(R.id.aiv_line, R.mipmap.ic_line_dash_gray);
        } else {
            if (item.checkStatus == 0) {
                helper.setBackgroundResource(R.id.aiv_select, R.mipmap.ic_check_gou);
            } else if (item.checkStatus == 1) {
                helper.setBackgroundResource(R.id.aiv_select, R.mipmap.ic_uncheck_gou);
            }
            helper.setTextColor(R.id.tv_moneytext, activity.getResources().getColor(R.color.fuzhuse_hong));
            helper.setTextColor(R.id.tv_qian, activity.getResources().getColor(R.color.fuzhuse_hong));
            helper.setTextColor(R.id.tv_condition, activity.getResources().getColor(R.color.ciyaoneirong));
            helper.setTextColor(R.id.tv_name, activity.getResources().getColor(R.color.neirong));
            helper.setTextColor(R.id.tv_dan, activity.getResources().getColor(R.color.ciyaoneirong));
            textView.setTextColor(activity.getResources().getColor(R.color.ciyaoneirong));
            helper.setBackgroundResource(R.id.aiv_line, R.mipmap.ic_line_dash_orange);
        }

        // A use range longer than 8 characters gets the fold image: 9 characters shows it, 8 hides
        // it. In both cases the text is passed together with the layout position.
        if (TextUtil.textNotEmpty(item.useRangeString) && item.useRangeString.length() > 8) {
            textView.setFoldImage();
            textView.setText(item.useRangeString, helper.getLayoutPosition());
        } else {
            textView.hideFoldImage();
            textView.setText(item.useRangeString, helper.getLayoutPosition());
        }
    }

    /**
     * BaseQuickAdapter calls this because the adapter implements LoadMoreModule, and it keeps the
     * returned module for load-more handling.
     */
    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
