/*
 * Shows the user's referral screen. loadData starts two authenticated GET requests, one for the
 * referral QR code and one for the count of referred traders. Each request parses the raw JSON
 * string with Gson and then either fills a view or toasts the server message. Only the QR request
 * drives the loading dialog, and clicks on two views are routed through onViewClicked.
 */
package quaralix.esaisj.com.app.module.fragment.me.tuijianfanli

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import butterknife.OnClick

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException

import quaralix.esaisj.basic_core.base.BaseActivity
import quaralix.esaisj.basic_core.base.BasePresenter
import quaralix.esaisj.basic_core.base.Config
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.GetReferenceCode
import quaralix.esaisj.com.app.bean.ReferenceTraderCount
import quaralix.esaisj.com.app.module.fragment.me.tuijianfanli.wodetuijian.WodetuijianActivity
import quaralix.esaisj.com.app.utils.AllUtils
import quaralix.esaisj.com.app.utils.ImageLoader
import quaralix.esaisj.com.app.utils.SettingsUtil
import quaralix.esaisj.com.app.utils.ToastUtils

/**
 * initPresenter returns null, so this screen has no presenter and calls the network directly.
 */
class TuijianfanliActivitk : BaseActivity<BasePresenter<*>>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_tuijianfanli
    }

    override fun initListen() {}
    override fun initPresenter(): BasePresenter<*>? {
        return null
    }

    override fun initView() {
        BarUtils.setStatusBarLightMode(this, true)
    }

    /**
     * The two requests run independently, with no ordering, so either response may arrive first.
     */
    override fun loadData() {
        getReferenceCode()
        referenceTraderCount()
    }

    private fun referenceTraderCount() {
        // The stored token is sent as a Bearer Authorization header; the QR request does the same.
        EasyHttp.get("api/Marketing/ReferenceTraderCount")
            .headers("Authorization", "Bearer " + SettingsUtil.getToken())
            .execute(object : SimpleCallBack<String>() {
                // Errors on the count request are dropped, and tv_geshu keeps its layout value.
                override fun onError(e: ApiException) {}
                override fun onStart() {}
                override fun onSuccess(s: String) {
                    val referenceTraderCount = GsonUtils.fromJson(
                        s, ReferenceTraderCount::class.java
                    )
                    // A code of 0 means success; prefixing an empty string turns the data into
                    // text, so 3 becomes "3".
                    if (referenceTraderCount.code == 0) {
                        findViewById<TextView>(R.id.tv_geshu).text = "" + referenceTraderCount.data
                    } else {
                        ToastUtils.show(referenceTraderCount.msg)
                    }
                }

                override fun onCompleted() {}
            })
    }

    private fun getReferenceCode() {
        EasyHttp.get("api/Marketing/GetReferenceCode")
            .headers("Authorization", "Bearer " + SettingsUtil.getToken())
            .execute(object : SimpleCallBack<String>() {
                // The dialog opened in onStart closes here on failure and again in onCompleted.
                override fun onError(e: ApiException) {
                    dismissLoadingDialog()
                }

                override fun onStart() {
                    showLoadingDialog()
                }

                override fun onSuccess(s: String) {
                    val getReferenceCode = GsonUtils.fromJson(
                        s, GetReferenceCode::class.java
                    )
                    if (getReferenceCode.code == 0) {
                        // A qrCode containing "http" is loaded as given; otherwise it is treated
                        // as relative and prefixed with Config.IMGURL, so "a/b.png" becomes
                        // Config.IMGURL + "a/b.png".
                        if (getReferenceCode.data.qrCode.contains("http")) {
                            ImageLoader.userIcon(
                                findViewById<AppCompatImageView>(R.id.img_erweima), getReferenceCode.data.qrCode
                            )
                        } else {
                            ImageLoader.userIcon(
                                findViewById<AppCompatImageView>(R.id.img_erweima),
                                Config.IMGURL + getReferenceCode.data.qrCode
                            )
                        }
                    } else {
                        ToastUtils.show(getReferenceCode.msg)
                    }
                }

                override fun onCompleted() {
                    dismissLoadingDialog()
                }
            })
    }


    /**
     * ButterKnife binds both click targets to this method, which dispatches on the clicked view
     * id.
     */
    @OnClick(R.id.lin_baocuntupian, R.id.tv_chakanwodetuijian)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.lin_baocuntupian -> {
                AllUtils.saveImg(getContext(), "")
            }
            // Opens WodetuijianActivity through ActivityUtils, without extras.
            R.id.tv_chakanwodetuijian -> ActivityUtils.startActivity(WodetuijianActivity::class.java)
        }
    }
}
