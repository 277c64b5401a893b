/*
 * Fills ActOrderMarkBinding from a relative-layout root with 22 views that carry ids. The public
 * constructor has mapBindings fill a 23-slot array, with the root in slot 0 and each id from
 * sViewsWithIds at its index. The private constructor casts those slots in the superclass
 * parameter order, which is not the slot order. No variables or observed fields exist, so
 * mDirtyFlags is the only state; invalidateAll sets it and executeBindings clears it.
 */
package quaralix.esaisj.com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tuikit.tuiconversation.R;

public class ActOrderMarkBindingImpl extends ActOrderMarkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids are read from three different R classes. mapBindings places a view in a slot only
        // when its id value equals a key here, so a slot stays empty if no view under the root
        // carries that id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.abc, 1);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_color, 2);
        sViewsWithIds.put(R.id.ll_red, 3);
        sViewsWithIds.put(R.id.iv_red, 4);
        sViewsWithIds.put(R.id.ll_gray, 5);
        sViewsWithIds.put(R.id.iv_gray, 6);
        sViewsWithIds.put(R.id.ll_yellow, 7);
        sViewsWithIds.put(R.id.iv_yellow, 8);
        sViewsWithIds.put(R.id.ll_green, 9);
        sViewsWithIds.put(R.id.iv_green, 10);
        sViewsWithIds.put(R.id.ll_blue, 11);
        sViewsWithIds.put(R.id.iv_blue, 12);
        sViewsWithIds.put(R.id.ll_purple, 13);
        sViewsWithIds.put(R.id.iv_purple, 14);
        sViewsWithIds.put(R.id.llContent, 15);
        sViewsWithIds.put(R.id.iv_usally, 16);
        sViewsWithIds.put(R.id.llContent2, 17);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.et_content, 18);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_count, 19);
        sViewsWithIds.put(R.id.ll_usally_mark, 20);
        sViewsWithIds.put(R.id.rv, 21);
        sViewsWithIds.put(com.didi.chameleon.sdk.R.id.tv_submit, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActOrderMarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActOrderMarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, ivBlue,
        // the third argument, takes slot 12, set for R.id.iv_blue, while ivGray, the fourth, takes
        // slot 6. A new view needs its slot read here in the matching position.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (android.widget.EditText) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from that view; the tag
        // cleared just above means the root no longer carries its layout tag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations before
        // the pass collapse into one.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
