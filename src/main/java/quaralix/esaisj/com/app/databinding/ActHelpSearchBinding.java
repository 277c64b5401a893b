/*
 * Holds typed references to the help-search screen's seven views: toolbar, clear icon, search
 * field, left icon, search row, MultiStateView and RecyclerView. Static factories inflate
 * act_help_search or bind an existing view as this type. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal or bind with the act_help_search layout id. A subclass provides
 * the views through the protected constructor, and because the fields are final, each is assigned
 * exactly once.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kennyc.view.MultiStateView;

import quaralix.esaisj.com.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActHelpSearchBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final AppCompatImageView aivClear;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final MultiStateView msv;

  @NonNull
  public final RecyclerView rv;

  /**
   * View arguments are matched by position, so a subclass must pass them in exactly this order.
   */
  protected ActHelpSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, AppCompatImageView aivClear, EditText etSearch, ImageView ivLeft,
      LinearLayout llSearch, MultiStateView msv, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.aivClear = aivClear;
    this.etSearch = etSearch;
    this.ivLeft = ivLeft;
    this.llSearch = llSearch;
    this.msv = msv;
    this.rv = rv;
  }

  @NonNull
  public static ActHelpSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *  @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.act_help_search, root, attachToRoot, component)
   *  instead.
   */
  @NonNull
  @Deprecated
  public static ActHelpSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to ActHelpSearchBinding, so the layout id must be act_help_search.
    return ViewDataBinding.<ActHelpSearchBinding>inflateInternal(inflater, R.layout.act_help_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActHelpSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *  @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.act_help_search, null, false, component)
   *  instead.
   */
  @NonNull
  @Deprecated
  public static ActHelpSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null and false, the view is returned detached, and no parent layout params are applied.
    return ViewDataBinding.<ActHelpSearchBinding>inflateInternal(inflater, R.layout.act_help_search, null, false, component);
  }

  public static ActHelpSearchBinding bind(@NonNull View view) {
    // Wraps a view already inflated from act_help_search, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *  @Deprecated Use DataBindingUtil.bind(view, component)
   *  instead.
   */
  @Deprecated
  public static ActHelpSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from act_help_search.
    return (ActHelpSearchBinding)bind(component, view, R.layout.act_help_search);
  }
}
