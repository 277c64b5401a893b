/*
 * Concrete binding for act_order_course. A static table assigns each of 24 view ids an array slot.
 * The constructor asks mapBindings to fill a 25-slot array from the inflated tree, casts each slot
 * to its field type and passes the views to the superclass in field order. It then tags the root
 * and marks the binding dirty. Because the layout has no variables or expressions, executeBindings
 * only clears the dirty flag, so the binding never writes to its views.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tuikit.tuiconversation.R;

public class ActOrderCourseBindingImpl extends ActOrderCourseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 24 belong to the ids below and slot 0 to the root LinearLayout, giving the 25
        // slots requested from mapBindings. The abc id is taken from the imported R class; the
        // others are qualified with the app's R class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.abc, 1);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.iv_title, 2);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_tab, 3);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_tab_1, 4);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_tab1, 5);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.v_tab1, 6);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_tab_2, 7);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_tab2, 8);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.v_tab2, 9);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.rl_page1, 10);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_top, 11);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.iv_course2, 12);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.rl_play, 13);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_order, 14);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.sv_page2, 15);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.iv_course3, 16);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.iv_top, 17);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_course_1, 18);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_course_1, 19);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_course_2, 20);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_course_2, 21);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_course_3, 22);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_course_3, 23);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_order2, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActOrderCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings searches the root's tree for each id in sViewsWithIds and returns an array
        // indexed by the slots assigned above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActOrderCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast fixes a slot's type. For example, slot 15 must hold a NestedScrollView for
        // svPage2, so a view of another class under that id throws ClassCastException during
        // construction. The argument order must match the superclass constructor's parameter list,
        // not the slot numbers.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain layout tag that mapBindings relied on; setRootTag then records this
        // binding on the root for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding with a pending rebind, which executeBindings will clear.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x1 makes mDirtyFlags nonzero, so hasPendingBindings reports true until the
            // scheduled executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check and the read share the lock that invalidateAll and executeBindings use
            // when they write the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing it, so callers always see success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field changes are observed, so false is returned and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the only work done; the views keep whatever state the layout and
            // other code gave them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
