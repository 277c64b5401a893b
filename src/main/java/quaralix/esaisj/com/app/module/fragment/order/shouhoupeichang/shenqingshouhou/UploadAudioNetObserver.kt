/*
 * Handles the result of an audio upload request and moves the activity's audio section to its done
 * state or back to its retry state. On success it hides the wait and uploading rows, shows the
 * check row, stores the remote address and clears the uploading flag. On error it clears the flag,
 * shows the wait row again and opens a one-button dialog. The loading dialog is dismissed in both
 * onError and onComplete.
 */
package quaralix.esaisj.com.app.module.fragment.order.shouhoupeichang.shenqingshouhou

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import kotlin.jvm.internal.Ref

import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.OssPostObjectBean
import quaralix.esaisj.com.app.dialog.CommonDialog
import quaralix.esaisj.com.app.utils.ToastUtils

import retrofit2.Response

/**
 * The Ref holders are read only when onSuccess runs, so values written into them after this object
 * is built are the ones used.
 */
class UploadAudioNetObserver(
    private val activity: ShouhoupeichangshenqingActivity,
    private val url: Ref.ObjectRef<String>,
    private val bean: OssPostObjectBean.PayloadDTO,
    private val premoteFileName: Ref.ObjectRef<String>,
    val prefix: String
) : BaseObserver<Response<Void>>() {


    override fun onSuccess(respose: Response<Void>) {
        activity.findViewById<RelativeLayout>(R.id.rl_wait_audio).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.rl_uploading_audio).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.rl_check_audio).visibility = View.VISIBLE
        // Joins the base, the directory and the remote file name with slashes: for example "host",
        // "dir" and "f.mp3" give "host/dir/f.mp3".
        activity.resultAudioBackUrl = (url.element + "/" + bean.dir + "/" + premoteFileName.element)
        activity.isAudioUploading = (false)
        // The shown name is a fixed label plus the extension in prefix, not the real file name.
        activity.findViewById<TextView>(R.id.tv_audio_name).text = "录音.$prefix"
        ToastUtils.show(
            "录音上传成功"
        )
    }

    override fun onError(baseErrorBean: BaseErrorBean) {
        activity.dismissLoadingDialog()
        activity.isAudioUploading = (false)
        activity.findViewById<RelativeLayout>(R.id.rl_uploading_audio).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.rl_check_audio).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.rl_wait_audio).visibility = View.VISIBLE
        CommonDialog.Builder(activity)
            .setContent("录音上传失败，请稍后重试")
            .isRightButtonBlack(true)
            .setRight("确定")
            .setClickListener(ShouhoupeichangshenqingActivityUploadAudioOnErrorListener())
            .create()
            .show()
    }

    override fun onComplete() {
        activity.dismissLoadingDialog()
        super.onComplete()
    }
}
