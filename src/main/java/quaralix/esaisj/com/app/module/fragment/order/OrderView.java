/*
 * Results that OrderPresenter delivers: error messages, a parsed list page with its page number,
 * and delete outcomes.
 */
package quaralix.esaisj.com.app.module.fragment.order;

import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.DeleteOrderByPayOrderId;
import quaralix.esaisj.com.app.bean.OrderListForApp;

public interface OrderView  extends BaseView {
    void getError(String message);

    void getOrderListForApp(OrderListForApp list, int SkipCount);

    void deleteOrderByPayOrderId(DeleteOrderByPayOrderId delete);
}
