/*
 * Assigns the activity's list, side bar and action bar fields from views found by id under a root
 * view, and nulls them again in unbind. No listeners are attached here. The action bar id comes
 * from a different R class than the other two, matching the activity's @BindView, and calling
 * unbind twice throws IllegalStateException.
 */
package quaralix.esaisj.com.app.module.fragment.pushorder.xuanzhewuliugongshi;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import quaralix.esaisj.basic_ui.azlist.AZWaveSideBarView;
import quaralix.esaisj.com.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class XuzhewuliugongshiActivity_ViewBinding implements Unbinder {
  private XuzhewuliugongshiActivity target;

  public XuzhewuliugongshiActivity_ViewBinding(XuzhewuliugongshiActivity target) {
    // Searches the whole window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public XuzhewuliugongshiActivity_ViewBinding(XuzhewuliugongshiActivity target, View source) {
    this.target = target;

    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
    target.barList = Utils.findRequiredViewAsType(source, R.id.bar_list, "field 'barList'", AZWaveSideBarView.class);
    target.abc = Utils.findRequiredViewAsType(source, com.tencent.qcloud.tuikit.tuiconversation.R.id.abc, "field 'abc'", ActionBarCommon.class);
  }

  @Override
  public void unbind() {
    XuzhewuliugongshiActivity target = this.target;
    // Clearing target first makes a repeat unbind fail loudly instead of running again silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerList = null;
    target.barList = null;
    target.abc = null;
  }
}
