/*
 * Holds typed references to the views of the act_income layout and offers static factories that
 * either inflate that layout or attach to a view already inflated from it. The overloads without a
 * component argument fetch DataBindingUtil's default component and forward to the deprecated
 * overloads. Those overloads do the work through ViewDataBinding.inflateInternal or bind, always
 * passing R.layout.act_income. The constructor is protected and only stores the views it is given,
 * so a subclass decides which inflated view lands in which field.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.com.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Every view field is final and set once in the constructor, so the references stay fixed for the
 * life of the binding even if the views' contents change.
 */
public abstract class ActIncomeBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivFavourableTips;

  @NonNull
  public final AppCompatImageView ivTips;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llIn;

  @NonNull
  public final LinearLayout llOut;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTodayTitle;

  @NonNull
  public final MultiStateView msv;

  @NonNull
  public final RelativeLayout rlTips;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final View tabFavourable;

  @NonNull
  public final View tabIncome;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvIn;

  @NonNull
  public final TextView tvLastMoney;

  @NonNull
  public final TextView tvLastMoneyTitle;

  @NonNull
  public final TextView tvMonthLast;

  @NonNull
  public final TextView tvMonthLastTitle;

  @NonNull
  public final TextView tvMonthThis;

  @NonNull
  public final TextView tvMonthThisTitle;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTodayTitle;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvWeekTitle;

  @NonNull
  public final View vAll;

  @NonNull
  public final View vIn;

  @NonNull
  public final View vOut;

  /**
   * Hands the binding component, root view and local field count to ViewDataBinding, then copies
   * each view into its field. Views are matched by position, and many neighbours share a type,
   * such as the run of TextViews. A subclass that swaps two same-typed arguments still compiles
   * but wires the wrong view to a field.
   */
  protected ActIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, AppCompatImageView ivArrow, AppCompatImageView ivFavourableTips,
      AppCompatImageView ivTips, LinearLayout llAll, LinearLayout llIn, LinearLayout llOut,
      LinearLayout llTime, LinearLayout llTodayTitle, MultiStateView msv, RelativeLayout rlTips,
      RecyclerView rv, ConsecutiveScrollerLayout scrollerLayout, SmartRefreshLayout srl,
      View tabFavourable, View tabIncome, TextView title, TextView tvAll, TextView tvIn,
      TextView tvLastMoney, TextView tvLastMoneyTitle, TextView tvMonthLast,
      TextView tvMonthLastTitle, TextView tvMonthThis, TextView tvMonthThisTitle, TextView tvOut,
      TextView tvTime, TextView tvToday, TextView tvTodayTitle, TextView tvWeek,
      TextView tvWeekTitle, View vAll, View vIn, View vOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.ivArrow = ivArrow;
    this.ivFavourableTips = ivFavourableTips;
    this.ivTips = ivTips;
    this.llAll = llAll;
    this.llIn = llIn;
    this.llOut = llOut;
    this.llTime = llTime;
    this.llTodayTitle = llTodayTitle;
    this.msv = msv;
    this.rlTips = rlTips;
    this.rv = rv;
    this.scrollerLayout = scrollerLayout;
    this.srl = srl;
    this.tabFavourable = tabFavourable;
    this.tabIncome = tabIncome;
    this.title = title;
    this.tvAll = tvAll;
    this.tvIn = tvIn;
    this.tvLastMoney = tvLastMoney;
    this.tvLastMoneyTitle = tvLastMoneyTitle;
    this.tvMonthLast = tvMonthLast;
    this.tvMonthLastTitle = tvMonthLastTitle;
    this.tvMonthThis = tvMonthThis;
    this.tvMonthThisTitle = tvMonthThisTitle;
    this.tvOut = tvOut;
    this.tvTime = tvTime;
    this.tvToday = tvToday;
    this.tvTodayTitle = tvTodayTitle;
    this.tvWeek = tvWeek;
    this.tvWeekTitle = tvWeekTitle;
    this.vAll = vAll;
    this.vIn = vIn;
    this.vOut = vOut;
  }

  @NonNull
  public static ActIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Leaves the choice of component to DataBindingUtil, whose default stays null unless one was
    // set through setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.act_income into root according to attachToRoot and returns
    // the binding object for that layout. The explicit type argument types that result as this
    // class.
    return ViewDataBinding.<ActIncomeBinding>inflateInternal(inflater, R.layout.act_income, root, attachToRoot, component);
  }

  @NonNull
  public static ActIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned binding's root view is detached
    // and the caller must add it to a hierarchy itself.
    return ViewDataBinding.<ActIncomeBinding>inflateInternal(inflater, R.layout.act_income, null, false, component);
  }

  public static ActIncomeBinding bind(@NonNull View view) {
    // Use for a view that was already inflated elsewhere, for example by setContentView, instead
    // of inflating a second copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActIncomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.act_income, because bind is asked for that
    // layout id and returns the binding class registered for it.
    return (ActIncomeBinding)bind(component, view, R.layout.act_income);
  }
}
