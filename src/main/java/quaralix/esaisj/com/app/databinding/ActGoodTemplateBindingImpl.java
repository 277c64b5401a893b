/*
 * Supplies the concrete binding for the goods-template list layout. It maps eight slots, the root
 * plus seven views, and passes seven typed views to the abstract parent. The static table gives
 * each view id a slot, mapBindings fills the slots, and the private constructor casts them in the
 * parent's parameter order. The variable setters only store references. The dirty flag goes from
 * invalidateAll's nonzero mark to executeBindings clearing it, with hasPendingBindings reporting
 * between the two. No view value is ever set here.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tuikit.tuiconversation.R;

public class ActGoodTemplateBindingImpl extends ActGoodTemplateBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers, not the id values, must match the casts below; for example, slot 2 is
        // cast to MultiStateView and becomes msv.
        sViewsWithIds.put(R.id.abc, 1);
        sViewsWithIds.put(2131297892, 2);
        sViewsWithIds.put(2131298204, 3);
        sViewsWithIds.put(2131297516, 4);
        sViewsWithIds.put(2131298529, 5);
        sViewsWithIds.put(com.didi.chameleon.web.R.id.tv_ok, 6);
        sViewsWithIds.put(2131296368, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActGoodTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0 plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActGoodTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parent's parameter order, not the table order. Slot 7 becomes aivAdd,
        // slot 4 llDibu, and slot 5 tvBack.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (com.kennyc.view.MultiStateView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // The root is a RelativeLayout at slot 0. Its plain tag is cleared before setRootTag
        // attaches this binding.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero flag makes hasPendingBindings true until executeBindings zeroes it.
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
        // Id 22 also selects the place-order view model in the add-template binding, so one
        // setVariable call works on either binding. Any id other than 22 or 12 returns false.
        if (22 == variableId) {
            setPlaceOrderViewModel((quaralix.esaisj.com.app.viewmodel.PlaceOrderViewModel) variable);
        }
        else if (12 == variableId) {
            setGoodTemplateActivity((quaralix.esaisj.com.app.module.fragment.placeorder.GoodTemplateActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference without marking anything dirty or requesting a rebind.
     */
    public void setPlaceOrderViewModel(@Nullable quaralix.esaisj.com.app.viewmodel.PlaceOrderViewModel PlaceOrderViewModel) {
        this.mPlaceOrderViewModel = PlaceOrderViewModel;
    }
    public void setGoodTemplateActivity(@Nullable quaralix.esaisj.com.app.module.fragment.placeorder.GoodTemplateActivity GoodTemplateActivity) {
        this.mGoodTemplateActivity = GoodTemplateActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears flags, so the views keep whatever state callers gave them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
