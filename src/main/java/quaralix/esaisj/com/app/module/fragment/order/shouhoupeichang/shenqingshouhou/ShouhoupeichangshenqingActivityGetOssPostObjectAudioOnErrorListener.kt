package quaralix.esaisj.com.app.module.fragment.order.shouhoupeichang.shenqingshouhou

import android.view.View
import android.widget.RelativeLayout
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.dialog.CommonDialog

  /**
   * Dialog listener for the audio path. The right button puts the recording upload area back into
   * its waiting state.
   */
  class ShouhoupeichangshenqingActivityGetOssPostObjectAudioOnErrorListener(private val activity: ShouhoupeichangshenqingActivity):CommonDialog.IClickListener{
    override fun leftClick() {

    }

    /**
     * Hides the recording's progress and check views and shows its waiting view.
     */
    override fun rightClick() {
        activity.findViewById<RelativeLayout>(R.id.rl_uploading_audio).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.rl_check_audio).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.rl_wait_audio).visibility = View.VISIBLE
    }
}
