/*
 * Lets the user set a reward price for an order, show the price breakdown, and submit and pay for
 * that order; the customer, address and goods arrive as intent extras. Each price edit and each
 * urgent toggle asks the presenter for coupons and the goods total. checkIsExistTraderCoupon
 * stores that reply in mCheckIsExistTraderCoupon, and the fee, total and submit steps all read it.
 * Coupon choice, praise-fee cancel and pay results come back through Router callbacks. Submitting
 * runs an address lookup, then a duplicate-order check, then order creation, then payment through
 * ThirdPayPresenter. Once ids holds the created order id, submit goes straight to payment and
 * coupons can no longer be changed.
 */
package quaralix.esaisj.com.app.module.fragment.pushorder.xuansangjiner;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.silencedut.router.Router;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.utils.TosUtil;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.MoneyEditText;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.AddMerchantPhotos;
import quaralix.esaisj.com.app.bean.CheckIsExistTraderCoupon;
import quaralix.esaisj.com.app.bean.CmlGoodsImg;
import quaralix.esaisj.com.app.bean.GetPayInfo;
import quaralix.esaisj.com.app.bean.NewSubmitOrderForApp;
import quaralix.esaisj.com.app.bean.PayResultBean;
import quaralix.esaisj.com.app.module.activity.main.MainActivity;
import quaralix.esaisj.com.app.module.fragment.pushorder.daijinjuan.XuanzedaijinjuanActivity;
import quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifuzhuangtai.DingdanzhifuchenggongActivity;
import quaralix.esaisj.com.app.module.fragment.pushorder.fujiafuwu.FujiawufuActivity;
import quaralix.esaisj.com.app.module.fragment.wall.zhanghuchongzhi.zhongzhizhuangtai.ChongzhishibaiActivity;
import quaralix.esaisj.com.app.pay.ThirdPayContract;
import quaralix.esaisj.com.app.pay.ThirdPayPresenter;
import quaralix.esaisj.com.app.router.PayResultRouter;
import quaralix.esaisj.com.app.router.Quxiaocuhaoping;
import quaralix.esaisj.com.app.router.YouhuijuanJiner2;
import quaralix.esaisj.com.app.router.Yuertishi;
import quaralix.esaisj.com.app.utils.ToastUtils;
import quaralix.esaisj.com.app.widget.BottomSheetDialogUtil;

public class XuansangjinerActivity extends BaseActivity<XuansangPresenter> implements XuansangView, Quxiaocuhaoping, Yuertishi, YouhuijuanJiner2, PayResultRouter, ThirdPayContract.View {


    @BindView(R.id.re_dibu)
    LinearLayout reDibu;
    @BindView(R.id.lin_cuhaopingyincang)
    LinearLayout linCuhaopingyincang;
    @BindView(R.id.img_jiahao)
    AppCompatImageView imgJiahao;
    @BindView(R.id.img_jiajidingdan)
    AppCompatImageView imgJiajidingdan;
    @BindView(R.id.bind_xuansangjiner)
    MoneyEditText bindXuansangjiner;
    @BindView(R.id.tv_fanhuishangyibu)
    TextView tvFanhuishangyibu;
    @BindView(R.id.bind_shifujiner)
    TextView bindShifujiner;
    @BindView(R.id.tv_tijaodingdan)
    TextView tvTijaodingdan;
    @BindView(R.id.bind_jiajifei)
    TextView bindJiajifei;
    @BindView(R.id.bind_cuhaopingfei)
    TextView bind_cuhaopingfei;
    @BindView(R.id.bind_sangpingzongjia)
    TextView bindSangpingzongjia;
    @BindView(R.id.bind_youhuijuan)
    TextView bindYouhuijuan;
    @BindView(R.id.tv_dianjicuhaoping)
    TextView tv_dianjicuhaoping;
    @BindView(R.id.view_cuhaoping)
    View viewCuhaoping;
    @BindView(R.id.tv_daijinjuanxianshi)
    TextView tv_daijinjuanxianshi;
    @BindView(R.id.tv_daijinjuanjiner)
    TextView tv_daijinjuanjiner;
    @BindView(R.id.lin_cuhaoping)
    LinearLayout linCuhaoping;
    @BindView(R.id.lin_fujiafuwu)
    LinearLayout lin_fujiafuwu;
    /**
     * True while the add-on section is collapsed; each tap on the plus icon or its row flips it
     * and swaps the icon and the section's visibility.
     */
    private boolean isFujia = true;//是否加号
    /**
     * Urgent flag sent with coupon queries and with the order; while it is false, the urgent fee
     * shown in bindJiajifei is cleared to "0.00" by the toggle.
     */
    private boolean isJiaji = false;//是否加急
    private boolean isFukuan = true;

    private int daijinjuan;

    /**
     * Comma-joined ids of coupons whose checkStatus is 0, each followed by a comma, so ids 12 and
     * 15 give "12,15,"; it is rebuilt from empty on every coupon reply or selection and sent with
     * the order.
     */
    private String youhuijuanIds;
    /**
     * Latest coupon list, passed to the coupon picker so it can show which coupons are currently
     * chosen.
     */
    private List<CheckIsExistTraderCoupon.DataBean> chuanguolaidata;

    private Context context;
    /**
     * Latest coupon and price reply; the urgent fee, the payable total and the order submit all
     * dereference it, so a reply must have arrived before they run.
     */
    private CheckIsExistTraderCoupon mCheckIsExistTraderCoupon;

    private GetPayInfo getPayInfo;//支付结果

    private NewSubmitOrderForApp mNewSubmitOrderForApp;

    private ThirdPayPresenter thirdPayPresenter;

    /**
     * Id of the created order; empty means no order yet, which sends submit through order creation
     * and still allows coupon reselection.
     */
    private String ids = "";

    private String cuhaoping = "0.00";

    /**
     * Replaced in initView by the "上传图片" extra; when it holds images, payment waits for
     * addMerchantPhotos instead of starting right after order creation.
     */
    private List<CmlGoodsImg> cmlGoodsImgs = new ArrayList<>();

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected XuansangPresenter initPresenter() {
        // The payment presenter is built here with this activity as both context and view; nowPay
        // and the wallet and cancel callbacks depend on it.
        thirdPayPresenter = new ThirdPayPresenter(this, this);
        return new XuansangPresenter();
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xuansangjiner;
    }

    @Override
    protected void initView() {
        context = this;
        // Registers with the Router so the router interfaces this class implements can reach it;
        // onDestroy unregisters it.
        Router.instance().register(this);
        BarUtils.setStatusBarLightMode(this, true);
        // Caps the price field at 200000.0.
        bindXuansangjiner.setMax(200000.0);
        TosUtil.tosInit(context);
        Router.instance().register(this);
        // Images picked on the previous screen; their count decides whether payment follows order
        // creation directly.
        cmlGoodsImgs = (List<CmlGoodsImg>) getIntent().getSerializableExtra("上传图片");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Router.instance().unregister(this);
    }

    /**
     * Queries coupons and totals for the goods in the "添加商品" extra at the entered price, sending
     * an empty field as "0". The flag string only steers which branch of checkIsExistTraderCoupon
     * redraws the breakdown.
     */
    private void getData(boolean isJiaji, String jisuanjiaji) {
        String s = bindXuansangjiner.getValue();
        if (TextUtils.isEmpty(s)) {
            s = "0";
        }
        presenter.checkIsExistTraderCoupon(isJiaji, (List) getIntent().getSerializableExtra("添加商品"), s, jisuanjiaji);
    }

    @Override
    protected void initListen() {
        bindXuansangjiner.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs a new coupon query at once on every change, so each keystroke produces a
                // reply that redraws the breakdown.
                delayCheckCouponList();
            }
        });

    }

    private void delayCheckCouponList() {
        checkCouponList();
    }

    private void checkCouponList() {
        // Price edits pass "不加急", so their replies go to the isJiaji branch or to jisuanJiner,
        // never to the path used right after a toggle.
        getData(isJiaji, "不加急");
    }

    @OnClick({R.id.img_jiajidingdan, R.id.img_wenhao, R.id.lin_daijinjuanjiner, R.id.lin_jiajidingdan, R.id.tv_fanhuishangyibu, R.id.tv_tijaodingdan, R.id.lin_cuhaoping, R.id.img_jiahao, R.id.tv_dianjicuhaoping, R.id.lin_fujiafuwu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Expands or collapses the add-on section depending on isFujia, then flips the flag
            // for the next tap.
            case R.id.img_jiahao:
            case R.id.lin_fujiafuwu:
                if (isFujia) {
                    imgJiahao.setImageResource(R.mipmap.jianhao);
                    linCuhaopingyincang.setVisibility(View.VISIBLE);
                } else {
                    imgJiahao.setImageResource(R.mipmap.jiahao);
                    linCuhaopingyincang.setVisibility(View.GONE);
                }
                isFujia = !isFujia;
                break;

            case R.id.img_jiajidingdan:
            case R.id.lin_jiajidingdan:
                // Urgent needs a price first, because the urgent fee is derived from the goods
                // total of the last reply.
                if (StringUtils.isEmpty(bindXuansangjiner.getValue())) {
                    TipDialog.with(getContext()).message("请输入定价金额").singisLanseBtn().singleYesBtn().yesText("确定").onYes(v -> {
                    }).show();
                    return;
                } else {
                    if (!isJiaji) {
                        // The fee is computed before isJiaji flips, so the "加急" reply that follows
                        // only redraws the amounts and the total.
                        jisuanjiajiajiner();
                        imgJiajidingdan.setImageResource(R.mipmap.jiajiaxuanzhong);
                    } else {
                        imgJiajidingdan.setImageResource(R.mipmap.jiajiweixuanzhong);
                        bindJiajifei.setText("0.00");
                    }
                    isJiaji = !isJiaji;
                    // Re-queries with the new flag so the server can price coupons for urgent or
                    // normal orders.
                    getData(isJiaji, "加急");
                }

                break;
            case R.id.img_wenhao:
                ActivityUtils.startActivity(FujiawufuActivity.class);
                break;
            case R.id.lin_cuhaoping:
            case R.id.tv_dianjicuhaoping:
                // Options map by index to fees of 5, 10, 20 and 30; any choice recomputes the
                // payable total locally without a new query.
                BottomSheetDialogUtil.init(getActivity(), new String[]{"5元", "10元", "20元", "30元"}, "", (view1, i) -> {
                    if (i == 0) {
                        bind_cuhaopingfei.setText("5.0");
                        tv_dianjicuhaoping.setText("5元");
                    } else if (i == 1) {
                        bind_cuhaopingfei.setText("10.0");
                        tv_dianjicuhaoping.setText("10元");
                    } else if (i == 2) {
                        bind_cuhaopingfei.setText("20.0");
                        tv_dianjicuhaoping.setText("20元");
                    } else if (i == 3) {
                        bind_cuhaopingfei.setText("30.0");
                        tv_dianjicuhaoping.setText("30元");
                    }
                    getShifujiner();
                }).show();

                break;
            case R.id.lin_daijinjuanjiner:
                // No reply yet means no price has been entered, so the same prompt as for the
                // urgent toggle is shown.
                if (ObjectUtils.isEmpty(mCheckIsExistTraderCoupon)) {
                    TipDialog.with(getContext()).message("请输入定价金额").singisLanseBtn().singleYesBtn().yesText("确定").onYes(v -> {
                    }).show();
                    return;
                }
                if (ObjectUtils.isEmpty(mCheckIsExistTraderCoupon.getData())) {
                    TipDialog.with(getContext()).message("没有合适的优惠券").singisLanseBtn().singleYesBtn().yesText("确定").onYes(v -> {
                    }).show();
                    return;
                } else {
                    // Once an order exists its coupons are fixed, so selection is refused.
                    if (!StringUtils.isEmpty(ids)) {
                        TipDialog.with(getContext()).message("待支付订单无法重新选择优惠券").singisLanseBtn().singleYesBtn().yesText("确定").onYes(v -> {
                        }).show();
                        return;
                    }
                    // Opens the picker with goods, urgent flag, price and current coupons; the
                    // choice returns through youhuijuanJiner3.
                    Intent intent = new Intent(context, XuanzedaijinjuanActivity.class);
                    intent.putExtra("添加商品", getIntent().getSerializableExtra("添加商品"));
                    intent.putExtra("是否加急", isJiaji);
                    intent.putExtra("定价金额", bindXuansangjiner.getValue());
                    intent.putExtra("方式", "自己定价");
                    intent.putExtra("选择好的优惠券", (Serializable) chuanguolaidata);
                    startActivity(intent);
                }
                break;
            case R.id.tv_fanhuishangyibu:
                finish();
                break;
            case R.id.tv_tijaodingdan:
                if (StringUtils.isEmpty(bindXuansangjiner.getText().toString().trim())) {
                    ToastUtils.show("请输入金额");
                } else {
                    // Prices below 20 are rejected, so "19.5" stops here while "20" goes on.
                    if (ArithUtil.stringToDouble(bindXuansangjiner.getValue()) < 20) {
                        TipDialog.with(getContext()).message("悬赏订单最低服务金额不能低于20元。").singleYesBtn().singisLanseBtn().yesText("确定").onYes(v -> {
                        }).show();
                        return;
                    }
                    // The first submit starts the address lookup; a later submit, after the order
                    // was created but not paid, goes straight to payment for that order.
                    if (StringUtils.isEmpty(ids)) {
                        presenter.GetTenMapResult(getIntent().getStringExtra("详细地址"), getIntent().getStringExtra("市"));
                    } else {
                        nowPay(ids);
                    }


                }
                break;
            default:
        }
    }

    @Override
    public void GetTenMapResult(String aliPay) {
        // Either result shows the same confirmation; confirming runs the duplicate-order check
        // with customer, address, remarks and goods from the extras.
        if (StringUtils.equals("false", aliPay)) {
            TipDialog.with(getContext()).message("您下单的地址无法准确获取定位信息，可能会导致无法及时派单，确定要继续提交吗？")
                    .yesText("继续提交").noText("点错了").onYes(v -> {
                presenter.getSameOrder(getIntent().getStringExtra("客户姓名"), getIntent().getStringExtra("客户手机"), getIntent().getStringExtra("省"), getIntent().getStringExtra("市"), getIntent().getStringExtra("县"), getIntent().getStringExtra("详细地址"), getIntent().getStringExtra("备注说明"), (List) getIntent().getSerializableExtra("添加商品"));
            }).show();
        } else {
            TipDialog.with(getContext()).message("您下单的地址无法准确获取定位信息，可能会导致无法及时派单，确定要继续提交吗？")
                    .yesText("继续提交").noText("点错了").onYes(v -> {
                presenter.getSameOrder(getIntent().getStringExtra("客户姓名"), getIntent().getStringExtra("客户手机"), getIntent().getStringExtra("省"), getIntent().getStringExtra("市"), getIntent().getStringExtra("县"), getIntent().getStringExtra("详细地址"), getIntent().getStringExtra("备注说明"), (List) getIntent().getSerializableExtra("添加商品"));
            }).show();
        }
    }

    @Override
    public void GetSameOrder(String getSameOrder) {
        // A "null" string means no matching order, so the order is created without asking; any
        // other value needs the user to confirm first.
        if (StringUtils.equals("null", getSameOrder)) {
            // The goods total comes from the last coupon reply, and the urgent and praise fees are
            // read back from their TextViews, so the amounts sent match what is shown.
            presenter.NewSubmitOrderForApp(getIntent().getStringExtra("客户姓名"), getIntent().getStringExtra("客户手机"), "", getIntent().getStringExtra("省"), getIntent().getStringExtra("市"), getIntent().getStringExtra("县"), getIntent().getStringExtra("详细地址"), getIntent().getStringExtra("备注说明"), ArithUtil.doubleToString(mCheckIsExistTraderCoupon.getGoodsTotalPrice()), "0.00", (List) getIntent().getSerializableExtra("添加商品"), youhuijuanIds, bindJiajifei.getText().toString().trim(), bind_cuhaopingfei.getText().toString().trim(), isJiaji, getIntent().getStringExtra("期望上门时间"), getIntent().getStringExtra("物流公司"), getIntent().getStringExtra("物流编号"), false);
        } else {
            TipDialog.with(getContext()).message("您提交了一笔同类型，同规格，同客户信息的订单，存在重复订单的风险，确定要继续提交吗？")
                    .yesText("继续提交").noText("点错了").onYes(v -> {
                presenter.NewSubmitOrderForApp(getIntent().getStringExtra("客户姓名"), getIntent().getStringExtra("客户手机"), "", getIntent().getStringExtra("省"), getIntent().getStringExtra("市"), getIntent().getStringExtra("县"), getIntent().getStringExtra("详细地址"), getIntent().getStringExtra("备注说明"), ArithUtil.doubleToString(mCheckIsExistTraderCoupon.getGoodsTotalPrice()), "0.00", (List) getIntent().getSerializableExtra("添加商品"), youhuijuanIds, bindJiajifei.getText().toString().trim(), bind_cuhaopingfei.getText().toString().trim(), isJiaji, getIntent().getStringExtra("期望上门时间"), getIntent().getStringExtra("物流公司"), getIntent().getStringExtra("物流编号"), false);
            }).show();
        }
    }


    @Override
    public void newSubmitOrderForApp(NewSubmitOrderForApp newSubmitOrderForApp) {
        mNewSubmitOrderForApp = newSubmitOrderForApp;
        // Only code 0 continues; any other code leaves ids empty, so the next submit starts over
        // from the address lookup.
        if (newSubmitOrderForApp.getCode() == 0) {
            isFukuan = false;
            // Without images the order is paid at once, ids is set, and the add-on row is hidden
            // now that the order exists; with images, payment waits for addMerchantPhotos.
            if (cmlGoodsImgs.size() == 0) {
                ids = newSubmitOrderForApp.getResult();
                nowPay(newSubmitOrderForApp.getResult());
                lin_fujiafuwu.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void addMerchantPhotos(AddMerchantPhotos addMerchantPhotos) {
        dismissLoadingDialog();
        // Reads the order id stored by newSubmitOrderForApp, so that callback must have run first.
        ids = mNewSubmitOrderForApp.getResult();
        nowPay(mNewSubmitOrderForApp.getResult());
        lin_fujiafuwu.setVisibility(View.GONE);

    }


    @Override
    public void checkIsExistTraderCoupon(CheckIsExistTraderCoupon checkIsExistTraderCoupon, String jisuanjiaji) {
        // Ids are rebuilt from empty on each reply, so earlier coupon choices are dropped.
        youhuijuanIds = "";
        if (checkIsExistTraderCoupon.getCode() == 0) {
            mCheckIsExistTraderCoupon = checkIsExistTraderCoupon;
        } else {
            // A failed reply is replaced by one with zero prices, so the arithmetic below still
            // has numbers to work with.
            mCheckIsExistTraderCoupon = new CheckIsExistTraderCoupon();
            mCheckIsExistTraderCoupon.setGoodsTotalPrice(0);
            mCheckIsExistTraderCoupon.setGoodsTotalPrice(0);
            mCheckIsExistTraderCoupon.setDiscountAmount(0);
        }
        // Checks the raw reply's list; the 0.0 discount set here is overwritten with the reply's
        // discount by whichever branch runs below.
        if (ObjectUtils.isEmpty(checkIsExistTraderCoupon.getData())) {
            bindYouhuijuan.setText("0.0");
            tv_daijinjuanxianshi.setVisibility(View.GONE);
            tv_daijinjuanjiner.setText("0.0");
        } else {
            chuanguolaidata = checkIsExistTraderCoupon.getData();
            //判断点击的状态
            for (int i = 0; i < mCheckIsExistTraderCoupon.getData().size(); i++) {
                if (mCheckIsExistTraderCoupon.getData().get(i).getCheckStatus() == 0) {
                    youhuijuanIds += mCheckIsExistTraderCoupon.getData().get(i).getId() + ",";
                }
            }
        }
        // Reply to an urgent toggle: the fee was already set or cleared by the click handler, so
        // only the amounts and total are redrawn.
        if (StringUtils.equals("加急", jisuanjiaji)) {
            tv_daijinjuanxianshi.setVisibility(View.VISIBLE);
            bindSangpingzongjia.setText(ArithUtil.doubleToString(mCheckIsExistTraderCoupon.getGoodsTotalPrice()));
            tv_daijinjuanjiner.setText(ArithUtil.doubleToString(mCheckIsExistTraderCoupon.getDiscountAmount()));
            bindYouhuijuan.setText(ArithUtil.doubleToString(mCheckIsExistTraderCoupon.getDiscountAmount()));
            getShifujiner();
        } else if (isJiaji) {
            tv_daijinjuanxianshi.setVisibility(View.VISIBLE);
            bindSangpingzongjia.setText(ArithUtil.doubleToString(mCheckIsExistTraderCoupon.getGoodsTotalPrice()));
            tv_daijinjuanjiner.setText(ArithUtil.doubleToString(mCheckIsExistTraderCoupon.getDiscountAmount()));
            bindYouhuijuan.setText(ArithUtil.doubleToString(mCheckIsExistTraderCoupon.getDiscountAmount()));
            jisuanjiajiajiner();
            getShifujiner();
        } else {
            // Not urgent: jisuanJiner shows the server's pay total, which getShifujiner then
            // replaces with the locally computed sum.
            jisuanJiner(mCheckIsExistTraderCoupon);
            getShifujiner();
        }

    }

    private void jisuanjiajiajiner() {
        // Urgent fee is 20% of a goods total above 100, else a flat 20.00; a total of 150 gives
        // 30.00, and 100 gives 20.00.
        if (mCheckIsExistTraderCoupon.getGoodsTotalPrice() > 100) {
            bindJiajifei.setText(ArithUtil.doubleToString(ArithUtil.mul(mCheckIsExistTraderCoupon.getGoodsTotalPrice(), 0.20)));
        } else {
            bindJiajifei.setText("20.00");
        }
    }

    /**
     * Fills discount, goods total and payable from a reply; the parameter hides the field of the
     * same name.
     */
    private void jisuanJiner(CheckIsExistTraderCoupon mCheckIsExistTraderCoupon) {
        tv_daijinjuanxianshi.setVisibility(View.VISIBLE);
        tv_daijinjuanjiner.setText(ArithUtil.doubleToString(mCheckIsExistTraderCoupon.getDiscountAmount()));
        bindYouhuijuan.setText(ArithUtil.doubleToString(mCheckIsExistTraderCoupon.getDiscountAmount()));
        bindSangpingzongjia.setText(ArithUtil.doubleToString(mCheckIsExistTraderCoupon.getGoodsTotalPrice()));
        bindShifujiner.setText(ArithUtil.doubleToString(mCheckIsExistTraderCoupon.getPayTotalPrice()));
    }

    @Override
    public void youhuijuanJiner3(List<CheckIsExistTraderCoupon.DataBean> data, String isType, double daijinjuan) {
        chuanguolaidata = data;
        youhuijuanIds = "";
        // "有" means coupons were picked and daijinjuan is the discount to show; any other value
        // clears the discount and hides its label.
        if (StringUtils.equals("有", isType)) {
            //判断点击的状态
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getCheckStatus() == 0) {
                    youhuijuanIds += data.get(i).getId() + ",";
                }
            }
            tv_daijinjuanxianshi.setVisibility(View.VISIBLE);
            bindYouhuijuan.setText(ArithUtil.doubleToString(daijinjuan));
            tv_daijinjuanjiner.setText(ArithUtil.doubleToString(daijinjuan));
        } else {
            bindYouhuijuan.setText("0.0");
            tv_daijinjuanxianshi.setVisibility(View.GONE);
            tv_daijinjuanjiner.setText(" ");
        }
        getShifujiner();

    }

    /**
     * Payable is goods total minus coupon plus urgent fee plus praise fee, with the last three
     * read from their TextViews; 150 − 10 + 30 + 5 gives 175.
     */
    private void getShifujiner() {
        bindShifujiner.setText(ArithUtil.doubleToString(ArithUtil.add(ArithUtil.add(ArithUtil.sub(Double.valueOf(mCheckIsExistTraderCoupon.getGoodsTotalPrice()), Double.valueOf(ArithUtil.stringToDouble(bindYouhuijuan.getText().toString().trim()))).doubleValue(), ArithUtil.stringToDouble(bindJiajifei.getText().toString().trim())), ArithUtil.stringToDouble(bind_cuhaopingfei.getText().toString().trim()))));
    }

    @Override
    public void quxiaocuhaoping() {
        // Clears the praise fee and recomputes the payable total so it no longer includes it.
        bind_cuhaopingfei.setText("0.0");
        tv_dianjicuhaoping.setText("取消促好评");
        getShifujiner();
    }

    @Override
    public void yuertishi(String mess) {
        ToastUtils.show(mess);
    }

    //余额支付结果
    @Override
    public void onWalletPay(BaseBean baseBean, Double totalPrice) {
        // On success, opens the success screen with the order id and the amount actually paid;
        // otherwise shows the server message.
        if (baseBean.isSuccess()) {

            Intent intent = new Intent(context, DingdanzhifuchenggongActivity.class);
            intent.putExtra("Id", ids);
            intent.putExtra("已付金额", ArithUtil.doubleToString(totalPrice));
            startActivity(intent);
        } else {
            ToastUtils.show(baseBean.getMsg());
        }
    }

    @Override
    public void onPayActiveCancel() {
        // The order already exists, so confirming opens the main screen at "待付款", where it can be
        // paid later; cancelling stays here, where submit resumes payment for ids.
        TipDialog.with(getContext()).message("订单已经提交，取消支付后，可在待支付订单列表重新发起支付").yesText("确定").noText("取消").onYes(v -> {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("type", "待付款");
            startActivity(intent);
        }).show();


    }

    //支付结果路由
    @Override
    public void onPayResult(PayResultBean bean) {
        // Only results where isAliPay(this) is true are handled: code 0 shows success with the
        // displayed payable amount, -1 shows the failure screen with its message, and other codes
        // do nothing.
        if (!bean.isAliPay(this)) {
            return;
        }
        if (bean.getCode() == 0) {
            Intent intent = new Intent(context, DingdanzhifuchenggongActivity.class);
            intent.putExtra("Id", ids);
            intent.putExtra("已付金额", bindShifujiner.getText().toString().trim());
            startActivity(intent);
        } else if (bean.getCode() == -1) {
            Intent intent = new Intent(context, ChongzhishibaiActivity.class);
            intent.putExtra("失败原因", bean.getMsg());
            intent.putExtra("方式", "下单");
            startActivity(intent);
        }
    }

    private void nowPay(String ids) {
        // Opens the payment dialog for the given order id; the other arguments are fixed.
        thirdPayPresenter.showNativePayDialog("0", ids, "", true, true, true);
    }
}
