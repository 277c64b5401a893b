/*
 * Binds WallActivity's layout views to its fields and sends clicks on nine of them to one handler,
 * then undoes both in unbind. The constructor looks up each id under a root view, casts it to the
 * field's type and assigns it to the activity. It also keeps its own reference to each view that
 * gets a click listener. unbind may run only once; after it, the activity's fields are null and
 * those nine views carry no listeners.
 */
package quaralix.esaisj.com.app.module.fragment.wall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.com.app.R;

public class WallActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so that unbind can null the activity's fields; the null value afterwards is
   * what unbind's guard checks to detect a second call.
   */
  private WallActivity target;

  /**
   * Views that received a click listener, kept here because unbind needs them after it has already
   * cleared the activity's own references; each is set once in the constructor.
   */
  private View llCouponView;
  private View llCompensationView;
  private View linZhanghuchongzhiPinganView;
  private View linZhanghuchongzhiView;
  private View linShouzhimingxiView;
  private View linZhanghumingxiView;
  private View linYuertixianView;
  private View llPaySettingView;
  private View linYuertixianPinganView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs, or the required lookups below fail.
   */
  public WallActivity_ViewBinding(WallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: an id missing from source makes Utils throw, with the quoted
   * field description in the message, so the layout must contain all of these ids.
   */
  public WallActivity_ViewBinding(final WallActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one step, so a view of the wrong class fails here
    // at bind time rather than later when the field is used.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.tv_qian = Utils.findRequiredViewAsType(source, R.id.tv_qian, "field 'tv_qian'", TextView.class);
    target.tv_qian_pingan = Utils.findRequiredViewAsType(source, R.id.tv_qian_pingan, "field 'tv_qian_pingan'", TextView.class);
    target.ll_pingan_yue = Utils.findRequiredViewAsType(source, R.id.ll_pingan_yue, "field 'll_pingan_yue'", LinearLayout.class);
    target.tv_coupon_num = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tv_coupon_num'", TextView.class);
    target.aiv_coupon = Utils.findRequiredViewAsType(source, R.id.aiv_coupon, "field 'aiv_coupon'", AppCompatImageView.class);
    // vRed and v_compensation are typed as plain View, so no cast is applied and any view class
    // with these ids is accepted.
    target.vRed = Utils.findRequiredView(source, R.id.v_youhuiquan_red, "field 'vRed'");
    target.v_compensation = Utils.findRequiredView(source, R.id.v_compensation, "field 'v_compensation'");
    // Temporary reused for each clickable view: it is looked up as a plain View, cast for the
    // activity's field, and the uncast reference is kept for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'll_coupon' and method 'onViewClicked'");
    target.ll_coupon = Utils.castView(view, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    llCouponView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been released, so a fast double tap calls onViewClicked once. All nine views share that
    // method, so the view passed in is the only way to tell which one was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_compensation, "field 'll_compensation' and method 'onViewClicked'");
    target.ll_compensation = Utils.castView(view, R.id.ll_compensation, "field 'll_compensation'", LinearLayout.class);
    llCompensationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_compensation_num = Utils.findRequiredViewAsType(source, R.id.tv_compensation_num, "field 'tv_compensation_num'", TextView.class);
    target.tv_take_count = Utils.findRequiredViewAsType(source, R.id.tv_take_count, "field 'tv_take_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_zhanghuchongzhi_pingan, "field 'lin_zhanghuchongzhi_pingan' and method 'onViewClicked'");
    // Cast to TextView, unlike the LinearLayout rows, so the layout must declare this id as a
    // TextView or a subclass of it.
    target.lin_zhanghuchongzhi_pingan = Utils.castView(view, R.id.lin_zhanghuchongzhi_pingan, "field 'lin_zhanghuchongzhi_pingan'", TextView.class);
    linZhanghuchongzhiPinganView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_zhanghuchongzhi, "field 'lin_zhanghuchongzhi' and method 'onViewClicked'");
    target.lin_zhanghuchongzhi = Utils.castView(view, R.id.lin_zhanghuchongzhi, "field 'lin_zhanghuchongzhi'", TextView.class);
    linZhanghuchongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_take_count_pingan = Utils.findRequiredViewAsType(source, R.id.tv_take_count_pingan, "field 'tv_take_count_pingan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_shouzhimingxi, "field 'lin_shouzhimingxi' and method 'onViewClicked'");
    target.lin_shouzhimingxi = Utils.castView(view, R.id.lin_shouzhimingxi, "field 'lin_shouzhimingxi'", LinearLayout.class);
    linShouzhimingxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_zhanghumingxi, "field 'lin_zhanghumingxi' and method 'onViewClicked'");
    target.lin_zhanghumingxi = Utils.castView(view, R.id.lin_zhanghumingxi, "field 'lin_zhanghumingxi'", LinearLayout.class);
    linZhanghumingxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_button = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'll_button'", LinearLayout.class);
    target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", LinearLayout.class);
    target.ll_money_pingan = Utils.findRequiredViewAsType(source, R.id.ll_money_pingan, "field 'll_money_pingan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_yuertixian, "field 'lin_yuertixian' and method 'onViewClicked'");
    target.lin_yuertixian = Utils.castView(view, R.id.lin_yuertixian, "field 'lin_yuertixian'", TextView.class);
    linYuertixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_setting, "field 'll_pay_setting' and method 'onViewClicked'");
    target.ll_pay_setting = Utils.castView(view, R.id.ll_pay_setting, "field 'll_pay_setting'", LinearLayout.class);
    llPaySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_yue_tip = Utils.findRequiredViewAsType(source, R.id.iv_yue_tip, "field 'iv_yue_tip'", AppCompatImageView.class);
    target.iv_pinganyue_tip = Utils.findRequiredViewAsType(source, R.id.iv_pinganyue_tip, "field 'iv_pinganyue_tip'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_yuertixian_pingan, "field 'lin_yuertixian_pingan' and method 'onViewClicked'");
    target.lin_yuertixian_pingan = Utils.castView(view, R.id.lin_yuertixian_pingan, "field 'lin_yuertixian_pingan'", TextView.class);
    linYuertixianPinganView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local before the field is cleared so the assignments below still reach the
    // activity; a second call finds null and throws instead.
    WallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field this binding set on the activity, so after unbind any use of them in the
    // activity sees null.
    target.srl = null;
    target.tv_qian = null;
    target.tv_qian_pingan = null;
    target.ll_pingan_yue = null;
    target.tv_coupon_num = null;
    target.aiv_coupon = null;
    target.vRed = null;
    target.v_compensation = null;
    target.ll_coupon = null;
    target.ll_compensation = null;
    target.tv_compensation_num = null;
    target.tv_take_count = null;
    target.lin_zhanghuchongzhi_pingan = null;
    target.lin_zhanghuchongzhi = null;
    target.tv_take_count_pingan = null;
    target.lin_shouzhimingxi = null;
    target.lin_zhanghumingxi = null;
    target.ll_button = null;
    target.ll_money = null;
    target.ll_money_pingan = null;
    target.lin_yuertixian = null;
    target.ll_pay_setting = null;
    target.iv_yue_tip = null;
    target.iv_pinganyue_tip = null;
    target.lin_yuertixian_pingan = null;

    // Each anonymous listener captures target, so removing the listeners keeps the views from
    // holding the activity reachable; these fields are then nulled as well.
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    llCompensationView.setOnClickListener(null);
    llCompensationView = null;
    linZhanghuchongzhiPinganView.setOnClickListener(null);
    linZhanghuchongzhiPinganView = null;
    linZhanghuchongzhiView.setOnClickListener(null);
    linZhanghuchongzhiView = null;
    linShouzhimingxiView.setOnClickListener(null);
    linShouzhimingxiView = null;
    linZhanghumingxiView.setOnClickListener(null);
    linZhanghumingxiView = null;
    linYuertixianView.setOnClickListener(null);
    linYuertixianView = null;
    llPaySettingView.setOnClickListener(null);
    llPaySettingView = null;
    linYuertixianPinganView.setOnClickListener(null);
    linYuertixianPinganView = null;
  }
}
