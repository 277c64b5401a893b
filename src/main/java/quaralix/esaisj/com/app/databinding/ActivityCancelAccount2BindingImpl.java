/*
 * Connects the activity_cancel_account2 views to the ClickEvent in mClick. The constructor maps
 * the layout into twenty slots, creates seven OnClickListener objects with source ids 1 to 7 and
 * calls invalidateAll. The first executeBindings then sets them on mboundView1, the five reason
 * rows ll1 to ll5, and mboundView7. Taps return through _internalCallbackOnClick, which reads
 * mClick at tap time and, by source id, calls contactCustomerService, chooseReason with a number,
 * or next. So setClick only flags 0x1 and requests a rebind; listeners are attached once and never
 * swapped.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tuikit.tuiconversation.R;

public class ActivityCancelAccount2BindingImpl extends ActivityCancelAccount2Binding implements quaralix.esaisj.com.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 to 19 are filled by id, and slots 0 to 7 hold the root and the views carrying
        // click bindings. tv_limit fills slot 19, which becomes tvLimit.
        sViewsWithIds.put(R.id.abc, 8);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_no, 9);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.rv_cannot, 10);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_yes, 11);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.iv_1, 12);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.iv_2, 13);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.iv_3, 14);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.iv_4, 15);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.iv_5, 16);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_edit, 17);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.et_other_reasons, 18);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_limit, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1; its tap arrives as source id 1 and calls contactCustomerService.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Slot 7; its tap arrives as source id 7 and calls next.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Each listener's number minus 10 is its source id, from mCallback11 with id 1 to mCallback17
     * with id 7.
     */
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback12;
    // dirty flags
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/

    public ActivityCancelAccount2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots cover indexes 0 to 19; an id mapped beyond 19 in sViewsWithIds would need
        // this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityCancelAccount2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked, then hands the base its
        // views in parameter order; ll1 to ll5 come from slots 2 to 6, not from the id table.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[8]
            , (android.widget.EditText) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the tags of the views in slots 0 to 7, all of which except the root get
        // listeners; setRootTag then ties this binding to root.
        this.ll1.setTag(null);
        this.ll2.setTag(null);
        this.ll3.setTag(null);
        this.ll4.setTag(null);
        this.ll5.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new quaralix.esaisj.com.app.generated.callback.OnClickListener(this, 7);
        mCallback15 = new quaralix.esaisj.com.app.generated.callback.OnClickListener(this, 5);
        mCallback13 = new quaralix.esaisj.com.app.generated.callback.OnClickListener(this, 3);
        mCallback11 = new quaralix.esaisj.com.app.generated.callback.OnClickListener(this, 1);
        mCallback16 = new quaralix.esaisj.com.app.generated.callback.OnClickListener(this, 6);
        mCallback14 = new quaralix.esaisj.com.app.generated.callback.OnClickListener(this, 4);
        mCallback12 = new quaralix.esaisj.com.app.generated.callback.OnClickListener(this, 2);
        // mDirtyFlags starts at -1, but this call resets it to 0x2, so the first executeBindings
        // attaches all seven listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2, the listener flag, is set, dropping a pending 0x1; nothing is lost
                // since taps read mClick directly.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including 0x1 from setClick alone, even though that pass
        // changes no view.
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
        // Id 5 is the one setClick passes to notifyPropertyChanged; any other id returns false and
        // changes nothing.
        if (5 == variableId) {
            setClick((quaralix.esaisj.com.app.module.activity.account.CancelAccount2Activity.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable quaralix.esaisj.com.app.module.activity.account.CancelAccount2Activity.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            // Flag 0x1 alone makes executeBindings touch no view, so a new handler takes effect
            // through the listeners already attached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a setClick racing with this pass dirty for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        quaralix.esaisj.com.app.module.activity.account.CancelAccount2Activity.ClickEvent click = mClick;
        // Listeners go on only when 0x2 is set, which happens after invalidateAll, including the
        // call in the constructor.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ll1.setOnClickListener(mCallback12);
            this.ll2.setOnClickListener(mCallback13);
            this.ll3.setOnClickListener(mCallback14);
            this.ll4.setOnClickListener(mCallback15);
            this.ll5.setOnClickListener(mCallback16);
            this.mboundView1.setOnClickListener(mCallback11);
            this.mboundView7.setOnClickListener(mCallback17);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: tapping ll3 fires mCallback14, so sourceId is 4, and chooseReason gets the
        // tapped ll3 view and reason 3. With mClick null, any tap is a no-op.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickNotNull = false;
                // click
                quaralix.esaisj.com.app.module.activity.account.CancelAccount2Activity.ClickEvent click = mClick;



                clickNotNull = (click) != (null);
                if (clickNotNull) {


                    click.contactCustomerService();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickNotNull = false;
                // click
                quaralix.esaisj.com.app.module.activity.account.CancelAccount2Activity.ClickEvent click = mClick;



                clickNotNull = (click) != (null);
                if (clickNotNull) {




                    // Rows ll1 to ll5 map to reason numbers 1 to 5 in the same order, and each
                    // passes the tapped view as the first argument.
                    click.chooseReason(callbackArg_0, (1));
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickNotNull = false;
                // click
                quaralix.esaisj.com.app.module.activity.account.CancelAccount2Activity.ClickEvent click = mClick;



                clickNotNull = (click) != (null);
                if (clickNotNull) {




                    click.chooseReason(callbackArg_0, (2));
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickNotNull = false;
                // click
                quaralix.esaisj.com.app.module.activity.account.CancelAccount2Activity.ClickEvent click = mClick;



                clickNotNull = (click) != (null);
                if (clickNotNull) {




                    click.chooseReason(callbackArg_0, (3));
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click != null
                boolean clickNotNull = false;
                // click
                quaralix.esaisj.com.app.module.activity.account.CancelAccount2Activity.ClickEvent click = mClick;



                clickNotNull = (click) != (null);
                if (clickNotNull) {




                    click.chooseReason(callbackArg_0, (4));
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // click != null
                boolean clickNotNull = false;
                // click
                quaralix.esaisj.com.app.module.activity.account.CancelAccount2Activity.ClickEvent click = mClick;



                clickNotNull = (click) != (null);
                if (clickNotNull) {




                    click.chooseReason(callbackArg_0, (5));
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // click != null
                boolean clickNotNull = false;
                // click
                quaralix.esaisj.com.app.module.activity.account.CancelAccount2Activity.ClickEvent click = mClick;



                clickNotNull = (click) != (null);
                if (clickNotNull) {


                    // Reached only from mboundView7; like the other cases it does nothing until
                    // setClick has supplied a handler.
                    click.next();
                }
                break;
            }
        }
    }
}
