/*
 * Sets up a web view so that file inputs on the page open the system picker and the picked files
 * are handed back to the page, while load progress drives an optional progress bar. Each chooser
 * request first answers any request still pending with null, then stores its callback and launches
 * the picker. onActivityResult matches the request code and passes the result to whichever
 * callback is pending, then clears it. The result is that every callback is answered exactly once.
 */
package quaralix.esaisj.basic_core.base;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import quaralix.esaisj.basic_core.mvp.MvpPresenter;

/**
 * 网页页面基类：页面里的文件选择（上传图片等）交给系统选择器，选中的文件回传给网页；加载进度显示在进度条上
 */
public abstract class BaseSupportChromeFileChooserActivity<P extends MvpPresenter> extends BaseActivity<P> {

    /**
     * Identifies the picker's result in onActivityResult; other request codes pass through
     * untouched.
     */
    private static final int REQUEST_CODE_FILE_CHOOSER = 2010;

    /**
     * At most one of the two callbacks is pending, because each new request cancels the old one
     * first.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private ValueCallback<Uri> singleFileCallback;

    protected void initWebView(WebView webView, ProgressBar progressBar) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        // A plain WebViewClient keeps link navigation inside the web view instead of handing it to
        // an outside app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    // The bar stays visible while loading and hides once progress reaches 100.
                    progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // Answers an earlier unfinished request with null before storing the new callback.
                cancelPendingChooser();
                filePathCallback = callback;
                // Uses the page's own accept types when they are given; a null intent falls back
                // to the generic picker.
                Intent intent = params != null ? params.createIntent() : null;
                // Returning false after a failed launch tells the web view that the callback was
                // already answered.
                return startChooser(intent);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
                cancelPendingChooser();
                singleFileCallback = callback;
                // The older single-file path ignores acceptType and capture and always opens the
                // generic any-type picker.
                startChooser(null);
            }
        });
    }

    private boolean startChooser(Intent intent) {
        Intent chooser = intent;
        if (chooser == null) {
            // Fallback picker: any MIME type, limited to content that can be opened as a stream.
            chooser = new Intent(Intent.ACTION_GET_CONTENT);
            chooser.addCategory(Intent.CATEGORY_OPENABLE);
            chooser.setType("*/*");
        }
        try {
            startActivityForResult(chooser, REQUEST_CODE_FILE_CHOOSER);
            return true;
        } catch (ActivityNotFoundException e) {
            // With no app able to pick, the callback stored just before receives null right away.
            cancelPendingChooser();
            return false;
        }
    }

    /**
     * 网页要求每次选择都必须回调，未完成的选择以"未选择"结束
     */
    private void cancelPendingChooser() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
        if (singleFileCallback != null) {
            singleFileCallback.onReceiveValue(null);
            singleFileCallback = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_FILE_CHOOSER) {
            return;
        }
        if (filePathCallback != null) {
            // parseResult gives null on a cancel or an empty result, which the page reads as no
            // selection.
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            filePathCallback = null;
        }
        if (singleFileCallback != null) {
            // Only an OK result that carries data yields a URI; anything else sends null.
            Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
            singleFileCallback.onReceiveValue(uri);
            singleFileCallback = null;
        }
    }
}
