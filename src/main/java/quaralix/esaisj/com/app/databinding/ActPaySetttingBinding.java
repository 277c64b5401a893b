/*
 * Abstract data binding for the act_pay_settting layout. It exposes the toolbar and two text views
 * as final fields and declares no bindable variables. The inflate overloads create the view tree
 * from that layout, and the bind overloads wrap a view that already exists. The shorter forms fill
 * in DataBindingUtil.getDefaultComponent().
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

import quaralix.esaisj.com.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActPaySetttingBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTag;

  /**
   * The subclass passes views already cast from its binding array. The argument order here is abc,
   * tvSwitch, tvTag, which does not have to follow slot order.
   */
  protected ActPaySetttingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, TextView tvSwitch, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.tvSwitch = tvSwitch;
    this.tvTag = tvTag;
  }

  @NonNull
  public static ActPaySetttingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActPaySetttingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActPaySetttingBinding>inflateInternal(inflater, R.layout.act_pay_settting, root, attachToRoot, component);
  }

  @NonNull
  public static ActPaySetttingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActPaySetttingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached and the caller must add it to a view
    // tree.
    return ViewDataBinding.<ActPaySetttingBinding>inflateInternal(inflater, R.layout.act_pay_settting, null, false, component);
  }

  public static ActPaySetttingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActPaySetttingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from act_pay_settting, because the lookup
    // is keyed by that layout id.
    return (ActPaySetttingBinding)bind(component, view, R.layout.act_pay_settting);
  }
}
