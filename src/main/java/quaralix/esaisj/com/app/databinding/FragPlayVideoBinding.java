/*
 * Holds typed references to the eight views of the frag_play_video layout and one bindable
 * variable, a PlayVideoFragment.ClickEvent. The static inflate and bind overloads each end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.frag_play_video. The view
 * fields are final and set once by the protected constructor, which a concrete subclass calls with
 * views taken from its mapped array. The click variable is read back through getClick after the
 * subclass's setClick stores it.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.PlayVideoFragment;

public abstract class FragPlayVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCenterPlay;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final SeekBar sbProgress;

  /**
   * The view is exposed as is; this binding does not manage the surface's lifecycle or holder
   * callbacks.
   */
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Null until setClick runs, so any code reading it through getClick must handle null.
   */
  @Bindable
  protected PlayVideoFragment.ClickEvent mClick;

  /**
   * Parameters follow alphabetical field order; the subclass decides which mapped slot feeds each
   * one.
   */
  protected FragPlayVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCenterPlay, ImageView ivStatus, LinearLayout llControl, RelativeLayout rlAll,
      SeekBar sbProgress, SurfaceView surfaceView, TextView tvEndTime, TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCenterPlay = ivCenterPlay;
    this.ivStatus = ivStatus;
    this.llControl = llControl;
    this.rlAll = rlAll;
    this.sbProgress = sbProgress;
    this.surfaceView = surfaceView;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  /**
   * Implemented by the subclass, which stores the value in mClick.
   */
  public abstract void setClick(@Nullable PlayVideoFragment.ClickEvent click);

  @Nullable
  public PlayVideoFragment.ClickEvent getClick() {
    return mClick;
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragPlayVideoBinding>inflateInternal(inflater, R.layout.frag_play_video, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the returned root view has to be added by the caller.
   */
  @NonNull
  public static FragPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragPlayVideoBinding>inflateInternal(inflater, R.layout.frag_play_video, null, false, component);
  }

  /**
   * Binds a view that already holds the frag_play_video hierarchy instead of inflating a new one.
   */
  @NonNull
  public static FragPlayVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragPlayVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind returns the frag_play_video binding type registered for this
    // layout id.
    return (FragPlayVideoBinding)bind(component, view, R.layout.frag_play_video);
  }
}
