/*
 * When its result fires, it gets the order-list router receiver and tells it to reset the order
 * list.
 */
package quaralix.esaisj.com.app.module.fragment.ordermanage

import com.silencedut.router.Router

import quaralix.esaisj.basic_utils.listener.SimpleListener
import quaralix.esaisj.com.app.router.OrderListRouter

internal class OrderListResetListener : SimpleListener {
    override fun onResult() {
        Router.instance().getReceiver(OrderListRouter::class.java).resetOrderList()
    }

}
