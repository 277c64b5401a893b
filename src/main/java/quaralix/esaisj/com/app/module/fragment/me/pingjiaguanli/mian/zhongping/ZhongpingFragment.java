package quaralix.esaisj.com.app.module.fragment.me.pingjiaguanli.mian.zhongping;

import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.com.app.R;

/**
 * The "中评" tab of review management (PingjiaguanliFragment). The screen calls no API, so the tab
 * shows its empty state.
 */
public class ZhongpingFragment extends BaseFragment {

    public static ZhongpingFragment getInstance() {
        return new ZhongpingFragment();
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
