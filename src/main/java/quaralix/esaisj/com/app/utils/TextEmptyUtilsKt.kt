/*
 * Top-level helpers that turn null or rejected strings into an empty string, filter a string list
 * in place, and read string resources through the application context held by QbApp.
 */
@file:JvmName("TextEmptyUtilsKt")

package quaralix.esaisj.com.app.utils

import android.widget.TextView
import androidx.annotation.StringRes
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.common.QbApp

/**
 * 判断String是否非null
 */
fun String?.textNotNull(): String {
    // The !! is reached only after TextUtil.textNotEmpty accepts the value, so it relies on that
    // check rejecting null.
    return if (TextUtil.textNotEmpty(this)) this!! else ""
}

/**
 * 判断String是否非null
 */
fun textNotEmpty(text: String?): String {
    return if (TextUtil.textNotEmpty(text)) text!! else ""
}

fun MutableList<String>.textNotEmpty() {
    // An explicit iterator lets remove() drop entries during the loop without a
    // ConcurrentModificationException. The list is changed in place and nothing is returned.
    val iterator = this.iterator()
    while (iterator.hasNext()) {
        if (!TextUtil.textNotEmpty(iterator.next())) {
            iterator.remove()
        }
    }
}

fun TextView.setTextNotNull(text: String?) {
    if (TextUtil.textNotEmpty(text)) {
        this.text = text
    } else {
        this.text = ""
    }
}

/**
 * 获取global context实现的string
 */
fun getString(@StringRes resId: Int, vararg params: Any): String {
    // The params are spread into the resource's format arguments, so their count and types must
    // match the placeholders in resId.
    return QbApp.getContext().getString(resId, *params)
}
