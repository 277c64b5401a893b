/*
 * Callbacks the service detail screen receives from its presenter: the service details, the
 * arbitration result, the undo result, the completion code, the completion confirmation, and an
 * error message.
 */
package quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.fuwuqingqing;

import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.ConfirmOrder;
import quaralix.esaisj.com.app.bean.CustomerServiceApplyArbitration;
import quaralix.esaisj.com.app.bean.GetConfirmCode;
import quaralix.esaisj.com.app.bean.GetCustomerServiceDetails;
import quaralix.esaisj.com.app.bean.UndoCustomerServiceApply;

public interface FuwuxiangqingView extends BaseView {
    //获取服务详情
    void getCustomerServiceDetails(GetCustomerServiceDetails getCustomerServiceDetails);

    /**
     * Receives only the exception's message text, with no code or body.
     */
    void getError(String message);

    //申请客服仲裁
    void customerServiceApplyArbitration(CustomerServiceApplyArbitration customerServiceApplyArbitration);

    //撤销售后申请
    void UndoCustomerServiceApply(UndoCustomerServiceApply undoCustomerServiceApply);

    //获取维修完工验证码
    void getConfirmCode(GetConfirmCode getConfirmCode);

    //确认完工
    void confirmOrder(ConfirmOrder confirmOrder);


}
