/*
 * Fills and wires the act_logistics binding. A static table maps view ids to slots in a 33-entry
 * bindings array, mapBindings fills that array from the root view, and the private constructor
 * casts each slot to its field type for the superclass. setVariable routes two numeric variable
 * ids to the two setters, which store the values in the superclass fields. mDirtyFlags, guarded by
 * the instance lock, is set by invalidateAll and cleared by executeBindings, and
 * hasPendingBindings reports whether it is nonzero.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActLogisticsBindingImpl extends ActLogisticsBinding  {

    /**
     * Null, so mapBindings has no included layouts to resolve for this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table has 32 entries with values 1 through 32. Slot 0 is read directly as the root
        // mboundView0, which is why mapBindings is asked for 33 slots.
        sViewsWithIds = new android.util.SparseIntArray();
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
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActLogisticsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 must be larger than the highest slot in the table, which is 32, or the higher views
        // would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActLogisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no fields are observed. Slots are not in field order:
        // bindings[1] becomes abcToolbar, bindings[14] becomes avCount and bindings[27] becomes
        // etLogistics. Each cast must match the view type at its slot, or construction fails with
        // ClassCastException.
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
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag this view carried from inflation.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that a later lookup on the same root returns this
        // instance.
        setRootTag(root);
        // Called only after all fields are set, so the scheduled rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets mDirtyFlags to 0x4. Because that is nonzero, hasPendingBindings reports
                // true until executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock that invalidateAll and executeBindings write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Chooses the setter by the numeric variable id: 13 goes to setLogisticsInfoActivity and
        // 22 goes to setPlaceOrderViewModel. Any other id returns false, which tells the caller
        // this layout has no such variable. A value of the wrong type makes the cast throw
        // ClassCastException.
        if (13 == variableId) {
            setLogisticsInfoActivity((quaralix.esaisj.com.app.module.fragment.placeorder.LogisticsInfoActivity) variable);
        }
        else if (22 == variableId) {
            setPlaceOrderViewModel((quaralix.esaisj.com.app.viewmodel.PlaceOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLogisticsInfoActivity(@Nullable quaralix.esaisj.com.app.module.fragment.placeorder.LogisticsInfoActivity LogisticsInfoActivity) {
        // Only stores the reference. It neither changes mDirtyFlags nor requests a rebind.
        this.mLogisticsInfoActivity = LogisticsInfoActivity;
    }
    @Override
    public void setPlaceOrderViewModel(@Nullable quaralix.esaisj.com.app.viewmodel.PlaceOrderViewModel PlaceOrderViewModel) {
        // Only stores the reference, like setLogisticsInfoActivity.
        this.mPlaceOrderViewModel = PlaceOrderViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a change to report, so this returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole pass, so hasPendingBindings returns false
            // afterwards until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
