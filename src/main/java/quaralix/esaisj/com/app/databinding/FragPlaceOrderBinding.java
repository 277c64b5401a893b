/*
 * Holds typed references to four views of the frag_place_order layout and one bindable variable, a
 * PlaceOrderFragment. The static inflate and bind methods all reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.frag_place_order. The
 * concrete subclass passes the mapped views through the protected constructor.
 * getPlaceOrderFragment only returns what the subclass's setter stored.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.fragment.placeorder.PlaceOrderFragment;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class FragPlaceOrderBinding extends ViewDataBinding {
  /**
   * Typed as ActionBarCommon here, unlike the plain View field of the same name in
   * FragOrderManageBinding.
   */
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final LinearLayout llTipSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View vTipClose;

  /**
   * Remains null until setPlaceOrderFragment or setVariable with the matching id stores a value.
   */
  @Bindable
  protected PlaceOrderFragment mPlaceOrderFragment;

  /**
   * _localFieldCount sizes the base class's observed-field table; the subclass passes 0.
   */
  protected FragPlaceOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, LinearLayout llTipSearch, RecyclerView rv, View vTipClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.llTipSearch = llTipSearch;
    this.rv = rv;
    this.vTipClose = vTipClose;
  }

  public abstract void setPlaceOrderFragment(@Nullable PlaceOrderFragment placeOrderFragment);

  @Nullable
  public PlaceOrderFragment getPlaceOrderFragment() {
    return mPlaceOrderFragment;
  }

  /**
   * With attachToRoot true the result is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragPlaceOrderBinding>inflateInternal(inflater, R.layout.frag_place_order, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view.
   */
  @NonNull
  public static FragPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragPlaceOrderBinding>inflateInternal(inflater, R.layout.frag_place_order, null, false, component);
  }

  /**
   * Binds a view already holding the frag_place_order hierarchy rather than inflating one.
   */
  @NonNull
  public static FragPlaceOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragPlaceOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragPlaceOrderBinding)bind(component, view, R.layout.frag_place_order);
  }
}
