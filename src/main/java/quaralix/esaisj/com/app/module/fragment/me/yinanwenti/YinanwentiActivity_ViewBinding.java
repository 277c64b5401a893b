/*
 * Binds three views from the activity's layout into its WebView, progress bar and action bar
 * fields, and clears them again in unbind. The one-argument constructor searches from the window's
 * decor view.
 */
package quaralix.esaisj.com.app.module.fragment.me.yinanwenti;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;

import quaralix.esaisj.com.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class YinanwentiActivity_ViewBinding implements Unbinder {
  private YinanwentiActivity target;

  public YinanwentiActivity_ViewBinding(YinanwentiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YinanwentiActivity_ViewBinding(YinanwentiActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has another
    // type; the quoted text names the field in that error.
    target.wvTechContent = Utils.findRequiredViewAsType(source, R.id.wv_tech_content, "field 'wvTechContent'", WebView.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar_webview, "field 'mProgressbar'", ProgressBar.class);
    target.abc = Utils.findRequiredViewAsType(source, R.id.abc, "field 'abc'", ActionBarCommon.class);
  }

  @Override
  public void unbind() {
    YinanwentiActivity target = this.target;
    // Since target is nulled below, a second unbind call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvTechContent = null;
    target.mProgressbar = null;
    target.abc = null;
  }
}
