/*
 * Binds act_pay_settting, a LinearLayout root with three keyed views and no variables. mapBindings
 * fills a four-slot array, and the private constructor passes slots 1 to 3 to the superclass and
 * keeps slot 0 as the root. mDirtyFlags is set by invalidateAll, read by hasPendingBindings and
 * cleared by executeBindings, with each access locked on the instance.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActPaySetttingBindingImpl extends ActPaySetttingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // tv_tag takes slot 2 and tv_switch slot 3. The constructor passes slot 3 before slot 2
        // because tvSwitch comes first in the superclass parameters, so each field gets its own
        // view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.abc, 1);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_tag, 2);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_switch, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActPaySetttingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three views keyed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActPaySetttingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, since there are no variables to track.
                mDirtyFlags = 0x1L;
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
        // No variables exist, so nothing is stored and true comes back for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
