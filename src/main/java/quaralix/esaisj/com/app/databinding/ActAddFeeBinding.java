/*
 * Typed view holder for the act_add_fee layout: 13 final fields (two EditTexts, two RadioButtons,
 * three RelativeLayouts, four TextViews, a plain View and the action bar), set once in the
 * constructor. There are no bindable variables, so callers attach listeners and read input through
 * the fields directly. The default-component overloads delegate to the overloads that take a
 * component, and those call ViewDataBinding with R.layout.act_add_fee.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import quaralix.esaisj.com.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActAddFeeBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final RadioButton rbNormal;

  @NonNull
  public final RadioButton rbRun;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlNormal;

  @NonNull
  public final RelativeLayout rlRun;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvRun;

  @NonNull
  public final View vLine;

  /**
   * Only a concrete subclass calls this, passing the views it found in the inflated layout. Each
   * view goes into the field of the same name.
   */
  protected ActAddFeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, EditText etContent, EditText etMoney, RadioButton rbNormal,
      RadioButton rbRun, RelativeLayout rlContent, RelativeLayout rlNormal, RelativeLayout rlRun,
      TextView tvLimit, TextView tvNormal, TextView tvOk, TextView tvRun, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.etContent = etContent;
    this.etMoney = etMoney;
    this.rbNormal = rbNormal;
    this.rbRun = rbRun;
    this.rlContent = rlContent;
    this.rlNormal = rlNormal;
    this.rlRun = rlRun;
    this.tvLimit = tvLimit;
    this.tvNormal = tvNormal;
    this.tvOk = tvOk;
    this.tvRun = tvRun;
    this.vLine = vLine;
  }

  @NonNull
  public static ActAddFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless the app has installed
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActAddFeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActAddFeeBinding>inflateInternal(inflater, R.layout.act_add_fee, root, attachToRoot, component);
  }

  @NonNull
  public static ActAddFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is not attached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActAddFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActAddFeeBinding>inflateInternal(inflater, R.layout.act_add_fee, null, false, component);
  }

  public static ActAddFeeBinding bind(@NonNull View view) {
    // The view should be the root of an inflated act_add_fee layout, since that layout id selects
    // the binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActAddFeeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning this layout's subclass for R.layout.act_add_fee.
    return (ActAddFeeBinding)bind(component, view, R.layout.act_add_fee);
  }
}
