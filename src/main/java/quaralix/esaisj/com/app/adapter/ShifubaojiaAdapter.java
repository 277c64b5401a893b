/*
 * Binds one row per worker quote for an order. The row holds the quoted price, which turns grey
 * and struck through when a discount applies, along with completed-order counts, score lines,
 * block and favorite controls, avatar, badges and the select-or-pay button. The constructor stores
 * the order-level status, and that status decides whether quotes not yet chosen can be selected.
 * Clicks on the block, favorite, phone and select views are registered as child clicks for the
 * adapter's child-click listener. A tap on the row opens the worker detail screen, and the
 * distance icon opens an explanation dialog. After the status branch sets the favorite and block
 * containers, the static PermissUtils flags set their visibility once more.
 */
package quaralix.esaisj.com.app.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import quaralix.esaisj.basic_core.glide.GlideHelper;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GetLockQuotedInfo;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.shifuxinxi.ShifuxinxiActivity;
import quaralix.esaisj.com.app.permission.PermissUtils;

//orderState 100 未支付
public class ShifubaojiaAdapter extends BaseQuickAdapter<GetLockQuotedInfo.ItemsBean, BaseViewHolder> {
    private String mPayOrderID;//工单id
    private double skuNumber;//sku 数量
    /**
     * Only the value 0 enables "选择TA" on quotes that are not yet chosen; null or any other value
     * leaves that button disabled.
     */
    private Integer orderStatus;//订单状态
    //是否调用拉黑接口成功
    private boolean isRequestWorkerRelationshipStatusSucceeded;

    public ShifubaojiaAdapter(List<GetLockQuotedInfo.ItemsBean> data,String mPayOrderID,double skuNumber, Integer orderStatus) {
        super(R.layout.item_shifubaojia, data);
        this.mPayOrderID=mPayOrderID;
        this.skuNumber=skuNumber;
        this.orderStatus=orderStatus;
        // BaseQuickAdapter sends clicks on these ids to its OnItemChildClickListener, so their
        // handling lives with whoever sets that listener.
        addChildClickViewIds(R.id.ll_block_worker);
        addChildClickViewIds(R.id.ll_favorite_worker);
        addChildClickViewIds(R.id.iv_phone_call);
        addChildClickViewIds(R.id.tv_guyongshifu);
    }

    public boolean isRequestWorkerRelationshipStatusSucceeded() {
        return isRequestWorkerRelationshipStatusSucceeded;
    }

    /**
     * Only stores the flag; convert does not read it.
     */
    public void setRequestWorkerRelationshipStatusSucceeded(boolean requestWorkerRelationshipStatusSucceeded) {
        isRequestWorkerRelationshipStatusSucceeded = requestWorkerRelationshipStatusSucceeded;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetLockQuotedInfo.ItemsBean item) {
        // paymentAmount is written first as the default price; the discount branch below may
        // overwrite it with the original price.
        helper.setText(R.id.tv_baojiajiner,ArithUtil.doubleToString(item.getPaymentAmount()));
        // A positive originalPrice switches to the discount look: setFlags replaces all paint
        // flags with strike-through plus anti-alias, the price turns grey at 17sp, and the row
        // before the discount shows "￥" plus originalPrice.
        if(item.originalPrice!=null&&item.originalPrice>0) {
            TextView textView = helper.getView(R.id.tv_baojiajiner);
            TextView tvMoney = helper.getView(R.id.tv_baojiajiner_unit);
            tvMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvMoney.setTextColor(ContextCompat.getColor(getContext(), R.color.neirong));
            tvMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.neirong));
            helper.setVisible(R.id.ll_zhekouqian,true);
            helper.setText(R.id.tv_zhekouqian,"￥"+item.originalPrice.toString());
            // With a discount label the two figures swap places. For example, with original 120
            // and payment 100, the struck price shows 120 and the label row shows ￥100. Without a
            // label, the struck price stays 100 and the label row shows ￥120.
            if (TextUtil.textNotEmpty(item.quotedDiscountLabel)) {
                helper.setVisible(R.id.ll_youhuiquan,true);
                TextView tvYouhuiquanTag = helper.getView(R.id.tv_zhekouqian);
                helper.setText(R.id.tv_youhuiquan_name,item.quotedDiscountLabel);
                helper.setText(R.id.tv_zhekouqian,"￥"+ArithUtil.doubleToString(item.getPaymentAmount()));
                helper.setText(R.id.tv_baojiajiner,ArithUtil.doubleToString(item.originalPrice.doubleValue()));
            }else {
                helper.setGone(R.id.ll_youhuiquan,true);
            }
        }else{
            // Without a discount, both discount rows are removed and the label text is cleared, so
            // a recycled row shows none of the old values.
            helper.setGone(R.id.ll_zhekouqian,true);
            helper.setText(R.id.tv_zhekouqian,"");
            helper.setGone(R.id.ll_youhuiquan,true);
            // A recycled row may still carry the discount look; the layout's price is put back.
            TextView textView = helper.getView(R.id.tv_baojiajiner);
            TextView tvMoney = helper.getView(R.id.tv_baojiajiner_unit);
            // setStrikeThruText(false) clears only the strike flag and leaves the anti-alias flag
            // set above in place.
            tvMoney.getPaint().setStrikeThruText(false);
            textView.getPaint().setStrikeThruText(false);
            tvMoney.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            tvMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }

        ImageView touoxiang=(ImageView) helper.getView(R.id.img_touoxiang);
        LinearLayout lin_baojialiuyan=(LinearLayout)helper.getView(R.id.lin_baojialiuyan);
        LinearLayout llt_skill=(LinearLayout)helper.getView(R.id.llt_skill);
        ImageView img_baozhengjin=(ImageView) helper.getView(R.id.img_baozhengjin);
        LinearLayout ll_real_name=(LinearLayout) helper.getView(R.id.ll_real_name);
        LinearLayout ll_enterprise_name=(LinearLayout) helper.getView(R.id.ll_enterprise_name);
        TextView tv_guyongshifu=(TextView) helper.getView(R.id.tv_guyongshifu);
        ImageView serviceLocation=(ImageView) helper.getView(R.id.iv_shifujuli);
        TextView tvMasterDistance=helper.getView(R.id.tv_juli);
        TextView tvServiceCount=helper.getView(R.id.tv_service_count);
        TextView tvService2Count=helper.getView(R.id.tv_service2_count);
        tvMasterDistance.setText("师傅距离：");
        String servCount;
        String serv2Count;
        // A null or non-positive count becomes "0", and that string then drives visibility below.
        if(item.completedOrderCount!=null&&item.completedOrderCount>0){
            servCount=item.completedOrderCount.toString();
        }else{ servCount="0";}
        if(item.completedTopCategoriesOrderCount!=null&&item.completedTopCategoriesOrderCount>0){
            serv2Count=item.completedTopCategoriesOrderCount.toString();
        }else{ serv2Count="0";}
        // The second count is shown only when the first is nonzero. For example, 12 completed with
        // 0 in the top category shows only "累计完工 12单"; 0 completed hides both lines.
        if(!servCount.equals("0")){
            tvServiceCount.setVisibility(View.VISIBLE);
            if(!serv2Count.equals("0")){
                tvService2Count.setVisibility(View.VISIBLE);
            }else{
                tvService2Count.setVisibility(View.GONE);
            }
        }else{
            tvServiceCount.setVisibility(View.GONE);
            tvService2Count.setVisibility(View.GONE);
        }
        // The label is drawn in grey and the count in bold; the spans are built even when the view
        // is hidden.
        SpanUtils.with(tvServiceCount)
                .append("累计完工 ")
                .setForegroundColor(getContext().getResources().getColor(R.color.neirong))
                .append(servCount+"单").setBold()
                .create();

        SpanUtils.with(tvService2Count)
                .append("（"+item.getSkillName())
                .setForegroundColor( getContext().getResources().getColor(R.color.neirong))
                .append(serv2Count+"单").setBold()
                .append("）")
                .create();
        // An empty favorableRate shows "0%", and any other value gets "%" appended; the first 4
        // characters of the formatted resource string are greyed by drawTextPrefix.
        helper.setText(R.id.tv_service_finish_rate, drawTextPrefix(String.format(getContext().getResources()
                .getString(R.string.shifubaojia_item_service_finish_rate), TextUtils.isEmpty(item.getFavorableRate()) ? "0%" : item.getFavorableRate()+"%"), 4));
        // An empty distance shows "--公里" instead of a number.
        if(TextUtil.textNotEmpty(item.getDistance())){
            helper.setText(R.id.tv_shifujuli,item.getDistance()+"公里");
        }
        else {
            helper.setText(R.id.tv_shifujuli,"--公里");
        }
        helper.setText(R.id.tv_related_service_count, drawTextPrefix(String.format(getContext().getResources()
                .getString(R.string.shifubaojia_item_related_service_count), item.getSkillName()), 5));
        helper.setText(R.id.tv_service_nice_count, drawTextPrefix(String.format(getContext().getResources()
                .getString(R.string.shifubaojia_item_service_nice_count), formatScore(item.getAppointmentScore())), 5));
        helper.setText(R.id.tv_service_nice_rate, drawTextPrefix(String.format(getContext().getResources()
                .getString(R.string.shifubaojia_item_service_nice_rate), formatScore(item.getSkillScore())), 5));
        helper.setText(R.id.tv_service_attitude_grade, drawTextPrefix(String.format(getContext().getResources()
                .getString(R.string.shifubaojia_item_service_attitude_count), formatScore(item.getAttitudeScore())), 5));
        helper.setText(R.id.tv_service_score_grade, drawTextPrefix(String.format(getContext().getResources()
                .getString(R.string.shifubaojia_item_service_score_count), formatScore(item.getServiceScore())), 5));
        // formatScore shows "5.00" for an empty score, so a worker with no ratings reads as full
        // marks on this line and the four lines above it.
        helper.setText(R.id.tv_total_service_grade,  formatScore(item.getComprehensiveScore())+"分");
        //设置技能总分
        int skillScore =  ArithUtil.stringToNumber(item.getTotalSkillScore());
        if(skillScore>0){
            helper.setText(R.id.tv_skill_score,"技能"+skillScore+"分");
            llt_skill.setVisibility(View.VISIBLE);
        }
        else {
            llt_skill.setVisibility(View.GONE);
        }

        //设置拉黑、收藏  前台状态 block拉黑、favorite收藏、回到既不拉黑也不收藏状态
        TextView tvBlackWorker=helper.getView(R.id.tv_block_worker);
        TextView tvFavoriteWorker=helper.getView(R.id.tv_favorite_worker);

        LinearLayout llBlackWorker=helper.getView(R.id.ll_block_worker);
        LinearLayout llFavoriteWorker=helper.getView(R.id.ll_favorite_worker);

        AppCompatImageView iv_blackImageView = (AppCompatImageView) helper.getView(R.id.aiv_lock_worker);
        AppCompatImageView iv_favoriteImage= (AppCompatImageView) helper.getView(R.id.aiv_favorite_worker);

        // The status is matched case-sensitively against "block" and "favorite", and any other
        // non-empty value gets the default pair. An empty status leaves all these views as the
        // holder last had them.
        if (TextUtil.textNotEmpty(item.getStatus())) {
            // "block" shows only the cancel-block control and hides the favorite container, text
            // and icon.
            if(item.getStatus().equals("block"))
            {
                //拉黑状态只显示取消拉黑
                tvBlackWorker.setText("取消拉黑");
                tvBlackWorker.setVisibility(View.VISIBLE);
                //取消拉黑背景
                iv_blackImageView.setBackgroundResource(R.mipmap.block_cancel);
                tvFavoriteWorker.setVisibility(View.GONE);
                llFavoriteWorker.setVisibility(View.GONE);
                iv_favoriteImage.setVisibility(View.GONE);
                iv_blackImageView.setVisibility(View.VISIBLE);
            }
            else if(item.getStatus().equals("favorite"))
            {
                //收藏状态只显示取消收藏
                tvBlackWorker.setVisibility(View.GONE);
                llBlackWorker.setVisibility(View.GONE);
                tvFavoriteWorker.setVisibility(View.VISIBLE);
                tvFavoriteWorker.setText("取消收藏");
                tvFavoriteWorker.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                iv_favoriteImage.setBackgroundResource(R.mipmap.love_orange);
                iv_blackImageView.setVisibility(View.GONE);
                iv_favoriteImage.setVisibility(View.VISIBLE);

            }
            else {
                //默认状态显示拉黑和收藏
                tvBlackWorker.setText("拉黑");
                // The default state resets text, icons, color and visibility of both controls,
                // undoing whatever a recycled row showed for block or favorite.
                tvFavoriteWorker.setText("收藏");
                tvBlackWorker.setVisibility(View.VISIBLE);
                tvFavoriteWorker.setVisibility(View.VISIBLE);
                llFavoriteWorker.setVisibility(View.VISIBLE);
                llBlackWorker.setVisibility(View.VISIBLE);
                iv_blackImageView.setBackgroundResource(R.mipmap.block_confirm);
                iv_favoriteImage.setBackgroundResource(R.mipmap.love_gray);
                tvFavoriteWorker.setTextColor(getContext().getResources().getColor(R.color.zhushi));
                iv_blackImageView.setVisibility(View.VISIBLE);
                iv_favoriteImage.setVisibility(View.VISIBLE);
            }
        }
        // Name and phone are set as given, with no empty-value fallback.
        helper.setText(R.id.tv_mingcheng, item.getLocksmithName());
        helper.setText(R.id.tv_lianxidianhua, item.getLocksmithPhone());
        //头像
        if (!TextUtils.isEmpty(item.getProfilePhoto())) {
            GlideHelper.with(touoxiang.getContext())
                    .errorHolder(R.mipmap.worker_default_avatar)
                    .placeHolder(R.mipmap.worker_default_avatar)
                    .cache(true)
                    .load(item.getProfilePhoto())
                    .into(touoxiang);
        } else {
            // Clearing the drawable keeps an avatar loaded for a previous item from covering the
            // default background.
            touoxiang.setImageDrawable(null);
            touoxiang.setBackgroundResource(R.mipmap.worker_default_avatar);
        }
        //工人留言
        if(ObjectUtils.isEmpty(item.getMessage())){
            lin_baojialiuyan.setVisibility(View.GONE);
        }else{
            lin_baojialiuyan.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_baojialiuyan,item.getMessage());
        }
        if(item.isIsCertification()){
            //实名标志
            ll_real_name.setVisibility(View.VISIBLE);
        }else{
            //实名标志
            ll_real_name.setVisibility(View.GONE);
        }
        //保证金标志
        if(item.getMarginBalance()>0 || item.getShowEnsureTag()){
            // The deposit badge shows when the balance is positive or showEnsureTag is true, and
            // either one is enough.
            img_baozhengjin.setVisibility(View.VISIBLE);
        }else{
            //保证金标志
            img_baozhengjin.setVisibility(View.GONE);
        }
        //选择TA按钮状态

        //已选中的报价orderState为100时显示立即支付
        if(item.getQuotedState()==1){
            // orderState here belongs to the quote item, not to the adapter's orderStatus. A
            // chosen quote with orderState 100 gets an enabled red "立即支付", and any other value
            // gets a disabled "已选择".
            if(item.orderState != null && item.orderState==100){
                tv_guyongshifu.setEnabled(true);
                tv_guyongshifu.setClickable(true);
                tv_guyongshifu.setText("立即支付");
                tv_guyongshifu.setTextColor(getContext().getResources().getColor(R.color.white));
                tv_guyongshifu.setBackgroundResource(R.drawable.bg_color_red);
            }else {
                tv_guyongshifu.setEnabled(false);
                tv_guyongshifu.setClickable(false);
                tv_guyongshifu.setText("已选择");//已选择
                tv_guyongshifu.setTextColor(getContext().getResources().getColor(R.color.white));
                tv_guyongshifu.setBackgroundResource(R.drawable.bg_color_primary_light);
            }
        }else {
            // A quote that is not chosen always reads "选择TA", and it is enabled only when the
            // adapter-level orderStatus equals 0.
            tv_guyongshifu.setText("选择TA");
            if(orderStatus!=null && orderStatus==0){
                tv_guyongshifu.setEnabled(true);
                tv_guyongshifu.setClickable(true);
                tv_guyongshifu.setTextColor(getContext().getResources().getColor(R.color.white));
                tv_guyongshifu.setBackgroundResource(R.drawable.bg_color_primary);
            }else {
                tv_guyongshifu.setEnabled(false);
                tv_guyongshifu.setClickable(false);
                tv_guyongshifu.setTextColor(getContext().getResources().getColor(R.color.white));
                tv_guyongshifu.setBackgroundResource(R.drawable.beijingshenhuise);
            }
        }



        // The listener is set again on each bind and replaces the one from the holder's previous
        // item; the dialog's yes handler has an empty body.
        serviceLocation.setOnClickListener(v ->
                TipDialog.with(v.getContext())
                        .title("师傅距离")
                        .message("师傅距离为订单服务地址与师傅常住\n地址之间的计算距离。如订单服务地\n址无法准确定位时，可能会出现数据\n显示异常。")
                        .singleYesBtn()
                        .yesText("好的，知道了")
                        .onYes(dialog -> {

                        }).show(3));
        //查看师傅详情
        helper.itemView.setOnClickListener(v -> {
            // The worker id goes in under the key "Id", and the "服务名称" extra is always an empty
            // string.
            Intent shifuIntent=new Intent(getContext(), ShifuxinxiActivity.class);
            shifuIntent.putExtra("Id",item.getLocksmithInfoID());
            shifuIntent.putExtra("服务名称","");
            getContext().startActivity(shifuIntent);
        });
        // When the flag is false the phone icon is removed with setGone, so it takes no space.
        if(item.isIsBtnShowLocksmithPhone()) {
            helper.setVisible(R.id.iv_phone_call, true);
        }else {
            helper.setGone(R.id.iv_phone_call, true);
        }

            //企业认证标志
        if(item.getEnterpriseCertification()!=null&&item.getEnterpriseCertification()){
            ll_enterprise_name.setVisibility(View.VISIBLE);
        }else{
            ll_enterprise_name.setVisibility(View.GONE);
        }
        //券后价
           if(item.getUsedCouponAfterPrice()!=null&&item.getUsedCouponAfterPrice()>0) {
               // A positive after-coupon price shows "券后¥" at 14sp followed by the bold amount at
               // 18sp; the second argument of setFontSize marks the size as sp.
               helper.setVisible(R.id.tv_after_coupon, true);
               SpanUtils.
                       with((TextView)helper.findView(R.id.tv_after_coupon))
                       .append("券后¥")
                       .setFontSize(14,true)
                       .append(ArithUtil.doubleToString(item.getUsedCouponAfterPrice().doubleValue()))
                       .setBold()
                       .setFontSize(18, true)
                       .create();
           }else {
               // BaseViewHolder.setVisible(false) makes the view INVISIBLE, so the coupon line
               // keeps its space even when empty.
               helper.setVisible(R.id.tv_after_coupon, false);
           }

           LinearLayout ll_zhengshu=(LinearLayout)helper.getView(R.id.llt_skill_count);
        TextView tvCert=helper.getView(R.id.tv_skill_count);
        //根据证书来显示和隐藏布局
        if(item.getSkillsCertificates()!=null&&item.getSkillsCertificates().size()>0){
            // The certificate list size is shown, so three entries read "证书3种"; a null or empty
            // list hides the block.
            tvCert.setText("证书"+item.getSkillsCertificates().size()+"种");
            ll_zhengshu.setVisibility(View.VISIBLE);
        }else{
            ll_zhengshu.setVisibility(View.GONE);
        }
        // These two checks run after the status branch, so the permission flags alone decide
        // whether the favorite and block containers are visible. For example, a "block" status
        // hides the favorite container, but a true shoucangquxiao shows it again.
        if (PermissUtils.shoucangquxiao){
            llFavoriteWorker.setVisibility(View.VISIBLE);
        }else {
            llFavoriteWorker.setVisibility(View.GONE);
        }

        if (PermissUtils.laheiquxiao){
            llBlackWorker.setVisibility(View.VISIBLE);
        }else {
            llBlackWorker.setVisibility(View.GONE);
        }
    }

    /**
     * 格式化评分，为空时返回5.00
     *
     * @param score 原始字符串
     */
    private String formatScore(String score) {
        if (TextUtils.isEmpty(score)) return "5.00";
        return ArithUtil.doubleToString(score);
    }

    /**
     * 给前缀文字着色
     *
     * @param text 原始字符串
     * @param length 着色的前缀长度
     */
    private CharSequence drawTextPrefix(String text, int length) {
        // The span covers characters 0 up to length, so length must not exceed the text's length
        // or setSpan throws IndexOutOfBoundsException; with length 4, the first four characters
        // turn text_888 and the rest keep the view's color.
        SpannableString spannableString = new SpannableString(text);
        // 设置前景色
        spannableString.setSpan(
                new ForegroundColorSpan(
                        ContextCompat.getColor(getContext(), R.color.text_888)),
                0, length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }
}
