/*
 * Declares the abstract binding for the video playback layout: it holds typed references to the
 * nine views of R.layout.activity_play_video and one bindable ClickEvent handler. The static
 * inflate and bind factories pass that layout id to ViewDataBinding, which supplies the concrete
 * subclass registered for it. That subclass's constructor fills the final view fields through the
 * protected constructor here. Callers obtain an instance, then set the handler with setClick;
 * until they do, getClick returns null.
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
import quaralix.esaisj.com.app.module.activity.video.PlayVideoActivity;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActivityPlayVideoBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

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

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Stored here so getClick can read it; only the subclass's setClick writes it, and that write
   * also marks the binding dirty and notifies observers.
   */
  @Bindable
  protected PlayVideoActivity.ClickEvent mClick;

  /**
   * The subclass passes each view already cast from its mapped bindings array; _localFieldCount is
   * the number of observable fields the binding tracks.
   */
  protected ActivityPlayVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, ImageView ivCenterPlay, ImageView ivStatus, LinearLayout llControl,
      RelativeLayout rlAll, SeekBar sbProgress, SurfaceView surfaceView, TextView tvEndTime,
      TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.ivCenterPlay = ivCenterPlay;
    this.ivStatus = ivStatus;
    this.llControl = llControl;
    this.rlAll = rlAll;
    this.sbProgress = sbProgress;
    this.surfaceView = surfaceView;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  public abstract void setClick(@Nullable PlayVideoActivity.ClickEvent Click);

  @Nullable
  public PlayVideoActivity.ClickEvent getClick() {
    return mClick;
  }

  /**
   * Same as the four-argument overload, using the process-wide default binding component.
   */
  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayVideoBinding>inflateInternal(inflater, R.layout.activity_play_video, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is neither attached nor given a parent's layout
   * parameters.
   */
  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayVideoBinding>inflateInternal(inflater, R.layout.activity_play_video, null, false, component);
  }

  /**
   * Wraps a view hierarchy that was already inflated from activity_play_video rather than
   * inflating a new one.
   */
  public static ActivityPlayVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPlayVideoBinding)bind(component, view, R.layout.activity_play_video);
  }
}
