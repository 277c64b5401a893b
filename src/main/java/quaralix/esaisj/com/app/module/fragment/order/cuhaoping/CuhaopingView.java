/*
 * Callbacks the presenter uses to hand each of the three server replies to the screen, on the main
 * thread, only for a non-null reply while the view is attached.
 */
package quaralix.esaisj.com.app.module.fragment.order.cuhaoping;

import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.GetOrderPromoteInfo;
import quaralix.esaisj.com.app.bean.PromoteHighOpinionNoPass;
import quaralix.esaisj.com.app.bean.PromoteHighOpinionPass;

public interface CuhaopingView extends BaseView {

    void getOrderPromoteInfo(GetOrderPromoteInfo promoteInfo);

    void promoteHighOpinionPass(PromoteHighOpinionPass noPass);

    void promoteHighOpinionNoPass(PromoteHighOpinionNoPass noPass);


}
