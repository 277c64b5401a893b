/*
 * Wires DasangshifuActivity's four view fields and its two click targets to views found in a root
 * view, then undoes all of it in unbind. Both click targets route through the single onViewClicked
 * method, which tells them apart by view id.
 */
package quaralix.esaisj.com.app.module.fragment.order.sangjiadasang;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quaralix.esaisj.basic_utils.MoneyEditText;
import quaralix.esaisj.com.app.R;

public class DasangshifuActivity_ViewBinding implements Unbinder {
  private DasangshifuActivity target;

  /**
   * The clicked views are kept so unbind can remove the listeners set on them.
   */
  private View zhifushangjinView;

  private View dasangjinlvView;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity layout.
   */
  public DasangshifuActivity_ViewBinding(DasangshifuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DasangshifuActivity_ViewBinding(final DasangshifuActivity target, View source) {
    this.target = target;

    View view;
    target.etDasangjiner = Utils.findRequiredViewAsType(source, R.id.et_dasangjiner, "field 'etDasangjiner'", MoneyEditText.class);
    target.etDasangshuoming = Utils.findRequiredViewAsType(source, R.id.et_dasangshuoming, "field 'etDasangshuoming'", EditText.class);
    target.tvDingdanbiaohao = Utils.findRequiredViewAsType(source, R.id.tv_dingdanbiaohao, "field 'tvDingdanbiaohao'", TextView.class);
    target.tvSasangshifu = Utils.findRequiredViewAsType(source, R.id.tv_sasangshifu, "field 'tvSasangshifu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zhifushangjin, "method 'onViewClicked'");
    zhifushangjinView = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until it
    // re-enables itself, so a quick double tap does not open two screens or repeat the amount
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_dasangjinlv, "method 'onViewClicked'");
    dasangjinlvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DasangshifuActivity target = this.target;
    // Calling unbind twice throws. Listeners are removed before the view references are dropped,
    // so the views stop holding the anonymous listeners that reference the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDasangjiner = null;
    target.etDasangshuoming = null;
    target.tvDingdanbiaohao = null;
    target.tvSasangshifu = null;

    zhifushangjinView.setOnClickListener(null);
    zhifushangjinView = null;
    dasangjinlvView.setOnClickListener(null);
    dasangjinlvView = null;
  }
}
