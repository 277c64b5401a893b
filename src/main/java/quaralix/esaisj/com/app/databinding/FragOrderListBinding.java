/*
 * Holds typed references to the views of the frag_order_list layout and two bindable variables: an
 * OrderManageViewModel and an OrderListFragment. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.frag_order_list. The
 * concrete subclass FragOrderListBindingImpl passes the six views through the protected
 * constructor. The getters here only read the protected variable fields; writing them is left to
 * the subclass's setters.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.fragment.ordermanage.OrderListFragment;
import quaralix.esaisj.com.app.viewmodel.OrderManageViewModel;

public abstract class FragOrderListBinding extends ViewDataBinding {
  @NonNull
  public final MultiStateView msv;

  @NonNull
  public final RelativeLayout rlPay;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvPayTogether;

  /**
   * Written only through the subclass's setter, directly or via setVariable, so it stays null
   * until one of them runs.
   */
  @Bindable
  protected OrderManageViewModel mOrderManageViewModel;

  @Bindable
  protected OrderListFragment mOrderListFragment;

  /**
   * _localFieldCount sizes the base class's table of observed fields. The view arguments arrive
   * already cast from the subclass's mapped bindings array.
   */
  protected FragOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiStateView msv, RelativeLayout rlPay, RecyclerView rvOrder, SmartRefreshLayout srl,
      TextView tvCancelOrder, TextView tvPayTogether) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msv = msv;
    this.rlPay = rlPay;
    this.rvOrder = rvOrder;
    this.srl = srl;
    this.tvCancelOrder = tvCancelOrder;
    this.tvPayTogether = tvPayTogether;
  }

  /**
   * Implemented by the subclass, which stores the value in mOrderManageViewModel for the getter
   * below.
   */
  public abstract void setOrderManageViewModel(@Nullable OrderManageViewModel orderManageViewModel);

  @Nullable
  public OrderManageViewModel getOrderManageViewModel() {
    return mOrderManageViewModel;
  }

  public abstract void setOrderListFragment(@Nullable OrderListFragment orderListFragment);

  @Nullable
  public OrderListFragment getOrderListFragment() {
    return mOrderListFragment;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters, as LayoutInflater does.
   */
  @NonNull
  public static FragOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragOrderListBinding>inflateInternal(inflater, R.layout.frag_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets layout parameters only once it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragOrderListBinding>inflateInternal(inflater, R.layout.frag_order_list, null, false, component);
  }

  @NonNull
  public static FragOrderListBinding bind(@NonNull View view) {
    // Wraps a view that already holds the frag_order_list hierarchy instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragOrderListBinding)bind(component, view, R.layout.frag_order_list);
  }
}
