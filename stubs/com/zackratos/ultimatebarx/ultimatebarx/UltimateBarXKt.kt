// Replacement for UltimateBarX (com.zackratos.ultimatebarx): the Kotlin form of
// UltimateBarX.statusBarOnly(activity): the block sets the status bar settings, which are then
// applied to the activity's window.
package com.zackratos.ultimatebarx.ultimatebarx

import android.app.Activity
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX

fun Activity.statusBarOnly(block: UltimateBarX.() -> Unit) {
    val bar = UltimateBarX.statusBarOnly(this)
    bar.block()
    bar.apply()
}
