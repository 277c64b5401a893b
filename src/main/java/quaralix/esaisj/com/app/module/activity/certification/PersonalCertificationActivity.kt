/*
 * Runs a personal real-name check from ID card photos. pictureSelector returns a picture to
 * onActivityResult, which sends it to uploadImage as side 0 (portrait) or side 1 (emblem).
 * uploadImage stores fontUrl or backUrl and calls ocrDoubleImage, which runs OCR on the front and
 * then the back once both URLs exist. The recognised name and number appear only when both
 * fontBean and backBean are set, and submitting then calls identifyPerson. A typeModel that
 * already carries realNameInfo skips the form and shows the pass panel at once.
 */
package quaralix.esaisj.com.app.module.activity.certification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.drake.spannable.addSpan
import com.drake.spannable.setSpan
import com.drake.spannable.span.ColorSpan
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.channels.FileChannel
import quaralix.esaisj.basic_ui.dialog.LoadingDialog
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.base.mvvm.BaseDataBindingActivity
import quaralix.esaisj.com.app.bean.IdentifyOCRBean
import quaralix.esaisj.com.app.bean.MerchantCertificationBean
import quaralix.esaisj.com.app.databinding.ActCertificatePersonalBinding
import quaralix.esaisj.com.app.dialog.CommonDialog
import quaralix.esaisj.com.app.module.activity.service.ServiceCenterActivity
import quaralix.esaisj.com.app.utils.PermissionRequestUtil
import quaralix.esaisj.com.app.utils.PictureSelectorUtils
import quaralix.esaisj.com.app.utils.SensitiveInfoUtils
import quaralix.esaisj.com.app.utils.ToastUtils
import quaralix.esaisj.com.app.viewmodel.CertificationViewModel
import quaralix.esaisj.com.app.widget.BottomSheetDialogUtil
import per.goweii.actionbarex.common.ActionBarCommon

/**
 * 个人实名认证
 */
class PersonalCertificationActivity :
    BaseDataBindingActivity<CertificationViewModel, ActCertificatePersonalBinding>(),
    View.OnClickListener {
    /**
     * Set true once OCR of the portrait side (isLeftUpload) or the emblem side (isRightUpload)
     * succeeds; nothing in this class sets them back to false, not even a later OCR failure.
     */
    var isLeftUpload: Boolean = false
    var isRightUpload: Boolean = false

    /**
     * While true, the toolbar back icon and the system back press both call reSubmit to return to
     * the upload form instead of leaving; reSubmit sets it back to false.
     */
    var isCertificateFail: Boolean = false

    /**
     * Request codes that tell onActivityResult which side a chosen picture belongs to: 23 goes to
     * the portrait side (uploadImage type 0), 24 to the emblem side (type 1).
     */
    var REQUEST_CAMERA_LEFT = 23
    var REQUEST_CAMERA_RIGHT = 24

    /**
     * Taken from the starting Intent under the key typeModel; it is null when the extra is absent.
     */
    var typeModel: MerchantCertificationBean.PayloadBean? = null

    /**
     * Server URLs of the uploaded portrait (fontUrl) and emblem (backUrl) images; OCR starts only
     * once both are non-empty, and a re-upload replaces the matching one.
     */
    var fontUrl: String? = null
    var backUrl: String? = null
    /**
     * OCR results for each side. The recognised form is shown only when both are non-null, and a
     * failed OCR clears that side's bean, so the form stays hidden until that side is recognised
     * again.
     */
    var fontBean: IdentifyOCRBean.PayloadBean.WordsResultBean? = null
    var backBean: IdentifyOCRBean.PayloadBean.WordsResultBean? = null

    var isTakeCash: Boolean = false
    override fun initView(savedInstanceState: Bundle?) {
        findViewById<RelativeLayout>(R.id.rl_negative).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_positive).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_resubmit).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_submit).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_back).setOnClickListener(this)
        // Builds the heading as a red asterisk followed by the upload prompt in the content
        // colour; AbsoluteSizeSpan(15, true) reads 15 as dp, so the text is sized at 15dp.
        findViewById<TextView>(R.id.tv_must_input).text = "".addSpan("*", ColorSpan(resources.getColor(R.color.fuzhuse_hong))).setSpan(
            AbsoluteSizeSpan(
                15,
                true
            )
        )
            .addSpan("上传身份证照片", ColorSpan(resources.getColor(R.color.neirong)))
            .setSpan(
                AbsoluteSizeSpan(
                    15,
                    true
                )
            )
        if (intent.getBooleanExtra("isTakeCash", false)) {
            isTakeCash = true
        }
        // A missing extra yields null, which the cast to a nullable type accepts.
        typeModel = intent.getSerializableExtra("typeModel") as MerchantCertificationBean.PayloadBean?

        if (typeModel?.realNameInfo != null) {
            // An existing realNameInfo means the person is already verified: the form and the
            // recognised-info block are hidden, and the stored name and number are shown as
            // received, without the masking identifyPerson applies.
            findViewById<LinearLayout>(R.id.ll_content).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_id_card_info).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_content_pass).visibility = View.VISIBLE
            //身份证认证成功
            findViewById<TextView>(R.id.tv_id_name_pass).text = typeModel!!.realNameInfo.identityName
            findViewById<TextView>(R.id.tv_id_no_pass).text = typeModel!!.realNameInfo.identityNumber

        }
        // Follows the same rule as onBackPressedSupport, so both back paths behave alike.
        findViewById<ActionBarCommon>(R.id.abc_toolbar).leftIconView.setOnClickListener {
            if (isCertificateFail) {
                reSubmit()
            } else {
                finish()
            }
        }

        // Notice in two colours: the first sentence uses the secondary content colour and the
        // second uses the red accent colour.
        SpanUtils.with(findViewById(R.id.tv_content))
            .append("按国家电子商务法要求，出于保障您的资金安全的考虑，请进行实名认证。")
            .setForegroundColor(resources.getColor(R.color.ciyaoneirong))
            .append("仅按规定进行实名认证，身份信息不作其他用途。")
            .setForegroundColor(resources.getColor(R.color.fuzhuse_hong))
            .create()

        // Only the phrase about both card sides is red; the text around it uses the content
        // colour.
        SpanUtils.with(findViewById(R.id.tv_personal_tip1))
            .append("上传")
            .setForegroundColor(resources.getColor(R.color.neirong))
            .append("身份证正反面")
            .setForegroundColor(resources.getColor(R.color.fuzhuse_hong))
            .append("成功后自动识别身份信息，识别后信息无法修改。请确保证件号、照片清晰可见，若识别的结果有误，请重新上传图像。")
            .setForegroundColor(resources.getColor(R.color.neirong))
            .create()

    }

    override fun onBoundViewModel() {
        // Hands the activity and the view model to the layout's binding variables so layout
        // expressions can reach them.
        binding.personalCertificationActivity = this
        binding.personalCertificateViewModel = mViewModel
    }

    override fun onClick(v: View?) {
        // rl_negative picks the portrait side and rl_positive the emblem side, matching the
        // request codes above; tv_resubmit restores the form after a failed check.
        when (v?.id) {
            R.id.rl_negative -> {
                pictureSelector(REQUEST_CAMERA_LEFT)
            }
            R.id.rl_positive -> {
                pictureSelector(REQUEST_CAMERA_RIGHT)
            }
            R.id.tv_submit -> {
                identifyPerson()
            }
            R.id.tv_back -> {
                finish()
            }
            R.id.tv_resubmit -> {//认证不通过重新提交
                reSubmit()
            }
            else -> {}
        }
    }

    private fun reSubmit() {
        // Hides the failure block and the resubmit button, then shows the form, the recognised
        // info and the submit button again. The URLs and OCR beans are kept, so the previous
        // pictures still count.
        findViewById<TextView>(R.id.tv_resubmit).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_content_fail).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_content).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_id_card_info).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_submit).visibility = View.VISIBLE
        isCertificateFail = false
    }

    private fun identifyPerson() {
        // Each tap calls the view model and observes the result. On success the form is replaced
        // by the pass panel, with the name and ID number masked by SensitiveInfoUtils.
        mViewModel.identifyPerson().observe(this) {
            if (it.isOk) {
                //成功
                findViewById<TextView>(R.id.tv_submit).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_content).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_id_card_info).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_content_pass).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_back).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_id_name_pass).text = SensitiveInfoUtils.chineseName(it.data.payload.identityName)
                findViewById<TextView>(R.id.tv_id_no_pass).text = SensitiveInfoUtils.idCard(it.data.payload.identityNumber)
            } else {
                val mErrorBean = it.errorBean
                mErrorBean?.apply {
                    // Error code 1118 gets a dialog offering to contact customer service or
                    // re-upload. Any other error, including one with an empty code, is only shown
                    // as a toast, and a missing errorBean shows nothing.
                    if (TextUtil.textNotEmpty(code) && code == "1118") {
                        CommonDialog.Builder(this@PersonalCertificationActivity)
                            .setTitle("温馨提示")
                            .setContent(error)
                            .setLeft("联系客服")
                            .setRight("重新上传")
                            .isShowX(true)
                            .setClickListener(object : CommonDialog.IClickListener {
                                // Opens the service centre screen and leaves this activity on the
                                // back stack.
                                override fun leftClick() {
                                    //联系客服
                                    var intent= Intent(this@PersonalCertificationActivity,ServiceCenterActivity::class.java)
                                    startActivity(intent)
                                }

                                override fun rightClick() {

                                }
                            }).create().show()
                    } else {
                        ToastUtils.show(error)
                    }
                }

            }
        }
    }

    private fun pictureSelector(requestCode: Int) {
        // Offers two choices with an empty title. The permission helper is told whether the camera
        // option (position 0) was chosen, and the picker runs only inside its granted callback.
        BottomSheetDialogUtil.init(
            this, arrayOf(
                "拍照", "从相册上传"
            ), ""
        ) { iTitle, position ->
            PermissionRequestUtil.requestCameraOrExternalStoragePermission(
                this,
                position == 0
            ) { //有权限
                // requestCode is passed through unchanged, so the result reaches onActivityResult
                // with the same side code.
                if (position == 0) {
                    //拍照
                    PictureSelectorUtils.openCamera(this, requestCode)
                } else {
                    //相册
                    PictureSelectorUtils.ofImage(this, false, requestCode, 0, 1)
                }
            }

        }.show()


    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with any other code or a non-OK result are ignored. Only the first returned item
        // is used, and only when its compressPath is non-empty, so the compressed file is what
        // gets uploaded and previewed.
        if (requestCode == REQUEST_CAMERA_LEFT && resultCode == Activity.RESULT_OK) {
            val result = PictureSelectorUtils.forResult(this, resultCode, data)
            if (result != null && result[0] != null) {
                result[0].let {
                    if (TextUtil.textNotEmpty(it.compressPath)) {
                        val path = it.compressPath
                        uploadImage(path, 0)
                    }
                }
            }
        } else if (requestCode == REQUEST_CAMERA_RIGHT && resultCode == Activity.RESULT_OK) {
            val result = PictureSelectorUtils.forResult(this, resultCode, data)
            if (result != null && result[0] != null) {
                result[0].let {
                    if (TextUtil.textNotEmpty(it.compressPath)) {
                        val path = it.compressPath
                        uploadImage(path, 1)
                    }
                }
            }
        }

    }

    private fun uploadImage(filePath: String, type: Int) {
        // An upload counts only when the call is OK and the first returned bean has a non-empty
        // url. Type 0 fills the portrait preview and fontUrl, any other type the emblem preview
        // and backUrl. The preview loads the local file path, not the URL.
        mViewModel.uploadImage(filePath).observe(this) {
            val imageBeans = it.data
            if (it.isOk && imageBeans[0] != null && TextUtil.textNotEmpty(imageBeans[0].url)) {
                when (type) {
                    0 -> {
                        Glide.with(this).load(filePath)
                            .centerCrop()
                            .into(findViewById<ImageView>(R.id.aiv_negative))
                        // The tip switches to a re-upload prompt and the cover overlay is shown
                        // over the preview.
                        findViewById<TextView>(R.id.tv_left_tips).text = "重新上传人像面"
                        findViewById<AppCompatImageView>(R.id.aiv_negative_cover).visibility =
                            View.VISIBLE
                        fontUrl = imageBeans[0].url

                    }//人像面
                    else -> {
                        Glide.with(this).load(filePath)
                            .centerCrop()
                            .into(findViewById<ImageView>(R.id.aiv_positive))
                        findViewById<TextView>(R.id.tv_right_tips).text = "重新上传国徽面"
                        findViewById<AppCompatImageView>(R.id.aiv_positive_cover).visibility =
                            View.VISIBLE
                        backUrl = imageBeans[0].url
                    }//国徽面
                }
                // Runs after every successful upload. Once both URLs exist, re-uploading either
                // side re-runs OCR on the front, and on the back too if the front succeeds.
                ocrDoubleImage()
            } else {
                val mErrorBean = it.errorBean
                mErrorBean?.apply {
                    // Upload failures show the error bean's msg field, while OCR and identify
                    // failures show its error field.
                    ToastUtils.show(msg)
                }
            }
        }
    }

    //正反面上传成功
    fun ocrDoubleImage() {
        // Example: after only the portrait upload, backUrl is still null, so nothing happens; the
        // emblem upload then finds both URLs and starts OCR with the front side.
        if (!TextUtil.textNotEmpty(fontUrl) || !TextUtil.textNotEmpty(backUrl)) return
        //请求身份证识别相关接口
        ocrImage("front", fontUrl!!)
    }

    //身份证件识别
    private fun ocrImage(idCardSide: String, url: String) {
        // The shared loading dialog is shown for each side's request, so with the chained back
        // request it appears again right after the front result dismisses it.
        showLoadingDialog()
        mViewModel.idCardOCR(idCardSide, url).observe(this) {
            if (it.isOk && it.data.payload != null) {
                dismissLoadingDialog()
                // The back request starts from inside the front result, so the two OCR calls run
                // one after the other.
                if ("front" == idCardSide) {
                    isLeftUpload = true
                    fontBean = it.data.payload.wordsResult
                    if (TextUtil.textNotEmpty(backUrl)) {
                        ocrImage("back", backUrl!!)
                    }
                } else {
                    isRightUpload = true
                    backBean = it.data.payload.wordsResult
                }
                // A null bean means that side has not been recognised yet or last failed, so the
                // form stays as it is. Example: the front result arrives while backBean is null
                // and returns; the back result then finds both beans set and shows the form.
                if (fontBean == null || backBean == null) {
                    return@observe
                }
                findViewById<TextView>(R.id.tv_submit).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_id_card_info).visibility = View.VISIBLE
                // Name and number come only from the portrait-side result. Each field is written
                // only when its words are non-empty; otherwise the view keeps its earlier text.
                if (fontBean!!.name != null) {
                    if (TextUtil.textNotEmpty(fontBean!!.name.words)) {
                        findViewById<TextView>(R.id.tv_id_card_name).text =
                            fontBean!!.name.words
                    }
                }
                if (fontBean!!.idNo != null) {
                    if (TextUtil.textNotEmpty(fontBean!!.idNo.words)) {
                        findViewById<TextView>(R.id.tv_id_card_no).text =
                            fontBean!!.idNo.words
                    }
                }
            } else {
                val mErrorBean = it.errorBean
                mErrorBean?.apply {
                    // Clearing the failed side's bean and hiding the recognised info and the
                    // submit button means that side needs a new successful OCR before submitting.
                    if ("front" == idCardSide) {
                        fontBean = null //身份证件识别失败
                    } else {
                        backBean = null //身份证件识别失败
                    }

                    //身份证件识别失败,toast提示信息
                    ToastUtils.show(error)
                    findViewById<TextView>(R.id.tv_submit).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_id_card_info).visibility = View.GONE
                    dismissLoadingDialog()
                }
            }
        }
    }

    /**
     * Reads the size through the file's channel. It returns 0 when the path does not exist, is not
     * a regular file, or an IOException occurs, and it closes the channel in finally.
     */
    fun getFileSize(filePath: String): Long {
        var fileSize: Long = 0
        var fc: FileChannel? = null
        try {
            val f = File(filePath)
            if (f.exists() && f.isFile) {
                val fis = FileInputStream(f)
                fc = fis.channel
                fileSize = fc.size()
            } else {
                Log.e("getFileSize", "file doesn't exist or is not a file")
            }
        } catch (e: FileNotFoundException) {
            Log.e("getFileSize", "")
        } catch (e: IOException) {
        } finally {
            if (null != fc) {
                try {
                    fc.close()
                } catch (e: IOException) {
                }
            }
        }
        return fileSize
    }

    /**
     * While isCertificateFail is set, back returns to the upload form instead of closing the
     * screen.
     */
    override fun onBackPressedSupport() {
        if (isCertificateFail) {
            reSubmit()
        } else {
            super.onBackPressedSupport()
        }
    }


    /**
     * Created on the first show and reused for every later OCR request.
     */
    private var mLoadingDialog: LoadingDialog? = null

    /**
     * 显示等待框
     */
    fun showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.with(this)
        }
        mLoadingDialog!!.show()
    }

    /**
     * 取消等待框
     */
    fun dismissLoadingDialog() {
        // Does nothing if the dialog was never created.
        if (mLoadingDialog != null) {
            mLoadingDialog!!.dismiss()
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.act_certificate_personal
    }
}
