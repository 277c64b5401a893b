/*
 * Wires the activity_cancel_account1 views to the ClickEvent in mClick. The constructor maps the
 * layout into seven slots, creates three OnClickListener objects with source ids 1 to 3 and calls
 * invalidateAll, so the first executeBindings sets them on ivCheck, mboundView2 and mboundView3.
 * Each tap returns through _internalCallbackOnClick, which picks the ClickEvent method by source
 * id and reads mClick only at that moment. Because of that, setClick just flags 0x1 and requests a
 * rebind; the listeners are attached once and never swapped.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tuikit.tuiconversation.R;

public class ActivityCancelAccount1BindingImpl extends ActivityCancelAccount1Binding implements quaralix.esaisj.com.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 3 hold the root and the three views that get listeners; the ids here fill
        // slots 4 to 6, handed to the base as abc, tvAccount and tvTips1.
        sViewsWithIds.put(R.id.abc, 4);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_account, 5);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_tips_1, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    // dirty flags
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/

    public ActivityCancelAccount1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indexes 0 to 6; the private constructor casts each slot to its view
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCancelAccount1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: nothing here is observed, and onFieldChange returns
        // false for any change.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags on the mapped views that get listeners, then setRootTag ties this
        // binding to root.
        this.ivCheck.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new quaralix.esaisj.com.app.generated.callback.OnClickListener(this, 3);
        mCallback3 = new quaralix.esaisj.com.app.generated.callback.OnClickListener(this, 1);
        mCallback4 = new quaralix.esaisj.com.app.generated.callback.OnClickListener(this, 2);
        // Source ids 1, 2 and 3 belong to ivCheck, mboundView2 and mboundView3. mDirtyFlags starts
        // at -1, but this call sets it to 0x2, so the first pass attaches all three.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2 and drops any pending 0x1; nothing is lost because taps read
                // mClick directly.
                mDirtyFlags = 0x2L;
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
        // Only id 5, the id setClick also passes to notifyPropertyChanged, is accepted; any other
        // id returns false and changes nothing.
        if (5 == variableId) {
            setClick((quaralix.esaisj.com.app.module.activity.account.CancelAccount1Activity.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable quaralix.esaisj.com.app.module.activity.account.CancelAccount1Activity.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a setClick racing with this pass dirty for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        quaralix.esaisj.com.app.module.activity.account.CancelAccount1Activity.ClickEvent click = mClick;
        // A pass caused by setClick alone (flags 0x1) touches no view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivCheck.setOnClickListener(mCallback3);
            this.mboundView2.setOnClickListener(mCallback4);
            this.mboundView3.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: a tap on mboundView3 arrives with source id 3 and calls gotoStep2 on the
        // current mClick; with mClick null, any tap is a no-op.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickNotNull = false;
                // click
                quaralix.esaisj.com.app.module.activity.account.CancelAccount1Activity.ClickEvent click = mClick;



                clickNotNull = (click) != (null);
                if (clickNotNull) {


                    click.onCheck();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickNotNull = false;
                // click
                quaralix.esaisj.com.app.module.activity.account.CancelAccount1Activity.ClickEvent click = mClick;



                clickNotNull = (click) != (null);
                if (clickNotNull) {


                    click.gotoProtocol();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickNotNull = false;
                // click
                quaralix.esaisj.com.app.module.activity.account.CancelAccount1Activity.ClickEvent click = mClick;



                clickNotNull = (click) != (null);
                if (clickNotNull) {


                    click.gotoStep2();
                }
                break;
            }
        }
    }
}
