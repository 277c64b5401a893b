/*
 * Wires FuwuxiangqingActivity's view fields to the widgets in its layout and routes clicks from
 * seven of them to the activity's single onViewClicked method. The constructor looks up each view
 * by id under a root view, casts it to the field's type and stores it on the activity. Clickable
 * views also get a debouncing listener and are kept in this object's own fields. unbind reverses
 * that by nulling the activity's fields and detaching the listeners, and it may run only once.
 */
package quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.fuwuqingqing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.com.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class FuwuxiangqingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private FuwuxiangqingActivity target;

  /**
   * Kept so unbind can remove the listener again. The activity field refers to the same view but
   * is nulled separately.
   */
  private View tvWoyaoliuyanClick;
  private View tvWangongyanzhengmaClick;
  private View tvQurenyanshouClick;
  private View tvChexiaoshenqingClick;
  private View tvJujueukanClick;
  private View tvTongyibukuanClick;
  private View linDianhuaClick;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window. The
   * content must already be set there, or the required lookups throw.
   */
  public FuwuxiangqingActivity_ViewBinding(FuwuxiangqingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FuwuxiangqingActivity_ViewBinding(final FuwuxiangqingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.tvDianhua = Utils.findRequiredViewAsType(source, R.id.tv_dianhua, "field 'tvDianhua'", TextView.class);
    target.tvZhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_zhuangtai, "field 'tvZhuangtai'", TextView.class);
    target.tvShijan = Utils.findRequiredViewAsType(source, R.id.tv_shijan, "field 'tvShijan'", TextView.class);
    target.linShifouyishangmen = Utils.findRequiredViewAsType(source, R.id.lin_shifouyishangmen, "field 'linShifouyishangmen'", LinearLayout.class);
    target.tvDiyihangtishi = Utils.findRequiredViewAsType(source, R.id.tv_diyihangtishi, "field 'tvDiyihangtishi'", TextView.class);
    target.tvDierhangtishi = Utils.findRequiredViewAsType(source, R.id.tv_dierhangtishi, "field 'tvDierhangtishi'", TextView.class);
    target.tvDisihangtishi = Utils.findRequiredViewAsType(source, R.id.tv_disihangtishi, "field 'tvDisihangtishi'", TextView.class);
    target.tvDiwuhangtishi = Utils.findRequiredViewAsType(source, R.id.tv_diwuhangtishi, "field 'tvDiwuhangtishi'", TextView.class);
    View view;
    // Each clickable view is found first as a plain View. That lets the same reference receive the
    // listener and be saved for unbind before it is cast to the field's type.
    view = Utils.findRequiredView(source, R.id.tv_woyaoliuyan, "field 'tvWoyaoliuyan' and method 'onViewClicked'");
    target.tvWoyaoliuyan = Utils.castView(view, R.id.tv_woyaoliuyan, "field 'tvWoyaoliuyan'", TextView.class);
    tvWoyaoliuyanClick = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier one has been
    // handled, across all such listeners. A quick double tap therefore runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the clicked view, so the activity must
        // tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wangongyanzhengma, "field 'tv_wangongyanzhengma' and method 'onViewClicked'");
    target.tv_wangongyanzhengma = Utils.castView(view, R.id.tv_wangongyanzhengma, "field 'tv_wangongyanzhengma'", TextView.class);
    tvWangongyanzhengmaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qurenyanshou, "field 'tv_qurenyanshou' and method 'onViewClicked'");
    target.tv_qurenyanshou = Utils.castView(view, R.id.tv_qurenyanshou, "field 'tv_qurenyanshou'", TextView.class);
    tvQurenyanshouClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru, "field 'tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru' and method 'onViewClicked'");
    target.tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru = Utils.castView(view, R.id.tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru, "field 'tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru'", TextView.class);
    tvChexiaoshenqingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rv and tvWeixiufei are bound without a listener, like the other findRequiredViewAsType
    // fields.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvWeixiufei = Utils.findRequiredViewAsType(source, R.id.tv_weixiufei, "field 'tvWeixiufei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jujueukuan, "field 'tv_jujueukuan' and method 'onViewClicked'");
    target.tv_jujueukuan = Utils.castView(view, R.id.tv_jujueukuan, "field 'tv_jujueukuan'", TextView.class);
    tvJujueukanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tongyibukuan, "field 'tv_tongyibukuan' and method 'onViewClicked'");
    target.tv_tongyibukuan = Utils.castView(view, R.id.tv_tongyibukuan, "field 'tv_tongyibukuan'", TextView.class);
    tvTongyibukuanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJiner = Utils.findRequiredViewAsType(source, R.id.tv_jiner, "field 'tvJiner'", TextView.class);
    target.linHeji = Utils.findRequiredViewAsType(source, R.id.lin_heji, "field 'linHeji'", LinearLayout.class);
    target.linDibu = Utils.findRequiredViewAsType(source, R.id.lin_dibu, "field 'linDibu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_dianhua, "field 'lin_dianhua' and method 'onViewClicked'");
    target.lin_dianhua = Utils.castView(view, R.id.lin_dianhua, "field 'lin_dianhua'", LinearLayout.class);
    linDianhuaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If any required id above is missing, the constructor stops with an exception and the fields
    // after it stay unset.
    target.abc = Utils.findRequiredViewAsType(source, R.id.abc, "field 'abc'", ActionBarCommon.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FuwuxiangqingActivity target = this.target;
    // A second call to unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so the binding counts as released even if a later
    // line throws.
    this.target = null;

    target.tvDianhua = null;
    target.tvZhuangtai = null;
    target.tvShijan = null;
    target.linShifouyishangmen = null;
    target.tvDiyihangtishi = null;
    target.tvDierhangtishi = null;
    target.tvDisihangtishi = null;
    target.tvDiwuhangtishi = null;
    target.tvWoyaoliuyan = null;
    target.tv_wangongyanzhengma = null;
    target.tv_qurenyanshou = null;
    target.tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru = null;
    target.rv = null;
    target.tvWeixiufei = null;
    target.tv_jujueukuan = null;
    target.tv_tongyibukuan = null;
    target.tvJiner = null;
    target.linHeji = null;
    target.linDibu = null;
    target.lin_dianhua = null;
    target.abc = null;
    target.srl = null;

    // Removing the listeners drops the activity reference each anonymous listener captured, so the
    // widgets no longer keep the activity reachable through them.
    tvWoyaoliuyanClick.setOnClickListener(null);
    tvWoyaoliuyanClick = null;
    tvWangongyanzhengmaClick.setOnClickListener(null);
    tvWangongyanzhengmaClick = null;
    tvQurenyanshouClick.setOnClickListener(null);
    tvQurenyanshouClick = null;
    tvChexiaoshenqingClick.setOnClickListener(null);
    tvChexiaoshenqingClick = null;
    tvJujueukanClick.setOnClickListener(null);
    tvJujueukanClick = null;
    tvTongyibukuanClick.setOnClickListener(null);
    tvTongyibukuanClick = null;
    linDianhuaClick.setOnClickListener(null);
    linDianhuaClick = null;
  }
}
