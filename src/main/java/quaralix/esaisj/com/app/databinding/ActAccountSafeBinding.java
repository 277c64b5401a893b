/*
 * Holds typed references to the views of the act_account_safe layout, plus two bindable variables:
 * an AccountSaveViewModel and an AccountSaveActivity. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.act_account_safe, so the object returned
 * is the concrete subclass that maps that layout. Callers read the public view fields directly.
 * The two variables are stored by the subclass's setters and returned by the getters here.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.activity.account.AccountSaveActivity;
import quaralix.esaisj.com.app.viewmodel.AccountSaveViewModel;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Abstract so that the concrete subclass can look up each view in the inflated tree and pass it to
 * the constructor. After construction the view fields are final and never reassigned.
 */
public abstract class ActAccountSafeBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abcToolbar;

  @NonNull
  public final ImageView ivChangePhoneArrow;

  @NonNull
  public final ImageView ivEnterpriseStatus;

  @NonNull
  public final ImageView ivPersonalStatus;

  @NonNull
  public final LinearLayout llChangePhone;

  @NonNull
  public final LinearLayout llIdentifyEnterprise;

  @NonNull
  public final LinearLayout llIdentifyPersonal;

  @NonNull
  public final LinearLayout llLoginPwd;

  @NonNull
  public final LinearLayout llLogoff;

  @NonNull
  public final LinearLayout llPayPwd;

  @NonNull
  public final TextView tvChangePhone;

  @NonNull
  public final TextView tvEnterpriseStatus;

  @NonNull
  public final TextView tvLoginPwd;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPayPwd;

  @NonNull
  public final TextView tvPersonalStatus;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTips;

  /**
   * Null until setAccountSaveViewModel is called. Only the subclass setter writes it, and only the
   * getter below reads it.
   */
  @Bindable
  protected AccountSaveViewModel mAccountSaveViewModel;

  @Bindable
  protected AccountSaveActivity mAccountSaveActivity;

  /**
   * Each view argument is copied into the final field of the same name. The binding component, the
   * root view and the local field count go to ViewDataBinding unchanged.
   */
  protected ActAccountSafeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abcToolbar, ImageView ivChangePhoneArrow, ImageView ivEnterpriseStatus,
      ImageView ivPersonalStatus, LinearLayout llChangePhone, LinearLayout llIdentifyEnterprise,
      LinearLayout llIdentifyPersonal, LinearLayout llLoginPwd, LinearLayout llLogoff,
      LinearLayout llPayPwd, TextView tvChangePhone, TextView tvEnterpriseStatus,
      TextView tvLoginPwd, TextView tvLogout, TextView tvPayPwd, TextView tvPersonalStatus,
      TextView tvPhone, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abcToolbar = abcToolbar;
    this.ivChangePhoneArrow = ivChangePhoneArrow;
    this.ivEnterpriseStatus = ivEnterpriseStatus;
    this.ivPersonalStatus = ivPersonalStatus;
    this.llChangePhone = llChangePhone;
    this.llIdentifyEnterprise = llIdentifyEnterprise;
    this.llIdentifyPersonal = llIdentifyPersonal;
    this.llLoginPwd = llLoginPwd;
    this.llLogoff = llLogoff;
    this.llPayPwd = llPayPwd;
    this.tvChangePhone = tvChangePhone;
    this.tvEnterpriseStatus = tvEnterpriseStatus;
    this.tvLoginPwd = tvLoginPwd;
    this.tvLogout = tvLogout;
    this.tvPayPwd = tvPayPwd;
    this.tvPersonalStatus = tvPersonalStatus;
    this.tvPhone = tvPhone;
    this.tvTips = tvTips;
  }

  /**
   * Abstract so that the concrete binding decides how the value is stored and whether a rebind is
   * requested.
   */
  public abstract void setAccountSaveViewModel(@Nullable AccountSaveViewModel accountSaveViewModel);

  @Nullable
  public AccountSaveViewModel getAccountSaveViewModel() {
    return mAccountSaveViewModel;
  }

  public abstract void setAccountSaveActivity(@Nullable AccountSaveActivity accountSaveActivity);

  @Nullable
  public AccountSaveActivity getAccountSaveActivity() {
    return mAccountSaveActivity;
  }

  /**
   * Uses the default binding component from DataBindingUtil, which is null unless the app has
   * installed one.
   */
  @NonNull
  public static ActAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: when attachToRoot is true, the inflated view is added to root;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<ActAccountSafeBinding>inflateInternal(inflater, R.layout.act_account_safe, root, attachToRoot, component);
  }

  @NonNull
  public static ActAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view stays detached until the caller adds it, for example
    // through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActAccountSafeBinding>inflateInternal(inflater, R.layout.act_account_safe, null, false, component);
  }

  /**
   * The view is expected to be the root of an already inflated act_account_safe layout, because
   * the layout id passed along is what selects this binding type.
   */
  public static ActAccountSafeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActAccountSafeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the data binding mapper returning this layout's subclass for
    // R.layout.act_account_safe.
    return (ActAccountSafeBinding)bind(component, view, R.layout.act_account_safe);
  }
}
