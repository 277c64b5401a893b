/*
 * Connects the views of a Tianjiashangping2Activity layout to the activity's fields and sends
 * clicks on three views to its onViewClicked method through debouncing listeners. The constructor
 * looks up each id and fails if one is missing. unbind then clears the fields and listeners, and
 * may run only once per binding.
 */
package quaralix.esaisj.com.app.module.fragment.pushorder.tianjiashangping2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import quaralix.esaisj.com.app.R;

public class Tianjiashangping2Activity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where null marks the binding as already cleared.
   */
  private Tianjiashangping2Activity target;

  /**
   * The three click views are kept only so that unbind can detach their listeners.
   */
  private View viewLinXiayibu;

  private View viewTvChongxuanxuanzhexiadanmoshi;

  private View viewTvChongxinxuanzheleimu;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs, or the required lookups fail.
   */
  public Tianjiashangping2Activity_ViewBinding(Tianjiashangping2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Tianjiashangping2Activity_ViewBinding(final Tianjiashangping2Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type.
    // The quoted text names the field in that error.
    target.img_fabutupian = Utils.findRequiredViewAsType(source, R.id.img_fabutupian, "field 'img_fabutupian'", ImageView.class);
    target.lmagXiadanfangshi = Utils.findRequiredViewAsType(source, R.id.lmag_xiadanfangshi, "field 'lmagXiadanfangshi'", CircleImageView.class);
    target.tvXiadanfangshi = Utils.findRequiredViewAsType(source, R.id.tv_xiadanfangshi, "field 'tvXiadanfangshi'", TextView.class);
    // This view is both a field and a click target, so it is found once, cast separately, and kept
    // in viewTvChongxuanxuanzhexiadanmoshi for unbind.
    view = Utils.findRequiredView(source, R.id.tv_chongxuanxuanzhexiadanmoshi, "field 'tvChongxuanxuanzhexiadanmoshi' and method 'onViewClicked'");
    target.tvChongxuanxuanzhexiadanmoshi = Utils.castView(view, R.id.tv_chongxuanxuanzhexiadanmoshi, "field 'tvChongxuanxuanzhexiadanmoshi'", TextView.class);
    viewTvChongxuanxuanzhexiadanmoshi = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_xuanzheleimu = Utils.findRequiredViewAsType(source, R.id.tv_xuanzheleimu, "field 'tv_xuanzheleimu'", TextView.class);
    target.tv_hejijiner = Utils.findRequiredViewAsType(source, R.id.tv_hejijiner, "field 'tv_hejijiner'", TextView.class);
    target.tv_shangpinggeshu = Utils.findRequiredViewAsType(source, R.id.tv_shangpinggeshu, "field 'tv_shangpinggeshu'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.linHejibuju = Utils.findRequiredViewAsType(source, R.id.lin_hejibuju, "field 'linHejibuju'", LinearLayout.class);
    // This view and lin_xiayibu are click targets only, with no field. All three targets call the
    // same onViewClicked, which must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_chongxinxuanzheleimu, "method 'onViewClicked'");
    viewTvChongxinxuanzheleimu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_xiayibu, "method 'onViewClicked'");
    viewLinXiayibu = view;
    viewLinXiayibu.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });


  }

  @Override
  public void unbind() {
    Tianjiashangping2Activity target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields so the activity keeps no references to views of its discarded layout.
    target.img_fabutupian = null;
    target.lmagXiadanfangshi = null;
    target.tvXiadanfangshi = null;
    target.tvChongxuanxuanzhexiadanmoshi = null;
    target.tv_xuanzheleimu = null;
    target.tv_hejijiner = null;
    target.tv_shangpinggeshu = null;
    target.rv = null;
    target.linHejibuju = null;

    // Detaching the listeners drops the anonymous instances that capture target, so the views no
    // longer reach the activity.
    viewTvChongxuanxuanzhexiadanmoshi.setOnClickListener(null);
    viewTvChongxuanxuanzhexiadanmoshi = null;
    viewTvChongxinxuanzheleimu.setOnClickListener(null);
    viewTvChongxinxuanzheleimu = null;
    viewLinXiayibu.setOnClickListener(null);
    viewLinXiayibu = null;
  }
}
