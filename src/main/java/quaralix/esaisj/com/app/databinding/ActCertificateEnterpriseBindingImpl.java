/*
 * Concrete binding for the enterprise certification layout. mapBindings fills a 19-slot array, the
 * constructor passes eighteen views to the abstract parent and keeps the root as mboundView0. A
 * single dirty-flag word, guarded by the instance lock, records whether a pass is pending:
 * invalidateAll sets it and schedules a pass, and executeBindings clears it without writing to any
 * view. setVariable routes id 8 and id 9 to the two setters, which only store their argument.
 */
package quaralix.esaisj.com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.activity.certification.EnterpriseCertificationActivity;
import quaralix.esaisj.com.app.viewmodel.CertificationViewModel;

public class ActCertificateEnterpriseBindingImpl extends ActCertificateEnterpriseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so
        // ids start at 1 and 18 ids need 19 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.abc_toolbar, 1);
        sViewsWithIds.put(R.id.aiv_enterprise_cover, 2);
        sViewsWithIds.put(R.id.ll_business_info, 3);
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.ll_content_fail, 5);
        sViewsWithIds.put(R.id.ll_content_pass, 6);
        sViewsWithIds.put(R.id.ll_enterprise, 7);
        sViewsWithIds.put(R.id.tv_back, 8);
        sViewsWithIds.put(R.id.tv_company_name, 9);
        sViewsWithIds.put(R.id.tv_company_name_pass, 10);
        sViewsWithIds.put(R.id.tv_must_input, 11);
        sViewsWithIds.put(R.id.tv_representative, 12);
        sViewsWithIds.put(R.id.tv_representative_pass, 13);
        sViewsWithIds.put(R.id.tv_resubmit, 14);
        sViewsWithIds.put(R.id.tv_social_code, 15);
        sViewsWithIds.put(R.id.tv_social_code_pass, 16);
        sViewsWithIds.put(R.id.tv_submit, 17);
        sViewsWithIds.put(R.id.tv_tips, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActCertificateEnterpriseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once; for example tv_back is mapped to 8 above, so that view
        // lands in bindings[8] and reaches the parent as tvBack.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActCertificateEnterpriseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched; each cast must match the
        // view class in the layout or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root, then setRootTag stores this binding on root so a
        // later lookup from the same view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Puts the binding into the pending state and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value here makes hasPendingBindings report true until
                // executeBindings resets it.
                mDirtyFlags = 0x4L;
        }
        // Called outside the lock; it schedules executeBindings rather than running it
        // immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writers, so a value set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id so the caller can tell the variable is not part of this
        // layout; a value of the wrong type fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (8 == variableId) {
            setEnterpriseCertificateViewModel((quaralix.esaisj.com.app.viewmodel.CertificationViewModel) variable);
        }
        else if (9 == variableId) {
            setEnterpriseCertificationActivity((quaralix.esaisj.com.app.module.activity.certification.EnterpriseCertificationActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnterpriseCertificateViewModel(@Nullable CertificationViewModel EnterpriseCertificateViewModel) {
        // Only stores the value: no dirty bit is set and no pass is requested, so the getter sees
        // the new value at once and the views are untouched.
        this.mEnterpriseCertificateViewModel = EnterpriseCertificateViewModel;
    }

    @Override
    public void setEnterpriseCertificationActivity(@Nullable EnterpriseCertificationActivity EnterpriseCertificationActivity) {
        this.mEnterpriseCertificationActivity = EnterpriseCertificationActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the pending state to 0 so hasPendingBindings turns false; no view property is
            // written in this pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
