/*
 * Binds CmlWeexFragment's cmlWeexView to the cml_view view and clears the field on unbind, which
 * may run only once per binding.
 */
package quaralix.esaisj.com.app.cml;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.didi.chameleon.weex.container.CmlWeexView;

import quaralix.esaisj.com.app.R;

public class CmlWeexFragment_ViewBinding implements Unbinder {
  private CmlWeexFragment target;

  public CmlWeexFragment_ViewBinding(CmlWeexFragment target, View source) {
    this.target = target;

    // Fails when the layout lacks cml_view or that view is not a CmlWeexView; the action bar is
    // looked up separately in initView.
    target.cmlWeexView = Utils.findRequiredViewAsType(source, R.id.cml_view, "field 'cmlWeexView'", CmlWeexView.class);
  }

  @Override
  public void unbind() {
    CmlWeexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cmlWeexView = null;
  }
}
