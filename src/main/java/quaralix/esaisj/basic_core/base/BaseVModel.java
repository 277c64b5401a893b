/*
 * Base class for logic objects typed by a service interface T. The service is built lazily from
 * the subclass's generic argument and then cached. Requests go through RxSchedulersHelper's thread
 * composer and are then subscribed with the caller's BaseObserver. One variant also shows a
 * loading dialog on the current top activity while the request runs.
 */
package quaralix.esaisj.basic_core.base;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.ActivityUtils;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper;
import quaralix.esaisj.basic_core.utils.GenericsUtils;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;

/**
 * @Name: BaseVModel
 * @Description: 逻辑层基类
 */
public abstract class BaseVModel<T> {
    private T apiService;

    protected T apiService() {
        // Built on first call and cached. GenericsUtils reads the type argument from getClass(),
        // so a subclass must name a concrete type, as in "extends BaseVModel<OrderApi>".
        return apiService == null ? apiService = (T) RetrofitUtils.create(GenericsUtils.getSingleParameterType(getClass())) : apiService;
    }

    /**
     * 带loading状态的rxjava请求
     */
    protected void rxjavaWithLoading(Observable<?> observable, BaseObserver callback) {
        // doOnSubscribe shows loading when subscription starts. doFinally hides it after
        // completion, error or disposal. Each step looks up the top activity again at that moment.
        observable.compose(RxSchedulersHelper.schedulerThread())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(() -> dismissLoading())
                .subscribe(callback);
    }

    /**
     * 不带loading状态的rxjava请求
     */
    protected void rxjava(Observable<?> observable, BaseObserver callback) {
        observable.compose(RxSchedulersHelper.schedulerThread()).subscribe(callback);
    }

    /**
     * 显示loading弹框
     */
    protected void showLoading() {
        Activity topActivity = ActivityUtils.getTopActivity();
        // Does nothing when there is no top activity or it is not a BaseActivity.
        if (topActivity instanceof BaseActivity) {
            ((BaseActivity) topActivity).showLoadingDialog();
        }
    }

    /**
     * loading弹框消失
     */
    protected void dismissLoading() {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity instanceof BaseActivity) {
            ((BaseActivity) topActivity).dismissLoadingDialog();
        }
    }

    protected RequestBody convertParamsByJson(Map<String, Object> params) {
        return RetrofitUtils.convertParamsByJson(params);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    }
}
