/*
 * Builds ActRemarkEditBinding from a root view. It does this by walking the tree once with
 * mapBindings into a ten-slot array indexed through sViewsWithIds, then passing the slots to the
 * superclass in its parameter order. One dirty-flag word, read and written while synchronized on
 * this, is shared by invalidateAll, hasPendingBindings and executeBindings. Invalidating sets bit
 * 0x1 and requests a rebind, and executing only clears the flag. No variables or observable fields
 * are handled.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tuikit.tuiconversation.R;

public class ActRemarkEditBindingImpl extends ActRemarkEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 9 follow layout order. Slot 0 is kept for the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.abc, 1);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.rl_top, 2);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_people, 3);
        sViewsWithIds.put(com.didi.chameleon.sdk.R.id.tv_time, 4);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.et_name, 5);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.et_content, 6);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_count, 7);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_save, 8);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_delete, 9);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActRemarkEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActRemarkEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are in superclass parameter order, not slot order. For example, slot 6
        // (et_content) goes second as etContent, slot 5 (et_name) goes third as etName, and slot 4
        // (tv_time) goes last.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first rebind request finds a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x1 makes hasPendingBindings return true until executeBindings
                // zeroes the word.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field ids are registered, so the switch has no cases and every change is
        // reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is evaluated. The flag is only cleared, so no rebind stays pending.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
