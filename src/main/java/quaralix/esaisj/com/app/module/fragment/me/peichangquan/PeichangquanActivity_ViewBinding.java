/*
 * Connects PeichangquanActivity's annotated fields and its onClick handler to views by resource
 * id, and later disconnects them. The constructor looks up each view in the source view, assigns
 * it to the matching activity field, and gives the three tab headers and the rule row a debouncing
 * listener that forwards clicks to onClick. When only the activity is passed, the source view is
 * the window's decor view. unbind reverses the binding once: it nulls the fields and detaches the
 * four listeners, and calling it a second time throws.
 */
package quaralix.esaisj.com.app.module.fragment.me.peichangquan;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.widget.ViewPagerForScrollView;

public class PeichangquanActivity_ViewBinding implements Unbinder {
  private PeichangquanActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners.
   */
  private View viewTitleOne;

  private View viewTitleTwo;

  private View viewTitleThree;

  /**
   * The rule row has no field on the activity, so this is the only reference to it that unbind can
   * use.
   */
  private View viewRule;

  public PeichangquanActivity_ViewBinding(PeichangquanActivity target) {
    // The decor view is used so that lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public PeichangquanActivity_ViewBinding(final PeichangquanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field if the id is missing from the
    // layout or the view has another type.
    target.sliTab = Utils.findRequiredViewAsType(source, R.id.sli_tab, "field 'sliTab'", SlidingTabLayout.class);
    target.vpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vpView'", ViewPagerForScrollView.class);
    target.rvNewCoupon = Utils.findRequiredViewAsType(source, R.id.rv_newcoupon, "field 'rvNewCoupon'", RecyclerView.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_title_one, "field 'rl_title_one' and method 'onClick'");
    target.rl_title_one = Utils.castView(view, R.id.rl_title_one, "field 'rl_title_one'", RelativeLayout.class);
    viewTitleOne = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_title_two, "field 'rl_title_two' and method 'onClick'");
    target.rl_title_two = Utils.castView(view, R.id.rl_title_two, "field 'rl_title_two'", RelativeLayout.class);
    viewTitleTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_title_three, "field 'rl_title_three' and method 'onClick'");
    target.rl_title_three = Utils.castView(view, R.id.rl_title_three, "field 'rl_title_three'", RelativeLayout.class);
    viewTitleThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title_one = Utils.findRequiredViewAsType(source, R.id.tv_title_one, "field 'tv_title_one'", TextView.class);
    target.tv_title_two = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tv_title_two'", TextView.class);
    target.tv_title_three = Utils.findRequiredViewAsType(source, R.id.tv_title_three, "field 'tv_title_three'", TextView.class);
    target.v_one = Utils.findRequiredView(source, R.id.v_one, "field 'v_one'");
    target.v_two = Utils.findRequiredView(source, R.id.v_two, "field 'v_two'");
    target.v_three = Utils.findRequiredView(source, R.id.v_three, "field 'v_three'");
    // The rule row is bound only for its click handler, which is why the description names the
    // method and no field.
    view = Utils.findRequiredView(source, R.id.rl_rule, "method 'onClick'");
    viewRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PeichangquanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views are released, so a repeated unbind hits the check
    // above instead of running twice.
    this.target = null;

    target.sliTab = null;
    target.vpView = null;
    target.rvNewCoupon = null;
    target.msv = null;
    target.rv = null;
    target.srl = null;
    target.rl_title_one = null;
    target.rl_title_two = null;
    target.rl_title_three = null;
    target.tv_title_one = null;
    target.tv_title_two = null;
    target.tv_title_three = null;
    target.v_one = null;
    target.v_two = null;
    target.v_three = null;

    // Detaching the listeners drops the anonymous classes that reference the activity, so the
    // views no longer hold it.
    viewTitleOne.setOnClickListener(null);
    viewTitleOne = null;
    viewTitleTwo.setOnClickListener(null);
    viewTitleTwo = null;
    viewTitleThree.setOnClickListener(null);
    viewTitleThree = null;
    viewRule.setOnClickListener(null);
    viewRule = null;
  }
}
