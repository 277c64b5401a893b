/*
 * Concrete binding for the income time picker dialog, which finds the layout's views by id and
 * holds no data variables. The static table maps 17 view ids to slots; the root view takes slot 0.
 * The public constructor fills an 18-slot array with mapBindings and passes it to the private
 * constructor, which casts each slot into the superclass fields. Dirty-flag bookkeeping tracks
 * pending rebinds, but executeBindings sets no view properties.
 */
package quaralix.esaisj.com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import quaralix.esaisj.com.app.R;

public class DialogIncomeTimePickerBindingImpl extends DialogIncomeTimePickerBinding {

    /**
     * Null because the layout pulls in no other binding layouts through include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the array that mapBindings returns; the index decides
        // which constructor argument receives the view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 1);
        sViewsWithIds.put(R.id.ll_choose_date, 2);
        sViewsWithIds.put(R.id.tv_choose_date, 3);
        sViewsWithIds.put(R.id.v_choose_date, 4);
        sViewsWithIds.put(R.id.ll_in_month, 5);
        sViewsWithIds.put(R.id.tv_in_month, 6);
        sViewsWithIds.put(R.id.v_in_month, 7);
        sViewsWithIds.put(R.id.aiv_cancel, 8);
        sViewsWithIds.put(R.id.tfl_choose_date, 9);
        sViewsWithIds.put(R.id.month_picker, 10);
        sViewsWithIds.put(R.id.year, 11);
        sViewsWithIds.put(R.id.month, 12);
        sViewsWithIds.put(R.id.day, 13);
        sViewsWithIds.put(R.id.hour, 14);
        sViewsWithIds.put(R.id.min, 15);
        sViewsWithIds.put(R.id.second, 16);
        sViewsWithIds.put(R.id.tv_confirm, 17);
    }

    /**
     * Asks for 18 slots: indices 1 to 17 from sViewsWithIds plus index 0 for the root.
     */
    public DialogIncomeTimePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DialogIncomeTimePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not slot order; for example aivCancel
        // is read from bindings[8] because R.id.aiv_cancel was put at 8, and rootTimePicker is the
        // root at bindings[0].
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.contrarywind.view.WheelView) bindings[13]
            , (com.contrarywind.view.WheelView) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.contrarywind.view.WheelView) bindings[15]
            , (com.contrarywind.view.WheelView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.contrarywind.view.WheelView) bindings[16]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (com.contrarywind.view.WheelView) bindings[11]
            );
        // Clears the tag the layout placed on the root view, which mapBindings has already used.
        this.rootTimePicker.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones starting value with the single bit used here, so
            // hasPendingBindings reports true until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored here; the method ignores the id and the value and returns true for
        // every call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change from outside ever marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Sets no view properties; it only resets mDirtyFlags so hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
