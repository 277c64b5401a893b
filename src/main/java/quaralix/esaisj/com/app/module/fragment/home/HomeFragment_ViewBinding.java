/*
 * Connects a HomeFragment's views to its fields and its click handler, and later undoes that
 * connection. The constructor looks up each id in the source view and assigns 28 fields on the
 * target. It also attaches a debounced listener to 12 views, and all of these listeners forward to
 * the same target.onViewClicked. This class keeps each listener-bearing view in a private field of
 * its own, because 8 of them are never stored on the target and unbind still needs them to detach
 * listeners. unbind clears the target reference first, so calling it twice throws.
 */
package quaralix.esaisj.com.app.module.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

import quaralix.esaisj.com.app.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value here is how unbind detects a
   * repeated call.
   */
  private HomeFragment target;

  /**
   * Each of these fields holds one view that was given a click listener, so that unbind can remove
   * it. For the click-only views, this is the only reference kept anywhere.
   */
  private View view2131296382;

  private View view2131296374;

  private View view2131296745;

  private View view2131298642;

  private View view2131296400;

  private View view2131297703;

  private View view2131297508;

  private View view2131297462;

  private View view2131297509;

  private View view2131297698;

  private View view2131297768;

  private View view2131298176;

  /**
   * Every lookup below is required: a missing id or a view of the wrong type makes it throw, with
   * the description string in the message. The layout must therefore contain all of these ids
   * before binding.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each view that gets a listener. It carries the raw view from the lookup through
    // the cast, the stored field and the listener setup.
    View view;
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    // The description names both the field and the method, because this one view serves as both.
    view = Utils.findRequiredView(source, R.id.aiv_close, "field 'aiv_close' and method 'onViewClicked'");
    // Casts the view already found instead of searching again, so the target field and the
    // listener share the same instance.
    target.aiv_close = Utils.castView(view, R.id.aiv_close, "field 'aiv_close'", AppCompatImageView.class);
    view2131296382 = view;
    // The listener captures the final target parameter, which is why that parameter is final. It
    // is also why unbind must detach the listener: otherwise the view would keep the fragment
    // reachable. The debouncing base class folds rapid repeated taps into a single doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All click views share this one handler, which receives the tapped view as p0 and has
        // only that to tell them apart.
        target.onViewClicked(p0);
      }
    });
    // Views bound only as fields get no listener, so they need no entry among the stored click
    // views.
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.ll_advertisement = Utils.findRequiredViewAsType(source, R.id.ll_advertisement, "field 'll_advertisement'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.aiv_advertise_float, "field 'aiv_advertise_float' and method 'onViewClicked'");
    target.aiv_advertise_float = Utils.castView(view, R.id.aiv_advertise_float, "field 'aiv_advertise_float'", AppCompatImageView.class);
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner_view = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'banner_view'", XBanner.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.rv_quick_order = Utils.findRequiredViewAsType(source, R.id.rv_quick_order, "field 'rv_quick_order'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cv_course, "field 'cv_course' and method 'onViewClicked'");
    target.cv_course = Utils.castView(view, R.id.cv_course, "field 'cv_course'", CardView.class);
    view2131296745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The coupon views here are plain fields; among them only tv_coupon_get gets a listener.
    target.tv_coupon_number = Utils.findRequiredViewAsType(source, R.id.tv_coupon_number, "field 'tv_coupon_number'", TextView.class);
    target.tv_coupon_amount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tv_coupon_amount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon_get, "field 'tv_coupon_get' and method 'onViewClicked'");
    target.tv_coupon_get = Utils.castView(view, R.id.tv_coupon_get, "field 'tv_coupon_get'", TextView.class);
    view2131298642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_coupon_tips = Utils.findRequiredViewAsType(source, R.id.tv_coupon_tips, "field 'tv_coupon_tips'", TextView.class);
    target.tv_coupon_not_get = Utils.findRequiredViewAsType(source, R.id.tv_coupon_not_get, "field 'tv_coupon_not_get'", TextView.class);
    target.aiv_coupon_dot = Utils.findRequiredViewAsType(source, R.id.aiv_coupon_dot, "field 'aiv_coupon_dot'", AppCompatImageView.class);
    target.aiv_frist_order_float = Utils.findRequiredViewAsType(source, R.id.aiv_frist_order_float, "field 'aiv_frist_order_float'", AppCompatImageView.class);
    target.rl_coupon_already_get = Utils.findRequiredViewAsType(source, R.id.rl_coupon_already_get, "field 'rl_coupon_already_get'", RelativeLayout.class);
    target.cv_pending_order = Utils.findRequiredViewAsType(source, R.id.cv_pending_order, "field 'cv_pending_order'", CardView.class);
    target.cv_quick_order = Utils.findRequiredViewAsType(source, R.id.cv_quick_order, "field 'cv_quick_order'", CardView.class);
    target.tv_daifukuan_count = Utils.findRequiredViewAsType(source, R.id.tv_daifukuan_count, "field 'tv_daifukuan_count'", TextView.class);
    target.tv_daiguyong_count = Utils.findRequiredViewAsType(source, R.id.tv_daiguyong_count, "field 'tv_daiguyong_count'", TextView.class);
    target.tv_bukuan_count = Utils.findRequiredViewAsType(source, R.id.tv_bukuan_count, "field 'tv_bukuan_count'", TextView.class);
    target.tv_yichang_count = Utils.findRequiredViewAsType(source, R.id.tv_yichang_count, "field 'tv_yichang_count'", TextView.class);
    target.tv_shouhou_count = Utils.findRequiredViewAsType(source, R.id.tv_shouhou_count, "field 'tv_shouhou_count'", TextView.class);
    target.tv_pending_count = Utils.findRequiredViewAsType(source, R.id.tv_pending_count, "field 'tv_pending_count'", TextView.class);
    target.tv_spread = Utils.findRequiredViewAsType(source, R.id.tv_spread, "field 'tv_spread'", TextView.class);
    target.rl_pending_bottom = Utils.findRequiredViewAsType(source, R.id.rl_pending_bottom, "field 'rl_pending_bottom'", RelativeLayout.class);
    target.tv_daibukuan_count = Utils.findRequiredViewAsType(source, R.id.tv_daibukuan_count, "field 'tv_daibukuan_count'", TextView.class);
    // From here on, views are bound for clicks only: the description names just the method, and
    // nothing is assigned on the target. The field in this class is the only reference kept.
    view = Utils.findRequiredView(source, R.id.aiv_find_master, "method 'onViewClicked'");
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_align, "method 'onViewClicked'");
    view2131297703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daifukuan, "method 'onViewClicked'");
    view2131297508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daiguyong, "method 'onViewClicked'");
    view2131297509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bukuan, "method 'onViewClicked'");
    view2131297462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yichang, "method 'onViewClicked'");
    view2131297768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shouhou, "method 'onViewClicked'");
    view2131297698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_couponcenter, "method 'onViewClicked'");
    view2131298176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After this returns, the fragment's view fields are null. Later access from the fragment sees
   * null rather than a view from the old layout.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target already null and throws instead of clearing fields and listeners
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 28 target fields. The four views that are both fields and click targets also have
    // their listeners detached below.
    target.srl = null;
    target.aiv_close = null;
    target.rl_content = null;
    target.ll_advertisement = null;
    target.aiv_advertise_float = null;
    target.banner_view = null;
    target.tv_username = null;
    target.rv_quick_order = null;
    target.cv_course = null;
    target.tv_coupon_number = null;
    target.tv_coupon_amount = null;
    target.tv_coupon_get = null;
    target.tv_coupon_tips = null;
    target.tv_coupon_not_get = null;
    target.aiv_coupon_dot = null;
    target.aiv_frist_order_float = null;
    target.rl_coupon_already_get = null;
    target.cv_pending_order = null;
    target.cv_quick_order = null;
    target.tv_daifukuan_count = null;
    target.tv_daiguyong_count = null;
    target.tv_bukuan_count = null;
    target.tv_yichang_count = null;
    target.tv_shouhou_count = null;
    target.tv_pending_count = null;
    target.tv_spread = null;
    target.rl_pending_bottom = null;
    target.tv_daibukuan_count = null;

    // Removing each listener drops the view's reference to the anonymous listener, and through it
    // to target. Nulling the field afterwards means this binding holds no view either.
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
    view2131298642.setOnClickListener(null);
    view2131298642 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131297703.setOnClickListener(null);
    view2131297703 = null;
    view2131297508.setOnClickListener(null);
    view2131297508 = null;
    view2131297509.setOnClickListener(null);
    view2131297509 = null;
    view2131297462.setOnClickListener(null);
    view2131297462 = null;
    view2131297768.setOnClickListener(null);
    view2131297768 = null;
    view2131297698.setOnClickListener(null);
    view2131297698 = null;
    view2131298176.setOnClickListener(null);
    view2131298176 = null;
  }
}
