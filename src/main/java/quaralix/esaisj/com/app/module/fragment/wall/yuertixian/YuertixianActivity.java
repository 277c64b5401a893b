/*
 * Shows the withdrawable balance, links Alipay or WeChat accounts to it, and submits withdrawal
 * requests. The presenter does the requests and calls back into the view methods here, which
 * update labels and open dialogs. Binding state is kept only as the text of two labels ("已绑定" or
 * "未绑定"), which getAuthorizationBindingList writes and the click and account-info handlers read
 * back. A withdrawal goes through amount checks in onViewClicked, then getMallApiAccountInfo to
 * confirm a payment password exists, then calculateWithdrawalPoundage for the fee, then the
 * withdrawal dialog. Alipay binding chains captcha verification, server authorization parameters,
 * the SDK call on a worker thread and a main-thread Handler that posts the auth code back.
 */
package quaralix.esaisj.com.app.module.fragment.wall.yuertixian;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.silencedut.router.Router;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.Map;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.MoneyEditText;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.AddWithdrawal;
import quaralix.esaisj.com.app.bean.AliPayAuthorizeCallback;
import quaralix.esaisj.com.app.bean.AlipayAuthorizationData;
import quaralix.esaisj.com.app.bean.AuthResult;
import quaralix.esaisj.com.app.bean.CalculateWithdrawalPoundage;
import quaralix.esaisj.com.app.bean.GetAuthorizationBindingList;
import quaralix.esaisj.com.app.bean.GetMallApiAccountInfo;
import quaralix.esaisj.com.app.bean.GetWithdrawalBaseSetting;
import quaralix.esaisj.com.app.bean.RemoveBinding;
import quaralix.esaisj.com.app.bean.TenpyaAuthorizationBinding;
import quaralix.esaisj.com.app.bean.VerifyCaptchaBean;
import quaralix.esaisj.com.app.common.QbApp;
import quaralix.esaisj.com.app.dialog.TixianzhifuDialog;
import quaralix.esaisj.com.app.module.activity.login.LoginActivity;
import quaralix.esaisj.com.app.module.activity.service.ServiceCenterActivity;
import quaralix.esaisj.com.app.module.fragment.me.denglumima.DenglumimaActivity;
import quaralix.esaisj.com.app.router.ShouquanCode;
import quaralix.esaisj.com.app.router.Yuertishi;
import quaralix.esaisj.com.app.utils.SettingsUtil;
import quaralix.esaisj.com.app.utils.ToastUtils;
import quaralix.esaisj.com.app.widget.BottomSheetDialogUtil;
import quaralix.esaisj.com.app.widget.VerificationCodeDialog;

/**
 * 可提现金额 微信支付宝
 */
public class YuertixianActivity extends BaseActivity<YuertixianPresenter> implements YuertixianView, Yuertishi, ShouquanCode {

    /**
     * Amount the user wants to withdraw; initView caps it with setMax(2000000), and every handler
     * reads it as trimmed text.
     */
    @BindView(R.id.bind_tixianjiner)
    MoneyEditText bindTixianjiner;
    @BindView(R.id.tv_ketixianjiner)
    TextView tv_ketixianjiner;
    /**
     * Alipay binding state as label text; the click handlers and getMallApiAccountInfo compare it
     * with "未绑定" or "已绑定" instead of keeping a separate flag.
     */
    @BindView(R.id.tv_zhifubaobangdingzhuangtai)
    TextView tv_bangdingzhuangtai;
    /**
     * WeChat binding state as label text, written and read the same way as the Alipay label.
     */
    @BindView(R.id.tv_weixinbangdingzhuangtai)
    TextView tv_weixinbangdingzhuangtai;
    @BindView(R.id.tv_wenxintishi)
    TextView tv_wenxintishi;
    /**
     * Shown instead of tv_tixiancishu once the month's free withdrawals are used up.
     */
    @BindView(R.id.tv_chaoguocishu)
    TextView tv_chaoguocishu;
    /**
     * Shown while free withdrawals remain this month, with the remaining count.
     */
    @BindView(R.id.tv_tixiancishu)
    TextView tv_tixiancishu;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private Context context;
    /**
     * Set only by a code-0 settings response; the submit check reads its minimum amount and "全部提现"
     * reads its balance, so both taps need it loaded first.
     */
    private GetWithdrawalBaseSetting mGetWithdrawalBaseSetting;
    /**
     * Replaced only when the server returns a non-empty list; calculateWithdrawalPoundage searches
     * it for the entry whose bindingType matches the chosen withdrawal type.
     */
    private GetAuthorizationBindingList getAuthorizationBindingList;
    private String mPassword;//密码
    private SmartRefreshUtils mSmartRefreshUtils;
    /**
     * The captcha dialog currently on screen, replaced on each Alipay bind tap; the send-captcha
     * callbacks start its countdown.
     */
    private VerificationCodeDialog codeDialog;
    private GetMallApiAccountInfo accountInfo;
    /**
     * Payment password and withdrawal type ("1" or "2") kept from the withdrawal dialog once the
     * user enters a password.
     */
    private String pwd, type;
    /**
     * Filled in calculateWithdrawalPoundage from getNickName and getHeadPortrait of the matching
     * binding entry, then passed to the withdrawal dialog.
     */
    private String nicheng, touxiang;

    @Override
    protected YuertixianPresenter initPresenter() {
        return new YuertixianPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yuertixian;
    }

    @Override
    protected void initView() {
        context = this;
        BarUtils.setStatusBarLightMode(this, true);
        bindTixianjiner.setMax(2000000);
        // Registers this activity with Router so it can receive Yuertishi and ShouquanCode calls;
        // onDestroy unregisters it.
        Router.instance().register(this);


        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();

    }

    /**
     * Pull-to-refresh reloads only the binding list, not the withdrawal settings.
     */
    @Override
    protected void initListen() {
        mSmartRefreshUtils.setRefreshListener(()-> presenter.getAuthorizationBindingList());

    }

    /**
     * Nothing loads here; onResume fetches the binding list so it is reloaded on every return to
     * this screen.
     */
    @Override
    protected void loadData() {


    }

    /**
     * Runs again after the WeChat, Alipay or password screens close, so binding labels reflect any
     * change made there.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.getAuthorizationBindingList();
    }

    @OnClick({R.id.re_tijiaoshenqing, R.id.tv_quanbutixian, R.id.lin_zhifubao, R.id.lin_weixin})
    public void onViewClicked(View view) {
        // Binding and unbinding are chosen by the label text: exactly "未绑定" starts binding, any
        // other text starts the unbind path.
        switch (view.getId()) {

            case R.id.lin_weixin://绑定微信
                if (StringUtils.equals("未绑定", tv_weixinbangdingzhuangtai.getText().toString().trim())) {
                    if (QbApp.getApi().isWXAppInstalled()) {//有安装微信
                        // WeChat authorization request through the API object held by QbApp; the
                        // WeChat SDK sends the state value back with its response.
                        final SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "no";
                        QbApp.getApi().sendReq(req);
                    } else {
                        // Without the WeChat app the request is not sent and only a toast is
                        // shown.
                        ToastUtils.show("还未安装微信");
                    }

                } else {
                    //解绑微信
                    presenter.getMallApiAccountInfo("解绑微信");

                }
                break;
            case R.id.lin_zhifubao://绑定支付宝
                // Alipay binding first requires an SMS or voice captcha; verifying it is what
                // leads to the authorization request.
                if (StringUtils.equals("未绑定", tv_bangdingzhuangtai.getText().toString().trim())) {

                    //获取验证码
                    if (codeDialog != null) {
                        // Cancels any earlier dialog so codeDialog always refers to the one now on
                        // screen and only one is open.
                        codeDialog.cancel();
                    }
                    codeDialog = new VerificationCodeDialog(YuertixianActivity.this);
                    codeDialog.setClickListener(new VerificationCodeDialog.OnDialogButtonClickListener() {
                        @Override
                        public void getCodeClick() {
                            presenter.sendSmsCaptcha();
                        }

                        @Override
                        public void voiceCodeClick() {
                            presenter.sendVoiceCaptcha();
                        }

                        @Override
                        public void submitClick(String verifyCode) {
                            // The presenter answers through verifyCaptchaSuccess, which closes
                            // this dialog and requests Alipay authorization parameters.
                            presenter.verifyCaptcha(verifyCode);
                        }
                    });
                    codeDialog.show();
                } else {
                    //解绑支付宝
                    presenter.getMallApiAccountInfo("解绑支付宝");
                }
                break;
            // Checks run in order: empty amount, no account bound, below the minimum; only when
            // all pass is the account info fetched with type "提现". Example: minimum 10 and input
            // "5.5" gives 5.5 < 10, so only the minimum toast appears.
            case R.id.re_tijiaoshenqing://提交申请
                //提现金额
                if (StringUtils.isEmpty(bindTixianjiner.getText().toString().trim())) {
                    ToastUtils.show("请输入金额");
                } else if (StringUtils.equals("未绑定", tv_bangdingzhuangtai.getText().toString().trim())
                        && StringUtils.equals("未绑定", tv_weixinbangdingzhuangtai.getText().toString().trim())) { //是否绑定了账号
                    ToastUtils.show("请绑定提现账号");
                } else if (ArithUtil.stringToDouble(bindTixianjiner.getText().toString().trim()) < mGetWithdrawalBaseSetting.getData().getMinWithdrawalAmount()) {
                    // The toast shows the server minimum as concatenated, e.g. "最低提现金额为10.0元" if
                    // the getter returns a double of 10.
                    ToastUtils.show("最低提现金额为" + mGetWithdrawalBaseSetting.getData().getMinWithdrawalAmount() + "元");
                } else {
                    //支付密码
                    presenter.getMallApiAccountInfo("提现");
                    // The keyboard is hidden after the request starts so the dialogs that follow
                    // are not covered.
                    KeyboardUtils.hideSoftInput(YuertixianActivity.this);
                }
                break;
            case R.id.tv_quanbutixian://全部提现
                // Fills the input with the current balance via doubleToString; the user still
                // submits it through "提交申请".
                bindTixianjiner.setText(ArithUtil.doubleToString(mGetWithdrawalBaseSetting.getData().getBalance()));
                break;
        }
    }

    @Override
    public void sendSmsCaptchaSuccess(BaseBean baseBean) {
        ToastUtils.show("验证码发送成功");
        // The countdown starts only if a captcha dialog exists to show it.
        if (codeDialog != null) {
            codeDialog.startCountDown();
        }
    }

    @Override
    public void sendVoiceCaptchaSuccess(BaseBean baseBean) {
        ToastUtils.show("验证码发送成功");
        // Voice captcha success is handled exactly like SMS success.
        if (codeDialog != null) {
            codeDialog.startCountDown();
        }
    }

    /**
     * First step of Alipay binding once the captcha is accepted: the returned token is exchanged
     * for authorization parameters.
     */
    @Override
    public void verifyCaptchaSuccess(VerifyCaptchaBean o) {
        //发起授权：1、支付宝发起授权：先获取授权参数，再调用SDK完成授权获取token
        if (codeDialog != null && codeDialog.isShowing()) {
            codeDialog.dismiss();
        }
        // A null response, a missing payload or a blank token all end with a toast; the server
        // message is preferred when it is not blank.
        if (o != null) {
            if (o.getPayload() == null || StringUtils.isTrimEmpty(o.getPayload().getToken())) {
                ToastUtils.show(StringUtils.isTrimEmpty(o.getMsg()) ? "系统异常，请稍后重试" : o.getMsg());
            } else {
                //验证后返回token
                presenter.AlipayRequestParameters(o.getPayload().getToken());
            }
        } else {
            ToastUtils.show("系统异常，请稍后重试");
        }
    }

    @Override
    public void getWithdrawalBaseSetting(GetWithdrawalBaseSetting getWithdrawalBaseSetting) {
        // Refresh is finished before the code check, so a failed response still stops the refresh
        // animation.
        mSmartRefreshUtils.success();
        if (getWithdrawalBaseSetting.getCode() == 0) {
            // Only a code-0 response replaces the stored settings; on failure the previous
            // settings stay in use.
            mGetWithdrawalBaseSetting = getWithdrawalBaseSetting;
            tv_ketixianjiner.setText(ArithUtil.doubleToString(getWithdrawalBaseSetting.getData().getBalance()));
            // Poundage is shown as a percentage. Example: freeWithdrawalNum 3 and poundage 0.6
            // give "每月可免费提现3次，超过部分按0.6%收取手续费".
            tv_wenxintishi.setText("用户每日最高提现金额为" + getWithdrawalBaseSetting.getData().getWithdrawalAmountUpperLimit() + "元，"
                    + "每月可免费提现" + getWithdrawalBaseSetting.getData().getFreeWithdrawalNum() + "次，超过部分按"
                    + getWithdrawalBaseSetting.getData().getPoundage() + "%收取手续费，最低提现金额为"
                    + getWithdrawalBaseSetting.getData().getMinWithdrawalAmount() + "元起，72小时内到账");
            // Exactly zero remaining free withdrawals switches to the fee warning; any other count
            // shows the remaining-count label.
            if (getWithdrawalBaseSetting.getData().getRemainingFreeWithdrawalNum() == 0) {
                tv_chaoguocishu.setVisibility(View.VISIBLE);
                tv_chaoguocishu.setText("本月" + getWithdrawalBaseSetting.getData().getFreeWithdrawalNum() + "次免费提现次数已用完，"
                        + "提现将收取" + getWithdrawalBaseSetting.getData().getPoundage() + "%手续费，72小时内到账");
                tv_tixiancishu.setVisibility(View.GONE);
            } else {
                tv_chaoguocishu.setVisibility(View.GONE);
                tv_tixiancishu.setVisibility(View.VISIBLE);
                tv_tixiancishu.setText("本月还可免费提现" + getWithdrawalBaseSetting.getData().getRemainingFreeWithdrawalNum() + "次"
                        + "，每日限额" + ArithUtil.intChange2Str(getWithdrawalBaseSetting.getData().getWithdrawalAmountUpperLimit()) + "，"
                        + "最低" + getWithdrawalBaseSetting.getData().getMinWithdrawalAmount() + "元起，72小时内到账");
            }
        } else {
            ToastUtils.show(getWithdrawalBaseSetting.getMsg());
        }

    }

    @Override
    public void getAuthorizationBindingList(GetAuthorizationBindingList getAuthorizationBindingList) {
        if (getAuthorizationBindingList.getCode() == 0) {

            // ObjectUtils.isEmpty is true for both null and an empty list, so both mean neither
            // account is bound; the stored list is not replaced then.
            if (ObjectUtils.isEmpty(getAuthorizationBindingList.getData())) {
                tv_bangdingzhuangtai.setText("未绑定");
                tv_weixinbangdingzhuangtai.setText("未绑定");
            } else {
                this.getAuthorizationBindingList = getAuthorizationBindingList;
                // With one entry, bindingType 1 is Alipay and 2 is WeChat, and the other label is
                // reset. Example: a single entry of type 2 sets WeChat to "已绑定" and Alipay to
                // "未绑定".
                if (getAuthorizationBindingList.getData().size() == 1) {

                    for (int i = 0; i < this.getAuthorizationBindingList.getData().size(); i++) {
                        if (this.getAuthorizationBindingList.getData().get(i).getBindingType() == 1) {
                            tv_bangdingzhuangtai.setText("已绑定");
                            tv_weixinbangdingzhuangtai.setText("未绑定");
                        }
                        if (this.getAuthorizationBindingList.getData().get(i).getBindingType() == 2) {
                            tv_weixinbangdingzhuangtai.setText("已绑定");
                            tv_bangdingzhuangtai.setText("未绑定");
                        }

                    }
                } else {
                    // Two or more entries are taken to mean both accounts are bound, without
                    // reading their types.
                    tv_bangdingzhuangtai.setText("已绑定");
                    tv_weixinbangdingzhuangtai.setText("已绑定");
                }

            }
        } else {
            // On a non-zero code the labels keep their previous text.
            ToastUtils.show(getAuthorizationBindingList.getMsg());
        }
    }

    @Override
    public void alipayRequestParameters(AlipayAuthorizationData alipayAuthorizationData) {
        // Proceeds only with a non-blank authorize body; otherwise the call ends with no message.
        if (alipayAuthorizationData != null && alipayAuthorizationData.getPayload() != null
                && !StringUtils.isTrimEmpty(alipayAuthorizationData.getPayload().getAppAuthorizeBody())) {
            //拉起支付宝授权页面，获取授权结果
            Runnable r = () -> {
                // authV2 blocks until the user finishes in Alipay, so it runs on a new thread; the
                // true argument asks the SDK to show its loading indicator.
                AuthTask authTask = new AuthTask(this);
                Map<String, String> authResult = authTask.authV2(alipayAuthorizationData.getPayload().getAppAuthorizeBody(), true);

                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = authResult;
                // The raw result map goes to mHandler so parsing and the presenter call happen on
                // the main thread.
                mHandler.sendMessage(msg);
            };

            // 必须异步调用
            Thread authThread = new Thread(r);
            authThread.start();

        }
    }

    /**
     * Message code that routes Alipay authorization results in mHandler.
     */
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * A no-argument Handler binds to the looper of the thread creating it, which for this field of
     * an activity is the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG:
                    // Only resultStatus "9000" together with result_code "200" counts as success;
                    // then the auth code goes to the server, whose reply arrives in
                    // aliPayAuthorizeCallback.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (StringUtils.equals(authResult.getResultStatus(), "9000") &&
                            StringUtils.equals(authResult.getResultCode(), "200")) {
                        //3、支付宝授权回调
                        presenter.AliPayAuthorizeCallback(authResult.getAuthCode());
                    } else {
                        ToastUtils.show("授权失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void aliPayAuthorizeCallback(AliPayAuthorizeCallback aliPayAuthorizeCallback) {
        // Reloads the binding list so the Alipay label changes; the server message is shown
        // whatever the result.
        presenter.getAuthorizationBindingList();
        ToastUtils.show(aliPayAuthorizeCallback.getMsg());
    }

    @Override
    public void getMallApiAccountInfo(GetMallApiAccountInfo getMallApiAccountInfo, String type) {
        accountInfo = getMallApiAccountInfo;
        // Without a payment password every request type, including unbinding, ends in the prompt
        // to set one.
        if (getMallApiAccountInfo.isIsExitPayPw()) {
            // type is the string that onViewClicked passed to presenter.getMallApiAccountInfo.
            if (StringUtils.equals("提现", type)) {
                //如果是绑定了两种方式
                if (StringUtils.equals("已绑定", tv_bangdingzhuangtai.getText().toString().trim()) &&
                        StringUtils.equals("已绑定", tv_weixinbangdingzhuangtai.getText().toString().trim())) {
                    //请求提现手续费
                    String[] popup;
                    // With both accounts bound the user picks one: position 0 sends "1" (Alipay)
                    // and position 1 sends "2" (WeChat), the same codes as bindingType.
                    popup = new String[]{"支付宝", "微信钱包"};
                    BottomSheetDialogUtil.init(getActivity(), popup, "", (view, position) -> {
                        if (position == 0) {
                            presenter.calculateWithdrawalPoundage(bindTixianjiner.getText().toString().trim(), "1");
                        } else if (position == 1) {
                            presenter.calculateWithdrawalPoundage(bindTixianjiner.getText().toString().trim(), "2");
                        }
                    }).show();
                } else if (StringUtils.equals("已绑定", tv_bangdingzhuangtai.getText().toString().trim())) {
                    //请求提现手续费
                    presenter.calculateWithdrawalPoundage(bindTixianjiner.getText().toString().trim(), "1");
                } else if (StringUtils.equals("已绑定", tv_weixinbangdingzhuangtai.getText().toString().trim())) {
                    //请求提现手续费
                    presenter.calculateWithdrawalPoundage(bindTixianjiner.getText().toString().trim(), "2");
                }
            } else if (StringUtils.equals("解绑支付宝", type)) {
                // 解绑提示弹框
                TipDialog.with(getContext())
                        .title("解除绑定")
                        .message("确定要解除账号和支付宝的关联吗？")
                        .yesText("解除绑定")
                        .noText("点错了")
                        .onYes(v -> new TixianzhifuDialog(YuertixianActivity.this).setData(true,
                                "", "", "", "确定解绑",
                                "","","").setListener(s -> {
                            if (StringUtils.equals("设置支付密码", s)) {

                            } else if (StringUtils.equals("用户取消支付", s)) {

                            }
                        }).show())
                        .show();
            } else if (StringUtils.equals("解绑微信", type)) {
                // 解绑提示弹框
                TipDialog.with(getContext())
                        .title("解除绑定")
                        .message("确定要解除账号和微信的关联吗？")
                        .yesText("解除绑定")
                        .noText("点错了")
                        .onYes(v -> new TixianzhifuDialog(YuertixianActivity.this).setData(true,
                                "", "", "", "确定解绑",
                                "","","").setListener(s -> {
                            if (StringUtils.equals("设置支付密码", s)) {

                            } else if (StringUtils.equals("用户取消支付", s)) {

                            }
                        }).show())
                        .show();
            }
        } else {
            // 提示框 弹窗
            TipDialog.with(getContext())
                    .message("您还未设置支付密码，去设置？")
                    .yesText("立即设置")
                    .noText("稍后设置")
                    .onYes(v -> {
                        // Opens the password screen in set-payment-password mode with the stored
                        // phone number.
                        Intent intent = new Intent(getActivity(), DenglumimaActivity.class);
                        intent.putExtra("密码", "设置支付密码");
                        intent.putExtra("电话", SettingsUtil.getPhone());
                        startActivity(intent);
                    })
                    .show();


        }

    }


    @Override
    public void calculateWithdrawalPoundage(CalculateWithdrawalPoundage calculateWithdrawalPoundage, String WithdrawType) {
        //计算完之后弹出支付type

        touxiang = "";
        // Reset first so that if no matching entry is found the dialog gets empty strings instead
        // of the last account's values.
        nicheng = "";

        // On code 0 the matching account's avatar and nickname are taken and the dialog shows
        // amount, fee and amount minus fee. Example: input "100" with poundage 0.6 shows a fee of
        // 0.6 and an arrival amount of 100 − 0.6 = 99.4.
        if (calculateWithdrawalPoundage.getCode() == 0) {

            //微信还是支付宝，然后把nicheng和touxiang 拿去赋值

            if (StringUtils.equals(WithdrawType, "1")) { //1支付宝 2微信
                //把数据给弹框
                for (int i = 0; i < getAuthorizationBindingList.getData().size(); i++) {
                    // The first entry of the chosen type wins; the list is non-null here because a
                    // label reads "已绑定" only after a non-empty list was stored.
                    if (getAuthorizationBindingList.getData().get(i).getBindingType() == 1) {
                        touxiang = getAuthorizationBindingList.getData().get(i).getHeadPortrait();
                        nicheng = getAuthorizationBindingList.getData().get(i).getNickName();
                        break;
                    }
                }
            } else {
                for (int i = 0; i < getAuthorizationBindingList.getData().size(); i++) {
                    if (getAuthorizationBindingList.getData().get(i).getBindingType() == 2) {
                        touxiang = getAuthorizationBindingList.getData().get(i).getHeadPortrait();
                        nicheng = getAuthorizationBindingList.getData().get(i).getNickName();
                        break;
                    }
                }
            }
            //到账金额 = 提现金额 - 手续费
            new TixianzhifuDialog(YuertixianActivity.this).setData(true,
                    bindTixianjiner.getText().toString().trim(),
                    ArithUtil.doubleToString(calculateWithdrawalPoundage.getPoundage()),
                    ArithUtil.sub(ArithUtil.stringToDouble(bindTixianjiner.getText().toString().trim()), calculateWithdrawalPoundage.getPoundage()) + "", "提现", touxiang, nicheng,calculateWithdrawalPoundage.getExpectArrivingTimeOfMoney())
                    .setListener(pwd -> {
                        // The dialog returns either a marker text ("设置支付密码", "用户取消支付") or the
                        // entered password; only a password is stored along with the type.
                        if (StringUtils.equals("设置支付密码", pwd)) {

                        } else if (StringUtils.equals("用户取消支付", pwd)) {

                        } else {
                            this.pwd = pwd;
                            this.type = WithdrawType;
                            // Sets again the flag that the check dialog's "提现" button clears.
                            isShowCheckDialog=true;
                        }
                    })
                    .show();

        } else {
            ToastUtils.show(calculateWithdrawalPoundage.getMsg());
        }

    }

    @Override
    public void addWithdrawal(AddWithdrawal addWithdrawal) {

        // The dialog is chosen by exact message match; "忘记密码" opens the password screen in
        // forgot-payment-password mode.
        if (StringUtils.equals("支付密码不正确", addWithdrawal.getMsg())) {
            // 提示框 弹窗
            TipDialog.with(getContext())
                    .message("支付密码不正确")
                    .yesText("重新输入")
                    .noText("忘记密码")
                    .onNo(v -> {
                        Intent intent = new Intent(getActivity(), DenglumimaActivity.class);
                        intent.putExtra("密码", "忘记支付密码");
                        intent.putExtra("电话", SettingsUtil.getPhone());
                        startActivity(intent);
                    })
                    .show();
        } else {
            ToastUtils.show(addWithdrawal.getMsg());
        }

    }

    /**
     * Cleared by the check dialog's "提现" button and set again when a password is entered in the
     * withdrawal dialog.
     */
    boolean isShowCheckDialog = true;
    @Override
    public void errorShowDialog(BaseErrorBean errorBean ) {
        // Error code "-3" shows the blocking check dialog with the server message; any other code
        // only shows a toast.
        if(errorBean.getCode().equals("-3")){
            showCheckDialog(errorBean.getMsg());
        }else{
            ToastUtils.show(errorBean.getMsg());
        }

    }
    private void showCheckDialog(String content) {
        // Cannot be dismissed by tapping outside or by Back; only the close button, "联系客服" (opens
        // the service center) or "提现" leave it.
        TipDialog.with(YuertixianActivity.this)
                .cancelable(false)
                .cancelableOnKeyBack(false)
                .message(content)
                .noText("联系客服")
                .yesText("提现")
                .isShowCloseBtn(true)
                .onNo(v -> startActivity(new Intent(YuertixianActivity.this,
                        ServiceCenterActivity.class)))
                .onYes(v -> isShowCheckDialog=false)
                .show();
    }

    @Override
    public void removeBinding(RemoveBinding removeBinding) {
        // Success reloads the binding list so the unbound label reverts to "未绑定".
        if (removeBinding.getCode() == 0) {
            presenter.getAuthorizationBindingList();
            ToastUtils.show(removeBinding.getMsg());
        } else if (StringUtils.equals("支付密码不正确", removeBinding.getMsg())) {
            // 弹出提示
            TipDialog.with(getContext())
                    .message("支付密码不正确")
                    .yesText("重新输入")
                    .noText("忘记密码")
                    .onNo(v -> {
                        Intent intent = new Intent(getActivity(), DenglumimaActivity.class);
                        intent.putExtra("密码", "忘记支付密码");
                        intent.putExtra("电话", SettingsUtil.getPhone());
                        startActivity(intent);
                    })
                    .show();
        } else {
            ToastUtils.show(removeBinding.getMsg());
        }
    }


    @Override
    public void Error(String msg) {
        // The loading dialog is hidden first so every error path clears it.
        dismissLoadingDialog();
        // Exact message texts pick the handling: HTTP 401 sends the user to login, the
        // domain-resolution text gets a generic network toast, and anything else is shown as is.
        if (StringUtils.equals(msg, "HTTP 401 Unauthorized")) {
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        } else if (StringUtils.equals(msg, "无法解析该域名")) {
            ToastUtils.show("网络异常，请稍后重试");
        } else {
            ToastUtils.show(msg);
        }
    }

    @Override
    public void yuertishi(String mess) {
        // Router callback from Yuertishi; the message is only shown as a toast.
        ToastUtils.show(mess);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        Router.instance().unregister(this);
    }

    @Override
    public void tenpyaAuthorizationBinding(TenpyaAuthorizationBinding tenpyaAuthorizationBinding) {
        // WeChat binding result: the list is reloaded only on code 0, but the message is always
        // shown.
        if (tenpyaAuthorizationBinding.getCode() == 0) {
            presenter.getAuthorizationBindingList();
        }
        ToastUtils.show(tenpyaAuthorizationBinding.getMsg());
    }

    @Override
    public void shouquanCode(String code) {
    }
}
