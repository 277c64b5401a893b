/*
 * Binds the act_youhuiquan_tips layout, exposing one view as a field, the ActionBarCommon abc.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id. The bind
 * overloads wrap a view already inflated from it. The overloads without a component argument fill
 * in DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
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

public abstract class ActYouhuiquanTipsBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  /**
   * The subclass passes in the view it found for abc; the binding component, root and local field
   * count go straight to ViewDataBinding.
   */
  protected ActYouhuiquanTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
  }

  @NonNull
  public static ActYouhuiquanTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActYouhuiquanTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActYouhuiquanTipsBinding>inflateInternal(inflater, R.layout.act_youhuiquan_tips, root, attachToRoot, component);
  }

  @NonNull
  public static ActYouhuiquanTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActYouhuiquanTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add binding.getRoot() to a
    // view tree itself.
    return ViewDataBinding.<ActYouhuiquanTipsBinding>inflateInternal(inflater, R.layout.act_youhuiquan_tips, null, false, component);
  }

  public static ActYouhuiquanTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActYouhuiquanTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding type to build for view, which is what lets the
    // cast to this type hold.
    return (ActYouhuiquanTipsBinding)bind(component, view, R.layout.act_youhuiquan_tips);
  }
}
