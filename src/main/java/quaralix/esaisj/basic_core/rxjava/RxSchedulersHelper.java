/*
 * Supplies a reusable transformer that runs upstream work on the io scheduler and delivers results
 * on the Android main thread.
 */
package quaralix.esaisj.basic_core.rxjava;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The type Rx schedulers helper.
 */
public class RxSchedulersHelper{

    /**
     * io/ui线程切换
     */
    public static <T> ObservableTransformer<T, T> schedulerThread() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
