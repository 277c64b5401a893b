/*
 * Connects YinanwentHtmlActivity to its layout. The constructor looks up each required view,
 * stores llt_unregister in the activity's field, and gives nine views a debouncing click listener
 * that forwards to the activity's onViewClicked. Every view is also kept in a field here so that
 * unbind can later detach its listener. The one-argument constructor searches the window's decor
 * view, so the activity's content must already be set.
 */
package quaralix.esaisj.com.app.module.fragment.me.yinanwenti;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quaralix.esaisj.com.app.R;

public class YinanwentHtmlActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private YinanwentHtmlActivity target;

  /**
   * Kept only so unbind can remove the listener without looking the view up again.
   */
  private View viewLltUnregister;

  private View viewLinXiadanzhaoshifu;

  private View viewLinBaojiadanguyongshifu;

  private View viewLinDuijiebumanyi;

  private View viewLinWangongyanzhengma;

  private View viewLinDenglimima;

  private View viewLinZhifumima;

  private View viewLinDingdanmingxi;

  private View viewLinLianxikefu;

  public YinanwentHtmlActivity_ViewBinding(YinanwentHtmlActivity target) {
    // The lookup root is the whole window, so ids are searched across the activity's entire view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public YinanwentHtmlActivity_ViewBinding(final YinanwentHtmlActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.llt_unregister, "field 'lltUnregister' and method 'onViewClicked'");
    target.lltUnregister = view;
    viewLltUnregister = view;
    // The debouncing listener ignores further clicks until the main thread re-enables them, so a
    // quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are click sources only and are not assigned to activity fields, so
    // only the local listener field is stored.
    view = Utils.findRequiredView(source, R.id.lin_xiadanzhaoshifu, "method 'onViewClicked'");
    viewLinXiadanzhaoshifu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_baojiadanguyongshifu, "method 'onViewClicked'");
    viewLinBaojiadanguyongshifu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_duijiebumanyi, "method 'onViewClicked'");
    viewLinDuijiebumanyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_wangongyanzhengma, "method 'onViewClicked'");
    viewLinWangongyanzhengma = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_denglimima, "method 'onViewClicked'");
    viewLinDenglimima = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_zhifumima, "method 'onViewClicked'");
    viewLinZhifumima = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_dingdanmingxi, "method 'onViewClicked'");
    viewLinDingdanmingxi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_lianxikefu, "method 'onViewClicked'");
    viewLinLianxikefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The order matters: the target is nulled first so a repeated call fails fast, then the activity
   * field, then each listener, which releases the listeners' hold on the activity.
   */
  @Override
  public void unbind() {
    YinanwentHtmlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lltUnregister = null;

    // Removing the listener before dropping the reference means a later click cannot reach
    // onViewClicked on an unbound activity.
    viewLltUnregister.setOnClickListener(null);
    viewLltUnregister = null;
    viewLinXiadanzhaoshifu.setOnClickListener(null);
    viewLinXiadanzhaoshifu = null;
    viewLinBaojiadanguyongshifu.setOnClickListener(null);
    viewLinBaojiadanguyongshifu = null;
    viewLinDuijiebumanyi.setOnClickListener(null);
    viewLinDuijiebumanyi = null;
    viewLinWangongyanzhengma.setOnClickListener(null);
    viewLinWangongyanzhengma = null;
    viewLinDenglimima.setOnClickListener(null);
    viewLinDenglimima = null;
    viewLinZhifumima.setOnClickListener(null);
    viewLinZhifumima = null;
    viewLinDingdanmingxi.setOnClickListener(null);
    viewLinDingdanmingxi = null;
    viewLinLianxikefu.setOnClickListener(null);
    viewLinLianxikefu = null;
  }
}
