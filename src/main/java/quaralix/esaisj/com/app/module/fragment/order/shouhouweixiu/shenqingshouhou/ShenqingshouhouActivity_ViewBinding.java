/*
 * Binds ShenqingshouhouActivity's rv_content list and its abc action bar to the activity's fields.
 * unbind clears both fields and throws if it is called a second time.
 */
package quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.shenqingshouhou;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import per.goweii.actionbarex.common.ActionBarCommon;
import quaralix.esaisj.com.app.R;

public class ShenqingshouhouActivity_ViewBinding implements Unbinder {
  private ShenqingshouhouActivity target;

  @UiThread
  public ShenqingshouhouActivity_ViewBinding(ShenqingshouhouActivity target) {
    // Lookups start at the window's decor view, which holds the layout only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShenqingshouhouActivity_ViewBinding(final ShenqingshouhouActivity target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    // The action bar is looked up under the id abc but stored in actionBarCommon, so the field
    // name and the id differ.
    target.actionBarCommon = Utils.findRequiredViewAsType(source, R.id.abc, "field 'actionBarCommon'", ActionBarCommon.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShenqingshouhouActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.actionBarCommon = null;
  }
}
