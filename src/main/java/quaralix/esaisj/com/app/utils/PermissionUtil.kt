/*
 * Shows a dialog that cannot be cancelled, telling the user that some permissions were permanently
 * denied and offering to open the settings page through the AndPermission library.
 * hasAlwaysDeniedPermission acts as a gate: it shows the dialog only when AndPermission reports a
 * given permission as always denied. showCommonSettingDialog shows the dialog without any check.
 */
package quaralix.esaisj.com.app.utils

import android.content.Context
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import quaralix.esaisj.com.app.R

object PermissionUtil {

    /**
     * 检查权限状态，权限被永久拒绝时提示去设置.
     */
    @JvmStatic
    fun hasAlwaysDeniedPermission(context: Context, permissions: List<String>) {
        if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
            showCommonSettingDialog(context, permissions)
        }
    }

    /**
     * 提示权限需要手动配置.
     *
     * @param context     上下文.
     * @param permissions 权限列表.
     */
    @JvmStatic
    fun showCommonSettingDialog(
        context: Context,
        permissions: List<String>
    ) {
        // The permissions are turned into display names and joined one per line into the string
        // resource's format argument.
        val permissionNames = Permission.transformText(context, permissions)
        val message = StringBuilder()
            .append(
                context.getString(
                    R.string.message_permission_always_failed,
                    TextUtils.join("\n", permissionNames)
                )
            )
            .append("权限")
            .toString()
        // This holds the builder, and show() on it creates and displays the dialog. The Settings
        // button starts AndPermission's settings screen with request code 1, while Cancel only
        // closes the dialog.
        val dialog = AlertDialog.Builder(context)
            .setCancelable(false)
            .setTitle("提示")
            .setMessage(message)
            .setPositiveButton("设置") { dialog, which ->
                AndPermission.with(context)
                    .runtime()
                    .setting()
                    .start(1)
            }
            .setNegativeButton("取消") { dialog, which ->

            }
        dialog.show()
    }
}
