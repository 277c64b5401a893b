/*
 * Fills and clears the three view fields of WebViewNativeActivity. The constructor looks up each
 * required view by id under the given root, which is the decor view by default, and assigns it to
 * the activity. unbind sets the fields back to null.
 */
package quaralix.esaisj.com.app.module.activity.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import quaralix.esaisj.com.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class WebViewNativeActivity_ViewBinding implements Unbinder {
    private WebViewNativeActivity target;

    public WebViewNativeActivity_ViewBinding(WebViewNativeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebViewNativeActivity_ViewBinding(WebViewNativeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
        target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar_webview, "field 'mProgressbar'", ProgressBar.class);
        target.abc = Utils.findRequiredViewAsType(source, R.id.abc, "field 'abc'", ActionBarCommon.class);
    }

    @Override
    public void unbind() {
        WebViewNativeActivity target = this.target;
        // A second unbind call throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.web_view = null;
        target.mProgressbar = null;
        target.abc = null;
    }
}
