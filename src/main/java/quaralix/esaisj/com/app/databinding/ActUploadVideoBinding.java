/*
 * Gives typed, final references to the twelve views of the act_upload_video layout and declares no
 * bindable variables. The static inflate and bind methods pass the layout id to ViewDataBinding,
 * which creates the concrete subclass. That subclass finds the views and passes them into the
 * protected constructor in declaration order.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import quaralix.esaisj.com.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActUploadVideoBinding extends ViewDataBinding {
  /**
   * Every view field is assigned once in the constructor and never replaced, so callers can hold
   * on to these references.
   */
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final LinearLayout llLage1;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final RelativeLayout rlUploading;

  @NonNull
  public final RelativeLayout rlWait;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTips;

  /**
   * Parameters map one to one onto the fields of the same name. Swapping two of the same type,
   * such as rlCheck and rlWait, would compile but bind the wrong views.
   */
  protected ActUploadVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, ImageView imgVideo, AppCompatImageView ivAvatar, ImageView ivDel,
      LinearLayout llDel, LinearLayout llLage1, ProgressBar pb, RelativeLayout rlCheck,
      RelativeLayout rlUploading, RelativeLayout rlWait, TextView tvSubmit, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.imgVideo = imgVideo;
    this.ivAvatar = ivAvatar;
    this.ivDel = ivDel;
    this.llDel = llDel;
    this.llLage1 = llLage1;
    this.pb = pb;
    this.rlCheck = rlCheck;
    this.rlUploading = rlUploading;
    this.rlWait = rlWait;
    this.tvSubmit = tvSubmit;
    this.tvTips = tvTips;
  }

  /**
   * Uses the default binding component. attachToRoot true adds the views to root; false uses root
   * only for layout parameters.
   */
  @NonNull
  public static ActUploadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActUploadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActUploadVideoBinding>inflateInternal(inflater, R.layout.act_upload_video, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the result unattached.
   */
  @NonNull
  public static ActUploadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActUploadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActUploadVideoBinding>inflateInternal(inflater, R.layout.act_upload_video, null, false, component);
  }

  /**
   * Wraps a view that already holds the act_upload_video hierarchy instead of inflating a new one.
   */
  public static ActUploadVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActUploadVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the view is matched against act_upload_video before the result is
    // cast to this type.
    return (ActUploadVideoBinding)bind(component, view, R.layout.act_upload_video);
  }
}
