/*
 * Concrete binding for act_upload_video: it collects the twelve views plus the root into a 13-slot
 * array and passes them to the base constructor. A dirty-flag word tracks only whether a rebind is
 * pending. The class holds no variables, so executeBindings just clears the flag and setVariable
 * stores nothing.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActUploadVideoBindingImpl extends ActUploadVideoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers here must match the indexes read in the private constructor. For instance, the
     * id put at slot 12 becomes tvSubmit and the one at slot 11 becomes tvTips.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tencent.qcloud.tuikit.tuiconversation.R.id.abc, 1);
        sViewsWithIds.put(2131297586, 2);
        sViewsWithIds.put(2131298119, 3);
        sViewsWithIds.put(2131297034, 4);
        sViewsWithIds.put(2131297510, 5);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.iv_del, 6);
        sViewsWithIds.put(2131298181, 7);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.iv_avatar, 8);
        sViewsWithIds.put(2131297981, 9);
        sViewsWithIds.put(2131298184, 10);
        sViewsWithIds.put(2131299305, 11);
        sViewsWithIds.put(com.didi.chameleon.sdk.R.id.tv_submit, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * All bits are set at first, so the binding reports pending work before invalidateAll narrows
     * the value to 0x1.
     */
    private long mDirtyFlags = -1L;
    public ActUploadVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at index 0 and the 12 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActUploadVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root so it can be
        // found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No id is recognised; the method stores nothing and reports true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, so hasPendingBindings returns false once this
            // has run.
            mDirtyFlags = 0;
        }
    }
}
