/*
 * Looks up the views of a ShenqingtuikuanActivity layout by resource id, stores them in the
 * activity's fields, and routes taps on five of them to the activity's single onViewClicked
 * handler. The constructor does every lookup at once, so each id must exist in the layout with the
 * expected type or construction fails. unbind reverses the work by nulling the activity's fields
 * and detaching the five listeners. The listener views are also kept here because unbind needs
 * them after the activity's references are gone.
 */
package quaralix.esaisj.com.app.module.fragment.order.shenqingtuikuan;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quaralix.esaisj.com.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class ShenqingtuikuanActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings have already been cleared.
   */
  private ShenqingtuikuanActivity target;

  /**
   * These five views are kept only so unbind can detach their click listeners; two of them are
   * also stored on the activity, the other three only here.
   */
  private View tuikuanliyouxianshiView;

  private View shenqingkefujieruView;

  private View tuikuanliyouView;

  private View linTuikuanliyouView;

  private View tijiaoshenqingView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public ShenqingtuikuanActivity_ViewBinding(ShenqingtuikuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShenqingtuikuanActivity_ViewBinding(final ShenqingtuikuanActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.tv_tuikuanliyouxianshi, "field 'tvTuikuanliyouxianshi' and method 'onViewClicked'");
    target.tvTuikuanliyouxianshi = Utils.castView(view, R.id.tv_tuikuanliyouxianshi, "field 'tvTuikuanliyouxianshi'", TextView.class);
    tuikuanliyouxianshiView = view;
    // All five listeners call the same onViewClicked, so the activity must tell the taps apart by
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shenqingkefujieru, "field 'tv_shenqingkefujieru' and method 'onViewClicked'");
    target.tv_shenqingkefujieru = Utils.castView(view, R.id.tv_shenqingkefujieru, "field 'tv_shenqingkefujieru'", TextView.class);
    shenqingkefujieruView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound as fields only; taps on them are not routed anywhere.
    target.etTuikuanshuoming = Utils.findRequiredViewAsType(source, R.id.et_tuikuanshuoming, "field 'etTuikuanshuoming'", EditText.class);
    target.abc = Utils.findRequiredViewAsType(source, R.id.abc, "field 'abc'", ActionBarCommon.class);
    target.etTuikuanjiner = Utils.findRequiredViewAsType(source, R.id.et_tuikuanjiner, "field 'etTuikuanjiner'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_tips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips2, "field 'tv_tips2'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.ll_tuikuanleixing = Utils.findRequiredViewAsType(source, R.id.ll_tuikuanleixing, "field 'll_tuikuanleixing'", LinearLayout.class);
    target.tv_tuikuanleixing = Utils.findRequiredViewAsType(source, R.id.tv_tuikuanleixing, "field 'tv_tuikuanleixing'", TextView.class);
    // Kept as a plain View with no cast, so any view type under this id is accepted.
    target.v_tuikuanleixing = Utils.findRequiredView(source, R.id.v_tuikuanleixing, "field 'v_tuikuanleixing'");
    // These three views get a click route but no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_tuikuanliyou, "method 'onViewClicked'");
    tuikuanliyouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_tuikuanliyou, "method 'onViewClicked'");
    linTuikuanliyouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tijiaoshenqing, "method 'onViewClicked'");
    tijiaoshenqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShenqingtuikuanActivity target = this.target;
    // The target is read and then nulled, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTuikuanliyouxianshi = null;
    target.tv_shenqingkefujieru = null;
    target.etTuikuanshuoming = null;
    target.abc = null;
    target.etTuikuanjiner = null;
    target.recycler = null;
    target.tvTishi = null;
    target.tv_tips = null;
    target.tv_tips2 = null;
    target.tv_tip = null;
    target.ll_tuikuanleixing = null;
    target.tv_tuikuanleixing = null;
    target.v_tuikuanleixing = null;

    // Removing the listeners drops the anonymous classes that still point at the activity.
    tuikuanliyouxianshiView.setOnClickListener(null);
    tuikuanliyouxianshiView = null;
    shenqingkefujieruView.setOnClickListener(null);
    shenqingkefujieruView = null;
    tuikuanliyouView.setOnClickListener(null);
    tuikuanliyouView = null;
    linTuikuanliyouView.setOnClickListener(null);
    linTuikuanliyouView = null;
    tijiaoshenqingView.setOnClickListener(null);
    tijiaoshenqingView = null;
  }
}
