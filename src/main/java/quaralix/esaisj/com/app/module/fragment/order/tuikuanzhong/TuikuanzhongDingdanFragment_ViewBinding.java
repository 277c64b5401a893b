/*
 * Finds msv, rv and srl in the given root view and stores them on the fragment, and unbind clears
 * them again. findRequiredViewAsType fails with an exception if an id is missing or the view has
 * the wrong type. Clearing target makes a second unbind throw IllegalStateException.
 */
package quaralix.esaisj.com.app.module.fragment.order.tuikuanzhong;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.com.app.R;

public class TuikuanzhongDingdanFragment_ViewBinding implements Unbinder {
  private TuikuanzhongDingdanFragment target;

  public TuikuanzhongDingdanFragment_ViewBinding(TuikuanzhongDingdanFragment target, View source) {
    this.target = target;

    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TuikuanzhongDingdanFragment target = this.target;
    // Clearing target acts as a one-time guard: the first unbind nulls it, so any later call
    // throws here before touching fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msv = null;
    target.rv = null;
    target.srl = null;
  }
}
