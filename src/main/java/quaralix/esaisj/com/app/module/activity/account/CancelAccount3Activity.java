/*
 * Third step of account cancellation: it reads the phone and reason passed in the intent, shows an
 * SMS hint and the code-request and confirm buttons, and acts on the view model's replies. The
 * ClickEvent handlers send requests through mViewModel, and the observers set up in initData react
 * to the liveDataCode and liveDataCancelAccount results. A successful code send starts a 60-second
 * countdown whose button label also blocks repeat requests. A successful cancellation shows a
 * success toast, and closing that toast forces a logout through LoginRouter.
 */
package quaralix.esaisj.com.app.module.activity.account;

import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.silencedut.router.Router;

import quaralix.esaisj.basic_utils.Allutils;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.base.mvvm.BaseDataBindingActivity;
import quaralix.esaisj.com.app.databinding.ActivityCancelAccount3Binding;
import quaralix.esaisj.com.app.dialog.CommonDialog;
import quaralix.esaisj.com.app.dialog.TRToast;
import quaralix.esaisj.com.app.router.LoginRouter;
import quaralix.esaisj.com.app.utils.TRToastUtil;
import quaralix.esaisj.com.app.utils.ToastUtils;
import quaralix.esaisj.com.app.viewmodel.CancelAccountViewModel;

/**
 * @Description 注销账号第 3 步
 */
public class CancelAccount3Activity extends BaseDataBindingActivity<CancelAccountViewModel, ActivityCancelAccount3Binding> {

    private String phone, reason;

    private CountDownTimer timer;

    public class ClickEvent {

        //获取验证码
        public void getCode() {
            // The countdown label always contains "s" (for example "42s后重新获取"), so taps are
            // ignored while it runs. The idle label "获取验证码" has no "s", so taps go through once
            // onFinish restores it.
            if (binding.tvGetCode.getText() != null && !StringUtils.isTrimEmpty(binding.tvGetCode.getText().toString()) && binding.tvGetCode.getText().toString().contains("s")) {
                return;
            }
            // The phone is passed exactly as read from the intent, even when that extra was
            // missing.
            mViewModel.postSendSmsCaptcha(phone);
        }

        public void cancelAccount() {
            // This only checks that the code is not blank; its length and format are left to the
            // server.
            if (StringUtils.isTrimEmpty(binding.etCode.getText().toString())) {
                ToastUtils.show("请输入验证码");
                return;
            }
            new CommonDialog.Builder(CancelAccount3Activity.this).setTitle("注销账号确认")
                    .setContent("注销账号后，您将无法恢复示例服务账号下的所有内容、信息以及已自动放弃的相关权益（如优惠券、售后等），确定注销吗？")
                    .setLeft("取消")
                    .setRight("确定注销")
                    .setClickListener(new CommonDialog.IClickListener() {
                        @Override
                        public void rightClick() {
                            // The request is sent only from the dialog's confirm button. The
                            // reason is forwarded as received, so it may be null.
                            mViewModel.postCancelAccount(binding.etCode.getText().toString(), reason);
                        }

                        @Override
                        public void leftClick() {

                        }
                    })
                    .create().show();
        }
    }

    @Override
    protected void onBoundViewModel() {
        // The layout's click bindings reach getCode and cancelAccount through this ClickEvent
        // instance.
        binding.setClick(new ClickEvent());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (getIntent() != null) {
            phone = getIntent().getStringExtra("string_phone");
            reason = getIntent().getStringExtra("string_reason");
        }

        // With a blank or missing phone the hint is not built, and the layout's own text stays.
        if (!StringUtils.isTrimEmpty(phone)) {
            SpanUtils.with(binding.tvPhoneTip)
                    .append("短信验证码将发送至")
                    .append(Allutils.phone3(phone))
                    .setForegroundColor(ContextCompat.getColor(this, R.color.orangeDeep))
                    .append("手机号码，请注意查收。请注意查收")
                    .create();
        }

        // The timer runs 60,000 ms and ticks every 1,000 ms. Integer division truncates, so 59,980
        // ms left shows "59s".
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvGetCode.setText((millisUntilFinished / 1000) + "s后重新获取");
            }

            @Override
            public void onFinish() {
                binding.tvGetCode.setText("获取验证码");
                binding.tvGetCode.setBackgroundResource(R.drawable.shape_stroke_primary_corners_20);
                binding.tvGetCode.setTextColor(ContextCompat.getColor(CancelAccount3Activity.this, R.color.orangeDeep));
            }
        };
        // The observers are registered after the timer exists, because the code observer starts
        // it.
        initData();
    }

    private void initData() {
        mViewModel.liveDataCode.observe(this, listResponse -> {
            // The countdown starts only for a non-null, ok response whose data reports success.
            // Any other reply leaves the button usable.
            if ((listResponse != null && listResponse.isOk() && listResponse.data != null) && listResponse.data.isSuccess()) {
                binding.tvGetCode.setBackgroundResource(R.drawable.shape_stroke_primary_60_corner_20);
                binding.tvGetCode.setTextColor(ContextCompat.getColor(CancelAccount3Activity.this, R.color.orangeDeep_60));
                // The timer is null once onDestroy has run.
                if (timer != null) {
                    timer.start();
                }
            }
        });

        mViewModel.liveDataCancelAccount.observe(this, listResponse -> {
            // A null or not-ok response is ignored silently. Otherwise the payload flag chooses
            // between success and showing the server message.
            if ((listResponse != null && listResponse.isOk() && listResponse.data != null)) {
                if (listResponse.data.payload) {
                    TRToastUtil.success(this, "注销成功", new TRToast.OnDialogDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Logout happens only when the success toast is dismissed, not when
                            // the response arrives.
                            Router.instance().getReceiver(LoginRouter.class).onForceLogout();
                        }
                    });
                } else {
                    ToastUtils.show(listResponse.data.getMsg());
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_account3;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks from writing to the binding of a destroyed screen.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
}
