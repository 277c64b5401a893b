/*
 * Binds compensation and voucher entries to item_peichang_list rows, showing amount, expiry, name,
 * usage threshold, order types and a foldable usage-range text. The page index, given at
 * construction or later through setCurrentPage, selects the styling. Pages 1 and 2 grey the row
 * and stamp it as used or expired, while every other page shows the active red style and a use
 * button. Tapping use runs a publishing permission check and then opens order publishing, either
 * directly for a stored category or by returning to MainActivity.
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

import java.util.Date;
import java.util.List;

import quaralix.esaisj.basic_core.utils.DateUtils;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.CouponPageBean;
import quaralix.esaisj.com.app.module.activity.main.MainActivity;
import quaralix.esaisj.com.app.permission.PermissUtils;
import quaralix.esaisj.com.app.router.Tiaozhuanfabudingdan;
import quaralix.esaisj.com.app.utils.SPUtils;

/**
 * 赔偿金、抵用券适配器
 */
public class PeichangAdapter extends BaseQuickAdapter<CouponPageBean.PayloadBean.ElementListBean, BaseViewHolder> {
    /**
     * Reassigned on every bind to the current row's range view, so it refers only to the row being
     * bound at that moment.
     */
    private MoreTextView extendTextView;

    /**
     * Tab index that chooses the styling; 1 and 2 mark used and expired entries.
     */
    private int page = 0;
    Activity activity;

    public PeichangAdapter(int position, List<CouponPageBean.PayloadBean.ElementListBean> list, Activity activity) {
        super(R.layout.item_peichang_list, list);
        this.activity = activity;
        page = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponPageBean.PayloadBean.ElementListBean item) {
        extendTextView = helper.getView(R.id.tv_type);
        if (item.amount!=null){
            helper.setText(R.id.tv_qian, ArithUtil.doubleToString2(item.amount));
        }
        // Expiry parsing tries convertISO8601ToUTC first and falls back to convertISO8601ToUTC2.
        // If both return null, or the field is empty, the expiry line is hidden.
        if (TextUtil.textNotEmpty(item.effectiveEndTime)){
            Date date = DateUtils.convertISO8601ToUTC(item.effectiveEndTime);
            if (date!=null){
                helper.setText(R.id.tv_time, "有效期至 " + DateUtils.formatDate(date, "yyyy.MM.dd HH:mm"));
                helper.setVisible(R.id.tv_time,true);
            }else {
                Date date2 = DateUtils.convertISO8601ToUTC2(item.effectiveEndTime);
                if (date2!=null){
                    helper.setText(R.id.tv_time, "有效期至 " + DateUtils.formatDate(date2, "yyyy.MM.dd HH:mm"));
                    helper.setVisible(R.id.tv_time,true);
                }else {
                    helper.setGone(R.id.tv_time,true);
                }
            }
        }else {
            helper.setGone(R.id.tv_time,true);
        }
        helper.setText(R.id.tv_name, item.name);

        // subType picks the condition text: 0 means no threshold, 1 a single minimum spend, and 2
        // a repeating per-amount minimum. A threshold of 0 or less still sets the text but hides
        // it, while a null threshold or any other subType leaves the view as it was.
        if (item.subType == 0){
            helper.setVisible(R.id.tv_condition,true);
            helper.setText(R.id.tv_condition, "无门槛");
        }else if (item.subType == 1){
            if (item.thresholdAmount!=null){
                helper.setText(R.id.tv_condition, "满¥"+ArithUtil.doubleToString2(item.thresholdAmount)+"可用");
                if (item.thresholdAmount<=0){
                    helper.setGone(R.id.tv_condition,true);
                }else {
                    helper.setVisible(R.id.tv_condition,true);
                }
            }
        }else if (item.subType == 2){
            if (item.thresholdAmount!=null){
                helper.setText(R.id.tv_condition, "每满¥"+ArithUtil.doubleToString2(item.thresholdAmount)+"可用");
                if (item.thresholdAmount<=0){
                    helper.setGone(R.id.tv_condition,true);
                }else {
                    helper.setVisible(R.id.tv_condition,true);
                }
            }
        }
        // When the entry has no order type string, falls back to a fixed text listing fixed-price,
        // quoted and self-priced ordering.
        if (TextUtil.textNotEmpty(item.orderTypeString)){
            helper.setText(R.id.tv_order_type,item.orderTypeString);
        }else {
            helper.setText(R.id.tv_order_type,"下单模式：一口价、报价、自己定价");
        }


        // Pages 1 and 2 swap the use button for a stamp and grey out the texts and the divider;
        // the stamp image then tells used (page 1) from expired (page 2).
        if (page == 1 || page == 2) {
            helper.setVisible(R.id.tv_use , false);
            helper.setVisible(R.id.aiv_used_timeout , true);

            helper.setTextColor(R.id.tv_moneytext, activity.getResources().getColor(R.color.zhushi));
            helper.setTextColor(R.id.tv_qian, activity.getResources().getColor(R.color.zhushi));
            helper.setTextColor(R.id.tv_condition, activity.getResources().getColor(R.color.zhushi));
            helper.setTextColor(R.id.tv_name, activity.getResources().getColor(R.color.zhushi));
            helper.setTextColor(R.id.tv_order_type, activity.getResources().getColor(R.color.fuzhuA));
            extendTextView.setTextColor(activity.getResources().getColor(R.color.fuzhuA));
            helper.setBackgroundResource(R.id.aiv_line, R.mipmap.ic_line_dash_gray);

            if (page == 1) {
                helper.setBackgroundResource(R.id.aiv_used_timeout, R.mipmap.ic_compensation_used);
            } else if (page == 2) {
                helper.setBackgroundResource(R.id.aiv_used_timeout, R.mipmap.ic_compensation_timeout);
            }

        } else {
            // Every other page restores the active colors and the orange divider. This is needed
            // because a recycled holder may last have been bound in the grey style.
            helper.setVisible(R.id.tv_use , true);
            helper.setVisible(R.id.aiv_used_timeout , false);

            helper.setTextColor(R.id.tv_moneytext, activity.getResources().getColor(R.color.fuzhuse_hong));
            helper.setTextColor(R.id.tv_qian, activity.getResources().getColor(R.color.fuzhuse_hong));
            helper.setTextColor(R.id.tv_condition, activity.getResources().getColor(R.color.ciyaoneirong));
            helper.setTextColor(R.id.tv_name, activity.getResources().getColor(R.color.neirong));
            helper.setTextColor(R.id.tv_order_type, activity.getResources().getColor(R.color.ciyaoneirong));
            extendTextView.setTextColor(activity.getResources().getColor(R.color.ciyaoneirong));
            helper.setBackgroundResource(R.id.aiv_line, R.mipmap.ic_line_dash_orange);
        }


        // Ranges longer than 8 characters keep the fold control, while shorter or empty ones hide
        // it before the text is set; either way the layout position is passed along with the text.
        if (TextUtil.textNotEmpty(item.useRangeString) && item.useRangeString.length()>8){
            extendTextView.setText(item.useRangeString, helper.getLayoutPosition());
        }else {
            extendTextView.hideFoldImage();
            extendTextView.setText(item.useRangeString, helper.getLayoutPosition());
        }

        // The use action does not read the bound entry; it starts order publishing only once the
        // permission check calls onNext.
        helper.getView(R.id.tv_use).setOnClickListener(view -> {
            PermissUtils.hasPermissPublishEx(activity, new PermissUtils.IListener() {
                @Override
                public void onNext() {
                    // A stored, non-empty categoryId jumps straight to that category's order model
                    // page, which requires the activity to be a FragmentActivity. Otherwise
                    // MainActivity is started with type publish, all other activities are
                    // finished, and the Tiaozhuanfabudingdan receiver is told to switch to
                    // publishing.
                    if (SPUtils.getValue(activity, "categoryId", String.class)!=null && !TextUtils.isEmpty(SPUtils.getValue(activity, "categoryId", String.class))){
                        MainActivity.jumpToOrderModelPage((FragmentActivity) activity, SPUtils.getValue(activity, "categoryId", String.class));
                    }else {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("type", "publish");
                        activity.startActivity(intent);
                        ActivityUtils.finishOtherActivities(MainActivity.class, true);
                        Router.instance().getReceiver(Tiaozhuanfabudingdan.class).tiaozhuanfabudingdan();
                    }
                }
            });
        });

    }

    /**
     * Changes the styling page for rows bound after this call; rows already bound keep their look
     * until they are rebound.
     */
    public void setCurrentPage(int currentPage) {
        page = currentPage;
    }

}
