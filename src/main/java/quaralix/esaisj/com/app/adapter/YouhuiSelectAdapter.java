/*
 * Binds selectable coupons to rows of the item_coupon_list layout. The constructor registers
 * aiv_select as a child-click view, so taps on the tick image reach the adapter's child click
 * listener. convert hides the use button and stamp and fills in the amount, expiry, name,
 * condition and order modes as YouhuiAdapter does. It then styles the row by checkStatus: 2 is
 * greyed with the unticked image, while 0 (ticked) and 1 (unticked) use the active colours.
 * Implementing LoadMoreModule lets the library attach paging.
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
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.CouponSelectBean;

public class YouhuiSelectAdapter extends BaseQuickAdapter<CouponSelectBean.PayloadDTO.CouponsDTO, BaseViewHolder> implements LoadMoreModule {

    private Activity activity;
    MoreTextView extendTextView;

    private int page = 0;
    public YouhuiSelectAdapter(int ctrlPosition, List<CouponSelectBean.PayloadDTO.CouponsDTO> data, Activity activity) {
        super(R.layout.item_coupon_list, data);
        this.activity = activity;
        page = ctrlPosition;
        //监听控件
        addChildClickViewIds(R.id.aiv_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponSelectBean.PayloadDTO.CouponsDTO item) {
        // Always hidden here, so a recycled row never shows the use button or the stamp, while the
        // tick image is always shown.
        helper.setVisible(R.id.tv_use, false);
        helper.setVisible(R.id.aiv_used_timeout, false);
        AppCompatImageView aiv_select = helper.getView(R.id.aiv_select);
        aiv_select.setVisibility(View.VISIBLE);

        AppCompatImageView aiv_adv = helper.getView(R.id.aiv_adv);

        // Stays invisible, since this adapter loads no icon into it.
        aiv_adv.setVisibility(View.INVISIBLE);

        MoreTextView tv_type = helper.getView(R.id.tv_type);

        // A null amount leaves tv_qian as the recycled row had it.
        if (item.amount != null)
            helper.setText(R.id.tv_qian, ArithUtil.doubleToString2(item.amount));

        // Tries convertISO8601ToUTC and falls back to convertISO8601ToUTC2. tv_time is removed
        // from the layout when both return null or the end time is empty.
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

        // 0 always shows a fixed label. For 1 and 2, a threshold of 0 or below sets the text but
        // hides the view, and a null threshold leaves tv_condition untouched.
        if (item.subType == 0){//无门槛
            helper.setVisible(R.id.tv_condition, true);
            helper.setText(R.id.tv_condition, "无门槛");
        }else if (item.subType == 1){//满减券
            if (item.thresholdAmount != null) {
                helper.setText(R.id.tv_condition, "满¥" + ArithUtil.doubleToString2(item.thresholdAmount) + "可用");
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

        // orderType is pipe-separated; for example "A|B" is shown as "A、B".
        if (TextUtil.textNotEmpty(item.orderType)) {
            helper.setText(R.id.tv_range, item.orderType.replace("|", "、"));
        } else {
            helper.setText(R.id.tv_range, "下单模式：一口价、报价、自己定价");
        }

        // checkStatus 2 gets the grey colours, the dashed grey line and the unticked image.
        if (item.checkStatus == 2) {
            helper.setBackgroundResource(R.id.aiv_select, R.mipmap.ic_uncheck_gou);
            helper.setTextColor(R.id.tv_moneytext, activity.getResources().getColor(R.color.zhushi));
            helper.setTextColor(R.id.tv_qian, activity.getResources().getColor(R.color.zhushi));
            helper.setTextColor(R.id.tv_condition, activity.getResources().getColor(R.color.zhushi));
            helper.setTextColor(R.id.tv_name, activity.getResources().getColor(R.color.zhushi));
            helper.setTextColor(R.id.tv_range, activity.getResources().getColor(R.color.fuzhuA));
            tv_type.setTextColor(activity.getResources().getColor(R.color.fuzhuA));
            helper.setBackgroundResource(R.id.aiv_line, R.mipmap.ic_line_dash_gray);
        } else {
            // Any checkStatus other than 0, 1 or 2 gets the active colours but leaves the tick
            // image as the recycled row had it.
            if (item.checkStatus == 0) {
                helper.setBackgroundResource(R.id.aiv_select, R.mipmap.ic_check_gou);
            } else if (item.checkStatus == 1) {
                helper.setBackgroundResource(R.id.aiv_select, R.mipmap.ic_uncheck_gou);
            }
            helper.setTextColor(R.id.tv_moneytext, activity.getResources().getColor(R.color.fuzhuse_hong));
            helper.setTextColor(R.id.tv_qian, activity.getResources().getColor(R.color.fuzhuse_hong));
            helper.setTextColor(R.id.tv_condition, activity.getResources().getColor(R.color.ciyaoneirong));
            helper.setTextColor(R.id.tv_name, activity.getResources().getColor(R.color.neirong));
            helper.setTextColor(R.id.tv_range, activity.getResources().getColor(R.color.ciyaoneirong));
            tv_type.setTextColor(activity.getResources().getColor(R.color.ciyaoneirong));
            helper.setBackgroundResource(R.id.aiv_line, R.mipmap.ic_line_dash_orange);
        }
        // A use range longer than 8 characters shows the fold image, and a shorter or empty one
        // hides it.
        if (TextUtil.textNotEmpty(item.useRangeString) && item.useRangeString.length() > 8) {
            tv_type.setFoldImage();
            tv_type.setText(item.useRangeString, helper.getLayoutPosition());
        } else {
            tv_type.hideFoldImage();
            tv_type.setText(item.useRangeString, helper.getLayoutPosition());
        }
    }

    public void setCurrentPage(int page){
        this.page = page;
    }

    /**
     * The library asks for this module because the adapter implements LoadMoreModule.
     */
    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> adapter) {
        return new com.chad.library.adapter.base.module.BaseLoadMoreModule(adapter);
    }
}
