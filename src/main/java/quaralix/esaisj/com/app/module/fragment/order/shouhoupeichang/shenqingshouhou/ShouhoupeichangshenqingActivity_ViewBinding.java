/*
 * ButterKnife binding for the after-sale claim activity that sends clicks on seven views to the
 * activity's single onViewClicked method. That method receives the clicked view and must tell the
 * views apart by id. Each listener is debounced, so rapid repeat taps collapse into one call. The
 * views are kept in fields so that unbind can detach their listeners and drop the references, and
 * unbind may be called only once.
 */
package quaralix.esaisj.com.app.module.fragment.order.shouhoupeichang.shenqingshouhou;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quaralix.esaisj.com.app.R;

public final class ShouhoupeichangshenqingActivity_ViewBinding implements Unbinder {
  private ShouhoupeichangshenqingActivity target;

  private View viewLinShenqingyuanyin;

  private View viewLinZhifubao;

  private View viewLinYinghangka;

  private View viewLinZhanghuqianbao;

  private View viewButton;

  private View viewReDibu;

  private View viewBindYinhang;

  public ShouhoupeichangshenqingActivity_ViewBinding(ShouhoupeichangshenqingActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, so the activity's
    // content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ShouhoupeichangshenqingActivity_ViewBinding(final ShouhoupeichangshenqingActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout lacking one of these ids fails here before the
    // remaining listeners are attached.
    view = Utils.findRequiredView(source, R.id.lin_shenqingyuanyin, "method 'onViewClicked'");
    viewLinShenqingyuanyin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_zhifubao, "method 'onViewClicked'");
    viewLinZhifubao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_yinghangka, "method 'onViewClicked'");
    viewLinYinghangka = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linZhanghuqianbao, "method 'onViewClicked'");
    viewLinZhanghuqianbao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field names do not follow the ids here: viewButton holds button2, and further down
    // viewBindYinhang holds bind_xuanzheyinhang2.
    view = Utils.findRequiredView(source, R.id.button2, "method 'onViewClicked'");
    viewButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_dibu, "method 'onViewClicked'");
    viewReDibu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_xuanzheyinhang2, "method 'onViewClicked'");
    viewBindYinhang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared first, so a second call throws rather than touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener releases the anonymous listener objects, which capture the activity
    // as target.
    viewLinShenqingyuanyin.setOnClickListener(null);
    viewLinShenqingyuanyin = null;
    viewLinZhifubao.setOnClickListener(null);
    viewLinZhifubao = null;
    viewLinYinghangka.setOnClickListener(null);
    viewLinYinghangka = null;
    viewLinZhanghuqianbao.setOnClickListener(null);
    viewLinZhanghuqianbao = null;
    viewButton.setOnClickListener(null);
    viewButton = null;
    viewReDibu.setOnClickListener(null);
    viewReDibu = null;
    viewBindYinhang.setOnClickListener(null);
    viewBindYinhang = null;
  }
}
