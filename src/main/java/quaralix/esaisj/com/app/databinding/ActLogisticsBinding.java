/*
 * Holds typed references to the views of the act_logistics layout, together with two bindable
 * values: a PlaceOrderViewModel and a LogisticsInfoActivity. The concrete binding stores those
 * values through the abstract setters, and the getters return whatever was stored last, or null
 * before any set. The inflate and bind overloads follow the same pattern as the other bindings:
 * the component-free forms fetch DataBindingUtil's default component and forward to deprecated
 * forms, which always use R.layout.act_logistics.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import quaralix.esaisj.basic_utils.MoneyEditText;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.fragment.placeorder.LogisticsInfoActivity;
import quaralix.esaisj.com.app.viewmodel.PlaceOrderViewModel;
import quaralix.esaisj.com.app.widget.AmountDoubleView;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * The views are final and fixed at construction, while the two protected bindable fields are the
 * only state that can change afterwards.
 */
public abstract class ActLogisticsBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abcToolbar;

  @NonNull
  public final AmountDoubleView avCount;

  @NonNull
  public final EditText etLogistics;

  @NonNull
  public final EditText etPackageCount;

  @NonNull
  public final EditText etPickAddr;

  @NonNull
  public final EditText etPickPhone;

  @NonNull
  public final AppCompatImageView ivLogisticsArrow;

  @NonNull
  public final AppCompatImageView ivLogisticsClean;

  @NonNull
  public final AppCompatImageView ivPickAddr;

  @NonNull
  public final LinearLayout llArrivedTime;

  @NonNull
  public final LinearLayout llCarType;

  @NonNull
  public final LinearLayout llDibu;

  @NonNull
  public final LinearLayout llElevator;

  @NonNull
  public final LinearLayout llFreight;

  @NonNull
  public final LinearLayout llLogistics;

  @NonNull
  public final LinearLayout llLogisticsId;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final MoneyEditText metMoney;

  @NonNull
  public final TextView tvAlreadyArrived;

  @NonNull
  public final TextView tvArrivedTime;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCarType;

  @NonNull
  public final TextView tvCountDot;

  @NonNull
  public final TextView tvLogistics;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNoArrived;

  @NonNull
  public final TextView tvNoFreight;

  @NonNull
  public final TextView tvPackagePhoneRed;

  @NonNull
  public final TextView tvPackageRed;

  @NonNull
  public final TextView tvPickRed;

  @NonNull
  public final TextView tvYesFreight;

  @Bindable
  protected PlaceOrderViewModel mPlaceOrderViewModel;

  /**
   * Stored the same way as mPlaceOrderViewModel, and also null until it is set.
   */
  @Bindable
  protected LogisticsInfoActivity mLogisticsInfoActivity;

  /**
   * Stores the views in parameter order. Several runs share a type, such as the four EditTexts and
   * nine LinearLayouts, so a subclass that swaps two of them still compiles but binds the wrong
   * view.
   */
  protected ActLogisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abcToolbar, AmountDoubleView avCount, EditText etLogistics,
      EditText etPackageCount, EditText etPickAddr, EditText etPickPhone,
      AppCompatImageView ivLogisticsArrow, AppCompatImageView ivLogisticsClean,
      AppCompatImageView ivPickAddr, LinearLayout llArrivedTime, LinearLayout llCarType,
      LinearLayout llDibu, LinearLayout llElevator, LinearLayout llFreight,
      LinearLayout llLogistics, LinearLayout llLogisticsId, LinearLayout llMoney,
      LinearLayout llVolume, MoneyEditText metMoney, TextView tvAlreadyArrived,
      TextView tvArrivedTime, TextView tvBack, TextView tvCarType, TextView tvCountDot,
      TextView tvLogistics, TextView tvNext, TextView tvNoArrived, TextView tvNoFreight,
      TextView tvPackagePhoneRed, TextView tvPackageRed, TextView tvPickRed,
      TextView tvYesFreight) {
    // The local field count passes straight through to ViewDataBinding, which sizes its field
    // observers from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.abcToolbar = abcToolbar;
    this.avCount = avCount;
    this.etLogistics = etLogistics;
    this.etPackageCount = etPackageCount;
    this.etPickAddr = etPickAddr;
    this.etPickPhone = etPickPhone;
    this.ivLogisticsArrow = ivLogisticsArrow;
    this.ivLogisticsClean = ivLogisticsClean;
    this.ivPickAddr = ivPickAddr;
    this.llArrivedTime = llArrivedTime;
    this.llCarType = llCarType;
    this.llDibu = llDibu;
    this.llElevator = llElevator;
    this.llFreight = llFreight;
    this.llLogistics = llLogistics;
    this.llLogisticsId = llLogisticsId;
    this.llMoney = llMoney;
    this.llVolume = llVolume;
    this.metMoney = metMoney;
    this.tvAlreadyArrived = tvAlreadyArrived;
    this.tvArrivedTime = tvArrivedTime;
    this.tvBack = tvBack;
    this.tvCarType = tvCarType;
    this.tvCountDot = tvCountDot;
    this.tvLogistics = tvLogistics;
    this.tvNext = tvNext;
    this.tvNoArrived = tvNoArrived;
    this.tvNoFreight = tvNoFreight;
    this.tvPackagePhoneRed = tvPackagePhoneRed;
    this.tvPackageRed = tvPackageRed;
    this.tvPickRed = tvPickRed;
    this.tvYesFreight = tvYesFreight;
  }

  /**
   * Implemented by the concrete binding. Passing null clears the stored view model.
   */
  public abstract void setPlaceOrderViewModel(PlaceOrderViewModel placeOrderViewModel);

  /**
   * Returns the last value stored by the setter, or null if it was never called.
   */
  public PlaceOrderViewModel getPlaceOrderViewModel() {
    return mPlaceOrderViewModel;
  }

  /**
   * Implemented by the concrete binding, mirroring setPlaceOrderViewModel.
   */
  public abstract void setLogisticsInfoActivity(LogisticsInfoActivity logisticsInfoActivity);

  /**
   * Returns the last value stored by setLogisticsInfoActivity, or null if none was stored.
   */
  public LogisticsInfoActivity getLogisticsInfoActivity() {
    return mLogisticsInfoActivity;
  }

  @NonNull
  public static ActLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Leaves the choice of component to DataBindingUtil, whose default stays null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.act_logistics into root according to attachToRoot and
    // returns the binding registered for that layout, typed here as this class.
    return ViewDataBinding.<ActLogisticsBinding>inflateInternal(inflater, R.layout.act_logistics, root, attachToRoot, component);
  }

  @NonNull
  public static ActLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<ActLogisticsBinding>inflateInternal(inflater, R.layout.act_logistics, null, false, component);
  }

  public static ActLogisticsBinding bind(@NonNull View view) {
    // Binds a view already inflated from act_logistics instead of inflating a new copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActLogisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.act_logistics, the layout id that bind is asked
    // for.
    return (ActLogisticsBinding)bind(component, view, R.layout.act_logistics);
  }
}
