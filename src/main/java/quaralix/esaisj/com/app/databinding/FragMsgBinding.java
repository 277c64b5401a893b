/*
 * Holds typed references to the four views of the frag_msg layout: an action bar, a
 * MultiStateView, a RecyclerView, and a SmartRefreshLayout. inflate builds a new tree from the
 * layout, and bind wraps an existing one. Both go through ViewDataBinding, which creates the
 * concrete subclass and passes the found views to the protected constructor.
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

public abstract class FragMsgBinding extends ViewDataBinding {
  /**
   * Title bar from the actionbarex library.
   */
  @NonNull
  public final ActionBarCommon abc;

  /**
   * Switches the displayed content among states such as loading, empty or error, as defined by the
   * MultiStateView library.
   */
  @NonNull
  public final MultiStateView msv;

  @NonNull
  public final RecyclerView rv;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Assigns each final view field once, in declaration order.
   */
  protected FragMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, MultiStateView msv, RecyclerView rv, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.msv = msv;
    this.rv = rv;
    this.srl = srl;
  }

  @NonNull
  public static FragMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Adds the tree to root only when attachToRoot is true.
    return ViewDataBinding.<FragMsgBinding>inflateInternal(inflater, R.layout.frag_msg, root, attachToRoot, component);
  }

  @NonNull
  public static FragMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached tree, so the caller adds binding.getRoot() where it is needed.
    return ViewDataBinding.<FragMsgBinding>inflateInternal(inflater, R.layout.frag_msg, null, false, component);
  }

  public static FragMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts because the lookup returns the base ViewDataBinding type.
    return (FragMsgBinding)bind(component, view, R.layout.frag_msg);
  }
}
