/*
 * Dialog listener whose right button puts the audio upload area back into its waiting state and
 * empties the activity's resultAudioBackUrl. The left button does nothing.
 */
package quaralix.esaisj.com.app.module.fragment.order.shouhoupeichang.shenqingshouhou

import android.view.View
import android.widget.RelativeLayout
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.dialog.CommonDialog

class ShouhoupeichangshenqingActivityInitView6Listener(private val activity: ShouhoupeichangshenqingActivity):CommonDialog.IClickListener{
    override fun leftClick() {

    }

    override fun rightClick() {
        activity.findViewById<RelativeLayout>(R.id.rl_check_audio).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.rl_uploading_audio).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.rl_wait_audio).visibility = View.VISIBLE
        // Emptied rather than set to null, so once the wait view shows again the field holds no
        // earlier URL.
        activity.resultAudioBackUrl = ""
    }
}
