/*
 * ButterKnife binding for HehuorenjiahuaActivity: it fills tvTuijianyonghu and tvTuijianshifu from
 * the source and routes clicks on lin_tuijianyonghu and lin_tuijianshifou to onViewClicked; unbind
 * nulls the fields and detaches both listeners.
 */
package quaralix.esaisj.com.app.module.fragment.me.tuijianfanli.hehuorenjihua;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quaralix.esaisj.com.app.R;

public class HehuorenjiahuaActivity_ViewBinding implements Unbinder {
  private HehuorenjiahuaActivity target;

  private View view2131297359;

  private View view2131297358;

  public HehuorenjiahuaActivity_ViewBinding(HehuorenjiahuaActivity target) {
    // The one-argument form looks views up under the activity's decor view, so it is only valid
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public HehuorenjiahuaActivity_ViewBinding(final HehuorenjiahuaActivity target, View source) {
    this.target = target;

    View view;
    target.tvTuijianyonghu = Utils.findRequiredViewAsType(source, R.id.tv_tuijianyonghu, "field 'tvTuijianyonghu'", TextView.class);
    target.tvTuijianshifu = Utils.findRequiredViewAsType(source, R.id.tv_tuijianshifu, "field 'tvTuijianshifu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_tuijianyonghu, "method 'onViewClicked'");
    view2131297359 = view;
    // The listener passes the clicked view on as p0, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_tuijianshifou, "method 'onViewClicked'");
    view2131297358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HehuorenjiahuaActivity target = this.target;
    // Unbinding twice throws, since target has already been cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTuijianyonghu = null;
    target.tvTuijianshifu = null;

    view2131297359.setOnClickListener(null);
    view2131297359 = null;
    view2131297358.setOnClickListener(null);
    view2131297358 = null;
  }
}
