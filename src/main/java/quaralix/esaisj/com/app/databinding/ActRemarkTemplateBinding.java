/*
 * Exposes the eight views of act_remark_template that have ids as final fields and provides static
 * inflate and bind entry points. They are an action bar, two LinearLayouts, a NestedScrollView, a
 * RecyclerView, a SmartRefreshLayout and two TextViews. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.act_remark_template, and every bind overload ends
 * in the base bind with the same id. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass locates the views and passes them
 * to the protected constructor.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.com.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActRemarkTemplateBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final NestedScrollView llRv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvTips;

  /**
   * The parameters are ordered by field name. A subclass must line each view up with its matching
   * parameter, because the two LinearLayouts and the two TextViews share types and would compile
   * if swapped.
   */
  protected ActRemarkTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, LinearLayout llAdd, LinearLayout llEmpty, NestedScrollView llRv,
      RecyclerView rv, SmartRefreshLayout srl, TextView tvAdd, TextView tvTips) {
    // The base class is set up with the root and field count before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.llAdd = llAdd;
    this.llEmpty = llEmpty;
    this.llRv = llRv;
    this.rv = rv;
    this.srl = srl;
    this.tvAdd = tvAdd;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ActRemarkTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActRemarkTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActRemarkTemplateBinding>inflateInternal(inflater, R.layout.act_remark_template, root, attachToRoot, component);
  }

  @NonNull
  public static ActRemarkTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the root is placed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActRemarkTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActRemarkTemplateBinding>inflateInternal(inflater, R.layout.act_remark_template, null, false, component);
  }

  public static ActRemarkTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActRemarkTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a tree already inflated from act_remark_template and casts the base result to this
    // type.
    return (ActRemarkTemplateBinding)bind(component, view, R.layout.act_remark_template);
  }
}
