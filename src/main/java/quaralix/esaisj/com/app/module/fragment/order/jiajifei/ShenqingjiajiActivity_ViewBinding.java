/*
 * Wires ShenqingjiajiActivity to its layout. The constructor stores six required views in the
 * activity's fields and routes clicks on re_queding and img_wenhao to onViewClicked through
 * debouncing listeners. unbind clears the fields and listeners once, and throws if it is called
 * again.
 */
package quaralix.esaisj.com.app.module.fragment.order.jiajifei;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quaralix.esaisj.com.app.R;

public class ShenqingjiajiActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private ShenqingjiajiActivity target;

  private View reQuedingView;

  /**
   * img_wenhao has no activity field, so this is its only reference; it is kept so unbind can
   * remove its listener.
   */
  private View imgWenhaoView;

  public ShenqingjiajiActivity_ViewBinding(ShenqingjiajiActivity target) {
    // Uses the decor view as the root, so the activity's content must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ShenqingjiajiActivity_ViewBinding(final ShenqingjiajiActivity target, View source) {
    this.target = target;

    View view;
    target.tvJiajijiner = Utils.findRequiredViewAsType(source, R.id.tv_jiajijiner, "field 'tvJiajijiner'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.et_urgent_price = Utils.findRequiredViewAsType(source, R.id.et_urgent_price, "field 'et_urgent_price'", EditText.class);
    target.ll_urgent_modify = Utils.findRequiredViewAsType(source, R.id.ll_urgent_modify, "field 'll_urgent_modify'", LinearLayout.class);
    target.rl_urgent = Utils.findRequiredViewAsType(source, R.id.rl_urgent, "field 'rl_urgent'", RelativeLayout.class);
    // One lookup serves both the field cast and the click listener.
    view = Utils.findRequiredView(source, R.id.re_queding, "field 're_queding' and method 'onViewClicked'");
    target.re_queding = Utils.castView(view, R.id.re_queding, "field 're_queding'", RelativeLayout.class);
    reQuedingView = view;
    // Debouncing suppresses a rapid repeat click, so one double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wenhao, "method 'onViewClicked'");
    imgWenhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShenqingjiajiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJiajijiner = null;
    target.tv_tips = null;
    target.et_urgent_price = null;
    target.ll_urgent_modify = null;
    target.rl_urgent = null;
    target.re_queding = null;

    // Detaching each listener drops the view's reference to the activity.
    reQuedingView.setOnClickListener(null);
    reQuedingView = null;
    imgWenhaoView.setOnClickListener(null);
    imgWenhaoView = null;
  }
}
