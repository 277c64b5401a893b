package quaralix.esaisj.com.app.module.fragment.order.dingdanxiangqing;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.blankj.utilcode.util.StringUtils;
import java.util.Date;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.utils.DateUtils;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GetMallOrdertail;
import quaralix.esaisj.com.app.bean.MeasureServiceObjectData;
import quaralix.esaisj.com.app.module.fragment.order.measure.MeasureDetailActivity;
import quaralix.esaisj.com.app.pay.ThirdPayContract;
import quaralix.esaisj.com.app.router.PayResultRouter;
import quaralix.esaisj.com.app.utils.TimeCountDownUtil;
import quaralix.esaisj.com.app.widget.NormalDialog;

/**
 * 订单详情页
 */
public class DingdanxiangqingActivity extends BaseActivity<DingdanxiangqingPresenter> implements DingdanxiangqingBottomMenuView.OnBottomMenuViewListener, DingdanxiangqingView, ThirdPayContract.View, PayResultRouter {

    @BindView(R.id.ll_haopingyaoqiu)
    LinearLayout ll_haopingyaoqiu;

    private GetMallOrdertail mGetMallOrdertail;

    @BindView(R.id.tv_biaoti1)
    TextView tvBiaoti1;
    @BindView(R.id.tv_measure_hint)
    TextView tvMeasureHint;
    @BindView(R.id.tv_cuhaoping)
    TextView tv_cuhaoping;

    String statusText1;

    /**
     * 打开测量详情页
     */
    private void startMeasureCmlResult(String title, String id, boolean isOriginOrderId ) {

        Intent intent = new Intent(this, MeasureDetailActivity.class);
        // The measurement page is opened with the original order's id or with this page's "Id",
        // depending on the flag.
        if(isOriginOrderId){
            intent.putExtra("payOrderId", mGetMallOrdertail.originalOrderId);
        }else{
            intent.putExtra("payOrderId", getIntent().getStringExtra("Id"));
        }
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        // Type and trade order id are added only once the detail has loaded. Curtain measurement
        // takes priority over common measurement.
        if (mGetMallOrdertail != null) {
            if (filterDelivery(mGetMallOrdertail.getServiceProcesses(), "Curtain_Measure")) {
                intent.putExtra("type", "Curtain_Measure");
            } else if (filterDelivery(mGetMallOrdertail.getServiceProcesses(), "Common_Measure")) {
                intent.putExtra("type", mGetMallOrdertail.getServiceObjectCode());
            }
            intent.putExtra("tradeOrderId", mGetMallOrdertail.getTradeOrderId());
        }

        startActivity(intent);

    }

    /**
     * 显示订单确认、
     */
    private void showOrderConfirmDialog() {
        // Curtain measurement gets a fixed-text dialog. Common measurement first queries the
        // service object to name its classification. Every other order gets the installation
        // confirmation.
        if (mGetMallOrdertail != null && filterDelivery(mGetMallOrdertail.getServiceProcesses(), "Curtain_Measure") && mGetMallOrdertail.getServiceState()!=null) {
            NormalDialog.instance(this, "确认验收", "测量数据直接决定后期制作的窗帘尺寸。请确认所有测量数据是否准确，确认验收后订单将会完结。", "暂不验收", "确认验收")
                    .setOnButtonClickListener((view, button) -> {

                        // The order is confirmed when the button value is false, and both branches
                        // return true.
                        if (!button) {
                            quaralix.esaisj.com.app.bean.ConfirmOrder(getIntent().getStringExtra("Id"));
                            return true;
                        }
                        return true;
                    })
                    .show();
        }

        else if (mGetMallOrdertail != null && filterDelivery(mGetMallOrdertail.getServiceProcesses(), "Common_Measure") && mGetMallOrdertail.getServiceState()!=null) {
            presenter.queryMeasureServiceObjectByCode(mGetMallOrdertail.getServiceObjectCode());
        } else {
            TipDialog.with(getContext()).title("确认验收").message("请联系客户确认师傅是否已完成所有产品安装，并能够正常使用。")
                    .noText("暂不验收").yesText("确认验收").singisLanseBtn()
                    .onYes(v -> {
                        quaralix.esaisj.com.app.bean.ConfirmOrder(getIntent().getStringExtra("Id"));
                    }).show();
        }
    }


    @Override
    public void queryMeasureServiceObjectByCode(MeasureServiceObjectData data) {
        // The classification name is inserted only when it is non-blank and not the literal text
        // "null". Otherwise the sentence reads "…后期制作的尺寸。".
        NormalDialog.instance(this, "确认验收", "测量数据直接决定后期制作的" + (data != null && data.getPayload() != null && !StringUtils.isTrimEmpty(data.getPayload().getClassifyName()) && !StringUtils.equals("null", data.getPayload().getClassifyName()) ? data.getPayload().getClassifyName() : "") + "尺寸。请确认所有测量数据是否准确，确认验收后订单将会完结。", "暂不验收", "确认验收")
                .setOnButtonClickListener((view, button) -> {

                    if (!button) {
                        quaralix.esaisj.com.app.bean.ConfirmOrder(getIntent().getStringExtra("Id"));
                        return true;
                    }

                    return true;
                })
                .show();
    }


    private void setMeasureStatus(GetMallOrdertail getMallOrdertail) {
        // Only orders with a service state and a curtain or common measurement process are
        // affected.
        if (getMallOrdertail != null && getMallOrdertail.getServiceState() != null && (filterDelivery(getMallOrdertail.getServiceProcesses(), "Curtain_Measure") || filterDelivery(getMallOrdertail.getServiceProcesses(), "Common_Measure")) && getMallOrdertail.getServiceState() != null ) {
            if (!TextUtils.isEmpty(getMallOrdertail.getServiceState().getSubmittedMeasureDataAt())) {
                // The argument is true while the merchant has not yet viewed the submitted measure
                // data.
                setMeasureData(TextUtils.isEmpty(getMallOrdertail.getServiceState().getMerchantViewedMeasureDataAt()));
            }
            // Orders already flagged as promoting a good review hide both review prompt views.
            if (getMallOrdertail.isIsPromoteHighOpinion()) {
                tv_cuhaoping.setVisibility(View.GONE);
                ll_haopingyaoqiu.setVisibility(View.GONE);
            }
        }
    }


    private void updateAutoCountDown(GetMallOrdertail getMallOrdertail) {
        // From order status 6 upward, neither the title nor the hint is touched here.
        if (getMallOrdertail.getOrderStatus() >= 6) {

        } else {
            // The measurement-state texts apply only while there is no confirm time; once
            // confirmed, the title is always "订单已测量完毕".
            if (!TextUtil.textNotEmpty(getMallOrdertail.getConfirmTime())) {

                if (!TextUtils.isEmpty(getMallOrdertail.getServiceState().getSubmittedMeasureDataAt()) && !TextUtil.textNotEmpty(getMallOrdertail.getServiceState().getMerchantViewedMeasureDataAt())) {
                    tvBiaoti1.setText(this.getString(R.string.dingdanxiangqing_measure_confirm_nobutton));
                    statusText1= getString(R.string.dingdanxiangqing_measure_confirm_nobutton);
                    tvMeasureHint.setVisibility(View.VISIBLE);

                    // Service mode 3 never gets a view countdown, only the static reminder.
                    if(getMallOrdertail.serviceMode.intValue() == 3){
                        tvMeasureHint.setText("请及时查看测量数据并确认验收。如测量数据有误，请联系师傅协商处理。");
                    } else {
                        Date measureViewEndDate = DateUtils.convertISO8601ToUTC(getMallOrdertail.getServiceState().remindViewedMeasureDataAt);
                        // A null parse result returns from the whole method, so the auto-settle
                        // section further down is skipped as well, and the title set just above
                        // stays.
                        if (measureViewEndDate == null) return;
                        // This is the remaining time in milliseconds. For example, an end of 10:00
                        // with now at 09:30 gives 1,800,000, and a time already past gives a
                        // negative value.
                        long measureViewEndDateDiff = measureViewEndDate.getTime() - System.currentTimeMillis();

                        // Refund service status 1 or 5 removes any running timer for this order.
                        // It also forces the difference to 0, so the static hint is shown instead
                        // of a countdown.
                        if(getMallOrdertail.getRefundServiceStatus() == 1 || getMallOrdertail.getRefundServiceStatus() == 5){//关闭倒计时
                            TimeCountDownUtil.INSTANCE.remove(getIntent().getStringExtra("Id"));
                            measureViewEndDateDiff = 0;
                        }
                        //设置倒计时
                        if (!TimeCountDownUtil.INSTANCE.isRunning(getIntent().getStringExtra("Id")) && measureViewEndDateDiff > 0) {
                            TimeCountDownUtil.INSTANCE.put(getIntent().getStringExtra("Id"), measureViewEndDateDiff, 1000L, (second, isEnd) -> {
                                runOnUiThread(() -> {
                                    // The tick delivers seconds, which are turned back into
                                    // milliseconds for formatting. For example, 3661 seconds
                                    // becomes 3,661,000 ms.
                                    String time = DateUtils.formatHourStrByMillisNoDay(second * 1000L);
                                    String remainingText = String.format(this.getString(R.string.dingdanxiangqing_measure_hint3), time);
                                    // When the formatted remaining text contains "0时0分", the
                                    // countdown text is replaced by the static reminder.
                                    if (TextUtil.textNotEmpty(remainingText) && remainingText.contains("0时0分")) {
                                        tvMeasureHint.setText("请及时查看测量数据并确认验收。如测量数据有误，请联系师傅协商处理。");
                                    }else {
                                        tvMeasureHint.setText(remainingText);
                                    }
                                });
                                // null satisfies the callback's declared return type.
                                return null;
                            });
                        } else if (measureViewEndDateDiff <= 0) {
                            tvMeasureHint.setText("请及时查看测量数据并确认验收。如测量数据有误，请联系师傅协商处理。");
                        }
                    }
                } else {
                    tvBiaoti1.setText("订单已测量完毕");
                    statusText1= "订单已测量完毕";
                }
            } else {
                tvBiaoti1.setText("订单已测量完毕");
                statusText1= "订单已测量完毕";
            }

            //有自动结算时间且尚未结算
            if (!TextUtils.isEmpty(getMallOrdertail.getServiceState().getWillAutoSettleAt())
                    && TextUtils.isEmpty(getMallOrdertail.getServiceState().getBasePaymentSettledAt())
                    && ((getMallOrdertail.serviceMode != null && getMallOrdertail.serviceMode != 3 && !getMallOrdertail.isIsPriceContradiction())|| (getMallOrdertail.serviceMode != null && getMallOrdertail.serviceMode == 3))
                    && (getMallOrdertail.getShifuReceiveType() != 1)
            ) {
                //显示自动结算倒计时
                if (getMallOrdertail.getShowPayCountdown()) {
                    Date autoSettleDate = DateUtils.convertISO8601ToUTC(getMallOrdertail.getServiceState().getWillAutoSettleAt());
                    // A null parse result returns here too, leaving the hint as the earlier
                    // branches set it.
                    if (autoSettleDate == null) return;
                    long diff = autoSettleDate.getTime() - System.currentTimeMillis();

                    String countDown;
                    if(getMallOrdertail.serviceMode != null && getMallOrdertail.serviceMode == 3){
                        countDown =String.format(getString(R.string.dingdanxiangqing_measure_hint2), DateUtils.formatHourStrByMillis(diff));
                    }else{
                        countDown =String.format(getString(R.string.dingdanxiangqing_measure_hint), DateUtils.formatHourStrByMillis(diff));
                    }
                        // The text is filled in at once, so the hint is not blank until the first
                        // tick. The countdown string for mode 3 differs from the one for other
                        // modes.
                        if (TextUtil.textNotEmpty(countDown) && countDown.contains("0时0分")) {
                            tvMeasureHint.setText("请及时查看测量数据并确认验收。如测量数据有误，请联系师傅协商处理。");
                        }else {
                            tvMeasureHint.setText(countDown);
                        }
                    tvMeasureHint.setVisibility(View.VISIBLE);
                    //设置倒计时
                    if (!TimeCountDownUtil.INSTANCE.isRunning(getIntent().getStringExtra("Id")) && diff > 0) {
                        TimeCountDownUtil.INSTANCE.put(getIntent().getStringExtra("Id"), diff, 1000L, (second, isEnd) -> {
                            runOnUiThread(() -> {
                                String hh = DateUtils.formatHourStrByMillis(second * 1000L);
                                String text;
                                if(getMallOrdertail.serviceMode != null && getMallOrdertail.serviceMode == 3){
                                    text =String.format(this.getString(R.string.dingdanxiangqing_measure_hint2), hh);
                                }else {
                                    text =String.format(this.getString(R.string.dingdanxiangqing_measure_hint), hh);
                                }

                                // The view is looked up again if the bound field has been cleared
                                // before a tick arrives.
                                if (tvMeasureHint == null) {
                                    tvMeasureHint = findViewById(R.id.tv_measure_hint);
                                }
                                if (TextUtil.textNotEmpty(text) && text.contains("0时0分")) {
                                    tvMeasureHint.setText("请及时查看测量数据并确认验收。如测量数据有误，请联系师傅协商处理。");
                                }else {
                                    tvMeasureHint.setText(text);
                                }
                            });
                            return null;
                        });
                    } else if (diff <= 0) {
                        tvMeasureHint.setText("请及时查看测量数据并确认验收。如测量数据有误，请联系师傅协商处理。");
                    }

                } else {
                    tvBiaoti1.setText("平台需要核实施工情况，请耐心等待");
                    statusText1= "平台需要核实施工情况，请耐心等待";
                    // The no-countdown hint is shown only when an auto-settle time exists.
                    if (!TextUtils.isEmpty(getMallOrdertail.getServiceState().getWillAutoSettleAt())) {
                        tvMeasureHint.setText(this.getString(R.string.dingdanxiangqing_measure_hint_no_countdown));
                        tvMeasureHint.setVisibility(View.VISIBLE);
                    }
                }
            } else if (getMallOrdertail.getServiceState() != null && TextUtil.textNotEmpty(getMallOrdertail.getServiceState().getWillAutoSettleAt())
                    && getMallOrdertail.getOrderStatus() == 4
                    && getMallOrdertail.getConstructionStatus() == 5
                    &&TextUtil.textNotEmpty(getMallOrdertail.getConfirmTime())
            ) {
                //显示自动结算倒计时
                if (getMallOrdertail.getShowPayCountdown()) {
                    Date autoSettleDate = DateUtils.convertISO8601ToUTC(getMallOrdertail.getServiceState().getWillAutoSettleAt());
                    if (autoSettleDate == null) return;
                    long diff = autoSettleDate.getTime() - System.currentTimeMillis();

                    tvMeasureHint.setVisibility(View.VISIBLE);
                    //设置倒计时
                    if (!TimeCountDownUtil.INSTANCE.isRunning(getIntent().getStringExtra("Id")) && diff > 0) {
                        TimeCountDownUtil.INSTANCE.put(getIntent().getStringExtra("Id"), diff, 1000L, (second, isEnd) -> {
                            runOnUiThread(() -> {
                                String hh = DateUtils.formatHourStrByMillis(second * 1000L);
                                String text = String.format(this.getString(R.string.dingdanxiangqing_measure_hint), hh);
                                if (TextUtil.textNotEmpty(text) && text.contains("0时0分")) {
                                    tvMeasureHint.setText("请及时查看测量数据并确认验收。如测量数据有误，请联系师傅协商处理。");
                                }else {
                                    tvMeasureHint.setText(text);
                                }

                            });
                            return null;
                        });
                    } else if (diff <= 0) {
                        tvMeasureHint.setText("请及时查看测量数据并确认验收。如测量数据有误，请联系师傅协商处理。");
                    }

                } else {
                    tvBiaoti1.setText("平台需要核实施工情况，请耐心等待");
                    statusText1= "平台需要核实施工情况，请耐心等待";
                    if (getMallOrdertail.getServiceState() != null && TextUtil.textNotEmpty(getMallOrdertail.getServiceState().getMerchantViewedMeasureDataAt())) {
                        tvMeasureHint.setText(this.getString(R.string.dingdanxiangqing_measure_hint_no_countdown));
                        tvMeasureHint.setVisibility(View.VISIBLE);
                    }
                }

            } else {

                // This covers two cases: a receive type 1 order whose measure data the merchant
                // has viewed, or a price-contradiction order whose data is not yet viewed.
                // Together with mode other than 3 and the retest-fee flag, these hide the hint
                // completely.
                if ((getMallOrdertail.getShifuReceiveType() == 1
                        && TextUtil.textNotEmpty(getMallOrdertail.getServiceState().getMerchantViewedMeasureDataAt())
                ) || (getMallOrdertail.isIsPriceContradiction()
                        && !TextUtil.textNotEmpty(getMallOrdertail.getServiceState().getMerchantViewedMeasureDataAt())
                )) {
                    if(getMallOrdertail.serviceMode != 3 && getMallOrdertail.showPayRetestFeeBtn != null && getMallOrdertail.showPayRetestFeeBtn){
                        tvBiaoti1.setText("平台需要核实施工情况，请耐心等待");
                        statusText1= "平台需要核实施工情况，请耐心等待";

                        //隐藏提示，不显示倒计时
                        tvMeasureHint.setText("");
                        tvMeasureHint.setVisibility(View.GONE);
                    }
                }

                // This runs after the block above, so for receive type 1 with viewed data it can
                // show the hint again.
                if ((getMallOrdertail.getShifuReceiveType() == 1
                        && TextUtil.textNotEmpty(getMallOrdertail.getServiceState().getMerchantViewedMeasureDataAt())
                ) ||
                        (getMallOrdertail.isIsPriceContradiction() && TextUtil.textNotEmpty(getMallOrdertail.getServiceState().getMerchantViewedMeasureDataAt()))
                ) {
                    tvMeasureHint.setText(this.getString(R.string.dingdanxiangqing_measure_hint_no_countdown));
                    tvMeasureHint.setVisibility(View.VISIBLE);
                }

                //平台需要核实施工情况，请耐心等待
                if (getMallOrdertail.getOrderStatus() == 4
                        && getMallOrdertail.getConstructionStatus() == 5
                        && (!TextUtil.textNotEmpty(getMallOrdertail.getServiceState().getWillAutoSettleAt())
                        && !getMallOrdertail.getShowPayCountdown())
                        && (getMallOrdertail.getServiceState() != null && TextUtil.textNotEmpty(getMallOrdertail.getServiceState().getMerchantViewedMeasureDataAt()))
                ) {
                    tvBiaoti1.setText("平台需要核实施工情况，请耐心等待");
                    statusText1= "平台需要核实施工情况，请耐心等待";
                    tvMeasureHint.setText(this.getString(R.string.dingdanxiangqing_measure_hint_no_countdown));
                    tvMeasureHint.setVisibility(View.VISIBLE);
                }
            }

        }

    }







}
