/*
 * Connects YituikuanDingdanFragment to its layout: the constructor looks up msv, rv and srl by id
 * in source and assigns them to the fragment. unbind clears those fields and the target, and
 * throws if it is called again.
 */
package quaralix.esaisj.com.app.module.fragment.order.yituikuan;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.com.app.R;

public class YituikuanDingdanFragment_ViewBinding implements Unbinder {
  private YituikuanDingdanFragment target;

  public YituikuanDingdanFragment_ViewBinding(YituikuanDingdanFragment target, View source) {
    this.target = target;

    // Throws with a message naming the field if the id is missing or has another view type.
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YituikuanDingdanFragment target = this.target;
    // target is nulled just below, so this check rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msv = null;
    target.rv = null;
    target.srl = null;
  }
}
