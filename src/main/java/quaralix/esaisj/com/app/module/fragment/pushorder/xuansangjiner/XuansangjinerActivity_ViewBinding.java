/*
 * Binds the activity's view fields to views looked up by id under a root view, and sends clicks
 * from ten views to the activity's single onViewClicked method. The constructor looks up each
 * required view and casts it when a typed field is assigned. It keeps each clickable view in a
 * private field so unbind can detach its listener later. unbind releases everything exactly once:
 * it nulls the activity's fields, clears the listeners and drops its own references, and a second
 * call throws IllegalStateException.
 */
package quaralix.esaisj.com.app.module.fragment.pushorder.xuansangjiner;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quaralix.esaisj.basic_utils.MoneyEditText;
import quaralix.esaisj.com.app.R;

public class XuansangjinerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private XuansangjinerActivity target;

  /**
   * Each *Click field keeps the view that carries a listener, so unbind can remove that listener
   * even when the activity itself holds no field for the view.
   */
  private View linCuhaopingClick;

  private View linFujiafuwuClick;

  private View tvFanhuishangyibuClick;

  private View tvDianjicuhaopingClick;

  private View tvTijaodingdanClick;

  private View imgJiahaoClick;

  private View imgJiajidingdanClick;

  private View imgWenhaoClick;

  private View linJiajidingdanClick;

  private View linDaijinjuanjinerClick;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window; the content view must already be set when this runs.
   */
  public XuansangjinerActivity_ViewBinding(XuansangjinerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws at bind time, and
   * the quoted text names the field or method in the error message.
   */
  public XuansangjinerActivity_ViewBinding(final XuansangjinerActivity target, View source) {
    this.target = target;

    target.viewCuhaoping = Utils.findRequiredView(source, R.id.view_cuhaoping, "field 'viewCuhaoping'");
    // One local is reused for each clickable view; it is stored in the matching *Click field
    // before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.lin_cuhaoping, "field 'linCuhaoping' and method 'onViewClicked'");
    target.linCuhaoping = Utils.castView(view, R.id.lin_cuhaoping, "field 'linCuhaoping'", LinearLayout.class);
    linCuhaopingClick = view;
    // The debouncing listener filters rapid repeat taps before forwarding to onViewClicked, which
    // must tell the sources apart by the id of p0 because all ten views share it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_fujiafuwu, "field 'lin_fujiafuwu' and method 'onViewClicked'");
    target.lin_fujiafuwu = Utils.castView(view, R.id.lin_fujiafuwu, "field 'lin_fujiafuwu'", LinearLayout.class);
    linFujiafuwuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound with findRequiredViewAsType are display or container views only; they get no
    // listener and no *Click field.
    target.linCuhaopingyincang = Utils.findRequiredViewAsType(source, R.id.lin_cuhaopingyincang, "field 'linCuhaopingyincang'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_fanhuishangyibu, "field 'tvFanhuishangyibu' and method 'onViewClicked'");
    target.tvFanhuishangyibu = Utils.castView(view, R.id.tv_fanhuishangyibu, "field 'tvFanhuishangyibu'", TextView.class);
    tvFanhuishangyibuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dianjicuhaoping, "field 'tv_dianjicuhaoping' and method 'onViewClicked'");
    target.tv_dianjicuhaoping = Utils.castView(view, R.id.tv_dianjicuhaoping, "field 'tv_dianjicuhaoping'", TextView.class);
    tvDianjicuhaopingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tijaodingdan, "field 'tvTijaodingdan' and method 'onViewClicked'");
    target.tvTijaodingdan = Utils.castView(view, R.id.tv_tijaodingdan, "field 'tvTijaodingdan'", TextView.class);
    tvTijaodingdanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reDibu = Utils.findRequiredViewAsType(source, R.id.re_dibu, "field 'reDibu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_jiahao, "field 'imgJiahao' and method 'onViewClicked'");
    target.imgJiahao = Utils.castView(view, R.id.img_jiahao, "field 'imgJiahao'", AppCompatImageView.class);
    imgJiahaoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_jiajidingdan, "field 'imgJiajidingdan' and method 'onViewClicked'");
    target.imgJiajidingdan = Utils.castView(view, R.id.img_jiajidingdan, "field 'imgJiajidingdan'", AppCompatImageView.class);
    imgJiajidingdanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout must declare this id as a MoneyEditText, or the typed lookup fails.
    target.bindXuansangjiner = Utils.findRequiredViewAsType(source, R.id.bind_xuansangjiner, "field 'bindXuansangjiner'", MoneyEditText.class);
    target.bindJiajifei = Utils.findRequiredViewAsType(source, R.id.bind_jiajifei, "field 'bindJiajifei'", TextView.class);
    target.tv_daijinjuanjiner = Utils.findRequiredViewAsType(source, R.id.tv_daijinjuanjiner, "field 'tv_daijinjuanjiner'", TextView.class);
    target.bindShifujiner = Utils.findRequiredViewAsType(source, R.id.bind_shifujiner, "field 'bindShifujiner'", TextView.class);
    target.tv_daijinjuanxianshi = Utils.findRequiredViewAsType(source, R.id.tv_daijinjuanxianshi, "field 'tv_daijinjuanxianshi'", TextView.class);
    target.bindYouhuijuan = Utils.findRequiredViewAsType(source, R.id.bind_youhuijuan, "field 'bindYouhuijuan'", TextView.class);
    target.bind_cuhaopingfei = Utils.findRequiredViewAsType(source, R.id.bind_cuhaopingfei, "field 'bind_cuhaopingfei'", TextView.class);
    target.bindSangpingzongjia = Utils.findRequiredViewAsType(source, R.id.bind_sangpingzongjia, "field 'bindSangpingzongjia'", TextView.class);
    // These last three views are bound only for their clicks; the activity has no field for them,
    // so this class holds the only reference it needs for unbind.
    view = Utils.findRequiredView(source, R.id.img_wenhao, "method 'onViewClicked'");
    imgWenhaoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_jiajidingdan, "method 'onViewClicked'");
    linJiajidingdanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_daijinjuanjiner, "method 'onViewClicked'");
    linDaijinjuanjinerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field first, so any later call sees null and throws
    // instead of clearing twice.
    XuansangjinerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field assigned in the constructor so the activity stops referencing the
    // views once they are released.
    target.viewCuhaoping = null;
    target.linCuhaoping = null;
    target.lin_fujiafuwu = null;
    target.linCuhaopingyincang = null;
    target.tvFanhuishangyibu = null;
    target.tv_dianjicuhaoping = null;
    target.tvTijaodingdan = null;
    target.reDibu = null;
    target.imgJiahao = null;
    target.imgJiajidingdan = null;
    target.bindXuansangjiner = null;
    target.bindJiajifei = null;
    target.tv_daijinjuanjiner = null;
    target.bindShifujiner = null;
    target.tv_daijinjuanxianshi = null;
    target.bindYouhuijuan = null;
    target.bind_cuhaopingfei = null;
    target.bindSangpingzongjia = null;

    // Listeners are removed before each reference is dropped; each anonymous listener captures
    // target, so leaving it attached would keep the activity reachable from the view.
    linCuhaopingClick.setOnClickListener(null);
    linCuhaopingClick = null;
    linFujiafuwuClick.setOnClickListener(null);
    linFujiafuwuClick = null;
    tvFanhuishangyibuClick.setOnClickListener(null);
    tvFanhuishangyibuClick = null;
    tvDianjicuhaopingClick.setOnClickListener(null);
    tvDianjicuhaopingClick = null;
    tvTijaodingdanClick.setOnClickListener(null);
    tvTijaodingdanClick = null;
    imgJiahaoClick.setOnClickListener(null);
    imgJiahaoClick = null;
    imgJiajidingdanClick.setOnClickListener(null);
    imgJiajidingdanClick = null;
    imgWenhaoClick.setOnClickListener(null);
    imgWenhaoClick = null;
    linJiajidingdanClick.setOnClickListener(null);
    linJiajidingdanClick = null;
    linDaijinjuanjinerClick.setOnClickListener(null);
    linDaijinjuanjinerClick = null;
  }
}
