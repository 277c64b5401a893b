/*
 * Holds typed references to the views of the act_system_pic layout and two bindable values, a
 * GoodMapViewModel and a SystemPicActivity, so callers reach views through fields instead of
 * lookups. The static inflate and bind methods hand the layout id to ViewDataBinding, which builds
 * the concrete subclass. That subclass passes the views it finds into the protected constructor
 * and implements the two abstract setters. Callers get an instance from one of these factories,
 * then set the variables and read the view fields.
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
import androidx.recyclerview.widget.RecyclerView;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.fragment.placeorder.goodmap.SystemPicActivity;
import quaralix.esaisj.com.app.viewmodel.GoodMapViewModel;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActSystemPicBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final AppCompatImageView ivCloseTip;

  @NonNull
  public final AppCompatImageView ivCloseTip2;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomAll;

  @NonNull
  public final LinearLayout llContent1;

  @NonNull
  public final LinearLayout llContent2;

  @NonNull
  public final LinearLayout llEditing;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llEmptyRight;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final RelativeLayout rlTip2;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final RecyclerView rv3;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEditBack;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTips2;

  /**
   * Backing field read by getGoodMapViewModel. In the code shown it is written only by the
   * subclass's setter, so it stays null until that setter is called.
   */
  @Bindable
  protected GoodMapViewModel mGoodMapViewModel;

  @Bindable
  protected SystemPicActivity mGoodMapStorageActivity;

  /**
   * Each view argument is stored into the field of the same name, so the subclass must pass the
   * views in exactly this parameter order. Two views of the same type swapped, such as rv1 and
   * rv2, would still compile but would bind the wrong views.
   */
  protected ActSystemPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, AppCompatImageView ivCloseTip, AppCompatImageView ivCloseTip2,
      LinearLayout llBottom, LinearLayout llBottomAll, LinearLayout llContent1,
      LinearLayout llContent2, LinearLayout llEditing, LinearLayout llEmpty,
      LinearLayout llEmptyRight, RelativeLayout rlTip, RelativeLayout rlTip2, RecyclerView rv1,
      RecyclerView rv2, RecyclerView rv3, TextView tvConfirm, TextView tvDelete,
      TextView tvEditBack, TextView tvSelectAll, TextView tvSelected, TextView tvTips,
      TextView tvTips2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.ivCloseTip = ivCloseTip;
    this.ivCloseTip2 = ivCloseTip2;
    this.llBottom = llBottom;
    this.llBottomAll = llBottomAll;
    this.llContent1 = llContent1;
    this.llContent2 = llContent2;
    this.llEditing = llEditing;
    this.llEmpty = llEmpty;
    this.llEmptyRight = llEmptyRight;
    this.rlTip = rlTip;
    this.rlTip2 = rlTip2;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.rv3 = rv3;
    this.tvConfirm = tvConfirm;
    this.tvDelete = tvDelete;
    this.tvEditBack = tvEditBack;
    this.tvSelectAll = tvSelectAll;
    this.tvSelected = tvSelected;
    this.tvTips = tvTips;
    this.tvTips2 = tvTips2;
  }

  /**
   * Abstract, so the subclass decides what storing the value does. The getter below only returns
   * the stored field.
   */
  public abstract void setGoodMapViewModel(@Nullable GoodMapViewModel goodMapViewModel);

  @Nullable
  public GoodMapViewModel getGoodMapViewModel() {
    return mGoodMapViewModel;
  }

  public abstract void setGoodMapStorageActivity(@Nullable SystemPicActivity goodMapStorageActivity);

  @Nullable
  public SystemPicActivity getGoodMapStorageActivity() {
    return mGoodMapStorageActivity;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated views are added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActSystemPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSystemPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActSystemPicBinding>inflateInternal(inflater, R.layout.act_system_pic, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned binding's root is detached and gets no layout
   * parameters from a container.
   */
  @NonNull
  public static ActSystemPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSystemPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActSystemPicBinding>inflateInternal(inflater, R.layout.act_system_pic, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating again. The layout id act_system_pic is
   * passed along so the view is matched against this layout.
   */
  public static ActSystemPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActSystemPicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActSystemPicBinding)bind(component, view, R.layout.act_system_pic);
  }
}
