/*
 * Lets the user pick one local video, checks that it is an MP4 of at most 15 minutes and about 100
 * MB, uploads it straight to a storage bucket and returns the public URL to the caller as the
 * "result" extra. Picking uses request code 101 and is checked in onActivityResult.
 * getOssPostObject then fetches signed upload fields from the app server, and uploadVideoNet posts
 * a multipart form to the bucket host. The callbacks switch among rl_wait, rl_uploading and
 * rl_check to show the idle, in-progress or finished state. isUploading, resultBackUrl and
 * localBackUrl carry that state to the back handling and the submit button.
 */
package quaralix.esaisj.com.app.module.fragment.placeorder

import android.content.Intent
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.drake.spannable.addSpan
import com.drake.spannable.setSpan
import com.drake.spannable.span.ColorSpan
import com.luck.picture.lib.entity.LocalMedia
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.OssPostObjectBean
import quaralix.esaisj.com.app.databinding.ActUploadVideoBinding
import quaralix.esaisj.com.app.dialog.CommonDialog
import quaralix.esaisj.com.app.http.UploadFileRequestBody
import quaralix.esaisj.com.app.module.activity.video.PlayVideoActivity
import quaralix.esaisj.com.app.nova.BaseActivity
import quaralix.esaisj.com.app.service.IUploadService
import quaralix.esaisj.com.app.utils.PermissionRequestUtil
import quaralix.esaisj.com.app.utils.PictureSelectorUtils
import quaralix.esaisj.com.app.utils.TLogServiceUtils
import quaralix.esaisj.com.app.utils.ToastUtils
import quaralix.esaisj.com.app.utils.VideoUtils
import per.goweii.actionbarex.common.ActionBarCommon
import retrofit2.Response

/**
 * 上传安装视频
 */
class UploadVideoActivity : BaseActivity<ActUploadVideoBinding>(R.layout.act_upload_video) {

    /**
     * Set true only by the progress listener while bytes are still being written, and back to
     * false on success or either failure path; while true, back and submit are blocked by a dialog
     * or toast.
     */
    var isUploading = false                //正在上传视频
    /**
     * Built from the bucket URL, the credential dir and the generated file name; it is non-empty
     * only after a 200 response, is cleared by the re-add dialog, and is the value submit hands
     * back.
     */
    var resultBackUrl = ""                 //阿里云回调地址
    /**
     * Set together with resultBackUrl on success, so preview works only for a video whose upload
     * finished.
     */
    var localBackUrl = ""                  //本地上传的路径，点击预览的地址
    /**
     * Holds only the bucket upload subscription so onDestroy can cancel it; the credential request
     * is not stored here.
     */
    private var uploadDisposable: Disposable? = null

    override fun initView() {
        // localBackUrl stays empty until an upload succeeds, so tapping before then does nothing.
        findViewById<ImageView>(R.id.img_video).setOnClickListener {
            if (TextUtil.textNotEmpty(localBackUrl)) {
                var intent = Intent(this, PlayVideoActivity::class.java)
                intent.putExtra(PlayVideoActivity.KEY_INTENT_PATH, localBackUrl)
                startActivity(intent)
            }
        }
        //添加视频
        findViewById<RelativeLayout>(R.id.rl_wait).setOnClickListener {
            // The picker opens only after the permission callback runs; 101 is the request code
            // that onActivityResult matches.
            PermissionRequestUtil.requestCameraOrExternalStoragePermission(this, false) {
                PictureSelectorUtils.ofVideo(this, false, 101, 0, 1)
            }
        }
        //返回监听
        findViewById<ActionBarCommon>(R.id.abc).setOnLeftIconClickListener { v ->
            if (TextUtil.textNotEmpty(resultBackUrl)) {
                // An uploaded video would be lost on leaving, so confirmation is asked first;
                // otherwise a running upload gets the cancel dialog and an idle screen just
                // closes.
                CommonDialog.Builder(this@UploadVideoActivity)
                    .setContent("确定放弃添加视频吗？")
                    .setLeft("取消")
                    .isRightButtonBlack(true)
                    .setRight("确定")
                    .setClickListener(object : CommonDialog.IClickListener {
                        override fun rightClick() {
                            finish()
                        }

                        override fun leftClick() {}
                    })
                    .create()
                    .show()
            } else {
                if (isUploading) {
                    showCancelDialog()
                } else {
                    finish()
                }
            }
        }
        //重新添加
        findViewById<LinearLayout>(R.id.ll_del).setOnClickListener {
            // Confirming returns the screen to the idle state and clears both URLs, so submit
            // needs a new upload; no request is sent to the server, so the uploaded object stays
            // in the bucket.
            CommonDialog.Builder(this@UploadVideoActivity)
                .setContent("确定放弃添加视频吗？")
                .setLeft("取消")
                .isRightButtonBlack(true)
                .setRight("确定")
                .setClickListener(object : CommonDialog.IClickListener {
                    override fun rightClick() {
                        findViewById<RelativeLayout>(R.id.rl_check).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.rl_uploading).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.rl_wait).visibility = View.VISIBLE
                        resultBackUrl = ""
                        localBackUrl = ""
                    }

                    override fun leftClick() {}
                })
                .create()
                .show()
        }
        //提交视频
        findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            //判断是否上传完成
            if (isUploading) {
                ToastUtils.show("请等待视频上传完成")
            } else {
                // A non-empty resultBackUrl means the last upload got a 200 response, and the
                // caller reads it under the "result" key.
                if (TextUtil.textNotEmpty(resultBackUrl)) {
                    var intent = Intent()
                    intent.putExtra("result", resultBackUrl)
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    ToastUtils.show("请先上传安装视频")
                }
            }
        }
    }

    /**
     * 取消的dialog
     */
    private fun showCancelDialog() {
        // Confirming finishes the activity, and onDestroy then disposes the running upload.
        CommonDialog.Builder(this@UploadVideoActivity)
            .setContent("视频正在上传，您确定要取消吗？")
            .setLeft("取消")
            .isRightButtonBlack(true)
            .setRight("确定")
            .setClickListener(object : CommonDialog.IClickListener {
                override fun rightClick() {
                    finish()
                }

                override fun leftClick() {}
            })
            .create()
            .show()
    }

    override fun initData() {
        // The tip is assembled from three coloured parts, with the count in the primary colour,
        // and each setSpan sizes text at 13 with the dip flag set.
        findViewById<TextView>(R.id.tv_tips).text = "".addSpan("最多可上传", ColorSpan(resources.getColor(R.color.ciyaoneirong)))
            .setSpan(AbsoluteSizeSpan(13, true))
            .addSpan(" 1 ", ColorSpan(resources.getColor(R.color.colorPrimary)))
            .setSpan(AbsoluteSizeSpan(13, true))
            .addSpan("个视频，仅支持MP4格式，大小不超过100M，时长不超过15分钟。", ColorSpan(resources.getColor(R.color.ciyaoneirong)))
            .setSpan(AbsoluteSizeSpan(13, true))
    }

    /**
     * Unlike the toolbar back icon, the back key asks only during an upload, so a finished upload
     * is left without confirmation.
     */
    override fun onBackPressedSupport() {
        //判断是否上传中
        if (isUploading) {
            showCancelDialog()
        } else {
            super.onBackPressedSupport()
        }
    }

    override fun onDestroy() {
        // Disposing stops the upload callbacks from touching views after the activity is
        // destroyed.
        uploadDisposable?.dispose()
        super.onDestroy()
    }

    /**上传视频*/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only code 101 is handled; other results just pass to super.
        when (requestCode) {
            //视频上传
            101 -> {
                //返回选中的视频
                val selectList = PictureSelectorUtils.forResult(this@UploadVideoActivity, resultCode, data)
                // A null selection, such as a cancelled picker, does nothing; only the first
                // selected item is checked and uploaded.
                if (selectList != null) {
                    //文件大小需要在100M以内（按整M计算）
                    val size = (File(selectList[0].realPath).length() / 1024 / 1024).toDouble()
                    // contains with ignoreCase accepts "MP4" as well as "mp4", and the format is
                    // checked before duration and size.
                    if (getFileExtensionFromUrl(selectList[0].realPath)?.contains("mp4", true) == true) {
                        // 15 * 60 = 900 is the 15-minute limit expressed in seconds.
                        if (VideoUtils.getVideoDuration(selectList[0].realPath) > 15 * 60) {
                            CommonDialog.Builder(this@UploadVideoActivity)
                                .setContent("视频时长已超过15分钟，\n请剪辑后重新上传")
                                .setRight("知道了")
                                .setClickListener(object : CommonDialog.IClickListener {
                                    override fun rightClick() {}
                                    override fun leftClick() {
                                    }
                                })
                                .create()
                                .show()
                            // Returning here skips the size check and the credential request.
                            return
                        }
                        if (size > 100) {
                            ToastUtils.show("视频文件大小不能超过100M")
                            return
                        }
                        //先获取上传凭证
                        getOssPostObject(selectList)
                    } else {
                        ToastUtils.show("视频文件格式不支持")
                    }
                }
            }
        }
    }

    /**
     * 获取上传文件的参数
     */
    private fun getOssPostObject(selectList: List<LocalMedia>) {
        // The loading dialog shows from subscribe until the request ends, and the direct upload
        // starts only from onSuccess, once the signed fields have arrived.
        RetrofitUtils.create(IUploadService::class.java)
            .ossPostObject(
                "VIDEO",
                "installVideo"
            )
            .compose(RxSchedulersHelper.schedulerThread())
            .doOnSubscribe {
                showLoadingDialog()
            }
            .doFinally {
                dismissLoadingDialog()
            }
            .subscribe(object : BaseObserver<OssPostObjectBean>() {
                override fun onSuccess(bean: OssPostObjectBean) {
                    uploadVideoNet(
                        selectList,
                        bean.payload
                    )
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    // Only a toast is shown, and the screen keeps its current state, so the user
                    // can pick again.
                    ToastUtils.show(baseErrorBean.error)
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    /**
     * 上传网络并显示进度
     */
    private fun uploadVideoNet(
        selectList: List<LocalMedia>,
        bean: OssPostObjectBean.PayloadDTO
    ) {
        val file = File(selectList[0].realPath)
        val name = file.name
        // The extension is the text after the last dot: "clip.mp4" gives "mp4", while a name with
        // no dot makes lastIndexOf return -1, so the whole name is used.
        val extension = name.substring(name.lastIndexOf(".") + 1)
        // The file is wrapped so that progress is reported while the request body is being
        // written.
        val fileBody = UploadFileRequestBody(file, object : UploadFileRequestBody.ProgressListener {
            override fun onProgress(hasWrittenLen: Long, totalLen: Long, hasFinish: Boolean) {
                // This is integer percent math: 52,428,800 written of 104,857,600 gives 50.
                val progress = hasWrittenLen * 100 / totalLen
                findViewById<ProgressBar>(R.id.pb).progress = progress.toInt()
                // The switch to the uploading layout is posted to the main thread and repeats on
                // every callback until hasFinish is true.
                GlobalScope.launch(Dispatchers.Main) {
                    if (!hasFinish) {
                        findViewById<RelativeLayout>(R.id.rl_uploading).visibility = View.VISIBLE
                        findViewById<RelativeLayout>(R.id.rl_check).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.rl_wait).visibility = View.GONE
                        isUploading = true
                    }
                }
            }
        })
        // These are browser-style POST upload fields. "key" is the object path, the policy and
        // signature authorise the request, success_action_status asks for the 200 that onSuccess
        // checks, and the file part is added last, after all other fields.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val uuid = UUID.randomUUID().toString()
        // A random UUID without hyphens gives 32 hex characters plus the extension, so repeated
        // uploads of the same file never share an object path.
        val remoteFileName = uuid.replace("-", "") + "." + extension
        builder.addFormDataPart("key", bean.dir + "/" + remoteFileName)
        builder.addFormDataPart("policy", bean.policy)
        builder.addFormDataPart("signature", bean.signature)
        builder.addFormDataPart("oSSAccessKeyId", bean.accessKeyId)
        builder.addFormDataPart("success_action_status", "200")
        builder.addFormDataPart("x-oss-object-acl", "public-read")
        builder.addFormDataPart("file", file.name, fileBody)        //视频文件
        // The bucket name is used as a subdomain of the endpoint, and the same URL prefixes
        // resultBackUrl.
        val url = "https://" + bean.bucket + "." + bean.ossEndpoint
        RetrofitUtils.create(IUploadService::class.java)
            .uploadVideo(url, builder.build().parts)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { uploadDisposable = it }
            .subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(respose: Response<Void>) {
                    Log.i("VideoUpload", "onSuccess:" + respose)
                    // Only status 200 counts as success; any other code goes to the failure
                    // branch.
                    if (respose.code() == 200) {
                        ToastUtils.show("视频上传成功")
                        findViewById<RelativeLayout>(R.id.rl_wait).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.rl_uploading).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.rl_check).visibility = View.VISIBLE
                        resultBackUrl = url + "/" + bean.dir + "/" + remoteFileName
                        localBackUrl = selectList[0].realPath
                        isUploading = false
                    } else {
                        // Failure details are logged only when the response has a request id
                        // header, which is sent along with the status and the error body.
                        if (respose.headers()["x-oss-request-id"] != null) {
                            TLogServiceUtils.uploadVideoTLog(
                                respose.code().toString(),
                                respose?.errorBody()?.string(),
                                respose.headers()["x-oss-request-id"]
                            )
                        }
                        // The screen resets to idle so the user can pick the video again.
                        dismissLoadingDialog()
                        findViewById<RelativeLayout>(R.id.rl_uploading).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.rl_check).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.rl_wait).visibility = View.VISIBLE
                        isUploading = false
                        CommonDialog.Builder(this@UploadVideoActivity)
                            .setContent("视频上传失败，请稍后重试")
                            .isRightButtonBlack(true)
                            .setRight("确定")
                            .setClickListener(object : CommonDialog.IClickListener {
                                override fun rightClick() {
                                }

                                override fun leftClick() {
                                }
                            })
                            .create()
                            .show()
                    }
                }

                // The error path resets the screen the same way as a non-200 response but logs
                // nothing remotely.
                override fun onError(baseErrorBean: BaseErrorBean) {
                    Log.i("VideoUpload", "onError:" + baseErrorBean)
                    dismissLoadingDialog()
                    findViewById<RelativeLayout>(R.id.rl_uploading).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_check).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_wait).visibility = View.VISIBLE
                    isUploading = false
                    CommonDialog.Builder(this@UploadVideoActivity)
                        .setContent("视频上传失败，请稍后重试")
                        .isRightButtonBlack(true)
                        .setRight("确定")
                        .setClickListener(object : CommonDialog.IClickListener {
                            override fun rightClick() {
                            }

                            override fun leftClick() {
                            }
                        })
                        .create()
                        .show()
                }

                override fun onComplete() {
                    // The loading dialog is dismissed here too, although only the credential
                    // request showed it.
                    dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }

    /**
     * 取最后一个"."之后的扩展名，没有则返回null
     */
    fun getFileExtensionFromUrl(url: String?): String? {
        if (url == null) {
            return null
        }
        // A dot in a directory name also counts: "/a.b/c" gives "b/c", and "/v/x.y.mp4" gives
        // "mp4".
        val index = url.lastIndexOf('.')
        return if (index == -1) null else url.substring(index + 1)
    }
}
