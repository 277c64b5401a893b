/*
 * Binds the four header text views of the fragment and routes a click on any of them to
 * onViewClicked, which tells the tabs apart by view id. Each view is kept in its own field so
 * unbind can remove its listener. unbind clears the fields and listeners and may run only once.
 */
package quaralix.esaisj.com.app.module.fragment.me.pingjiaguanli.mian;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quaralix.esaisj.com.app.R;

public class PingjiaguanliFragment_ViewBinding implements Unbinder {
  private PingjiaguanliFragment target;

  private View quanbupingjiaClick;
  private View haopingClick;
  private View zhongpingClick;
  private View chapingClick;

  public PingjiaguanliFragment_ViewBinding(final PingjiaguanliFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // TextView; the quoted text names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.tv_quanbupingjia, "field 'tvQuanbupingjia' and method 'onViewClicked'");
    target.tvQuanbupingjia = Utils.castView(view, R.id.tv_quanbupingjia, "field 'tvQuanbupingjia'", TextView.class);
    quanbupingjiaClick = view;
    // DebouncingOnClickListener drops clicks that come in too quickly after an earlier one, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_haoping, "field 'tvHaoping' and method 'onViewClicked'");
    target.tvHaoping = Utils.castView(view, R.id.tv_haoping, "field 'tvHaoping'", TextView.class);
    haopingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhongping, "field 'tvZhongping' and method 'onViewClicked'");
    target.tvZhongping = Utils.castView(view, R.id.tv_zhongping, "field 'tvZhongping'", TextView.class);
    zhongpingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chaping, "field 'tvChaping' and method 'onViewClicked'");
    target.tvChaping = Utils.castView(view, R.id.tv_chaping, "field 'tvChaping'", TextView.class);
    chapingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PingjiaguanliFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuanbupingjia = null;
    target.tvHaoping = null;
    target.tvZhongping = null;
    target.tvChaping = null;

    // Listeners are removed so that, after unbind, the views no longer reach the fragment through
    // the anonymous click listeners.
    quanbupingjiaClick.setOnClickListener(null);
    quanbupingjiaClick = null;
    haopingClick.setOnClickListener(null);
    haopingClick = null;
    zhongpingClick.setOnClickListener(null);
    zhongpingClick = null;
    chapingClick.setOnClickListener(null);
    chapingClick = null;
  }
}
