/*
 * Lets the user set an urgent fee for the order named by the intent extra "Id", checks it against
 * a server quota, submits it, and then opens payment. initView asks the presenter for the quota,
 * and ongetExpeditedFeeQuota fills in the tips, the hint and a default fee. loadData fetches the
 * order's current urgent cost and its customer-pay flag. Confirming validates the entry with
 * isCheckInput and calls presenter.FactoryUrgent, whose successful reply picks extensionPay or
 * nowPay based on that flag. Payment results arrive through the wallet, third-party and cancel
 * callbacks, while onOrderExtensionPay and submitPayCallback only raise flags that the next
 * onResume turns into a server status query.
 */
package quaralix.esaisj.com.app.module.fragment.order.jiajifei;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.FactoryUrgent;
import quaralix.esaisj.com.app.bean.FeeQuotaBean;
import quaralix.esaisj.com.app.bean.OrderAdditionalDetail;
import quaralix.esaisj.com.app.bean.PayResultBean;
import quaralix.esaisj.com.app.bean.PayStatusBean;
import quaralix.esaisj.com.app.pay.ThirdPayContract;
import quaralix.esaisj.com.app.pay.ThirdPayPresenter;
import quaralix.esaisj.com.app.router.PayResultRouter;
import quaralix.esaisj.com.app.service.IGoodsApiService;
import quaralix.esaisj.com.app.utils.SettingsUtil;
import quaralix.esaisj.com.app.utils.ToastUtils;

public class ShenqingjiajiActivity extends BaseActivity<ShenqingjiajiPresenter> implements ShenqingjiajiView, PayResultRouter, ThirdPayContract.View {

    @BindView(R.id.tv_jiajijiner)
    TextView tvJiajijiner;//加急费用
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.et_urgent_price)
    EditText et_urgent_price;//加急费
    @BindView(R.id.ll_urgent_modify)
    LinearLayout ll_urgent_modify;//编辑加急费
    @BindView(R.id.re_queding)
    RelativeLayout re_queding;//确定按钮
    @BindView(R.id.rl_urgent)
    RelativeLayout rl_urgent;//加急布局
    private Context context;
    /**
     * Copied from the order detail's customer-pay flag and stays false until loadData's request
     * succeeds. It selects extensionPay over nowPay, and it keeps the screen open when payment is
     * cancelled.
     */
    private boolean isShifoufukuan;
    private double money;
    /**
     * Stored only for a code 0 reply. Its data is the id passed to extensionPay and later to
     * isExtensionPaid.
     */
    private FactoryUrgent factoryUrgent;
    private ThirdPayPresenter thirdPayPresenter;// 支付与结果查询
    /**
     * Raised by onOrderExtensionPay and lowered only in onExtensionPaid, so every resume in
     * between repeats the paid check.
     */
    private boolean isPingAnAliPay = false;
    /**
     * One-shot flag: raised by submitPayCallback and reset by the next onResume.
     */
    private boolean submitPay = false;
    /**
     * Null until the quota request succeeds; while it is null, isCheckInput skips the range check.
     */
    private FeeQuotaBean feeQuotaBean;

    @Override
    protected ShenqingjiajiPresenter initPresenter() {
        thirdPayPresenter = new ThirdPayPresenter(this, this);
        return new ShenqingjiajiPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shenqingjiaji;
    }

    @Override
    protected void initView() {
        context = this;
        // Tapping the row moves focus into the fee field, which triggers the focus listener below.
        rl_urgent.setOnClickListener(view -> {
            et_urgent_price.requestFocus();
        });
        et_urgent_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // While the field is being edited, the edit row is hidden. When focus leaves, the
                // row returns and the entry is validated, so an out-of-range value is reported as
                // soon as focus moves away.
                if (b) {
                    ll_urgent_modify.setVisibility(View.GONE);
                } else {
                    ll_urgent_modify.setVisibility(View.VISIBLE);
                    isCheckInput();
                }
            }
        });
        // The quota request starts here, before loadData's detail request.
        presenter.getExpeditedFeeQuota();

    }

    /**
     * Returns true only when the text parses as a number within the quota's bounds, or when no
     * quota has arrived yet; each failure shows a toast. Empty text also hides the edit row. The
     * result is never null.
     */
    private Boolean isCheckInput() {
        Boolean isSuc = false;
        if (TextUtil.textNotEmpty(et_urgent_price.getText().toString())) {
            Double price;
            try {
                price = Double.valueOf(et_urgent_price.getText().toString());
            } catch (NumberFormatException e) {
                ToastUtils.show("请输入加急费");
                return isSuc;
            }
            if (feeQuotaBean!=null){
                // intValue truncates the bounds to whole units. A maxPrice of 99.9 becomes 99, so
                // an entry of 99.5 is rejected; a minPrice of 20.5 becomes 20, so 20.2 passes. A
                // missing bound is not checked.
                Integer minPricre = feeQuotaBean.payload.minPrice != null ? feeQuotaBean.payload.minPrice.intValue() : null;
                Integer maxPricre = feeQuotaBean.payload.maxPrice != null ? feeQuotaBean.payload.maxPrice.intValue() : null;
                if (minPricre != null && price<minPricre){
                    ToastUtils.show("加急费不能低于"+minPricre+"元");
                    return isSuc;
                }else if (maxPricre != null && price>maxPricre){
                    ToastUtils.show("加急费不能高于"+maxPricre+"元");
                    return isSuc;
                }
            }
            return true;
        } else {
            ToastUtils.show("请输入加急费");
            ll_urgent_modify.setVisibility(View.GONE);
        }
        return isSuc;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initListen() {
    }

    @Override
    protected void loadData() {

        // The same "Id" extra serves as the payOrderID for this detail request, the fee submission
        // and both payment dialogs.
        orderAdditionalDetail(getIntent().getStringExtra("Id"));
    }

    //获取加急费信息
    public void orderAdditionalDetail(String payOrderID) {
        // Calls EasyHttp directly with the bearer token. Any error closes the activity, so the
        // screen never stays open without the detail.
        EasyHttp.post("api/Additional/OrderAdditionalDetail?_c=1")
                .headers("Authorization", "Bearer "+ SettingsUtil.getToken())
                .params("payOrderID", payOrderID)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();
                        ToastUtils.show(e.getMessage());
                        finish();
                    }

                    @Override
                    public void onSuccess(String response) {
                        OrderAdditionalDetail orderAdditionalDetail = GsonUtils.fromJson(response, OrderAdditionalDetail.class);
                        // Formats the cost with two decimals, so 25 shows as "¥ 25.00".
                        tvJiajijiner.setText("¥ " + new DecimalFormat("0.00").format(orderAdditionalDetail.getData().getFactoryUrgentCost()));
                        if (orderAdditionalDetail.getData().isIsCustomerPay()) {
                            isShifoufukuan = true;
                        } else {
                            isShifoufukuan = false;
                        }
                    }
                });
    }

    @Override
    public void FactoryUrgent(FactoryUrgent FactoryUrgent) {
        // Code 0 means the fee was accepted. Any other code only toasts the message and leaves
        // factoryUrgent unchanged.
        if (FactoryUrgent.getCode() == 0) {
            factoryUrgent = FactoryUrgent;
            if (isShifoufukuan) {
                extensionPay(FactoryUrgent.getData());
            } else {
                nowPay();
            }
        } else {
            ToastUtils.show(FactoryUrgent.getMsg());
        }
    }

    @Override
    public void onExtensionPaid(boolean booleanbean) {
        // Cleared on either outcome, so later resumes stop re-checking.
        isPingAnAliPay=false;//支付宝支付成功加急标记进行修改
        if (booleanbean) {
            finish();
            ToastUtils.show("加急成功");
        } else {
            ToastUtils.show("加急失败");
        }
    }
    @Override
    public void ongetExpeditedFeeQuota(FeeQuotaBean FeeQuotaBean) {
        feeQuotaBean=FeeQuotaBean;
        // The range text is added to the tips and the hint only when the server sent one.
        if (TextUtil.textNotEmpty(FeeQuotaBean.payload.showRange)){
            tv_tips.setText("加急费"+FeeQuotaBean.payload.showRange+"，加急成功后，平台会火速通知该区域师傅接单。师傅接单后，会立即联系客户预约上门服务。");
            et_urgent_price.setHint("请输入加急费"+FeeQuotaBean.payload.showRange);
        }
        if (FeeQuotaBean.payload.minPrice!=null){
            // Prefills the minimum, so confirming without editing submits the lowest allowed fee.
            et_urgent_price.setText(FeeQuotaBean.payload.minPrice.toString());
        }

    }
    @Override
    public void showMsg(BaseErrorBean baseErrorBean) {
        ToastUtils.show(baseErrorBean.getError());
    }

    @OnClick({R.id.re_queding, R.id.img_wenhao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_queding:
                // Clearing focus first restores the edit row through the focus listener before
                // validation runs here.
                et_urgent_price.clearFocus();
                if (isCheckInput()){
                    // Sends the trimmed text as urgentMoney; the reply comes back in
                    // FactoryUrgent.
                    presenter.FactoryUrgent(getIntent().getStringExtra("Id"), et_urgent_price.getText().toString().trim());
                }

                break;
            case R.id.img_wenhao:
                TipDialog.with(getContext())
                        .title("加急订单")
                        .message("加急费最低20元起，订单价格超过100元，按订单价格的20%收取加急费。加急成功后，我们会火速通知该区域的师傅报价或接单。")
                        .singleYesBtn().singisLanseBtn().yesText("朕知道了").onYes(v -> {

                }).show();
                break;
        }

    }

    @Override
    public void onPayResult(PayResultBean bean) {
        // Results for which isAliPay(this) is false are ignored by this screen.
        if (!bean.isAliPay(this)) {
            return;
        }
        if (bean.getCode() == 0) {
            ToastUtils.show("支付成功");
            finish();
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void onExtensionWalletPay(BaseBean baseBean, Double totalPrice) {
        if (baseBean.isSuccess()) {
            ToastUtils.show("加急成功");
            finish();
        } else {
            ToastUtils.show("加急失败");
        }
    }

    @Override
    public void onWalletPay(BaseBean baseBean, Double totalPrice) {
        if (baseBean.isSuccess()) {
            ToastUtils.show("加急成功");
            finish();
        } else {
            ToastUtils.show("加急失败");
        }
    }

    @Override
    public void onPayActiveCancel() {//取消支付调用
        // Only the non-customer-pay path closes the screen on cancel; otherwise the screen stays
        // open.
        if (!isShifoufukuan) {
            finish();
        }
    }

    //立即加急付费
    private void nowPay() {
        // Opens the payment dialog with type "0" for the order Id and the tradeOrderId extra.
        thirdPayPresenter.showNativePayDialog("0", getIntent().getStringExtra("Id"), getIntent().getStringExtra("tradeOrderId"), "", false, true, true, true);

    }

    //加急申请付费
    private void extensionPay(String extensionPayID) {
        // Opens the payment dialog with type "1" for the extension id returned by FactoryUrgent.
        thirdPayPresenter.showNativePayDialog("1", getIntent().getStringExtra("Id"), extensionPayID, false, true, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isPingAnAliPay){
            // The extension id comes from the stored FactoryUrgent reply; without that reply, no
            // check is made.
            if (factoryUrgent!=null){
                presenter.isExtensionPaid(factoryUrgent.getData());//判断加急申请的订单是不是已经支付
            }
        }
        if (submitPay) {
            // Reset before the query so a later resume does not repeat it. The pay dialog is then
            // closed, and the server is asked whether the order Id has been paid.
            submitPay = false;
            if (thirdPayPresenter != null) {
                thirdPayPresenter.closePayDialog();
            }
            Map<String, String> map = new HashMap<>();
            map.put("ids", getIntent().getStringExtra("Id"));
            showLoadingDialog();
            //查询订单支付状态
            RetrofitUtils.create(IGoodsApiService.class)
                    .checkOrderPaidByOrderIds(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<PayStatusBean>() {
                        @Override
                        public void onSuccess(PayStatusBean payBean) {
                            // A payload of true means paid, and the screen closes. False leaves it
                            // open with a failure toast.
                            if (payBean.payload) {
                                finish();
                                ToastUtils.show("加急成功");
                            } else {
                                ToastUtils.show("加急失败");
                            }
                        }

                        @Override
                        public void onError(BaseErrorBean baseErrorBean) {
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
    public void onOrderExtensionPay() {
        // Only raises the flag; the paid check runs on the next onResume.
        isPingAnAliPay = true;
    }

    @Override
    public void submitPayCallback(Double totalPrice) {
        // Only raises the flag; the status query runs on the next onResume.
        submitPay = true;
    }

}
