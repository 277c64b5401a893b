package quaralix.esaisj.com.app.module.fragment.me.tuijianfanli.tuijianshifu;

import com.blankj.utilcode.util.BarUtils;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.com.app.R;

/**
 * Static page of the partner plan's "recommend a worker" entry; it has no presenter and loads no
 * data.
 */
public class TuijianshifuActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tuijianshifu;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        BarUtils.setStatusBarLightMode(this, true);
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void loadData() {

    }
}
