/*
 * Gives typed access to 24 views of the act_order_course layout. They are an action bar, image
 * views, linear and relative layouts, a NestedScrollView, text views and two plain Views. Each
 * inflate overload reaches ViewDataBinding.inflateInternal with R.layout.act_order_course,
 * supplying DataBindingUtil's default component and, in the one-argument form, a null parent with
 * no attaching. bind wraps a view already inflated from that layout. Every field is final and is
 * set once by the constructor, which the concrete subclass calls with the views it found by id.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import quaralix.esaisj.com.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActOrderCourseBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final AppCompatImageView ivCourse2;

  @NonNull
  public final AppCompatImageView ivCourse3;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final LinearLayout llCourse1;

  @NonNull
  public final LinearLayout llCourse2;

  @NonNull
  public final LinearLayout llCourse3;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final LinearLayout llTab2;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlPage1;

  @NonNull
  public final RelativeLayout rlPlay;

  /**
   * The only scrolling container exposed here; its contents scroll inside it rather than in the
   * root.
   */
  @NonNull
  public final NestedScrollView svPage2;

  @NonNull
  public final TextView tvCourse1;

  @NonNull
  public final TextView tvCourse2;

  @NonNull
  public final TextView tvCourse3;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrder2;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  /**
   * vTab1 and vTab2 are typed only as View, so methods of a more specific widget need a cast.
   */
  @NonNull
  public final View vTab1;

  @NonNull
  public final View vTab2;

  /**
   * Parameters follow the alphabetical order of the field names, not the slot order the subclass
   * uses; ivCourse2, for example, arrives from slot 12. Adding a view means adding a parameter
   * here and a matching cast there, in the same position.
   */
  protected ActOrderCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, AppCompatImageView ivCourse2, AppCompatImageView ivCourse3,
      AppCompatImageView ivTitle, AppCompatImageView ivTop, LinearLayout llCourse1,
      LinearLayout llCourse2, LinearLayout llCourse3, LinearLayout llTab, LinearLayout llTab1,
      LinearLayout llTab2, LinearLayout llTop, RelativeLayout rlPage1, RelativeLayout rlPlay,
      NestedScrollView svPage2, TextView tvCourse1, TextView tvCourse2, TextView tvCourse3,
      TextView tvOrder, TextView tvOrder2, TextView tvTab1, TextView tvTab2, View vTab1,
      View vTab2) {
    // _localFieldCount is passed through to ViewDataBinding; the subclass passes 0, so no
    // observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.ivCourse2 = ivCourse2;
    this.ivCourse3 = ivCourse3;
    this.ivTitle = ivTitle;
    this.ivTop = ivTop;
    this.llCourse1 = llCourse1;
    this.llCourse2 = llCourse2;
    this.llCourse3 = llCourse3;
    this.llTab = llTab;
    this.llTab1 = llTab1;
    this.llTab2 = llTab2;
    this.llTop = llTop;
    this.rlPage1 = rlPage1;
    this.rlPlay = rlPlay;
    this.svPage2 = svPage2;
    this.tvCourse1 = tvCourse1;
    this.tvCourse2 = tvCourse2;
    this.tvCourse3 = tvCourse3;
    this.tvOrder = tvOrder;
    this.tvOrder2 = tvOrder2;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.vTab1 = vTab1;
    this.vTab2 = vTab2;
  }

  @NonNull
  public static ActOrderCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and otherwise passes the arguments through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActOrderCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation of act_order_course goes through inflateInternal. attachToRoot decides whether
    // root becomes the parent or only supplies layout parameters.
    return ViewDataBinding.<ActOrderCourseBinding>inflateInternal(inflater, R.layout.act_order_course, root, attachToRoot, component);
  }

  @NonNull
  public static ActOrderCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActOrderCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root carries no container layout parameters until
    // the caller adds it somewhere.
    return ViewDataBinding.<ActOrderCourseBinding>inflateInternal(inflater, R.layout.act_order_course, null, false, component);
  }

  public static ActOrderCourseBinding bind(@NonNull View view) {
    // Uses the default component to wrap a view already inflated from act_order_course.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActOrderCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base binding found or created for the view to this type.
    return (ActOrderCourseBinding)bind(component, view, R.layout.act_order_course);
  }
}
