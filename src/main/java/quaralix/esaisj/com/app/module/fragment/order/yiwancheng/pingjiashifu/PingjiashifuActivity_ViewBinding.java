/*
 * Wires PingjiashifuActivity's annotated fields and its onViewClicked handler to the views in its
 * layout, and undoes that wiring on unbind. The constructor looks up each id in the source view,
 * casting to the field's declared type, and attaches a debouncing click listener to the four star
 * bars, the three category rows and the submit row, all forwarding to onViewClicked. Every
 * clickable view is kept in a field so unbind can detach its listener. Unbind nulls the activity's
 * view fields and may run only once.
 */
package quaralix.esaisj.com.app.module.fragment.order.yiwancheng.pingjiashifu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.widget.StarRatingBar;

public class PingjiashifuActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private PingjiashifuActivity target;

  /**
   * Held only so unbind can remove the click listeners it installed.
   */
  private View sbvYuyueView;
  private View sbvJinengView;
  private View sbvTaiduView;
  private View sbvFuwuView;
  private View imgHaopingLinView;
  private View imgZhongpingLinView;
  private View imgChapingLinView;
  private View lijifabuView;

  /**
   * Uses the window's decor view as the lookup root, so it must run after the activity's content
   * view is set or the required lookups fail.
   */
  public PingjiashifuActivity_ViewBinding(PingjiashifuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PingjiashifuActivity_ViewBinding(final PingjiashifuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type.
    target.imgHaoping = Utils.findRequiredViewAsType(source, R.id.img_haoping, "field 'imgHaoping'", ImageView.class);
    target.tvHaoping = Utils.findRequiredViewAsType(source, R.id.tv_haoping, "field 'tvHaoping'", TextView.class);
    target.imgZhongping = Utils.findRequiredViewAsType(source, R.id.img_zhongping, "field 'imgZhongping'", ImageView.class);
    target.tvZhongping = Utils.findRequiredViewAsType(source, R.id.tv_zhongping, "field 'tvZhongping'", TextView.class);
    target.imgChaping = Utils.findRequiredViewAsType(source, R.id.img_chaping, "field 'imgChaping'", ImageView.class);
    target.tvChaping = Utils.findRequiredViewAsType(source, R.id.tv_chaping, "field 'tvChaping'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TagFlowLayout.class);
    // Each star bar is both a bound field and a click source, so it is found once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.sbv_yuyue, "field 'sbvYuyue' and method 'onViewClicked'");
    target.sbvYuyue = Utils.castView(view, R.id.sbv_yuyue, "field 'sbvYuyue'", StarRatingBar.class);
    sbvYuyueView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, which keeps quick double taps from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textYuyue = Utils.findRequiredViewAsType(source, R.id.text_yuyue, "field 'textYuyue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sbv_jineng, "field 'sbvJineng' and method 'onViewClicked'");
    target.sbvJineng = Utils.castView(view, R.id.sbv_jineng, "field 'sbvJineng'", StarRatingBar.class);
    sbvJinengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textJineng = Utils.findRequiredViewAsType(source, R.id.text_jineng, "field 'textJineng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sbv_taidu, "field 'sbvTaidu' and method 'onViewClicked'");
    target.sbvTaidu = Utils.castView(view, R.id.sbv_taidu, "field 'sbvTaidu'", StarRatingBar.class);
    sbvTaiduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTaidu = Utils.findRequiredViewAsType(source, R.id.text_taidu, "field 'textTaidu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sbv_fuwu, "field 'sbvFuwu' and method 'onViewClicked'");
    target.sbvFuwu = Utils.castView(view, R.id.sbv_fuwu, "field 'sbvFuwu'", StarRatingBar.class);
    sbvFuwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textFuwu = Utils.findRequiredViewAsType(source, R.id.text_fuwu, "field 'textFuwu'", TextView.class);
    target.addContent = Utils.findRequiredViewAsType(source, R.id.addContent, "field 'addContent'", EditText.class);
    // The three category rows and the submit row have no field on the activity; they are bound
    // only for their click handler.
    view = Utils.findRequiredView(source, R.id.img_haoping_lin, "method 'onViewClicked'");
    imgHaopingLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_zhongping_lin, "method 'onViewClicked'");
    imgZhongpingLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_chaping_lin, "method 'onViewClicked'");
    imgChapingLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_lijifabu, "method 'onViewClicked'");
    lijifabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because the first call clears target.
   */
  @Override
  public void unbind() {
    PingjiashifuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHaoping = null;
    target.tvHaoping = null;
    target.imgZhongping = null;
    target.tvZhongping = null;
    target.imgChaping = null;
    target.tvChaping = null;
    target.tabLayout = null;
    target.sbvYuyue = null;
    target.textYuyue = null;
    target.sbvJineng = null;
    target.textJineng = null;
    target.sbvTaidu = null;
    target.textTaidu = null;
    target.sbvFuwu = null;
    target.textFuwu = null;
    target.addContent = null;

    // Detaching each listener drops the click path back to the activity before the view reference
    // is released.
    sbvYuyueView.setOnClickListener(null);
    sbvYuyueView = null;
    sbvJinengView.setOnClickListener(null);
    sbvJinengView = null;
    sbvTaiduView.setOnClickListener(null);
    sbvTaiduView = null;
    sbvFuwuView.setOnClickListener(null);
    sbvFuwuView = null;
    imgHaopingLinView.setOnClickListener(null);
    imgHaopingLinView = null;
    imgZhongpingLinView.setOnClickListener(null);
    imgZhongpingLinView = null;
    imgChapingLinView.setOnClickListener(null);
    imgChapingLinView = null;
    lijifabuView.setOnClickListener(null);
    lijifabuView = null;
  }
}
