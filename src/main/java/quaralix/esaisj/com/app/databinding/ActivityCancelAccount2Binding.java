/*
 * Exposes the views of activity_cancel_account2 and holds the CancelAccount2Activity.ClickEvent
 * that receives its taps. The subclass finds seventeen views and passes them to the constructor,
 * and its setClick stores the handler in mClick, which getClick reads back. The inflate and bind
 * overloads reach layout activity_cancel_account2 through inflateInternal or bind, filling in the
 * default component where none is given.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.activity.account.CancelAccount2Activity;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActivityCancelAccount2Binding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final EditText etOtherReasons;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  /**
   * ll1 to ll5 are the five rows the subclass wires to chooseReason with the numbers 1 to 5 in
   * order; iv1 to iv5 get no listener from it.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final RelativeLayout llEdit;

  @NonNull
  public final LinearLayout llNo;

  @NonNull
  public final LinearLayout llYes;

  @NonNull
  public final RecyclerView rvCannot;

  @NonNull
  public final TextView tvLimit;

  /**
   * Null until setClick runs; while it is null, taps on the seven views with listeners do nothing,
   * since each tap checks it first.
   */
  @Bindable
  protected CancelAccount2Activity.ClickEvent mClick;

  /**
   * Views arrive in the order of the field declarations. The subclass casts each from a fixed slot
   * of its bindings array, so any change to this parameter order must be matched there.
   */
  protected ActivityCancelAccount2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ActionBarCommon abc, EditText etOtherReasons, ImageView iv1,
      ImageView iv2, ImageView iv3, ImageView iv4, ImageView iv5, LinearLayout ll1, LinearLayout ll2,
      LinearLayout ll3, LinearLayout ll4, LinearLayout ll5, RelativeLayout llEdit, LinearLayout llNo,
      LinearLayout llYes, RecyclerView rvCannot, TextView tvLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.etOtherReasons = etOtherReasons;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.llEdit = llEdit;
    this.llNo = llNo;
    this.llYes = llYes;
    this.rvCannot = rvCannot;
    this.tvLimit = tvLimit;
  }

  /**
   * The implementation stores click in mClick, flags 0x1 and requests a rebind without reattaching
   * any listener.
   */
  public abstract void setClick(@Nullable CancelAccount2Activity.ClickEvent click);

  @Nullable
  public CancelAccount2Activity.ClickEvent getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityCancelAccount2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree joins root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCancelAccount2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCancelAccount2Binding>inflateInternal(inflater, R.layout.activity_cancel_account2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCancelAccount2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCancelAccount2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add getRoot() to a view tree
    // itself.
    return ViewDataBinding.<ActivityCancelAccount2Binding>inflateInternal(inflater, R.layout.activity_cancel_account2, null, false, component);
  }

  public static ActivityCancelAccount2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCancelAccount2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes the library build this binding type for view, which is what lets the
    // cast hold.
    return (ActivityCancelAccount2Binding)bind(component, view, R.layout.activity_cancel_account2);
  }
}
