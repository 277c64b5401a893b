/*
 * Exposes typed references to the eight views of the act_xuanzewuliugongsi layout: a search row
 * with an EditText, clear and search icons, two text labels and a RecyclerView. The static
 * factories pass the layout id to ViewDataBinding, which builds the concrete subclass. That
 * subclass finds the views and hands them to the protected constructor. No bindable variables are
 * declared.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import quaralix.esaisj.com.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActXuanzewuliugongsiBinding extends ViewDataBinding {
  /**
   * Fields are final and set once, so each points at the same view for the binding's lifetime.
   */
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final AppCompatImageView aivClear;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvSearchKey;

  @NonNull
  public final TextView tvSearchName;

  /**
   * Each argument lands in the field of the same name, so the subclass must pass the views in this
   * declaration order. tvSearchKey and tvSearchName share a type and could be swapped without a
   * compile error.
   */
  protected ActXuanzewuliugongsiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, AppCompatImageView aivClear, EditText etSearch, ImageView ivSearch,
      LinearLayout llSearch, RecyclerView rv, TextView tvSearchKey, TextView tvSearchName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.aivClear = aivClear;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.rv = rv;
    this.tvSearchKey = tvSearchKey;
    this.tvSearchName = tvSearchName;
  }

  /**
   * Uses the default binding component. root becomes the parent only when attachToRoot is true;
   * otherwise it only supplies layout parameters.
   */
  @NonNull
  public static ActXuanzewuliugongsiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActXuanzewuliugongsiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActXuanzewuliugongsiBinding>inflateInternal(inflater, R.layout.act_xuanzewuliugongsi, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned binding's root is detached.
   */
  @NonNull
  public static ActXuanzewuliugongsiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActXuanzewuliugongsiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActXuanzewuliugongsiBinding>inflateInternal(inflater, R.layout.act_xuanzewuliugongsi, null, false, component);
  }

  /**
   * Binds an existing view hierarchy of this layout instead of inflating a new one.
   */
  public static ActXuanzewuliugongsiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActXuanzewuliugongsiBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActXuanzewuliugongsiBinding)bind(component, view, R.layout.act_xuanzewuliugongsi);
  }
}
