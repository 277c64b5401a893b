/*
 * Abstract binding for the activity_outstanding_orders layout. It exposes the action bar, the
 * content RecyclerView and the top cue text as final fields, plus one bindable click-handler
 * variable. Each inflate and bind overload resolves to ViewDataBinding.inflateInternal or bind
 * with this layout id. The component-free overloads supply DataBindingUtil.getDefaultComponent().
 * The subclass implements setClick and uses mClick.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.activity.account.OutstandingOrdersActivity;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActivityOutstandingOrdersBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvTopCue;

  /**
   * Protected so the subclass setter assigns it directly. It is null until setClick runs.
   */
  @Bindable

  protected OutstandingOrdersActivity.ClickEvent mClick;

  /**
   * Only stores views the subclass has already resolved from its bindings array. _localFieldCount
   * goes unchanged to ViewDataBinding.
   */
  protected ActivityOutstandingOrdersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActionBarCommon abc, RecyclerView rvContent, TextView tvTopCue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.rvContent = rvContent;
    this.tvTopCue = tvTopCue;
  }

  public abstract void setClick(@Nullable
  OutstandingOrdersActivity.ClickEvent Click);

  @Nullable
  public OutstandingOrdersActivity.ClickEvent getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityOutstandingOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root. With false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOutstandingOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOutstandingOrdersBinding>inflateInternal(inflater, R.layout.activity_outstanding_orders, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOutstandingOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with a null root and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOutstandingOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<ActivityOutstandingOrdersBinding>inflateInternal(inflater, R.layout.activity_outstanding_orders, null, false, component);
  }

  public static ActivityOutstandingOrdersBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOutstandingOrdersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_outstanding_orders.
    return (ActivityOutstandingOrdersBinding)bind(component, view, R.layout.activity_outstanding_orders);
  }
}
