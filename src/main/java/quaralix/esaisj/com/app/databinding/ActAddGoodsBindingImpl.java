/*
 * Binds the add-goods order screen's layout. A static table maps 42 view ids to slots. The
 * constructor fetches every view into a 43-slot array, hands the views to the base class in slot
 * order and schedules one binding pass. The two variables, a PlaceOrderViewModel and the
 * AddGoodsActivity, are only stored; nothing reads them, so executeBindings just clears the dirty
 * flags. Every read and write of the flags locks on this binding.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for act_add_goods: the layout has no binding expressions, so it only finds the views by id and keeps
 * the variables.
 */
public class ActAddGoodsBindingImpl extends ActAddGoodsBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to the slot of the bindings array where mapBindings stores that view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because slot 0 holds the root. For example, et_reward goes to slot 5
        // and is cast to EditText when the constructor reads bindings[5]. Adding a view needs a
        // new slot here, a larger array size and a constructor argument in the same position.
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.abc_toolbar, 1);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.aiv_marquee, 2);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.aiv_marquee_close, 3);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.civ_order_type, 4);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.et_reward, 5);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.iv_arrow_white, 6);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.iv_discount, 7);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.iv_goods_type, 8);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.iv_quan, 9);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.iv_zhe, 10);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.lin_heji, 11);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.lin_shangping, 12);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_add_good, 13);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_add_next, 14);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_count, 15);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_coupon_used, 16);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_dingjia_bottom, 17);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_marquee_close, 18);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_quick_order, 19);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.nsv, 20);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.rl_marquee, 21);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.rl_shangping, 22);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.rv_good, 23);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.rv_quick_order, 24);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.rv_quick_order_more, 25);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_add_good, 26);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_category, 27);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_coupon_price, 28);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_coupon_tips, 29);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_dingjia_text, 30);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_gongjian, 31);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_good_count, 32);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_good_count_xuanshang, 33);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_marquee, 34);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_price_old, 35);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_reset_goodtype, 36);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_reset_ordertype, 37);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_total_count, 38);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_xiadanfangshi, 39);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_xiayibu, 40);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_zhekou, 41);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.v_white, 42);
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;

    public ActAddGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 is the array size: the root in slot 0 plus the 42 mapped ids in slots 1 to 42. It
        // must stay one more than the highest slot put above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ActAddGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 because no observable fields are tracked. Each cast must match the view's real
        // class in the layout or construction throws ClassCastException, and the order must follow
        // the base class's parameter order.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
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
            , (quaralix.esaisj.com.app.widget.AtaiNestedScrollView) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (quaralix.esaisj.com.app.widget.MarqueeTextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.view.View) bindings[42]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        // Clears the tag that marked the root during mapping; setRootTag then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the pass that requestRebind schedules sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit this class ever sets. The setters never set bits, so it only
                // marks the first pass as pending. It also replaces the all-ones initial value of
                // the field.
                mDirtyFlags = 0x4L;
        }
        // Called after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings clears the flags;
            // setting a variable does not make it true again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each recognised id calls its typed setter, so an object of the wrong type fails with
        // ClassCastException. Any other id leaves variableSet false, telling the caller that this
        // layout has no such variable.
        if (22 == variableId) {
            setPlaceOrderViewModel((quaralix.esaisj.com.app.viewmodel.PlaceOrderViewModel) variable);
        }
        else if (3 == variableId) {
            setAddGoodsActivity((quaralix.esaisj.com.app.module.fragment.placeorder.AddGoodsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaceOrderViewModel(@Nullable quaralix.esaisj.com.app.viewmodel.PlaceOrderViewModel PlaceOrderViewModel) {
        // Stored without setting a dirty flag or requesting a rebind, since no view reads the
        // model; the activity setter below works the same way.
        this.mPlaceOrderViewModel = PlaceOrderViewModel;
    }
    @Override
    public void setAddGoodsActivity(@Nullable quaralix.esaisj.com.app.module.fragment.placeorder.AddGoodsActivity AddGoodsActivity) {
        this.mAddGoodsActivity = AddGoodsActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass: with no expressions, there is no view to
            // update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
