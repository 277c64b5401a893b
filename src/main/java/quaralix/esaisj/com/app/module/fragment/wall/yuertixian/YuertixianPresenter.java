/*
 * Issues the network requests behind the yuertixian screen and hands each parsed result to the
 * attached YuertixianView. The first five methods use EasyHttp with a SimpleCallBack and parse the
 * raw response body with GsonUtils. The captcha and certification methods instead use Retrofit
 * service interfaces on RxJava, subscribing on the io scheduler and observing on the Android main
 * thread, so their callbacks can touch the UI. The class keeps no state of its own: caller
 * arguments such as getMall, WithdrawType, value and type are captured by the callbacks and
 * returned to the view with the result, so the view can tell which request a response answers.
 */
package quaralix.esaisj.com.app.module.fragment.wall.yuertixian;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.com.app.bean.AliPayAuthorizeCallback;
import quaralix.esaisj.com.app.bean.AlipayAuthorizationData;
import quaralix.esaisj.com.app.bean.CalculateWithdrawalPoundage;
import quaralix.esaisj.com.app.bean.GetAuthorizationBindingList;
import quaralix.esaisj.com.app.bean.GetMallApiAccountInfo;
import quaralix.esaisj.com.app.bean.MerchantCertificationBean;
import quaralix.esaisj.com.app.bean.VerifyCaptchaBean;
import quaralix.esaisj.com.app.service.IAccountApiService;
import quaralix.esaisj.com.app.service.IVerifyApiService;
import quaralix.esaisj.com.app.utils.SettingsUtil;
import quaralix.esaisj.com.app.utils.ToastUtils;

public class YuertixianPresenter extends BasePresenter<YuertixianView> {

    /**
     * 查询已绑定的第三方账号
     */
    public void getAuthorizationBindingList() {
        // The token is read from SettingsUtil when the call is made and sent as a Bearer
        // Authorization header. onStart and onCompleted are empty, so this query runs without a
        // loading dialog.
        EasyHttp.get("api/Wallet/GetAuthorizationBindingList")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Every failure reaches the view only as message text, through Error.
                        getBaseView().Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String string) {
                        // The result is forwarded without a null check, so the view receives
                        // whatever the parse yields.
                        GetAuthorizationBindingList result = GsonUtils.fromJson(string, GetAuthorizationBindingList.class);
                        getBaseView().getAuthorizationBindingList(result);
                    }
                });
    }

    /**
     * 获取支付宝授权所需参数，拿着此参数调支付宝接口
     */
    public void AlipayRequestParameters(String token) {
        // Unlike the other calls, the token here is an explicit argument, sent as a "token"
        // request parameter rather than as an Authorization header.
        EasyHttp.get("merchant/withdrawAccountService/alipayAuthorizationForApp")
                .params("token", token)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        // showLoadingDialog here pairs with dismissLoadingDialog in onCompleted,
                        // bracketing the request.
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        getBaseView().Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String string) {
                        // A parse failure is caught and ignored, leaving result null. The view's
                        // alipayRequestParameters must therefore treat null as "no usable
                        // parameters".
                        AlipayAuthorizationData result = null;
                        try {
                            result = GsonUtils.fromJson(string, AlipayAuthorizationData.class);
                        } catch (Exception e) {

                        }
                        getBaseView().alipayRequestParameters(result);
                    }
                });
    }

    /**
     * 自主获取支付宝用户数据
     */
    public void AliPayAuthorizeCallback(String auth_code) {
        // POST that sends the auth_code argument as the "auth_code" parameter, with the same
        // Bearer header as the other api/Wallet calls.
        EasyHttp.post("api/Wallet/AliPayAuthorizeCallback")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("auth_code", auth_code)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        getBaseView().Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String string) {
                        AliPayAuthorizeCallback result = GsonUtils.fromJson(string, AliPayAuthorizeCallback.class);
                        getBaseView().aliPayAuthorizeCallback(result);
                    }
                });
    }

    /**
     * 获取商户商城后台设置的账户信息
     */
    public void getMallApiAccountInfo(String getMall) {
        // The getMall argument is not sent to the server; it is only returned to the view
        // alongside the result.
        EasyHttp.get("/merchant/mallAccountInfoService/getMallAccountInfo")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Dismissing here as well means the error path closes the dialog without
                        // relying on onCompleted.
                        dismissLoadingDialog();
                        getBaseView().Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String string) {
                        GetMallApiAccountInfo result = GsonUtils.fromJson(string, GetMallApiAccountInfo.class);

                        getBaseView().getMallApiAccountInfo(result, getMall);
                    }
                });
    }

    /**
     * 计算提现手续费
     */
    public void calculateWithdrawalPoundage(String amount, String WithdrawType) {
        // Only amount is sent. WithdrawType travels in the closure and is passed back with the
        // fee, so the view can match the fee to the type it asked about.
        EasyHttp.get("api/Wallet/CalculateWithdrawalPoundage")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("amount", amount)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();
                        getBaseView().Error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String string) {
                        CalculateWithdrawalPoundage result = GsonUtils.fromJson(string, CalculateWithdrawalPoundage.class);
                        getBaseView().calculateWithdrawalPoundage(result, WithdrawType);
                    }
                });
    }

    public void sendSmsCaptcha() {
        // Retrofit call whose Observable is subscribed on the io scheduler and observed on the
        // main thread. BaseObserver then splits the outcome into onSuccess and onError.
        RetrofitUtils.create(IVerifyApiService.class).sendSmsCaptcha()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Drops the response when the view is no longer attached, so getBaseView
                        // is not used after detach.
                        if (!isAttach()) {
                            return;
                        }
                        String msg = "系统异常，请稍后重试";
                        if (baseBean != null) {
                            // A code of "0" means success. StringUtils.equals is null-safe, so a
                            // null code goes to the else branch. For example, code "0" calls
                            // sendSmsCaptchaSuccess, while code "5" with a blank msg shows the
                            // fallback text.
                            if (StringUtils.equals("0", baseBean.getCode())) {
                                getBaseView().sendSmsCaptchaSuccess(baseBean);
                            } else {
                                // isTrimEmpty treats null, empty and whitespace-only messages
                                // alike, so the generic message is shown instead of a blank toast.
                                ToastUtils.show(!StringUtils.isTrimEmpty(baseBean.getMsg()) ? baseBean.getMsg() : msg);
                            }
                        } else {
                            ToastUtils.show("系统异常，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean bean) {
                        if (!isAttach()) {
                            return;
                        }
                        String msg = "系统异常，请稍后重试";
                        if (bean != null) {
                            ToastUtils.show(!StringUtils.isTrimEmpty(bean.getMsg()) ? bean.getMsg() : msg);
                        } else {
                            ToastUtils.show("系统异常，请稍后重试");
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Only defers to BaseObserver; this call has no dialog to close.
                        super.onComplete();

                    }
                });

    }

    public void sendVoiceCaptcha() {
        // Same flow as sendSmsCaptcha, against the voice endpoint. Only code "0" reaches
        // sendVoiceCaptchaSuccess; any other outcome ends in a toast.
        RetrofitUtils.create(IVerifyApiService.class).sendVoiceCaptcha()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (!isAttach()) {
                            return;
                        }
                        String msg = "系统异常，请稍后重试";
                        if (baseBean != null) {
                            if (StringUtils.equals("0", baseBean.getCode())) {
                                getBaseView().sendVoiceCaptchaSuccess(baseBean);
                            } else {
                                ToastUtils.show(!StringUtils.isTrimEmpty(baseBean.getMsg()) ? baseBean.getMsg() : msg);
                            }
                        } else {
                            ToastUtils.show("系统异常，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean bean) {
                        if (!isAttach()) {
                            return;
                        }
                        String msg = "系统异常，请稍后重试";
                        if (bean != null) {
                            ToastUtils.show(!StringUtils.isTrimEmpty(bean.getMsg()) ? bean.getMsg() : msg);
                        } else {
                            ToastUtils.show("系统异常，请稍后重试");
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                    }
                });

    }

    public void verifyCaptcha(String value) {

        // A single-entry map keyed "verifyCode" is handed to convertParams with an
        // application/json media type to form the request body.
        Map<String, String> params = new HashMap<>();
        params.put("verifyCode", value);
        RetrofitUtils.create(IVerifyApiService.class).verifyCaptcha(RetrofitUtils.convertParams(params, MediaType.parse("application/json;charset=utf-8")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VerifyCaptchaBean>() {
                    @Override
                    public void onSuccess(VerifyCaptchaBean baseBean) {
                        if (!isAttach()) {
                            return;
                        }
                        String msg = "系统异常，请稍后重试";
                        if (baseBean != null) {
                            if (StringUtils.equals("0", baseBean.getCode())) {
                                getBaseView().verifyCaptchaSuccess(baseBean);
                            } else {
                                ToastUtils.show(!StringUtils.isTrimEmpty(baseBean.getMsg()) ? baseBean.getMsg() : msg);
                            }
                        } else {
                            ToastUtils.show("系统异常，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean bean) {
                        if (!isAttach()) {
                            return;
                        }
                        String msg = "系统异常，请稍后重试";
                        if (bean != null) {
                            ToastUtils.show(!StringUtils.isTrimEmpty(bean.getMsg()) ? bean.getMsg() : msg);
                        } else {
                            ToastUtils.show("系统异常，请稍后重试");
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                });

    }

    public void getMerchantCertification(final String value, final String type) {
        // The dialog is shown before subscribing rather than in a callback. It is closed in
        // onComplete on success and in onError on failure, because RxJava delivers only one of
        // those two terminal events.
        showLoadingDialog();
        RetrofitUtils.create(IAccountApiService.class).getMerchantCertification()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MerchantCertificationBean>() {
                    @Override
                    public void onSuccess(MerchantCertificationBean bean) {
                        if (!isAttach()) {
                            return;
                        }
                        // Unlike the captcha calls, no code is checked here. Any non-null bean
                        // goes to the view with value and type passed back unchanged, so the view
                        // must inspect the bean itself.
                        if (bean != null) {
                            getBaseView().onMerchantCertification(bean, value, type);
                        } else {
                            ToastUtils.show("系统异常，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean bean) {
                        if (!isAttach()) {
                            return;
                        }
                        // onComplete does not follow onError in RxJava, so the error path must
                        // close the dialog here.
                        dismissLoadingDialog();
                        String msg = "系统异常，请稍后重试";
                        if (bean != null) {
                            ToastUtils.show(!StringUtils.isTrimEmpty(bean.getMsg()) ? bean.getMsg() : msg);
                        } else {
                            ToastUtils.show("系统异常，请稍后重试");
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The success path's only dismissal, run after onSuccess has delivered the
                        // bean.
                        dismissLoadingDialog();
                    }

                });
    }

}
