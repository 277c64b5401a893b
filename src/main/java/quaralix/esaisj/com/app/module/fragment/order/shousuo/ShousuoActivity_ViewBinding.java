/*
 * Binds the search activity's four views by id, in the ButterKnife binding pattern, with no click
 * listeners. unbind sets those fields back to null once, and a second call throws.
 */
package quaralix.esaisj.com.app.module.fragment.order.shousuo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.com.app.R;

import per.goweii.actionbarex.common.ActionBarSearch;

public class ShousuoActivity_ViewBinding implements Unbinder {
  private ShousuoActivity target;

  public ShousuoActivity_ViewBinding(ShousuoActivity target) {
    // Uses the decor view so the ids are looked up in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ShousuoActivity_ViewBinding(ShousuoActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from activity_shousuo or has a different widget
    // type.
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.abs = Utils.findRequiredViewAsType(source, R.id.abs, "field 'abs'", ActionBarSearch.class);
  }

  @Override
  public void unbind() {
    ShousuoActivity target = this.target;
    // Clearing target first makes any repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msv = null;
    target.rv = null;
    target.srl = null;
    target.abs = null;
  }
}
