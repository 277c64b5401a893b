/*
 * Binds DaipaidanDingdanFragment's annotated fields to views found under a root view and routes
 * clicks on the two text buttons to its onViewClicked. The constructor looks up each view and
 * throws if a required one is missing or has the wrong type. unbind reverses this by nulling the
 * fragment's fields and removing both listeners. Each instance binds one target and can be unbound
 * only once.
 */
package quaralix.esaisj.com.app.module.fragment.order.daipaidan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.com.app.R;

public class DaipaidanDingdanFragment_ViewBinding implements Unbinder {
  private DaipaidanDingdanFragment target;

  /**
   * Kept so unbind can detach the click listener, which captures target.
   */
  private View tvHebingquxiaodingdanView;

  private View tvHebingfukuanView;

  public DaipaidanDingdanFragment_ViewBinding(final DaipaidanDingdanFragment target, View source) {
    this.target = target;

    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    View view;
    // The description names both the field and the method, so a lookup failure message points at
    // each use of this id.
    view = Utils.findRequiredView(source, R.id.tv_hebingquxiaodingdan, "field 'tvHebingquxiaodingdan' and method 'onViewClicked'");
    target.tvHebingquxiaodingdan = Utils.castView(view, R.id.tv_hebingquxiaodingdan, "field 'tvHebingquxiaodingdan'", TextView.class);
    tvHebingquxiaodingdanView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hebingfukuan, "field 'tvHebingfukuan' and method 'onViewClicked'");
    target.tvHebingfukuan = Utils.castView(view, R.id.tv_hebingfukuan, "field 'tvHebingfukuan'", TextView.class);
    tvHebingfukuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linHebingbuju = Utils.findRequiredViewAsType(source, R.id.lin_hebingbuju, "field 'linHebingbuju'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DaipaidanDingdanFragment target = this.target;
    // Because this.target is cleared first, a second unbind fails fast with IllegalStateException
    // instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msv = null;
    target.rv = null;
    target.srl = null;
    target.tvHebingquxiaodingdan = null;
    target.tvHebingfukuan = null;
    target.linHebingbuju = null;

    // Removing the listeners drops their references to the fragment, so these views no longer keep
    // it reachable.
    tvHebingquxiaodingdanView.setOnClickListener(null);
    tvHebingquxiaodingdanView = null;
    tvHebingfukuanView.setOnClickListener(null);
    tvHebingfukuanView = null;
  }
}
