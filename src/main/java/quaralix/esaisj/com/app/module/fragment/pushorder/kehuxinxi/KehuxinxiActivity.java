/*
 * Collects a customer's name, phone and address for an order, prices the order, submits it through
 * KehuxinxiPresenter and, in the "一口价下单" mode, passes the new order id to ThirdPayPresenter for
 * payment. The "下单模式" intent extra picks one of three layouts in initView and decides what the
 * submit button does. Pricing starts with presenter.checkIsExistTraderCoupon, whose response is
 * kept in mCheckIsExistTraderCoupon and later read by the urgent toggle, the minimum-price check,
 * getShifujiner and onPayResult. Submission is a chain of presenter round trips: an address check
 * (GetTenMapResult), a duplicate check (GetSameOrder), order creation (newSubmitOrderForApp or
 * addMerchantPhotos), then payment, where each callback starts the next step. Other screens report
 * back through the implemented router interfaces, which fill the shared text fields that
 * submission reads.
 */
package quaralix.esaisj.com.app.module.fragment.pushorder.kehuxinxi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.didi.chameleon.sdk.CmlEngine;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.utils.TosUtil;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.MoneyEditText;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.AddMerchantPhotos;
import quaralix.esaisj.com.app.bean.AnalyzeAdressV1;
import quaralix.esaisj.com.app.bean.CheckIsExistTraderCoupon;
import quaralix.esaisj.com.app.bean.CmlGoodsImg;
import quaralix.esaisj.com.app.bean.GetBrAreaInfo2;
import quaralix.esaisj.com.app.bean.GetDefaultChangeQuoteTime;
import quaralix.esaisj.com.app.bean.GoodsBean;
import quaralix.esaisj.com.app.bean.NewSubmitOrderForApp;
import quaralix.esaisj.com.app.bean.OrderPayInfo;
import quaralix.esaisj.com.app.bean.PayResultBean;
import quaralix.esaisj.com.app.cml.CmlUrl;
import quaralix.esaisj.com.app.cml.module.model.response.cml.OrderRemark;
import quaralix.esaisj.com.app.module.activity.main.MainActivity;
import quaralix.esaisj.com.app.module.fragment.pushorder.daijinjuan.XuanzedaijinjuanActivity;
import quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifuzhuangtai.DingdanzhifuchenggongActivity;
import quaralix.esaisj.com.app.module.fragment.pushorder.fujiafuwu.FujiawufuActivity;
import quaralix.esaisj.com.app.module.fragment.pushorder.qiwangshangmenshijian.QiwangshangmenshijianActivity;
import quaralix.esaisj.com.app.module.fragment.pushorder.xuansangjiner.XuansangjinerActivity;
import quaralix.esaisj.com.app.module.fragment.pushorder.xuanzhewuliugongshi.XuzhewuliugongshiActivity;
import quaralix.esaisj.com.app.module.fragment.wall.zhanghuchongzhi.zhongzhizhuangtai.ChongzhishibaiActivity;
import quaralix.esaisj.com.app.pay.ThirdPayContract;
import quaralix.esaisj.com.app.pay.ThirdPayPresenter;
import quaralix.esaisj.com.app.router.PayResultRouter;
import quaralix.esaisj.com.app.router.Qiwangshangmenshijan;
import quaralix.esaisj.com.app.router.Quxiaocuhaoping;
import quaralix.esaisj.com.app.router.Wuliugongsi;
import quaralix.esaisj.com.app.router.YouhuijuanJinerl;
import quaralix.esaisj.com.app.router.Yuertishi;
import quaralix.esaisj.com.app.utils.ToastUtils;
import quaralix.esaisj.com.app.widget.AmountView;
import quaralix.esaisj.com.app.widget.BottomSheetDialogUtil;

/**
 * Acts as the view for KehuxinxiPresenter and ThirdPayPresenter and as the receiver for the picker
 * screens' callbacks, so most state lives in the bound views' text rather than in fields.
 */
public class KehuxinxiActivity extends BaseActivity<KehuxinxiPresenter> implements Wuliugongsi, KuxinxiView, Qiwangshangmenshijan,
        Quxiaocuhaoping, Yuertishi, YouhuijuanJinerl, PayResultRouter, ThirdPayContract.View {
    /**
     * Built in initPresenter, before the main presenter is returned, and used only by nowPay to
     * open the payment dialog.
     */
    private ThirdPayPresenter thirdPayPresenter;
    private Context context;//上下文
    /**
     * Tracks whether linCuhaopingyincang is expanded; it starts true and img_jianhao flips it
     * after swapping the icon.
     */
    private boolean isFujia = true;//是否是附加服务
    /**
     * Sent to checkIsExistTraderCoupon, to the coupon screen, to the next-step screen and with the
     * order, so the server and this screen agree on the urgent state.
     */
    private boolean isJiaji = false;//是否是加急
    private boolean isXuanzhedaijinjuan = true;
    private String isMtype = "有";
    /**
     * Filled either by getAnalyzeAdressV1 or by the picker callback in showPickerView, then
     * concatenated for the region label, the address check and the order request.
     */
    private String sheng;//省
    private String shi;//市
    private String xian;//县
    private String zhen;
    /**
     * Comma-joined third-party ids of the goods, rebuilt on every onResume for
     * GetDefaultChangeQuoteTime.
     */
    private String skuids;//接口调用的ID
    /**
     * Coupon list last received from the server or from the coupon screen; it is passed back into
     * XuanzedaijinjuanActivity so earlier choices can be shown there.
     */
    private List<CheckIsExistTraderCoupon.DataBean> chuanguolaidata;//选择过来的代金卷数据

    /**
     * The three lists are parallel by index: options2Items.get(i) holds the city names of province
     * i, and options3Items.get(i).get(j) holds the district names of city j in province i,
     * matching the picker positions.
     */
    private List<GetBrAreaInfo2.ProvinceBean> options1Items = new ArrayList<>();//省
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();//市
    private ArrayList<String> city_AreaList2;//地区
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();//县
    @BindView(R.id.bind_kehuxingming)
    TextView bindKehuxingming;//客户姓名
    @BindView(R.id.bind_kehushouji)
    EditText bindKehushouji;//客户手机
    @BindView(R.id.add_zhinengdizhi)
    EditText addZhinengdizhi;//智能识别
    @BindView(R.id.bind_kehudizhi)
    TextView bindKehudizhi;//地区
    @BindView(R.id.bind_xiangxidizhi)
    EditText bindXiangxidizhi;//详细地址
    @BindView(R.id.bind_shangmenshijian)
    TextView bindShangmenshijian;//上门时间
    @BindView(R.id.bind_wuliugongshi)
    TextView bindWuliugongshi;//物流公司
    @BindView(R.id.bind_wuliudanhao)
    EditText bindWuliudanhao;//物流单号
    @BindView(R.id.bind_sangpingzongjia)
    TextView bindSangpingzongjia;//商品总价
    @BindView(R.id.bind_shifujiner)
    TextView bindShifujiner;//实付金额
    @BindView(R.id.add_beizhushuoming)
    EditText addBeizhushuoming;//备注说明
    @BindView(R.id.bind_youhuijuan)
    TextView bindYouhuijuan;//优惠券金额
    @BindView(R.id.bind_jiajifei)
    TextView bindJiajifei;//加急费
    @BindView(R.id.bind_cuhaopingfei)
    TextView bindCuhaopingfei;//催好评费
    @BindView(R.id.img_jiajidingdan)
    ImageView imgJiajidingdan;//加急订单
    @BindView(R.id.img_jianhao)
    ImageView imgJianhao;//加减号
    @BindView(R.id.tv_tijaodingdan)
    TextView tvTijaodingdan;//提交订单
    @BindView(R.id.tv_daijinjuanjiner)
    TextView tv_daijinjuanjiner;//选择代金卷
    @BindView(R.id.lin_qiwangjiage)
    LinearLayout lin_qiwangjiage;//期望价格
    @BindView(R.id.et_qiwangjiner)
    MoneyEditText et_qiwangjiner;//期望金额
    @BindView(R.id.lin_fujiafuwu)
    LinearLayout linFujiafuwu;//附加服务
    @BindView(R.id.lin_daijinjuan)
    LinearLayout linDaijinjuan;//代金卷
    @BindView(R.id.tv_dibutishi)
    TextView tv_dibutishi;//底部文字
    @BindView(R.id.tv_daijinjuanxianshi)
    TextView tv_daijinjuanxianshi;//显示出优惠卷的金额
    @BindView(R.id.tv_dianjicuhaoping)
    TextView tv_dianjicuhaoping;//催好评费用
    @BindView(R.id.lin_yijoujiazhuanbaojia)
    LinearLayout lin_yijoujiazhuanbaojia;//一口价转报价
    @BindView(R.id.lin_cuhaoping)
    LinearLayout linCuhaoping;
    @BindView(R.id.lin_cuhaopingyincang)
    LinearLayout linCuhaopingyincang;
    @BindView(R.id.img_qiwangshangmenshijian)
    ImageView img_qiwangshangmenshijian;
    @BindView(R.id.lin_wuliudanhao)
    LinearLayout lin_wuliudanhao;
    @BindView(R.id.view_wuliu)
    View view_wuliu;
    @BindView(R.id.view_cuhaoping)
    View viewCuhaoping;
    @BindView(R.id.img_guanbiwuliudanhao)
    ImageView img_guanbiwuliudanhao;
    @BindView(R.id.tv_yikoujiazhuanbaojiashijian)
    TextView tv_yikoujiazhuanbaojiashijian;
    @BindView(R.id.tv_kehuxinxi_count)
    TextView tvKehuxinxiCount;//客户信息输入限制
    @BindView(R.id.tv_beizhu_count)
    TextView tvBeizhuCount;//备注输入限制
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.amount_view)
    AmountView mAmountView;

    /**
     * Stored by newSubmitOrderForApp on success so addMerchantPhotos can read the created order id
     * later.
     */
    private NewSubmitOrderForApp mNewSubmitOrderForApp;

    @BindView(R.id.current_remark)
    TextView currentRemarkTextView;

    /**
     * Request code passed to the CML page in goRemarkManage and matched in onActivityResult.
     */
    private static final int REQUEST_REMARK = 1;

    /**
     * Replaced in initView by the "添加商品" extra; every pricing, duplicate-check and order call
     * sends this list.
     */
    private List<GoodsBean> checkIsExistList = new ArrayList<>();
    private CheckIsExistTraderCoupon mCheckIsExistTraderCoupon;
    private List<CmlGoodsImg> cmlGoodsImgs = new ArrayList<>();
    /**
     * Mirrors the check box and is sent only in the "一口价下单" mode; the other branches send false.
     */
    private boolean ifChangeToQuoteType = false;
    /**
     * Empty until an order is created in the "一口价下单" mode; once set, submit skips creation and
     * goes straight to payment, and coupon re-selection is refused.
     */
    private String ids = "";
    private int daijinjuan;//代金卷
    /**
     * Comma-joined ids of coupons whose checkStatus is 0, rebuilt from scratch by
     * checkIsExistTraderCoupon and youhuijuanJiner2 and sent with the order.
     */
    private String youhuijuanIds = "";
    /**
     * Last value reported by mAmountView's listener, starting at 0, sent as the final argument of
     * NewSubmitOrderForApp.
     */
    private int index = 0;

    @Override
    protected KehuxinxiPresenter initPresenter() {
        // Created here so it exists as soon as the base class obtains the presenter.
        thirdPayPresenter = new ThirdPayPresenter(this, this);
        return new KehuxinxiPresenter();
    }

    @Override
    protected void initView() {
        context = KehuxinxiActivity.this;
        TosUtil.tosInit(this);
        BarUtils.setStatusBarLightMode(this, true);
        // Upper bound for the expected amount typed in the "报价下单" layout.
        et_qiwangjiner.setMax(200000.00);

        // Both lists arrive from the previous screen; the image list's size later decides whether
        // order creation continues in newSubmitOrderForApp or in addMerchantPhotos.
        checkIsExistList = (List<GoodsBean>) getIntent().getSerializableExtra("添加商品");
        cmlGoodsImgs = (List<CmlGoodsImg>) getIntent().getSerializableExtra("上传图片");
        addZhinengdizhi.setHint("粘贴整段姓名，手机号，地址可自动识别，例如：张三,18700000000,广西壮族自治区 南宁市 西乡塘区 滨河路5号");
        // mAmountView is configured with setGoods_storage(500) and index 0, matching the initial
        // value of the index field.
        mAmountView.setGoods_storage(500);
        mAmountView.setIndex(0);
        addBeizhushuoming.setHint("请输入商品的特殊要求或对师傅服务过程中的要求，示例：\n" +
                "     1.请尽早与客户预约上门时间，上门之前再次与客户电话确认；\n" +
                "     2.服务期间请保持友好的态度；\n" +
                "     3.服务完成时请上传真实的完工图片等。");
        //底部提示
        tv_dibutishi.setText("温馨提示:\n" +
                "1、非订单服务内容平台不予保障（如订单信息与实际服务\n" +
                "    要求不符、服务过程中订单服务类型发生变化等），由\n" +
                "    此造成的相关损失由用户自行承担；\n" +
                "2、订单服务过程中，非师傅原因导致师傅空跑，需支付师\n" +
                "    傅空跑费用；\n" +
                "3、如订单图片以及商品描述，与实际商品不符时，所造成\n" +
                "    的经济损失由用户自行承担。");
        // "一口价下单" shows coupons, extras and the quote-conversion option and fetches prices; "报价下单"
        // shows the expected-price input instead of coupons; any other value hides both and turns
        // the button into "下一步", which forwards the data instead of ordering.
        if (StringUtils.equals("一口价下单", getIntent().getStringExtra("下单模式"))) {
            linDaijinjuan.setVisibility(View.VISIBLE);
            linFujiafuwu.setVisibility(View.VISIBLE);
            linCuhaoping.setVisibility(View.VISIBLE);
            viewCuhaoping.setVisibility(View.VISIBLE);
            lin_yijoujiazhuanbaojia.setVisibility(View.VISIBLE);
            //重置数据
            bindCuhaopingfei.setText("0.00");
            bindJiajifei.setText("0.00");

            lin_qiwangjiage.setVisibility(View.GONE);
            // The first pricing request uses a value other than "加急", so checkIsExistTraderCoupon
            // shows the server's payable total through jisuanJiner.
            getData("不加急");
        } else if (StringUtils.equals("报价下单", getIntent().getStringExtra("下单模式"))) {
            linDaijinjuan.setVisibility(View.GONE);
            lin_qiwangjiage.setVisibility(View.VISIBLE);
            linFujiafuwu.setVisibility(View.VISIBLE);
            lin_yijoujiazhuanbaojia.setVisibility(View.GONE);
        } else {
            lin_qiwangjiage.setVisibility(View.GONE);
            linDaijinjuan.setVisibility(View.GONE);
            linFujiafuwu.setVisibility(View.GONE);
            // The submit handler compares the button text with "下一步" to pick its branch, so this
            // label also selects behaviour.
            tvTijaodingdan.setText("下一步");
            lin_yijoujiazhuanbaojia.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the server for coupons and totals with the current urgent flag; the argument comes back
     * unchanged in checkIsExistTraderCoupon and picks how the payable amount is shown.
     */
    protected void getData(String jisuanjiaji) {
        presenter.checkIsExistTraderCoupon(isJiaji, checkIsExistList, jisuanjiaji);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the quote-conversion hours are refreshed whenever the user
        // returns from another screen.
        if (StringUtils.equals("一口价下单", getIntent().getStringExtra("下单模式"))) {
            skuids = "";
            // One item gives just its id, e.g. "A"; several items are each followed by a comma,
            // e.g. "A" and "B" give "A,B,".
            if (checkIsExistList.size() == 1) {
                skuids = checkIsExistList.get(0).getThirdId();
            } else {
                for (int i = 0; i < checkIsExistList.size(); i++) {
                    skuids = skuids + checkIsExistList.get(i).getThirdId() + ",";
                }
            }
            presenter.GetDefaultChangeQuoteTime(skuids);
        }
    }

    @Override
    protected void initListen() {
        // Both listeners only copy values into fields; nothing is recomputed until submit reads
        // them.
        check.setOnCheckedChangeListener((button, ifChangeToQuoteType) -> this.ifChangeToQuoteType = ifChangeToQuoteType);
        mAmountView.setOnAmountChangeListener((view, index) -> this.index = index);
        /**
         * 客户信息
         */
        tvKehuxinxiCount.setText(String.valueOf(addZhinengdizhi.getText().length()));
        // Keeps tvKehuxinxiCount equal to the character count of the pasted text; the count is set
        // once above for the initial text.
        addZhinengdizhi.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence;
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Uses the sequence captured in onTextChanged, which runs before this method for
                // the same edit.
                tvKehuxinxiCount.setText(String.valueOf(temp.length()));
            }
        });

        /**
         * 备注说明
         */
        addBeizhushuoming.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int count) {
                temp = charSequence;
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Same counter pattern as above, for the remark text and tvBeizhuCount.
                tvBeizhuCount.setText(String.valueOf(temp.length()));
            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_kehuxinxi;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Views are registered here by raw id values while the switch matches R.id constants, so a
     * click reaches a case only when the two agree.
     */
    @OnClick({2131299191, 2131297319, 2131297375, 2131297327, 2131297371, 2131297370, 2131297310, 2131297279,
            2131298730, 2131299288, 2131297017, 2131298088, 2131297037, 2131296998, 2131297016, 2131296522, 2131298696,
            2131296537, 2131296531, 2131297010, 2131297021, 2131297283})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.remark_layout:
                // Opens the remark template page; the chosen template returns through
                // onActivityResult.
                goRemarkManage();
                break;
            case R.id.bind_wuliugongshi:
            case R.id.lin_wuliugongshi:
                // The chosen company comes back through wuliugongsi, which also reveals the
                // tracking-number row.
                Intent wuliugongsi = new Intent(context, XuzhewuliugongshiActivity.class);
                wuliugongsi.putExtra("方式", "选择物流公司");
                startActivity(wuliugongsi);
                break;
            case R.id.img_guanbiwuliudanhao:
                // Clears both company and tracking number so the submit check that requires a
                // number once a company is set no longer applies.
                lin_wuliudanhao.setVisibility(View.GONE);
                view_wuliu.setVisibility(View.GONE);
                img_guanbiwuliudanhao.setVisibility(View.GONE);
                bindWuliudanhao.setText("");
                bindWuliugongshi.setText("");
                break;
            case R.id.img_qiwangshangmenshijian:
                // Clearing the text sends an empty expected time with the order; the clear icon
                // reappears when qiwangshangmenshijan receives a new value.
                bindShangmenshijian.setText("");
                img_qiwangshangmenshijian.setVisibility(View.GONE);
                break;
            case R.id.img_beizhuwenhao:
                TipDialog.with(getContext())
                        .message("不能填写需要师傅额外付出时间、劳动成本的内容，如增加数量和型号等," +
                                "以免因为师傅忽略而导致交易纠纷。因此导致纠纷造成的相关损失，由用户自行承担!")
                        .singisLanseBtn()
                        .singleYesBtn()
                        .yesText("我知道了")
                        .onYes((options) -> {
                        })
                        .show();
                break;
            case R.id.bind_shangmenshijian:
            case R.id.lin_qiwangshangmenshijian:
                //期望上门时间
                ActivityUtils.startActivity(QiwangshangmenshijianActivity.class);
                break;
            case R.id.img_jiajidingdan:
            case R.id.lin_jiajidingdan:
                //加急订单
                if (!isJiaji) {
                    isJiaji = true;
                    imgJiajidingdan.setImageResource(R.mipmap.jiajiaxuanzhong);
                    if (StringUtils.equals("一口价下单", getIntent().getStringExtra("下单模式"))) {
                        // The fee is 20% of the goods total above 100, otherwise a flat 20.00: a
                        // total of 150 gives 30.00, while exactly 100 or 80 gives 20.00.
                        if (mCheckIsExistTraderCoupon.getGoodsTotalPrice() > 100) {
                            bindJiajifei.setText(ArithUtil.doubleToString(ArithUtil.mul(mCheckIsExistTraderCoupon.getGoodsTotalPrice(), 0.2)));
                        } else {
                            bindJiajifei.setText("20.00");
                        }
                        // Re-pricing with "加急" makes checkIsExistTraderCoupon recompute the
                        // payable total locally through getShifujiner, so the urgent fee just set
                        // is included.
                        getData("加急");
                    }
                } else {
                    isJiaji = false;
                    imgJiajidingdan.setImageResource(R.mipmap.jiajiweixuanzhong);
                    if (StringUtils.equals("一口价下单", getIntent().getStringExtra("下单模式"))) {
                        bindJiajifei.setText("0.00");
                        // The same "加急" argument is sent when switching off, so the local
                        // recomputation now adds the 0.00 fee.
                        getData("加急");
                    }
                }
                break;
            case R.id.img_jianhao:
                // Collapses or expands the extra-service block and swaps the plus/minus icon to
                // match the new state.
                if (isFujia) {
                    imgJianhao.setImageResource(R.mipmap.jiahao);
                    linCuhaopingyincang.setVisibility(View.GONE);
                } else {
                    imgJianhao.setImageResource(R.mipmap.jianhao);
                    linCuhaopingyincang.setVisibility(View.VISIBLE);
                }
                isFujia = !isFujia;
                break;
            case R.id.img_wenhao:
                ActivityUtils.startActivity(FujiawufuActivity.class);
                break;
            case R.id.lin_cuhaoping:
            case R.id.tv_dianjicuhaoping:
                //催好评
                BottomSheetDialogUtil.init(getActivity(), new String[]{"5元", "10元", "20元", "30元"}, "",
                        (sheetView, position) -> {
                            if (position == 0) {
                                bindCuhaopingfei.setText("5.00");
                                tv_dianjicuhaoping.setText("5元");
                                getShifujiner();
                            } else if (position == 1) {
                                bindCuhaopingfei.setText("10.00");
                                tv_dianjicuhaoping.setText("10元");
                                getShifujiner();
                            } else if (position == 2) {
                                bindCuhaopingfei.setText("20.00");
                                tv_dianjicuhaoping.setText("20元");
                                getShifujiner();
                            } else if (position == 3) {
                                bindCuhaopingfei.setText("30.00");
                                tv_dianjicuhaoping.setText("30元");
                                getShifujiner();
                            }
                        }).show();

                break;
            case R.id.lin_daijinjuanjiner: {//选择代金券
                //条到选择代金卷的界面
                if ((ObjectUtils.isEmpty(mCheckIsExistTraderCoupon.getData()))) {
                    TipDialog.with(getContext())
                            .message("没有合适的优惠券")
                            .singisLanseBtn()
                            .singleYesBtn()
                            .yesText("确定")
                            .onYes((options) -> {
                            })
                            .show();
                    return;
                }

                // After an order is created, the coupons are part of that order, so this screen
                // refuses to change them.
                if (!StringUtils.isEmpty(ids)) {
                    TipDialog.with(getContext())
                            .message("待支付订单无法重新选择优惠券")
                            .singisLanseBtn()
                            .singleYesBtn()
                            .yesText("确定")
                            .onYes((options) -> {
                            })
                            .show();
                    return;
                }

                // The coupon screen reports its choice back through youhuijuanJiner2.
                Intent intent = new Intent(context, XuanzedaijinjuanActivity.class);
                intent.putExtra("添加商品", (Serializable) checkIsExistList);
                intent.putExtra("选择好的优惠券", (Serializable) chuanguolaidata);
                intent.putExtra("是否加急", isJiaji);
                intent.putExtra("方式", "一口价");
                startActivity(intent);
                break;
            }
            case R.id.tv_fanhuishangyibu:
                //返回上一步
                finish();
                break;

            // Sends the trimmed pasted text for address analysis; the result arrives in
            // getAnalyzeAdressV1, and empty input only shows a toast.
            case 2131299191: {
                //解析一下
                if (StringUtils.isEmpty(addZhinengdizhi.getText().toString().trim())) {
                    ToastUtils.show("请输入完成地址");
                    break;
                } else {
                    presenter.analyzeAdressV1(addZhinengdizhi.getText().toString().trim());
                }
                break;
            }
            case R.id.tv_tijaodingdan:
                //提交订单
                if (StringUtils.equals("下一步", tvTijaodingdan.getText().toString().trim())) {
                    if (StringUtils.isEmpty(bindKehuxingming.getText().toString().trim())) {
                        ToastUtils.show("请输入客户姓名");
                        break;
                    }
                    if (StringUtils.isEmpty(bindKehushouji.getText().toString().trim())) {
                        ToastUtils.show("请输入客户手机");
                        break;
                    }
                    // RegexUtils.isMobileExact rejects numbers that are not a full mobile number,
                    // after the empty check above.
                    if (!RegexUtils.isMobileExact(bindKehushouji.getText().toString().trim())) {
                        ToastUtils.show("手机号码不正确");
                        break;
                    }
                    if (StringUtils.isEmpty(bindKehudizhi.getText().toString().trim())) {
                        ToastUtils.show("请输入客户地址");
                        break;
                    }
                    if (StringUtils.isEmpty(bindXiangxidizhi.getText().toString().trim())) {
                        ToastUtils.show("请输入客户详细地址");
                        break;
                    }
                    // A tracking number is only required once a logistics company has been chosen.
                    if (!StringUtils.isEmpty(bindWuliugongshi.getText().toString().trim())) {
                        if (StringUtils.isEmpty(bindWuliudanhao.getText().toString().trim())) {
                            ToastUtils.show("请输入物流单号");
                            break;
                        }
                    }
                    // Region parts go as separate sheng, shi and xian extras, not as the
                    // concatenated label shown on screen.
                    Intent intent = new Intent(context, XuansangjinerActivity.class);
                    intent.putExtra("客户姓名", bindKehuxingming.getText().toString().trim());//客户姓名
                    intent.putExtra("客户手机", bindKehushouji.getText().toString().trim());//客户手机
                    intent.putExtra("省", sheng);//地址
                    intent.putExtra("市", shi);//地址
                    intent.putExtra("县", xian);//地址
                    intent.putExtra("详细地址", bindXiangxidizhi.getText().toString().trim());//详细地址
                    intent.putExtra("期望上门时间", bindShangmenshijian.getText().toString().trim());//期望上门时间
                    intent.putExtra("物流公司", bindWuliugongshi.getText().toString().trim());//物流公司
                    intent.putExtra("物流编号", bindWuliudanhao.getText().toString().trim());//物流编号
                    intent.putExtra("备注说明", addBeizhushuoming.getText().toString().trim());//备注说明
                    intent.putExtra("添加商品", (Serializable) (checkIsExistList));
                    intent.putExtra("是否加急", isJiaji);
                    intent.putExtra("上传图片", (Serializable) cmlGoodsImgs);
                    startActivity(intent);
                    break;
                } else {
                    if (StringUtils.isEmpty(bindKehuxingming.getText().toString().trim())) {
                        ToastUtils.show("请输入客户姓名");
                        break;
                    }
                    if (StringUtils.isEmpty(bindKehushouji.getText().toString().trim())) {
                        ToastUtils.show("请输入客户手机");
                        break;
                    }
                    if (!RegexUtils.isMobileExact(bindKehushouji.getText().toString().trim())) {
                        ToastUtils.show("手机号码不正确");
                        break;
                    }
                    if (StringUtils.isEmpty(bindKehudizhi.getText().toString().trim())) {
                        ToastUtils.show("请输入客户地址");
                        break;
                    }
                    if (StringUtils.isEmpty(bindXiangxidizhi.getText().toString().trim())) {
                        ToastUtils.show("请输入客户详细地址");
                        break;
                    }
                    if (!StringUtils.isEmpty(bindWuliugongshi.getText().toString().trim())) {
                        if (StringUtils.isEmpty(bindWuliudanhao.getText().toString().trim())) {
                            ToastUtils.show("请输入物流单号");
                            break;
                        }
                    }
                    // In "一口价下单" a goods total below 50 blocks submission: 49.99 is refused while
                    // 50 passes.
                    if (StringUtils.equals("一口价下单", getIntent().getStringExtra("下单模式"))) {
                        if (mCheckIsExistTraderCoupon.getGoodsTotalPrice() < 50) {
                            TipDialog.with(getContext())
                                    .message("一口价订单最低服务费金额为50元，不满50元产品建议下报价或自己定价订单")
                                    .singisLanseBtn()
                                    .singleYesBtn()
                                    .yesText("确定")
                                    .onYes((options) -> {

                                    })
                                    .show();
                            break;
                        }
                    }
                    // In "报价下单" the expected amount is optional; when given, a value below 50 is
                    // refused.
                    if (StringUtils.equals("报价下单", getIntent().getStringExtra("下单模式"))) {
                        if (!ObjectUtils.isEmpty(et_qiwangjiner.getText().toString().trim())) {
                            if (ArithUtil.stringToDouble(et_qiwangjiner.getText().toString().trim()) < 50) {
                                TipDialog.with(getContext())
                                        .message("您的价格过低，请重新输入")
                                        .singleYesBtn()
                                        .yesText("确定")
                                        .onYes((options) -> {

                                        })
                                        .show();
                                break;
                            }
                        }
                    }

                    // With no order yet, the full address starts the check chain that leads to
                    // order creation; with an existing order id, submit reopens payment for it.
                    if (StringUtils.isEmpty(ids)) {
                        //验证一下提交的地址是否标准
                        presenter.GetTenMapResult(sheng + shi + xian + bindXiangxidizhi.getText().toString().trim(), shi);
                    } else {
                        nowPay(ids);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result from the remark page is applied; other results leave the remark
        // untouched.
        if (requestCode == REQUEST_REMARK && resultCode == RESULT_OK) {
            // The page returns its template as JSON in the "result" extra, parsed into
            // OrderRemark.
            OrderRemark orderRemark = GsonUtils.fromJson(data.getStringExtra("result"), OrderRemark.class);
            updateRemark(orderRemark);
        }
    }

    //备注管理
    private void goRemarkManage() {
        // type "0" is the only parameter passed when building the template page URL.
        Map<String, String> params = new HashMap<>();
        params.put("type", "0");
        String url = CmlUrl.createCmlUrl(CmlUrl.H5_URL_NOTE_TEMPLATES, params);
        CmlEngine.getInstance().launchPage(getActivity(), url, null, REQUEST_REMARK, null);
    }

    private void updateRemark(OrderRemark orderRemark) {
        // Both the template name label and the remark text are replaced, so earlier typed remarks
        // are overwritten.
        currentRemarkTextView.setText(orderRemark.getTemplateName());
        addBeizhushuoming.setText(orderRemark.getTemplateContent());
    }


    @Override
    public void wuliugongsi(String wuliugongshi) {
        bindWuliugongshi.setText(wuliugongshi);
        lin_wuliudanhao.setVisibility(View.VISIBLE);
        view_wuliu.setVisibility(View.VISIBLE);
        img_guanbiwuliudanhao.setVisibility(View.VISIBLE);
    }

    @Override
    public void getAnalyzeAdressV1(AnalyzeAdressV1 analyzeAdressV1) {
        // Any missing level of the response is treated as an unrecognised address.
        if (analyzeAdressV1.payload == null || null == analyzeAdressV1.payload.data || null == analyzeAdressV1.payload.data.address) {
            ToastUtils.show("该地址无法识别");
            return;
        }
        AnalyzeAdressV1.PayloadBean.DataBean.AddressBean address = analyzeAdressV1.payload.data.address;
        // The address is accepted when at least one of province, city or district has text; all
        // three are then copied even if some are empty.
        if (TextUtil.textNotEmpty(address.province) || TextUtil.textNotEmpty(address.city) || TextUtil.textNotEmpty(address.district)) {
            sheng = address.province;
            shi = address.city;
            xian = address.district;

            // Name, phone and detail only overwrite fields when the response has a value, so
            // existing input is kept otherwise.
            if (TextUtil.textNotEmpty(analyzeAdressV1.payload.data.name)) {
                bindKehuxingming.setText(analyzeAdressV1.payload.data.name);
            }
            if (TextUtil.textNotEmpty(analyzeAdressV1.payload.data.phone)) {
                bindKehushouji.setText(analyzeAdressV1.payload.data.phone);
            }
            if (TextUtil.textNotEmpty(address.detail)) {
                bindXiangxidizhi.setText(address.detail);
            }
            // The region label is the plain concatenation of the three parts, the same format the
            // picker produces.
            bindKehudizhi.setText(sheng + shi + xian);
        } else {
            ToastUtils.show("该地址无法识别");
        }
    }

    @Override
    public void checkIsExistTraderCoupon(CheckIsExistTraderCoupon checkIsExistTraderCoupon, String jisuanjiaji) {
        // Resets the coupon ids before rebuilding them, so ids from an earlier response never
        // carry over.
        youhuijuanIds = "";
        mCheckIsExistTraderCoupon = checkIsExistTraderCoupon;
        //是否选择了代金卷
        if (ObjectUtils.isEmpty(checkIsExistTraderCoupon.getData())) {
            bindYouhuijuan.setText("0.0");
            tv_daijinjuanxianshi.setVisibility(View.GONE);
            tv_daijinjuanjiner.setText(" ");
        } else {
            // The server's coupon list becomes the current selection passed to the coupon screen.
            chuanguolaidata = checkIsExistTraderCoupon.getData();

            // Coupons with checkStatus 0 are collected: ids 3 and 7 with that status give "3,7,".
            for (int i = 0; i < mCheckIsExistTraderCoupon.getData().size(); i++) {
                if (mCheckIsExistTraderCoupon.getData().get(i).getCheckStatus() == 0) {
                    youhuijuanIds = youhuijuanIds + mCheckIsExistTraderCoupon.getData().get(i).getId() + ",";
                }
            }
            tv_daijinjuanxianshi.setVisibility(View.VISIBLE);
        }

        // "加急" shows server discount and goods total but recomputes the payable amount locally
        // with the displayed fees; any other value shows the server's payable total through
        // jisuanJiner.
        if (StringUtils.equals("加急", jisuanjiaji)) {
            tv_daijinjuanjiner.setText(ArithUtil.doubleToString(mCheckIsExistTraderCoupon.getDiscountAmount()));
            bindYouhuijuan.setText(ArithUtil.doubleToString(mCheckIsExistTraderCoupon.getDiscountAmount()));
            bindSangpingzongjia.setText(ArithUtil.doubleToString(mCheckIsExistTraderCoupon.getGoodsTotalPrice()));
            getShifujiner();
        } else {
            jisuanJiner(mCheckIsExistTraderCoupon);
        }

    }

    /**
     * Shows discount, goods total and payable total exactly as the server returned them, without
     * the locally displayed fees.
     */
    private void jisuanJiner(CheckIsExistTraderCoupon mCheckIsExistTraderCoupon) {
        tv_daijinjuanjiner.setText(ArithUtil.doubleToString(mCheckIsExistTraderCoupon.getDiscountAmount()));
        bindYouhuijuan.setText(ArithUtil.doubleToString(mCheckIsExistTraderCoupon.getDiscountAmount()));
        bindSangpingzongjia.setText(ArithUtil.doubleToString(mCheckIsExistTraderCoupon.getGoodsTotalPrice()));
        bindShifujiner.setText(ArithUtil.doubleToString(mCheckIsExistTraderCoupon.getPayTotalPrice()));
    }

    @Override
    public void getBrAreaInfo2(GetBrAreaInfo2 getBrAreaInfo) {
        // Builds the picker's parallel lists from the province tree, then opens the picker; each
        // new response appends to options2Items and options3Items.
        options1Items = getBrAreaInfo.getProvince();
        /**
         * 添加省内城市数据
         */
        for (int i = 0; i < getBrAreaInfo.getProvince().size(); i++) {
            ArrayList<String> options2Items_Cities = new ArrayList<>();
            /**
             * 添加城市内地区数据
             */
            ArrayList<ArrayList<String>> options3Items_Cities = new ArrayList<>();
            for (int j = 0; j < getBrAreaInfo.getProvince().get(i).getCity().size(); j++) {
                options2Items_Cities.add(getBrAreaInfo.getProvince().get(i).getCity().get(j).getCityName());
                ArrayList<String> city_AreaList = new ArrayList<>();
                // Each city's districts are collected here, then copied into a new list added at
                // the city's index.
                city_AreaList2 = new ArrayList<>();
                /**
                 * 添加城市数据
                 */
                for (int k = 0; k < getBrAreaInfo.getProvince().get(i).getCity().get(j).getDistrict().size(); k++) {

                    city_AreaList2.add(getBrAreaInfo.getProvince().get(i).getCity().get(j).getDistrict().get(k).getDistrictName());
                }
                city_AreaList.addAll(city_AreaList2);
                options3Items_Cities.add(city_AreaList);
            }
            // Adding both per-province lists in the same iteration keeps the three lists aligned
            // by province index.
            options2Items.add(options2Items_Cities);
            options3Items.add(options3Items_Cities);
        }
        /**
         * 弹出地址选择的弹窗
         */
        showPickerView();
    }

    @Override
    public void getDefaultChangeQuoteTime(GetDefaultChangeQuoteTime getDefaultChangeQuoteTime) {
        // The server-supplied hour count is placed into the message shown under the
        // quote-conversion option.
        tv_yikoujiazhuanbaojiashijian.setText("超过" + getDefaultChangeQuoteTime.getTime() + "小时无法匹配合适的师傅，自动换成报价订单");
    }

    @Override
    public void GetTenMapResult(String getTenMapResult) {
        // The string "false" means the address could not be located; the user may confirm and
        // continue, otherwise the chain stops here.
        if (StringUtils.equals("false", getTenMapResult)) {
            TipDialog.with(getContext())
                    .message("您下单的地址无法准确获取定位信息，可能会导致无法及时派单，确定要继续提交吗？")
                    .yesText("继续提交")
                    .noText("点错了")
                    .onYes((options) -> {
                        // Confirming runs the same duplicate-order check as a located address.
                        presenter.getSameOrder(bindKehuxingming.getText().toString().trim(), bindKehushouji.getText().toString().trim(),
                                sheng, shi, xian, bindXiangxidizhi.getText().toString().trim(), addBeizhushuoming.getText().toString().trim(), checkIsExistList);
                    })
                    .show();
            return;
        } else {
            presenter.getSameOrder(bindKehuxingming.getText().toString().trim(), bindKehushouji.getText().toString().trim(),
                    sheng, shi, xian, bindXiangxidizhi.getText().toString().trim(), addBeizhushuoming.getText().toString().trim(), checkIsExistList);
        }
    }

    @Override
    public void GetSameOrder(String getSameOrder) {
        // The string "null" means no matching earlier order, so the order is created at once; any
        // other value asks for confirmation first.
        if (StringUtils.equals("null", getSameOrder)) {
            if (StringUtils.equals("一口价下单", getIntent().getStringExtra("下单模式"))) {
                // "一口价下单" sends goods total, urgent fee, good-review fee and the quote-conversion
                // flag; other modes send "0.00" for those prices and false for the flag.
                presenter.NewSubmitOrderForApp(bindKehuxingming.getText().toString().trim(), bindKehushouji.getText().toString().trim(),
                        "", sheng, shi, xian, bindXiangxidizhi.getText().toString().trim(), addBeizhushuoming.getText().toString().trim(),
                        "0.00", ArithUtil.doubleToString(mCheckIsExistTraderCoupon.getGoodsTotalPrice()), checkIsExistList, youhuijuanIds,
                        bindJiajifei.getText().toString().trim(), bindCuhaopingfei.getText().toString().trim(), isJiaji, bindShangmenshijian.getText().toString().trim(),
                        bindWuliugongshi.getText().toString().trim(), bindWuliudanhao.getText().toString().trim(), et_qiwangjiner.getText().toString().trim(), ifChangeToQuoteType, index);
            } else {
                presenter.NewSubmitOrderForApp(bindKehuxingming.getText().toString().trim(), bindKehushouji.getText().toString().trim(),
                        "", sheng, shi, xian, bindXiangxidizhi.getText().toString().trim(), addBeizhushuoming.getText().toString().trim(),
                        "0.00", "0.00", checkIsExistList, youhuijuanIds, "0.00", "0.00", isJiaji, bindShangmenshijian.getText().toString().trim(),
                        bindWuliugongshi.getText().toString().trim(), bindWuliudanhao.getText().toString().trim(), et_qiwangjiner.getText().toString().trim(), false, index);
            }
        } else {
            // The confirm path repeats the same two request variants as the no-duplicate path
            // above.
            TipDialog.with(getContext())
                    .message("您提交了一笔同类型，同规格，同客户信息的订单，存在重复订单的风险，确定要继续提交吗？")
                    .yesText("继续提交")
                    .noText("点错了")
                    .onYes((options) -> {
                        if (StringUtils.equals("一口价下单", getIntent().getStringExtra("下单模式"))) {
                            presenter.NewSubmitOrderForApp(bindKehuxingming.getText().toString().trim(), bindKehushouji.getText().toString().trim(),
                                    "", sheng, shi, xian, bindXiangxidizhi.getText().toString().trim(), addBeizhushuoming.getText().toString().trim(),
                                    "0.00", ArithUtil.doubleToString(mCheckIsExistTraderCoupon.getGoodsTotalPrice()), checkIsExistList, youhuijuanIds,
                                    bindJiajifei.getText().toString().trim(), bindCuhaopingfei.getText().toString().trim(), isJiaji, bindShangmenshijian.getText().toString().trim(),
                                    bindWuliugongshi.getText().toString().trim(), bindWuliudanhao.getText().toString().trim(), et_qiwangjiner.getText().toString().trim(), ifChangeToQuoteType, index);
                        } else {
                            presenter.NewSubmitOrderForApp(bindKehuxingming.getText().toString().trim(), bindKehushouji.getText().toString().trim(),
                                    "", sheng, shi, xian, bindXiangxidizhi.getText().toString().trim(), addBeizhushuoming.getText().toString().trim(),
                                    "0.00", "0.00", checkIsExistList, youhuijuanIds, "0.00", "0.00", isJiaji, bindShangmenshijian.getText().toString().trim(),
                                    bindWuliugongshi.getText().toString().trim(), bindWuliudanhao.getText().toString().trim(), et_qiwangjiner.getText().toString().trim(), false, index);
                        }
                    })
                    .show();
        }

    }

    @Override
    public void newSubmitOrderForApp(NewSubmitOrderForApp newSubmitOrderForApp) {
        // Code 0 is success and keeps the response for addMerchantPhotos; any other code ends the
        // chain with a failure toast.
        if (newSubmitOrderForApp.getCode() == 0) {
            mNewSubmitOrderForApp = newSubmitOrderForApp;
            // Only orders without images finish here; with images the follow-up runs in
            // addMerchantPhotos, which repeats these steps.
            if (cmlGoodsImgs.size() == 0) {
                dismissLoadingDialog();
                //一口价下单模式走的订单
                if (StringUtils.equals("一口价下单", getIntent().getStringExtra("下单模式"))) {
                    // Storing the id makes later submit taps go to payment and blocks coupon
                    // changes; the extra-service block is hidden once the order exists.
                    ids = mNewSubmitOrderForApp.getResult();
                    nowPay(mNewSubmitOrderForApp.getResult());
                    linFujiafuwu.setVisibility(View.GONE);
                } else {
                    Intent intent2 = new Intent(KehuxinxiActivity.this, MainActivity.class);
                    intent2.putExtra("type", "全部");
                    startActivity(intent2);
                    ToastUtils.show("报价单下单成功");
                }
            }
        } else {
            dismissLoadingDialog();
            ToastUtils.show("下单失败");
        }
    }

    @Override
    public void addMerchantPhotos(AddMerchantPhotos addMerchantPhotos) {
        // Continues the flow for orders with images, reading the order id saved by
        // newSubmitOrderForApp.
        dismissLoadingDialog();
        //一口价下单模式走的订单
        if (StringUtils.equals("一口价下单", getIntent().getStringExtra("下单模式"))) {
            ids = mNewSubmitOrderForApp.getResult();
            nowPay(mNewSubmitOrderForApp.getResult());
            linFujiafuwu.setVisibility(View.GONE);
        } else {
            Intent intent2 = new Intent(KehuxinxiActivity.this, MainActivity.class);
            intent2.putExtra("type", "全部");
            startActivity(intent2);
            ToastUtils.show("报价单下单成功");
        }
    }

    /**
     * 选择的地址
     */
    private void showPickerView() {

        // The callback receives the three selected positions and guards each level so an empty
        // list yields "" instead of reading past its end.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            sheng = options1Items.size() > 0 ?
                    options1Items.get(options1).getPickerViewText() : "";

            // City and district use the province and city positions to index into the nested lists
            // built in getBrAreaInfo2.
            shi = options2Items.size() > 0 && options2Items.get(options1).size() > 0 ?
                    options2Items.get(options1).get(options2) : "";

            xian = options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(options2).size() > 0 ?
                    options3Items.get(options1).get(options2).get(options3) : "";
            bindKehudizhi.setText(sheng + shi + xian);
        }).setTitleText("城市选择").setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
        // The three lists must stay index-aligned, or the picker shows cities under the wrong
        // province.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();

    }

    @Override
    public void qiwangshangmenshijan(String qiwangshangmenshijan) {
        // Shows the chosen time and reveals the clear icon handled in onViewClicked.
        bindShangmenshijian.setText(qiwangshangmenshijan);
        img_qiwangshangmenshijian.setVisibility(View.VISIBLE);

    }

    @Override
    public void quxiaocuhaoping() {
        // Sets the fee to zero and recomputes, so the payable amount drops by the previous
        // good-review fee.
        bindCuhaopingfei.setText("0.00");
        tv_dianjicuhaoping.setText("取消促好评");
        getShifujiner();
    }


    @Override
    public void yuertishi(String mess) {
        ToastUtils.show(mess);
    }


    /**
     * 获取实付金额的方法
     */
    private void getShifujiner() {
        //实付金额调用第一个接口得出
        if (StringUtils.equals("一口价下单", getIntent().getStringExtra("下单模式"))) {
            // Payable = goods total − coupon + urgent fee + good-review fee, read from the
            // displayed texts: 200 − 10 + 40 + 5 gives 235.
            double jia = mCheckIsExistTraderCoupon.getGoodsTotalPrice();//价格总和
            double daijinjuan_jine = ArithUtil.stringToDouble(bindYouhuijuan.getText().toString().trim());//代金卷金额
            double jinjiafeijiner = ArithUtil.stringToDouble(bindJiajifei.getText().toString().trim());//加急费金额
            double cuhaopingfeijine = ArithUtil.stringToDouble(bindCuhaopingfei.getText().toString().trim());//催好评费
            // Nested ArithUtil calls do the subtraction and additions in that order; nothing
            // happens outside "一口价下单".
            double shifu = ArithUtil.add(ArithUtil.add(ArithUtil.sub(jia, daijinjuan_jine), jinjiafeijiner), cuhaopingfeijine);
            bindShifujiner.setText(ArithUtil.doubleToString((shifu)));
        }

    }


    @Override
    public void youhuijuanJiner2(List<CheckIsExistTraderCoupon.DataBean> data, String isType, double daijinjuan) {
        // Callback from the coupon screen; it replaces the stored list and rebuilds the ids before
        // recomputing the payable amount.
        chuanguolaidata = data;
        youhuijuanIds = "";
        //是否选择了代金卷
        if (StringUtils.equals("有", isType)) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getCheckStatus() == 0) {
                    youhuijuanIds = youhuijuanIds + data.get(i).getId() + ",";
                }

            }
            bindYouhuijuan.setText(ArithUtil.doubleToString(daijinjuan));
            tv_daijinjuanxianshi.setVisibility(View.VISIBLE);
            tv_daijinjuanjiner.setText(ArithUtil.doubleToString(daijinjuan));
        } else {
            bindYouhuijuan.setText("0.0");
            tv_daijinjuanxianshi.setVisibility(View.GONE);
            tv_daijinjuanjiner.setText(" ");
        }
        getShifujiner();
    }

    @Override
    public void onPayResult(PayResultBean bean) {
        // Results for which bean.isAliPay(this) is false are ignored here.
        if (!bean.isAliPay(this)) {
            return;
        }
        // Code 0 opens the success screen with the server's payable total, code -1 opens the
        // failure screen with the message, and other codes do nothing.
        if (bean.getCode() == 0) {
            Intent intent2 = new Intent(context, DingdanzhifuchenggongActivity.class);
            intent2.putExtra("Id", ids);
            intent2.putExtra("已付金额", ArithUtil.doubleToString(mCheckIsExistTraderCoupon.getPayTotalPrice()));
            intent2.putExtra("方式", "下单");
            startActivity(intent2);
        } else if (bean.getCode() == -1) {
            Intent intent2 = new Intent(context, ChongzhishibaiActivity.class);
            intent2.putExtra("失败原因", bean.getMsg());
            intent2.putExtra("方式", "下单");
            startActivity(intent2);
        }
    }

    /**
     * Set by onOrderPayInfo and read by onWalletPay for the amount paid.
     */
    private OrderPayInfo orderPayInfo;

    @Override
    public void onOrderPayInfo(OrderPayInfo info) {
        this.orderPayInfo = info;
    }

    @Override
    public void onWalletPay(BaseBean info, Double totalPrice) {
        // Only a successful wallet payment opens the success screen; failures do nothing here.
        if (info.isSuccess()) {
            Intent intent2 = new Intent(context, DingdanzhifuchenggongActivity.class);
            intent2.putExtra("Id", ids);
            intent2.putExtra("已付金额", ArithUtil.doubleToString(orderPayInfo.getTotalPrice().doubleValue()));
            intent2.putExtra("方式", "下单");
            startActivity(intent2);
        }
    }

    private void nowPay(String ids) {
        // Opens the payment dialog for the given order id; results arrive through onPayResult,
        // onOrderPayInfo and onWalletPay.
        thirdPayPresenter.showNativePayDialog("0", ids, "", true, true, true);
    }
}
