/*
 * Concrete binding for frag_order_manage. mapBindings walks the inflated tree once and fills a
 * fourteen-element array: slot 0 holds the root, and slots 1 to 13 hold the views whose ids appear
 * in sViewsWithIds. The private constructor casts each slot to the type of the matching parameter.
 * The two setters only store their arguments, executeBindings writes to no view and onFieldChange
 * observes nothing. The dirty flag only tracks whether a rebind is still pending.
 */
package quaralix.esaisj.com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import quaralix.esaisj.com.app.module.fragment.ordermanage.OrderManageFragment;
import quaralix.esaisj.com.app.viewmodel.OrderManageViewModel;

public class FragOrderManageBindingImpl extends FragOrderManageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // R.id.abc is read from the imported R class, while the other twelve ids are qualified with
    // the app package's R. All thirteen must resolve to ids present in the inflated layout, or
    // their slots stay empty.
    sViewsWithIds.put(R.id.abc, 1);
    sViewsWithIds.put(quaralix.esaisj.com.app.R.id.rl_tab, 2);
    sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tab_layout, 3);
    sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_menu, 4);
    sViewsWithIds.put(quaralix.esaisj.com.app.R.id.aiv_filter, 5);
    sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_filter_content, 6);
    sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_order_label, 7);
    sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_order_type, 8);
    sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_order_time, 9);
    sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_order_flag, 10);
    sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_high_opinion_review, 11);
    sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_order_service_type, 12);
    sViewsWithIds.put(quaralix.esaisj.com.app.R.id.vp_contain, 13);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public FragOrderManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the array length: the root slot plus the thirteen registered ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FragOrderManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are taken by id, not by position. For example, bindings[11] holds
    // R.id.tv_high_opinion_review and is passed as the seventh view argument.
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (AppCompatImageView) bindings[5]
        , (LinearLayout) bindings[6]
        , (RelativeLayout) bindings[4]
        , (RelativeLayout) bindings[2]
        , (SlidingTabLayout) bindings[3]
        , (TextView) bindings[11]
        , (TextView) bindings[10]
        , (TextView) bindings[7]
        , (TextView) bindings[12]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        , (ViewPager) bindings[13]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the tag mapBindings used to locate the root layout.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves a nonzero dirty flag and schedules a rebind, so hasPendingBindings is true until the
    // first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only ids 17 and 18 are accepted; any other id is ignored and returns false. A wrong object
    // type for a matching id throws ClassCastException.
    if (17 == variableId) {
      setOrderManageFragment((OrderManageFragment) variable);
    }
    else if (18 == variableId) {
      setOrderManageViewModel((OrderManageViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setOrderManageFragment(@Nullable OrderManageFragment OrderManageFragment) {
    // Only stores the reference; no dirty bit is set and no rebind is requested.
    this.mOrderManageFragment = OrderManageFragment;
  }

  @Override
  public void setOrderManageViewModel(@Nullable OrderManageViewModel OrderManageViewModel) {
    this.mOrderManageViewModel = OrderManageViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because the super constructor was given zero observed fields.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing to 0 is the only effect of a binding pass, and it ends the pending state
        // reported by hasPendingBindings.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
