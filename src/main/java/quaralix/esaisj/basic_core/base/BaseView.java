package quaralix.esaisj.basic_core.base;

import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import quaralix.esaisj.basic_core.mvp.MvpView;

/**
 * @Name: BaseView
 * @Description: UI层接口基类
 */
public interface BaseView extends MvpView {

    /**
     * Ends a request when the view (an activity or fragment) is destroyed.
     */
    default <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) this));
    }
}
