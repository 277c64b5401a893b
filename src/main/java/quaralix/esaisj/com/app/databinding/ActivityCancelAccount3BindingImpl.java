/*
 * Concrete binding for activity_cancel_account3 that forwards clicks on two text views to the
 * current ClickEvent. The constructor maps the inflated tree into a six-slot array, assigns the
 * views, creates both listeners and calls invalidateAll. invalidateAll sets dirty bit 0x2 and
 * requests a rebind, so executeBindings attaches the listeners. setClick only stores the handler
 * and sets bit 0x1, because the callbacks read mClick when a click happens. Access to mDirtyFlags
 * is synchronized on this between setters and executeBindings.
 */
package quaralix.esaisj.com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import quaralix.esaisj.com.app.R;

import quaralix.esaisj.com.app.generated.callback.OnClickListener;

public class ActivityCancelAccount3BindingImpl extends ActivityCancelAccount3Binding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots: abc to 3, tv_phone_tip to 4, et_code to 5. Slots 0 to 2
        // are not listed here, and the constructor clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.abc, 3);
        sViewsWithIds.put(R.id.tv_phone_tip, 4);
        sViewsWithIds.put(R.id.et_code, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The TextView in slot 2; its listener leads to cancelAccount.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Source id 2 (mboundView2) dispatches to cancelAccount. mCallback6, with id 1 on tvGetCode,
     * dispatches to getCode.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback7;
    @NonNull
    private final android.view.View.OnClickListener mCallback6;

    public ActivityCancelAccount3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length, so the highest slot read is bindings[5].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCancelAccount3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so there is nothing for onFieldChange to observe. Slot order here is
        // abc 3, etCode 5, tvGetCode 1, tvPhoneTip 4.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvGetCode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 1);
        // Called last so that both callbacks exist before the first executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which replaces the all-ones start value. Only bit
                // 0x2 drives listener wiring.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set. That includes 0x1 left by setClick, even though
            // executeBindings does no view work for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted. For example, setVariable(5, handler) calls setClick and
        // returns true, while setVariable(3, x) stores nothing and returns false.
        if (5 == variableId) {
            setClick((quaralix.esaisj.com.app.module.activity.account.CancelAccount3Activity.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable quaralix.esaisj.com.app.module.activity.account.CancelAccount3Activity.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            // Only bit 0x1 is set, so no listener is re-attached. A new handler takes effect on
            // the next click because the callbacks read mClick then.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property observers that property 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since this binding observes no fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A setter that runs after this point sets
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        quaralix.esaisj.com.app.module.activity.account.CancelAccount3Activity.ClickEvent Click = mClick;

        // Only bit 0x2, from invalidateAll, attaches the listeners. A pass caused by setClick
        // alone (flags equal to 0x1) changes no view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView2.setOnClickListener(mCallback7);
            this.tvGetCode.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given when the listener was built: 2 for mboundView2 and 1 for
        // tvGetCode.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                quaralix.esaisj.com.app.module.activity.account.CancelAccount3Activity.ClickEvent Click = mClick;
                // Click != null
                boolean ClickJavaLangObjectNull = false;

                ClickJavaLangObjectNull = (Click) != (null);
                // With a null handler the click does nothing. The single local copy means the
                // check and the call use the same reference.
                if (ClickJavaLangObjectNull) {
                    Click.cancelAccount();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                quaralix.esaisj.com.app.module.activity.account.CancelAccount3Activity.ClickEvent Click = mClick;
                // Click != null
                boolean ClickJavaLangObjectNull = false;

                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {
                    // Reached only from tvGetCode, through mCallback6.
                    Click.getCode();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
