/*
 * Binds the views of ZhanghuchongzhiActivity's layout into the activity's fields and sends clicks
 * on eleven of them to the activity's single onViewClicked(View) handler, which receives the
 * clicked view and so can tell them apart. The constructor finds each view by id, checks its
 * widget type and stores it on the target. Clickable views are also kept in this object's own
 * fields so that unbind can remove their listeners. unbind clears everything once; a second call
 * throws IllegalStateException.
 */
package quaralix.esaisj.com.app.module.fragment.wall.zhanghuchongzhi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quaralix.esaisj.basic_utils.MoneyEditText;
import quaralix.esaisj.com.app.R;

public class ZhanghuchongzhiActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released and makes the next unbind
   * throw.
   */
  private ZhanghuchongzhiActivity target;

  /**
   * The clickable views are kept here as well as on the target because unbind nulls the target's
   * fields first and still needs these references to remove the listeners.
   */
  private View tv500View;

  private View tv1000View;

  private View tv3000View;

  private View tv5000View;

  private View tv10000View;

  private View tv20000View;

  private View tv30000View;

  private View tv50000View;

  private View imgZhifubaodagouView;

  private View reLijichongzhiView;

  private View linZhifubaozhifuView;

  /**
   * Uses the window's decor view as the search root, so each id is looked up across the whole
   * window content.
   */
  public ZhanghuchongzhiActivity_ViewBinding(ZhanghuchongzhiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws when an id is missing, with the description string in its message, so
   * binding stops at the first missing view and leaves every later field unset.
   */
  public ZhanghuchongzhiActivity_ViewBinding(final ZhanghuchongzhiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_500, "field 'tv500' and method 'onViewClicked'");
    target.tv500 = Utils.castView(view, R.id.tv_500, "field 'tv500'", TextView.class);
    tv500View = view;
    // ButterKnife's debouncing listener drops clicks that arrive before its posted reset runs on
    // the main thread, so a quick double tap on one or more of these views gives a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same handler and pass the clicked view, so the activity
        // has to branch on that view or its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1000, "field 'tv1000' and method 'onViewClicked'");
    target.tv1000 = Utils.castView(view, R.id.tv_1000, "field 'tv1000'", TextView.class);
    tv1000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3000, "field 'tv3000' and method 'onViewClicked'");
    target.tv3000 = Utils.castView(view, R.id.tv_3000, "field 'tv3000'", TextView.class);
    tv3000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_5000, "field 'tv5000' and method 'onViewClicked'");
    target.tv5000 = Utils.castView(view, R.id.tv_5000, "field 'tv5000'", TextView.class);
    tv5000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_10000, "field 'tv10000' and method 'onViewClicked'");
    target.tv10000 = Utils.castView(view, R.id.tv_10000, "field 'tv10000'", TextView.class);
    tv10000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_20000, "field 'tv20000' and method 'onViewClicked'");
    target.tv20000 = Utils.castView(view, R.id.tv_20000, "field 'tv20000'", TextView.class);
    tv20000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_30000, "field 'tv30000' and method 'onViewClicked'");
    target.tv30000 = Utils.castView(view, R.id.tv_30000, "field 'tv30000'", TextView.class);
    tv30000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_50000, "field 'tv50000' and method 'onViewClicked'");
    target.tv50000 = Utils.castView(view, R.id.tv_50000, "field 'tv50000'", TextView.class);
    tv50000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_zhifubaodagou, "field 'imgZhifubaodagou' and method 'onViewClicked'");
    // castView throws if the view under img_zhifubaodagou is not an AppCompatImageView.
    target.imgZhifubaodagou = Utils.castView(view, R.id.img_zhifubaodagou, "field 'imgZhifubaodagou'", AppCompatImageView.class);
    imgZhifubaodagouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_lijichongzhi, "field 'reLijichongzhi' and method 'onViewClicked'");
    target.reLijichongzhi = Utils.castView(view, R.id.re_lijichongzhi, "field 'reLijichongzhi'", RelativeLayout.class);
    reLijichongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views get no click listener, so no copy is kept here and unbind only has to null
    // them on the target.
    target.etQian = Utils.findRequiredViewAsType(source, R.id.et_qian, "field 'etQian'", MoneyEditText.class);
    target.tvLijichongzhi = Utils.findRequiredViewAsType(source, R.id.tv_lijichongzhi, "field 'tvLijichongzhi'", TextView.class);
    // This id comes from com.didi.chameleon.sdk.R, not from the app's R, so the layout must
    // contain a view with that id value.
    target.tvTip = Utils.findRequiredViewAsType(source, com.didi.chameleon.sdk.R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_zhifubaozhifu, "field 'lin_zhifubaozhifu' and method 'onViewClicked'");
    // The field name keeps its underscore, unlike the other bound fields.
    target.lin_zhifubaozhifu = Utils.castView(view, R.id.lin_zhifubaozhifu, "field 'lin_zhifubaozhifu'", LinearLayout.class);
    linZhifubaozhifuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZhanghuchongzhiActivity target = this.target;
    // This guard makes a second unbind fail instead of running on views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields means the activity holds no view references after unbinding.
    target.tv500 = null;
    target.tv1000 = null;
    target.tv3000 = null;
    target.tv5000 = null;
    target.tv10000 = null;
    target.tv20000 = null;
    target.tv30000 = null;
    target.tv50000 = null;
    target.imgZhifubaodagou = null;
    target.reLijichongzhi = null;
    target.etQian = null;
    target.tvLijichongzhi = null;
    target.tvTip = null;
    target.lin_zhifubaozhifu = null;

    // Each anonymous listener captures the target. Removing it stops the views from keeping the
    // activity reachable and stops later clicks from reaching it.
    tv500View.setOnClickListener(null);
    tv500View = null;
    tv1000View.setOnClickListener(null);
    tv1000View = null;
    tv3000View.setOnClickListener(null);
    tv3000View = null;
    tv5000View.setOnClickListener(null);
    tv5000View = null;
    tv10000View.setOnClickListener(null);
    tv10000View = null;
    tv20000View.setOnClickListener(null);
    tv20000View = null;
    tv30000View.setOnClickListener(null);
    tv30000View = null;
    tv50000View.setOnClickListener(null);
    tv50000View = null;
    imgZhifubaodagouView.setOnClickListener(null);
    imgZhifubaodagouView = null;
    reLijichongzhiView.setOnClickListener(null);
    reLijichongzhiView = null;
    linZhifubaozhifuView.setOnClickListener(null);
    linZhifubaozhifuView = null;
  }
}
