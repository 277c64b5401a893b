/*
 * Looks up msv, rv and srl in the inflated view and stores them in the fragment's fields.
 * Utils.findRequiredViewAsType throws if a view is absent or has the wrong type. unbind clears
 * those fields and the target reference, so a second unbind throws IllegalStateException.
 */
package quaralix.esaisj.com.app.module.fragment.me.daijinjuan.weishiyong;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.com.app.R;

public class WeishiyongFragment_ViewBinding implements Unbinder {
  private WeishiyongFragment target;

  public WeishiyongFragment_ViewBinding(WeishiyongFragment target, View source) {
    this.target = target;

    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WeishiyongFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind hit the check above.
    this.target = null;

    target.msv = null;
    target.rv = null;
    target.srl = null;
  }
}
