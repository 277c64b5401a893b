package quaralix.esaisj.basic_core.coroutine

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope

/**
 * Description:基于协程的请求顶层定义
 */
interface BaseCoroutineScope : CoroutineScope {
    /**
     * 上下文
     */
    fun getContext(): WeakReference<FragmentActivity>?

    /**
     * Observer lifecycle
     */
    fun getMLifecycle(): Lifecycle?
}
