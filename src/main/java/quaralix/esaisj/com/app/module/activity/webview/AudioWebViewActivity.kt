/*
 * Player page for an audio url passed as an intent extra. initData sets a dark status bar, then
 * loads the url directly when VideoUtils.isQQVideo accepts it. Otherwise it wraps the url in an
 * inline HTML page holding a centered audio element that autoplays and loops. The back key walks
 * web history before leaving the page, and onDestroy releases the WebView.
 */
package quaralix.esaisj.com.app.module.activity.webview

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import quaralix.esaisj.basic_core.base.BaseDesignActivity
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.utils.VideoUtils
import quaralix.esaisj.com.app.widget.CustomerWebView

class AudioWebViewActivity : BaseDesignActivity() {

    /**
     * Starts as the raw extra and is replaced by the generated HTML in the inline-page branch.
     */
    private var url: String? = ""
    private lateinit var webView: CustomerWebView
    override fun getLayoutResId(): Int = R.layout.activity_webview_audio

    override fun initData() {
        BarUtils.setStatusBarLightMode(this, false);
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.neirong));
        url = intent.getStringExtra(INTENT_URL)
        webView = findViewById(R.id.web_view)
        if (VideoUtils.isQQVideo(url)){
            webView.loadUrl(url)
        }else{
            // The url is HTML-escaped before it goes into the src attribute, so quotes and
            // ampersands stay inside the attribute; a null extra becomes the text "null".
            url = "<html lang=\"en\">\n" +
                    "            <head>\n" +
                    "              <meta charset=\"UTF-8\">\n" +
                    "              <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                    "              <style>*{margin: 0;padding: 0;}</style>\n" +
                    "              <title></title>\n" +
                    "            </head>\n" +
                    "            \n" +
                    "            <body>\n" +
                    "              <audio id=\"video\" src=\""+TextUtils.htmlEncode(url.toString())+"\" controls=\"controls\" autoplay=\"autoplay\" loop=\"loop\" style=\"position: absolute; left: 50%; top: 50%; transform: translate(-50%, -50%)\"></audio>   \n" +
                    "            </body>\n" +
                    "         \n" +
                    "            </html>"
            // With a null base URL the markup loads as a standalone page, and the last null leaves
            // the history URL unset.
            webView.loadDataWithBaseURL(null, url.toString(), "text/html", "UTF-8", null)
        }

    }

    companion object {
        const val INTENT_URL = "intent_url"

        /**
         * Launching through here keeps the extra key equal to INTENT_URL, which initData reads.
         */
        @JvmStatic
        fun startActivity(context: Context, url: String?) {
            val intent = Intent(context, AudioWebViewActivity::class.java).apply {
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
        // Back is consumed only while the WebView has an earlier page; otherwise the activity
        // handles the key as usual.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.goBack() //goBack()表示返回webView的上一页面
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
