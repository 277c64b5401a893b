package quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import quaralix.esaisj.basic_core.base.BaseDialogFragment
import quaralix.esaisj.basic_ui.dialog.LoadingDialog
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.dialog.RequestDialog
import quaralix.esaisj.com.app.utils.DownloadUtil
import quaralix.esaisj.com.app.utils.PermissionRequestUtil
import quaralix.esaisj.com.app.utils.PhotoUtils
import quaralix.esaisj.com.app.utils.ToastUtils
import quaralix.esaisj.com.app.utils.download.AndroidDownloadManager
import java.io.File

/**
 * Bottom-sheet dialog that saves the image or video at a URL. Pictures are loaded with Glide and
 * written to the gallery; videos are downloaded on a worker thread and then copied to the album
 * while a RequestDialog shows progress.
 */
class SaveImageDialog : BaseDialogFragment(){
    companion object {
        @JvmStatic
        fun instance(url: String, isPic: Boolean) = SaveImageDialog()
            .apply {
                val bundle = Bundle()
                bundle.putString("url", url)
                bundle.putBoolean("isPic", isPic)
                this.arguments = bundle
            }
    }

    private var loadingDialog: LoadingDialog? = null
    var url: String? = null
    var videoUrl: String? = null
    /**
     * Stays null when arguments is null, and initData treats null like false, meaning video.
     */
    var isPic: Boolean? = true
    override fun getLayoutResId(): Int {
        return R.layout.dialog_save_image
    }

    override fun getTheme(): Int {
        return R.style.MaterialDialogSheet
    }

    override fun initData(view: View) {
        url = arguments?.getString("url")
        // Bundle.getBoolean yields false for a missing key, so a dialog built without this factory
        // acts as a video saver.
        isPic = arguments?.getBoolean("isPic")

        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }

        view.findViewById<TextView>(R.id.tv_phone).apply {
            // Every value other than true, null included, relabels the button for video.
            if (isPic != true) {
                text = "保存视频"
            }
            setOnClickListener {
                PermissionRequestUtil.requestReadStoragePermission(view.context){
                    if (isPic == true){ save() }
                    else{
                        showRequestDialog()
                        // url!! throws if the arguments held no url; the same string also names
                        // the downloaded file.
                        downLoadVideo(url!!)
                    } }
            }
        }
    }

    /**
     * Anchors the window to the bottom at full screen width with wrap-content height, so the
     * layout appears as a sheet.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return dialog
    }

    internal fun save() {

        Glide.with(requireActivity()).asBitmap().load(url).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                // The fragment may have been detached while Glide loaded, and requireContext would
                // then throw, so the callback stops here.
                if (context == null)
                    return
                // On both success and failure the dialog shows a toast and closes, so the user
                // gets exactly one result per tap.
                if (PhotoUtils.saveToGallery(requireContext(), resource)) {
                    requireActivity().runOnUiThread {
                        ToastUtils.show("保存成功!")
                        dismiss()
                    }
                } else {
                    requireActivity().runOnUiThread {
                        ToastUtils.show("保存失败!")
                        dismiss()
                    }
                }
            }
        })
    }

    /**
     * Holds the latest spinner so the dismiss and hide helpers can reach it from download
     * callbacks.
     */
    var requestDialog: RequestDialog? = null
    /**
     * Reset to true at the end of every download callback path.
     */
    var flag = true

    /**
     * 下载视频到本地
     */
    internal fun downLoadVideo(path: String) {
        Thread {
            // Fetches the url field, not path, into the app-specific external Downloads directory;
            // path only supplies the file name through getFileNameByUrl.
            DownloadUtil.get().download(url, requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path, AndroidDownloadManager.getFileNameByUrl(path),
                object : DownloadUtil.OnDownloadListener {
                    override fun onDownloading(progress: Int) {
                        Log.i("LZ---", "onDownloading:..............................文件下载中................................")
                    }

                    override fun onDownloadSuccess(file: File?) {
                        // A Toast needs a Looper, so it is shown on the main thread.
                        Log.i("LZ---", "onDownloadSuccess:....... ..................文件下载成功..............................")
                        val act = activity
                        // If the fragment lost its activity mid-download, the callback returns
                        // without saving, toasting or dismissing anything.
                        if (act == null) {
                            flag = true
                            return
                        }
                        // A null file passes a null path, and the branch then depends on what
                        // saveVideoToAlbum returns for it.
                        if (SaveUtils.saveVideoToAlbum(act, file?.path)) {
                            act.runOnUiThread { Toast.makeText(act, "保存成功!", Toast.LENGTH_SHORT).show() }
                            dismissRequestDialog()
                            dismiss()
                        } else {
                            act.runOnUiThread { Toast.makeText(act, "保存失败!", Toast.LENGTH_SHORT).show() }
                            dismissRequestDialog()
                            dismiss()
                        }
                        flag = true
                        Log.d("downloadVideo", "onSuccess >>>>$path")
                    }

                    override fun onDownloadFailed(e: Exception?) {
                        Log.e("lz---","onDownloadFailed:..........................下载文件失败...............................")
                        // The spinner is dismissed before the activity check, so it closes even
                        // when the fragment is detached. This sheet stays open so the user can tap
                        // again.
                        dismissRequestDialog()
                        val act = activity
                        if (act == null) {
                            flag = true
                            return
                        }
                        act.runOnUiThread { Toast.makeText(act, "下载失败，请重新下载!", Toast.LENGTH_SHORT).show() }
                        Log.e("downloadVideo", "onFailed", e)
                        flag = true
                    }
                })
        }.start()
    }

    open fun showRequestDialog() {
        Log.e("TG", "showRequestDialog: ")
        // Any earlier spinner is dismissed first, so only one RequestDialog is tracked at a time.
        dismissRequestDialog()
        requestDialog = RequestDialog(requireActivity(), "")
        // The instance was just created, so this check normally passes and the dialog is shown.
        if (!requestDialog!!.isShowing) {
            requestDialog!!.show()
        }
    }

    open fun showRequestDialog(msg: String?) {
        dismissRequestDialog()
        requestDialog = RequestDialog(requireActivity(), msg)
        if (!requestDialog!!.isShowing) {
            requestDialog!!.show()
        }
    }

    /**
     * Hides the spinner but keeps the reference, so the same instance can be shown again;
     * exceptions are logged, not rethrown.
     */
    open fun hideRequestDialog() {
        if (requestDialog != null) {
            try {
                requestDialog!!.hide()
            } catch (e: java.lang.Exception) {
                Log.e("TG", "hideRequestDialog: " + e.message)
            }
        }
    }

    /**
     * Dismisses the spinner and logs any exception. The reference is not cleared, so a later call
     * reaches the same dismissed instance again.
     */
    open fun dismissRequestDialog() {
        if (requestDialog != null) {
            try {
                requestDialog!!.dismiss()
            } catch (e: java.lang.Exception) {
                Log.e("TG", "dismissRequestDialog: " + e.message)
            }
        }
    }
}
