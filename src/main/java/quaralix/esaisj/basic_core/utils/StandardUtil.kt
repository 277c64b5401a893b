/*
 * Kotlin extension helpers for Android screens and requests. Two guards run a block only for
 * values that are not null and not empty, and a View property maps a Boolean to visibility. Toast
 * and two-button dialog shortcuts hang off Activity, and a presenter helper serializes a parameter
 * map to a JSON request body. The helpers share no state and can be called in any order.
 */
package quaralix.esaisj.basic_core.utils

import android.app.Activity
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.GsonUtils
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import quaralix.esaisj.basic_core.base.BasePresenter

/**
 * Runs block for null, an empty Collection or an empty String; a blank " " or an empty Map does
 * not trigger it, since a Map is not a Collection.
 */
inline fun <reified T> T?.isNull(block: () -> Unit) {
    if (this == null || this is Collection<*> && this.isEmpty() || this is String && this == "") {
        block()
    }
}

/**
 * Inverse of isNull: block gets the value only when it is non-null and not an empty Collection or
 * empty String.
 */
inline fun <reified T> T?.isNotNull(block: (t: T) -> Unit) {
    if(this!=null && this is Collection<*>){
        if (this.isNotEmpty()){
            block(this)
        }
    }else if(this!=null && this is String){
        if(this != ""){
            block(this)
        }
    }else if (this != null){
        block(this)
    }
}


/**
 * Reading treats only GONE as hidden, so an INVISIBLE view reads false; setting false always
 * forces VISIBLE.
 */
var View.hide: Boolean
    get() = this.visibility == View.GONE
    set(hide) {
        this.visibility = if (hide) View.GONE else View.VISIBLE
    }

// Activity 的Toast弹出
fun Activity.showToast(@StringRes resId: Int = 0, msg: CharSequence? = "",
                      duration: Int = Toast.LENGTH_LONG, gravity: Int = 0, xOffset: Int = 0, yOffset: Int = 0) {
    // A positive resId wins over msg; a null msg shows empty text.
    val toast = if (resId > 0) {
        Toast.makeText(this, resId, duration)
    } else {
        Toast.makeText(this, msg ?: "", duration)
    }
    // A gravity of 0 keeps the platform's default toast position and ignores the offsets.
    if (gravity != 0) {
        toast.setGravity(gravity, xOffset, yOffset)
    }
    toast.show()
}

// Activity 的dialog弹出
fun Activity.showAlertDialog(message: String, negativeMsg: String = "取消", positiveMsg: String = "确定", callback: ((Boolean) -> Unit)? = null) {
    // Each button dismisses first, then reports false for negative and true for positive; closing
    // the dialog any other way invokes no callback.
    AlertDialog.Builder(this).setMessage(message)
        .setNegativeButton(negativeMsg) { di, i ->
            di.dismiss()
            callback?.invoke(false)
        }
        .setPositiveButton(positiveMsg) { di, i ->
            di.dismiss()
            callback?.invoke(true)
        }.create().show()
}

/**
 * 参数转化为 RequestBody
 * @param params Map<String, Any?> 参数
 * @return RequestBody
 */
fun BasePresenter<*>.convertParams(params: Map<String, Any?>,
                                   contentType: MediaType? = "application/json;charset=utf-8".toMediaTypeOrNull()): RequestBody {
    // The map is serialized with GsonUtils and sent with the given content type, JSON in UTF-8 by
    // default.
    val t = GsonUtils.toJson(params)
    return RequestBody.create(contentType, t)
}
