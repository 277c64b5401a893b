/*
 * Binds the play-video layout's views to a click handler and routes two buttons to it. The
 * constructor collects the inflated views into a nine-slot array, passes them to the base class
 * and creates two click listeners with source ids 1 and 2. It then marks the binding dirty so the
 * first executeBindings pass attaches those listeners to ivCenterPlay and ivStatus. On a click,
 * _internalCallbackOnClick reads mClick at that moment and calls playVideo or playOrPauseVideo.
 * Replacing the handler later needs no rebind to take effect. mDirtyFlags is shared between
 * setters and executeBindings and is read and written only under synchronized(this).
 */
package quaralix.esaisj.com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.generated.callback.OnClickListener;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.PlayVideoFragment;

public class FragPlayVideoBindingImpl extends FragPlayVideoBinding implements OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slot indices in the bindings array; slots 0 to 2 are not listed
     * and are read by the constructor as the root and the two image views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_all, 3);
        sViewsWithIds.put(R.id.surfaceView, 4);
        sViewsWithIds.put(R.id.ll_control, 5);
        sViewsWithIds.put(R.id.tv_start_time, 6);
        sViewsWithIds.put(R.id.sb_progress, 7);
        sViewsWithIds.put(R.id.tv_end_time, 8);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each listener carries a source id that _internalCallbackOnClick switches on to pick the
     * handler method.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragPlayVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count, indices 0 to 8, one past the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragPlayVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.SeekBar) bindings[7]
                , (android.view.SurfaceView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
        );
        // Tags are reset once the views are held in fields.
        this.ivCenterPlay.setTag(null);
        this.ivStatus.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates the root view with this binding so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Ids 1 and 2 come back as sourceId: 1 for the centre play image, 2 for the status image.
        mCallback2 = new OnClickListener(this, 2);
        // Marks the binding dirty so the first executeBindings pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: any pending 0x1 bit is dropped and only the
            // listener-attaching bit 0x2 stays set.
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 5 is known here; returning false tells the caller the variable was not
     * taken. A value of the wrong type throws ClassCastException in the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setClick((PlayVideoFragment.ClickEvent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(@Nullable PlayVideoFragment.ClickEvent Click) {
        this.mClick = Click;
        synchronized (this) {
            // Sets bit 0x1, which executeBindings never tests; the new handler still takes effect
            // because the click callbacks read mClick when they fire.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change observers of this binding that property id 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter that runs after this point sets
        // fresh bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayVideoFragment.ClickEvent click = mClick;

        // Listeners are set only when bit 0x2 is present. For example, after setClick alone the
        // flags are 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivCenterPlay.setOnClickListener(mCallback1);
            this.ivStatus.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        // localize variables for thread safety
        // click
        PlayVideoFragment.ClickEvent click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;


        // Any sourceId other than 1 or 2 does nothing.
        switch (sourceId) {
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // With no handler set, the click is silently dropped.
                if (clickJavaLangObjectNull) {


                    click.playVideo();
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.playOrPauseVideo();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
