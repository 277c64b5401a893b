/*
 * Handles the coupon-change dialog buttons for ConfirmOrderActivity: the right button saves and
 * submits the order, but only when checkInput passes.
 */
package quaralix.esaisj.com.app.module.fragment.placeorder

import quaralix.esaisj.com.app.dialog.CouponChangeDialog

class CouponChangeClickListener(private val activity: ConfirmOrderActivity) :
    CouponChangeDialog.OnDialogButtonClickListener {
    override fun leftClick() {
    }

    override fun rightClick() {
        if (activity.checkInput()) {
            activity.saveOrderModel()
            activity.submitOrder(false, false)
        }
    }
}
