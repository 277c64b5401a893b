/*
 * Shows and hides one shared loading dialog on whichever activity is on top, keeping its reference
 * in WorkerLoadingManager so at most one is tracked. showWorkerLoading builds a new dialog only
 * when none is showing. The two dismiss functions close it, with or without a success message and
 * delay, and clear the shared reference.
 */
@file:JvmName("WorkerLoadingManagerKt")

package quaralix.esaisj.com.app.utils

import com.blankj.utilcode.util.ActivityUtils
import quaralix.esaisj.com.app.widget.dialog.LoadingDialog

/**
 * 显示worker端的加载提示
 */
fun showWorkerLoading(loadingText: String? = null, loadingSuccessText: String? = null) {
    val activity = ActivityUtils.getTopActivity() ?: return

    if (WorkerLoadingManager.loadingDialog != null) {
        if (WorkerLoadingManager.loadingDialog!!.isShowing) {
            return
        }
    }

    // A new dialog bound to the current top activity replaces any earlier reference that is no
    // longer showing.
    WorkerLoadingManager.loadingDialog = LoadingDialog.Builder(activity)
        .setLoadingText(loadingText)
        .setLoadingSuccessText(loadingSuccessText)
        .build()

    WorkerLoadingManager.loadingDialog!!.show()
}

/**
 * 隐藏worker端的加载提示
 */
fun dismissWorkerLoading(loadingSuccessText: String? = null, delay: Long = 1000,block:(()->Unit)? = null) {
    val activity = ActivityUtils.getTopActivity() ?: return

    // The check is made on the current top activity, not on the one the dialog was built with.
    // When that activity is going away, the reference is dropped without calling dismiss.
    if (activity.isFinishing || activity.isDestroyed) {
        WorkerLoadingManager.loadingDialog = null
        return
    }

    if (WorkerLoadingManager.loadingDialog == null || !WorkerLoadingManager.loadingDialog!!.isShowing) {
        return
    }

    WorkerLoadingManager.loadingDialog!!.dismiss(loadingSuccessText, delay,block)

    // Clearing the reference right away lets a following showWorkerLoading build a new dialog even
    // while LoadingDialog still handles the delay and block for this one.
    WorkerLoadingManager.loadingDialog = null
}
fun dismissImmediatelyWorkerLoading() {
    val activity = ActivityUtils.getTopActivity() ?: return

    if (activity.isFinishing || activity.isDestroyed) {
        WorkerLoadingManager.loadingDialog = null
        return
    }

    if (WorkerLoadingManager.loadingDialog == null || !WorkerLoadingManager.loadingDialog!!.isShowing) {
        return
    }

    // Any exception from dismissImmediately is swallowed, and the reference then stays set, so the
    // next call still sees the old dialog.
    try {
        WorkerLoadingManager.loadingDialog!!.dismissImmediately()
        WorkerLoadingManager.loadingDialog = null
    } catch (e: Exception) {
    }
}
