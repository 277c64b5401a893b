/*
 * Holds typed references to the views of the act_measure_detail layout, plus two bindable
 * variables: an OrderManageViewModel and a MeasureDetailActivity. The static inflate and bind
 * methods pass the layout id to ViewDataBinding, which inflates or walks the view tree and returns
 * an instance of a concrete subclass. That subclass hands every view to the protected constructor,
 * which stores each one in a final field. Variables are written through the abstract setters,
 * whose bodies live in the subclass, and read back by the getters from two protected fields.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.fragment.order.measure.MeasureDetailActivity;
import quaralix.esaisj.com.app.viewmodel.OrderManageViewModel;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Abstract because the variable setters are left to a subclass; the view fields never change after
 * construction, so they can be read at any time once the binding exists.
 */
public abstract class ActMeasureDetailBinding extends ViewDataBinding {
  /**
   * The field order matches the constructor parameter order; the subclass passes views
   * positionally, so reordering one side without the other would store the wrong view in a field
   * of the same type.
   */
  @NonNull
  public final ActionBarCommon abcToolbar;

  @NonNull
  public final LinearLayout curtainBox;

  @NonNull
  public final LinearLayout curtainBoxHeight;

  @NonNull
  public final LinearLayout curtainBoxWidth;

  @NonNull
  public final ScrollView curtainMeasure;

  @NonNull
  public final LinearLayout curtainSizeName;

  @NonNull
  public final LinearLayout groundClearance;

  @NonNull
  public final LinearLayout handDrawPictureList;

  @NonNull
  public final LinearLayout inputDataPicture;

  @NonNull
  public final LinearLayout installWayName;

  @NonNull
  public final AppCompatImageView ivHandDrawPictureList;

  @NonNull
  public final AppCompatImageView ivInputDataPicture;

  @NonNull
  public final AppCompatImageView ivScenePictureList;

  @NonNull
  public final LinearLayout plasterLine;

  @NonNull
  public final LinearLayout productName;

  @NonNull
  public final LinearLayout room;

  @NonNull
  public final RecyclerView rvCommonMeasure;

  @NonNull
  public final LinearLayout scenePictureList;

  @NonNull
  public final LinearLayout specialRequirement;

  @NonNull
  public final TextView tvCommonShow;

  @NonNull
  public final TextView tvCurtainBox;

  @NonNull
  public final TextView tvCurtainBoxHeight;

  @NonNull
  public final TextView tvCurtainBoxWidth;

  @NonNull
  public final TextView tvCurtainSizeName;

  @NonNull
  public final TextView tvGroundClearance;

  @NonNull
  public final TextView tvInstallWayName;

  @NonNull
  public final TextView tvPlasterLine;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView tvSpecialRequirement;

  @NonNull
  public final TextView tvWallName;

  @NonNull
  public final TextView tvWindowOpeningDirection;

  @NonNull
  public final TextView tvWindowsTypeName;

  @NonNull
  public final LinearLayout wallName;

  @NonNull
  public final LinearLayout windowOpeningDirection;

  @NonNull
  public final LinearLayout windowsTypeName;

  /**
   * Last value given to setOrderManageViewModel; protected so the subclass setter can write it;
   * null until a value is set.
   */
  @Bindable
  protected OrderManageViewModel mOrderManageViewModel;

  /**
   * Last value given to setMeasureDetailActivity, read back by getMeasureDetailActivity; null
   * until set.
   */
  @Bindable
  protected MeasureDetailActivity mMeasureDetailActivity;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; each remaining
   * argument must already be the right view from the inflated tree, since it is stored as is.
   */
  protected ActMeasureDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abcToolbar, LinearLayout curtainBox, LinearLayout curtainBoxHeight,
      LinearLayout curtainBoxWidth, ScrollView curtainMeasure, LinearLayout curtainSizeName,
      LinearLayout groundClearance, LinearLayout handDrawPictureList,
      LinearLayout inputDataPicture, LinearLayout installWayName,
      AppCompatImageView ivHandDrawPictureList, AppCompatImageView ivInputDataPicture,
      AppCompatImageView ivScenePictureList, LinearLayout plasterLine, LinearLayout productName,
      LinearLayout room, RecyclerView rvCommonMeasure, LinearLayout scenePictureList,
      LinearLayout specialRequirement, TextView tvCommonShow, TextView tvCurtainBox,
      TextView tvCurtainBoxHeight, TextView tvCurtainBoxWidth, TextView tvCurtainSizeName,
      TextView tvGroundClearance, TextView tvInstallWayName, TextView tvPlasterLine,
      TextView tvProductName, TextView tvRoom, TextView tvSpecialRequirement, TextView tvWallName,
      TextView tvWindowOpeningDirection, TextView tvWindowsTypeName, LinearLayout wallName,
      LinearLayout windowOpeningDirection, LinearLayout windowsTypeName) {
    // Java requires the parent constructor first; ViewDataBinding keeps the component, root and
    // field count for later rebinds.
    super(_bindingComponent, _root, _localFieldCount);
    this.abcToolbar = abcToolbar;
    this.curtainBox = curtainBox;
    this.curtainBoxHeight = curtainBoxHeight;
    this.curtainBoxWidth = curtainBoxWidth;
    this.curtainMeasure = curtainMeasure;
    this.curtainSizeName = curtainSizeName;
    this.groundClearance = groundClearance;
    this.handDrawPictureList = handDrawPictureList;
    this.inputDataPicture = inputDataPicture;
    this.installWayName = installWayName;
    this.ivHandDrawPictureList = ivHandDrawPictureList;
    this.ivInputDataPicture = ivInputDataPicture;
    this.ivScenePictureList = ivScenePictureList;
    this.plasterLine = plasterLine;
    this.productName = productName;
    this.room = room;
    this.rvCommonMeasure = rvCommonMeasure;
    this.scenePictureList = scenePictureList;
    this.specialRequirement = specialRequirement;
    this.tvCommonShow = tvCommonShow;
    this.tvCurtainBox = tvCurtainBox;
    this.tvCurtainBoxHeight = tvCurtainBoxHeight;
    this.tvCurtainBoxWidth = tvCurtainBoxWidth;
    this.tvCurtainSizeName = tvCurtainSizeName;
    this.tvGroundClearance = tvGroundClearance;
    this.tvInstallWayName = tvInstallWayName;
    this.tvPlasterLine = tvPlasterLine;
    this.tvProductName = tvProductName;
    this.tvRoom = tvRoom;
    this.tvSpecialRequirement = tvSpecialRequirement;
    this.tvWallName = tvWallName;
    this.tvWindowOpeningDirection = tvWindowOpeningDirection;
    this.tvWindowsTypeName = tvWindowsTypeName;
    this.wallName = wallName;
    this.windowOpeningDirection = windowOpeningDirection;
    this.windowsTypeName = windowsTypeName;
  }

  /**
   * The subclass decides what setting the value does beyond storing it in mOrderManageViewModel.
   */
  public abstract void setOrderManageViewModel(@Nullable OrderManageViewModel orderManageViewModel);

  @Nullable
  public OrderManageViewModel getOrderManageViewModel() {
    return mOrderManageViewModel;
  }

  /**
   * Counterpart of setOrderManageViewModel for the activity variable; the subclass writes
   * mMeasureDetailActivity.
   */
  public abstract void setMeasureDetailActivity(
      @Nullable MeasureDetailActivity measureDetailActivity);

  @Nullable
  public MeasureDetailActivity getMeasureDetailActivity() {
    return mMeasureDetailActivity;
  }

  /**
   * Uses the process-wide default component from DataBindingUtil; when attachToRoot is false, a
   * non-null root is used only for layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static ActMeasureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.act_measure_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActMeasureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.act_measure_detail and builds the binding over the new
    // views; the generic argument fixes the return type.
    return ViewDataBinding.<ActMeasureDetailBinding>inflateInternal(inflater, R.layout.act_measure_detail, root, attachToRoot, component);
  }

  /**
   * No parent and no attach, so the caller must place getRoot() itself, for example with
   * setContentView.
   */
  @NonNull
  public static ActMeasureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.act_measure_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActMeasureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false explicitly, so the root view gets no parent layout parameters at
    // inflation.
    return ViewDataBinding.<ActMeasureDetailBinding>inflateInternal(inflater, R.layout.act_measure_detail, null, false, component);
  }

  /**
   * The view must be the root of an act_measure_detail inflation; the default component is
   * supplied for the caller.
   */
  public static ActMeasureDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActMeasureDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built over the existing views, and the cast narrows
    // the ViewDataBinding result to this type.
    return (ActMeasureDetailBinding)bind(component, view, R.layout.act_measure_detail);
  }
}
