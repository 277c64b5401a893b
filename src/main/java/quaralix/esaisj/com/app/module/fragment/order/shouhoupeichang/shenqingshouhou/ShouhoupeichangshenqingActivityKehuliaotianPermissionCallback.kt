/*
 * Callback that requests camera or storage permission using its Boolean argument, then opens the
 * image picker with 3, the activity's count_kehugoumai and 9.
 */
package quaralix.esaisj.com.app.module.fragment.order.shouhoupeichang.shenqingshouhou

import quaralix.esaisj.com.app.utils.PermissionRequestUtil
import quaralix.esaisj.com.app.utils.PictureSelectorUtils

internal class ShouhoupeichangshenqingActivityKehuliaotianPermissionCallback(private val activity:ShouhoupeichangshenqingActivity) : Function1<Boolean?, Unit> {
    override fun invoke(b: Boolean?) {
        // A null argument throws here, before any permission request.
        PermissionRequestUtil.requestCameraOrExternalStoragePermission(activity, b!!) {
            PictureSelectorUtils.ofImage(activity, b, 3, activity.count_kehugoumai, 9)
        }
    }
}
