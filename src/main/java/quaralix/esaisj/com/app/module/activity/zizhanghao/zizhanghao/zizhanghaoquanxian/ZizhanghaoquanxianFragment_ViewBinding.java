/*
 * Points the fragment's rv and srl fields at the views with those ids in the source view, and sets
 * both back to null on unbind. Unbind clears target first, so a second call throws
 * IllegalStateException rather than touching the fragment again.
 */
package quaralix.esaisj.com.app.module.activity.zizhanghao.zizhanghao.zizhanghaoquanxian;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.com.app.R;

public class ZizhanghaoquanxianFragment_ViewBinding implements Unbinder {
  private ZizhanghaoquanxianFragment target;

  public ZizhanghaoquanxianFragment_ViewBinding(ZizhanghaoquanxianFragment target, View source) {
    this.target = target;

    // The lookup is required: a missing id or a view of another type makes it throw, so the layout
    // must contain both ids.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ZizhanghaoquanxianFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
  }
}
