/*
 * Binds WoyaoliuyanActivity's recycler, lin_tijiao bar and addContent text field from its layout
 * by id, failing if a view is missing or has the wrong type. unbind nulls all three fields again
 * and may run only once.
 */
package quaralix.esaisj.com.app.module.fragment.order.shouhoupeichang.woyaoliuyan;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import quaralix.esaisj.com.app.R;

public class WoyaoliuyanActivity_ViewBinding implements Unbinder {
  private WoyaoliuyanActivity target;

  @UiThread
  public WoyaoliuyanActivity_ViewBinding(WoyaoliuyanActivity target) {
    // The one-argument form searches the activity's decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WoyaoliuyanActivity_ViewBinding(final WoyaoliuyanActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.linTijiao = Utils.findRequiredViewAsType(source, R.id.lin_tijiao, "field 'linTijiao'", LinearLayout.class);
    target.addContent = Utils.findRequiredViewAsType(source, R.id.addContent, "field 'addContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WoyaoliuyanActivity target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.linTijiao = null;
    target.addContent = null;
  }
}
