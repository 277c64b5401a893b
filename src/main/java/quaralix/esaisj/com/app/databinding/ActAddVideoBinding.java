/*
 * Gives the static ways to get a binding for the add-video layout. The inflate overloads build the
 * view tree from R.layout.act_add_video, and bind wraps a view that is already inflated. The
 * overloads without a component forward to the ones that take one, passing DataBindingUtil's
 * default component.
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

/**
 * Abstract binding for R.layout.act_add_video. The screen finds its views itself, so the binding holds
 * no view fields and no variables.
 */
public abstract class ActAddVideoBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields the subclass tracks; the implementation passes
   * 0.
   */
  protected ActAddVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActAddVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the result matches what DataBindingUtil would create for this
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActAddVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActAddVideoBinding>inflateInternal(inflater, R.layout.act_add_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActAddVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActAddVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the new root is returned unattached and its layout
    // params are not resolved against any parent.
    return ViewDataBinding.<ActAddVideoBinding>inflateInternal(inflater, R.layout.act_add_video, null, false, component);
  }

  public static ActAddVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActAddVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from this layout, then casts it to this
    // type.
    return (ActAddVideoBinding)bind(component, view, R.layout.act_add_video);
  }
}
