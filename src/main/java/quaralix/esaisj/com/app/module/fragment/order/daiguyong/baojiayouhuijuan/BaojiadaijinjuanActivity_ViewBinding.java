/*
 * Butter Knife binding for the coupon screen. It finds the required list and state views and
 * attaches a debounced click listener on the confirm view that calls onViewClicked. The confirm
 * view is kept so unbind can detach its listener. unbind clears the fields and listener and throws
 * if called twice.
 */
package quaralix.esaisj.com.app.module.fragment.order.daiguyong.baojiayouhuijuan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;

import quaralix.esaisj.com.app.R;

public class BaojiadaijinjuanActivity_ViewBinding implements Unbinder {
  private BaojiadaijinjuanActivity target;

  private View viewReQueding;

  @UiThread
  public BaojiadaijinjuanActivity_ViewBinding(BaojiadaijinjuanActivity target) {
    // Uses the activity's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaojiadaijinjuanActivity_ViewBinding(final BaojiadaijinjuanActivity target,
      View source) {
    this.target = target;

    View view;
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.re_queding, "method 'onViewClicked'");
    viewReQueding = view;
    // The debouncing listener filters rapid repeat taps before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaojiadaijinjuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msv = null;
    target.rv = null;

    // Detaching the listener stops later clicks from reaching an unbound activity.
    viewReQueding.setOnClickListener(null);
    viewReQueding = null;
  }
}
