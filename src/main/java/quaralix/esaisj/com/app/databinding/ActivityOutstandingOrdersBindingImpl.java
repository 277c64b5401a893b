/*
 * Concrete binding for activity_outstanding_orders with a single click listener on an inner
 * LinearLayout that calls contactCustomerService on the current handler. The constructor maps five
 * slots, assigns views, builds the listener and calls invalidateAll. invalidateAll sets bit 0x2 so
 * that executeBindings attaches the listener. setClick only records the handler and sets bit 0x1,
 * because the callback reads mClick when a click happens.
 */
package quaralix.esaisj.com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import quaralix.esaisj.com.app.R;

import quaralix.esaisj.com.app.generated.callback.OnClickListener;

public class ActivityOutstandingOrdersBindingImpl extends ActivityOutstandingOrdersBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // abc goes to slot 2, tv_top_cue to 3 and rv_content to 4. Slots 0 and 1 (the root and the
        // inner LinearLayout) are filled without this map.
        sViewsWithIds.put(R.id.abc, 2);
        sViewsWithIds.put(R.id.tv_top_cue, 3);
        sViewsWithIds.put(R.id.rv_content, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The LinearLayout in slot 1, which is the only clickable target wired here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Built with source id 1. The callback does not check that id.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback8;

    public ActivityOutstandingOrdersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length, covering slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityOutstandingOrdersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // abc comes from slot 2, rvContent from 4 and tvTopCue from 3. The zero field count means
        // no observables are tracked.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 1);
        // Runs after mCallback8 exists so that the first binding pass attaches a non-null
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with just the listener bit.
                mDirtyFlags = 0x2L;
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
        // Id 5 is the click variable. Any other id leaves state unchanged and returns false.
        if (5 == variableId) {
            setClick((quaralix.esaisj.com.app.module.activity.account.OutstandingOrdersActivity.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable quaralix.esaisj.com.app.module.activity.account.OutstandingOrdersActivity.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 only: the listener stays as it is and picks up the new handler on its next
            // click.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers for id 5.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false: there are no observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under one lock, so a concurrent setClick lands in the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        quaralix.esaisj.com.app.module.activity.account.OutstandingOrdersActivity.ClickEvent Click = mClick;

        // Only the 0x2 bit attaches the listener. Flags of just 0x1 do nothing here.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        quaralix.esaisj.com.app.module.activity.account.OutstandingOrdersActivity.ClickEvent Click = mClick;
        // Click != null
        boolean ClickJavaLangObjectNull = false;

        // Any sourceId goes to contactCustomerService because there is one callback and no switch.
        // A null handler makes the click do nothing.
        ClickJavaLangObjectNull = (Click) != (null);
        if (ClickJavaLangObjectNull) {
            Click.contactCustomerService();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
