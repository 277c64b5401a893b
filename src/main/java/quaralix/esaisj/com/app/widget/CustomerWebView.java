/*
 * Configures a WebView from the com.tencent.smtt SDK for scripted pages and handles the
 * full-screen view a page may request, such as for video. Every constructor funnels into init,
 * which stores the context, turns on the settings and installs both clients. The chrome client
 * swaps a page-supplied view into the activity's decor view, saving and later restoring
 * orientation and system UI flags. onShowCustomView and onHideCustomView must therefore alternate
 * for the saved state to be right.
 */
package quaralix.esaisj.com.app.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class CustomerWebView extends WebView {

    /**
     * Kept for the chrome client, which can only go full screen when this is an Activity.
     */
    private Context mContext;

    public CustomerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomerWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public CustomerWebView(Context context) {
        super(context);
        init(context);
    }


    private void init(Context mContext) {
        this.mContext = mContext;
        WebSettings webSetting = this.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        // Only before API 19 is an explicit database path set, under the app-private "database"
        // directory.
        if (Build.VERSION.SDK_INT < 19) {
            webSetting.setDatabasePath(mContext.getDir("database", Context.MODE_PRIVATE).getPath());
        }
        this.setWebViewClient(new BridgeWebViewClient());
        this.setWebChromeClient(new BridgeWebChromeClient());
    }
    class BridgeWebChromeClient extends WebChromeClient {

        private View mCustomView;
        private IX5WebChromeClient.CustomViewCallback mCustomViewCallback;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            // With a non-Activity context the request is ignored and the callback is never
            // invoked.
            if (!(mContext instanceof Activity))
                return;
            // A second request while a view is already up closes the current one rather than
            // replacing it, and the new view is not shown.
            if (mCustomView != null) {
                onHideCustomView();
                return;
            }
            Activity act = (Activity) mContext;
            FrameLayout decor = (FrameLayout) act.getWindow().getDecorView();
            mCustomView = view;
            // Captured before any change so onHideCustomView can put the window back exactly as it
            // was.
            mOriginalSystemUiVisibility = decor.getSystemUiVisibility();
            mOriginalOrientation = act.getRequestedOrientation();
            mCustomViewCallback = callback;

            act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            // -1 is MATCH_PARENT, so the view covers the whole decor view above the activity
            // content.
            decor.addView(mCustomView, new FrameLayout.LayoutParams(-1, -1));
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE
            );
        }

        @Override
        public void onShowCustomView(View view, int requestedOrientation, IX5WebChromeClient.CustomViewCallback callback) {
            // The requested orientation is ignored; this path always forces landscape, like the
            // two-argument form.
            onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            if (!(mContext instanceof Activity)) {
                return;
            }
            if (mCustomView == null) {
                return;
            }
            Activity activity = (Activity) mContext;
            FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
            decor.removeView(mCustomView);
            // Cleared before restoring state so that a later show request is accepted again.
            mCustomView = null;
            decor.setSystemUiVisibility(mOriginalSystemUiVisibility);
            activity.setRequestedOrientation(mOriginalOrientation);
            // Tells the web view the custom view is gone; the null check on mCustomView keeps this
            // from running twice for one show.
            mCustomViewCallback.onCustomViewHidden();
            mCustomViewCallback = null;
        }
    }

    /**
     * Each override only forwards to the superclass, so page loading, navigation and errors follow
     * the SDK's default handling.
     */
    class BridgeWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }
}
