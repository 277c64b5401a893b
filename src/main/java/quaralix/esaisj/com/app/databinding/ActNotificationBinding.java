/*
 * Holds typed references to four views of the act_notification layout: an action bar, a toggle
 * button and two text views. It also offers static factories that create the binding. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the same layout id, filling in
 * DataBindingUtil's default component or a null, unattached parent when the caller leaves them
 * out. bind wraps a view that was already inflated. The fields are final and are assigned once, by
 * the constructor that the concrete subclass calls after it has found each view.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import quaralix.esaisj.com.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final ToggleButton tb;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvText;

  /**
   * The subclass passes the views in this parameter order, which is not the slot order it reads
   * them from (tb is slot 4 but comes second), so any change here needs the matching change there.
   */
  protected ActNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, ToggleButton tb, TextView title, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.tb = tb;
    this.title = title;
    this.tvText = tvText;
  }

  @NonNull
  public static ActNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, using the default component held by
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActNotificationBinding>inflateInternal(inflater, R.layout.act_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ActNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the returned root has no container layout parameters, and the
    // caller must add it to a view hierarchy.
    return ViewDataBinding.<ActNotificationBinding>inflateInternal(inflater, R.layout.act_notification, null, false, component);
  }

  public static ActNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from act_notification and narrows
    // it to this type.
    return (ActNotificationBinding)bind(component, view, R.layout.act_notification);
  }
}
