/*
 * Holds typed references to the views of the dialog_income_time_picker layout: six WheelView
 * columns for year, month, day, hour, min and second, a TagFlowLayout, two header rows each with a
 * label and an indicator view, and the cancel and confirm controls. Callers get an instance from
 * inflate, which builds a new view tree from the layout, or from bind, which wraps a tree that
 * already exists. Both routes go through ViewDataBinding, which creates the concrete subclass and
 * hands the located views to the protected constructor.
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

import com.contrarywind.view.WheelView;
import com.zhy.view.flowlayout.TagFlowLayout;

import quaralix.esaisj.com.app.R;

/**
 * Every view field is final and is assigned once in the constructor, so it refers to the same view
 * for the life of the binding.
 */
public abstract class DialogIncomeTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView aivCancel;

  /**
   * One of the six wheel columns; day, hour, min, month, second and year are all WheelView
   * instances from the contrarywind picker library.
   */
  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final LinearLayout llChooseDate;

  @NonNull
  public final LinearLayout llInMonth;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final LinearLayout monthPicker;

  @NonNull
  public final RelativeLayout rootTimePicker;

  @NonNull
  public final WheelView second;

  /**
   * Flow layout of tags from the zhy flowlayout library, placed in the same layout as tvChooseDate
   * and vChooseDate.
   */
  @NonNull
  public final TagFlowLayout tflChooseDate;

  @NonNull
  public final TextView tvChooseDate;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInMonth;

  @NonNull
  public final View vChooseDate;

  @NonNull
  public final View vInMonth;

  @NonNull
  public final WheelView year;

  /**
   * Arguments after _localFieldCount are the views in declaration order; the subclass resolves
   * each one from its own slot array and passes it here.
   */
  protected DialogIncomeTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView aivCancel, WheelView day, WheelView hour, LinearLayout llChooseDate,
      LinearLayout llInMonth, RelativeLayout llTop, WheelView min, WheelView month,
      LinearLayout monthPicker, RelativeLayout rootTimePicker, WheelView second,
      TagFlowLayout tflChooseDate, TextView tvChooseDate, TextView tvConfirm, TextView tvInMonth,
      View vChooseDate, View vInMonth, WheelView year) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aivCancel = aivCancel;
    this.day = day;
    this.hour = hour;
    this.llChooseDate = llChooseDate;
    this.llInMonth = llInMonth;
    this.llTop = llTop;
    this.min = min;
    this.month = month;
    this.monthPicker = monthPicker;
    this.rootTimePicker = rootTimePicker;
    this.second = second;
    this.tflChooseDate = tflChooseDate;
    this.tvChooseDate = tvChooseDate;
    this.tvConfirm = tvConfirm;
    this.tvInMonth = tvInMonth;
    this.vChooseDate = vChooseDate;
    this.vInMonth = vInMonth;
    this.year = year;
  }

  @NonNull
  public static DialogIncomeTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogIncomeTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<DialogIncomeTimePickerBinding>inflateInternal(inflater, R.layout.dialog_income_time_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogIncomeTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach binding.getRoot() itself, for example as
    // a dialog's content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogIncomeTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false gives a detached tree, as in the single-argument inflate.
    return ViewDataBinding.<DialogIncomeTimePickerBinding>inflateInternal(inflater, R.layout.dialog_income_time_picker, null, false, component);
  }

  public static DialogIncomeTimePickerBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from dialog_income_time_picker instead of creating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogIncomeTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The ViewDataBinding lookup returns the base type, so the result is cast to this binding
    // class.
    return (DialogIncomeTimePickerBinding)bind(component, view, R.layout.dialog_income_time_picker);
  }
}
