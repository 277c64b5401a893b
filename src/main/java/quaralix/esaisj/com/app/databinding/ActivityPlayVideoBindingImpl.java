/*
 * Binds the playback layout to its views and routes clicks on the two image views to the current
 * ClickEvent. A dirty mask records pending work: bit 0x1 means a new handler was set and bit 0x2
 * means a full refresh. setClick and invalidateAll set bits and request a rebind. executeBindings
 * later takes and clears the mask under the lock, and attaches the two listeners only when the
 * refresh bit is present. The listeners read mClick on each click, so swapping the handler takes
 * effect without reattaching anything.
 */
package quaralix.esaisj.com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tuikit.tuiconversation.R;

import quaralix.esaisj.com.app.generated.callback.OnClickListener;

public class ActivityPlayVideoBindingImpl extends ActivityPlayVideoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to their slots in the bindings array. The root and the two image views
        // (slots 0 to 2) are not listed because mapBindings locates them by their binding tags, so
        // slots 0 through 9 make up ten entries.
        sViewsWithIds.put(R.id.abc, 3);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.rl_all, 4);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.surfaceView, 5);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.ll_control, 6);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_start_time, 7);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.tv_end_time, 8);
        sViewsWithIds.put(quaralix.esaisj.com.app.R.id.sb_progress, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback10;
    /**
     * Each listener carries a source id (mCallback9 has 1 and mCallback10 has 2) that selects the
     * case in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback9;

    public ActivityPlayVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, one slot per indexed view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPlayVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked. The slot order follows the
        // table above, so bindings[3] becomes abc and bindings[1] becomes ivCenterPlay.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.SeekBar) bindings[9]
            , (android.view.SurfaceView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that were used to find these views during mapping.
        this.ivCenterPlay.setTag(null);
        this.ivStatus.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view back to this binding so it can be retrieved from the view later.
        setRootTag(root);
        // listeners
        mCallback10 = new quaralix.esaisj.com.app.generated.callback.OnClickListener(this, 2);
        // The listeners must exist before invalidateAll, so the first executeBindings has non-null
        // listeners to attach.
        mCallback9 = new quaralix.esaisj.com.app.generated.callback.OnClickListener(this, 1);
        // Sets the refresh bit, so the first pass attaches the click listeners.
        invalidateAll();
    }

    /**
     * Overwrites the mask instead of OR-ing into it. For example, a pending 0x1 becomes 0x2, which
     * loses nothing because executeBindings only tests 0x2.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set. Because the mask starts at all ones, this is true even
     * before the constructor's invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 5 is the click variable. Any other id returns false to signal that this layout has no
     * such variable. A value of the wrong type for id 5 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setClick((quaralix.esaisj.com.app.module.activity.video.PlayVideoActivity.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler, sets bit 0x1, notifies property 5 and schedules a rebind.
     * executeBindings ignores 0x1, so the new handler is picked up only through mClick when a
     * click arrives.
     */
    public void setClick(@Nullable quaralix.esaisj.com.app.module.activity.video.PlayVideoActivity.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no change ever requires a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * The mask is copied and zeroed under the lock, so flags set while binding runs wait for the
     * next pass. After construction the mask is 0x2 and the listeners are attached; a later
     * setClick alone leaves it at 0x1 and changes no view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        quaralix.esaisj.com.app.module.activity.video.PlayVideoActivity.ClickEvent click = mClick;
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivCenterPlay.setOnClickListener(mCallback9);
            this.ivStatus.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 comes from ivCenterPlay and calls playVideo; source 2 comes from ivStatus and
        // calls playOrPauseVideo. With no handler set, a click does nothing.
        switch(sourceId) {
            case 1: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                quaralix.esaisj.com.app.module.activity.video.PlayVideoActivity.ClickEvent click = mClick;


                // mClick is read at click time, so the most recent setClick decides which handler
                // runs.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.playVideo();
                }
                break;
            }
            case 2: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                quaralix.esaisj.com.app.module.activity.video.PlayVideoActivity.ClickEvent click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.playOrPauseVideo();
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
