/*
 * Binds the one TextView of TipExampleAct into its tv_content field and clears it on unbind.
 */
package quaralix.esaisj.com.app.module.activity.tip;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import quaralix.esaisj.com.app.R;

public class TipExampleAct_ViewBinding implements Unbinder {
  private TipExampleAct target;

  /**
   * Searches from the decor view, so call it only once the activity's layout is set.
   */
  public TipExampleAct_ViewBinding(TipExampleAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public TipExampleAct_ViewBinding(TipExampleAct target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    TipExampleAct target = this.target;
    // Clearing target first makes a repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
  }
}
