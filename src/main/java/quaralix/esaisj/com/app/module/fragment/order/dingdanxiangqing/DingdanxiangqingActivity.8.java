package quaralix.esaisj.com.app.module.fragment.order.dingdanxiangqing;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.util.ArrayList;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.Config;
import quaralix.esaisj.basic_utils.Allutils;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GetMallOrdertail;
import quaralix.esaisj.com.app.bean.GoodsResultBean;
import quaralix.esaisj.com.app.bean.OrderEvaluateBean;
import quaralix.esaisj.com.app.bean.OrderMarkBean;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity;
import quaralix.esaisj.com.app.module.fragment.order.xiugaikehuxinxi.XiugaikehuxinxiActivity;
import quaralix.esaisj.com.app.pay.ThirdPayContract;
import quaralix.esaisj.com.app.router.PayResultRouter;
import quaralix.esaisj.com.app.utils.TimeUtils;
import quaralix.esaisj.com.app.widget.DealWithDialog;

/**
 * Order detail screen. It fills the evaluation panels, the order mark flag and the pick-up
 * inspection section from presenter callbacks, and hosts the bottom menu and third-party payment
 * results.
 */
public class DingdanxiangqingActivity extends BaseActivity<DingdanxiangqingPresenter> implements DingdanxiangqingBottomMenuView.OnBottomMenuViewListener, DingdanxiangqingView, ThirdPayContract.View, PayResultRouter {

    private Context context;

    @BindView(R.id.ll_label_kehu)
    LinearLayout ll_label_kehu;



    @BindView(R.id.lin_kehupingjia)
    LinearLayout linKehupingjia;
    @BindView(R.id.lin_wodepingjia)
    LinearLayout linWodepingjia;

    @BindView(R.id.ll_label_mine)
    LinearLayout llLabelMine;

    @BindView(R.id.ll_tihuodianyanshou)
    LinearLayout llTihuodianyanshou;
    @BindView(R.id.aiv_level)
    AppCompatImageView aivLevel;
    @BindView(R.id.aiv_level_mine)
    AppCompatImageView aivLevelMine;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_level_mine)
    TextView tvLevelMine;
    @BindView(R.id.tv_time_ymd)
    TextView tvTimeYmd;
    @BindView(R.id.tv_time_ymd_mine)
    TextView tvTimeYmdMine;
    @BindView(R.id.tv_comment_mine)
    TextView tvCommentMine;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_appointment)
    TextView tvAppointment;
    @BindView(R.id.tv_appointment_mine)
    TextView tvAppointmentMine;
    @BindView(R.id.tv_skill)
    TextView tvSkill;
    @BindView(R.id.tv_skill_mine)
    TextView tvSkillMine;
    @BindView(R.id.tv_attitude)
    TextView tvAttitude;
    @BindView(R.id.tv_attitude_mine)
    TextView tvAttitudeMine;
    @BindView(R.id.tv_server)
    TextView tvServer;
    @BindView(R.id.tv_server_mine)
    TextView tvServerMine;

    @BindView(R.id.tv_tihuojieguo)
    TextView tvTihuojieguo;
    @BindView(R.id.tv_tihuojieguo_2)
    TextView tv_tihuojieguo_2;
    @BindView(R.id.tl_tihuotupian)
    TagFlowLayout tlTihuotupian;
    @BindView(R.id.tabLayout_kehu)
    TagFlowLayout tabLayout_kehu;
    @BindView(R.id.tabLayout_mine)
    TagFlowLayout tabLayout_mine;


    private GetMallOrdertail mGetMallOrdertail;
    private String cancelPickedUpAt;

    /**
     * Fills two independent panels: the customer's evaluation (owner) and the merchant's own
     * evaluation (mine). A panel is only made visible when its part of the payload is non-null;
     * this method never hides it.
     */
    @Override
    public void getEvaluate(OrderEvaluateBean orderEvaluateBean) {
        OrderEvaluateBean.PayloadBean payloadBean = orderEvaluateBean.getPayload();
        if (payloadBean.getOwnerEvaluate() != null) {
            linKehupingjia.setVisibility(View.VISIBLE);
            // Only "commGood", "commMiddle" and "commBad" are mapped. Any other type leaves the
            // level text, colour and icon as they already were.
            if (payloadBean.getOwnerEvaluate().getOwnerEvaluateType() != null && TextUtil.textNotEmpty(payloadBean.getOwnerEvaluate().getOwnerEvaluateType())) {
                if (payloadBean.getOwnerEvaluate().getOwnerEvaluateType().equals("commGood")) {//好评
                    tvLevel.setText("好评");
                    tvLevel.setTextColor(getResources().getColor(R.color.fuzhuse_hong));
                    aivLevel.setImageDrawable(getResources().getDrawable(R.mipmap.haoping_check));
                } else if (payloadBean.getOwnerEvaluate().getOwnerEvaluateType().equals("commMiddle")) {//中评
                    tvLevel.setText("中评");
                    tvLevel.setTextColor(getResources().getColor(R.color.orange));
                    aivLevel.setImageDrawable(getResources().getDrawable(R.mipmap.zhongping_check));
                } else if (payloadBean.getOwnerEvaluate().getOwnerEvaluateType().equals("commBad")) {//差评
                    tvLevel.setText("差评");
                    tvLevel.setTextColor(getResources().getColor(R.color.hui_B9B9B9));
                    aivLevel.setImageDrawable(getResources().getDrawable(R.mipmap.chaping_check));
                }
            }
            if (!TextUtils.isEmpty(payloadBean.getOwnerEvaluate().getOwnerEvaluateCreated())) {
                tvTimeYmd.setText(TimeUtils.utc2Local(payloadBean.getOwnerEvaluate().getOwnerEvaluateCreated()));
            }
            // The customer comment is shown only when evaluateBy is "owner". The literal string
            // "null" counts as empty, so the server's serialised null is never displayed as text.
            if (!TextUtils.isEmpty(payloadBean.getOwnerEvaluate().getEvaluateBy()) && payloadBean.getOwnerEvaluate().getEvaluateBy().equals("owner")) {
                if (!TextUtils.isEmpty(payloadBean.getOwnerEvaluate().getOwnerEvaluateContent()) && !payloadBean.getOwnerEvaluate().getOwnerEvaluateContent().equals("null")) {
                    tvComment.setVisibility(View.VISIBLE);
                    tvComment.setText(payloadBean.getOwnerEvaluate().getOwnerEvaluateContent());
                } else {
                    tvComment.setText("");
                    tvComment.setVisibility(View.GONE);
                }
            } else {
                tvComment.setVisibility(View.GONE);
            }
            //预约体验
            if (payloadBean.getOwnerEvaluate().getOwnerOrderScore() != 0) {
                tvAppointment.setText(payloadBean.getOwnerEvaluate().getOwnerOrderScore() + "分");
            } else {
                tvAppointment.setText("--");
            }
            //技术水平
            if (payloadBean.getOwnerEvaluate().getOwnerSkillScore() != 0) {
                tvSkill.setText(payloadBean.getOwnerEvaluate().getOwnerSkillScore() + "分");
            } else {
                tvSkill.setText("--");
            }
            //服务态度
            if (payloadBean.getOwnerEvaluate().getOwnerAttitudeScore() != 0) {
                tvAttitude.setText(payloadBean.getOwnerEvaluate().getOwnerAttitudeScore() + "分");
            } else {
                tvAttitude.setText("--");
            }
            //服务少打扰
            if (payloadBean.getOwnerEvaluate().getOwnerServiceScore() != 0) {
                tvServer.setText(payloadBean.getOwnerEvaluate().getOwnerServiceScore() + "分");
            } else {
                tvServer.setText("--");
            }
            //标签
            if (payloadBean.getOwnerEvaluate().getOwnerEvaluateLabel() != null && payloadBean.getOwnerEvaluate().getOwnerEvaluateLabel().size() > 0) {
                ll_label_kehu.setVisibility(View.VISIBLE);
                // Inflating with the flow layout as parent but attachToRoot false gives each tag
                // the right layout params without adding it twice; TagFlowLayout adds the returned
                // view itself.
                tabLayout_kehu.setAdapter(new TagAdapter<OrderEvaluateBean.PayloadBean.OwnerEvaluateBean.OwnerEvaluateLabel>(payloadBean.getOwnerEvaluate().getOwnerEvaluateLabel()) {
                    @Override
                    public View getView(FlowLayout parent, int position, OrderEvaluateBean.PayloadBean.OwnerEvaluateBean.OwnerEvaluateLabel msg) {
                        TextView tv = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_flow_orange, tabLayout_kehu, false);
                        tv.setText(msg.getEvaluateLabelContent());
                        return tv;
                    }
                });
            } else {
                ll_label_kehu.setVisibility(View.GONE);
            }
        }
        if (payloadBean.getMerchantEvaluate() != null) {
            linWodepingjia.setVisibility(View.VISIBLE);
            if (payloadBean.getMerchantEvaluate().getMerchantEvaluateType() != null && TextUtil.textNotEmpty(payloadBean.getMerchantEvaluate().getMerchantEvaluateType())) {
                if (payloadBean.getMerchantEvaluate().getMerchantEvaluateType().equals("commGood")) {//好评
                    tvLevelMine.setText("好评");
                    tvLevelMine.setTextColor(getResources().getColor(R.color.fuzhuse_hong));
                    aivLevelMine.setImageDrawable(getResources().getDrawable(R.mipmap.haoping_check));
                } else if (payloadBean.getMerchantEvaluate().getMerchantEvaluateType().equals("commMiddle")) {//中评
                    tvLevelMine.setText("中评");
                    tvLevelMine.setTextColor(getResources().getColor(R.color.orange));
                    aivLevelMine.setImageDrawable(getResources().getDrawable(R.mipmap.zhongping_check));
                } else if (payloadBean.getMerchantEvaluate().getMerchantEvaluateType().equals("commBad")) {//差评
                    tvLevelMine.setText("差评");
                    tvLevelMine.setTextColor(getResources().getColor(R.color.hui_B9B9B9));
                    aivLevelMine.setImageDrawable(getResources().getDrawable(R.mipmap.chaping_check));
                }
            }
            if (!TextUtils.isEmpty(payloadBean.getMerchantEvaluate().getMerchantEvaluateCreated())) {

                tvTimeYmdMine.setText(TimeUtils.utc2Local(payloadBean.getMerchantEvaluate().getMerchantEvaluateCreated()));
            }
            // Unlike the customer side, this needs no evaluateBy match, and a literal "null"
            // string would be shown.
            if (TextUtil.textNotEmpty(payloadBean.getMerchantEvaluate().getMerchantEvaluateContent())) {
                tvCommentMine.setVisibility(View.VISIBLE);
                tvCommentMine.setText(payloadBean.getMerchantEvaluate().getMerchantEvaluateContent());
            } else {
                tvCommentMine.setVisibility(View.GONE);
            }
            if (payloadBean.getMerchantEvaluate().getMerchantOrderScore() != 0) {

                tvAppointmentMine.setText(payloadBean.getMerchantEvaluate().getMerchantOrderScore() + "分");
            } else {
                tvAppointmentMine.setText("--");
            }
            if (payloadBean.getMerchantEvaluate().getMerchantSkillScore() != 0) {

                tvSkillMine.setText(payloadBean.getMerchantEvaluate().getMerchantSkillScore() + "分");
            } else {
                tvSkillMine.setText("--");
            }
            if (payloadBean.getMerchantEvaluate().getMerchantAttitudeScore() != 0) {

                tvAttitudeMine.setText(payloadBean.getMerchantEvaluate().getMerchantAttitudeScore() + "分");
            } else {
                tvAttitudeMine.setText("--");
            }
            if (payloadBean.getMerchantEvaluate().getMerchantServiceScore() != 0) {

                tvServerMine.setText(payloadBean.getMerchantEvaluate().getMerchantServiceScore() + "分");
            } else {
                tvServerMine.setText("--");
            }
            //标签
            if (payloadBean.getMerchantEvaluate().getMerchantEvaluateLabel() != null && payloadBean.getMerchantEvaluate().getMerchantEvaluateLabel().size() > 0) {
                llLabelMine.setVisibility(View.VISIBLE);
                tabLayout_mine.setAdapter(new TagAdapter<OrderEvaluateBean.PayloadBean.MerchantEvaluateBean.MerchantEvaluateLabelBean>(payloadBean.getMerchantEvaluate().getMerchantEvaluateLabel()) {
                    @Override
                    public View getView(FlowLayout parent, int position, OrderEvaluateBean.PayloadBean.MerchantEvaluateBean.MerchantEvaluateLabelBean msg) {
                        TextView tv = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_flow_orange, tabLayout_mine, false);
                        tv.setText(msg.getEvaluateLabelContent());
                        return tv;
                    }
                });
            } else {
                llLabelMine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 标记
     */
    @BindView(R.id.iv_biaoji)
    AppCompatImageView ivBiaoji;

    /**
     * "没有异常" resends using the "Id" extra this screen was started with. "修改信息" opens the customer
     * info editor with the pay order ID, so mGetMallOrdertail must be loaded before the dialog is
     * shown.
     */
    public void showDealWithDialog() {
        DealWithDialog.with(getContext())
                .yesText("没有异常")
                .noText("修改信息")
                .singisLanseBtn().isShowCloseBtn(true)
                .onYes(v -> {
                            //没有异常 （点击接口重新发送）
                            quaralix.esaisj.com.app.bean.ReDeliver(getIntent().getStringExtra("Id"));
                        }
                )
                .onNo(v -> {
                    //进入修改用户信息界面
                    Intent intent = new Intent(context, XiugaikehuxinxiActivity.class);
                    intent.putExtra("Id", mGetMallOrdertail.getPayOrderID());
                    intent.putExtra("type", "1");
                    if (DingdanxiangqingActivity.filterDelivery(mGetMallOrdertail.getServiceProcesses(), "Curtain_Measure")) {
                        intent.putExtra("serviceProcess", "Curtain_Measure");
                    }
                    // If both processes are present, this second putExtra overwrites the first, so
                    // Common_Measure wins over Curtain_Measure.
                    if (DingdanxiangqingActivity.filterDelivery(mGetMallOrdertail.getServiceProcesses(), "Common_Measure")) {
                        intent.putExtra("serviceProcess", "Common_Measure");
                    }
                    startActivity(intent);
                })
                .show(3);
    }




    /**
     * An empty code, or the literal string "null", returns early and keeps whatever flag is
     * already set. Any colour not listed falls back to the gray flag.
     */
    @Override
    public void getOrderMark(OrderMarkBean.PayloadBean payloadBean) {
        if (TextUtils.isEmpty(payloadBean.getLabelColorCode())) {
            return;
        }
        if (payloadBean.getLabelColorCode().equals("null")) {
            return;
        }
        String color = payloadBean.getLabelColorCode();
        if ("red".equals(color)) {
            ivBiaoji.setBackground(getResources().getDrawable(R.mipmap.flag_red_new));
        } else if ("yellow".equals(color)) {
            ivBiaoji.setBackground(getResources().getDrawable(R.mipmap.flag_yellow_new));
        } else if ("green".equals(color)) {
            ivBiaoji.setBackground(getResources().getDrawable(R.mipmap.flag_green_new));
        } else if ("blue".equals(color)) {
            ivBiaoji.setBackground(getResources().getDrawable(R.mipmap.flag_blue_new));
        } else if ("purple".equals(color)) {
            ivBiaoji.setBackground(getResources().getDrawable(R.mipmap.flag_purple_new));
        } else {
            ivBiaoji.setBackground(getResources().getDrawable(R.mipmap.flag_gray_new));
        }


    }


    /**
     * The inspection section is shown only when the payload exists and goodsCondition is
     * non-empty. Otherwise it is hidden.
     */
    @Override
    public void getPickUpGoodsResult(GoodsResultBean goodsResultBean) {
        if (goodsResultBean.getPayload() != null && TextUtil.textNotEmpty(goodsResultBean.getPayload().getGoodsCondition())) {
            // cancelPickedUpAt is kept in a field and is not cleared when a later result lacks it.
            // The bottom buttons are rebuilt with the flag true only when the running-fee
            // extension pay type is 4.
            if (TextUtil.textNotEmpty(goodsResultBean.getPayload().getCancelPickedUpAt())) {
                cancelPickedUpAt = goodsResultBean.getPayload().getCancelPickedUpAt();
                if (mGetMallOrdertail != null && mGetMallOrdertail.getRunningFeeExtension() != null &&
                        mGetMallOrdertail.getRunningFeeExtension().getExtensionPayType() == 4) {
                    buttonsControl(mGetMallOrdertail, true);
                }
            }
            llTihuodianyanshou.setVisibility(View.VISIBLE);
            // goodsCondition is already non-empty here, so this block always runs.
            if (TextUtil.textNotEmpty(cancelPickedUpAt) || TextUtil.textNotEmpty(goodsResultBean.getPayload().getGoodsCondition())) {
                // Only the exact value "Good" is green. Every other condition, including different
                // casing, is red.
                if ("Good".equals(goodsResultBean.getPayload().getGoodsCondition())) {
                    tvTihuojieguo.setTextColor(getResources().getColor(R.color.text_green));
                } else {
                    tvTihuojieguo.setTextColor(getResources().getColor(R.color.text_red));
                }
                if (TextUtil.textNotEmpty(goodsResultBean.getPayload().getPickUpMessage())) {
                    // The split is on the full-width colon "：". The part before it goes to the
                    // first line and the part after it goes to the second. For "异常：破损" the lines
                    // are "异常" and "破损". With "a：b：c", "c" is dropped. With a trailing colon such
                    // as "异常：", split drops the empty tail, so the second line is made visible but
                    // keeps its previous text.
                    if (goodsResultBean.getPayload().getPickUpMessage().contains("：")) {
                        String[] split = goodsResultBean.getPayload().getPickUpMessage().split("：");
                        if (split.length > 1) {
                            tv_tihuojieguo_2.setText(split[1]);
                        }
                        tvTihuojieguo.setText(split[0]);
                        tv_tihuojieguo_2.setVisibility(View.VISIBLE);
                    } else {
                        tvTihuojieguo.setText(goodsResultBean.getPayload().getPickUpMessage());
                        tv_tihuojieguo_2.setVisibility(View.GONE);
                    }
                }

            }

            if (goodsResultBean.getPayload().getPictureList() != null && goodsResultBean.getPayload().getPictureList().size() > 0) {
                //图片
                tlTihuotupian.setAdapter(new TagAdapter<GoodsResultBean.PayloadBean.PictureListBean>(goodsResultBean.getPayload().getPictureList()) {
                    @Override
                    public View getView(FlowLayout parent, int position, GoodsResultBean.PayloadBean.PictureListBean picListBeanList) {
                        // The thumbnail side is (screen width − 90dp) / 4, truncated to int. On a
                        // 1080px screen at density 3: (1080 − 270) / 4 = 202px square.
                        int wh = (int) (parent.getResources().getDisplayMetrics().widthPixels - Allutils.dp2px(parent.getResources(), 90.0F)) / 4;

                        ImageView imageView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.view_tihuo_image, tlTihuotupian, false);
                        imageView.getLayoutParams().height = wh;
                        imageView.getLayoutParams().width = wh;

                        String picUrl = picListBeanList.getUrl();
                        String uri;
                        // Any URL containing "http" anywhere is used as is. Other values are
                        // treated as paths and prefixed with Config.IMGURL. The click handler
                        // below repeats this rule, so the two must change together.
                        if (picUrl.contains("http")) {
                            uri = picUrl;
                        } else {
                            uri = Config.IMGURL + picUrl;
                        }

                        RequestOptions options = RequestOptions
                                .bitmapTransform(new RoundedCorners(10));

                        // CenterCrop runs before RoundedCorners, so the 10px corners are cut on
                        // the cropped square rather than on the letterboxed original.
                        options.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(10)));

                        // The "?operateType=Thumb" query is added only for the grid. The full-size
                        // viewer below receives the URLs without it.
                        Glide.with(context).load(uri + "?operateType=Thumb").apply(options).into(imageView);
                        return imageView;
                    }
                });


                // Each tap rebuilds the full URL list in payload order and passes the tapped
                // position as "index", so the viewer opens on the same picture.
                tlTihuotupian.setOnTagClickListener((view, position, parent) -> {
                    Intent intent = new Intent(getContext(), DutuxianshiActivity.class);
                    if (goodsResultBean != null && goodsResultBean.getPayload().getPictureList().size() > 0) {

                        ArrayList<String> i = new ArrayList<>();
                        for (GoodsResultBean.PayloadBean.PictureListBean picListBeanList : goodsResultBean.getPayload().getPictureList()) {
                            if (picListBeanList.getUrl().contains("http")) {
                                i.add(picListBeanList.getUrl());
                            } else {
                                i.add(Config.IMGURL + picListBeanList.getUrl());

                            }
                        }
                        intent.putStringArrayListExtra("图片地址", i);
                        intent.putExtra("index", position);
                        DingdanxiangqingActivity.this.startActivity(intent);
                    }
                    return false;
                });


            }

        } else {
            llTihuodianyanshou.setVisibility(View.GONE);
        }
    }

}
