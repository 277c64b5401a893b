/*
 * Describes the client-info order screen built from the act_client_info layout as an abstract
 * binding that exposes each view with an id as a public final field, with PlaceOrderViewModel and
 * ClientInfoActivity as its two bindable variables. Code that owns the screen obtains an instance
 * through inflate or bind, which resolve the layout id and delegate to ViewDataBinding.
 * ViewDataBinding creates the concrete subclass, and that subclass calls the protected constructor
 * with the already-found views. After that, callers read input from the EditText fields, attach
 * listeners to the other views, and hand over the view model and activity through the abstract
 * setters.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import quaralix.esaisj.com.app.module.fragment.placeorder.ClientInfoActivity;
import quaralix.esaisj.com.app.viewmodel.PlaceOrderViewModel;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Every field is final, so a binding instance is tied to one inflated view tree for its whole
 * life. A new tree needs a new binding.
 */
public abstract class ActClientInfoBinding extends ViewDataBinding {
  /**
   * The toolbar comes from the per.goweii actionbarex library, not the platform, so its API is
   * that library's ActionBarCommon.
   */
  @NonNull
  public final ActionBarCommon abcToolbar;

  /**
   * These EditText fields are the editable inputs; whatever the user typed is read from each one's
   * getText() when needed.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etAddressDetail;

  @NonNull
  public final EditText etFloor;

  @NonNull
  public final EditText etLogistics;

  @NonNull
  public final EditText etOrderidFrom;

  @NonNull
  public final EditText etPhoneExtension;

  /**
   * AppCompatImageView fields: image views that callers can give click listeners or toggle by
   * visibility.
   */
  @NonNull
  public final AppCompatImageView ivGuide;

  @NonNull
  public final AppCompatImageView ivHopeTimeArrow;

  @NonNull
  public final AppCompatImageView ivHopeTimeClean;

  @NonNull
  public final AppCompatImageView ivLogisticsArrow;

  @NonNull
  public final AppCompatImageView ivLogisticsClean;

  @NonNull
  public final AppCompatImageView ivRemark;

  @NonNull
  public final AppCompatImageView ivRemarkArrow;

  @NonNull
  public final AppCompatImageView ivRemarkTips;

  @NonNull
  public final AppCompatImageView ivSpread;

  @NonNull
  public final AppCompatImageView ivVirturlBtn;

  @NonNull
  public final AppCompatImageView ivVirturlQuestion;

  /**
   * LinearLayout fields are containers, often used to show or hide a whole row at once or as
   * larger click targets.
   */
  @NonNull
  public final LinearLayout linKehushouji;

  @NonNull
  public final LinearLayout linXiangxidizhi;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDibu;

  @NonNull
  public final LinearLayout llElevator;

  @NonNull
  public final LinearLayout llFloor;

  @NonNull
  public final LinearLayout llHopeTime;

  @NonNull
  public final LinearLayout llKehudizhi;

  @NonNull
  public final LinearLayout llLogistics;

  @NonNull
  public final LinearLayout llLogisticsId;

  @NonNull
  public final LinearLayout llOrderContact;

  @NonNull
  public final LinearLayout llOrderFrom;

  @NonNull
  public final LinearLayout llOrderFromContent;

  @NonNull
  public final LinearLayout llRequire;

  @NonNull
  public final LinearLayout llSpread;

  @NonNull
  public final LinearLayout llStick;

  @NonNull
  public final LinearLayout remarkLayout;

  /**
   * The RelativeLayout containers are kept distinct in type from the LinearLayouts above, so
   * casting one to the other at a call site fails.
   */
  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RelativeLayout rlPhoneExtension;

  @NonNull
  public final RelativeLayout rlRemark;

  /**
   * The TextView fields from here to the end show text or act as buttons. The two after tvBack are
   * exceptions.
   */
  @NonNull
  public final TextView tvBack;

  /**
   * Declared as EditText despite the tv prefix, so callers get editable input with EditText
   * methods here.
   */
  @NonNull
  public final EditText tvCustomer;

  /**
   * Also an EditText, like tvCustomer; code that treats it as a plain label still compiles,
   * because EditText extends TextView.
   */
  @NonNull
  public final EditText tvCustomerPhone;

  @NonNull
  public final TextView tvHopeTime;

  @NonNull
  public final TextView tvKehudizhi;

  @NonNull
  public final TextView tvLishikehu;

  @NonNull
  public final TextView tvLocalMaster;

  @NonNull
  public final TextView tvLogistics;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNoElevator;

  @NonNull
  public final TextView tvOrderContactor;

  @NonNull
  public final TextView tvOrderFrom;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkService;

  @NonNull
  public final TextView tvRequire;

  @NonNull
  public final TextView tvShibiedizhi;

  @NonNull
  public final TextView tvSpread;

  @NonNull
  public final TextView tvVirturlText;

  @NonNull
  public final TextView tvVirturlTip;

  @NonNull
  public final TextView tvYesElevator;

  /**
   * Null until setPlaceOrderViewModel or setVariable supplies a value; only the subclass setter
   * writes it.
   */
  @Bindable
  protected PlaceOrderViewModel mPlaceOrderViewModel;

  /**
   * The activity reference exposed to the layout; it stays null until set, so readers must check
   * it.
   */
  @Bindable
  protected ClientInfoActivity mClientInfoActivity;

  /**
   * Passes the binding component, root and observed-field count to ViewDataBinding, then copies
   * each view into its field. The argument list is long and has many parameters of the same type,
   * so a caller that changes the layout's views must keep this order and the subclass's call in
   * step, or fields will silently point at the wrong views.
   */
  protected ActClientInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abcToolbar, EditText etAddress, EditText etAddressDetail, EditText etFloor,
      EditText etLogistics, EditText etOrderidFrom, EditText etPhoneExtension,
      AppCompatImageView ivGuide, AppCompatImageView ivHopeTimeArrow,
      AppCompatImageView ivHopeTimeClean, AppCompatImageView ivLogisticsArrow,
      AppCompatImageView ivLogisticsClean, AppCompatImageView ivRemark,
      AppCompatImageView ivRemarkArrow, AppCompatImageView ivRemarkTips,
      AppCompatImageView ivSpread, AppCompatImageView ivVirturlBtn,
      AppCompatImageView ivVirturlQuestion, LinearLayout linKehushouji,
      LinearLayout linXiangxidizhi, LinearLayout llContent, LinearLayout llDibu,
      LinearLayout llElevator, LinearLayout llFloor, LinearLayout llHopeTime,
      LinearLayout llKehudizhi, LinearLayout llLogistics, LinearLayout llLogisticsId,
      LinearLayout llOrderContact, LinearLayout llOrderFrom, LinearLayout llOrderFromContent,
      LinearLayout llRequire, LinearLayout llSpread, LinearLayout llStick,
      LinearLayout remarkLayout, RelativeLayout rlEdit, RelativeLayout rlPhoneExtension,
      RelativeLayout rlRemark, TextView tvBack, EditText tvCustomer, EditText tvCustomerPhone,
      TextView tvHopeTime, TextView tvKehudizhi, TextView tvLishikehu, TextView tvLocalMaster,
      TextView tvLogistics, TextView tvNext, TextView tvNoElevator, TextView tvOrderContactor,
      TextView tvOrderFrom, TextView tvRemark, TextView tvRemarkService, TextView tvRequire,
      TextView tvShibiedizhi, TextView tvSpread, TextView tvVirturlText, TextView tvVirturlTip,
      TextView tvYesElevator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abcToolbar = abcToolbar;
    this.etAddress = etAddress;
    this.etAddressDetail = etAddressDetail;
    this.etFloor = etFloor;
    this.etLogistics = etLogistics;
    this.etOrderidFrom = etOrderidFrom;
    this.etPhoneExtension = etPhoneExtension;
    this.ivGuide = ivGuide;
    this.ivHopeTimeArrow = ivHopeTimeArrow;
    this.ivHopeTimeClean = ivHopeTimeClean;
    this.ivLogisticsArrow = ivLogisticsArrow;
    this.ivLogisticsClean = ivLogisticsClean;
    this.ivRemark = ivRemark;
    this.ivRemarkArrow = ivRemarkArrow;
    this.ivRemarkTips = ivRemarkTips;
    this.ivSpread = ivSpread;
    this.ivVirturlBtn = ivVirturlBtn;
    this.ivVirturlQuestion = ivVirturlQuestion;
    this.linKehushouji = linKehushouji;
    this.linXiangxidizhi = linXiangxidizhi;
    this.llContent = llContent;
    this.llDibu = llDibu;
    this.llElevator = llElevator;
    this.llFloor = llFloor;
    this.llHopeTime = llHopeTime;
    this.llKehudizhi = llKehudizhi;
    this.llLogistics = llLogistics;
    this.llLogisticsId = llLogisticsId;
    this.llOrderContact = llOrderContact;
    this.llOrderFrom = llOrderFrom;
    this.llOrderFromContent = llOrderFromContent;
    this.llRequire = llRequire;
    this.llSpread = llSpread;
    this.llStick = llStick;
    this.remarkLayout = remarkLayout;
    this.rlEdit = rlEdit;
    this.rlPhoneExtension = rlPhoneExtension;
    this.rlRemark = rlRemark;
    this.tvBack = tvBack;
    this.tvCustomer = tvCustomer;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvHopeTime = tvHopeTime;
    this.tvKehudizhi = tvKehudizhi;
    this.tvLishikehu = tvLishikehu;
    this.tvLocalMaster = tvLocalMaster;
    this.tvLogistics = tvLogistics;
    this.tvNext = tvNext;
    this.tvNoElevator = tvNoElevator;
    this.tvOrderContactor = tvOrderContactor;
    this.tvOrderFrom = tvOrderFrom;
    this.tvRemark = tvRemark;
    this.tvRemarkService = tvRemarkService;
    this.tvRequire = tvRequire;
    this.tvShibiedizhi = tvShibiedizhi;
    this.tvSpread = tvSpread;
    this.tvVirturlText = tvVirturlText;
    this.tvVirturlTip = tvVirturlTip;
    this.tvYesElevator = tvYesElevator;
  }

  /**
   * Left to the subclass, which decides whether storing the view model also schedules a rebind.
   */
  public abstract void setPlaceOrderViewModel(@Nullable PlaceOrderViewModel PlaceOrderViewModel);

  /**
   * Returns whatever was last set, or null if nothing was set.
   */
  @Nullable
  public PlaceOrderViewModel getPlaceOrderViewModel() {
    return mPlaceOrderViewModel;
  }

  /**
   * Abstract for the same reason as setPlaceOrderViewModel.
   */
  public abstract void setClientInfoActivity(@Nullable ClientInfoActivity ClientInfoActivity);

  /**
   * May return null when no activity has been set yet.
   */
  @Nullable
  public ClientInfoActivity getClientInfoActivity() {
    return mClientInfoActivity;
  }

  /**
   * Convenience overload that fills in DataBindingUtil's default binding component.
   */
  @NonNull
  public static ActClientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActClientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.act_client_info. With attachToRoot false, root only supplies layout
    // parameters and the returned tree stays detached.
    return ViewDataBinding.<ActClientInfoBinding>inflateInternal(inflater, R.layout.act_client_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActClientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, again using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActClientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag mean the inflated root gets no parent-derived layout
    // parameters.
    return ViewDataBinding.<ActClientInfoBinding>inflateInternal(inflater, R.layout.act_client_info, null, false, component);
  }

  /**
   * Wraps an existing view inflated from act_client_info instead of creating a new tree.
   */
  public static ActClientInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActClientInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which layout the view should come from; the result is
    // then cast to this class.
    return (ActClientInfoBinding)bind(component, view, R.layout.act_client_info);
  }
}
