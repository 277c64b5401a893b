/*
 * Binds the refund-request activity's views, following the ButterKnife binding pattern. The
 * constructor looks up each required view by id and stores it in the activity's fields. It gives
 * five clickable views debounced listeners, and every listener forwards to the same onViewClicked.
 * Those five views are also kept here so unbind can detach their listeners. After unbind, the
 * activity's view fields are null, and any later unbind throws.
 */
package quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.shenqingshouhouweixiutuikuan;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quaralix.esaisj.com.app.R;

public class YiwanchengshenqingtuikuanActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private YiwanchengshenqingtuikuanActivity target;

  /**
   * Clickable views are held in the five View fields below only so unbind can remove their
   * listeners.
   */
  private View shenqingkefujieruView;

  private View tijiaoView;

  private View lindianhuaView;

  private View tuikuanliyouView;

  private View linTuikuanliyouView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public YiwanchengshenqingtuikuanActivity_ViewBinding(YiwanchengshenqingtuikuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if its id is missing from the layout, so a layout change that
   * drops any of these ids fails here. The quoted text only names the field or method in that
   * failure message.
   */
  public YiwanchengshenqingtuikuanActivity_ViewBinding(final YiwanchengshenqingtuikuanActivity target, View source) {
    this.target = target;

    View view;
    target.etTuikuanjiner = Utils.findRequiredViewAsType(source, R.id.et_tuikuanjiner, "field 'etTuikuanjiner'", EditText.class);
    target.tvTuikuanliyouxianshi = Utils.findRequiredViewAsType(source, R.id.tv_tuikuanliyouxianshi, "field 'tvTuikuanliyouxianshi'", TextView.class);
    // Finds the view untyped first, so the same reference can be both cast into the typed field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_shenqingkefujieru, "field 'tv_shenqingkefujieru' and method 'onViewClicked'");
    target.tv_shenqingkefujieru = Utils.castView(view, R.id.tv_shenqingkefujieru, "field 'tv_shenqingkefujieru'", TextView.class);
    shenqingkefujieruView = view;
    // The debouncing listener drops clicks that come too fast after the previous one. The
    // activity's onViewClicked must tell the buttons apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_dianhua = Utils.findRequiredViewAsType(source, R.id.tv_dianhua, "field 'tv_dianhua'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tijiao, "field 'tv_tijiao' and method 'onViewClicked'");
    target.tv_tijiao = Utils.castView(view, R.id.tv_tijiao, "field 'tv_tijiao'", TextView.class);
    tijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTuikuanshuoming = Utils.findRequiredViewAsType(source, R.id.et_tuikuanshuoming, "field 'etTuikuanshuoming'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lin_dianhua, "field 'lin_dianhua' and method 'onViewClicked'");
    target.lin_dianhua = Utils.castView(view, R.id.lin_dianhua, "field 'lin_dianhua'", LinearLayout.class);
    lindianhuaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_tips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips2, "field 'tv_tips2'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.ll_tuikuanleixing = Utils.findRequiredViewAsType(source, R.id.ll_tuikuanleixing, "field 'll_tuikuanleixing'", LinearLayout.class);
    target.tv_tuikuanleixing = Utils.findRequiredViewAsType(source, R.id.tv_tuikuanleixing, "field 'tv_tuikuanleixing'", TextView.class);
    // Kept as a plain View; no widget type is checked.
    target.v_tuikuanleixing = Utils.findRequiredView(source, R.id.v_tuikuanleixing, "field 'v_tuikuanleixing'");
    // The refund-reason text and its row are bound only for clicks and set no activity field, so
    // their message names just the method.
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
  }

  @Override
  public void unbind() {
    YiwanchengshenqingtuikuanActivity target = this.target;
    // A second unbind, or an unbind after the target is cleared, fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the references the activity holds to its views once bindings are released.
    target.etTuikuanjiner = null;
    target.tvTuikuanliyouxianshi = null;
    target.tv_shenqingkefujieru = null;
    target.tv_dianhua = null;
    target.tv_tijiao = null;
    target.etTuikuanshuoming = null;
    target.recycler = null;
    target.lin_dianhua = null;
    target.tv_tips = null;
    target.tv_tips2 = null;
    target.tv_tip = null;
    target.ll_tuikuanleixing = null;
    target.tv_tuikuanleixing = null;
    target.v_tuikuanleixing = null;

    // Removes each listener before dropping the reference, so the views no longer call back into
    // the activity.
    shenqingkefujieruView.setOnClickListener(null);
    shenqingkefujieruView = null;
    tijiaoView.setOnClickListener(null);
    tijiaoView = null;
    lindianhuaView.setOnClickListener(null);
    lindianhuaView = null;
    tuikuanliyouView.setOnClickListener(null);
    tuikuanliyouView = null;
    linTuikuanliyouView.setOnClickListener(null);
    linTuikuanliyouView = null;
  }
}
