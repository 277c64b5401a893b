/*
 * Declares the abstract binding for activity_reset_price, exposing eight views as final typed
 * fields. It declares no bindable variables, so it only gives callers direct access to views. The
 * inflate and bind overloads pass the layout id to ViewDataBinding, which supplies the concrete
 * subclass. That subclass fills the fields through the protected constructor.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import quaralix.esaisj.com.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActivityResetPriceBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ImageView ivAmendsArrow;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPriceAmends;

  @NonNull
  public final TextView tvResetPriceTip;

  /**
   * Receives views already cast from the mapped bindings array; _localFieldCount is the number of
   * observable fields tracked.
   */
  protected ActivityResetPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, EditText etPrice, ImageView ivAmendsArrow, LinearLayout llAmount,
      TextView tvAmount, TextView tvPay, TextView tvPriceAmends, TextView tvResetPriceTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.etPrice = etPrice;
    this.ivAmendsArrow = ivAmendsArrow;
    this.llAmount = llAmount;
    this.tvAmount = tvAmount;
    this.tvPay = tvPay;
    this.tvPriceAmends = tvPriceAmends;
    this.tvResetPriceTip = tvResetPriceTip;
  }

  /**
   * Delegates using the default binding component; attachToRoot controls whether the new tree is
   * added to root.
   */
  @NonNull
  public static ActivityResetPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root provides layout parameters and, when attachToRoot is true, the parent for the inflated
   * tree.
   */
  @NonNull
  @Deprecated
  public static ActivityResetPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResetPriceBinding>inflateInternal(inflater, R.layout.activity_reset_price, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned views are detached.
   */
  @NonNull
  public static ActivityResetPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so no parent layout parameters are applied.
   */
  @NonNull
  @Deprecated
  public static ActivityResetPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityResetPriceBinding>inflateInternal(inflater, R.layout.activity_reset_price, null, false, component);
  }

  /**
   * Wraps a hierarchy already inflated from activity_reset_price using the default component.
   */
  public static ActivityResetPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The returned binding is cast to this type for the reset-price layout id.
   */
  @Deprecated
  public static ActivityResetPriceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityResetPriceBinding)bind(component, view, R.layout.activity_reset_price);
  }
}
