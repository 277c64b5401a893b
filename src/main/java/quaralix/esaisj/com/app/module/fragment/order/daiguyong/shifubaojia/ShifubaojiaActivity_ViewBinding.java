/*
 * Looks up fifteen views of ShifubaojiaActivity's layout by id and stores each one in the activity
 * field of the same name. It stops with an exception if an id is missing or its view has another
 * type. unbind sets the same fifteen fields back to null, so the activity no longer holds the
 * views, and it may run only once.
 */
package quaralix.esaisj.com.app.module.fragment.order.daiguyong.shifubaojia;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import quaralix.esaisj.com.app.R;

public class ShifubaojiaActivity_ViewBinding implements Unbinder {
  private ShifubaojiaActivity target;

  @UiThread
  public ShifubaojiaActivity_ViewBinding(ShifubaojiaActivity target) {
    // With only the activity given, every lookup starts at the window's decor view. The layout
    // must therefore be set with setContentView before this runs, or the first required lookup
    // fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShifubaojiaActivity_ViewBinding(final ShifubaojiaActivity target, View source) {
    this.target = target;

    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    // v_extra is taken as a plain View, so a view of any type under that id is accepted.
    target.v_extra = Utils.findRequiredViewAsType(source, R.id.v_extra, "field 'v_extra'", View.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.ll_filter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'll_filter'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.aiv_sort_arrow = Utils.findRequiredViewAsType(source, R.id.aiv_sort_arrow, "field 'aiv_sort_arrow'", AppCompatImageView.class);
    target.aiv_price = Utils.findRequiredViewAsType(source, R.id.aiv_price, "field 'aiv_price'", AppCompatImageView.class);
    target.ll_sort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'll_sort'", LinearLayout.class);
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    target.tv_sort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tv_sort'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.ll_reset_price = Utils.findRequiredViewAsType(source, R.id.ll_reset_price, "field 'll_reset_price'", LinearLayout.class);
    target.tv_reset_price = Utils.findRequiredViewAsType(source, R.id.tv_reset_price, "field 'tv_reset_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the member is cleared, so the check and all the resets
    // below act on the same activity.
    ShifubaojiaActivity target = this.target;
    // Calling unbind twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msv = null;
    target.v_extra = null;
    target.listview = null;
    target.ll_filter = null;
    target.srl = null;
    target.rv = null;
    target.aiv_sort_arrow = null;
    target.aiv_price = null;
    target.ll_sort = null;
    target.ll_price = null;
    target.tv_sort = null;
    target.tv_price = null;
    target.tv_tip = null;
    target.ll_reset_price = null;
    target.tv_reset_price = null;
  }
}
