/*
 * Binds the client-info layout to a typed object. A static table gives each view id of the layout
 * a slot index from 1 to 58. The public constructor has the library scan the root view into a
 * 59-slot array, with slot 0 holding the root LinearLayout. The private constructor hands typed
 * slots to the parent's fields. Setting a variable only stores it, and executeBindings only clears
 * the dirty flags, so no view is ever written from the stored activity or view model. mDirtyFlags
 * is read and written under synchronized(this), and hasPendingBindings reports it.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActClientInfoBindingImpl extends ActClientInfoBinding {

    /**
     * Null tells mapBindings that this layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The key is a view's id resource and the value is its slot in the bindings array. For
        // example, R.id.et_title maps to 4, so the EditText found under that id lands in
        // bindings[4]. Values must be unique and below 59, the array size passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.abcCenter, 1);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ivQuickOrder, 2);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.rl_edit, 3);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.et_title, 4);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_edit, 5);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_manage, 6);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_name_phone, 7);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.lin_sex, 8);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_sex_text, 9);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.lin_kehushouji, 10);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_customer_type_text, 11);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.rl_phone_extension, 12);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ivStatePrivate, 13);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_virturl_text, 14);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_phone, 15);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ivLoc, 16);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.et_name, 17);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.lin_fuwuquren, 18);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_fuwu_title, 19);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_service_item, 20);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.lin_xiangxidizhi, 21);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.etFangjianhao, 22);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.lin_fangjianhao, 23);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_fangjianhao_title, 24);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.etLoudongdanyuanhao, 25);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.lin_loudongdanyuanhao, 26);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.etBeizhu, 27);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.remark_layout, 28);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ivAddserviceTips, 29);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tvAddressManage, 30);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ivBeizhuDel, 31);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.rlBeizhuMlbId, 32);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tvBeizhuMlb, 33);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ivBeizhuDel2, 34);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.lin_date, 35);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tvHopeDateTitle, 36);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_hope_time, 37);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tvGiveUp, 38);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ivAddTime, 39);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ivDelTime, 40);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.lin_data, 41);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.lin_mlb_id, 42);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tvMlbTitle, 43);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ivMlbDel, 44);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ivMlbAdd, 45);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.lin_date2, 46);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tvPlaceTime, 47);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ivAddPlaceTime, 48);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ivDelPlaceTime, 49);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.etPlaceNum, 50);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.lin_baijmlb_data, 51);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.imgParentWorkStation, 52);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tvWorkStation, 53);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_yuyue_chezhan, 54);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ivWorkStationAdd, 55);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.lin_yuyue_shichang, 56);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_place_s_age, 57);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.llBaiJiMlbState, 58);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 59 is the 58 id slots plus slot 0 for the root. mapBindings fills the array, and the private
     * constructor then unpacks it.
     */
    public ActClientInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument's index comes from the id table. For example, bindings[1] is abcCenter, cast
     * to ActionBarCommon. The argument order must match the parent constructor's parameter order
     * exactly, and each cast must match the view's real class, or construction throws
     * ClassCastException. The 0 passed as local field count means no observable fields are
     * tracked, which fits onFieldChange always returning false.
     */
    private ActClientInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[47]
            , (android.widget.EditText) bindings[50]
            , (android.widget.EditText) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[44]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[55]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.TextView) bindings[57]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            );
        // Slot 0 is the layout's root view, kept here because the parent has no field for it.
        // Clearing its tag drops the marker the library used to locate the layout root while
        // mapping.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later lookups of the binding for that view find
        // this instance.
        setRootTag(root);
        // Marks everything dirty and schedules a first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets it to 0.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings on the library's rebind path rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that invalidateAll and executeBindings use to
            // write them, so a reset in progress is not seen half-done.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids are matched to the two setters. Any other id leaves variableSet false,
        // which tells the caller the variable does not belong to this layout. A value of the wrong
        // class throws ClassCastException at the cast.
        if (22 == variableId) {
            setPlaceOrderViewModel((quaralix.esaisj.com.app.viewmodel.PlaceOrderViewModel) variable);
        }
        else if (6 == variableId) {
            setClientInfoActivity((quaralix.esaisj.com.app.module.fragment.placeorder.ClientInfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaceOrderViewModel(@Nullable quaralix.esaisj.com.app.viewmodel.PlaceOrderViewModel PlaceOrderViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so views are
        // not refreshed by this call.
        this.mPlaceOrderViewModel = PlaceOrderViewModel;
    }
    @Override
    public void setClientInfoActivity(@Nullable quaralix.esaisj.com.app.module.fragment.placeorder.ClientInfoActivity ClientInfoActivity) {
        // Only stores the reference, just like the view-model setter, and triggers no rebind.
        this.mClientInfoActivity = ClientInfoActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed local fields, no change notification ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work done is resetting the flags under the lock, which ends the pending
            // state. No view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
