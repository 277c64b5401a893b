/*
 * Declares the typed view fields for the act_order_mark_edit layout (an action bar, a text field
 * and four texts), plus static helpers that inflate that layout or attach to a view already
 * inflated from it. Every inflate overload reaches inflateInternal with
 * R.layout.act_order_mark_edit, and every bind overload reaches the base bind with the same id.
 * The concrete binding chosen for that layout is what gets cast and returned.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import quaralix.esaisj.com.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActOrderMarkEditBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvSave;

  /**
   * Stores the six view references in final fields after the base constructor records the
   * component, the root and the count of observed fields; nothing here checks them for null.
   */
  protected ActOrderMarkEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, EditText etContent, TextView tvCount, TextView tvDelete,
      TextView tvPeople, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.etContent = etContent;
    this.tvCount = tvCount;
    this.tvDelete = tvDelete;
    this.tvPeople = tvPeople;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActOrderMarkEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActOrderMarkEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only lends layout parameters and the
    // caller still has to add the view.
    return (ActOrderMarkEditBinding)ViewDataBinding.<ActOrderMarkEditBinding>inflateInternal(inflater, R.layout.act_order_mark_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActOrderMarkEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActOrderMarkEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActOrderMarkEditBinding)ViewDataBinding.<ActOrderMarkEditBinding>inflateInternal(inflater, R.layout.act_order_mark_edit, null, false, component);
  }

  public static ActOrderMarkEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActOrderMarkEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from act_order_mark_edit; the returned binding gives typed access to
    // the views under it.
    return (ActOrderMarkEditBinding)bind(component, view, R.layout.act_order_mark_edit);
  }
}
