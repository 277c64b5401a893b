/*
 * Concrete binding for activity_play_audio that wires two image clicks to the current ClickEvent.
 * ivCenterPlay calls playVideo and ivStatus calls playOrPauseVideo. The constructor maps eleven
 * slots, passes ten views to the base class, builds both listeners and calls invalidateAll.
 * invalidateAll sets bit 0x2, and executeBindings then attaches the listeners. setClick only sets
 * bit 0x1, because the callbacks read mClick at click time. No other view receives values from
 * this class.
 */
package quaralix.esaisj.com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import quaralix.esaisj.com.app.R;

import quaralix.esaisj.com.app.generated.callback.OnClickListener;

public class ActivityPlayAudioBindingImpl extends ActivityPlayAudioBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 3 to 10. Slots 0 to 2 (root, ivCenterPlay, ivStatus) are not in the
        // map, and the constructor clears their tags.
        sViewsWithIds.put(R.id.abc, 3);
        sViewsWithIds.put(R.id.rl_all, 4);
        sViewsWithIds.put(R.id.iv_middle, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.ll_control, 7);
        sViewsWithIds.put(R.id.tv_start_time, 8);
        sViewsWithIds.put(R.id.tv_end_time, 9);
        sViewsWithIds.put(R.id.sb_progress, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Source id 1 on ivCenterPlay leads to playVideo. mCallback19, id 2 on ivStatus, leads to
     * playOrPauseVideo.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback18;
    @NonNull
    private final android.view.View.OnClickListener mCallback19;

    public ActivityPlayAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length, covering slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPlayAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: abc 3, ivCenterPlay 1, ivMiddle 5, ivStatus 2, llControl 7, rlAll 4,
        // sbProgress 10, tvEndTime 9, tvName 6, tvStartTime 8.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.SeekBar) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.ivCenterPlay.setTag(null);
        this.ivStatus.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new OnClickListener(this, 1);
        mCallback19 = new OnClickListener(this, 2);
        // Runs after both callbacks exist so the first pass attaches non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones start value with the listener bit alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains. That includes 0x1 from setClick, even though that bit
            // causes no view change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is handled. For example, setVariable(5, handler) returns true and any other id
        // returns false.
        if (5 == variableId) {
            setClick((quaralix.esaisj.com.app.module.activity.record.PlayAudioActivity.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable quaralix.esaisj.com.app.module.activity.record.PlayAudioActivity.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            // No re-wiring is needed because the callbacks fetch mClick on each click.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 5.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False: there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one synchronized block keeps bits set by a
            // concurrent setter for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        quaralix.esaisj.com.app.module.activity.record.PlayAudioActivity.ClickEvent Click = mClick;

        // Only 0x2 from invalidateAll wires the listeners. A pass triggered by setClick alone
        // leaves the views untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivCenterPlay.setOnClickListener(mCallback18);
            this.ivStatus.setOnClickListener(mCallback19);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from ivCenterPlay and 2 from ivStatus. No other ids are created.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                quaralix.esaisj.com.app.module.activity.record.PlayAudioActivity.ClickEvent Click = mClick;
                // Click != null
                boolean ClickJavaLangObjectNull = false;

                ClickJavaLangObjectNull = (Click) != (null);
                // A null handler turns the center-image click into a no-op.
                if (ClickJavaLangObjectNull) {
                    Click.playVideo();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                quaralix.esaisj.com.app.module.activity.record.PlayAudioActivity.ClickEvent Click = mClick;
                // Click != null
                boolean ClickJavaLangObjectNull = false;

                ClickJavaLangObjectNull = (Click) != (null);
                // The same null rule applies. The local copy means the check and the call see one
                // reference.
                if (ClickJavaLangObjectNull) {
                    Click.playOrPauseVideo();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
