/*
 * Holds typed references to the views of the frag_good_pic layout: a RecyclerView of pictures, an
 * empty-state area, an upload action, and bottom bars for normal and editing modes with confirm,
 * select-all, selected, back and delete text views. It also declares two bindable variables, a
 * GoodMapViewModel and a GoodPicFragment. Their setters are abstract and are implemented by the
 * concrete subclass. Instances come from inflate or bind through ViewDataBinding, which constructs
 * the subclass and passes the found views to the protected constructor.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.fragment.placeorder.goodmap.GoodPicFragment;
import quaralix.esaisj.com.app.viewmodel.GoodMapViewModel;

public abstract class FragGoodPicBinding extends ViewDataBinding {
  /**
   * View references are final and set once in the constructor; the two variables below are the
   * only mutable state.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomAll;

  @NonNull
  public final LinearLayout llEditing;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llToEdit;

  @NonNull
  public final RecyclerView rvPic;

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
  public final TextView tvUploadPicture;

  /**
   * Null until setGoodMapViewModel or setVariable supplies a value.
   */
  @Bindable
  protected GoodMapViewModel mGoodMapViewModel;

  /**
   * Holds a GoodPicFragment instance and is null until one is set.
   */
  @Bindable
  protected GoodPicFragment mGoodMapStorageActivity;

  /**
   * Takes the views in field declaration order; the subclass resolves each one from its slot
   * array.
   */
  protected FragGoodPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBottom, LinearLayout llBottomAll, LinearLayout llEditing, LinearLayout llEmpty,
      LinearLayout llToEdit, RecyclerView rvPic, TextView tvConfirm, TextView tvDelete,
      TextView tvEditBack, TextView tvSelectAll, TextView tvSelected, TextView tvUploadPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.llBottomAll = llBottomAll;
    this.llEditing = llEditing;
    this.llEmpty = llEmpty;
    this.llToEdit = llToEdit;
    this.rvPic = rvPic;
    this.tvConfirm = tvConfirm;
    this.tvDelete = tvDelete;
    this.tvEditBack = tvEditBack;
    this.tvSelectAll = tvSelectAll;
    this.tvSelected = tvSelected;
    this.tvUploadPicture = tvUploadPicture;
  }

  /**
   * Implemented by the subclass, where it only stores the value in mGoodMapViewModel.
   */
  public abstract void setGoodMapViewModel(@Nullable GoodMapViewModel goodMapViewModel);

  @Nullable
  public GoodMapViewModel getGoodMapViewModel() {
    // Returns the last value set, or null if none was set.
    return mGoodMapViewModel;
  }

  /**
   * Implemented by the subclass, where it only stores the value in mGoodMapStorageActivity.
   */
  public abstract void setGoodMapStorageActivity(@Nullable GoodPicFragment goodMapStorageActivity);

  @Nullable
  public GoodPicFragment getGoodMapStorageActivity() {
    return mGoodMapStorageActivity;
  }

  @NonNull
  public static FragGoodPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragGoodPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates frag_good_pic; root is the parent when attachToRoot is true, and otherwise it only
    // supplies layout parameters.
    return ViewDataBinding.<FragGoodPicBinding>inflateInternal(inflater, R.layout.frag_good_pic, root, attachToRoot, component);
  }

  @NonNull
  public static FragGoodPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragGoodPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached tree, so the caller is responsible for adding the root view somewhere.
    return ViewDataBinding.<FragGoodPicBinding>inflateInternal(inflater, R.layout.frag_good_pic, null, false, component);
  }

  public static FragGoodPicBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from frag_good_pic.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragGoodPicBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base ViewDataBinding result to this type.
    return (FragGoodPicBinding)bind(component, view, R.layout.frag_good_pic);
  }
}
