/*
 * Callbacks the presenter invokes on the main thread: a servicer page with its page number, an
 * error message, and category results; the first two default to no-ops.
 */
package quaralix.esaisj.com.app.map;

import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.GetServicers;
import quaralix.esaisj.com.app.bean.GoodsCategoryBean;

public interface MasterMapView extends BaseView {
    default void onServicers(GetServicers servicers, int skipCount) {
    }

    default void getError(String error) {
    }

    void onGoodsCategoryByObservable(boolean isFirstLoad, GoodsCategoryBean baseBean);

}
