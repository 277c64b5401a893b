/*
 * ButterKnife binding that fills the fragment's msv, rv and srl fields from the inflated view and
 * clears them on unbind. The lookups are required, so a layout that lacks one of these ids, or
 * holds a different view type under it, fails at bind time.
 */
package quaralix.esaisj.com.app.module.fragment.order.shigongzhong;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.com.app.R;

public class ShigongzhongDingdanFragment_ViewBinding implements Unbinder {
  private ShigongzhongDingdanFragment target;

  public ShigongzhongDingdanFragment_ViewBinding(ShigongzhongDingdanFragment target, View source) {
    this.target = target;

    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShigongzhongDingdanFragment target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msv = null;
    target.rv = null;
    target.srl = null;
  }
}
