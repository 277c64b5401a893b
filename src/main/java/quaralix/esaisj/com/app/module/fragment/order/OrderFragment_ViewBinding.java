/*
 * Binds OrderFragment's tab strip and pager from a source view into its fields, and routes taps on
 * the im_shousuo view to onViewClicked. unbind clears those fields and that listener, and it may
 * run only once per binding.
 */
package quaralix.esaisj.com.app.module.fragment.order;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.flyco.tablayout.SlidingTabLayout;
import quaralix.esaisj.com.app.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View viewim_shousuo;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    target.sliTab = Utils.findRequiredViewAsType(source, R.id.sli_tab, "field 'sliTab'", SlidingTabLayout.class);
    target.vpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vpView'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.im_shousuo, "method 'onViewClicked'");
    viewim_shousuo = view;
    // ButterKnife's debouncing listener drops a quick repeated tap, so one double tap does not run
    // onViewClicked twice.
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
    OrderFragment target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliTab = null;
    target.vpView = null;

    viewim_shousuo.setOnClickListener(null);
    viewim_shousuo = null;
  }
}
