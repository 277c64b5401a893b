/*
 * Holds final references to the 42 views of the act_add_goods layout, including two RecyclerViews,
 * a nested scroll container, an EditText and a marquee text view. It also holds two bindable
 * variables, a PlaceOrderViewModel and an AddGoodsActivity. The constructor is the only writer of
 * the view fields; it receives them from a concrete subclass that maps the inflated layout. The
 * variables go through abstract setters that the subclass implements and come back through the
 * getters. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.act_add_goods.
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

import de.hdodenhof.circleimageview.CircleImageView;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.fragment.placeorder.AddGoodsActivity;
import quaralix.esaisj.com.app.viewmodel.PlaceOrderViewModel;
import quaralix.esaisj.com.app.widget.AtaiNestedScrollView;
import quaralix.esaisj.com.app.widget.MarqueeTextView;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Abstract so that a concrete subclass can resolve the 42 views and implement the two variable
 * setters.
 */
public abstract class ActAddGoodsBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abcToolbar;

  @NonNull
  public final AppCompatImageView aivMarquee;

  @NonNull
  public final AppCompatImageView aivMarqueeClose;

  /**
   * A CircleImageView, which draws its image clipped to a circle.
   */
  @NonNull
  public final CircleImageView civOrderType;

  /**
   * Exposes raw user text only; parsing and checking the entered value are left to the caller.
   */
  @NonNull
  public final EditText etReward;

  @NonNull
  public final AppCompatImageView ivArrowWhite;

  /**
   * Despite its prefix, this field is typed RelativeLayout, so code must use it as a layout and
   * not as an image view.
   */
  @NonNull
  public final RelativeLayout ivDiscount;

  @NonNull
  public final AppCompatImageView ivGoodsType;

  @NonNull
  public final AppCompatImageView ivQuan;

  @NonNull
  public final AppCompatImageView ivZhe;

  @NonNull
  public final LinearLayout linHeji;

  @NonNull
  public final LinearLayout linShangping;

  @NonNull
  public final LinearLayout llAddGood;

  @NonNull
  public final LinearLayout llAddNext;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llCouponUsed;

  @NonNull
  public final LinearLayout llDingjiaBottom;

  @NonNull
  public final LinearLayout llMarqueeClose;

  @NonNull
  public final LinearLayout llQuickOrder;

  @NonNull
  public final AtaiNestedScrollView nsv;

  @NonNull
  public final RelativeLayout rlMarquee;

  @NonNull
  public final RelativeLayout rlShangping;

  /**
   * No adapter or layout manager is set here; the caller must supply both before any item appears.
   */
  @NonNull
  public final RecyclerView rvGood;

  /**
   * Like rvGood, this field needs an adapter and a layout manager from the caller.
   */
  @NonNull
  public final RecyclerView rvQuickOrder;

  /**
   * Typed TextView even though its name starts like the RecyclerView above it.
   */
  @NonNull
  public final TextView rvQuickOrderMore;

  @NonNull
  public final TextView tvAddGood;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponTips;

  @NonNull
  public final TextView tvDingjiaText;

  @NonNull
  public final TextView tvGongjian;

  @NonNull
  public final TextView tvGoodCount;

  @NonNull
  public final TextView tvGoodCountXuanshang;

  @NonNull
  public final MarqueeTextView tvMarquee;

  @NonNull
  public final TextView tvPriceOld;

  @NonNull
  public final TextView tvResetGoodtype;

  @NonNull
  public final TextView tvResetOrdertype;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvXiadanfangshi;

  @NonNull
  public final TextView tvXiayibu;

  @NonNull
  public final TextView tvZhekou;

  @NonNull
  public final View vWhite;

  /**
   * Null until setPlaceOrderViewModel is called. Only the subclass setter writes it.
   */
  @Bindable
  protected PlaceOrderViewModel mPlaceOrderViewModel;

  /**
   * Null until setAddGoodsActivity is called. The getter returns whatever the subclass setter last
   * stored.
   */
  @Bindable
  protected AddGoodsActivity mAddGoodsActivity;

  /**
   * Each view argument is assigned to the final field of the same name. The parameter order must
   * match the order the subclass passes views in; two arguments of the same type that trade places
   * would compile but swap the fields.
   */
  protected ActAddGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abcToolbar, AppCompatImageView aivMarquee, AppCompatImageView aivMarqueeClose,
      CircleImageView civOrderType, EditText etReward, AppCompatImageView ivArrowWhite,
      RelativeLayout ivDiscount, AppCompatImageView ivGoodsType, AppCompatImageView ivQuan,
      AppCompatImageView ivZhe, LinearLayout linHeji, LinearLayout linShangping,
      LinearLayout llAddGood, LinearLayout llAddNext, LinearLayout llCount,
      LinearLayout llCouponUsed, LinearLayout llDingjiaBottom, LinearLayout llMarqueeClose,
      LinearLayout llQuickOrder, AtaiNestedScrollView nsv, RelativeLayout rlMarquee,
      RelativeLayout rlShangping, RecyclerView rvGood, RecyclerView rvQuickOrder,
      TextView rvQuickOrderMore, TextView tvAddGood, TextView tvCategory, TextView tvCouponPrice,
      TextView tvCouponTips, TextView tvDingjiaText, TextView tvGongjian, TextView tvGoodCount,
      TextView tvGoodCountXuanshang, MarqueeTextView tvMarquee, TextView tvPriceOld,
      TextView tvResetGoodtype, TextView tvResetOrdertype, TextView tvTotalCount,
      TextView tvXiadanfangshi, TextView tvXiayibu, TextView tvZhekou, View vWhite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abcToolbar = abcToolbar;
    this.aivMarquee = aivMarquee;
    this.aivMarqueeClose = aivMarqueeClose;
    this.civOrderType = civOrderType;
    this.etReward = etReward;
    this.ivArrowWhite = ivArrowWhite;
    this.ivDiscount = ivDiscount;
    this.ivGoodsType = ivGoodsType;
    this.ivQuan = ivQuan;
    this.ivZhe = ivZhe;
    this.linHeji = linHeji;
    this.linShangping = linShangping;
    this.llAddGood = llAddGood;
    this.llAddNext = llAddNext;
    this.llCount = llCount;
    this.llCouponUsed = llCouponUsed;
    this.llDingjiaBottom = llDingjiaBottom;
    this.llMarqueeClose = llMarqueeClose;
    this.llQuickOrder = llQuickOrder;
    this.nsv = nsv;
    this.rlMarquee = rlMarquee;
    this.rlShangping = rlShangping;
    this.rvGood = rvGood;
    this.rvQuickOrder = rvQuickOrder;
    this.rvQuickOrderMore = rvQuickOrderMore;
    this.tvAddGood = tvAddGood;
    this.tvCategory = tvCategory;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponTips = tvCouponTips;
    this.tvDingjiaText = tvDingjiaText;
    this.tvGongjian = tvGongjian;
    this.tvGoodCount = tvGoodCount;
    this.tvGoodCountXuanshang = tvGoodCountXuanshang;
    this.tvMarquee = tvMarquee;
    this.tvPriceOld = tvPriceOld;
    this.tvResetGoodtype = tvResetGoodtype;
    this.tvResetOrdertype = tvResetOrdertype;
    this.tvTotalCount = tvTotalCount;
    this.tvXiadanfangshi = tvXiadanfangshi;
    this.tvXiayibu = tvXiayibu;
    this.tvZhekou = tvZhekou;
    this.vWhite = vWhite;
  }

  /**
   * Abstract so that the subclass decides whether storing the value also marks the binding dirty.
   */
  public abstract void setPlaceOrderViewModel(@Nullable PlaceOrderViewModel placeOrderViewModel);

  @Nullable
  public PlaceOrderViewModel getPlaceOrderViewModel() {
    return mPlaceOrderViewModel;
  }

  public abstract void setAddGoodsActivity(@Nullable AddGoodsActivity addGoodsActivity);

  @Nullable
  public AddGoodsActivity getAddGoodsActivity() {
    return mAddGoodsActivity;
  }

  @NonNull
  public static ActAddGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActAddGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActAddGoodsBinding>inflateInternal(inflater, R.layout.act_add_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ActAddGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the view detached until the caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActAddGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActAddGoodsBinding>inflateInternal(inflater, R.layout.act_add_goods, null, false, component);
  }

  public static ActAddGoodsBinding bind(@NonNull View view) {
    // The view should be the root of an inflated act_add_goods layout, since that layout id
    // selects the binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActAddGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning this layout's subclass for R.layout.act_add_goods.
    return (ActAddGoodsBinding)bind(component, view, R.layout.act_add_goods);
  }
}
