/*
 * Finds HelpActivity's lv_help list in the given root view, which is the window decor view by
 * default, and assigns it. unbind clears that field and the stored target.
 */
package quaralix.esaisj.com.app.module.fragment.me.help;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import quaralix.esaisj.com.app.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(HelpActivity target, View source) {
    this.target = target;

    target.lv_help = Utils.findRequiredViewAsType(source, R.id.lv_help, "field 'lv_help'", ListView.class);
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    // Because the target is cleared here, a second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_help = null;
  }
}
