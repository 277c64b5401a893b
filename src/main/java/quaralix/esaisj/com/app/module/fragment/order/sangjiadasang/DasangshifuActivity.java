/*
 * Screen for entering a reward amount and note against an order, using ButterKnife-bound views and
 * no presenter. Its click handler either opens the reward record list, DashangjilvActivity, or
 * checks that an amount has been typed.
 */
package quaralix.esaisj.com.app.module.fragment.order.sangjiadasang;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_utils.MoneyEditText;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.utils.ToastUtils;

public class DasangshifuActivity extends BaseActivity {

    private Context context;

    @BindView(R.id.et_dasangjiner)
    MoneyEditText etDasangjiner;
    @BindView(R.id.et_dasangshuoming)
    EditText etDasangshuoming;
    @BindView(R.id.tv_dingdanbiaohao)
    TextView tvDingdanbiaohao;
    @BindView(R.id.tv_sasangshifu)
    TextView tvSasangshifu;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dasangshifu;
    }

    @Override
    protected MvpPresenter initPresenter() {
        // This screen uses no presenter, and nothing in this class reads one.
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
    }


    @OnClick({R.id.lin_dasangjinlv, R.id.tv_zhifushangjin})
    public void onViewClicked(View view) {
        // One handler serves both bound clicks and picks the branch by the clicked view's id.
        switch (view.getId()) {
            case R.id.lin_dasangjinlv:
                ActivityUtils.startActivity(DashangjilvActivity.class);
                break;
            case R.id.tv_zhifushangjin:
                // trim makes an amount of only spaces count as empty; in that case a toast asks
                // for the amount and the method returns.
                if(StringUtils.isEmpty(etDasangjiner.getText().toString().trim())){
                    ToastUtils.show("请输入打赏金额");
                    return;
                }
                break;
        }
    }
}
