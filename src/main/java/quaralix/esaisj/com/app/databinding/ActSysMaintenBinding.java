/*
 * Exposes the four views of act_sys_mainten that have ids as final fields: an action bar, a
 * LinearLayout and two TextViews. It also provides static inflate and bind entry points. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.act_sys_mainten, and
 * every bind overload ends in the base bind with the same id. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import quaralix.esaisj.com.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActSysMaintenBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final LinearLayout llTimestr;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvTimestr;

  /**
   * The two TextViews share a type. The subclass must pass tvText2 before tvTimestr, matching this
   * parameter order rather than layout order.
   */
  protected ActSysMaintenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, LinearLayout llTimestr, TextView tvText2, TextView tvTimestr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.llTimestr = llTimestr;
    this.tvText2 = tvText2;
    this.tvTimestr = tvTimestr;
  }

  @NonNull
  public static ActSysMaintenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSysMaintenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActSysMaintenBinding>inflateInternal(inflater, R.layout.act_sys_mainten, root, attachToRoot, component);
  }

  @NonNull
  public static ActSysMaintenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSysMaintenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActSysMaintenBinding>inflateInternal(inflater, R.layout.act_sys_mainten, null, false, component);
  }

  public static ActSysMaintenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActSysMaintenBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a tree already inflated from act_sys_mainten and casts the base result to this type.
    return (ActSysMaintenBinding)bind(component, view, R.layout.act_sys_mainten);
  }
}
