/*
 * Callbacks a tab fragment implements so the presenter can deliver a page of orders, an error
 * message or a status-update result.
 */
package quaralix.esaisj.com.app.module.fragment.me.shouhouguanli;

import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.CustomerServiceListPage;
import quaralix.esaisj.com.app.bean.UpdateCustomerServiceStatus;

public interface ShoushouguanliView  extends BaseView {
    /**
     * skipCount is the page number; 1 means the rows replace the list.
     */
    void customerServiceListPage(CustomerServiceListPage ustomerServiceListPage, int skipCount);
    void getError(String error);

    void updateCustomerServiceStatus(UpdateCustomerServiceStatus updateCustomerServiceStatus);
}
