/*
 * Runs the screen for undoing an after-sales service request: the user picks a reason, optionally
 * chooses whether the empty-running fee is paid, and submits through the presenter. loadData asks
 * the presenter for data by the intent's "Id" extra, and getUndoCustomerServiceApplyReason stores
 * the reply, fills the reason list and shows or hides the fee section. onViewClicked reads that
 * stored reply when confirming, so confirmation depends on the reasons having arrived first. When
 * the submit result says payment is still needed, the id is kept and ThirdPayPresenter opens a pay
 * dialog. After an external payment, onResume asks the server whether the extension was paid and
 * closes the screen on success.
 */
package quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.chexiaoshouhou;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_core.utils.TosUtil;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.bean.AddFeeAlreadyBean;
import quaralix.esaisj.com.app.bean.AddFeeBukuanBean;
import quaralix.esaisj.com.app.bean.GetUndoCustomerServiceApplyReason;
import quaralix.esaisj.com.app.bean.IsExtensionPaidBean;
import quaralix.esaisj.com.app.bean.UndoCustomerServiceApply;
import quaralix.esaisj.com.app.dialog.CommonDialog;
import quaralix.esaisj.com.app.module.fragment.order.kongpaofei.KongpaofeixiangqingActivity;
import quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.fuwuqingqing.FuwuxiangqingActivity;
import quaralix.esaisj.com.app.pay.ThirdPayContract;
import quaralix.esaisj.com.app.pay.ThirdPayPresenter;
import quaralix.esaisj.com.app.service.IOrderApiService;
import quaralix.esaisj.com.app.utils.ToastUtils;
import quaralix.esaisj.com.app.widget.BottomSheetDialogUtil;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * 取消售后
 */
public class ChexiaoshouhouActivity extends BaseActivity<ChexiaoshouhouPresenter> implements ChexiaoshouhouView, ThirdPayContract.View {


    @BindView(R.id.abc)
    ActionBarCommon abc;
    @BindView(quaralix.esaisj.com.app.R.id.tv_chexiaoliyouxianshi)
    TextView tvChexiaoliyouxianshi;
    @BindView(quaralix.esaisj.com.app.R.id.et_jujueshuoming)
    EditText etJujueshuoming;
    @BindView(quaralix.esaisj.com.app.R.id.img_zhifukongpaofei)//需要
    ImageView imgZhifukongpaofei;
    @BindView(quaralix.esaisj.com.app.R.id.img_buyongzhifukongpaofei)//不需要
    ImageView imgBuyongzhifukongpaofei;
    @BindView(quaralix.esaisj.com.app.R.id.lin_xuyaoweixiu)//需要
    LinearLayout linXuyaoweixiu;
    @BindView(quaralix.esaisj.com.app.R.id.lin_bunengweixiu)//不需要
    LinearLayout linBunengweixiu;
    @BindView(quaralix.esaisj.com.app.R.id.lin_shuomingqingkuang)//说明情况
    LinearLayout lin_shuomingqingkuang;
    @BindView(quaralix.esaisj.com.app.R.id.lin_dingbutishi)
    LinearLayout linDingbutishi;
    /**
     * Stays empty until one of the two fee options is tapped; confirm only checks that it is
     * non-empty, and only when direct undo is not allowed.
     */
    private String xuanzhe = "";
    private Context context;
    private UndoCustomerServiceApply mUndoCustomerServiceApply;

    /**
     * Array copy of reasonsList for the bottom sheet; both are built from the same loop, so a
     * sheet index maps to the same entry in reasonsList.
     */
    private String[] strings;
    private List<String> reasonsList;
    /**
     * Set by getUndoCustomerServiceApplyReason; its direct-undo flag decides both the layout and
     * whether confirm requires a fee choice.
     */
    private GetUndoCustomerServiceApplyReason mGetUndoCustomerServiceApplyReason;
    /**
     * Starts false and is sent with every submit, so on the direct-undo path, where no option need
     * be tapped, false is sent.
     */
    private boolean IsPayEmptyRunningFee;//是否需要支付空跑费


    @Override
    protected int getLayoutId() {
        return quaralix.esaisj.com.app.R.layout.activity_chexiaoshouhou;
    }

    @Override
    protected ChexiaoshouhouPresenter initPresenter() {
        // Built here, alongside the screen presenter, because UndoCustomerServiceApply needs it to
        // open the pay dialog.
        thirdPayPresenter = new ThirdPayPresenter(this, this);
        return new ChexiaoshouhouPresenter();
    }

    @OnClick({quaralix.esaisj.com.app.R.id.img_zhifukongpaofei, quaralix.esaisj.com.app.R.id.lin_xuyaoweixiu,
            quaralix.esaisj.com.app.R.id.img_buyongzhifukongpaofei, quaralix.esaisj.com.app.R.id.lin_bunengweixiu,
            quaralix.esaisj.com.app.R.id.lin_jujueliyou, quaralix.esaisj.com.app.R.id.tv_queding})
    public void onViewClicked(View view) {
        // The icon and its row share one branch, so tapping either selects the same option.
        switch (view.getId()) {
            case quaralix.esaisj.com.app.R.id.img_zhifukongpaofei:
            case quaralix.esaisj.com.app.R.id.lin_xuyaoweixiu://需要啊 空跑费
                // The two icons behave as a radio pair: the chosen one gets yixuanzhong and the
                // other gets weixuanzhong.
                imgZhifukongpaofei.setImageResource(quaralix.esaisj.com.app.R.mipmap.yixuanzhong);
                imgBuyongzhifukongpaofei.setImageResource(quaralix.esaisj.com.app.R.mipmap.weixuanzhong);
                IsPayEmptyRunningFee = true;
                xuanzhe = "需要";
                break;
            case quaralix.esaisj.com.app.R.id.img_buyongzhifukongpaofei:
            case quaralix.esaisj.com.app.R.id.lin_bunengweixiu://不要啊  无空跑费
                imgZhifukongpaofei.setImageResource(quaralix.esaisj.com.app.R.mipmap.weixuanzhong);
                imgBuyongzhifukongpaofei.setImageResource(quaralix.esaisj.com.app.R.mipmap.yixuanzhong);
                IsPayEmptyRunningFee = false;
                xuanzhe = "不需要";
                break;
            case quaralix.esaisj.com.app.R.id.lin_jujueliyou://拒绝理由
                // The callback index is looked up in reasonsList, which lines up with strings
                // because both come from the same titles in the same order.
                BottomSheetDialogUtil.init(getActivity(), strings, "", (view1, index) -> tvChexiaoliyouxianshi.setText(reasonsList.get(index))).show();
                break;
            case quaralix.esaisj.com.app.R.id.tv_queding://确认

                // Checks run in order: reason first, then the fee choice, and each failure shows a
                // toast and submits nothing.
                if (StringUtils.isEmpty(tvChexiaoliyouxianshi.getText().toString().trim())) {
                    ToastUtils.show("请选择撤销理由");
                    return;
                }

                boolean canSubmit;
                // Direct undo skips the fee check; otherwise xuanzhe must hold "需要" or "不需要" from
                // a tap.
                if(mGetUndoCustomerServiceApplyReason.isIscandirectlyundo()){
                    canSubmit = true;
                }else{
                    if(!StringUtils.isEmpty(this.xuanzhe)){
                        canSubmit = true;
                    }else{
                        ToastUtils.show("请选择支付费用");
                        canSubmit=false;
                    }
                }
                if (canSubmit) {
                    // Sends the same "Id" extra used to load the reasons, the trimmed reason and
                    // explanation text, and the fee flag.
                    presenter.undoCustomerServiceApply(getIntent().getStringExtra("Id"),
                            tvChexiaoliyouxianshi.getText().toString().trim(),
                            etJujueshuoming.getText().toString().trim(),
                            IsPayEmptyRunningFee);
                }

                break;
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        context = this;
        TosUtil.tosInit(this);

    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void loadData() {
        presenter.getActivistOrderList(getIntent().getStringExtra("Id"));
    }

    @Override
    public void getUndoCustomerServiceApplyReason(GetUndoCustomerServiceApplyReason getUndoCustomerServiceApplyReason) {
        mGetUndoCustomerServiceApplyReason = getUndoCustomerServiceApplyReason;
        // Hiding both sections on direct undo matches confirm, which then skips the fee check.
        if (getUndoCustomerServiceApplyReason.isIscandirectlyundo()) {
            lin_shuomingqingkuang.setVisibility(View.GONE);
            linDingbutishi.setVisibility(View.GONE);
        } else {
            lin_shuomingqingkuang.setVisibility(View.VISIBLE);
            linDingbutishi.setVisibility(View.VISIBLE);
        }

        // Rebuilt on each callback from the reason titles in server order; an empty reasonlist
        // gives an empty array and an empty sheet.
        reasonsList = new ArrayList<>();
        for (int i = 0; i < getUndoCustomerServiceApplyReason.getReasonlist().size(); i++) {
            reasonsList.add(getUndoCustomerServiceApplyReason.getReasonlist().get(i).getTitle());
        }
        strings = new String[reasonsList.size()];
        reasonsList.toArray(strings);

    }

    @Override
    public void getError(String errormessage) {
    }

    @Override
    public void UndoCustomerServiceApply(UndoCustomerServiceApply undoCustomerServiceApply) {
        // Code 0 with operationStatus true finishes at once; code 0 with false means payment is
        // due; any other code only shows the message.
        if (undoCustomerServiceApply.getCode() == 0) {
            if (undoCustomerServiceApply.isOperationStatus()) {
                ToastUtils.show(undoCustomerServiceApply.getMsg());
                finish();
            } else {
                // Kept so onResume can query isExtensionPaid once the user comes back from paying
                // outside the app.
                extensionPayId = undoCustomerServiceApply.getExtensionPayId();
                mUndoCustomerServiceApply = undoCustomerServiceApply;
                thirdPayPresenter.showNativePayDialog("1", undoCustomerServiceApply.getPayOrderId(), undoCustomerServiceApply.getExtensionPayId(), true, true, true);
            }
        } else {
            ToastUtils.show(undoCustomerServiceApply.getMsg());
        }

    }

    @Override
    public void errorServiceApply(BaseErrorBean baseBean) {
        // For code "10086" the error body is parsed as AddFeeBukuanBean, and the left button opens
        // the detail dialog while isClickLeftDismiss(false) keeps this dialog open behind it.
        if (TextUtil.textNotEmpty(baseBean.getCode()) && baseBean.getCode().equals("10086")) {
            AddFeeBukuanBean addFeeBukuanBean = GsonUtils.fromJson(baseBean.getErrorBody(), AddFeeBukuanBean.class);
            CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
            builder.setContent(baseBean.getError())
                    .setLeft("补款明细")
                    .isRightButtonBlack(true)
                    .isClickLeftDismiss(false)
                    .setRight("知道了").setClickListener(new CommonDialog.IClickListener() {
                @Override
                public void leftClick() {
                    showBukuanDialog(addFeeBukuanBean.payload);
                }

                @Override
                public void rightClick() {
                }
            }).create().show();
        } else if (TextUtil.textNotEmpty(baseBean.getCode()) && baseBean.getCode().equals("10085")) {
            // For code "10085" the error body is parsed as AddFeeAlreadyBean, and the right button
            // routes by its payload.
            AddFeeAlreadyBean addFeeBukuanBean = GsonUtils.fromJson(baseBean.getErrorBody(), AddFeeAlreadyBean.class);
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setContent(baseBean.getError())
                    .setLeft("取消").setRight("立即审核").isRightButtonBlack(true)
                    .setClickListener(new CommonDialog.IClickListener() {

                        @Override
                        public void leftClick() {

                        }

                        @Override
                        public void rightClick() {
                            // A payload with aftersalesServiceId and extensionPayType 9 goes to
                            // FuwuxiangqingActivity; any other payload goes to
                            // KongpaofeixiangqingActivity by orderId, with type "4" for
                            // extensionPayType 6 and "7" otherwise; for example, type 6 without a
                            // service id gives "4".
                            if (addFeeBukuanBean.payload != null && TextUtil.textNotEmpty(addFeeBukuanBean.payload.aftersalesServiceId)) {
                                if (addFeeBukuanBean.payload.extensionPayType == 9) {
                                    Intent intent = new Intent(ActivityUtils.getTopActivity(), FuwuxiangqingActivity.class);
                                    intent.putExtra("Id", addFeeBukuanBean.payload.aftersalesServiceId);
                                    intent.putExtra("方式", "检测维修");
                                    ActivityUtils.getTopActivity().startActivity(intent);
                                } else {
                                    Intent intent = new Intent(ActivityUtils.getTopActivity(), KongpaofeixiangqingActivity.class);
                                    intent.putExtra("Id", addFeeBukuanBean.payload.orderId);
                                    if (addFeeBukuanBean.payload.extensionPayType == 6) {
                                        intent.putExtra("type", "4");
                                    } else {
                                        intent.putExtra("type", "7");
                                    }
                                    ActivityUtils.getTopActivity().startActivity(intent);
                                }

                            } else if (addFeeBukuanBean.payload != null) {
                                Intent intent = new Intent(ActivityUtils.getTopActivity(), KongpaofeixiangqingActivity.class);
                                intent.putExtra("Id", addFeeBukuanBean.payload.orderId);
                                if (addFeeBukuanBean.payload.extensionPayType == 6) {
                                    intent.putExtra("type", "4");
                                } else {
                                    intent.putExtra("type", "7");
                                }
                                ActivityUtils.getTopActivity().startActivity(intent);
                            }
                        }
                    }).create().show();

        } else {
            // Any other code, including an empty one, shows the error text with a single dismiss
            // button.
            TipDialog.with(this)
                    .message(baseBean.getError())
                    .singleYesBtn()
                    .yesText("知道了")
                    .onYes(dialog -> {

                    })
                    .show();
        }
    }

    /**
     * 补款记录弹窗
     */
    private void showBukuanDialog(AddFeeBukuanBean.PayloadBean payloadBean) {
        View layout = View.inflate(getActivity(), quaralix.esaisj.com.app.R.layout.dialog_bukuan_tips, null);
        // Fills reason, amount, status and handling time from the payload; the amount is formatted
        // with ArithUtil.doubleToString, and the ok button dismisses the dialog.
        CustomDialog.show((AppCompatActivity) getContext(), layout, (dialog, v) -> {
            TextView tv_reason = (TextView) v.findViewById(quaralix.esaisj.com.app.R.id.tv_reason);
            TextView tv_money = (TextView) v.findViewById(quaralix.esaisj.com.app.R.id.tv_money);
            TextView tv_status = (TextView) v.findViewById(quaralix.esaisj.com.app.R.id.tv_status);
            TextView tv_time = (TextView) v.findViewById(com.didi.chameleon.sdk.R.id.tv_time);
            tv_reason.setText(payloadBean.applyReason);
            tv_money.setText(ArithUtil.doubleToString(payloadBean.applyMoney));
            tv_status.setText(payloadBean.extensionPayStatus);
            tv_time.setText(payloadBean.dateCustomerHandle);


            v.findViewById(com.didi.chameleon.web.R.id.tv_ok).setOnClickListener(v1 -> {
                dialog.doDismiss();
            });

        }).setAlign(BaseDialog.ALIGN.DEFAULT)
                .setCustomLayoutParams(new RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT));
    }


    @Override
    public void onExtensionWalletPay(BaseBean baseBean, Double cost) {
        // On failure the server message is shown, or "付款失败" when that message is empty.
        if (baseBean.isSuccess()) {
            ToastUtils.show("付款成功");
            finish();
        } else if (ObjectUtils.isEmpty(baseBean.getMsg())) {
            ToastUtils.show("付款失败");
        } else {
            ToastUtils.show(baseBean.getMsg());
        }
    }

    /**
     * Set by onOrderExtensionPay and cleared by onExtensionPaid, so onResume checks payment only
     * once per pay attempt.
     */
    private boolean isPingAnAliPay = false;
    @Override
    protected void onResume() {
        super.onResume();
        // Needs both a started pay flow and a stored extensionPayId before querying the server.
        if (isPingAnAliPay && TextUtil.textNotEmpty(extensionPayId))
            isExtensionPaid(extensionPayId);

    }

    public void isExtensionPaid(String id) {
        // The loading dialog is dismissed in onError and in onComplete.
        showLoadingDialog();
        RetrofitUtils.create(IOrderApiService.class)
                .isExtensionPaid(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IsExtensionPaidBean>() {
                    @Override
                    public void onSuccess(IsExtensionPaidBean bean) {
                        ChexiaoshouhouActivity.this.onExtensionPaid(bean.payload);
                    }

                    @Override
                    public void onError(BaseErrorBean t) {
                        dismissLoadingDialog();
                        // A request error is reported as not paid, so the user sees "付款失败" and
                        // stays on the screen.
                        ChexiaoshouhouActivity.this.onExtensionPaid(false);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }

                });
    }

    private ThirdPayPresenter thirdPayPresenter;
    String extensionPayId;

    public void onExtensionPaid(boolean payload) {
        // Cleared before the result is handled, so a later onResume does not query again.
        isPingAnAliPay = false;
        if (payload) {
            ToastUtils.show("付款成功");
            finish();
        } else {
            ToastUtils.show("付款失败");
        }
    }

    @Override
    public void onOrderExtensionPay() {
        // Pay-flow callback that marks an external payment as started, so the next onResume checks
        // its status.
        isPingAnAliPay = true;
    }
}
