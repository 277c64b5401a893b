/*
 * Binds the goods-map layout to its views and holds two variables, a view model and an activity,
 * without writing any values into the views. The public constructor walks the inflated tree with
 * mapBindings, which uses sViewsWithIds to put each view with an id into a fixed slot. The private
 * constructor passes those slots to the superclass. setVariable sends numeric ids to two setters
 * that only store references. mDirtyFlags is read and written under this object's lock:
 * invalidateAll sets it, requestRebind schedules a pass, and executeBindings clears it.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActGoodMapBindingImpl extends ActGoodMapBinding {

    /**
     * Null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is kept for the
        // root, so these two views take slots 1 and 2, and the array size passed below is 3.
        sViewsWithIds.put(2131296295, 1);
        sViewsWithIds.put(2131299577, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActGoodMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActGoodMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass that no observable fields are tracked. Slot 1 is cast to
        // ActionBarCommon and slot 2 to ViewPager, so these casts must match the slots given in
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        // The root RelativeLayout is always slot 0. Its plain tag is cleared, and setRootTag then
        // records this binding on root so a later bind on that view can find it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first scheduled pass starts only after every view field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets it to 0.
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
        // Only ids 11 and 10 are accepted. For example, setVariable(5, x) changes nothing and
        // returns false. A value of the wrong class fails the cast with ClassCastException.
        if (11 == variableId) {
            setGoodMapViewModel((quaralix.esaisj.com.app.viewmodel.GoodMapViewModel) variable);
        }
        else if (10 == variableId) {
            setGoodMapStorageActivity((quaralix.esaisj.com.app.module.fragment.placeorder.GoodMapStorageActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference in the inherited field. No flag is set and no rebind is requested.
     */
    public void setGoodMapViewModel(@Nullable quaralix.esaisj.com.app.viewmodel.GoodMapViewModel GoodMapViewModel) {
        this.mGoodMapViewModel = GoodMapViewModel;
    }
    public void setGoodMapStorageActivity(@Nullable quaralix.esaisj.com.app.module.fragment.placeorder.GoodMapStorageActivity GoodMapStorageActivity) {
        this.mGoodMapStorageActivity = GoodMapStorageActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the constructor registered no observable fields whose changes could
        // dirty the binding.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The whole pass is clearing the flags. No view receives a value here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
