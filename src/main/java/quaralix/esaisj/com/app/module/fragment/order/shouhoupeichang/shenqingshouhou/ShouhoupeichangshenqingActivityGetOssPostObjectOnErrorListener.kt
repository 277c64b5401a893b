/*
 * Dialog listener whose right button puts the upload area back into its waiting state by hiding
 * the uploading and check layouts and showing the wait layout. The left button does nothing.
 */
package quaralix.esaisj.com.app.module.fragment.order.shouhoupeichang.shenqingshouhou

import android.view.View
import android.widget.RelativeLayout
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.dialog.CommonDialog

 class ShouhoupeichangshenqingActivityGetOssPostObjectOnErrorListener(private val activity: ShouhoupeichangshenqingActivity):CommonDialog.IClickListener{
    override fun leftClick() {
    }

    /**
     * Views are looked up on each click, so a missing id would throw when its visibility is set.
     */
    override fun rightClick() {
        activity.findViewById<RelativeLayout>(R.id.rl_uploading).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.rl_check).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.rl_wait).visibility = View.VISIBLE
    }
}
