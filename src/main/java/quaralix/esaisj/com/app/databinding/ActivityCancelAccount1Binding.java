/*
 * Exposes the views of activity_cancel_account1 and holds the CancelAccount1Activity.ClickEvent
 * that handles its taps. The subclass supplies the four views through the constructor and
 * implements setClick, which stores into mClick; getClick only reads it. The inflate and bind
 * overloads fill in the default component and reach inflateInternal or bind with layout
 * activity_cancel_account1.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.activity.account.CancelAccount1Activity;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActivityCancelAccount1Binding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvTips1;

  /**
   * Written only by the subclass setClick and null until then; while it is null, taps on ivCheck
   * and the two listener text views do nothing, because each tap checks it afresh.
   */
  @Bindable
  protected CancelAccount1Activity.ClickEvent mClick;

  protected ActivityCancelAccount1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ActionBarCommon abc, ImageView ivCheck, TextView tvAccount,
      TextView tvTips1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.ivCheck = ivCheck;
    this.tvAccount = tvAccount;
    this.tvTips1 = tvTips1;
  }

  /**
   * The implementation stores the handler, flags 0x1 and requests a rebind; it does not replace
   * the listeners, which read the new value on the next tap.
   */
  public abstract void setClick(@Nullable CancelAccount1Activity.ClickEvent click);

  @Nullable
  public CancelAccount1Activity.ClickEvent getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityCancelAccount1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree joins root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCancelAccount1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCancelAccount1Binding>inflateInternal(inflater, R.layout.activity_cancel_account1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCancelAccount1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCancelAccount1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add getRoot() to a view tree
    // itself.
    return ViewDataBinding.<ActivityCancelAccount1Binding>inflateInternal(inflater, R.layout.activity_cancel_account1, null, false, component);
  }

  public static ActivityCancelAccount1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCancelAccount1Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes the library build this binding type for view, so the cast holds only for
    // a root inflated from activity_cancel_account1.
    return (ActivityCancelAccount1Binding)bind(component, view, R.layout.activity_cancel_account1);
  }
}
