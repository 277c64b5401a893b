/*
 * Declares the abstract binding for the confirm-order layout. It holds a final reference to each
 * named view plus two bindable slots, one for the ConfirmOrderActivity and one for the
 * PlaceOrderViewModel. A subclass supplies the views through the protected constructor in its
 * declared parameter order and implements the two setters, while the getters return whatever was
 * last stored. The static inflate and bind methods are the entry points: each passes
 * R.layout.act_confirm_order and a DataBindingComponent to ViewDataBinding, which builds the
 * concrete instance.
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
import androidx.recyclerview.widget.RecyclerView;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.fragment.placeorder.ConfirmOrderActivity;
import quaralix.esaisj.com.app.viewmodel.PlaceOrderViewModel;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Callers hold this abstract type. The instance actually returned by inflate or bind is whatever
 * subclass the library creates for act_confirm_order.
 */
public abstract class ActConfirmOrderBinding extends ViewDataBinding {

  @NonNull
  public final ActionBarCommon abcToolbar;

  @NonNull
  public final EditText etHopePrice;

  @NonNull
  public final EditText etRewardPrice;

  @NonNull
  public final EditText etUrgentPrice;

  @NonNull
  public final AppCompatImageView ivAddserviceTips;

  @NonNull
  public final AppCompatImageView ivChangeAuto;

  @NonNull
  public final AppCompatImageView ivGuide;

  @NonNull
  public final AppCompatImageView ivGuideClose;

  @NonNull
  public final AppCompatImageView ivLoc;

  @NonNull
  public final AppCompatImageView ivQuickOrder;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final LinearLayout llChangeAuto;

  @NonNull
  public final LinearLayout llHopePrice;

  @NonNull
  public final LinearLayout llOnceCount;

  @NonNull
  public final LinearLayout llOrderPrice;

  @NonNull
  public final LinearLayout llPriceAll;

  @NonNull
  public final LinearLayout llPriceCoupon;

  @NonNull
  public final LinearLayout llPriceFast;

  @NonNull
  public final LinearLayout llPriceFreight;

  @NonNull
  public final LinearLayout llPriceTotal;

  @NonNull
  public final LinearLayout llRewardPrice;

  @NonNull
  public final LinearLayout llShangpinZhekou;

  @NonNull
  public final LinearLayout llUrgent;

  @NonNull
  public final LinearLayout llUrgentModify;

  @NonNull
  public final LinearLayout llZhekou;

  @NonNull
  public final RelativeLayout rlGuide;

  @NonNull
  public final RelativeLayout rlUrgent;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBaojiaTip;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvCouponPrice;

  /**
   * Despite its tv prefix, this field is typed LinearLayout, so code using it must treat it as a
   * container, not as text.
   */
  @NonNull
  public final LinearLayout tvCouponSavaTips;

  @NonNull
  public final TextView tvCouponTips;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvGongjian;

  @NonNull
  public final TextView tvGoodCount;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvHopeMust;

  @NonNull
  public final TextView tvJiajiTips;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPackagePhoneRed;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrice40Tip;

  @NonNull
  public final TextView tvPriceAllTitle;

  @NonNull
  public final TextView tvPriceCoupon;

  @NonNull
  public final TextView tvPriceCouponIc;

  @NonNull
  public final TextView tvPriceFast;

  @NonNull
  public final TextView tvPriceFreight;

  @NonNull
  public final TextView tvPriceFreightLeft;

  @NonNull
  public final TextView tvPriceGoods;

  @NonNull
  public final TextView tvPricePaytotal;

  @NonNull
  public final TextView tvPriceTotal;

  @NonNull
  public final TextView tvPriceZhekou;

  @NonNull
  public final TextView tvQian;

  @NonNull
  public final TextView tvRewardCount;

  @NonNull
  public final TextView tvShangpinZhekou;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvXuanshangTip;

  @NonNull
  public final TextView tvYikoujiaTip;

  @NonNull
  public final TextView tvZhekouTitle;

  /**
   * Written only by the subclass's setConfirmOrderActivity and read back by
   * getConfirmOrderActivity. It stays null until set.
   */
  @Bindable
  protected ConfirmOrderActivity mConfirmOrderActivity;

  /**
   * Written by the subclass's setPlaceOrderViewModel and returned as-is by getPlaceOrderViewModel.
   * It stays null until set.
   */
  @Bindable
  protected PlaceOrderViewModel mPlaceOrderViewModel;

  /**
   * Each view parameter is assigned to the field of the same name, so a subclass must pass views
   * in exactly this order. Swapping two views of the same type would compile but wire the wrong
   * widgets. _localFieldCount tells the superclass how many observable local fields the subclass
   * tracks.
   */
  protected ActConfirmOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abcToolbar, EditText etHopePrice, EditText etRewardPrice,
      EditText etUrgentPrice, AppCompatImageView ivAddserviceTips, AppCompatImageView ivChangeAuto,
      AppCompatImageView ivGuide, AppCompatImageView ivGuideClose, AppCompatImageView ivLoc,
      AppCompatImageView ivQuickOrder, LinearLayout llAmount, LinearLayout llBottom,
      LinearLayout llChange, LinearLayout llChangeAuto, LinearLayout llHopePrice,
      LinearLayout llOnceCount, LinearLayout llOrderPrice, LinearLayout llPriceAll,
      LinearLayout llPriceCoupon, LinearLayout llPriceFast, LinearLayout llPriceFreight,
      LinearLayout llPriceTotal, LinearLayout llRewardPrice, LinearLayout llShangpinZhekou,
      LinearLayout llUrgent, LinearLayout llUrgentModify, LinearLayout llZhekou,
      RelativeLayout rlGuide, RelativeLayout rlUrgent, RecyclerView rvGoods, TextView tvAddress,
      TextView tvBaojiaTip, TextView tvChange, TextView tvCouponPrice,
      LinearLayout tvCouponSavaTips, TextView tvCouponTips, TextView tvCouponTitle, TextView tvEdit,
      TextView tvGongjian, TextView tvGoodCount, TextView tvGoodsCount, TextView tvHopeMust,
      TextView tvJiajiTips, TextView tvName, TextView tvPackagePhoneRed, TextView tvPhone,
      TextView tvPrice40Tip, TextView tvPriceAllTitle, TextView tvPriceCoupon,
      TextView tvPriceCouponIc, TextView tvPriceFast, TextView tvPriceFreight,
      TextView tvPriceFreightLeft, TextView tvPriceGoods, TextView tvPricePaytotal,
      TextView tvPriceTotal, TextView tvPriceZhekou, TextView tvQian, TextView tvRewardCount,
      TextView tvShangpinZhekou, TextView tvSubmit, TextView tvTips, TextView tvTips2,
      TextView tvTotalCount, TextView tvXuanshangTip, TextView tvYikoujiaTip,
      TextView tvZhekouTitle) {
    // The superclass must be set up first; it takes the root view and the component before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.abcToolbar = abcToolbar;
    this.etHopePrice = etHopePrice;
    this.etRewardPrice = etRewardPrice;
    this.etUrgentPrice = etUrgentPrice;
    this.ivAddserviceTips = ivAddserviceTips;
    this.ivChangeAuto = ivChangeAuto;
    this.ivGuide = ivGuide;
    this.ivGuideClose = ivGuideClose;
    this.ivLoc = ivLoc;
    this.ivQuickOrder = ivQuickOrder;
    this.llAmount = llAmount;
    this.llBottom = llBottom;
    this.llChange = llChange;
    this.llChangeAuto = llChangeAuto;
    this.llHopePrice = llHopePrice;
    this.llOnceCount = llOnceCount;
    this.llOrderPrice = llOrderPrice;
    this.llPriceAll = llPriceAll;
    this.llPriceCoupon = llPriceCoupon;
    this.llPriceFast = llPriceFast;
    this.llPriceFreight = llPriceFreight;
    this.llPriceTotal = llPriceTotal;
    this.llRewardPrice = llRewardPrice;
    this.llShangpinZhekou = llShangpinZhekou;
    this.llUrgent = llUrgent;
    this.llUrgentModify = llUrgentModify;
    this.llZhekou = llZhekou;
    this.rlGuide = rlGuide;
    this.rlUrgent = rlUrgent;
    this.rvGoods = rvGoods;
    this.tvAddress = tvAddress;
    this.tvBaojiaTip = tvBaojiaTip;
    this.tvChange = tvChange;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponSavaTips = tvCouponSavaTips;
    this.tvCouponTips = tvCouponTips;
    this.tvCouponTitle = tvCouponTitle;
    this.tvEdit = tvEdit;
    this.tvGongjian = tvGongjian;
    this.tvGoodCount = tvGoodCount;
    this.tvGoodsCount = tvGoodsCount;
    this.tvHopeMust = tvHopeMust;
    this.tvJiajiTips = tvJiajiTips;
    this.tvName = tvName;
    this.tvPackagePhoneRed = tvPackagePhoneRed;
    this.tvPhone = tvPhone;
    this.tvPrice40Tip = tvPrice40Tip;
    this.tvPriceAllTitle = tvPriceAllTitle;
    this.tvPriceCoupon = tvPriceCoupon;
    this.tvPriceCouponIc = tvPriceCouponIc;
    this.tvPriceFast = tvPriceFast;
    this.tvPriceFreight = tvPriceFreight;
    this.tvPriceFreightLeft = tvPriceFreightLeft;
    this.tvPriceGoods = tvPriceGoods;
    this.tvPricePaytotal = tvPricePaytotal;
    this.tvPriceTotal = tvPriceTotal;
    this.tvPriceZhekou = tvPriceZhekou;
    this.tvQian = tvQian;
    this.tvRewardCount = tvRewardCount;
    this.tvShangpinZhekou = tvShangpinZhekou;
    this.tvSubmit = tvSubmit;
    this.tvTips = tvTips;
    this.tvTips2 = tvTips2;
    this.tvTotalCount = tvTotalCount;
    this.tvXuanshangTip = tvXuanshangTip;
    this.tvYikoujiaTip = tvYikoujiaTip;
    this.tvZhekouTitle = tvZhekouTitle;
  }

  /**
   * The subclass decides whether storing the model also triggers a rebind of the views.
   */
  public abstract void setPlaceOrderViewModel(@Nullable PlaceOrderViewModel placeOrderViewModel);

  @Nullable
  public PlaceOrderViewModel getPlaceOrderViewModel() {
    // Returns the stored model unchanged; it is null if the setter has not been called.
    return mPlaceOrderViewModel;
  }

  /**
   * The subclass decides whether storing the activity also triggers a rebind of the views.
   */
  public abstract void setConfirmOrderActivity(
      @Nullable ConfirmOrderActivity confirmOrderActivity);

  @Nullable
  public ConfirmOrderActivity getConfirmOrderActivity() {
    // Returns the stored activity unchanged; it is null if the setter has not been called.
    return mConfirmOrderActivity;
  }

  @NonNull
  public static ActConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component, which is null unless one was registered
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true
    // as with LayoutInflater. It returns the binding typed by the generic argument.
    return ViewDataBinding.<ActConfirmOrderBinding>inflateInternal(inflater, R.layout.act_confirm_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent view group; it uses the default component as above.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view is returned detached. Its
    // layout params are not resolved against any parent.
    return ViewDataBinding.<ActConfirmOrderBinding>inflateInternal(inflater, R.layout.act_confirm_order, null, false, component);
  }

  public static ActConfirmOrderBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout instead of inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActConfirmOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind looks up or creates the binding for view under the given layout id. The
    // result is cast to this type.
    return (ActConfirmOrderBinding)bind(component, view, R.layout.act_confirm_order);
  }
}
