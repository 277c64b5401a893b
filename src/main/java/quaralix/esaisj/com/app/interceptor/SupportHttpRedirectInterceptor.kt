/*
 * Reacts to server status codes after each request has been sent, by starting screens, showing
 * toasts or dialogs, or forcing a logout. Handled codes are 555, 426, 423, 302, 403, 503, 409 and
 * 401; any other code passes through unchanged. Where a branch reads the body, it consumes the
 * stream with string() and returns a copy of the response with a new body built from that same
 * text, so later readers still get the payload. A 302 whose Location points at the login path is
 * rewritten to 401. The permission dialog field and the captcha flags on QbApp and BaseApp persist
 * across calls.
 */
package quaralix.esaisj.com.app.interceptor

import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.silencedut.router.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import quaralix.esaisj.basic_core.base.BaseApp
import quaralix.esaisj.basic_core.base.BaseBean
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.SafeGuardBean
import quaralix.esaisj.com.app.common.QbApp
import quaralix.esaisj.com.app.dialog.CommonDialog
import quaralix.esaisj.com.app.module.activity.register.RegisterImperfectActivity
import quaralix.esaisj.com.app.module.activity.systemmaintenance.SystemMaintenAct
import quaralix.esaisj.com.app.module.activity.webview.CaptchaActivity
import quaralix.esaisj.com.app.router.LoginRouter
import quaralix.esaisj.com.app.utils.GsonUtil
import quaralix.esaisj.com.app.utils.ToastUtils
import java.net.HttpURLConnection

/*
* 客户端接受302跳转
* 鉴权，登录信息获取不到会重定向到登录页面
* Location头放的就是登录的路径
* */
class SupportHttpRedirectInterceptor : Interceptor {
    companion object {

        const val LOGIN_URI_SUFFIX = "Account/Login"

        const val HEADER_KEY_LOCATION = "Location"

        /**
         * 出现操作频繁statuscode为423  直接toast展示后台信息
         * */
        const val HTTP_CODE_NO_REPEAT = 423


        /**
         * 426升级时候强制更新
         *
         */
        const val HTTP_CODE_CHEAK_UPDATE = 426

        /**
         * 系统维护 -- 后台返回码555
         * */
        const val HTTP_CODE_SAFE_GUARD = 555

        /**
         * 请求头带此项时不弹出权限提示框
         */
        const val HEADER_DISMISS_DIALOG = "dismissdialog"
    }

    /**
     * Kept between requests so that a dialog that is still showing blocks a second one; it is only
     * read and assigned inside coroutines on the main dispatcher.
     */
    var permissionDialog: CommonDialog? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A var because the 302 branch replaces it with a rewritten response.
        var proceed = chain.proceed(request)
        var httpStatusCode = proceed.code
        when (httpStatusCode) {
            HTTP_CODE_SAFE_GUARD -> {
                val body = proceed.body
                if (body != null) {
                    // The body stream can be read only once, so this text is reused both for
                    // parsing and for the rebuilt body returned below.
                    val orginString = body.string()
                    ActivityUtils.getTopActivity()
                    if (TextUtil.textNotEmpty(orginString)) {
                        val bean = GsonUtil.json2Bean(orginString, SafeGuardBean::class.java)
                        if (bean != null) {
                            // The maintenance window is passed as extras only when both begin and
                            // end are non-empty; if the JSON does not parse to a bean, no screen
                            // is started.
                            if (TextUtil.textNotEmpty(bean.end) && TextUtil.textNotEmpty(bean.begin)) {
                                val activity = ActivityUtils.getTopActivity()
                                val intent = Intent(activity, SystemMaintenAct::class.java)
                                intent.putExtra("begin", bean.begin)
                                intent.putExtra("end", bean.end)
                                activity.startActivity(intent)
                            } else {
                                ActivityUtils.startActivity(SystemMaintenAct::class.java)
                            }
                        }
                    } else {
                        ActivityUtils.startActivity(SystemMaintenAct::class.java)
                    }
                    // Returns the same status with a fresh body, so the caller still receives 555
                    // and its payload.
                    return proceed.newBuilder()
                        .body(ResponseBody.create(body.contentType(), orginString)).build()
                }
            }
            HTTP_CODE_CHEAK_UPDATE -> {
                // The 426 response itself is returned untouched; only the update flow is
                // triggered.
                QbApp.getInstance().upDateApkByFunc()
            }
            HTTP_CODE_NO_REPEAT -> {
                val body = proceed.body
                if (body != null) {
                    val orginString = body.string()
                    // Default text, replaced by the server's msg when the body parses and msg is
                    // non-empty.
                    var error = "操作太频繁，请勿重复操作"
                    val baseBean = GsonUtil.json2Bean(orginString, BaseBean::class.java)
                    if (baseBean != null && TextUtil.textNotEmpty(baseBean.msg)) {
                        error = baseBean.msg
                    }
                    // intercept runs on an OkHttp thread, so the toast is posted to the main
                    // dispatcher.
                    GlobalScope.launch(Dispatchers.Main) {
                        ToastUtils.show(error)
                    }
                    return proceed.newBuilder()
                        .body(ResponseBody.create(body.contentType(), orginString)).build()
                }
            }
            HttpURLConnection.HTTP_MOVED_TEMP -> {
                //stauscode为302 重定向请求jumpLogin页面
                var location = proceed.header(HEADER_KEY_LOCATION)
                // For example, a Location of "/Account/Login?returnUrl=x" passes this check, while
                // an empty or missing header leaves the 302 untouched.
                if (!TextUtils.isEmpty(location)
                    && (location!!.contains(LOGIN_URI_SUFFIX) || LOGIN_URI_SUFFIX.contains(
                        location
                    ))
                ) {
                    jumpLogin()
                    // Callers see 401 instead of a redirect; the 401 branch below is not entered
                    // for this response, so jumpLogin runs once.
                    proceed = proceed.newBuilder().code(HttpURLConnection.HTTP_UNAUTHORIZED).build()
                }
            }
            HttpURLConnection.HTTP_FORBIDDEN -> {
                val body = proceed.body
                if (body != null) {
                    val orginString = body.string()
                    val baseBean = GsonUtil.json2Bean(orginString, BaseErrorBean::class.java)
                    if (baseBean != null && TextUtils.equals(
                            baseBean.code,
                            BaseErrorBean.HTTP_NOT_REGISTER_CODE
                        )
                    ) {
                        // Only the not-registered error code leads to the registration screen;
                        // other 403 bodies are just passed on.
                        jumpRegisterImperfect()
                    }
                    return proceed.newBuilder()
                        .body(ResponseBody.create(body.contentType(), orginString)).build()
                }
            }
            HttpURLConnection.HTTP_UNAVAILABLE -> {
                val body = proceed.body
                if (body != null) {
                    val orginString = body.string()
                    // The toast is shown asynchronously; the rebuilt response returns right away.
                    parseHttpUnavailable(orginString)
                    return proceed.newBuilder()
                        .body(ResponseBody.create(body.contentType(), orginString)).build()
                }
            }
            HttpURLConnection.HTTP_CONFLICT -> {
                val body = proceed.body
                if (body != null) {
                    val orginString = body.string()
                    val baseBean = GsonUtil.json2Bean(orginString, BaseErrorBean::class.java)
                    if (baseBean != null) {
                        if (TextUtils.equals(baseBean.code, BaseErrorBean.HTTP_ROBOT_VERIFY_CODE)) {
                            //显示robot验证界面 在base应用里只需要弹出一次就可以了,否则它会在验证界面上一直弹出
                            if (!QbApp.isIsInitCaptcha) {
                                // The captcha screen is started at most once while
                                // QbApp.isIsInitCaptcha stays true, even if later 409s repeat the
                                // robot code.
                                jumpRobotVerify()
                            }
                            return proceed.newBuilder()
                                .body(ResponseBody.create(body.contentType(), orginString)).build()
                        } else if (TextUtils.equals(baseBean.code, BaseErrorBean.HTTP_NO_PERMISSION_CODE)) {
                            // Any value of this header, even an empty one, suppresses the dialog;
                            // only a missing header shows it.
                            val sureDismiss = request.header(HEADER_DISMISS_DIALOG)
                            if (null == sureDismiss) {
                                val error: String = baseBean.msg
                                showPerrmisionDialog(error)
                            }
                        }
                        return proceed.newBuilder()
                            .body(ResponseBody.create(body.contentType(), orginString)).build()
                    }
                    // Reached when the body does not parse to a BaseErrorBean; the response still
                    // gets a readable body.
                    return proceed.newBuilder()
                        .body(ResponseBody.create(body.contentType(), orginString)).build()
                }
            }
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                // Logs the user out, but the 401 response is still returned to the caller.
                jumpLogin()
            }
        }
        return proceed
    }

    private fun showPerrmisionDialog(error: String) {
        // Read on the network thread before switching to main, so the dialog is tied to whichever
        // activity was on top when the 409 arrived.
        var topActivity = ActivityUtils.getTopActivity()
        GlobalScope.launch(Dispatchers.Main) {
            // Prevents stacked dialogs when several permission errors arrive close together.
            if (permissionDialog?.isShowing == true) {
                return@launch
            }
            permissionDialog = CommonDialog.Builder(topActivity)
                .setTitle("")
                .setContent(error)
                .setLeft("知道了")
                .isCanceledOnTouchOutside(false)
                .setClickListener(object : CommonDialog.IClickListener {
                    override fun leftClick() {
                    }

                    override fun rightClick() {
                    }

                })
                .create()
            permissionDialog?.show()
        }
    }

    private fun jumpRobotVerify() {
        val topActivity = ActivityUtils.getTopActivity()
        // Set before the null check, so later robot codes skip jumpRobotVerify even when no
        // activity was available to start the captcha.
        QbApp.isIsInitCaptcha = true
        if (null != topActivity &&
            !BaseApp.IS_ROBOT_VERIFYING
        ) {
            // Guards against starting a second captcha screen while one is already in progress.
            BaseApp.IS_ROBOT_VERIFYING = true
            ActivityUtils.startActivity(CaptchaActivity::class.java)
        }
    }

    private fun jumpLogin()
    {
        // Logout is delegated through the Router to whatever receiver is registered for
        // LoginRouter.
        Router.instance().getReceiver(LoginRouter::class.java).onForceLogout()
    }

    private fun parseHttpUnavailable(body: String) {
        // Runs on the main dispatcher because it ends in a toast; parsing happens there too.
        GlobalScope.launch(Dispatchers.Main) {
            var error = ""
            try {
                if (!TextUtils.isEmpty(body)) {
                    val bean = GsonUtil.json2Bean(body, BaseErrorBean::class.java)
                    if (null != bean) {
                        error = bean.error
                    }
                }
            } finally {
                if (!TextUtil.textNotEmpty(error)) {
                    // Used when the body is empty, does not parse, or carries an empty error
                    // field.
                    error = QbApp.getInstance().getString(R.string.http_unavailable_error)
                }
                ToastUtils.show(error)
            }
        }
    }

    private fun jumpRegisterImperfect() {
        ActivityUtils.startActivity(RegisterImperfectActivity::class.java)
    }
}
