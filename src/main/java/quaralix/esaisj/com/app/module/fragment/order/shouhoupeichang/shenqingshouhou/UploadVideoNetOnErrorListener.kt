/*
 * Dialog click listener whose left and right button handlers both do nothing.
 */
package quaralix.esaisj.com.app.module.fragment.order.shouhoupeichang.shenqingshouhou

import quaralix.esaisj.com.app.dialog.CommonDialog

class UploadVideoNetOnErrorListener : CommonDialog.IClickListener {
    override fun leftClick() {
    }

    override fun rightClick() {
    }
}
