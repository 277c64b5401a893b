/*
 * Binds an action bar, a RecyclerView and the tv_fanhui TextView into QiehuanzhanghaoActivity, and
 * routes debounced clicks on tv_fanhui to onViewClicked. The clicked view is also kept in
 * viewTvFanhui so that unbind can detach its listener after nulling the target fields.
 */
package quaralix.esaisj.com.app.module.activity.zizhanghao.qihuanzhanghao;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import per.goweii.actionbarex.common.ActionBarCommon;

public class QiehuanzhanghaoActivity_ViewBinding implements Unbinder {
  private QiehuanzhanghaoActivity target;

  private View viewTvFanhui;

  public QiehuanzhanghaoActivity_ViewBinding(final QiehuanzhanghaoActivity target, View source) {
    this.target = target;

    View view;
    // The abc id comes from the conversation kit's R class, while the other ids come from the
    // app's own R class.
    target.abc = Utils.findRequiredViewAsType(source, R.id.abc, "field 'abc'", ActionBarCommon.class);
    target.rv = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.rv, "field 'rv'", RecyclerView.class);
    // Fetched first as a plain View, so that the same object serves both the field (after a
    // checked cast) and the click listener.
    view = Utils.findRequiredView(source, quaralix.esaisj.com.app.R.id.tv_fanhui, "field 'tvFanhui' and method 'onViewClicked'");
    target.tvFanhui = Utils.castView(view, quaralix.esaisj.com.app.R.id.tv_fanhui, "field 'tvFanhui'", TextView.class);
    viewTvFanhui = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QiehuanzhanghaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abc = null;
    target.rv = null;
    target.tvFanhui = null;

    // Removing the listener ends the view's reference to the anonymous listener, which holds the
    // activity.
    viewTvFanhui.setOnClickListener(null);
    viewTvFanhui = null;
  }
}
