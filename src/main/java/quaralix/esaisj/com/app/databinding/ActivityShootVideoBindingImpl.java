/*
 * Binds the recording layout and sends clicks from five views to the current
 * ShootVideoActivity.ClickEvent. mapBindings fills an eleven-slot array, and the constructor
 * places each slot into a base field or into a local field. A dirty mask tracks pending work: bit
 * 0x1 is set when the handler changes and bit 0x2 means a full refresh. executeBindings takes and
 * clears the mask under the lock, and attaches all five listeners only when 0x2 is present. Each
 * listener reads mClick when clicked, so replacing the handler needs no rebinding.
 */
package quaralix.esaisj.com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.generated.callback.OnClickListener;

public class ActivityShootVideoBindingImpl extends ActivityShootVideoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots for views that have ids but no click binding. Slots 1 to 5 are located by binding
        // tags and slot 0 is the root, giving slots 0 through 10.
        sViewsWithIds.put(R.id.rv_all, 6);
        sViewsWithIds.put(R.id.surface_view, 7);
        sViewsWithIds.put(R.id.ll_shoot, 8);
        sViewsWithIds.put(R.id.tv_bottom_tip, 9);
        sViewsWithIds.put(R.id.ll_shoot_end, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The clickable views in slots 2 and 3 have no field in the base class, so they are held here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final View.OnClickListener mCallback23;
    /**
     * Source ids per listener: mCallback20 has 1, mCallback21 has 2, mCallback22 has 3,
     * mCallback23 has 4 and mCallback24 has 5; each matches a case in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback22;
    private final View.OnClickListener mCallback20;

    public ActivityShootVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the bindings array size, one slot per indexed view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityShootVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed. Slots map by index; for example bindings[1] becomes
        // videoButton and bindings[5] becomes ivClose.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.view.SurfaceView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (quaralix.esaisj.com.app.widget.video.VideoButton) bindings[1]
            );
        // Clears the tags that located the clickable views during mapping.
        this.ivClose.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rlClose.setTag(null);
        this.videoButton.setTag(null);
        // Links the root back to this binding so it can be found from the view.
        setRootTag(root);
        // listeners
        mCallback23 = new quaralix.esaisj.com.app.generated.callback.OnClickListener(this, 4);
        // All listeners are built before invalidateAll, so the first pass attaches non-null
        // listeners.
        mCallback24 = new quaralix.esaisj.com.app.generated.callback.OnClickListener(this, 5);
        mCallback21 = new quaralix.esaisj.com.app.generated.callback.OnClickListener(this, 2);
        mCallback22 = new quaralix.esaisj.com.app.generated.callback.OnClickListener(this, 3);
        mCallback20 = new quaralix.esaisj.com.app.generated.callback.OnClickListener(this, 1);
        // Sets the refresh bit, so the first executeBindings wires all five click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 with 0x2; executeBindings reads only 0x2, so nothing
                // is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the initial all-ones value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 5 is the click variable; any other id returns false. A value of the wrong type fails the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setClick((quaralix.esaisj.com.app.module.activity.video.ShootVideoActivity.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, notifies property 5 and requests a rebind. Because executeBindings acts only
     * on 0x2, the new handler is reached through mClick at click time.
     */
    public void setClick(@Nullable quaralix.esaisj.com.app.module.activity.video.ShootVideoActivity.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask under the lock keeps flags raised during this pass for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        quaralix.esaisj.com.app.module.activity.video.ShootVideoActivity.ClickEvent click = mClick;
        // The mask is 0x2 after construction, so the listeners are attached once: ivClose gets
        // source 5, the slot 2 layout gets 2, the slot 3 text gets 3, rlClose gets 4 and
        // videoButton gets 1.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivClose.setOnClickListener(mCallback24);
            this.mboundView2.setOnClickListener(mCallback21);
            this.mboundView3.setOnClickListener(mCallback22);
            this.rlClose.setOnClickListener(mCallback23);
            this.videoButton.setOnClickListener(mCallback20);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Sources 4 (rlClose) and 5 (ivClose) both call back, so the two close targets behave the
        // same. Source 2 calls remake, 3 calls onComplete and 1 calls clickVideoButton.
        switch(sourceId) {
            case 4: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                quaralix.esaisj.com.app.module.activity.video.ShootVideoActivity.ClickEvent click = mClick;


                // mClick is read fresh on every click; when it is null, the click is ignored.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.back();
                }
                break;
            }
            case 5: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                quaralix.esaisj.com.app.module.activity.video.ShootVideoActivity.ClickEvent click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.back();
                }
                break;
            }
            case 2: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                quaralix.esaisj.com.app.module.activity.video.ShootVideoActivity.ClickEvent click = mClick;


                // The slot 2 layout triggers remake on the handler that is current when clicked.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.remake();
                }
                break;
            }
            case 3: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                quaralix.esaisj.com.app.module.activity.video.ShootVideoActivity.ClickEvent click = mClick;


                // The slot 3 text view triggers onComplete when a handler is set.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onComplete();
                }
                break;
            }
            case 1: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                quaralix.esaisj.com.app.module.activity.video.ShootVideoActivity.ClickEvent click = mClick;


                // A click on the VideoButton is forwarded as clickVideoButton only when a handler
                // exists.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.clickVideoButton();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
        flag mapping end*/
}
