/*
 * Base for repositories that run Observable requests for a screen. apiService() builds and caches
 * the service for the subclass's type argument. The rxjava variants move each request onto
 * RxSchedulersHelper threads, show and hide a loading dialog around it, bind it to the stored
 * Lifecycle so it is disposed at ON_DESTROY, and relay results to the caller's BaseObserver.
 * Loading, error dialogs and toasts all go through one CommonDialogService that init() creates
 * from the same Lifecycle. The BaseLiveData overloads read per-request flags for loading and for
 * how errors are shown.
 */
package quaralix.esaisj.com.app.base.mvvm;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper;
import quaralix.esaisj.basic_core.utils.GenericsUtils;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;

/**
 * 基础业务逻辑类 持有网络请求对象
 * mvvm 注意：1.Repository 不持有viewmodel 2.viewmodel 不持有view的引用
 *
 * @param <T> 网络请求接口类型 用于创建apiService
 */
public class BaseRepository<T> implements LifecycleObserver {

    /**
     * Built on the first apiService() call and reused after that; null until then.
     */
    private T apiService;

    /**
     * Scope for auto-dispose and for the dialog service; set once by a public constructor.
     */
    private Lifecycle lifecycle;

    /**
     * Message used by the no-argument showLoading(), and so by rxjavaWithLoading; empty unless
     * set.
     */
    private String defaultLoadingMsg = "";
    private ICommonDialogService commonLoadingService;

    public String getDefaultLoadingMsg() {
        return defaultLoadingMsg;
    }

    public void setDefaultLoadingMsg(String defaultLoadingMsg) {
        this.defaultLoadingMsg = defaultLoadingMsg;
    }

    private BaseRepository() {
    }

    public BaseRepository(FragmentActivity fragmentActivity) {
        if (fragmentActivity == null) {
            throw new RuntimeException("BaseModel必须传入activity 不允许null");
        }
        // Only the Lifecycle is kept, not the activity itself; a null activity is rejected above.
        this.lifecycle = fragmentActivity.getLifecycle();
        init();
    }

    public BaseRepository(Lifecycle lifecycle) {
        // No null check here: a null Lifecycle fails in init(), because CommonDialogService's
        // constructor calls addObserver on it.
        this.lifecycle = lifecycle;
        init();
    }

    private void init() {
        commonLoadingService = new CommonDialogService(lifecycle);
    }

    /**
     * 按泛型参数类型通过RetrofitUtils 创建apiService 并缓存
     */
    @SuppressWarnings("unchecked")
    protected T apiService() {
        if (null == apiService) {
            // getClass() gives the runtime subclass, so the service type comes from how that
            // subclass parameterizes BaseRepository, not from the declared type of a variable.
            apiService = (T) RetrofitUtils.create(GenericsUtils.getSingleParameterType(getClass()));
        }
        return apiService;
    }


    /**
     * Same pipeline as rxjavaWithLoading, with the loading dialog turned off.
     */
    protected void rxjava(Observable<?> observable, BaseObserver baseObserver) {
        rxjavaWithLoading(false, observable, baseObserver);
    }

    protected void rxjavaWithLoading(Observable<?> observable, BaseObserver baseObserver) {
        rxjavaWithLoading(true, observable, baseObserver);
    }

    /**
     * doOnSubscribe shows the dialog before the request starts. doFinally hides it after success,
     * error or disposal, including disposal by the ON_DESTROY binding, so the dialog is not left
     * open. The wrapper observer runs BaseObserver's own onError first and then hands the error to
     * the caller.
     */
    protected void rxjavaWithLoading(boolean isLoading, Observable<?> observable, BaseObserver baseObserver) {
        observable.compose(RxSchedulersHelper.schedulerThread())
                .doOnSubscribe(disposable -> {
                    if (isLoading) {
                        showLoading();
                    }
                })
                .doFinally(() -> {
                    if (isLoading) {
                        dismissLoading();
                    }
                }).as(bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object response) {
                        baseObserver.onSuccess(response);
                    }

                    @Override
                    public void onError(BaseErrorBean errorBean) {
                        super.onError(errorBean);
                        baseObserver.onError(errorBean);
                    }
                });
    }

    /**
     * The loading flag and message come from liveData, and errors also pass through
     * showDialogOrToast before reaching the caller. isShowLoading() is read again in doFinally, so
     * it must stay the same for the whole request or show and hide will not pair up.
     */
    protected void rxjava(BaseLiveData<?> liveData, Observable<?> observable, BaseObserver baseObserver) {
        observable.compose(RxSchedulersHelper.schedulerThread())
                .doOnSubscribe(disposable -> {
                    if (liveData.isShowLoading()) {
                        showLoading(liveData.getShowLoadingMsg());
                    }
                })
                .doFinally(() -> {
                    if (liveData.isShowLoading()) {
                        dismissLoading();
                    }
                }).as(bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object response) {
                        baseObserver.onSuccess(response);
                    }

                    @Override
                    public void onError(BaseErrorBean errorBean) {
                        super.onError(errorBean);
                        //此处处理 show error dialog or error toast
                        showDialogOrToast(liveData, errorBean.getError());
                        baseObserver.onError(errorBean);
                    }
                });
    }

    /**
     * 定制专用 不自动显示错误dialog/toast 由调用方处理
     */
    protected void rxjavaCustomer(BaseLiveData<?> liveData, Observable<?> observable, BaseObserver baseObserver) {
        // Differs from rxjava(liveData, ...) only in the onError path.
        observable.compose(RxSchedulersHelper.schedulerThread())
                .doOnSubscribe(disposable -> {
                    if (liveData.isShowLoading()) {
                        showLoading(liveData.getShowLoadingMsg());
                    }
                })
                .doFinally(() -> {
                    if (liveData.isShowLoading()) {
                        dismissLoading();
                    }
                }).as(bindAutoDispose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object response) {
                        baseObserver.onSuccess(response);
                    }

                    @Override
                    public void onError(BaseErrorBean errorBean) {
                        super.onError(errorBean);
                        baseObserver.onError(errorBean);
                    }
                });
    }

    /**
     * 显示进度弹窗
     * ui框架定制 内置开发者实现
     */
    protected void showLoading() {
        commonLoadingService.showLoading(getDefaultLoadingMsg());
    }

    protected void showLoading(String msg) {
        commonLoadingService.showLoading(msg);
    }


    /**
     * 关闭进度弹窗
     * ui框架定制  内置开发者实现
     */
    protected void dismissLoading() {
        commonLoadingService.hideLoading();
    }

    /**
     * Runs only while this object is registered as an observer of a Lifecycle; the constructors
     * shown do not register it themselves.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
    }

    public <V> AutoDisposeConverter<V> bindAutoDispose() {
        // Each call builds a new converter bound to the stored Lifecycle; a stream converted with
        // it is disposed when that Lifecycle reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * Delegates to BaseLiveDataWrapper's static factories; K is inferred from the argument or from
     * the assignment target.
     */
    public <K> BaseLiveDataWrapper<K> success(K data) {
        return BaseLiveDataWrapper.success(data);
    }

    public <K> BaseLiveDataWrapper<K> error(BaseErrorBean errorBean) {
        return BaseLiveDataWrapper.error(errorBean);
    }

    public <K> BaseLiveDataWrapper<K> error(String msg) {
        return BaseLiveDataWrapper.error(msg);
    }

    public <K> BaseLiveDataWrapper<K> error(String msg, String error) {
        return BaseLiveDataWrapper.error(msg, error);
    }

    /**
     * ui框架定制
     * 显示错误dialog/toast
     */
    private void showDialogOrToast(BaseLiveData<?> liveData, String error) {
        // Null or empty error text shows nothing, neither a dialog nor a toast.
        if (TextUtils.isEmpty(error)) {
            return;
        }
        // The dialog takes priority: when both flags are set, only the dialog is shown.
        if (liveData.isShowErrorDialog()) {
            /**
             * 错误dialog优先级较高 需要将进度隐藏
             */
            dismissLoading();
            commonLoadingService.showErrorDialog(error, liveData.getShowErrorDialogConfirm());
        } else if (liveData.isShowErrorToast()) {
            // Loading is hidden here too, before the toast and ahead of doFinally's own dismiss.
            dismissLoading();
            commonLoadingService.showToast(error);
        }
    }
}
