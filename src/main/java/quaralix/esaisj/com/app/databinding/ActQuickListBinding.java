/*
 * Exposes the three views of the act_quick_list layout that have ids (an action bar, a
 * MultiStateView and a RecyclerView) as final fields, and provides static inflate and bind entry
 * points. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.act_quick_list, and every bind overload ends in the base bind with the same layout id.
 * The overloads that take no component pass DataBindingUtil.getDefaultComponent(). The concrete
 * subclass finds the views and passes them in through the protected constructor.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kennyc.view.MultiStateView;

import quaralix.esaisj.com.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActQuickListBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final MultiStateView msv;

  @NonNull
  public final RecyclerView rv;

  /**
   * The fields are set once here and are final. _localFieldCount is passed straight to the base
   * class.
   */
  protected ActQuickListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, MultiStateView msv, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.msv = msv;
    this.rv = rv;
  }

  @NonNull
  public static ActQuickListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload adds the default component and passes on the parent and attach choice
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActQuickListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActQuickListBinding>inflateInternal(inflater, R.layout.act_quick_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActQuickListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated unattached. The root element's layout params
    // therefore have no parent to resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActQuickListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActQuickListBinding>inflateInternal(inflater, R.layout.act_quick_list, null, false, component);
  }

  public static ActQuickListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActQuickListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from act_quick_list. The result of the base bind is cast
    // to this type.
    return (ActQuickListBinding)bind(component, view, R.layout.act_quick_list);
  }
}
