/*
 * Runs an enterprise qualification screen: the user photographs or picks a business licence, the
 * image is uploaded, its returned URL is sent for OCR, and the recognised company name, credit
 * code and legal representative are shown before submission. Each network step is a
 * CertificationViewModel call whose result the activity observes, then toggles the form,
 * recognised-info, passed and failure layouts accordingly. A payload passed in the intent that
 * already holds licence info opens straight on the passed layout. While isCertificateFail is true,
 * both back routes return to the editable form through reSubmit instead of closing the screen.
 */
package quaralix.esaisj.com.app.module.activity.certification

import android.content.Intent
import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.drake.spannable.addSpan
import com.drake.spannable.setSpan
import com.drake.spannable.span.ColorSpan

import kotlinx.android.synthetic.main.act_certificate_enterprise.*

import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_ui.dialog.LoadingDialog
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.base.mvvm.BaseDataBindingActivity
import quaralix.esaisj.com.app.bean.IdentifyOCRBean
import quaralix.esaisj.com.app.bean.IdentifyResultBean
import quaralix.esaisj.com.app.bean.ImageBean
import quaralix.esaisj.com.app.bean.MerchantCertificationBean
import quaralix.esaisj.com.app.databinding.ActCertificateEnterpriseBinding
import quaralix.esaisj.com.app.dialog.CommonDialog
import quaralix.esaisj.com.app.module.activity.service.ServiceCenterActivity
import quaralix.esaisj.com.app.utils.PermissionRequestUtil
import quaralix.esaisj.com.app.utils.PictureSelectorUtils
import quaralix.esaisj.com.app.utils.ToastUtils
import quaralix.esaisj.com.app.viewmodel.CertificationViewModel
import quaralix.esaisj.com.app.widget.BottomSheetDialogUtil

class EnterpriseCertificationActivity :
    BaseDataBindingActivity<CertificationViewModel, ActCertificateEnterpriseBinding>(),
    View.OnClickListener {

    /**
     * When true, the toolbar back icon and onBackPressedSupport call reSubmit instead of closing,
     * and reSubmit sets it back to false.
     */
    var isCertificateFail = false

    override fun getLayoutId(): Int = R.layout.act_certificate_enterprise

    /**
     * Exposes this activity and the view model to the layout's data-binding variables.
     */
    override fun onBoundViewModel() {
        binding.enterpriseCertificationActivity = this
        binding.enterpriseCertificateViewModel = mViewModel
    }

    override fun initView(savedInstanceState: Bundle?) {
        tv_resubmit.setOnClickListener(this)
        tv_submit.setOnClickListener(this)
        tv_back.setOnClickListener(this)
        ll_enterprise.setOnClickListener(this)
        // Stays false when the extra is absent, since the default passed is false.
        if (intent.getBooleanExtra("isTakeCash", false)) {
            isTakeCash = true
        }
        // A missing extra yields null, which leaves the upload form as laid out and omits the name
        // from the label below.
        typeModel =
            intent.getSerializableExtra("typeModel") as MerchantCertificationBean.PayloadBean?
        if (typeModel != null) {
            // A licence already on record hides the upload form and info panel and fills the
            // passed layout from the stored company name, credit code and legal person.
            if (typeModel!!.businessLicenseInfo != null) {
                ll_content.visibility = View.GONE
                ll_business_info.visibility = View.GONE
                ll_content_pass.visibility = View.VISIBLE
                tv_company_name_pass.text =
                    typeModel!!.businessLicenseInfo.companyName
                tv_social_code_pass.text =
                    typeModel!!.businessLicenseInfo.creditCode
                tv_representative_pass.text =
                    typeModel!!.businessLicenseInfo.legalPerson
            }
        }

        // Builds the required-field label as a red asterisk followed by the prompt, both given
        // 15dp size spans; when realNameInfo exists its identityName is inserted with "的", so a
        // name X gives "上传X的营业执照照片", otherwise the text is "上传营业执照照片".
        tv_must_input.text = "".addSpan("*", ColorSpan(resources.getColor(R.color.fuzhuse_hong)))
            .setSpan(AbsoluteSizeSpan(15, true))
            .addSpan("上传" + (if (typeModel != null && typeModel!!.realNameInfo != null) "${typeModel!!.realNameInfo.identityName}的" else "") + "营业执照照片", ColorSpan(resources.getColor(R.color.neirong)))
            .setSpan(AbsoluteSizeSpan(15, true))
        // Mirrors onBackPressedSupport so the toolbar icon and the system back key behave the
        // same.
        abc_toolbar.leftIconView.setOnClickListener {
            if (isCertificateFail) {
                reSubmit()
            } else {
                finish()
            }
        }
        SpanUtils.with(tv_content)
            .append("按国家电子商务法要求，出于保障您的资金安全的考虑，请进行企业资质认证。")
            .setForegroundColor(resources.getColor(R.color.ciyaoneirong))
            .append("仅按规定进行企业资质认证，企业信息不作其他用途。")
            .setForegroundColor(resources.getColor(R.color.fuzhuse_hong))
            .create()

        SpanUtils.with(tv_enterprise_tip1)
            .append("上传")
            .setForegroundColor(resources.getColor(R.color.neirong))
            .append("营业执照")
            .setForegroundColor(resources.getColor(R.color.fuzhuse_hong))
            .append("成功后自动识别企业信息，识别后信息无法修改。若识别的结果有误，请重新上传图像，请确保证件号、照片清晰可见。")
            .setForegroundColor(resources.getColor(R.color.neirong))
            .create()
    }

    var typeModel: MerchantCertificationBean.PayloadBean? = null
    var isTakeCash = false
    var enterPriseUrl: String? = null
    private var mLoadingDialog: LoadingDialog? = null
    /**
     * Restores the editable state: hides the resubmit button and failure panel, shows the form,
     * info panel and submit button, then clears the failure flag.
     */
    private fun reSubmit() {
        tv_resubmit.visibility = View.GONE
        ll_content_fail.visibility = View.GONE
        ll_content.visibility = View.VISIBLE
        ll_business_info.visibility = View.VISIBLE
        tv_submit.visibility = View.VISIBLE
        //重置认证状态
        isCertificateFail = false
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_resubmit -> reSubmit()
            R.id.tv_back -> finish()
            R.id.tv_submit -> {
                identifyCompany()
            }
            R.id.ll_enterprise -> {
                // Option 0 is the camera and option 1 the album; which == 0 is handed to the
                // permission request, and both choices use REQUEST_CAMERA so onActivityResult
                // treats them alike.
                BottomSheetDialogUtil.init(
                        this,
                        arrayOf("拍照", "从相册上传"),
                        ""
                ) { view: View?, which: Int ->
                    PermissionRequestUtil.requestCameraOrExternalStoragePermission(
                            this, which == 0
                    ) {
                        if (which == 0) {
                            PictureSelectorUtils.openCamera(this, REQUEST_CAMERA)
                        } else {
                            PictureSelectorUtils.ofImage(this, false, REQUEST_CAMERA, 0, 1)
                        }
                    }
                }.show()
            }
        }
    }

    /**
     * On success the form is replaced by the passed layout filled from the response payload; codes
     * 1121 and 1122 open a dialog offering customer service or re-upload, any other error is
     * toasted, and a failure with no errorBean changes nothing.
     */
    private fun identifyCompany() {
        mViewModel.identifyEnterprise()
            .observe(this, { wrapper ->
                if (wrapper.isOk()) {
                    //认证成功
                    ll_content.visibility = View.GONE
                    ll_business_info.visibility = View.GONE
                    ll_content_pass.visibility = View.VISIBLE
                    tv_back.visibility = View.VISIBLE
                    tv_submit.visibility = View.GONE
                    ll_business_info.visibility = View.GONE
                    (tv_company_name_pass as TextView).text =
                        (wrapper.data as IdentifyResultBean).payload.companyName
                    (tv_social_code_pass as TextView).text =
                        wrapper.data.payload.creditCode
                    (tv_representative_pass as TextView).text =
                        wrapper.data.payload.legalPerson
                } else {
                    if (wrapper.errorBean != null) {
                        val errorBean = wrapper.errorBean!!
                        if (TextUtil.textNotEmpty(errorBean.code) &&
                            (errorBean.code == "1122" || errorBean.code == "1121")
                        ) {
                            //认证失败
                            CommonDialog.Builder(this)
                                .setTitle("温馨提示")
                                .setContent(errorBean.error)
                                .setLeft("联系客服")
                                .setRight("重新上传")
                                .isShowX(true)
                                .setClickListener(object : CommonDialog.IClickListener {
                                    // The left button opens the service centre screen.
                                    override fun leftClick() {
                                        val serviceCenterIntent =
                                            Intent(this@EnterpriseCertificationActivity, ServiceCenterActivity::class.java)
                                        startActivity(serviceCenterIntent)
                                    }

                                    // The right button does nothing in this listener.
                                    override fun rightClick() {}
                                })
                                .create()
                                .show()
                        } else {
                            ToastUtils.show(errorBean.error)
                        }
                    }
                }
            })
    }

    /**
     * Only results for REQUEST_CAMERA with RESULT_OK are handled, and only the first selected item
     * is used.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == RESULT_OK) {
                val selectList = PictureSelectorUtils.forResult(this, resultCode, data)
                if (selectList != null && selectList[0] != null) {
                    // An empty compressPath skips the upload, so nothing on screen changes.
                    if (TextUtil.textNotEmpty(selectList[0].compressPath)) {
                        val path = selectList[0].compressPath
                        uploadImage(path)
                    }
                }
            }
        }
    }

    /**
     * The compressed local file is uploaded; on success the first returned ImageBean's URL drives
     * the OCR call and is kept in enterPriseUrl, while the preview loads the local file, not the
     * remote URL.
     */
    private fun uploadImage(compressPath: String) {
        mViewModel.uploadImage(compressPath)
            .observe(this, { wrapper ->
                if (wrapper.isOk() && (wrapper.data as List<*>)[0] != null && TextUtil.textNotEmpty(
                        (wrapper.data[0] as ImageBean).url
                    )
                ) {
                    val url = (wrapper.data[0] as ImageBean).url
                    ocrImage(url)
                    Glide.with(this).load(compressPath).centerCrop()
                        .into((aiv_enterprise as ImageView))
                    // Changes the tip to invite re-upload, since tapping the licence area again
                    // starts a new pick and overwrites the preview.
                    tv_tips.text = "重新上传营业执照"
                    aiv_enterprise_cover.visibility = View.VISIBLE
                    enterPriseUrl = (wrapper.data[0] as ImageBean).url
                } else {
                    if (wrapper.errorBean != null) {
                        ToastUtils.show((wrapper.errorBean as BaseErrorBean).error)
                    }
                }
            })
    }

    /**
     * Shows the loading dialog before the request; it is dismissed once an ok result with a
     * payload arrives or when an error with an errorBean arrives.
     */
    private fun ocrImage(url: String) {
        showLoadingDialog()
        mViewModel.licenseOCR(url).observe(this, { wrapper ->
            if (wrapper.isOk() && (wrapper.data as IdentifyOCRBean).payload != null) {
                dismissLoadingDialog()
                // The submit button and info panel appear only when wordsResult is present, even
                // though the dialog was already dismissed above.
                if (wrapper.data.payload.wordsResult != null){
                    val wordsResultBean = wrapper.data.payload.wordsResult
                    tv_submit.visibility = View.VISIBLE

                    ll_business_info.visibility = View.VISIBLE

                    // Each field is written only when its words are non-empty, so an unrecognised
                    // field keeps whatever text it had from an earlier upload.
                    if (wordsResultBean.companyName != null && TextUtil.textNotEmpty(
                            wordsResultBean.companyName.words
                        )
                    )
                        tv_company_name.text = wordsResultBean.companyName.words
                    if (wordsResultBean.creditCode != null && TextUtil.textNotEmpty(wordsResultBean.creditCode.words))
                        tv_social_code.text = wordsResultBean.creditCode.words
                    if (wordsResultBean.legalPerson != null && TextUtil.textNotEmpty(wordsResultBean.legalPerson.words))
                        tv_representative.text = wordsResultBean.legalPerson.words
                }
            } else {
                if (wrapper.errorBean != null) {
                    dismissLoadingDialog()
                    ToastUtils.show((wrapper.errorBean as BaseErrorBean).error)
                    // On OCR failure the submit button and info panel are hidden, so submission is
                    // offered only after a successful recognition.
                    tv_submit.visibility = View.GONE
                    ll_business_info.visibility = View.GONE
                }
            }
        })
    }

    /**
     * One request code serves both camera and album picks.
     */
    var REQUEST_CAMERA = 25
    /**
     * With a recorded failure, back returns to the form via reSubmit; otherwise the base behaviour
     * runs.
     */
    override fun onBackPressedSupport() {
        if (isCertificateFail) {
            reSubmit()
        } else {
            super.onBackPressedSupport()
        }
    }

    /**
     * Creates the dialog on first use and reuses the same instance afterwards.
     */
    fun showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.with(this)
        }
        mLoadingDialog!!.show()
    }

    /**
     * Does nothing if the dialog was never created.
     */
    fun dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog!!.dismiss()
        }
    }
}
