/*
 * Concrete coupon center binding. A 16-slot array from mapBindings supplies the root and fifteen
 * views, which the constructor passes to ActCouponCenterBinding before tagging the root and
 * scheduling a first pass. One dirty-flag word tracks whether a pass is due: invalidateAll sets it
 * to 0x1L, and executeBindings clears it while binding nothing.
 */
package quaralix.esaisj.com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import quaralix.esaisj.com.app.R;

public class ActCouponCenterBindingImpl extends ActCouponCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Root takes slot 0; the ids fill slots 1 to 15 in the same order as the constructor's
        // casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.abc, 1);
        sViewsWithIds.put(R.id.ll_tab1, 2);
        sViewsWithIds.put(R.id.ll_tab2, 3);
        sViewsWithIds.put(R.id.ll_tab3, 4);
        sViewsWithIds.put(R.id.msv, 5);
        sViewsWithIds.put(R.id.rlt_rule, 6);
        sViewsWithIds.put(R.id.rv, 7);
        sViewsWithIds.put(R.id.rv_unreceived, 8);
        sViewsWithIds.put(R.id.srl, 9);
        sViewsWithIds.put(R.id.tv_tab1, 10);
        sViewsWithIds.put(R.id.tv_tab2, 11);
        sViewsWithIds.put(R.id.tv_tab3, 12);
        sViewsWithIds.put(R.id.v_tab1, 13);
        sViewsWithIds.put(R.id.v_tab2, 14);
        sViewsWithIds.put(R.id.v_tab3, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActCouponCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: fifteen mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActCouponCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so no observable field is watched; for example slot 9 must hold a
        // SmartRefreshLayout or the cast fails.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.kennyc.view.MultiStateView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag stores this binding on root so it can be
        // found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is flag 0 in the mapping listed below; any nonzero value keeps
                // hasPendingBindings true.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now, so repeated invalidations before
        // the pass collapse into one.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: no local field ids exist, so the method always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock; with no variables, nothing
        // further happens in the pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
