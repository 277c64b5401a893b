/*
 * Runs the phone-number one-tap login flow and falls back to LoginActivity whenever that flow
 * cannot finish. startLogin clears the stored token and cookies, fetches the auth SDK key from the
 * server and sets up PhoneNumberAuthHelper with a token listener. The key starts an environment
 * check, and onTokenResult then either requests a login token or falls back. A token from the
 * helper is exchanged with the server in loginWithToken, which stores the user and opens
 * MainActivity or RegisterImperfectActivity. The saved activity, the helper and the flags checkEnv
 * and showAuthPage are shared across these callbacks, so startLogin must run before any of them.
 */
package quaralix.esaisj.com.app.manager

import android.content.Intent
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.silencedut.router.Router
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.base.Config
import quaralix.esaisj.basic_core.cookie.CookieJarImpl
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.HttpCookieUtils
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.AuthConfig
import quaralix.esaisj.com.app.bean.CommonPayload
import quaralix.esaisj.com.app.bean.LoginBean
import quaralix.esaisj.com.app.dialog.CommonDialog
import quaralix.esaisj.com.app.module.activity.login.BaseUIConfig
import quaralix.esaisj.com.app.module.activity.login.LoginActivity
import quaralix.esaisj.com.app.module.activity.main.MainActivity
import quaralix.esaisj.com.app.module.activity.register.RegisterImperfectActivity
import quaralix.esaisj.com.app.router.LoginRouter
import quaralix.esaisj.com.app.service.IAccountApiService
import quaralix.esaisj.com.app.utils.SPUtils
import quaralix.esaisj.com.app.utils.SettingsUtil
import quaralix.esaisj.com.app.utils.ToastUtils
import quaralix.esaisj.com.app.utils.dismissImmediatelyWorkerLoading
import quaralix.esaisj.com.app.utils.getString
import quaralix.esaisj.com.app.utils.showWorkerLoading
import io.reactivex.disposables.Disposable

/**
 * One shared instance, reachable as the instance field from Java or through getInstance. As a
 * LifecycleObserver it can receive ON_DESTROY in onDestroy.
 */
class LoginManager private constructor() : LifecycleObserver {
    /**
     * The activity that started the flow. It scopes the network subscriptions and is the context
     * for the auth helper. onDestroy sets it to null, which turns any later onDestroy call into a
     * no-op.
     */
    private var activity: FragmentActivity? = null
    var authHelper: PhoneNumberAuthHelper? = null
    var baseUIConfig: BaseUIConfig? = null
    var getTokenResultListener: TokenResultListener? = null
    /**
     * False until the first token callback arrives. That first callback answers checkEnvAvailable
     * and each later one answers getLoginToken, so this flag tells onTokenResult which step a
     * result belongs to.
     */
    private var checkEnv = false
    /**
     * Set when the token flow reports 600001. After that, a result with another failing code shows
     * a dialog instead of switching screens at once.
     */
    private var showAuthPage = false
    var finishCurrentActivity = false
    /**
     * initAliAutoLogin assigns a plain CommonDialog here, so the isShowing check in onTokenResult
     * can run before any error dialog has been built.
     */
    lateinit var dialog: CommonDialog

    companion object {
        @JvmField
        val instance = LoginManager()

        @JvmStatic
        fun getInstance(): LoginManager {
            return instance
        }
    }

    /**
     * Runs under the instance lock, so two calls cannot interleave their resets of the shared
     * fields. finishCurrentActivity defaults to true, which closes the calling activity once the
     * flow leaves it.
     */
    fun startLogin(activity: FragmentActivity,finishCurrentActivity:Boolean = true) {
        synchronized(this) {
            SettingsUtil.removeToken()
            val cookieJarImpl = CookieJarImpl.getInstance(activity)
            val cookieStore = cookieJarImpl.cookieStore
            cookieStore.removeAllCookie()

            // Clears cookies for the configured base URL through the helper, passing
            // TurnRightSession as the name it handles separately.
            HttpCookieUtils.cleanAllCookieIgnoreCookieByName(
                Config.URL.toHttpUrlOrNull(),
                "TurnRightSession"
            )
            this.activity = activity
            this.finishCurrentActivity = finishCurrentActivity//是否需要关闭当前启动LoginManager的Activity
            // Reset so that the next token callback is read as the answer to the environment
            // check.
            checkEnv = false
            // This only starts the config request. initAliAutoLogin runs right after in the same
            // block and creates authHelper, which the request's success callback needs in order to
            // pass the key on.
            getMobileAuthAppConfig()
            initAliAutoLogin()
        }
    }

    /**
     * Fetches the SDK key. A missing key or any error falls back to the code login screen. A
     * present key is set on authHelper and followed by checkEnvAvailable(1), whose answer arrives
     * at the token listener. The loading view shows on subscribe and hides in doFinally, and
     * AutoDispose ends the subscription on the activity's ON_DESTROY.
     */
    private fun getMobileAuthAppConfig() {
        val service = RetrofitUtils.create(IAccountApiService::class.java)
        service.getMobileAuthAppConfig()
            .compose(RxSchedulersHelper.schedulerThread())
            .doOnSubscribe { disposable: Disposable? -> showWorkerLoading(getString(R.string.common_request_loading_show)) }
            .doFinally { dismissImmediatelyWorkerLoading() }
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        activity, Lifecycle.Event.ON_DESTROY
                    )
                )
            )
            .subscribe(object : BaseObserver<CommonPayload<AuthConfig>>() {
                override fun onSuccess(commonBean: CommonPayload<AuthConfig>?) {
                    if (commonBean?.payload?.securityKey == null) {
                        jumpLoginGetCodeActivity()
                    } else {
                        if (authHelper != null) {
                            authHelper!!.setAuthSDKInfo(commonBean.payload!!.securityKey)
                            authHelper!!.checkEnvAvailable(1)
                        }
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean?) {
                    jumpLoginGetCodeActivity()
                }
            })
    }

    /**
     * Sends the token to the server as mobileToken. A response with a payload counts as logged in;
     * a response without one only shows the login_fail toast.
     */
    private fun loginWithToken(token: String) {
        authHelper?.hideLoginLoading()
        showWorkerLoading("")
        val paramMap = mapOf(Pair("mobileToken", token))

        val service = RetrofitUtils.create(IAccountApiService::class.java)
        service.loginWithToken(RetrofitUtils.convertParams(paramMap))
            .compose(RxSchedulersHelper.schedulerThread())
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        activity,
                        Lifecycle.Event.ON_DESTROY
                    )
                )
            )
            .subscribe(object : BaseObserver<LoginBean?>() {
                override fun onSuccess(it: LoginBean?) {
                    if (it?.payload != null) {
                        dismissImmediatelyWorkerLoading()

                        // Notifies the LoginRouter receiver through Router before the auth page
                        // closes and the user data is saved.
                        Router.instance().getReceiver(LoginRouter::class.java).login()

                        authHelper!!.quitLoginPage()
                        authHelper!!.setAuthListener(null)
                        SettingsUtil.removeToken()
                        SettingsUtil.setUserInfo(GsonUtils.toJson(it))
                        SettingsUtil.setPhone(it.payload.phoneNumber)
                        SPUtils.setLoginPhoneValue(
                            activity,
                            "key_string_loginSuccessPhone",
                            it.payload.phoneNumber
                        )

                        // A merchant with any identityStatus other than "Incomplete" opens
                        // MainActivity. A null merchant or the status "Incomplete" opens
                        // RegisterImperfectActivity.
                        if (it.payload.merchant != null && "Incomplete" != it.payload.merchant!!.identityStatus) {//商户资料已完善，跳转到主页
                            if (activity != null) {
                                val intent = Intent(activity, MainActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                activity!!.startActivity(intent)
                                ActivityUtils.finishAllActivities()
                            }
                        } else {//否则跳转到完善信息页面
                            ActivityUtils.startActivity(RegisterImperfectActivity::class.java)
                        }
                    } else {
                        dismissImmediatelyWorkerLoading()
                        ToastUtils.show(getString(R.string.login_fail))
                    }
                }

                // Codes 1911 and 1912 show the server message as a toast. Any other error that has
                // a message shows a dialog with one right button whose click handlers are empty.
                // An error with neither a matching code nor a message only hides the loading view.
                override fun onError(bean: BaseErrorBean) {
                    dismissImmediatelyWorkerLoading()
                    if (TextUtil.textNotEmpty(bean.code) &&
                        (bean.code.equals("1911") || bean.code.equals("1912"))
                    ) {
                        ToastUtils.show(bean.msg)
                    } else if (TextUtil.textNotEmpty(bean.msg)) {
                        val commonDialog = CommonDialog.Builder(ActivityUtils.getTopActivity())
                            .setContent(bean.msg)
                            .setRight("知道了")
                            .isRightButtonBlack(true)
                            .setClickListener(object : CommonDialog.IClickListener {
                                override fun leftClick() {
                                }

                                override fun rightClick() {
                                }
                            }).create()
                        commonDialog.show()
                    }
                }
            })
    }

    /**
     * Creates the helper with a listener that sends both success and failure results to
     * onTokenResult, then sets up the auth page through BaseUIConfig and the helper's display
     * options.
     */
    private fun initAliAutoLogin() {
        getTokenResultListener = object : TokenResultListener {
            override fun onTokenSuccess(data: String?) {
                // the result may carry the login token, so it is not logged
                Log.e("initAliAutoLogin", "onTokenSuccess")
                onTokenResult(data!!)
            }

            override fun onTokenFailed(data: String?) {
                Log.e("initAliAutoLogin", "onTokenFailed:" + data!!)
                onTokenResult(data)
            }
        }

        authHelper = PhoneNumberAuthHelper.getInstance(activity!!, getTokenResultListener)
        if (authHelper != null) {
            authHelper!!.reporter.setLoggerEnable(true)
            // The lambda lets BaseUIConfig call onDestroy on this manager.
            baseUIConfig = BaseUIConfig.init(
                0, activity, authHelper
            ) { onDestroy() }

            baseUIConfig!!.configAuthPage()
            authHelper!!.userControlAuthPageCancel()
            authHelper!!.setAuthPageUseDayLight(false)
            authHelper!!.keepAuthPageLandscapeFullSreen(true)
            authHelper!!.expandAuthPageCheckedScope(false)
        }
        dialog = CommonDialog(activity!!)
    }

    /**
     * A null result falls back at once. Otherwise the first result (checkEnv false) moves on to
     * getLoginToken with a 5000 ms timeout only for code 600024, and falls back for any other
     * code. Each later result hides the loading view and branches on its code.
     */
    private fun onTokenResult(data: String?) {
        authHelper?.hideLoginLoading()
        if (data == null) {
            jumpLoginGetCodeActivity()
            return
        }
        val tokenRet = TokenRet.fromJson(data)
        if (!checkEnv) {
            checkEnv = true
            Log.e("initAliAutoLogin", "onTokenResult: checkEnv false code:${tokenRet.code}")
            if ("600024" == tokenRet.code) {
                authHelper!!.getLoginToken(activity!!, 5000)
            } else {
                jumpLoginGetCodeActivity()
            }
        } else {
            Log.e("initAliAutoLogin", "onTokenResult: checkEnv true code:${tokenRet.code}")
            dismissImmediatelyWorkerLoading()
            // 600001 only records that the page is shown, and 600000 hands the token to
            // loginWithToken. Any other code shows the error dialog if the page was shown;
            // otherwise it falls back.
            when (tokenRet.code) {
                "600001" -> {
                    showAuthPage = true
                }
                "600000" -> {
                    loginWithToken(tokenRet.token)
                }
                else -> {
                    if (showAuthPage) {
                        // Checked so that repeated failing callbacks do not stack dialogs. The
                        // right button leads to the code login screen, and a touch outside does
                        // not close the dialog.
                        if (!dialog.isShowing) {
                            dialog = CommonDialog.Builder(ActivityUtils.getTopActivity())
                                .setTitle("提示")
                                .setContent("一键登录异常，请切换其它手机号码登录")
                                .setRight("确定")
                                .isCanceledOnTouchOutside(false)
                                .setClickListener(object : CommonDialog.IClickListener {
                                    override fun rightClick() {
                                        jumpLoginGetCodeActivity()
                                    }

                                    override fun leftClick() {
                                    }
                                }).create()
                            dialog.show()
                        }
                    } else {
                        jumpLoginGetCodeActivity()
                    }
                }
            }
        }
    }

    /**
     * Fallback for the config and token failure paths. It hides loading, closes the auth page and
     * detaches the listener so later helper results are not handled. It then opens LoginActivity
     * and finishes the caller when finishCurrentActivity is set.
     */
    private fun jumpLoginGetCodeActivity() {
        dismissImmediatelyWorkerLoading()
        if (authHelper != null) {
            authHelper!!.quitLoginPage()
            authHelper!!.setAuthListener(null)
        }
        ActivityUtils.startActivity(LoginActivity::class.java)
        if (finishCurrentActivity){
            activity?.finish()
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // onDestroy clears activity here, so after the first run a second ON_DESTROY or
        // BaseUIConfig callback does nothing until startLogin sets a new one.
        if (activity != null) {
            authHelper?.quitLoginPage()
            authHelper!!.setAuthListener(null)
            if (finishCurrentActivity){
                activity!!.finish()
            }
            activity = null
        }
    }
}
