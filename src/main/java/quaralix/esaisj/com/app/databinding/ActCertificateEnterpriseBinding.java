/*
 * Declares the typed handle for the enterprise certification layout: eighteen final view
 * references and two bindable variables, a CertificationViewModel and an
 * EnterpriseCertificationActivity. Every static inflate and bind method resolves to
 * R.layout.act_certificate_enterprise and hands the work to ViewDataBinding. The resulting
 * binding's constructor fills the view fields once. Callers either inflate a new tree or wrap an
 * existing one, then use the view fields directly and pass the variables through the abstract
 * setters. ActCertificateEnterpriseBindingImpl implements those setters by storing the value the
 * getters return.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import per.goweii.actionbarex.common.ActionBarCommon;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.activity.certification.EnterpriseCertificationActivity;
import quaralix.esaisj.com.app.viewmodel.CertificationViewModel;

public abstract class ActCertificateEnterpriseBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view found for its id and never reassigned; the same
   * holds for every final view field below.
   */
  @NonNull
  public final ActionBarCommon abcToolbar;

  @NonNull
  public final AppCompatImageView aivEnterpriseCover;

  @NonNull
  public final LinearLayout llBusinessInfo;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llContentFail;

  @NonNull
  public final LinearLayout llContentPass;

  @NonNull
  public final LinearLayout llEnterprise;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyNamePass;

  @NonNull
  public final TextView tvMustInput;

  @NonNull
  public final TextView tvRepresentative;

  @NonNull
  public final TextView tvRepresentativePass;

  @NonNull
  public final TextView tvResubmit;

  @NonNull
  public final TextView tvSocialCode;

  @NonNull
  public final TextView tvSocialCodePass;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTips;

  /**
   * Bindable view model slot; stays null until setEnterpriseCertificateViewModel stores a value,
   * and the getter returns whatever was stored last.
   */
  @Bindable
  protected CertificationViewModel mEnterpriseCertificateViewModel;

  /**
   * Bindable activity slot, filled only through setEnterpriseCertificationActivity and null before
   * that call.
   */
  @Bindable
  protected EnterpriseCertificationActivity mEnterpriseCertificationActivity;

  /**
   * Receives views already located and cast by the concrete subclass, in the same order as the
   * fields; the first three arguments go to ViewDataBinding, where _localFieldCount is the number
   * of observable fields the binding tracks.
   */
  protected ActCertificateEnterpriseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abcToolbar, AppCompatImageView aivEnterpriseCover, LinearLayout llBusinessInfo, LinearLayout llContent, LinearLayout llContentFail, LinearLayout llContentPass, LinearLayout llEnterprise, TextView tvBack, TextView tvCompanyName, TextView tvCompanyNamePass, TextView tvMustInput, TextView tvRepresentative, TextView tvRepresentativePass, TextView tvResubmit, TextView tvSocialCode, TextView tvSocialCodePass, TextView tvSubmit, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abcToolbar = abcToolbar;
    this.aivEnterpriseCover = aivEnterpriseCover;
    this.llBusinessInfo = llBusinessInfo;
    this.llContent = llContent;
    this.llContentFail = llContentFail;
    this.llContentPass = llContentPass;
    this.llEnterprise = llEnterprise;
    this.tvBack = tvBack;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyNamePass = tvCompanyNamePass;
    this.tvMustInput = tvMustInput;
    this.tvRepresentative = tvRepresentative;
    this.tvRepresentativePass = tvRepresentativePass;
    this.tvResubmit = tvResubmit;
    this.tvSocialCode = tvSocialCode;
    this.tvSocialCodePass = tvSocialCodePass;
    this.tvSubmit = tvSubmit;
    this.tvTips = tvTips;
  }

  /**
   * Abstract so the concrete binding decides what storing the variable involves; null is accepted.
   */
  public abstract void setEnterpriseCertificateViewModel(@Nullable CertificationViewModel EnterpriseCertificateViewModel);

  @Nullable
  public CertificationViewModel getEnterpriseCertificateViewModel() {
    return mEnterpriseCertificateViewModel;
  }

  public abstract void setEnterpriseCertificationActivity(@Nullable EnterpriseCertificationActivity EnterpriseCertificationActivity);

  @Nullable
  public EnterpriseCertificationActivity getEnterpriseCertificationActivity() {
    return mEnterpriseCertificationActivity;
  }

  /**
   * Uses the default binding component; with attachToRoot true the new tree is added to root, and
   * with false root only supplies layout parameters.
   */
  @NonNull
  public static ActCertificateEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same inflation with an explicit component; the layout id is fixed, so any root or component
   * yields this binding type.
   */
  @NonNull
  @Deprecated
  public static ActCertificateEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActCertificateEnterpriseBinding>inflateInternal(inflater, R.layout.act_certificate_enterprise, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static ActCertificateEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCertificateEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActCertificateEnterpriseBinding>inflateInternal(inflater, R.layout.act_certificate_enterprise, null, false, component);
  }

  /**
   * Wraps a tree that was already inflated; the view must come from act_certificate_enterprise
   * because the lookup is keyed by that layout id.
   */
  public static ActCertificateEnterpriseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding found for the view belongs to this layout; a view from another
   * layout would fail here.
   */
  @Deprecated
  public static ActCertificateEnterpriseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActCertificateEnterpriseBinding)bind(component, view, R.layout.act_certificate_enterprise);
  }
}
