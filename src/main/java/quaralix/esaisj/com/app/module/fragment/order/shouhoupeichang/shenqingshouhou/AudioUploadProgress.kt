/*
 * Shows the audio upload as in progress when told the upload has not finished, and sets the
 * activity's uploading flag.
 */
package quaralix.esaisj.com.app.module.fragment.order.shouhoupeichang.shenqingshouhou

import android.view.View
import android.widget.RelativeLayout

import quaralix.esaisj.com.app.R

suspend fun updateAudioUploadProgress(hasFinish: Boolean, activity: ShouhoupeichangshenqingActivity) {
    // A finished call changes nothing here; UploadAudioNetObserver later restores the audio rows
    // on success or error.
    if (!hasFinish) {
        activity.findViewById<RelativeLayout>(R.id.rl_uploading_audio).visibility = View.VISIBLE
        activity.findViewById<RelativeLayout>(R.id.rl_check_audio).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.rl_wait_audio).visibility = View.GONE
        activity.isAudioUploading = (true)
    }
}
