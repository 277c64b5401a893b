/*
 * Shows an order tutorial screen with two tabs: a video page and a text page of up to three steps.
 * On load, initData fetches the tutorial, keeps its link as the video URL and then, using the
 * tutorial's id, starts a second request whose results fill three course TextViews. Each request
 * shows the loading dialog first and dismisses it in onError or onComplete. Both order buttons go
 * through jumpOrder, which uses a categoryId saved in SPUtils to choose where to navigate.
 */
package quaralix.esaisj.com.app.module.fragment.me.help

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.ActivityUtils
import com.silencedut.router.Router
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.HelpCourseBean
import quaralix.esaisj.com.app.bean.HelpVideoBean
import quaralix.esaisj.com.app.cml.CmlLoadingDialog
import quaralix.esaisj.com.app.databinding.ActOrderCourseBinding
import quaralix.esaisj.com.app.module.activity.main.MainActivity
import quaralix.esaisj.com.app.module.activity.webview.WebViewActivity
import quaralix.esaisj.com.app.nova.BaseActivity
import quaralix.esaisj.com.app.router.Tiaozhuanfabudingdan
import quaralix.esaisj.com.app.service.IQaApiService
import quaralix.esaisj.com.app.utils.SPUtils
import quaralix.esaisj.com.app.utils.VideoUtils

class OrderCourseActivity : BaseActivity<ActOrderCourseBinding>(R.layout.act_order_course) {

    /**
     * Stays empty until the tutorial request returns a non-empty linkUrl; while it is empty,
     * tapping play does nothing.
     */
    var vUrl = ""
    override fun initView() {
        // The two tab listeners mirror each other: each shows its own page, text color and
        // indicator, and sets the other tab's to INVISIBLE, so both pages keep their layout space.
        findViewById<LinearLayout>(R.id.ll_tab_1).setOnClickListener {
            findViewById<RelativeLayout>(R.id.rl_page1).visibility = View.VISIBLE
            findViewById<NestedScrollView>(R.id.sv_page2).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.tv_tab1).setTextColor(resources.getColor(R.color.white))
            findViewById<TextView>(R.id.tv_tab2).setTextColor(resources.getColor(R.color.white_70))
            findViewById<View>(R.id.v_tab1).visibility = View.VISIBLE
            findViewById<View>(R.id.v_tab2).visibility = View.INVISIBLE
        }
        findViewById<LinearLayout>(R.id.ll_tab_2).setOnClickListener {
            findViewById<RelativeLayout>(R.id.rl_page1).visibility = View.INVISIBLE
            findViewById<NestedScrollView>(R.id.sv_page2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_tab1).setTextColor(resources.getColor(R.color.white_70))
            findViewById<TextView>(R.id.tv_tab2).setTextColor(resources.getColor(R.color.white))
            findViewById<View>(R.id.v_tab1).visibility = View.INVISIBLE
            findViewById<View>(R.id.v_tab2).visibility = View.VISIBLE
        }
        findViewById<RelativeLayout>(R.id.rl_play).setOnClickListener {
            if (TextUtil.textNotEmpty(vUrl)) {
                // The player URL from VideoUtils is tried first; if it comes back empty, the raw
                // vUrl opens in the WebView instead.
                if (TextUtil.textNotEmpty(VideoUtils.getVideoPlayerUrl(vUrl))) {
                    WebViewActivity.startActivity(this, VideoUtils.getVideoPlayerUrl(vUrl))
                } else {
                    WebViewActivity.startActivity(this, vUrl)
                }
            }

        }
        findViewById<TextView>(R.id.tv_order).setOnClickListener {
            jumpOrder()
        }
        findViewById<TextView>(R.id.tv_order2).setOnClickListener {
            jumpOrder()
        }
    }

    /**
     * Both order buttons land here. A saved categoryId opens the order page for that category
     * directly; otherwise MainActivity is reopened in publish mode.
     */
    private fun jumpOrder() {
        // A null and an empty preference value both count as missing, so either one takes the else
        // branch.
        if (SPUtils.getValue(this, "categoryId", String::class.java) != null
            && !TextUtils.isEmpty(SPUtils.getValue(this, "categoryId", String::class.java))) {
            val categoryId = SPUtils.getValue(this, "categoryId", String::class.java)
            MainActivity.jumpToOrderModelPage(this, categoryId)
        } else {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("type", "publish")
            startActivity(intent)
            // Closes the activities other than MainActivity, which includes this screen, so it is
            // gone before the router receiver is notified.
            ActivityUtils.finishOtherActivities(MainActivity::class.java, true);
            // The receiver is looked up from Router and called once MainActivity has been started.
            val tiaozhuanordermodle: Tiaozhuanfabudingdan =
                Router.instance().getReceiver(Tiaozhuanfabudingdan::class.java)
            tiaozhuanordermodle.tiaozhuanfabudingdan()
        }
    }

    /**
     * First step of the loading chain. Only a non-null payload leads to getOrderTypeDescription;
     * otherwise the chain stops here.
     */
    private fun findOrderTutorial() {
        CmlLoadingDialog.showLoadingDialog(this)
        RetrofitUtils.create(IQaApiService::class.java).findOrderTutorial()
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<HelpVideoBean>() {
                override fun onSuccess(helpVideoBean: HelpVideoBean?) {
                    if (helpVideoBean?.payload != null) {
                        if (TextUtil.textNotEmpty(helpVideoBean.payload.linkUrl)) {
                            this@OrderCourseActivity.vUrl = helpVideoBean.payload.linkUrl
                        }
                        // Runs even when linkUrl was empty, so the text steps can still load
                        // without a video.
                        getOrderTypeDescription(helpVideoBean.payload.id)
                    }

                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    CmlLoadingDialog.dismissLoadingDialog()
                }

                override fun onComplete() {
                    CmlLoadingDialog.dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }

    /**
     * Starting findOrderTutorial here is the only place the two requests are triggered.
     */
    override fun initData() {
        findOrderTutorial()
    }

    /**
     * Second step of the chain, keyed by the tutorial id, and it shows the loading dialog again.
     */
    fun getOrderTypeDescription(id: String) {
        CmlLoadingDialog.showLoadingDialog(this)
        RetrofitUtils.create(IQaApiService::class.java).getOrderTypeDescription(id)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<HelpCourseBean>() {
                override fun onSuccess(helpVideoBean: HelpCourseBean?) {
                    // Only indices 0 to 2 have a matching branch, so later entries are ignored.
                    // Entries with empty content leave that TextView's layout text in place. For
                    // example, four entries with an empty second one set tv_course_1 and
                    // tv_course_3, leave tv_course_2 as it was, and drop the fourth.
                    if (helpVideoBean?.payload != null && helpVideoBean.payload.size > 0) {
                        for (i in 0..helpVideoBean.payload.size - 1) {
                            if (TextUtil.textNotEmpty(helpVideoBean.payload[i].content)) {
                                when (i) {
                                    0 -> {
                                        findViewById<TextView>(R.id.tv_course_1).text = helpVideoBean.payload[0].content
                                    }
                                    1 -> {
                                        findViewById<TextView>(R.id.tv_course_2).text = helpVideoBean.payload[1].content
                                    }
                                    2 -> {
                                        findViewById<TextView>(R.id.tv_course_3).text = helpVideoBean.payload[2].content
                                    }
                                }
                            }
                        }

                    }

                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    CmlLoadingDialog.dismissLoadingDialog()
                }

                // Dismisses the dialog here, as onError does, so it closes whether the request
                // succeeds or fails.
                override fun onComplete() {
                    CmlLoadingDialog.dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }
}
