package quaralix.esaisj.com.app.module.fragment.order.dingdanxiangqing;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GetMallOrdertail;
import quaralix.esaisj.com.app.bean.IncreaseFeeButtonBean;
import quaralix.esaisj.com.app.bean.OrderInfoButtonListBean;
import quaralix.esaisj.com.app.bean.PayResultBean;
import quaralix.esaisj.com.app.bean.remeasureToPayBean;
import quaralix.esaisj.com.app.module.activity.tip.TipExampleAct;
import quaralix.esaisj.com.app.module.fragment.order.addfee.AddFeeActivity;
import quaralix.esaisj.com.app.module.fragment.order.daiguyong.shifubaojia.ShifubaojiaActivity;
import quaralix.esaisj.com.app.module.fragment.order.huanshifu.HuanshifuActivity;
import quaralix.esaisj.com.app.module.fragment.order.jujuebukuan.JujuebukuanActivity;
import quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.shenqingshouhou.ShenqingshouhouActivity;
import quaralix.esaisj.com.app.module.fragment.order.yiwancheng.pingjiashifu.PingjiashifuActivity;
import quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifushibai.ZhifushibaiActivity;
import quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifuzhuangtai.DingdanzhifuchenggongActivity;
import quaralix.esaisj.com.app.pay.ThirdPayContract;
import quaralix.esaisj.com.app.pay.ThirdPayPresenter;
import quaralix.esaisj.com.app.permission.PermissUtils;
import quaralix.esaisj.com.app.router.PayResultRouter;
import quaralix.esaisj.com.app.service.IOrderApiService;
import quaralix.esaisj.com.app.utils.ToastUtils;
import quaralix.esaisj.com.app.widget.CueDialog;
import quaralix.esaisj.com.app.widget.NormalDialog;

public class DingdanxiangqingActivity extends BaseActivity<DingdanxiangqingPresenter>
        implements DingdanxiangqingBottomMenuView.OnBottomMenuViewListener, DingdanxiangqingView, ThirdPayContract.View, PayResultRouter {

    private GetMallOrdertail mGetMallOrdertail;
    boolean isBukuan = false;

    private void jumpApplySoldService(String title) {
        Intent intent = new Intent(context, ShenqingshouhouActivity.class);
        intent.putExtra("Id", mGetMallOrdertail.getPayOrderID());
        intent.putExtra("isShowClaimApplyBtn",mGetMallOrdertail.isShowClaimApplyBtn());
        intent.putExtra("title",title);
        startActivity(intent);
    }
    //底部按钮点击事件处理
    @Override
    public void onClick(OrderInfoButtonListBean bean) {
        // The switch is on the server's action string. Unknown actions fall through and do
        // nothing.
        switch (bean.getAction()){
            case "Refund":
                jumpApplySoldService(bean.getTitle());
                break;
            case "Change_Worker":
            case "Change_Worker_AfterPay":
                //更换师傅
                presenter.checkWorkerChangePermission(getIntent().getStringExtra("Id"));
                break;
            case "Change_Worker_BeforePay":
            case "Hire_Worker":
                //报价列表
                Intent intent = new Intent(context, ShifubaojiaActivity.class);
                intent.putExtra("Id", mGetMallOrdertail.getPayOrderID());
                startActivity(intent);
                break;
            case "Appraise_Worker":
                Intent pingjia = new Intent(context, PingjiashifuActivity.class);
                pingjia.putExtra("Id", mGetMallOrdertail.getPayOrderID());
                startActivity(pingjia);
                break;
            case "Order_Cancel":
                //取消订单
                TipDialog.with(getContext())
                        .title("您确定要取消以下1笔订单吗？")
                        .message("订单编号 "+getIntent().getStringExtra("Id"))
                        .noText("取消").yesText("确定")
                        .onYes(v -> quaralix.esaisj.com.app.bean.DeleteOrderByPayOrderId(getIntent().getStringExtra("Id")))
                        .isShowTips(true)
                        .onToTipClick(v -> {
                            ActivityUtils.startActivity(TipExampleAct.class);
                        })
                        .show();
                break;
            case "Urge_Worker":
                //催师傅预约
                if (!isExitExtension) { // 不存在
                    presenter.UrgeProviderToService(getIntent().getStringExtra("Id"), 0);
                } else {
                    TipDialog.with(getContext()).title("提示").message("抱歉，请先处理订单补款申请才能催师傅预约")
                            .noText("点错了").yesText("同意补款")
                            .onYes(v -> isAgreeBukuan(true))
                            .show();

                }
                break;
            case "Urge_Worker_Build":
                //催师傅施工
                if (!isExitExtension) { // 不存在
                    presenter.urgeConstruction(getIntent().getStringExtra("Id"));
                } else {
                    TipDialog.with(getContext()).title("提示").message("抱歉，请先处理订单补款申请才能催师傅施工哦")
                            .noText("点错了").yesText("同意补款")
                            .onYes(v -> isAgreeBukuan(true))
                            .show();

                }
                break;
            case "Urgent":
                //加急
                presenter.OrderAdditionalDetail(getIntent().getStringExtra("Id"), "加急");
                break;
            case "Increase_Fee":
                getIncreaseFeeButton(mGetMallOrdertail.getPayOrderID());
                //添加费用
                break;
            case "Handle_Exception":
                showDealWithDialog();
                //异常处理
                break;
            case "Agree_Filling":
                //同意补款
                isAgreeBukuan(true);
                break;
            case "Refuse_Filling":
                //拒绝补款
                isAgreeBukuan(false);
                break;
            case "Check_High_Opinion":
                presenter.PromoteHighOpinionStatus(getIntent().getStringExtra("Id"));
                break;
            case "Finish_Qrcode":
                //获取订单完工二维码
                presenter.GetConfirmCode(getIntent().getStringExtra("Id"));
                break;
            case "Revoke_Change_Worker":
                showRevokeChangeWorker();
                break;
            case "Order_Again":
                //SKUSoldOutOrLockByPayOrderId 再下一笔
                PermissUtils.hasPermissPublishEx(this, new PermissUtils.IListener() {
                    @Override
                    public void onNext() {
                        TipDialog.with(getContext())
                                .title("您确定要下一笔同样商品的订单吗？")
                                .titleSize(getResources().getDimension(R.dimen.text_content))
                                .message("仅发布订单类目和商品类别，默认下单模式为一口价，不包含服务类型，客户信息和师傅报价信息。")
                                .noText("我再想想").singisLanseBtn().yesText("确定下单")
                                .onYes(v -> presenter.SKUSoldOutOrLockByPayOrderId(getIntent().getStringExtra("Id"),"0"))
                                .show(3);
                    }
                });
                break;
            case "Cancel_Refund":
                //取消退款申请
                cancelRefundApplyDialog();
                break;
            case "Pay_Retest_Fee":
                //复勘费支付
                remeasureToPay();
                break;
            case "Confirm_Check":
                //确认验收
                showOrderConfirmDialog();
                break;
            case "Order_Pay": //立即支付
                nowPay();
                break;
            case "Order_Resubmit": //重新提交
                PermissUtils.hasPermissPublishEx(this, new PermissUtils.IListener() {
                    @Override
                    public void onNext() {
                        presenter.SKUSoldOutOrLockByPayOrderId(getIntent().getStringExtra("Id"),"1");
                    }
                });
                break;
        }
    }

    @Override
    public void onCheckWorkerChangePermission(boolean hasPermission) {
        // When permission is denied, nothing is shown here.
        if (hasPermission) {
            Intent changeIntent = new Intent(this, HuanshifuActivity.class);
            changeIntent.putExtra("payOrderID", getIntent().getStringExtra("Id"));
            changeIntent.putExtra("orderType", String.valueOf(mGetMallOrdertail.getOrderType()));
            startActivity(changeIntent);
        }
    }

    private Context context;
    @BindView(R.id.llt_close_content)
    View lltCloseContent;
    @BindView(R.id.tv_close_reason)
    TextView tvCloseReason;
    @BindView(R.id.tv_close_content)
    TextView tvCloseContent;

    /**
     * Only the first extension payment that is still pending (status 0) and whose reason is not
     * "申请付费维修" is handled, and the loop stops after it. Paid ones and paid-repair requests are
     * skipped. If nothing qualifies, neither payment nor the refusal screen starts.
     */
    private void isAgreeBukuan(boolean isAgree) {
        //同意补款
        for (GetMallOrdertail.OrderExtensionPayBean orderExtensionPayBean : mGetMallOrdertail.getOrderExtensionPay()) {
            if (orderExtensionPayBean.getExtensionPayStatus() != 0) {
                continue;
            }
            if(TextUtil.textNotEmpty(orderExtensionPayBean.getApplyReason())
                    && orderExtensionPayBean.getApplyReason().equals("申请付费维修")){
                continue;
            }
            if (isAgree) {
                extensionPay(orderExtensionPayBean.getId());
            } else {
                Intent intent = new Intent(context, JujuebukuanActivity.class);
                intent.putExtra("orderExtensionPayID", orderExtensionPayBean.getId());
                // The applied amount is passed as text formatted by ArithUtil.
                intent.putExtra("费用", ArithUtil.doubleToString(orderExtensionPayBean.getApplyMoney()));
                intent.putExtra("方式", "订单管理");
                startActivity(intent);
            }
            break;
        }
    }

    private void getIncreaseFeeButton(String payOrderID) {
        showLoadingDialog();
        RetrofitUtils.create(IOrderApiService.class)
                .getIncreaseFeeButton(payOrderID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IncreaseFeeButtonBean>() {
                    // The loading dialog is not closed here but in onComplete, which RxJava calls
                    // after a successful emission.
                    @Override
                    public void onSuccess(IncreaseFeeButtonBean bean) {
                        //添加费用
                        Intent intent = new Intent(context, AddFeeActivity.class);
                        intent.putExtra("Id", mGetMallOrdertail.getPayOrderID());
                        startActivity(intent);
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        // RxJava never calls onComplete after onError, so the loading dialog has
                        // to be closed on this path too.
                        dismissLoadingDialog();
                        ToastUtils.show(baseErrorBean.getError());
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }

    private void remeasureToPay() {
        presenter.remeasureToPay(getIntent().getStringExtra("Id"));
    }

    @Override
    public void onRemeasureToPay(remeasureToPayBean.Payload data) {
        // An empty extensionPayId opens no pay dialog.
        if (TextUtil.textNotEmpty(data.extensionPayId)) {
            extensionPay(data.extensionPayId);
        }
    }

    @Override
    public void onRemeasureToPay(BaseErrorBean bean) {
        // Without an error text, no dialog is shown.
        if (TextUtil.textNotEmpty(bean.getError())) {
            TipDialog.with(getContext())
                    .message(bean.getError())
                    .singleYesBtn().yesText("我知道了")
                    .onYes(v -> {}).show();
        }
    }

    private void showRevokeChangeWorker() {
        TipDialog.with(getContext())
                .title("")
                .message("您确定要撤销换师傅吗")
                .noText("取消")
                .yesText("确定")
                .onYes(v -> presenter.revokeChangeWorker(getIntent().getStringExtra("Id")))
                .show();
    }

    @Override
    public void onRevokeChangeWorker(BaseBean baseBean) {
        // On success the order detail is reloaded so the revoke button and status refresh. On
        // failure only the server message is shown.
        if (baseBean.isSuccess()) {
            ToastUtils.show("撤销成功");
            presenter.GetMallOrdertail(getIntent().getStringExtra("Id"));
        } else {
            ToastUtils.show(baseBean.getMsg());
        }
    }
    private void cancelRefundApplyDialog() {
        NormalDialog.instance(context, "", "您确定要取消退款申请吗？", "点错了", "确定")
                .setOnButtonClickListener((view, isCancelled) -> {
                    // isCancelled is false when the confirm button is pressed. The lambda returns
                    // null as the listener's result.
                    if (!isCancelled) {
                        presenter.cancelRefund(getIntent().getStringExtra("Id"),"","",3);
                    }
                    return null;
                }).show();

    }
    @Override
    public void onCancelRefund(String msg, boolean showDialog) {
        if(showDialog){
            new CueDialog(this,msg,"知道了","").show();
        }else{
            ToastUtils.show(msg);
        }
        // Detail and evaluation are reloaded whether the message was shown as a dialog or as a
        // toast.
        presenter.GetMallOrdertail(getIntent().getStringExtra("Id"));
        presenter.getEvaluate(getIntent().getStringExtra("Id"));
    }


    private void setClosedOrder(GetMallOrdertail getMallOrdertail) {
        // Both views are hidden first so a reason shown on an earlier bind does not stay visible
        // when the reloaded order has none.
        tvCloseReason.setVisibility(View.GONE);
        lltCloseContent.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(getMallOrdertail.getCloseReason())) {
            tvCloseReason.setVisibility(View.VISIBLE);
            lltCloseContent.setVisibility(View.VISIBLE);
            tvCloseReason.setText(String.format(getString(R.string.dingdanxiangqing_order_close_reason), getMallOrdertail.getCloseReason()));
            tvCloseContent.setText(getMallOrdertail.getCloseContent());
        }
    }

    private boolean isExitExtension;

    @Override
    public void onWalletPay(BaseBean baseBean, Double totalPrice) {

        if (baseBean.isSuccess()) {
            Intent intent = new Intent(this, DingdanzhifuchenggongActivity.class);
            intent.putExtra("Id", getIntent().getStringExtra("Id"));
            intent.putExtra("已付金额", totalPrice.toString());
            intent.putExtra("allQuote", mGetMallOrdertail.getOrderType() == 1 ? "1" : "0");

            startActivity(intent);
        } else {
            ToastUtils.show(baseBean.getMsg());
        }
    }

    @Override
    public void onExtensionWalletPay(BaseBean baseBean, Double totalPrice) {
        // Only success is handled. The detail reload is requested before the success screen
        // starts.
        if (baseBean.isSuccess()) {
            presenter.GetMallOrdertail(getIntent().getStringExtra("Id"));
            Intent intent = new Intent(this, DingdanzhifuchenggongActivity.class);
            intent.putExtra("Id", getIntent().getStringExtra("Id"));
            intent.putExtra("已付金额", totalPrice.toString());
            intent.putExtra("补款", true);
            startActivity(intent);
        }
    }

    @Override
    public void onPayResult(PayResultBean bean) {
        // Results that isAliPay rejects for this activity are ignored. Code 0 is success, -1 opens
        // the failure screen, and any other code is reported as a cancelled payment.
        if(!bean.isAliPay(this)){
            return;
        }
        if (bean.getCode() == 0) {
            // This null check guards the result arriving before the pay presenter has been
            // assigned.
            if (thirdPayPresenter != null) {
                thirdPayPresenter.closePayDialog();
            }

            // The detail is reloaded so the bottom buttons reflect the paid state when the user
            // comes back from the success screen.
            presenter.GetMallOrdertail(getIntent().getStringExtra("Id"));
            Intent intent = new Intent(this, DingdanzhifuchenggongActivity.class);
            intent.putExtra("Id", getIntent().getStringExtra("Id"));
            intent.putExtra("已付金额", bean.getPrice().toString());
            intent.putExtra("补款", isBukuan);
            // allQuote is "1" only when orderType is 1, otherwise "0". The same rule is used in
            // onWalletPay.
            intent.putExtra("allQuote", mGetMallOrdertail.getOrderType() == 1 ? "1" : "0");
            startActivity(intent);
        } else if (-1 == bean.getCode()) {
            startActivity(new Intent(this, ZhifushibaiActivity.class));
        } else {
            ToastUtils.show("您已取消支付");
        }
    }

    String tradeOrderId;
    private void nowPay() {
        // This is reset here so a flag left by an earlier extension payment does not mark this
        // order payment as 补款 in onPayResult.
        isBukuan = false;
        // "0" selects an order payment keyed by tradeOrderId. extensionPay uses "1" with an
        // extension payment id.
        thirdPayPresenter.showNativePayDialog("0", getIntent().getStringExtra("Id"), tradeOrderId, "", false, true, true,true);
    }

    private ThirdPayPresenter thirdPayPresenter;

    private void extensionPay(String extensionPayID) {
        // This must be set before the pay dialog opens. onPayResult reads it later to mark the
        // success screen as a 补款 payment rather than an order payment.
        isBukuan = true;
        thirdPayPresenter.showNativePayDialog("1", getIntent().getStringExtra("Id"), extensionPayID, true, true, true);


    }




    /**
     * 订单流程中是否包含关键字
     * @param serviceProcess 订单流程
     * @param hasKeyword 关键字
     * @return true 包含, false 不包含
     */
    public static boolean filterDelivery(String[] serviceProcess, String hasKeyword) {
        // This returns false for a null array or an empty keyword. Elements must match exactly,
        // and null elements are allowed.
        boolean result = false;
        if (serviceProcess != null && !TextUtils.isEmpty(hasKeyword)) {
            for (String s : serviceProcess) {
                if (TextUtils.equals(s, hasKeyword)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

}
