/*
 * Callback that takes a view and a flag: when the flag is false, it makes the order list fragment
 * confirm the stored order id.
 */
package quaralix.esaisj.com.app.module.fragment.ordermanage

import android.view.View

internal class OrderListPayConfirmCallback(
    private val fragment: OrderListFragment,
    private val mOrderId: String
) : (View, Boolean) -> Boolean {
    override fun invoke(p1: View, p2: Boolean): Boolean {
        //确认付款完成
        if (!p2) fragment.run {
            ConfirmOrder(mOrderId)
        }
        // Returns true whatever the flag.
        return true
    }

}
