/*
 * Concrete binding for frag_order_list. The public constructor walks the inflated tree once with
 * mapBindings, which puts each view whose id is listed in sViewsWithIds into a fixed slot of a
 * seven-element array. The private constructor casts those slots to the typed fields. The variable
 * setters only store their arguments, executeBindings writes to no view and onFieldChange observes
 * nothing. The dirty flag therefore only records whether a rebind pass is still pending.
 */
package quaralix.esaisj.com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.fragment.ordermanage.OrderListFragment;
import quaralix.esaisj.com.app.viewmodel.OrderManageViewModel;

public class FragOrderListBindingImpl extends FragOrderListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view id to array slot; slot 0 is left for the root, which is found by its tag rather than
   * an id. For example, R.id.rv_order maps to 3, so bindings[3] becomes rvOrder.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.srl, 1);
    sViewsWithIds.put(R.id.msv, 2);
    sViewsWithIds.put(R.id.rv_order, 3);
    sViewsWithIds.put(R.id.rl_pay, 4);
    sViewsWithIds.put(R.id.tv_cancel_order, 5);
    sViewsWithIds.put(R.id.tv_pay_together, 6);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public FragOrderListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array length: the root slot plus the six ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragOrderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MultiStateView) bindings[2]
        , (RelativeLayout) bindings[4]
        , (RecyclerView) bindings[3]
        , (SmartRefreshLayout) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the tag mapBindings used to locate the root layout.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so hasPendingBindings returns true right
    // after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value counts as pending; executeBindings resets it to 0 under the same lock.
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
    // Only ids 18 and 16 are accepted; any other id changes nothing and returns false. A value of
    // the wrong type for a matching id fails the cast with ClassCastException.
    if (18 == variableId) {
      setOrderManageViewModel((OrderManageViewModel) variable);
    }
    else if (16 == variableId) {
      setOrderListFragment((OrderListFragment) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setOrderManageViewModel(@Nullable OrderManageViewModel OrderManageViewModel) {
    // Only stores the reference; it neither sets a dirty bit nor requests a rebind.
    this.mOrderManageViewModel = OrderManageViewModel;
  }

  @Override
  public void setOrderListFragment(@Nullable OrderListFragment OrderListFragment) {
    this.mOrderListFragment = OrderListFragment;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because the super constructor was given zero observed fields.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
