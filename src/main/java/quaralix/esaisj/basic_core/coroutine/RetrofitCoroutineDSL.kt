/*
 * Holds one request's Call and its success, failure and completion callbacks. The DSL block fills
 * them in, and retrofit() reads them back through the internal getters. When given a lifecycle, it
 * registers itself as an observer on construction. On ON_DESTROY it clears every callback and
 * unregisters, so a late response finds null callbacks and invokes nothing.
 */
package quaralix.esaisj.basic_core.coroutine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.lang.ref.WeakReference
import quaralix.esaisj.basic_core.base.BaseBean
import retrofit2.Call

/**
 * Description:retrofit协程dsl封装
 */
class RetrofitCoroutineDSL<T : BaseBean>(private val lifecycle: WeakReference<Lifecycle>? = null) :
    LifecycleObserver {
    private var onSuccess: ((T) -> Unit)? = null
    /**
     * Receives the error message first and the error code second, both as strings.
     */
    private var onFailure: ((String,String) -> Unit)? = null
    private var onComplete: (() -> Unit)? = null
    var call: Call<T>? = null

    init {
        lifecycle?.get()?.addObserver(this)
    }

    fun build(call: Call<T>) {
        this.call = call
    }

    fun onSuccess(block: (T) -> Unit) {
        onSuccess = block
    }

    fun onFailure(block: (String,String) -> Unit) {
        onFailure = block
    }

    fun onComplete(block: () -> Unit) {
        onComplete = block
    }

    internal fun clean() {
        onSuccess = null
        onComplete = null
        onFailure = null
    }

    internal fun getOnSuccess(): ((T) -> Unit)? {
        return onSuccess
    }

    internal fun getOnFailure(): ((String,String) -> Unit)? {
        return onFailure
    }

    internal fun getOnComplete(): (() -> Unit)? {
        return onComplete
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        clean()
        lifecycle?.get()?.removeObserver(this)
    }
}
