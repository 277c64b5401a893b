/*
 * Holds typed references to the thirteen views of the frag_order_manage layout and two bindable
 * variables: an OrderManageViewModel and an OrderManageFragment. Every static inflate and bind
 * overload funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.frag_order_manage. The concrete subclass supplies the views through the protected
 * constructor, taking each from a slot of its mapped array. The getters read the protected
 * variable fields, which only the subclass's setters write.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.fragment.ordermanage.OrderManageFragment;
import quaralix.esaisj.com.app.viewmodel.OrderManageViewModel;

public abstract class FragOrderManageBinding extends ViewDataBinding {
  /**
   * Typed only as View, so a caller needing a specific widget has to cast it.
   */
  @NonNull
  public final View abc;

  @NonNull
  public final AppCompatImageView aivFilter;

  @NonNull
  public final LinearLayout llFilterContent;

  @NonNull
  public final RelativeLayout llMenu;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvHighOpinionReview;

  @NonNull
  public final TextView tvOrderFlag;

  @NonNull
  public final TextView tvOrderLabel;

  @NonNull
  public final TextView tvOrderServiceType;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final ViewPager vpContain;

  /**
   * Stays null until setOrderManageViewModel or a matching setVariable call stores a value.
   */
  @Bindable
  protected OrderManageViewModel mOrderManageViewModel;

  @Bindable
  protected OrderManageFragment mOrderManageFragment;

  /**
   * Parameters follow alphabetical field order, not layout order, so the subclass picks the slot
   * for each. For example, llMenu is the fourth argument and comes from slot 4, while rlTab, the
   * fifth, comes from slot 2.
   */
  protected FragOrderManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View abc, AppCompatImageView aivFilter, LinearLayout llFilterContent, RelativeLayout llMenu,
      RelativeLayout rlTab, SlidingTabLayout tabLayout, TextView tvHighOpinionReview,
      TextView tvOrderFlag, TextView tvOrderLabel, TextView tvOrderServiceType, TextView tvOrderTime,
      TextView tvOrderType, ViewPager vpContain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.aivFilter = aivFilter;
    this.llFilterContent = llFilterContent;
    this.llMenu = llMenu;
    this.rlTab = rlTab;
    this.tabLayout = tabLayout;
    this.tvHighOpinionReview = tvHighOpinionReview;
    this.tvOrderFlag = tvOrderFlag;
    this.tvOrderLabel = tvOrderLabel;
    this.tvOrderServiceType = tvOrderServiceType;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderType = tvOrderType;
    this.vpContain = vpContain;
  }

  public abstract void setOrderManageViewModel(@Nullable OrderManageViewModel orderManageViewModel);

  @Nullable
  public OrderManageViewModel getOrderManageViewModel() {
    return mOrderManageViewModel;
  }

  /**
   * Implemented by the subclass, which stores the value in mOrderManageFragment for the getter
   * below.
   */
  public abstract void setOrderManageFragment(@Nullable OrderManageFragment orderManageFragment);

  @Nullable
  public OrderManageFragment getOrderManageFragment() {
    return mOrderManageFragment;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragOrderManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragOrderManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragOrderManageBinding>inflateInternal(inflater, R.layout.frag_order_manage, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment; the caller must add the returned root view itself.
   */
  @NonNull
  public static FragOrderManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragOrderManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragOrderManageBinding>inflateInternal(inflater, R.layout.frag_order_manage, null, false, component);
  }

  /**
   * Binds a view that already contains the frag_order_manage hierarchy instead of inflating one.
   */
  @NonNull
  public static FragOrderManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragOrderManageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragOrderManageBinding)bind(component, view, R.layout.frag_order_manage);
  }
}
