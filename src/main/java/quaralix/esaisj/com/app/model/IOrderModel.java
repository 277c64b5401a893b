/*
 * Declares the single quote-selection request OrderModel implements, answered with a BaseBean.
 */
package quaralix.esaisj.com.app.model;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseObserver;

public interface IOrderModel {
    void selectQuoted(String payOrderId, String quotedId, List<String>couponsList,BaseObserver<BaseBean>callback);
}
