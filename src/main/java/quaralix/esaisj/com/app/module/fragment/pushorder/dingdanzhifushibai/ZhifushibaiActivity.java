/*
 * Shows a screen whose layout holds order-number, amount and hint views, and turns clicks on three
 * of its views into navigation. BaseActivity receives the layout id and a null presenter. The
 * view, listener and data hooks are empty, so the bound fields keep whatever the layout gives
 * them. onViewClicked chooses where to go from the "方式" intent extra or the stored "categoryId"
 * preference. Depending on the branch, it finishes this screen, pops the stack back to
 * MainActivity, or starts MainActivity on top.
 */
package quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifushibai;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.silencedut.router.Router;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.activity.main.MainActivity;
import quaralix.esaisj.com.app.module.activity.service.ServiceCenterActivity;
import quaralix.esaisj.com.app.permission.PermissUtils;
import quaralix.esaisj.com.app.router.Tiaozhuanfabudingdan;
import quaralix.esaisj.com.app.utils.SPUtils;

import per.goweii.actionbarex.common.ActionBarCommon;

public class ZhifushibaiActivity extends BaseActivity {

    @BindView(R.id.tv_dingdanhao)
    TextView tvDingdanhao;
    @BindView(R.id.tv_jiner)
    TextView tvJiner;
    @BindView(R.id.tv_tishi1)
    TextView tvTishi1;
    @BindView(R.id.tv_chakandingdan)
    TextView tv_chakandingdan;
    @BindView(R.id.lin_dingdanhao)
    LinearLayout linDingdanhao;
    @BindView(R.id.lin_zhifujiner)
    LinearLayout lin_zhifujiner;
    @BindView(R.id.re_jixuxiadan)
    RelativeLayout reJixuxiadan;
    @BindView(com.tencent.qcloud.tuikit.tuiconversation.R.id.abc)
    ActionBarCommon abc;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhifushibai;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * The three ids map one-to-one to the switch branches; tv_contact has no field here and is
     * wired only for the click.
     */
    @OnClick({R.id.tv_chakandingdan, R.id.re_jixuxiadan, R.id.tv_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_chakandingdan:
                // The order action runs only when PermissUtils calls onNext for the "MY_ORDER"
                // key. StringUtils.equals tolerates null, so a missing "方式" extra falls through to
                // the last branch.
                PermissUtils.hasPermiss(this, "MY_ORDER", new PermissUtils.IListener() {
                    @Override
                    public void onNext() {
                        if (StringUtils.equals(getIntent().getStringExtra("方式"), "空跑")) {
                            ZhifushibaiActivity.this.finish();
                        } else if (StringUtils.equals(getIntent().getStringExtra("方式"), "增项")) {
                            ZhifushibaiActivity.this.finish();
                        } else if (StringUtils.equals(getIntent().getStringExtra("方式"), "商家欠款")) {
                            // Passing false keeps MainActivity and closes every activity above it.
                            // The Tiaozhuanfabudingdan receiver is called only after the stack is
                            // back at MainActivity.
                            ActivityUtils.finishToActivity(MainActivity.class, false, true);
                            Router.instance().getReceiver(Tiaozhuanfabudingdan.class).tiaozhuanfabudingdan();
                        } else {
                            // Unlike the other branches, this one starts MainActivity with type
                            // "全部" and leaves this screen open beneath it.
                            Intent intent = new Intent(ZhifushibaiActivity.this, MainActivity.class);
                            intent.putExtra("type", "全部");
                            startActivity(intent);
                        }

                    }
                });

                break;
            case R.id.re_jixuxiadan:
                // A null or empty categoryId sends the user to MainActivity with type "publish".
                // finishOtherActivities then closes everything except MainActivity instances, this
                // screen included.
                if (SPUtils.getValue(getContext(), "categoryId", String.class) == null || TextUtils.isEmpty(SPUtils.getValue(getContext(), "categoryId", String.class))) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("type", "publish");
                    startActivity(intent);
                    ActivityUtils.finishOtherActivities(MainActivity.class, true);
                    Router.instance().getReceiver(Tiaozhuanfabudingdan.class).tiaozhuanfabudingdan();
                } else {
                    // With a stored categoryId, the order model page opens for that id and only
                    // this screen is closed.
                    MainActivity.jumpToOrderModelPage(this, SPUtils.getValue(getContext(), "categoryId", String.class));
                    this.finish();
                }

                break;
            case R.id.tv_contact:
                Intent intent5 = new Intent(this, ServiceCenterActivity.class);
                startActivity(intent5);
                break;
        }
    }
}
