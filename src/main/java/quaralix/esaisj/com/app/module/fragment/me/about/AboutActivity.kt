/*
 * Shows the About screen. The layout comes from getLayoutId. initView makes the activity the click
 * listener for the agreement, privacy, third-party safety, tip-off phone, licence and filing rows.
 * It also fills the version text by formatting the about_version string with the version name that
 * UpdateUtils reads for this app. Each tap then reaches onClick, which picks an action by view id:
 * a phone dialog, a licence screen, a web page, or YinanwentiActivity with a document type. The
 * presenter holds no logic here, and initListen and loadData are empty, so all setup happens in
 * initView.
 */
package quaralix.esaisj.com.app.module.fragment.me.about

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.xuexiang.xupdate.utils.UpdateUtils
import quaralix.esaisj.basic_core.base.BaseActivity
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.module.activity.webview.WebViewActivity
import quaralix.esaisj.com.app.module.fragment.me.yinanwenti.YinanwentiActivity
import quaralix.esaisj.com.app.utils.TelDialogUtils

class AboutActivity : BaseActivity<AboutPresenter?>(), View.OnClickListener, AboutView {
    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, AboutActivity::class.java))
        }
    }

    override fun initView() {
        findViewById<View>(R.id.llt_service_agreement).setOnClickListener(this)
        findViewById<View>(R.id.llt_privacy).setOnClickListener(this)
        findViewById<View>(R.id.llt_third_part_safety).setOnClickListener(this)
        (findViewById<View>(R.id.tv_version) as TextView).text =
            String.format(
                getString(R.string.about_version),
                UpdateUtils.getVersionName(this)
            )
        findViewById<View>(R.id.tv_tip_off_tel).setOnClickListener(this)
        findViewById<View>(R.id.tv_licence).setOnClickListener(this)
        findViewById<View>(R.id.tv_business_license).setOnClickListener(this)
        findViewById<View>(R.id.tv_bei_an).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view makes v?.id null; that, and any id not listed below, falls through to the
        // empty else branch.
        when(v?.id){
            R.id.tv_tip_off_tel->{//拨打电话
                TelDialogUtils.showTipOffTelDialog(this)
            }
            // Two different views share this branch and open the same licence screen.
            R.id.tv_licence,R.id.tv_business_license->{//营业执照
                gotoLicence()
            }
            R.id.tv_bei_an->{//备案号
                WebViewActivity.startActivity(this, "https://beian.miit.gov.cn/")
            }
            R.id.llt_privacy->{//隐私
                // The privacy, agreement and safety entries all open YinanwentiActivity and differ
                // only in the document type it matches.
                startActivity(Intent(this, YinanwentiActivity::class.java).apply {
                    putExtra(YinanwentiActivity.INTENT_EXTRA_NAME, YinanwentiActivity.INTENT_TYPE_PRIVACY)
                })
            }
            R.id.llt_service_agreement->{//服务协议
                startActivity(Intent(this, YinanwentiActivity::class.java).apply {
                    putExtra(YinanwentiActivity.INTENT_EXTRA_NAME, YinanwentiActivity.INTENT_TYPE_PROTOCOL)
                })
            }
            R.id.llt_third_part_safety->{//安全协议
                startActivity(Intent(this, YinanwentiActivity::class.java).apply {
                    putExtra(YinanwentiActivity.INTENT_EXTRA_NAME, YinanwentiActivity.INTENT_TYPE_THIRD_PART_SAFETY)
                })
            }
            else->{}


        }
    }


    /**
     * 营业执照
     */
    private fun gotoLicence() {
        // The screen type is passed under the literal key and value below, not through the
        // INTENT_EXTRA_NAME constant that the document rows use.
        val intent = Intent(this, YinanwentiActivity::class.java)
        intent.putExtra("恩呀","资质")
        startActivity(intent)
    }
    override fun initListen() {}
    override fun loadData() {}
    override fun initPresenter(): AboutPresenter {
        return AboutPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }
}
