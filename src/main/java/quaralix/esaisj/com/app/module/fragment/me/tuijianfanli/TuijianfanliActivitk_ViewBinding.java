/*
 * ButterKnife binding for TuijianfanliActivitk: the constructor finds the views with ids
 * tv_chakanwodetuijian and lin_baocuntupian in the source view and routes their clicks to
 * target.onViewClicked, and unbind detaches those two listeners. The one-argument constructor uses
 * the window's decor view as the source, so the activity's content must already be set.
 */
package quaralix.esaisj.com.app.module.fragment.me.tuijianfanli;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quaralix.esaisj.com.app.R;

public final class TuijianfanliActivitk_ViewBinding implements Unbinder {
  private TuijianfanliActivitk target;

  private View view2131298585;

  private View view2131297261;

  public TuijianfanliActivitk_ViewBinding(TuijianfanliActivitk target) {
    this(target, target.getWindow().getDecorView());
  }

  public TuijianfanliActivitk_ViewBinding(final TuijianfanliActivitk target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the source view; the string names the
    // bound method for that error message.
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
    // A second unbind call throws, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131298585.setOnClickListener(null);
    view2131298585 = null;
    view2131297261.setOnClickListener(null);
    view2131297261 = null;
  }
}
