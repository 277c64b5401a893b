/*
 * Connects the activity's views and click listeners by resource id and releases them in unbind.
 * The constructor looks up the action bar and the amount field, then the four preset buttons, the
 * confirm area and the help icon. Every click goes to onViewClicked through a debouncing listener.
 * Each clickable view is kept in a field so unbind can remove its listener; unbind clears the
 * target's view fields and may run only once.
 */
package quaralix.esaisj.com.app.module.fragment.order.cuhaoping.shenqing;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tuikit.tuiconversation.R;

import quaralix.esaisj.basic_utils.MoneyEditText;

import per.goweii.actionbarex.common.ActionBarCommon;

public class ShenqingcuhaopingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private ShenqingcuhaopingActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View tv5ClickView;

  private View tv10ClickView;

  private View tv20ClickView;

  private View tv30ClickView;

  private View reQuedingClickView;

  private View imgWenhaoClickView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public ShenqingcuhaopingActivity_ViewBinding(ShenqingcuhaopingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShenqingcuhaopingActivity_ViewBinding(final ShenqingcuhaopingActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups fail when the view is missing or has another type; the description string
    // names the field in that failure.
    target.abc = Utils.findRequiredViewAsType(source, R.id.abc, "field 'abc'", ActionBarCommon.class);
    target.etQian = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.et_qian, "field 'etQian'", MoneyEditText.class);
    // The preset serves both as a field and as a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, quaralix.esaisj.com.app.R.id.tv_5, "field 'tv5' and method 'onViewClicked'");
    target.tv5 = Utils.castView(view, quaralix.esaisj.com.app.R.id.tv_5, "field 'tv5'", TextView.class);
    tv5ClickView = view;
    // Forwards the click to the single handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, quaralix.esaisj.com.app.R.id.tv_10, "field 'tv10' and method 'onViewClicked'");
    target.tv10 = Utils.castView(view, quaralix.esaisj.com.app.R.id.tv_10, "field 'tv10'", TextView.class);
    tv10ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, quaralix.esaisj.com.app.R.id.tv_20, "field 'tv20' and method 'onViewClicked'");
    target.tv20 = Utils.castView(view, quaralix.esaisj.com.app.R.id.tv_20, "field 'tv20'", TextView.class);
    tv20ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, quaralix.esaisj.com.app.R.id.tv_30, "field 'tv30' and method 'onViewClicked'");
    target.tv30 = Utils.castView(view, quaralix.esaisj.com.app.R.id.tv_30, "field 'tv30'", TextView.class);
    tv30ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm area and the help icon have no field in the activity, so only their listeners
    // are set.
    view = Utils.findRequiredView(source, quaralix.esaisj.com.app.R.id.re_queding, "method 'onViewClicked'");
    reQuedingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, quaralix.esaisj.com.app.R.id.img_wenhao, "method 'onViewClicked'");
    imgWenhaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShenqingcuhaopingActivity target = this.target;
    // Detects a second call: target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the layout views.
    target.abc = null;
    target.etQian = null;
    target.tv5 = null;
    target.tv10 = null;
    target.tv20 = null;
    target.tv30 = null;

    // Removes each listener, so the click objects no longer reference the activity.
    tv5ClickView.setOnClickListener(null);
    tv5ClickView = null;
    tv10ClickView.setOnClickListener(null);
    tv10ClickView = null;
    tv20ClickView.setOnClickListener(null);
    tv20ClickView = null;
    tv30ClickView.setOnClickListener(null);
    tv30ClickView = null;
    reQuedingClickView.setOnClickListener(null);
    reQuedingClickView = null;
    imgWenhaoClickView.setOnClickListener(null);
    imgWenhaoClickView = null;
  }
}
