/*
 * Concrete binding for frag_good_pic that resolves 12 ids into slots 1 to 12 of a 13-slot array
 * and keeps the root RelativeLayout in slot 0. The private constructor casts the slots into the
 * superclass view fields and keeps the root in a private field. setVariable routes two numeric ids
 * to the typed setters, which only store the value. executeBindings writes no view properties and
 * only resets the dirty flags that invalidateAll sets.
 */
package quaralix.esaisj.com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tuikit.tuiconversation.R;

/**
 * Adds one private field for the root layout and one for the dirty-flag state.
 */
public class FragGoodPicBindingImpl extends FragGoodPicBinding  {

    /**
     * Null because no other binding layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The key is a view id and the value is its slot in the array from mapBindings; most keys
        // come from the app's R class, and ll_empty comes from the R class imported at the top of
        // the file.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.rv_pic, 1);
        sViewsWithIds.put(R.id.ll_empty, 2);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_upload_picture, 3);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_bottom_all, 4);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_bottom, 5);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_to_edit, 6);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_confirm, 7);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_editing, 8);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_selected, 9);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_select_all, 10);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_edit_back, 11);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_delete, 12);
    }
    /**
     * Root layout from slot 0, kept privately because the superclass exposes no field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragGoodPicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 13 slots: 12 mapped ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragGoodPicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters follow the superclass order; for example llBottom comes from bindings[5]
        // because ll_bottom is mapped to 5, and rvPic comes from bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag on the root after mapBindings has read it.
        this.mboundView0.setTag(null);
        // Stores the binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 2 (0x4); the variable setters in this class never change mDirtyFlags.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending rebind shows up as any nonzero bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 is routed to the view model setter.
        if (11 == variableId) {
            setGoodMapViewModel((quaralix.esaisj.com.app.viewmodel.GoodMapViewModel) variable);
        }
        else if (10 == variableId) {
            setGoodMapStorageActivity((quaralix.esaisj.com.app.module.fragment.placeorder.goodmap.GoodPicFragment) variable);
        }
        else {
            // Any other id returns false so the caller can tell the value was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoodMapViewModel(@Nullable quaralix.esaisj.com.app.viewmodel.GoodMapViewModel GoodMapViewModel) {
        // Only stores the reference; it neither marks the binding dirty nor requests a rebind, so
        // no view changes.
        this.mGoodMapViewModel = GoodMapViewModel;
    }
    @Override
    public void setGoodMapStorageActivity(@Nullable quaralix.esaisj.com.app.module.fragment.placeorder.goodmap.GoodPicFragment GoodMapStorageActivity) {
        // Stores the fragment reference, with no rebind requested.
        this.mGoodMapStorageActivity = GoodMapStorageActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so outside changes never report as field changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views; clearing the flags is all a rebind does here.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set until the constructor's invalidateAll replaces the value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
