/*
 * Lets the user write or edit a remark for the record identified by legacyId and submits it to one
 * of two account endpoints. initView reads the launching intent to set the mode, the target and
 * the endpoint choice. Both submit methods show the loading dialog and send the trimmed text. On a
 * "0" code they toast success and close the screen; on any other code they toast the server
 * message.
 */
package quaralix.esaisj.com.app.module.fragment.me.master

import android.widget.EditText
import android.widget.TextView

import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.UpdateWorkerRelationshipStatusData
import quaralix.esaisj.com.app.databinding.ActMasterRemarkBinding
import quaralix.esaisj.com.app.nova.BaseActivity
import quaralix.esaisj.com.app.service.IAccountApiService
import quaralix.esaisj.com.app.utils.ToastUtils

import per.goweii.actionbarex.common.ActionBarCommon

class MasterRemarkAct :
    BaseActivity<ActMasterRemarkBinding>(R.layout.act_master_remark) {
    /**
     * Filled from the intent in initView and sent as the first argument of both update calls.
     */
    var legacyId: String = ""

    override fun initView() {
        // Only modify mode retitles the screen and prefills the field; otherwise the field starts
        // with its layout default.
        if (intent.getBooleanExtra("isModify", false)) {
            findViewById<ActionBarCommon>(R.id.abc).titleTextView.text = "修改备注"
            if (intent.getStringExtra("content") != null) {
                findViewById<EditText>(R.id.et_content).setText(
                    intent.getStringExtra("content") as String
                )
            }
        }
        // The extra is cast to a non-null String, so the caller must supply legacyId or initView
        // throws.
        legacyId = intent.getStringExtra("legacyId") as String
        findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            // isFavor is read on each click: true calls the favorite endpoint, and false or absent
            // calls the block endpoint.
            if (intent.getBooleanExtra("isFavor", false)) {
                updateFavoriteRemark()
            } else {
                updateBlockRemark()
            }
        }
    }

    /**
     * Trimming drops surrounding whitespace, so an entry of only spaces is sent as an empty
     * remark.
     */
    private fun updateFavoriteRemark() {

        showLoadingDialog()
        RetrofitUtils.create(IAccountApiService::class.java)
            .updateFavoriteRemark(
                legacyId, findViewById<EditText>(R.id.et_content).getText().toString().trim()
            )
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<UpdateWorkerRelationshipStatusData>() {
                override fun onSuccess(it: UpdateWorkerRelationshipStatusData) {
                    dismissLoadingDialog()
                    // The code is compared as the string "0"; any other value keeps the screen
                    // open so the user can retry.
                    if (it.code.equals("0")) {
                        ToastUtils.show("操作成功")
                        finish()
                    } else {
                        ToastUtils.show(it.msg)
                    }

                }

                // The dialog is dismissed in success, error and completion alike, so it closes
                // whichever callback ends the request.
                override fun onError(baseErrorBean: BaseErrorBean) {
                    ToastUtils.show(baseErrorBean.error)
                    dismissLoadingDialog()
                }

                override fun onComplete() {
                    dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }

    /**
     * Same flow as updateFavoriteRemark, but it calls updateBlockRemark.
     */
    private fun updateBlockRemark() {
        showLoadingDialog()
        RetrofitUtils.create(IAccountApiService::class.java)
            .updateBlockRemark(
                legacyId, findViewById<EditText>(R.id.et_content).getText().toString().trim()
            )
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<UpdateWorkerRelationshipStatusData>() {
                override fun onSuccess(it: UpdateWorkerRelationshipStatusData) {
                    dismissLoadingDialog()
                    if (it.code.equals("0")) {
                        ToastUtils.show("操作成功")
                        finish()
                    } else {
                        ToastUtils.show(it.msg)
                    }

                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    ToastUtils.show(baseErrorBean.error)
                    dismissLoadingDialog()
                }

                override fun onComplete() {
                    dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }

    override fun initData() {
    }
}
