/*
 * Binds ChongzhishibaiActivity's reason TextView and action bar to its fields and wires re_queding
 * to its no-argument onViewClicked. unbind can run only once.
 */
package quaralix.esaisj.com.app.module.fragment.wall.zhanghuchongzhi.zhongzhizhuangtai;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quaralix.esaisj.com.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class ChongzhishibaiActivity_ViewBinding implements Unbinder {
  private ChongzhishibaiActivity target;

  /**
   * Only the clickable view is kept here, so unbind can detach its listener.
   */
  private View reQuedingView;

  public ChongzhishibaiActivity_ViewBinding(ChongzhishibaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChongzhishibaiActivity_ViewBinding(final ChongzhishibaiActivity target, View source) {
    this.target = target;

    View view;
    target.tvShibaiyuanyin = Utils.findRequiredViewAsType(source, R.id.tv_shibaiyuanyin, "field 'tvShibaiyuanyin'", TextView.class);
    // This id comes from com.tencent.qcloud.tuikit.tuiconversation.R, matching the R class the
    // activity's own BindView for abc uses.
    target.abc = Utils.findRequiredViewAsType(source, com.tencent.qcloud.tuikit.tuiconversation.R.id.abc, "field 'abc'", ActionBarCommon.class);
    // The view is bound for its click only, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.re_queding, "method 'onViewClicked'");
    reQuedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChongzhishibaiActivity target = this.target;
    // A second unbind throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShibaiyuanyin = null;
    target.abc = null;

    // Removing the listener releases the anonymous class's hold on the activity.
    reQuedingView.setOnClickListener(null);
    reQuedingView = null;
  }
}
