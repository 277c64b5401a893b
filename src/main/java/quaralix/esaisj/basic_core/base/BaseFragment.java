/*
 * Mirrors BaseActivity for fragments, tied to the view lifecycle. onCreateView inflates the layout
 * and binds views. onViewCreated attaches the presenter, can register with Router, and then calls
 * initView, initListen and loadData. onDestroyView undoes these steps, so they run again each time
 * the view is rebuilt. Events sent through onNextByLifecycleObservable reach the consumer given to
 * subscribeAndDebounce through a lifecycle-bound observable that is created lazily.
 */
package quaralix.esaisj.basic_core.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.silencedut.router.Router;

import java.util.concurrent.TimeUnit;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.functions.Consumer;
import me.yokeyword.fragmentation.SupportFragment;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.ActivityOrFragmentLifecycleObservable;
import quaralix.esaisj.basic_core.utils.LoadingBarManager;
import quaralix.esaisj.basic_ui.dialog.LoadingDialog;

/**
 * MVP 碎片基类：加载布局、绑定 ButterKnife 视图、创建并绑定 presenter，
 * 然后依次调用 initView、initListen、loadData
 */
public abstract class BaseFragment<P extends MvpPresenter> extends SupportFragment implements BaseView {

    /**
     * subscribeAndDebounce 的防抖时长（毫秒）
     */
    private static final long DEBOUNCE_MILLIS = 500;

    protected P presenter;
    /**
     * Set in onCreateView; findViewById and showLoadingBar search and attach within this root.
     */
    protected View mRootView;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;
    private LoadingBarManager loadingBarManager;
    private ActivityOrFragmentLifecycleObservable<Object> lifecycleObservable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutRes(), container, false);
        // Binding happens here rather than in onViewCreated, so bound views are ready before the
        // presenter or initView run.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is created for each created view and detached in onDestroyView, so one
        // is never attached to two views.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must answer as in onViewCreated, so registration and removal stay paired.
        if (isRegisterEventBus()) {
            Router.instance().unregister(this);
        }
        if (presenter != null) {
            presenter.detach();
        }
        dismissLoadingDialog();
        if (loadingBarManager != null) {
            loadingBarManager.detach();
            loadingBarManager = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
            // Nulled so that a repeated onDestroyView without a new view does not unbind twice.
            unbinder = null;
        }
    }

    protected abstract int getLayoutRes();

    protected abstract P initPresenter();

    protected abstract void initView();

    protected abstract void initListen();

    protected abstract void loadData();

    protected boolean isRegisterEventBus() {
        return false;
    }

    public Context getContext_2() {
        // Returns null while the fragment is not attached to a host.
        return getContext();
    }

    protected <T extends View> T findViewById(int id) {
        // Returns null before onCreateView has inflated a root.
        return mRootView == null ? null : mRootView.findViewById(id);
    }

    /**
     * 订阅 onNextByLifecycleObservable 发出的事件，防抖后交给 onNext；碎片销毁时结束
     */
    protected void subscribeAndDebounce(Consumer<Object> onNext) {
        // Created once and bound to this fragment's lifecycle; later calls reuse the same
        // observable.
        if (lifecycleObservable == null) {
            lifecycleObservable = new ActivityOrFragmentLifecycleObservable<>(getLifecycle());
        }
        lifecycleObservable.subscribeAndDebounce(DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS, onNext);
    }

    protected void onNextByLifecycleObservable(Object value) {
        // Drops the value if subscribeAndDebounce has not been called yet or nothing is
        // subscribed.
        if (lifecycleObservable != null && lifecycleObservable.getObserver() != null) {
            lifecycleObservable.getObserver().onNext(value);
        }
    }

    @Override
    public void showLoadingDialog() {
        // With no attached context a dialog cannot be built, so the call does nothing.
        if (getContext() == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.with(getContext());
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
            // Attaches to the fragment's own root rather than to the activity's content.
            loadingBarManager = LoadingBarManager.attach(mRootView);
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
