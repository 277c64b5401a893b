package quaralix.esaisj.com.app.module.fragment.order.dingdanxiangqing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.ConfirmOrder;
import quaralix.esaisj.com.app.bean.GetConfirmCode;
import quaralix.esaisj.com.app.bean.GetMallOrdertail;
import quaralix.esaisj.com.app.bean.OpenServiceContact;
import quaralix.esaisj.com.app.bean.OrderInfoButtonListBean;
import quaralix.esaisj.com.app.bean.urgerBean;
import quaralix.esaisj.com.app.module.fragment.order.kongpaofei.KongpaofeixiangqingActivity;
import quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.fuwuqingqing.FuwuxiangqingActivity;
import quaralix.esaisj.com.app.module.fragment.order.zengxiangbukuan.ZengxiangxiangqingActivity;
import quaralix.esaisj.com.app.pay.ThirdPayContract;
import quaralix.esaisj.com.app.permission.PermissUtils;
import quaralix.esaisj.com.app.router.PayResultRouter;
import quaralix.esaisj.com.app.utils.AllUtils;
import quaralix.esaisj.com.app.utils.SettingsUtil;
import quaralix.esaisj.com.app.utils.TimeCountDownUtil;
import quaralix.esaisj.com.app.utils.ToastUtils;

/**
 * Order detail screen. It fills its sections from GetMallOrdertail and handles the presenter
 * callbacks for contact, confirm code, acceptance and urging.
 */
public class DingdanxiangqingActivity extends BaseActivity<DingdanxiangqingPresenter> implements DingdanxiangqingBottomMenuView.OnBottomMenuViewListener, DingdanxiangqingView, ThirdPayContract.View, PayResultRouter {

    private Context context;
    @BindView(R.id.lin_zongsangpingxinxi)
    LinearLayout lin_zongsangpingxinxi;
    @BindView(R.id.lin_zongbuanminigxi)
    LinearLayout lin_zongbuanminigxi;

    @BindView(R.id.tv_sangpingxinxi)
    TextView tv_sangpingxinxi;

    @BindView(R.id.tv_bukuanmingxi)
    TextView tv_bukuanmingxi;

    @BindView(R.id.flt_bottom_menu)
    DingdanxiangqingBottomMenuView fltBottomMenu;
    @BindView(R.id.tv_sangpingzongjia)
    TextView tv_sangpingzongjia;

    @BindView(R.id.re_shouhouheheji)
    RelativeLayout re_shouhouheheji;

    @BindView(R.id.tv_daijinjaun)
    TextView tv_daijinjaun;
    @BindView(R.id.tv_gong)
    TextView tv_gong;
    @BindView(R.id.tv_heji)
    TextView tv_heji;
    @BindView(R.id.tv_hejijiage)
    TextView tv_hejijiage;

    private GetMallOrdertail mGetMallOrdertail;

    @BindView(R.id.lin_sangpinxinxijiner1)
    LinearLayout lin_sangpinxinxijiner1;

    @BindView(R.id.tv_shifujiner)
    TextView tv_shifujiner;

    @BindView(R.id.ll_louceng)
    LinearLayout llLouceng;
    @BindView(R.id.tv_louceng)
    TextView tvLouceng;
    @BindView(R.id.tv_loucengdianti)
    TextView tvLoucengdianti;
    @BindView(R.id.re_daifukuan)
    RelativeLayout re_daifukuan;

    @BindView(R.id.ll_wuliuxinxi)
    LinearLayout llWuliuxinxi;
    @BindView(R.id.ll_loucengxinxi)
    LinearLayout llLoucengxinxi;

    @BindView(R.id.img_badadianhua)
    ImageView img_badadianhua;
    @BindView(R.id.lin_tag)
    LinearLayout lin_tag;
    @BindView(R.id.llt_repair)
    View lltRepair;
    @BindView(R.id.rl_lianxidianhua)
    RelativeLayout rl_lianxidianhua;
    @BindView(R.id.rl_shifubaojia)
    RelativeLayout rl_shifubaojia;
    @BindView(R.id.tv_fuzhi_shifu)
    TextView tv_fuzhi_shifu;
    @BindView(R.id.tv_lianxidianhua)
    TextView tv_lianxidianhua;
    @BindView(R.id.tv_shifubaojia)
    TextView tv_shifubaojia;
    @BindView(R.id.tv_shifujinjilianxidianhua)
    TextView tv_shifujinjilianxidianhua;
    @BindView(R.id.tv_xianshiwanzhengxinxi)
    TextView tv_xianshiwanzhengxinxi;
    private int oStatus;

    /**
     * This switches to the supplementary-payment tab. The repair tab's text color and content are
     * reset only for repair orders.
     */
    private void onClickBukuan() {
        lin_zongsangpingxinxi.setVisibility(View.GONE);
        tv_bukuanmingxi.setBackgroundResource(R.drawable.order_tab_bottom_line);
        tv_sangpingxinxi.setBackgroundResource(R.drawable.order_tab_bottom_line2);
        tvRepair.setBackgroundResource(R.drawable.order_tab_bottom_line2);
        lin_zongbuanminigxi.setVisibility(View.VISIBLE);

        tv_bukuanmingxi.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv_sangpingxinxi.setTextColor(getResources().getColor(R.color.ciyaoneirong));
        if (mGetMallOrdertail != null && mGetMallOrdertail.isIsRepairOrder()){
            tvRepair.setTextColor(getResources().getColor(R.color.ciyaoneirong));
            tvRepair.setBackgroundResource(R.drawable.order_tab_bottom_line2);
            lltRepair.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.ll_repair)
    LinearLayout ll_repair;
    @BindView(R.id.tv_repair)
    TextView tvRepair;

    /**
     * 工作图片部分布局数据操作
     *
     */
    private void initLayoutOfFuwuwangongtupian(GetMallOrdertail getMallOrdertail){
        if (getMallOrdertail == null){
            return;
        }
        // A pay order id is requested only when the order has pictures. Otherwise the tag row is
        // hidden.
        if (!ObjectUtils.isEmpty(getMallOrdertail.getOrderPic()) && getMallOrdertail.getOrderPic().size() > 0){
            this.presenter.getRepairInstructions(getMallOrdertail.getPayOrderID());
        }else{
            lin_tag.setVisibility(View.GONE);
        }
    }


    private void buttonsControl(GetMallOrdertail getMallOrdertail,
                                boolean isFromPickUpGoodsResult) {
        // For deleted or unusually changed-back orders, the repair tab's visibility is left
        // untouched.
        if (!getMallOrdertail.isDeleted() && !getMallOrdertail.isIsUnusualChangeBack()) {
            //维修部分
            if (getMallOrdertail.isIsRepairOrder()) {
                ll_repair.setVisibility(View.VISIBLE);
                tvRepair.setVisibility(View.VISIBLE);
                tv_sangpingxinxi.setBackgroundResource(R.drawable.order_tab_bottom_line);
                tv_sangpingxinxi.setTextColor(getResources().getColor(R.color.colorPrimary));
                this.presenter.getCustomerServiceDetails(mGetMallOrdertail.getPayOrderID());
            } else {
                ll_repair.setVisibility(View.GONE);
            }
        }
        //查询是否有师傅报价
        masterQuotedPrice(getMallOrdertail);
        if (getMallOrdertail.getOrderType() == 0 &&
                getMallOrdertail.getCouponTotalMoney() > 0) {
            lin_sangpinxinxijiner1.setVisibility(View.VISIBLE);
            re_shouhouheheji.setVisibility(View.GONE);
            // The product total is shown before the coupon is taken off. For a factory cost of 80
            // and a coupon of 20, the rows read "¥ 100", "-¥ 20" and "¥ 80".
            tv_sangpingzongjia.setText("¥ " + ArithUtil.doubleToString(ArithUtil.add(getMallOrdertail.getTotalFactoryCost(), getMallOrdertail.getCouponTotalMoney())));
            tv_daijinjaun.setText("-¥ " + ArithUtil.doubleToString(getMallOrdertail.getCouponTotalMoney()));
            tv_shifujiner.setText("¥ " + ArithUtil.doubleToString(getMallOrdertail.getTotalFactoryCost()));
            // The after-sales total row is forced back on when a customer-service id exists and
            // applying is not offered.
            if (!getMallOrdertail.isShowApplyCustomerService()
                    && !ObjectUtils.isEmpty(mGetMallOrdertail.getCustomerServiceId())) {
                re_shouhouheheji.setVisibility(View.VISIBLE);
            }

        } else {
            lin_sangpinxinxijiner1.setVisibility(View.GONE);
            re_shouhouheheji.setVisibility(View.VISIBLE);
            tv_gong.setText("共" + getMallOrdertail.getTotalnum() + "件商品");
            // The count text is filled in but the view stays hidden.
            tv_gong.setVisibility(View.GONE);
            if ((getMallOrdertail.getOrderType() == 1)) {
                // A quote order without a quotedInfoId has no price to show, so the total label
                // and amount are hidden.
                if (StringUtils.isEmpty(getMallOrdertail.getQuotedInfoId())) {
                    tv_heji.setVisibility(View.GONE);
                    tv_hejijiage.setVisibility(View.GONE);
                } else {
                    if (getMallOrdertail.getOrderType() == 1) {
                        tv_heji.setVisibility(View.VISIBLE);
                        tv_hejijiage.setVisibility(View.VISIBLE);
                        tv_hejijiage.setText("¥" + ArithUtil.doubleToString(getMallOrdertail.getTotalFactoryCost()));
                    }
                }

            } else {
                tv_heji.setVisibility(View.VISIBLE);
                tv_hejijiage.setVisibility(View.VISIBLE);
                tv_hejijiage.setText("¥" + ArithUtil.doubleToString(getMallOrdertail.getTotalFactoryCost()));
            }
            if (!getMallOrdertail.isShowApplyCustomerService()
                    && !ObjectUtils.isEmpty(mGetMallOrdertail.getCustomerServiceId())) {
                re_shouhouheheji.setVisibility(View.VISIBLE);
            }
        }
        // The order of these checks matters, because a later match overwrites oStatus. For
        // example, confirmStatus 2 with orderStatus 7 ends as 3 even when constructionStatus is 4.
        // If nothing matches, the previous value is kept.
        if (getMallOrdertail.getConstructionStatus() == 4 ||
                getMallOrdertail.getConstructionStatus() == 5) {
            oStatus = 6;
        }
        if (getMallOrdertail.getOrderStatus() == 6) {
            oStatus = 5;
        }
        if (getMallOrdertail.getConfirmStatus() == 3) {
            oStatus = 2;
        }
        if (getMallOrdertail.getConfirmStatus() == 2 && getMallOrdertail.getOrderStatus() == 7) {
            oStatus = 3;
        }
        if (getMallOrdertail.isIsWaitPayTraderPenalty()) {
            //待付款
            re_daifukuan.setVisibility(View.VISIBLE);
        } else {
            re_daifukuan.setVisibility(View.GONE);
        }

        // A null process list leaves both delivery sections as they were.
        if (getMallOrdertail.getServiceProcesses() != null) {
            if (Arrays.asList(getMallOrdertail.getServiceProcesses()).contains("Delivery")) {
                llLoucengxinxi.setVisibility(View.VISIBLE);
                llWuliuxinxi.setVisibility(View.VISIBLE);
                // When true, only the delivery sections are made visible. The pick-up and delivery
                // requests for the intent's "Id" are not sent again.
                if (!isFromPickUpGoodsResult) {
                    this.presenter.getPickUpGoodsResult(getIntent().getStringExtra("Id"));
                    this.presenter.getDeliveryInfo(getIntent().getStringExtra("Id"));
                }
            } else {
                llWuliuxinxi.setVisibility(View.GONE);
                llLoucengxinxi.setVisibility(View.GONE);
            }
        }

        // This is reset on every call, and only a no-elevator order with a floor makes it visible
        // again. INVISIBLE keeps its layout space.
        llLouceng.setVisibility(View.INVISIBLE);

        if (TextUtil.textNotEmpty(getMallOrdertail.getElevator())) {

            if ("No_Elevator".equals(getMallOrdertail.getElevator())) {

                tvLoucengdianti.setText("无电梯");

                if (TextUtil.textNotEmpty(getMallOrdertail.getFloor())) {

                    llLouceng.setVisibility(View.VISIBLE);
                    tvLouceng.setText(getMallOrdertail.getFloor() + " 层");
                }

            } else if ("Normal_Elevator".equals(getMallOrdertail.getElevator())) {

                tvLoucengdianti.setText("有电梯");

            }

        } else {

            // An empty elevator value is displayed the same as "No_Elevator", but the floor row
            // stays hidden.
            tvLoucengdianti.setText("无电梯");

        }

        if (getMallOrdertail.getButtonConfig() != null && getMallOrdertail.getButtonConfig().getBtnList() != null) {
            List<OrderInfoButtonListBean> list = new ArrayList<>();
            list.addAll(getMallOrdertail.getButtonConfig().getBtnList());
            // Without permission info, every server button is shown. With it, the list is rebuilt
            // and each button is kept only if its permission flag allows its exact title.
            if (SettingsUtil.getPermissInfo() != null) {
                    // 按权限过滤底部按钮
                    list.clear();
                    for (OrderInfoButtonListBean bean : getMallOrdertail.getButtonConfig().getBtnList()) {
                        if (bean.getTitle().equals("取消订单") && !PermissUtils.quxiaodingdan) {
                            continue;
                        }
                        if (bean.getTitle().equals("加急订单") && !PermissUtils.jiajidingdan) {
                            continue;
                        }
                        if (bean.getTitle().equals("催好评") && !PermissUtils.cuhaoping) {
                            continue;
                        }
                        // Both after-sales titles are governed by the same permission flag.
                        if ((bean.getTitle().equals("售后/退款") || bean.getTitle().equals("售后/赔偿")) && !PermissUtils.shouhoutuikuan) {
                            continue;
                        }
                        if (bean.getTitle().equals("确认验收") && !PermissUtils.querenyanshou) {
                            continue;
                        }
                        if (bean.getTitle().equals("完工验证码") && !PermissUtils.wangongquerenma) {
                            continue;
                        }
                        if (bean.getTitle().equals("完工照片") && !PermissUtils.wangongzhaopian) {
                            continue;
                        }
                        list.add(bean);
                    }
            }


            fltBottomMenu.setBeanList(list);
            fltBottomMenu.setListener(this);
        }
        // initHeji only sets the label text. Visibility of the total was decided above.
        initHeji(getMallOrdertail);
    }

    /**
     * 查询是否有师傅报价
     */
    private void masterQuotedPrice(GetMallOrdertail getMallOrdertail) {
        // The quote row only appears for quote orders (type 1) that have at least one quote. The
        // count is shown as text.
        if (getMallOrdertail.getOrderType() == 1 && getMallOrdertail.getQuoteCount() == 0) {
            rl_shifubaojia.setVisibility(View.GONE);
        } else if (getMallOrdertail.getOrderType() == 1 && getMallOrdertail.getQuoteCount() > 0) {
            rl_shifubaojia.setVisibility(View.VISIBLE);
            tv_shifubaojia.setText(String.valueOf(getMallOrdertail.getQuoteCount()));
        } else {
            rl_shifubaojia.setVisibility(View.GONE);
        }
        //已删除的报价订单不显示师傅报价
        if (getMallOrdertail.getOrderType() == 1 && getMallOrdertail.isDeleted()) {
            rl_shifubaojia.setVisibility(View.GONE);
        }
    }

    private void initHeji(GetMallOrdertail mallOrdertail) {
        // && binds tighter than ||. "需付款" shows for non-quote orders with status below 4. It also
        // shows for quote orders with status below 4 that have at least one quote and a
        // quotedInfoId. Every other order shows "实付款".
        if ((mallOrdertail.getOrderStatus() < 4) && (mallOrdertail.getOrderType() != 1) ||
                (mallOrdertail.getOrderType() == 1 && mallOrdertail.getQuoteCount() > 0
                        && (mallOrdertail.getOrderStatus() < 4) && !StringUtils.isEmpty(mallOrdertail.getQuotedInfoId()))) {
            tv_heji.setText("需付款：");
        } else {
            tv_heji.setText("实付款：");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is keyed by the same "Id" extra, so it is removed only for this order.
        TimeCountDownUtil.INSTANCE.remove(getIntent().getStringExtra("Id"));
    }

    @Override
    public void openServiceContact(OpenServiceContact openServiceContact) {
        // Success here is code 1, while the confirm-code and confirm-order callbacks treat 0 as
        // success. The server message is toasted on every branch.
        if (openServiceContact.getCode() == 1) {
            if (openServiceContact.isData()) {
                if (TextUtil.textNotEmpty(openServiceContact.getLocksmithPhone())) {
                    tv_lianxidianhua.setText(openServiceContact.getLocksmithPhone());
                    rl_lianxidianhua.setVisibility(View.VISIBLE);
                } else {
                    rl_lianxidianhua.setVisibility(View.GONE);
                }

                tv_xianshiwanzhengxinxi.setVisibility(View.GONE);

                tv_fuzhi_shifu.setVisibility(View.VISIBLE);
                img_badadianhua.setVisibility(View.VISIBLE);

                // An emergency phone makes the contact row visible even when the locksmith phone
                // was empty and hid it above.
                if (ObjectUtils.isEmpty(mGetMallOrdertail.getEmergencyPhone())) {
                    tv_shifujinjilianxidianhua.setVisibility(View.GONE);
                } else {
                    tv_shifujinjilianxidianhua.setVisibility(View.VISIBLE);
                    rl_lianxidianhua.setVisibility(View.VISIBLE);
                }
                ToastUtils.show(openServiceContact.getMsg());
            } else {
                ToastUtils.show(openServiceContact.getMsg());
            }
        } else {
            ToastUtils.show(openServiceContact.getMsg());
        }

    }

    @Override
    public void getConfirmCode(GetConfirmCode getConfirmCode) {
        // On code 0 the returned code becomes the dialog title, and "复制" puts it on the clipboard.
        if (getConfirmCode.getCode() == 0) {
            TipDialog.with(this.getContext())
                    .title(getConfirmCode.getData())
                    .message("可将此验证码告诉客户，客户可用该验证码验收订单")
                    .noText("我知道了")
                    .yesText("复制")
                    .onNo(v -> {
                    })
                    .onYes(v -> {
                        AllUtils.SystemCopy(context,getConfirmCode.getData());
                        ToastUtils.show("复制成功");
                    })
                    .show();
        } else {
            ToastUtils.show(getConfirmCode.getMsg());
        }

    }

    @Override
    public void confirmOrder(ConfirmOrder confirmOrder) {
        // Success reloads the order so the page reflects the new state.
        if (confirmOrder.getCode() == 0) {
            this.presenter.GetMallOrdertail(getIntent().getStringExtra("Id"));
            ToastUtils.show(confirmOrder.getMsg());
        } else if (confirmOrder.getCode() == -2) {
            //确认验收
            if (confirmOrder.getData() != null) {
                if (confirmOrder.getData().getExtensionPayType() != null) {
                    showAuditingDialog(confirmOrder.getData());
                }
            }
        } else {
            ToastUtils.show(confirmOrder.getMsg());
        }
    }


    private void showAuditingDialog(ConfirmOrder.Data data) {
        TipDialog.with(this.context)
                .message("该订单有补款未审核,\n需审核补款后才能验收")
                .singleYesBtn()
                .singisLanseBtn()
                .yesText("立即审核")
                .onYes(v -> {
                    Intent intent = null;
                    // Types 4 and 5 open the same page and pass the type as a string. Type 6 uses
                    // the pay order id, types 7 and 8 use the customer-service id, and any other
                    // type leaves the dialog without navigating.
                    if (data.getExtensionPayType() == 4 || data.getExtensionPayType() == 5) {
                        intent = new Intent(this.context, KongpaofeixiangqingActivity.class);
                        intent.putExtra("Id", data.getPayOrderId());
                        intent.putExtra("type", data.getExtensionPayType() + "");
                    } else if (data.getExtensionPayType() == 6) {//增项
                        intent = new Intent(this.context, ZengxiangxiangqingActivity.class);
                        intent.putExtra("Id", data.getPayOrderId());
                    } else if (data.getExtensionPayType() == 7 || data.getExtensionPayType() == 8) {//售后
                        intent = new Intent(this.context, FuwuxiangqingActivity.class);
                        intent.putExtra("Id", data.getCustomerServiceId());
                    }
                    if (intent == null) {
                        return;
                    }
                    startActivity(intent);
                })
                .isShowCloseBtn(true)
                .show();

    }


    @Override
    public void urgeConstructionFail(BaseErrorBean bean) {
        // Code "3001" means a supplementary payment request blocks urging. The user can agree to
        // it straight from the dialog.
        if (bean.getCode().equals("3001")) {
            TipDialog.with(this.getContext())
                    .title("提示")
                    .message("抱歉，请先处理订单补款申请才能催师傅施工哦")
                    .noText("点错了")
                    .yesText("同意补款")
                    .onYes(v -> {
                        isAgreeBukuan(true);
                    })
                    .show();

        } else {
            ToastUtils.show(bean.getMsg());
        }

    }




    @Override
    public void urgeConstruction(urgerBean bean) {

        SpannableString certSpannableStr = new SpannableString("确定");

        // 给按钮文字设置#333333颜色
        certSpannableStr.setSpan(
                new ForegroundColorSpan(Color.parseColor("#333333")),
                0, 2,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // A missing nextUrgingPeriod counts as 0, which drops the wait-time sentence from the
        // message. The value is split by 60 into hours and minutes: 90 gives "1小时30分钟", 120 gives
        // "2小时", and 45 gives "45分钟".
        long d = bean.payload.nextUrgingPeriod == null ? 0 : bean.payload.nextUrgingPeriod;
        String mnse = "";
        if (d >= 60) {
            long minse = d % 60;
            long shiwai = d / 60;
            if (minse > 0) {
                mnse = shiwai + "小时" + minse + "分钟后师傅未施工，可再催师傅施工";
            } else {
                mnse = shiwai + "小时后师傅未施工，可再催师傅施工";
            }
        } else {
            mnse = d + "分钟后师傅未施工，可再催师傅施工";
        }

        String name = d > 0 ? "平台已督促师傅尽快上门施工。" + mnse : "平台已督促师傅尽快上门施工";

        TipDialog.with(this.getContext())
                .message(name)
                .singleYesBtn()
                .yesText(certSpannableStr)
                .onYes(v -> {
                    // Confirming reloads the order details for the intent's "Id".
                    presenter.GetMallOrdertail(getIntent().getStringExtra("Id"));
                })
                .show(3);
    }
}
