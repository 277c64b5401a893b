/*
 * Supplies the concrete binding for the add-template layout. It resolves twelve view slots, one of
 * them the root, and hands eleven typed views to the abstract parent. Views are located once at
 * construction: mapBindings fills an array using the id-to-slot table in the static block, and the
 * private constructor casts each slot to its field type. setVariable and the two setters only
 * store references. The dirty-flag cycle is invalidateAll marking, requestRebind scheduling,
 * executeBindings clearing, and hasPendingBindings reporting. It never writes values into the
 * views.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tuikit.tuiconversation.R;

public class ActGoodTemplateAddBindingImpl extends ActGoodTemplateAddBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids come from several resource classes. What matters is the slot each one maps to,
        // which must agree with the casts in the constructor; for example, slot 11 is cast to
        // TextView and becomes tvSubmit.
        sViewsWithIds.put(R.id.abc, 1);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.sv_good, 2);
        sViewsWithIds.put(2131298221, 3);
        sViewsWithIds.put(2131299277, 4);
        sViewsWithIds.put(2131297687, 5);
        sViewsWithIds.put(2131299165, 6);
        sViewsWithIds.put(2131297555, 7);
        sViewsWithIds.put(2131298785, 8);
        sViewsWithIds.put(2131296831, 9);
        sViewsWithIds.put(2131296853, 10);
        sViewsWithIds.put(com.didi.chameleon.sdk.R.id.tv_submit, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActGoodTemplateAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0 plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActGoodTemplateAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not in parameter order. Slot 9 becomes etGoodSpecs, slot 10 etRemark, and
        // slot 4 tvTemplateName. Renumbering sViewsWithIds without changing these indices would
        // give a field the wrong view or throw ClassCastException.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[4]
            );
        // The root LinearLayout is always slot 0. Clearing its plain tag and then calling
        // setRootTag leaves this binding findable from root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are assigned, so the scheduled pass sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Only ids 4 and 22 are accepted, and any other id returns false. For example,
        // setVariable(4, activity) stores the activity and returns true.
        if (4 == variableId) {
            setAddTemplateActivity((quaralix.esaisj.com.app.module.fragment.placeorder.AddTemplateActivity) variable);
        }
        else if (22 == variableId) {
            setPlaceOrderViewModel((quaralix.esaisj.com.app.viewmodel.PlaceOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only. No dirty flag is set and no rebind is requested.
     */
    public void setAddTemplateActivity(@Nullable quaralix.esaisj.com.app.module.fragment.placeorder.AddTemplateActivity AddTemplateActivity) {
        this.mAddTemplateActivity = AddTemplateActivity;
    }
    public void setPlaceOrderViewModel(@Nullable quaralix.esaisj.com.app.viewmodel.PlaceOrderViewModel PlaceOrderViewModel) {
        this.mPlaceOrderViewModel = PlaceOrderViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor passed 0 observable fields to the superclass.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire pass. After it, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
