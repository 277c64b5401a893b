package quaralix.esaisj.com.app.module.fragment.order.dingdanxiangqing;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.utils.DateUtils;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.BukuanxinxiAdapter;
import quaralix.esaisj.com.app.adapter.DingdanxiangqingsangpingxinxiAdapter;
import quaralix.esaisj.com.app.bean.GetMallOrdertail;
import quaralix.esaisj.com.app.pay.ThirdPayContract;
import quaralix.esaisj.com.app.permission.PermissUtils;
import quaralix.esaisj.com.app.router.PayResultRouter;
import quaralix.esaisj.com.app.utils.TimeCountDownUtil;

/**
 * This screen shows one order, identified by the "Id" intent extra. That extra keys the presenter
 * requests and the auto-settle countdown.
 */
public class DingdanxiangqingActivity extends BaseActivity<DingdanxiangqingPresenter>
        implements DingdanxiangqingBottomMenuView.OnBottomMenuViewListener, DingdanxiangqingView, ThirdPayContract.View, PayResultRouter {

    private Context context;

    @BindView(R.id.llt_repair)
    View lltRepair;
    private DingdanxiangqingsangpingxinxiAdapter dingdanxiangqingsangpingxinxiAdapter;
    private BukuanxinxiAdapter bukuanxinxiAdapter;
    private GetMallOrdertail mGetMallOrdertail;

    private List<String> dynamicOrderList;
    private String workerId;//师傅id
    private String workerName;//师傅名称
    @BindView(R.id.cons_zengxiangzhuangtai)
    ConstraintLayout cons_zengxiangzhuangtai;
    @BindView(R.id.cons_kongpaifeizhuangtai)
    ConstraintLayout cons_kongpaifeizhuangtai;
    @BindView(R.id.iv_biaoji)
    AppCompatImageView ivBiaoji;
    @BindView(R.id.tv_biaoti1)
    TextView tvBiaoti1;
    @BindView(R.id.lin_biaoti2)
    LinearLayout linBiaoti2;
    @BindView(R.id.tv_biaoti2)
    TextView tvBiaoti2;
    @BindView(R.id.tv_biaoti3)
    TextView tvBiaoti3;
    @BindView(R.id.lin_biaoti3)
    LinearLayout linBiaoti3;
    @BindView(R.id.tv_biaoti4)
    TextView tvBiaoti4;
    @BindView(R.id.tv_biaoti5)
    TextView tvBiaoti5;
    @BindView(R.id.lin_sangpinxinxijiner1)
    LinearLayout lin_sangpinxinxijiner1;
    @BindView(R.id.lin_wuliuxinxi)
    LinearLayout lin_wuliuxinxi;
    @BindView(R.id.ll_xiugaikehuxinxi)
    LinearLayout ll_xiugaikehuxinxi;
    @BindView(R.id.lin_qiwangshangmenshijian)
    LinearLayout lin_qiwangshangmenshijian;
    @BindView(R.id.ll_wangongshijian)
    LinearLayout ll_wangongshijian;
    @BindView(R.id.ll_yuyueshijian)
    LinearLayout ll_yuyueshijian;
    @BindView(R.id.ll_paidanshijian)
    LinearLayout ll_paidanshijian;
    @BindView(R.id.rl_lianxidianhua)
    RelativeLayout rl_lianxidianhua;
    @BindView(R.id.img_badadianhua)
    ImageView img_badadianhua;
    @BindView(R.id.lin_shigongjindu)
    LinearLayout lin_shigongjindu;
    @BindView(R.id.lin_zongsangpingxinxi)
    LinearLayout lin_zongsangpingxinxi;
    @BindView(R.id.lin_zongbuanminigxi)
    LinearLayout lin_zongbuanminigxi;
    @BindView(R.id.ll_bukuanmingxi)
    LinearLayout ll_bukuanmingxi;
    @BindView(R.id.ll_contact_online)
    LinearLayout ll_contact_online;
    @BindView(R.id.rv_shangpingxinxi)
    RecyclerView rv_shangpingxinxi;
    @BindView(R.id.rv_bukuanmingxi)
    RecyclerView rv_bukuanmingxi;
    @BindView(R.id.re_daifukuan)
    RelativeLayout re_daifukuan;
    @BindView(R.id.lin_shifuxinxi)
    LinearLayout lin_shifuxinxi;
    @BindView(R.id.lin_zengxiang)
    LinearLayout lin_zengxiang;
    @BindView(R.id.lin_kongpao)
    LinearLayout lin_kongpao;
    @BindView(R.id.lin_feiyong)
    LinearLayout lin_feiyong;
    @BindView(R.id.ll_haopingyaoqiu)
    LinearLayout ll_haopingyaoqiu;
    @BindView(R.id.ll_kehubeizhu)
    LinearLayout ll_kehubeizhu;
    @BindView(R.id.ll_fukuanshijian)
    LinearLayout ll_fukuanshijian;
    @BindView(R.id.ll_laiyuan)
    LinearLayout ll_laiyuan;
    @BindView(R.id.ll_laiyuanhao)
    LinearLayout ll_laiyuanhao;
    @BindView(R.id.ll_zizhi)
    LinearLayout ll_zizhi;
    @BindView(R.id.ll_xiadanzhanghao)
    LinearLayout ll_xiadanzhanghao;
    @BindView(R.id.rl_dymamic)
    RelativeLayout rl_dymamic;

    @BindView(R.id.ll_loucengxinxi)
    LinearLayout llLoucengxinxi;
    @BindView(R.id.ll_wuliuxinxi)
    LinearLayout llWuliuxinxi;
    @BindView(R.id.ll_louceng)
    LinearLayout llLouceng;
    @BindView(R.id.tv_louceng)
    TextView tvLouceng;
    @BindView(R.id.tv_loucengdianti)
    TextView tvLoucengdianti;
    @BindView(R.id.re_shouhouheheji)
    RelativeLayout re_shouhouheheji;
    @BindView(R.id.ll_close_time)
    LinearLayout ll_close_time;

    /**
     * Called with each order-detail response. It rebuilds the whole screen, and it also sets
     * fields such as tradeOrderId, workerId, oStatus and the extension values that other handlers
     * read.
     */
    @Override
    public void getMallOrdertail(GetMallOrdertail mallOrdertail) {
        // The dynamics panel is hidden at the start of every load. The branches below only decide
        // whether to request dynamics.
        rl_dymamic.setVisibility(View.GONE);

        tradeOrderId = mallOrdertail.getTradeOrderId();
        mGetMallOrdertail = mallOrdertail;
        // Refund service status 1 or 5 drops the auto-settle countdown for this order, so it stops
        // ticking even if it was started on an earlier load.
        if (mallOrdertail.getRefundServiceStatus() == 1 || mallOrdertail.getRefundServiceStatus() == 5) {
            TimeCountDownUtil.INSTANCE.remove(getIntent().getStringExtra("Id"));
        }

        // Known label colours map to matching flags. Any other code, or an empty one, falls back
        // to gray. With no label at all, the flag background is left as it was.
        if (mallOrdertail.getOrderLabel() != null) {
            if (TextUtil.textNotEmpty(mallOrdertail.getOrderLabel().getLabelColorCode())) {
                if ("red".equals(mallOrdertail.getOrderLabel().getLabelColorCode())) {
                    ivBiaoji.setBackground(getResources().getDrawable(R.mipmap.flag_red_new));
                } else if ("yellow".equals(mallOrdertail.getOrderLabel().getLabelColorCode())) {
                    ivBiaoji.setBackground(getResources().getDrawable(R.mipmap.flag_yellow_new));
                } else if ("green".equals(mallOrdertail.getOrderLabel().getLabelColorCode())) {
                    ivBiaoji.setBackground(getResources().getDrawable(R.mipmap.flag_green_new));
                } else if ("blue".equals(mallOrdertail.getOrderLabel().getLabelColorCode())) {
                    ivBiaoji.setBackground(getResources().getDrawable(R.mipmap.flag_blue_new));
                } else if ("purple".equals(mallOrdertail.getOrderLabel().getLabelColorCode())) {
                    ivBiaoji.setBackground(getResources().getDrawable(R.mipmap.flag_purple_new));
                } else {
                    ivBiaoji.setBackground(getResources().getDrawable(R.mipmap.flag_gray_new));
                }
            } else {
                ivBiaoji.setBackground(getResources().getDrawable(R.mipmap.flag_gray_new));
            }
        }
        // The underline flag is only added here and never cleared.
        if (!TextUtils.isEmpty(mGetMallOrdertail.getLocksmithID())) {
            tv_weipaishifu.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG|Paint. ANTI_ALIAS_FLAG);
        }

        // workerId changes only when the ID is non-blank. A blank ID keeps the previous workerId
        // and skips the relationship lookup.
        if (mallOrdertail != null && !StringUtils.isTrimEmpty(mallOrdertail.getLocksmithID())) {
            workerId = mallOrdertail.getLocksmithID();//保存师傅ID
            presenter.getWorkerRelationshipStatus(workerId);
        }

        if (StringUtils.isTrimEmpty(mallOrdertail.getLocksmithName())) {
            workerName = "师傅";//保存师傅名称
        } else {
            // Only the first character of the name is kept, followed by 师傅. A three-character name
            // therefore becomes two characters.
            workerName = mallOrdertail.getLocksmithName().charAt(0) + "师傅";
        }

        initLayoutOfFuwuwangongtupian(mallOrdertail);

        // Tabs and optional title lines are reset on every load, so a new response never inherits
        // visibility from the previous one.
        linBiaoti2.setVisibility(View.GONE);
        linBiaoti3.setVisibility(View.GONE);
        tv_bukuanmingxi.setBackgroundResource(R.drawable.order_tab_bottom_line2);
        tv_bukuanmingxi.setTextColor(getResources().getColor(R.color.ciyaoneirong));
        tvRepair.setBackgroundResource(R.drawable.order_tab_bottom_line2);
        tvRepair.setTextColor(getResources().getColor(R.color.ciyaoneirong));
        lltRepair.setVisibility(View.GONE);
        // The fee block appears when either a running-fee or an added-item extension exists. Each
        // sub-block below is then toggled on its own.
        if (ObjectUtils.isEmpty(mallOrdertail.getRunningFeeExtension()) && ObjectUtils.isEmpty(mallOrdertail.getAddItemExtension())) {
            lin_feiyong.setVisibility(View.GONE);
        } else {
            lin_feiyong.setVisibility(View.VISIBLE);
        }

        if (ObjectUtils.isEmpty(mallOrdertail.getRunningFeeExtension())) {
            lin_kongpao.setVisibility(View.GONE);
        } else {
            lin_kongpao.setVisibility(View.VISIBLE);
            cons_kongpaifeizhuangtai.setVisibility(View.VISIBLE);
            tv_kongpaifeizhuangtai.setVisibility(View.VISIBLE);
            // The red dot marks the extension as unread while its read time is empty.
            if (ObjectUtils.isEmpty(mallOrdertail.getRunningFeeExtension().getReadTime())) {
                view_kongpaifeihongdian.setVisibility(View.VISIBLE);
            } else {
                view_kongpaifeihongdian.setVisibility(View.GONE);
            }
            // Extension pay type 4 is labelled as a running fee (空跑费). Every other type is
            // labelled as a second-visit fee.
            if (mallOrdertail.getRunningFeeExtension().getExtensionPayType() == 4) {
                tv_kongpao.setText("空跑费");
            } else {
                tv_kongpao.setText("二次上门费");
            }
            tv_kongpaifeizhuangtai.setText(mallOrdertail.getRunningFeeExtension().get_ExtensionPyaDetail());
        }

        if (ObjectUtils.isEmpty(mallOrdertail.getAddItemExtension())) {
            lin_zengxiang.setVisibility(View.GONE);
        } else {
            lin_zengxiang.setVisibility(View.VISIBLE);
            tv_zengxiangzhuangtai.setVisibility(View.VISIBLE);
            cons_zengxiangzhuangtai.setVisibility(View.VISIBLE);
            // The same unread rule as for the running fee applies to added items.
            if (ObjectUtils.isEmpty(mallOrdertail.getAddItemExtension().getReadTime())) {
                view_zengxianghongdian.setVisibility(View.VISIBLE);
            } else {
                view_zengxianghongdian.setVisibility(View.GONE);
            }
            tv_zengxiangzhuangtai.setText(mallOrdertail.getAddItemExtension().get_ExtensionPyaDetail());
        }

        // An empty locksmith ID, "0" or "-1" all count as no worker, so the worker section is
        // hidden.
        if (!TextUtil.textNotEmpty(mallOrdertail.getLocksmithID()) || mallOrdertail.getLocksmithID().equals("0") || mallOrdertail.getLocksmithID().equals("-1")) {
            lin_shifuxinxi.setVisibility(View.GONE);
        } else {
            lin_shifuxinxi.setVisibility(View.VISIBLE);
            if (TextUtil.textNotEmpty(mallOrdertail.getLocksmithName())) {
                tv_weipaishifu.setText(mallOrdertail.getLocksmithName());
            }
            if (!StringUtils.isEmpty(mallOrdertail.getLocksmithPhone())) {
                tv_lianxidianhua.setText(mallOrdertail.getLocksmithPhone());
                rl_lianxidianhua.setVisibility(View.VISIBLE);
            } else {
                rl_lianxidianhua.setVisibility(View.GONE);
            }
            if (!ObjectUtils.isEmpty(mallOrdertail.getReceivingTime())) {
                tv_paidanshijian.setText(mallOrdertail.getReceivingTime());
                ll_paidanshijian.setVisibility(View.VISIBLE);
            } else {
                ll_paidanshijian.setVisibility(View.GONE);
            }
            if (!ObjectUtils.isEmpty(mallOrdertail.getSubscribeTime())) {
                tv_yuyueshijian.setText(mallOrdertail.getSubscribeTime());
                ll_yuyueshijian.setVisibility(View.VISIBLE);
            } else {
                ll_yuyueshijian.setVisibility(View.GONE);
            }
            if (!ObjectUtils.isEmpty(mallOrdertail.getFinishedTime())) {
                tv_wangongshijian.setText(mallOrdertail.getFinishedTime());
                ll_wangongshijian.setVisibility(View.VISIBLE);
            } else {
                ll_wangongshijian.setVisibility(View.GONE);
            }
        }
        // isExitExtension is reset on every load. It becomes true only when some extension-pay
        // entry has status 0 and a reason other than 申请付费维修. The status chain and the extension
        // display both depend on it.
        isExitExtension = false;
        if (!ObjectUtils.isEmpty(mallOrdertail.getOrderExtensionPay())) {

            if (mallOrdertail.getOrderExtensionPay().size() > 0) {
                tv_sangpingxinxi.setBackgroundResource(R.drawable.order_tab_bottom_line);
                tv_sangpingxinxi.setTextColor(getResources().getColor(R.color.colorPrimary));
                lin_zongbuanminigxi.setVisibility(View.GONE);

                ll_bukuanmingxi.setVisibility(View.VISIBLE);
                tv_bukuanmingxi.setVisibility(View.VISIBLE);
                rv_bukuanmingxi.setVisibility(View.VISIBLE);
                // If several entries qualify, the last one in the list supplies extensionMoney and
                // extensionReason.
                for (int i = 0; i < mallOrdertail.getOrderExtensionPay().size(); i++) {
                    if (mallOrdertail.getOrderExtensionPay().get(i).getExtensionPayStatus() == 0 && !StringUtils.equals(mallOrdertail.getOrderExtensionPay().get(i).getApplyReason(), "申请付费维修")) {
                        isExitExtension = true;
                        extensionMoney = mallOrdertail.getOrderExtensionPay().get(i).getApplyMoney();
                        extensionReason = mallOrdertail.getOrderExtensionPay().get(i).getApplyReason();
                    }
                }

                bukuanxinxiAdapter = new BukuanxinxiAdapter(mallOrdertail.getOrderExtensionPay());
                rv_bukuanmingxi.setAdapter(bukuanxinxiAdapter);
            } else {
                lin_zongbuanminigxi.setVisibility(View.GONE);
                tv_bukuanmingxi.setVisibility(View.GONE);
                ll_bukuanmingxi.setVisibility(View.VISIBLE);
                rv_bukuanmingxi.setVisibility(View.GONE);
            }
        }
        lin_zongsangpingxinxi.setVisibility(View.VISIBLE);
        dingdanxiangqingsangpingxinxiAdapter = new DingdanxiangqingsangpingxinxiAdapter(DingdanxiangqingActivity.this, mallOrdertail.getGoodImage(), mallOrdertail.getOrderType(), mallOrdertail.getQuotedInfoId(), mallOrdertail);
        rv_shangpingxinxi.setAdapter(dingdanxiangqingsangpingxinxiAdapter);
        // The extension adapter is always rebuilt from the current list here, whichever branch ran
        // above.
        bukuanxinxiAdapter = new BukuanxinxiAdapter(mallOrdertail.getOrderExtensionPay());
        rv_bukuanmingxi.setAdapter(bukuanxinxiAdapter);


        tvMeasureHint.setVisibility(View.GONE); // 默认隐藏
        // statusText2 is local and starts empty, but statusText1 is a field. If no branch below
        // assigns it, the title keeps the text from the previous load.
        String statusText2 = "";
        // 仅在补款申请分支中显示补款金额与原因
        boolean showExtension = false;
        // The branches are tested in order and the first match wins. A deleted order beats an
        // abnormal change-back, which beats the pending-payment and quote cases, and so on down
        // the chain.
        if (mallOrdertail.isDeleted()) {
            statusText1 = "订单已关闭";
        } else if (mallOrdertail.isIsUnusualChangeBack()) {
            statusText1 = "订单异常：" + mallOrdertail.getCancelAbnormalReason();
            if (!mallOrdertail.isAppointmentException()) {
                statusText2 = "订单继续派单中，请您确认订单信息。";
            }
        } else if (mallOrdertail.getOrderStatus() < 4 && mallOrdertail.getOrderType() != 1) {
            statusText1 = "您的订单待付款";
        } else if (mallOrdertail.getOrderType() == 1 && mallOrdertail.getQuoteCount() > 0 && mallOrdertail.getOrderStatus() < 4 && StringUtils.isEmpty(mallOrdertail.getQuotedInfoId())) {
            statusText1 = "您的订单已有师傅报价";
            isGetOrderDynamic = true;
            statusText2 = "您可以选择合适的报价师傅进行选择";
        } else if (mallOrdertail.getOrderType() == 1 && mallOrdertail.getQuoteCount() > 0 && mallOrdertail.getOrderStatus() < 4 && !StringUtils.isEmpty(mallOrdertail.getQuotedInfoId())) {
            statusText1 = "您的订单待付款";
        } else if (mallOrdertail.getOrderType() == 1 && mallOrdertail.getQuoteCount() == 0 && mallOrdertail.getOrderStatus() < 4) {
            statusText1 = "您的订单正在等待师傅报价";
            isGetOrderDynamic = true;
            statusText2 = "请耐心等待师傅报价";
        } else if (mallOrdertail.getOrderStatus() == 7 && mallOrdertail.getConfirmStatus() == 2) {
            statusText1 = "订单已关闭";
        } else if (mallOrdertail.getOrderStatus() >= 4 && mallOrdertail.getOrderStatus() < 6 && mallOrdertail.getConfirmStatus() != 3
                && (isExitExtension || mallOrdertail.getOrderStatus() >= 4 && mallOrdertail.getConstructionStatus() != 4 && mallOrdertail.getConstructionStatus() != 5)) {
            if (isExitExtension) {
                statusText1 = "该笔订单有补款申请，请尽快处理！";
                showExtension = true;
            } else if (mallOrdertail.getOrderStatus() >= 4 && mallOrdertail.getConstructionStatus() != 4 && mallOrdertail.getConstructionStatus() != 5) {
                if (mallOrdertail.getOStatus() == 12) {
                    statusText1 = "正在马不停蹄为您通知师傅接单中";
                    isGetOrderDynamic = true;
                } else if (mallOrdertail.getOStatus() == 13) {
                    rl_dymamic.setVisibility(View.GONE);
                    if (mallOrdertail.appointWorker != null && mallOrdertail.appointWorker) {
                        statusText1 = "当前订单已为您通知师傅接单，待师傅确认中";
                    } else {
                        statusText1 = "师傅已接单，待预约";
                    }
                } else {
                    statusText1 = "您的订单正在施工中，请耐心等待";
                }
            }
        } else if (mallOrdertail.getApplyCount() > 0) {
            if (mallOrdertail.getShifuReceiveType() == 1 && TextUtil.textNotEmpty(mallOrdertail.getMerchantCheckedAt())) {
                statusText1 = "平台需要核实施工情况，请耐心等待";
            } else {
                statusText1 = "赔偿处理中";
            }

        } else if (mallOrdertail.getOrderStatus() == 6 && mallOrdertail.getConfirmStatus() != 3) {
            statusText1 = "您的订单已验收完毕，订单已完成";
        } else if (mallOrdertail.getOrderStatus() != 6 && mallOrdertail.getConstructionStatus() == 4 && !isExitExtension) {
            // Orders whose service processes include a curtain or common measure step get the
            // measure-confirmation title. It is set only once measure data has been submitted;
            // otherwise the previous title is kept. The auto countdown is refreshed either way.
            if (filterDelivery(mGetMallOrdertail.getServiceProcesses(), "Curtain_Measure")
                    || filterDelivery(mGetMallOrdertail.getServiceProcesses(), "Common_Measure")) {
                if (!TextUtils.isEmpty(mallOrdertail.getServiceState().getSubmittedMeasureDataAt())) {
                    statusText1 = getString(R.string.dingdanxiangqing_measure_confirm_nobutton);
                }
                updateAutoCountDown(mallOrdertail);
            } else {
                statusText1 = "订单已完成施工";
                if (mallOrdertail.isIsPriceContradiction()) {
                    statusText2 = "请联系客户确认施工质量";
                } else if (!TextUtils.isEmpty(mallOrdertail.getAutoSettlementTime())) {
                    statusText2 = "请联系客户确认施工质量无误后，点击【确认验收】或系统" + mallOrdertail.getAutoSettlementTime() + "后自动验收结算";
                } else {
                    statusText2 = "请联系客户确认施工质量无误后，点击【确认验收】";
                }
            }
            // For repair orders with a price contradiction or receive type 1, this override runs
            // last. It replaces whatever text was chosen above with the platform-verification
            // message.
            if (mallOrdertail.isIsRepairOrder() && (mallOrdertail.isIsPriceContradiction() || mallOrdertail.getShifuReceiveType() == 1)) {
                statusText1 = "平台需要核实施工情况，请耐心等待";
                statusText2 = "";
            }
        } else if (mallOrdertail.getOrderStatus() != 6 && mallOrdertail.getConstructionStatus() == 5 && !isExitExtension) {
            if (filterDelivery(mGetMallOrdertail.getServiceProcesses(), "Curtain_Measure")
                    || filterDelivery(mGetMallOrdertail.getServiceProcesses(), "Common_Measure")) {
                if (!TextUtils.isEmpty(mallOrdertail.getServiceState().getSubmittedMeasureDataAt())) {
                    statusText1 = getString(R.string.dingdanxiangqing_measure_confirm_nobutton);
                }
                updateAutoCountDown(mallOrdertail);
            } else {
                statusText1 = "订单已完成施工";
                String AutoTime = "";
                if (!TextUtils.isEmpty(mallOrdertail.getAutoSettlementTime()))
                    AutoTime = mallOrdertail.getAutoSettlementTime();

                // When the server sends a will-auto-settle time, the remaining time is that time
                // minus now. For example, a settle time 90 minutes ahead gives refTime 5,400,000
                // ms. The hint is shown at once, and the title's second line is cleared.
                if (mallOrdertail.getServiceState() != null && !TextUtils.isEmpty(mallOrdertail.getServiceState().getWillAutoSettleAt())) {
                    Date settleDate = DateUtils.convertISO8601ToUTC(mallOrdertail.getServiceState().getWillAutoSettleAt());
                    if (settleDate != null) {
                        long refTime = settleDate.getTime() - System.currentTimeMillis();
                        String hourStrLeft = DateUtils.formatHourStrByMillis(refTime);
                        String hintStr = String.format(getString(R.string.dingdanxiangqing_auto_settle_hint), hourStrLeft);
                        tvMeasureHint.setText(hintStr);
                        tvMeasureHint.setVisibility(View.VISIBLE);
                        // Only one countdown runs per order. It is keyed by the intent "Id" extra
                        // and starts only if none is already running and the settle time is still
                        // ahead. It ticks every 1000 ms, and reloading the detail does not start a
                        // second timer.
                        if (!TimeCountDownUtil.INSTANCE.isRunning(getIntent().getStringExtra("Id")) && refTime > 0) {
                            TimeCountDownUtil.INSTANCE.put(getIntent().getStringExtra("Id"), refTime, 1000, (aLong, aBoolean) -> {
                                // Each tick's text update is posted to the UI thread. The hint
                                // view is looked up again if the bound field has been cleared.
                                runOnUiThread(() -> {
                                    // The tick value is taken as seconds and scaled to
                                    // milliseconds for formatting, so 3600 becomes 3,600,000 ms,
                                    // which is one hour.
                                    String percent = DateUtils.formatHourStrByMillis(aLong * 1000);
                                    String hint = String.format(getString(R.string.dingdanxiangqing_auto_settle_hint), percent);
                                    if (tvMeasureHint == null) {
                                        tvMeasureHint = findViewById(R.id.tv_measure_hint);
                                    }
                                    tvMeasureHint.setText(hint);
                                });
                                return null;
                            });
                        }
                    }
                    statusText2 = "";
                } else if (TextUtil.textNotEmpty(AutoTime)) {
                    // AutoTime is parsed as milliseconds. Text that is not a whole number makes
                    // Long.valueOf throw NumberFormatException.
                    statusText2 = "请联系客户确认施工质量无误后，点击【确认验收】或系统" + DateUtils.formatHourStrByMillis(Long.valueOf(AutoTime)) + "后自动验收结算";
                } else if (!mallOrdertail.isIsPriceContradiction() && mallOrdertail.isShowConfirmBtn()) {
                    statusText2 = "请联系客户确认施工质量无误后，点击【确认验收】";
                } else {
                    statusText1 = "平台需要核实施工情况，请耐心等待";
                    statusText2 = "";
                }
            }

            if (mallOrdertail.isIsRepairOrder() && (mallOrdertail.isIsPriceContradiction() || mallOrdertail.getShifuReceiveType() == 1)) {
                statusText1 = "平台需要核实施工情况，请耐心等待";
                statusText2 = "";
            }
        }

        // An empty statusText1 leaves the title text unchanged.
        if (TextUtil.textNotEmpty(statusText1)) {
            tvBiaoti1.setText(statusText1);
        }
        if (!TextUtils.isEmpty(statusText2)) {
            linBiaoti2.setVisibility(View.VISIBLE);
            tvBiaoti2.setText(statusText2);
        } else {
            linBiaoti2.setVisibility(View.GONE);
            linBiaoti3.setVisibility(View.GONE);
        }
        if (showExtension) {
            linBiaoti2.setVisibility(View.VISIBLE);
            tvBiaoti2.setText("补款金额：¥");
            tvBiaoti3.setText(ArithUtil.doubleToString(extensionMoney));
            linBiaoti3.setVisibility(View.VISIBLE);
            tvBiaoti4.setText("补款原因：");
            tvBiaoti5.setText(extensionReason);
        }
        setClosedOrder(mallOrdertail);
        if (mallOrdertail != null) {
            // Type 0 is labelled 一口价, type 1 报价, and any other value 自己定价.
            tv_type.setText(mallOrdertail.getOrderType() == 0 ? "一口价" : (mallOrdertail.getOrderType() == 1 ? "报价" : "自己定价"));
        }

        // The urgent tag is only ever made visible here, never hidden.
        if (mallOrdertail.isIsFactoryUrgent()) {
            tv_jidan.setVisibility(View.VISIBLE);
        }

        if (mallOrdertail.isIsPromoteHighOpinion()) {
            tv_cuhaoping.setVisibility(View.VISIBLE);
            ll_haopingyaoqiu.setVisibility(View.VISIBLE);
            if (TextUtil.textNotEmpty(mallOrdertail.getPraiseDemand())) {
                tv_haopingyaoqiu.setText("" + mallOrdertail.getPraiseDemand());
            } else {
                tv_haopingyaoqiu.setText("五星好评+图片+不少于10个字评价。");
            }
        } else {
            tv_cuhaoping.setVisibility(View.GONE);
            ll_haopingyaoqiu.setVisibility(View.GONE);
        }
        // serviceMode is a boxed Integer. It is null-checked before comparing, because unboxing
        // null would throw a NullPointerException.
        if (mallOrdertail.serviceMode != null && mallOrdertail.serviceMode == 3)
            tv_fucedan.setVisibility(View.VISIBLE);
        else
            tv_fucedan.setVisibility(View.GONE);
        tv_kehumingcheng.setText(mallOrdertail.getCustomerName());
        setExtensionPhoneData(mallOrdertail);
        // Address parts are joined without separators, and a null part appears as the text "null".
        tv_kehudizhi.setText(mallOrdertail.getCustomerProvince() + mallOrdertail.getCustomerCity() + mallOrdertail.getCustomerDistrict() + mallOrdertail.getCustomerAddress());
        tv_kehubeizhu.setVisibility(View.VISIBLE);
        ll_kehubeizhu.setVisibility(View.VISIBLE);
        if (!ObjectUtils.isEmpty(mallOrdertail.getOrderRemark())) {
            tv_kehubeizhu.setMaxLines(2);
            // The remark width is the container width minus the left label width. If the layout
            // has not been measured yet (width 0 or less), the work is retried once after the
            // container's next layout pass.
            tv_kehubeizhu_left.post(new Runnable() {
                @Override
                public void run() {
                    int ll_kehubeizhu_width = ll_kehubeizhu.getWidth() - tv_kehubeizhu_left.getWidth();
                    if (ll_kehubeizhu_width <= 0) {
                        ll_kehubeizhu.post(() -> {
                            int width = ll_kehubeizhu.getWidth() - tv_kehubeizhu_left.getWidth();
                            tv_kehubeizhu.initWidth(width);
                            tv_kehubeizhu.setCloseText(mallOrdertail.getOrderRemark());
                        });
                    } else {
                        tv_kehubeizhu.initWidth(ll_kehubeizhu_width);
                        tv_kehubeizhu.setCloseText(mallOrdertail.getOrderRemark());
                    }
                }
            });
        } else {
            ll_kehubeizhu.setVisibility(View.GONE);
        }
        // Editing customer info is hidden for status 6, status 7 or a deleted order. Otherwise the
        // permission flag decides the outer row, while the edit text itself stays visible.
        if (mallOrdertail.getOrderStatus() == 6 || mallOrdertail.getOrderStatus() == 7 || mallOrdertail.isDeleted()) {
            ll_xiugaikehuxinxi.setVisibility(View.GONE);
            tv_xiugaikehuxinxi.setVisibility(View.GONE);
        } else {
            ll_xiugaikehuxinxi.setVisibility(View.VISIBLE);
            tv_xiugaikehuxinxi.setVisibility(View.VISIBLE);
            if (PermissUtils.xiugaiyezhulianxifangshi) {
                ll_xiugaikehuxinxi.setVisibility(View.VISIBLE);
            } else {
                ll_xiugaikehuxinxi.setVisibility(View.GONE);
            }
        }
        // Online contact is hidden whenever the locksmith phone is filtered.
        ll_contact_online.setVisibility(mallOrdertail.isIsFilterLocksmithPhone() ? View.GONE : View.VISIBLE);
        // The progress section covers statuses 4 to 6 with confirm status other than 3.
        if (mallOrdertail.getOrderStatus() >= 4 && mallOrdertail.getOrderStatus() <= 6 && mallOrdertail.getConfirmStatus() != 3) {
            lin_shigongjindu.setVisibility(View.VISIBLE);
            tv_jindugenzong.setText("施工进度跟踪");
            tv_jindugenzong2.setText(mallOrdertail.getMallOrderProgressOut().getDetail());
            tv_jindushijian.setText(mallOrdertail.getMallOrderProgressOut().getOrderTime());
            tv_weipaishifu.setText(mallOrdertail.getLocksmithName());
            if (TextUtil.textNotEmpty(mallOrdertail.getLocksmithPhone())) {
                tv_lianxidianhua.setText(mallOrdertail.getLocksmithPhone());
                rl_lianxidianhua.setVisibility(View.VISIBLE);
            } else {
                rl_lianxidianhua.setVisibility(View.GONE);
            }
            if (mallOrdertail.isIsFilterLocksmithPhone()) {
                if (mallOrdertail.isIsBtnShowLocksmithPhone()) {
                    img_badadianhua.setVisibility(View.GONE);
                    tv_fuzhi_shifu.setVisibility(View.GONE);
                } else {
                    img_badadianhua.setVisibility(View.GONE);
                    tv_fuzhi_shifu.setVisibility(View.GONE);
                }
            } else {
                tv_fuzhi_shifu.setVisibility(View.VISIBLE);
                img_badadianhua.setVisibility(View.VISIBLE);
                // An emergency phone forces the phone row visible, even when the locksmith phone
                // itself is empty.
                if (ObjectUtils.isEmpty(mGetMallOrdertail.getEmergencyPhone())) {
                    tv_shifujinjilianxidianhua.setVisibility(View.GONE);
                } else {
                    tv_shifujinjilianxidianhua.setVisibility(View.VISIBLE);
                    rl_lianxidianhua.setVisibility(View.VISIBLE);
                }
            }
            if (!ObjectUtils.isEmpty(mallOrdertail.getReceivingTime())) {
                tv_paidanshijian.setText(mallOrdertail.getReceivingTime());
            }
            if (!ObjectUtils.isEmpty(mallOrdertail.getSubscribeTime())) {
                tv_yuyueshijian.setText(mallOrdertail.getSubscribeTime());
                ll_yuyueshijian.setVisibility(View.VISIBLE);
            } else {
                ll_yuyueshijian.setVisibility(View.GONE);
            }
            if (!ObjectUtils.isEmpty(mallOrdertail.getFinishedTime())) {
                tv_wangongshijian.setText(mallOrdertail.getFinishedTime());
                ll_wangongshijian.setVisibility(View.VISIBLE);
            } else {
                ll_wangongshijian.setVisibility(View.GONE);
            }
        } else {
            lin_shigongjindu.setVisibility(View.GONE);
        }
        tv_dingdanbiaohao.setText(mallOrdertail.getPayOrderID());
        tv_xiadanshijian.setText(mallOrdertail.getOrderTime());
        if (!ObjectUtils.isEmpty(mallOrdertail.getHopeHomeTime())) {
            lin_qiwangshangmenshijian.setVisibility(View.VISIBLE);
            tv_qiwangshangmenshijian.setText(mallOrdertail.getHopeHomeTime());
        } else {
            lin_qiwangshangmenshijian.setVisibility(View.GONE);
        }
        if (!ObjectUtils.isEmpty(mallOrdertail.getPostNumber())) {
            lin_wuliuxinxi.setVisibility(View.VISIBLE);
            tv_wuliuxinxi.setText(mallOrdertail.getPostCompanyName() + " " + mallOrdertail.getPostNumber());
        } else {
            lin_wuliuxinxi.setVisibility(View.GONE);
        }
        if (TextUtil.textNotEmpty(mallOrdertail.getFactoryPayTime())) {
            tv_fukuanshijian.setText(mallOrdertail.getFactoryPayTime());
            ll_fukuanshijian.setVisibility(View.VISIBLE);
        } else {
            ll_fukuanshijian.setVisibility(View.GONE);
        }
        if (TextUtil.textNotEmpty(mallOrdertail.orderSource)) {
            ll_laiyuan.setVisibility(View.VISIBLE);
            tv_laiyuan.setText(mallOrdertail.orderSource);
        } else {
            ll_laiyuan.setVisibility(View.GONE);
        }

        if (TextUtil.textNotEmpty(mallOrdertail.orderSourceNo)) {
            ll_laiyuanhao.setVisibility(View.VISIBLE);
            tv_laiyuanhao.setText(mallOrdertail.orderSourceNo);
        } else {
            ll_laiyuanhao.setVisibility(View.GONE);
        }

        if (TextUtil.textNotEmpty(mallOrdertail.certificationType)) {
            ll_zizhi.setVisibility(View.VISIBLE);
            tv_zizhi.setText(mallOrdertail.certificationType);
        } else {
            ll_zizhi.setVisibility(View.GONE);
        }

        buttonsControl(mallOrdertail, false);
        masterQuotedPrice(mallOrdertail);
        // For a fixed-price order with a coupon, the list price is the paid total plus the coupon.
        // For example, a cost of 80 and a coupon of 20 shows ¥ 100, -¥ 20 and ¥ 80.
        if (mallOrdertail.getOrderType() == 0 && mallOrdertail.getCouponTotalMoney() > 0) {
            re_shouhouheheji.setVisibility(View.GONE);
            lin_sangpinxinxijiner1.setVisibility(View.VISIBLE);
            tv_sangpingzongjia.setText("¥ " + ArithUtil.doubleToString(ArithUtil.add(mallOrdertail.getTotalFactoryCost(), mallOrdertail.getCouponTotalMoney())));
            tv_daijinjaun.setText("-¥ " + ArithUtil.doubleToString(mallOrdertail.getCouponTotalMoney()));
            tv_shifujiner.setText("¥ " + ArithUtil.doubleToString(mallOrdertail.getTotalFactoryCost()));
            // The after-sales row is hidden above. It is shown again only when the
            // apply-customer-service flag is false and a customer service id exists.
            if (!mallOrdertail.isShowApplyCustomerService() && !ObjectUtils.isEmpty(mGetMallOrdertail.getCustomerServiceId())) {
                re_shouhouheheji.setVisibility(View.VISIBLE);
            }
        } else {
            re_shouhouheheji.setVisibility(View.VISIBLE);
            lin_sangpinxinxijiner1.setVisibility(View.GONE);
            tv_gong.setText("共" + mallOrdertail.getTotalnum() + "件商品");
            tv_gong.setVisibility(View.GONE);
            if (mallOrdertail.getOrderType() == 1 && (StringUtils.isEmpty(mallOrdertail.getQuotedInfoId()) || mallOrdertail.getOrderType() != 1)) {
                tv_heji.setVisibility(View.GONE);
                tv_hejijiage.setVisibility(View.GONE);
            } else {
                tv_heji.setVisibility(View.VISIBLE);
                tv_hejijiage.setVisibility(View.VISIBLE);
                tv_hejijiage.setText("¥" + ArithUtil.doubleToString(mallOrdertail.getTotalFactoryCost()));
            }
            if (!mallOrdertail.isShowApplyCustomerService() && !ObjectUtils.isEmpty(mGetMallOrdertail.getCustomerServiceId())) {
                re_shouhouheheji.setVisibility(View.VISIBLE);
            }
        }


        // These checks run in sequence, and later ones overwrite earlier ones. The resulting
        // precedence is: closed with confirm 2 and status 7 gives 3; then confirm 3 gives 2; then
        // status 6 gives 5; then construction 4 or 5 gives 6. If none matches, oStatus keeps its
        // previous value.
        if (mallOrdertail.getConstructionStatus() == 4 || mallOrdertail.getConstructionStatus() == 5) {
            oStatus = 6;
        }

        if (mallOrdertail.getOrderStatus() == 6) {
            oStatus = 5;
        }
        if (mallOrdertail.getConfirmStatus() == 3) {
            oStatus = 2;
        }

        if (mallOrdertail.getConfirmStatus() == 2 && mallOrdertail.getOrderStatus() == 7) {
            oStatus = 3;
        }

        if (mallOrdertail.isIsWaitPayTraderPenalty()) {
            re_daifukuan.setVisibility(View.VISIBLE);
        } else {
            re_daifukuan.setVisibility(View.GONE);
        }

        // For delivery orders, the floor row is shown when any item's base service contains 送货到家.
        // The floor and elevator check further down sets that row's visibility again, so that
        // later check decides its final state.
        if (mallOrdertail.getServiceProcesses() != null) {
            List<String> serviceProcesses = Arrays.asList(mallOrdertail.getServiceProcesses());
            isDeliveryOrder = serviceProcesses.contains("Delivery");
            if (isDeliveryOrder) {
                for (GetMallOrdertail.GoodImageBean goodImageBean : mallOrdertail.getGoodImage()) {
                    if (goodImageBean.getBaseService().contains("送货到家")) {
                        llLoucengxinxi.setVisibility(View.VISIBLE);
                    }
                }
                llWuliuxinxi.setVisibility(View.VISIBLE);
                lin_wuliuxinxi.setVisibility(View.GONE);
                // Both delivery requests use the same order Id as the other presenter calls.
                presenter.getPickUpGoodsResult(getIntent().getStringExtra("Id"));
                presenter.getDeliveryInfo(getIntent().getStringExtra("Id"));
            } else {
                llWuliuxinxi.setVisibility(View.GONE);
                llLoucengxinxi.setVisibility(View.GONE);
            }
        }

        //楼层、电梯信息
        llLouceng.setVisibility(View.INVISIBLE);
        if (!TextUtil.textNotEmpty(mallOrdertail.getElevator()) && !TextUtil.textNotEmpty(mallOrdertail.getFloor())) {
            llLoucengxinxi.setVisibility(View.GONE);
        } else {
            llLoucengxinxi.setVisibility(View.VISIBLE);
            if (TextUtil.textNotEmpty(mallOrdertail.getFloor())) {
                llLouceng.setVisibility(View.VISIBLE);
                tvLouceng.setText(mallOrdertail.getFloor() + " 层");
                if (TextUtil.textNotEmpty(mallOrdertail.getElevator())) {
                    tvLoucengdianti.setVisibility(View.VISIBLE);
                    // An elevator code other than these two leaves the view visible with whatever
                    // text it already had.
                    if ("No_Elevator".equals(mallOrdertail.getElevator())) {
                        tvLoucengdianti.setText("无电梯");
                    } else if ("Normal_Elevator".equals(mallOrdertail.getElevator())) {
                        tvLoucengdianti.setText("有电梯");
                    }
                } else {
                    tvLoucengdianti.setVisibility(View.GONE);
                }
            } else {
                if (TextUtil.textNotEmpty(mallOrdertail.getElevator())) {
                    tvLoucengdianti.setVisibility(View.VISIBLE);
                    if ("No_Elevator".equals(mallOrdertail.getElevator())) {
                        tvLoucengdianti.setText("无电梯");
                    } else if ("Normal_Elevator".equals(mallOrdertail.getElevator())) {
                        tvLoucengdianti.setText("有电梯");
                    }
                } else {
                    tvLoucengdianti.setVisibility(View.GONE);
                }
                llLouceng.setVisibility(View.GONE);
            }
        }
        presenter.getExtraPrice(getIntent().getStringExtra("Id"));
        // Order dynamics are requested only when a status branch above set isGetOrderDynamic and
        // the order is not a repair order. This method only ever sets the flag to true and never
        // clears it.
        if (isGetOrderDynamic && !mGetMallOrdertail.isIsRepairOrder())
            presenter.getOrderDynamic(dynamicOrderList);

        setMeasureStatus(mallOrdertail);

        // Quote orders get warning wording about choosing a worker; all other orders get wording
        // about the worker accepting the order.
        String tips = mGetMallOrdertail.getOrderType() == 1 ? "平台禁止师傅私下要求加价，如选择师傅后，非订单服务师傅随意加价，请" : "平台禁止师傅私下要求加价，如师傅接单后，非订单服务随意加价，请";

        // The context field must already be set before this runs, because the colours are read
        // from it.
        SpanUtils.with(tv_tips).append(tips).setForegroundColor(context.getResources().getColor(R.color.ciyaoneirong))
                .append("联系客服举报>").setForegroundColor(context.getResources().getColor(R.color.fuzhuse_hong)).setUnderline()
                .create();

        // While the intent carries the "bukuan" extra, every load with a non-empty extension list
        // opens the extension view automatically.
        if (getIntent().getStringExtra("bukuan") != null) {
            if (!ObjectUtils.isEmpty(mGetMallOrdertail.getOrderExtensionPay()))
                onClickBukuan();
        }

        if (TextUtil.textNotEmpty(mallOrdertail.accountName)) {
            ll_xiadanzhanghao.setVisibility(View.VISIBLE);
            tv_xiadanzhanghao.setText(mallOrdertail.accountName);
        } else {
            ll_xiadanzhanghao.setVisibility(View.GONE);
        }
        // The close time text is cleared when no countdown is sent, so text from an earlier load
        // is not left behind.
        if (TextUtil.textNotEmpty(mallOrdertail.closeCountdown)) {
            ll_close_time.setVisibility(View.VISIBLE);
            tv_close_time.setVisibility(View.VISIBLE);
            tv_close_time.setText(mallOrdertail.closeCountdown);
        } else {
            ll_close_time.setVisibility(View.GONE);
            tv_close_time.setVisibility(View.GONE);
            tv_close_time.setText("");
        }
    }

}
