/*
 * Binds FujiawufuActivity's one text view by ID and clears it again. The one-argument constructor
 * searches the window's decor view, so the layout must already be set.
 */
package quaralix.esaisj.com.app.module.fragment.pushorder.fujiafuwu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import quaralix.esaisj.com.app.R;

public class FujiawufuActivity_ViewBinding implements Unbinder {
  private FujiawufuActivity target;

  public FujiawufuActivity_ViewBinding(FujiawufuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FujiawufuActivity_ViewBinding(FujiawufuActivity target, View source) {
    this.target = target;

    target.tvCuhaoping = Utils.findRequiredViewAsType(source, R.id.tv_cuhaoping, "field 'tvCuhaoping'", TextView.class);
  }

  @Override
  public void unbind() {
    FujiawufuActivity target = this.target;
    // target doubles as the bound flag: it is cleared first, so a second unbind throws instead of
    // clearing the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCuhaoping = null;
  }
}
