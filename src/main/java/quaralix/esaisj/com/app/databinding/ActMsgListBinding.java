/*
 * Exposes four views of the act_msg_list layout as typed final fields: a toolbar, a
 * MultiStateView, a RecyclerView and a SmartRefreshLayout. Static inflate and bind overloads give
 * ViewDataBinding the layout id. ViewDataBinding then builds a concrete subclass instance, which
 * passes the views into the protected constructor. No bindable variables are declared.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.com.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActMsgListBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final MultiStateView msv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Views arrive in the order abc, msv, rv, srl, and a subclass must match that order; each field
   * is assigned once here.
   */
  protected ActMsgListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, MultiStateView msv, RecyclerView rv, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.msv = msv;
    this.rv = rv;
    this.srl = srl;
  }

  @NonNull
  public static ActMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component; with attachToRoot false, a non-null root only
    // lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.act_msg_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.act_msg_list through inflateInternal and wraps the new view tree.
    return ViewDataBinding.<ActMsgListBinding>inflateInternal(inflater, R.layout.act_msg_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root; the caller places getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.act_msg_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean no parent layout parameters are applied to the root.
    return ViewDataBinding.<ActMsgListBinding>inflateInternal(inflater, R.layout.act_msg_list, null, false, component);
  }

  public static ActMsgListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActMsgListBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view that is the root of an act_msg_list inflation fits here; the cast narrows the
    // returned binding.
    return (ActMsgListBinding)bind(component, view, R.layout.act_msg_list);
  }
}
