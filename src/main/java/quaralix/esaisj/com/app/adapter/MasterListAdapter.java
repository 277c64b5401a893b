/*
 * Binds each servicer row from a GetServicers page into item_master_list: avatar, guarantee badge,
 * name, completed-service count, favorable rate, area, skill, skill score and average score. The
 * BaseQuickAdapter calls convert for each visible position, and convert reads only that row's bean
 * and the adapter's context, so rows share no state. Implementing LoadMoreModule through
 * addLoadMoreModule lets the list page in further rows at its end.
 */
package quaralix.esaisj.com.app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import quaralix.esaisj.basic_core.glide.GlideHelper;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GetServicers;

public class MasterListAdapter extends BaseQuickAdapter<GetServicers.DataBean.RowsBean, BaseViewHolder> implements LoadMoreModule {
    public MasterListAdapter(@Nullable List<GetServicers.DataBean.RowsBean> data) {
        super(R.layout.item_master_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetServicers.DataBean.RowsBean item) {
        ImageView img_baozhengjin = helper.getView(R.id.img_baozhengjin);
        ImageView img_touoxiang = helper.getView(R.id.img_touoxiang);
        TextView tv_haopinglv = helper.getView(R.id.tv_haopinglv);
        TextView tv_total_service_grade = helper.getView(R.id.tv_total_service_grade);
        TextView tv_skill_score = helper.getView(R.id.tv_skill_score);
        LinearLayout llt_skill=helper.getView(R.id.llt_skill);

        // Only the row at layout position 0 hides the star image. Both branches set visibility
        // because views are recycled between positions.
        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.img_star, false);
        } else {
            helper.setVisible(R.id.img_star, true);
        }

        // The skill block is shown only for a positive score. A parsed score of 8 gives "技"
        // followed by the score string formatted with "8分"; a score of 0 or less collapses the
        // block with GONE.
        int totalSkillScor =ArithUtil.stringToNumber(item.getTotalSkillScore());
        if(totalSkillScor>0)
        {
            llt_skill.setVisibility(View.VISIBLE);
            tv_skill_score.setText("技"+String.format(getContext().getResources().getString(R.string.shifuchaxun_item_score), totalSkillScor +"分"));


        }else
            llt_skill.setVisibility(View.GONE);
        // An empty photo URL loads the default avatar resource directly, the same image used as
        // placeholder and error fallback.
        if (!TextUtils.isEmpty(item.getProfilePhoto()))
            GlideHelper.with(img_touoxiang.getContext()).errorHolder(R.mipmap.worker_default_avatar).placeHolder(R.mipmap.worker_default_avatar).cache(true).load(item.getProfilePhoto()).into(img_touoxiang);
        else
            GlideHelper.with(img_touoxiang.getContext()).errorHolder(R.mipmap.worker_default_avatar).placeHolder(R.mipmap.worker_default_avatar).cache(true).load(R.mipmap.worker_default_avatar).into(img_touoxiang);

        // The guarantee badge appears when the balance minus zero is positive or the bean's ensure
        // flag is set; otherwise it is removed with GONE.
        if (ArithUtil.sub(item.getBalance(), 0.0) > 0 || item.getShowEnsureTag()) {
            img_baozhengjin.setVisibility(View.VISIBLE);
        } else {
            img_baozhengjin.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_mingzhi, item.getLocksmithName());
        helper.setText(R.id.tv_fuwushu, item.getSuccessCount());

        // A rate of exactly 100 shows the fixed nice-rate string. Any other rate is divided by 100
        // before percent formatting, so 98.5 is passed as 0.985.
        if (item.getFavorableRate().doubleValue() == 100D) {
            tv_haopinglv.setText(getContext().getResources().getString(R.string.shifuchaxun_item_service_nice_rate));
        } else
            tv_haopinglv.setText(ArithUtil.getPercentFormat(item.getFavorableRate().doubleValue() / 100,2,2));

        helper.setText(R.id.tv_fuwuquyu, item.getServiceArea());
        helper.setText(R.id.tv_fuwuleimu, item.getSkillName());

        tv_total_service_grade.setText(String.format(getContext().getResources().getString(R.string.shifuchaxun_item_score), formatScore(item.getAvgScore() + "") + "分"));
    }

    /**
     * Returns "5.00" for empty input and otherwise hands the text to ArithUtil.doubleToString.
     */
    private String formatScore(String score) {
        if (TextUtils.isEmpty(score))
            return "5.00";

        return ArithUtil.doubleToString(score);
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
