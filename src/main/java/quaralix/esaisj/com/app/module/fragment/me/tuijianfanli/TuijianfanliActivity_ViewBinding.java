/*
 * ButterKnife binding for TuijianfanliActivity: it fills tv_geshu and img_erweima with views from
 * the source and sends clicks on tv_chakanwodetuijian and lin_baocuntupian to onViewClicked.
 * unbind nulls the two view fields and detaches both listeners.
 */
package quaralix.esaisj.com.app.module.fragment.me.tuijianfanli;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quaralix.esaisj.com.app.R;

public class TuijianfanliActivity_ViewBinding implements Unbinder {
  private TuijianfanliActivity target;

  private View view2131298585;

  private View view2131297261;

  public TuijianfanliActivity_ViewBinding(TuijianfanliActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TuijianfanliActivity_ViewBinding(final TuijianfanliActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given class,
    // so the layout must contain both views with these types.
    target.tv_geshu = Utils.findRequiredViewAsType(source, R.id.tv_geshu, "field 'tv_geshu'", TextView.class);
    target.img_erweima = Utils.findRequiredViewAsType(source, R.id.img_erweima, "field 'img_erweima'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_chakanwodetuijian, "method 'onViewClicked'");
    view2131298585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_baocuntupian, "method 'onViewClicked'");
    view2131297261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is cleared so the activity's view fields can
    // still be nulled; a second unbind throws because the field is already null.
    TuijianfanliActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_geshu = null;
    target.img_erweima = null;

    view2131298585.setOnClickListener(null);
    view2131298585 = null;
    view2131297261.setOnClickListener(null);
    view2131297261 = null;
  }
}
