/*
 * Describes the screen built from the act_certificate_personal layout as an abstract binding that
 * exposes each view with an id as a public final field, plus two bindable variables: a
 * CertificationViewModel and the owning PersonalCertificationActivity. The static inflate and bind
 * methods are the entry points. They resolve the layout id and hand off to ViewDataBinding, which
 * creates the concrete binding and passes it the views. Callers then set the two variables through
 * the abstract setters, which the concrete subclass implements, and read them back through the
 * getters.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.activity.certification.PersonalCertificationActivity;
import quaralix.esaisj.com.app.viewmodel.CertificationViewModel;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Abstract so the concrete subclass can decide how setting a variable affects the views;
 * everything here only stores references.
 */
public abstract class ActCertificatePersonalBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abcToolbar;

  @NonNull
  public final AppCompatImageView aivNegative;

  @NonNull
  public final AppCompatImageView aivNegativeCover;

  @NonNull
  public final AppCompatImageView aivPositive;

  @NonNull
  public final AppCompatImageView aivPositiveCover;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llContentFail;

  @NonNull
  public final LinearLayout llContentPass;

  @NonNull
  public final LinearLayout llIdCardInfo;

  @NonNull
  public final LinearLayout llNegative;

  @NonNull
  public final LinearLayout llPositive;

  @NonNull
  public final RelativeLayout rlNegative;

  @NonNull
  public final RelativeLayout rlPositive;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIdCardName;

  @NonNull
  public final TextView tvIdCardNo;

  @NonNull
  public final TextView tvIdNamePass;

  @NonNull
  public final TextView tvIdNoPass;

  @NonNull
  public final TextView tvLeftTips;

  @NonNull
  public final TextView tvMustInput;

  @NonNull
  public final TextView tvPersonalTip1;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvResubmit;

  @NonNull
  public final TextView tvRightTips;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Holds the last value passed to setPersonalCertificateViewModel; it stays null until that
   * setter or setVariable supplies one.
   */
  @Bindable
  protected CertificationViewModel mPersonalCertificateViewModel;

  /**
   * Holds the last activity passed to setPersonalCertificationActivity, or null until one is set.
   */
  @Bindable
  protected PersonalCertificationActivity mPersonalCertificationActivity;

  /**
   * Forwards the binding component, root view and observed-field count to ViewDataBinding, then
   * stores each view. Many parameters share a type, so arguments passed in the wrong order would
   * still compile but would attach a field to the wrong view.
   */
  protected ActCertificatePersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abcToolbar, AppCompatImageView aivNegative, AppCompatImageView aivNegativeCover,
      AppCompatImageView aivPositive, AppCompatImageView aivPositiveCover, LinearLayout llContent,
      LinearLayout llContentFail, LinearLayout llContentPass, LinearLayout llIdCardInfo,
      LinearLayout llNegative, LinearLayout llPositive, RelativeLayout rlNegative,
      RelativeLayout rlPositive, TextView tvBack, TextView tvContent, TextView tvIdCardName,
      TextView tvIdCardNo, TextView tvIdNamePass, TextView tvIdNoPass, TextView tvLeftTips,
      TextView tvMustInput, TextView tvPersonalTip1, TextView tvReason, TextView tvResubmit,
      TextView tvRightTips, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abcToolbar = abcToolbar;
    this.aivNegative = aivNegative;
    this.aivNegativeCover = aivNegativeCover;
    this.aivPositive = aivPositive;
    this.aivPositiveCover = aivPositiveCover;
    this.llContent = llContent;
    this.llContentFail = llContentFail;
    this.llContentPass = llContentPass;
    this.llIdCardInfo = llIdCardInfo;
    this.llNegative = llNegative;
    this.llPositive = llPositive;
    this.rlNegative = rlNegative;
    this.rlPositive = rlPositive;
    this.tvBack = tvBack;
    this.tvContent = tvContent;
    this.tvIdCardName = tvIdCardName;
    this.tvIdCardNo = tvIdCardNo;
    this.tvIdNamePass = tvIdNamePass;
    this.tvIdNoPass = tvIdNoPass;
    this.tvLeftTips = tvLeftTips;
    this.tvMustInput = tvMustInput;
    this.tvPersonalTip1 = tvPersonalTip1;
    this.tvReason = tvReason;
    this.tvResubmit = tvResubmit;
    this.tvRightTips = tvRightTips;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Only the subclass knows whether storing a new view model should mark anything for rebinding,
   * so the setter is left abstract.
   */
  public abstract void setPersonalCertificateViewModel(@Nullable CertificationViewModel PersonalCertificateViewModel);

  @Nullable
  public CertificationViewModel getPersonalCertificateViewModel() {
    return mPersonalCertificateViewModel;
  }

  public abstract void setPersonalCertificationActivity(@Nullable PersonalCertificationActivity PersonalCertificationActivity);

  @Nullable
  public PersonalCertificationActivity getPersonalCertificationActivity() {
    return mPersonalCertificationActivity;
  }

  /**
   * Uses the process-wide default binding component, so callers that install none need not pass
   * one.
   */
  @NonNull
  public static ActCertificatePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActCertificatePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.act_certificate_personal. With attachToRoot true the tree is added to
    // root, and with false root only supplies layout parameters.
    return ViewDataBinding.<ActCertificatePersonalBinding>inflateInternal(inflater, R.layout.act_certificate_personal, root, attachToRoot, component);
  }

  @NonNull
  public static ActCertificatePersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is returned detached and its layout parameters are
    // not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActCertificatePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActCertificatePersonalBinding>inflateInternal(inflater, R.layout.act_certificate_personal, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout, wraps it in a binding instead of
   * creating new views.
   */
  public static ActCertificatePersonalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActCertificatePersonalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the binding lookup knows which layout the view is expected to come
    // from; the result is cast to this type.
    return (ActCertificatePersonalBinding)bind(component, view, R.layout.act_certificate_personal);
  }
}
