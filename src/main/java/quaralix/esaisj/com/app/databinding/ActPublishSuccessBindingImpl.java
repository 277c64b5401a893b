/*
 * Connects the publish-success layout's views to the fields of ActPublishSuccessBinding and tracks
 * whether a rebind is pending. The public constructor walks the root view once with mapBindings,
 * which uses sViewsWithIds to place each view that has an id into a six-slot array, and then
 * passes those slots to the superclass. A single dirty-flag word links invalidateAll,
 * hasPendingBindings and executeBindings, and each of them reads or writes it while synchronized
 * on this. Invalidating sets a bit and requests a rebind, and executing the bindings clears that
 * bit. setVariable handles only variable id 25, which it routes to setViewModel.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tuikit.tuiconversation.R;

public class ActPublishSuccessBindingImpl extends ActPublishSuccessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root layout,
        // which has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.abc, 1);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_success, 2);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_retips, 3);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_back, 4);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_check, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActPublishSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: the root at 0 plus the five ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActPublishSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 4
        // (tv_back) goes second and slot 2 (tv_success) goes last.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root comes from slot 0. Its tag is cleared before setRootTag attaches this binding
        // to the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This call comes last, so the first rebind is requested only after every view field has
        // been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets. Any nonzero value makes hasPendingBindings
                // return true until executeBindings clears it.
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
        // For any other id, mViewModel is left unchanged and false is returned, telling the caller
        // this layout does not declare that variable.
        if (25 == variableId) {
            setViewModel((quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifuzhuangtai.PublishSuccessActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifuzhuangtai.PublishSuccessActivity ViewModel) {
        // This only stores the reference. mDirtyFlags is not changed, so no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view values are evaluated here. The flags are only reset to zero, so
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
