/*
 * Connects the goods-search layout to its binding fields. A static table assigns each view id a
 * slot, and mapBindings fills a 15-slot array from the root view. The private constructor then
 * casts those slots into the parent's view fields. setVariable can set two variables by numeric
 * id, and each setter only stores the reference. The dirty-flag word is guarded by the instance
 * lock: invalidateAll sets it, hasPendingBindings reports it as nonzero, and executeBindings
 * clears it without writing any view.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActGoodsSearchBindingImpl extends ActGoodsSearchBinding {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its index in the bindings array. Slot 0 is reserved for the
        // root, so the entries fill slots 1 through 14, and mapBindings must get a size of 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296295, 1);
        sViewsWithIds.put(2131298157, 2);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.iv_search, 3);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.et_search, 4);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.aiv_clear, 5);
        sViewsWithIds.put(2131299143, 6);
        sViewsWithIds.put(2131298327, 7);
        sViewsWithIds.put(2131298235, 8);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_search, 9);
        sViewsWithIds.put(2131298436, 10);
        sViewsWithIds.put(com.tencent.qcloud.tuikit.tuiconversation.R.id.ll_empty, 11);
        sViewsWithIds.put(2131299147, 12);
        sViewsWithIds.put(2131299082, 13);
        sViewsWithIds.put(2131298768, 14);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActGoodsSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and puts each view whose id is in sViewsWithIds at
        // its mapped index. For example, the et_search view lands in bindings[4].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActGoodsSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. Each cast
        // therefore names its slot explicitly: bindings[5] becomes the AppCompatImageView passed
        // second, even though slot 1 is passed first.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            );
        // The root needs no id entry because mapBindings always places it at slot 0.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is flag 2, the only bit in the flag mapping below. Any nonzero value counts
                // as pending.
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
        // Only ids 23 and 18 are accepted, and each casts the value to its own type. Any other id
        // leaves variableSet false.
        if (23 == variableId) {
            setSearchGoodsActivity((quaralix.esaisj.com.app.module.activity.search.SearchGoodsActivity) variable);
        }
        else if (18 == variableId) {
            setOrderManageViewModel((quaralix.esaisj.com.app.viewmodel.OrderManageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchGoodsActivity(@Nullable quaralix.esaisj.com.app.module.activity.search.SearchGoodsActivity SearchGoodsActivity) {
        // Only stores the reference. mDirtyFlags is left unchanged, so no rebind is scheduled.
        this.mSearchGoodsActivity = SearchGoodsActivity;
    }
    @Override
    public void setOrderManageViewModel(@Nullable quaralix.esaisj.com.app.viewmodel.OrderManageViewModel OrderManageViewModel) {
        this.mOrderManageViewModel = OrderManageViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 2 (0x4L): null
    flag mapping end*/
}
