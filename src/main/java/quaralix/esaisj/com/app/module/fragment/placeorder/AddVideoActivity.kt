/*
 * Lets the user enter a video address, preview it in an embedded web view and return it to the
 * calling screen as an activity result. initView reads the "type" extra to choose between the edit
 * layout (ll_lage1 with tv_submit) and a preview-only layout (ll_lage2), then wires the buttons.
 * Preview and submit both trim the text of et_content and require it to be non-empty and to pass
 * VideoUtils.isQQVideo. The web view is assigned in initView and released in onDestroy, which
 * relies on initView having run.
 */
package quaralix.esaisj.com.app.module.fragment.placeorder

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import quaralix.esaisj.basic_ui.dialog.TipDialog
import quaralix.esaisj.basic_utils.TextUtil.textNotEmpty
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.databinding.ActAddVideoBinding
import quaralix.esaisj.com.app.module.activity.webview.WebViewNativeActivity
import quaralix.esaisj.com.app.nova.BaseActivity
import quaralix.esaisj.com.app.utils.ToastUtils
import quaralix.esaisj.com.app.utils.VideoUtils
import quaralix.esaisj.com.app.widget.CustomerWebView
import per.goweii.actionbarex.common.ActionBarCommon

/**
 * 添加或者修改视频
 */
class AddVideoActivity : BaseActivity<ActAddVideoBinding>(R.layout.act_add_video) {

    /**
     * Because this is lateinit, reading it before initView assigns it throws.
     */
    private lateinit var webView: CustomerWebView

    override fun initData() {

    }

    override fun initView() {
        webView = (findViewById(R.id.web_view)) as CustomerWebView
        // With no "type" extra, the screen stays in the edit state set by the layout; any value
        // other than "1" is treated the same way.
        if (intent.getStringExtra("type") == null) {
        } else {
            // Type "1" opens a read-only preview: every action button is hidden, so the user can
            // only watch the "src" video.
            if (intent.getStringExtra("type") == "1") { //预览视频
                findViewById<ActionBarCommon>(R.id.abc).titleTextView.text = "预览视频"
                findViewById<LinearLayout>(R.id.ll_lage1).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_lage2).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_submit).visibility = View.GONE
                findViewById<TextView>(R.id.tv_submit2).visibility = View.GONE
                findViewById<TextView>(R.id.tv_back_modify).visibility = View.GONE
                if (intent.getStringExtra("src") != null) {
                    val src = intent.getStringExtra("src") as String
                    // When getVideoPlayerUrl returns empty text for src, the raw src is loaded
                    // instead.
                    if (textNotEmpty(VideoUtils.getVideoPlayerUrl(src))) {
                        webView.loadUrl(VideoUtils.getVideoPlayerUrl(src))
                    } else {
                        webView.loadUrl(src)
                    }
                }
            }
        }

        // Both submit buttons share submitVideoUrl. Only one is visible at a time: tv_submit in
        // the edit layout and tv_submit2 after a preview.
        findViewById<TextView>(R.id.tv_submit).setOnClickListener {//确定视频地址
            submitVideoUrl()
        }

        findViewById<TextView>(R.id.tv_submit2).setOnClickListener {//修改视频保存
            submitVideoUrl()
        }
        // Switches from editing to previewing only for a non-empty address that passes isQQVideo.
        // An empty field gets a toast and a failing address gets a dialog; in both cases the
        // layout is left unchanged.
        findViewById<TextView>(R.id.tv_preview).setOnClickListener {//预览视频
            if (textNotEmpty(findViewById<EditText>(R.id.et_content).text.toString().trim())) {
                if (VideoUtils.isQQVideo(findViewById<EditText>(R.id.et_content).text.toString().trim())) {
                    findViewById<LinearLayout>(R.id.ll_lage1).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_lage2).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_submit).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_submit2).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_back_modify).visibility = View.VISIBLE
                    // Uses the same fallback as the intent-driven preview: the player URL if
                    // getVideoPlayerUrl yields text, otherwise the trimmed input.
                    if (textNotEmpty(findViewById<EditText>(R.id.et_content).text.toString().trim())) {
                        if (textNotEmpty(VideoUtils.getVideoPlayerUrl(findViewById<EditText>(R.id.et_content).text.toString().trim()))) {
                            webView.loadUrl(VideoUtils.getVideoPlayerUrl(findViewById<EditText>(R.id.et_content).text.toString().trim()))
                        } else {
                            webView.loadUrl(findViewById<EditText>(R.id.et_content).text.toString().trim())
                        }
                    }
                } else {
                    TipDialog.with(this)
                        .message("请输入正确的腾讯视频地址！")
                        .singleYesBtn().yesText("确定")
                        .onYes { }
                        .show()
                }
            } else {
                ToastUtils.show("请输入正确的腾讯视频地址！")
            }
        }

        // Restores the edit layout by reversing the visibility changes made by a preview; the web
        // view keeps its loaded page.
        findViewById<TextView>(R.id.tv_back_modify).setOnClickListener {//修改视频
            findViewById<LinearLayout>(R.id.ll_lage1).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_lage2).visibility = View.GONE
            findViewById<TextView>(R.id.tv_submit).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_submit2).visibility = View.GONE
            findViewById<TextView>(R.id.tv_back_modify).visibility = View.GONE
        }

        // Opens the site in WebViewNativeActivity with startActivity, so no result comes back to
        // this screen.
        findViewById<TextView>(R.id.tv_qq_url).setOnClickListener {//跳转腾讯视频视频地址
            val intent2 = Intent(this, WebViewNativeActivity::class.java)
            intent2.putExtra("intent_url", "https://v.qq.com/")
            startActivity(intent2)
        }
    }

    /**
     * Returns the trimmed address under the "result" key only when it is non-empty and passes
     * isQQVideo. Otherwise the activity stays open and shows a toast or dialog.
     */
    private fun submitVideoUrl() { //提交视频(完成)
        if (textNotEmpty(findViewById<EditText>(R.id.et_content).text.toString().trim())) {
            if (VideoUtils.isQQVideo(findViewById<EditText>(R.id.et_content).text.toString().trim())) {

                val intent = Intent()
                intent.putExtra("result", findViewById<EditText>(R.id.et_content).text.toString().trim())
                // -1 is the value of Activity.RESULT_OK, so the caller sees a successful result;
                // finish then closes the screen, which delivers it.
                setResult(-1, intent)
                finish()

            } else {
                TipDialog.with(this)
                    .message("请输入正确的腾讯视频地址！")
                    .singleYesBtn().yesText("确定")
                    .onYes { }
                    .show()
            }
        } else {
            ToastUtils.show("请输入正确的腾讯视频地址！")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the web view's resources after the base class has run its own teardown.
        webView.destroy()
    }
}
