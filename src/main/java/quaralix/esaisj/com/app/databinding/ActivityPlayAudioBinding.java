/*
 * Abstract binding for the activity_play_audio layout. It exposes ten views: the action bar, three
 * images, the control row, the outer relative layout, the seek bar and three texts. It also holds
 * one bindable click handler. Each static inflate and bind overload reaches
 * ViewDataBinding.inflateInternal or bind with this layout id. Overloads without a component
 * supply DataBindingUtil.getDefaultComponent(). The subclass implements setClick and decides how
 * mClick is used.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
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
import quaralix.esaisj.com.app.module.activity.record.PlayAudioActivity;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActivityPlayAudioBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final ImageView ivCenterPlay;

  @NonNull
  public final ImageView ivMiddle;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final RelativeLayout rlAll;

  /**
   * The binding only exposes this seek bar and the time texts. It sets no values on them.
   */
  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Protected for the subclass setter. It is null until setClick is called.
   */
  @Bindable

  protected PlayAudioActivity.ClickEvent mClick;

  /**
   * Receives the views in parameter order from the subclass, which must match them to the right
   * array slots. _localFieldCount passes straight to ViewDataBinding.
   */
  protected ActivityPlayAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, ImageView ivCenterPlay, ImageView ivMiddle, ImageView ivStatus,
      LinearLayout llControl, RelativeLayout rlAll, SeekBar sbProgress, TextView tvEndTime,
      TextView tvName, TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.ivCenterPlay = ivCenterPlay;
    this.ivMiddle = ivMiddle;
    this.ivStatus = ivStatus;
    this.llControl = llControl;
    this.rlAll = rlAll;
    this.sbProgress = sbProgress;
    this.tvEndTime = tvEndTime;
    this.tvName = tvName;
    this.tvStartTime = tvStartTime;
  }

  public abstract void setClick(@Nullable PlayAudioActivity.ClickEvent Click);

  @Nullable
  public PlayAudioActivity.ClickEvent getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityPlayAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the layout to root. With false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the overload below with the same layout id.
    return ViewDataBinding.<ActivityPlayAudioBinding>inflateInternal(inflater, R.layout.activity_play_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation, so the caller adds the returned root to a hierarchy.
    return ViewDataBinding.<ActivityPlayAudioBinding>inflateInternal(inflater, R.layout.activity_play_audio, null, false, component);
  }

  public static ActivityPlayAudioBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_play_audio.
    return (ActivityPlayAudioBinding)bind(component, view, R.layout.activity_play_audio);
  }
}
