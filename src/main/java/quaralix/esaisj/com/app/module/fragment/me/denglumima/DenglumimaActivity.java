/*
 * Handles five password flows from one screen: changing, resetting or setting a payment password,
 * and changing or resetting a login password. The mode comes from the "密码" intent extra, which is
 * also the title. Asking for a verification code is a two-step exchange: a click asks the
 * presenter for the request count, getCodeCount then either sends at once or first shows a
 * CodeDialog, and the chosen channel travels between the two steps in fangshi. Submitting
 * validates the fields in order, calls the presenter method that matches the mode, and getResult
 * closes the screen when the status is 1.
 */
package quaralix.esaisj.com.app.module.fragment.me.denglumima;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.silencedut.router.Router;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.concurrent.TimeUnit;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.Config;
import quaralix.esaisj.basic_core.utils.CountDownTextView;
import quaralix.esaisj.basic_core.utils.TosUtil;
import quaralix.esaisj.basic_utils.Allutils;
import quaralix.esaisj.com.app.bean.Result;
import quaralix.esaisj.com.app.dialog.CodeDialog;
import quaralix.esaisj.com.app.router.CodeSure;
import quaralix.esaisj.com.app.utils.ToastUtils;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Reads the mode from the intent again at every check instead of storing it, so every branch
 * compares against the same literal title strings.
 */
public class DenglumimaActivity extends BaseActivity<DenglumimaPresenter> implements DenglumimaView, CodeSure {

    @BindView(R.id.abc)
    ActionBarCommon abc;
    @BindView(quaralix.esaisj.com.app.R.id.bind_shoujihao)
    TextView bindShoujihao;
    @BindView(quaralix.esaisj.com.app.R.id.bind_yanzhengma)
    EditText bindYanzhengma;
    @BindView(quaralix.esaisj.com.app.R.id.tvCountDown)
    CountDownTextView tvCountDown;
    @BindView(quaralix.esaisj.com.app.R.id.tv_tishi)
    TextView tvTishi;
    @BindView(quaralix.esaisj.com.app.R.id.tv_zhifumimatishi)
    TextView tv_zhifumimatishi;
    @BindView(quaralix.esaisj.com.app.R.id.bind_xinmima)
    EditText bindXinmima;
    @BindView(quaralix.esaisj.com.app.R.id.bind_jiumima)
    EditText bindJiumima;
    @BindView(quaralix.esaisj.com.app.R.id.bind_querenmima)
    EditText bindQuerenmima;
    @BindView(quaralix.esaisj.com.app.R.id.view_jiumima)
    View viewJiumima;
    @BindView(quaralix.esaisj.com.app.R.id.lin_jiumima)
    LinearLayout linJiumima;
    /**
     * Holds the channel of the latest code request: "数字" from the count-down button, "语音" from
     * tv_tishi. getCodeCount sends a voice code only for "语音", and any other value, including
     * null, goes to getVcodeWx.
     */
    private String fangshi;
    private Context context;
    private String phone;
    /**
     * Set to 1 when changing a payment password (the old-password row is shown) and to 2 when
     * resetting or setting one. It stays 0 in the login modes, which never send it.
     */
    private int type;
    /**
     * The old password passed to changePayPassword. It is an empty string when the field is blank,
     * which is always the case in the reset and set modes because that row is hidden.
     */
    private String jiumima;

    @Override
    protected DenglumimaPresenter initPresenter() {
        return new DenglumimaPresenter();
    }

    @Override
    protected int getLayoutId() {
        return quaralix.esaisj.com.app.R.layout.activity_denglumima;
    }

    @Override
    protected void initView() {
        context = this;
        BarUtils.setStatusBarLightMode(this, true);
        Router.instance().register(this);
        // The title is the mode string itself, so the labels the caller passes must match the
        // literals compared below.
        abc.getTitleTextView().setText(getIntent().getStringExtra("密码"));

        phone = getIntent().getStringExtra("电话");

        parsePhone();

        InputFilter[] filters = {new InputFilter.LengthFilter(6)};
        TosUtil.tosInit(context);
        // Every payment-password mode switches all three password fields to numeric password input
        // and sets the old-password row and type. The login modes only hide that row and keep the
        // default input types.
        if (StringUtils.equals("修改支付密码", getIntent().getStringExtra("密码"))) {
            viewJiumima.setVisibility(View.VISIBLE);
            linJiumima.setVisibility(View.VISIBLE);
            type = 1;
            bindQuerenmima.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER);
            bindXinmima.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER);
            bindJiumima.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER);
        } else if (StringUtils.equals("忘记支付密码", getIntent().getStringExtra("密码"))) {
            viewJiumima.setVisibility(View.GONE);
            linJiumima.setVisibility(View.GONE);
            type = 2;
            bindQuerenmima.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER);
            bindXinmima.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER);
            bindJiumima.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER);
        } else if (StringUtils.equals("设置支付密码", getIntent().getStringExtra("密码"))) {
            viewJiumima.setVisibility(View.GONE);
            linJiumima.setVisibility(View.GONE);
            type = 2;
            bindQuerenmima.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER);
            bindXinmima.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER);
            bindJiumima.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER);
        } else if (StringUtils.equals("忘记登录密码", getIntent().getStringExtra("密码")) || StringUtils.equals("修改登录密码", getIntent().getStringExtra("密码"))) {
            viewJiumima.setVisibility(View.GONE);
            linJiumima.setVisibility(View.GONE);

        }
    }

    @Override
    protected void initListen() {
        // Configures the code button: it shows "获取验证码", counts down in whole seconds as "倒计时(Ns)",
        // and ignores taps while counting.
        tvCountDown.setNormalText("获取验证码")
                .setCountDownText("倒计时(", "s)")
                .setCloseKeepCountDown(false)
                .setCountDownClickable(false)
                .setShowFormatTime(false)
                .setIntervalUnit(TimeUnit.SECONDS)
                .setOnCountDownStartListener(() -> {
                })
                .setOnCountDownTickListener(time -> {
                })
                .setOnCountDownFinishListener(() -> {
                    // The voice-code option becomes visible only after a count-down ends, and the
                    // button label then changes to "重新获取".
                    tvTishi.setVisibility(View.VISIBLE);
                    tvCountDown.setNormalText("重新获取");
                })
                .setOnClickListener(view -> {
                    // This click doesn't send a code. It asks for the request count first, and the
                    // actual send happens in getCodeCount.
                    presenter.getCodeCount();
                    fangshi = "数字";
                });

    }

    @Override
    protected void loadData() {

    }

    /**
     * Checks the fields in this order: code, old password (only when changing a payment password),
     * new password, confirmation, and whether the two match. The first failure shows a toast and
     * breaks, so no request is sent. For example, a new password of 123456 with a confirmation of
     * 123465 stops at "两次密码不一致".
     */
    @OnClick({quaralix.esaisj.com.app.R.id.tv_tishi, quaralix.esaisj.com.app.R.id.re_wancheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case quaralix.esaisj.com.app.R.id.tv_tishi:
                presenter.getCodeCount();
                fangshi = "语音";
                break;
            case quaralix.esaisj.com.app.R.id.re_wancheng:
                //完成

                if (StringUtils.isEmpty(bindYanzhengma.getText().toString().trim())) {
                    ToastUtils.show("请输入验证码");
                    break;
                }
                if ((StringUtils.equals("修改支付密码", getIntent().getStringExtra("密码"))) && StringUtils.isEmpty(bindJiumima.getText().toString().trim())) {
                    ToastUtils.show("请输入旧密码");
                    break;
                }
                if (StringUtils.isEmpty(bindXinmima.getText().toString().trim())) {
                    ToastUtils.show("请输入新密码");
                    break;
                }
                if (StringUtils.isEmpty(bindQuerenmima.getText().toString().trim())) {
                    ToastUtils.show("请输入确认密码");
                    break;
                }
                if (!StringUtils.equals(bindQuerenmima.getText().toString().trim(), bindXinmima.getText().toString().trim())) {
                    ToastUtils.show("两次密码不一致");
                    break;
                }
                // All three payment modes go through changePayPassword, and type tells the
                // presenter which one it is.
                if ((StringUtils.equals("修改支付密码", getIntent().getStringExtra("密码")) || StringUtils.equals("忘记支付密码", getIntent().getStringExtra("密码")) || StringUtils.equals("设置支付密码", getIntent().getStringExtra("密码")))) {
                    //支付密码
                    if (ObjectUtils.isEmpty(bindJiumima.getText().toString().trim())) {
                        jiumima = "";
                    } else {

                        jiumima = bindJiumima.getText().toString().trim();

                    }
                    presenter.changePayPassword(bindXinmima.getText().toString().trim(), jiumima, bindYanzhengma.getText().toString().trim(), phone, type);
                } else if (StringUtils.equals("修改登录密码", getIntent().getStringExtra("密码"))) {
                    //修改登录密码
                    presenter.changePassword(bindXinmima.getText().toString().trim(), "", bindYanzhengma.getText().toString().trim(), phone);
                } else if (StringUtils.equals("忘记登录密码", getIntent().getStringExtra("密码"))) {
                    //忘记登录密码

                    presenter.SubmitForgotPassword(bindXinmima.getText().toString().trim(), bindYanzhengma.getText().toString().trim(), phone);
                }


                break;
        }
    }

    @Override
    public void CodeError() {
        ToastUtils.show("验证码不能为空");
    }

    /**
     * The 60-second count-down starts only after a successful send, so a failed send leaves the
     * button ready to tap again.
     */
    @Override
    public void getVcodeWxSuccess(String msg) {
        ToastUtils.show(msg);
        tvCountDown.startCountDown(60);
    }

    @Override
    public void getCodeCount(int msg) {
        // msg is the number of code requests the presenter reported. With 2 the code is sent at
        // once with an empty image code. With 3 or more a CodeDialog built from Config.URL, the
        // phone number and the current time collects an image code first, and that code becomes
        // the second argument of the send call.
        if (msg >= 3) {
            CodeDialog build = (CodeDialog) new CodeDialog.Builder(context).setInputText(Config.URL + "api/WeixinOpen/RandomcodeNew?phoneNumber=" + phone + "&T=" + TimeUtils.getNowString(), "确定").build();
            build.show(getSupportFragmentManager());
            build.setOnButtonClickListener(new CodeDialog.OnDialogButtonClickListener() {
                @Override
                public void okButtonClick(String codeimg) {
                    //确定按钮
                    if (StringUtils.equals("语音", fangshi)) {
                        presenter.sentVoiceCode(phone, codeimg);
                    } else {
                        presenter.getVcodeWx(phone, codeimg);
                    }
                }

                // Cancelling sends nothing and starts no count-down.
                @Override
                public void cancelButtonClick() {
                    //取消按钮
                }
            });
        } else {
            if (StringUtils.equals("语音", fangshi)) {
                presenter.sentVoiceCode(phone, "");
            } else {
                presenter.getVcodeWx(phone, "");
            }
        }

    }

    @Override
    public void getVcodeWxFail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void getResult(Result msg) {
        // Only status 1 closes the screen. Any other status shows the server's message and keeps
        // the form as it is, so the user can retry.
        if (msg.getStatus() == 1) {
            ToastUtils.show(msg.getResult());
            finish();
        } else {
            ToastUtils.show(msg.getResult());
        }
    }


    /**
     * Only a phone number of 11 or more characters is shown, formatted by Allutils.phone3, and
     * then locked. Otherwise the field is left untouched.
     */
    private void parsePhone() {
        if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
            bindShoujihao.setText(Allutils.phone3(phone));
            bindShoujihao.setEnabled(false);
        }
    }
}
