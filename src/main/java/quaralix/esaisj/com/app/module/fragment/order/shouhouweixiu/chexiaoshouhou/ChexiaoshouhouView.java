/*
 * Callbacks the undo presenter uses to deliver results: the reason list, the undo outcome, and two
 * error paths, a message string for the reason fetch and an error bean for the undo.
 */
package quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.chexiaoshouhou;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.GetUndoCustomerServiceApplyReason;
import quaralix.esaisj.com.app.bean.UndoCustomerServiceApply;

public interface ChexiaoshouhouView extends BaseView {
    void getUndoCustomerServiceApplyReason(GetUndoCustomerServiceApplyReason getUndoCustomerServiceApplyReason);

    void getError(String message);

    void UndoCustomerServiceApply(UndoCustomerServiceApply undoCustomerServiceApply);

    void errorServiceApply(BaseErrorBean body);
}
