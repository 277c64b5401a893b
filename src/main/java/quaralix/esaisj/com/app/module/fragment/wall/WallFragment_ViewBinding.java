/*
 * Connects WallFragment's annotated fields and click handler to the inflated view tree, and
 * disconnects them again in unbind. The constructor looks up each required view by id in source
 * and assigns it to the matching target field, casting it where a concrete type is declared. Seven
 * clickable views each get a debouncing listener that forwards to target.onViewClicked. Each of
 * these views is also kept in its own field so that unbind can remove the listener. unbind clears
 * all of these references and may run only once per instance.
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

public class WallFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks that unbind has already
   * run.
   */
  private WallFragment target;

  /**
   * Each of these view fields exists only so that unbind can detach the listener from its
   * clickable view.
   */
  private View view2131297146;

  private View view2131297150;

  private View view2131297143;

  private View view2131297228;

  private View view2131297219;

  private View view2131297100;

  private View view2131297339;

  public WallFragment_ViewBinding(final WallFragment target, View source) {
    this.target = target;

    // Reused for every clickable lookup, so the same view can be cast into a field and also given
    // a listener.
    View view;
    // Each required lookup throws if the id is missing from source, and puts the description
    // string in the message, so a layout without any of these ids fails when binding starts.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.tv_qian = Utils.findRequiredViewAsType(source, R.id.tv_qian, "field 'tv_qian'", TextView.class);
    target.tv_coupon_num = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tv_coupon_num'", TextView.class);
    target.aiv_coupon = Utils.findRequiredViewAsType(source, R.id.aiv_coupon, "field 'aiv_coupon'", AppCompatImageView.class);
    target.vRed = Utils.findRequiredView(source, R.id.v_youhuiquan_red, "field 'vRed'");
    target.v_compensation = Utils.findRequiredView(source, R.id.v_compensation, "field 'v_compensation'");
    // The description names both the field and the method because this single lookup serves the
    // ll_compensation field and its click handler.
    view = Utils.findRequiredView(source, R.id.ll_compensation, "field 'll_compensation' and method 'onViewClicked'");
    target.ll_compensation = Utils.castView(view, R.id.ll_compensation, "field 'll_compensation'", LinearLayout.class);
    view2131297219 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap reaches onViewClicked
    // once and opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_compensation_num = Utils.findRequiredViewAsType(source, R.id.tv_compensation_num, "field 'tv_compensation_num'", TextView.class);
    target.tv_take_count = Utils.findRequiredViewAsType(source, R.id.tv_take_count, "field 'tv_take_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_shouzhimingxi, "field 'lin_shouzhimingxi' and method 'onViewClicked'");
    target.lin_shouzhimingxi = Utils.castView(view, R.id.lin_shouzhimingxi, "field 'lin_shouzhimingxi'", LinearLayout.class);
    view2131297100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the next four need only a listener and no fragment field, so each is held only
    // in its view field.
    view = Utils.findRequiredView(source, R.id.lin_zhanghuchongzhi, "method 'onViewClicked'");
    view2131297146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_zhanghumingxi, "method 'onViewClicked'");
    view2131297150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_yuertixian, "method 'onViewClicked'");
    view2131297143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onViewClicked'");
    view2131297228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_setting, "method 'onViewClicked'");
    view2131297339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WallFragment target = this.target;
    // A second unbind throws instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the old views so they do not outlive the view tree they
    // came from.
    target.srl = null;
    target.tv_qian = null;
    target.tv_coupon_num = null;
    target.aiv_coupon = null;
    target.vRed = null;
    target.v_compensation = null;
    target.ll_compensation = null;
    target.tv_compensation_num = null;
    target.tv_take_count = null;
    target.lin_shouzhimingxi = null;

    // Each listener is detached before its field is nulled, because that field is the only handle
    // on the view left here.
    view2131297219.setOnClickListener(null);
    view2131297219 = null;
    view2131297100.setOnClickListener(null);
    view2131297100 = null;
    view2131297146.setOnClickListener(null);
    view2131297146 = null;
    view2131297150.setOnClickListener(null);
    view2131297150 = null;
    view2131297143.setOnClickListener(null);
    view2131297143 = null;
    view2131297228.setOnClickListener(null);
    view2131297228 = null;
    view2131297339.setOnClickListener(null);
    view2131297339 = null;
  }
}
