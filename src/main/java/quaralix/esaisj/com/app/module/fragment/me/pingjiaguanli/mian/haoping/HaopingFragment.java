package quaralix.esaisj.com.app.module.fragment.me.pingjiaguanli.mian.haoping;

import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.com.app.R;

/**
 * The "好评" tab of review management (PingjiaguanliFragment). The screen calls no API, so the tab
 * shows its empty state.
 */
public class HaopingFragment extends BaseFragment {

    public static HaopingFragment getInstance() {
        return new HaopingFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_pingjiaguanli_tab;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListen() {

    }
}
