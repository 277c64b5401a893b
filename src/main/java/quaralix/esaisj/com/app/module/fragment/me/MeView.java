/*
 * Callbacks through which MePresenter hands account, finance, coupon and referral-count results,
 * error text and logout back to the screen.
 */
package quaralix.esaisj.com.app.module.fragment.me;

import com.zhouyou.http.exception.ApiException;

import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.GetFinanceAccount;
import quaralix.esaisj.com.app.bean.GetMallApiAccountInfo;
import quaralix.esaisj.com.app.bean.UserCouponInfo;

public interface MeView extends BaseView {

    void logout();

    void onError(ApiException e);

    /**
     * The default body does nothing, so an implementer that doesn't override it drops the error
     * messages MePresenter sends here.
     */
    default void onErrorToast(String msg){};

    void onFinanceAccount(GetFinanceAccount bean);

    void onMallApiAccountInfo(GetMallApiAccountInfo bean, boolean showLoading);

    void onUserCouponInfo(UserCouponInfo.PayloadBean payload);

    void referenceTraderCount(int data);

}
