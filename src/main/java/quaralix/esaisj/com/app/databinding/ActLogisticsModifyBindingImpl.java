/*
 * Concrete binding for the logistics-modify layout. It gathers the layout's views into an array,
 * passes them to the parent class, and tracks whether a binding pass is pending. The static table
 * tells mapBindings which array slot each view belongs in, and the private constructor casts the
 * slots into the parent's parameter order. The dirty flag is guarded by the instance lock;
 * invalidateAll sets it and executeBindings clears it without writing to any view. The two
 * variables are only stored, so changing them never schedules a pass.
 */
package quaralix.esaisj.com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActLogisticsModifyBindingImpl extends ActLogisticsModifyBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296295, 1);
        sViewsWithIds.put(2131297527, 2);
        sViewsWithIds.put(2131298999, 3);
        sViewsWithIds.put(2131298516, 4);
        sViewsWithIds.put(2131297446, 5);
        sViewsWithIds.put(2131298525, 6);
        sViewsWithIds.put(2131297549, 7);
        sViewsWithIds.put(2131299001, 8);
        sViewsWithIds.put(2131299416, 9);
        sViewsWithIds.put(2131297623, 10);
        sViewsWithIds.put(2131297868, 11);
        sViewsWithIds.put(2131297751, 12);
        sViewsWithIds.put(2131298635, 13);
        sViewsWithIds.put(2131296473, 14);
        sViewsWithIds.put(2131299029, 15);
        sViewsWithIds.put(2131296843, 16);
        sViewsWithIds.put(2131299028, 17);
        sViewsWithIds.put(2131296848, 18);
        sViewsWithIds.put(2131299055, 19);
        sViewsWithIds.put(2131297177, 20);
        sViewsWithIds.put(2131296847, 21);
        sViewsWithIds.put(2131297601, 22);
        sViewsWithIds.put(2131298950, 23);
        sViewsWithIds.put(2131297162, 24);
        sViewsWithIds.put(2131297161, 25);
        sViewsWithIds.put(2131297602, 26);
        sViewsWithIds.put(2131296837, 27);
        sViewsWithIds.put(2131297470, 28);
        sViewsWithIds.put(2131298580, 29);
        sViewsWithIds.put(2131297516, 30);
        sViewsWithIds.put(2131298529, 31);
        sViewsWithIds.put(2131298997, 32);
        sViewsWithIds.put(2131299363, 33);
    }
    /**
     * Root of the layout, read from slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActLogisticsModifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns a 34-slot array: the root plus the 33 slots named in
        // the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActLogisticsModifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed fields, matching onFieldChange. Arguments follow the parent's
        // parameter order, not slot order: avCount comes from slot 14 and etLogistics from slot
        // 27. A slot holding a view of another type fails its cast here.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (quaralix.esaisj.com.app.widget.AmountDoubleView) bindings[14]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (quaralix.esaisj.basic_utils.MoneyEditText) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[9]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root, so later
        // lookups on that view find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the new binding as pending so the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with a single bit; hasPendingBindings then
                // reports true until executeBindings resets it.
                mDirtyFlags = 0x4L;
        }
        // Asks the library to run a pass later instead of binding now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writers, so it sees their latest value.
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
        // Ids 22 and 14 go to the matching setters after a cast, so an argument of the wrong type
        // throws ClassCastException. Any other id leaves both fields alone and returns false.
        if (22 == variableId) {
            setPlaceOrderViewModel((quaralix.esaisj.com.app.viewmodel.PlaceOrderViewModel) variable);
        }
        else if (14 == variableId) {
            setLogisticsModifyActivity((quaralix.esaisj.com.app.module.fragment.placeorder.LogisticsModifyActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaceOrderViewModel(@Nullable quaralix.esaisj.com.app.viewmodel.PlaceOrderViewModel PlaceOrderViewModel) {
        // Only stores the reference: no flag is set and no pass is requested, because
        // executeBindings reads neither variable.
        this.mPlaceOrderViewModel = PlaceOrderViewModel;
    }

    @Override
    public void setLogisticsModifyActivity(@Nullable quaralix.esaisj.com.app.module.fragment.placeorder.LogisticsModifyActivity LogisticsModifyActivity) {
        this.mLogisticsModifyActivity = LogisticsModifyActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed (the constructor passes 0), so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only resets the flags and touches no view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
