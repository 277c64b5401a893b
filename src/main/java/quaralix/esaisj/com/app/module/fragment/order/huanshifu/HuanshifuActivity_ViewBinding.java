/*
 * Wires HuanshifuActivity to its layout. The constructor looks up each required view under a
 * source root, stores six of them in the activity's fields, and routes clicks on five views to
 * target.onViewClicked through debouncing listeners. The click views are also kept here so unbind
 * can detach their listeners and clear the activity's fields. unbind works once, and a second call
 * throws.
 */
package quaralix.esaisj.com.app.module.fragment.order.huanshifu;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quaralix.esaisj.com.app.R;

public class HuanshifuActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; that null is how a repeated unbind is detected.
   */
  private HuanshifuActivity target;

  /**
   * Each click view is kept so unbind can remove its listener. The views for lin_xuanzheyuanyin,
   * tv_lijitijiao and img_tupian have no activity field, so these fields are the only references
   * to them.
   */
  private View tvHuanshifuyuanyinView;

  private View tvKefuView;

  private View linXuanzheyuanyinView;

  private View tvLijitijiaoView;

  private View imgTupianView;

  public HuanshifuActivity_ViewBinding(HuanshifuActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window. The activity's
    // content must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public HuanshifuActivity_ViewBinding(final HuanshifuActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field cast and the click listener. The quoted description only
    // appears in the exception message when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_huanshifuyuanyin, "field 'tvHuanshifuyuanyin' and method 'onViewClicked'");
    target.tvHuanshifuyuanyin = Utils.castView(view, R.id.tv_huanshifuyuanyin, "field 'tvHuanshifuyuanyin'", TextView.class);
    tvHuanshifuyuanyinView = view;
    // The debouncing listener suppresses a rapid second click, so one double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addHuanshifuyuanyin = Utils.findRequiredViewAsType(source, R.id.add_huanshifuyuanyin, "field 'addHuanshifuyuanyin'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_dot_detail = Utils.findRequiredViewAsType(source, R.id.tv_dot_detail, "field 'tv_dot_detail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tv_kefu' and method 'onViewClicked'");
    target.tv_kefu = Utils.castView(view, R.id.tv_kefu, "field 'tv_kefu'", TextView.class);
    tvKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click only: no activity field is assigned for this view.
    view = Utils.findRequiredView(source, R.id.lin_xuanzheyuanyin, "method 'onViewClicked'");
    linXuanzheyuanyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lijitijiao, "method 'onViewClicked'");
    tvLijitijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tupian, "method 'onViewClicked'");
    imgTupianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HuanshifuActivity target = this.target;
    // Reached on a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHuanshifuyuanyin = null;
    target.addHuanshifuyuanyin = null;
    target.recycler = null;
    target.tv_tips = null;
    target.tv_dot_detail = null;
    target.tv_kefu = null;

    // Removing each listener drops the anonymous class's reference to the activity that the view
    // would otherwise keep.
    tvHuanshifuyuanyinView.setOnClickListener(null);
    tvHuanshifuyuanyinView = null;
    tvKefuView.setOnClickListener(null);
    tvKefuView = null;
    linXuanzheyuanyinView.setOnClickListener(null);
    linXuanzheyuanyinView = null;
    tvLijitijiaoView.setOnClickListener(null);
    tvLijitijiaoView = null;
    imgTupianView.setOnClickListener(null);
    imgTupianView = null;
  }
}
