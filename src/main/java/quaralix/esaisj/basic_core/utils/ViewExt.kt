/*
 * Sets a view to GONE or VISIBLE from one boolean; GONE also frees the view's layout space.
 */
package quaralix.esaisj.basic_core.utils

import android.view.View

/**
 * true 隐藏（GONE），false 显示（VISIBLE）
 */
fun View.setHide(hide: Boolean) {
    this.visibility = if (hide) View.GONE else View.VISIBLE
}
