/*
 * Callbacks the evaluation presenter invokes on the main thread: loaded labels, a confirmed
 * submit, and error text.
 */
package quaralix.esaisj.com.app.module.fragment.order.yiwancheng.pingjiashifu;

import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.EvaluateLabelBean;

public interface PingjiashifuView extends BaseView {

        void getEvaluateLabel(EvaluateLabelBean evaluateLabelBean);

        void postEvaluateToService();

        void getError(String error);
}
