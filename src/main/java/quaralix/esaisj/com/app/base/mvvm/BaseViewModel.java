package quaralix.esaisj.com.app.base.mvvm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

/**
 * mvvm 下 viewmodel 层 对 model层实体
 *
 * data 监听数据返回
 * repository处理 自定义返回值 等
 *
 * @param <V> 页面所对应的repository
 */
public abstract class BaseViewModel<V extends BaseRepository<?>> extends ViewModel {
    protected LifecycleOwner mLifecycleOwner;

    /**
     * 由 init() 通过 initRepository() 创建
     */
    protected V mRepository;

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /**
     * Call before any use of mRepository. The repository is created first so onCreated() can
     * already use it.
     */
    public void init() {
        mRepository = initRepository();
        onCreated();
    }

    /**
     * 创建当前页面对应的model层 repository
     */
    protected abstract V initRepository();

    /**
     * 回调当前页面的viewmodel 已创建
     */
    protected abstract void onCreated();
}
