/*
 * Holds the one shared loading dialog reference used by the top-level worker loading functions.
 */
package quaralix.esaisj.com.app.utils

import quaralix.esaisj.com.app.widget.dialog.LoadingDialog

class WorkerLoadingManager {
    companion object {
        var loadingDialog: LoadingDialog? = null
    }
}
