/*
 * Connects XuanzedaijinjuanActivity to its layout: looks up the msv and rv views, routes
 * re_queding clicks to onViewClicked, and undoes all of it in unbind.
 */
package quaralix.esaisj.com.app.module.fragment.pushorder.daijinjuan;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;

import quaralix.esaisj.com.app.R;

public class XuanzedaijinjuanActivity_ViewBinding implements Unbinder {
  private XuanzedaijinjuanActivity target;

  private View reQuedingView;

  public XuanzedaijinjuanActivity_ViewBinding(XuanzedaijinjuanActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public XuanzedaijinjuanActivity_ViewBinding(final XuanzedaijinjuanActivity target, View source) {
    this.target = target;

    View view;
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.re_queding, "method 'onViewClicked'");
    reQuedingView = view;
    // DebouncingOnClickListener ignores quick repeat taps, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    XuanzedaijinjuanActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msv = null;
    target.rv = null;

    // Removing the listener stops the view from holding the activity after unbinding.
    reQuedingView.setOnClickListener(null);
    reQuedingView = null;
  }
}
