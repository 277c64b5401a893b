/*
 * Shows the video upload as in progress, hiding the check and wait rows, when told the upload has
 * not finished.
 */
package quaralix.esaisj.com.app.module.fragment.order.shouhoupeichang.shenqingshouhou

import android.view.View
import android.widget.RelativeLayout

import quaralix.esaisj.com.app.R

suspend fun updateVideoUploadProgress(
    hasFinish: Boolean,
    activity: ShouhoupeichangshenqingActivity
) {
    // A finished call leaves the views and the isVideoUploading flag as they were.
    if (!hasFinish) {
        activity.findViewById<RelativeLayout>(R.id.rl_uploading).visibility = View.VISIBLE
        activity.findViewById<RelativeLayout>(R.id.rl_check).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.rl_wait).visibility = View.GONE
        activity.isVideoUploading = (true)
    }
}
