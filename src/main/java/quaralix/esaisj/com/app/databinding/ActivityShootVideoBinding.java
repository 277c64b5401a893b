/*
 * Declares the abstract binding for activity_shoot_video, with eight typed view fields, including
 * a SurfaceView and a VideoButton, and one bindable ShootVideoActivity.ClickEvent. The factories
 * pass the layout id to ViewDataBinding, which supplies the concrete subclass. That subclass fills
 * the fields through the protected constructor and implements setClick so that changes are
 * recorded for rebinding. getClick returns null until a handler is set.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.activity.video.ShootVideoActivity;
import quaralix.esaisj.com.app.widget.video.VideoButton;

public abstract class ActivityShootVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llShoot;

  @NonNull
  public final LinearLayout llShootEnd;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final RelativeLayout rvAll;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final VideoButton videoButton;

  /**
   * Written only by the subclass's setClick, which also flags the change and notifies observers;
   * getClick reads it here.
   */
  @Bindable
  protected ShootVideoActivity.ClickEvent mClick;

  /**
   * Views arrive already cast from the mapped bindings array in parameter order; _localFieldCount
   * counts the observable fields tracked.
   */
  protected ActivityShootVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, LinearLayout llShoot, LinearLayout llShootEnd, RelativeLayout rlClose,
      RelativeLayout rvAll, SurfaceView surfaceView, TextView tvBottomTip,
      VideoButton videoButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llShoot = llShoot;
    this.llShootEnd = llShootEnd;
    this.rlClose = rlClose;
    this.rvAll = rvAll;
    this.surfaceView = surfaceView;
    this.tvBottomTip = tvBottomTip;
    this.videoButton = videoButton;
  }

  /**
   * Implementations store the handler and schedule a rebind; null is accepted, and clicks are then
   * ignored.
   */
  public abstract void setClick(@Nullable ShootVideoActivity.ClickEvent Click);

  /**
   * Returns null until setClick has stored a handler.
   */
  @Nullable
  public ShootVideoActivity.ClickEvent getClick() {
    return mClick;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether root becomes the parent.
   */
  @NonNull
  public static ActivityShootVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding class for activity_shoot_video and inflates it under root.
   */
  @NonNull
  @Deprecated
  public static ActivityShootVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShootVideoBinding>inflateInternal(inflater, R.layout.activity_shoot_video, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is returned detached.
   */
  @NonNull
  public static ActivityShootVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so no parent layout parameters apply.
   */
  @NonNull
  @Deprecated
  public static ActivityShootVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShootVideoBinding>inflateInternal(inflater, R.layout.activity_shoot_video, null, false, component);
  }

  /**
   * Wraps views already inflated from activity_shoot_video, using the default component.
   */
  public static ActivityShootVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result to this type for the shoot-video layout id.
   */
  @Deprecated
  public static ActivityShootVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShootVideoBinding)bind(component, view, R.layout.activity_shoot_video);
  }
}
