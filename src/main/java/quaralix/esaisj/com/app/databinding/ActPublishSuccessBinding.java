/*
 * Abstract data binding for the act_publish_success layout. It holds final references to the
 * toolbar and four text views, and one bindable variable typed as PublishSuccessActivity. The
 * inflate overloads create the view tree from that layout through inflateInternal, and the bind
 * overloads wrap a view that is already inflated. The forms without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the views through the constructor and
 * implements setViewModel, whose value getViewModel reads back.
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifuzhuangtai.PublishSuccessActivity;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActPublishSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvRetips;

  @NonNull
  public final TextView tvSuccess;

  /**
   * Although named mViewModel, this field is typed as PublishSuccessActivity. It stays null until
   * setViewModel stores a value.
   */
  @Bindable
  protected PublishSuccessActivity mViewModel;

  /**
   * The five views are passed in already cast by the subclass and assigned once, so these fields
   * are fixed after construction.
   */
  protected ActPublishSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc, TextView tvBack, TextView tvCheck, TextView tvRetips, TextView tvSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
    this.tvBack = tvBack;
    this.tvCheck = tvCheck;
    this.tvRetips = tvRetips;
    this.tvSuccess = tvSuccess;
  }

  /**
   * The subclass decides whether setting this value also schedules a rebind; the base class only
   * declares it.
   */
  public abstract void setViewModel(@Nullable PublishSuccessActivity viewModel);

  @Nullable
  public PublishSuccessActivity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActPublishSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActPublishSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActPublishSuccessBinding>inflateInternal(inflater, R.layout.act_publish_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActPublishSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActPublishSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller receives a detached root to add
    // to a view tree itself.
    return ViewDataBinding.<ActPublishSuccessBinding>inflateInternal(inflater, R.layout.act_publish_success, null, false, component);
  }

  public static ActPublishSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActPublishSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from act_publish_success, because the
    // lookup is keyed by that layout id.
    return (ActPublishSuccessBinding)bind(component, view, R.layout.act_publish_success);
  }
}
