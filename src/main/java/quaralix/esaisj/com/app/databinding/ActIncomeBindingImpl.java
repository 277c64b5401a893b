/*
 * Fills and wires the act_income binding. A static table maps view ids to slots in a 36-entry
 * bindings array. The public constructor has mapBindings fill that array from the root view, and
 * the private constructor casts each slot to its field type and passes it to the superclass.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the instance lock:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import quaralix.esaisj.com.app.R;

public class ActIncomeBindingImpl extends ActIncomeBinding  {

    /**
     * Null because mapBindings gets no included layouts to resolve for this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry pairs a view id with its slot in the bindings array. The table has 34 entries
        // with values 2 through 35, and slots 0 and 1 are read directly as mboundView0 and
        // mboundView1. That accounts for the 36 slots requested from mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_income, 2);
        sViewsWithIds.put(R.id.tab_favourable, 3);
        sViewsWithIds.put(R.id.abc, 4);
        sViewsWithIds.put(R.id.scrollerLayout, 5);
        sViewsWithIds.put(R.id.rl_tips, 6);
        sViewsWithIds.put(R.id.tv_last_money_title, 7);
        sViewsWithIds.put(R.id.tv_last_money, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(2131297206, 10);
        sViewsWithIds.put(2131297732, 11);
        sViewsWithIds.put(2131299329, 12);
        sViewsWithIds.put(2131297131, 13);
        sViewsWithIds.put(2131299328, 14);
        sViewsWithIds.put(R.id.tv_week_title, 15);
        sViewsWithIds.put(R.id.tv_week, 16);
        sViewsWithIds.put(2131298990, 17);
        sViewsWithIds.put(2131298989, 18);
        sViewsWithIds.put(2131298988, 19);
        sViewsWithIds.put(2131298987, 20);
        sViewsWithIds.put(2131297442, 21);
        sViewsWithIds.put(2131298515, 22);
        sViewsWithIds.put(2131299483, 23);
        sViewsWithIds.put(2131297573, 24);
        sViewsWithIds.put(2131298847, 25);
        sViewsWithIds.put(2131299497, 26);
        sViewsWithIds.put(2131297643, 27);
        sViewsWithIds.put(2131299027, 28);
        sViewsWithIds.put(2131299510, 29);
        sViewsWithIds.put(2131297721, 30);
        sViewsWithIds.put(R.id.tv_time, 31);
        sViewsWithIds.put(2131297081, 32);
        sViewsWithIds.put(2131298327, 33);
        sViewsWithIds.put(2131297892, 34);
        sViewsWithIds.put(2131298204, 35);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Like mboundView0, this layout is kept private and gets no public field in ActIncomeBinding.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActIncomeBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the length of the array mapBindings returns, so it must be larger than the highest
        // slot in sViewsWithIds, which is 35. A smaller count would leave the higher views out of
        // range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActIncomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, meaning the binding observes no fields. Each cast reads
        // the slot the table gave that view. For example, R.id.abc maps to 4 so bindings[4]
        // becomes abc, and R.id.tab_income maps to 2 so bindings[2] becomes tabIncome. A wrong
        // slot here throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[11]
            , (com.kennyc.view.MultiStateView) bindings[34]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[33]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[29]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag this view carried from inflation.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding, so a later DataBindingUtil lookup on the same root
        // returns this instance.
        setRootTag(root);
        // Runs last, after every field is assigned, so the rebind it schedules never sees a
        // half-built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets mDirtyFlags to 0x1. Any nonzero value makes hasPendingBindings report true
                // until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings write
            // them under.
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
        // With a local field count of 0 nothing is registered for observation, so there is never a
        // field change to turn into a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work this binding does is resetting the flags, so after the first pass
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
