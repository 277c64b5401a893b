/*
 * Base for request models: it lazily creates a Retrofit service for the subclass's type argument
 * and runs observables on the helper's schedulers, with or without a loading dialog. Each
 * subscription is bound through AutoDispose to the activity lifecycle captured in the constructor,
 * so it is disposed at ON_DESTROY. onDestroy removes the model as an observer of that lifecycle
 * and drops the reference.
 */
package quaralix.esaisj.basic_core.base;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.ActivityUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper;
import quaralix.esaisj.basic_core.utils.GenericsUtils;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;

/**
 * 描述：model 基类 请求工具 绑定了Lifecycle
 */
public abstract class BaseModel<T> implements LifecycleObserver {

    private T apiService = null;
    private Lifecycle lifecycle;

    /**
     * Hidden so that every model must be built with an activity.
     */
    private BaseModel(){}

    public BaseModel(FragmentActivity activity) {
        if(activity == null){
            throw new RuntimeException("BaseModel必须传入activity 不允许null");
        }
        if(lifecycle == null){
            lifecycle = activity.getLifecycle();
        }
    }

    protected T apiService() {
        if (apiService == null) {
            // The interface type is read from the concrete subclass's single generic parameter, so
            // T must be declared concretely there; the service is created once and cached.
            apiService = (T) RetrofitUtils.create(GenericsUtils.getSingleParameterType(getClass()));
        }
        return apiService;
    }

    protected void rxjavaWithLoading(Observable<?> observable, BaseObserver callback) {
        // The loading dialog is shown on subscribe and dismissed in doFinally, so it closes on
        // success, error or disposal alike.
        observable
                .compose(RxSchedulersHelper.schedulerThread())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(() -> dismissLoading())
                .as(this.bindAutoDispose())
                .subscribe(callback);
    }

    protected void rxjava(Observable<?> observable, BaseObserver callback) {
        observable
                .compose(RxSchedulersHelper.schedulerThread())
                .as(this.bindAutoDispose())
                .subscribe(callback);
    }

    protected void showLoading() {
        // Acts on whatever activity is on top at that moment, which may not be the one whose
        // lifecycle was captured; a top activity that is not a BaseActivity gets no dialog.
        if (ActivityUtils.getTopActivity() instanceof BaseActivity){
            ((BaseActivity)ActivityUtils.getTopActivity()).showLoadingDialog();
        }
    }

    protected void dismissLoading() {
        if (ActivityUtils.getTopActivity() instanceof BaseActivity){
            ((BaseActivity)ActivityUtils.getTopActivity()).dismissLoadingDialog();
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if(lifecycle != null){
            lifecycle.removeObserver(this);
            lifecycle = null;
        }
    }

    protected RequestBody convertParamsByJson(Map<String, Object> params){
        return RetrofitUtils.convertParamsByJson(params);
    }

    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // The method's own T shadows the class's T; disposal happens at ON_DESTROY of the captured
        // lifecycle.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY));
    }
}
