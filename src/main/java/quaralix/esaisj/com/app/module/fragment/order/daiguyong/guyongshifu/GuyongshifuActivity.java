/*
 * Shows the price a chosen worker quoted for an order, applies any quote discount and coupons to
 * get the amount to pay, and then takes the user through selecting that quote and paying for it.
 * initView reads the price from the launching intent, loadData asks the presenter for the best
 * coupon combination and the order detail, and the presenter's callbacks fill in the coupon rows.
 * The confirm button first calls selectQuoted and, once that succeeds, calls nowPay. Payment ends
 * in one of three places: onWalletPay, onPayResult, or a server-side paid check in onResume after
 * submitPayCallback has set a flag.
 */
package quaralix.esaisj.com.app.module.fragment.order.daiguyong.guyongshifu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jakewharton.rxbinding4.view.RxView;
import com.silencedut.router.Router;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GetLockQuotedInfo;
import quaralix.esaisj.com.app.bean.GetMallOrdertail;
import quaralix.esaisj.com.app.bean.OptimalCombinCoupons;
import quaralix.esaisj.com.app.bean.PayResultBean;
import quaralix.esaisj.com.app.bean.PayStatusBean;
import quaralix.esaisj.com.app.bean.SerializableHashMap;
import quaralix.esaisj.com.app.module.fragment.me.coupon.CouponSelectedAct;
import quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifushibai.ZhifushibaiActivity;
import quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifuzhuangtai.DingdanzhifuchenggongActivity;
import quaralix.esaisj.com.app.pay.ThirdPayContract;
import quaralix.esaisj.com.app.pay.ThirdPayPresenter;
import quaralix.esaisj.com.app.router.HireSuccessCloseActRouter;
import quaralix.esaisj.com.app.router.PayResultRouter;
import quaralix.esaisj.com.app.router.YouhuijuanJiner;
import quaralix.esaisj.com.app.service.IGoodsApiService;
import quaralix.esaisj.com.app.utils.MoneyUtils;
import quaralix.esaisj.com.app.utils.ToastUtils;

public class GuyongshifuActivity extends BaseActivity<GuyongshifuPresenter> implements GuyongshifuView, YouhuijuanJiner,
        ThirdPayContract.View, PayResultRouter {
    @BindView(R.id.tv_sangpinshuliang)
    TextView tvSangpinshuliang;
    @BindView(R.id.tv_sangpinjiage)
    TextView tvSangpinjiage;
    @BindView(R.id.tv_shifujiner)
    TextView tv_shifujiner;
    @BindView(R.id.tv_shifubaojia)
    TextView tv_shifubaojia;
    @BindView(R.id.re_queding)
    LinearLayout re_queding;
    @BindView(R.id.tv_daijinjuanxianshi)
    TextView tvDaijinjuanxianshi;
    @BindView(R.id.tv_daijinjuanjiner)
    TextView tvDaijinjuanjiner;
    @BindView(R.id.tv_daijinjuan)
    TextView tvDaijinjuan;
    @BindView(R.id.llt_coupon_price_hint)
    LinearLayout lltCouponPriceHint;
    @BindView(R.id.tv_coupon_price_hint)
    TextView tvCouponPriceHint;

    @BindView(R.id.lin_daijinjuanjiner)
    View linDaijinjuanjiner;
    /**
     * Stays false until selectQuoted succeeds. After that, the confirm button goes straight to
     * payment and the coupon row refuses to open the picker.
     */
    private  boolean isFukuan=false;
    /**
     * When this holds "无", onOptimalCombineCoupons shows no coupon deduction. It changes only
     * through youhuijuanJiner, after the user returns from the coupon picker.
     */
    private String isMtype="有";
    private String ids = "";
    private Context context;
    @BindView(R.id.tv_coupon_title)
    TextView tv_coupon_title;
    @BindView(R.id.ll_baojia_zhekou)
    LinearLayout ll_baojia_zhekou;
    @BindView(R.id.ll_zhekouqian)
    LinearLayout ll_zhekouqian;
    @BindView(R.id.tv_baojia_zhekou)
    TextView tv_baojia_zhekou;
    @BindView(R.id.tv_xianshi_zhekou)
    TextView tv_xianshi_zhekou;
    @BindView(R.id.tv_zhekouqian)
    TextView tv_zhekouqian;
    @BindView(R.id.iv_zhe)
    AppCompatImageView iv_zhe;
    @BindView(R.id.iv_quan)
    AppCompatImageView iv_quan;
    GetMallOrdertail orderDetailBean;

    /**
     * Passed to startActivityForResult when the coupon picker opens, and matched in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT_COUPON = 777;
    private ThirdPayPresenter thirdPayPresenter;
    private List<OptimalCombinCoupons.DataBean> mOptimalCombinCoupons;
    /**
     * Total coupon deduction in the same scaled units as goodsPrice. It is reset to 0 on each
     * recompute and converted back through MoneyUtils.changeF2Y before display.
     */
    private int daijinjuan;//总优惠卷金额
    /**
     * Quoted price multiplied by 100, so that subType 2 coupons can be sized against it.
     */
    private BigDecimal goodsPrice;
    @Override
    protected GuyongshifuPresenter initPresenter() {
        thirdPayPresenter = new ThirdPayPresenter(this,this);
        return new GuyongshifuPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guyongshifu;
    }

    @Override
    protected void initView() {
        Router.instance().register(this);
        context = this;
        tvSangpinshuliang.setText("共" + getIntent().getStringExtra("套数") + "套商品，该师傅报价:");
        // The "金额" extra must parse as a decimal, otherwise the BigDecimal constructor throws. For
        // example, "12.5" gives 1250.
        goodsPrice = new BigDecimal(getIntent().getStringExtra("金额")).multiply(new BigDecimal(100));
        tvSangpinjiage.setText(getIntent().getStringExtra("金额"));
        tv_shifubaojia.setText(getIntent().getStringExtra("金额"));
        // Before any coupon or discount arrives, the amount to pay equals the quote. Adding 0 runs
        // the text through the same double formatting that jisuanjiner uses.
        tv_shifujiner.setText(ArithUtil.doubleToString(ArithUtil.add(ArithUtil.stringToDouble(tv_shifubaojia.getText().toString().trim()), 0)));
        if (null != getIntent().getSerializableExtra("data")) {
            GetLockQuotedInfo.ItemsBean serializable = (GetLockQuotedInfo.ItemsBean) getIntent().getSerializableExtra("data");
            // The discount layout is shown only when the quote item carries both an original price
            // and a non-empty discount label. Otherwise the plain quote from the intent stays.
            if (null != serializable.originalPrice) {
                if (TextUtil.textNotEmpty(serializable.quotedDiscountLabel)) {
                    //有优惠活动
                    ll_baojia_zhekou.setVisibility(View.VISIBLE);
                    iv_zhe.setVisibility(View.VISIBLE);
                    // The discount is the original price minus the quoted price. For example, 100
                    // and 80 give 20, which jisuanjiner later subtracts. The displayed quote is
                    // switched to the original price so that the discount is not counted twice.
                    tv_baojia_zhekou.setText(ArithUtil.doubleToString(serializable.originalPrice.doubleValue() - serializable.getQuotedPrice()));
                    tv_shifubaojia.setText(ArithUtil.doubleToString(serializable.originalPrice.toString()));
                    tvSangpinjiage.setText(ArithUtil.doubleToString(serializable.originalPrice.toString()));
                    tv_xianshi_zhekou.setText(serializable.quotedDiscountLabel);
                    ll_zhekouqian.setVisibility(View.VISIBLE);
                    tv_zhekouqian.setText("￥" + ArithUtil.doubleToString(serializable.originalPrice.toString()));
                    tv_zhekouqian.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线并加清晰
                }
            }
        }
    }

    @Override
    protected void loadData() {
        // Both requests go out together and their replies can arrive in either order. The coupon
        // reply uses goodsPrice, which initView has already set.
        presenter.optimalCombineCoupons(getIntent().getStringExtra("Id"), getIntent().getStringExtra("quotedId"));
        presenter.getMallOrderDetail(getIntent().getStringExtra("Id"));

    }
    private List<String> couponIds;
    @Override
    protected void initListen() {
        // The list is created here because onOptimalCombineCoupons clears and refills it, and
        // selectQuoted sends it.
        couponIds = new ArrayList<>();
        // throttleFirst lets the first tap through and drops further taps for 3 seconds, so a
        // quote is not selected or paid for twice by repeated tapping.
        RxView.clicks(re_queding).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Throwable {
                if (isFukuan){
                    nowPay();
                }else {
                    presenter.selectQuoted(getIntent().getStringExtra("Id"), getIntent().getStringExtra("quotedId"),couponIds);
                }
            }
        });
    }

    /**
     * Amount to pay = quote − (coupon deduction + quote discount), read back from the displayed
     * texts. For example, 100 − (5 + 20) gives 75.
     */
    private void jisuanjiner(){
        String s = ArithUtil.doubleToString(ArithUtil.add(ArithUtil.stringToDouble(tv_shifubaojia.getText().toString().trim()), 0));
        tv_shifujiner.setText( ArithUtil.doubleToString(
                ArithUtil.sub(ArithUtil.add(ArithUtil.stringToDouble(tv_shifubaojia.getText().toString().trim()), 0),
                        ArithUtil.add(ArithUtil.stringToDouble(tvDaijinjuan.getText().toString().trim()),ArithUtil.stringToDouble(tv_baojia_zhekou.getText().toString().trim()))
               ).doubleValue()));
    }


    @OnClick({R.id.lin_daijinjuanjiner})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.lin_daijinjuanjiner) {
            // Once the quote is selected, the coupons have already been sent with it, so the
            // picker is not opened again.
            if (isFukuan)
            {
                TipDialog.with(getContext()).message("您已经选择师傅").singleYesBtn().singisLanseBtn().yesText("朕知道了").onYes(v -> {
                }).show();
                return;
            }
            if (ObjectUtils.isEmpty(mOptimalCombinCoupons)) {
                TipDialog.with(getContext()).message("没有可用的优惠券").singleYesBtn().singisLanseBtn().yesText("朕知道了").onYes(v -> {
                }).show();
                return;
            }
            // Joins the current coupon ids with commas and then drops the trailing comma. For
            // example, ids a and b become the single list entry "a,b".
            String couponsCodes = "";
            if (couponIds != null && couponIds.size() > 0) {
                for (String s : couponIds) {
                    couponsCodes += s + ",";
                }
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("payOrderId", getIntent().getStringExtra("Id"));
            map.put("quotedId", getIntent().getStringExtra("quotedId"));
            if (TextUtil.textNotEmpty(couponsCodes)) {
                List<String> strings = new ArrayList<>();
                strings.add(couponsCodes.substring(0, couponsCodes.length() - 1));
                map.put("couponsList", strings);
            }
            // The "Baojia" flag and this map are handed to CouponSelectedAct, which returns its
            // choice through onActivityResult.
            map.put("sorted", true);
            SerializableHashMap serializableHashMap = new SerializableHashMap();
            serializableHashMap.setMap(map);
            Bundle bundle = new Bundle();
            bundle.putSerializable("map", serializableHashMap);
            bundle.putBoolean("Baojia",true);
            Intent intent = new Intent(this, CouponSelectedAct.class);
            intent.putExtras(bundle);
            startActivityForResult(intent,REQUEST_CODE_SELECT_COUPON);
        }
    }


    @Override
    public void onSelectQuoted(BaseBean bean) {
        // Marks the quote as selected before paying, so that a failed or cancelled payment can be
        // retried from the confirm button without selecting again.
        if(bean.isSuccess()){
            isFukuan=true;
            nowPay();
        }else {
            ToastUtils.show(bean.getMsg());
        }

    }

    @Override
    public void showError(BaseErrorBean bean) {
        ToastUtils.show(bean.getMsg());
    }

    @Override
    public void onOptimalCombineCoupons(List<OptimalCombinCoupons.DataBean> dataBeans) {
        mOptimalCombinCoupons=dataBeans;
        couponIds.clear();
        // A non-empty list is applied only while isMtype is not "无". Otherwise the deduction falls
        // back to 0.00.
        if (!ObjectUtils.isEmpty(dataBeans)&&!StringUtils.equals("无",isMtype)) {
            daijinjuan = 0;
            for (int i = 0; i < dataBeans.size(); i++) {
                //设置优惠券抵用金额
                if (dataBeans.get(i).getCheckStatus() == 0) {
                    OptimalCombinCoupons.DataBean dataBean = dataBeans.get(i);
                    // A subType 2 coupon is worth its money times goodsPrice divided by
                    // accordLimit. For example, goodsPrice 20000 with accordLimit 10000 gives
                    // twice its money.
                    if (dataBeans.get(i).getSubType() == 2) {
                        double v = goodsPrice.intValue() / dataBean.getAccordLimit();
                        daijinjuan += v * dataBean.getMoney();
                    } else {
                        daijinjuan += dataBean.getMoney();
                    }
                    // This runs inside the loop, so the last checked coupon decides whether the
                    // title reads as a compensation coupon or a normal coupon.
                    if (dataBeans.get(i).couponType != null && dataBeans.get(i).couponType == 10) {
                        tv_coupon_title.setText("赔偿券");
                    } else {
                        tv_coupon_title.setText("优惠券");
                    }
                    couponIds.add(dataBean.getId());
                }
            }
            tvDaijinjuanxianshi.setVisibility(View.VISIBLE);
            tvDaijinjuanjiner.setVisibility(View.VISIBLE);
            iv_quan.setVisibility(View.VISIBLE);
            // The same formatted amount fills both the visible row and tvDaijinjuan, the text that
            // jisuanjiner reads.
            String fenDaijuinJiner = MoneyUtils.changeF2Y("" + daijinjuan);
            fenDaijuinJiner= ArithUtil.doubleToString(fenDaijuinJiner);
            tvDaijinjuanjiner.setText(fenDaijuinJiner);
            tvDaijinjuan.setText(fenDaijuinJiner);
            tvCouponPriceHint.setText(String.format(getString(R.string.guyongshifu_coupon_price_hint_1) + tv_coupon_title.getText() + String.format(getString(R.string.guyongshifu_coupon_price_hint), fenDaijuinJiner)));
            lltCouponPriceHint.setVisibility(View.VISIBLE);
            linDaijinjuanjiner.setVisibility(View.VISIBLE);
        } else {
            iv_quan.setVisibility(View.GONE);
            tvDaijinjuanxianshi.setVisibility(View.GONE);
            tvDaijinjuanjiner.setVisibility(View.GONE);
            tvDaijinjuanjiner.setText("0.00");
            tvDaijinjuan.setText("0.00");
            lltCouponPriceHint.setVisibility(View.GONE);
            // The coupon row stays visible when coupons exist but none is applied, so the user can
            // still open the picker.
            if (ObjectUtils.isEmpty(mOptimalCombinCoupons))
                linDaijinjuanjiner.setVisibility(View.GONE);
            tv_coupon_title.setText("优惠券");
        }
        // Runs in both branches, so the amount to pay always reflects the latest deduction.
        jisuanjiner();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SELECT_COUPON && resultCode == Activity.RESULT_OK) {
            // Results without a "result" extra are ignored, and the current coupon state is kept.
            if (data.getSerializableExtra("result")!=null) {
                OptimalCombinCoupons optimalCombinCoupons = (OptimalCombinCoupons) data.getSerializableExtra("result");
                List<OptimalCombinCoupons.DataBean> breakdown = new ArrayList<>();
                breakdown.addAll(optimalCombinCoupons.data);
                // Starts as "无" and becomes "有" if any returned coupon has checkStatus 0, so a
                // picker result with nothing checked clears the deduction.
                String isMtype="无";
                for (OptimalCombinCoupons.DataBean dataBean: breakdown) {
                    if (dataBean.checkStatus == 0) {
                        isMtype="有";
                    }
                }
                youhuijuanJiner(breakdown,isMtype);
            }
        }
    }


    @Override
    public void youhuijuanJiner(List<OptimalCombinCoupons.DataBean> breakdown,String isMType) {
        // Stores the flag before recomputing, because onOptimalCombineCoupons reads isMtype.
        isMtype=isMType;
        onOptimalCombineCoupons(breakdown);
    }

    @Override
    public void onMallOrderDetail(GetMallOrdertail getMallOrdertail) {
        orderDetailBean = getMallOrdertail;
    }

    @Override
    public void onWalletPay(BaseBean bean, Double totalPrice) {
        if (bean.isSuccess()) {
            Intent intent = new Intent(context, DingdanzhifuchenggongActivity.class);
            // The paid amount passed on is the amount currently shown to pay.
            intent.putExtra("已付金额", tv_shifujiner.getText().toString().trim());
            intent.putExtra("Id", getIntent().getStringExtra("Id"));
            intent.putExtra("allQuote", "1");
            startActivity(intent);
            finish();
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }
    private void nowPay(){
        // Without the order detail there is no trade order id. This branch only reloads it, so the
        // payment dialog opens on a later tap once onMallOrderDetail has stored it.
        if (orderDetailBean!=null){
            thirdPayPresenter.showNativePayDialog("0", getIntent().getStringExtra("Id"),orderDetailBean.getTradeOrderId(),"",true,true,true,true



            );
        } else {
            presenter.getMallOrderDetail(
                    getIntent().getStringExtra("Id")
            );
        }
    }
    /**
     * Set by submitPayCallback when a payment is handed off. onResume consumes it once, so the
     * paid check runs a single time per submission.
     */
    public boolean submitPay = false;
    public double totalPrice = 0d;
    @Override
    public void submitPayCallback(Double totalPrice) {
        submitPay = true;
        this.totalPrice= totalPrice;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the request, so another resume while the request is in flight
        // does not send a second check.
        if (submitPay) {
            submitPay = false;
            Map<String , String> params  = new HashMap<>();
            params.put("ids", getIntent().getStringExtra("Id"));
            showLoadingDialog();
            RetrofitUtils.create(IGoodsApiService.class).checkOrderPaidByOrderIds(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<PayStatusBean>() {
                        @Override
                        public void onSuccess(PayStatusBean t) {
                            // A true payload means the server reports the order as paid. Otherwise
                            // the failure screen opens, and this activity stays so the user can
                            // retry.
                            if (t.payload){
                                if (thirdPayPresenter != null){
                                    thirdPayPresenter.closePayDialog();
                                }
                                // Asks the registered receiver to finish the screens that led here
                                // before opening the success screen.
                                Router.instance().getReceiver(HireSuccessCloseActRouter.class).finishAct();
                                Intent intent = new Intent(GuyongshifuActivity.this, DingdanzhifuchenggongActivity.class);
                                intent.putExtra("Id", getIntent().getStringExtra("Id"));
                                intent.putExtra("已付金额", String.valueOf(totalPrice));
                                intent.putExtra("allQuote", "1");
                                startActivity(intent);
                                finish();
                            }else {
                                startActivity(new Intent(GuyongshifuActivity.this,ZhifushibaiActivity.class));
                            }
                        }

                        @Override
                        public void onError(BaseErrorBean errorBean) {
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onComplete() {
                            dismissLoadingDialog();
                            super.onComplete();
                        }
                    });
        }
    }

    @Override
    public void onPayResult(PayResultBean bean) {
        // Results that isAliPay rejects are ignored here.
        if (!bean.isAliPay(this)) return;
        // Code 0 means success and -1 means failure. Any other code is treated as a cancelled
        // payment.
        if (0 == bean.getCode()) {
            if (thirdPayPresenter != null){
                thirdPayPresenter.closePayDialog();
            }
            Router.instance().getReceiver(HireSuccessCloseActRouter.class).finishAct();
            Intent intent = new Intent(this, DingdanzhifuchenggongActivity.class);
            intent.putExtra("Id", getIntent().getStringExtra("Id"));
            intent.putExtra("已付金额", bean.getPrice().toString());
            intent.putExtra("allQuote", "1");
            startActivity(intent);
            finish();
        } else if (-1 == bean.getCode()) {
            startActivity(new Intent(this, ZhifushibaiActivity.class));
        } else {
            ToastUtils.show("您已取消支付");
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
