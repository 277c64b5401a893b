/*
 * Minimal screen on BaseActivity: it uses the activity_demo layout, switches the status bar to
 * light mode so its icons draw dark, and supplies no presenter, listeners or data loading.
 */
package quaralix.esaisj.com.app;

import android.content.Context;

import com.blankj.utilcode.util.BarUtils;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;

public class DemoActivity extends BaseActivity {

    private Context context;

    @Override
    protected void initView() {
        context = this;

        BarUtils.setStatusBarLightMode(this,true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_demo;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }


    @Override
    protected void initListen() {

    }

    @Override
    protected void loadData() {

    }
}
