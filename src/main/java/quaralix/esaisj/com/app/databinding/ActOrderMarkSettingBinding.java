/*
 * Declares typed fields for the act_order_mark_setting layout, which holds an action bar, a
 * MultiStateView, a list and an add text, plus static ways to inflate that layout or bind a view
 * made from it. The inflate forms without a component, and the one-argument bind, fill in
 * DataBindingUtil's default component. They then forward to the deprecated forms, which pass
 * R.layout.act_order_mark_setting to the base class and cast the result.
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

import com.kennyc.view.MultiStateView;

import quaralix.esaisj.com.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActOrderMarkSettingBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final MultiStateView msv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAdd;

  /**
   * Each view is stored in the final field of the same name; the subclass supplies them in this
   * order after casting its mapped slots.
   */
  protected ActOrderMarkSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, MultiStateView msv, RecyclerView rv, TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.msv = msv;
    this.rv = rv;
    this.tvAdd = tvAdd;
  }

  @NonNull
  public static ActOrderMarkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActOrderMarkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActOrderMarkSettingBinding)ViewDataBinding.<ActOrderMarkSettingBinding>inflateInternal(inflater, R.layout.act_order_mark_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActOrderMarkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActOrderMarkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the view gets no layout parameters from a parent and must be
    // added by the caller.
    return (ActOrderMarkSettingBinding)ViewDataBinding.<ActOrderMarkSettingBinding>inflateInternal(inflater, R.layout.act_order_mark_setting, null, false, component);
  }

  public static ActOrderMarkSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActOrderMarkSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that was inflated from act_order_mark_setting.
    return (ActOrderMarkSettingBinding)bind(component, view, R.layout.act_order_mark_setting);
  }
}
