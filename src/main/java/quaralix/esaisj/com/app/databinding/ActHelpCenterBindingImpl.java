/*
 * Fills ActHelpCenterBinding's view fields for the help-center layout. The constructor maps an
 * 11-slot array from the root using sViewsWithIds, then casts each slot into the parent
 * constructor. No variables or observed fields exist here, so the binding keeps only a dirty word.
 * invalidateAll sets that word, hasPendingBindings checks it, and executeBindings clears it.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tuikit.tuiconversation.R;

public class ActHelpCenterBindingImpl extends ActHelpCenterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The root takes slot 0, so these ids fill slots 1 through 10. abc is read from the
        // tuiconversation R class and the rest from the app's own R class.
        sViewsWithIds.put(R.id.abc, 1);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_search, 2);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_qa, 3);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tab_layout, 4);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.vp_contain, 5);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.rv, 6);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_more, 7);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_course, 8);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.iv_course, 9);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_contact, 10);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActHelpCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, tab_layout lands in bindings[4] and is later cast to SlidingTabLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActHelpCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order. So bindings[9], the course image, comes
        // second, and bindings[10], the contact row, comes third.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // Slot 0 always holds the root view passed to mapBindings.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single flag listed in the mapping below.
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
        // The flag mapping lists no variables, and neither argument is read here.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed object can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the word is the only effect, since no view depends on any variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
