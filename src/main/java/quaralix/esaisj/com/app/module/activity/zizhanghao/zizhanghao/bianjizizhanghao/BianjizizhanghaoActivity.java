/*
 * Runs a sub-account edit form. The role comes from a bottom-sheet list, the name and password are
 * typed in, and two checkboxes pick enabled or disabled. The submit area checks the fields in a
 * fixed order and shows a toast for the first one that fails. A copy action puts the phone number
 * and password on the clipboard. Both click paths read the same bound views, and submit also reads
 * isCheck, which initListen's checkbox listeners set.
 */
package quaralix.esaisj.com.app.module.activity.zizhanghao.zizhanghao.bianjizizhanghao;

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

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.utils.AllUtils;
import quaralix.esaisj.com.app.utils.ToastUtils;
import quaralix.esaisj.com.app.widget.BottomSheetDialogUtil;

public class BianjizizhanghaoActivity extends BaseActivity {

    @BindView(R.id.bind_jiaose)
    TextView bindJiaose;
    @BindView(R.id.bind_xingming)
    EditText bindXingming;
    @BindView(R.id.bind_denglumima)
    EditText bind_denglumima;
    @BindView(R.id.bind_shoujihao)
    TextView bindShoujihao;
    @BindView(R.id.check_kaiqi)
    CheckBox checkKaiqi;
    @BindView(R.id.check_jinyong)
    CheckBox checkJinyong;
    private Context context;

    private List<String> reasonsList;
    /**
     * Stays empty until one of the two checkboxes is clicked, then holds "开启" or "禁用". Submit
     * rejects the form while it is empty.
     */
    private String isCheck = "";

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zizhanghaobianji;
    }

    @Override
    protected void initView() {
        context = this;
        // The phone field is a TextView, so this preset text is what the mobile-number check on
        // submit validates.
        bindShoujihao.setText("18000000000");
        bind_denglumima.setText("123456");
    }

    @Override
    protected void initListen() {
        // The two checkboxes act as one exclusive pair. A click always forces the clicked box on,
        // even if it was already checked (a plain click would otherwise untick it), and forces the
        // other box off.
        checkJinyong.setOnClickListener(view -> {
            isCheck = "禁用";
            checkJinyong.setChecked(true);
            checkKaiqi.setChecked(false);
        });
        checkKaiqi.setOnClickListener(view -> {
            isCheck = "开启";
            checkJinyong.setChecked(false);
            checkKaiqi.setChecked(true);
        });
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.lin_jiaose, R.id.re_dibu, R.id.tv_fuzezhanghaohemima})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_jiaose:
                // Index i is the position in the options array, so 0 to 3 map to the four labels
                // in order. Any other index leaves the role text unchanged. The empty string is
                // passed as the sheet's title argument.
                BottomSheetDialogUtil.init(getActivity(), new String[]{"管理人员", "客服人员", "下单人员", "财务人员"}, "", (view1, i) -> {
                    if (i == 0) {
                        bindJiaose.setText("管理人员");
                    } else if (i == 1) {
                        bindJiaose.setText("客服人员");
                    } else if (i == 2) {
                        bindJiaose.setText("下单人员");
                    } else if (i == 3) {
                        bindJiaose.setText("财务人员");
                    }
                }).show();
                break;
            case R.id.re_dibu:
                // Checks run top to bottom and return at the first failure. Trimming makes
                // whitespace-only input count as empty.
                if (StringUtils.isEmpty(bindJiaose.getText().toString().trim())) {
                    ToastUtils.show("请选择所属角色");
                    return;
                } else if (StringUtils.isEmpty(bindXingming.getText().toString().trim())) {
                    ToastUtils.show("请输入姓名");
                    return;
                } else if (StringUtils.isEmpty(bindShoujihao.getText().toString().trim())) {
                    ToastUtils.show("请输入客户手机");
                    return;
                } else if (!RegexUtils.isMobileExact(bindShoujihao.getText().toString().trim())) {
                    ToastUtils.show("手机号码不正确");
                    return;
                } else if (StringUtils.isEmpty(bind_denglumima.getText().toString().trim())) {
                    ToastUtils.show("请输入密码");
                    return;
                } else if (StringUtils.isEmpty(isCheck)) {
                    ToastUtils.show("请先设置所选角色的权限");
                    return;
                }
                break;
            case R.id.tv_fuzezhanghaohemima:
                // The toast is shown before the copy call runs.
                ToastUtils.show("复制成功");
                // The clipboard text is "手机号：" plus the phone, a newline, then "登录密码:" plus the
                // password.
                AllUtils.SystemCopy(context, "手机号：" + bindShoujihao.getText().toString().trim() + "\n登录密码:" + bind_denglumima.getText().toString().trim());
                break;
        }

    }

}
