/*
 * Base MVP presenter that reaches its view through a JDK dynamic proxy, which silently drops calls
 * once the presenter is no longer attached. It registers on a FragmentActivity lifecycle so it can
 * clean up at ON_DESTROY. Setup goes either through a constructor that takes an activity, or
 * through attach, which takes the activity from a Fragment or FragmentActivity view. In
 * independent mode it also owns its own LoadingDialog. clear dismisses the dialogs, drops the
 * attach reference, unregisters the observer and releases the activity.
 */
package quaralix.esaisj.basic_core.base;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_ui.dialog.LoadingDialog;

public class BasePresenter<V extends BaseView> implements MvpPresenter<V>, LifecycleObserver {

    /**
     * 全局动态代理
     */
    private V baseView;
    /**
     * Weak reference to the proxy whose presence is what isAttach tests; clearWeak nulls it, which
     * turns every proxied view call into a no-op.
     */
    private WeakReference<V> weakBaseView;
    protected WeakReference<FragmentActivity> mWeakActivity;
    private LoadingDialog loadingDialog = null;
    /**
     * True for the constructor path unless passed false, and false after attach; it decides
     * whether the presenter shows its own dialog.
     */
    private boolean isIndependent;

    public BasePresenter(FragmentActivity activity, V view, boolean isIndependent) {
        this.isIndependent = isIndependent;
        init(activity, view);
    }

    public BasePresenter(FragmentActivity activity, V view) {
        // Independent mode makes init clear the attach reference at once, so view calls through
        // the proxy are ignored and only the presenter's own dialog appears.
        isIndependent = true;
        init(activity, view);
    }

    public BasePresenter() {
    }

    @Override
    public void attach(V view) {
        // An attached presenter never creates its own LoadingDialog.
        isIndependent = false;
        //生命周期跟随 activity
        initActivity(view);
        //初始化代理
        initProxy(view);
    }

    @Override
    public void detach() {
        clear();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        clear();
    }

    /**
     * 注册 Activity 生命周期，在 clear 中 remove
     *
     * @param activity context
     * @param view     需要代理的 view
     */
    private void init(FragmentActivity activity, V view) {
        if (activity == null) {
            throw new RuntimeException("presenter传入activity 不允许null");
        }
        mWeakActivity = new WeakReference<>(activity);
        // Registration makes onDestroy run clear at ON_DESTROY.
        setObserver(false);
        //初始化代理
        initProxy(view);
        //没有调用 detach 立即清除引用
        if (isIndependent) {
            clearWeak();
        }
    }

    protected void clear() {
        // Must come before clearWeak, because the proxy forwards only while attached; clearing
        // first would leave the view's dialog showing.
        dismissLoadingDialog();
        clearWeak();
        // 生命周期注解注销，只注销 LifecycleObserver 类型
        setObserver(true);
        if (mWeakActivity != null && mWeakActivity.get() != null) {
            mWeakActivity.clear();
            mWeakActivity = null;
        }
    }

    /**
     * 初始化 View 的动态代理
     */
    private void initProxy(V view) {
        if (view == null) {
            throw new RuntimeException("base view 不允许null");
        }
        baseView = getProxy(view);
        weakBaseView = new WeakReference(baseView);
    }

    private V getProxy(V base) {
        // The proxy implements only the interfaces declared directly on the view's own class, so
        // that class must itself declare V for calls through V to work.
        return (V) Proxy.newProxyInstance(base.getClass().getClassLoader(), base.getClass().getInterfaces(), new ProxyView(base));
    }

    private void setObserver(boolean remove) {
        if (mWeakActivity != null && mWeakActivity.get() != null) {
            if (remove) {
                mWeakActivity.get().getLifecycle().removeObserver(this);
            } else {
                mWeakActivity.get().getLifecycle().addObserver(this);
            }
        }
    }

    private void initActivity(V base) {
        if (base instanceof Fragment) {
            Fragment fragment = (Fragment) base;
            // A fragment not yet attached to an activity leaves mWeakActivity unchanged, which
            // throws below unless an activity was already set.
            if (fragment.getActivity() != null) {
                mWeakActivity = new WeakReference(fragment.getActivity());
            }
        } else if (base instanceof FragmentActivity) {
            mWeakActivity = new WeakReference((FragmentActivity) base);
        }
        if (mWeakActivity == null) {
            throw new RuntimeException("该模式下只能在 FragmentActivity 下处理");
        }
        setObserver(false);
    }

    private void clearWeak() {
        if (weakBaseView != null) {
            weakBaseView.clear();
            weakBaseView = null;
        }
    }

    public V getBaseView() {
        return baseView;
    }

    public boolean isAttach() {
        return weakBaseView != null && weakBaseView.get() != null;
    }

    public Context getContext_2() {
        return mWeakActivity != null && mWeakActivity.get() != null ? mWeakActivity.get() : null;
    }

    public void showLoadingDialog() {
        if (isAttach() && baseView != null) {
            baseView.showLoadingDialog(); // 动态代理（P ==> V）
        }
        // 直接拥有者
        if (isIndependent) {
            // Created once on first show and reused afterwards.
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog.with(getContext_2());
            }
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        // No isAttach check is needed here, because the proxy itself ignores the call when not
        // attached.
        if (baseView != null) {
            baseView.dismissLoadingDialog();
        }
        // 直接拥有者
        if (isIndependent) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    public void showLoadingBar() {
        if (baseView != null && isAttach()) {
            baseView.showLoadingBar(); // 动态代理（P ==> V）
        }
    }

    public void dismissLoadingBar() {
        if (baseView != null) {
            baseView.dismissLoadingBar();
        }
    }

    class ProxyView implements InvocationHandler {

        /**
         * Held weakly so that the proxy does not keep the real view alive.
         */
        private WeakReference<Object> target;

        public ProxyView(Object target) {
            this.target = new WeakReference(target);
        }

        /**
         * 统一的处理方法，代理都会走这个方法
         *
         * @param proxy  动态代理类
         * @param method 代理方法
         * @param args   代理参数
         */
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // When detached, or once the view has been collected, every call returns null without
            // reaching the view.
            if (isAttach() && target.get() != null) {
                try {
                    return method.invoke(target.get(), args);
                } catch (InvocationTargetException e) {
                    // Rethrows the view method's own exception instead of the reflection wrapper.
                    throw e.getCause();
                }
            }
            return null;
        }
    }

}
