/*
 * Drives the shared setup and teardown for screens built on a presenter. onCreate registers the
 * activity with AppManager, prepares the window, sets the layout, binds views, attaches the
 * presenter, and can register with Router before it calls initView, initListen and loadData in
 * that order. onDestroy undoes these steps. The loading dialog and the loading bar are created
 * lazily on first show and are released on destroy.
 */
package quaralix.esaisj.basic_core.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BarUtils;
import com.silencedut.router.Router;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.AppManager;
import quaralix.esaisj.basic_core.utils.LoadingBarManager;
import quaralix.esaisj.basic_ui.dialog.LoadingDialog;

/**
 * MVP 页面基类：设置布局、绑定 ButterKnife 视图、创建并绑定 presenter，
 * 然后依次调用 initView、initListen、loadData
 */
public abstract class BaseActivity<P extends MvpPresenter> extends BaseRobotVerifyActivity implements BaseView {

    protected P presenter;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;
    private LoadingBarManager loadingBarManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with popActivity at the end of onDestroy.
        AppManager.pushActivity(this);
        // Runs before setContentView so that window flags are in place before the layout is shown.
        initWindow();
        // A screen without a layout (the splash) returns 0 and keeps the theme's window.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        // Must follow setContentView, since ButterKnife looks up views in the layout that is
        // already set.
        unbinder = ButterKnife.bind(this);
        // The presenter is attached before initView, so initView, initListen and loadData can all
        // use it. A null presenter is allowed for screens without one.
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attach(this);
        }
        if (isRegisterEventBus()) {
            Router.instance().register(this);
        }
        initView();
        initListen();
        loadData();
    }

    /**
     * 设置布局之前调用：状态栏为浅色模式
     */
    protected void initWindow() {
        BarUtils.setStatusBarLightMode(this, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must answer as at onCreate, so registration and removal stay paired.
        if (isRegisterEventBus()) {
            Router.instance().unregister(this);
        }
        if (presenter != null) {
            presenter.detach();
        }
        // Dismisses a dialog that is still showing, so it does not outlive the activity's window.
        dismissLoadingDialog();
        if (loadingBarManager != null) {
            // The manager is nulled so that a later showLoadingBar would attach a new one.
            loadingBarManager.detach();
            loadingBarManager = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Runs last, after every other release step.
        AppManager.popActivity(this);
    }

    protected abstract int getLayoutId();

    protected abstract P initPresenter();

    protected abstract void initView();

    protected abstract void initListen();

    protected abstract void loadData();

    protected boolean isRegisterEventBus() {
        return false;
    }

    public Context getContext() {
        return this;
    }

    public Context getContext_2() {
        return this;
    }

    public BaseActivity<P> getActivity() {
        return this;
    }

    @Override
    public void showLoadingDialog() {
        // A finishing or destroyed activity can no longer show a window, so the call does nothing.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Created once and then reused on each later show.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.with(this);
        }
        loadingDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoadingBar() {
        if (loadingBarManager == null) {
            // Attaches to the window's content root, so the bar sits over the whole layout.
            loadingBarManager = LoadingBarManager.attach(findViewById(android.R.id.content));
        }
        loadingBarManager.show();
    }

    @Override
    public void dismissLoadingBar() {
        if (loadingBarManager != null) {
            loadingBarManager.dismiss();
        }
    }
}
