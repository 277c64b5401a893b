/*
 * Declares the view-holding base for the act_good_map layout and the static ways to get one. The
 * inflate overloads go through inflateInternal and bind goes through the base bind, both with the
 * act_good_map id; the overloads without a component pass DataBindingUtil's default one.
 * Subclasses supply the two variable setters, and the getters here only read back the fields those
 * setters fill.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import per.goweii.actionbarex.common.ActionBarCommon;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.fragment.placeorder.GoodMapStorageActivity;
import quaralix.esaisj.com.app.viewmodel.GoodMapViewModel;

/**
 * Abstract binding for R.layout.act_good_map: the tool bar, the pager of the two picture pages, and
 * two variables, a GoodMapViewModel and a GoodMapStorageActivity.
 */
public abstract class ActGoodMapBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abcToolbar;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected GoodMapViewModel mGoodMapViewModel;

  @Bindable
  protected GoodMapStorageActivity mGoodMapStorageActivity;

  protected ActGoodMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abcToolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abcToolbar = abcToolbar;
    this.viewPager = viewPager;
  }

  public abstract void setGoodMapViewModel(@Nullable GoodMapViewModel goodMapViewModel);

  /**
   * Returns whatever was last stored, or null if nothing was.
   */
  @Nullable
  public GoodMapViewModel getGoodMapViewModel() {
    return mGoodMapViewModel;
  }

  public abstract void setGoodMapStorageActivity(@Nullable GoodMapStorageActivity goodMapStorageActivity);

  @Nullable
  public GoodMapStorageActivity getGoodMapStorageActivity() {
    return mGoodMapStorageActivity;
  }

  /**
   * attachToRoot works as in LayoutInflater: when true and root is non-null, the new view is added
   * to root.
   */
  @NonNull
  public static ActGoodMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActGoodMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActGoodMapBinding>inflateInternal(inflater, R.layout.act_good_map, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so layout params from a parent are not applied.
   */
  @NonNull
  public static ActGoodMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActGoodMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-less overload, but with the caller's component instead of the default.
    return ViewDataBinding.<ActGoodMapBinding>inflateInternal(inflater, R.layout.act_good_map, null, false, component);
  }

  /**
   * For a view already inflated from act_good_map, such as one set with setContentView.
   */
  public static ActGoodMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActGoodMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so it must come from the act_good_map layout.
    return (ActGoodMapBinding)bind(component, view, R.layout.act_good_map);
  }
}
