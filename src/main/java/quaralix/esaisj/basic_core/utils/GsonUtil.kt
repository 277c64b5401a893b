/*
 * Shares one lazily built `Gson` and turns objects into JSON, returning "" when a parse or
 * null-pointer exception is caught. It also offers a quick shape test for JSON objects.
 */
package quaralix.esaisj.basic_core.utils

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException

object GsonUtil {

    @JvmStatic
    val instance: Gson by lazy { Gson() }

    @JvmStatic
    fun toJson(obj: Any): String {
        return try {
            instance.toJson(obj)
        } catch (e: JsonParseException) {
            ""
        } catch (e: NullPointerException) {
            ""
        }
    }

    //判断是否是json格式
    fun isJson(str: String): Boolean {
        // Only the first and last characters are checked, so "{x}" passes while "[1]" fails; the
        // content is never parsed.
        return !TextUtils.isEmpty(str) && (str.startsWith("{") && str.endsWith("}"))
    }
}
