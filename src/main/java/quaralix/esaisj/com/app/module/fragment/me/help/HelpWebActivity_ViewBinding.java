/*
 * Binds five views of HelpWebActivity from a root view, which is the window decor view by default:
 * the web view, its progress bar, the action bar, the question title and the contact row.
 * findRequiredViewAsType fails when a view is missing or has another type. unbind nulls every
 * field and the target, and throws if it is called twice.
 */
package quaralix.esaisj.com.app.module.fragment.me.help;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;

import quaralix.esaisj.com.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class HelpWebActivity_ViewBinding implements Unbinder {
  private HelpWebActivity target;

  public HelpWebActivity_ViewBinding(HelpWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpWebActivity_ViewBinding(HelpWebActivity target, View source) {
    this.target = target;

    target.wvTechContent = Utils.findRequiredViewAsType(source, R.id.wv_tech_content, "field 'wvTechContent'", WebView.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar_webview, "field 'mProgressbar'", ProgressBar.class);
    // The action bar id comes from the conversation library's R class instead of the app's, so the
    // layout must use that library's abc id.
    target.abc = Utils.findRequiredViewAsType(source, com.tencent.qcloud.tuikit.tuiconversation.R.id.abc, "field 'abc'", ActionBarCommon.class);
    target.tv_qa_title = Utils.findRequiredViewAsType(source, R.id.tv_qa_title, "field 'tv_qa_title'", TextView.class);
    target.ll_contact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'll_contact'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HelpWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvTechContent = null;
    target.mProgressbar = null;
    target.abc = null;
    target.tv_qa_title = null;
    target.ll_contact = null;
  }
}
