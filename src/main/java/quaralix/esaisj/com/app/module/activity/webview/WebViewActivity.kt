/*
 * Generic page that loads the url from its intent extra into a CustomerWebView, with the same
 * launch helper, back-key history walking and destroy-on-exit as the audio and video pages, but
 * with no status-bar styling and no inline HTML wrapping.
 */
package quaralix.esaisj.com.app.module.activity.webview

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import quaralix.esaisj.basic_core.base.BaseDesignActivity
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.widget.CustomerWebView

class WebViewActivity : BaseDesignActivity() {

    /**
     * Read lazily on first use in initData, when the intent is already available.
     */
    private val url by lazy { intent.getStringExtra(INTENT_URL) }
    private lateinit var webView: CustomerWebView
    override fun getLayoutResId(): Int = R.layout.activity_webview

    override fun initData() {
        webView = findViewById(R.id.web_view)
        webView.loadUrl(url)
    }

    companion object {
        const val INTENT_URL = "intent_url"

        @JvmStatic
        fun startActivity(context: Context, url: String?) {
            val intent = Intent(context, WebViewActivity::class.java).apply {
                putExtra(INTENT_URL, url)
            }
            context.startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        webView.destroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back goes to the previous web page while one exists and closes the activity only
            // when the history is empty.
            if (webView.canGoBack()) {
                webView.goBack() //goBack()表示返回webView的上一页面
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
