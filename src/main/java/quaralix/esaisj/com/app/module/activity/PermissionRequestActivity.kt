/*
 * Runs one runtime permission request inside a short-lived activity and reports the outcome to a
 * callback. startActivity stores the callback in a static field and launches the activity with the
 * permission list. onCreate then asks the system for those permissions. onRequestPermissionsResult
 * calls the callback, clears it and finishes the activity. Because the callback is static, a
 * second start before the result arrives replaces the first callback.
 */
package quaralix.esaisj.com.app.module.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.WindowManager
import com.blankj.utilcode.util.ActivityUtils

/**
 * 权限申请中转activity
 */
class PermissionRequestActivity : Activity() {
    private var startTime: Long = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val permissionArray = intent.getStringArrayExtra("permissionArray")
        if (Build.VERSION.SDK_INT >= 23) {
            // Below API 23 nothing is requested and no result arrives, so the activity stays open
            // and the callback is kept. A missing permissionArray extra makes the !! throw.
            requestPermissions(permissionArray!!, REQUEST_CODE)
            startTime = SystemClock.uptimeMillis()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
            grantResults: IntArray) {
        systemDenied?.let {
            var result = true
            // onPermissionRequestDenied fires once for each permission that is denied quickly. For
            // example, two denials 300 ms after the request give two calls. A denial after 800 ms
            // or more fires neither callback.
            if (requestCode == REQUEST_CODE) {
                for (i in grantResults) {
                    if (i != PackageManager.PERMISSION_GRANTED) {
                        result = false
                        // 结果回来得过快，视为系统直接拒绝（未弹出授权框）
                        if (SystemClock.uptimeMillis() - startTime < 800) {
                            it.onPermissionRequestDenied()
                        }
                    }
                }
                if (result) {
                    it.onPermissionRequestGranted()
                }
            }

            // Clearing the static field drops the reference to the callback, so it cannot be
            // invoked again by a later result.
            systemDenied = null
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        finish()
    }

    interface PermissionRequestCallback {
        fun onPermissionRequestGranted()
        fun onPermissionRequestDenied()
    }

    companion object {

        private const val REQUEST_CODE = 1001

        private var systemDenied: PermissionRequestCallback? = null

        @JvmStatic
        fun startActivity(context: Context, permissionArray: Array<String>,
                systemDeniedCallback: PermissionRequestCallback) {
            systemDenied = systemDeniedCallback
            val intent = Intent(context, PermissionRequestActivity::class.java)
            intent.putExtra("permissionArray", permissionArray)
            if (context is Activity) {
                context.overridePendingTransition(0, 0)
            } else {
                val activity = ActivityUtils.getTopActivity()
                if (activity != null) {
                    activity.overridePendingTransition(0, 0)
                }
            }
            context.startActivity(intent)
        }
    }
}
