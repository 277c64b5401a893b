/*
 * Concrete binding for act_system_pic: it finds the layout's views once, hands them to the base
 * class, and tracks whether a rebind is pending in a dirty-flag word. Construction maps every id
 * in sViewsWithIds to a slot of a 23-entry array, casts each slot to the matching base field's
 * type, tags the root, then calls invalidateAll. setVariable routes the two variable ids to their
 * setters. executeBindings only clears the dirty flags, so no view is updated from the variables.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActSystemPicBindingImpl extends ActSystemPicBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root. Slots 1 to 22 must
     * agree with the indexes cast in the private constructor: for example, the id stored at slot 6
     * becomes ivCloseTip and the one at slot 12 becomes ivCloseTip2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tencent.qcloud.tuikit.tuiconversation.R.id.abc, 1);
        sViewsWithIds.put(2131297493, 2);
        sViewsWithIds.put(2131298205, 3);
        sViewsWithIds.put(2131298165, 4);
        sViewsWithIds.put(2131299305, 5);
        sViewsWithIds.put(2131297110, 6);
        sViewsWithIds.put(2131298206, 7);
        sViewsWithIds.put(2131297530, 8);
        sViewsWithIds.put(2131297494, 9);
        sViewsWithIds.put(2131298166, 10);
        sViewsWithIds.put(2131299306, 11);
        sViewsWithIds.put(2131297111, 12);
        sViewsWithIds.put(2131298207, 13);
        sViewsWithIds.put(com.tencent.qcloud.tuikit.tuiconversation.R.id.ll_empty, 14);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_bottom_all, 15);
        sViewsWithIds.put(2131297459, 16);
        sViewsWithIds.put(2131298621, 17);
        sViewsWithIds.put(2131297526, 18);
        sViewsWithIds.put(2131299150, 19);
        sViewsWithIds.put(2131299148, 20);
        sViewsWithIds.put(2131298717, 21);
        sViewsWithIds.put(2131298680, 22);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending from the start. The
     * constructor's invalidateAll then narrows the value to 0x4.
     */
    private long mDirtyFlags = -1L;
    public ActSystemPicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root at index 0 plus the 22 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActSystemPicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root, so the binding
        // can later be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings rather than running it immediately.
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
        // Variable id 10 selects the activity and 11 the view model; any other id returns false.
        // For example, setVariable(11, vm) stores vm and returns true, while setVariable(5, x)
        // changes nothing and returns false.
        if (10 == variableId) {
            setGoodMapStorageActivity((quaralix.esaisj.com.app.module.fragment.placeorder.goodmap.SystemPicActivity) variable);
        }
        else if (11 == variableId) {
            setGoodMapViewModel((quaralix.esaisj.com.app.viewmodel.GoodMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoodMapStorageActivity(@Nullable quaralix.esaisj.com.app.module.fragment.placeorder.goodmap.SystemPicActivity GoodMapStorageActivity) {
        // Only stores the reference. Because executeBindings evaluates nothing, views do not
        // change when this value is set.
        this.mGoodMapStorageActivity = GoodMapStorageActivity;
    }
    @Override
    public void setGoodMapViewModel(@Nullable quaralix.esaisj.com.app.viewmodel.GoodMapViewModel GoodMapViewModel) {
        this.mGoodMapViewModel = GoodMapViewModel;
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
            // Resetting to 0 is the only work done here. Afterwards hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
