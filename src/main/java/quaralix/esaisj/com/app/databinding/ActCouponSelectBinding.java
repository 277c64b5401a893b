/*
 * Declares the typed handle for the coupon selection layout, with three views: an ActionBarCommon,
 * a RecyclerView and a TextView named tvOk. Each inflate and bind overload uses
 * R.layout.act_coupon_select. The plain overloads pass DataBindingUtil's default component to the
 * deprecated ones, which call into ViewDataBinding. No bindable variables are declared.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import per.goweii.actionbarex.common.ActionBarCommon;
import quaralix.esaisj.com.app.R;

public abstract class ActCouponSelectBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvOk;

  /**
   * Stores the three views passed in by the concrete binding; _localFieldCount goes to
   * ViewDataBinding as its observed-field count.
   */
  protected ActCouponSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, ActionBarCommon abc, RecyclerView rv, TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.rv = rv;
    this.tvOk = tvOk;
  }

  /**
   * With attachToRoot true the tree is added to root, otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActCouponSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCouponSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActCouponSelectBinding>inflateInternal(inflater, R.layout.act_coupon_select, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ActCouponSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCouponSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActCouponSelectBinding>inflateInternal(inflater, R.layout.act_coupon_select, null, false, component);
  }

  /**
   * Wraps an existing tree that must come from act_coupon_select.
   */
  public static ActCouponSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding found for the view belongs to this layout.
   */
  @Deprecated
  public static ActCouponSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActCouponSelectBinding)bind(component, view, R.layout.act_coupon_select);
  }
}
