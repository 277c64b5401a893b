package quaralix.esaisj.com.app.module.fragment.me.shifuguanli;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.widget.FrameLayout;
import quaralix.esaisj.com.app.R;

public class ShifuguanliActivity_ViewBinding implements Unbinder {
  private ShifuguanliActivity target;


  public ShifuguanliActivity_ViewBinding(final ShifuguanliActivity target, View source) {
    this.target = target;

    View view;
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ShifuguanliActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
  }
}
