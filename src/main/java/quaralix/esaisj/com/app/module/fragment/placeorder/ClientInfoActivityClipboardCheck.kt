/*
 * Shows a paste bar when the clipboard holds text, and runs address recognition on its own unless
 * the activity was started with the isContinue flag. The pasted text is stored in clipboardString.
 * A click on the bar fills et_address and calls identifyLocation with false. The automatic path
 * calls identifyLocation with true, but only when the text has both a run of digits and a region
 * name.
 */
package quaralix.esaisj.com.app.module.fragment.placeorder

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.utils.ClipboardUtils

/**
 * Checks the clipboard for an address on resume.
 */
internal fun ClientInfoActivity.checkClipboardOnResume() {
    val addressValue = ClipboardUtils.getText(applicationContext).toString()
    // Only non-empty clipboard text shows the bar; otherwise the bar keeps whatever visibility it
    // already had.
    if (TextUtil.textNotEmpty(addressValue)) {
        clipboardString = addressValue
        findViewById<LinearLayout>(R.id.ll_stick).visibility = View.VISIBLE
        // The listener captures addressValue as read now, so a later click pastes this snapshot
        // even if the clipboard has changed since.
        findViewById<LinearLayout>(R.id.ll_stick).setOnClickListener {
            findViewById<EditText>(R.id.et_address).setText(addressValue.trim())
            identifyLocation(findViewById<EditText>(R.id.et_address).text.toString(), false)
        }
        // A missing isContinue extra counts as false, so auto-recognition runs by default.
        if (!intent.getBooleanExtra("isContinue", false)) {
            // Matches one of the listed region names, optionally followed by a suffix and by city,
            // district and county segments; containsMatchIn accepts a match anywhere in the text.
            val pattern =
                "(?:北京|天津|上海|重庆|河北|山西|辽宁|吉林|黑龙江|江苏|浙江|安徽|福建|江西|山东|河南|湖北|湖南|广东|广西|海南|四川|贵州|云南|西藏|陕西|甘肃|青海|宁夏|新疆|香港|澳门|台湾)(?:省|市|自治区)?(?:[^市区县]+市)?(?:[^区县]+区)?(?:[^县]+县)?"
            // Eleven digits in a row anywhere pass, including inside a longer run, so a 12-digit
            // run also passes while a 10-digit one does not.
            val pattern1 = "\\d{11}"
            val regex1 = pattern1.toRegex()
            // Auto-identify only when the text holds both an 11-digit number and a region
            if (regex1.find(ClipboardUtils.getText(applicationContext).trim()) != null) {
                val regex = pattern.toRegex()
                if (regex.containsMatchIn(ClipboardUtils.getText(applicationContext).trim())) {
                    identifyLocation(ClipboardUtils.getText(applicationContext).toString().trim(), true)
                }
            }
        }
    }
}
