/*
 * Add-sub-account form screen: the user picks a role from a bottom sheet, enters a name, phone,
 * verification code and password, and chooses one of two permission checkboxes. In initListen the
 * countdown view sends the user through a phone check before it starts counting, and the two
 * checkboxes are tied together so that only one stays checked and its label is stored in isCheck.
 * The submit click (re_dibu) reads all of this shared state and checks it in a fixed order,
 * stopping at the first empty or invalid field with a toast.
 */
package quaralix.esaisj.com.app.module.activity.zizhanghao.zizhanghao.tianjiazizhanghao;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.CountDownTextView;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.utils.ToastUtils;
import quaralix.esaisj.com.app.widget.BottomSheetDialogUtil;

public class TianjiazizhanghaoActivity extends BaseActivity {


    @BindView(R.id.bind_jiaose)
    TextView                  bindJiaose;
    @BindView(R.id.bind_xingming)
    EditText                  bindXingming;
    @BindView(R.id.bind_shoujihao)
    TextView                  bindShoujihao;
    @BindView(R.id.bind_yanzhengma)
    EditText                  bindYanzhengma;
    @BindView(R.id.bind_denglumima)
    EditText bind_denglumima;
    @BindView(R.id.check_kaiqi)
    CheckBox               checkKaiqi;
    @BindView(R.id.check_jinyong)
    CheckBox               checkJinyong;
    @BindView(R.id.tvCountDown)
    CountDownTextView      tvCountDown;
    private List<String> reasonsList;
    private Context      context;
    /**
     * Empty until one of the two checkboxes is clicked, then holds that box's label ("禁用" or
     * "开启"); submit rejects the empty value.
     */
    private String       isCheck = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_tianjiazizhanghao;
    }

    @Override
    protected MvpPresenter initPresenter() {
        // No presenter is created, so all behaviour here lives in the view listeners.
        return null;
    }

    @Override
    protected void initView() {
        context = this;
    }

    @Override
    protected void loadData() {

    }
    @Override
    protected void initListen() {
        // Once started, the count cannot be clicked again until it finishes, and after finishing
        // the idle text switches from the first-time label to the retry label.
        tvCountDown.setNormalText("获取验证码")
                .setCountDownText("倒计时(", "s)")
                .setCloseKeepCountDown(false)
                .setCountDownClickable(false)
                .setShowFormatTime(false)
                .setIntervalUnit(TimeUnit.SECONDS)
                .setOnCountDownStartListener(() -> {

                }).setOnCountDownTickListener(tick -> {

        }).setOnCountDownFinishListener(() -> tvCountDown.setNormalText("重新获取"))
                .setOnClickListener(view -> {

                    // The phone must be non-empty and then an exact mobile number (both on trimmed
                    // text) before any countdown starts; either failure returns without starting
                    // it.
                    if(StringUtils.isEmpty(bindShoujihao.getText().toString().trim())){
                        ToastUtils.show("电话不能为空");
                        return;
                    }
                    if(!RegexUtils.isMobileExact(bindShoujihao.getText().toString().trim())){
                        ToastUtils.show("电话号码不正确");
                        return;
                    }
                    // With the interval unit set to seconds, 60 gives a one-minute lockout before
                    // another code can be requested.
                    tvCountDown.startCountDown(60);
                });
            // A plain click would toggle the box off again, so setChecked(true) forces it on and
            // the other box off; the pair then acts like radio buttons, and the last box clicked
            // wins.
            checkJinyong.setOnClickListener(v -> {
                isCheck = "禁用";
                checkJinyong.setChecked(true);
                checkKaiqi.setChecked(false);
            });
            checkKaiqi.setOnClickListener(v -> {
                isCheck = "开启";
                checkJinyong.setChecked(false);
                checkKaiqi.setChecked(true);
            });
    }





    @OnClick({R.id.lin_jiaose, R.id.re_dibu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_jiaose:
                // The array index is the position, so 0 to 3 map to the same four labels; any
                // other position leaves the role text unchanged.
                BottomSheetDialogUtil.init(getActivity(), new String[]{"管理人员", "客服人员", "下单人员", "财务人员"}, "", (itemView, position) -> {
                    if (position == 0) {
                        bindJiaose.setText("管理人员");
                    } else if (position == 1) {
                        bindJiaose.setText("客服人员");
                    } else if(position == 2){
                        bindJiaose.setText("下单人员");
                    } else if(position == 3){
                        bindJiaose.setText("财务人员");
                    }
                }).show();
                break;
            case R.id.re_dibu:
                // Checks run in order (role, name, phone empty, phone format, code, password,
                // permission), so with an empty name and bad phone only the name toast shows.
                if(StringUtils.isEmpty(bindJiaose.getText().toString().trim())){
                    ToastUtils.show("请选择所属角色");
                    return;
                }
                if(StringUtils.isEmpty(bindXingming.getText().toString().trim())){
                    ToastUtils.show("请输入姓名");
                    return;
                }
                if(StringUtils.isEmpty(bindShoujihao.getText().toString().trim())){
                    ToastUtils.show("请输入客户手机");
                    return;
                }
                if(!RegexUtils.isMobileExact(bindShoujihao.getText().toString().trim())){
                    ToastUtils.show("手机号码不正确");
                    return;
                }
                if(StringUtils.isEmpty(bindYanzhengma.getText().toString().trim())){
                    ToastUtils.show("请输入验证码");
                    return;
                }
                if(StringUtils.isEmpty(bind_denglumima.getText().toString().trim())){
                    ToastUtils.show("请输入密码");
                    return;
                }

                // Filled only by the checkbox listeners, so a user who never touches either box is
                // stopped here.
                if(StringUtils.isEmpty(isCheck)){
                    ToastUtils.show("请先设置所选角色的权限");
                    return;
                }
                break;
        }
    }
}
