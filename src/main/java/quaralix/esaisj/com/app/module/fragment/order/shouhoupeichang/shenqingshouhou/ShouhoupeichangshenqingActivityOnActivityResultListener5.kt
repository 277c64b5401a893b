/*
 * Dialog click listener with empty left and right handlers, so neither button runs code here.
 */
package quaralix.esaisj.com.app.module.fragment.order.shouhoupeichang.shenqingshouhou

import quaralix.esaisj.com.app.dialog.CommonDialog

class ShouhoupeichangshenqingActivityOnActivityResultListener5 :CommonDialog.IClickListener{
    override fun leftClick() {

    }

    override fun rightClick() {

    }
}
