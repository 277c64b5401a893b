/*
 * Butter Knife binding for DaiyanshoujiesuanDingdanFragment: it fills msv, rv and srl from the
 * source view by id and type, and unbind nulls them again.
 */
package quaralix.esaisj.com.app.module.fragment.order.daiyanshoujiesuan;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.com.app.R;

public class DaiyanshoujiesuanDingdanFragment_ViewBinding implements Unbinder {
  private DaiyanshoujiesuanDingdanFragment target;

  public DaiyanshoujiesuanDingdanFragment_ViewBinding(DaiyanshoujiesuanDingdanFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent or the view has another
    // type, so a layout change that drops one of these ids breaks binding.
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DaiyanshoujiesuanDingdanFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msv = null;
    target.rv = null;
    target.srl = null;
  }
}
