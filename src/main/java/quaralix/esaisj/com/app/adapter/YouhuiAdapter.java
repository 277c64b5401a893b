/*
 * Binds coupon entries to rows of the item_coupon_list layout and styles each row by the page
 * value given to the constructor or to setCurrentPage. convert fills in the amount, expiry, name,
 * threshold condition, order-mode text and foldable use-range text. It then picks one of two
 * colour schemes: page 1 or 2 gives the greyed look with a stamp, and any other value gives the
 * active look with the use button. Rows are recycled, so every colour and visibility that differs
 * between the two schemes is set in both branches.
 */
package quaralix.esaisj.com.app.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import cn.wht.moretextview.MoreTextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Date;
import java.util.List;

import quaralix.esaisj.basic_core.utils.DateUtils;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.CouponPageBean;

public class YouhuiAdapter extends BaseQuickAdapter<CouponPageBean.PayloadBean.ElementListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Used for colour lookups and as the lifecycle owner passed to Glide, which ties the icon
     * loads to this activity.
     */
    private Activity activity;
    MoreTextView extendTextView;
    /**
     * Read by convert: 1 draws the used stamp and 2 the timed-out stamp, both in grey colours; any
     * other value, including the default 0, draws the active style.
     */
    private int page = 0;
    public YouhuiAdapter(int ctrlPosition, List<CouponPageBean.PayloadBean.ElementListBean> data, Activity activity) {
        super(R.layout.item_coupon_list, data);
        this.activity = activity;
        page = ctrlPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponPageBean.PayloadBean.ElementListBean item) {
        AppCompatImageView aiv_adv = helper.getView(R.id.aiv_adv);

        // Starts invisible, and each branch below decides whether an icon is shown.
        aiv_adv.setVisibility(View.INVISIBLE);

        MoreTextView tv_type = helper.getView(R.id.tv_type);

        // A null amount leaves tv_qian with whatever text the recycled row already had.
        if (item.amount != null)
            helper.setText(R.id.tv_qian, ArithUtil.doubleToString2(item.amount));

        // The end time is parsed with convertISO8601ToUTC first and, if that returns null, with
        // convertISO8601ToUTC2. Only a parsed date is shown, in yyyy.MM.dd HH:mm after a fixed
        // prefix; otherwise tv_time is removed from the layout.
        if (TextUtil.textNotEmpty(item.effectiveEndTime)) {
            Date date = DateUtils.convertISO8601ToUTC(item.effectiveEndTime);
            if(date == null){
                date = DateUtils.convertISO8601ToUTC2(item.effectiveEndTime);
            }

            if (date != null) {
                helper.setText(R.id.tv_time, "有效期至 " + DateUtils.formatDate(date, "yyyy.MM.dd HH:mm"));
                helper.setVisible(R.id.tv_time, true);
            } else {
                helper.setGone(R.id.tv_time, true);
            }
        } else {
            helper.setGone(R.id.tv_time, true);
        }
        helper.setText(R.id.tv_name, item.name);

        // subType picks the condition text: 0 always shows a fixed label, while 1 and 2 build one
        // around doubleToString2 of thresholdAmount. Any other subType, or a null thresholdAmount,
        // leaves tv_condition as the recycled row had it.
        if (item.subType == 0){//无门槛
            helper.setVisible(R.id.tv_condition, true);
            helper.setText(R.id.tv_condition, "无门槛");
        }else if (item.subType == 1){//满减券
            if (item.thresholdAmount != null) {
                helper.setText(R.id.tv_condition, "满¥" + ArithUtil.doubleToString2(item.thresholdAmount) + "可用");
                // A threshold of 0 or below still has its text set but the view is gone, so
                // thresholdAmount 0 shows no condition at all.
                if (item.thresholdAmount <= 0)
                    helper.setGone(R.id.tv_condition, true);
                else
                    helper.setVisible(R.id.tv_condition, true);
            }
        }else if (item.subType == 2){
            if (item.thresholdAmount != null) {
                helper.setText(R.id.tv_condition, "每满¥" + ArithUtil.doubleToString2(item.thresholdAmount) + "可用");
                if (item.thresholdAmount <= 0)
                    helper.setGone(R.id.tv_condition, true);
                else
                    helper.setVisible(R.id.tv_condition, true);
            }
        }

        // Without orderTypeString, a fixed order-mode sentence is shown instead.
        if (TextUtil.textNotEmpty(item.orderTypeString)) {
            helper.setText(R.id.tv_range, item.orderTypeString);
        } else {
            helper.setText(R.id.tv_range, "下单模式：一口价、报价、自己定价");
        }

        // Both stamped pages share the grey colours and the dashed grey line; the else branch sets
        // the same views back for recycled rows.
        if (page == 2 || page == 1){
            helper.setVisible(R.id.tv_use, false);
            helper.setVisible(R.id.aiv_used_timeout, true);
            helper.setTextColor(R.id.tv_moneytext, activity.getResources().getColor(R.color.zhushi));
            helper.setTextColor(R.id.tv_qian, activity.getResources().getColor(R.color.zhushi));
            helper.setTextColor(R.id.tv_condition, activity.getResources().getColor(R.color.zhushi));
            helper.setTextColor(R.id.tv_name, activity.getResources().getColor(R.color.zhushi));
            helper.setTextColor(R.id.tv_range, activity.getResources().getColor(R.color.fuzhuA));
            tv_type.setTextColor(activity.getResources().getColor(R.color.fuzhuA));
            helper.setBackgroundResource(R.id.aiv_line, R.mipmap.ic_line_dash_gray);

            if (page == 1) helper.setBackgroundResource(R.id.aiv_used_timeout, R.mipmap.ic_compensation_used);
            else if (page == 2) helper.setBackgroundResource(R.id.aiv_used_timeout, R.mipmap.ic_compensation_timeout);

            // When the URL is empty the icon stays invisible but keeps its space in the layout.
            if (TextUtil.textNotEmpty(item.couponUsedIconUrl)) {
                Glide.with(activity).load(item.couponUsedIconUrl).into(aiv_adv);
                aiv_adv.setVisibility(View.VISIBLE);
            } else {
                aiv_adv.setVisibility(View.INVISIBLE);
            }
        }else{
            helper.setVisible(R.id.tv_use, true);
            helper.setVisible(R.id.aiv_used_timeout, false);
            helper.setTextColor(R.id.tv_moneytext, activity.getResources().getColor(R.color.fuzhuse_hong));
            helper.setTextColor(R.id.tv_qian, activity.getResources().getColor(R.color.fuzhuse_hong));
            helper.setTextColor(R.id.tv_condition, activity.getResources().getColor(R.color.ciyaoneirong));
            helper.setTextColor(R.id.tv_name, activity.getResources().getColor(R.color.neirong));
            helper.setTextColor(R.id.tv_range, activity.getResources().getColor(R.color.ciyaoneirong));
            tv_type.setTextColor(activity.getResources().getColor(R.color.ciyaoneirong));
            helper.setBackgroundResource(R.id.aiv_line, R.mipmap.ic_line_dash_orange);

            if (TextUtil.textNotEmpty(item.couponNotUsedIconUrl)) {
                Glide.with(activity).load(item.couponNotUsedIconUrl).into(aiv_adv);
                aiv_adv.setVisibility(View.VISIBLE);
            } else {
                aiv_adv.setVisibility(View.INVISIBLE);
            }
        }

        // More than 8 characters shows the fold image: a 9-character range gets it and an
        // 8-character one does not. The layout position is passed with the text in both cases.
        if (TextUtil.textNotEmpty(item.useRangeString) && item.useRangeString.length() > 8) {
            tv_type.setFoldImage();
            tv_type.setText(item.useRangeString, helper.getLayoutPosition());
        } else {
            tv_type.hideFoldImage();
            tv_type.setText(item.useRangeString, helper.getLayoutPosition());
        }

    }

    /**
     * Only stores the value, so rows already on screen keep their style until they are bound
     * again.
     */
    public void setCurrentPage(int page){
        this.page = page;
    }

    public int getCurrentPage() {
        return page;
    }

    /**
     * Called by the library because the adapter implements LoadMoreModule; the returned module
     * handles paging for this adapter.
     */
    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> adapter) {
        return new com.chad.library.adapter.base.module.BaseLoadMoreModule(adapter);
    }
}
