/*
 * Holds typed references to the help-center screen's views, with static factories that inflate
 * layout act_help_center or bind an existing view as this type. The inflate and bind overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads do the work through ViewDataBinding.inflateInternal or bind, using
 * the act_help_center layout id. A subclass passes every view through the protected constructor,
 * and each field is final, so it is assigned exactly once.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import quaralix.esaisj.com.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActHelpCenterBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final AppCompatImageView ivCourse;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llCourse;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvQa;

  @NonNull
  public final ViewPager vpContain;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The ten views arrive in this fixed order,
   * and each one is stored in the field of the same name.
   */
  protected ActHelpCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, AppCompatImageView ivCourse, LinearLayout llContact,
      LinearLayout llCourse, LinearLayout llMore, LinearLayout llSearch, RecyclerView rv,
      SlidingTabLayout tabLayout, TextView tvQa, ViewPager vpContain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.ivCourse = ivCourse;
    this.llContact = llContact;
    this.llCourse = llCourse;
    this.llMore = llMore;
    this.llSearch = llSearch;
    this.rv = rv;
    this.tabLayout = tabLayout;
    this.tvQa = tvQa;
    this.vpContain = vpContain;
  }

  @NonNull
  public static ActHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *  @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.act_help_center, root, attachToRoot, component)
   *  instead.
   */
  @NonNull
  @Deprecated
  public static ActHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to ActHelpCenterBinding, so the layout id here must be act_help_center.
    return ViewDataBinding.<ActHelpCenterBinding>inflateInternal(inflater, R.layout.act_help_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *  @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.act_help_center, null, false, component)
   *  instead.
   */
  @NonNull
  @Deprecated
  public static ActHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the new view hierarchy is returned detached, with no parent
    // layout params applied.
    return ViewDataBinding.<ActHelpCenterBinding>inflateInternal(inflater, R.layout.act_help_center, null, false, component);
  }

  public static ActHelpCenterBinding bind(@NonNull View view) {
    // For a view already inflated from act_help_center, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *  @Deprecated Use DataBindingUtil.bind(view, component)
   *  instead.
   */
  @Deprecated
  public static ActHelpCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from act_help_center, the layout id this call passes.
    return (ActHelpCenterBinding)bind(component, view, R.layout.act_help_center);
  }
}
