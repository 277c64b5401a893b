/*
 * Abstract data binding for the act_order_search layout. It holds final references to the toolbar,
 * the search row with its field, icon and button text, the refresh container, the state view and
 * the order list, plus two bindable variables: an OrderManageViewModel and a SearchOrderActivity.
 * The inflate overloads build the view tree from that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * The forms that take no component pass DataBindingUtil.getDefaultComponent(). A subclass supplies
 * the views through the constructor and implements the two setters, whose values the getters read
 * back.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import quaralix.esaisj.com.app.module.activity.search.SearchOrderActivity;
import quaralix.esaisj.com.app.viewmodel.OrderManageViewModel;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActOrderSearchBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abcToolbar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final MultiStateView msv;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvSearch;

  /**
   * Holds null until setOrderManageViewModel stores a value, so getOrderManageViewModel can return
   * null.
   */
  @Bindable
  protected OrderManageViewModel mOrderManageViewModel;

  @Bindable
  protected SearchOrderActivity mSearchOrderActivity;

  /**
   * The view arguments arrive already cast by the subclass and are stored once, so these fields
   * never change after construction.
   */
  protected ActOrderSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abcToolbar, EditText etSearch, ImageView ivSearch, MultiStateView msv,
      RelativeLayout rlSearch, RecyclerView rvOrder, SmartRefreshLayout srl, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abcToolbar = abcToolbar;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.msv = msv;
    this.rlSearch = rlSearch;
    this.rvOrder = rvOrder;
    this.srl = srl;
    this.tvSearch = tvSearch;
  }

  public abstract void setOrderManageViewModel(@Nullable OrderManageViewModel orderManageViewModel);

  @Nullable
  public OrderManageViewModel getOrderManageViewModel() {
    return mOrderManageViewModel;
  }

  public abstract void setSearchOrderActivity(@Nullable SearchOrderActivity searchOrderActivity);

  @Nullable
  public SearchOrderActivity getSearchOrderActivity() {
    return mSearchOrderActivity;
  }

  @NonNull
  public static ActOrderSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Works the same as the four-argument form with the default component. With attachToRoot true,
    // the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActOrderSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActOrderSearchBinding>inflateInternal(inflater, R.layout.act_order_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActOrderSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and false, so the returned root is attached to nothing and the
    // caller must add it to a view tree.
    return ViewDataBinding.<ActOrderSearchBinding>inflateInternal(inflater, R.layout.act_order_search, null, false, component);
  }

  public static ActOrderSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActOrderSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from act_order_search, because the lookup is keyed by
    // that layout id.
    return (ActOrderSearchBinding)bind(component, view, R.layout.act_order_search);
  }
}
