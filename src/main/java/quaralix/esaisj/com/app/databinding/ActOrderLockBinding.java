/*
 * Holds references to four views of the act_order_lock layout: an action bar, an EditText, a
 * RecyclerView and a TextView. It offers static inflate and bind factories for the binding. Every
 * inflate overload reaches ViewDataBinding.inflateInternal with R.layout.act_order_lock. The short
 * forms supply DataBindingUtil's default component, and the one-argument form also supplies a null
 * parent that is not attached. The constructor, called by the concrete subclass once the views are
 * found, assigns each final field exactly once.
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
import androidx.recyclerview.widget.RecyclerView;

import quaralix.esaisj.com.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActOrderLockBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final EditText etContent;

  /**
   * The RecyclerView is exposed so that callers can attach their own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The subclass must pass the views in this order: action bar, edit text, list, then text view.
   */
  protected ActOrderLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, EditText etContent, RecyclerView rv, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.etContent = etContent;
    this.rv = rv;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static ActOrderLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActOrderLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload and the two-argument one below are the only ones that call inflateInternal
    // directly; the other two delegate to them.
    return ViewDataBinding.<ActOrderLockBinding>inflateInternal(inflater, R.layout.act_order_lock, root, attachToRoot, component);
  }

  @NonNull
  public static ActOrderLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActOrderLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root view has no container layout parameters until the
    // caller adds it to a hierarchy.
    return ViewDataBinding.<ActOrderLockBinding>inflateInternal(inflater, R.layout.act_order_lock, null, false, component);
  }

  public static ActOrderLockBinding bind(@NonNull View view) {
    // Wraps a view already inflated from act_order_lock, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActOrderLockBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base binding for the act_order_lock view to this type.
    return (ActOrderLockBinding)bind(component, view, R.layout.act_order_lock);
  }
}
