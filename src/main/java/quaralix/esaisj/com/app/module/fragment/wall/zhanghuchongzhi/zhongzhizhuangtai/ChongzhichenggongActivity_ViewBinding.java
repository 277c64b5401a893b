/*
 * Binds ChongzhichenggongActivity's two TextViews to its fields and wires the re_queding view to
 * the activity's no-argument onViewClicked. The window's decor view is the default search root,
 * and unbind clears all of this once.
 */
package quaralix.esaisj.com.app.module.fragment.wall.zhanghuchongzhi.zhongzhizhuangtai;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quaralix.esaisj.com.app.R;

public class ChongzhichenggongActivity_ViewBinding implements Unbinder {
  private ChongzhichenggongActivity target;

  /**
   * Kept only so unbind can remove its listener; there is no matching field on the activity.
   */
  private View reQuedingView;

  public ChongzhichenggongActivity_ViewBinding(ChongzhichenggongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChongzhichenggongActivity_ViewBinding(final ChongzhichenggongActivity target, View source) {
    this.target = target;

    View view;
    target.tvChongzhijiner = Utils.findRequiredViewAsType(source, R.id.tv_chongzhijiner, "field 'tvChongzhijiner'", TextView.class);
    target.tvZhanghuyuer = Utils.findRequiredViewAsType(source, R.id.tv_zhanghuyuer, "field 'tvZhanghuyuer'", TextView.class);
    // The description names only the method, because this view is bound for its click and not to a
    // field.
    view = Utils.findRequiredView(source, R.id.re_queding, "method 'onViewClicked'");
    reQuedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click is forwarded without the view, matching the handler's empty parameter list.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChongzhichenggongActivity target = this.target;
    // A second unbind throws instead of releasing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChongzhijiner = null;
    target.tvZhanghuyuer = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    reQuedingView.setOnClickListener(null);
    reQuedingView = null;
  }
}
