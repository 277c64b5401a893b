/*
 * Screen where the user picks or types a fee amount for an order, submits it, then pays through a
 * native pay dialog. On load it fetches the order's additional detail to learn whether the
 * customer pays, and that later picks the extension-pay dialog or the plain one. Preset buttons
 * fill the amount field and highlight themselves. The confirm button requires an amount of at
 * least 5 before asking the presenter to create the request, whose reply arrives in
 * PromoteHighOpinion. Pay callbacks only set flags; onResume reads them when the user comes back,
 * asks the server whether the payment went through, then finishes or shows a failure toast.
 */
package quaralix.esaisj.com.app.module.fragment.order.cuhaoping.shenqing;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_core.utils.TosUtil;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.MoneyEditText;
import quaralix.esaisj.com.app.bean.IsExtensionPaidBean;
import quaralix.esaisj.com.app.bean.OrderAdditionalDetail;
import quaralix.esaisj.com.app.bean.PayResultBean;
import quaralix.esaisj.com.app.bean.PayStatusBean;
import quaralix.esaisj.com.app.bean.PromoteHighOpinion;
import quaralix.esaisj.com.app.module.activity.main.MainActivity;
import quaralix.esaisj.com.app.pay.ThirdPayContract;
import quaralix.esaisj.com.app.pay.ThirdPayPresenter;
import quaralix.esaisj.com.app.router.PayResultRouter;
import quaralix.esaisj.com.app.service.IGoodsApiService;
import quaralix.esaisj.com.app.service.IOrderApiService;
import quaralix.esaisj.com.app.utils.ToastUtils;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Serves three roles at once: the view of its own presenter, the receiver of pay results through
 * PayResultRouter, and the ThirdPayContract.View that gets wallet, extension-pay and submit
 * callbacks from ThirdPayPresenter.
 */
public class ShenqingcuhaopingActivity extends BaseActivity<ShenqingcuhaopingPresenter> implements ShenqingcuhaopingView , PayResultRouter, ThirdPayContract.View {
    private Context context;
    @BindView(R.id.abc)
    ActionBarCommon abc;

    @BindView(quaralix.esaisj.com.app.R.id.et_qian)
    MoneyEditText etQian;
    @BindView(quaralix.esaisj.com.app.R.id.tv_5)
    TextView tv5;
    @BindView(quaralix.esaisj.com.app.R.id.tv_10)
    TextView tv10;
    @BindView(quaralix.esaisj.com.app.R.id.tv_20)
    TextView tv20;
    @BindView(quaralix.esaisj.com.app.R.id.tv_30)
    TextView tv30;
    /**
     * Set by onOrderExtensionPay and read in onResume. While true and a reply exists, each resume
     * re-checks the extension payment; onExtensionPaid clears it on success, failure or error.
     */
    private boolean isPingAnAliPay = false;
    /**
     * Set by submitPayCallback. onResume resets it before querying, so one submit leads to one
     * paid-status check.
     */
    private boolean submitPay = false;
    /**
     * Last successful reply from PromoteHighOpinion. Its data string is the id handed to extension
     * pay and later to isExtensionPaid.
     */
    private PromoteHighOpinion selectQuoted;
    private ThirdPayPresenter thirdPayPresenter;
    /**
     * Copied from the order detail's customer-pay flag. It stays false until that request
     * succeeds, so a failed load sends the user to the plain pay dialog.
     */
    private boolean isShifoufukuan;
    @Override
    protected ShenqingcuhaopingPresenter initPresenter() {
        // The pay presenter gets this activity twice: as the context and as the view that receives
        // its callbacks.
        thirdPayPresenter = new ThirdPayPresenter(this, this);
        return new ShenqingcuhaopingPresenter();
    }

    @Override
    protected int getLayoutId() {
        return quaralix.esaisj.com.app.R.layout.activity_shenqingcuhaoping;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        context=this;

        // Caps the field at 200000.0 and puts the cursor after any text already present.
        etQian.setMax(200000.0);
        etQian.setSelection(etQian.getText().length());
        TosUtil.tosInit(context);
    }

    @Override
    protected void loadData() {
        // The Intent extra "Id" is the order id. The same key is read again when submitting, when
        // opening either pay dialog and in the paid-status check.
        orderAdditionalDetail(getIntent().getStringExtra("Id"));
    }

    /**
     * Fetches the order's additional detail and keeps only its customer-pay flag, which
     * PromoteHighOpinion reads to choose the pay dialog. The loading dialog closes in onError or
     * onComplete, not in onSuccess.
     */
    public void orderAdditionalDetail(String getPayOrderID) {
        showLoadingDialog();

        HashMap<String, Object> map = new HashMap<>();
        map.put("payOrderID", getPayOrderID);
        RetrofitUtils.create(IOrderApiService.class)
                .orderAdditionalDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderAdditionalDetail>() {
                    @Override
                    public void onSuccess(OrderAdditionalDetail orderInfo) {
                       // Just copies the boolean, so each successful reply overwrites the earlier
                       // value.
                       if (orderInfo.getData().isIsCustomerPay()){
                           isShifoufukuan=true;
                       }else {
                           isShifoufukuan=false;
                       }
                    }

                    @Override
                    public void onError(BaseErrorBean e) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }

    @Override
    protected void initListen() {
        // All three bodies are empty, so typing changes no preset highlight. A typed "10" leaves
        // whichever button was last highlighted as it was.
        etQian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
/**
 * Gives the 5 preset the primary background and foreground color and resets the other three to the
 * grey look. setTv10, setTv20 and setTv30 do the same for their own button, so after any one call
 * only that button looks selected.
 */
public void setTv5(){
    tv5.setTextColor(getResources().getColor(quaralix.esaisj.com.app.R.color.foreground));
    tv5.setBackgroundDrawable(getResources().getDrawable(quaralix.esaisj.com.app.R.drawable.bg_color_primary));
    tv10.setTextColor(getResources().getColor(quaralix.esaisj.com.app.R.color.zhushi));
    tv10.setBackgroundDrawable(getResources().getDrawable(quaralix.esaisj.com.app.R.drawable.beijinghuise));
    tv20.setTextColor(getResources().getColor(quaralix.esaisj.com.app.R.color.zhushi));
    tv20.setBackgroundDrawable(getResources().getDrawable(quaralix.esaisj.com.app.R.drawable.beijinghuise));
    tv30.setTextColor(getResources().getColor(quaralix.esaisj.com.app.R.color.zhushi));
    tv30.setBackgroundDrawable(getResources().getDrawable(quaralix.esaisj.com.app.R.drawable.beijinghuise));
}
public void setTv10(){

    tv10.setTextColor(getResources().getColor(quaralix.esaisj.com.app.R.color.foreground));
    tv10.setBackgroundDrawable(getResources().getDrawable(quaralix.esaisj.com.app.R.drawable.bg_color_primary));
    tv20.setTextColor(getResources().getColor(quaralix.esaisj.com.app.R.color.zhushi));
    tv20.setBackgroundDrawable(getResources().getDrawable(quaralix.esaisj.com.app.R.drawable.beijinghuise));
    tv5.setTextColor(getResources().getColor(quaralix.esaisj.com.app.R.color.zhushi));
    tv5.setBackgroundDrawable(getResources().getDrawable(quaralix.esaisj.com.app.R.drawable.beijinghuise));
    tv30.setTextColor(getResources().getColor(quaralix.esaisj.com.app.R.color.zhushi));
    tv30.setBackgroundDrawable(getResources().getDrawable(quaralix.esaisj.com.app.R.drawable.beijinghuise));
}
    public void setTv20(){
        tv20.setTextColor(getResources().getColor(quaralix.esaisj.com.app.R.color.foreground));
        tv20.setBackgroundDrawable(getResources().getDrawable(quaralix.esaisj.com.app.R.drawable.bg_color_primary));
        tv5.setTextColor(getResources().getColor(quaralix.esaisj.com.app.R.color.zhushi));
        tv5.setBackgroundDrawable(getResources().getDrawable(quaralix.esaisj.com.app.R.drawable.beijinghuise));
        tv30.setTextColor(getResources().getColor(quaralix.esaisj.com.app.R.color.zhushi));
        tv30.setBackgroundDrawable(getResources().getDrawable(quaralix.esaisj.com.app.R.drawable.beijinghuise));
        tv10.setTextColor(getResources().getColor(quaralix.esaisj.com.app.R.color.zhushi));
        tv10.setBackgroundDrawable(getResources().getDrawable(quaralix.esaisj.com.app.R.drawable.beijinghuise));
    }
    public void setTv30(){
        tv30.setTextColor(getResources().getColor(quaralix.esaisj.com.app.R.color.foreground));
        tv30.setBackgroundDrawable(getResources().getDrawable(quaralix.esaisj.com.app.R.drawable.bg_color_primary));
        tv10.setTextColor(getResources().getColor(quaralix.esaisj.com.app.R.color.zhushi));
        tv10.setBackgroundDrawable(getResources().getDrawable(quaralix.esaisj.com.app.R.drawable.beijinghuise));
        tv5.setTextColor(getResources().getColor(quaralix.esaisj.com.app.R.color.zhushi));
        tv5.setBackgroundDrawable(getResources().getDrawable(quaralix.esaisj.com.app.R.drawable.beijinghuise));
        tv20.setTextColor(getResources().getColor(quaralix.esaisj.com.app.R.color.zhushi));
        tv20.setBackgroundDrawable(getResources().getDrawable(quaralix.esaisj.com.app.R.drawable.beijinghuise));
    }

    /**
     * One handler, wired by the generated binding, serves the four presets, the help icon and the
     * confirm button, switching on the clicked view's id.
     */
    @OnClick({quaralix.esaisj.com.app.R.id.img_wenhao, quaralix.esaisj.com.app.R.id.re_queding,quaralix.esaisj.com.app.R.id.tv_5,quaralix.esaisj.com.app.R.id.tv_10,quaralix.esaisj.com.app.R.id.tv_20,quaralix.esaisj.com.app.R.id.tv_30})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case quaralix.esaisj.com.app.R.id.tv_5:
                // Tapping a preset whose value is already in the field toggles it off: the field
                // is cleared and only that button goes grey. Example: with "10" in the field,
                // tapping 10 empties it, while tapping 20 writes "20" and highlights only 20. The
                // comparison is trimmed, so " 10 " also counts as 10.
                if (!etQian.getText().toString().trim().equals("5")){
                    setTv5();
                    etQian.setText("5");
                }else {
                    etQian.setText("");
                    tv5.setTextColor(getResources().getColor(quaralix.esaisj.com.app.R.color.zhushi));
                    tv5.setBackgroundDrawable(getResources().getDrawable(quaralix.esaisj.com.app.R.drawable.beijinghuise));
                }
                break;
            case quaralix.esaisj.com.app.R.id.tv_10:
                if (!etQian.getText().toString().trim().equals("10")){
                    setTv10();
                    etQian.setText("10");
                }else {
                    etQian.setText("");
                    tv10.setTextColor(getResources().getColor(quaralix.esaisj.com.app.R.color.zhushi));
                    tv10.setBackgroundDrawable(getResources().getDrawable(quaralix.esaisj.com.app.R.drawable.beijinghuise));
                }
                break;
            case quaralix.esaisj.com.app.R.id.tv_20:
                if (!etQian.getText().toString().trim().equals("20")){
                    setTv20();

                    etQian.setText("20");
                }else {
                    etQian.setText("");
                    tv20.setTextColor(getResources().getColor(quaralix.esaisj.com.app.R.color.zhushi));
                    tv20.setBackgroundDrawable(getResources().getDrawable(quaralix.esaisj.com.app.R.drawable.beijinghuise));
                }
                break;
            case quaralix.esaisj.com.app.R.id.tv_30:
                if (!etQian.getText().toString().trim().equals("30")){
                    setTv30();

                    etQian.setText("30");
                }else {
                    etQian.setText("");
                    tv30.setTextColor(getResources().getColor(quaralix.esaisj.com.app.R.color.zhushi));
                    tv30.setBackgroundDrawable(getResources().getDrawable(quaralix.esaisj.com.app.R.drawable.beijinghuise));
                }
                break;
            case quaralix.esaisj.com.app.R.id.img_wenhao:


                // A single-button explanation dialog; its yes action is empty.
                TipDialog.with(getContext())
                        .title("促好评")
                        .message("师傅完成服务后现场邀请客户前往您的店铺给予产品好评并拍照上传，等待您确认后即可获得该促好评费，若师傅未邀请到好评，该费用将退回。")
                        .singleYesBtn()
                        .singisLanseBtn()
                        .yesText("朕知道了")
                        .onYes(v -> {

                        })
                        .show();

                break;
            case quaralix.esaisj.com.app.R.id.re_queding:
                // Reads MoneyEditText.getValue rather than the raw text. An empty value shows a
                // dialog and sends nothing.
                String value = etQian.getValue();
                if (StringUtils.isEmpty(value)){
                    TipDialog.with(getContext())
                            .message("请选择促好评费用")
                            .singleYesBtn()
                            .yesText("朕知道了")
                            .onYes(v -> {
                            })
                            .show();
                }else {
                    // Amounts below 5 are refused with a toast. Example: "4.5" stops here, while
                    // "5" goes on to the presenter with the order id.
                    if (ArithUtil.stringToDouble(value)<5){
                        ToastUtils.show("您输入的金额不能小于5元，请重新输入");

                        return;
                    }
                    // The presenter's answer comes back through
                    // PromoteHighOpinion(PromoteHighOpinion) below.
                    presenter.PromoteHighOpinion(getIntent().getStringExtra("Id"),value);
                }
                break;
        }
    }

    @Override
    public void PromoteHighOpinion(PromoteHighOpinion quoted) {

        // Code 0 is success. The reply is stored so onResume can check payment for its data id. A
        // customer-pay order opens extension pay with that id; any other order opens the plain
        // dialog keyed by the Intent's tradeOrderId.
        if (quoted.getCode()== 0){
            selectQuoted=quoted;
            if (isShifoufukuan){
                extensionPay(quoted.getData());

            }else {
                nowPay();
            }
        }else {
            ToastUtils.show(quoted.getMsg());
        }
    }

    @Override
    public void onPayResult(PayResultBean bean) {
        // Ignores results that isAliPay rejects for this screen. Only type 1 with code 0 counts as
        // paid and opens MainActivity; anything else shows the returned message.
        if (!bean.isAliPay(this)) {
            return;
        }
        if (bean.getType() == 1 && bean.getCode() == 0) {
            ToastUtils.show("支付成功");
            MainActivity.startActivity(this);
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void onExtensionWalletPay(BaseBean baseBean, Double totalPrice) {
        // Closes the screen only on success. On failure the user stays on the screen and can
        // submit again.
        if (baseBean.isSuccess()) {
            ToastUtils.show("促好评成功");
            finish();
        } else {
            ToastUtils.show("促好评失败");
        }
    }

    @Override
    public void onWalletPay(BaseBean baseBean, Double totalPrice) {

        // Same outcome as the extension wallet callback, but the screen is finished before the
        // toast is shown.
        if (baseBean.isSuccess()) {
            finish();
            ToastUtils.show("促好评成功");
        } else {
            ToastUtils.show("促好评失败");
        }
    }

    /**
     * Opens the dialog with first argument "0", the order id, the Intent's tradeOrderId and an
     * empty string. extensionPay instead passes "1" and the id returned by PromoteHighOpinion,
     * with a shorter argument list.
     */
    private void nowPay() {
        thirdPayPresenter.showNativePayDialog("0",
                getIntent().getStringExtra("Id"),
                getIntent().getStringExtra("tradeOrderId"),
                "",
                false,
                true, true, true);
    }

    private void extensionPay(String extensionPayID) {
        thirdPayPresenter.showNativePayDialog("1",
                getIntent().getStringExtra("Id"),
                extensionPayID,
                true, true, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Extension-pay check. It runs on every resume while the flag is set and a reply is
        // stored, and stops once onExtensionPaid clears the flag.
        if (isPingAnAliPay) {
            if (selectQuoted != null) {
                isExtensionPaid(selectQuoted.getData());
            }
        }
        // Plain-pay check. The flag is cleared first and the pay dialog closed, then the order id
        // is sent under "ids" to ask whether the order is paid.
        if (submitPay) {
            submitPay = false;
            if (thirdPayPresenter != null) {
                thirdPayPresenter.closePayDialog();
            }
            Map<String, String> map = new HashMap<>();
            map.put("ids", getIntent().getStringExtra("Id"));
            showLoadingDialog();
            RetrofitUtils.create(IGoodsApiService.class)
                    .checkOrderPaidByOrderIds(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<PayStatusBean>() {
                        @Override
                        public void onSuccess(PayStatusBean bean) {

                            // A true payload closes the screen with a success toast; false leaves
                            // it open with a failure toast.
                            if (bean.payload) {
                                finish();
                                ToastUtils.show("促好评成功");
                            } else {
                                ToastUtils.show("促好评失败");
                            }

                        }

                        @Override
                        public void onError(BaseErrorBean e) {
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

    /**
     * Asks whether the extension payment with this id was made. Success and error both end in
     * onExtensionPaid, and an error counts as unpaid.
     */
    public void isExtensionPaid(String ExtensionId) {
        showLoadingDialog();
        RetrofitUtils.create(IOrderApiService.class)
                .isExtensionPaid(ExtensionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IsExtensionPaidBean>() {
                    @Override
                    public void onSuccess(IsExtensionPaidBean BaseBean) {

                        onExtensionPaid(BaseBean.payload);

                    }

                    @Override
                    public void onError(BaseErrorBean e) {
                        dismissLoadingDialog();
                        onExtensionPaid(false);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }

    /**
     * Clears the extension-pay flag before acting on the result, so a later resume does not query
     * again. It finishes only when the payment was made.
     */
    public void onExtensionPaid(boolean BaseBean) {

        isPingAnAliPay = false;

        if (BaseBean) {
            finish();
            ToastUtils.show("促好评成功");
        } else {
            ToastUtils.show("促好评失败");
        }



    }

    @Override
    public void onOrderExtensionPay() {
        // Only marks that an extension payment has started; the actual check happens in onResume
        // when the user returns to this screen.
        isPingAnAliPay = true;
    }

    @Override
    public void submitPayCallback(Double totalPrice) {
        // totalPrice is not used. The flag alone makes the next onResume query the paid status.
        submitPay = true;
    }
}
