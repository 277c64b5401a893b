/*
 * Shows a web page in a configured WebView: either an explicit URL or content chosen by the title
 * passed in the intent. initView sets up the toolbar, cache and JavaScript settings and the link,
 * progress and download handlers. It then picks one source, in order: the INTENT_URL extra, then a
 * fixed Config path for the protocol, privacy or safety titles. For the extra-service title it
 * asks YinanwentiPresenter for content instead, which comes back through onPrivacyDataCallback.
 * That callback strips surrounding quotes, exposes the HTML through an "AppActivity" JavaScript
 * bridge and loads a local asset shell page that reads it. The view fields are filled by
 * WebViewNativeActivity_ViewBinding.
 */
package quaralix.esaisj.com.app.module.activity.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.Config;
import quaralix.esaisj.com.app.module.fragment.me.yinanwenti.YinanwentiJavascript;
import quaralix.esaisj.com.app.module.fragment.me.yinanwenti.YinanwentiPresenter;
import quaralix.esaisj.com.app.module.fragment.me.yinanwenti.YinanwentiView;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * describe：      隐私政策和服务协议
 */
public class WebViewNativeActivity extends BaseActivity<YinanwentiPresenter> implements YinanwentiView {
    /**
     * When present, this extra wins over any title-based choice in initView.
     */
    public static final String INTENT_URL = "intent_url";
    /**
     * One extra serves two roles: it is the action bar title, and it is matched exactly against
     * the title constants to choose the content.
     */
    public static final String INTENT_EXTRA_NAME = "type";
    public static final String INTENT_TYPE_PRIVACY = "奇兵到家隐私政策";
    public static final String INTENT_TYPE_PROTOCOL = "奇兵到家服务协议";
    @BindView(quaralix.esaisj.com.app.R.id.web_view)
    WebView web_view;
    @BindView(quaralix.esaisj.com.app.R.id.progressbar_webview)
    ProgressBar mProgressbar;
    @BindView(R.id.abc)
    ActionBarCommon abc;
    private Context context;

    /**
     * Only the URL extra is set here, so the title-based branches in initView are never taken from
     * this entry point.
     */
    public static void startActivity(Context context, String s) {
        context.startActivity(new Intent(context, WebViewNativeActivity.class).putExtra(INTENT_URL, s));
    }

    @Override
    protected YinanwentiPresenter initPresenter() {
        return new YinanwentiPresenter();
    }

    @Override
    protected void initView() {
        // 0 is both the default and the meaning "no colour", so a colour int of 0 can never be
        // applied.
        if (getIntent().getIntExtra("toolBarBackgroundColor", 0) != 0) {
            setToolBarBackground(getIntent().getIntExtra("toolBarBackgroundColor", 0));
        }
        context = this;
        BarUtils.setStatusBarLightMode(this, true);
        WebSettings settings = web_view.getSettings();
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        abc.getTitleTextView().setText(getIntent().getStringExtra(INTENT_EXTRA_NAME));
        // Checked once at setup: online uses normal caching, while offline serves any cached copy,
        // even a stale one, and goes to the network only if nothing is cached.
        if (NetworkUtils.isConnected()) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(true);
        web_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("file:///%22") && url.endsWith("%22")) {
                    url = url.replace("file:///", "").replace("%22", "").replace("\\", "");
                    if (url.endsWith("/")) {
                        url = url.substring(0, url.length() - 1);
                    }
                }
                // Every link is loaded inside this WebView, and returning true stops WebView's
                // default handling.
                view.loadUrl(url);
                return true;
            }
        });
        web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Guards against progress callbacks arriving after the binding has set the field
                // to null.
                if (mProgressbar == null) {
                    return;
                }
                // The bar is shown with the current value while loading, and hidden only at
                // exactly 100.
                if (newProgress == 100) {
                    mProgressbar.setVisibility(View.GONE);
                } else {
                    mProgressbar.setVisibility(View.VISIBLE);
                    mProgressbar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Sets the activity window title, not the action bar text set from the intent
                // extra.
                setTitle(title);
            }
        });
        // Downloads are not handled here; the URL is handed to another app through a VIEW intent
        // with the BROWSABLE category.
        web_view.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        });
        if (getIntent().getStringExtra(INTENT_URL) != null) {
            web_view.loadUrl(getIntent().getStringExtra(INTENT_URL));
        } else if (StringUtils.equals(getIntent().getStringExtra(INTENT_EXTRA_NAME), INTENT_TYPE_PROTOCOL)) {
            web_view.loadUrl(Config.URL + Config.PROTOCOL_URL);
        } else if (StringUtils.equals(getIntent().getStringExtra(INTENT_EXTRA_NAME), INTENT_TYPE_PRIVACY)) {
            web_view.loadUrl(Config.URL + Config.PRIVACY_URL);
        } else if (StringUtils.equals(getIntent().getStringExtra(INTENT_EXTRA_NAME), "奇兵到家安全协议")) {
            web_view.loadUrl(Config.URL + Config.THIRD_PART_SAFETY_URL);
        } else if (StringUtils.equals(getIntent().getStringExtra(INTENT_EXTRA_NAME), "附加服务")) {
            // Nothing is loaded yet; the page arrives later through onPrivacyDataCallback, and any
            // other title with no URL leaves the WebView blank.
            presenter.getExtraServiceProblem();
        }
    }

    @Override
    protected void initListen() {
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected int getLayoutId() {
        return quaralix.esaisj.com.app.R.layout.activity_webview_base;
    }

    //监听手机返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && web_view.canGoBack()) {
            web_view.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPrivacyDataCallback(String data) {
        // Drops one leading and one trailing double quote, so "\"<p>x</p>\"" becomes "<p>x</p>";
        // null or empty data passes through unchanged.
        if (!TextUtils.isEmpty(data)) {
            if (data.startsWith("\""))
                data = data.replaceFirst("\"", "");
            String s = data.substring(data.length() - 1);
            if ("\"".equals(s))
                data = data.substring(0, data.length() - 1);
        }
        // An effectively final copy is needed because the anonymous bridge class captures it.
        String finalData = data;
        // The bridge is added before the shell page is loaded, because injected objects only
        // become visible to pages loaded after they are added.
        web_view.addJavascriptInterface(new YinanwentiJavascript() {
            @Override
            @JavascriptInterface
            public String getHTML() {
                return finalData;
            }
        }, "AppActivity");
        web_view.loadUrl("file:///android_asset/html_shell.html");
    }

    /**
     * Restyles the action bar for a custom background colour: clears the icon tint, switches to
     * the black back icon, and uses the deep text colour with fake bold.
     */
    public void setToolBarBackground(int color) {
        abc.setBackgroundColor(color);
        abc.getLeftIconView().clearColorFilter();
        abc.getLeftIconView().setImageResource(quaralix.esaisj.com.app.R.drawable.ic_back_black);
        abc.getTitleTextView().setTextColor(getResources().getColor(quaralix.esaisj.com.app.R.color.colorTextDeep));
        abc.getTitleTextView().getPaint().setFakeBoldText(true);
    }
}
