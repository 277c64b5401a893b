/*
 * Runs a Retrofit call built by a DSL block inside the scope: the block runs on Main, the blocking
 * call on IO, and results go back to the UI through the scope's activity. Connection and other IO
 * failures become a null response, which reaches onFailure with a fixed message and code "-1".
 * Non-200 responses are parsed into BaseErrorBean. onComplete runs before the success or failure
 * callback, and nothing is delivered once the activity reference is gone.
 */
package quaralix.esaisj.basic_core.coroutine

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.ConnectException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import quaralix.esaisj.basic_core.base.BaseBean
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.utils.GsonUtil
import quaralix.esaisj.basic_core.utils.LogUtils
import quaralix.esaisj.basic_core.utils.isNotNull
import quaralix.esaisj.basic_core.utils.isNull

fun <T : BaseBean> BaseCoroutineScope.retrofit(
    dsl: RetrofitCoroutineDSL<T>.() -> Unit
) {
    launch(Dispatchers.Main) {
        val dsl1 = if (getMLifecycle() == null) {
            RetrofitCoroutineDSL<T>()
        } else {
            // Passing the lifecycle lets the DSL object clear its callbacks on ON_DESTROY.
            RetrofitCoroutineDSL<T>(WeakReference<Lifecycle>(getMLifecycle()))
        }
        dsl(dsl1)
        isNull(dsl1.call) { throw RuntimeException("please use build() create a Call") }
        with(dsl1) {
            val call = dsl1.call ?: return@launch
            val deferred = async(Dispatchers.IO) {
                try {
                    // execute() blocks the thread, which is why it runs on Dispatchers.IO rather
                    // than Main.
                    call.execute()
                } catch (e: ConnectException) {
                    null
                } catch (e: IOException) {
                    null
                }
            }
            // Cancel the request and drop the callbacks if the coroutine was cancelled
            deferred.invokeOnCompletion {
                if (deferred.isCancelled) {
                    call.cancel()
                    dsl1.clean()
                }
            }
            val coroutineResponse = deferred.await()
            getContext()?.get()?.runOnUiThread { getOnComplete()?.invoke() }
            try {
                if (coroutineResponse != null) {
                    isNotNull(coroutineResponse) {
                        // Only exactly 200 counts as success; other 2xx codes take the error
                        // branch, and body() is asserted non-null, so a 200 with no body throws.
                        if (it.code() == 200) {
                            getContext()?.get()?.runOnUiThread { getOnSuccess()?.invoke(it.body()!!) }
                        } else {
                            val errorBody = it.errorBody()?.string() ?: ""
                            val baseErrorBean = if (TextUtils.isEmpty(errorBody)) {
                                BaseErrorBean()
                            } else {
                                // If parsing throws JsonSyntaxException, the catch below reports
                                // the fixed message with code "-1" instead.
                                GsonUtil.instance.fromJson(errorBody, BaseErrorBean::class.java)
                            }
                            getContext()?.get()?.runOnUiThread {
                                getOnFailure()?.invoke(
                                    baseErrorBean.error,
                                    baseErrorBean.errorCode
                                )
                            }
                        }
                    }
                }
                isNull(coroutineResponse) {
                    getContext()?.get()?.runOnUiThread {
                        getOnFailure()?.invoke("系统异常，请稍后重试","-1")
                    }
                }
            } catch (e: JsonSyntaxException) {
                LogUtils.e(e)
                getContext()?.get()?.runOnUiThread { getOnFailure()?.invoke("系统异常，请稍后重试","-1") }
            }
        }
    }
}
