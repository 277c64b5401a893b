/*
 * Abstract binding for the activity_cancel_account3 layout. It holds final references to the
 * action bar, the code input, the get-code text and the phone tip text, plus one bindable
 * click-handler variable. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent(). A concrete subclass implements setClick
 * and decides how the handler reaches the views.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.activity.account.CancelAccount3Activity;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActivityCancelAccount3Binding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhoneTip;

  /**
   * The field is protected so the subclass setter can write it directly. It stays null until
   * setClick is called, so getClick may return null.
   */
  @Bindable
  protected CancelAccount3Activity.ClickEvent mClick;

  /**
   * Stores view references that the subclass has already pulled out of the inflated tree.
   * _localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected ActivityCancelAccount3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, EditText etCode, TextView tvGetCode, TextView tvPhoneTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.etCode = etCode;
    this.tvGetCode = tvGetCode;
    this.tvPhoneTip = tvPhoneTip;
  }

  public abstract void setClick(@Nullable CancelAccount3Activity.ClickEvent Click);

  @Nullable
  public CancelAccount3Activity.ClickEvent getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityCancelAccount3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters, as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancelAccount3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCancelAccount3Binding>inflateInternal(inflater, R.layout.activity_cancel_account3, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCancelAccount3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancelAccount3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attaching, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ActivityCancelAccount3Binding>inflateInternal(inflater, R.layout.activity_cancel_account3, null, false, component);
  }

  public static ActivityCancelAccount3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCancelAccount3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_cancel_account3.
    return (ActivityCancelAccount3Binding)bind(component, view, R.layout.activity_cancel_account3);
  }
}
