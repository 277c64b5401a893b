/*
 * Callback a presenter uses to hand the high-rating prompt result to its screen.
 */
package quaralix.esaisj.com.app.module.fragment.order.cuhaoping.shenqing;

import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.PromoteHighOpinion;

public interface ShenqingcuhaopingView extends BaseView {

    //立刻催好评
    void PromoteHighOpinion(PromoteHighOpinion data);

}
