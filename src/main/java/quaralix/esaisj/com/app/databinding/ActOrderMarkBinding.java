/*
 * Declares the typed view fields for the act_order_mark layout and the static entry points that
 * create or attach them. Each inflate overload ends in inflateInternal with that layout id, and
 * each bind overload ends in the base bind call, which returns the concrete binding for the
 * layout. The result is then cast to this type. The protected constructor stores the 22 view
 * references it is handed, so their order must match the caller's argument list.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import quaralix.esaisj.com.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActOrderMarkBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final AppCompatImageView ivBlue;

  @NonNull
  public final AppCompatImageView ivGray;

  @NonNull
  public final AppCompatImageView ivGreen;

  @NonNull
  public final AppCompatImageView ivPurple;

  @NonNull
  public final AppCompatImageView ivRed;

  @NonNull
  public final AppCompatImageView ivUsally;

  @NonNull
  public final AppCompatImageView ivYellow;

  @NonNull
  public final LinearLayout llBlue;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final LinearLayout llContent2;

  @NonNull
  public final LinearLayout llGray;

  @NonNull
  public final LinearLayout llGreen;

  @NonNull
  public final LinearLayout llPurple;

  @NonNull
  public final LinearLayout llRed;

  @NonNull
  public final LinearLayout llUsallyMark;

  @NonNull
  public final LinearLayout llYellow;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Each argument goes straight into the final field of the same name. llContent is a
   * RelativeLayout while the other ll fields are LinearLayouts, so the parameter type differs in
   * that one position.
   */
  protected ActOrderMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, EditText etContent, AppCompatImageView ivBlue,
      AppCompatImageView ivGray, AppCompatImageView ivGreen, AppCompatImageView ivPurple,
      AppCompatImageView ivRed, AppCompatImageView ivUsally, AppCompatImageView ivYellow,
      LinearLayout llBlue, LinearLayout llColor, RelativeLayout llContent, LinearLayout llContent2,
      LinearLayout llGray, LinearLayout llGreen, LinearLayout llPurple, LinearLayout llRed,
      LinearLayout llUsallyMark, LinearLayout llYellow, RecyclerView rv, TextView tvCount,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are public and final, so they stay fixed for the life of the binding and any
    // caller can reach the views directly.
    this.abc = abc;
    this.etContent = etContent;
    this.ivBlue = ivBlue;
    this.ivGray = ivGray;
    this.ivGreen = ivGreen;
    this.ivPurple = ivPurple;
    this.ivRed = ivRed;
    this.ivUsally = ivUsally;
    this.ivYellow = ivYellow;
    this.llBlue = llBlue;
    this.llColor = llColor;
    this.llContent = llContent;
    this.llContent2 = llContent2;
    this.llGray = llGray;
    this.llGreen = llGreen;
    this.llPurple = llPurple;
    this.llRed = llRed;
    this.llUsallyMark = llUsallyMark;
    this.llYellow = llYellow;
    this.rv = rv;
    this.tvCount = tvCount;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActOrderMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component set through DataBindingUtil, which may be null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActOrderMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return (ActOrderMarkBinding)ViewDataBinding.<ActOrderMarkBinding>inflateInternal(inflater, R.layout.act_order_mark, root, attachToRoot, component);
  }

  @NonNull
  public static ActOrderMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActOrderMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return (ActOrderMarkBinding)ViewDataBinding.<ActOrderMarkBinding>inflateInternal(inflater, R.layout.act_order_mark, null, false, component);
  }

  public static ActOrderMarkBinding bind(@NonNull View view) {
    // Expects a view already inflated from act_order_mark.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActOrderMarkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActOrderMarkBinding)bind(component, view, R.layout.act_order_mark);
  }
}
