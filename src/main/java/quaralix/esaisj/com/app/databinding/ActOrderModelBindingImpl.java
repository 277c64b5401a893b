/*
 * Binds a layout whose root is a RelativeLayout with twenty-nine tracked child views and no
 * bindable variables. The public constructor has mapBindings walk the root and fill a 30-slot
 * array, using sViewsWithIds to decide which slot each keyed view lands in. The private
 * constructor casts those slots and passes them to the superclass constructor, then tags the root
 * and schedules a first pass. The only mutable state is mDirtyFlags: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the object's lock.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActOrderModelBindingImpl extends ActOrderModelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is not listed because it holds the root, read below as mboundView0. Keys are a
        // mix of R.id references and literal integers. Each slot number from 1 to 29 must match
        // the index that a cast in the private constructor reads, so renumbering an entry here
        // means changing that cast too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.abc, 1);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_choice, 2);
        sViewsWithIds.put(2131297135, 3);
        sViewsWithIds.put(2131298791, 4);
        sViewsWithIds.put(2131299103, 5);
        sViewsWithIds.put(2131299305, 6);
        sViewsWithIds.put(2131297140, 7);
        sViewsWithIds.put(2131296974, 8);
        sViewsWithIds.put(2131298190, 9);
        sViewsWithIds.put(2131298638, 10);
        sViewsWithIds.put(2131297769, 11);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.iv_yikoujia, 12);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.lin_yikoujia, 13);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.hua_baojia, 14);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.rl_baojia, 15);
        sViewsWithIds.put(2131298639, 16);
        sViewsWithIds.put(2131297451, 17);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.lin_baojia, 18);
        sViewsWithIds.put(2131297761, 19);
        sViewsWithIds.put(2131299405, 20);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.hua_xuanshang, 21);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.rl_xuanshang, 22);
        sViewsWithIds.put(2131298640, 23);
        sViewsWithIds.put(2131297764, 24);
        sViewsWithIds.put(2131297620, 25);
        sViewsWithIds.put(2131298973, 26);
        sViewsWithIds.put(2131297440, 27);
        sViewsWithIds.put(2131296382, 28);
        sViewsWithIds.put(2131296374, 29);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActOrderModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the array length: one slot for the root plus the 29 keyed views. Adding an entry
        // to sViewsWithIds without raising this count leaves the new slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActOrderModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order; for
        // example, the first view argument is slot 1 and the second is slot 29. If the inflated
        // view in a slot is of another class, its cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag so that setRootTag can store this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules executeBindings, so hasPendingBindings stays true until
        // that first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag because the layout has no variables. Setting it replaces
                // the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value a new instance starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and true comes back for any id
        // passed in.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
