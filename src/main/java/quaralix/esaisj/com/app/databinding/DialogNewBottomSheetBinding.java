/*
 * Holds typed references to the two views of the dialog_new_bottom_sheet layout, a RecyclerView
 * and a cancel TextView. Callers create it with inflate, or wrap an existing tree with bind. Both
 * go through ViewDataBinding, which builds the concrete subclass and passes the found views to the
 * protected constructor.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import quaralix.esaisj.com.app.R;

public abstract class DialogNewBottomSheetBinding extends ViewDataBinding {
  /**
   * List area of the sheet; the adapter and layout manager are set by the code that uses the
   * binding.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  /**
   * Assigns the two views once; both fields are final.
   */
  protected DialogNewBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static DialogNewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is added to root only when attachToRoot is true.
    return ViewDataBinding.<DialogNewBottomSheetBinding>inflateInternal(inflater, R.layout.dialog_new_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree has no parent, so the caller attaches binding.getRoot() itself.
    return ViewDataBinding.<DialogNewBottomSheetBinding>inflateInternal(inflater, R.layout.dialog_new_bottom_sheet, null, false, component);
  }

  public static DialogNewBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts because the ViewDataBinding lookup returns the base type.
    return (DialogNewBottomSheetBinding)bind(component, view, R.layout.dialog_new_bottom_sheet);
  }
}
