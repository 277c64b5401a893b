/*
 * Screen that inflates its layout and turns on the light status bar mode when views are
 * initialized; it registers no listeners, loads no data and supplies no presenter.
 */
package quaralix.esaisj.com.app.module.fragment.order.shigongjinduchaxun;

import android.content.Context;

import com.blankj.utilcode.util.BarUtils;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.com.app.R;

public class ShigongjindugenzongActivity extends BaseActivity {

    private Context context;

    @Override
    protected void initView() {
        context = this;
        BarUtils.setStatusBarLightMode(this,true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shigongjindugenzong;
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected MvpPresenter initPresenter() {
        // Returns null because this screen makes no requests of its own.
        return null;
    }

    @Override
    protected void loadData() {

    }
}
