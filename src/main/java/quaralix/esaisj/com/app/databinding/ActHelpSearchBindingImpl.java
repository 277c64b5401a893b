/*
 * Fills ActHelpSearchBinding's fields for the help-search layout. The constructor maps an 8-slot
 * array from the root using sViewsWithIds, then casts each slot into the parent constructor. The
 * only state is a dirty word guarded by the instance lock: invalidateAll sets it,
 * hasPendingBindings tests it, and executeBindings clears it.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tuikit.tuiconversation.R;

public class ActHelpSearchBindingImpl extends ActHelpSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so these seven ids fill slots 1 through 7, matching the size of 8.
        sViewsWithIds.put(R.id.abc, 1);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_search, 2);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.iv_left, 3);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.et_search, 4);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.aiv_clear, 5);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.msv, 6);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.rv, 7);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActHelpSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, msv lands in bindings[6] and is then cast to MultiStateView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActHelpSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: bindings[5], the clear icon, is passed before
        // bindings[4], the search field.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.kennyc.view.MultiStateView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // The root always occupies slot 0 of the array.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single flag in the mapping below.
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
        // Neither argument is read, because the flag mapping lists no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the word so that hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
