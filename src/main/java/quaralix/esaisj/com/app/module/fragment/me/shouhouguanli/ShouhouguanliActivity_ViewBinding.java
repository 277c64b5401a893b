package quaralix.esaisj.com.app.module.fragment.me.shouhouguanli;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import per.goweii.actionbarex.common.ActionBarCommon;

public class ShouhouguanliActivity_ViewBinding implements Unbinder {
  private ShouhouguanliActivity target;


  public ShouhouguanliActivity_ViewBinding(final ShouhouguanliActivity target, View source) {
    this.target = target;

    View view;
    target.abc = Utils.findRequiredViewAsType(source, R.id.abc, "field 'abc'", ActionBarCommon.class);
    target.sliTab = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.sli_tab, "field 'sliTab'", SlidingTabLayout.class);
    target.vpView = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.vp_view, "field 'vpView'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShouhouguanliActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abc = null;
    target.sliTab = null;
    target.vpView = null;
  }
}
