/*
 * Observable bound to an Android Lifecycle: it registers itself as a lifecycle observer and, on
 * ON_DESTROY, completes its current subscriber. It keeps at most one subscriber at a time, exposed
 * through getObserver() for pushing values, and collects Disposables from helper subscriptions.
 */
package quaralix.esaisj.basic_core.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 使已观察到的对象能够感知到Lifecycle, 用于感知Activity或Fragment生命周期
 *
 * @param <T> 泛型
 */
public class ActivityOrFragmentLifecycleObservable<T> extends Observable<T> implements LifecycleObserver {
    /**
     * Only one observer is held; a new subscription replaces the previous one.
     */
    private io.reactivex.Observer<? super T> observer;

    public io.reactivex.Observer<? super T> getObserver() {
        return observer;
    }

    private CompositeDisposable compositeDisposable;

    /**
     * @param lifecycle 从{@link androidx.fragment.app.Fragment#getLifecycle()}获取的 lifecycle 传递 null 时, 可能会造成内存泄露
     */
    public ActivityOrFragmentLifecycleObservable(Lifecycle lifecycle) {
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    protected void subscribeActual(final Observer<? super T> observer) {
        this.observer = observer;
        observer.onSubscribe(Disposables.fromAction(new Action() {
            @Override
            public void run() {
                // Clears the field only if it still holds this observer, so disposing an older
                // subscription does not detach a newer one.
                if (ActivityOrFragmentLifecycleObservable.this.observer == observer) {
                    ActivityOrFragmentLifecycleObservable.this.observer = null;
                }
            }
        }));
    }


    /**
     * 当 Activity 或者 Fragment 的被销毁时
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Skipped when nothing is subscribed or the subscription was disposed.
        if (observer != null) {
            getObserver().onComplete();
        }
    }

    /**
     * 统一收集订阅的 Disposable
     */
    public void addDisposable(final Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    /**
     * 订阅并且设置防抖，自带防内存泄露处理
     */
    public void subscribeAndDebounce(long timeout, TimeUnit unit, Consumer<? super T> onNext) {
        // The debounced chain subscribes to this observable and becomes its observer, and its
        // Disposable is stored in compositeDisposable.
        addDisposable(debounce(timeout, unit).subscribe(onNext));
    }
}
