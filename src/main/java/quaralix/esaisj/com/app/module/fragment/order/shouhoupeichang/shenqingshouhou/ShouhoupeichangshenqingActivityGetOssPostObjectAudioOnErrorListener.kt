package quaralix.esaisj.com.app.module.fragment.order.shouhoupeichang.shenqingshouhou

import android.view.View
import android.widget.RelativeLayout
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.dialog.CommonDialog

  /**
   * Dialog listener for the audio path. The right button resets the shared video upload views, not
   * the audio ones.
   */
  class ShouhoupeichangshenqingActivityGetOssPostObjectAudioOnErrorListener(private val activity: ShouhoupeichangshenqingActivity):CommonDialog.IClickListener{
    override fun leftClick() {

    }

    /**
     * Hides the progress and check views and shows the waiting view.
     */
    override fun rightClick() {
        activity.findViewById<RelativeLayout>(R.id.rl_uploading).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.rl_check).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.rl_wait).visibility = View.VISIBLE
    }
}
