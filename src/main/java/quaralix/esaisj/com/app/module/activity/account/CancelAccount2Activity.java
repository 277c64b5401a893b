/*
 * Runs the account-cancellation step that first checks, on every resume, whether the account can
 * be closed. It then shows either a reason picker (llYes) or a list of blocking conditions (llNo)
 * whose rows open the screens that clear them. The picker keeps the chosen option in
 * indexOfChooseReason and the text in reason, and next() forwards both together with the incoming
 * phone to CancelAccount3Activity. View-model LiveData callbacks handle paying a service penalty
 * by Alipay or wallet and checking whether a withdrawal is allowed. An Alipay payment runs on a
 * worker thread and reports back through mHandler_ZFB.
 */
package quaralix.esaisj.com.app.module.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.CannotCancelAccountAdapter;
import quaralix.esaisj.com.app.base.mvvm.BaseDataBindingActivity;
import quaralix.esaisj.com.app.base.mvvm.BaseLiveDataWrapper;
import quaralix.esaisj.com.app.bean.BooleanBean;
import quaralix.esaisj.com.app.bean.CannotCancelAccountReasonBean;
import quaralix.esaisj.com.app.bean.CheckCancelAccountBean;
import quaralix.esaisj.com.app.bean.DoAlipayPenalty;
import quaralix.esaisj.com.app.bean.GetFinanceAccount;
import quaralix.esaisj.com.app.bean.PayResult;
import quaralix.esaisj.com.app.bean.WaitHandleTraderPenaltys;
import quaralix.esaisj.com.app.bean.WalletPayPenalty;
import quaralix.esaisj.com.app.databinding.ActivityCancelAccount2Binding;
import quaralix.esaisj.com.app.dialog.CommonDialog;
import quaralix.esaisj.com.app.module.activity.service.ServiceCenterActivity;
import quaralix.esaisj.com.app.module.fragment.wall.WallActivity;
import quaralix.esaisj.com.app.module.fragment.wall.yuertixian.TakeCashActivity;
import quaralix.esaisj.com.app.module.fragment.wall.zhanghuchongzhi.zhongzhizhuangtai.ChongzhichenggongActivity;
import quaralix.esaisj.com.app.utils.ToastUtils;
import quaralix.esaisj.com.app.viewmodel.CancelAccountViewModel;

public class CancelAccount2Activity extends BaseDataBindingActivity<CancelAccountViewModel, ActivityCancelAccount2Binding> {

    /**
     * Read from the "string_phone" intent extra and passed on unchanged under the same key; it
     * stays null when the activity has no intent.
     */
    private String phone;
    /**
     * Text sent as "string_reason". updateCheckLayout sets it to a fixed sentence for options 1 to
     * 4 and to "" for option 5 or no choice, and next() rebuilds it from the typed text for option
     * 5.
     */
    private String reason;

    /**
     * 0 means nothing is chosen; 1 to 5 select iv1 to iv5, and 5 is the free-text option.
     */
    private int indexOfChooseReason; //选择了哪个选项

    /**
     * The same list instance is handed to cannotAdapter, so the check callback clears and refills
     * it in place and then notifies the adapter instead of replacing it.
     */
    private List<CannotCancelAccountReasonBean> cannotBeanList;
    private CannotCancelAccountAdapter cannotAdapter;

    /**
     * Filled from the check payload only when it reports at least one unfinished order.
     */
    private List<String> inProgressOrderIds; //未完结订单id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_account2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (getIntent() != null) {
            phone = getIntent().getStringExtra("string_phone");
        }
        cannotBeanList = new ArrayList<>();
        cannotAdapter = new CannotCancelAccountAdapter(cannotBeanList);
        // Rows are dispatched on their title text, so these cases must match the titles built in
        // the check callback character for character; a title with no matching case does nothing
        // when tapped.
        cannotAdapter.setOnItemClickListener((adapter, view, position) -> {
            String title = cannotBeanList.get(position).getTitle();
            switch (title) {
                case "账号内有未完结的订单":
                    ActivityUtils.startActivity(OutstandingOrdersActivity.class);
                    break;
                case "账号内有欠款":
                    // Asks the view model for pending penalties instead of opening a screen
                    // directly.
                    mViewModel.getWaitHandleTraderPenalty();
                    break;
                case "钱包里有余额":
                case "钱包里有平安余额":
                    ActivityUtils.startActivity(WallActivity.class);
                    break;
                case "推荐用户余额有资产":
                    TipDialog.with(CancelAccount2Activity.this)
                            .message("移动端暂不支持“推荐用户提现”，请到【示例服务】PC端用支付宝提现！")
                            .singleYesBtn()
                            .yesText("知道了")
                            .setButtonTextColor(R.color.neirong)
                            .onYes(v -> {

                            })
                            .show();
                    break;
            }
        });

        binding.rvCannot.setLayoutManager(new LinearLayoutManager(this));
        binding.rvCannot.setAdapter(cannotAdapter);

        // Only the counter label reacts to typing; the two other callbacks are required by
        // TextWatcher and are left empty.
        binding.etOtherReasons.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 50, e.g. 12 typed characters give "12/50".
                binding.tvLimit.setText(s.length() + "/50");
            }
        });

        // Observers are registered once here, while the data request itself is issued in onResume.
        initData();

    }

    @Override
    protected void onBoundViewModel() {
        // Gives the layout's data-binding click expressions their handler object.
        binding.setClick(new ClickEvent());
    }


    /**
     * Registers one observer per view-model stream; each returns early on a null wrapper or
     * missing data, leaving the screen as it was.
     */
    private void initData() {
        // 判定数据返回
        mViewModel.liveDataCheck
                .observe(this, (BaseLiveDataWrapper<CheckCancelAccountBean> wrapper) -> {
                    // A failed or empty check leaves both panels in their previous visibility.
                    if (wrapper == null || wrapper.data == null || !wrapper.data.isSuccess()) {
                        return;
                    }
                    CheckCancelAccountBean.PayloadBean payload = wrapper.data.getPayload();
                    if (payload == null) {
                        return;
                    }

                    // A closable account shows only the reason picker.
                    if (payload.getCanBeClosed()) {
                        binding.llNo.setVisibility(View.GONE);
                        binding.llYes.setVisibility(View.VISIBLE);
                    } else {
                        binding.llNo.setVisibility(View.VISIBLE);
                        binding.llYes.setVisibility(View.GONE);
                        // Cleared before rebuilding so that a check repeated on each resume does
                        // not add duplicate rows.
                        cannotBeanList.clear();

                        //有未完结的订单
                        if (payload.getInProgressOrderIds() != null && payload.getInProgressOrderIds().size() > 0) {
                            inProgressOrderIds = payload.getInProgressOrderIds();
                            CannotCancelAccountReasonBean reasonBean = new CannotCancelAccountReasonBean("账号内有未完结的订单",
                                    "等所有订单已完结后，再进行注销（如订单已全部完结或关闭，仍无法注销，请联系客服处理！）");
                            cannotBeanList.add(reasonBean);
                        }

                        // Balances arrive as strings and must be numeric text to parse; only a
                        // value above zero blocks, e.g. "0.00" parses to 0 and adds no row.
                        if (TextUtil.textNotEmpty(payload.accountBalance) && Double.parseDouble(payload.accountBalance) > 0) {
                            CannotCancelAccountReasonBean reasonBean = new CannotCancelAccountReasonBean("钱包里有余额",
                                    "需提现完全部余额");
                            cannotBeanList.add(reasonBean);
                        }

                        if (TextUtil.textNotEmpty(payload.rebateBalance) && Double.parseDouble(payload.rebateBalance) > 0) {
                            CannotCancelAccountReasonBean reasonBean = new CannotCancelAccountReasonBean("推荐用户余额有资产",
                                    "需提现完全部资产");
                            cannotBeanList.add(reasonBean);
                        }

                        cannotAdapter.notifyDataSetChanged();

                        // If the server reports the account as not closable but none of the three
                        // conditions apply, the picker is shown instead of an empty list.
                        if (cannotBeanList.size() < 1) {
                            binding.llNo.setVisibility(View.GONE);
                            binding.llYes.setVisibility(View.VISIBLE);
                        }
                    }
                });
        //注销前账户信息回调
        mViewModel.liveDataMyAccount
                .observe(this, (BaseLiveDataWrapper<GetFinanceAccount> wrapper) -> {
                    // Requires an ok wrapper and a non-empty currentBalance before handing the
                    // balance to showTraderPenaltyDialog.
                    if (wrapper == null || !wrapper.isOk()) return;
                    if (wrapper.data == null || wrapper.data.payload == null || !TextUtil.textNotEmpty(wrapper.data.payload.currentBalance))
                        return;
                    showTraderPenaltyDialog(wrapper.data.payload.currentBalance);
                });
        //支付宝扣服务欠款回调
        mViewModel.liveDataDoAlipay
                .observe(this, (BaseLiveDataWrapper<DoAlipayPenalty> wrapper) -> {
                    if (wrapper == null || !wrapper.isOk() || wrapper.data == null)
                        return;
                    // Code 0 with a non-blank result means the result is an Alipay order string
                    // for PayTask.payV2. That call blocks until the payment UI finishes, so it
                    // runs on a new thread; the true argument asks the SDK to show its loading
                    // indicator.
                    if (wrapper.data.getCode() == 0 && !StringUtils.isTrimEmpty(wrapper.data.getResult())) {
                        Runnable payRunnable = () -> {
                            PayTask alipay = new PayTask(CancelAccount2Activity.this);
                            Map<String, String> result = alipay.payV2(wrapper.data.getResult(), true);
                            // The result map cannot update views from the worker thread, so it is
                            // wrapped in a Message tagged SDK_PAY_FLAG and posted to mHandler_ZFB.
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler_ZFB.sendMessage(msg);
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else {
                        // Code -1 shows the server text in a dialog when there is one and a
                        // generic "支付失败" toast otherwise.
                        if (wrapper.data.getCode() == -1) {
                            if (!StringUtils.isTrimEmpty(wrapper.data.getResult())) {
                                new CommonDialog.Builder(CancelAccount2Activity.this)
                                        .setTitle("提示")
                                        .setContent(wrapper.data.getResult())
                                        .setLeft("联系客服")
                                        .setRight("好的，知道了")
                                        .setClickListener(new CommonDialog.IClickListener() {
                                            @Override
                                            public void leftClick() {
                                            }

                                            @Override
                                            public void rightClick() {
                                            }
                                        }).create().show();
                            } else {
                                ToastUtils.show("支付失败");
                            }
                        } else {
                            // Any other code toasts the server text, falling back to "支付失败" when
                            // it is blank.
                            ToastUtils.show(!StringUtils.isTrimEmpty(wrapper.data.getResult()) ? wrapper.data.getResult() : "支付失败");
                        }
                    }
                });
        //钱包扣服务欠款回调
        mViewModel.liveDataWalletPay
                .observe(this, (BaseLiveDataWrapper<WalletPayPenalty> wrapper) -> {
                    if (wrapper == null || !wrapper.isOk() || wrapper.data == null)
                        return;
                    // Only code 0 acts, opening the success screen with the penalty amount under
                    // the "充值金额" extra; it returns without navigating when traderPenaltyBean is
                    // null.
                    if (wrapper.data.getCode() == 0) {
                        if (traderPenaltyBean == null) return;
                        Intent intent = new Intent(CancelAccount2Activity.this, ChongzhichenggongActivity.class);
                        intent.putExtra("充值金额", ArithUtil.doubleToString(traderPenaltyBean.getPenaltyMoney()));
                        startActivity(intent);
                        ToastUtils.show(wrapper.data.getMsg());
                    }
                });
        //判断是否可以提现回调
        mViewModel.liveDataDrawalsCondition
                .observe(this, (BaseLiveDataWrapper<BooleanBean> wrapper) -> {
                    // A failed call still surfaces the server error message when an errorBean is
                    // present.
                    if (wrapper == null || !wrapper.isOk() || wrapper.data == null) {
                        if (wrapper != null && wrapper.errorBean != null) {
                            ToastUtils.show(wrapper.errorBean.getMsg());
                        }
                        return;
                    }
                    // payload true opens the cash-out screen; false toasts the server message
                    // explaining why.
                    if (wrapper.data.payload) {
                        ActivityUtils.startActivity(TakeCashActivity.class);
                    } else {
                        ToastUtils.show(wrapper.data.getMsg());
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Checking on every resume refreshes the blocking list after the user returns from the
        // orders, wallet or cash-out screens.
        mViewModel.getCheckCancelAccount();
    }

    /**
     * Methods are called from the layout through the binding's click variable.
     */
    public class ClickEvent {

        public void contactCustomerService() {
            ActivityUtils.startActivity(ServiceCenterActivity.class);
        }

        /**
         * Tapping the selected option again clears it, e.g. index 3 tapped on 3 becomes 0, while
         * tapping 2 moves the selection to 2.
         */
        public void chooseReason(View v, int i) {
            if (indexOfChooseReason == i) {
                indexOfChooseReason = 0;
            } else {
                indexOfChooseReason = i;
            }
            updateCheckLayout();
        }


        public void next() {
            // Blocks moving on while nothing is chosen.
            if (indexOfChooseReason < 1) {
                ToastUtils.show("请选择注销原因");
                return;
            }
            // Option 5 needs non-blank typed text; the reason becomes "其他原因；" followed by the text
            // as entered, untrimmed.
            if (indexOfChooseReason == 5) {
                if (StringUtils.isTrimEmpty(binding.etOtherReasons.getText().toString())) {
                    ToastUtils.show("请输入注销原因");
                    return;
                } else {
                    reason = "其他原因；" + binding.etOtherReasons.getText().toString();
                }
            }
            Intent intent = new Intent(CancelAccount2Activity.this, CancelAccount3Activity.class);
            intent.putExtra("string_phone", phone);
            intent.putExtra("string_reason", reason);
            startActivity(intent);

        }
    }

    /**
     * llEdit is hidden first so that only option 5 shows the text box. Each case sets reason and
     * marks exactly one of iv1 to iv5 as selected, and the default case clears all five.
     */
    private void updateCheckLayout() {
        binding.llEdit.setVisibility(View.GONE);
        switch (indexOfChooseReason) {
            case 1:
                reason = "操作太麻烦了，不知道怎么找师傅";
                binding.iv1.setImageResource(R.mipmap.selected_orange_deep);
                binding.iv2.setImageResource(R.mipmap.unselect_gray_deep);
                binding.iv3.setImageResource(R.mipmap.unselect_gray_deep);
                binding.iv4.setImageResource(R.mipmap.unselect_gray_deep);
                binding.iv5.setImageResource(R.mipmap.unselect_gray_deep);
                break;
            case 2:
                reason = "找到其他更好的平台了";
                binding.iv1.setImageResource(R.mipmap.unselect_gray_deep);
                binding.iv2.setImageResource(R.mipmap.selected_orange_deep);
                binding.iv3.setImageResource(R.mipmap.unselect_gray_deep);
                binding.iv4.setImageResource(R.mipmap.unselect_gray_deep);
                binding.iv5.setImageResource(R.mipmap.unselect_gray_deep);
                break;
            case 3:
                reason = "我对平台处理的售后结果不满意";
                binding.iv1.setImageResource(R.mipmap.unselect_gray_deep);
                binding.iv2.setImageResource(R.mipmap.unselect_gray_deep);
                binding.iv3.setImageResource(R.mipmap.selected_orange_deep);
                binding.iv4.setImageResource(R.mipmap.unselect_gray_deep);
                binding.iv5.setImageResource(R.mipmap.unselect_gray_deep);
                break;
            case 4:
                reason = "已转行或店铺倒闭";
                binding.iv1.setImageResource(R.mipmap.unselect_gray_deep);
                binding.iv2.setImageResource(R.mipmap.unselect_gray_deep);
                binding.iv3.setImageResource(R.mipmap.unselect_gray_deep);
                binding.iv4.setImageResource(R.mipmap.selected_orange_deep);
                binding.iv5.setImageResource(R.mipmap.unselect_gray_deep);
                break;
            case 5:
                reason = "";
                binding.llEdit.setVisibility(View.VISIBLE);
                binding.iv1.setImageResource(R.mipmap.unselect_gray_deep);
                binding.iv2.setImageResource(R.mipmap.unselect_gray_deep);
                binding.iv3.setImageResource(R.mipmap.unselect_gray_deep);
                binding.iv4.setImageResource(R.mipmap.unselect_gray_deep);
                binding.iv5.setImageResource(R.mipmap.selected_orange_deep);
                break;
            default:
                reason = "";
                binding.iv1.setImageResource(R.mipmap.unselect_gray_deep);
                binding.iv2.setImageResource(R.mipmap.unselect_gray_deep);
                binding.iv3.setImageResource(R.mipmap.unselect_gray_deep);
                binding.iv4.setImageResource(R.mipmap.unselect_gray_deep);
                binding.iv5.setImageResource(R.mipmap.unselect_gray_deep);
                break;

        }
    }

    /**
     * what value that marks Alipay result messages for mHandler_ZFB.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Penalty record whose amount is shown on the success screen; both payment-success paths
     * return early when it is null.
     */
    private WaitHandleTraderPenaltys.DataBean traderPenaltyBean;


    private void showTraderPenaltyDialog(String currentBalance) {

    }

    /**
     * Created without an explicit Looper, so it handles messages on the thread that builds the
     * activity, which is where the Alipay result is turned into UI changes.
     */
    private final Handler mHandler_ZFB = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    try {
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        String memo = payResult.getMemo();
                        // 判断resultStatus 为9000则代表支付成功
                        if (StringUtils.equals(resultStatus, "9000")) {
                            if (traderPenaltyBean == null) return;
                            Intent intent = new Intent(CancelAccount2Activity.this, ChongzhichenggongActivity.class);
                            intent.putExtra("充值金额", ArithUtil.doubleToString(traderPenaltyBean.getPenaltyMoney()));
                            startActivity(intent);
                        } else {
                            // 判断resultStatus 为非“9000”则代表可能支付失败
                            if (StringUtils.equals(resultStatus, "4000")) {
                                ToastUtils.show("订单支付失败");
                            } else if (StringUtils.equals(resultStatus, "6001")) {
                                ToastUtils.show("用户中途取消");
                            } else if (StringUtils.equals(resultStatus, "6002")) {
                                ToastUtils.show("网络连接出错");
                            } else {
                                ToastUtils.show(memo);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while reading the result is only logged under tag "TG", so
                        // the user sees no message in that case.
                        Log.e("TG", "handleMessage: " + e.getMessage());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
