/*
 * Reports whether the device has an app that can handle a call intent for the given number.
 */
package quaralix.esaisj.com.app.utils

import com.blankj.utilcode.util.IntentUtils

object SystemAppUtil {

    /**
     * 是否可以拨打电话
     */
    @JvmStatic
    fun phoneCallAvailable(number: String): Boolean {
        return IntentUtils.isIntentAvailable(IntentUtils.getCallIntent(number))
    }
}
