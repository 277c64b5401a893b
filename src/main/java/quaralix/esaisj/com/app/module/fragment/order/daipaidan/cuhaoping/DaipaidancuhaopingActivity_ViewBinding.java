/*
 * Binds DaipaidancuhaopingActivity's annotated fields and click handlers to views in a root view,
 * sending clicks on six ids to its onViewClicked. Four ids fill TextView fields and also get
 * listeners. The info icon and the confirm area get listeners only, with no field, and etQian is a
 * field with no listener. unbind nulls the five fields and removes all six listeners, and it can
 * run once per binding.
 */
package quaralix.esaisj.com.app.module.fragment.order.daipaidan.cuhaoping;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quaralix.esaisj.basic_utils.MoneyEditText;
import quaralix.esaisj.com.app.R;

public class DaipaidancuhaopingActivity_ViewBinding implements Unbinder {
  private DaipaidancuhaopingActivity target;

  private View tv5View;

  private View tv10View;

  private View tv20View;

  private View tv30View;

  private View imgWenhaoView;

  private View reQuedingzhifuView;

  public DaipaidancuhaopingActivity_ViewBinding(DaipaidancuhaopingActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public DaipaidancuhaopingActivity_ViewBinding(final DaipaidancuhaopingActivity target, View source) {
    this.target = target;

    // Throws if et_qian is missing or is not a MoneyEditText; the description string is used in
    // that error.
    target.etQian = Utils.findRequiredViewAsType(source, R.id.et_qian, "field 'etQian'", MoneyEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_5, "field 'tv5' and method 'onViewClicked'");
    target.tv5 = Utils.castView(view, R.id.tv_5, "field 'tv5'", TextView.class);
    tv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_10, "field 'tv10' and method 'onViewClicked'");
    target.tv10 = Utils.castView(view, R.id.tv_10, "field 'tv10'", TextView.class);
    tv10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_20, "field 'tv20' and method 'onViewClicked'");
    target.tv20 = Utils.castView(view, R.id.tv_20, "field 'tv20'", TextView.class);
    tv20View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_30, "field 'tv30' and method 'onViewClicked'");
    target.tv30 = Utils.castView(view, R.id.tv_30, "field 'tv30'", TextView.class);
    tv30View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up with findRequiredView only, since no field is bound for img_wenhao. The view is
    // kept solely so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.img_wenhao, "method 'onViewClicked'");
    imgWenhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_quedingzhifu, "method 'onViewClicked'");
    reQuedingzhifuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DaipaidancuhaopingActivity target = this.target;
    // Nulling this.target before anything else makes a repeated unbind throw instead of
    // dereferencing views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etQian = null;
    target.tv5 = null;
    target.tv10 = null;
    target.tv20 = null;
    target.tv30 = null;

    // Each listener captures target, so clearing them releases the activity from views that may
    // outlive it.
    tv5View.setOnClickListener(null);
    tv5View = null;
    tv10View.setOnClickListener(null);
    tv10View = null;
    tv20View.setOnClickListener(null);
    tv20View = null;
    tv30View.setOnClickListener(null);
    tv30View = null;
    imgWenhaoView.setOnClickListener(null);
    imgWenhaoView = null;
    reQuedingzhifuView.setOnClickListener(null);
    reQuedingzhifuView = null;
  }
}
