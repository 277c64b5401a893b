/*
 * Binds DashangjilvActivity's list and refresh layout fields to views in a root view and clears
 * them in unbind; the one-argument constructor searches the activity's decor view.
 */
package quaralix.esaisj.com.app.module.fragment.order.sangjiadasang;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.com.app.R;

public class DashangjilvActivity_ViewBinding implements Unbinder {
  private DashangjilvActivity target;

  public DashangjilvActivity_ViewBinding(DashangjilvActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DashangjilvActivity_ViewBinding(DashangjilvActivity target, View source) {
    this.target = target;

    target.rvWodetuijian = Utils.findRequiredViewAsType(source, R.id.rv_wodetuijian, "field 'rvWodetuijian'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DashangjilvActivity target = this.target;
    // A repeat unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWodetuijian = null;
    target.srl = null;
  }
}
