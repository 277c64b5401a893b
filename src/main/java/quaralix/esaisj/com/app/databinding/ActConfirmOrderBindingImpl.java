/*
 * Builds the order confirmation binding from an existing view tree. mapBindings collects 68 views,
 * and the constructor hands 67 of them to ActConfirmOrderBinding in a fixed order, keeping the
 * root as a plain ViewGroup. The only mutable state is one dirty-flag word guarded by the instance
 * lock: invalidateAll sets it and schedules a pass, hasPendingBindings reads it, and
 * executeBindings resets it. setVariable dispatches two variable ids to setters that store the
 * PlaceOrderViewModel and the ConfirmOrderActivity in fields inherited from the parent.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for act_confirm_order: the layout has no binding expressions, so it only finds the views by id and keeps
 * the variables.
 */
public class ActConfirmOrderBindingImpl extends ActConfirmOrderBinding {

    /**
     * Null because there are no included binding layouts for mapBindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lookup from view id to bindings-array slot; the root owns slot 0 and is not listed here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run 1 to 67 in the same order as the constructor's casts; adding or removing a
        // view means renumbering every later slot here and in the argument list below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.abc_toolbar, 1);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.et_hope_price, 2);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.et_reward_price, 3);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.et_urgent_price, 4);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.iv_addservice_tips, 5);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.iv_change_auto, 6);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.iv_guide, 7);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.iv_guide_close, 8);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ivLoc, 9);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.iv_quick_order, 10);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_amount, 11);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_bottom, 12);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_change, 13);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_change_auto, 14);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_hope_price, 15);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_once_count, 16);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_order_price, 17);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_price_all, 18);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_price_coupon, 19);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_price_fast, 20);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_price_freight, 21);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_price_total, 22);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_reward_price, 23);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_shangpin_zhekou, 24);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_urgent, 25);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_urgent_modify, 26);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_zhekou, 27);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.rl_guide, 28);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.rl_urgent, 29);
        // rv_goods maps to slot 30, which the constructor casts to RecyclerView, so the two
        // numbers must stay in step.
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.rv_goods, 30);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_address, 31);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_baojia_tip, 32);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_change, 33);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_coupon_price, 34);
        // tv_coupon_sava_tips maps to slot 35, which the constructor casts to LinearLayout, so the
        // view carrying that id must be a LinearLayout or construction throws ClassCastException.
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_coupon_sava_tips, 35);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_coupon_tips, 36);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_coupon_title, 37);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_edit, 38);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_gongjian, 39);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_good_count, 40);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_goods_count, 41);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_hope_must, 42);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_jiaji_tips, 43);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_name, 44);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_package_phone_red, 45);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_phone, 46);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_price_40_tip, 47);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_price_all_title, 48);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_price_coupon, 49);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_price_coupon_ic, 50);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_price_fast, 51);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_price_freight, 52);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_price_freight_left, 53);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_price_goods, 54);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_price_paytotal, 55);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_price_total, 56);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_price_zhekou, 57);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_qian, 58);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_reward_count, 59);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_shangpin_zhekou, 60);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_submit, 61);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_tips, 62);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_tips2, 63);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_total_count, 64);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_xuanshang_tip, 65);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_yikoujia_tip, 66);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_zhekou_title, 67);
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;

    /**
     * Public entry point: mapBindings scans root once into 68 slots, the 67 mapped ids plus the
     * root.
     */
    public ActConfirmOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 68, sIncludes, sViewsWithIds));
    }
    /**
     * Private so the array from mapBindings is the only source of views; each element is cast to
     * the class its slot is expected to hold.
     */
    private ActConfirmOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no fields are observed, which is why onFieldChange has nothing to
        // handle. If two slots are swapped and their classes match, the wrong view is bound with
        // no error. If the classes differ, construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[67]
            );
        // The root is typed only as ViewGroup, so any container class is accepted as the layout's
        // top element.
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        // Removes the layout tag that marked the root during mapping; setRootTag then attaches
        // this binding to root so it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flags and schedules the first pass; until that pass runs,
        // hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the instance lock because invalidateAll may be called from any thread
        // while executeBindings and hasPendingBindings read the same word.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Called after the lock is released; it schedules executeBindings rather than running it,
        // so repeated calls before the pass runs still lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value means a pass is still due. That includes the all-ones start value and
        // the 0x4L written by invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and is cleared only in the fallback branch, so the return value says whether
        // this layout declares the given id.
        boolean variableSet = true;
        // Id 22 carries a PlaceOrderViewModel; passing another type under this id throws
        // ClassCastException at the cast.
        if (22 == variableId) {
            setPlaceOrderViewModel((quaralix.esaisj.com.app.viewmodel.PlaceOrderViewModel) variable);
        }
        else if (7 == variableId) {
            setConfirmOrderActivity((quaralix.esaisj.com.app.module.fragment.placeorder.ConfirmOrderActivity) variable);
        }
        else {
            // Unknown ids are ignored and reported as false rather than throwing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaceOrderViewModel(@Nullable quaralix.esaisj.com.app.viewmodel.PlaceOrderViewModel PlaceOrderViewModel) {
        // Stores the view model only; no flag is set and no pass is scheduled, so the views are
        // not refreshed by this call.
        this.mPlaceOrderViewModel = PlaceOrderViewModel;
    }
    @Override
    public void setConfirmOrderActivity(@Nullable quaralix.esaisj.com.app.module.fragment.placeorder.ConfirmOrderActivity ConfirmOrderActivity) {
        // Like the view-model setter, only the field changes; null is accepted and simply clears
        // it.
        this.mConfirmOrderActivity = ConfirmOrderActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags so hasPendingBindings turns false; no view property is set in this
        // pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
