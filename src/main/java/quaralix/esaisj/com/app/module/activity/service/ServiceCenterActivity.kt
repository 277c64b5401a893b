/*
 * Service-center screen offering a phone hotline and an online-service page. initData takes
 * account info from the launching intent or else requests it from the account API, then wires
 * three rows: two start the phone flow and one opens OnlineServiceActivity with the current
 * accountInfo. The phone flow goes from a confirmation dialog to PermissionRequestUtil and then to
 * an AndPermission CALL_PHONE request. Only a grant dials, and only if the device can place calls.
 * A permanent denial opens showSettingDialog.
 */
package quaralix.esaisj.com.app.module.activity.service

import android.Manifest
import android.content.Context
import android.text.TextUtils
import android.view.View.OnClickListener
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.PhoneUtils
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import quaralix.esaisj.basic_core.base.BaseDesignActivity
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.GetMallApiAccountInfo
import quaralix.esaisj.com.app.cml.CmlLoadingDialog
import quaralix.esaisj.com.app.dialog.ServicePhoneDialog
import quaralix.esaisj.com.app.service.IAccountApiService
import quaralix.esaisj.com.app.utils.PermissionRequestUtil
import quaralix.esaisj.com.app.utils.SPUtils
import quaralix.esaisj.com.app.utils.SystemAppUtil
import quaralix.esaisj.com.app.utils.ToastUtils

class ServiceCenterActivity : BaseDesignActivity() {

    /**
     * Assigned only from the intent extra; the network fetch below writes its result to
     * preferences, not here.
     */
    var accountInfo: GetMallApiAccountInfo? = null

    override fun getLayoutResId(): Int = R.layout.activity_service_center

    override fun initData() {
        // A non-null extra is cast with as, so any other Serializable under this key throws
        // ClassCastException; a missing extra starts the network fetch instead.
        if (intent.getSerializableExtra("accountInfo") != null) {
            accountInfo = intent.getSerializableExtra("accountInfo") as GetMallApiAccountInfo
        } else {
            getMallApiAccountInfo()
        }
        findViewById<LinearLayout>(R.id.llt_service_phone).setOnClickListener(OnClickListener {
            callPhone()
        })
        findViewById<LinearLayout>(R.id.llt_online_service).setOnClickListener(OnClickListener {
            // accountInfo is read when the row is clicked, so the page gets whatever value is set
            // at that moment, possibly null.
            OnlineServiceActivity.startUrl(this, "https://zhima.appurls.cn/api/mobileweb/home?channel_id=YOUR_CHANNEL_ID&channel_key=YOUR_CHANNEL_KEY&wechatapp_id=YOUR_WECHATAPP_ID&key=YOUR_KEY", null, accountInfo)
        })
        findViewById<LinearLayout>(R.id.ll_hot_line).setOnClickListener(OnClickListener {
            callPhone()
        })
    }

    /**
     * Shows ServicePhoneDialog, where only the OK button continues and cancel does nothing. The
     * lambda given to PermissionRequestUtil.requestPermission then starts the AndPermission
     * runtime request for CALL_PHONE.
     */
    private fun callPhone() {
        (ServicePhoneDialog.Builder(this)
            .setInputText(null, null, null)
            .build() as ServicePhoneDialog).apply {
                show(supportFragmentManager)
                setOnButtonClickListener(object : ServicePhoneDialog.OnDialogButtonClickListener {
                    override fun okButtonClick() {
                        val permission = ArrayList<String>()
                        permission.add(Manifest.permission.CALL_PHONE)
                        PermissionRequestUtil.requestPermission(this@ServiceCenterActivity,
                            permission) {
                            AndPermission.with(this@ServiceCenterActivity)
                                .runtime()
                                .permission(Manifest.permission.CALL_PHONE)
                                .onGranted {
                                    // Dials the hard-coded number only when SystemAppUtil says a
                                    // call is possible; otherwise a toast says the device cannot
                                    // place calls.
                                    if (SystemAppUtil.phoneCallAvailable("4000000000")) {
                                        PhoneUtils.call("4000000000")
                                    } else {
                                        ToastUtils.show("当前设备不支持拨打电话")
                                    }
                                }
                                .onDenied { permissions ->
                                    if (AndPermission.hasAlwaysDeniedPermission(this@ServiceCenterActivity,
                                            permissions)
                                    ) {
                                        // Only permissions the user denied permanently lead to the
                                        // settings prompt; an ordinary denial is ignored without
                                        // feedback.
                                        showSettingDialog(this@ServiceCenterActivity, permissions)
                                    }

                                }.start()
                        }
                    }

                    override fun cancelButtonClick() {
                    }
                })
            }

    }

    /**
     * Builds a non-cancelable dialog whose message puts the readable permission names, one per
     * line, between two string resources. The positive button opens the AndPermission settings
     * page and the negative button only closes the dialog.
     */
    fun showSettingDialog(context: Context, permissions: List<String>) {
        val permissionNames: List<String> = Permission.transformText(context, permissions)
        val message: String = context.getString(R.string.message_permission_always_failed,
            "需开启" + TextUtils.join("\n", permissionNames)) + context.getString(R.string.message_permission_hint_suffix)
        AlertDialog.Builder(context)
            .setCancelable(false)
            .setTitle(context.getString(R.string.message_permission_hint))
            .setMessage(message)
            .setPositiveButton(R.string.message_permission_positive) { dialog, which -> AndPermission.with(this).runtime().setting().start(1) }
            .setNegativeButton(R.string.message_permission_negation) { dialog, which -> }
            .show()
    }

    /**
     * Shows a loading dialog, then fetches account info on the threads set by RxSchedulersHelper
     * and caches the result in SPUtils under the key GetMallApiAccountInfo.
     */
    fun getMallApiAccountInfo() {
        CmlLoadingDialog.showLoadingDialog(this)
        RetrofitUtils.create(IAccountApiService::class.java)
            .getMallAccountInfo()
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<GetMallApiAccountInfo>() {
                override fun onSuccess(bean: GetMallApiAccountInfo?) {
                    // A null bean is not cached, and the dialog still closes in onComplete.
                    if (bean != null) {
                        SPUtils.setObject(this@ServiceCenterActivity,
                            "GetMallApiAccountInfo",
                            bean)
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    // The loading dialog is dismissed here and in onComplete, because an Rx stream
                    // ends with exactly one of the two, so each ending must close it.
                    CmlLoadingDialog.dismissLoadingDialog()
                }

                override fun onComplete() {
                    CmlLoadingDialog.dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }
}
