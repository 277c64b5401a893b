/*
 * Shows the result screen after a payment, laying out labels and visibility from the intent extras
 * "方式", "Id", "已付金额", "allQuote" and "补款". initView picks a layout for each "方式" value and then
 * applies the paid amount and the "补款" override. It also builds the tip text and starts a 4-second
 * countdown that keeps both action buttons disabled until it ends; onDestroy removes that
 * countdown under the same key. Unless "补款" is set, loadData fetches a coupon configuration that
 * decides which dialog the bottom banner opens. Button clicks pass a PermissUtils check before
 * they finish the screen or move to MainActivity or the order model page.
 */
package quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifuzhuangtai;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.itxca.spannablex.Span;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.silencedut.router.Router;

import java.util.Objects;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.CouponDoubleBean;
import quaralix.esaisj.com.app.module.activity.main.MainActivity;
import quaralix.esaisj.com.app.module.activity.tip.TipExampleAct;
import quaralix.esaisj.com.app.module.fragment.placeorder.OrderModelActivity;
import quaralix.esaisj.com.app.permission.PermissUtils;
import quaralix.esaisj.com.app.router.Tiaozhuanfabudingdan;
import quaralix.esaisj.com.app.service.ICouponApiService;
import quaralix.esaisj.com.app.utils.SPUtils;
import quaralix.esaisj.com.app.utils.TimeCountDownUtil;

import per.goweii.actionbarex.common.ActionBarCommon;

public class DingdanzhifuchenggongActivity extends BaseActivity {

    @BindView(R.id.tv_dingdanhao)
    TextView tvDingdanhao;
    @BindView(R.id.tv_jixuxiadan)
    TextView tv_jixuxiadan;
    @BindView(R.id.re_chakandingdan)
    LinearLayout re_chakandingdan;
    @BindView(R.id.tv_chakandingdan)
    TextView tv_chakandingdan;
    @BindView(R.id.lin_dingdanhao)
    LinearLayout linDingdanhao;
    @BindView(R.id.tv_order_title)
    TextView tv_order_title;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.lin_zhifujiner)
    LinearLayout lin_zhifujiner;
    @BindView(R.id.abc)
    ActionBarCommon abc;
    @BindView(R.id.tv_tishi1)
    TextView tvTishi1;
    @BindView(R.id.tv_tishi2)
    TextView tvTishi2;
    @BindView(R.id.tv_success)
    TextView tv_success;
    @BindView(R.id.tv_jiner)
    TextView tvJiner;
    @BindView(R.id.ll_tips)
    LinearLayout ll_tips;
    @BindView(R.id.tv_retips)
    TextView tv_retips;
    @BindView(R.id.ll_tip_top)
    LinearLayout ll_tip_top;
    @BindView(R.id.cv_banner)
    CardView cv_banner;
    @BindView(R.id.iv_bottom_banner)
    AppCompatImageView iv_bottom_banner;
    /**
     * Null until a fetched configuration has timesSendCoupons of 2 or more; the banner click and
     * showCouponDouble read it to build the double-coupon dialog.
     */
    CouponDoubleBean.Payload couponDouble;

    @Override
    protected MvpPresenter initPresenter() {
        // No presenter is used; the one network call is made directly in
        // findDoubleSendCouponsConfigure.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dingdanzhifuchenggong;
    }

    @Override
    protected void initView() {

        // StringUtils.equals returns false when the "方式" extra is null, so a missing or unknown
        // mode reaches the final else. The first three modes share one layout: only the amount row
        // shows, the tips and banner are hidden, and the text turns fuzhuse_hong. They differ only
        // in the tip text and title.
        if (StringUtils.equals(getIntent().getStringExtra("方式"), "空跑")) {
            tvTishi1.setText("空跑费已结算至师傅账户中");
            tvTishi2.setVisibility(View.GONE);
            linDingdanhao.setVisibility(View.GONE);
            tv_jixuxiadan.setVisibility(View.GONE);
            lin_zhifujiner.setVisibility(View.VISIBLE);
            ll_tip_top.setVisibility(View.GONE);
            cv_banner.setVisibility(View.GONE);
            tv_retips.setVisibility(View.GONE);
            tvTishi1.setTextColor(getResources().getColor(R.color.fuzhuse_hong));
            tvJiner.setTextColor(getResources().getColor(R.color.fuzhuse_hong));
            abc.getTitleTextView().setText("申请空跑费");
        } else if (StringUtils.equals(getIntent().getStringExtra("方式"), "二次上门")) {
            tvTishi1.setText("二次上门费已结算至师傅账户中");
            tvTishi2.setVisibility(View.GONE);
            linDingdanhao.setVisibility(View.GONE);
            tv_jixuxiadan.setVisibility(View.GONE);
            lin_zhifujiner.setVisibility(View.VISIBLE);
            ll_tip_top.setVisibility(View.GONE);
            cv_banner.setVisibility(View.GONE);
            tv_retips.setVisibility(View.GONE);
            tvTishi1.setTextColor(getResources().getColor(R.color.fuzhuse_hong));
            tvJiner.setTextColor(getResources().getColor(R.color.fuzhuse_hong));
            abc.getTitleTextView().setText("申请二次上门");
        } else if (StringUtils.equals(getIntent().getStringExtra("方式"), "增项")) {
            tvTishi1.setText("补款金额在订单完成后结算至师傅账户中");
            tvTishi2.setVisibility(View.GONE);
            linDingdanhao.setVisibility(View.GONE);
            tv_jixuxiadan.setVisibility(View.GONE);
            lin_zhifujiner.setVisibility(View.VISIBLE);
            ll_tip_top.setVisibility(View.GONE);
            cv_banner.setVisibility(View.GONE);
            tv_retips.setVisibility(View.GONE);
            tvTishi1.setTextColor(getResources().getColor(R.color.fuzhuse_hong));
            tvJiner.setTextColor(getResources().getColor(R.color.fuzhuse_hong));
            abc.getTitleTextView().setText("增项补款");
        } else if (StringUtils.equals(getIntent().getStringExtra("方式"), "商家欠款")) {
            tvTishi1.setVisibility(View.GONE);
            tvTishi2.setVisibility(View.GONE);
            re_chakandingdan.setVisibility(View.VISIBLE);
            linDingdanhao.setVisibility(View.GONE);
            tv_chakandingdan.setText("立即下单");
            lin_zhifujiner.setVisibility(View.VISIBLE);
            abc.getTitleTextView().setText("支付");
        } else if (StringUtils.equals(getIntent().getStringExtra("方式"), "售后维修")) {
            tvTishi1.setText("补款金额在订单完成后结算至师傅账户!");
            tvTishi2.setVisibility(View.GONE);
            re_chakandingdan.setVisibility(View.VISIBLE);
            linDingdanhao.setVisibility(View.GONE);
            lin_zhifujiner.setVisibility(View.VISIBLE);
        } else if (StringUtils.equals(getIntent().getStringExtra("方式"), "打赏师傅")) {
            // "打赏师傅" shows the "Id" extra as the order number and hides both tip lines.
            tvTishi1.setVisibility(View.GONE);
            tvTishi2.setVisibility(View.GONE);
            re_chakandingdan.setVisibility(View.VISIBLE);
            linDingdanhao.setVisibility(View.VISIBLE);
            lin_zhifujiner.setVisibility(View.VISIBLE);
            tvDingdanhao.setText(getIntent().getStringExtra("Id"));
        } else {
            // Default payment result: shows the amount row, the second tip line, the order number
            // and the continue-ordering button.
            lin_zhifujiner.setVisibility(View.VISIBLE);
            tvTishi2.setVisibility(View.VISIBLE);
            linDingdanhao.setVisibility(View.VISIBLE);
            tv_jixuxiadan.setVisibility(View.VISIBLE);
            String orderId;
            if (getIntent().getStringExtra("Id") != null) {
                orderId = getIntent().getStringExtra("Id");
                // A comma in "Id" marks a batch payment. For example, "a,b,c" splits into 3 parts,
                // the title becomes "共3笔订单", and the single-number view is hidden.
                if (orderId.contains(",")) {
                    tvDingdanhao.setVisibility(View.GONE);
                    String[] split = orderId.split(",");
                    tv_order_title.setText("共" + split.length + "笔订单");
                } else {
                    tvDingdanhao.setText(orderId);
                }
            } else {
                orderId = "";
            }
            // With no "Id" there is no order to view, so only the continue-ordering button stays.
            if (TextUtils.isEmpty(orderId)) {
                tv_jixuxiadan.setVisibility(View.VISIBLE);
                re_chakandingdan.setVisibility(View.GONE);
            }
            // When "allQuote" is "1", the two tip lines are joined into one notice spread over
            // tvTishi1 and tvTishi2.
            if (StringUtils.equals(getIntent().getStringExtra("allQuote"), "1")) {
                tvTishi1.setVisibility(View.VISIBLE);
                tvTishi1.setText("平台立即通知师傅预约上门服务时间,关注");
                tvTishi2.setText("微信公众号，实时了解订单状态变化");
            }
        }

        // A missing amount makes the row INVISIBLE rather than GONE, so it keeps its space in the
        // layout.
        if (getIntent().getStringExtra("已付金额") != null) {
            tvJiner.setText("¥ " + getIntent().getStringExtra("已付金额"));
        } else {
            lin_zhifujiner.setVisibility(View.INVISIBLE);
        }

        // This is checked after the mode branches, so a "补款" payment always hides "继续下单", the
        // order number, the new-order texts and the tips, whatever "方式" is.
        if (getIntent().getBooleanExtra("补款", false)) {
            tv_jixuxiadan.setVisibility(View.GONE);
            linDingdanhao.setVisibility(View.GONE);
            tvTishi1.setVisibility(View.GONE);
            tvTishi2.setVisibility(View.GONE);
            ll_tips.setVisibility(View.GONE);
            tvJiner.setTextColor(getResources().getColor(R.color.fuzhuse_hong));
        }

        // Each segment is 13 in size and alternates between colorTextMiddle and deep_orange. Only
        // the trailing "查看示例>" segment carries a click handler, which opens TipExampleAct.
        Span.activateClick(tv_tip)
                .setText(Span.create()
                        .image(this, R.drawable.ic_tips_attention, tv_tip, null, null, null, null)
                        .text("温馨提示：如师傅有引导线下交易行为，请反馈平台客服。")
                        .absoluteSize(13)
                        .custom(new ForegroundColorSpan(getResources().getColor(R.color.colorTextMiddle)))
                        .text("线下交易")
                        .absoluteSize(13)
                        .custom(new ForegroundColorSpan(getResources().getColor(R.color.deep_orange)))
                        .text("产生的售后")
                        .absoluteSize(13)
                        .custom(new ForegroundColorSpan(getResources().getColor(R.color.colorTextMiddle)))
                        .text("平台不予保障")
                        .absoluteSize(13)
                        .custom(new ForegroundColorSpan(getResources().getColor(R.color.deep_orange)))
                        .text("，造成的损失需要自行承担。")
                        .absoluteSize(13)
                        .custom(new ForegroundColorSpan(getResources().getColor(R.color.colorTextMiddle)))
                        .text("查看示例>")
                        .absoluteSize(13)
                        .custom(new ForegroundColorSpan(getResources().getColor(R.color.deep_orange)))
                        .clickable(null, null, null, null, null, (v, e) -> {
                            ActivityUtils.startActivity(TipExampleAct.class);
                        })
                        .spannable()
        );

        //倒计时
        final String chakanLabel = StringUtils.equals(getIntent().getStringExtra("方式"), "商家欠款") ? "立即下单" : "查看订单";
        // The countdown is keyed by String.valueOf of "Id", which gives "null" when the extra is
        // absent. It runs for 4000 over steps of 1000. The callback posts to runOnUiThread so the
        // view changes happen on the main thread whatever thread it arrives on.
        TimeCountDownUtil.INSTANCE.put(String.valueOf(getIntent().getStringExtra("Id")), 4000L, 1000L, (countDownLength, isFinished) -> {
            runOnUiThread(() -> {
                // When finished, the buttons become clickable again and get full primary colours.
                // Before that, they stay non-clickable with 50% styles, and the label shows the
                // remaining count, e.g. "查看订单(3秒)".
                if (isFinished) {
                    tv_chakandingdan.setText(chakanLabel);
                    tv_jixuxiadan.setClickable(true);
                    tv_chakandingdan.setClickable(true);
                    tv_jixuxiadan.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv_jixuxiadan.setBackgroundResource(R.drawable.bg_border_primary_big);
                    tv_chakandingdan.setBackgroundResource(R.drawable.bg_color_primary);
                } else {
                    tv_jixuxiadan.setClickable(false);
                    tv_chakandingdan.setClickable(false);
                    tv_jixuxiadan.setTextColor(getResources().getColor(R.color.FF8C30_percent_50));
                    tv_jixuxiadan.setBackgroundResource(R.drawable.bg_border_main_color_5_percent_50);
                    tv_chakandingdan.setBackgroundResource(R.drawable.bg_color_primary_percent_50);
                    tv_chakandingdan.setText(chakanLabel + "(" + countDownLength + "秒)");
                }
            });
            // The callback's result type expects a returned value; null is returned as nothing is
            // produced.
            return null;
        });


    }

    @Override
    protected void onDestroy() {
        // This uses the same key as the put in initView ("null" when a payment has no order "Id"),
        // so it removes the countdown this screen registered. It runs before super.onDestroy().
        TimeCountDownUtil.INSTANCE.remove(String.valueOf(getIntent().getStringExtra("Id")));
        super.onDestroy();
    }


    @Override
    protected void initListen() {

    }

    @Override
    protected void loadData() {
        // "补款" payments skip the coupon fetch, so couponDouble stays null and the banner is never
        // made visible here.
        if (!getIntent().getBooleanExtra("补款", false)) {
            findDoubleSendCouponsConfigure();
        }
    }

    @OnClick({R.id.tv_jixuxiadan, R.id.tv_chakandingdan,
            R.id.iv_bottom_banner
    })
    public void onViewClicked(View view) {
        int id = view.getId();
        // couponDouble is only assigned when timesSendCoupons is at least 2, so this check tests
        // whether such a configuration arrived. Otherwise the plain get-coupon dialog is shown.
        if (id == R.id.iv_bottom_banner) {
            if (couponDouble != null && couponDouble.timesSendCoupons != null && couponDouble.timesSendCoupons >= 2) {
                showCouponDouble();
            } else {
                showOrderGetCouponBanner();
            }
        } else if (id == R.id.tv_chakandingdan) {
            // The view-order action needs the "MY_ORDER" permission, and onNext performs the
            // mode-specific navigation.
            PermissUtils.hasPermiss(this, "MY_ORDER", new PermissUtils.IListener() {
                @Override
                public void onNext() {
                    // The supplementary-fee modes and "补款" payments just close this screen and go
                    // back to the previous one.
                    if (StringUtils.equals(getIntent().getStringExtra("方式"), "空跑")
                            || StringUtils.equals(getIntent().getStringExtra("方式"), "二次上门")) {
                        finish();
                    } else if (StringUtils.equals(getIntent().getStringExtra("方式"), "增项")) {
                        finish();
                    } else if (StringUtils.equals(getIntent().getStringExtra("方式"), "商家欠款")) {
                        // The stack is first unwound to MainActivity, and then the
                        // Tiaozhuanfabudingdan receiver is told to switch to publishing. Doing it
                        // in this order lets the signal reach the activity that remains.
                        ActivityUtils.finishToActivity(MainActivity.class, false, true);
                        Router.instance().getReceiver(Tiaozhuanfabudingdan.class).tiaozhuanfabudingdan();
                    } else if (getIntent().getBooleanExtra("补款", false)) {
                        finish();
                    } else {
                        //查看订单
                        Intent intent = new Intent(DingdanzhifuchenggongActivity.this, MainActivity.class);
                        intent.putExtra("type", "全部");
                        startActivity(intent);
                    }
                }
            });
        } else if (id == R.id.tv_jixuxiadan) {
            PermissUtils.hasPermissPublishEx(this, new PermissUtils.IListener() {
                @Override
                public void onNext() {
                    //继续下单
                    if (SPUtils.getValue(getContext(), "categoryId", String.class) == null || TextUtils.isEmpty(SPUtils.getValue(getContext(), "categoryId", String.class))) {
                        Intent intent = new Intent(DingdanzhifuchenggongActivity.this, MainActivity.class);
                        intent.putExtra("type", "publish");
                        startActivity(intent);
                        ActivityUtils.finishOtherActivities(MainActivity.class, true);
                        Router.instance().getReceiver(Tiaozhuanfabudingdan.class).tiaozhuanfabudingdan();
                    } else {
                        // Any open OrderModelActivity is closed before jumping to the order model
                        // page for the stored category, so an old instance is not left behind the
                        // new one. This screen then finishes.
                        ActivityUtils.finishActivity(OrderModelActivity.class);
                        MainActivity.jumpToOrderModelPage(DingdanzhifuchenggongActivity.this, SPUtils.getValue(getContext(), "categoryId", String.class));
                        finish();
                    }
                }
            });
        }
    }

    public void showOrderGetCouponBanner() {

        // Bottom-aligned dialog that fills the width and wraps its height. The close icon only
        // dismisses it.
        CustomDialog.show(this, View.inflate(this, R.layout.dialog_get_coupon_bottom, null), (dialog, customView) -> {

            AppCompatImageView aiv_close = customView.findViewById(R.id.aiv_close);
            AppCompatImageView aiv_order = customView.findViewById(R.id.aiv_order);
            aiv_close.setOnClickListener(v -> dialog.doDismiss());
            // The dialog is dismissed before the permission check. If a stored "categoryId"
            // exists, the order model page opens for it; otherwise MainActivity opens on
            // "publish". Unlike continue-ordering, other activities are not finished. This screen
            // finishes in both branches.
            aiv_order.setOnClickListener(v -> {
                dialog.doDismiss();
                PermissUtils.hasPermissPublishEx(this, new PermissUtils.IListener() {
                    @Override
                    public void onNext() {
                        if (SPUtils.getValue(DingdanzhifuchenggongActivity.this, "categoryId", String.class) != null && !TextUtils.isEmpty(SPUtils.getValue(DingdanzhifuchenggongActivity.this, "categoryId", String.class))) {
                            MainActivity.jumpToOrderModelPage(DingdanzhifuchenggongActivity.this, SPUtils.getValue(DingdanzhifuchenggongActivity.this, "categoryId", String.class));
                        } else {
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            intent.putExtra("type", "publish");
                            Objects.requireNonNull(getActivity()).startActivity(intent);
                        }
                        finish();
                    }
                });

            });
        }).setAlign(BaseDialog.ALIGN.BOTTOM).setCustomLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void findDoubleSendCouponsConfigure() {
        // Requests the double-coupon configuration for "merchantRegister", running it on the
        // threads that RxSchedulersHelper.schedulerThread sets up.
        RetrofitUtils.create(ICouponApiService.class)
                .findDoubleSendCouponsConfigure("merchantRegister")
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<CouponDoubleBean>() {
                    @Override
                    public void onSuccess(CouponDoubleBean couponBeans) {
                        // A response with no payload changes nothing, so the banner keeps its
                        // layout visibility.
                        if (null != couponBeans && couponBeans.payload != null) {
                            DingdanzhifuchenggongActivity.this.onDoubleSendCouponsConfigure(couponBeans.payload);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean errorBean) {
                        // On error, null is passed so that the banner is still shown and a click
                        // falls back to the plain coupon dialog. The loading dialog is dismissed
                        // on both error and completion.
                        onDoubleSendCouponsConfigure(null);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }

    public void onDoubleSendCouponsConfigure(CouponDoubleBean.Payload couponConfigure) {
        // The configuration is stored, and its picture is loaded, only when timesSendCoupons is 2
        // or more. The image is centre-cropped and then given 20-pixel rounded corners.
        if (couponConfigure != null && couponConfigure.timesSendCoupons != null && couponConfigure.timesSendCoupons >= 2) {
            couponDouble = couponConfigure;
            if (couponConfigure.paySuccessActivityPic != null && TextUtil.textNotEmpty(couponConfigure.paySuccessActivityPic.url)) {
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
                options.transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(20)));
                // The bound view is looked up again if binding left it null, so Glide always
                // receives a view.
                if(iv_bottom_banner==null){
                    iv_bottom_banner = findViewById(R.id.iv_bottom_banner);
                }
                Glide.with(this)
                        .load(couponConfigure.paySuccessActivityPic.url)
                        .apply(options)
                        .into(iv_bottom_banner);
            }
        }
        // The banner becomes visible whether or not a configuration qualified, and the view is
        // found again if the field is null.
        if(iv_bottom_banner!=null){
            iv_bottom_banner.setVisibility(View.VISIBLE);
        }else{
            iv_bottom_banner = findViewById(R.id.iv_bottom_banner);
            iv_bottom_banner.setVisibility(View.VISIBLE);
        }
    }

    public void showCouponDouble() {
        View couponView = View.inflate(getActivity(), R.layout.dialog_get_coupon_double, null);
        // Relies on couponDouble being non-null; the banner click calls this only after checking
        // it.
        CustomDialog.show((AppCompatActivity) getContext(), couponView, (dialog, customView) -> {
            AppCompatImageView aiv_close = customView.findViewById(R.id.aiv_close);
            AppCompatImageView aiv_order = customView.findViewById(R.id.aiv_order);
            AppCompatImageView aiv_double_deliver = customView.findViewById(R.id.aiv_double_deliver);
            RelativeLayout relativeLayout = customView.findViewById(R.id.rl_top);

            // The rule-details picture is loaded as a Drawable and set as the background of
            // rl_top, rather than into an ImageView.
            if(TextUtil.textNotEmpty(couponDouble.couponRuleDetailsPic)){
                Glide.with(this)
                        .load(couponDouble.couponRuleDetailsPic)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                relativeLayout.setBackground(resource);
                            }
                        });
            }


            // 按屏幕密度缩放图片尺寸
            if (couponDouble.timesSendCouponsPic != null && TextUtil.textNotEmpty(couponDouble.timesSendCouponsPic.url)) {
                DisplayMetrics metrics = new DisplayMetrics();
                float density = getResources().getDisplayMetrics().density;
                ViewGroup.LayoutParams layoutParams = aiv_double_deliver.getLayoutParams();
                // The server gives the picture's width and height, which are scaled by density
                // divided by 3. For example, a height of 300 at density 2.0 becomes 200 pixels,
                // and at density 3.0 it stays 300 pixels.
                layoutParams.height = (int) (couponDouble.timesSendCouponsPic.height.doubleValue() * density / 3);
                layoutParams.width = (int) (couponDouble.timesSendCouponsPic.width.doubleValue() * density / 3);
                aiv_double_deliver.setLayoutParams(layoutParams);
                Glide.with(this)
                        .load(couponDouble.timesSendCouponsPic.url)
                        .into(aiv_double_deliver);
            }

            aiv_close.setOnClickListener(v -> dialog.doDismiss());
            // Same routing as the get-coupon dialog: dismiss, check the publish permission, go to
            // the stored category's order model page or to the publish tab, then finish this
            // screen.
            aiv_order.setOnClickListener(v -> {
                dialog.doDismiss();
                PermissUtils.hasPermissPublishEx(this, new PermissUtils.IListener() {
                    @Override
                    public void onNext() {
                        if (SPUtils.getValue(DingdanzhifuchenggongActivity.this, "categoryId", String.class) != null && !TextUtils.isEmpty(SPUtils.getValue(DingdanzhifuchenggongActivity.this, "categoryId", String.class))) {
                            MainActivity.jumpToOrderModelPage(DingdanzhifuchenggongActivity.this, SPUtils.getValue(DingdanzhifuchenggongActivity.this, "categoryId", String.class));
                        } else {
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            intent.putExtra("type", "publish");
                            Objects.requireNonNull(getActivity()).startActivity(intent);
                        }
                        finish();
                    }
                });
            });
        }).setAlign(BaseDialog.ALIGN.BOTTOM).setCustomLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    }
}
