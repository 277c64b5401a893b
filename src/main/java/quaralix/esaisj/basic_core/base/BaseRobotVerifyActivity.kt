/*
 * Handles the result of a verification screen started with request code 2007. It clears the
 * verifying flag whatever the outcome. On success with a non-empty result, it stores the result as
 * the TurnRightSession cookie for Config.URL and passes it to the RobotVerifyRouter receiver.
 */
package quaralix.esaisj.basic_core.base

import android.app.Activity
import android.content.Intent
import com.silencedut.router.Router
import me.yokeyword.fragmentation.SupportActivity
import quaralix.esaisj.basic_core.cookie.CookieJarImpl
import quaralix.esaisj.basic_core.router.RobotVerifyRouter
import quaralix.esaisj.basic_utils.TextUtil

abstract class BaseRobotVerifyActivity : SupportActivity() {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (2007 == requestCode) {
            // This is cleared before the result code is checked, so a cancelled or failed
            // verification also ends the verifying state.
            BaseApp.IS_ROBOT_VERIFYING = false
            if (Activity.RESULT_OK == resultCode) { //人机验证成功,拿到TurnRightSession,存入缓存中
                val result = data?.getStringExtra("result") ?: ""
                if (TextUtil.textNotEmpty(result)) { //保存TurnRightSession
                    CookieJarImpl.getInstance(BaseApp.getContext())
                        .cookieStore.saveCookieValue(Config.URL, "TurnRightSession", result)
                    Router.instance().getReceiver(RobotVerifyRouter::class.java).onRobotVerify(result)
                }
            }
        }
    }
}
