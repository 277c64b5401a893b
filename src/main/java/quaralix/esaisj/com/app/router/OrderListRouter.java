package quaralix.esaisj.com.app.router;

import quaralix.esaisj.com.app.bean.OrderBodyBean;

/**
 * Commands for the order list. Receivers override the ones they handle.
 */
public interface OrderListRouter {
    default void getOrderList(OrderBodyBean bean) {
    }

    default void onRefresh(boolean refresh) {
    }

    default void refreshTabCount() {
    }

    default void resetOrderList() {
    }

    default void toTab(String type) {
    }
}
