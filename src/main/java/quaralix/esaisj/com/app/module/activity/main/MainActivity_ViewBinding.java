/*
 * Finds MainActivity's views in a source view, writes them into the activity's fields, and
 * attaches click handlers to five views that all call onViewClicked. unbind undoes this: it clears
 * the fields and the listeners and drops the activity, and it may run only once. The click views
 * are kept in fields for the sole purpose of letting unbind remove their listeners.
 */
package quaralix.esaisj.com.app.module.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mmin18.widget.RealtimeBlurView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.widget.CustomScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;
  private View linShouyeView;
  private View linDingdangualiView;
  private View aivFabudingdanView;
  private View linWodeView;
  private View linWodeqianbaoView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the source, so all ids are searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another class. The quoted
    // name only labels that error.
    target.vpTab = Utils.findRequiredViewAsType(source, R.id.vp_tab, "field 'vpTab'", CustomScrollViewPager.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationView.class);
    target.ivShouye = Utils.findRequiredViewAsType(source, R.id.iv_shouye, "field 'ivShouye'", ImageView.class);
    target.tvShouye = Utils.findRequiredViewAsType(source, R.id.tv_shouye, "field 'tvShouye'", TextView.class);
    target.ivDingdanguali = Utils.findRequiredViewAsType(source, R.id.iv_dingdanguali, "field 'ivDingdanguali'", ImageView.class);
    target.tvDingdanguali = Utils.findRequiredViewAsType(source, R.id.tv_dingdanguali, "field 'tvDingdanguali'", TextView.class);
    target.ivWode = Utils.findRequiredViewAsType(source, R.id.iv_wode, "field 'ivWode'", ImageView.class);
    target.tvWode = Utils.findRequiredViewAsType(source, R.id.tv_wode, "field 'tvWode'", TextView.class);
    target.iv_xiaoxi = Utils.findRequiredViewAsType(source, R.id.iv_xiaoxi, "field 'iv_xiaoxi'", ImageView.class);
    target.tv_xiaoxi = Utils.findRequiredViewAsType(source, R.id.tv_xiaoxi, "field 'tv_xiaoxi'", TextView.class);
    target.llBb = Utils.findRequiredViewAsType(source, R.id.ll_bb, "field 'llBb'", LinearLayout.class);
    target.ll_layer = Utils.findRequiredViewAsType(source, R.id.ll_layer, "field 'll_layer'", LinearLayout.class);
    target.blurView = Utils.findRequiredViewAsType(source, R.id.blurView, "field 'blurView'", RealtimeBlurView.class);
    // The five click targets are looked up as plain Views, since only their click listener is set.
    view = Utils.findRequiredView(source, R.id.lin_shouye, "method 'onViewClicked'");
    linShouyeView = view;
    // Butter Knife's debouncing listener drops rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click view lands in this same method, which must tell them apart by the view it
        // receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_dingdanguali, "method 'onViewClicked'");
    linDingdangualiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aiv_fabudingdan, "method 'onViewClicked'");
    aivFabudingdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_wode, "method 'onViewClicked'");
    linWodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_wodeqianbao, "method 'onViewClicked'");
    linWodeqianbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target is set to null right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast, even if one of the lines below
    // throws.
    this.target = null;

    target.vpTab = null;
    target.navigation = null;
    target.ivShouye = null;
    target.tvShouye = null;
    target.ivDingdanguali = null;
    target.tvDingdanguali = null;
    target.ivWode = null;
    target.tvWode = null;
    target.iv_xiaoxi = null;
    target.tv_xiaoxi = null;
    target.llBb = null;
    target.ll_layer = null;
    target.blurView = null;

    // Removing the listeners stops the views from holding the anonymous classes, which reference
    // the activity.
    linShouyeView.setOnClickListener(null);
    linShouyeView = null;
    linDingdangualiView.setOnClickListener(null);
    linDingdangualiView = null;
    aivFabudingdanView.setOnClickListener(null);
    aivFabudingdanView = null;
    linWodeView.setOnClickListener(null);
    linWodeView = null;
    linWodeqianbaoView.setOnClickListener(null);
    linWodeqianbaoView = null;
  }
}
