/*
 * Abstract data binding for the act_peichangquan_tips layout. Its only view field is the toolbar,
 * and it has no bindable variables. The inflate overloads build the tree from that layout through
 * inflateInternal, and the bind overloads wrap an existing view. The forms without a component
 * fill in DataBindingUtil.getDefaultComponent().
 */
package quaralix.esaisj.com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import quaralix.esaisj.com.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActPeichangquanTipsBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon abc;

  /**
   * abc arrives already cast by the subclass and is stored once, so the field never changes
   * afterwards.
   */
  protected ActPeichangquanTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon abc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abc = abc;
  }

  @NonNull
  public static ActPeichangquanTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActPeichangquanTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; otherwise root only affects how
    // the layout is inflated.
    return ViewDataBinding.<ActPeichangquanTipsBinding>inflateInternal(inflater, R.layout.act_peichangquan_tips, root, attachToRoot, component);
  }

  @NonNull
  public static ActPeichangquanTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActPeichangquanTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns a detached root that the caller must place in a view tree.
    return ViewDataBinding.<ActPeichangquanTipsBinding>inflateInternal(inflater, R.layout.act_peichangquan_tips, null, false, component);
  }

  public static ActPeichangquanTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActPeichangquanTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from act_peichangquan_tips, because the lookup is keyed by
    // that layout id.
    return (ActPeichangquanTipsBinding)bind(component, view, R.layout.act_peichangquan_tips);
  }
}
