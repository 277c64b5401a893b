/*
 * Callbacks through which the wall presenter delivers results and errors to its screen;
 * implementers must provide all except the two order-count ones.
 */
package quaralix.esaisj.com.app.module.fragment.wall;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.GetFinanceAccount;
import quaralix.esaisj.com.app.bean.UserCouponInfo;

public interface WallView extends BaseView {

    void onFinanceAccount(GetFinanceAccount account);

    void onAllowWithdrawalsNumber(Integer number);

    void onValidateWithdrawalsCondition(Boolean payload);

    /**
     * The two order-count callbacks default to doing nothing, so a view that ignores the count
     * need not override them.
     */
    default void onMerchantCompletedOrderCount(Integer orderNumber) {

    }

    default void onMerchantCompletedOrderCountError(BaseErrorBean e) {

    }

    void onFinanceAccountError(String info);

    void onUserCouponInfo(UserCouponInfo.PayloadBean payload);

}
