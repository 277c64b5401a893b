/*
 * Checks groups of runtime permissions and, when any are missing, shows a prompt whose confirm
 * button opens this app's system settings page rather than asking the system for the permission.
 * The three public entry points each build a list of permission names and pass it to
 * requestPermission, which checks each name with ContextCompat. The caller's callback runs only
 * when every listed permission is already granted. Otherwise the callback is not run, and
 * openPermissionDialog picks its message by which permission the list contains.
 */
package quaralix.esaisj.com.app.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import quaralix.esaisj.com.app.dialog.CommonDialog

object PermissionRequestUtil {

    /**
     * 读取/存储权限
     */
    fun requestReadStoragePermission(context: Context, callback: () -> Unit) {
        // A single-item list, so the prompt, if shown, takes the storage-read branch.
        val permissionArray = mutableListOf<String>()
        permissionArray.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        requestPermission(context, permissionArray, callback)
    }

    /**
     * 相机/麦克风/存储权限
     */
    fun requestMikeCameraOrExternalStoragePermission(context: Context, callback: () -> Unit) {
        // The list contains RECORD_AUDIO, so a missing permission here shows the recording
        // message, not the generic name list.
        val permissionArray = mutableListOf<String>()
        permissionArray.add(Manifest.permission.CAMERA)
        permissionArray.add(Manifest.permission.RECORD_AUDIO)
        permissionArray.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        requestPermission(context, permissionArray, callback)
    }

    /**
     * 相机/存储权限
     */
    fun requestCameraOrExternalStoragePermission(context: Context, requestCamera: Boolean = false, callback: () -> Unit) {
        val permissionArray = mutableListOf<String>()
        // With requestCamera false only write-storage is checked. With true the list is [CAMERA,
        // WRITE_EXTERNAL_STORAGE], which falls to the generic branch and names both.
        if (requestCamera) {
            permissionArray.add(Manifest.permission.CAMERA)
        }
        permissionArray.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        requestPermission(context, permissionArray, callback)
    }

    //申请权限
    fun requestPermission(context: Context, permissionArray: MutableList<String>, callback: () -> Unit) {
        // Every permission is checked even after one fails, and one missing permission is enough
        // to clear the flag. An empty list leaves it true, so the callback runs at once.
        var granted = true
        for (permission in permissionArray) {
            if (!permissionGranted(context, permission)) {
                granted = false
            }
        }
        if (!granted){
            // This lambda replaces the caller's callback on this path: confirming the prompt opens
            // the app details page in system settings, and the original callback is never run.
            openPermissionDialog(context, permissionArray) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package: URI tells the settings action which app's page to show.
                intent.data = Uri.parse("package:${context.packageName}")
                context.startActivity(intent)
            }
        } else {
            callback.invoke()
        }
    }

    // 检查是否含有权限
    private fun permissionGranted(context: Context, permission: String):Boolean{
        val mPermission = ContextCompat.checkSelfPermission(context, permission)
        return mPermission == PackageManager.PERMISSION_GRANTED
    }

    private fun openPermissionDialog(context: Context, permissionArray: MutableList<String>, callback: () -> Unit) {
        // Branches are tested in order, so a list holding both CALL_PHONE and RECORD_AUDIO gets
        // the phone-call message. Only the first and last branches put permission names into the
        // text.
        if (permissionArray.contains(Manifest.permission.CALL_PHONE)) {
            CommonDialog.Builder(context)
                .setTitle("提示")
                .setContent("拨打电话需要开启您的" + getPermissionName(permissionArray) + "权限后才能访问/读取")
                .setRight("确定")
                .setClickListener(object : CommonDialog.IClickListener {
                    override fun rightClick() {
                        callback.invoke()
                    }

                    // leftClick does nothing, so only the right-hand confirm leads on to the
                    // settings page.
                    override fun leftClick() {

                    }
                })
                .create()
                .show()
        } else if (permissionArray.contains(Manifest.permission.RECORD_AUDIO)) {
            CommonDialog.Builder(context)
                .setTitle("提示")
                .setContent("为实现视频的正常拍摄、录制，需要获取相机权限、麦克风")
                .setRight("确定")
                .setClickListener(object : CommonDialog.IClickListener {
                    override fun rightClick() {
                        callback.invoke()
                    }

                    override fun leftClick() {

                    }
                })
                .create()
                .show()
        } else if (permissionArray.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            CommonDialog.Builder(context)
                .setTitle("提示")
                .setContent("为了获取本地图片/视频/录音，需要获取读写存储权限")
                .setRight("确定")
                .setClickListener(object : CommonDialog.IClickListener {
                    override fun rightClick() {
                        callback.invoke()
                    }

                    override fun leftClick() {

                    }
                })
                .create()
                .show()
        } else {
            CommonDialog.Builder(context)
                .setTitle("提示")
                .setContent("上传图片需要开启您的" + getPermissionName(permissionArray) + "权限后才能访问/读取")
                .setRight("确定")
                .setClickListener(object : CommonDialog.IClickListener {
                    override fun rightClick() {
                        callback.invoke()
                    }

                    override fun leftClick() {

                    }
                })
                .create()
                .show()
        }
    }

    /**
     * Only CAMERA, WRITE_EXTERNAL_STORAGE and CALL_PHONE have labels, and any other entry adds
     * nothing. Each label is followed by a one-character connector. For example, [CAMERA,
     * WRITE_EXTERNAL_STORAGE] builds 相机和照片/存储空间和 and returns 相机和照片/存储空间.
     */
    private fun getPermissionName(permissionArray: MutableList<String>): String {
        val permissionStr = StringBuilder()
        for (permission in permissionArray) {
            if (permission == Manifest.permission.CAMERA) {
                permissionStr.append("相机")
                permissionStr.append("和")
            } else if (permission == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                permissionStr.append("照片/存储空间")
                permissionStr.append("和")
            } else if (permission == Manifest.permission.CALL_PHONE) {
                permissionStr.append("拨打电话")
                permissionStr.append("和")
            }
        }
        // 去掉末尾多余的连接字
        if (permissionStr.isNotEmpty()) {
            // Deleting exactly one char works because the connector is one char. The isNotEmpty
            // guard lets a list with no labelled entries return an empty string.
            permissionStr.delete(permissionStr.length - 1, permissionStr.length)
        }
        return permissionStr.toString()
    }
}
