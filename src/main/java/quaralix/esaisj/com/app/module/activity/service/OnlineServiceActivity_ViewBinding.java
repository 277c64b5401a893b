/*
 * Binds the action bar, progress bar and Tencent SDK WebView of the online service screen into the
 * activity's fields, and nulls them again on unbind.
 */
package quaralix.esaisj.com.app.module.activity.service;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;

import per.goweii.actionbarex.common.ActionBarCommon;
import quaralix.esaisj.com.app.R;

public class OnlineServiceActivity_ViewBinding implements Unbinder {
  private OnlineServiceActivity target;

  /**
   * Searches from the window's decor view, so it must run after setContentView, or every required
   * lookup fails.
   */
  public OnlineServiceActivity_ViewBinding(OnlineServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlineServiceActivity_ViewBinding(OnlineServiceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class; the quoted text names
    // the field in that error.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.abc, "field 'actionBar'", ActionBarCommon.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    OnlineServiceActivity target = this.target;
    // Because target is cleared on the first unbind, a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.progressBar = null;
    target.webView = null;
  }
}
