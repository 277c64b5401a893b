/*
 * Exposes the single action bar of the act_one_login layout, and creates the binding by inflating
 * that layout or by wrapping a view that is already inflated. The overloads without a component
 * use DataBindingUtil's default and pass through to inflateInternal with R.layout.act_one_login.
 * bind follows the same path for an existing view.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import quaralix.esaisj.com.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActOneLoginBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks, handed to
   * ViewDataBinding unchanged.
   */
  protected ActOneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
  }

  @NonNull
  public static ActOneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActOneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed as a plain Object here and is passed straight to inflateInternal.
    return ViewDataBinding.<ActOneLoginBinding>inflateInternal(inflater, R.layout.act_one_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActOneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActOneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a root view with no container layout parameters, left for the
    // caller to attach.
    return ViewDataBinding.<ActOneLoginBinding>inflateInternal(inflater, R.layout.act_one_login, null, false, component);
  }

  public static ActOneLoginBinding bind(@NonNull View view) {
    // Wraps a view already inflated from act_one_login, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActOneLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding returned for act_one_login to this type.
    return (ActOneLoginBinding)bind(component, view, R.layout.act_one_login);
  }
}
