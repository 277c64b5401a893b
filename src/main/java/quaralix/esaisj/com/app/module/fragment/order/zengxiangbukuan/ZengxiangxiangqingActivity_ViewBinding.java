/*
 * Connects a detail screen's views to its activity. Each constructor call looks up twenty views by
 * id under a root view and stores them in the activity's fields. Six of those views also get a
 * click listener that forwards to the activity's onViewClicked. unbind reverses this by clearing
 * the activity's fields and detaching the six listeners, and it may run only once per binding.
 */
package quaralix.esaisj.com.app.module.fragment.order.zengxiangbukuan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tuikit.tuiconversation.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class ZengxiangxiangqingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private ZengxiangxiangqingActivity target;

  /**
   * The six view fields keep the clickable views apart from the activity's fields, so unbind can
   * still remove their listeners after it has nulled the activity's references.
   */
  private View viewLinDianhua;

  private View viewTvShenqingkefujieru;

  private View viewLinXiesanglishi;

  private View viewTvWoyaoliuyan;

  private View viewTvJujueukuan;

  private View viewTvTongyibukuan;

  public ZengxiangxiangqingActivity_ViewBinding(ZengxiangxiangqingActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. Every lookup is required, so a missing id or a view of the wrong
   * class raises an exception that names the field from the description string.
   */
  public ZengxiangxiangqingActivity_ViewBinding(final ZengxiangxiangqingActivity target,
      View source) {
    this.target = target;

    // Holds each clickable view in turn, from its lookup through its cast into the field to its
    // listener setup.
    View view;
    target.abc = Utils.findRequiredViewAsType(source, R.id.abc, "field 'abc'", ActionBarCommon.class);
    target.tvDianhua = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.tv_dianhua, "field 'tvDianhua'", TextView.class);
    view = Utils.findRequiredView(source, quaralix.esaisj.com.app.R.id.lin_dianhua, "field 'linDianhua' and method 'onViewClicked'");
    target.linDianhua = Utils.castView(view, quaralix.esaisj.com.app.R.id.lin_dianhua, "field 'linDianhua'", LinearLayout.class);
    viewLinDianhua = view;
    // All six listeners call the same onViewClicked with the clicked view, so the activity must
    // tell the views apart by id. The debouncing listener drops a repeat click that arrives before
    // the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, quaralix.esaisj.com.app.R.id.tv_shenqingkefujieru, "field 'tvShenqingkefujieru' and method 'onViewClicked'");
    target.tvShenqingkefujieru = Utils.castView(view, quaralix.esaisj.com.app.R.id.tv_shenqingkefujieru, "field 'tvShenqingkefujieru'", TextView.class);
    viewTvShenqingkefujieru = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups only fill fields and attach no listener, so the activity must set up their
    // contents and any behaviour itself.
    target.tvMingcheng = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.tv_mingcheng, "field 'tvMingcheng'", TextView.class);
    target.tvZhuangtai = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.tv_zhuangtai, "field 'tvZhuangtai'", TextView.class);
    target.tvShijan = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.tv_shijan, "field 'tvShijan'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvKongpaifeiyifujiner = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.tv_kongpaifeiyifujiner, "field 'tvKongpaifeiyifujiner'", TextView.class);
    target.linYifukuan = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.lin_yifukuan, "field 'linYifukuan'", LinearLayout.class);
    view = Utils.findRequiredView(source, quaralix.esaisj.com.app.R.id.lin_xiesanglishi, "field 'linXiesanglishi' and method 'onViewClicked'");
    target.linXiesanglishi = Utils.castView(view, quaralix.esaisj.com.app.R.id.lin_xiesanglishi, "field 'linXiesanglishi'", LinearLayout.class);
    viewLinXiesanglishi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvKongpaofei = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.tv_kongpaofei, "field 'tvKongpaofei'", TextView.class);
    target.tvKongpaifeijiner = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.tv_kongpaifeijiner, "field 'tvKongpaifeijiner'", TextView.class);
    target.linHeji = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.lin_heji, "field 'linHeji'", LinearLayout.class);
    view = Utils.findRequiredView(source, quaralix.esaisj.com.app.R.id.tv_woyaoliuyan, "field 'tvWoyaoliuyan' and method 'onViewClicked'");
    target.tvWoyaoliuyan = Utils.castView(view, quaralix.esaisj.com.app.R.id.tv_woyaoliuyan, "field 'tvWoyaoliuyan'", TextView.class);
    viewTvWoyaoliuyan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, quaralix.esaisj.com.app.R.id.tv_jujueukuan, "field 'tvJujueukuan' and method 'onViewClicked'");
    target.tvJujueukuan = Utils.castView(view, quaralix.esaisj.com.app.R.id.tv_jujueukuan, "field 'tvJujueukuan'", TextView.class);
    viewTvJujueukuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, quaralix.esaisj.com.app.R.id.tv_tongyibukuan, "field 'tvTongyibukuan' and method 'onViewClicked'");
    target.tvTongyibukuan = Utils.castView(view, quaralix.esaisj.com.app.R.id.tv_tongyibukuan, "field 'tvTongyibukuan'", TextView.class);
    viewTvTongyibukuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linDibu = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.lin_dibu, "field 'linDibu'", LinearLayout.class);
    target.tvShenqingyuanyin = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.tv_shenqingyuanyin, "field 'tvShenqingyuanyin'", TextView.class);
    target.rvTupian = Utils.findRequiredViewAsType(source, quaralix.esaisj.com.app.R.id.rv_tupian, "field 'rvTupian'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZengxiangxiangqingActivity target = this.target;
    // A second call finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that the guard above already holds for any later call.
    this.target = null;

    target.abc = null;
    target.tvDianhua = null;
    target.linDianhua = null;
    target.tvShenqingkefujieru = null;
    target.tvMingcheng = null;
    target.tvZhuangtai = null;
    target.tvShijan = null;
    target.rv = null;
    target.tvKongpaifeiyifujiner = null;
    target.linYifukuan = null;
    target.linXiesanglishi = null;
    target.tvKongpaofei = null;
    target.tvKongpaifeijiner = null;
    target.linHeji = null;
    target.tvWoyaoliuyan = null;
    target.tvJujueukuan = null;
    target.tvTongyibukuan = null;
    target.linDibu = null;
    target.tvShenqingyuanyin = null;
    target.rvTupian = null;

    // Removing the listeners drops the anonymous listeners, which reference the activity, from
    // views that may outlive it; each view field is then nulled as well.
    viewLinDianhua.setOnClickListener(null);
    viewLinDianhua = null;
    viewTvShenqingkefujieru.setOnClickListener(null);
    viewTvShenqingkefujieru = null;
    viewLinXiesanglishi.setOnClickListener(null);
    viewLinXiesanglishi = null;
    viewTvWoyaoliuyan.setOnClickListener(null);
    viewTvWoyaoliuyan = null;
    viewTvJujueukuan.setOnClickListener(null);
    viewTvJujueukuan = null;
    viewTvTongyibukuan.setOnClickListener(null);
    viewTvTongyibukuan = null;
  }
}
