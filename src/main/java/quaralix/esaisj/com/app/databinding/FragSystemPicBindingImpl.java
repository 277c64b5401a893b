/*
 * Concrete binding for the system picture screen. The constructor gathers thirteen view slots:
 * slot 0 is the root RelativeLayout and slots 1 to 12 come from the id map. It hands slots 1 to 12
 * to the base constructor in that constructor's parameter order, not in slot order. The two
 * variable setters only store their values, and executeBindings only clears the dirty flags. As a
 * result the binding writes nothing into the views; callers work with the view fields and
 * variables directly.
 */
package quaralix.esaisj.com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.chameleon.sdk.R;

import quaralix.esaisj.com.app.module.fragment.placeorder.goodmap.SystemPicFragment;
import quaralix.esaisj.com.app.viewmodel.GoodMapViewModel;

public class FragSystemPicBindingImpl extends FragSystemPicBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Keys are resource ids and values are slot indices. Each slot from 1 to 12 appears once.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298358, 1);
        sViewsWithIds.put(R.id.tv_tip, 2);
        sViewsWithIds.put(2131298230, 3);
        sViewsWithIds.put(com.tencent.qcloud.tuikit.tuiconversation.R.id.ll_empty, 4);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_bottom_all, 5);
        sViewsWithIds.put(2131297459, 6);
        sViewsWithIds.put(2131298621, 7);
        sViewsWithIds.put(2131297526, 8);
        sViewsWithIds.put(2131299150, 9);
        sViewsWithIds.put(2131299148, 10);
        sViewsWithIds.put(2131298717, 11);
        sViewsWithIds.put(2131298680, 12);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags;

    public FragSystemPicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragSystemPicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow field order. For example, bindings[6] becomes llBottom,
        // bindings[1] becomes svPic and bindings[2] becomes tvTip.
        super(bindingComponent, root, 0, (LinearLayout)bindings[6], (LinearLayout)bindings[5], (LinearLayout)bindings[8], (LinearLayout)bindings[4], (RecyclerView)bindings[3], (NestedScrollView)bindings[1], (TextView)bindings[7], (TextView)bindings[12], (TextView)bindings[11], (TextView)bindings[10], (TextView)bindings[9], (TextView)bindings[2]);
        // Starts with every bit set; invalidateAll then replaces this with 4.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Only bit 2 (value 4) is set. No code tests individual bits, so this only makes
            // hasPendingBindings true until the next pass.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings first runs.
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Id 11 sets the view model and id 10 sets the fragment; any other id returns false. A value
     * of the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (11 == variableId) {
            this.setGoodMapViewModel((GoodMapViewModel)variable);
        } else {
            if (10 != variableId) {
                return false;
            }

            this.setGoodMapStorageActivity((SystemPicFragment)variable);
        }

        return true;
    }

    /**
     * Stores the value only: no dirty bit, no property notification and no rebind request.
     */
    public void setGoodMapViewModel(@Nullable GoodMapViewModel GoodMapViewModel) {
        this.mGoodMapViewModel = GoodMapViewModel;
    }

    public void setGoodMapStorageActivity(@Nullable SystemPicFragment goodMapStorageActivity) {
        this.mGoodMapStorageActivity = goodMapStorageActivity;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change is handled.
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            // Clears pending work without touching any view.
            this.mDirtyFlags = 0L;
        }
    }
}
