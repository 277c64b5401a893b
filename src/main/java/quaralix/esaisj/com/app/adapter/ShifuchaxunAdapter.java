/*
 * Fills one row of the item_shifuchaxun layout for each RowsBean, through convert, which
 * BaseQuickAdapter calls whenever a row is bound. convert sets the optional badges (certificate
 * count, enterprise, real-name, deposit) and the skill-total block, and writes the four sub-scores
 * and the average score through formatScore. formatScore puts "5.00" in place of an empty score.
 * The avatar is loaded through GlideHelper, with the default worker image as placeholder, error
 * image and fallback. Row views are reused, so every optional block is set to VISIBLE or GONE in
 * both branches; otherwise a previous row's state would stay on screen.
 */
package quaralix.esaisj.com.app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import quaralix.esaisj.basic_core.glide.GlideHelper;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GetServicers;

/**
 * The rows list is handed to the base class, which inflates item_shifuchaxun for each row and
 * calls convert with that row's bean.
 */
public class ShifuchaxunAdapter extends BaseQuickAdapter<GetServicers.DataBean.RowsBean, BaseViewHolder> {
    public ShifuchaxunAdapter(List<GetServicers.DataBean.RowsBean> data) {
        super(R.layout.item_shifuchaxun, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, GetServicers.DataBean.RowsBean item) {
        ImageView img_baozhengjin = helper.getView(R.id.img_baozhengjin);
        ImageView img_touoxiang = helper.getView(R.id.img_touoxiang);
        TextView tv_total_service_grade = helper.getView(R.id.tv_total_service_grade);
        TextView tv_subscribe_grade = helper.getView(R.id.tv_subscribe_grade);
        TextView tv_skill_grade = helper.getView(R.id.tv_skill_grade);
        TextView tv_mood_grade = helper.getView(R.id.tv_mood_grade);
        TextView tv_service_grade = helper.getView(R.id.tv_service_grade);
        TextView tv_skill_score = helper.getView(R.id.tv_skill_score);
        TextView tv_haopinglv = helper.getView(R.id.tv_haopinglv);

        //技能评分分割线
        LinearLayout llt_skill = helper.getView(R.id.llt_skill);
        //认证标识
        LinearLayout ll_real_name = helper.getView(R.id.ll_real_name);
        //企业认证标识
        LinearLayout ll_enterprise_icon = helper.getView(R.id.ll_enterprise_icon);
        //多少个证书
        LinearLayout llt_skill_count = helper.getView(R.id.llt_skill_count);
        TextView tv_skill_count = helper.getView(R.id.tv_skill_count);
        // A null or empty certificate list hides the block. For example, a list of 3 certificates
        // shows "证书3种".
        if (item.getSkillsCertificates()!=null&&item.getSkillsCertificates().size()>0){
            tv_skill_count.setText("证书"+item.getSkillsCertificates().size()+"种");
            llt_skill_count.setVisibility(View.VISIBLE);
        }else {
            llt_skill_count.setVisibility(View.GONE);
        }
        // The flag is a boxed Boolean, so it is null-checked first and null counts as false.
        if (item.getEnterpriseCertification()!=null&&item.getEnterpriseCertification()) {
            ll_enterprise_icon.setVisibility(View.VISIBLE);
        }else {
            ll_enterprise_icon.setVisibility(View.GONE);
        }
        //预约分
        tv_subscribe_grade.setText(String.format(getContext().getResources().getString(R.string.shifuchaxun_item_score), formatScore(item.getAppointmentScore())));
        //技能分
        tv_skill_grade.setText(String.format(getContext().getResources().getString(R.string.shifuchaxun_item_score), formatScore(item.getSkillScore())));
        //态度分
        tv_mood_grade.setText(String.format(getContext().getResources().getString(R.string.shifuchaxun_item_score), formatScore(item.getAttitudeScore())));
        //服务分
        tv_service_grade.setText(String.format(getContext().getResources().getString(R.string.shifuchaxun_item_score), formatScore(item.getServiceScore())));
        //技能总分
        int skillTotalScore = ArithUtil.stringToNumber(item.getTotalSkillScore());
        // The total comes from ArithUtil.stringToNumber as an int, and only a positive value shows
        // the divider and label. Here "分" is added to the number before it goes into the score
        // template, so 8 becomes the argument "8分".
        if (skillTotalScore>0){
            llt_skill.setVisibility(View.VISIBLE);
            tv_skill_score.setText("技能"+String.format(getContext().getResources().getString(R.string.shifuchaxun_item_score), skillTotalScore+"分"));

        }else {
            llt_skill.setVisibility(View.GONE);
        }
        // With no photo URL, the default avatar resource itself is loaded instead of a URL. The
        // placeholder and error image are the same resource either way.
        if (!TextUtils.isEmpty(item.getProfilePhoto())) {
            GlideHelper.with(img_touoxiang.getContext()).errorHolder(R.mipmap.worker_default_avatar)
                    .placeHolder(R.mipmap.worker_default_avatar)
                    .cache(true)
                    .load(item.getProfilePhoto())
                    .into(img_touoxiang);
        } else {
            GlideHelper.with(img_touoxiang.getContext())
                    .errorHolder(R.mipmap.worker_default_avatar)
                    .placeHolder(R.mipmap.worker_default_avatar)
                    .cache(true)
                    .load(R.mipmap.worker_default_avatar)
                    .into(img_touoxiang);
        }
        // This uses the same null-as-false rule as the enterprise flag.
        if (item.getCertification()!=null&&item.getCertification()) {
            ll_real_name.setVisibility(View.VISIBLE);
        }else {
            ll_real_name.setVisibility(View.GONE);


        }
        //是否显示保证金 大于0 或者showEnsureTag为true
        if (ArithUtil.sub(item.getBalance(),0.0)>0||item.getShowEnsureTag()){
            // Both branches set the visibility because a reused row view would otherwise keep the
            // deposit icon from the row it last showed.
            img_baozhengjin.setVisibility(View.VISIBLE);
        }else {
            img_baozhengjin.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_mingzhi, item.getLocksmithName());
        // The success count is concatenated with "" to make the string argument for the
        // service-count template.
        helper.setText(R.id.tv_fuwushu, String.format(getContext().getResources().getString(R.string.shifuchaxun_item_service), "" + item.getSuccessCount()));
        // A rate of exactly 100 shows a fixed string resource. Any other rate is divided by 100
        // first, so 98.5 becomes 0.985, and is then handed to ArithUtil.getPercentFormat with 2
        // and 2 as its digit arguments.
        if (item.getFavorableRate().doubleValue() == 100.00) {
            tv_haopinglv.setText(getContext().getResources().getString(R.string.shifuchaxun_item_service_nice_rate));
        } else {
            tv_haopinglv.setText(ArithUtil.getPercentFormat(item.getFavorableRate().doubleValue() / 100., 2, 2));
        }
        helper.setText(R.id.tv_fuwuquyu, item.getServiceArea());
        helper.setText(R.id.tv_fuwuleimu, item.getSkillName());
        // The average score is made into a string, formatted, and then has "分" appended. The four
        // sub-scores above pass through the template without that suffix.
        tv_total_service_grade.setText(String.format(getContext().getResources().getString(R.string.shifuchaxun_item_score), formatScore(item.getAvgScore() + "")+"分"));

    }

    /**
     * Returns "5.00" for a null or empty score. Any other value goes through
     * ArithUtil.doubleToString.
     */
    private String formatScore(String score) {
        //如果传过来的是空，则默认显示为5分
        if (TextUtils.isEmpty(score)) {
            return "5.00";
        }

        return ArithUtil.doubleToString(score);
    }

}
