/*
 * Dialog listener whose right button puts the upload area back into its waiting state and empties
 * the activity's resultVideoBackUrl. The left button does nothing.
 */
package quaralix.esaisj.com.app.module.fragment.order.shouhoupeichang.shenqingshouhou

import android.view.View
import android.widget.RelativeLayout
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.dialog.CommonDialog

class ShouhoupeichangshenqingActivityInitView4Listener(private val activity: ShouhoupeichangshenqingActivity):CommonDialog.IClickListener{
    override fun leftClick() {

    }

    override fun rightClick() {
        activity.findViewById<RelativeLayout>(R.id.rl_check).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.rl_uploading).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.rl_wait).visibility = View.VISIBLE
        // Emptied rather than set to null, so once the wait view shows again the field holds no
        // earlier URL.
        activity.resultVideoBackUrl = ""
    }
}
