/*
 * Concrete binding for act_account_safe. A static table maps 18 view ids to slots 1 to 18.
 * mapBindings walks the root once to fill a 19-slot array, with the root LinearLayout in slot 0,
 * and the private constructor hands those slots to the parent's fields. Values passed to
 * setVariable or the typed setters are only stored; executeBindings reads neither of them and just
 * clears mDirtyFlags. invalidateAll, hasPendingBindings and executeBindings all touch mDirtyFlags
 * under the instance lock.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import quaralix.esaisj.com.app.R;

public class ActAccountSafeBindingImpl extends ActAccountSafeBinding  {

    /**
     * No included layouts are mapped, so mapBindings resolves only plain views of this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view resource ids and values are slot indexes in the bindings array. The
     * constructor casts must use the same indexes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.abc_toolbar, 1);
        sViewsWithIds.put(R.id.ll_identify_personal, 2);
        sViewsWithIds.put(R.id.tv_personal_status, 3);
        sViewsWithIds.put(R.id.iv_personal_status, 4);
        sViewsWithIds.put(R.id.ll_identify_enterprise, 5);
        sViewsWithIds.put(R.id.tv_enterprise_status, 6);
        sViewsWithIds.put(R.id.iv_enterprise_status, 7);
        sViewsWithIds.put(R.id.ll_change_phone, 8);
        sViewsWithIds.put(R.id.tv_change_phone, 9);
        sViewsWithIds.put(R.id.tv_phone, 10);
        sViewsWithIds.put(R.id.iv_change_phone_arrow, 11);
        sViewsWithIds.put(R.id.ll_login_pwd, 12);
        sViewsWithIds.put(R.id.tv_login_pwd, 13);
        sViewsWithIds.put(R.id.ll_pay_pwd, 14);
        sViewsWithIds.put(R.id.tv_pay_pwd, 15);
        sViewsWithIds.put(R.id.ll_logoff, 16);
        sViewsWithIds.put(R.id.tv_tips, 17);
        sViewsWithIds.put(R.id.tv_logout, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActAccountSafeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: slot 0 for the root plus the 18 views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActAccountSafeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because this binding observes nothing. Each cast takes the slot
        // set in sViewsWithIds; for example, ivChangePhoneArrow gets bindings[11] because
        // R.id.iv_change_phone_arrow maps to 11. If either side is changed alone, a field receives
        // the wrong view or the cast fails.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view, so
        // that DataBindingUtil can find the binding from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets the flags to 0.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings for later instead of running it inside this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings take, so a
            // concurrent reset is never half seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 2 select the activity and the view model. A value of the wrong type throws
        // ClassCastException at the cast. Any other id returns false, which tells the caller that
        // the variable is not part of this layout.
        if (1 == variableId) {
            setAccountSaveActivity((quaralix.esaisj.com.app.module.activity.account.AccountSaveActivity) variable);
        }
        else if (2 == variableId) {
            setAccountSaveViewModel((quaralix.esaisj.com.app.viewmodel.AccountSaveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountSaveActivity(@Nullable quaralix.esaisj.com.app.module.activity.account.AccountSaveActivity AccountSaveActivity) {
        // Stores the reference only: no dirty bit is set and no rebind is requested, since
        // executeBindings does not read it.
        this.mAccountSaveActivity = AccountSaveActivity;
    }
    @Override
    public void setAccountSaveViewModel(@Nullable quaralix.esaisj.com.app.viewmodel.AccountSaveViewModel AccountSaveViewModel) {
        this.mAccountSaveViewModel = AccountSaveViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, there is no observed change to react to, so this
        // always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
