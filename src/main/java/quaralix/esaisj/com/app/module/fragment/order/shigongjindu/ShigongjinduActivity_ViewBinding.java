/*
 * Binds the seven views ShigongjinduActivity declares by resource id into its fields and routes
 * taps on the call icon to its onClick. The constructor does every lookup at once and fails if an
 * id is missing or has the wrong type. unbind nulls those fields and detaches the one listener.
 */
package quaralix.esaisj.com.app.module.fragment.order.shigongjindu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quaralix.esaisj.com.app.R;

public class ShigongjinduActivity_ViewBinding implements Unbinder {
  private ShigongjinduActivity target;

  private View imgBadadianhuaView;

  public ShigongjinduActivity_ViewBinding(ShigongjinduActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShigongjinduActivity_ViewBinding(final ShigongjinduActivity target, View source) {
    this.target = target;

    View view;
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvShijian = Utils.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tvShijian'", TextView.class);
    target.tvMingcheng = Utils.findRequiredViewAsType(source, R.id.tv_mingcheng, "field 'tvMingcheng'", TextView.class);
    target.tv_lianxidianhua = Utils.findRequiredViewAsType(source, R.id.tv_lianxidianhua, "field 'tv_lianxidianhua'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The call icon is both a field and a click source, so it is found once, then cast and given
    // the listener.
    view = Utils.findRequiredView(source, R.id.img_badadianhua, "field 'img_badadianhua' and method 'onClick'");
    target.img_badadianhua = Utils.castView(view, R.id.img_badadianhua, "field 'img_badadianhua'", AppCompatImageView.class);
    imgBadadianhuaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.workerPhoneLayout = Utils.findRequiredViewAsType(source, R.id.worker_phone_layout, "field 'workerPhoneLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShigongjinduActivity target = this.target;
    // The target is nulled right after this check, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvId = null;
    target.tvShijian = null;
    target.tvMingcheng = null;
    target.tv_lianxidianhua = null;
    target.recyclerView = null;
    target.img_badadianhua = null;
    target.workerPhoneLayout = null;

    // Detaching the listener drops its reference to the activity.
    imgBadadianhuaView.setOnClickListener(null);
    imgBadadianhuaView = null;
  }
}
