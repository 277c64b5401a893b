/*
 * Supplies the concrete binding for the act_certificate_personal layout. A static table maps each
 * view id to a slot in an array that ViewDataBinding.mapBindings fills by walking the inflated
 * tree. The private constructor casts each slot and passes it to the abstract parent in the order
 * that the parent's parameters require. A dirty-flag word, guarded by synchronized(this), tracks
 * pending work. invalidateAll sets it and requests a rebind, and executeBindings clears it without
 * writing to any view. The two variable setters only store references, so changing them never
 * triggers a rebind.
 */
package quaralix.esaisj.com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.activity.certification.PersonalCertificationActivity;
import quaralix.esaisj.com.app.viewmodel.CertificationViewModel;

public class ActCertificatePersonalBindingImpl extends ActCertificatePersonalBinding {

    /**
     * Null because the layout pulls in no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; slot 0 is the root, which
        // has no entry. For example, R.id.tv_back maps to 26, so the constructor reads
        // bindings[26] into tvBack.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.abc_toolbar, 1);
        sViewsWithIds.put(R.id.ll_content_fail, 2);
        sViewsWithIds.put(R.id.tv_reason, 3);
        sViewsWithIds.put(R.id.ll_content_pass, 4);
        sViewsWithIds.put(R.id.tv_id_name_pass, 5);
        sViewsWithIds.put(R.id.tv_id_no_pass, 6);
        sViewsWithIds.put(R.id.ll_content, 7);
        sViewsWithIds.put(R.id.tv_content, 8);
        sViewsWithIds.put(R.id.tv_must_input, 9);
        sViewsWithIds.put(R.id.tv_personal_tip_1, 10);
        sViewsWithIds.put(R.id.rl_negative, 11);
        sViewsWithIds.put(R.id.ll_negative, 12);
        sViewsWithIds.put(R.id.aiv_negative, 13);
        sViewsWithIds.put(R.id.aiv_negative_cover, 14);
        sViewsWithIds.put(R.id.tv_left_tips, 15);
        sViewsWithIds.put(R.id.rl_positive, 16);
        sViewsWithIds.put(R.id.ll_positive, 17);
        sViewsWithIds.put(R.id.aiv_positive, 18);
        sViewsWithIds.put(R.id.aiv_positive_cover, 19);
        sViewsWithIds.put(R.id.tv_right_tips, 20);
        sViewsWithIds.put(R.id.ll_id_card_info, 21);
        sViewsWithIds.put(R.id.tv_id_card_name, 22);
        sViewsWithIds.put(R.id.tv_id_card_no, 23);
        sViewsWithIds.put(R.id.tv_submit, 24);
        sViewsWithIds.put(R.id.tv_resubmit, 25);
        sViewsWithIds.put(R.id.tv_back, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks root and fills an array of 27 slots: the root in slot 0 plus the 26 ids in
     * the table.
     */
    public ActCertificatePersonalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActCertificatePersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero tells ViewDataBinding that no observable fields are tracked. The casts below
        // follow the parent constructor's parameter order, not slot order; for instance
        // bindings[13] is second because aivNegative is the second view parameter.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears any tag on the root view before setRootTag stores this binding on it, so later
        // lookups of the binding from the view find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so a scheduled rebind never sees an unset
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (value 4) marks the whole binding dirty, and no other bit is set anywhere
                // in this class. It also replaces the all-ones starting value.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations can
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings clears the flags, and again
            // after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 19 selects the view model and id 20 selects the activity. Passing an object of the
        // wrong type throws ClassCastException from the cast.
        if (19 == variableId) {
            setPersonalCertificateViewModel((quaralix.esaisj.com.app.viewmodel.CertificationViewModel) variable);
        }
        else if (20 == variableId) {
            setPersonalCertificationActivity((quaralix.esaisj.com.app.module.activity.certification.PersonalCertificationActivity) variable);
        }
        else {
            // Any other id returns false, which tells the caller that this layout declares no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPersonalCertificateViewModel(@Nullable CertificationViewModel PersonalCertificateViewModel) {
        // Stores the reference only; it sets no dirty bit and requests no rebind.
        this.mPersonalCertificateViewModel = PersonalCertificateViewModel;
    }

    @Override
    public void setPersonalCertificationActivity(@Nullable PersonalCertificationActivity PersonalCertificationActivity) {
        this.mPersonalCertificationActivity = PersonalCertificationActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change ever needs a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work here; no view receives a value from either
            // variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
