/*
 * Concrete binding for act_measure_detail. A static table maps 36 view ids to slots 1 to 36, and
 * mapBindings fills a 37-slot array from the view tree, with slot 0 holding the root LinearLayout.
 * The constructor casts each slot to its view type and hands it to the parent constructor. A
 * dirty-flag field, guarded by this object's lock, records whether a rebind is pending.
 * setVariable routes two variable ids to setters that only store references, and executeBindings
 * clears the flags without writing to any view.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import quaralix.esaisj.com.app.R;

public class ActMeasureDetailBindingImpl extends ActMeasureDetailBinding {

    /**
     * Null means the layout has no included sub-layouts, so mapBindings resolves only views found
     * through sViewsWithIds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are indexes into the bindings array; each index from 1 to
        // 36 is used once, and the constructor reads the same index back, for example the entry
        // for slot 1 becomes abcToolbar through bindings[1].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296295, 1);
        sViewsWithIds.put(2131296739, 2);
        sViewsWithIds.put(2131298196, 3);
        sViewsWithIds.put(2131299126, 4);
        sViewsWithIds.put(2131299584, 5);
        sViewsWithIds.put(2131299389, 6);
        sViewsWithIds.put(2131299583, 7);
        sViewsWithIds.put(2131299388, 8);
        sViewsWithIds.put(2131296735, 9);
        sViewsWithIds.put(2131298660, 10);
        sViewsWithIds.put(2131297993, 11);
        sViewsWithIds.put(2131299059, 12);
        sViewsWithIds.put(2131298015, 13);
        sViewsWithIds.put(2131299078, 14);
        sViewsWithIds.put(2131296738, 15);
        sViewsWithIds.put(2131298663, 16);
        sViewsWithIds.put(2131297057, 17);
        sViewsWithIds.put(2131298850, 18);
        sViewsWithIds.put(2131299578, 19);
        sViewsWithIds.put(2131299375, 20);
        sViewsWithIds.put(2131296947, 21);
        sViewsWithIds.put(2131298794, 22);
        sViewsWithIds.put(2131296737, 23);
        sViewsWithIds.put(2131298662, 24);
        sViewsWithIds.put(2131296736, 25);
        sViewsWithIds.put(2131298661, 26);
        sViewsWithIds.put(2131298311, 27);
        sViewsWithIds.put(2131299238, 28);
        sViewsWithIds.put(2131297055, 29);
        sViewsWithIds.put(2131297150, 30);
        sViewsWithIds.put(2131298255, 31);
        sViewsWithIds.put(2131297194, 32);
        sViewsWithIds.put(R.id.tv_common_show, 33);
        sViewsWithIds.put(2131296960, 34);
        sViewsWithIds.put(2131297143, 35);
        sViewsWithIds.put(2131298214, 36);
    }
    /**
     * Root of the layout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundRoot;

    public ActMeasureDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the 36 id-mapped views plus the root at index 0; an entry with a higher index
        // would need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActMeasureDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the parent that no observable fields are tracked, which is why onFieldChange
        // handles none; each cast must match the view's real type, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout put on the root; setRootTag then records this binding on the
        // root so it can be found from the view later.
        this.mboundRoot.setTag(null);
        setRootTag(root);
        // Ensures a first rebind is scheduled even though no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit; any nonzero value makes hasPendingBindings report true until
                // executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        // Runs after the lock is released and schedules executeBindings rather than calling it
        // directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use, so a flag set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 18 is orderManageViewModel, 15 is measureDetailActivity
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setOrderManageViewModel((quaralix.esaisj.com.app.viewmodel.OrderManageViewModel) variable);
        }
        else if (15 == variableId) {
            setMeasureDetailActivity((quaralix.esaisj.com.app.module.fragment.order.measure.MeasureDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; no dirty bit is set and requestRebind is not called, so the new
     * value is visible through the getter but does not start a rebind.
     */
    public void setOrderManageViewModel(@Nullable quaralix.esaisj.com.app.viewmodel.OrderManageViewModel OrderManageViewModel) {
        this.mOrderManageViewModel = OrderManageViewModel;
    }
    /**
     * Same as setOrderManageViewModel: the value is kept for getMeasureDetailActivity and nothing
     * is scheduled.
     */
    public void setMeasureDetailActivity(@Nullable quaralix.esaisj.com.app.module.fragment.order.measure.MeasureDetailActivity MeasureDetailActivity) {
        this.mMeasureDetailActivity = MeasureDetailActivity;
    }

    /**
     * With zero observable local fields no change callbacks are registered, and returning false
     * means no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
