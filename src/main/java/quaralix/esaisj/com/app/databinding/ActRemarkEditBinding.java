/*
 * Exposes the nine views of act_remark_edit that have ids as final fields and provides static
 * inflate and bind entry points. They are an action bar, two EditTexts, a RelativeLayout and five
 * TextViews. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.act_remark_edit. Each bind overload ends in the base bind with that layout id.
 * Overloads that take no component use DataBindingUtil.getDefaultComponent(). The protected
 * constructor receives the view references from the concrete subclass, in the parameter order
 * declared here.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import quaralix.esaisj.com.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActRemarkEditBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etName;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTime;

  /**
   * The parameters are in alphabetical order by field name, not in layout order. A subclass must
   * pass each view in the matching position, because swapping two same-typed arguments (two
   * EditTexts, or any of the five TextViews) still compiles.
   */
  protected ActRemarkEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, EditText etContent, EditText etName, RelativeLayout rlTop,
      TextView tvCount, TextView tvDelete, TextView tvPeople, TextView tvSave, TextView tvTime) {
    // The base class receives the root and the local field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.etContent = etContent;
    this.etName = etName;
    this.rlTop = rlTop;
    this.tvCount = tvCount;
    this.tvDelete = tvDelete;
    this.tvPeople = tvPeople;
    this.tvSave = tvSave;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActRemarkEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and the attach flag through unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActRemarkEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActRemarkEditBinding>inflateInternal(inflater, R.layout.act_remark_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActRemarkEditBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false means the inflated root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActRemarkEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflation is not attached to any parent, so the caller is responsible for adding the root to
    // a hierarchy.
    return ViewDataBinding.<ActRemarkEditBinding>inflateInternal(inflater, R.layout.act_remark_edit, null, false, component);
  }

  public static ActRemarkEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActRemarkEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view tree already inflated from act_remark_edit and casts the base result to this
    // type.
    return (ActRemarkEditBinding)bind(component, view, R.layout.act_remark_edit);
  }
}
