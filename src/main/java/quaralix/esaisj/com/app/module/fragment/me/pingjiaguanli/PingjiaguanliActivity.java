/*
 * Hosts PingjiaguanliFragment in fl_container and has no presenter, data loading or listeners of
 * its own.
 */
package quaralix.esaisj.com.app.module.fragment.me.pingjiaguanli;

import android.content.Context;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.fragment.me.pingjiaguanli.mian.PingjiaguanliFragment;

public class PingjiaguanliActivity extends BaseActivity {


    private Context context;

    @Override
    protected void initView() {
        this.context = this;
        PingjiaguanliFragment fragment = findFragment(PingjiaguanliFragment.class);
        // Only adds the root fragment when the fragment manager does not already hold one, so a
        // recreated activity whose fragments were restored does not get a second copy stacked over
        // the first.
        if (fragment == null) {
            loadRootFragment(R.id.fl_container, PingjiaguanliFragment.newInstance());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_pingjiaguanli;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListen() {

    }
}
