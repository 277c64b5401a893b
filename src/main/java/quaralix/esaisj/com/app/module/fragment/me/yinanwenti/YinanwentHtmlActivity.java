/*
 * Menu screen whose rows each open a screen in this package, plus an llt_unregister row that
 * offers a phone call instead of a screen. Butter Knife binds the views and routes every listed
 * click to onViewClicked, which switches on the view id. initView decides once whether the extra
 * row is visible, and goUnregister builds the confirm dialog for that row.
 */
package quaralix.esaisj.com.app.module.fragment.me.yinanwenti;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.utils.AllUtils;
import quaralix.esaisj.com.app.utils.AppMarketUtils;

/**
 * 疑难问题
 */

public class YinanwentHtmlActivity extends BaseActivity {
    private Context context;
    /**
     * The only view kept as a field, because initView changes its visibility; the other rows are
     * used only as click sources.
     */
    @BindView(R.id.llt_unregister)
    View lltUnregister;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yinanweitihtml;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        context = this;
        BarUtils.setStatusBarLightMode(this, true);
        // The llt_unregister row is shown only when the device-brand check in AppMarketUtils
        // passes; elsewhere it is GONE, so its click case cannot fire there.
        if (AppMarketUtils.getTools().isOppoBrand()) {
            lltUnregister.setVisibility(View.VISIBLE);
        } else {
            lltUnregister.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.lin_xiadanzhaoshifu, R.id.lin_baojiadanguyongshifu, R.id.lin_duijiebumanyi, R.id.lin_wangongyanzhengma, R.id.lin_denglimima, R.id.lin_zhifumima, R.id.lin_dingdanmingxi, R.id.lin_lianxikefu, R.id.llt_unregister})
    public void onViewClicked(View view) {
        // Each case matches one id in the @OnClick list; an id added there without a case here is
        // silently ignored.
        switch (view.getId()) {
            case R.id.lin_xiadanzhaoshifu:
                ActivityUtils.startActivity(YinanwentxiadanshifuActivity.class);
                break;
            case R.id.lin_baojiadanguyongshifu:
                ActivityUtils.startActivity(YinanwentbaojiashifuActivity.class);
                break;
            case R.id.lin_duijiebumanyi:
                ActivityUtils.startActivity(YinanwenthuanshifuActivity.class);
                break;
            case R.id.lin_wangongyanzhengma:
                ActivityUtils.startActivity(YinanwentwangongyanzhengmaActivity.class);
                break;

            case R.id.lin_denglimima:
                ActivityUtils.startActivity(YinanwentdenglumimaActivity.class);
                break;
            case R.id.lin_zhifumima:
                ActivityUtils.startActivity(Yinanwentzhifumimactivity.class);
                break;
            case R.id.lin_dingdanmingxi:
                ActivityUtils.startActivity(Yinanwentdingdanmingxictivity.class);
                break;
            case R.id.lin_lianxikefu:
                ActivityUtils.startActivity(Lixinkefuctivity.class);
                break;
            case R.id.llt_unregister:
                goUnregister();
                break;
        }
    }

    private void goUnregister() {
        // The confirm dialog dials the fixed service number through AllUtils.callPhone only from
        // the yes button; no handler is attached to the no button here.
        TipDialog.with(getContext()).message("请联系人工客服").noText("取消").yesText("拨打").onYes(view -> {
            AllUtils.callPhone(getActivity(), "400-000-0000");
        }).show();
    }


}
