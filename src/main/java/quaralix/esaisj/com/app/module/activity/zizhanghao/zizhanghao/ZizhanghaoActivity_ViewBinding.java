/*
 * Binds ZizhanghaoActivity's action bar, its SlidingTabLayout and a ViewPager into the activity's
 * fields, and nulls them on unbind. There are no click handlers, so no views are kept besides the
 * target.
 */
package quaralix.esaisj.com.app.module.activity.zizhanghao.zizhanghao;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import per.goweii.actionbarex.common.ActionBarCommon;

public class ZizhanghaoActivity_ViewBinding implements Unbinder {
  private ZizhanghaoActivity target;


  public ZizhanghaoActivity_ViewBinding(final ZizhanghaoActivity target, View source) {
    this.target = target;

    View view;
    // abc resolves through the conversation kit's R class and the others through the app's R
    // class; a missing or mistyped view throws here.
    target.abc = Utils.findRequiredViewAsType(source, R.id.abc, "field 'abc'", ActionBarCommon.class);
    target.sliTab = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.sli_tab, "field 'sliTab'", SlidingTabLayout.class);
    target.vpView = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.vp_view, "field 'vpView'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ZizhanghaoActivity target = this.target;
    // A repeated unbind fails here because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abc = null;
    target.sliTab = null;
    target.vpView = null;
  }
}
