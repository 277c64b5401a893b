/*
 * Shows the after-sale actions a server returns for one order and routes each tapped action to its
 * page, dialog or request. onResume asks the presenter for the button list, and the presenter's
 * reply in onFindOrderPostSaleBtnsByLegacyOrderId fills the adapter. Taps arrive in onItemClick,
 * which dispatches on the action string. The claim and repair actions run a two-pass warranty
 * check through the action and afterSaleCheckBean fields. Retest, revoke-retest and cancel-refund
 * results come back through the contract callbacks, and most of them trigger a fresh button load.
 */
package quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.shenqingshouhou;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MediaType;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseCallBack;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_core.utils.TosUtil;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.adapter.ShenQingShouHouAdapter;
import quaralix.esaisj.com.app.bean.AfterSaleCheckBean;
import quaralix.esaisj.com.app.bean.BooleanBean;
import quaralix.esaisj.com.app.bean.MeasurementRetestResponse;
import quaralix.esaisj.com.app.bean.OrderInfoButtonListBean;
import quaralix.esaisj.com.app.bean.ShenQingShouHouButtonBean;
import quaralix.esaisj.com.app.dialog.CommonDialog;
import quaralix.esaisj.com.app.module.activity.service.OnlineServiceActivity;
import quaralix.esaisj.com.app.module.activity.service.ServiceCenterActivity;
import quaralix.esaisj.com.app.module.fragment.order.dingdanxiangqing.DingdanxiangqingBottomMenuView;
import quaralix.esaisj.com.app.module.fragment.order.shenqingtuikuan.ShenqingtuikuanActivity;
import quaralix.esaisj.com.app.module.fragment.order.shouhoupeichang.shenqingshouhou.ShouhoupeichangshenqingActivity;
import quaralix.esaisj.com.app.module.fragment.order.shouhoupeichang.shouhouxiangqing.ShouhoupeichangxiangqingActivity;
import quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.fuwuqingqing.FuwuxiangqingActivity;
import quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.shenqingmianfeihefufeiweixiu.ShenqingmianfeihefufeiweixiuActivity;
import quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.shenqingshouhouweixiutuikuan.YiwanchengshenqingtuikuanActivity;
import quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifuzhuangtai.PublishSuccessActivity;
import quaralix.esaisj.com.app.service.IOrderApiService;
import quaralix.esaisj.com.app.utils.ToastUtils;
import quaralix.esaisj.com.app.widget.NormalDialog;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Acts as both the contract View, receiving presenter results, and the list's item click listener;
 * every request is keyed by payOrderId.
 */
public class ShenqingshouhouActivity extends BaseActivity<ShenQingShouHouPresenter> implements ShenQingShouHouContract.View, OnItemClickListener {

    @BindView(quaralix.esaisj.com.app.R.id.rv_content)
    RecyclerView rvContent;

    /**
     * Created in initListen with no data; rows appear only after the first button-list response.
     */
    private ShenQingShouHouAdapter shenQingShouHouAdapter;
    /**
     * Taken from the "Id" extra; it is the key for every presenter call, refund request and
     * launched page in this screen.
     */
    private String payOrderId;
    @BindView(R.id.abc)
    ActionBarCommon actionBarCommon;

    @Override
    protected ShenQingShouHouPresenter initPresenter() {
        return new ShenQingShouHouPresenter();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return quaralix.esaisj.com.app.R.layout.activity_shenqingshouhou;
    }


    @Override
    protected void initView() {
        TosUtil.tosInit(this);
        // If the extra is absent this stays null and is still passed to the presenter as is.
        payOrderId = getIntent().getStringExtra("Id");

        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            actionBarCommon.getTitleTextView().setText(title);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from any page this screen started shows
        // the button set the server now reports.
        presenter.findOrderPostSaleBtnsByLegacyOrderId(payOrderId);
    }

    @Override
    protected void initListen() {
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        // Passing null starts the list empty; setNewData later replaces the contents wholesale.
        shenQingShouHouAdapter = new ShenQingShouHouAdapter(null);
        rvContent.setAdapter(shenQingShouHouAdapter);
        shenQingShouHouAdapter.setOnItemClickListener(this);
    }


    /**
     * Runs on every button-list response, including refreshes after a retest or refund cancel.
     */
    @Override
    public void onFindOrderPostSaleBtnsByLegacyOrderId(ShenQingShouHouButtonBean bean) {
        // After a successful retest, close the page once no buttons are left
        if (isFuceSuccess) {
            if (bean.getPayload() == null || bean.getPayload().getBtnList() == null || bean.getPayload().getBtnList().size() < 1) {
                finish();
                return;
            }
        }
        // Outside the retest-success case a missing payload leaves the current list untouched
        // rather than clearing it.
        if (bean.getPayload() == null) {
            return;
        }
        // Only actions that filterUsableAction passes are shown, so onItemClick sees just those.
        shenQingShouHouAdapter.setNewData(DingdanxiangqingBottomMenuView.filterUsableAction(bean.getPayload().getBtnList()));
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderInfoButtonListBean item = shenQingShouHouAdapter.getItem(position);
        // Unknown action strings fall to default and do nothing, so a new server action needs a
        // case here to react to taps.
        switch (item.getAction()) {
            case "View_Post_Sale": //查看服务详情
                Intent intent = new Intent(this, FuwuxiangqingActivity.class);
                // Missing payload or key yields an empty id, and the details page is still opened
                // with it.
                String id = item.getPayload() != null && item.getPayload().containsKey("customerServiceId") ? item.getPayload().get("customerServiceId").toString() : "";
                intent.putExtra("Id", id);
                startActivity(intent);
                break;
            case "Claim_Detail": //查看索赔详情
                Intent intent1 = new Intent(this, ShouhoupeichangxiangqingActivity.class);
                intent1.putExtra("payOrderId", payOrderId);
                startActivity(intent1);
                break;
            case "Apply_Claim":  //申请索赔
            case "Repair": //申请免费或付费维修
                // Remembers which of the two actions started the check, because
                // checkWarrantyPeriod branches on it after the async reply.
                action = item.getAction();
                // Clearing the cached result forces a new server check on each tap instead of
                // reusing a previous answer for the other action.
                afterSaleCheckBean = null;
                checkWarrantyPeriod();
                break;
            case "Apply_Refund_Before_Work":  //未完成申请退款
                Intent intentWWC = new Intent(this, ShenqingtuikuanActivity.class);
                intentWWC.putExtra("Id", payOrderId);
                // The cost goes through ArithUtil.doubleToString, so an absent totalFactoryCost
                // arrives there as an empty string.
                intentWWC.putExtra("费用", ArithUtil.doubleToString(item.getPayload() != null && item.getPayload().containsKey("totalFactoryCost") ? item.getPayload().get("totalFactoryCost").toString() : ""));
                startActivity(intentWWC);
                break;
            case "Apply_Refund_After_Work":  //已完成申请退款
                Intent intentYWC = new Intent(getActivity(), YiwanchengshenqingtuikuanActivity.class);//跳转到已完成申请退款
                intentYWC.putExtra("Id", payOrderId);
                intentYWC.putExtra("方式", "申请售后");
                startActivity(intentYWC);
                break;
            case "Retest_Order": //申请复测
                // Same fallback as above: the cost text defaults to empty when the payload lacks
                // totalFactoryCost.
                showRetestOrderDialog(item.getPayload() != null && item.getPayload().containsKey("totalFactoryCost") ? item.getPayload().get("totalFactoryCost").toString() : "");
                break;
            case "Revoke_Retest": //撤销复测
                curtainMeasurementRevokeRetest();
                break;
            case "Cancel_Refund": //取消退款
                cancelRefundApplyDialog(payOrderId);
                break;
            default:
                break;
        }


    }

    /**
     * Holds the last claim or repair action tapped, either "Apply_Claim" or "Repair"; set only in
     * onItemClick.
     */
    private String action;

    private void curtainMeasurementRevokeRetest() {
        presenter.curtainMeasurementRevokeRetest(payOrderId);
    }

    /**
     * The cost only appears in the dialog text; the request sent on confirm carries just
     * payOrderId.
     */
    public void showRetestOrderDialog(String totalFactoryCost) {
        CustomDialog.show(this, View.inflate(this, quaralix.esaisj.com.app.R.layout.dialog_retest_order, null), (dialog, dialogView) -> {
            AppCompatImageView ivClose = dialogView.findViewById(quaralix.esaisj.com.app.R.id.iv_close);
            TextView tvConfirm = dialogView.findViewById(quaralix.esaisj.com.app.R.id.tv_confirm);
            TextView tvCancel = dialogView.findViewById(quaralix.esaisj.com.app.R.id.tv_cancel);
            TextView tvValue = dialogView.findViewById(com.didi.chameleon.sdk.R.id.tv_content);


            // Builds one styled text: neutral colour for most runs, bold for the two outcome
            // phrases and a separate colour for the formatted cost.
            SpanUtils.with(tvValue)
                    .append("1. “新师傅”确认").setForegroundColor(getResources().getColor(quaralix.esaisj.com.app.R.color.neirong))
                    .append("“原师傅”测量数据-正确").setForegroundColor(getResources().getColor(quaralix.esaisj.com.app.R.color.neirong))
                    .setBold()
                    .append("。商家需承担“新师傅”").setForegroundColor(getResources().getColor(quaralix.esaisj.com.app.R.color.neirong))
                    .append("测量费用￥" + ArithUtil.doubleToString(totalFactoryCost)).setForegroundColor(getResources().getColor(quaralix.esaisj.com.app.R.color.fuzhuse_hong))
                    .append("，并且原订单费用也会结算给“原师傅”。\n\n").setForegroundColor(getResources().getColor(quaralix.esaisj.com.app.R.color.neirong))
                    .append("2. “新师傅”确认").setForegroundColor(getResources().getColor(quaralix.esaisj.com.app.R.color.neirong))
                    .append("“原师傅”测量数据-有误").setForegroundColor(getResources().getColor(quaralix.esaisj.com.app.R.color.neirong))
                    .setBold()
                    .append("。商家无需承担“新师傅”测量费。 \n\n确定复测吗？").setForegroundColor(getResources().getColor(quaralix.esaisj.com.app.R.color.neirong))
                    .create();

            ivClose.setOnClickListener(v -> dialog.doDismiss());
            tvCancel.setOnClickListener(v -> dialog.doDismiss());
            // Dismisses first, then starts the retest request; the result arrives in
            // onCurtainMeasurementRetest or onCurtainMeasurementRetestFail.
            tvConfirm.setOnClickListener(v -> {
                dialog.doDismiss();
                presenter.curtainMeasurementRetest(payOrderId);
            });
        }).setAlign(BaseDialog.ALIGN.DEFAULT).setCustomLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void cancelRefundApplyDialog(String orderId) {
        NormalDialog.instance(this, "", "您确定要取消退款申请吗？", "点错了", "确定")
                .setOnButtonClickListener((v, right) -> {
                    // cancelRefund runs only when the listener reports right as false; the other
                    // button merely closes the dialog.
                    if (!right) {
                        cancelRefund(orderId, 3);
                    }
                    return null;
                }).show();
    }

    /**
     * Sends the cancel request directly through Retrofit rather than the presenter, subscribing on
     * the IO scheduler and handling results on the main thread.
     */
    private void cancelRefund(String payOrderId, int type) {
        HashMap map = new HashMap<>();
        map.put("payOrderId", payOrderId);
        // The type is sent as a string; the only caller passes 3, giving "3".
        map.put("source", "" + type);
        showLoadingDialog();
        RetrofitUtils.create(IOrderApiService.class)
                .cancelRefund(RetrofitUtils.convertParams(map, MediaType.parse("application/json;charset=utf-8")))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        ToastUtils.show(baseBean.getMsg());
                        // Any response message is shown first; the list is refreshed only when the
                        // code equals HTTP_RESULT_OK.
                        if (baseBean.getCode().equals(BaseCallBack.HTTP_RESULT_OK)) {
                            // The refresh waits 2500 ms on the main looper before reloading the
                            // buttons.
                            new Handler(Looper.getMainLooper()).postDelayed(() -> presenter.findOrderPostSaleBtnsByLegacyOrderId(payOrderId), 2500);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        // Both the error and completion paths close the loading dialog; onSuccess
                        // leaves that to onComplete.
                        dismissLoadingDialog();
                        ToastUtils.show(baseErrorBean.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }

    //售后申请限制提示
    private void showLimitApplyDialog(String msg) {
        // Shown when the warranty check denies a claim or repair; msg is the server's message.
        NormalDialog.instance(this, "温馨提示", msg, "联系客服", "知道了")
                .setOnButtonClickListener((view, right) -> {
                    // Only the right-hand button opens the online service page; the other button
                    // just closes.
                    if (right) {
                        String szieUrl = "https://zhima.appurls.cn/api/mobileweb/home?channel_id=YOUR_CHANNEL_ID&channel_key=YOUR_CHANNEL_KEY&wechatapp_id=YOUR_WECHATAPP_ID&key=YOUR_KEY";
                        OnlineServiceActivity.startUrl(this, szieUrl, null);
                    }
                    return null;
                }).show();

    }

    //撤销复测成功
    @Override
    public void onCurtainMeasurementRevokeRetest(BooleanBean bean) {
        // A successful revoke closes the page rather than reloading the buttons.
        ToastUtils.show("撤销成功");
        finish();
    }

    @Override
    public void onCurtainMeasurementRevokeRetestFail(BaseErrorBean baseErrorBean) {
        // Only this exact error code gets a dialog with a way to the service center; any other
        // failure shows the error text as a toast.
        if (TextUtil.textNotEmpty(baseErrorBean.getCode()) && baseErrorBean.getCode().equals("13057")) {
            TipDialog.with(this).title("撤销复测").isShowCloseBtn(true).message(baseErrorBean.getError()).noText("取消")
                    .yesText("联系客服").onYes((v) -> {
                        Intent intent = new Intent(this, ServiceCenterActivity.class);
                        startActivity(intent);
                    }).show();
        } else {
            ToastUtils.show(baseErrorBean.getError());
        }
    }

    //复测成功
    boolean isFuceSuccess = false;

    /**
     * Whatever the response, the buttons are reloaded at the end, so the list always reflects the
     * retest outcome.
     */
    @Override
    public void onCurtainMeasurementRetest(MeasurementRetestResponse bean) {
        if (bean.payload != null) {
            // Success needs all three: a non-empty code equal to HTTP_RESULT_OK and a non-null
            // payOrderId in the payload. Example: code OK with payOrderId present opens
            // PublishSuccessActivity and sets isFuceSuccess.
            if (TextUtil.textNotEmpty(bean.getCode()) && bean.getCode().equals(BaseCallBack.HTTP_RESULT_OK) && bean.payload.payOrderId != null) {
                Intent intent = new Intent(this, PublishSuccessActivity.class);
                intent.putExtra("Id", bean.payload.payOrderId);
                startActivity(intent);
                isFuceSuccess = true;
            } else {
                showMsgDialog(bean.getMsg());
            }
        } else {
            showMsgDialog(bean.getMsg());
        }
        // With isFuceSuccess set, a reply with no buttons then closes this screen.
        presenter.findOrderPostSaleBtnsByLegacyOrderId(payOrderId);
    }

    /**
     * Shows a single-button notice that cannot be dismissed by touching outside; both click
     * handlers do nothing beyond the dialog's own closing.
     */
    private void showMsgDialog(String msg) {
        CommonDialog builder = new CommonDialog.Builder(this)
                .setContent(msg)
                .isRightButtonBlack(true)
                .setRight("知道了")
                .isCanceledOnTouchOutside(false)
                .setClickListener(new CommonDialog.IClickListener() {
                    @Override
                    public void leftClick() {
                    }

                    @Override
                    public void rightClick() {
                    }
                })
                .create();
        builder.show();
    }

    @Override
    public void onCurtainMeasurementRetestFail(BaseErrorBean baseErrorBean) {
        // For this one code the "no" button is the contact option and opens the service center.
        if (TextUtil.textNotEmpty(baseErrorBean.getCode()) && baseErrorBean.getCode().equals("13060")) {
            TipDialog.with(this).title("温馨提示").isShowCloseBtn(true).message(baseErrorBean.getError()).noText("联系客服")
                    .yesText("知道了").onNo((v) -> {
                        Intent intent = new Intent(this, ServiceCenterActivity.class);
                        startActivity(intent);
                    }).show();
        } else {
            // An empty error text shows nothing at all.
            if (TextUtil.textNotEmpty(baseErrorBean.getError()))
                showMsgDialog(baseErrorBean.getError());
        }
    }


    /**
     * Second pass of the warranty check: caches the server reply and re-enters
     * checkWarrantyPeriod, which now takes the decision branch.
     */
    @Override
    public void onWarrantyPeriodCheck(AfterSaleCheckBean bean) {
        afterSaleCheckBean = bean;
        checkWarrantyPeriod();
    }

    /**
     * Null means no reply yet for the current action; onItemClick resets it before each check.
     */
    private AfterSaleCheckBean afterSaleCheckBean;
    public static final String TYPE_WARRANTY_EXPIRED = "WarrantyExpired";

    /**
     * Two-pass flow: with no cached result it requests one and returns; the reply calls back
     * through onWarrantyPeriodCheck, and the second call decides. Example: tapping "Repair"
     * requests a check, then a reply with allowApplyRepair true opens the repair page.
     */
    private void checkWarrantyPeriod() {
        if (afterSaleCheckBean == null) {
            presenter.warrantyPeriodCheck(payOrderId, action);
        } else {
            if (TextUtils.equals(action, "Apply_Claim")) {//申请索赔
                // A null flag counts as false, so a reply without allowApplyClaim shows the limit
                // dialog.
                boolean allowApplyClaim = afterSaleCheckBean.getPayload().getAllowApplyClaim() == null ? false : afterSaleCheckBean.getPayload().getAllowApplyClaim();
                if (!allowApplyClaim) {
                    showLimitApplyDialog(afterSaleCheckBean.getPayload().getMessage());
                } else {
                    gotoApplyClaim();
                }
            } else if (TextUtils.equals(action, "Repair")) { //申请维修
                // This flag is checked before allowApplyRepair; when true it shows only an
                // acknowledgement whose handler does nothing, even if repair would otherwise be
                // allowed.
                boolean hasApplyRepairCanNotApplyRepair = afterSaleCheckBean.getPayload().getHasApplyRepairCanNotApplyRepair() == null ? false : afterSaleCheckBean.getPayload().getHasApplyRepairCanNotApplyRepair();
                if (hasApplyRepairCanNotApplyRepair) {
                    TipDialog.with(getContext_2()).message(afterSaleCheckBean.getPayload().getMessage()).singleYesBtn()
                            .yesText("知道了").onYes((v) -> {

                            }).show();
                } else {
                    // As above, a null value counts as false and leads to the limit dialog.
                    boolean allowApplyRepair = afterSaleCheckBean.getPayload().getAllowApplyRepair() == null ? false : afterSaleCheckBean.getPayload().getAllowApplyRepair();
                    if (allowApplyRepair) {
                        gotoRepair();
                    } else {
                        showLimitApplyDialog(afterSaleCheckBean.getPayload().getMessage());
                    }
                }
            }
        }

    }

    /**
     * Passes the same order id under both the "Id" and "payOrderId" extras.
     */
    private void gotoApplyClaim() {
        Intent intent = new Intent(this, ShouhoupeichangshenqingActivity.class);
        intent.putExtra("Id", payOrderId);
        intent.putExtra("payOrderId", payOrderId);
        startActivity(intent);
    }

    /**
     * Opens the free or paid repair application with the order id under "Id".
     */
    private void gotoRepair() {
        Intent intent = new Intent(getActivity(), ShenqingmianfeihefufeiweixiuActivity.class);
        intent.putExtra("Id", payOrderId);
        startActivity(intent);
    }

}
