/*
 * Binds the activity's views and click handlers. The constructor looks up five required views by
 * id and stores them in the activity's fields. It then attaches debouncing click listeners to
 * tv_quxiao, tv_queding and tianjiamoban, and all three forward to onViewClicked. The one-argument
 * constructor uses the window's decor view as the lookup root. unbind must run at most once; it
 * nulls the activity fields and detaches the three listeners.
 */
package quaralix.esaisj.com.app.module.fragment.me.sangpingmoban;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.com.app.R;

import per.goweii.actionbarex.common.ActionBarSearch;

public class SangpinmobanActivity_ViewBinding implements Unbinder {
  private SangpinmobanActivity target;

  /**
   * Click targets are kept so unbind can remove their listeners; the bound fields on the activity
   * are cleared separately.
   */
  private View tvQuxiaoView;

  private View tvQuedingView;

  private View tianjiamobanView;

  public SangpinmobanActivity_ViewBinding(SangpinmobanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SangpinmobanActivity_ViewBinding(final SangpinmobanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with this id is missing from source or has another
    // type, so the layout must contain all five views.
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.abs = Utils.findRequiredViewAsType(source, R.id.abs, "field 'abs'", ActionBarSearch.class);
    target.re_dibu = Utils.findRequiredViewAsType(source, R.id.re_dibu, "field 're_dibu'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_quxiao, "method 'onViewClicked'");
    tvQuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_queding, "method 'onViewClicked'");
    tvQuedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tianjiamoban, "method 'onViewClicked'");
    tianjiamobanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SangpinmobanActivity target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msv = null;
    target.rv = null;
    target.srl = null;
    target.abs = null;
    target.re_dibu = null;

    tvQuxiaoView.setOnClickListener(null);
    tvQuxiaoView = null;
    tvQuedingView.setOnClickListener(null);
    tvQuedingView = null;
    tianjiamobanView.setOnClickListener(null);
    tianjiamobanView = null;
  }
}
