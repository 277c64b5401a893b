/*
 * Binds the activity's annotated fields to views under a root and routes clicks. The one-argument
 * constructor uses the window's decor view as the root. Each field is looked up by id with a
 * required-view check and cast to its declared type. The three clickable views get debouncing
 * listeners that all call onViewClicked, which switches on the view id. Those views are kept here
 * so unbind can detach their listeners; unbind clears the target's fields and may run only once.
 */
package quaralix.esaisj.com.app.module.fragment.order.shouhoupeichang.shouhouxiangqing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quaralix.esaisj.com.app.R;

public class ShouhoupeichangxiangqingActivity_ViewBinding implements Unbinder {
  private ShouhoupeichangxiangqingActivity target;

  /**
   * References to the clickable views, kept only so unbind can remove their listeners.
   */
  private View woyaoliuyanView;
  private View congxinshenqingView;
  private View reapplyView;

  public ShouhoupeichangxiangqingActivity_ViewBinding(ShouhoupeichangxiangqingActivity target) {
    // The layout must already be set on the window, because every lookup below is required and
    // fails if its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  public ShouhoupeichangxiangqingActivity_ViewBinding(final ShouhoupeichangxiangqingActivity target,
      View source) {
    this.target = target;

    // The string names the field in the exception thrown when the id is absent or the view has a
    // different type.
    target.tvZhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_zhuangtai, "field 'tvZhuangtai'", TextView.class);
    target.tvShijan = Utils.findRequiredViewAsType(source, R.id.tv_shijan, "field 'tvShijan'", TextView.class);
    target.linShifouyishangmen = Utils.findRequiredViewAsType(source, R.id.lin_shifouyishangmen, "field 'linShifouyishangmen'", LinearLayout.class);
    target.tvDierhangtishi = Utils.findRequiredViewAsType(source, R.id.tv_dierhangtishi, "field 'tvDierhangtishi'", TextView.class);
    target.tvDisanhangtishi = Utils.findRequiredViewAsType(source, R.id.tv_disanhangtishi, "field 'tvDisanhangtishi'", TextView.class);
    target.tvDisihangtishi = Utils.findRequiredViewAsType(source, R.id.tv_disihangtishi, "field 'tvDisihangtishi'", TextView.class);
    View view;
    // The view is fetched untyped first because it serves both as a field and as a click target;
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.tv_woyaoliuyan, "field 'tvWoyaoliuyan' and method 'onViewClicked'");
    target.tvWoyaoliuyan = Utils.castView(view, R.id.tv_woyaoliuyan, "field 'tvWoyaoliuyan'", TextView.class);
    woyaoliuyanView = view;
    // Debouncing suppresses rapid repeat clicks before forwarding the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_congxinshenqing, "field 'tvCongxinshenqing' and method 'onViewClicked'");
    target.tvCongxinshenqing = Utils.castView(view, R.id.tv_congxinshenqing, "field 'tvCongxinshenqing'", TextView.class);
    congxinshenqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlReapply = Utils.findRequiredViewAsType(source, R.id.rl_reapply, "field 'rlReapply'", RelativeLayout.class);
    target.rvClaimApply = Utils.findRequiredViewAsType(source, R.id.rv_claim_apply, "field 'rvClaimApply'", RecyclerView.class);
    target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    target.ll_wechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'll_wechat'", LinearLayout.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_wechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tv_wechat'", TextView.class);
    target.ll_contact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'll_contact'", LinearLayout.class);
    // tv_reapply has a click handler but no field; its visibility is controlled through the
    // separately bound rl_reapply row.
    view = Utils.findRequiredView(source, R.id.tv_reapply, "method 'onViewClicked'");
    reapplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShouhoupeichangxiangqingActivity target = this.target;
    // A second unbind call throws because target was already cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZhuangtai = null;
    target.tvShijan = null;
    target.linShifouyishangmen = null;
    target.tvDierhangtishi = null;
    target.tvDisanhangtishi = null;
    target.tvDisihangtishi = null;
    target.tvWoyaoliuyan = null;
    target.tvCongxinshenqing = null;
    target.rlReapply = null;
    target.rvClaimApply = null;
    target.ll_phone = null;
    target.ll_wechat = null;
    target.tv_phone = null;
    target.tv_wechat = null;
    target.ll_contact = null;

    // Removing the listeners drops their references to the activity held by the anonymous listener
    // classes.
    woyaoliuyanView.setOnClickListener(null);
    woyaoliuyanView = null;
    congxinshenqingView.setOnClickListener(null);
    congxinshenqingView = null;
    reapplyView.setOnClickListener(null);
    reapplyView = null;
  }
}
