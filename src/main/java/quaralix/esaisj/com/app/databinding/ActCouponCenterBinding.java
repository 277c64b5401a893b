/*
 * Declares the typed handle for the coupon center layout: fifteen final view fields, including
 * three tab groups named llTab, tvTab and vTab 1 to 3, two RecyclerViews, a MultiStateView and a
 * SmartRefreshLayout. The static inflate and bind methods all target R.layout.act_coupon_center
 * and hand the work to ViewDataBinding. The resulting binding's constructor fills the fields once.
 * No bindable variables are declared, so callers work only through the view fields.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import per.goweii.actionbarex.common.ActionBarCommon;
import quaralix.esaisj.com.app.R;

public abstract class ActCouponCenterBinding extends ViewDataBinding {
  /**
   * Each view field is set once from the constructor and never reassigned.
   */
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final LinearLayout llTab2;

  @NonNull
  public final LinearLayout llTab3;

  @NonNull
  public final MultiStateView msv;

  @NonNull
  public final RelativeLayout rltRule;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvUnreceived;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  /**
   * The vTab fields are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View vTab1;

  @NonNull
  public final View vTab2;

  @NonNull
  public final View vTab3;

  /**
   * View arguments arrive in the same order as the fields; _localFieldCount goes to
   * ViewDataBinding as the number of observable fields it tracks.
   */
  protected ActCouponCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, ActionBarCommon abc, LinearLayout llTab1, LinearLayout llTab2, LinearLayout llTab3, MultiStateView msv, RelativeLayout rltRule, RecyclerView rv, RecyclerView rvUnreceived, SmartRefreshLayout srl, TextView tvTab1, TextView tvTab2, TextView tvTab3, View vTab1, View vTab2, View vTab3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.llTab1 = llTab1;
    this.llTab2 = llTab2;
    this.llTab3 = llTab3;
    this.msv = msv;
    this.rltRule = rltRule;
    this.rv = rv;
    this.rvUnreceived = rvUnreceived;
    this.srl = srl;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.vTab1 = vTab1;
    this.vTab2 = vTab2;
    this.vTab3 = vTab3;
  }

  /**
   * Uses the default binding component; with attachToRoot true the tree is added to root,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActCouponCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same inflation with an explicit component, always against act_coupon_center.
   */
  @NonNull
  @Deprecated
  public static ActCouponCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActCouponCenterBinding>inflateInternal(inflater, R.layout.act_coupon_center, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static ActCouponCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCouponCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActCouponCenterBinding>inflateInternal(inflater, R.layout.act_coupon_center, null, false, component);
  }

  /**
   * Wraps an already inflated tree; the view must come from act_coupon_center since the lookup
   * uses that layout id.
   */
  public static ActCouponCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding found for the view belongs to this layout.
   */
  @Deprecated
  public static ActCouponCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActCouponCenterBinding)bind(component, view, R.layout.act_coupon_center);
  }
}
