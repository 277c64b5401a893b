/*
 * Ties a coroutine scope to the activity's lifetime: onCreate makes a fresh Job, coroutineContext
 * pairs it with the main dispatcher, and onDestroy cancels it, ending every coroutine launched in
 * this scope.
 */
package quaralix.esaisj.basic_core.base

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import quaralix.esaisj.basic_core.coroutine.BaseCoroutineScope

open class BaseCoroutineActivity : BaseRobotVerifyActivity(), BaseCoroutineScope {

    private lateinit var job: Job

    override fun getContext(): WeakReference<FragmentActivity> {
        return WeakReference(this)
    }

    override fun getMLifecycle(): Lifecycle {
        return lifecycle
    }

    /**
     * Reading this before onCreate throws, because job is lateinit and not yet set.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        job = Job()
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }
}
