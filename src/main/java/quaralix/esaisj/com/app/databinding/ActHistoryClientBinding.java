package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import quaralix.esaisj.com.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Base type for the act_history_client layout, holding the toolbar, the list and the confirm row
 * with its label.
 */
public abstract class ActHistoryClientBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final LinearLayout llOk;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvOk;

  /**
   * A subclass must pass views in exactly this parameter order. Every field is final and assigned
   * once.
   */
  protected ActHistoryClientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, LinearLayout llOk, RecyclerView rv, TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.llOk = llOk;
    this.rv = rv;
    this.tvOk = tvOk;
  }

  @NonNull
  public static ActHistoryClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *  @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.act_history_client, root, attachToRoot, component)
   *  instead.
   */
  @NonNull
  @Deprecated
  public static ActHistoryClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActHistoryClientBinding>inflateInternal(inflater, R.layout.act_history_client, root, attachToRoot, component);
  }

  @NonNull
  public static ActHistoryClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *  @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.act_history_client, null, false, component)
   *  instead.
   */
  @NonNull
  @Deprecated
  public static ActHistoryClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActHistoryClientBinding>inflateInternal(inflater, R.layout.act_history_client, null, false, component);
  }

  public static ActHistoryClientBinding bind(@NonNull View view) {
    // The view must be the root of an inflated act_history_client layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *  @Deprecated Use DataBindingUtil.bind(view, component)
   *  instead.
   */
  @Deprecated
  public static ActHistoryClientBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning a binding created for R.layout.act_history_client.
    return (ActHistoryClientBinding)bind(component, view, R.layout.act_history_client);
  }
}
