/*
 * Renders an order's activity timeline. Each entry shows a date and time, a text line built from
 * the worker name and detail, a status icon, and line segments above and below. The mark "first"
 * gives an entry stronger colors and orange icons, and "last" ends the line. The operation type
 * (Match, Quoted, Cancel or Check) picks the icon and text. convert runs through the nested
 * ViewHolder, whose setVisible hides with INVISIBLE, so every visibility call here keeps layout
 * space. LoadMoreModule lets further pages be appended.
 */
package quaralix.esaisj.com.app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Date;

import quaralix.esaisj.basic_core.utils.DateUtils;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.OrderDynamicBean;

public class OrderDynamicAdapter extends BaseQuickAdapter<OrderDynamicBean.PayloadBean.DynamicDetailVoPagingBean.ElementListBean, OrderDynamicAdapter.ViewHolder> implements LoadMoreModule {

    Context context;

    public OrderDynamicAdapter(Context context) {
        super(R.layout.item_order_dynamic);
        this.context = context;
        // Taps on tv_master are reported through the adapter's child-click listener.
        addChildClickViewIds(R.id.tv_master);
    }

    @Override
    protected void convert(ViewHolder helper, OrderDynamicBean.PayloadBean.DynamicDetailVoPagingBean.ElementListBean item) {
        // The upper segment is hidden only for the entry marked "first", and the lower one only
        // for "last". A null or empty mark keeps both segments, so middle entries join their
        // neighbours.
        helper.setVisible(R.id.v_line_up, !TextUtil.textNotEmpty(item.getMarkStr()) || !item.getMarkStr().equals("first"));
        helper.setVisible(R.id.v_line_down, !TextUtil.textNotEmpty(item.getMarkStr()) || !item.getMarkStr().equals("last"));
        // When the timestamp is empty or parses to no date, the two time views are not written.
        if (TextUtil.textNotEmpty(item.getCreatedAt())) {
            //时间转换
            Date date = DateUtils.convertISO8601ToUTC(item.getCreatedAt());
            if (date != null) {
                helper.setText(R.id.tv_time_md, DateUtils.getMmDd(date));
                helper.setText(R.id.tv_time_hm, DateUtils.getHHmm(date));
            }
        }
        // This plain name is overwritten further down by the composed span text set on the same
        // view.
        if (TextUtil.textNotEmpty(item.getWorkerName()))
            helper.setText(R.id.tv_master, item.getWorkerName());

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("");
        if (TextUtil.textNotEmpty(item.getWorkerName())) {
            SpannableString s1 = new SpannableString(item.getWorkerName() + " ");
            // Because && binds before ||, bold applies when the entry is marked first or when the
            // type is anything other than Match. For example, type "Quoted" with mark "last" is
            // bold, while a Match entry not marked first keeps normal weight.
            if (TextUtil.textNotEmpty(item.getMarkStr()) && item.getMarkStr().equals("first") || !"Match".equals(item.getOperationType()))
                s1.setSpan(new StyleSpan(Typeface.BOLD), 0, item.getWorkerName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            else
                s1.setSpan(new StyleSpan(Typeface.NORMAL), 0, item.getWorkerName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            stringBuilder.append(s1);
        }

        if (TextUtil.textNotEmpty(item.getDetail())) {
            SpannableString s2 = new SpannableString(item.getDetail());
            if (TextUtil.textNotEmpty(item.getMarkStr()) && item.getMarkStr().equals("first"))
                s2.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.neirong)), 0, item.getDetail().length(), 0);
            else
                s2.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.zhushi)), 0, item.getDetail().length(), 0);

            // The part of the detail equal to delete is struck through and recolored, and indexOf
            // finds only its first occurrence. For detail "价格100改为80" and delete "100", the span
            // runs from 2 to 5. If the text is not found, the detail is appended unchanged.
            if (TextUtil.textNotEmpty(item.delete)) {
                int sp1start = item.getDetail().indexOf(item.delete);
                int sp1end = sp1start + item.delete.length();
                if (sp1start != -1) {
                    s2.setSpan(new StrikethroughSpan(), sp1start, sp1end, 0);
                    //前景色
                    s2.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.ciyaoneirong)), sp1start, sp1end, 0);
                }
                stringBuilder.append(s2);

            } else
                stringBuilder.append(s2);
        } else
            helper.setVisible(R.id.tv_status, false);

        // The composed name-plus-detail text replaces the plain name set earlier. It is empty when
        // both parts are missing.
        helper.setText(R.id.tv_master, stringBuilder);

        // The icon is hidden first, so an entry with no type, or with a type other than Quoted,
        // Cancel or Check, shows no icon unless a later step turns it on.
        helper.setVisible(R.id.iv_status, false);
        if (TextUtil.textNotEmpty(item.getOperationType())) {
            //报价中细分
            if ("Quoted".equals(item.getOperationType())) {
                helper.setVisible(R.id.iv_status, true);
                if (TextUtil.textNotEmpty(item.getMarkStr()) && item.getMarkStr().equals("first")) {
                    helper.setImageResource(R.id.iv_status, R.mipmap.master_quoted_orange);
                } else
                    helper.setImageResource(R.id.iv_status, R.mipmap.master_quoted_gray);
                //取消细分
            } else if ("Cancel".equals(item.getOperationType())) {
                helper.setVisible(R.id.iv_status, true);
                if (TextUtil.textNotEmpty(item.getMarkStr()) && item.getMarkStr().equals("first")) {
                    helper.setImageResource(R.id.iv_status, R.mipmap.master_cancel_orange);
                } else
                    helper.setImageResource(R.id.iv_status, R.mipmap.master_cancel_gray);
                //验证中
            } else if ("Check".equals(item.getOperationType())) {
                if (TextUtil.textNotEmpty(item.getMarkStr()) && item.getMarkStr().equals("first")) {
                    helper.setVisible(R.id.iv_status, true);
                    helper.setImageResource(R.id.iv_status, R.mipmap.master_check_orange);
                } else
                    helper.setVisible(R.id.iv_status, false);

            } else {
                //除此类型其余的都不显示状态icon
                helper.setVisible(R.id.iv_status, false);
            }
        }


        TextView tv_master = helper.getView(R.id.tv_master);
        TextView tv_status = helper.getView(R.id.tv_status);

        // The entry marked first gets the primary and content colors and bold status text, and its
        // icon is made visible for every type.
        if (TextUtil.textNotEmpty(item.getMarkStr()) && item.getMarkStr().equals("first")) {
            helper.setTextColor(R.id.tv_master, context.getResources().getColor(R.color.colorPrimary));
            helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.neirong));
            helper.setTextColor(R.id.tv_time_md, context.getResources().getColor(R.color.neirong));
            helper.setTextColor(R.id.tv_time_hm, context.getResources().getColor(R.color.neirong));
            tv_status.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            helper.setVisible(R.id.iv_status, true);

        } else {

            helper.setVisible(R.id.tv_master, true);
            helper.setTextColor(R.id.tv_master, context.getResources().getColor(R.color.neirong));
            helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.zhushi));
            helper.setTextColor(R.id.tv_time_md, context.getResources().getColor(R.color.zhushi));
            helper.setTextColor(R.id.tv_time_hm, context.getResources().getColor(R.color.zhushi));

            tv_status.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            // A Match entry not marked first drops the icon and status. It shows only its detail
            // in the muted color, or a fixed matching message when the detail is empty, replacing
            // the name-plus-detail text.
            if ("Match".equals(item.getOperationType())) {
                helper.setVisible(R.id.iv_status, false);
                helper.setVisible(R.id.tv_status, false);
                helper.setTextColor(R.id.tv_master, context.getResources().getColor(R.color.zhushi));
                if (TextUtil.textNotEmpty(item.getDetail()))
                    helper.setText(R.id.tv_master, item.getDetail());
                else
                    helper.setText(R.id.tv_master, "订单已进行智能匹配推送附近师傅");
            }

            //报价中细分
            else if ("Quoted".equals(item.getOperationType())) {
                // In this branch the mark is never "first", so Quoted and Cancel get the gray
                // icons and Check hides the icon, the same choice the type block above makes.
                helper.setVisible(R.id.iv_status, true);
                if (TextUtil.textNotEmpty(item.getMarkStr()) && item.getMarkStr().equals("first")) {
                    helper.setImageResource(R.id.iv_status, R.mipmap.master_quoted_orange);
                } else
                    helper.setImageResource(R.id.iv_status, R.mipmap.master_quoted_gray);
                //取消细分
            } else if ("Cancel".equals(item.getOperationType())) {
                helper.setVisible(R.id.iv_status, true);
                if (TextUtil.textNotEmpty(item.getMarkStr()) && item.getMarkStr().equals("first")) {
                    helper.setImageResource(R.id.iv_status, R.mipmap.master_cancel_orange);
                } else
                    helper.setImageResource(R.id.iv_status, R.mipmap.master_cancel_gray);
                //验证中
            } else if ("Check".equals(item.getOperationType())) {
                if (TextUtil.textNotEmpty(item.getMarkStr()) && item.getMarkStr().equals("first")) {
                    helper.setVisible(R.id.iv_status, true);
                    helper.setImageResource(R.id.iv_status, R.mipmap.master_check_orange);
                } else
                    helper.setVisible(R.id.iv_status, false);
            }
        }
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    /**
     * The adapter is typed with this holder, so every helper.setVisible call in convert goes
     * through the override below.
     */
    public static class ViewHolder extends BaseViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }


        // Hidden views keep their space (INVISIBLE instead of GONE)
        @Override
        public BaseViewHolder setVisible(@IdRes int viewId, boolean visible) {
            getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            return this;
        }
    }
}
