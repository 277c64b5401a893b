/*
 * Filters typed or pasted text so that only characters from 0x4E00 to 0x9FFF are kept, and every
 * other character is dropped.
 */
package quaralix.esaisj.com.app.module.fragment.order.shouhoupeichang.shenqingshouhou

import android.text.InputFilter
import android.text.Spanned

class ShouhoupeichangshenqingActivityChineseInputFilter :InputFilter{
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        val sb = StringBuilder()
        // Example: pasting "a中b文" yields "中文"; input with no such characters yields "", so nothing
        // is inserted.
        for (i in start until end) {
            val char = source[i]
            if (isChineseCharacter(char)) {
                sb.append(char)
            }
        }
        return sb.toString()
    }

    private fun isChineseCharacter(char: Char): Boolean {
        return char.toInt() in 0x4E00..0x9FFF
    }
}
