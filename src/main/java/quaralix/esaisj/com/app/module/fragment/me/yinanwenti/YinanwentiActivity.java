/*
 * Web page screen: the caller passes a label under INTENT_EXTRA_NAME, which becomes the action-bar
 * title and picks the URL to load through a fixed chain of comparisons. initView configures the
 * WebView's storage, caching, JavaScript and layout, handles link navigation itself, drives the
 * progress bar and hands downloads to an outside app. Separately, the YinanwentiView callback
 * onPrivacyDataCallback loads a bundled HTML shell page that can read the supplied text through a
 * JavaScript bridge named AppActivity. The back key walks the WebView history before leaving the
 * screen.
 */
package quaralix.esaisj.com.app.module.fragment.me.yinanwenti;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.Config;

import per.goweii.actionbarex.common.ActionBarCommon;

public class YinanwentiActivity extends BaseActivity<YinanwentiPresenter> implements YinanwentiView {
    /**
     * These label values are compared with the extra to pick a Config path, so callers must pass
     * exactly one of these strings.
     */
    public static final String INTENT_TYPE_PROTOCOL = "奇兵到家服务协议";
    public static final String INTENT_TYPE_PRIVACY = "奇兵到家隐私政策";
    public static final String INTENT_TYPE_THIRD_PART_SAFETY = "奇兵到家安全协议";
    /**
     * Key of the label extra; a missing or unmatched label loads no page, and the title shows
     * whatever the extra held.
     */
    public static final String INTENT_EXTRA_NAME = "恩呀";
    private Context context;
    /**
     * The R imported in this file belongs to the conversation library, so abc's id resolves there,
     * while the other two views name the app's R in full.
     */
    @BindView(R.id.abc)
    ActionBarCommon abc;
    @BindView(quaralix.esaisj.com.app.R.id.wv_tech_content)
    WebView wvTechContent;
    @BindView(quaralix.esaisj.com.app.R.id.progressbar_webview)
    ProgressBar mProgressbar;

    @Override
    protected int getLayoutId() {
        return quaralix.esaisj.com.app.R.layout.activity_yinanwenti;
    }

    @Override
    protected YinanwentiPresenter initPresenter() {
        return new YinanwentiPresenter();
    }

    @Override
    protected void initView() {
        context = this;
        BarUtils.setStatusBarLightMode(this, true);
        WebSettings webSettings = wvTechContent.getSettings();
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        abc.getTitleTextView().setText(getIntent().getStringExtra(INTENT_EXTRA_NAME));
        // When offline, the view reads only from the cache, so a page never loaded before stays
        // blank; when online, normal cache rules apply.
        if (NetworkUtils.isConnected()) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        }
        // 设置支持JavaScript类型
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(true);

        // 去掉被引号包裹的 file:/// 链接外壳后再加载
        wvTechContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("file:///%22") && url.endsWith("%22")) {
                    String substring = url.replace("file:///", "");
                    String replace = substring.replace("%22", "");
                    String replace2 = replace.replace("\\", "");
                    if (replace2.endsWith("/")) {
                        replace2 = replace2.substring(0, replace2.length() - 1);
                    }
                    view.loadUrl(replace2);
                } else {
                    view.loadUrl(url);
                }
                // Returning true tells the WebView that this client has handled every navigation
                // itself by calling loadUrl.
                return true;
            }
        });
        wvTechContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Skips progress updates that arrive when the bound bar is no longer present.
                if(mProgressbar==null){
                 return;
                }
                if (newProgress == 100) {
                    mProgressbar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    mProgressbar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    mProgressbar.setProgress(newProgress);//设置进度值
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // This is Activity.setTitle; the abc title text set in initView is not changed by
                // page titles.
                setTitle(title);
            }

        });
        // Downloads are not handled inside the WebView; the URL is handed to whichever app takes a
        // browsable VIEW intent.
        wvTechContent.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        });
        // The label is read again for each comparison and the first match wins: the first three
        // labels load fixed addresses, and the rest join Config.URL with a path constant.
        if (StringUtils.equals(getIntent().getStringExtra(INTENT_EXTRA_NAME), "疑难问题")) {
            wvTechContent.loadUrl("https://problems.example/api/Home/GetProblemSource");
        } else if (StringUtils.equals(getIntent().getStringExtra(INTENT_EXTRA_NAME), "我要接单")) {
            wvTechContent.loadUrl("https://a.app.qq.com/o/simple.jsp?pkgname=quaralix.esaipay.com.app");
        } else if (StringUtils.equals(getIntent().getStringExtra(INTENT_EXTRA_NAME), "法律协议")) {
            wvTechContent.loadUrl("https://mall.example/Account/LegalNotices");
        } else if (StringUtils.equals(getIntent().getStringExtra(INTENT_EXTRA_NAME), INTENT_TYPE_PROTOCOL)) {
            wvTechContent.loadUrl(Config.URL + Config.PROTOCOL_URL);
        } else if (StringUtils.equals(getIntent().getStringExtra(INTENT_EXTRA_NAME), INTENT_TYPE_PRIVACY)) {
            wvTechContent.loadUrl(Config.URL + Config.PRIVACY_URL);
        } else if (StringUtils.equals(getIntent().getStringExtra(INTENT_EXTRA_NAME), INTENT_TYPE_THIRD_PART_SAFETY)) {
            wvTechContent.loadUrl(Config.URL + Config.THIRD_PART_SAFETY_URL);
        } else if (StringUtils.equals(getIntent().getStringExtra(INTENT_EXTRA_NAME), "用户注销协议")) {
            wvTechContent.loadUrl(Config.URL + Config.LOGON_OFF_URL);
        } else if (StringUtils.equals(getIntent().getStringExtra(INTENT_EXTRA_NAME), "资质")) {
            wvTechContent.loadUrl(Config.URL + Config.CERTIFICAT_URL);
            // For this label only, the title is cleared after being set from the extra earlier in
            // initView.
            abc.getTitleTextView().setText("");
        }
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the page history; only when there is none does the key reach
        // the activity's default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wvTechContent.canGoBack()) {
            wvTechContent.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPrivacyDataCallback(String privacyData) {
        // Strips at most one leading and one trailing double quote, so "\"<p>x</p>\"" becomes
        // <p>x</p>; empty or null input skips this step and is passed on unchanged.
        if (!TextUtils.isEmpty(privacyData)) {
            if (privacyData.startsWith("\"")) {
                privacyData = privacyData.replaceFirst("\"", "");
            }
            if ("\"".equals(privacyData.substring(privacyData.length() - 1))) {
                privacyData = privacyData.substring(0, privacyData.length() - 1);
            }
        }
        // Copied to an effectively final local so the anonymous bridge object can capture it.
        String data = privacyData;
        // getHTML is exposed to page scripts as AppActivity and returns the stripped text; it is
        // registered before the shell page loads, because an added object appears to scripts only
        // from the next page load onward.
        wvTechContent.addJavascriptInterface(new YinanwentiJavascript() {
            @Override
            @JavascriptInterface
            public String getHTML() {
                return data;
            }
        }, "AppActivity");
        // Each callback registers a new bridge and then reloads the bundled shell page, which
        // replaces whatever page was showing.
        wvTechContent.loadUrl("file:///android_asset/html_shell.html");
    }
}
