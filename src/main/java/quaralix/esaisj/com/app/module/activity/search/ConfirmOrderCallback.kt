/*
 * Takes a view and a show flag: a false flag confirms the order for payOrderId on the activity,
 * and every call returns true.
 */
package quaralix.esaisj.com.app.module.activity.search

import android.view.View

internal class ConfirmOrderCallback constructor(
    private val activity: SearchOrderActivity,
    private val payOrderId: String) : (View, Boolean?) -> Boolean {
    override fun invoke(view: View, show: Boolean?): Boolean {
        if (!show!!) {
            activity.ConfirmOrder(payOrderId)
        }
        return true
    }

}
