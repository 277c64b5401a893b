/*
 * Ties the history list activity's three views to its fields. Each constructor looks up the
 * multi-state container, the list and the refresh layout under a root view, and it fails with the
 * field's name if one is missing or of another class. unbind nulls the fields once and throws on a
 * repeat call.
 */
package quaralix.esaisj.com.app.module.fragment.order.zengxiangbukuan.zengxiangbukuanxiesanglishi;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.com.app.R;

public class ZengxiangbukuanxiexianglishiActivity_ViewBinding implements Unbinder {
  private ZengxiangbukuanxiexianglishiActivity target;

  public ZengxiangbukuanxiexianglishiActivity_ViewBinding(ZengxiangbukuanxiexianglishiActivity target) {
    // Searches the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ZengxiangbukuanxiexianglishiActivity_ViewBinding(ZengxiangbukuanxiexianglishiActivity target,
      View source) {
    this.target = target;

    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ZengxiangbukuanxiexianglishiActivity target = this.target;
    // The target is cleared first, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msv = null;
    target.rv = null;
    target.srl = null;
  }
}
