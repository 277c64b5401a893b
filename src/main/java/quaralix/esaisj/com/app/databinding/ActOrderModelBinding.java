/*
 * Declares typed fields for the 29 views with ids in the act_order_model layout, from an action
 * bar and image views to layouts and texts, with static helpers that inflate that layout or bind a
 * view inflated from it. The inflate and bind overloads without a component fill in
 * DataBindingUtil's default component and forward to the deprecated ones. Those hand
 * R.layout.act_order_model to the base class and cast the binding it returns. The protected
 * constructor stores each view a subclass passes in, so the subclass must keep the argument order
 * below.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import quaralix.esaisj.com.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActOrderModelBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final AppCompatImageView aivAdvertiseFloat;

  @NonNull
  public final AppCompatImageView aivClose;

  @NonNull
  public final AppCompatImageView huaBaojia;

  @NonNull
  public final AppCompatImageView huaXuanshang;

  @NonNull
  public final AppCompatImageView huaYikoujia;

  @NonNull
  public final AppCompatImageView ivGoodsPic;

  @NonNull
  public final AppCompatImageView ivGuide;

  /**
   * Typed as CircleImageView, while every other image field here is AppCompatImageView.
   */
  @NonNull
  public final CircleImageView ivYikoujia;

  @NonNull
  public final LinearLayout linBaojia;

  @NonNull
  public final LinearLayout linYikoujia;

  @NonNull
  public final LinearLayout llAdvertisement;

  @NonNull
  public final LinearLayout llBaojia;

  @NonNull
  public final LinearLayout llChoice;

  @NonNull
  public final LinearLayout llMerchantCount;

  @NonNull
  public final LinearLayout llXianshiZhekou;

  @NonNull
  public final LinearLayout llXuanshang;

  @NonNull
  public final LinearLayout llYikoujia;

  @NonNull
  public final RelativeLayout rlBaojia;

  @NonNull
  public final RelativeLayout rlXuanshang;

  @NonNull
  public final RelativeLayout rlYikoujia;

  /**
   * The three coupon texts are separate fields, not a list, so code that fills them by position
   * has to pick the field for each index itself.
   */
  @NonNull
  public final TextView tvCoupon1;

  @NonNull
  public final TextView tvCoupon2;

  @NonNull
  public final TextView tvCoupon3;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvMerchantCount;

  @NonNull
  public final TextView tvRechoose;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvXianshiZhekou;

  /**
   * Takes 29 views in one fixed order after the three base arguments. Because many share a type,
   * such as the nine LinearLayout parameters, swapping two of them still compiles but puts each
   * view in the wrong field.
   */
  protected ActOrderModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, AppCompatImageView aivAdvertiseFloat, AppCompatImageView aivClose,
      AppCompatImageView huaBaojia, AppCompatImageView huaXuanshang,
      AppCompatImageView huaYikoujia, AppCompatImageView ivGoodsPic, AppCompatImageView ivGuide,
      CircleImageView ivYikoujia, LinearLayout linBaojia, LinearLayout linYikoujia,
      LinearLayout llAdvertisement, LinearLayout llBaojia, LinearLayout llChoice,
      LinearLayout llMerchantCount, LinearLayout llXianshiZhekou, LinearLayout llXuanshang,
      LinearLayout llYikoujia, RelativeLayout rlBaojia, RelativeLayout rlXuanshang,
      RelativeLayout rlYikoujia, TextView tvCoupon1, TextView tvCoupon2, TextView tvCoupon3,
      TextView tvGoodsName, TextView tvMerchantCount, TextView tvRechoose, TextView tvTips,
      TextView tvXianshiZhekou) {
    // The base constructor records the component, the root view and the local field count before
    // the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.aivAdvertiseFloat = aivAdvertiseFloat;
    this.aivClose = aivClose;
    this.huaBaojia = huaBaojia;
    this.huaXuanshang = huaXuanshang;
    this.huaYikoujia = huaYikoujia;
    this.ivGoodsPic = ivGoodsPic;
    this.ivGuide = ivGuide;
    this.ivYikoujia = ivYikoujia;
    this.linBaojia = linBaojia;
    this.linYikoujia = linYikoujia;
    this.llAdvertisement = llAdvertisement;
    this.llBaojia = llBaojia;
    this.llChoice = llChoice;
    this.llMerchantCount = llMerchantCount;
    this.llXianshiZhekou = llXianshiZhekou;
    this.llXuanshang = llXuanshang;
    this.llYikoujia = llYikoujia;
    this.rlBaojia = rlBaojia;
    this.rlXuanshang = rlXuanshang;
    this.rlYikoujia = rlYikoujia;
    this.tvCoupon1 = tvCoupon1;
    this.tvCoupon2 = tvCoupon2;
    this.tvCoupon3 = tvCoupon3;
    this.tvGoodsName = tvGoodsName;
    this.tvMerchantCount = tvMerchantCount;
    this.tvRechoose = tvRechoose;
    this.tvTips = tvTips;
    this.tvXianshiZhekou = tvXianshiZhekou;
  }

  @NonNull
  public static ActOrderModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActOrderModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return (ActOrderModelBinding)ViewDataBinding.<ActOrderModelBinding>inflateInternal(inflater, R.layout.act_order_model, root, attachToRoot, component);
  }

  @NonNull
  public static ActOrderModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActOrderModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must place the returned root view
    // into a hierarchy.
    return (ActOrderModelBinding)ViewDataBinding.<ActOrderModelBinding>inflateInternal(inflater, R.layout.act_order_model, null, false, component);
  }

  public static ActOrderModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActOrderModelBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from act_order_model; the base bind looks up the binding class for
    // that layout id, and the cast narrows it to this type.
    return (ActOrderModelBinding)bind(component, view, R.layout.act_order_model);
  }
}
