/*
 * Binds ZizhanghaoguanliFragment's RecyclerView and SmartRefreshLayout, and routes debounced
 * clicks on tv_qbtj to onViewClicked. The caller passes the fragment's root view as source, and
 * unbind may be called only once, since it clears target and detaches the listener.
 */
package quaralix.esaisj.com.app.module.activity.zizhanghao.zizhanghao.zizhanghaoguangli;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import quaralix.esaisj.com.app.R;

public class ZizhanghaoguanliFragment_ViewBinding implements Unbinder {
  private ZizhanghaoguanliFragment target;

  private View viewTvQbtj;

  public ZizhanghaoguanliFragment_ViewBinding(final ZizhanghaoguanliFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    // tv_qbtj has a handler but no field, so the view is kept in viewTvQbtj only to detach the
    // listener later.
    view = Utils.findRequiredView(source, R.id.tv_qbtj, "method 'onViewClicked'");
    viewTvQbtj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This anonymous listener captures the fragment, which is why unbind has to remove it.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ZizhanghaoguanliFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;

    // Detaching the listener drops the view's captured reference to the fragment.
    viewTvQbtj.setOnClickListener(null);
    viewTvQbtj = null;
  }
}
