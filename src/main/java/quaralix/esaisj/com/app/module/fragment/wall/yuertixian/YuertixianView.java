/*
 * Declares the callbacks through which YuertixianPresenter delivers results to the screen.
 * Implementations must supply every abstract method, while the default empty methods let a view
 * handle only the captcha, certification and error-dialog events it needs.
 */
package quaralix.esaisj.com.app.module.fragment.wall.yuertixian;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.AddWithdrawal;
import quaralix.esaisj.com.app.bean.AliPayAuthorizeCallback;
import quaralix.esaisj.com.app.bean.AlipayAuthorizationData;
import quaralix.esaisj.com.app.bean.CalculateWithdrawalPoundage;
import quaralix.esaisj.com.app.bean.GetAuthorizationBindingList;
import quaralix.esaisj.com.app.bean.GetMallApiAccountInfo;
import quaralix.esaisj.com.app.bean.GetWithdrawalBaseSetting;
import quaralix.esaisj.com.app.bean.MerchantCertificationBean;
import quaralix.esaisj.com.app.bean.RemoveBinding;
import quaralix.esaisj.com.app.bean.TenpyaAuthorizationBinding;
import quaralix.esaisj.com.app.bean.VerifyCaptchaBean;

public interface YuertixianView extends BaseView {
    /**
     * Receives the exception message from the onError of each EasyHttp request in the presenter.
     */
    void Error(String string);

    void getAuthorizationBindingList(GetAuthorizationBindingList bean);

    void alipayRequestParameters(AlipayAuthorizationData bean);

    void aliPayAuthorizeCallback(AliPayAuthorizeCallback bean);

    /**
     * getMall is the presenter caller's argument, passed back unchanged and never sent to the
     * server.
     */
    void getMallApiAccountInfo(GetMallApiAccountInfo bean, String getMall);

    /**
     * withdrawType is passed back unchanged from calculateWithdrawalPoundage; only the amount went
     * to the server.
     */
    void calculateWithdrawalPoundage(CalculateWithdrawalPoundage result, String withdrawType);


    /**
     * 获取提现基础设置
     */
    void getWithdrawalBaseSetting(GetWithdrawalBaseSetting bean);

    /**
     * 添加提现
     */
    void addWithdrawal(AddWithdrawal bean);

    /**
     * 错误信息提示是否有弹框
     */
    default void errorShowDialog(BaseErrorBean errorMsg) {

    }

    /**
     * 授权绑定
     */
    void tenpyaAuthorizationBinding(TenpyaAuthorizationBinding bean);

    /**
     * 解除绑定
     */
    void removeBinding(RemoveBinding bean);

    /**
     * Reached only when the response code is "0"; the presenter shows other outcomes as toasts.
     */
    default void sendSmsCaptchaSuccess(BaseBean baseBean) {

    }

    default void sendVoiceCaptchaSuccess(BaseBean baseBean) {

    }

    /**
     * Called only when verification returns code "0"; failures never reach the view.
     */
    default void verifyCaptchaSuccess(VerifyCaptchaBean baseBean) {

    }

    /**
     * 认证
     */
    default void onMerchantCertification(MerchantCertificationBean bean, String value, String type) {
    }

}
