/*
 * ButterKnife binding for ShouhoupeichangyichexiaoFragment. The constructor finds msv, rv and srl
 * in the inflated source view and assigns them to the fragment's fields, and it fails if one is
 * missing or of the wrong type. unbind nulls those fields and may run only once. A second call
 * throws IllegalStateException because target is already cleared.
 */
package quaralix.esaisj.com.app.module.fragment.me.shouhoupeichang.yichexiao;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.com.app.R;

public class ShouhoupeichangyichexiaoFragment_ViewBinding implements Unbinder {
  private ShouhoupeichangyichexiaoFragment target;

  public ShouhoupeichangyichexiaoFragment_ViewBinding(ShouhoupeichangyichexiaoFragment target,
      View source) {
    this.target = target;

    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShouhoupeichangyichexiaoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msv = null;
    target.rv = null;
    target.srl = null;
  }
}
