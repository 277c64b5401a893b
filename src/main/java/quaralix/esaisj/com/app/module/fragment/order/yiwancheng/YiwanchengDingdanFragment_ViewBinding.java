/*
 * Looks up the fragment's msv, rv and srl views by id in the given root view and stores them in
 * its fields; unbind clears those fields and the stored target.
 */
package quaralix.esaisj.com.app.module.fragment.order.yiwancheng;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.com.app.R;

public class YiwanchengDingdanFragment_ViewBinding implements Unbinder {
  private YiwanchengDingdanFragment target;

  public YiwanchengDingdanFragment_ViewBinding(YiwanchengDingdanFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has a different type.
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YiwanchengDingdanFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msv = null;
    target.rv = null;
    target.srl = null;
  }
}
