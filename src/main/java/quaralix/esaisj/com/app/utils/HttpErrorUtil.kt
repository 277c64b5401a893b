/*
 * Maps two known network error messages to user feedback. An unauthorized response opens the login
 * screen with a re-login toast, and a DNS failure shows a retry toast.
 */
package quaralix.esaisj.com.app.utils

import android.app.Activity
import com.blankj.utilcode.util.StringUtils
import quaralix.esaisj.com.app.module.activity.login.LoginActivity

object HttpErrorUtil {
    @JvmStatic
    fun commonParseError(context: Activity, error: String) {
        // Matches are exact string comparisons, and any other message is ignored silently.
        when {
            StringUtils.equals(error, "HTTP 401 Unauthorized") -> {
                LoginActivity.startActivity(context)
                ToastUtils.show("请重新登录")
            }
            StringUtils.equals(error, "无法解析该域名") -> {
                ToastUtils.show("网络异常，请稍后重试")
            }
        }
    }
}
