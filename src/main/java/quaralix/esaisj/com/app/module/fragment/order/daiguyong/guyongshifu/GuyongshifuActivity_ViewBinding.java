/*
 * Links each field of GuyongshifuActivity to its view in the layout and clears those links again.
 * The constructor looks up every required view by id in the given root view and stores it in the
 * matching field of the activity. Only the coupon row also gets a click listener, which forwards
 * taps to onViewClicked. unbind nulls every field, detaches that listener, and may run only once.
 */
package quaralix.esaisj.com.app.module.fragment.order.daiguyong.guyongshifu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quaralix.esaisj.com.app.R;

public class GuyongshifuActivity_ViewBinding implements Unbinder {
  private GuyongshifuActivity target;

  /**
   * Kept so that unbind can remove the click listener from the coupon row after the field on the
   * activity has been nulled.
   */
  private View view7f090403;

  public GuyongshifuActivity_ViewBinding(GuyongshifuActivity target) {
    // With no root view given, the search starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GuyongshifuActivity_ViewBinding(final GuyongshifuActivity target, View source) {
    this.target = target;

    View view;
    target.tvSangpinshuliang = Utils.findRequiredViewAsType(source, R.id.tv_sangpinshuliang, "field 'tvSangpinshuliang'", TextView.class);
    target.tvSangpinjiage = Utils.findRequiredViewAsType(source, R.id.tv_sangpinjiage, "field 'tvSangpinjiage'", TextView.class);
    target.tv_shifujiner = Utils.findRequiredViewAsType(source, R.id.tv_shifujiner, "field 'tv_shifujiner'", TextView.class);
    target.tv_shifubaojia = Utils.findRequiredViewAsType(source, R.id.tv_shifubaojia, "field 'tv_shifubaojia'", TextView.class);
    target.re_queding = Utils.findRequiredViewAsType(source, R.id.re_queding, "field 're_queding'", LinearLayout.class);
    target.tvDaijinjuanxianshi = Utils.findRequiredViewAsType(source, R.id.tv_daijinjuanxianshi, "field 'tvDaijinjuanxianshi'", TextView.class);
    target.tvDaijinjuanjiner = Utils.findRequiredViewAsType(source, R.id.tv_daijinjuanjiner, "field 'tvDaijinjuanjiner'", TextView.class);
    target.tvDaijinjuan = Utils.findRequiredViewAsType(source, R.id.tv_daijinjuan, "field 'tvDaijinjuan'", TextView.class);
    target.lltCouponPriceHint = Utils.findRequiredViewAsType(source, R.id.llt_coupon_price_hint, "field 'lltCouponPriceHint'", LinearLayout.class);
    target.tvCouponPriceHint = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price_hint, "field 'tvCouponPriceHint'", TextView.class);
    // findRequiredView fails when the id is missing from the layout, and the message string names
    // the field and method involved. The same view is stored both on the activity and here.
    view = Utils.findRequiredView(source, R.id.lin_daijinjuanjiner, "field 'linDaijinjuanjiner' and method 'onViewClicked'");
    target.linDaijinjuanjiner = view;
    view7f090403 = view;
    // DebouncingOnClickListener forwards the click to onViewClicked, which checks the view id
    // before acting.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_coupon_title = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tv_coupon_title'", TextView.class);
    target.ll_baojia_zhekou = Utils.findRequiredViewAsType(source, R.id.ll_baojia_zhekou, "field 'll_baojia_zhekou'", LinearLayout.class);
    target.ll_zhekouqian = Utils.findRequiredViewAsType(source, R.id.ll_zhekouqian, "field 'll_zhekouqian'", LinearLayout.class);
    target.tv_baojia_zhekou = Utils.findRequiredViewAsType(source, R.id.tv_baojia_zhekou, "field 'tv_baojia_zhekou'", TextView.class);
    target.tv_xianshi_zhekou = Utils.findRequiredViewAsType(source, R.id.tv_xianshi_zhekou, "field 'tv_xianshi_zhekou'", TextView.class);
    target.tv_zhekouqian = Utils.findRequiredViewAsType(source, R.id.tv_zhekouqian, "field 'tv_zhekouqian'", TextView.class);
    target.iv_zhe = Utils.findRequiredViewAsType(source, R.id.iv_zhe, "field 'iv_zhe'", AppCompatImageView.class);
    target.iv_quan = Utils.findRequiredViewAsType(source, R.id.iv_quan, "field 'iv_quan'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    GuyongshifuActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSangpinshuliang = null;
    target.tvSangpinjiage = null;
    target.tv_shifujiner = null;
    target.tv_shifubaojia = null;
    target.re_queding = null;
    target.tvDaijinjuanxianshi = null;
    target.tvDaijinjuanjiner = null;
    target.tvDaijinjuan = null;
    target.lltCouponPriceHint = null;
    target.tvCouponPriceHint = null;
    target.linDaijinjuanjiner = null;
    target.tv_coupon_title = null;
    target.ll_baojia_zhekou = null;
    target.ll_zhekouqian = null;
    target.tv_baojia_zhekou = null;
    target.tv_xianshi_zhekou = null;
    target.tv_zhekouqian = null;
    target.iv_zhe = null;
    target.iv_quan = null;

    // Removing the listener means the view no longer holds a callback into the unbound activity.
    view7f090403.setOnClickListener(null);
    view7f090403 = null;
  }
}
